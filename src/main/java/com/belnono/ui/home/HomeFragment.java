package com.belnono.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belnono.R;

/**
 * The health tab MainActivity shows. All behaviour is HomeFragment2's; this class only carries the
 * extra views that HomeFragment_ViewBinding binds in the same layout (fragment_home2).
 */
public class HomeFragment extends HomeFragment2 {

    @BindView(R.id.rl_hr)
    RelativeLayout rl_hr;
    @BindView(R.id.view_3)
    View view_3;
    @BindView(R.id.rl_hr2)
    RelativeLayout rl_hr2;
    @BindView(R.id.view_3_3)
    View view_3_3;
    @BindView(R.id.tv_edit_card)
    TextView tv_edit_card;
    @BindView(R.id.ll_last_7_day)
    LinearLayout ll_last_7_day;
    @BindView(R.id.ll_yesterday)
    LinearLayout ll_yesterday;
}
