/*
 * Lets the user change the four-digit app password on four wheels of the digits 0 to 9, starting
 * from the stored password. onCreate binds the wheels before onLoginStart fills them and
 * preselects the current digits. onConfirmClick writes the new password, refreshes the devices
 * through the beacon manager and closes the screen without setting a result.
 */
package com.elmedex.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.binding.SetPasswordBinding;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SetPasswordActivity extends BaseActivity {
    WheelPicker mWheelPicker1;

    WheelPicker mWheelPicker2;

    WheelPicker mWheelPicker3;

    WheelPicker mWheelPicker4;

    /**
     * Holds 0 through 9 in order, so each wheel position equals the digit it shows.
     */
    private List<Integer> passwordDigits = new ArrayList<>();

    AppPreferences settingsStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetPasswordBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_set_password);
        this.settingsStore = AntilossApplication.from(this).getComponent().getAppPreferences();
        ButterKnife.bind(this);
        onLoginStart();
    }

    private void onLoginStart() {
        CommonUtils.setSoftwareLayer(mWheelPicker1);
        CommonUtils.setSoftwareLayer(mWheelPicker2);
        CommonUtils.setSoftwareLayer(mWheelPicker3);
        CommonUtils.setSoftwareLayer(mWheelPicker4);

        for (int i = 0; i < 10;i++) {
            passwordDigits.add(i);
        }

        mWheelPicker1.setData(passwordDigits);
        mWheelPicker2.setData(passwordDigits);
        mWheelPicker3.setData(passwordDigits);
        mWheelPicker4.setData(passwordDigits);

        // Preselect the digits of the current password
        String appPassword = settingsStore.getAppPassword();
        // Expects the stored password to have at least four characters, each a decimal digit. A
        // shorter value throws StringIndexOutOfBoundsException, and a non-digit throws
        // NumberFormatException. Example: "4071" gives 4, 0, 7 and 1.
        int n1 = Integer.valueOf(String.valueOf(appPassword.charAt(0)));
        int n2 = Integer.valueOf(String.valueOf(appPassword.charAt(1)));
        int n3 = Integer.valueOf(String.valueOf(appPassword.charAt(2)));
        int n4 = Integer.valueOf(String.valueOf(appPassword.charAt(3)));

        // Using the digit directly as the position works only because the list runs 0 to 9 in
        // order.
        mWheelPicker1.setSelectedItemPosition(n1);
        mWheelPicker2.setSelectedItemPosition(n2);
        mWheelPicker3.setSelectedItemPosition(n3);
        mWheelPicker4.setSelectedItemPosition(n4);
    }

    public void onConfirmClick() {
        // Reads the digits back by index, so positions 4, 0, 7 and 1 produce "4071". The leading
        // empty string makes the + operations concatenate instead of adding the ints.
        int n1 = passwordDigits.get(mWheelPicker1.getCurrentItemPosition());
        int n2 = passwordDigits.get(mWheelPicker2.getCurrentItemPosition());
        int n3 = passwordDigits.get(mWheelPicker3.getCurrentItemPosition());
        int n4 = passwordDigits.get(mWheelPicker4.getCurrentItemPosition());
        settingsStore.setAppPasswordSync(""+n1+n2+n3+n4);
        // The devices are refreshed only after the new password is stored.
        AntilossApplication.from(this).getComponent().getBeaconManager().refreshAllDevices();
        onBackPressed();
    }

    public void onBackClick() {
        onBackPressed();
    }
}
