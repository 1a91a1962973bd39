/*
 * Exercises the dial centre of a connected simulated band. connect() hosts a home fragment in
 * BaseActivity so the band gets bound. fromHub() opens the bound band's manager from its stored
 * row and follows the dial row into DialCenterActivity4. The tests then compare the catalogue, the
 * my-dials list, dial and photo sends, dial switching and the battery guard with what the band
 * recorded. open() registers every controller it builds, and leave() tears them down newest first
 * after each test. The band is a field attached when the test object is created, so settings such
 * as customScreen or battery must be changed before connect().
 */
package com.belnono.dial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.AddedDeviceModel;
import com.belnono.model.DialModel;
import com.belnono.ui.BaseActivity;
import com.belnono.ui.device.CustomBandScreenActivity;
import com.belnono.ui.device.DeviceManagerActivity;
import com.belnono.ui.device.DialCenterActivity;
import com.belnono.ui.device.DialCenterActivity3;
import com.belnono.ui.device.DialCenterActivity4;
import com.belnono.ui.device.ReplaceDialActivity;
import com.belnono.ui.home.HomeFragment2;
import com.belnono.util.ConvertUtils;
import com.belnono.util.SPUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import host.Phone;
import host.SimBand;

/** The dial centre: the catalogue for the band's screen, "my dials" from the band, sending a dial. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialCenterTest {
    /**
     * JUnit creates a new test object for each test method, so every test gets its own band. Tests
     * set its fields up front and afterwards read back what it received: image, dials, shownDial
     * and frames through last().
     */
    private final SimBand band = SimBand.attach();

    /**
     * Kept in opening order so that leave() can walk it backwards.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Closes the screens a test opened, as the user leaving them would. */
    @After
    public void leave() {
        // Newest first, so a screen is paused, stopped and destroyed before the screen that opened
        // it.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
    }

    /**
     * Builds the screen through setup() with the given intent, which may be null as in connect().
     * The controller is recorded so leave() closes the screen.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** Connects the band (custom screen, round 240x240) as the home screen does at start. */
    private void connect() {
        // Set before the home fragment starts the connection, because the band's settings are read
        // during that connection.
        band.customScreen = 1;
        AppApplication.google = 1;
        // BaseActivity only hosts the fragment. commitNow adds HomeFragment2 to
        // android.R.id.content at once, and idle(3) then gives the connection its looper time.
        FragmentActivity home = open(BaseActivity.class, null);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment2()).commitNow();
        idle(3);
    }

    private DialCenterActivity4 dialCentre() {
        connect();
        return fromHub();
    }

    /** Opens the hub of the bound band and taps its dial row. */
    private DialCenterActivity4 fromHub() {
        // The first stored added-device row, written when the band was bound. With no row, get(0)
        // throws IndexOutOfBoundsException, so connect() must run first.
        AddedDeviceModel added = AppApplication.getInstance().getDaoSession().getAddedDeviceModelDao().loadAll().get(0);
        Bundle bundle = new Bundle();
        // The hub gets the row as a Serializable inside a Bundle: key "AddedDeviceModel", under
        // the extra "bundle".
        bundle.putSerializable("AddedDeviceModel", added);
        DeviceManagerActivity hub = open(DeviceManagerActivity.class, new Intent().putExtra("bundle", bundle));
        idle(3);
        View row = hub.findViewById(R.id.ir_dial_center);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        // The hub must pass the band's screen size as "screenSize". The default of -1 makes a
        // missing extra fail this comparison.
        assertEquals(band.screenSize, next.getIntExtra("screenSize", -1));
        DialCenterActivity4 centre = open(DialCenterActivity4.class, next);
        idle(1);
        return centre;
    }

    /** The dials of one group of the catalogue, scrolled into view. */
    private static List<DialModel> group(RecyclerView catalogue, int row) {
        // Scrolling and one looper second bind the outer row so its inner grid exists. The cast
        // assumes that grid's adapter is a BaseQuickAdapter of DialModel.
        catalogue.scrollToPosition(row);
        idle(1);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<DialModel, ?>) grid(catalogue, row).getAdapter()).getData();
    }

    private static RecyclerView grid(RecyclerView list, int row) {
        // Each catalogue row nests its own grid of dials under R.id.recycler_my_dial, the same id
        // the screen uses for its my-dials list.
        return row(list, row).findViewById(R.id.recycler_my_dial);
    }

    private static View row(RecyclerView list, int row) {
        // Polls at most 200 times. Each round parks 50 ms of real time, then runs whatever is due
        // on the looper without moving its clock, so a row filled from a background thread gets
        // bound. The longest wait is about 10 s.
        for (int i = 0; i < 200 && list.findViewHolderForAdapterPosition(row) == null; i++) { // the catalogue loads in the background
            LockSupport.parkNanos(50_000_000);
            idle(0);
        }
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    @Test
    public void showsTheCatalogueForTheBandsScreenAndItsDials() throws Exception {
        DialCenterActivity4 centre = dialCentre();
        RecyclerView mine = centre.findViewById(R.id.recycler_my_dial);
        RecyclerView catalogue = centre.findViewById(R.id.recycler);
        // The my-dials list has exactly one entry per dial the band holds.
        assertEquals(band.dials.size(), mine.getAdapter().getItemCount());
        // This band's screen gets 25 catalogue groups, and the first group's grid holds 6 dials.
        assertEquals(25, catalogue.getAdapter().getItemCount());
        RecyclerView first = grid(catalogue, 0);
        assertEquals(6, first.getAdapter().getItemCount());
        DialModel dial = (DialModel) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) first.getAdapter()).getItem(0);
        // The band-side artwork of the first dial decodes at 240x240, matching the band's screen.
        Bitmap art = BitmapFactory.decodeResource(centre.getResources(), dial.getDarwableBandId());
        assertEquals(240, art.getWidth());
        assertEquals(240, art.getHeight());
        for (int i = 0; i < 20; i++) { // Glide decodes the previews on its own threads
            Thread.sleep(50);
            idle(1);
        }
        Phone.screenshot(centre, "dial_centre");
        catalogue.smoothScrollToPosition(24); // scrolling down and back binds the first rows again
        idle(5);
        catalogue.smoothScrollToPosition(0);
        idle(5);
        // After the rows are rebound, row 0 must return the very same DialModel object, so the
        // catalogue keeps its models instead of building new ones on each bind.
        assertSame(dial, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid(catalogue, 0).getAdapter()).getItem(0));
    }

    @Test
    public void sendsAChosenDialWholeAndShowsItInMyDials() throws Exception {
        DialCenterActivity4 centre = dialCentre();
        RecyclerView first = grid((RecyclerView) centre.findViewById(R.id.recycler), 0);
        // Item 1 of the first group opens the send dialog, whose controls are then clicked through
        // its decor view.
        first.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(1);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.rb_position_2).performClick();
        dialog.findViewById(R.id.tv_send).performClick();
        idle(10);
        // The sent dial is read at index 1, both in the app's bandDialModels and in band.dials
        // below, so both sides put it in that slot.
        DialModel sent = AppApplication.getInstance().bandDialModels.get(1);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes without density scaling, then scales to 240x240 and converts to RGB565,
        // rebuilding the exact bytes the band must have received as its image.
        options.inScaled = false;
        Bitmap art = BitmapFactory.decodeResource(centre.getResources(), sent.getDarwableBandId(), options);
        assertArrayEquals(ConvertUtils.bitmap2RGB565(Bitmap.createScaledBitmap(art, 240, 240, true)), band.image);
        int c = sent.getColor();
        // The eight values the band stores per dial, in order: time position; the colour's red,
        // green and blue; a fixed 1; band type; number; pointer type.
        assertArrayEquals(new int[]{sent.getTimePosition(), Color.red(c), Color.green(c), Color.blue(c), 1, sent.getBandType(),
                sent.getNumber(), sent.getPointerType()}, band.dials.get(1));
        idle(5); // the 3-second countdown, then the end of the transfer
        assertEquals(centre.getString(R.string.send_completed), ((TextView) dialog.findViewById(R.id.tv_send)).getText().toString());
        // band.last returns the latest frame with these codes, or null when none came, as
        // refusesToSendUnderTwentyPercent relies on.
        assertNotNull(band.last(0x25, 0x04));
        Phone.screenshot(centre, "dial_sent");
    }

    @Test
    public void sendsAPhotoChosenForACustomDialWhole() throws Exception {
        DialCenterActivity4 centre = dialCentre();
        centre.findViewById(R.id.iv_custom_picture).performClick();
        CustomBandScreenActivity custom = open(CustomBandScreenActivity.class, shadowOf(centre).getNextStartedActivity());
        // The camera permission is granted before the local-picture tap. The picker is started for
        // a result, and that request is taken below from the custom screen's shadow.
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.CAMERA);
        custom.findViewById(R.id.tv_local_picture).performClick();
        // A 300x200 gradient rather than a flat colour, so the sent bytes would differ if the app
        // cropped or scaled the photo other than by a plain 240x240 scale.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, 300, 200, Color.MAGENTA, Color.CYAN, Shader.TileMode.CLAMP));
        new Canvas(photo).drawPaint(paint);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = new LocalMedia();
        picked.setCutPath(file.getPath()); // the cropped copy PictureSelector hands back
        // Returns the picker's result by hand, packed with PictureSelector's own result intent
        // around the single LocalMedia.
        shadowOf(custom).receiveResult(shadowOf(custom).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        RecyclerView colours = custom.findViewById(R.id.recycler);
        colours.findViewHolderForAdapterPosition(3).itemView.performClick(); // red
        custom.findViewById(R.id.rb_position_2).performClick();
        idle(1);
        custom.findViewById(R.id.tv_send_to_device).performClick();
        idle(10);
        Bitmap sent = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(file.getPath()), 240, 240, true);
        assertArrayEquals(ConvertUtils.bitmap2RGB565(sent), band.image);
        // Same eight-value layout as the catalogue send: position 0, red 255, 0, 0, the fixed 1,
        // band type 4, number 0 and pointer 0.
        assertArrayEquals(new int[]{0, 255, 0, 0, 1, 4, 0, 0}, band.dials.get(1));
        assertEquals(custom.getString(R.string.send_completed), ((TextView) custom.findViewById(R.id.tv_send_to_device)).getText().toString());
        DialModel mine = AppApplication.getInstance().bandDialModels.get(1); // CUSTOM_DIAL_COMPLETED reached the dial centre
        // The new my-dials entry uses the round custom-dial background drawable as its image.
        assertEquals(R.drawable.icon_circle_dial_bk, mine.getDarwableBandId());
        Phone.screenshot(custom, "custom_dial_sent");
    }

    @Test
    public void switchesTheBandsDialFromMyDials() throws Exception {
        DialCenterActivity4 centre = dialCentre();
        ((RecyclerView) centre.findViewById(R.id.recycler_my_dial)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(ReplaceDialActivity.class.getName(), next.getComponent().getClassName());
        ReplaceDialActivity replace = open(ReplaceDialActivity.class, next);
        RecyclerView dials = replace.findViewById(R.id.recy);
        // Six dials are offered for switching.
        assertEquals(6, dials.getAdapter().getItemCount());
        dials.findViewHolderForAdapterPosition(2).itemView.performClick();
        replace.findViewById(R.id.tv_apply).performClick();
        idle(1);
        // Choosing row 2 and applying makes the band show dial 2, so the row position goes
        // straight to the band as the dial index.
        assertEquals(2, band.shownDial);
        assertEquals(replace.getString(R.string.change_successed), ShadowToast.getTextOfLatestToast());
        Phone.screenshot(replace, "replace_dial");
    }

    @Test
    public void opensWhenNoBandAddressIsSaved() {
        connect();
        // Blanks the saved MAC after connecting, so the hub and centre open without an address.
        // The centre must still show my dials and all 25 groups.
        SPUtils.putString(Phone.app(), SPUtils.MAC_ADDRESS, "");
        DialCenterActivity4 centre = fromHub();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_my_dial).getVisibility());
        assertEquals(25, ((RecyclerView) centre.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void refusesToSendUnderTwentyPercent() {
        // 19 sits just under the twenty percent the test name gives. It is set before connect() so
        // the band reports it from the start.
        band.battery = 19;
        DialCenterActivity4 centre = dialCentre();
        grid((RecyclerView) centre.findViewById(R.id.recycler), 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(1);
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_send).performClick();
        idle(5);
        assertEquals(centre.getString(R.string.charge_battery), ShadowToast.getTextOfLatestToast());
        // Neither the frame with codes 0x25, 0x01 nor any image reached the band.
        assertNull(band.last(0x25, 0x01));
        assertNull(band.image);
    }

    @Test
    public void listsEveryGroupOfTheCatalogueForTheOtherRoundBands() throws Exception {
        connect();
        SPUtils.putString(Phone.app(), SPUtils.MAC_ADDRESS, "81:CE:A3:5B:A0:01"); // a round band of the second catalogue
        DialCenterActivity4 centre = fromHub();
        RecyclerView catalogue = centre.findViewById(R.id.recycler);
        // Waits until row 0 is bound, so the catalogue has loaded before its size is read.
        grid(catalogue, 0);
        assertEquals(34, catalogue.getAdapter().getItemCount()); // the last group, of type 6, is listed too
        assertEquals(6, group(catalogue, 33).get(0).getBandType());
        DialModel face23 = group(catalogue, 15).get(0); // type 2, faces 23, 28 and 27
        assertNotEquals(group(catalogue, 26).get(0).getDarwableId(), face23.getDarwableId()); // not the type 1 faces again
        assertNotEquals(group(catalogue, 14).get(2).getNumber(), group(catalogue, 16).get(0).getNumber()); // each tells the band its own face
        catalogue.scrollToPosition(0);
        idle(1);
        for (int i = 0; i < 20; i++) { // Glide decodes the previews on its own threads
            Thread.sleep(50);
            idle(1);
        }
        Phone.screenshot(centre, "dial_centre_round2");
    }

    @Test
    public void aTapBesideTheDialsOfARowOpensNoDial() {
        // Built directly with screenSize 2 and screenType 1, and no band connected. The click
        // lands on row 3's own view, not on a dial inside its grid.
        DialCenterActivity centre = open(DialCenterActivity.class, new Intent().putExtra("screenSize", 2).putExtra("screenType", 1));
        RecyclerView rows = centre.findViewById(R.id.recycler);
        row(rows, 3).performClick(); // the row of the second group's dials, beside its images
        idle(1);
        // Nothing in this test shows a dialog, so any dialog here would have come from the row
        // click.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theEarlierRoundCatalogueTellsTheBandItsOwnFaceForEachDial() {
        connect();
        // Same extras as above, but after connect() and on DialCenterActivity3, whose groups at
        // rows 4 and 6 are compared.
        DialCenterActivity3 centre = open(DialCenterActivity3.class, new Intent().putExtra("screenSize", 2).putExtra("screenType", 1));
        RecyclerView catalogue = centre.findViewById(R.id.recycler);
        assertNotEquals(group(catalogue, 4).get(2).getNumber(), group(catalogue, 6).get(0).getNumber()); // type 2: 21, 16, 34 ... and ?, 43, 44
    }
}
