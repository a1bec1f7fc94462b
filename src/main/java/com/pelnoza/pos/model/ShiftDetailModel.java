/*
 * Maps a JSON response about one shift: a status flag, a message, and a data object holding the
 * shift totals plus a list of per-payment-method rows. Gson fills each field from the JSON key
 * named in its SerializedName annotation, so Java field names may differ from the keys. Shift and
 * ShiftDetail are inner, non-static classes, so Java code creating one directly needs an enclosing
 * ShiftDetailModel instance.
 */
package com.pelnoza.pos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShiftDetailModel {
    /**
     * When the JSON lacks a key, Gson leaves the field at its default: status false, and msg and
     * data null. A caller should check data for null before reading the shift.
     */
    @SerializedName("status")
    private boolean status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private Shift data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Shift getData() {
        return data;
    }

    public void setData(Shift data) {
        this.data = data;
    }

    public class Shift {
        @SerializedName("id")
        private int id;
        @SerializedName("kas_awal")
        private float kas_awal;
        /**
         * These counts are int, so a fractional JSON number under these keys makes Gson fail the
         * parse instead of rounding.
         */
        @SerializedName("jml_trx")
        private int jml_trx;
        @SerializedName("sold_item")
        private int sold_item;
        @SerializedName("refunded_item")
        private int refunded_item;
        @SerializedName("cash_sales")
        private float cash_sales;
        @SerializedName("diskon")
        private float diskon;
        @SerializedName("promo")
        private float promo;
        @SerializedName("total")
        private float total;
        @SerializedName("aktual_kas")
        private float aktual_kas;
        /**
         * The JSON key is detail while the field is details; the mapping follows the annotation
         * value, not the field name.
         */
        @SerializedName("detail")
        private List<ShiftDetail> details;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public float getKas_awal() {
            return kas_awal;
        }

        public void setKas_awal(float kas_awal) {
            this.kas_awal = kas_awal;
        }

        public int getJml_trx() {
            return jml_trx;
        }

        public void setJml_trx(int jml_trx) {
            this.jml_trx = jml_trx;
        }

        public int getSold_item() {
            return sold_item;
        }

        public void setSold_item(int sold_item) {
            this.sold_item = sold_item;
        }

        public int getRefunded_item() {
            return refunded_item;
        }

        public void setRefunded_item(int refunded_item) {
            this.refunded_item = refunded_item;
        }

        public float getCash_sales() {
            return cash_sales;
        }

        public void setCash_sales(float cash_sales) {
            this.cash_sales = cash_sales;
        }

        public float getDiskon() {
            return diskon;
        }

        public void setDiskon(float diskon) {
            this.diskon = diskon;
        }

        public float getPromo() {
            return promo;
        }

        public void setPromo(float promo) {
            this.promo = promo;
        }

        public float getTotal() {
            return total;
        }

        public void setTotal(float total) {
            this.total = total;
        }

        public float getAktual_kas() {
            return aktual_kas;
        }

        /**
         * Stores the value as received; nothing here compares it against kas_awal plus cash_sales.
         */
        public void setAktual_kas(float aktual_kas) {
            this.aktual_kas = aktual_kas;
        }

        public List<ShiftDetail> getDetails() {
            return details;
        }

        public void setDetails(List<ShiftDetail> details) {
            this.details = details;
        }
    }

    public class ShiftDetail {
        @SerializedName("id")
        private int id;
        /**
         * Holds the parent shift id as sent in the JSON. Nothing checks that it matches the id of
         * the enclosing data object.
         */
        @SerializedName("shift_id")
        private int shift_id;
        @SerializedName("payment_method_id")
        private int payment_method_id;
        /**
         * jumlah is a whole number while total is a float, so a row can carry a fractional total
         * but not a fractional jumlah.
         */
        @SerializedName("jumlah")
        private int jumlah;
        @SerializedName("total")
        private float total;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShift_id() {
            return shift_id;
        }

        public void setShift_id(int shift_id) {
            this.shift_id = shift_id;
        }

        public int getPayment_method_id() {
            return payment_method_id;
        }

        public void setPayment_method_id(int payment_method_id) {
            this.payment_method_id = payment_method_id;
        }

        public int getJumlah() {
            return jumlah;
        }


        public void setJumlah(int jumlah) {
            this.jumlah = jumlah;
        }

        /**
         * Like every accessor in these classes, it returns the parsed value unchanged and never
         * recomputes it from other fields.
         */
        public float getTotal() {
            return total;
        }

        public void setTotal(float total) {
            this.total = total;
        }
    }
}
