package com.pelnoza.pos.db;

import io.realm.RealmObject;

/**
 * The payment method preselected for a sales type (schema version 2).
 */
public class SalesPayment extends RealmObject {
    private SalesType salesType;
    private PaymentMethod paymentMethod;

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }
}
