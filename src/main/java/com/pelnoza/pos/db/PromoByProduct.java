/*
 * Realm-stored requirement row pairing one product with the quantity a by-item promo needs; Promo
 * keeps these in promoByProducts.
 */
package com.pelnoza.pos.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A product that a promo by item requires.
 */
public class PromoByProduct extends RealmObject {
    @PrimaryKey
    private int id;
    private Product product;
    private int qty;

    public int getId() {
        return id;
    }

    public Product getProduct() {
        return product;
    }

    public int getQty() {
        return qty;
    }
}
