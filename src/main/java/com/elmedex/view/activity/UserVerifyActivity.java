package com.elmedex.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elmedex.R;
import com.elmedex.binding.ActivityUserVerifyBinding;
import com.elmedex.util.DialogHelper;

/**
 * Asks the user to prove it is them before a protected setting changes: by fingerprint, or by the
 * app password matched on MatchPasswordActivity. Verified, it answers RESULT_OK (the settings
 * screen then turns luggage authentication over); with DATA_RESET_PASSWORD it goes on to set a
 * new password on the wheels.
 */
public class UserVerifyActivity extends BaseActivity {
    public static final String EXTRA_RESET_PASSWORD = "DATA_RESET_PASSWORD";
    private static final int REQUEST_PASSWORD = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUserVerifyBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_user_verify);
        // The same extra decides both this title and, in onVerified, whether a new password is set
        // next.
        binding.title.setText(getString(getIntent().getBooleanExtra(EXTRA_RESET_PASSWORD, false)
                ? R.string.user_verify_reset_password_title : R.string.user_verify_title));
        binding.backView.setOnClickListener(v -> finish());
        // The fingerprint path calls onVerified directly; the password path gets there only
        // through onActivityResult.
        binding.btnFingerprint.setOnClickListener(v -> DialogHelper.showFingerprintDialog(this, this::onVerified));
        binding.btnPassword.setOnClickListener(v ->
                startActivityForResult(new Intent(this, MatchPasswordActivity.class), REQUEST_PASSWORD));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed password match leaves this screen open, so the user can try again
        // or use the fingerprint.
        if (requestCode == REQUEST_PASSWORD && resultCode == RESULT_OK) {
            onVerified();
        }
    }

    private void onVerified() {
        if (getIntent().getBooleanExtra(EXTRA_RESET_PASSWORD, false)) {
            // SetPasswordActivity is started before finish, so it opens over the caller that
            // receives RESULT_OK.
            startActivity(new Intent(this, SetPasswordActivity.class));
        }
        // The result must be set before finish() for the caller to receive it.
        setResult(RESULT_OK);
        finish();
    }
}
