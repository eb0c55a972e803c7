/*
 * Shows the answer for one question, chosen by the number in the launch intent. start packs the
 * number, onCreate reads it back, and loadQuestionDetails makes only that answer view visible. The
 * answer and guide image fields are filled by view binding during ButterKnife.bind, so binding has
 * to happen before loadQuestionDetails runs. Question 5 also loads five guide pictures into their
 * image views.
 */
package com.elmedex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.l;
import com.elmedex.R;
import com.elmedex.view.utils.ClickThrottle;

public class QAActivity2 extends BaseActivity {

    private static final String QUESTION_NUM_EXTRA = "DATA_QUESTION_NUM";
    View answer1;
    View answer2;
    View answer3;
    View answer4;
    View answer5;
    ImageView miui10Guide1;
    ImageView miui10Guide2;
    ImageView miui10Guide3;
    ImageView miui10Guide4;
    ImageView miui10Guide5;
    private int questionNum = 0;
    /**
     * When ClickThrottle.isClickAllowed returns false, nothing is launched.
     */
    public static void start(Context context, int num) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        Intent intent = new Intent(context, QAActivity2.class);
        intent.putExtra(QUESTION_NUM_EXTRA, num);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_qa2);
        ButterKnife.bind(this);

        // A missing extra defaults to question 1.
        questionNum = getIntent().getIntExtra(QUESTION_NUM_EXTRA, 1);
        loadQuestionDetails();
    }

    private void loadQuestionDetails() {
        // A number outside 1 to 5 matches no case and leaves every answer view as the layout
        // declares it.
        switch (questionNum) {
            case 1:
                answer1.setVisibility(View.VISIBLE);
                answer2.setVisibility(View.GONE);
                answer3.setVisibility(View.GONE);
                answer4.setVisibility(View.GONE);
                answer5.setVisibility(View.GONE);
                break;
            case 2:
                answer1.setVisibility(View.GONE);
                answer2.setVisibility(View.VISIBLE);
                answer3.setVisibility(View.GONE);
                answer4.setVisibility(View.GONE);
                answer5.setVisibility(View.GONE);
                break;
            case 3:
                answer1.setVisibility(View.GONE);
                answer2.setVisibility(View.GONE);
                answer3.setVisibility(View.VISIBLE);
                answer4.setVisibility(View.GONE);
                answer5.setVisibility(View.GONE);
                break;
            case 4:
                answer1.setVisibility(View.GONE);
                answer2.setVisibility(View.GONE);
                answer3.setVisibility(View.GONE);
                answer4.setVisibility(View.VISIBLE);
                answer5.setVisibility(View.GONE);
                break;
            // Only question 5 loads guide images; for any other number the guide image views get
            // no image here.
            case 5:
                answer1.setVisibility(View.GONE);
                answer2.setVisibility(View.GONE);
                answer3.setVisibility(View.GONE);
                answer4.setVisibility(View.GONE);
                answer5.setVisibility(View.VISIBLE);

                loadGuideImage(miui10Guide1, R.drawable.miui10_guide1);
                loadGuideImage(miui10Guide2, R.drawable.miui10_guide2);
                loadGuideImage(miui10Guide3, R.drawable.miui10_guide3);
                loadGuideImage(miui10Guide4, R.drawable.miui10_guide4);
                loadGuideImage(miui10Guide5, R.drawable.miui10_guide5);
                break;
        }
    }

    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Skips loading for a null view, a view without a context, or resource id 0.
     */
    public void loadGuideImage(ImageView imageView, int resId) {
        if (imageView == null || imageView.getContext() == null
            || resId == 0) {
            return;
        }
        l.c(imageView.getContext())
                .load(resId)
                .dontAnimate()
                .into(imageView);
    }
}
