/*
 * Carries a sale as the values to post: header amounts, reference ids and a list of
 * SalesPostItemModel rows. There is no explicit constructor, so every value arrives through
 * setters after construction. It stores values only and computes or checks none. Compared with
 * EksportModel, it holds the shift, sales type and payment method ids as long, keeps change under
 * kembalian, and adds email and outlet.
 */
package com.pelnoza.pos.model;

import java.util.List;

public class SalesPostModel {
    private String kode;
    /**
     * email starts as an empty string, so reading it before setEmail gives an empty value. The
     * other strings, such as kode, tgl and outlet, start as null.
     */
    private String email = "";
    private String tgl;
    /**
     * The long ids default to 0 when never set, and a reader cannot tell that apart from a real id
     * of 0.
     */
    private long shift_id;
    private long sales_type_id;
    private String customer_id;
    private long payment_method_id;
    private String outlet;
    private float total;
    private float subtotal;
    private float potPromo;
    private float potDiskon;
    private String promo_id;
    private float promoAmount;
    private float cash;
    private float kembalian;
    /**
     * These amounts are set to 0 explicitly, the same value Java gives the float fields above that
     * have no initialiser. Every amount therefore starts at 0 either way.
     */
    private float grandTotal = 0;
    private float point = 0;
    private float potonganRedeem = 0;
    private float redeemPoint = 0;
    private float finalTotal = 0;
    private float refundAmount = 0;
    private boolean updated = false;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Declared among the accessors but still an ordinary field. It stays null until
     * setItemModelList is called, so getItemModelList can return null.
     */
    private List<SalesPostItemModel> itemModelList;

    public String getOutlet() {
        return outlet;
    }

    public void setOutlet(String outlet) {
        this.outlet = outlet;
    }

    public long getShift_id() {
        return shift_id;
    }

    public void setShift_id(long shift_id) {
        this.shift_id = shift_id;
    }

    public String getKode() {
        return kode;
    }

    public float getRedeemPoint() {
        return redeemPoint;
    }

    public void setRedeemPoint(float redeemPoint) {
        this.redeemPoint = redeemPoint;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public long getSales_type_id() {
        return sales_type_id;
    }

    public void setSales_type_id(long sales_type_id) {
        this.sales_type_id = sales_type_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public long getPayment_method_id() {
        return payment_method_id;
    }

    public void setPayment_method_id(long payment_method_id) {
        this.payment_method_id = payment_method_id;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getCash() {
        return cash;
    }

    public void setCash(float cash) {
        this.cash = cash;
    }

    public float getKembalian() {
        return kembalian;
    }

    public void setKembalian(float kembalian) {
        this.kembalian = kembalian;
    }

    public float getPoint() {
        return point;
    }

    public void setPoint(float point) {
        this.point = point;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it affect this model.
     */
    public List<SalesPostItemModel> getItemModelList() {
        return itemModelList;
    }

    public void setItemModelList(List<SalesPostItemModel> itemModelList) {
        this.itemModelList = itemModelList;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(float subtotal) {
        this.subtotal = subtotal;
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

    public String getPromo_id() {
        return promo_id;
    }

    public void setPromo_id(String promo_id) {
        this.promo_id = promo_id;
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

    public float getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(float refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * Gives false unless setUpdated stored true; no other method here touches the flag.
     */
    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
}
