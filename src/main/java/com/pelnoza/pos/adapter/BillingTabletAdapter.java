/*
 * Shows each billing line as quantity times product name, with the line's total after discount and
 * promo formatted by Tools.rupiah; rows take no clicks.
 */
package com.pelnoza.pos.adapter;

import android.content.Context;

import com.pelnoza.pos.db.Billing;
import com.pelnoza.pos.utils.Tools;

import java.util.List;

public class BillingTabletAdapter extends RowAdapter<Billing> {

    public BillingTabletAdapter(Context context, List<Billing> list) {
        super(context, list);
    }

    @Override
    protected void bind(ViewHolder holder, Billing billing, int position) {
        holder.txtNama.setText(billing.getQty() + " x " + billing.getProduct().getNama());
        holder.txtInfo.setText(Tools.rupiah(String.valueOf(billing.getTotal())));
    }
}
