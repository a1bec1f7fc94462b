/*
 * Shows a list of promos and, once a row is tapped, a detail pane with that promo's type, sales
 * types, requirements, quota and reward. A PromoTabletPresenter is created with the fragment as
 * its listener, showPromo is requested when the view is created, and the list arrives through
 * onLoadPromo. A tapped row goes through onClickListener, which asks the presenter for the promo
 * by id, and onPromoDetail fills the pane. Each of the four RecyclerViews has its own adapter over
 * one list field. Those fields are cleared and refilled in place, never reassigned, before their
 * adapter is notified.
 */
package com.pelnoza.pos.activity.tablet.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnoza.pos.R;
import com.pelnoza.pos.activity.tablet.MainTabletActivity;
import com.pelnoza.pos.adapter.ItemTabletPromoCustNeedAdapter;
import com.pelnoza.pos.adapter.PromoTabletAdapter;
import com.pelnoza.pos.adapter.PromoTabletSalestypeAdapter;
import com.pelnoza.pos.db.Promo;
import com.pelnoza.pos.db.PromoByProduct;
import com.pelnoza.pos.db.PromoRewardProduct;
import com.pelnoza.pos.db.PromoSalesType;
import com.pelnoza.pos.listener.PromoTabletLisener;
import com.pelnoza.pos.model.PromoCutNeedModel;
import com.pelnoza.pos.presenter.PromoTabletPresenter;
import com.pelnoza.pos.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class PromoTabletFragment extends Fragment implements View.OnClickListener, PromoTabletLisener, SwipeRefreshLayout.OnRefreshListener, PromoTabletAdapter.PromoTabletAdapterListener {

    private PromoTabletAdapter adapter;
    private PromoTabletSalestypeAdapter salestypeAdapter;
    private ItemTabletPromoCustNeedAdapter custNeedAdapter;
    private ItemTabletPromoCustNeedAdapter custRewardAdapter;
    /**
     * Backing list for the main adapter. Both onLoadPromo and onClickListener index it, so the
     * positions the adapter reports must match its order.
     */
    private List<Promo> list = new ArrayList<>();
    private List<PromoSalesType> promoSalesTypes = new ArrayList<>();
    /**
     * Rows for the requirement pane and the reward pane. Both use ItemTabletPromoCustNeedAdapter,
     * and each row carries an id, a name and a second text.
     */
    private List<PromoCutNeedModel> promoCutNeedModels = new ArrayList<>();
    private List<PromoCutNeedModel> promoRewardModels = new ArrayList<>();
    private PromoTabletPresenter presenter;
    private RecyclerView recyclerView, recyclerSalesType, recyclerCustNeed, recyclerReward;
    private LinearLayout contentDetail;
    private SwipeRefreshLayout swipeRefreshLayout;

    private AppCompatTextView txtNama, txtTipe, txtSyarat, txtKuota, txtReward;

    public PromoTabletFragment() {
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_promo_tablet, container, false);
    }

    @Override
    public void onViewCreated( View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The presenter and main adapter are built before the views are wired, and showPromo is
        // called last, so a result delivered at once still finds the adapter attached.
        presenter = new PromoTabletPresenter(this);
        adapter = new PromoTabletAdapter(getContext(), list, this);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefresh);
        recyclerView = v.findViewById(R.id.recyclerView);
        recyclerSalesType = v.findViewById(R.id.recyclerSalestype);
        recyclerCustNeed = v.findViewById(R.id.recyclerNeedCust);
        recyclerReward = v.findViewById(R.id.recyclerReward);
        contentDetail = v.findViewById(R.id.content_detail);
        // The detail pane stays hidden until a row is tapped. onClickListener is the only place
        // that makes it visible.
        contentDetail.setVisibility(View.GONE);

        txtNama = v.findViewById(R.id.txt_nama);
        txtTipe = v.findViewById(R.id.txt_tipe);
        txtSyarat = v.findViewById(R.id.txt_syarat);
        txtReward = v.findViewById(R.id.txt_reward);
        txtKuota = v.findViewById(R.id.txt_kuota);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), manager.getOrientation());
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The three detail lists are set up like the main one. Each decoration takes the first
        // manager's orientation, which is vertical for all four because every LinearLayoutManager
        // here keeps its default.
        salestypeAdapter = new PromoTabletSalestypeAdapter(getContext(), promoSalesTypes);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        recyclerSalesType.setLayoutManager(manager1);
        recyclerSalesType.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration decoration1 = new DividerItemDecoration(recyclerSalesType.getContext(), manager.getOrientation());
        recyclerSalesType.addItemDecoration(decoration1);
        recyclerSalesType.setAdapter(salestypeAdapter);

        custNeedAdapter = new ItemTabletPromoCustNeedAdapter(getContext(), promoCutNeedModels);
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        recyclerCustNeed.setLayoutManager(manager2);
        recyclerCustNeed.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration decoration2 = new DividerItemDecoration(recyclerCustNeed.getContext(), manager.getOrientation());
        recyclerCustNeed.addItemDecoration(decoration2);
        recyclerCustNeed.setAdapter(custNeedAdapter);

        custRewardAdapter = new ItemTabletPromoCustNeedAdapter(getContext(), promoRewardModels);
        LinearLayoutManager manager3 = new LinearLayoutManager(getContext());
        recyclerReward.setLayoutManager(manager3);
        recyclerReward.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration decoration3 = new DividerItemDecoration(recyclerReward.getContext(), manager.getOrientation());
        recyclerReward.addItemDecoration(decoration3);
        recyclerReward.setAdapter(custRewardAdapter);

        v.findViewById(R.id.btn_menu).setOnClickListener(this);

        presenter.showPromo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_menu) {
            // The menu button opens the drawer through a static call on MainTabletActivity, not
            // through the hosting activity instance.
            MainTabletActivity.openMenuDrawer();
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadPromo(List<Promo> promos) {
        // Replaces the contents rather than the list object, then redraws every row. An empty
        // promos list leaves the panel empty.
        this.list.clear();
        this.list.addAll(promos);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onPromoDetail(Promo promo) {
        txtNama.setText(promo.getNama());
        // Tipe codes 81 and 82 get a label. Any other value clears the text so a previous promo's
        // label does not linger.
        if (promo.getTipe() == 81) {
            txtTipe.setText("Promo Items");
        } else if (promo.getTipe() == 82) {
            txtTipe.setText("Promo Total");
        } else {
            txtTipe.setText("");
        }

        promoSalesTypes.clear();
        promoSalesTypes.addAll(promo.getPromoSalesTypes());
        salestypeAdapter.notifyDataSetChanged();

        // Same pattern for the requirement code: 42 and 41 get a label, and any other value blanks
        // it.
        if (promo.getCustNeed() == 42) {
            txtSyarat.setText("Berdasarkan Kategori");
        } else if (promo.getCustNeed() == 41) {
            txtSyarat.setText("Berdasarkan Item");
        } else {
            txtSyarat.setText("");
        }

        // With a quota, this shows used over maximum: 3 used of 10 gives "3/10". Without a quota
        // it shows "~".
        if (promo.isWithKuota()) {
            txtKuota.setText(String.valueOf(promo.getTerpakai()) + "/" + String.valueOf(promo.getMaxKuota()));
        } else {
            txtKuota.setText("~");
        }

        // Code 42 yields a single row with fixed id 1, built from the category name and the
        // required quantity. Code 41 yields one row per product, with its quantity shown as "Min:
        // 2" for 2. Any other code leaves the list empty.
        promoCutNeedModels.clear();
        if (promo.getCustNeed() == 42) {
            promoCutNeedModels.add(new PromoCutNeedModel(1L,
                    promo.getCategoryFromNeed().getNama(),
                    String.valueOf(promo.getCategoryQtyNeed())));
        } else if (promo.getCustNeed() == 41) {
            for(PromoByProduct product:promo.getPromoByProducts()){
                promoCutNeedModels.add(new PromoCutNeedModel(product.getId(),
                        product.getProduct().getNama(),
                        "Min: "+String.valueOf(product.getQty())));
            }
        }
        custNeedAdapter.notifyDataSetChanged();

        if (promo.getReward() == 51) {
            txtReward.setText("Free Item");
        } else if (promo.getReward() == 52) {
            txtReward.setText("Potongan");
        } else {
            txtReward.setText("");
        }

        promoRewardModels.clear();
        // Code 52 yields one row whose name is the potongan value passed through Tools.rupiah,
        // with "%" appended when isAmount is false. Code 51 yields one "Free: " row per reward
        // product. Other codes leave the list empty.
        if(promo.getReward() == 52){
            String rewardNama = promo.isAmount() ? Tools.rupiah(String.valueOf(promo.getPotongan())) : Tools.rupiah(String.valueOf(promo.getPotongan()))+"%";
            promoRewardModels.add(new PromoCutNeedModel(
                    1L,
                    rewardNama,
                    ""));
        }else if(promo.getReward() == 51){
            for(PromoRewardProduct product:promo.getPromoRewardProducts()){
                promoRewardModels.add(new PromoCutNeedModel(product.getId(),
                        product.getProduct().getNama(),
                        "Free: "+String.valueOf(product.getQty())));
            }
        }
        custRewardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickListener(int position) {
        // Shows the pane, records the selected promo and its position in the adapter, and redraws
        // all rows. It then requests the detail by that promo's id.
        contentDetail.setVisibility(View.VISIBLE);
        adapter.setPromoPosition(list.get(position), position);
        this.adapter.notifyDataSetChanged();
        presenter.showDetail(list.get(position).getId());
    }
}
