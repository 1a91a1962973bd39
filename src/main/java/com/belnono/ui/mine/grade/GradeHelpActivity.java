/*
 * Shows fixed grade help text and closes when its back icon is tapped. Views are found with
 * findViewById, and the click is handled by the activity itself.
 */
package com.belnono.ui.mine.grade;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnono.R;
import com.belnono.ui.BaseActivity;

/**
 * Explains how growth value is earned and how it sets the grade shown by GradeActivity.
 */
public class GradeHelpActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_help);
        iv_back = findViewById(R.id.iv_back);
        tv_content = findViewById(R.id.tv_content);
        iv_back.setOnClickListener(this);
        tv_content.setText(R.string.grade_help_content);
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is given this listener, so it is the only case handled. Tapping it finishes
        // the activity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
