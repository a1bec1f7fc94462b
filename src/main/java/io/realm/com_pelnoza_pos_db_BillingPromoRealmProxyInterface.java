/*
 * Declares getter and setter pairs linking one record to two Billing objects, billing and syarat.
 */
package io.realm;

import com.pelnoza.pos.db.Billing;

public interface com_pelnoza_pos_db_BillingPromoRealmProxyInterface {
    public Billing realmGet$billing();
    public void realmSet$billing(Billing value);
    public Billing realmGet$syarat();
    public void realmSet$syarat(Billing value);
}
