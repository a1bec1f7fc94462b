/*
 * Gson target for the login reply: status and msg at the top level, and under data the user, the
 * outlet and the outlet's lists. The list elements are Realm model classes, so Gson creates them
 * as unmanaged objects, and Realm queries cannot see them until they are copied into Realm.
 */
package com.pelnoza.pos.model;

import com.google.gson.annotations.SerializedName;
import com.pelnoza.pos.db.Category;
import com.pelnoza.pos.db.PaymentMethod;
import com.pelnoza.pos.db.Product;
import com.pelnoza.pos.db.Promo;
import com.pelnoza.pos.db.SalesPayment;
import com.pelnoza.pos.db.SalesType;

import java.util.List;

/**
 * The server's answer to a login: the user, the outlet and the outlet's data.
 */
public class LoginModel {
    @SerializedName("status")
    private boolean status;
    @SerializedName("msg")
    private String msg;
    /**
     * Stays null when the reply has no data key.
     */
    @SerializedName("data")
    private Data data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static, so Gson can create it without an enclosing LoginModel.
     */
    public static class Data {
        @SerializedName("user")
        private UserModel user;
        @SerializedName("outlet")
        private OutletModel outlet;
        @SerializedName("categories")
        private List<Category> categories;
        @SerializedName("products")
        private List<Product> products;
        /**
         * The JSON keys are snake_case while the Java names are camelCase, so it is the
         * SerializedName strings, not the field names, that must match the server.
         */
        @SerializedName("payment_methods")
        private List<PaymentMethod> paymentMethods;
        @SerializedName("sales_types")
        private List<SalesType> salesTypes;
        @SerializedName("sales_payments")
        private List<SalesPayment> salesPayments;
        @SerializedName("promos")
        private List<Promo> promos;

        public UserModel getUser() {
            return user;
        }

        public OutletModel getOutlet() {
            return outlet;
        }

        public List<Category> getCategories() {
            return categories;
        }

        public List<Product> getProducts() {
            return products;
        }

        public List<PaymentMethod> getPaymentMethods() {
            return paymentMethods;
        }

        public List<SalesType> getSalesTypes() {
            return salesTypes;
        }

        public List<SalesPayment> getSalesPayments() {
            return salesPayments;
        }

        public List<Promo> getPromos() {
            return promos;
        }
    }
}
