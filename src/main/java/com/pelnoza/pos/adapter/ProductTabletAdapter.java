/*
 * Shows products by name and by price formatted with Tools.rupiah, and passes the tapped row's
 * position to the listener, which reads the product from the same list.
 */
package com.pelnoza.pos.adapter;

import android.content.Context;

import com.pelnoza.pos.db.Product;
import com.pelnoza.pos.utils.Tools;

import java.util.List;

public class ProductTabletAdapter extends RowAdapter<Product> {
    private ProductTabletAdapterListener listener;

    public ProductTabletAdapter(Context context, List<Product> list, ProductTabletAdapterListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    protected void bind(ViewHolder holder, Product product, int position) {
        holder.txtNama.setText(product.getNama());
        holder.txtInfo.setText(Tools.rupiah(String.valueOf(product.getHarga())));
        // The position is captured when the row is bound; rows are bound again on
        // notifyDataSetChanged.
        holder.itemView.setOnClickListener(v -> listener.onProductClick(position));
    }

    public interface ProductTabletAdapterListener {
        void onProductClick(int position);
    }
}
