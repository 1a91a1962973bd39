/*
 * Binds MainActivity's view fields to views found in a source view, by default the window's decor
 * view, and routes iv_menu clicks through a debouncing listener to MainActivity.onClick. unbind
 * clears those fields and the listener; calling it a second time throws.
 */
package com.belnono.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View ivMenuView;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.iv_connect_state = Utils.findRequiredViewAsType(source, R.id.iv_connect_state, "field 'iv_connect_state'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View ivMenu = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onClick'");
        target.iv_menu = Utils.castView(ivMenu, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
        // Kept here so unbind can remove the click listener after the target's fields are cleared.
        ivMenuView = ivMenu;
        // DebouncingOnClickListener drops rapid repeat clicks before calling target.onClick.
        ivMenu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.tv_gs_logo = Utils.findRequiredViewAsType(source, R.id.tv_gs_logo, "field 'tv_gs_logo'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A null target marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_connect_state = null;
        target.tv_title = null;
        target.iv_menu = null;
        target.radioGroup = null;
        target.tv_gs_logo = null;

        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
    }
}
