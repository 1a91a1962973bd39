/*
 * Binds the activity's views from the layout into its fields and routes clicks on iv_calendar to
 * its onClick through a debouncing listener. unbind reverses this and may run only once.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class WeightTargetSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the already-unbound marker.
     */
    private WeightTargetSettingActivity target;

    /**
     * Keeps the calendar view so unbind can detach its click listener.
     */
    private View view2131296728;

    public WeightTargetSettingActivity_ViewBinding(WeightTargetSettingActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public WeightTargetSettingActivity_ViewBinding(final WeightTargetSettingActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredViewAsType throws if a view is missing from the layout.
        target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
        target.et_target_weight = Utils.findRequiredViewAsType(source, R.id.et_target_weight, "field 'et_target_weight'", EditText.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_target_weight = Utils.findRequiredViewAsType(source, R.id.tv_target_weight, "field 'tv_target_weight'", TextView.class);
        target.tv_start_weight = Utils.findRequiredViewAsType(source, R.id.tv_start_weight, "field 'tv_start_weight'", TextView.class);
        target.et_start_weight = Utils.findRequiredViewAsType(source, R.id.et_start_weight, "field 'et_start_weight'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'onClick'");
        view2131296728 = view;
        // The debouncing listener passes the clicked view on to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WeightTargetSettingActivity target = this.target;
        // A second call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTopBar = null;
        target.et_target_weight = null;
        target.tv_date = null;
        target.tv_target_weight = null;
        target.tv_start_weight = null;
        target.et_start_weight = null;

        view2131296728.setOnClickListener(null);
        view2131296728 = null;
    }
}
