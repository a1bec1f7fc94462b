/*
 * Reads promos from the app Realm and hands them to the listener on the caller's thread. showPromo
 * passes all stored promos as live results, and showDetail passes the promo with the given id, or
 * null when none matches.
 */
package com.pelnoza.pos.presenter;

import com.pelnoza.pos.ArahApp;
import com.pelnoza.pos.db.Promo;
import com.pelnoza.pos.listener.PromoTabletLisener;

import io.realm.Realm;

public class PromoTabletPresenter {
    private PromoTabletLisener listener;
    private Realm realm = ArahApp.getInstance().getRealm();

    public PromoTabletPresenter(PromoTabletLisener listener) {
        this.listener = listener;
    }

    public void showPromo() {
        listener.onLoadPromo(realm.where(Promo.class).findAll());
    }

    public void showDetail(int id) {
        listener.onPromoDetail(realm.where(Promo.class).equalTo("id", id).findFirst());
    }
}
