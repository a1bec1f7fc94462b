package com.pelnoza.pos.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A loyalty customer. tglAktivasi and tglExpired came with schema version 2.
 */
public class Customer extends RealmObject {
    @PrimaryKey
    private int id;
    private String nama;
    private String tglAktivasi;
    private String tglExpired;

    public int getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }
}
