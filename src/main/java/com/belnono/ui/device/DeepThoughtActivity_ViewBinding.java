/*
 * Finds DeepThoughtActivity's top bar in a view tree and stores it in the activity's commonTopBar
 * field; unbind sets that field back to null.
 */
package com.belnono.ui.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class DeepThoughtActivity_ViewBinding implements Unbinder {
    private DeepThoughtActivity target;

    public DeepThoughtActivity_ViewBinding(DeepThoughtActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeepThoughtActivity_ViewBinding(DeepThoughtActivity target, View source) {
        this.target = target;

        target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    }

    @Override
    public void unbind() {
        DeepThoughtActivity target = this.target;
        // The binding keeps no listeners, so clearing the one field is the whole release; a second
        // call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTopBar = null;
    }
}
