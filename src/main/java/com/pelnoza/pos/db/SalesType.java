package com.pelnoza.pos.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A sales type; def marks the one a sale takes (schema version 2).
 */
public class SalesType extends RealmObject {
    @PrimaryKey
    private int id;
    private String nama;
    private boolean def;

    public int getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }
}
