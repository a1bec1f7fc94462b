package com.pelnoza.pos.model;

/**
 * One choice in the payment grids: a cash amount (id is the amount) or a payment method (id is
 * its id).
 */
public class BayarModel {
    private String id;
    private String nama;
    private String tipe;

    public BayarModel(String id, String nama, String tipe) {
        this.id = id;
        this.nama = nama;
        this.tipe = tipe;
    }

    public String getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getTipe() {
        return tipe;
    }
}
