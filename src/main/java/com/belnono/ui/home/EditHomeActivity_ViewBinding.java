/*
 * Butter Knife view binding for EditHomeActivity. The constructor looks up the top bar and both
 * RecyclerViews in a root view, assigns them to the activity's fields and fails if any of them is
 * missing; unbind sets those fields back to null.
 */
package com.belnono.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class EditHomeActivity_ViewBinding implements Unbinder {
    private EditHomeActivity target;

    public EditHomeActivity_ViewBinding(EditHomeActivity target) {
        // With no explicit root, views are looked up in the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EditHomeActivity_ViewBinding(EditHomeActivity target, View source) {
        this.target = target;

        target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
        target.recy_show = Utils.findRequiredViewAsType(source, R.id.recy_show, "field 'recy_show'", RecyclerView.class);
        target.recy_hide = Utils.findRequiredViewAsType(source, R.id.recy_hide, "field 'recy_hide'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        EditHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTopBar = null;
        target.recy_show = null;
        target.recy_hide = null;
    }
}
