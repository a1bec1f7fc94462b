package com.pelnoza.pos.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A payment method; tipe is Cash, E-Wallet, EDC or Other.
 */
public class PaymentMethod extends RealmObject {
    @PrimaryKey
    private int id;
    private String nama;
    private String tipe;

    public int getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getTipe() {
        return tipe;
    }
}
