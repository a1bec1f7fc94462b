/*
 * Holds one sales record and its line items as plain values, with no logic beyond storing what the
 * constructor or setters receive. EksportModel carries the header totals, payment amounts and two
 * status flags. Its nested Detail holds one per-item row, and the header keeps a list of Detail
 * rows. Neither class computes or checks any value, so amounts such as finalTotal or a row's total
 * hold only what the caller worked out.
 */
package com.pelnoza.pos.model;

import java.util.List;

public class EksportModel {
    private int id;
    private int seq;
    private String kode;
    private String date;
    /**
     * Reference ids are kept as strings here. SalesPostModel keeps the shift, sales type and
     * payment method ids as long, so moving a record between the two needs parsing.
     */
    private String salesTypeId;
    private String customerId;
    private String paymentMethodId;
    private String shiftId;
    /**
     * No relation among these amounts is enforced: nothing here makes change equal cash minus
     * finalTotal, or total equal subtotal minus the discounts.
     */
    private float subtotal;
    private float refundAmount;
    private float potPromo;
    private float potDiskon;
    private float total;
    private String promoId;
    private float promoAmount;
    private float grandTotal;
    private float redeemPoint;
    private float potonganRedeem;
    private float finalTotal;
    private float cash;
    private float change;
    private float point;
    private List<Detail> details;
    /**
     * These false starting values are always replaced, because the only constructor assigns sync
     * and updated from its arguments.
     */
    private boolean sync = false;
    private boolean updated = false;

    /**
     * Arguments follow the field order up to change, then come sync, point, updated and details.
     * The two boolean flags sit on either side of the float point, so a call that swaps them still
     * compiles and silently stores the wrong flags.
     */
    public EksportModel(int id, int seq, String kode, String date, String salesTypeId, String customerId, String paymentMethodId, String shiftId, float subtotal, float refundAmount, float potPromo, float potDiskon, float total, String promoId, float promoAmount, float grandTotal, float redeemPoint, float potonganRedeem, float finalTotal, float cash, float change, boolean sync, float point, boolean updated, List<Detail> details) {
        this.id = id;
        this.seq = seq;
        this.kode = kode;
        this.date = date;
        this.salesTypeId = salesTypeId;
        this.customerId = customerId;
        this.paymentMethodId = paymentMethodId;
        this.shiftId = shiftId;
        this.subtotal = subtotal;
        this.refundAmount = refundAmount;
        this.potPromo = potPromo;
        this.potDiskon = potDiskon;
        this.total = total;
        this.promoId = promoId;
        this.promoAmount = promoAmount;
        this.grandTotal = grandTotal;
        this.redeemPoint = redeemPoint;
        this.potonganRedeem = potonganRedeem;
        this.finalTotal = finalTotal;
        this.cash = cash;
        this.change = change;
        this.sync = sync;
        this.point = point;
        this.updated = updated;
        // The list reference is stored as given, not copied, so later changes to the caller's list
        // show up in this record. A null list is accepted.
        this.details = details;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSalesTypeId() {
        return salesTypeId;
    }

    public void setSalesTypeId(String salesTypeId) {
        this.salesTypeId = salesTypeId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(float subtotal) {
        this.subtotal = subtotal;
    }

    public float getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(float refundAmount) {
        this.refundAmount = refundAmount;
    }

    public float getPotPromo() {
        return potPromo;
    }

    public void setPotPromo(float potPromo) {
        this.potPromo = potPromo;
    }

    public float getPotDiskon() {
        return potDiskon;
    }

    public void setPotDiskon(float potDiskon) {
        this.potDiskon = potDiskon;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public String getPromoId() {
        return promoId;
    }

    public void setPromoId(String promoId) {
        this.promoId = promoId;
    }

    public float getPromoAmount() {
        return promoAmount;
    }

    public void setPromoAmount(float promoAmount) {
        this.promoAmount = promoAmount;
    }

    public float getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(float grandTotal) {
        this.grandTotal = grandTotal;
    }

    public float getRedeemPoint() {
        return redeemPoint;
    }

    public void setRedeemPoint(float redeemPoint) {
        this.redeemPoint = redeemPoint;
    }

    public float getPotonganRedeem() {
        return potonganRedeem;
    }

    public void setPotonganRedeem(float potonganRedeem) {
        this.potonganRedeem = potonganRedeem;
    }

    public float getFinalTotal() {
        return finalTotal;
    }

    public void setFinalTotal(float finalTotal) {
        this.finalTotal = finalTotal;
    }

    public float getCash() {
        return cash;
    }

    public void setCash(float cash) {
        this.cash = cash;
    }

    public float getChange() {
        return change;
    }

    public void setChange(float change) {
        this.change = change;
    }

    /**
     * Reports only the value last stored by the constructor or setSync; nothing in this class
     * changes it on its own.
     */
    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public float getPoint() {
        return point;
    }

    public void setPoint(float point) {
        this.point = point;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    /**
     * Returns the held list itself, so a caller that adds or removes Detail rows changes this
     * record directly.
     */
    public List<Detail> getDetails() {
        return details;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    /**
     * Static, so a Detail can be built without an EksportModel instance and attached later through
     * setDetails or the outer constructor.
     */
    public static class Detail {
        private int id;
        /**
         * The starting values, custom 1 and amounts 0, are always overwritten, because the only
         * constructor assigns every field.
         */
        private int custom = 1;
        private String productId;
        private int qty;
        private float harga;
        private String diskonId;
        private String promoSyaratId;
        private String promoId;
        private float diskonAmount = 0f;
        private float promoAmount = 0f;
        /**
         * Nothing ties sub or total to qty times harga less diskonAmount or promoAmount. For
         * example, qty 2 and harga 5000 with total 0 is stored as given.
         */
        private float sub;
        private float total;
        private String notes;
        /**
         * syaratPromo and promoSyaratId are independent; the flag can be true while the id is
         * null, and the reverse.
         */
        private boolean syaratPromo = false;
        private boolean refunded = false;
        /**
         * refund_date is independent of refunded, so a row can be marked refunded with a null
         * date.
         */
        private String refund_date;

        /**
         * Unlike the outer constructor, the arguments follow the field order one to one, so a
         * positional call can be checked against the field list above.
         */
        public Detail(int id, int custom, String productId, int qty, float harga, String diskonId, String promoSyaratId, String promoId, float diskonAmount, float promoAmount, float sub, float total, String notes, boolean syaratPromo, boolean refunded, String refund_date) {
            this.id = id;
            this.custom = custom;
            this.productId = productId;
            this.qty = qty;
            this.harga = harga;
            this.diskonId = diskonId;
            this.promoSyaratId = promoSyaratId;
            this.promoId = promoId;
            this.diskonAmount = diskonAmount;
            this.promoAmount = promoAmount;
            this.sub = sub;
            this.total = total;
            this.notes = notes;
            this.syaratPromo = syaratPromo;
            this.refunded = refunded;
            this.refund_date = refund_date;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCustom() {
            return custom;
        }

        public void setCustom(int custom) {
            this.custom = custom;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public float getHarga() {
            return harga;
        }

        public void setHarga(float harga) {
            this.harga = harga;
        }

        public String getDiskonId() {
            return diskonId;
        }

        public void setDiskonId(String diskonId) {
            this.diskonId = diskonId;
        }

        public String getPromoSyaratId() {
            return promoSyaratId;
        }

        public void setPromoSyaratId(String promoSyaratId) {
            this.promoSyaratId = promoSyaratId;
        }

        public String getPromoId() {
            return promoId;
        }

        public void setPromoId(String promoId) {
            this.promoId = promoId;
        }

        public float getDiskonAmount() {
            return diskonAmount;
        }

        public void setDiskonAmount(float diskonAmount) {
            this.diskonAmount = diskonAmount;
        }

        public float getPromoAmount() {
            return promoAmount;
        }

        public void setPromoAmount(float promoAmount) {
            this.promoAmount = promoAmount;
        }

        public float getSub() {
            return sub;
        }

        public void setSub(float sub) {
            this.sub = sub;
        }

        public float getTotal() {
            return total;
        }

        public void setTotal(float total) {
            this.total = total;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public boolean isSyaratPromo() {
            return syaratPromo;
        }

        public void setSyaratPromo(boolean syaratPromo) {
            this.syaratPromo = syaratPromo;
        }

        public boolean isRefunded() {
            return refunded;
        }

        /**
         * Changes only the flag; refund_date keeps its value until setRefund_date is called.
         */
        public void setRefunded(boolean refunded) {
            this.refunded = refunded;
        }

        public String getRefund_date() {
            return refund_date;
        }

        /**
         * Changes only the date; refunded keeps its value until setRefunded is called.
         */
        public void setRefund_date(String refund_date) {
            this.refund_date = refund_date;
        }
    }
}
