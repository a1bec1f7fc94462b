package com.pelnoza.pos.model;

/**
 * One row of a promo's requirement or reward list.
 */
public class PromoCutNeedModel {
    private long id;
    private String nama;
    private String qty;

    public PromoCutNeedModel(long id, String nama, String qty) {
        this.id = id;
        this.nama = nama;
        this.qty = qty;
    }

    public String getNama() {
        return nama;
    }

    public String getQty() {
        return qty;
    }
}
