package com.pelnoza.pos.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Category of products; a product may have none.
 */
public class Category extends RealmObject {
    @PrimaryKey
    private int id;
    private String nama;

    public int getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }
}
