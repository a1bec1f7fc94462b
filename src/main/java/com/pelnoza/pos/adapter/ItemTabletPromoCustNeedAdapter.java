/*
 * Shows the items a promo needs, one row each with the item's name and the quantity from the
 * model, and takes no clicks.
 */
package com.pelnoza.pos.adapter;

import android.content.Context;

import com.pelnoza.pos.model.PromoCutNeedModel;

import java.util.List;

public class ItemTabletPromoCustNeedAdapter extends RowAdapter<PromoCutNeedModel> {

    public ItemTabletPromoCustNeedAdapter(Context context, List<PromoCutNeedModel> list) {
        super(context, list);
    }

    @Override
    protected void bind(ViewHolder holder, PromoCutNeedModel item, int position) {
        holder.txtNama.setText(item.getNama());
        holder.txtInfo.setText(item.getQty());
    }
}
