/*
 * Preparation screen shown before an OAD update. It plays an animation and shows two instruction
 * lines whose middle part is highlighted in red through HTML. On start it forwards the MAC
 * address, file path and repeat flag it was started with to OADActivity.
 */
package com.elmedex.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedex.R;
import com.elmedex.util.CommonUtils;
import com.elmedex.view.utils.ImageLoadUtils;

public class OadPrepareActivity extends BaseActivity {

    /**
     * Filled by the generated binding during ButterKnife.bind, so they are usable only after that
     * call in onCreate.
     */
    ImageView ivGif;
    TextView tvNeedBeRed1;
    TextView tvNeedBeRed2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_oad_prepare);
        ButterKnife.bind(this);

        ImageLoadUtils.loadGif(ivGif, R.drawable.oad);

        // Each line is built from three strings, with only the middle one wrapped by toRedText,
        // then rendered through Html.fromHtml.
        tvNeedBeRed1.setText(Html.fromHtml(
                getResources().getString(R.string.oad_10_cm_1)
                        + CommonUtils.toRedText(getResources().getString(R.string.oad_10_cm_2))
                        + getResources().getString(R.string.oad_10_cm_3))
        );

        tvNeedBeRed2.setText(Html.fromHtml(
                getResources().getString(R.string.oad_sim_needle_in_prepare_1)
                        + CommonUtils.toRedText(getResources().getString(R.string.oad_sim_needle_in_prepare_2))
                        + getResources().getString(R.string.oad_sim_needle_in_prepare_3))
        );
    }


    public void onBackClick() {
        onBackPressed();
    }

    public void onStartClick() {
        // Extras are read under the keys "MacAddress", "FilePath" and "IsOadAgain"; a missing flag
        // defaults to false. This screen finishes so that going back from the update screen skips
        // it.
        OADActivity.start(this, getIntent().getStringExtra("MacAddress"), getIntent().getStringExtra("FilePath"), getIntent().getBooleanExtra("IsOadAgain",false));
        finish();
    }
}
