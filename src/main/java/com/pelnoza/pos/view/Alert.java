/*
 * Shows the message as a short Toast, using the given view's context.
 */
package com.pelnoza.pos.view;

import android.view.View;
import android.widget.Toast;

public class Alert {

    public static void danger(View view, String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
