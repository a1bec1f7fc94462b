/*
 * Lists promos by name, marks the one set through setPromoPosition by matching ids, and reports
 * taps by position.
 */
package com.pelnoza.pos.adapter;

import android.content.Context;

import com.pelnoza.pos.db.Promo;

import java.util.List;

public class PromoTabletAdapter extends RowAdapter<Promo> {
    private PromoTabletAdapterListener listener;
    private Promo selected;

    public PromoTabletAdapter(Context context, List<Promo> list, PromoTabletAdapterListener listener) {
        super(context, list);
        this.listener = listener;
    }

    /**
     * Only the promo is kept; rows show the new mark after they are bound again.
     */
    public void setPromoPosition(Promo promo, int position) {
        this.selected = promo;
    }

    @Override
    protected void bind(ViewHolder holder, Promo promo, int position) {
        holder.txtNama.setText(promo.getNama());
        // Promos are matched by id, not by object, so a fresh copy of the chosen promo stays
        // marked.
        holder.setSelected(selected != null && selected.getId() == promo.getId());
        holder.itemView.setOnClickListener(v -> listener.onClickListener(position));
    }

    public interface PromoTabletAdapterListener {
        void onClickListener(int position);
    }
}
