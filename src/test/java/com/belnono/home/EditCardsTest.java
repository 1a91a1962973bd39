/*
 * Tests the home's card editor. EditHomeActivity lists shown cards in recy_show and hidden ones in
 * recy_hide, and a card moves between the lists through its right-hand icon, which toggle() finds
 * by the row's name text. The drag test runs the editor on its own. The other two tests start the
 * app with HomeSyncTest.main() and a simulated band, then open the editor from the home's link.
 * They check HOME_SHOW_TYPE and the home's card container after HomeSyncTest.await lets the home
 * reload.
 */
package com.belnono.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.R;
import com.belnono.ui.MainActivity;
import com.belnono.ui.data.EcgMeasureActivity;
import com.belnono.ui.home.EditHomeActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.band.BandEcgView;
import com.belnono.widget.band.BandMindfulView;
import com.belnono.widget.band.BandWeightView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import host.Phone;
import host.SimBand;

/** Job 4: the home's "edit cards" screen hides, shows and orders cards; HOME_SHOW_TYPE keeps them and the home follows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditCardsTest {

    /** Taps the right-hand icon of the row named {@code name}. */
    private static void toggle(RecyclerView list, String name) {
        // An unbounded height makes the list as tall as all its rows, so the 480-wide layout
        // creates a child for each row and the loop can reach any of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight()); // every row, as scrolling would reach it
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // Rows are matched by their displayed name, so callers pass the text from R.string in
            // the current locale.
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                row.findViewById(R.id.iv_right).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no laid-out row shows the name.
        throw new AssertionError(name + " not listed");
    }

    /** The home's "edit cards" link, opened. */
    private static EditHomeActivity edit(MainActivity main) {
        // The link starts EditHomeActivity. Its intent is replayed into a built editor, and
        // visible() attaches it to a window so its lists lay out.
        main.findViewById(R.id.tv_edit_card).performClick();
        EditHomeActivity edit = Robolectric.buildActivity(EditHomeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return edit;
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    /** Long-presses the third row and drags it up past the second, as a finger does. */
    @Test
    public void aLongPressedCardDragsUpPastTheOneAbove() throws Exception {
        // Opened on its own and made visible, so rows have real positions for the touch events.
        EditHomeActivity edit = Robolectric.buildActivity(EditHomeActivity.class).setup().visible().get();
        RecyclerView list = edit.findViewById(R.id.recy_show);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String first = name(list, 0), second = name(list, 1), third = name(list, 2);
        View item = list.findViewHolderForAdapterPosition(2).itemView;
        // 10 px in from the row's left edge, at its vertical middle, in the list's coordinates.
        float x = item.getLeft() + 10, y = item.getTop() + item.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // One second of looper time after the down event passes the long-press timeout, so the
        // drag has started before the moves.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int step = 1; step <= 10; step++) {
            // Ten moves of an eighth of a row each, with times 1001 to 1010. The last one is 1.25
            // rows above the start, past the middle of the second row.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 1000 + step, MotionEvent.ACTION_MOVE, x, y - item.getHeight() * step / 8f, 0));
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // a frame lays the list out again
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, x, y - item.getHeight() * 1.25f, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The dragged third card now sits second, and the former second card third.
        assertEquals(first + third + second, name(list, 0) + name(list, 1) + name(list, 2));
    }

    @Test
    public void hidingWeightAndShowingMindfulChangesTheHome() throws Exception {
        SimBand.attach();
        MainActivity main = HomeSyncTest.main();
        EditHomeActivity edit = edit(main);
        toggle(edit.findViewById(R.id.recy_show), main.getString(R.string.weight));
        toggle(edit.findViewById(R.id.recy_hide), main.getString(R.string.mindful_decompression));
        // 127 is the default when nothing is stored. Hiding weight clears bit 5 (32) and showing
        // mindful sets bit 8 (256): 127 - 32 + 256 = 351.
        assertEquals(127 - (1 << 5) + (1 << 8), SPUtils.getInt(main, SPUtils.HOME_SHOW_TYPE, 127));

        // A condition that never holds runs all 400 rounds, about 4 s of real time and 40 s of
        // looper time, for the home's reload.
        HomeSyncTest.await(() -> false);
        ViewGroup cards = main.findViewById(R.id.ll_container);
        // Six of the default seven remain, plus mindful, which must come last.
        assertEquals(7, cards.getChildCount());
        for (int i = 0; i < cards.getChildCount(); i++) {
            assertEquals(i == 6, cards.getChildAt(i) instanceof BandMindfulView);
            assertEquals(false, cards.getChildAt(i) instanceof BandWeightView);
        }
    }

    @Test
    public void theEcgCardTurnedOnOpensTheMeasureThatFollowsTheBand() throws Exception {
        SimBand band = SimBand.attach();
        MainActivity main = HomeSyncTest.main();
        EditHomeActivity edit = edit(main);
        // The ECG card moves from hidden to shown and becomes the container's last child.
        toggle(edit.findViewById(R.id.recy_hide), main.getString(R.string.ecg));
        HomeSyncTest.await(() -> false);
        ViewGroup cards = main.findViewById(R.id.ll_container);
        View card = cards.getChildAt(cards.getChildCount() - 1);
        // A non-zero height shows that the home laid out the new card.
        assertEquals(true, card instanceof BandEcgView && card.getHeight() > 0);
        card.requestRectangleOnScreen(new Rect(0, 0, card.getWidth(), card.getHeight()), true);
        Phone.screenshot(main, "home_ecg_card");
        card.performClick();
        EcgMeasureActivity ecg = Robolectric.buildActivity(EcgMeasureActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // A 0x2D frame with values 1 and 85 must start the first line's animation. The later 0, 0
        // frame clears that animation and hides the second line, so the screen follows the band.
        band.send(0x2D, 1, 85);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(ecg.findViewById(R.id.iv_ecg_line1).getAnimation());
        band.send(0x2D, 0, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(ecg.findViewById(R.id.iv_ecg_line1).getAnimation());
        assertEquals(View.INVISIBLE, ecg.findViewById(R.id.iv_ecg_line2).getVisibility());
        Phone.screenshot(ecg, "ecg_measure");
    }
}
