/*
 * Generated ButterKnife binder for BandMedalView. The constructor looks up recycler_dedal,
 * tv_value and rl_dedal by id in the source view, checks each against its declared type and
 * assigns it. unbind releases all three.
 */
package com.belnono.widget.band;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.TextViewFont;

public class BandMedalView_ViewBinding implements Unbinder {
  private BandMedalView target;

  public BandMedalView_ViewBinding(BandMedalView target) {
    // With one argument, the target view itself is the view searched.
    this(target, target);
  }

  public BandMedalView_ViewBinding(BandMedalView target, View source) {
    this.target = target;

    target.recycler_dedal = Utils.findRequiredViewAsType(source, R.id.recycler_dedal, "field 'recycler_dedal'", RecyclerView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextViewFont.class);
    target.rl_dedal = Utils.findRequiredViewAsType(source, R.id.rl_dedal, "field 'rl_dedal'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BandMedalView target = this.target;
    // A second unbind fails, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_dedal = null;
    target.tv_value = null;
    target.rl_dedal = null;
  }
}
