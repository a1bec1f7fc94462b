/*
 * Receives PromoTabletPresenter results: all promos, or the one promo with a given id, which is
 * null if there is none.
 */
package com.pelnoza.pos.listener;

import com.pelnoza.pos.db.Promo;

import java.util.List;

public interface PromoTabletLisener {
    void onLoadPromo(List<Promo> promos);

    void onPromoDetail(Promo promo);
}
