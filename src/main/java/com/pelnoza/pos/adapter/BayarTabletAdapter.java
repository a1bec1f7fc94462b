/*
 * Lists payment options by name and marks the one held as chosen; a tap reports the row's position
 * to the listener, which decides what becomes chosen.
 */
package com.pelnoza.pos.adapter;

import android.content.Context;

import com.pelnoza.pos.model.BayarModel;

import java.util.List;

public class BayarTabletAdapter extends RowAdapter<BayarModel> {
    private BayarTabletAdapterListener listener;
    private BayarModel bayarModel;

    public BayarTabletAdapter(Context context, List<BayarModel> list, BayarTabletAdapterListener listener, BayarModel bayarModel) {
        super(context, list);
        this.listener = listener;
        this.bayarModel = bayarModel;
    }

    /**
     * The mark changes only when rows are bound again, so the adapter must be notified after this
     * call.
     */
    public void setBayarModel(BayarModel bayarModel) {
        this.bayarModel = bayarModel;
    }

    @Override
    protected void bind(ViewHolder holder, BayarModel model, int position) {
        holder.txtNama.setText(model.getNama());
        // Ids are compared with equals, so two objects with equal ids count as one option.
        holder.setSelected(bayarModel != null && bayarModel.getId().equals(model.getId()));
        holder.itemView.setOnClickListener(v -> listener.onClickBayarItems(position));
    }

    public interface BayarTabletAdapterListener {
        void onClickBayarItems(int position);
    }
}
