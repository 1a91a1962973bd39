/*
 * Screen that lets the user choose among three themes, with the current choice shown by a checked
 * icon and a highlighted label. iniView reads AppApplication.themeType to decide what to
 * highlight: 0 is light, 1 is dark (the "night" skin) and 2 is red. Tapping a different mode icon
 * writes the new value to the application object and to preferences through SPUtils. It then
 * switches the skin with SkinCompatManager, posts an UPDATE_THEME BaseEvent and repaints the icons
 * and labels. The activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.belnono.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.BaseEvent;
import com.belnono.ui.BaseActivity;
import com.belnono.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import skin.support.SkinCompatManager;

public class ThemeTypeSetting extends BaseActivity implements View.OnClickListener {

    private ImageView iv_light_mode;
    private ImageView iv_red_mode;
    private ImageView iv_dark_mode;
    private TextView tv_light_mode;
    private TextView tv_red_mode;
    private TextView tv_dark_mode;
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_type_setting);
        // Registration happens before the views are set up, and it is undone in onDestroy.
        EventBus.getDefault().register(this);
        iniView();
    }

    private void iniView() {
        iv_light_mode = (ImageView) findViewById(R.id.iv_light_mode);
        iv_red_mode = (ImageView) findViewById(R.id.iv_red_mode);
        iv_dark_mode = (ImageView) findViewById(R.id.iv_dark_mode);
        tv_light_mode = (TextView) findViewById(R.id.tv_light_mode);
        tv_red_mode = (TextView) findViewById(R.id.tv_red_mode);
        tv_dark_mode = (TextView) findViewById(R.id.tv_dark_mode);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        // The three labels get no listener; only the icons and the back arrow respond to taps.
        iv_light_mode.setOnClickListener(this);
        iv_red_mode.setOnClickListener(this);
        iv_dark_mode.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        // Only the icon of the current mode is swapped to its checked image; the other two keep
        // the images set in the layout. For a themeType outside 0 to 2 no branch runs, so nothing
        // is highlighted.
        if (AppApplication.getInstance().themeType == 0) {
            iv_light_mode.setImageResource(R.drawable.icon_light_mode_check);
            tv_light_mode.setTextColor(getResources().getColor(R.color.theme_color));
            tv_red_mode.setTextColor(getResources().getColor(R.color.textColor4));
            tv_dark_mode.setTextColor(getResources().getColor(R.color.textColor4));
        }else if (AppApplication.getInstance().themeType == 1){
            iv_dark_mode.setImageResource(R.drawable.icon_dark_mode_check);
            tv_dark_mode.setTextColor(getResources().getColor(R.color.theme_color_night));
            tv_red_mode.setTextColor(getResources().getColor(R.color.textColor4_night));
            tv_light_mode.setTextColor(getResources().getColor(R.color.textColor4_night));
        }else if (AppApplication.getInstance().themeType == 2){
            iv_red_mode.setImageResource(R.drawable.icon_red_mode_check);
            tv_red_mode.setTextColor(getResources().getColor(R.color.theme_color_red));
            tv_light_mode.setTextColor(getResources().getColor(R.color.textColor4_red));
            tv_dark_mode.setTextColor(getResources().getColor(R.color.textColor4_red));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_light_mode:
                // Tapping the mode that is already active returns before anything happens, which
                // avoids reapplying the skin and posting a redundant event.
                if (AppApplication.getInstance().themeType == 0) {
                    return;
                }
                // The application field is updated before the event is posted, so a subscriber
                // that reads themeType when UPDATE_THEME arrives sees the new value. The same
                // value is also written to preferences.
                AppApplication.getInstance().themeType = 0;
                SPUtils.putInt(this, SPUtils.THEME_TYPE, 0);
                // Light mode is the default theme, so any loaded skin is dropped rather than a
                // named skin being loaded.
                SkinCompatManager.getInstance().restoreDefaultTheme();
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.UPDATE_THEME));
                iv_light_mode.setImageResource(R.drawable.icon_light_mode_check);
                // Unlike iniView, each branch here resets the other two icons to their unchecked
                // images, because one of them was checked before the switch.
                iv_red_mode.setImageResource(R.drawable.icon_red_mode);
                iv_dark_mode.setImageResource(R.drawable.icon_dark_mode);
                tv_light_mode.setTextColor(getResources().getColor(R.color.theme_color));
                tv_red_mode.setTextColor(getResources().getColor(R.color.textColor4));
                tv_dark_mode.setTextColor(getResources().getColor(R.color.textColor4));
                break;
            case R.id.iv_red_mode:
                if (AppApplication.getInstance().themeType == 2) {
                    return;
                }
                AppApplication.getInstance().themeType = 2;
                SPUtils.putInt(this, SPUtils.THEME_TYPE, 2);
                // Loads the skin named "red" with the same arguments that the dark branch uses for
                // "night".
                SkinCompatManager.getInstance().loadSkin("red", null, 1);
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.UPDATE_THEME));
                iv_red_mode.setImageResource(R.drawable.icon_red_mode_check);
                iv_light_mode.setImageResource(R.drawable.icon_light_mode);
                iv_dark_mode.setImageResource(R.drawable.icon_dark_mode);
                tv_red_mode.setTextColor(getResources().getColor(R.color.theme_color_red));
                tv_light_mode.setTextColor(getResources().getColor(R.color.textColor4_red));
                tv_dark_mode.setTextColor(getResources().getColor(R.color.textColor4_red));
                break;
            case R.id.iv_dark_mode:
                // Dark mode is stored as 1 even though it is the third icon handled here, so the
                // numbers do not follow the order of the icons.
                if (AppApplication.getInstance().themeType == 1) {
                    return;
                }
                AppApplication.getInstance().themeType = 1;
                SPUtils.putInt(this, SPUtils.THEME_TYPE, 1);
                SkinCompatManager.getInstance().loadSkin("night", null, 1);
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.UPDATE_THEME));
                iv_dark_mode.setImageResource(R.drawable.icon_dark_mode_check);
                iv_red_mode.setImageResource(R.drawable.icon_red_mode);
                iv_light_mode.setImageResource(R.drawable.icon_light_mode);
                tv_dark_mode.setTextColor(getResources().getColor(R.color.theme_color_night));
                tv_red_mode.setTextColor(getResources().getColor(R.color.textColor4_night));
                tv_light_mode.setTextColor(getResources().getColor(R.color.textColor4_night));
                break;
            // Back closes the screen. The theme stays as it is, because every change was already
            // saved when it was tapped.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the default bus from keeping a reference to the destroyed activity
        // and from delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
