/*
 * Shows a sign-in form with a login, a password and a profile picker, checks that all three are
 * filled, and passes them to LoginViewModel as credentials. The activity observes the view model's
 * user result. While that result is loading, it shows the progress bar, hides the link and
 * disables the button. On error it shows the message in a toast, and on the first success it opens
 * Home and finishes itself.
 */
package com.branorix.vehiclerequest.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.branorix.vehiclerequest.Home;
import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.api.model.Credentials;
import com.branorix.vehiclerequest.domain.core.Status;

public class LoginActivity extends AppCompatActivity {
    /**
     * This is also item 0 of profiles, so the spinner starts on this placeholder. The click
     * handler rejects it as if no profile had been chosen.
     */
    static final String CHOOSE_A_PROFILE = "Choose a profile";
    String[] profiles = {CHOOSE_A_PROFILE, "Staff Member", "Fleet Manager", "Driver"};

    EditText etLogin;
    EditText etPassword;
    Button btnSignin;
    /**
     * The counter is static, so every instance shares it. onCreate resets it to 0 and each SUCCESS
     * result adds one.
     */
    public static int count;
    Spinner sProfile;
    ProgressBar progressBar;
    TextView link;

    LoginViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        count = 0;
        btnSignin = findViewById(R.id.btn_sign_in);
        etLogin = findViewById(R.id.et_login);
        etPassword = findViewById(R.id.et_password);
        sProfile = findViewById(R.id.spinner_profile);
        progressBar = findViewById(R.id.progress_bar);
        link = findViewById(R.id.btn_link);

        //add profiles items to the spinner
        ArrayAdapter profileAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, profiles);
        profileAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sProfile.setAdapter(profileAdapter);

        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Authentication only starts once the click handler below sets credentials, so this
        // observer sees nothing until then.
        viewModel.getUser().observe(this, result -> {
            if (result == null) {
                return;
            }

            progressBar.setVisibility(result.status == Status.LOADING ? View.VISIBLE : View.GONE);
            link.setVisibility(result.status == Status.LOADING ? View.GONE : View.VISIBLE);
            btnSignin.setEnabled(result.status != Status.LOADING);

            switch (result.status) {
                case SUCCESS:
                    count += 1;
                    // Only the first SUCCESS since onCreate opens Home. For example, count goes
                    // from 0 to 1 and the activity navigates; a second SUCCESS makes it 2 and does
                    // nothing.
                    if (count == 1) {
                        startActivity(new Intent(LoginActivity.this, Home.class));
                        finish();
                    }
                    break;
                case ERROR:
                    Toast.makeText(LoginActivity.this, result.message, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
        btnSignin.setOnClickListener(view -> {
            String login = etLogin.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            String profile = sProfile.getSelectedItem().toString().trim();

            // The checks run in order and stop at the first failure, so with both fields blank
            // only "Login missing" appears. Both fields are trimmed, so input that is only
            // whitespace counts as empty.
            if (login.isEmpty()) {
                Toast.makeText(LoginActivity.this, "Login missing", Toast.LENGTH_SHORT).show();
            } else if (password.isEmpty()) {
                Toast.makeText(LoginActivity.this, "Password missing", Toast.LENGTH_SHORT).show();
            } else if (profile.isEmpty() || profile.equals(CHOOSE_A_PROFILE)) {
                Toast.makeText(LoginActivity.this, CHOOSE_A_PROFILE, Toast.LENGTH_SHORT).show();
            } else {
                Credentials credentials = new Credentials(login, password, profile);
                // Each accepted click pushes a new credentials value, which starts a new
                // authentication in the view model.
                viewModel.setCredentials(credentials);
            }
        });
    }


}
