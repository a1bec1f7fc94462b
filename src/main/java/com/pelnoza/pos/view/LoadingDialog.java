/*
 * Holds one ProgressDialog for an activity; it cannot be cancelled, so a back press leaves it up
 * until hideDialog dismisses it.
 */
package com.pelnoza.pos.view;

import android.app.Activity;
import android.app.ProgressDialog;

public class LoadingDialog {
    private final ProgressDialog dialog;

    public LoadingDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
    }

    public void showDialog() {
        dialog.show();
    }

    public void hideDialog() {
        dialog.dismiss();
    }
}
