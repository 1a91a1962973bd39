/*
 * Opens the main screen's mine tab, follows its theme entry into ThemeTypeSetting built from the
 * started intent, and picks dark mode. It then checks the stored theme type, the skin library's
 * current skin name and the dark-mode label's color. It also checks that the main screen's header
 * background took the night color, and takes a screenshot.
 */
package com.belnono.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.belnono.R;
import com.belnono.ui.MainActivity;
import com.belnono.ui.home.ThemeTypeSetting;
import com.belnono.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import host.Phone;
import skin.support.SkinCompatManager;

/** Job 5: the theme chosen from the mine tab is kept, loads its skin, and the home follows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeTest {

    @Test
    public void darkThemeIsKeptLoadsTheNightSkinAndTheHomeFollows() throws Exception {
        MainActivity main = HomeSyncTest.main();
        main.findViewById(R.id.rb_mine).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.ir_theme_setting).performClick();
        ThemeTypeSetting theme = Robolectric.buildActivity(ThemeTypeSetting.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        theme.findViewById(R.id.iv_dark_mode).performClick();
        ShadowLooper.idleMainLooper();

        // The default 2 comes back when nothing is stored, so a 1 proves the choice was saved.
        assertEquals(1, SPUtils.getInt(theme, SPUtils.THEME_TYPE, 2));
        assertEquals("night", SkinCompatManager.getInstance().getCurSkinName());
        int night = theme.getColor(R.color.theme_color_night);
        assertEquals(night, ((TextView) theme.findViewById(R.id.tv_dark_mode)).getCurrentTextColor());
        // The header belongs to the main screen, which is still open underneath, so the skin
        // change must reach activities other than the one where it was made.
        assertEquals(theme.getColor(R.color.bg_f2_night), ((ColorDrawable) main.findViewById(R.id.header).getBackground()).getColor());
        Phone.screenshot(theme, "theme_dark");
    }
}
