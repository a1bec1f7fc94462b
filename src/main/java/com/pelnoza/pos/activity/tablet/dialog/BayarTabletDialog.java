/*
 * Lets the cashier pick how the current sale is paid and then hands the choice to
 * PosTabletFragment to save the sale. It reads the total from PosTabletFragment and fills four
 * grids. The cash grid offers the exact total plus larger denominations; the E-Wallet, EDC and
 * Other grids hold the Realm PaymentMethod rows of that tipe. A single selection, bayarModel, is
 * shared by all four adapters, and typing a custom cash amount clears it and switches to custom
 * mode. On save the selection or custom amount is resolved into a PaymentMethod and an amount,
 * then setPaymentMethod and saveSales are called; cancel reopens the loyalty dialog instead.
 */
package com.pelnoza.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.pos.ArahApp;
import com.pelnoza.pos.R;
import com.pelnoza.pos.activity.tablet.PosTabletFragment;
import com.pelnoza.pos.adapter.BayarTabletAdapter;
import com.pelnoza.pos.db.PaymentMethod;
import com.pelnoza.pos.db.Sales;
import com.pelnoza.pos.db.SalesPayment;
import com.pelnoza.pos.db.SalesType;
import com.pelnoza.pos.model.BayarModel;
import com.pelnoza.pos.utils.Tools;
import com.pelnoza.pos.view.Alert;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import me.abhinay.input.CurrencyEditText;

public class BayarTabletDialog extends Dialog implements View.OnClickListener {
    private RecyclerView recyclerCash , recyclerWallet,recyclerEdc,recyclerOther;
    private BayarTabletAdapter cashAdapter, walletAdapter,edcAdapter,otherAdapter;
    private List<BayarModel> cashList = new ArrayList<>();
    private List<BayarModel> walletList = new ArrayList<>();
    private List<BayarModel> edcList = new ArrayList<>();
    private List<BayarModel> otherList = new ArrayList<>();
    /**
     * Current selection, null when nothing is chosen; cash entries carry an amount string as id,
     * other entries a PaymentMethod id string.
     */
    private BayarModel bayarModel = null;
    /**
     * Total cached from PosTabletFragment when the view is built; save resets it to 0 when the
     * fragment total is 0.
     */
    private float total;
    private Realm realm;
    private Sales sales;

    private CurrencyEditText inputCash;
    private LinearLayout content,contentBayar, contentCash,contentWallet,contentEdc,contentOther;
    private AppCompatTextView txtInfo , txtTitle;
    /**
     * True while the custom cash input holds text; set and cleared only by textWatcher.
     */
    private boolean isCustom = false;
    public BayarTabletDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tablet_bayar);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        realm = ArahApp.getInstance().getRealm();
        initComponent();

    }

    private void initComponent() {
        content = findViewById(R.id.content);
        contentBayar = findViewById(R.id.content_bayar);
        contentCash = findViewById(R.id.content_cash);
        contentWallet = findViewById(R.id.content_wallet);
        contentEdc = findViewById(R.id.content_edc);
        contentOther = findViewById(R.id.content_other);
        txtInfo = findViewById(R.id.txt_info_redeem);
        txtTitle = findViewById(R.id.txt_title);
        total = PosTabletFragment.getTotal();
        txtTitle.setText(Tools.rupiah(String.valueOf(total)));

        inputCash = findViewById(R.id.input_cash);
        // No grouping delimiter, no spacing and no decimals, so the field holds whole amounts.
        inputCash.setDelimiter(false);
        inputCash.setSpacing (false);
        inputCash.setDecimals(false);
        inputCash.setSeparator(".");

        recyclerCash = findViewById(R.id.recyclerCash);
        // Each adapter receives bayarModel at construction, which is still null here; later
        // selections reach it through notifyAdapter. Each listener passes its own section tipe, so
        // reloadPayment indexes the matching list.
        cashAdapter = new BayarTabletAdapter(getContext(), cashList, new BayarTabletAdapter.BayarTabletAdapterListener() {
            @Override
            public void onClickBayarItems(int position) {
                reloadPayment("Cash",position);
            }
        },bayarModel);
        // Four columns per section grid.
        RecyclerView.LayoutManager cashLManager = new GridLayoutManager(getContext(), 4);
        recyclerCash.setLayoutManager(cashLManager);
        recyclerCash.setItemAnimator(new DefaultItemAnimator());
        recyclerCash.setAdapter(cashAdapter);

        recyclerWallet = findViewById(R.id.recyclerEWallet);
        walletAdapter = new BayarTabletAdapter(getContext(), walletList, new BayarTabletAdapter.BayarTabletAdapterListener() {
            @Override
            public void onClickBayarItems(int position) {
                reloadPayment("E-Wallet",position);
            }
        },bayarModel);
        RecyclerView.LayoutManager walletLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerWallet.setLayoutManager(walletLayoutManager);
        recyclerWallet.setItemAnimator(new DefaultItemAnimator());
        recyclerWallet.setAdapter(walletAdapter);

        recyclerEdc = findViewById(R.id.recyclerEdc);
        edcAdapter = new BayarTabletAdapter(getContext(), edcList, new BayarTabletAdapter.BayarTabletAdapterListener() {
            @Override
            public void onClickBayarItems(int position) {
                reloadPayment("EDC",position);
            }
        },bayarModel);
        RecyclerView.LayoutManager edcManager = new GridLayoutManager(getContext(), 4);
        recyclerEdc.setLayoutManager(edcManager);
        recyclerEdc.setItemAnimator(new DefaultItemAnimator());
        recyclerEdc.setAdapter(edcAdapter);

        recyclerOther = findViewById(R.id.recyclerOther);
        otherAdapter = new BayarTabletAdapter(getContext(), otherList, new BayarTabletAdapter.BayarTabletAdapterListener() {
            @Override
            public void onClickBayarItems(int position) {
                reloadPayment("Other",position);
            }
        },bayarModel);
        RecyclerView.LayoutManager otherManager = new GridLayoutManager(getContext(), 4);
        recyclerOther.setLayoutManager(otherManager);
        recyclerOther.setItemAnimator(new DefaultItemAnimator());
        recyclerOther.setAdapter(otherAdapter);
        // Attached before reloadData and getPaymentMethod, so the setText("") inside reloadPayment
        // already fires the watcher while the preselection is made.
        inputCash.addTextChangedListener(textWatcher);

        // getPaymentMethod must run after reloadData because it searches the filled wallet, EDC
        // and Other lists for the preselected method.
        reloadData();
        getPaymentMethod();

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);

    }
    // Selecting the already selected item clears the selection; any new selection clears the custom cash input
    private void reloadPayment(String tipe, int index){
        // The four branches differ only in the list they index, and matching is by id alone.
        // Example: with cash entry "50000.0" selected, tapping it again sets bayarModel to null.
        // bayarModel is set before setText(""), so the watcher sees empty text and only resets
        // isCustom, leaving the new selection in place.
        if(tipe.equals("Cash")){
            if(bayarModel != null){
                if(bayarModel.getId().equals(cashList.get(index).getId())){
                    bayarModel = null;

                }else{
                    bayarModel = cashList.get(index);
                    inputCash.setText("");
                }
            }else{
                bayarModel = cashList.get(index);
                inputCash.setText("");
            }

        }else if(tipe.equals("E-Wallet")){
            if(bayarModel != null){
                if(bayarModel.getId().equals(walletList.get(index).getId())){
                    bayarModel = null;
                }else{
                    bayarModel = walletList.get(index);
                    inputCash.setText("");
                }
            }else{
                bayarModel = walletList.get(index);
                inputCash.setText("");
            }
        }else if(tipe.equals("EDC")){
            if(bayarModel != null){
                if(bayarModel.getId().equals(edcList.get(index).getId())){
                    bayarModel = null;
                }else{
                    bayarModel = edcList.get(index);
                    inputCash.setText("");
                }
            }else{
                bayarModel = edcList.get(index);
                inputCash.setText("");
            }
        }else if(tipe.equals("Other")){
            if(bayarModel != null){
                if(bayarModel.getId().equals(otherList.get(index).getId())){
                    bayarModel = null;
                }else{
                    bayarModel = otherList.get(index);
                    inputCash.setText("");
                }
            }else{
                bayarModel = otherList.get(index);
                inputCash.setText("");
            }
        }

        // All four grids are refreshed, not just the tapped one, because the previous selection
        // may sit in another section.
        notifyAdapter();


    }

    /**
     * Pushes the same selection into every adapter, so each grid compares its items against one
     * shared choice.
     */
    private void notifyAdapter() {
        cashAdapter.setBayarModel(bayarModel);
        cashAdapter.notifyDataSetChanged();

        walletAdapter.setBayarModel(bayarModel);
        walletAdapter.notifyDataSetChanged();

        edcAdapter.setBayarModel(bayarModel);
        edcAdapter.notifyDataSetChanged();

        otherAdapter.setBayarModel(bayarModel);
        otherAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_cancel){
            // Cancel steps back to the loyalty dialog for the current customer before closing this
            // one.
            LoyaltyTabletDialog loyaltyTabletDialog = new LoyaltyTabletDialog(getContext(), PosTabletFragment.getCustomer());
            loyaltyTabletDialog.show();
            dismiss();
        }else if(v.getId()==R.id.btn_save){
            save();

        }
    }

    private void save() {
        PaymentMethod method = null;
        float amount = 0;
        // Save is blocked only when there is no selection, no custom amount and a positive total;
        // a zero total goes through with nothing chosen.
        if(bayarModel==null && inputCash.getCleanDoubleValue()==0 && PosTabletFragment.getTotal()>0){
            Alert.danger(content,"Pembayaran Belum dipilih !");
            inputCash.requestFocus();
            return;
        }


        // For a zero total the Cash method is used and amount stays 0. Otherwise amount defaults
        // to the total and method stays null, so the block below resolves it.
        if(PosTabletFragment.getTotal() == 0){
            total = 0.0f;
            method = getPaymentByType("Cash");
        }else{
            amount = total;
        }


        if(method == null){
            // A custom entry overrides the total with the typed amount and is always booked as
            // Cash.
            if(isCustom){
                method = getPaymentByType("Cash");
                amount = (float) inputCash.getCleanDoubleValue();
            }else{

                // cash items carry the amount as their id
                if(bayarModel.getTipe().equals("Cash")) {
                    // Example: the entry built from total 150000 has id "150000.0", which parses
                    // back to 150000.0.
                    amount = Float.parseFloat(bayarModel.getId());
                    method = getPaymentByType("Cash");
                }else{
                    // For non-cash entries the amount stays at the sale total, and the method is
                    // looked up by its id.
                    method = getPaymentById(bayarModel.getId());
                }
            }
        }

        // The payment is set before saveSales so the saved sale carries it; the dialog closes only
        // afterwards.
        PosTabletFragment.setPaymentMethod(method,amount);
        PosTabletFragment.saveSales();
        dismiss();
    }

    private PaymentMethod getPaymentById(String id) {
        // The id string is parsed as a long, so this is only reached with non-cash ids built by
        // gets.
        return realm.where(PaymentMethod.class).equalTo("id" , Long.parseLong(id)).findFirst();
    }

    private PaymentMethod getPaymentByType(String cash) {
        // Returns the first PaymentMethod whose tipe matches, or null if none does.
        return realm.where(PaymentMethod.class).equalTo("tipe" , cash).findFirst();
    }

    private void reloadData() {
        // With a zero total the payment area is hidden and an info text is shown; the lists stay
        // empty, so getPaymentMethod finds nothing to preselect.
        if(PosTabletFragment.getTotal()>0){
            txtInfo.setVisibility(View.GONE);
            contentBayar.setVisibility(View.VISIBLE);
            cashList.clear();
            // The first cash entry is always the exact total.
            cashList.add(new BayarModel(String.valueOf(total),Tools.rupiah(String.valueOf(total)),"Cash"));
            for (Float pecahan:Tools.pecahan()) {
                // Only denominations strictly above the total are offered. For example, with a
                // total of 37000 and denominations 20000, 50000 and 100000, the grid shows 37000,
                // 50000 and 100000.
                if(pecahan>total) {
                    cashList.add(new BayarModel(String.valueOf(pecahan), Tools.rupiah(String.valueOf(pecahan)), "Cash"));
                }
            }
            cashAdapter.notifyDataSetChanged();
            inputCash.setHint(Tools.rupiah(String.valueOf(total)));

            walletList.clear();
            walletList.addAll(gets("E-Wallet"));
            walletAdapter.notifyDataSetChanged();
            // Empty sections are hidden; nothing here makes them visible again.
            if(walletList.size()==0){
                contentWallet.setVisibility(View.GONE);
            }

            edcList.clear();
            edcList.addAll(gets("EDC"));
            edcAdapter.notifyDataSetChanged();
            if(edcList.size()==0){
                contentEdc.setVisibility(View.GONE);
            }

            otherList.clear();
            otherList.addAll(gets("Other"));
            otherAdapter.notifyDataSetChanged();
            if(otherList.size()==0){
                contentOther.setVisibility(View.GONE);
            }
        }else{
            txtInfo.setVisibility(View.VISIBLE);
            contentBayar.setVisibility(View.GONE);
        }


    }
    /**
     * Maps every PaymentMethod of one tipe to a BayarModel, using its id as a string, its name as
     * the label and its tipe as the section.
     */
    private List<BayarModel> gets(String tipe){
        RealmResults<PaymentMethod> results = realm.where(PaymentMethod.class).equalTo("tipe",tipe).findAll();
        List<BayarModel> models = new ArrayList<>();
        for (PaymentMethod payment:results) {
            models.add(new BayarModel(String.valueOf(payment.getId()) , payment.getNama(),payment.getTipe()));
        }
        return models;
    }
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any typed text drops the grid selection and enters custom mode. Clearing the text
            // only leaves custom mode and does not restore the previous selection.
            if(s.toString().length() > 0){
                bayarModel = null;
                isCustom = true;
                notifyAdapter();
            }else{
                isCustom = false;
            }
        }
    };

    // Preselects the payment method configured for the current sales type
    private void getPaymentMethod() {
        // SalesPayment links a sales type to a default method, and the first match is used; if
        // there is none, nothing is preselected.
        SalesType salesType = PosTabletFragment.getSalesType();
        SalesPayment payment = realm.where(SalesPayment.class).equalTo("salesType.id" , salesType.getId()).findFirst();
        if(payment==null) return;
        PaymentMethod method = realm.where(PaymentMethod.class).equalTo("id" , payment.getPaymentMethod().getId()).findFirst();
        String methodId = String.valueOf(method.getId());

        // Only the wallet, EDC and Other lists are scanned; cash entries use amounts as ids.
        // bayarModel is still null at this point, so a match selects the item instead of toggling
        // it off.
        int wpos = 0 ;
        for (BayarModel model:walletList) {
            if(model.getId().equals(methodId)){
                reloadPayment("E-Wallet" , wpos);
            }
            wpos++;
        }

        int epos = 0 ;
        for (BayarModel model:edcList) {
            if(model.getId().equals(methodId)){
                reloadPayment("EDC" , epos);
            }
            epos++;
        }

        int opos = 0 ;
        for (BayarModel model:otherList) {
            if(model.getId().equals(methodId)){
                reloadPayment("Other" , opos);
            }
            opos++;
        }
    }
}
