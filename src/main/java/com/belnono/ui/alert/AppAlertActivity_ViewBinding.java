/*
 * Binds the views of the app alert screen into fields of AppAlertActivity and routes eighteen
 * tappable rows to the activity's single onClick method, then undoes all of it in unbind. The
 * constructor looks up each view by id under a root view and stores it in the activity. For each
 * clickable row it also keeps a private reference here, so that unbind can later detach that row's
 * listener. Binding needs the layout to be in the view tree already. unbind may run only once,
 * because a second call throws.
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
 * Holds the bound activity and one reference per clickable row. target becomes null after unbind,
 * which is how a repeated unbind is detected.
 */
public class AppAlertActivity_ViewBinding implements Unbinder {
  private AppAlertActivity target;

  /**
   * Each of these eighteen fields points to the same view as the matching activity field. They
   * exist so unbind can still reach the views after it has nulled the activity's fields.
   */
  private View irAllSelectedClick;
  private View irIncomingClick;
  private View irMsgAlertClick;
  private View irWeixinAlertClick;
  private View irQqAlertClick;
  private View irFacebookAlertClick;
  private View irTwitterAlertClick;
  private View irLinkeddinAlertClick;
  private View irWhatsappAlertClick;
  private View irLineAlertClick;
  private View irInstagramAlertClick;
  private View irSkypeAlertClick;
  private View irSnapchatAlertClick;
  private View irGmailAlertClick;
  private View irKakaotalkAlertClick;
  private View irZaloAlertClick;
  private View irMsgOtherAlertClick;
  private View irTelegramAlertClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise each required lookup fails with an exception.
   */
  public AppAlertActivity_ViewBinding(AppAlertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills fields in a fixed order: the top bar, then the eighteen clickable rows, then nine plain
   * views. A missing id or a view of the wrong class makes a lookup throw, which stops binding
   * partway and leaves the earlier fields already assigned.
   */
  public AppAlertActivity_ViewBinding(final AppAlertActivity target, View source) {
    this.target = target;

    // Reused for each row, so that one lookup result feeds both the cast into the activity field
    // and the listener registration, and both refer to the same view.
    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    // Each row follows the same four steps: find, cast to ItemLeftDrawableLayout, remember for
    // unbind, attach a listener. Adding a row means repeating all four steps and adding its
    // cleanup pair in unbind.
    view = Utils.findRequiredView(source, R.id.ir_all_selected, "field 'ir_all_selected' and method 'onClick'");
    target.ir_all_selected = Utils.castView(view, R.id.ir_all_selected, "field 'ir_all_selected'", ItemLeftDrawableLayout.class);
    irAllSelectedClick = view;
    // The debouncing listener ignores clicks that arrive before its re-enable step, posted to the
    // main thread, has run, so a fast double tap reaches onClick once. The anonymous class
    // captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls the same method with the tapped view, so that view is the only thing
        // onClick has to tell the rows apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_incoming, "field 'ir_incoming' and method 'onClick'");
    target.ir_incoming = Utils.castView(view, R.id.ir_incoming, "field 'ir_incoming'", ItemLeftDrawableLayout.class);
    irIncomingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_msg_alert, "field 'ir_msg_alert' and method 'onClick'");
    target.ir_msg_alert = Utils.castView(view, R.id.ir_msg_alert, "field 'ir_msg_alert'", ItemLeftDrawableLayout.class);
    irMsgAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_weixin_alert, "field 'ir_weixin_alert' and method 'onClick'");
    target.ir_weixin_alert = Utils.castView(view, R.id.ir_weixin_alert, "field 'ir_weixin_alert'", ItemLeftDrawableLayout.class);
    irWeixinAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_qq_alert, "field 'ir_qq_alert' and method 'onClick'");
    target.ir_qq_alert = Utils.castView(view, R.id.ir_qq_alert, "field 'ir_qq_alert'", ItemLeftDrawableLayout.class);
    irQqAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_facebook_alert, "field 'ir_facebook_alert' and method 'onClick'");
    target.ir_facebook_alert = Utils.castView(view, R.id.ir_facebook_alert, "field 'ir_facebook_alert'", ItemLeftDrawableLayout.class);
    irFacebookAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same find, cast, remember and listen pattern repeats for every remaining row down to the
    // last one, with only the id and the field changing.
    view = Utils.findRequiredView(source, R.id.ir_twitter_alert, "field 'ir_twitter_alert' and method 'onClick'");
    target.ir_twitter_alert = Utils.castView(view, R.id.ir_twitter_alert, "field 'ir_twitter_alert'", ItemLeftDrawableLayout.class);
    irTwitterAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_linkeddin_alert, "field 'ir_linkeddin_alert' and method 'onClick'");
    target.ir_linkeddin_alert = Utils.castView(view, R.id.ir_linkeddin_alert, "field 'ir_linkeddin_alert'", ItemLeftDrawableLayout.class);
    irLinkeddinAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_whatsapp_alert, "field 'ir_whatsapp_alert' and method 'onClick'");
    target.ir_whatsapp_alert = Utils.castView(view, R.id.ir_whatsapp_alert, "field 'ir_whatsapp_alert'", ItemLeftDrawableLayout.class);
    irWhatsappAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_line_alert, "field 'ir_line_alert' and method 'onClick'");
    target.ir_line_alert = Utils.castView(view, R.id.ir_line_alert, "field 'ir_line_alert'", ItemLeftDrawableLayout.class);
    irLineAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_instagram_alert, "field 'ir_instagram_alert' and method 'onClick'");
    target.ir_instagram_alert = Utils.castView(view, R.id.ir_instagram_alert, "field 'ir_instagram_alert'", ItemLeftDrawableLayout.class);
    irInstagramAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_skype_alert, "field 'ir_skype_alert' and method 'onClick'");
    target.ir_skype_alert = Utils.castView(view, R.id.ir_skype_alert, "field 'ir_skype_alert'", ItemLeftDrawableLayout.class);
    irSkypeAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_snapchat_alert, "field 'ir_snapchat_alert' and method 'onClick'");
    target.ir_snapchat_alert = Utils.castView(view, R.id.ir_snapchat_alert, "field 'ir_snapchat_alert'", ItemLeftDrawableLayout.class);
    irSnapchatAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_gmail_alert, "field 'ir_gmail_alert' and method 'onClick'");
    target.ir_gmail_alert = Utils.castView(view, R.id.ir_gmail_alert, "field 'ir_gmail_alert'", ItemLeftDrawableLayout.class);
    irGmailAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_kakaotalk_alert, "field 'ir_kakaotalk_alert' and method 'onClick'");
    target.ir_kakaotalk_alert = Utils.castView(view, R.id.ir_kakaotalk_alert, "field 'ir_kakaotalk_alert'", ItemLeftDrawableLayout.class);
    irKakaotalkAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_zalo_alert, "field 'ir_zalo_alert' and method 'onClick'");
    target.ir_zalo_alert = Utils.castView(view, R.id.ir_zalo_alert, "field 'ir_zalo_alert'", ItemLeftDrawableLayout.class);
    irZaloAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_msg_other_alert, "field 'ir_msg_other_alert' and method 'onClick'");
    target.ir_msg_other_alert = Utils.castView(view, R.id.ir_msg_other_alert, "field 'ir_msg_other_alert'", ItemLeftDrawableLayout.class);
    irMsgOtherAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_telegram_alert, "field 'ir_telegram_alert' and method 'onClick'");
    target.ir_telegram_alert = Utils.castView(view, R.id.ir_telegram_alert, "field 'ir_telegram_alert'", ItemLeftDrawableLayout.class);
    irTelegramAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These nine views get no listener and no unbind reference. They are only assigned into the
    // activity, and unbind nulls them together with the rest.
    target.view_qq = Utils.findRequiredView(source, R.id.view_qq, "field 'view_qq'");
    target.view_whatsapp = Utils.findRequiredView(source, R.id.view_whatsapp, "field 'view_whatsapp'");
    target.view_linkedin = Utils.findRequiredView(source, R.id.view_linkedin, "field 'view_linkedin'");
    target.view_snapchat = Utils.findRequiredView(source, R.id.view_snapchat, "field 'view_snapchat'");
    target.view_skype = Utils.findRequiredView(source, R.id.view_skype, "field 'view_skype'");
    target.view_gmail = Utils.findRequiredView(source, R.id.view_gmail, "field 'view_gmail'");
    target.view_kakaotalk = Utils.findRequiredView(source, R.id.view_kakaotalk, "field 'view_kakaotalk'");
    target.view_zalo = Utils.findRequiredView(source, R.id.view_zalo, "field 'view_zalo'");
    target.view_telegram = Utils.findRequiredView(source, R.id.view_telegram, "field 'view_telegram'");
  }

  /**
   * Clears the activity's view fields first, then detaches the row listeners, so afterwards
   * neither side holds the other.
   */
  @Override
  public void unbind() {
    // Copying to a local lets the method null this.target first and still clear the activity's
    // fields. The null check makes a second call throw instead of silently doing nothing.
    AppAlertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set by the constructor, so the activity no longer holds these
    // views after unbinding.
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
    target.ir_kakaotalk_alert = null;
    target.ir_zalo_alert = null;
    target.ir_msg_other_alert = null;
    target.ir_telegram_alert = null;
    target.view_qq = null;
    target.view_whatsapp = null;
    target.view_linkedin = null;
    target.view_snapchat = null;
    target.view_skype = null;
    target.view_gmail = null;
    target.view_kakaotalk = null;
    target.view_zalo = null;
    target.view_telegram = null;

    // Removing each listener drops the anonymous object that holds the activity, and then the
    // reference here is cleared. This expects the constructor to have run to completion, because
    // each of these fields is dereferenced without a null check.
    irAllSelectedClick.setOnClickListener(null);
    irAllSelectedClick = null;
    irIncomingClick.setOnClickListener(null);
    irIncomingClick = null;
    irMsgAlertClick.setOnClickListener(null);
    irMsgAlertClick = null;
    irWeixinAlertClick.setOnClickListener(null);
    irWeixinAlertClick = null;
    irQqAlertClick.setOnClickListener(null);
    irQqAlertClick = null;
    irFacebookAlertClick.setOnClickListener(null);
    irFacebookAlertClick = null;
    irTwitterAlertClick.setOnClickListener(null);
    irTwitterAlertClick = null;
    irLinkeddinAlertClick.setOnClickListener(null);
    irLinkeddinAlertClick = null;
    irWhatsappAlertClick.setOnClickListener(null);
    irWhatsappAlertClick = null;
    irLineAlertClick.setOnClickListener(null);
    irLineAlertClick = null;
    irInstagramAlertClick.setOnClickListener(null);
    irInstagramAlertClick = null;
    irSkypeAlertClick.setOnClickListener(null);
    irSkypeAlertClick = null;
    irSnapchatAlertClick.setOnClickListener(null);
    irSnapchatAlertClick = null;
    irGmailAlertClick.setOnClickListener(null);
    irGmailAlertClick = null;
    irKakaotalkAlertClick.setOnClickListener(null);
    irKakaotalkAlertClick = null;
    irZaloAlertClick.setOnClickListener(null);
    irZaloAlertClick = null;
    irMsgOtherAlertClick.setOnClickListener(null);
    irMsgOtherAlertClick = null;
    irTelegramAlertClick.setOnClickListener(null);
    irTelegramAlertClick = null;
  }
}
