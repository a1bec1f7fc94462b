/*
 * Lists favorites with a name and their type, and reports a tapped row's position to the listener.
 */
package com.pelnoza.pos.adapter;

import android.content.Context;

import com.pelnoza.pos.model.FavoriteModel;

import java.util.List;

public class FavoriteAdapter extends RowAdapter<FavoriteModel> {
    private FavoriteAdapterListener listener;

    public FavoriteAdapter(Context context, List<FavoriteModel> list, FavoriteAdapterListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    protected void bind(ViewHolder holder, FavoriteModel model, int position) {
        // Only one of nama, product and category is set.
        String nama = model.getNama() != null ? model.getNama()
                : model.getProduct() != null ? model.getProduct().getNama() : model.getCategory().getNama();
        // When nama and product are both null the category supplies the name, so a row with none
        // of the three cannot be bound.
        holder.txtNama.setText(nama);
        holder.txtInfo.setText(model.getTipe());
        holder.itemView.setOnClickListener(v -> listener.onItemFavoriteClick(position));
    }

    public interface FavoriteAdapterListener {
        void onItemFavoriteClick(int position);
    }
}
