/*
 * Realm-stored line of one sale, kept in Sales.details. EksportPresenter reads every field, and
 * SalesPostItemModel reads all but id. Both turn the product, diskon and promo links into their
 * ids as strings, or into null when a link is absent.
 */
package com.pelnoza.pos.db;

import io.realm.RealmObject;

/**
 * A line of a saved sale, copied from its billing line.
 */
public class SalesDetail extends RealmObject {
    /**
     * Not a primary key, so Realm does not keep it unique; only the export carries it, because the
     * upload item leaves it out.
     */
    private int id;
    private int custom;
    /**
     * May be null; both readers check for that before taking the id.
     */
    private Product product;
    private int qty;
    private float harga;
    private Diskon diskon;
    private Promo promo;
    private float diskonAmount;
    private float promoAmount;
    /**
     * sub, total and the two amounts are stored exactly as given; this class computes none of them
     * from the others.
     */
    private float sub;
    private float total;
    private String notes;
    /**
     * Copied as is into both the upload and the export.
     */
    private boolean syaratPromo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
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

    public Diskon getDiskon() {
        return diskon;
    }

    public void setDiskon(Diskon diskon) {
        this.diskon = diskon;
    }

    public Promo getPromo() {
        return promo;
    }

    public void setPromo(Promo promo) {
        this.promo = promo;
    }

    public float getDiskonAmount() {
        return diskonAmount;
    }

    public void setDiskonAmount(float diskonAmount) {
        this.diskonAmount = diskonAmount;
    }

    public float getPromoAmount() {
        return promoAmount;
    }

    public void setPromoAmount(float promoAmount) {
        this.promoAmount = promoAmount;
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

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isSyaratPromo() {
        return syaratPromo;
    }

    public void setSyaratPromo(boolean syaratPromo) {
        this.syaratPromo = syaratPromo;
    }
}
