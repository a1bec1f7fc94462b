/*
 * Outlet identity from the login reply; synced sales send its id as a string in the outlet field.
 */
package com.pelnoza.pos.model;

import com.google.gson.annotations.SerializedName;

public class OutletModel {
    @SerializedName("id")
    private int id;
    @SerializedName("nama")
    private String nama;

    public int getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }
}
