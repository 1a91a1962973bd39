/*
 * Connects the views of the layout rooted at source to fields of a MineFragment and sends clicks
 * on fourteen of those views to its single onClick method. The constructor looks up each view by
 * id, stores eight of them on the fragment, and attaches a debouncing click listener to the
 * fourteen click targets. It also keeps each clicked view in a field of its own so that unbind can
 * later detach those listeners. unbind clears the fragment's view fields, removes every listener
 * and can succeed only once per binding.
 */
package com.belnono.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.ItemRelativeLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set to null in unbind, which is how a second unbind is
     * detected.
     */
    private MineFragment target;

    /**
     * Each view that received a click listener is held here only so unbind can remove that
     * listener. The first four are also stored on target; the remaining ten exist nowhere else in
     * this class.
     */
    private View view7f09020f;
    private View view7f0901b3;
    private View view7f09020e;
    private View view7f0904d5;
    private View view7f0905d9;
    private View view7f0905b5;
    private View view7f0905e8;
    private View view7f090524;
    private View view7f090197;
    private View view7f0901a5;
    private View view7f09015f;
    private View view7f09016a;
    private View view7f0901bc;
    private View view7f0901bb;

    /**
     * Every id looked up below must be present under source, or the constructor throws and leaves
     * the binding half built.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message when the id is missing. It
        // names both uses of this view: the field and the click method.
        view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'iv_head_portrait' and method 'onClick'");
        target.iv_head_portrait = Utils.castView(view, R.id.iv_head_portrait, "field 'iv_head_portrait'", ImageView.class);
        view7f09020f = view;
        // Every listener forwards to the same target.onClick, so that method has to tell views
        // apart by v.getId(). DebouncingOnClickListener drops clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four text views are display-only: they get fields but no listener, so unbind only
        // nulls them.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_step_value = Utils.findRequiredViewAsType(source, R.id.tv_step_value, "field 'tv_step_value'", TextView.class);
        target.tv_total_distance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'tv_total_distance'", TextView.class);
        target.tv_standrad_count = Utils.findRequiredViewAsType(source, R.id.tv_standrad_count, "field 'tv_standrad_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ir_theme_setting, "field 'ir_theme_setting' and method 'onClick'");
        // castView throws if the view with this id is not an ItemRelativeLayout, so the layout and
        // the field type must agree.
        target.ir_theme_setting = Utils.castView(view, R.id.ir_theme_setting, "field 'ir_theme_setting'", ItemRelativeLayout.class);
        view7f0901b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_grade, "field 'iv_grade' and method 'onClick'");
        target.iv_grade = Utils.castView(view, R.id.iv_grade, "field 'iv_grade'", ImageView.class);
        view7f09020e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tv_grade' and method 'onClick'");
        target.tv_grade = Utils.castView(view, R.id.tv_grade, "field 'tv_grade'", TextView.class);
        view7f0904d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on the views are wired only for clicks, and the fragment gets no field for
        // them.
        view = Utils.findRequiredView(source, R.id.tv_userinfo, "method 'onClick'");
        view7f0905d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_target, "method 'onClick'");
        view7f0905b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weekly, "method 'onClick'");
        view7f0905e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_medal, "method 'onClick'");
        view7f090524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ir_my_data, "method 'onClick'");
        view7f090197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ir_setting, "method 'onClick'");
        view7f0901a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ir_about, "method 'onClick'");
        view7f09015f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ir_check_update, "method 'onClick'");
        view7f09016a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ir_use_help, "method 'onClick'");
        view7f0901bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ir_use_guide, "method 'onClick'");
        view7f0901bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below still
        // reaches the fragment after the binding has forgotten it.
        MineFragment target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbinding the fragment no longer refers to views of the old layout; code that
        // reads these fields afterwards will see null.
        target.iv_head_portrait = null;
        target.tv_name = null;
        target.tv_step_value = null;
        target.tv_total_distance = null;
        target.tv_standrad_count = null;
        target.ir_theme_setting = null;
        target.iv_grade = null;
        target.tv_grade = null;

        // Removing each listener stops these views from holding anonymous listeners that capture
        // target. The fields are then dropped as well.
        view7f09020f.setOnClickListener(null);
        view7f09020f = null;
        view7f0901b3.setOnClickListener(null);
        view7f0901b3 = null;
        view7f09020e.setOnClickListener(null);
        view7f09020e = null;
        view7f0904d5.setOnClickListener(null);
        view7f0904d5 = null;
        view7f0905d9.setOnClickListener(null);
        view7f0905d9 = null;
        view7f0905b5.setOnClickListener(null);
        view7f0905b5 = null;
        view7f0905e8.setOnClickListener(null);
        view7f0905e8 = null;
        view7f090524.setOnClickListener(null);
        view7f090524 = null;
        view7f090197.setOnClickListener(null);
        view7f090197 = null;
        view7f0901a5.setOnClickListener(null);
        view7f0901a5 = null;
        view7f09015f.setOnClickListener(null);
        view7f09015f = null;
        view7f09016a.setOnClickListener(null);
        view7f09016a = null;
        view7f0901bc.setOnClickListener(null);
        view7f0901bc = null;
        view7f0901bb.setOnClickListener(null);
        view7f0901bb = null;
    }
}
