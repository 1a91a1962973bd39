/*
 * Tests the share card that a record's detail screen opens. card() opens the detail with
 * RecordDetailTest.detail, taps its share icon, checks which card activity was requested, and
 * builds that card from the same intent. shared() follows the system chooser to the ACTION_SEND
 * intent and decodes the PNG file behind its file-provider URI. The tests compare the card's
 * stats, heart-rate panel and route with the stored record, and check that the shared picture has
 * the card view's exact size.
 */
package com.belnono.sport;

import static com.belnono.sport.HistoryTest.START;
import static com.belnono.sport.HistoryTest.TRACK;
import static com.belnono.sport.HistoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.amap.api.maps.MapView;
import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.DaoSession;
import com.belnono.model.RunModel;
import com.belnono.model.SportRunTimeData;
import com.belnono.model.SportRunTimeModel;
import com.belnono.model.WalkModel;
import com.belnono.ui.run.MapScreenShotGaodeActivity2;
import com.belnono.ui.run.MapScreenShotGoogleActivity;
import com.belnono.ui.run.RunRecordDetailActivity;
import com.belnono.ui.run.WalkRecordDetailGoogleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Phone;

/** The share card a record's detail opens: its stats, route and heart rate, shared as a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareCardTest {

    /** Taps the detail's share icon and opens the card it asks for. */
    static Activity card(Class<? extends Activity> detail, Class<?> expected) {
        Activity screen = RecordDetailTest.detail(detail);
        screen.findViewById(R.id.rl_right).performClick();
        // The intent the detail started is passed on unchanged, so the card gets every extra the
        // detail put in it.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity card = Robolectric.buildActivity(expected.asSubclass(Activity.class), next).setup().get();
        // One second of looper time lets the card's delayed posts run before the assertions.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return card;
    }

    /** The picture the system share sheet was handed, as the receiving app reads it. */
    static Bitmap shared(Activity card) throws Exception {
        // The share goes through a chooser that wraps an ACTION_SEND of type image/png, and its
        // stream URI must use the app's file-provider authority.
        Intent chooser = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The URI path is mapped to a file by stripping "/external_cache/" and resolving the rest
        // against the external cache dir. For example, "/external_cache/a.png" becomes the file
        // a.png in that directory.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.belnono.fileprovider", stream.getAuthority());
        // the file behind the provider's "external_cache" root, read by the JVM (Android's streams close through java.io internals)
        byte[] png = Files.readAllBytes(new File(card.getExternalCacheDir(), stream.getPath().substring("/external_cache/".length())).toPath());
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    @Test
    @Config(qualifiers = "zh-rCN-w360dp-h760dp-xhdpi")
    public void amapCardShowsTheHeartRateOfTheWorkoutAndSharesTheCardAsPng() throws Exception {
        RecordDetailTest.user();
        DaoSession db = AppApplication.getInstance().getDaoSession();
        db.getRunModelDao().insert(new RunModel(null, 222.4f, 80, 13.82f, START, TRACK));
        List<SportRunTimeData> beats = new ArrayList<>();
        // Twelve samples one minute apart from START, with rates 110, 114, up to 154.
        for (int i = 0; i < 12; i++) {
            beats.add(new SportRunTimeData(110 + 4 * i, 0, 0, START + i * 60_000L, 0));
        }
        // The samples are saved under the run's own START time.
        db.getSportRunTimeModelDao().insert(new SportRunTimeModel(null, 0, START, beats));
        Activity card = card(RunRecordDetailActivity.class, MapScreenShotGaodeActivity2.class);
        RecordDetailTest.avatar(card);
        assertEquals("0.22", text(card, R.id.tv_distance));
        // 80 s over 0.2224 km is about 359.7 s per km. The fraction is dropped, giving 5'59''.
        assertEquals("5'59''", text(card, R.id.tv_speed));
        // The heart-rate panel is shown because samples exist for this workout.
        assertEquals(View.VISIBLE, card.findViewById(R.id.rl_hr).getVisibility());
        // The card's map draws every point of TRACK as its first line.
        assertEquals(TRACK.size(), ((List<?>) RecordDetailTest.lines(((MapView) card.findViewById(R.id.sport_map)).getMap()).get(0)).size());
        assertTrue(Phone.screenshot(card, "sport_share_card_amap").length() > 0);

        card.findViewById(R.id.iv_share).performClick();
        // The share icon opens a dialog, and its "more" item hands the picture to the system
        // chooser.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_more).performClick();
        Bitmap png = shared(card);
        View face = card.findViewById(R.id.ll_sport_card);
        // Matching width and height show that the whole card view was rendered at 1:1 into the
        // PNG.
        assertEquals(face.getWidth(), png.getWidth());
        assertEquals(face.getHeight(), png.getHeight());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void googleCardSharesTheMapSnapshotWithTheStats() throws Exception {
        // No user row is inserted here, since this test checks no avatar.
        AppApplication.getInstance().getDaoSession().getWalkModelDao().insert(new WalkModel(null, 222.4f, 200, 13.8f, START, TRACK));
        Activity card = card(WalkRecordDetailGoogleActivity.class, MapScreenShotGoogleActivity.class);
        assertEquals("0.22", text(card, R.id.tv_distance));
        assertTrue(Phone.screenshot(card, "sport_share_card_google").length() > 0);
        // Unlike the other card, no dialog item is tapped before the chooser is read.
        card.findViewById(R.id.iv_share).performClick();
        Bitmap png = shared(card);
        assertEquals(card.findViewById(R.id.rl_sport_card).getWidth(), png.getWidth());
    }
}
