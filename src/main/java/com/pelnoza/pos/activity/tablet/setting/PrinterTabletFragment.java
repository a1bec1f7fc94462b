package com.pelnoza.pos.activity.tablet.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelnoza.pos.R;

/**
 * The printer tab. A printer is a device, so this build shows the tab and prints nothing.
 */
public class PrinterTabletFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_printer_tablet, container, false);
    }
}
