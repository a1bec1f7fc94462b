/*
 * Realm-stored product keyed by id, with a name, a float price and an optional category; Gson
 * fills it from the login reply, and it has getters but no setters.
 */
package com.pelnoza.pos.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A product on sale. simbol came with schema version 2.
 */
public class Product extends RealmObject {
    @PrimaryKey
    private int id;
    private String nama;
    private float harga;
    private Category category;
    private int simbol;

    public int getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public float getHarga() {
        return harga;
    }

    public Category getCategory() {
        return category;
    }
}
