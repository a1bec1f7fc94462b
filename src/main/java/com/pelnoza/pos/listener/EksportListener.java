/*
 * Callbacks that EksportPresenter.backup calls in this order: showLoading, hideLoading,
 * onSuccessEksport.
 */
package com.pelnoza.pos.listener;

public interface EksportListener {
    void showLoading();

    void hideLoading();

    void onSuccessEksport();

    void onFailEksport(String message);
}
