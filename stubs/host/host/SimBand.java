// Stand-in for the fitness band (a Bluetooth LE device these machines lack), at the GATT level under Robolectric's
// Bluetooth shadows: it takes the frames BleService writes and answers from the state it holds. It replaces no app class.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belnono.AppApplication;
import com.belnono.ble.BleService;
import com.belnono.model.AddedDeviceModel;
import com.belnono.util.SPUtils;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadow.api.Shadow;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.WeakHashMap;

public final class SimBand {
    /** An address whose prefix the scan screen lists ("04:8A:41"). */
    public static final String MAC = "04:8A:41:5B:A0:01";

    /** What the band holds for one day; keys are the hour (hours) or the minute of the day. */
    public static final class Day {
        /** hour -> {steps, distance m, kcal, 4 sleep slots (0 none,1 awake,2 light,3 REM,4 deep), hr, systolic, diastolic, oxygen} */
        public final TreeMap<Integer, int[]> hours = new TreeMap<>();
        /** minute -> ml */
        public final TreeMap<Integer, Integer> water = new TreeMap<>();
        /** minute -> duration */
        public final TreeMap<Integer, Integer> mindful = new TreeMap<>();
        /** minute -> 6 readings in tenths of a degree */
        public final TreeMap<Integer, int[]> temperatures = new TreeMap<>();
        /** minute -> {sport type, duration s, steps, distance m, kcal, min hr, max hr} */
        public final TreeMap<Integer, int[]> sports = new TreeMap<>();
    }

    public final String mac;
    public String name = "Band";
    public int battery = 86;
    public int version = 0x0107;
    public int type = 0x0A15;
    public int bleType = 1;
    public int screenSize = 2;
    public int screenType = 1;
    public int customScreen;
    public int wakeOnTouch;
    /** The band's clock runs this many seconds ahead of the phone's wall clock; a time sync (0x01) sets it to 0. */
    public long clockDrift;
    /** Current readings, answered to a measure request (0x14). */
    public int hr = 72, systolic = 118, diastolic = 76, oxygen = 98;
    /** Records by day: 0 today, 1 yesterday ... */
    public final TreeMap<Integer, Day> days = new TreeMap<>();
    /** Every whole frame received on the write characteristic (split frames joined), in order. */
    public final List<byte[]> frames = new ArrayList<>();
    /** Packets written to the OTA characteristic. */
    public final List<byte[]> otaPackets = new ArrayList<>();
    /** The dials in the band's slots, as 0x25 03 reports them: {time position, r, g, b, type, band type, number, pointer type}. */
    public final List<int[]> dials = new ArrayList<>(Arrays.asList(new int[]{1, 255, 255, 255, 1, 4, 30, 0},
            new int[]{2, 255, 255, 255, 1, 4, 31, 0}, new int[]{2, 255, 255, 255, 1, 4, 32, 0}));
    /** The slot whose dial the band shows; a switch (0x18) sets it. */
    public int shownDial;
    /** The RGB565 image rebuilt from the last dial transfer (0x25 02 packets by index), kept once the screen's pixels are in. */
    public byte[] image;
    /** The image taken in over OTA (the 16-byte payloads in order), once the end command follows a whole, CRC-checked run. */
    public byte[] firmware;
    public boolean connected;
    public boolean notifying;
    /** Off: connection attempts fail. */
    public boolean inRange = true;

    /** The band of the running test; a band left from an earlier test no longer hears or answers. */
    private static SimBand latest;
    /** Band callbacks -> the app callback each wraps. */
    private static final Map<BluetoothGattCallback, BluetoothGattCallback> WRAPPED = new WeakHashMap<>();
    private final Handler air = new Handler(Looper.getMainLooper());
    private BluetoothAdapter adapter;
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private byte[] partial;
    private byte[] dialStart;
    private final TreeMap<Integer, byte[]> dialPackets = new TreeMap<>();
    private ByteArrayOutputStream otaImage;
    private int otaIndex;

    private SimBand(String mac) {
        this.mac = mac;
    }

    /** Makes the band reachable and saves it as the bound band, as the app does once it has paired. */
    public static SimBand attach() {
        SimBand band = reachable(MAC);
        Context context = Phone.app();
        SPUtils.putString(context, SPUtils.MAC_ADDRESS, band.mac);
        SPUtils.putString(context, SPUtils.DEVICE_NAME, band.name);
        SPUtils.putString(context, SPUtils.DEVICE_TYPE, band.mac.substring(0, 8));
        AddedDeviceModel added = new AddedDeviceModel();
        added.setMacAddress(band.mac);
        added.setDeviceName(band.name);
        added.setDeviceType(band.mac.substring(0, 8));
        AppApplication.getInstance().getDaoSession().getAddedDeviceModelDao().save(added);
        return band;
    }

    /** Makes a band at this address reachable over the air (Bluetooth on), without binding it. */
    public static SimBand reachable(String mac) {
        final SimBand band = new SimBand(mac);
        latest = band;
        band.adapter = ((BluetoothManager) Phone.app().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(band.adapter).setEnabled(true);
        band.device = band.adapter.getRemoteDevice(mac);
        shadowOf(band.device).setName(band.name);
        shadowOf(band.device).setGattConnectionInterceptor(band::connecting);
        return band;
    }

    /** Advertises once: every running LE scan of the phone sees the band. */
    public void advertise() {
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            scan.onLeScan(device, -60, new byte[0]);
        }
    }

    /** Records of the day that lies n days back (created when missing). */
    public Day day(int n) {
        if (!days.containsKey(n)) {
            days.put(n, new Day());
        }
        return days.get(n);
    }

    /** Fills days from..to (days back) with records computed from the day and hour, for a run to show. */
    public void sample(int from, int to) {
        for (int n = from; n <= to; n++) {
            Day d = day(n);
            for (int h = 0; h < 24; h++) {
                int steps = h < 7 ? 0 : 300 + 37 * h + 11 * n;
                int sleep = h < 6 ? (h % 2 == 0 ? 4 : 2) : 0;
                d.hours.put(h, new int[]{steps, steps * 7 / 10, steps / 25, sleep, sleep, h < 6 ? 3 : 0, h < 5 ? 2 : 0,
                        60 + h + n, 110 + h, 70 + n, 95 + h % 4});
            }
            d.water.put(9 * 60 + n, 250 + 10 * n);
            d.water.put(15 * 60 + 30, 300);
            d.mindful.put(12 * 60 + n, 5 + n);
            d.mindful.put(21 * 60, 10);
            d.temperatures.put(10 * 60, new int[]{362, 363, 364 + n, 365, 366, 367});
            d.temperatures.put(16 * 60, new int[]{365, 366, 367, 368, 369, 370 - n});
            d.sports.put(18 * 60 + n, new int[]{4, 1800 + 60 * n, 3200 + n, 2500 + 10 * n, 180 + n, 92, 151 + n});
            d.sports.put(7 * 60, new int[]{2, 900, 1200, 850, 60, 80, 110});
        }
    }

    /** The last whole frame received with this command id (and sub id), or null. */
    public byte[] last(int cmd, int... sub) {
        for (int i = frames.size() - 1; i >= 0; i--) {
            byte[] f = frames.get(i);
            if ((f[0] & 0xFF) == cmd && (sub.length == 0 || (f.length > 1 && (f[1] & 0xFF) == sub[0]))) {
                return f;
            }
        }
        return null;
    }

    /** A packet the band sends on its own (find phone, camera, music, sport state...). */
    public void send(int... values) {
        byte[] frame = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            frame[i] = (byte) values[i];
        }
        notifyFrame(frame);
    }

    /** The link drops (band out of range or switched off); the phone sees a disconnect. */
    public void drop() {
        inRange = false;
        if (connected) {
            connected = false;
            notifying = false;
            app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    /** Wall-clock seconds of the band: local time, as the frames carry it. */
    public long clock() {
        long now = System.currentTimeMillis();
        return (now + TimeZone.getDefault().getOffset(now)) / 1000 + clockDrift;
    }

    /** Band seconds (local wall clock) of minute m of the day n days back. */
    public static long seconds(int n, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -n);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MINUTE, minute);
        long t = c.getTimeInMillis();
        return (t + TimeZone.getDefault().getOffset(t)) / 1000;
    }

    // ---- the air ----

    private void connecting(BluetoothGatt newGatt) {
        final ShadowBluetoothGatt shadow = Shadow.extract(newGatt);
        gatt = newGatt;
        app = shadow.getGattCallback();
        // Robolectric keeps the device and its gatt from an earlier test: answer the app, not an earlier band
        while (WRAPPED.containsKey(app)) {
            app = WRAPPED.get(app);
        }
        BluetoothGattService service = new BluetoothGattService(BleService.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BleService.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify = new BluetoothGattCharacteristic(BleService.READ_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(BleService.CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        BluetoothGattService ota = new BluetoothGattService(BleService.OTA_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        ota.addCharacteristic(new BluetoothGattCharacteristic(BleService.OTA_WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.addDiscoverableService(service);
        shadow.addDiscoverableService(ota);
        shadow.allowCharacteristicNotification(notify);
        BluetoothGattCallback wrapper = new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                connected = newState == BluetoothProfile.STATE_CONNECTED;
                notifying &= connected;
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                notifying = BleService.CCCD.equals(descriptor.getUuid())
                        && Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                byte[] packet = characteristic.getValue().clone();
                app.onCharacteristicWrite(g, characteristic, status);
                if (BleService.OTA_WRITE_UUID.equals(characteristic.getUuid())) {
                    otaPackets.add(packet);
                    ota(packet);
                } else {
                    receive(packet);
                }
            }
        };
        WRAPPED.put(wrapper, app);
        shadow.setGattCallback(wrapper);
        air.post(new Runnable() {
            @Override
            public void run() {
                if (inRange) {
                    gatt.connect();
                } else {
                    app.onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
                }
            }
        });
    }

    private void notifyFrame(final byte[] frame) {
        air.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (connected && notifying && latest == SimBand.this) {
                    notify.setValue(frame);
                    app.onCharacteristicChanged(gatt, notify);
                }
            }
        }, 5);
    }

    /** OTA: [01,FF] start; packets [index LE, 16 bytes, CRC16 0xA001 LE] in order; [02,FF,index,~index] last; [03,FF] end. */
    private void ota(byte[] p) {
        int index = (p[0] & 0xFF) | (p.length > 1 ? (p[1] & 0xFF) << 8 : 0);
        if (p.length == 2 && p[0] == 0x01) {
            otaImage = new ByteArrayOutputStream();
            otaIndex = 0;
            firmware = null;
        } else if (otaImage == null) {
            return;
        } else if (p.length == 20) {
            int crc = 0xFFFF;
            for (int i = 0; i < 18; i++) {
                crc ^= p[i] & 0xFF;
                for (int j = 0; j < 8; j++) {
                    crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
                }
            }
            if (index != otaIndex++ || crc != ((p[18] & 0xFF) | (p[19] & 0xFF) << 8)) {
                otaImage = null;
            } else {
                otaImage.write(p, 2, 16);
            }
        } else if (p.length == 6 && p[0] == 0x02) {
            int last = (p[2] & 0xFF) | (p[3] & 0xFF) << 8;
            if (last != otaIndex - 1 || (p[4] & 0xFF) != (~last & 0xFF) || (p[5] & 0xFF) != (~last >> 8 & 0xFF)) {
                otaImage = null;
            }
        } else if (p.length == 2 && p[0] == 0x03) {
            firmware = otaImage.toByteArray();
            otaImage = null;
        }
    }

    /** Joins the 20-byte packets of a split frame ([cmd, sub, seq, 16 bytes, 0]) and handles whole frames. */
    private void receive(byte[] packet) {
        if (latest != this) {
            return;
        }
        if (packet.length == 20 && packet[0] == 0x25 && packet[1] == 0x02) {
            dialPackets.put((packet[2] & 0xFF) << 8 | packet[3] & 0xFF, Arrays.copyOfRange(packet, 4, 20));
            ByteArrayOutputStream joined = new ByteArrayOutputStream();
            for (int i = 0; dialPackets.containsKey(i); i++) {
                joined.write(dialPackets.get(i), 0, 16);
            }
            if (dialStart != null && joined.size() >= pixels() * 2) {
                image = Arrays.copyOf(joined.toByteArray(), pixels() * 2);
                install();
            }
            return;
        }
        if (partial != null && packet.length == 20 && packet[0] == partial[0] && packet[1] == partial[1] && packet[2] != 0) {
            ByteArrayOutputStream joined = new ByteArrayOutputStream();
            joined.write(partial, 0, partial.length);
            joined.write(packet, 3, 16);
            partial = joined.toByteArray();
            frames.set(frames.size() - 1, partial);
            return;
        }
        partial = packet.length == 20 ? Arrays.copyOf(packet, 19) : null;
        frames.add(partial != null ? partial : packet);
        answer(packet);
    }

    private void answer(byte[] f) {
        int cmd = f[0] & 0xFF;
        switch (cmd) {
            case 0x01:
                clockDrift = time(f, 1) - clock() + clockDrift;
                long now = clock();
                int sum = 0;
                byte[] reply = new byte[6];
                reply[0] = 0x01;
                for (int i = 0; i < 4; i++) {
                    reply[i + 1] = (byte) (now >> (8 * i));
                    sum += reply[i + 1] & 0xFF;
                }
                reply[5] = (byte) sum;
                notifyFrame(reply);
                break;
            case 0x0B:
                send(0x0B, battery);
                break;
            case 0x0C:
                send(0x0C, version, version >> 8, 0, 0, 0, 0, 0, 0, type >> 8, type, bleType, screenSize, 1, 0, 1, customScreen,
                        screenType, 0, wakeOnTouch);
                break;
            case 0x0F:
                long bits = 1;
                for (Integer n : days.keySet()) {
                    if (!days.get(n).hours.isEmpty()) {
                        bits |= 1L << n;
                    }
                }
                send(0x0F, (int) bits, (int) (bits >> 8), (int) (bits >> 16), (int) (bits >> 24));
                break;
            case 0x03:
                current();
                break;
            case 0x14:
                int what = f[1];
                if (what != 0) {
                    send(0x14, what, what == 1 ? hr : 0, what == 2 ? systolic : 0, what == 2 ? diastolic : 0, what == 4 ? oxygen : 0);
                }
                break;
            case 0x24:
                details(f[1]);
                break;
            case 0x17:
                sports();
                break;
            case 0x27:
                if (f[1] == 0x01) {
                    history(0x27, 0);
                }
                break;
            case 0x31:
                if (f[1] == 0x00) {
                    history(0x31, 1);
                }
                break;
            case 0x35:
                temperatures();
                break;
            case 0x25:
                dial(f);
                break;
            case 0x18:
                shownDial = f[1];
                send(0x18);
                break;
            default:
                break;
        }
    }

    /** Screen pixels by screen size, as the band's display takes them. */
    public int pixels() {
        int[] p = {0, 80 * 160, 240 * 240, 128 * 128, 80 * 160, 240 * 295, 160 * 80, 240 * 280, 80 * 160, 120 * 240};
        return screenSize < p.length ? p[screenSize] : 80 * 160;
    }

    /** 0x25: 03 reports the slots; 01 starts a dial (echoed: byte 6 = 1 asks for the image, whose last pixel fills the slot); 04 ends it, failing (0xA5) when the image is short. */
    private void dial(byte[] f) {
        if (f[1] == 0x03) {
            for (int i = 0; i < dials.size(); i++) {
                int[] d = dials.get(i);
                send(0x25, 0x03, d[0], d[1], d[2], d[3], d[4], d[5], d[6], d[7], i);
            }
        } else if (f[1] == 0x01) {
            dialStart = f.clone();
            dialPackets.clear();
            notifyFrame(f.clone());
            if (f[6] != 1) {
                install();
            }
        } else if (f[1] == 0x04 && dialStart != null) {
            send(0xA5);
        }
    }

    private void install() {
        int[] d = new int[8];
        for (int i = 0; i < 8; i++) {
            d[i] = dialStart[2 + i] & 0xFF;
        }
        int slot = dialStart[10];
        if (slot < dials.size()) {
            dials.set(slot, d);
        } else {
            dials.add(d);
        }
        dialStart = null;
    }

    private static long time(byte[] f, int at) {
        return (f[at] & 0xFFL) | (f[at + 1] & 0xFFL) << 8 | (f[at + 2] & 0xFFL) << 16 | (f[at + 3] & 0xFFL) << 24;
    }

    private static void le(byte[] f, int at, long value, int count) {
        for (int i = 0; i < count; i++) {
            f[at + i] = (byte) (value >> (8 * i));
        }
    }

    private static void be(byte[] f, int at, long value, int count) {
        for (int i = 0; i < count; i++) {
            f[at + i] = (byte) (value >> (8 * (count - 1 - i)));
        }
    }

    /** 0x03: today's totals so far; sleep minutes from the 15-minute slots. */
    private void current() {
        int steps = 0, distance = 0, cal = 0, light = 0, deep = 0, total = 0;
        for (int[] r : day(0).hours.values()) {
            steps += r[0];
            distance += r[1];
            cal += r[2];
            for (int s = 3; s < 7; s++) {
                total += r[s] != 0 ? 15 : 0;
                light += r[s] == 2 ? 15 : 0;
                deep += r[s] == 4 ? 15 : 0;
            }
        }
        byte[] frame = new byte[20];
        frame[0] = 0x03;
        le(frame, 1, clock(), 4);
        le(frame, 5, steps, 3);
        le(frame, 8, distance, 3);
        le(frame, 11, cal, 3);
        le(frame, 14, total, 2);
        le(frame, 16, light, 2);
        le(frame, 18, deep, 2);
        notifyFrame(frame);
    }

    /** 0x24 d: one record an hour, the last at 23:00; 0xA4 when the day holds none. */
    private void details(int n) {
        Day d = days.get(n);
        if (d == null || d.hours.isEmpty()) {
            send(0xA4);
            return;
        }
        for (int h = 0; h < 24; h++) {
            int[] r = d.hours.containsKey(h) ? d.hours.get(h) : new int[11];
            byte[] frame = new byte[20];
            frame[0] = 0x24;
            le(frame, 1, seconds(n, h * 60), 4);
            le(frame, 5, r[0], 2);
            le(frame, 7, r[1], 2);
            le(frame, 9, r[2], 2);
            for (int s = 0; s < 4; s++) {
                frame[11 + s] = (byte) r[3 + s];
            }
            frame[16] = (byte) r[7];
            frame[17] = (byte) r[8];
            frame[18] = (byte) r[9];
            frame[19] = (byte) r[10];
            notifyFrame(frame);
        }
    }

    /** 0x17: a record per sport, oldest day first; 0x97 when there is none. */
    private void sports() {
        int count = 0;
        for (Integer n : days.descendingKeySet()) {
            for (Integer minute : days.get(n).sports.keySet()) {
                int[] s = days.get(n).sports.get(minute);
                byte[] frame = new byte[20];
                frame[0] = 0x17;
                frame[1] = 1;
                frame[3] = (byte) s[0];
                le(frame, 4, seconds(n, minute), 4);
                le(frame, 8, s[1], 2);
                le(frame, 10, s[2], 3);
                le(frame, 13, s[3], 3);
                le(frame, 16, s[4], 2);
                frame[18] = (byte) s[5];
                frame[19] = (byte) s[6];
                notifyFrame(frame);
                count++;
            }
        }
        if (count == 0) {
            send(0x97);
        }
    }

    /** 0x27 01 water (kind 0) or 0x31 00 mindfulness (kind 1): [id, sub, count, index (from 1), time, amount], big-endian. */
    private void history(int id, int kind) {
        List<byte[]> out = new ArrayList<>();
        for (Integer n : days.descendingKeySet()) {
            TreeMap<Integer, Integer> records = kind == 0 ? days.get(n).water : days.get(n).mindful;
            for (Integer minute : records.keySet()) {
                byte[] frame = new byte[12];
                frame[0] = (byte) id;
                frame[1] = (byte) (kind == 0 ? 0x01 : 0x00);
                be(frame, 6, seconds(n, minute), 4);
                be(frame, 10, records.get(minute), 2);
                out.add(frame);
            }
        }
        if (out.isEmpty()) {
            send(id | 0x80);
        }
        for (int i = 0; i < out.size(); i++) {
            be(out.get(i), 2, out.size(), 2);
            be(out.get(i), 4, i + 1, 2);
            notifyFrame(out.get(i));
        }
    }

    /** 0x35: [35, index, count, time, 6 readings], big-endian; 0xB5 when there is none. */
    private void temperatures() {
        List<byte[]> out = new ArrayList<>();
        for (Integer n : days.descendingKeySet()) {
            for (Integer minute : days.get(n).temperatures.keySet()) {
                byte[] frame = new byte[19];
                frame[0] = 0x35;
                be(frame, 3, seconds(n, minute), 4);
                int[] values = days.get(n).temperatures.get(minute);
                for (int i = 0; i < 6; i++) {
                    be(frame, 7 + 2 * i, values[i], 2);
                }
                out.add(frame);
            }
        }
        if (out.isEmpty()) {
            send(0xB5);
        }
        for (int i = 0; i < out.size(); i++) {
            out.get(i)[1] = (byte) (i + 1);
            out.get(i)[2] = (byte) out.size();
            notifyFrame(out.get(i));
        }
    }
}
