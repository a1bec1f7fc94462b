/*
 * Realm-stored promo rule that arrives with the login data and has getters only. It holds a
 * requirement (either the products in promoByProducts or a quantity from one category), a reward
 * (either free products or a cut), an optional usage quota, and the sales types it covers.
 */
package com.pelnoza.pos.db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A promo. tipe 81 items, 82 total; custNeed 41 by item, 42 by category; reward 51 free item, 52 cut (amount, else percent).
 */
public class Promo extends RealmObject {
    @PrimaryKey
    private int id;
    private String nama;
    private int tipe;
    private int custNeed;
    /**
     * When true, terpakai counts uses so far against maxKuota; nothing in this class enforces the
     * limit.
     */
    private boolean withKuota;
    private int terpakai;
    private int maxKuota;
    private Category categoryFromNeed;
    private int categoryQtyNeed;
    /**
     * The lists start empty, so when Gson builds a promo through the no-argument constructor and
     * the JSON lacks the key, the getter returns an empty list rather than null.
     */
    private RealmList<PromoByProduct> promoByProducts = new RealmList<>();
    private int reward;
    private boolean amount;
    private float potongan;
    private RealmList<PromoRewardProduct> promoRewardProducts = new RealmList<>();
    private RealmList<PromoSalesType> promoSalesTypes = new RealmList<>();

    public int getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public int getTipe() {
        return tipe;
    }

    public int getCustNeed() {
        return custNeed;
    }

    public boolean isWithKuota() {
        return withKuota;
    }

    public int getTerpakai() {
        return terpakai;
    }

    public int getMaxKuota() {
        return maxKuota;
    }

    public Category getCategoryFromNeed() {
        return categoryFromNeed;
    }

    public int getCategoryQtyNeed() {
        return categoryQtyNeed;
    }

    public RealmList<PromoByProduct> getPromoByProducts() {
        return promoByProducts;
    }

    public int getReward() {
        return reward;
    }

    public boolean isAmount() {
        return amount;
    }

    public float getPotongan() {
        return potongan;
    }

    public RealmList<PromoRewardProduct> getPromoRewardProducts() {
        return promoRewardProducts;
    }

    public RealmList<PromoSalesType> getPromoSalesTypes() {
        return promoSalesTypes;
    }
}
