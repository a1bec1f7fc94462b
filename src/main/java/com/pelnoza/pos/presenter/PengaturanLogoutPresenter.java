/*
 * syncCash selects every sale whose sync flag is false. It copies each into a SalesPostModel
 * carrying the session user's email, the outlet id and the sale's lines as SalesPostItemModel,
 * then posts the whole batch in one asynchronous Retrofit call. Loading is shown just before the
 * call and hidden first in each callback. On a reply with status true, the same query results are
 * marked synced in one transaction before onSyncDataShiftSuccess; any other outcome leaves them
 * unsynced and reports a message.
 */
package com.pelnoza.pos.presenter;

import android.content.Context;

import com.pelnoza.pos.ArahApp;
import com.pelnoza.pos.api.ApiClient;
import com.pelnoza.pos.db.Sales;
import com.pelnoza.pos.db.SalesDetail;
import com.pelnoza.pos.listener.PengaturanListener;
import com.pelnoza.pos.model.DefaultModel;
import com.pelnoza.pos.model.SalesPostItemModel;
import com.pelnoza.pos.model.SalesPostModel;
import com.pelnoza.pos.utils.SettingSession;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the sales not yet synced to the server before logging out.
 */
public class PengaturanLogoutPresenter {
    private PengaturanListener listener;
    private Context context;
    /**
     * Taken once at construction, and the success callback writes through it, so the presenter
     * must be built on the thread Retrofit delivers callbacks to (the main thread by default on
     * Android).
     */
    private Realm realm = ArahApp.getInstance().getRealm();

    public PengaturanLogoutPresenter(PengaturanListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void syncCash() {
        RealmResults<Sales> results = realm.where(Sales.class).equalTo("sync", false).findAll();
        List<SalesPostModel> models = new ArrayList<>();
        for (Sales sales : results) {
            SalesPostModel model = new SalesPostModel();
            model.setKode(sales.getKode());
            // Needs a logged-in session: if SettingSession holds no user or outlet, the getter
            // returns null and the call on it throws.
            model.setEmail(SettingSession.getUsers().getEmail());
            model.setOutlet(String.valueOf(SettingSession.getOutlet().getId()));
            model.setTgl(sales.getDate());
            // A missing sales type or payment method is sent as 0, and a missing customer as null.
            model.setSales_type_id(sales.getSalesType() == null ? 0 : sales.getSalesType().getId());
            model.setCustomer_id(sales.getCustomer() == null ? null : String.valueOf(sales.getCustomer().getId()));
            model.setPayment_method_id(sales.getPaymentMethod() == null ? 0 : sales.getPaymentMethod().getId());
            model.setSubtotal(sales.getSubtotal());
            model.setPotDiskon(sales.getPotDiskon());
            model.setPotPromo(sales.getPotPromo());
            model.setTotal(sales.getTotal());
            model.setGrandTotal(sales.getGrandTotal());
            model.setFinalTotal(sales.getFinalTotal());
            model.setCash(sales.getCash());
            model.setKembalian(sales.getChange());
            List<SalesPostItemModel> items = new ArrayList<>();
            for (SalesDetail detail : sales.getDetails()) {
                items.add(new SalesPostItemModel(detail));
            }
            model.setItemModelList(items);
            models.add(model);
        }

        // When there are no unsynced sales, the empty batch is still posted.
        listener.showLoading();
        ApiClient.getService(context).syncSales(models).enqueue(new Callback<DefaultModel>() {
            @Override
            public void onResponse(Call<DefaultModel> call, Response<DefaultModel> response) {
                listener.hideLoading();
                DefaultModel body = response.body();
                // Retrofit gives a null body for non-2xx replies, so in that case the HTTP reason
                // phrase is shown; otherwise the server's msg explains the false status.
                if (body == null || !body.isStatus()) {
                    listener.onSyncDataShiftFail(body == null ? response.message() : body.getMsg());
                    return;
                }
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (Sales sales : results) {
                            sales.setSync(true);
                        }
                    }
                });
                listener.onSyncDataShiftSuccess(body);
            }

            @Override
            public void onFailure(Call<DefaultModel> call, Throwable t) {
                listener.hideLoading();
                listener.onSyncDataShiftFail(t.getMessage());
            }
        });
    }
}
