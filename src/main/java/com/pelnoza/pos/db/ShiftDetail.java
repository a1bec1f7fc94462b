package com.pelnoza.pos.db;

import io.realm.RealmObject;

/**
 * A cash register shift's detail; CashFlow links it.
 */
public class ShiftDetail extends RealmObject {
}
