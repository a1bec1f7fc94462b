/*
 * Asks the cashier to confirm the sale's customer before payment, showing the customer's name or a
 * fixed text when there is none.
 */
package com.pelnoza.pos.activity.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelnoza.pos.R;
import com.pelnoza.pos.db.Customer;

/**
 * Shows the sale's customer before payment, then goes on to BayarTabletDialog.
 */
public class LoyaltyTabletDialog extends Dialog implements View.OnClickListener {

    public LoyaltyTabletDialog(@NonNull Context context, Customer customer) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tablet_loyalty);
        TextView txtCustomer = findViewById(R.id.txt_customer);
        // A null customer, as PosTabletFragment passes, shows the fixed no-customer text.
        txtCustomer.setText(customer != null ? customer.getNama() : "Tanpa pelanggan");
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_bayar).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Either button closes this dialog; only the pay button opens BayarTabletDialog first, so
        // cancelling leaves the billing as it was.
        if (v.getId() == R.id.btn_bayar) {
            new BayarTabletDialog(getContext()).show();
        }
        dismiss();
    }
}
