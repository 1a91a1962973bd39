/*
 * Wires the drink-target settings screen's views into a DrinkTargetSettingActivity and routes
 * their clicks back to it. The constructor looks up each view by id from a root view, assigns it
 * to the activity's field and, for the clickable ones, remembers the view and attaches a listener
 * that forwards to the activity's onClick. unbind() undoes this in one pass. It must be called at
 * most once, after the constructor has run.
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
import com.belnono.widget.layout.ItemRelativeLayout;

/**
 * Implements Unbinder so the owning activity can release every view reference and click listener
 * through the single unbind() call.
 */
public class DrinkTargetSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind() runs; unbind() uses its null state to detect a
     * second call.
     */
    private DrinkTargetSettingActivity target;

    /**
     * Each of these fields keeps one clickable view so unbind() can detach its listener after the
     * activity's own fields have been cleared.
     */
    private View view7f0905e6;
    private View view7f090172;
    private View view7f09017b;
    private View view7f0901a2;
    private View view7f0901b4;
    private View view7f09017d;
    private View view7f090177;
    private View view7f0901a8;
    private View view7f0901a6;
    private View view7f090174;

    public DrinkTargetSettingActivity_ViewBinding(DrinkTargetSettingActivity target) {
        // Uses the window's decor view as the lookup root, so every id below must exist somewhere
        // in the activity's content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public DrinkTargetSettingActivity_ViewBinding(DrinkTargetSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change surfaces here at bind time rather than later as a null field.
        target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
        target.et_water = Utils.findRequiredViewAsType(source, R.id.et_water, "field 'et_water'", EditText.class);
        // The view is fetched once and then cast, so the same instance is both stored in the
        // activity field and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_water_unit, "field 'tv_water_unit' and method 'onClick'");
        target.tv_water_unit = Utils.castView(view, R.id.tv_water_unit, "field 'tv_water_unit'", TextView.class);
        view7f0905e6 = view;
        // Every clickable view forwards to the same target.onClick, so the activity tells them
        // apart by view id. The debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ir_drink_switch, "field 'ir_drink_switch' and method 'onClick'");
        target.ir_drink_switch = Utils.castView(view, R.id.ir_drink_switch, "field 'ir_drink_switch'", ItemRelativeLayout.class);
        view7f090172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ir_first_cup, "field 'ir_first_cup' and method 'onClick'");
        target.ir_first_cup = Utils.castView(view, R.id.ir_first_cup, "field 'ir_first_cup'", ItemRelativeLayout.class);
        view7f09017b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ir_second_cup, "field 'ir_second_cup' and method 'onClick'");
        target.ir_second_cup = Utils.castView(view, R.id.ir_second_cup, "field 'ir_second_cup'", ItemRelativeLayout.class);
        view7f0901a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ir_third_cup, "field 'ir_third_cup' and method 'onClick'");
        target.ir_third_cup = Utils.castView(view, R.id.ir_third_cup, "field 'ir_third_cup'", ItemRelativeLayout.class);
        view7f0901b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ir_fourth_cup, "field 'ir_fourth_cup' and method 'onClick'");
        target.ir_fourth_cup = Utils.castView(view, R.id.ir_fourth_cup, "field 'ir_fourth_cup'", ItemRelativeLayout.class);
        view7f09017d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ir_fifth_cup, "field 'ir_fifth_cup' and method 'onClick'");
        target.ir_fifth_cup = Utils.castView(view, R.id.ir_fifth_cup, "field 'ir_fifth_cup'", ItemRelativeLayout.class);
        view7f090177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ir_sixth_cup, "field 'ir_sixth_cup' and method 'onClick'");
        target.ir_sixth_cup = Utils.castView(view, R.id.ir_sixth_cup, "field 'ir_sixth_cup'", ItemRelativeLayout.class);
        view7f0901a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ir_seventh_cup, "field 'ir_seventh_cup' and method 'onClick'");
        target.ir_seventh_cup = Utils.castView(view, R.id.ir_seventh_cup, "field 'ir_seventh_cup'", ItemRelativeLayout.class);
        view7f0901a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ir_eighth_cup, "field 'ir_eighth_cup' and method 'onClick'");
        target.ir_eighth_cup = Utils.castView(view, R.id.ir_eighth_cup, "field 'ir_eighth_cup'", ItemRelativeLayout.class);
        view7f090174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DrinkTargetSettingActivity target = this.target;
        // Fails fast on a second unbind instead of calling setOnClickListener on fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTopBar = null;
        target.et_water = null;
        target.tv_water_unit = null;
        target.ir_drink_switch = null;
        target.ir_first_cup = null;
        target.ir_second_cup = null;
        target.ir_third_cup = null;
        target.ir_fourth_cup = null;
        target.ir_fifth_cup = null;
        target.ir_sixth_cup = null;
        target.ir_seventh_cup = null;
        target.ir_eighth_cup = null;

        // Detaching the listeners removes the anonymous classes that capture this binding's
        // target, so the views no longer reach the activity.
        view7f0905e6.setOnClickListener(null);
        view7f0905e6 = null;
        view7f090172.setOnClickListener(null);
        view7f090172 = null;
        view7f09017b.setOnClickListener(null);
        view7f09017b = null;
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
        view7f0901b4.setOnClickListener(null);
        view7f0901b4 = null;
        view7f09017d.setOnClickListener(null);
        view7f09017d = null;
        view7f090177.setOnClickListener(null);
        view7f090177 = null;
        view7f0901a8.setOnClickListener(null);
        view7f0901a8 = null;
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
        view7f090174.setOnClickListener(null);
        view7f090174 = null;
    }
}
