/*
 * Tests for a saved record's detail screens under Robolectric with native graphics. Each test
 * seeds the app's DAO session with a run or walk record, and sometimes a user row, then opens the
 * screen through detail(). It then checks the formatted stats, the avatar Glide loads, and the
 * route points that lines() reads by reflection from the map object's polylines field. user() must
 * run before the screen is built, because the screen reads the user row while it starts.
 * ShareCardTest reuses user(), avatar(), lines() and detail().
 */
package com.belnono.sport;

import static com.belnono.sport.HistoryTest.START;
import static com.belnono.sport.HistoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.DaoSession;
import com.belnono.model.RunModel;
import com.belnono.model.UserInfo;
import com.belnono.model.WalkModel;
import com.belnono.ui.run.RunRecordDetailActivity;
import com.belnono.ui.run.WalkRecordDetailGoogleActivity;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Phone;

/** A record's detail screen: its stats, the user's name and avatar, and its route on the map. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordDetailTest {

    /** The user row the profile saves, with a photo on disk as its avatar. */
    static void user() throws Exception {
        // Writes a real 64x64 solid-blue PNG into the app cache, so the stored image path points
        // at a file that can be decoded.
        File photo = new File(Phone.app().getCacheDir(), "me.png");
        Bitmap face = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserInfo me = new UserInfo();
        me.setName("Lin");
        me.setImg_url(photo.getPath());
        // This goes into the same DAO session the screens read, so it has to happen before the
        // activity is built.
        AppApplication.getInstance().getDaoSession().getUserInfoDao().insert(me);
    }

    /** Waits for Glide, which decodes the avatar on its own threads. */
    static void avatar(Activity screen) throws Exception {
        ImageView face = screen.findViewById(R.id.sport_rounded_image);
        // Polls at most 40 times at 50 ms each, about 2 s in all. Each round drains the main
        // looper so that Glide's result, posted back to the main thread, reaches the view.
        for (int i = 0; i < 40 && face.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Fails if no drawable arrived within the polling budget.
        assertNotNull(face.getDrawable());
        assertEquals("Lin", text(screen, R.id.tv_sport_name));
    }

    /** The points of the lines a map stand-in holds (its overlay list is not part of the SDK's members). */
    @SuppressWarnings("unchecked")
    static List<Object> lines(Object map) throws Exception {
        // getDeclaredField only searches the runtime class itself, not its superclasses, and
        // setAccessible lets the test read the field whatever its visibility.
        Field field = map.getClass().getDeclaredField("polylines");
        field.setAccessible(true);
        List<Object> points = new ArrayList<>();
        // Each line's public "points" field is read, so the result is one point list per polyline,
        // in drawing order; get(0) is the first line drawn.
        for (Object line : (List<Object>) field.get(map)) {
            points.add(line.getClass().getField("points").get(line));
        }
        return points;
    }

    /**
     * setup() drives create, start and resume. The extra "position" is always 0 here, and each
     * caller inserts its record first.
     */
    static Activity detail(Class<? extends Activity> screen) {
        Activity shown = Robolectric.buildActivity(screen, new Intent().putExtra("position", 0)).setup().get();
        // Advances one second of looper time so that delayed posts made during start-up run before
        // the assertions.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shown;
    }

    @Test
    @Config(qualifiers = "zh-rCN-w360dp-h760dp-xhdpi")
    public void amapDetailDrawsTheSmoothedRouteFromStartToStopWithoutTheJumpedFix() throws Exception {
        user();
        List<LatLng> fixes = new ArrayList<>();
        // Six fixes 0.0001 degrees of latitude apart. Only index 3 sits at longitude 120.001.
        for (int i = 0; i < 6; i++) {
            fixes.add(new LatLng(30 + i * 0.0001, i == 3 ? 120.001 : 120)); // the fourth fix jumps 96 m east and back
        }
        AppApplication.getInstance().getDaoSession().getRunModelDao().insert(new RunModel(null, 55.6f, 30, 3.46f, START, fixes));
        Activity screen = detail(RunRecordDetailActivity.class);
        avatar(screen);
        // 55.6 m is 0.0556 km, which rounds to "0.06" at two places; 30 s shows as 00:00:30.
        assertEquals("0.06", text(screen, R.id.tv_distance));
        assertEquals("00:00:30", text(screen, R.id.tv_time));
        List<LatLng> route = (List<LatLng>) lines(((MapView) screen.findViewById(R.id.mapView)).getMap()).get(0);
        // Of the six saved fixes, the jumped one is gone and five are drawn. The first (latitude
        // 30) and the last (30.0005) both survive, and every point is at longitude 120.
        assertEquals(5, route.size());
        assertEquals(30, route.get(0).latitude, 0);
        assertEquals(30.0005, route.get(4).latitude, 1e-9);
        for (LatLng p : route) {
            assertEquals(120, p.longitude, 0);
        }
        Phone.screenshot(screen, "sport_record_detail_amap");
    }

    @Test
    public void amapDetailReadBeforeLocationIsGrantedDrawsTheRouteOnceGranted() throws Exception {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Only CAMERA is granted here, so the screen still has to ask for location.
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.CAMERA); // so the location prompt is not cut short
        AppApplication.getInstance().getDaoSession().getRunModelDao().insert(new RunModel(null, 222.4f, 200, 13.8f, START, HistoryTest.TRACK));
        Activity screen = detail(RunRecordDetailActivity.class); // the record is read while the prompt is open
        // Grants location to the shadow app first, then delivers the result to the activity with
        // request code 1, as a granted prompt would.
        shadowOf(Phone.app()).grantPermissions(location);
        screen.onRequestPermissionsResult(1, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Even though the record was loaded before the grant, the first line holds all 3 route
        // points afterwards.
        assertEquals(3, ((List<?>) lines(((MapView) screen.findViewById(R.id.mapView)).getMap()).get(0)).size());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void googleDetailDrawsTheSavedRouteWithTheUser() throws Exception {
        user();
        DaoSession db = AppApplication.getInstance().getDaoSession();
        db.getWalkModelDao().insert(new WalkModel(null, 222.4f, 200, 13.8f, START, HistoryTest.TRACK));
        Activity screen = detail(WalkRecordDetailGoogleActivity.class);
        avatar(screen);
        // 222.4 m is 0.2224 km, shown as "0.22".
        assertEquals("0.22", text(screen, R.id.tv_distance));
        // 200 s over 0.2224 km is about 899.3 s per km, that is 14 minutes and 59.3 s. The
        // fraction is dropped, giving 14'59''.
        assertEquals("14'59''", text(screen, R.id.tv_speed));
        SupportMapFragment map = (SupportMapFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.mapView);
        // A one-slot array lets the lambda store the map, since a lambda can only capture
        // effectively final locals.
        Object[] google = new Object[1];
        map.getMapAsync(m -> google[0] = m);
        // The async callback is posted to the main looper, so it has to be idled before google[0]
        // is read.
        ShadowLooper.idleMainLooper();
        List<?> route = (List<?>) lines(google[0]).get(0);
        assertEquals(3, route.size());
        // The screenshot the host helper returns must not be empty.
        assertTrue(Phone.screenshot(screen, "sport_record_detail_google").length() > 0);
    }
}
