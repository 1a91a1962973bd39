/*
 * Attaches a simulated band and a local weather server, opens the main screen, and reaches into
 * the home fragment's location client by reflection to give its geocoder a fixed address. After a
 * simulated GPS fix, it waits for the band's frames and checks the city name, the current-weather
 * frame, and the four-day forecast against dates counted from today. It then stops and restarts
 * the screen with the stored fetch time moved more than four hours back. It expects a second
 * request to the server and a new forecast frame.
 */
package com.belnono.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.belnono.ui.MainActivity;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import host.Phone;
import host.SimBand;
import host.WeatherServer;

/** Job 5: the home finds its city, asks the weather service for it and sends the city and weather to the band. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Test
    public void theBandGetsTheCityAndTheWeatherTheServiceGivesForItAgainAfterFourHours() throws Exception {
        SimBand band = SimBand.attach();
        WeatherServer weather = WeatherServer.start();
        MainActivity main = HomeSyncTest.main();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // mLocationClient and its geocoder field are read by reflection, so renaming either of
        // them breaks this test.
        Object client = ReflectionHelpers.getField(home, "mLocationClient");
        Address oslo = new Address(Locale.US);
        oslo.setLocality("Oslo");
        oslo.setAdminArea("Oslo");
        oslo.setCountryName("Norway");
        oslo.setPostalCode("0150");
        shadowOf(ReflectionHelpers.<Geocoder>getField(client, "geocoder")).setFromLocation(Collections.singletonList(oslo));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(59.91);
        fix.setLongitude(10.75);
        // The shadow location manager hands this fix to the app's registered location listeners.
        shadowOf(Phone.app().getSystemService(LocationManager.class)).simulateLocation(fix);
        HomeSyncTest.await(() -> band.last(0x29) != null && band.last(0x29).length >= 23); // the forecast's 20 bytes come in two packets

        // Exactly one request has been made so far.
        assertEquals("[Oslo,Oslo]", weather.asked.toString());
        // Bytes 3 to 7 of the last 0x22 frame hold the city name followed by a zero byte.
        assertEquals("Oslo\0", new String(Arrays.copyOfRange(band.last(0x22), 3, 8)));
        // chill -7 as 7 + 128, snow (16) as 7, humidity 86 as air quality 2, tomorrow's low -6 and high -1
        assertArrayEquals(new byte[]{0x26, (byte) 135, 7, 2, 86, (byte) 134, (byte) 129}, band.last(0x26));
        int[][] days = {{7, 134, 129}, {10, 132, 1}, {1, 131, 3}, {3, 128, 4}}; // weather.json's next four days
        byte[] forecast = new byte[20];
        for (int i = 0; i < 4; i++) {
            // Each day is today plus i + 1 days, and the month gets +1 because Calendar counts
            // months from zero. Each day fills five bytes at offset i * 5, so for example i = 2
            // fills bytes 10 to 14, and the four days fill all 20.
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, i + 1);
            byte[] expected = {(byte) (day.get(Calendar.MONTH) + 1), (byte) day.get(Calendar.DAY_OF_MONTH),
                    (byte) days[i][0], (byte) days[i][1], (byte) days[i][2]};
            System.arraycopy(expected, 0, forecast, i * 5, 5);
        }
        // The forecast follows a 3-byte head in the 0x29 frame.
        assertArrayEquals(forecast, Arrays.copyOfRange(band.last(0x29), 3, 23));

        // The frame count is taken now, so the wait below only looks at frames sent after the
        // restart.
        int sent = band.frames.size();
        Instrumentation phone = InstrumentationRegistry.getInstrumentation(); // the app goes to the background and back
        phone.callActivityOnStop(main);
        // System.currentTimeMillis is the host's clock: the last fetch is moved back instead
        ReflectionHelpers.setField(home, "START_TIME", System.currentTimeMillis() - Duration.ofHours(4).plusMinutes(1).toMillis());
        phone.callActivityOnRestart(main);
        phone.callActivityOnStart(main);
        HomeSyncTest.await(() -> band.frames.subList(sent, band.frames.size()).stream().anyMatch(f -> f[0] == 0x29));
        // A second request for the same place shows that the restart fetched the weather again.
        assertEquals("[Oslo,Oslo, Oslo,Oslo]", weather.asked.toString());
    }
}
