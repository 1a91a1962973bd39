/*
 * Connects the fields of AppAlertActivity2 to the views of its layout, sends their clicks to its
 * onClick method, and later undoes that link. The constructor finds the top bar and fifteen switch
 * rows by id and stores each one in the activity's matching field. For each row it also keeps a
 * private reference and attaches a debouncing listener that passes the clicked view to
 * target.onClick. unbind must be called exactly once after construction. It nulls the activity's
 * fields, detaches every listener through the private references, and drops them.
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
 * The activity's fields must not be private, because they are written from outside the activity.
 */
public class AppAlertActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; once it is null, later unbind calls fail.
   */
  private AppAlertActivity2 target;

  /**
   * The private click-view fields exist only so unbind can find each row again and remove the
   * listener set on it.
   */
  private View allSelectedClickView;

  private View incomingClickView;

  private View msgAlertClickView;

  private View weixinAlertClickView;

  private View qqAlertClickView;

  private View facebookAlertClickView;

  private View twitterAlertClickView;

  private View linkedinAlertClickView;

  private View whatsappAlertClickView;

  private View lineAlertClickView;

  private View instagramAlertClickView;

  private View skypeAlertClickView;

  private View snapchatAlertClickView;

  private View gmailAlertClickView;

  private View msgOtherAlertClickView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window
   * content.
   */
  public AppAlertActivity2_ViewBinding(AppAlertActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is filled in declaration order; the first missing or mistyped view throws, and the
   * fields after it stay unset.
   */
  public AppAlertActivity2_ViewBinding(final AppAlertActivity2 target, View source) {
    this.target = target;

    View view;
    // The top bar gets no click handler here, so it has no private click-view field and unbind
    // only nulls it.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    // findRequiredView throws IllegalStateException if the id is absent; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ir_all_selected, "field 'ir_all_selected' and method 'onClick'");
    // castView throws IllegalStateException instead of a raw ClassCastException if the view is not
    // an ItemLeftDrawableLayout.
    target.ir_all_selected = Utils.castView(view, R.id.ir_all_selected, "field 'ir_all_selected'", ItemLeftDrawableLayout.class);
    allSelectedClickView = view;
    // DebouncingOnClickListener drops a click that follows too closely after another, so a quick
    // double tap on a row toggles it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One shared onClick serves every row, and the handler tells the rows apart by the view's
        // id.
        target.onClick(p0);
      }
    });
    // The same find, cast, store and listen steps repeat for each remaining row; only the id,
    // field and click-view field change.
    view = Utils.findRequiredView(source, R.id.ir_incoming, "field 'ir_incoming' and method 'onClick'");
    target.ir_incoming = Utils.castView(view, R.id.ir_incoming, "field 'ir_incoming'", ItemLeftDrawableLayout.class);
    incomingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_msg_alert, "field 'ir_msg_alert' and method 'onClick'");
    target.ir_msg_alert = Utils.castView(view, R.id.ir_msg_alert, "field 'ir_msg_alert'", ItemLeftDrawableLayout.class);
    msgAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_weixin_alert, "field 'ir_weixin_alert' and method 'onClick'");
    target.ir_weixin_alert = Utils.castView(view, R.id.ir_weixin_alert, "field 'ir_weixin_alert'", ItemLeftDrawableLayout.class);
    weixinAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_qq_alert, "field 'ir_qq_alert' and method 'onClick'");
    target.ir_qq_alert = Utils.castView(view, R.id.ir_qq_alert, "field 'ir_qq_alert'", ItemLeftDrawableLayout.class);
    qqAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_facebook_alert, "field 'ir_facebook_alert' and method 'onClick'");
    target.ir_facebook_alert = Utils.castView(view, R.id.ir_facebook_alert, "field 'ir_facebook_alert'", ItemLeftDrawableLayout.class);
    facebookAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_twitter_alert, "field 'ir_twitter_alert' and method 'onClick'");
    target.ir_twitter_alert = Utils.castView(view, R.id.ir_twitter_alert, "field 'ir_twitter_alert'", ItemLeftDrawableLayout.class);
    twitterAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id and field keep the spelling ir_linkeddin_alert, which must match both the layout and
    // the activity field.
    view = Utils.findRequiredView(source, R.id.ir_linkeddin_alert, "field 'ir_linkeddin_alert' and method 'onClick'");
    target.ir_linkeddin_alert = Utils.castView(view, R.id.ir_linkeddin_alert, "field 'ir_linkeddin_alert'", ItemLeftDrawableLayout.class);
    linkedinAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_whatsapp_alert, "field 'ir_whatsapp_alert' and method 'onClick'");
    target.ir_whatsapp_alert = Utils.castView(view, R.id.ir_whatsapp_alert, "field 'ir_whatsapp_alert'", ItemLeftDrawableLayout.class);
    whatsappAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_line_alert, "field 'ir_line_alert' and method 'onClick'");
    target.ir_line_alert = Utils.castView(view, R.id.ir_line_alert, "field 'ir_line_alert'", ItemLeftDrawableLayout.class);
    lineAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_instagram_alert, "field 'ir_instagram_alert' and method 'onClick'");
    target.ir_instagram_alert = Utils.castView(view, R.id.ir_instagram_alert, "field 'ir_instagram_alert'", ItemLeftDrawableLayout.class);
    instagramAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_skype_alert, "field 'ir_skype_alert' and method 'onClick'");
    target.ir_skype_alert = Utils.castView(view, R.id.ir_skype_alert, "field 'ir_skype_alert'", ItemLeftDrawableLayout.class);
    skypeAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_snapchat_alert, "field 'ir_snapchat_alert' and method 'onClick'");
    target.ir_snapchat_alert = Utils.castView(view, R.id.ir_snapchat_alert, "field 'ir_snapchat_alert'", ItemLeftDrawableLayout.class);
    snapchatAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_gmail_alert, "field 'ir_gmail_alert' and method 'onClick'");
    target.ir_gmail_alert = Utils.castView(view, R.id.ir_gmail_alert, "field 'ir_gmail_alert'", ItemLeftDrawableLayout.class);
    gmailAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last row bound; its click-view field is the last one detached in unbind.
    view = Utils.findRequiredView(source, R.id.ir_msg_other_alert, "field 'ir_msg_other_alert' and method 'onClick'");
    target.ir_msg_other_alert = Utils.castView(view, R.id.ir_msg_other_alert, "field 'ir_msg_other_alert'", ItemLeftDrawableLayout.class);
    msgOtherAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the activity's references to its views and removes the listeners that point back to
   * the activity.
   */
  @Override
  public void unbind() {
    AppAlertActivity2 target = this.target;
    // A second unbind finds target already null and throws instead of acting on stale state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's own reference is cleared first, so the guard above holds even if a later line
    // throws.
    this.target = null;

    // Each field the constructor set on the activity is nulled, so the activity no longer holds
    // its views after unbinding.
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

    // Each anonymous listener captured the final target, so removing it breaks the link from the
    // view back to the activity; the field is then nulled as well.
    allSelectedClickView.setOnClickListener(null);
    allSelectedClickView = null;
    incomingClickView.setOnClickListener(null);
    incomingClickView = null;
    msgAlertClickView.setOnClickListener(null);
    msgAlertClickView = null;
    weixinAlertClickView.setOnClickListener(null);
    weixinAlertClickView = null;
    qqAlertClickView.setOnClickListener(null);
    qqAlertClickView = null;
    facebookAlertClickView.setOnClickListener(null);
    facebookAlertClickView = null;
    twitterAlertClickView.setOnClickListener(null);
    twitterAlertClickView = null;
    linkedinAlertClickView.setOnClickListener(null);
    linkedinAlertClickView = null;
    whatsappAlertClickView.setOnClickListener(null);
    whatsappAlertClickView = null;
    lineAlertClickView.setOnClickListener(null);
    lineAlertClickView = null;
    instagramAlertClickView.setOnClickListener(null);
    instagramAlertClickView = null;
    skypeAlertClickView.setOnClickListener(null);
    skypeAlertClickView = null;
    snapchatAlertClickView.setOnClickListener(null);
    snapchatAlertClickView = null;
    gmailAlertClickView.setOnClickListener(null);
    gmailAlertClickView = null;
    // The last detach mirrors the last binding in the constructor; a row added there needs a
    // matching pair here.
    msgOtherAlertClickView.setOnClickListener(null);
    msgOtherAlertClickView = null;
  }
}
