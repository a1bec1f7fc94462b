/*
 * Builds the current sale as Billing rows in the shared Realm: a product tap adds a line or raises
 * its quantity, and the list and running total are reloaded from Realm after each such change.
 * Payment runs through dialogs that reach the static members: getCustomer, getTotal and
 * getSalesType read the sale, setPaymentMethod records method and amount, and saveSales turns
 * every Billing row into one Sales with SalesDetail rows and empties the billing. The billing
 * lives in Realm, not in the fragment, so an unpaid sale is still there when the screen is
 * rebuilt.
 */
package com.pelnoza.pos.activity.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.pos.ArahApp;
import com.pelnoza.pos.R;
import com.pelnoza.pos.activity.tablet.dialog.AddFavoriteDialog;
import com.pelnoza.pos.activity.tablet.dialog.BillingDiskonItemDialog;
import com.pelnoza.pos.activity.tablet.dialog.LoyaltyTabletDialog;
import com.pelnoza.pos.activity.tablet.pos.view.LibraryContentView;
import com.pelnoza.pos.adapter.BillingTabletAdapter;
import com.pelnoza.pos.adapter.ProductTabletAdapter;
import com.pelnoza.pos.db.Billing;
import com.pelnoza.pos.db.Customer;
import com.pelnoza.pos.db.PaymentMethod;
import com.pelnoza.pos.db.Product;
import com.pelnoza.pos.db.Sales;
import com.pelnoza.pos.db.SalesDetail;
import com.pelnoza.pos.db.SalesType;
import com.pelnoza.pos.utils.SettingSession;
import com.pelnoza.pos.utils.Tools;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The POS screen: products on the left, the billing of the current sale and its total on the
 * right. The payment dialogs read the sale and save it through the static members.
 */
public class PosTabletFragment extends Fragment implements View.OnClickListener, ProductTabletAdapter.ProductTabletAdapterListener,
        AddFavoriteDialog.AddFavoriteDlgListener, BillingDiskonItemDialog.BillingDiskonItemDlgListener {
    /**
     * The fragment whose view was created last; saveSales uses it to refresh the list once the
     * billing is emptied.
     */
    private static PosTabletFragment instance;
    /**
     * No customer is chosen on this screen, so a sale has none.
     */
    private static Customer customer;
    /**
     * Set by setPaymentMethod and read by the next saveSales; both are static, so they keep their
     * values across fragment instances.
     */
    private static PaymentMethod paymentMethod;
    private static float amount;

    /**
     * Taken when the fragment is constructed, which opens the app's Realm if nothing has opened it
     * yet.
     */
    private Realm realm = ArahApp.getInstance().getRealm();
    /**
     * Plain lists filled from Realm queries; the adapters hold these same lists, so they are
     * refilled in place rather than replaced.
     */
    private List<Product> products = new ArrayList<>();
    private List<Billing> billings = new ArrayList<>();
    private ProductTabletAdapter productAdapter;
    private BillingTabletAdapter billingAdapter;
    private TextView txtTotal;

    public PosTabletFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pos_tablet, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        instance = this;

        LibraryContentView library = new LibraryContentView(getContext());
        ((ViewGroup) v.findViewById(R.id.content_library)).addView(library);
        RecyclerView recyclerProduct = library.findViewById(R.id.recyclerProduct);
        recyclerProduct.setLayoutManager(new GridLayoutManager(getContext(), 3));
        productAdapter = new ProductTabletAdapter(getContext(), products, this);
        recyclerProduct.setAdapter(productAdapter);

        RecyclerView recyclerBilling = v.findViewById(R.id.recyclerBilling);
        recyclerBilling.setLayoutManager(new LinearLayoutManager(getContext()));
        billingAdapter = new BillingTabletAdapter(getContext(), billings);
        recyclerBilling.setAdapter(billingAdapter);
        txtTotal = v.findViewById(R.id.txt_total);

        v.findViewById(R.id.btn_menu).setOnClickListener(this);
        v.findViewById(R.id.btn_favorite).setOnClickListener(this);
        v.findViewById(R.id.btn_diskon).setOnClickListener(this);
        v.findViewById(R.id.btn_bayar).setOnClickListener(this);

        // Products are loaded once per view; this list does not follow later changes in Realm.
        products.addAll(realm.where(Product.class).findAll());
        productAdapter.notifyDataSetChanged();
        reloadBilling();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_menu) {
            MainTabletActivity.openMenuDrawer();
        } else if (v.getId() == R.id.btn_favorite) {
            new AddFavoriteDialog(getContext(), this).show();
        } else if (v.getId() == R.id.btn_diskon) {
            new BillingDiskonItemDialog(getContext(), this).show();
        } else if (v.getId() == R.id.btn_bayar) {
            new LoyaltyTabletDialog(getContext(), getCustomer()).show();
        }
    }

    // A product tapped again raises the quantity of its billing line.
    @Override
    public void onProductClick(int position) {
        Product product = products.get(position);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Lines are matched through the linked product's id, so this method keeps at most
                // one line per product.
                Billing billing = realm.where(Billing.class).equalTo("product.id", product.getId()).findFirst();
                if (billing == null) {
                    // A new line's id is the stored line count plus one: with two lines stored,
                    // the next gets 3.
                    int id = realm.where(Billing.class).findAll().size() + 1;
                    billing = realm.createObject(Billing.class);
                    billing.setId(id);
                    billing.setProduct(product);
                    billing.setHarga(product.getHarga());
                }
                // Each tap adds one to qty and recomputes the amounts: harga 15000 at qty 2 gives
                // sub 30000, and with diskonAmount 5000 and no promo a total of 25000. A new line
                // starts at qty 0, so it ends at 1.
                billing.setQty(billing.getQty() + 1);
                billing.setSub(billing.getQty() * billing.getHarga());
                billing.setTotal(billing.getSub() - billing.getDiskonAmount() - billing.getPromoAmount());
            }
        });
        reloadBilling();
    }

    /**
     * Reads every Billing row afresh and recomputes the total shown, so it is run after any change
     * made to the billing.
     */
    private void reloadBilling() {
        billings.clear();
        billings.addAll(realm.where(Billing.class).findAll());
        billingAdapter.notifyDataSetChanged();
        txtTotal.setText(Tools.rupiah(String.valueOf(getTotal())));
    }

    @Override
    public void onResultFavOke() {
        Toast.makeText(getContext(), "Favorit disimpan", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResultDeleteDiskonInBilling() {
        reloadBilling();
    }

    /**
     * Adds up the stored total of every Billing row, discounts and promos already taken off; with
     * no lines the result is 0. It reads Realm rather than the list, so it works without a view.
     */
    public static float getTotal() {
        float total = 0;
        for (Billing billing : ArahApp.getInstance().getRealm().where(Billing.class).findAll()) {
            total += billing.getTotal();
        }
        return total;
    }

    public static Customer getCustomer() {
        return customer;
    }

    // The default sales type, else the first
    public static SalesType getSalesType() {
        Realm realm = ArahApp.getInstance().getRealm();
        SalesType salesType = realm.where(SalesType.class).equalTo("def", true).findFirst();
        // Returns null when no sales type is stored.
        return salesType != null ? salesType : realm.where(SalesType.class).findFirst();
    }

    /**
     * Must be called before saveSales, which records this method and takes paid as the cash handed
     * over.
     */
    public static void setPaymentMethod(PaymentMethod method, float paid) {
        paymentMethod = method;
        amount = paid;
    }

    // Stores the billing as a sale paid with the method and amount set before, then empties it.
    public static void saveSales() {
        ArahApp.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The sale's id is the stored sale count plus one, taken inside the same
                // transaction as the rows it writes.
                int id = realm.where(Sales.class).findAll().size() + 1;
                Date now = new Date();
                Sales sales = realm.createObject(Sales.class);
                sales.setId(id);
                // The code joins outlet id, the time as yyyyMMddHHmmss and the sale id with
                // dashes, so outlet 7 and sale 12 give 7-<time>-12. It needs a stored outlet,
                // which login sets.
                sales.setKode(SettingSession.getOutlet().getId() + "-" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now) + "-" + id);
                // Both texts use one Date, so code and date name the same second; Locale.US keeps
                // ASCII digits whatever the device language.
                sales.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
                sales.setSalesType(getSalesType());
                sales.setCustomer(getCustomer());
                sales.setPaymentMethod(paymentMethod);

                float subtotal = 0, potDiskon = 0, potPromo = 0;
                for (Billing billing : realm.where(Billing.class).findAll()) {
                    SalesDetail detail = realm.createObject(SalesDetail.class);
                    // Read after createObject, so the count already includes the new row: with
                    // four details stored before, this one gets 5.
                    detail.setId(realm.where(SalesDetail.class).findAll().size());
                    // Every field of the line is copied, so the sale keeps its amounts after the
                    // billing rows are deleted below.
                    detail.setCustom(billing.getCustom());
                    detail.setProduct(billing.getProduct());
                    detail.setQty(billing.getQty());
                    detail.setHarga(billing.getHarga());
                    detail.setDiskon(billing.getDiskon());
                    detail.setPromo(billing.getPromo());
                    detail.setDiskonAmount(billing.getDiskonAmount());
                    detail.setPromoAmount(billing.getPromoAmount());
                    detail.setSub(billing.getSub());
                    detail.setTotal(billing.getTotal());
                    detail.setNotes(billing.getNotes());
                    detail.setSyaratPromo(billing.isSyaratPromo());
                    sales.getDetails().add(detail);
                    subtotal += billing.getSub();
                    potDiskon += billing.getDiskonAmount();
                    potPromo += billing.getPromoAmount();
                }
                // The total is rebuilt from the parts rather than from the line totals: lines with
                // sub 30000 and 10000, diskon 5000 and no promo give 35000.
                float total = subtotal - potDiskon - potPromo;
                sales.setSubtotal(subtotal);
                sales.setPotDiskon(potDiskon);
                sales.setPotPromo(potPromo);
                sales.setTotal(total);
                sales.setGrandTotal(total);
                sales.setFinalTotal(total);
                sales.setCash(amount);
                // Change is cash minus total: 40000 paid against 35000 gives 5000.
                sales.setChange(amount - total);
                sales.setSync(false);
                // Emptying the billing in the same transaction means the sale is never stored
                // while its lines remain in the billing.
                realm.where(Billing.class).findAll().deleteAllFromRealm();
            }
        });
        // Only a fragment with a live view has adapters and a total text to refresh; otherwise the
        // next onViewCreated reloads the billing.
        if (instance != null && instance.getView() != null) {
            instance.reloadBilling();
        }
    }
}
