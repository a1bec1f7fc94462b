/*
 * Generic status-and-message reply parsed by Gson; PengaturanLogoutPresenter counts a false status
 * as failure and shows msg.
 */
package com.pelnoza.pos.model;

import com.google.gson.annotations.SerializedName;

public class DefaultModel {
    @SerializedName("status")
    private boolean status;
    @SerializedName("msg")
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
