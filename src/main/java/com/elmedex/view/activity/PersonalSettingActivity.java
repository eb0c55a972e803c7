/*
 * Shows the personal settings layout through data binding and runs ButterKnife binding. The
 * binding object is created but not kept, and no other setup happens here.
 */
package com.elmedex.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.elmedex.R;
import com.elmedex.binding.PersonalSettingBinding;

public class PersonalSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PersonalSettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_setting);
        ButterKnife.bind(this);
    }


}
