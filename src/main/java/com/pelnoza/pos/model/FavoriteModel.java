/*
 * Describes one favorite entry by a tipe string plus either a plain name or a linked Product or
 * Category. Each constructor fills tipe and one of these shapes and leaves the other fields null,
 * so a reader has to check which of nama, product or category is set.
 */
package com.pelnoza.pos.model;

import com.pelnoza.pos.db.Category;
import com.pelnoza.pos.db.Product;

public class FavoriteModel {
    private String tipe;
    private long ref_id;
    private String nama;
    private Product product;
    private Category category;

    /**
     * ref_id stays 0 here, and product and category stay null.
     */
    public FavoriteModel(String tipe, String nama) {
        this.tipe = tipe;
        this.nama = nama;
    }

    public FavoriteModel(String tipe, long ref_id, String nama) {
        this.tipe = tipe;
        this.ref_id = ref_id;
        this.nama = nama;
    }

    /**
     * nama stays null for product and category entries unless setNama is called.
     */
    public FavoriteModel(String tipe, long ref_id, Product product) {
        this.tipe = tipe;
        this.ref_id = ref_id;
        this.product = product;
    }

    public FavoriteModel(String tipe, long ref_id, Category category) {
        this.tipe = tipe;
        this.ref_id = ref_id;
        this.category = category;
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public long getRef_id() {
        return ref_id;
    }

    public void setRef_id(long ref_id) {
        this.ref_id = ref_id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}
