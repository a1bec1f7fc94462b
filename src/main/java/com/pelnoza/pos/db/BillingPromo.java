package com.pelnoza.pos.db;

import io.realm.RealmObject;

/**
 * Joins a billing line to the line that meets its promo's requirement.
 */
public class BillingPromo extends RealmObject {
    private Billing billing;
    private Billing syarat;
}
