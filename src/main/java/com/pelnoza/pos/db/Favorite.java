/*
 * Holds a favorite as a Realm object with setters only; with no primary key, each favorite written
 * is its own row, and category and product link to stored Category and Product objects.
 */
package com.pelnoza.pos.db;

import io.realm.RealmObject;

/**
 * A favorite saved from AddFavoriteDialog.
 */
public class Favorite extends RealmObject {
    private int id;
    private String tipe;
    private long ref_id;
    private String nama;
    private Category category;
    private Product product;

    public void setId(int id) {
        this.id = id;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public void setRef_id(long ref_id) {
        this.ref_id = ref_id;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
