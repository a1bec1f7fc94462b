/*
 * Hosts a screen whose entire content comes from the fragment_posman layout. It adds no state or
 * logic of its own beyond inflating that layout.
 */
package com.pelnoza.pos.activity.tablet.pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelnoza.pos.R;

public class PosManFragment extends Fragment {

    public PosManFragment() {
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_posman, container, false);
    }


}
