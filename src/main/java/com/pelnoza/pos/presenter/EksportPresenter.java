/*
 * Builds a JSON backup of all local sales on the caller's thread. backup shows loading and reads
 * every Sales from the app Realm. It copies each sale and its lines into EksportModel objects,
 * with linked records reduced to id strings by idOf, and serializes the list with Gson. It then
 * hides loading and reports success before returning the string.
 */
package com.pelnoza.pos.presenter;

import com.google.gson.Gson;
import com.pelnoza.pos.ArahApp;
import com.pelnoza.pos.db.Sales;
import com.pelnoza.pos.db.SalesDetail;
import com.pelnoza.pos.listener.EksportListener;
import com.pelnoza.pos.model.EksportModel;

import java.util.ArrayList;
import java.util.List;

public class EksportPresenter {
    private EksportListener listener;

    public EksportPresenter(EksportListener listener) {
        this.listener = listener;
    }

    // Every sale with its lines, as JSON
    public String backup() {
        listener.showLoading();
        List<EksportModel> models = new ArrayList<>();
        for (Sales sales : ArahApp.getInstance().getRealm().where(Sales.class).findAll()) {
            List<EksportModel.Detail> details = new ArrayList<>();
            for (SalesDetail detail : sales.getDetails()) {
                // The arguments are positional, and the literal null and false values fill slots
                // that SalesDetail has no source for, so their order must match the
                // EksportModel.Detail constructor.
                details.add(new EksportModel.Detail(detail.getId(), detail.getCustom(), idOf(detail.getProduct() == null ? null : detail.getProduct().getId()),
                        detail.getQty(), detail.getHarga(), idOf(detail.getDiskon() == null ? null : detail.getDiskon().getId()), null,
                        idOf(detail.getPromo() == null ? null : detail.getPromo().getId()), detail.getDiskonAmount(), detail.getPromoAmount(),
                        detail.getSub(), detail.getTotal(), detail.getNotes(), detail.isSyaratPromo(), false, null));
            }
            models.add(new EksportModel(sales.getId(), 0, sales.getKode(), sales.getDate(),
                    idOf(sales.getSalesType() == null ? null : sales.getSalesType().getId()),
                    idOf(sales.getCustomer() == null ? null : sales.getCustomer().getId()),
                    idOf(sales.getPaymentMethod() == null ? null : sales.getPaymentMethod().getId()), null,
                    sales.getSubtotal(), 0, sales.getPotPromo(), sales.getPotDiskon(), sales.getTotal(), null, 0,
                    sales.getGrandTotal(), 0, 0, sales.getFinalTotal(), sales.getCash(), sales.getChange(), sales.isSync(), 0, false, details));
        }
        // With no sales stored, the result is the JSON text [].
        String json = new Gson().toJson(models);
        listener.hideLoading();
        listener.onSuccessEksport();
        return json;
    }

    /**
     * The conditional expressions at the call sites box the int id, so a missing link arrives here
     * as null and stays null; an id of 21 becomes "21".
     */
    private static String idOf(Integer id) {
        return id == null ? null : String.valueOf(id);
    }
}
