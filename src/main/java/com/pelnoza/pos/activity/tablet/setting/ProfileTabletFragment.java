/*
 * Shows the profile tab by inflating fragment_profile_tablet into the container it is given, with
 * no code of its own behind the layout.
 */
package com.pelnoza.pos.activity.tablet.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelnoza.pos.R;

public class ProfileTabletFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_tablet, container, false);
    }
}
