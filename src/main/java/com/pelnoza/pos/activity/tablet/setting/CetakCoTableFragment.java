package com.pelnoza.pos.activity.tablet.setting;

import androidx.fragment.app.Fragment;

/**
 * The Cetak CO tab's pane. It declares no members and has no layout, so the tab shows it empty.
 */
public class CetakCoTableFragment extends Fragment {
}
