/*
 * Base for the app's list adapters: it inflates one row layout, finds the shared views once per
 * holder and leaves subclasses only bind to fill a row from its item. The list is the caller's
 * own, not a copy, so the caller changes it and then notifies the adapter.
 */
package com.pelnoza.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.pos.R;

import java.util.List;

/**
 * A list of rows with a name and a second text (R.layout.item_row, or a layout with the same ids);
 * each adapter fills a row from its item.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.ViewHolder> {
    protected Context context;
    protected List<T> list;
    private int layout;

    protected RowAdapter(Context context, List<T> list, int layout) {
        this.context = context;
        this.list = list;
        this.layout = layout;
    }

    protected RowAdapter(Context context, List<T> list) {
        this(context, list, R.layout.item_row);
    }

    protected abstract void bind(ViewHolder holder, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bind(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtNama, txtInfo;
        public View btnDelete;

        public ViewHolder(View v) {
            super(v);
            // Ids missing from a layout leave the matching field null, so bind must touch only the
            // views its layout has.
            txtNama = v.findViewById(R.id.txt_nama);
            txtInfo = v.findViewById(R.id.txt_info);
            btnDelete = v.findViewById(R.id.btn_delete);
        }

        // The selected row is marked in the primary colour.
        public void setSelected(boolean selected) {
            // Both cases set a colour, so a row reused from a selected item is reset to white when
            // bound unselected.
            int color = itemView.getResources().getColor(selected ? R.color.colorPrimaryLight : R.color.white);
            itemView.setBackgroundColor(color);
        }
    }
}
