package com.elmedex.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elmedex.R;
import com.elmedex.binding.ImsiInputBinding;

/**
 * Entry of a tracker's IMSI, opened when a scanned tracker code carries none. What the entered
 * IMSI is used for is not in the sources: the screen shows its layout and closes from its
 * buttons.
 */
public class InputIMSIActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's views exist only after setContentView, so the listeners are set after it.
        ImsiInputBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_input_imsi);
        binding.backView.setOnClickListener(v -> finish());
        // Confirm closes the screen just as back does.
        binding.confirmButton.setOnClickListener(v -> finish());
    }
}
