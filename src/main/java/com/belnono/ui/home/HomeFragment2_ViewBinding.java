/*
 * Butter Knife view binding for HomeFragment2. The constructor finds the refresh layout, its
 * header, the card container, the yesterday and daily value text views and two weight unit labels
 * in a given root view, and stores them in the fragment's fields. It then routes clicks on
 * tv_edit_card to the fragment's onClick. unbind reverses this by nulling every field and removing
 * the click listener, and it works only once.
 */
package com.belnono.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader2;

public class HomeFragment2_ViewBinding implements Unbinder {
    private HomeFragment2 target;

    /**
     * Keeps the tv_edit_card view, which has no field on the fragment, so that unbind can detach
     * its click listener.
     */
    private View view7f0904c0;

    /**
     * The caller supplies the root view that holds every id below. A lookup that finds no view, or
     * a view of another type, throws, and the quoted field text names the failing binding in the
     * message.
     */
    public HomeFragment2_ViewBinding(HomeFragment2 target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader2.class);
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.tv_yesterday_sport_count = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_sport_count, "field 'tv_yesterday_sport_count'", TextView.class);
        target.tv_yesterday_step = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_step, "field 'tv_yesterday_step'", TextView.class);
        target.tv_yesterday_hr = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_hr, "field 'tv_yesterday_hr'", TextView.class);
        target.tv_yesterday_highest_hr = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_highest_hr, "field 'tv_yesterday_highest_hr'", TextView.class);
        target.tv_yesterday_cal = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_cal, "field 'tv_yesterday_cal'", TextView.class);
        target.tv_yesterday_weight = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_weight, "field 'tv_yesterday_weight'", TextView.class);
        target.tv_yesterday_sleep_h = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_sleep_h, "field 'tv_yesterday_sleep_h'", TextView.class);
        target.tv_yesterday_sleep_m = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_sleep_m, "field 'tv_yesterday_sleep_m'", TextView.class);
        target.tv_yesterday_drink = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_drink, "field 'tv_yesterday_drink'", TextView.class);

        // The daily group mirrors the yesterday group, except that it has no highest heart rate
        // view.
        target.tv_dialy_sport_count = Utils.findRequiredViewAsType(source, R.id.tv_dialy_sport_count, "field 'tv_dialy_sport_count'", TextView.class);
        target.tv_dialy_step = Utils.findRequiredViewAsType(source, R.id.tv_dialy_step, "field 'tv_dialy_step'", TextView.class);
        target.tv_dialy_hr = Utils.findRequiredViewAsType(source, R.id.tv_dialy_hr, "field 'tv_dialy_hr'", TextView.class);
        target.tv_dialy_cal = Utils.findRequiredViewAsType(source, R.id.tv_dialy_cal, "field 'tv_dialy_cal'", TextView.class);
        target.tv_dialy_weight = Utils.findRequiredViewAsType(source, R.id.tv_dialy_weight, "field 'tv_dialy_weight'", TextView.class);
        target.tv_dialy_sleep_h = Utils.findRequiredViewAsType(source, R.id.tv_dialy_sleep_h, "field 'tv_dialy_sleep_h'", TextView.class);
        target.tv_dialy_sleep_m = Utils.findRequiredViewAsType(source, R.id.tv_dialy_sleep_m, "field 'tv_dialy_sleep_m'", TextView.class);
        target.tv_dialy_drink = Utils.findRequiredViewAsType(source, R.id.tv_dialy_drink, "field 'tv_dialy_drink'", TextView.class);

        target.tv_weight_unit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'tv_weight_unit'", TextView.class);
        target.tv_weight_unit2 = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit2, "field 'tv_weight_unit2'", TextView.class);

        view7f0904c0 = Utils.findRequiredView(source, R.id.tv_edit_card, "method 'onClick'");
        // The debouncing listener drops further clicks until a message posted to the main thread
        // re-enables it, so a fast double tap calls onClick only once.
        view7f0904c0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        HomeFragment2 target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.header = null;
        target.ll_container = null;
        target.tv_yesterday_sport_count = null;
        target.tv_yesterday_step = null;
        target.tv_yesterday_hr = null;
        target.tv_yesterday_highest_hr = null;
        target.tv_yesterday_cal = null;
        target.tv_yesterday_weight = null;
        target.tv_yesterday_sleep_h = null;
        target.tv_yesterday_sleep_m = null;
        target.tv_yesterday_drink = null;

        target.tv_dialy_sport_count = null;
        target.tv_dialy_step = null;
        target.tv_dialy_hr = null;
        target.tv_dialy_cal = null;
        target.tv_dialy_weight = null;
        target.tv_dialy_sleep_h = null;
        target.tv_dialy_sleep_m = null;
        target.tv_dialy_drink = null;
        target.tv_weight_unit = null;
        target.tv_weight_unit2 = null;

        // Removing the listener drops the view's reference, through the anonymous listener, to the
        // fragment.
        view7f0904c0.setOnClickListener(null);
        view7f0904c0 = null;
    }
}
