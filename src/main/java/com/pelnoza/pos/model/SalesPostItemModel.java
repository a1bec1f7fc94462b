/*
 * Flat, upload-ready copy of one SalesDetail, made at construction time. The product, diskon and
 * promo links become their ids as strings, or null when a link is absent, and later changes to the
 * detail do not reach the copy.
 */
package com.pelnoza.pos.model;

import com.pelnoza.pos.db.SalesDetail;

/**
 * One line of a sale as the server takes it.
 */
public class SalesPostItemModel {
    /**
     * No SerializedName is set, so under Gson's default naming each field name, product_id
     * included, is its JSON key.
     */
    private String product_id;
    private int qty;
    private float harga;
    private String diskon_id;
    private String promo_id;
    private float diskonAmount;
    private float promoAmount;
    private float sub;
    private float total;
    private String notes;
    private int custom;
    private boolean syaratPromo;

    public SalesPostItemModel(SalesDetail detail) {
        this.product_id = detail.getProduct() != null ? String.valueOf(detail.getProduct().getId()) : null;
        this.qty = detail.getQty();
        this.harga = detail.getHarga();
        this.diskon_id = detail.getDiskon() != null ? String.valueOf(detail.getDiskon().getId()) : null;
        this.promo_id = detail.getPromo() != null ? String.valueOf(detail.getPromo().getId()) : null;
        this.diskonAmount = detail.getDiskonAmount();
        this.promoAmount = detail.getPromoAmount();
        this.sub = detail.getSub();
        this.total = detail.getTotal();
        this.notes = detail.getNotes();
        this.custom = detail.getCustom();
        this.syaratPromo = detail.isSyaratPromo();
    }
}
