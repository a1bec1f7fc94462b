/*
 * Holds one line of the unpaid sale in Realm; PosTabletFragment creates and updates lines, sums
 * their totals and copies them into SalesDetail rows when a sale is saved.
 */
package com.pelnoza.pos.db;

import io.realm.RealmObject;

/**
 * A line of the current sale. total = sub - diskonAmount - promoAmount.
 */
public class Billing extends RealmObject {
    /**
     * Not a primary key; PosTabletFragment sets it to the line count plus one.
     */
    private int id;
    private Product product;
    private int qty;
    /**
     * Unit price copied from the product when the line is made, so the line keeps it if the
     * product's price changes later.
     */
    private float harga;
    /**
     * qty times harga, before any discount or promo.
     */
    private float sub;
    private float total;
    private String notes;
    private int custom;
    private Promo promo;
    private boolean syaratPromo;
    private float promoAmount;
    /**
     * A line's discount is kept both as the Diskon and as the amount taken off, and only the
     * amount enters the totals.
     */
    private Diskon diskon;
    private float diskonAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public float getHarga() {
        return harga;
    }

    public void setHarga(float harga) {
        this.harga = harga;
    }

    public float getSub() {
        return sub;
    }

    public void setSub(float sub) {
        this.sub = sub;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public String getNotes() {
        return notes;
    }

    public int getCustom() {
        return custom;
    }

    public Promo getPromo() {
        return promo;
    }

    public boolean isSyaratPromo() {
        return syaratPromo;
    }

    public float getPromoAmount() {
        return promoAmount;
    }

    public Diskon getDiskon() {
        return diskon;
    }

    public void setDiskon(Diskon diskon) {
        this.diskon = diskon;
    }

    public float getDiskonAmount() {
        return diskonAmount;
    }

    public void setDiskonAmount(float diskonAmount) {
        this.diskonAmount = diskonAmount;
    }
}
