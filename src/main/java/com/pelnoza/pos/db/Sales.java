/*
 * Realm-stored header of one completed sale, with its lines in details. PengaturanLogoutPresenter
 * selects the sales whose sync is false, posts them with their lines, and sets sync to true once
 * the server reports success. EksportPresenter serializes every sale, whatever its sync value. The
 * links to sales type, customer and payment method may be null, and both readers check for that
 * before taking an id.
 */
package com.pelnoza.pos.db;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A saved sale. change = cash - total; sync turns true once the server has it.
 */
public class Sales extends RealmObject {
    private int id;
    private String kode;
    /**
     * Stored as text exactly as given and sent unchanged as the upload's tgl.
     */
    private String date;
    private SalesType salesType;
    private Customer customer;
    private PaymentMethod paymentMethod;
    private float subtotal;
    private float potDiskon;
    private float potPromo;
    private float total;
    private float grandTotal;
    private float finalTotal;
    private float cash;
    private float change;
    /**
     * PengaturanLogoutPresenter queries this field by the string name "sync", so renaming it
     * breaks that query without a compile error.
     */
    private boolean sync;
    /**
     * The list has no setter, so lines are added through getDetails; like every setter here,
     * changes to a managed sale must happen inside a Realm transaction.
     */
    private RealmList<SalesDetail> details = new RealmList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public SalesType getSalesType() {
        return salesType;
    }

    public void setSalesType(SalesType salesType) {
        this.salesType = salesType;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(float subtotal) {
        this.subtotal = subtotal;
    }

    public float getPotDiskon() {
        return potDiskon;
    }

    public void setPotDiskon(float potDiskon) {
        this.potDiskon = potDiskon;
    }

    public float getPotPromo() {
        return potPromo;
    }

    public void setPotPromo(float potPromo) {
        this.potPromo = potPromo;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(float grandTotal) {
        this.grandTotal = grandTotal;
    }

    public float getFinalTotal() {
        return finalTotal;
    }

    public void setFinalTotal(float finalTotal) {
        this.finalTotal = finalTotal;
    }

    public float getCash() {
        return cash;
    }

    public void setCash(float cash) {
        this.cash = cash;
    }

    public float getChange() {
        return change;
    }

    public void setChange(float change) {
        this.change = change;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public RealmList<SalesDetail> getDetails() {
        return details;
    }
}
