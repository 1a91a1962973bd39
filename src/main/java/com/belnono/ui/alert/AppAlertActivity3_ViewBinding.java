/*
 * Connects the title bar and fifteen item rows in a window's layout to fields of an
 * AppAlertActivity3, then later disconnects them. The constructor looks up each view by id, checks
 * its type, stores it in the activity's field and, for the rows only, installs a click listener
 * that forwards to the activity's single onClick handler. Each row view is also kept here so that
 * unbind can remove its listener after the activity's fields have been cleared. Construct once
 * after the layout is in place, and call unbind at most once; a second call throws.
 */
package com.belnono.ui.alert;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemLeftDrawableLayout;

/**
 * Holds the bindings for one activity instance between construction and unbind.
 */
public class AppAlertActivity3_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are active; unbind sets it to null and uses that to reject a
   * second call.
   */
  private AppAlertActivity3 target;

  /**
   * Each of these holds the same view as the matching activity field, kept here because unbind
   * nulls the activity fields before it detaches the listeners.
   */
  private View boundIrAllSelectedView;
  private View boundIrIncomingView;
  private View boundIrMsgAlertView;
  private View boundIrWeixinAlertView;
  private View boundIrQqAlertView;
  private View boundIrFacebookAlertView;
  private View boundIrTwitterAlertView;
  private View boundIrLinkeddinAlertView;
  private View boundIrWhatsappAlertView;
  private View boundIrLineAlertView;
  private View boundIrInstagramAlertView;
  private View boundIrSkypeAlertView;
  private View boundIrSnapchatAlertView;
  private View boundIrGmailAlertView;
  private View boundIrMsgOtherAlertView;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the window's
   * view tree, meaning the content view is set before this runs, or the first lookup fails.
   */
  public AppAlertActivity3_ViewBinding(AppAlertActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another type, stops construction with an
   * exception whose text is built from the description string passed in.
   */
  public AppAlertActivity3_ViewBinding(final AppAlertActivity3 target, View source) {
    this.target = target;

    View view;
    // The title bar only gets a field and no click handler, so it has no bound-view field.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    // The pattern for every row is: find the view, cast it into the activity field, remember it
    // for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.ir_all_selected, "field 'ir_all_selected' and method 'onClick'");
    target.ir_all_selected = Utils.castView(view, R.id.ir_all_selected, "field 'ir_all_selected'", ItemLeftDrawableLayout.class);
    boundIrAllSelectedView = view;
    // The debouncing listener drops a tap that arrives too soon after one already accepted, so a
    // quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All fifteen rows call the same method, so the activity must tell them apart by the
        // passed view, for example by its id.
        target.onClick(clickedView);
      }
    });
    // Same steps as the row above; the field name, the id and the description text must all agree,
    // or the error text will point at the wrong field.
    view = Utils.findRequiredView(source, R.id.ir_incoming, "field 'ir_incoming' and method 'onClick'");
    target.ir_incoming = Utils.castView(view, R.id.ir_incoming, "field 'ir_incoming'", ItemLeftDrawableLayout.class);
    boundIrIncomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_msg_alert, "field 'ir_msg_alert' and method 'onClick'");
    target.ir_msg_alert = Utils.castView(view, R.id.ir_msg_alert, "field 'ir_msg_alert'", ItemLeftDrawableLayout.class);
    boundIrMsgAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_weixin_alert, "field 'ir_weixin_alert' and method 'onClick'");
    target.ir_weixin_alert = Utils.castView(view, R.id.ir_weixin_alert, "field 'ir_weixin_alert'", ItemLeftDrawableLayout.class);
    boundIrWeixinAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_qq_alert, "field 'ir_qq_alert' and method 'onClick'");
    target.ir_qq_alert = Utils.castView(view, R.id.ir_qq_alert, "field 'ir_qq_alert'", ItemLeftDrawableLayout.class);
    boundIrQqAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_facebook_alert, "field 'ir_facebook_alert' and method 'onClick'");
    target.ir_facebook_alert = Utils.castView(view, R.id.ir_facebook_alert, "field 'ir_facebook_alert'", ItemLeftDrawableLayout.class);
    boundIrFacebookAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_twitter_alert, "field 'ir_twitter_alert' and method 'onClick'");
    target.ir_twitter_alert = Utils.castView(view, R.id.ir_twitter_alert, "field 'ir_twitter_alert'", ItemLeftDrawableLayout.class);
    boundIrTwitterAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The id and the field keep the spelling used in the layout and the activity; renaming one
    // side alone breaks the lookup or the field assignment.
    view = Utils.findRequiredView(source, R.id.ir_linkeddin_alert, "field 'ir_linkeddin_alert' and method 'onClick'");
    target.ir_linkeddin_alert = Utils.castView(view, R.id.ir_linkeddin_alert, "field 'ir_linkeddin_alert'", ItemLeftDrawableLayout.class);
    boundIrLinkeddinAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_whatsapp_alert, "field 'ir_whatsapp_alert' and method 'onClick'");
    target.ir_whatsapp_alert = Utils.castView(view, R.id.ir_whatsapp_alert, "field 'ir_whatsapp_alert'", ItemLeftDrawableLayout.class);
    boundIrWhatsappAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_line_alert, "field 'ir_line_alert' and method 'onClick'");
    target.ir_line_alert = Utils.castView(view, R.id.ir_line_alert, "field 'ir_line_alert'", ItemLeftDrawableLayout.class);
    boundIrLineAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_instagram_alert, "field 'ir_instagram_alert' and method 'onClick'");
    target.ir_instagram_alert = Utils.castView(view, R.id.ir_instagram_alert, "field 'ir_instagram_alert'", ItemLeftDrawableLayout.class);
    boundIrInstagramAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_skype_alert, "field 'ir_skype_alert' and method 'onClick'");
    target.ir_skype_alert = Utils.castView(view, R.id.ir_skype_alert, "field 'ir_skype_alert'", ItemLeftDrawableLayout.class);
    boundIrSkypeAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_snapchat_alert, "field 'ir_snapchat_alert' and method 'onClick'");
    target.ir_snapchat_alert = Utils.castView(view, R.id.ir_snapchat_alert, "field 'ir_snapchat_alert'", ItemLeftDrawableLayout.class);
    boundIrSnapchatAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_gmail_alert, "field 'ir_gmail_alert' and method 'onClick'");
    target.ir_gmail_alert = Utils.castView(view, R.id.ir_gmail_alert, "field 'ir_gmail_alert'", ItemLeftDrawableLayout.class);
    boundIrGmailAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last row; any new row needs a lookup and listener here, a bound-view field, and both
    // clearing steps in unbind.
    view = Utils.findRequiredView(source, R.id.ir_msg_other_alert, "field 'ir_msg_other_alert' and method 'onClick'");
    target.ir_msg_other_alert = Utils.castView(view, R.id.ir_msg_other_alert, "field 'ir_msg_other_alert'", ItemLeftDrawableLayout.class);
    boundIrMsgOtherAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then detaches each row's listener, leaving no link in
   * either direction between the activity and the views.
   */
  @Override
  public void unbind() {
    AppAlertActivity3 target = this.target;
    // A second call finds target already null and fails here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even a call made while this one is running is
    // rejected.
    this.target = null;

    // After this the activity sees null in every bound field, so its code must not use these views
    // once unbind has run.
    target.commonTopBar = null;
    target.ir_all_selected = null;
    target.ir_incoming = null;
    target.ir_msg_alert = null;
    target.ir_weixin_alert = null;
    target.ir_qq_alert = null;
    target.ir_facebook_alert = null;
    target.ir_twitter_alert = null;
    target.ir_linkeddin_alert = null;
    target.ir_whatsapp_alert = null;
    target.ir_line_alert = null;
    target.ir_instagram_alert = null;
    target.ir_skype_alert = null;
    target.ir_snapchat_alert = null;
    target.ir_gmail_alert = null;
    target.ir_msg_other_alert = null;

    // Setting the listener to null drops the anonymous listener, which holds the activity; a view
    // that lives longer would otherwise keep the activity reachable.
    boundIrAllSelectedView.setOnClickListener(null);
    boundIrAllSelectedView = null;
    boundIrIncomingView.setOnClickListener(null);
    boundIrIncomingView = null;
    boundIrMsgAlertView.setOnClickListener(null);
    boundIrMsgAlertView = null;
    boundIrWeixinAlertView.setOnClickListener(null);
    boundIrWeixinAlertView = null;
    boundIrQqAlertView.setOnClickListener(null);
    boundIrQqAlertView = null;
    boundIrFacebookAlertView.setOnClickListener(null);
    boundIrFacebookAlertView = null;
    boundIrTwitterAlertView.setOnClickListener(null);
    boundIrTwitterAlertView = null;
    boundIrLinkeddinAlertView.setOnClickListener(null);
    boundIrLinkeddinAlertView = null;
    boundIrWhatsappAlertView.setOnClickListener(null);
    boundIrWhatsappAlertView = null;
    boundIrLineAlertView.setOnClickListener(null);
    boundIrLineAlertView = null;
    boundIrInstagramAlertView.setOnClickListener(null);
    boundIrInstagramAlertView = null;
    boundIrSkypeAlertView.setOnClickListener(null);
    boundIrSkypeAlertView = null;
    boundIrSnapchatAlertView.setOnClickListener(null);
    boundIrSnapchatAlertView = null;
    boundIrGmailAlertView.setOnClickListener(null);
    boundIrGmailAlertView = null;
    // The bound-view fields are nulled as well, so this object keeps no view once unbind returns.
    boundIrMsgOtherAlertView.setOnClickListener(null);
    boundIrMsgOtherAlertView = null;
  }
}
