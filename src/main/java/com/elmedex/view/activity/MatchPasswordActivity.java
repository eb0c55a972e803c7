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
 * Asks for the four-digit app password before LockActivity unlocks. The result is RESULT_OK when
 * the chosen digits match the stored password, and 1 when the screen is left, which closes the
 * lock screen too. A wrong password keeps the screen open and says so.
 */
public class MatchPasswordActivity extends BaseActivity {

    private MatchPasswordBinding binding;

    /**
     * The digits 0 to 9 in order, so a wheel position equals its digit.
     */
    private List<Integer> passwordDigits = new ArrayList<>();

    /**
     * This is set once the screen has resumed, so a pause before that does not cancel. A correct
     * password clears it so that the pause following finish keeps RESULT_OK.
     */
    private boolean resumed;

    private AppPreferences settingsStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_password);
        settingsStore = AntilossApplication.from(this).getComponent().getAppPreferences();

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

        binding.titleView.setText(R.string.match_password_title);
        binding.confirmButton.setText(R.string.match_password_confirm);
        binding.confirmButton.setOnClickListener(view -> onConfirmClick());
        binding.backButton.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back finishes the screen before onPause: its result must already be set.
        setResult(1);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen, by back or to the background, cancels the unlock.
        if (resumed) {
            setResult(1);
            finish();
        }
    }

    public void onConfirmClick() {
        // The leading "" makes this string concatenation; without it the first two Integers would
        // be added as numbers. Wheels at 1, 2, 3, 4 give "1234", not "334".
        String password = "" + passwordDigits.get(binding.wheelPicker1.getCurrentItemPosition())
                + passwordDigits.get(binding.wheelPicker2.getCurrentItemPosition())
                + passwordDigits.get(binding.wheelPicker3.getCurrentItemPosition())
                + passwordDigits.get(binding.wheelPicker4.getCurrentItemPosition());
        // The two are compared as strings, and a stored password that is null never matches.
        if (password.equals(settingsStore.getAppPassword())) {
            resumed = false;
            setResult(RESULT_OK);
            finish();
        } else {
            // The wheels keep their positions for the next try.
            binding.passwordInput.setText(R.string.match_password_wrong);
        }
    }
}
