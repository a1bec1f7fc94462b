/*
 * Lists the sales types a promo applies to, naming each row after its linked SalesType, which must
 * be set; rows take no clicks.
 */
package com.pelnoza.pos.adapter;

import android.content.Context;

import com.pelnoza.pos.db.PromoSalesType;

import java.util.List;

public class PromoTabletSalestypeAdapter extends RowAdapter<PromoSalesType> {

    public PromoTabletSalestypeAdapter(Context context, List<PromoSalesType> list) {
        super(context, list);
    }

    @Override
    protected void bind(ViewHolder holder, PromoSalesType item, int position) {
        holder.txtNama.setText(item.getSalesType().getNama());
    }
}
