/*
 * Signs a user in with email and password, writes the reply's lists into the shared Realm and the
 * user and outlet into SettingSession, then replaces itself with the main tablet screen. The
 * server call goes through ApiClient, whose callbacks arrive on the main thread, so save can write
 * to the app's cached Realm there. The session check in onCreate is what lets a later launch skip
 * this screen.
 */
package com.pelnoza.pos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pelnoza.pos.ArahApp;
import com.pelnoza.pos.R;
import com.pelnoza.pos.activity.tablet.MainTabletActivity;
import com.pelnoza.pos.api.ApiClient;
import com.pelnoza.pos.db.SalesPayment;
import com.pelnoza.pos.model.LoginModel;
import com.pelnoza.pos.utils.SettingSession;

import io.realm.Realm;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs in against the shop's server, keeps the user and outlet in the session and the outlet's
 * data in Realm. With a stored session it goes straight on to the main screen.
 */
public class LoginActivity extends FragmentActivity implements View.OnClickListener {
    private EditText inputEmail, inputPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored user means a session exists, so the activity finishes before inflating any
        // layout.
        if (SettingSession.getUsers() != null) {
            openMain();
            return;
        }
        setContentView(R.layout.activity_login);
        inputEmail = findViewById(R.id.input_email);
        inputPassword = findViewById(R.id.input_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            login();
        }
    }

    private void login() {
        // Both fields are sent exactly as typed, with no local check for empty input.
        ApiClient.getService(this).login(inputEmail.getText().toString(), inputPassword.getText().toString())
                .enqueue(new Callback<LoginModel>() {
                    @Override
                    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                        LoginModel body = response.body();
                        // A null body covers replies that Retrofit could not turn into a
                        // LoginModel, such as a non-2xx status; then the HTTP message is shown,
                        // otherwise the server's own msg.
                        if (body == null || !body.isStatus()) {
                            Toast.makeText(LoginActivity.this, body == null ? response.message() : body.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Data is stored before the screen changes, so the POS screen finds the
                        // products when it loads them.
                        save(body.getData());
                        openMain();
                    }

                    @Override
                    public void onFailure(Call<LoginModel> call, Throwable t) {
                        Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void save(LoginModel.Data data) {
        ArahApp.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(data.getCategories());
                realm.copyToRealmOrUpdate(data.getProducts());
                realm.copyToRealmOrUpdate(data.getPaymentMethods());
                realm.copyToRealmOrUpdate(data.getSalesTypes());
                realm.copyToRealmOrUpdate(data.getPromos());
                // SalesPayment has no primary key: the server's list replaces the stored one.
                realm.where(SalesPayment.class).findAll().deleteAllFromRealm();
                realm.copyToRealmOrUpdate(data.getSalesPayments());
            }
        });
        // If the transaction throws, this line is not reached and no session is kept.
        SettingSession.setSession(data.getUser(), data.getOutlet());
    }

    private void openMain() {
        startActivity(new Intent(this, MainTabletActivity.class));
        finish();
    }
}
