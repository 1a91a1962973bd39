/*
 * Lets the user pick clock type 1 or clock type 2 and hands the choice back to the screen that
 * started it. onCreate reads the incoming clockType and event_content extras before initView draws
 * the indicators and the text field. Row taps in onClick switch clockType and the matching
 * visibility. The top-bar save action returns result code 2 carrying clockType and, for type 2
 * only, the typed event text.
 */
package com.belnono.ui.alert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ui.BaseActivity;
import com.belnono.widget.layout.CommonTopBar;

public class ClockTypeActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.iv_normal_clock)
    ImageView iv_normal_clock;
    @BindView(R.id.iv_event_clock)
    ImageView iv_event_clock;
    @BindView(R.id.et_event_content)
    EditText et_event_content;

    /**
     * Falls back to 1 when no intent or extra is present; onClick only ever sets 1 or 2.
     */
    private int clockType = 1;
    private String event_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_type);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 1, so a caller that sends nothing gets type 1 preselected.
            clockType = intent.getIntExtra("clockType", 1);
            event_content = intent.getStringExtra("event_content");
        }
        // Must run after the extras are read, because initView uses both clockType and
        // event_content.
        initView();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.clock_type));
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvRight(getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("clockType", clockType);
                // For type 1 the result carries no event_content extra, so the caller sees only
                // the type.
                if (clockType == 2) {
                    intent.putExtra("event_content", et_event_content.getText().toString());
                }
                // The caller must match result code 2 in its result handler to accept this choice.
                setResult(2, intent);
                finish();
            }
        });
    }

    private void initView() {
        // Hint colour is black for themeType 0 and white for any other theme value.
        et_event_content.setHintTextColor(getResources().getColor(AppApplication.getInstance()
                .themeType == 0 ? R.color.black : R.color.white));
        // A null event_content leaves the field empty.
        et_event_content.setText(event_content);
        // Only type 1 changes visibility here; any other value keeps the initial visibility of the
        // views.
        if (clockType == 1) {
            iv_normal_clock.setVisibility(View.VISIBLE);
            iv_event_clock.setVisibility(View.INVISIBLE);
            et_event_content.setVisibility(View.GONE);
        }
    }

    /**
     * Each row sets clockType and shows exactly one check image; the text field is visible only
     * for type 2.
     */
    @OnClick({R.id.rl_normal_clock, R.id.rl_event_clock})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_normal_clock:
                clockType = 1;
                iv_normal_clock.setVisibility(View.VISIBLE);
                iv_event_clock.setVisibility(View.INVISIBLE);
                et_event_content.setVisibility(View.GONE);
                break;
            case R.id.rl_event_clock:
                clockType = 2;
                iv_normal_clock.setVisibility(View.INVISIBLE);
                iv_event_clock.setVisibility(View.VISIBLE);
                et_event_content.setVisibility(View.VISIBLE);
                break;
        }
    }
}
