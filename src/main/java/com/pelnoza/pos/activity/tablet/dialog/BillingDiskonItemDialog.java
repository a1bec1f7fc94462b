/*
 * Lists the distinct discounts currently attached to Billing rows in Realm and lets the user
 * remove one from every billing that uses it. reload takes a snapshot of all billings and builds
 * the discount list from it, keeping one entry per discount id. The adapter shows that list and
 * reports deletes through onDiskonItemDelete. Each delete clears the discount fields in a
 * transaction, rebuilds both lists and notifies the opener. Done only closes the dialog.
 */
package com.pelnoza.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.pos.ArahApp;
import com.pelnoza.pos.R;
import com.pelnoza.pos.adapter.BillingDiskonItemAdapter;
import com.pelnoza.pos.db.Billing;
import com.pelnoza.pos.db.Diskon;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class BillingDiskonItemDialog extends Dialog implements View.OnClickListener, BillingDiskonItemAdapter.BillingDIskonAdapterListener {

    private List<Diskon> list = new ArrayList<>();
    private BillingDiskonItemDlgListener listener;
    private Realm realm;
    private RecyclerView recyclerView;
    private BillingDiskonItemAdapter adapter;
    /**
     * Snapshot of all Billing rows taken by reload; onDiskonItemDelete scans it to find the rows
     * to reset.
     */
    private List<Billing> billings = new ArrayList<>();
    public BillingDiskonItemDialog(@NonNull Context context,BillingDiskonItemDlgListener listener) {
        super(context);
        this.listener = listener;
        realm = ArahApp.getInstance().getRealm();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_biling_diskon);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        initComponent();
    }

    private void initComponent() {
        adapter = new BillingDiskonItemAdapter(getContext(),list,this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.btn_done).setOnClickListener(this);
        reload();
    }

    // Collects the distinct discounts applied to billing items
    private void reload() {
        // Both lists are cleared before refilling, so repeated reloads do not pile up duplicates.
        billings.clear();
        list.clear();
        RealmResults<Billing> results = realm.where(Billing.class).findAll();
        billings.addAll(results);
        for (Billing billing: billings) {
            if(billing.getDiskon()!=null){
                // Deduplicates by id in first-seen order. Example: billings carrying discount ids
                // 4, 4 and 9 give a list of [4, 9].
                boolean isFound = false;
                for (Diskon diskon:list) {
                    if(diskon.getId()==billing.getDiskon().getId()){
                        isFound = true;
                    }
                }

                if(isFound==false){
                    list.add(billing.getDiskon());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_done){
            dismiss();
        }
    }

    @Override
    public void onDiskonItemDelete(int position) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Billing billing: billings) {
                    if(billing.getDiskon()!=null){
                        // list.get(position) is read before reload() rebuilds the list, so it still
                        // points at the tapped discount.
                        if(list.get(position).getId()==billing.getDiskon().getId()){
                            // Removing the discount resets its amount to 0 and sets the total back
                            // to the sub value, restoring the undiscounted total.
                            billing.setDiskon(null);
                            billing.setDiskonAmount(0.0f);
                            billing.setTotal(billing.getSub());


                        }
                    }
                }
            }
        });

        // Rebuilt after the transaction, so the removed discount drops out of the list.
        reload();
        // The opener is notified only after the billings are updated and the list is rebuilt.
        listener.onResultDeleteDiskonInBilling();
    }

    public interface BillingDiskonItemDlgListener{
        void onResultDeleteDiskonInBilling();
    }
}
