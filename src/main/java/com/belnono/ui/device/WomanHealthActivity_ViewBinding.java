/*
 * Attaches the views of a WomanHealthActivity. Ten typed fields (the top bar, the calendar and the
 * text views) are looked up in the source view. Four frame views get debounced click listeners
 * that all call the activity's onClick. None of those four frames is stored on the activity, and
 * their references stay here only so unbind can clear the listeners. unbind nulls every field the
 * constructor set and throws if it runs a second time.
 */
package com.belnono.ui.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.haibin.calendarview.CalendarView;

public class WomanHealthActivity_ViewBinding implements Unbinder {
  private WomanHealthActivity target;

  /**
   * Held only for unbind; the period, symptom, mood and sex frames are not activity fields.
   */
  private View frPeriodView;

  private View frSymptomView;

  private View frMoodView;

  private View frSexView;

  public WomanHealthActivity_ViewBinding(WomanHealthActivity target) {
    // Resolves ids against the window's decor view, so the layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WomanHealthActivity_ViewBinding(final WomanHealthActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout mismatch shows up at bind time rather than as a later null.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tv_predict_period_time = Utils.findRequiredViewAsType(source, R.id.tv_predict_period_time, "field 'tv_predict_period_time'", TextView.class);
    target.tv_pregnancy_cycle = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_cycle, "field 'tv_pregnancy_cycle'", TextView.class);
    target.tv_bleed_status = Utils.findRequiredViewAsType(source, R.id.tv_bleed_status, "field 'tv_bleed_status'", TextView.class);
    target.tv_symptom_status = Utils.findRequiredViewAsType(source, R.id.tv_symptom_status, "field 'tv_symptom_status'", TextView.class);
    target.tv_mood_status = Utils.findRequiredViewAsType(source, R.id.tv_mood_status, "field 'tv_mood_status'", TextView.class);
    target.tv_sex_status = Utils.findRequiredViewAsType(source, R.id.tv_sex_status, "field 'tv_sex_status'", TextView.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fr_period, "method 'onClick'");
    frPeriodView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // posted to the main thread has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_symptom, "method 'onClick'");
    frSymptomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_mood, "method 'onClick'");
    frMoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_sex, "method 'onClick'");
    frSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WomanHealthActivity target = this.target;
    // A second unbind call hits this check, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.tv_date = null;
    target.calendarView = null;
    target.tv_predict_period_time = null;
    target.tv_pregnancy_cycle = null;
    target.tv_bleed_status = null;
    target.tv_symptom_status = null;
    target.tv_mood_status = null;
    target.tv_sex_status = null;
    target.tv_today = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners that captured it.
    frPeriodView.setOnClickListener(null);
    frPeriodView = null;
    frSymptomView.setOnClickListener(null);
    frSymptomView = null;
    frMoodView.setOnClickListener(null);
    frMoodView = null;
    frSexView.setOnClickListener(null);
    frSexView = null;
  }
}
