/*
 * Lists the discounts on the billing, one item_diskon row each, and reports a tap on a row's
 * delete button by position to the listener.
 */
package com.pelnoza.pos.adapter;

import android.content.Context;

import com.pelnoza.pos.R;
import com.pelnoza.pos.db.Diskon;

import java.util.List;

public class BillingDiskonItemAdapter extends RowAdapter<Diskon> {
    private BillingDIskonAdapterListener listener;

    public BillingDiskonItemAdapter(Context context, List<Diskon> list, BillingDIskonAdapterListener listener) {
        // item_diskon must hold btn_delete, otherwise the holder's btnDelete is null when bound.
        super(context, list, R.layout.item_diskon);
        this.listener = listener;
    }

    @Override
    protected void bind(ViewHolder holder, Diskon diskon, int position) {
        holder.txtNama.setText(diskon.getNama());
        holder.btnDelete.setOnClickListener(v -> listener.onDiskonItemDelete(position));
    }

    public interface BillingDIskonAdapterListener {
        void onDiskonItemDelete(int postion);
    }
}
