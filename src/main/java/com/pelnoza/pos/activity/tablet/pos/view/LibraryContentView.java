/*
 * A LinearLayout that fills itself with view_content_library as it is constructed. Inflating into
 * this with attachToRoot true makes the inflated views its own children.
 */
package com.pelnoza.pos.activity.tablet.pos.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelnoza.pos.R;

public class LibraryContentView extends LinearLayout {

    public LibraryContentView(final Context context) {
        super(context);

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_content_library, this, true);


    }

}
