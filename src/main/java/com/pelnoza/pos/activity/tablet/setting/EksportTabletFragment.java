/*
 * Lets the user write a JSON export of the outlet's data to a file on external storage. When the
 * view is created, the POSDATA/Eksport folder is made if it is absent and its path is shown. The
 * backup button then calls backup, which takes the JSON string from EksportPresenter and writes it
 * on the UI thread. The file name comes from the session outlet and a timestamp. The presenter
 * also gets the fragment as its EksportListener, and its success and failure callbacks show
 * toasts.
 */
package com.pelnoza.pos.activity.tablet.setting;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelnoza.pos.R;
import com.pelnoza.pos.listener.EksportListener;
import com.pelnoza.pos.presenter.EksportPresenter;
import com.pelnoza.pos.utils.SettingSession;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class EksportTabletFragment extends Fragment implements View.OnClickListener, EksportListener {

    private File dirBackup;
    private TextView txtPath;
    private EksportPresenter presenter;

    public EksportTabletFragment() {
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eksport_tablet_fragment, container, false);
    }

    @Override
    public void onViewCreated( View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Builds the folders parent first, each only when it is missing. The absolute path shown
        // is the folder backup writes into.
        File folder = new File(Environment.getExternalStorageDirectory(), "POSDATA");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        dirBackup = new File(folder, "Eksport");
        if (!dirBackup.exists()) {
            dirBackup.mkdirs();
        }

        presenter = new EksportPresenter(this);
        txtPath = v.findViewById(R.id.txt_path);
        txtPath.setText(dirBackup.getAbsolutePath());

        v.findViewById(R.id.btn_backup).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_backup) {
            backup();
        }
    }

    private void backup() {
        // Logs the full JSON under the BACKUP_DATA tag before writing it.
        String json = presenter.backup();
        Log.d("BACKUP_DATA", json);

        // Names the file outletId_outletName_yyyyMMdd_HHmmss.json from the session outlet. Because
        // the timestamp stops at seconds, two backups in the same second get the same name, and
        // the older file is deleted before the new write.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String date = sdf.format(new Date());
        String filename = SettingSession.getOutlet().getId()+"_"+
                SettingSession.getOutlet().getNama()+"_"+
                date + ".json";

        File f = new File(dirBackup, filename);
        if (f.exists()) {
            f.delete();
        }
        // FileWriter encodes with the platform default charset; it is closed even when a write fails.
        try (FileWriter fw = new FileWriter(f)) {
            fw.append(json);
            fw.flush();
            Toast.makeText(getContext(), "Saved", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "Err: "+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Times a storage write and read. It writes mbStorageSize × 1024 lines of 1,024 'A' characters
     * to a temp file, then reads them all back line by line, and prints both rates. For
     * mbStorageSize 2 that is 2,048 lines. file.length() >> 20 reports whole megabytes, and length
     * * 1e3 / nanoseconds gives bytes per microsecond, which equals decimal megabytes per second.
     */
    private static void testFileSize(int mbStorageSize) throws IOException {
        File file = File.createTempFile("test", ".txt");
        file.deleteOnExit();

        char [] bigString = new char[1024];
        Arrays.fill(bigString, 'A');
        String onekb = new String(bigString);

        long start = System.nanoTime();
        PrintWriter out = new PrintWriter(new FileWriter(file));
        for (int i = 0; i < 1024 * mbStorageSize; i++) {
            out.println(onekb);
        }
        out.close();
        long end = System.nanoTime();
        long nsElapsed = end - start;
        System.out.printf(
                "Took %.3f seconds to write to a %d MB, file rate: %.1f MB/s%n",
                nsElapsed/ 1e9, file.length() >> 20, file.length() * 1e3 / nsElapsed);

        // read the same file
        start = System.nanoTime();
        BufferedReader in = new BufferedReader(new FileReader(file));
        while (in.readLine() != null) ;
        in.close();
        end = System.nanoTime();
        nsElapsed = end - start;
        System.out.printf(
                "Took %.3f seconds to read to a %d MB file, rate: %.1f MB/s%n",
                nsElapsed / 1e9, file.length() >> 20, file.length() * 1e3 / nsElapsed);

        // remove the temp file
        file.delete();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Presenter callbacks report the outcome as a toast, and on failure the presenter supplies the
     * message text.
     */
    @Override
    public void onSuccessEksport() {
        Toast.makeText(getContext(), "Eksport Berhasil!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailEksport(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
