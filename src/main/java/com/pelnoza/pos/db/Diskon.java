package com.pelnoza.pos.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A discount that a billing line may carry.
 */
public class Diskon extends RealmObject {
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
