/*
 * Lets the user pick a new four-digit app password on four wheels and saves it with RESULT_OK. Any
 * pause after the screen has resumed closes it with result code 1 instead. onCreate fetches the
 * preferences and calls ButterKnife.bind before onLoginStart fills the wheels, because the wheel
 * fields are only assigned during binding. onConfirmClick stores the chosen digits and refreshes
 * the devices through the beacon manager.
 */
package com.elmedex.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ResetPasswordActivity extends BaseActivity {
    WheelPicker mWheelPicker1;

    WheelPicker mWheelPicker2;

    WheelPicker mWheelPicker3;

    WheelPicker mWheelPicker4;

    /**
     * One data list shared by all four wheels. A wheel's current position is an index into it.
     */
    private List<Integer> passwordDigits = new ArrayList<>();

    /**
     * Set in onResume and never cleared, so every pause after the first resume ends the screen.
     */
    private boolean resumed;

    AppPreferences settingsStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        this.settingsStore = AntilossApplication.from(this).getComponent().getAppPreferences();
        ButterKnife.bind(this);
        onLoginStart();
    }
    @Override
    protected void onResume() {
        this.resumed = true;
        super.onResume();
    }

    // Leaving the screen cancels the reset
    @Override
    protected void onPause() {
        super.onPause();
        if (this.resumed) {
            // Result code 1 differs from the RESULT_OK that onConfirmClick sets, so an abandoned
            // reset can be told apart from a saved one.
            setResult(1);
            finish();
        }
    }

    private void onLoginStart() {
        CommonUtils.setSoftwareLayer(mWheelPicker1);
        CommonUtils.setSoftwareLayer(mWheelPicker2);
        CommonUtils.setSoftwareLayer(mWheelPicker3);
        CommonUtils.setSoftwareLayer(mWheelPicker4);

        // Fills the values 1 through 5. The loop stops before 6, so 0 and 6 to 9 cannot be chosen
        // on this screen.
        for (int i = 1; i < 6;i++) {
            passwordDigits.add(i);
        }

        mWheelPicker1.setData(passwordDigits);
        mWheelPicker2.setData(passwordDigits);
        mWheelPicker3.setData(passwordDigits);
        mWheelPicker4.setData(passwordDigits);
    }

    public void onConfirmClick() {
        // Positions map to values by index. For example, positions 0, 2, 4 and 1 give 1, 3, 5 and
        // 2, which are stored as "1352".
        int n1 = passwordDigits.get(mWheelPicker1.getCurrentItemPosition());
        int n2 = passwordDigits.get(mWheelPicker2.getCurrentItemPosition());
        int n3 = passwordDigits.get(mWheelPicker3.getCurrentItemPosition());
        int n4 = passwordDigits.get(mWheelPicker4.getCurrentItemPosition());
        settingsStore.setAppPasswordSync(""+n1+n2+n3+n4);
        AntilossApplication.from(this).getComponent().getBeaconManager().refreshAllDevices();
        // RESULT_OK is set before finish so that it is the result this activity returns.
        setResult(RESULT_OK);
        finish();
    }

    public void onBackClick() {
        onBackPressed();
    }

}
