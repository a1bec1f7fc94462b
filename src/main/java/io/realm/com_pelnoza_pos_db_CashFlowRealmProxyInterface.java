/*
 * Declares accessor pairs for a cash record tied to a ShiftDetail, holding an id, a description, a
 * float amount and a masuk flag.
 */
package io.realm;

import com.pelnoza.pos.db.ShiftDetail;

public interface com_pelnoza_pos_db_CashFlowRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public ShiftDetail realmGet$shiftDetail();
    public void realmSet$shiftDetail(ShiftDetail value);
    public boolean realmGet$masuk();
    public void realmSet$masuk(boolean value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public float realmGet$jumlah();
    public void realmSet$jumlah(float value);
}
