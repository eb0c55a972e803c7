package com.elmedex.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elmedex.R;
import com.elmedex.binding.ActivityUserVerifyBinding;

/**
 * Asks the user to prove it is them before a protected setting changes: the app password is
 * matched on MatchPasswordActivity. Verified, it answers RESULT_OK; with DATA_RESET_PASSWORD it
 * goes on to set a new password.
 */
public class UserVerifyActivity extends BaseActivity {
    public static final String EXTRA_RESET_PASSWORD = "DATA_RESET_PASSWORD";
    private static final int REQUEST_PASSWORD = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUserVerifyBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_user_verify);
        binding.backView.setOnClickListener(v -> finish());
        binding.btnPassword.setOnClickListener(v ->
                startActivityForResult(new Intent(this, MatchPasswordActivity.class), REQUEST_PASSWORD));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PASSWORD && resultCode == RESULT_OK) {
            if (getIntent().getBooleanExtra(EXTRA_RESET_PASSWORD, false)) {
                startActivity(new Intent(this, SetPasswordActivity.class));
            }
            setResult(RESULT_OK);
            finish();
        }
    }
}
