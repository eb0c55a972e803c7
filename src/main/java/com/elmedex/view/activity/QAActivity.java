/*
 * Question list screen: each of the five question handlers opens QAActivity2 with its own number,
 * 1 to 5, and the back handler defers to onBackPressed.
 */
package com.elmedex.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.elmedex.R;

public class QAActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_qa);
        ButterKnife.bind(this);
    }

    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Every launch goes through QAActivity2.start, which skips the launch when its click throttle
     * refuses the click.
     */
    public void onQuestion1Click() {
        QAActivity2.start(this, 1);
    }

    public void onQuestion2Click() {
        QAActivity2.start(this, 2);
    }

    public void onQuestion3Click() {
        QAActivity2.start(this, 3);
    }

    public void onQuestion4Click() {
        QAActivity2.start(this, 4);
    }

    public void onQuestion5Click() {
        QAActivity2.start(this, 5);
    }
}
