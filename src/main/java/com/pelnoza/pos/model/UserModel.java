/*
 * User identity from the login reply; SettingSession keeps it as JSON, and syncCash sends its
 * email with every sale.
 */
package com.pelnoza.pos.model;

import com.google.gson.annotations.SerializedName;

public class UserModel {
    @SerializedName("nama")
    private String nama;
    @SerializedName("email")
    private String email;

    public String getNama() {
        return nama;
    }

    public String getEmail() {
        return email;
    }
}
