/*
 * Settings screen with four tabs (profile, printer, export and Cetak CO), a header showing the
 * session user and outlet, and menu and logout buttons. Each tab click puts a new child fragment
 * into the R.id.fragment container, then recolours the four tab labels so only the chosen one is
 * highlighted. The profile tab is shown first. Logout starts a cash sync through
 * PengaturanLogoutPresenter, which reports back through the PengaturanListener callbacks. Those
 * callbacks show and hide a LoadingDialog, toast a failure message, and on success log out through
 * MainTabletActivity.
 */
package com.pelnoza.pos.activity.tablet.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.pelnoza.pos.R;
import com.pelnoza.pos.activity.tablet.MainTabletActivity;
import com.pelnoza.pos.listener.PengaturanListener;
import com.pelnoza.pos.model.DefaultModel;
import com.pelnoza.pos.presenter.PengaturanLogoutPresenter;
import com.pelnoza.pos.utils.SettingSession;
import com.pelnoza.pos.view.LoadingDialog;

public class PengaturanTabletFragment extends Fragment implements View.OnClickListener, PengaturanListener {

    /**
     * Tab identifiers. Each set* method assigns one of them to MODE_VIEW to record the active tab.
     */
    private static final int MODE_PROFILE = 283;
    private static final int MODE_PRINTER = 284;
    private static final int MODE_EKSPORT = 285;
    private static final int MODE_CETAK = 286;

    private int MODE_VIEW;
    private PengaturanLogoutPresenter presenter;
    private AppCompatTextView txtNama, txtEmail, txtOutlet;
    private AppCompatTextView txtProfile, txtPrinter, txtEksport, txtCetakCO;
    private LoadingDialog loadingDialog;
    public PengaturanTabletFragment() {
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pengaturan_tablet, container, false);
    }

    @Override
    public void onViewCreated( View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The presenter gets both the listener and a Context, while the loading dialog is built on
        // the activity.
        presenter = new PengaturanLogoutPresenter(this, getContext());
        loadingDialog = new LoadingDialog(getActivity());
        txtNama = v.findViewById(R.id.txt_nama);
        txtEmail = v.findViewById(R.id.txt_email);
        txtOutlet = v.findViewById(R.id.txt_outlet);
        txtPrinter = v.findViewById(R.id.txt_printer);
        txtProfile = v.findViewById(R.id.txt_profile);
        txtEksport = v.findViewById(R.id.txt_export_data);
        txtCetakCO = v.findViewById(R.id.txt_cetak);

        // The header reads the signed-in user and outlet from SettingSession, so both must be
        // non-null before this screen opens.
        txtNama.setText(SettingSession.getUsers().getNama());
        txtEmail.setText(SettingSession.getUsers().getEmail());
        txtOutlet.setText(SettingSession.getOutlet().getNama());

        v.findViewById(R.id.btn_menu).setOnClickListener(this);
        v.findViewById(R.id.btn_printer).setOnClickListener(this);
        v.findViewById(R.id.btn_cetak).setOnClickListener(this);
        v.findViewById(R.id.btn_profile).setOnClickListener(this);
        v.findViewById(R.id.btn_backup1).setOnClickListener(this);
        v.findViewById(R.id.btn_logout).setOnClickListener(this);

        // Profile is the default tab on every view creation, since showFragment replaces whatever
        // the container already holds.
        showFragment(new ProfileTabletFragment());
        setProfile();
    }

    @Override
    public void onClick(View v) {
        // Each tab click builds a new fragment instance even when that tab is already showing, so
        // its state is rebuilt from scratch. The label recolouring always follows the fragment
        // swap.
        if (v.getId() == R.id.btn_menu) {
            MainTabletActivity.openMenuDrawer();
        } else if (v.getId() == R.id.btn_profile) {
            showFragment(new ProfileTabletFragment());
            setProfile();
        } else if (v.getId() == R.id.btn_printer) {
            showFragment(new PrinterTabletFragment());
            setPrinter();
        } else if (v.getId() == R.id.btn_backup1) {
            showFragment(new EksportTabletFragment());
            setBackup();
        } else if (v.getId() == R.id.btn_logout) {
            logout();
        } else if (v.getId() == R.id.btn_cetak) {
            showFragment(new CetakCoTableFragment());
            setCetakCo();
        }
    }

    /**
     * Logging out does not happen here. It waits for the cash sync's success callback, so a failed
     * sync only shows a toast and leaves the user signed in.
     */
    private void logout() {
        presenter.syncCash();
    }

    /**
     * The four set* methods share one pattern: the active label gets colorPrimaryLight with white
     * text, and the other three get white with colorPrimary text. A new tab's label has to be
     * added to every one of them.
     */
    private void setProfile() {
        MODE_VIEW = MODE_PROFILE;
        txtProfile.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLight));
        txtProfile.setTextColor(getResources().getColor(R.color.white));
        txtPrinter.setBackgroundColor(getResources().getColor(R.color.white));
        txtPrinter.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtEksport.setBackgroundColor(getResources().getColor(R.color.white));
        txtEksport.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtCetakCO.setBackgroundColor(getResources().getColor(R.color.white));
        txtCetakCO.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void setPrinter() {
        MODE_VIEW = MODE_PRINTER;
        txtPrinter.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLight));
        txtPrinter.setTextColor(getResources().getColor(R.color.white));
        txtProfile.setBackgroundColor(getResources().getColor(R.color.white));
        txtProfile.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtEksport.setBackgroundColor(getResources().getColor(R.color.white));
        txtEksport.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtCetakCO.setBackgroundColor(getResources().getColor(R.color.white));
        txtCetakCO.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void setCetakCo(){
        MODE_VIEW = MODE_CETAK;
        txtCetakCO.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLight));
        txtCetakCO.setTextColor(getResources().getColor(R.color.white));
        txtPrinter.setBackgroundColor(getResources().getColor(R.color.white));
        txtPrinter.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtProfile.setBackgroundColor(getResources().getColor(R.color.white));
        txtProfile.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtEksport.setBackgroundColor(getResources().getColor(R.color.white));
        txtEksport.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void setBackup() {
        MODE_VIEW = MODE_EKSPORT;
        txtEksport.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLight));
        txtEksport.setTextColor(getResources().getColor(R.color.white));
        txtProfile.setBackgroundColor(getResources().getColor(R.color.white));
        txtProfile.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtPrinter.setBackgroundColor(getResources().getColor(R.color.white));
        txtPrinter.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtCetakCO.setBackgroundColor(getResources().getColor(R.color.white));
        txtCetakCO.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Uses the child manager because the container sits in this fragment's own layout. A new
     * fragment has no tag yet, so the replacement is added untagged. commit is applied later on
     * the main thread, not during this call.
     */
    private void showFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(R.id.fragment, fragment, fragment.getTag()).commit();
    }

    @Override
    public void onSyncDataShiftFail(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSyncDataShiftSuccess(DefaultModel defaultModel) {
        // A successful sync is the only path to logout from this screen.
        MainTabletActivity.logout();
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideDialog();
    }
}
