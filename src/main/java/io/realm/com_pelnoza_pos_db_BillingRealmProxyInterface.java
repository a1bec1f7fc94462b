/*
 * Declares paired realmGet$ and realmSet$ accessors for a billing record: id, product, quantity,
 * several float amounts, notes, a custom int, promo and diskon references with their own amounts,
 * and a syaratPromo flag. It uses RealmResults, the type Realm returns for query results, for two
 * BillingPromo collections.
 */
package io.realm;

import com.pelnoza.pos.db.BillingPromo;
import com.pelnoza.pos.db.Diskon;
import com.pelnoza.pos.db.Product;
import com.pelnoza.pos.db.Promo;

public interface com_pelnoza_pos_db_BillingRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public Product realmGet$product();
    public void realmSet$product(Product value);
    public int realmGet$qty();
    public void realmSet$qty(int value);
    public float realmGet$harga();
    public void realmSet$harga(float value);
    public float realmGet$sub();
    public void realmSet$sub(float value);
    public float realmGet$total();
    public void realmSet$total(float value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public int realmGet$custom();
    public void realmSet$custom(int value);
    public Promo realmGet$promo();
    public void realmSet$promo(Promo value);
    public boolean realmGet$syaratPromo();
    public void realmSet$syaratPromo(boolean value);
    /**
     * Only getters exist for billingPromos and billingSyarat, so callers cannot replace either
     * collection through this interface.
     */
    public RealmResults<BillingPromo> realmGet$billingPromos();
    public RealmResults<BillingPromo> realmGet$billingSyarat();
    public float realmGet$promoAmount();
    public void realmSet$promoAmount(float value);
    public Diskon realmGet$diskon();
    public void realmSet$diskon(Diskon value);
    public float realmGet$diskonAmount();
    public void realmSet$diskonAmount(float value);
}
