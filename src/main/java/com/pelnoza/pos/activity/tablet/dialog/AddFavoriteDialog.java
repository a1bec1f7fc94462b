/*
 * Shows a full-screen list of things that can be pinned as favorites and stores the tapped one as
 * a Favorite in Realm. The list holds a discount entry, an all-products entry, each Realm category
 * and each product that has a category. The constructor sizes the window and calls initComponent,
 * which attaches FavoriteAdapter to the shared list and fills it through reloadData. The adapter
 * reports taps back through onItemFavoriteClick with a position into that same list. After the
 * write, the dialog closes and the caller's AddFavoriteDlgListener is notified.
 */
package com.pelnoza.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.pos.ArahApp;
import com.pelnoza.pos.R;
import com.pelnoza.pos.adapter.FavoriteAdapter;
import com.pelnoza.pos.db.Category;
import com.pelnoza.pos.db.Favorite;
import com.pelnoza.pos.db.Product;
import com.pelnoza.pos.model.FavoriteModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class AddFavoriteDialog extends Dialog implements FavoriteAdapter.FavoriteAdapterListener, View.OnClickListener {
    /**
     * Backing list shared by reference with the adapter; reloadData mutates it in place and then
     * notifies, so adapter positions always index this list.
     */
    private List<FavoriteModel> list = new ArrayList<>();
    private AddFavoriteDlgListener listener;
    /**
     * Realm is taken from the app when the field initializes, before the constructor body runs; it
     * serves both the reads in reloadData and the write on tap.
     */
    private Realm realm = ArahApp.getInstance().getRealm();
    private FavoriteAdapter adapter;
    private RecyclerView recyclerView;
    public AddFavoriteDialog(@NonNull Context context,AddFavoriteDlgListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_favorite);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps every other window setting, so only width and
        // height change to fill the screen.
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        initComponent();


    }

    private void initComponent() {
        adapter = new FavoriteAdapter(getContext(),list,this);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        // Filled after setAdapter, so the notifyDataSetChanged at the end of reloadData reaches an
        // attached adapter.
        reloadData();
        findViewById(R.id.btn_cancel).setOnClickListener(this);

    }

    private void reloadData() {
        // The two fixed entries are added first, so they sit at positions 0 and 1 ahead of the
        // categories and products.
        list.clear();
        list.add(new FavoriteModel("Diskon" ,1L,"Diskon"));
        list.add(new FavoriteModel("All Item" ,2L,"Semua Produk"));
        RealmResults<Category> results = realm.where(Category.class).findAll();
        for (Category category:results) {
            list.add(new FavoriteModel("Category" ,category.getId(),category));
        }

        RealmResults<Product> pResults = realm.where(Product.class).findAll();
        for (Product product:pResults) {
            // Products without a category are left out of the list and only logged by name.
            if(product.getCategory()!=null){
                // ref id is the category id in the high 32 bits followed by the product id in the
                // low 32 bits, so each pair gets its own ref id and no pair overflows.
                long refId = ((long) product.getCategory().getId() << 32) | (product.getId() & 0xFFFFFFFFL);
                // Example: category id 3 and product id 7 give (3 << 32) | 7 = 12884901895.
                list.add(new FavoriteModel("Item" ,refId,product));
            }else{
                Log.d("LOG FAVORIT",product.getNama());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemFavoriteClick(int position) {
        // executeTransaction runs execute inside a write transaction, which createObject requires,
        // and commits after execute returns.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Favorite favorite = realm.createObject(Favorite.class);
                // The ref id is narrowed to int, so values beyond the int range keep only their
                // low 32 bits: a product's favorite id is its product id.
                favorite.setId((int)list.get(position).getRef_id());
                // All fields are copied from the tapped model, so the stored Favorite keeps the
                // same type, name and linked category or product that the list showed.
                favorite.setCategory(list.get(position).getCategory());
                favorite.setProduct(list.get(position).getProduct());
                favorite.setNama(list.get(position).getNama());
                favorite.setRef_id(list.get(position).getRef_id());
                favorite.setTipe(list.get(position).getTipe());
                dismiss();
                listener.onResultFavOke();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Cancel closes the dialog without writing anything or calling the listener.
        if(v.getId()==R.id.btn_cancel){
            dismiss();
        }
    }

    /**
     * Callback to the opener, fired only after a favorite has been created.
     */
    public interface AddFavoriteDlgListener{
        public void onResultFavOke();
    }
}
