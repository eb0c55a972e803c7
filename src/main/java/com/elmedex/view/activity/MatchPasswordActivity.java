package com.elmedex.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.binding.MatchPasswordBinding;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app password on four digit wheels: RESULT_OK when the digits match the stored password.
 */
public class MatchPasswordActivity extends BaseActivity {

    private final List<Integer> passwordDigits = new ArrayList<>();
    private MatchPasswordBinding binding;
    private AppPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_password);
        preferences = AntilossApplication.from(this).getComponent().getAppPreferences();
        for (int i = 0; i < 10; i++) {
            passwordDigits.add(i);
        }
        CommonUtils.setSoftwareLayer(binding.wheelPicker1);
        CommonUtils.setSoftwareLayer(binding.wheelPicker2);
        CommonUtils.setSoftwareLayer(binding.wheelPicker3);
        CommonUtils.setSoftwareLayer(binding.wheelPicker4);
        binding.wheelPicker1.setData(passwordDigits);
        binding.wheelPicker2.setData(passwordDigits);
        binding.wheelPicker3.setData(passwordDigits);
        binding.wheelPicker4.setData(passwordDigits);
        binding.backButton.setOnClickListener(v -> finish());
        binding.confirmButton.setOnClickListener(v -> onConfirmClick());
    }

    private void onConfirmClick() {
        String digits = "" + passwordDigits.get(binding.wheelPicker1.getCurrentItemPosition())
                + passwordDigits.get(binding.wheelPicker2.getCurrentItemPosition())
                + passwordDigits.get(binding.wheelPicker3.getCurrentItemPosition())
                + passwordDigits.get(binding.wheelPicker4.getCurrentItemPosition());
        if (digits.equals(preferences.getAppPassword())) {
            setResult(RESULT_OK);
            finish();
        } else {
            binding.passwordInput.setText(R.string.password_not_match);
        }
    }
}
