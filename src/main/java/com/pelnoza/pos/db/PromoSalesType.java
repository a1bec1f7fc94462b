package com.pelnoza.pos.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A sales type that a promo applies to.
 */
public class PromoSalesType extends RealmObject {
    @PrimaryKey
    private int id;
    private SalesType salesType;

    public int getId() {
        return id;
    }

    public SalesType getSalesType() {
        return salesType;
    }
}
