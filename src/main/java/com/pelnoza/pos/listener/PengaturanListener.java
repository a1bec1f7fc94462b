/*
 * Callbacks for PengaturanLogoutPresenter.syncCash; hideLoading always runs before the fail or
 * success callback.
 */
package com.pelnoza.pos.listener;

import com.pelnoza.pos.model.DefaultModel;

public interface PengaturanListener {
    void onSyncDataShiftFail(String message);

    void onSyncDataShiftSuccess(DefaultModel defaultModel);

    void showLoading();

    void hideLoading();
}
