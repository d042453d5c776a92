/*
 * Stand-in for the watch (a plain stand-in device, not a rebuilt one). It sits behind
 * Robolectric's Bluetooth shadows: an LE device named "T51 Stand-in" (another model when the run's
 * settings selnorex.watch.type, .name and .version name one) that the scan finds, that
 * bonds, that takes the GATT connection and exposes the command service (8000: 8001 write,
 * 8002/8004/8005 notify) and the update service (1530: 1531, 1532; a whole firmware taken, it reports the version
 * the firmware carries). It answers every frame the app
 * writes in the app's own frame format (6E and 80 protocol, see cn.selnorex.bluetooth.protocol.Leaf):
 * version, battery and its low-battery state, whether a phone set it up since its last factory reset, acknowledgements of settings, and the step, sleep, heart-rate, timed-sport (with its heart rates)
 * and mood records and the quick-reply templates it keeps. What the app sets (goals, user info, time, unit, switches,
 * reminders and alarms, heart-rate monitoring, display values, weather, time zone, auto sleep, crown buttons, hands,
 * calendar events, custom dial, clock notifications) is kept as sent and read back;
 * a message is shown only while its kind's switch is on (a social app's also while that app's switch is on).
 * Its public methods send the watch's own commands, as its buttons would (find phone, camera, music,
 * calls, quick reply, requests, workout GPS) and it keeps the app's answers to them. It starts, pauses, resumes and stops an outdoor workout,
 * asking the phone for its GPS distance, keeps the distances and speeds the phone sends and, once the
 * phone confirms the stop, the workout as a timed-sport record; it answers its A-GPS times and keeps
 * the A-GPS data it receives.
 * It does not answer any device-authenticity check.
 */
package cn.selnorex.watch;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WatchStandIn {
    /** The model of the run: device type, advertised name (its model's prefix), version text. */
    public static final String TYPE = System.getProperty("selnorex.watch.type", "T51_LEMOVT");
    public static final String NAME = System.getProperty("selnorex.watch.name", nameOf(TYPE));
    public static final String VERSION = System.getProperty("selnorex.watch.version", versionOf(TYPE));
    public static final String ADDRESS = "C0:FF:EE:00:00:51";
    public static final UUID SERVICE = uuid16(0x8000);
    public static final UUID CHAR_8001 = uuid16(0x8001);
    public static final UUID CHAR_8002 = uuid16(0x8002);
    public static final UUID CHAR_8004 = uuid16(0x8004);
    public static final UUID CHAR_8005 = uuid16(0x8005);
    public static final UUID OTA_SERVICE = uuid16(0x1530);
    public static final UUID CHAR_1531 = uuid16(0x1531);
    public static final UUID CHAR_1532 = uuid16(0x1532);

    private static final byte HEAD_6E = 0x6E;
    private static final byte HEAD_80 = 0x6F;
    private static final byte TAIL = (byte) 0x8F;

    /** A step record: seconds since 1970, steps, calories. */
    public static class StepRecord {
        public final long time;
        public final int steps;
        public final int calories;

        public StepRecord(long time, int steps, int calories) {
            this.time = time;
            this.steps = steps;
            this.calories = calories;
        }
    }

    /** A sleep record: seconds since 1970 and the state from then on (16 start, 0 deep, 1 light, 2 awake, 17 end). */
    public static class SleepRecord {
        public final long time;
        public final int state;

        public SleepRecord(long time, int state) {
            this.time = time;
            this.state = state;
        }
    }

    /** A heart-rate record: seconds since 1970 and beats per minute. */
    public static class HeartRateRecord {
        public final long time;
        public final int heartRate;

        public HeartRateRecord(long time, int heartRate) {
            this.time = time;
            this.heartRate = heartRate;
        }
    }

    /** A timed-sport record: start (seconds since 1970), minutes, steps, calories, metres, average heart rate, sport type. */
    public static class RealTimeSportRecord {
        public final long start;
        public final int minutes;
        public final int steps;
        public final int calories;
        public final int distance;
        public final int heartRate;
        public final int sportType;

        public RealTimeSportRecord(long start, int minutes, int steps, int calories, int distance, int heartRate, int sportType) {
            this.start = start;
            this.minutes = minutes;
            this.steps = steps;
            this.calories = calories;
            this.distance = distance;
            this.heartRate = heartRate;
            this.sportType = sportType;
        }
    }

    /** A reminder or alarm of the 80 protocol: its id and its attributes (tag, length, value; tag 0 the type, 4 an alarm). */
    public static class Reminder {
        public final int id;
        public byte[] attributes;

        public Reminder(int id, byte[] attributes) {
            this.id = id;
            this.attributes = attributes;
        }

        /** Byte i of the value under tag, or -1. */
        public int value(int tag, int i) {
            for (int at = 0; at + 1 < attributes.length; at += 2 + (attributes[at + 1] & 0xFF)) {
                if (attributes[at] == tag) {
                    return attributes[at + 2 + i] & 0xFF;
                }
            }
            return -1;
        }

        boolean isAlarm() {
            return value(0, 0) == 4;
        }
    }

    /** A mood record: seconds since 1970, fatigue, mood (the stress shown), blood oxygen in % (0: not measured). */
    public static class MoodRecord {
        public final long time;
        public final int fatigue;
        public final int mood;
        public final int oxygen;

        public MoodRecord(long time, int fatigue, int mood, int oxygen) {
            this.time = time;
            this.fatigue = fatigue;
            this.mood = mood;
            this.oxygen = oxygen;
        }
    }

    // What the watch keeps
    public int battery = 86;
    public String watchId = "SI0000000051";
    public byte[] softVersion = {1, 2, 0};
    public String versionText = VERSION;
    public String deviceType = TYPE;
    public int unit;
    public int language;
    public byte[] timeSurface = new byte[8];
    public int stepGoal = 8000;
    public int calorieGoal = 300;
    public int distanceGoal = 5000;
    public int sleepGoal = 480;
    public int activeTimeGoal = 30;
    public byte[] userInfo = new byte[8];
    public int[] dateTime = new int[6];
    public int timeFormatBits;
    public int brightness = 2;
    public int switchBits;
    /** The switches, one bit each (4 call, 5 missed call, 6 SMS, 7 social, 8 e-mail, 9 calendar, 14 raise to wake). */
    public int switches = 0x3F0;
    /** The social apps' switches (0x20 WhatsApp). */
    public long socialSwitches = 0x1FFF;
    /** Interval (top bit: on), start hour, end hour, wake-up, start minute, end minute, weekdays. */
    public byte[] inactivity = {60, 9, 18, 0, 0, 0, 0x1F};
    public final List<byte[]> reminders = new ArrayList<>();
    /** The titles of the messages shown (those whose kind's switch is on), in order. */
    public final List<String> shown = new ArrayList<>();
    /** Reminders and alarms of the 80 protocol, in the order added. */
    public final List<Reminder> remindersEx = new ArrayList<>();
    public int heartRateFrequency = 10;
    /** The old movement's heart-rate monitoring (W04D): alarm on, low, high, monitoring on, frequency (minutes). */
    public byte[] oldHeartRateMonitor = {1, 50, (byte) 160, 1, 10};
    /** The city and the days (unit, current, low, high, type) of the last several days' weather sent. */
    public String weatherCity;
    public byte[] weatherDays;
    /** The transfer speed the phone set (3 while calibrating the hands). */
    public int tranSpeed;
    /** Times the phone restarted the watch. */
    public int restarts;
    /** The values of the phone's control commands (16 ends finding the phone), in order. */
    public final List<Integer> controls = new ArrayList<>();
    /** Alarm on, low, high. */
    public byte[] heartRateAlarm = {1, 50, (byte) 160};
    /** Seconds. */
    public int brightScreenTime = 5;
    public int shockStrength = 3;
    /** Type, temperature unit (0 Celsius). */
    public byte[] weatherSetting = {1, 0};
    /** The last weather sent (tag, length, value). */
    public byte[] weather;
    public byte[] timeZone = new byte[3];
    public byte[] cityTimeZone;
    /** Notifications assigned to clock positions: position -> "calls messages apps=[...] contacts=[...]". */
    public final java.util.Map<Integer, String> clockNotifications = new java.util.TreeMap<>();
    /** The custom dial: the background picture's CRC and its widget records (id, icon type, kind, length, value). */
    public int customDialCrc;
    public byte[] customDial;
    /** The custom dial's world-time widgets: icon type (15-18) -> city (kind 4 records). */
    public final java.util.Map<Integer, String> customDialCities = new java.util.TreeMap<>();
    /** Where the custom dial's background picture goes. */
    public long customDialAddress = 0x00200000L;
    /** Calendar events on the watch: "yyyy-MM-dd HH:mm title". */
    public final List<String> calendarEvents = new ArrayList<>();
    /** Auto sleep: type, bed hour, bed minute, awake hour, awake minute. */
    public byte[] autoSleep = {0, 22, 0, 7, 0};
    /** Hand positions in steps (0 hour, 1 minute, 2 second) and the last calibration code (2 entered, 3 left). */
    public final int[] hands = new int[3];
    public int handCode = -1;
    /** Crown buttons 1 up, 2 down, 3 middle, 4 middle long: function and whether it is linked. */
    public final int[] buttonFunction = new int[5];
    public final boolean[] buttonLinked = new boolean[5];
    public final List<StepRecord> steps = new ArrayList<>();
    public final List<SleepRecord> sleeps = new ArrayList<>();
    public final List<HeartRateRecord> heartRates = new ArrayList<>();
    public final List<RealTimeSportRecord> realTimeSports = new ArrayList<>();
    /** Distance (metres) and speed (km/h) the phone sent during a workout, with the four state flags (0 set), in order. */
    public final List<int[]> workoutDistances = new ArrayList<>();
    /** The outdoor workout on the watch: its sport type, start, last pause and resume, stop (seconds since 1970). */
    private int workoutType;
    private long workoutStart;
    private long workoutPause;
    private long workoutResume;
    private long workoutStop;
    /** A-GPS update time (seconds) by kind: 2 the file, 4 the daily data. */
    public final long[] agpsTime = new long[5];
    /** The phone's positions, as the A-GPS location (0x48) and during a workout (E9 04): time, latitude, longitude (degrees x 10^7), altitude, accuracy (x 100). */
    public final List<long[]> locations = new ArrayList<>();
    /** The daily A-GPS packets the app sent, joined. */
    public final ByteArrayOutputStream agpsData = new ByteArrayOutputStream();
    public final List<MoodRecord> moods = new ArrayList<>();
    /** The quick-reply templates, in order. */
    public final List<String> replyTemplates = new ArrayList<>();
    /** Every frame the app wrote to 8001, in order. */
    public final List<byte[]> written = new ArrayList<>();
    /** Whether a phone set the watch up (its user info) since its last factory reset. */
    public boolean initialised = true;
    /** The app's answers to the watch's own commands (action 80/81), in order: the command code, then the content. */
    public final List<byte[]> answers = new ArrayList<>();
    /** Every data packet the app wrote to 1532 (the update service), joined. */
    public final ByteArrayOutputStream updateData = new ByteArrayOutputStream();
    /** The length of the update image the app announced last (1531 start) and where it begins in updateData. */
    private int updateLength, updateFrom;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothDevice device;
    /** Sends a frame to the app on 8002 over the current connection. */
    private java.util.function.Consumer<byte[]> to8002;

    /** The advertised name of a model: the prefix its app class looks for. */
    public static String nameOf(String type) {
        String prefix = type.equals("L42A+_HB") ? "Finfit" : type.equals("L42PP_LEMOVT") ? "IVE XW+" : type.equals("P03A_LEMOVT") ? "P3"
                : type.equals("LeMovt_W1") ? "Fusion" : type.replaceAll("_.*", "");
        return prefix + " Stand-in";
    }

    /** The version text of a model: the S11, S13 and X11 with a TE part that has the newer battery report. */
    public static String versionOf(String type) {
        return "N1.2A3.0R0.0T0.0H0.0K0.0B0.0" + (type.matches("S11|S13|X11") ? "TE2.0" : "");
    }

    private static UUID uuid16(int value) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", value));
    }

    /**
     * Switches the adapter on, makes the device known (named, LE, bondable), puts its advertisement
     * into the LE scanner and takes over the GATT connections made to it.
     */
    public static WatchStandIn install() {
        return install(TYPE, NAME);
    }

    /** Installs the watch as the given model (device type and advertised name). */
    public static WatchStandIn install(String type, String name) {
        WatchStandIn watch = new WatchStandIn();
        watch.deviceType = type;
        watch.versionText = System.getProperty("selnorex.watch.version", versionOf(type));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadowAdapter = Shadow.extract(adapter);
        shadowAdapter.setEnabled(true);
        watch.device = adapter.getRemoteDevice(ADDRESS);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(watch.device);
        shadowDevice.setName(name);
        shadowDevice.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowDevice.setCreatedBond(true);
        shadowDevice.setGattConnectionInterceptor(watch::onNewGattConnection);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] advertisement = new byte[nameBytes.length + 2];
        advertisement[0] = (byte) (nameBytes.length + 1);
        advertisement[1] = 0x09;
        System.arraycopy(nameBytes, 0, advertisement, 2, nameBytes.length);
        ShadowBluetoothLeScanner shadowScanner = Shadow.extract(adapter.getBluetoothLeScanner());
        shadowScanner.addScanResult(new ScanResult(watch.device, ScanRecord.parseFromBytes(advertisement), -50, 0L));
        return watch;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, UUID uuid, int properties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(characteristic);
        return characteristic;
    }

    private void onNewGattConnection(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        int notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        int write = BluetoothGattCharacteristic.PROPERTY_WRITE;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic(service, CHAR_8001, write);
        BluetoothGattCharacteristic c8002 = characteristic(service, CHAR_8002, notify);
        BluetoothGattCharacteristic c8004 = characteristic(service, CHAR_8004, notify);
        BluetoothGattCharacteristic c8005 = characteristic(service, CHAR_8005, notify);
        BluetoothGattService otaService = new BluetoothGattService(OTA_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic c1531 = characteristic(otaService, CHAR_1531, notify | write);
        characteristic(otaService, CHAR_1532, write);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.addDiscoverableService(otaService);
        for (BluetoothGattCharacteristic c : new BluetoothGattCharacteristic[]{c8002, c8004, c8005, c1531}) {
            shadowGatt.allowCharacteristicNotification(c);
        }
        BluetoothGattCallback app = shadowGatt.getGattCallback();
        to8002 = frame -> notifyApp(gatt, app, c8002, frame);
        shadowGatt.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                byte[] value = characteristic.getValue().clone();
                app.onCharacteristicWrite(g, characteristic, status);
                UUID uuid = characteristic.getUuid();
                if (CHAR_8001.equals(uuid)) {
                    written.add(value);
                    for (byte[] reply : answer(value)) {
                        notifyApp(g, app, c8002, reply);
                    }
                } else if (CHAR_1532.equals(uuid)) {
                    updateData.write(value, 0, value.length);
                } else if (CHAR_1531.equals(uuid) && value.length > 0) {
                    // update control point: start (01, index, length, CRC) and end (02) are acknowledged with status 00;
                    // a whole firmware taken, the watch runs it: the version parts it begins with (e.g. "A1.3B0.5", then a zero byte) replace its own
                    if (value[0] == 0x01) {
                        updateLength = readInt(value, 2);
                        updateFrom = updateData.size();
                    } else if (value[0] == 0x02 && updateData.size() - updateFrom == updateLength) {
                        String image = new String(updateData.toByteArray(), updateFrom, updateLength, StandardCharsets.ISO_8859_1);
                        Matcher part = Pattern.compile("([A-Z]+)[0-9.]+").matcher(image.matches("(?s)([A-Z]+[0-9.]+)+\0.*") ? image.substring(0, image.indexOf(0)) : "");
                        while (part.find()) {
                            versionText = versionText.replaceFirst(part.group(1) + "[0-9.]+", part.group());
                        }
                    }
                    notifyApp(g, app, c1531, new byte[]{value[0], 0x00});
                }
            }
        });
        handler.post(() -> shadowGatt.getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
    }

    @SuppressWarnings("deprecation")
    private void notifyApp(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattCharacteristic characteristic, byte[] value) {
        handler.post(() -> {
            characteristic.setValue(value);
            app.onCharacteristicChanged(gatt, characteristic);
        });
    }

    // The watch's own commands, as its buttons send them (see cn.selnorex.bluetooth.implement.RemoteControlSend)

    /** Sends an 80-protocol frame of the watch's own to the app. */
    public void send(int cmd, byte... content) {
        to8002.accept(frame80((byte) cmd, content));
    }

    public void findPhone() {
        send(0xD2, (byte) 0);
    }

    public void stopFindPhone() {
        send(0xD2, (byte) 1);
    }

    public void takePhoto() {
        send(0xD1, (byte) 0);
    }

    public void endPhoto() {
        send(0xD1, (byte) 1);
    }

    /** 0 play, 1 pause, 2 next, 3 previous, 4 volume up, 5 volume down, 7 ask the music status. */
    public void music(int op) {
        send(0xD0, (byte) op);
    }

    /** Volume 0-100. */
    public void volume(int volume) {
        send(0xD0, (byte) 6, (byte) volume);
    }

    public void answerCall() {
        send(0xD3, (byte) 0);
    }

    public void rejectCall() {
        send(0xD3, (byte) 1);
    }

    /** Quick reply: type (0 SMS, 1 social, 2 old SMS), watch language, fixed reply code, CRC16 of a custom reply, to whom. */
    public void quickReply(int type, int language, int code, int crc, String nameOrNumber) {
        send(0xD4, concat(new byte[]{(byte) type, (byte) language, (byte) code}, le(crc, 2), nameOrNumber.getBytes(StandardCharsets.UTF_8)));
    }

    /** Reply text typed on the watch: type 0 sends it to the last SMS, others keep it as custom reply index. */
    public void replyContent(int type, int index, String text) {
        send(0xD5, concat(new byte[]{(byte) type, (byte) index}, text.getBytes(StandardCharsets.UTF_8)));
    }

    public void askWeather() {
        send(0xD6, (byte) 0);
    }

    public void askAGPS() {
        send(0xD6, (byte) 1);
    }

    public void askSync() {
        send(0xD6, (byte) 2);
    }

    public void sos(long time) {
        send(0xD7, le(time, 4));
    }

    /** Workout GPS: state (0 start, 1 pause, 2 resume, 3 stop, 4 distance, 5 prepare, 6 current position), time, three values. */
    public void workoutGPS(int state, long time, long value1, long value2, long value3) {
        send(0xE9, concat(new byte[]{(byte) state}, le(time, 4), le(value1, 4), le(value2, 4), le(value3, 4)));
    }

    /** An outdoor workout of a sport type (the app's WorkoutUtil: 1 walk, 2 run, 5 outdoor cycling) started on the watch at a time (seconds): it asks the phone for GPS. */
    public void startWorkout(int sportType, long time) {
        workoutType = sportType;
        workoutStart = time;
        workoutGPS(0, time, 0, 0, 0);
    }

    public void pauseWorkout(long time) {
        workoutPause = time;
        workoutGPS(1, workoutStart, time, 0, 0);
    }

    public void resumeWorkout(long time) {
        workoutResume = time;
        workoutGPS(2, workoutStart, workoutPause, time, 0);
    }

    /** Asks the phone for the distance so far, telling it the last pause and resume. */
    public void askWorkoutDistance() {
        workoutGPS(4, workoutStart, workoutPause, workoutResume, 0);
    }

    /** Stops the workout; once the phone confirms the stop, the watch keeps it as a timed-sport record with the phone's distance. */
    public void stopWorkout(long time) {
        workoutStop = time;
        workoutGPS(3, workoutStart, 0, 0, time);
    }

    /**
     * The frames the watch sends back on 8002 for one frame written to 8001.
     */
    public List<byte[]> answer(byte[] frame) {
        List<byte[]> replies = new ArrayList<>();
        if (frame.length >= 4 && frame[0] == HEAD_6E && frame[frame.length - 1] == TAIL) {
            answer6E(frame[2], Arrays.copyOfRange(frame, 3, frame.length - 1), replies);
        } else if (frame.length >= 6 && frame[0] == HEAD_80 && frame[frame.length - 1] == TAIL) {
            int length = (frame[3] & 0xFF) | ((frame[4] & 0xFF) << 8);
            answer80(frame[1], frame[2], Arrays.copyOfRange(frame, 5, Math.min(5 + length, frame.length - 1)), replies);
        }
        return replies;
    }

    private static byte[] frame6E(int type, byte... contents) {
        byte[] frame = new byte[contents.length + 4];
        frame[0] = HEAD_6E;
        frame[1] = 0x01;
        frame[2] = (byte) type;
        System.arraycopy(contents, 0, frame, 3, contents.length);
        frame[frame.length - 1] = TAIL;
        return frame;
    }

    private static byte[] frame80(byte cmd, byte... contents) {
        byte[] frame = new byte[contents.length + 6];
        frame[0] = HEAD_80;
        frame[1] = cmd;
        frame[2] = (byte) 0x80;
        frame[3] = (byte) contents.length;
        frame[4] = (byte) (contents.length >> 8);
        System.arraycopy(contents, 0, frame, 5, contents.length);
        frame[frame.length - 1] = TAIL;
        return frame;
    }

    private static byte[] le(long value, int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    private static byte[] varInt(long value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (; value > 0x7F; value >>>= 7) {
            out.write((int) (value & 0x7F) | 0x80);
        }
        out.write((int) value);
        return out.toByteArray();
    }

    private static byte[] be(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** CRC-16 (CCITT, start FFFF), as the app reckons a template's */
    private static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8) | ((data[offset + 2] & 0xFF) << 16) | ((data[offset + 3] & 0xFF) << 24);
    }

    private void answer6E(byte cmd, byte[] content, List<byte[]> replies) {
        boolean query = content.length > 0 && content[0] == (byte) 0xFF;
        switch (cmd) {
            case 0x02: // date and time
                dateTime = new int[]{(content[0] & 0xFF) | ((content[1] & 0xFF) << 8), content[2], content[3], content[4], content[5], content[6]};
                break;
            case 0x03: // version (04: watch id)
                if (content.length > 0 && content[0] == 0x04) {
                    replies.add(frame6E(0x04, watchId.getBytes(StandardCharsets.US_ASCII)));
                } else {
                    replies.add(frame6E(0x09, softVersion));
                }
                return;
            case 0x04: // battery
                replies.add(frame6E(0x01, (byte) 0x04, (byte) battery));
                return;
            case 0x06: // step records, then the end of the transfer
                for (int i = 0; i < steps.size(); i++) {
                    StepRecord r = steps.get(i);
                    replies.add(frame6E(0x05, concat(new byte[]{0x06}, le(r.time, 4), le(r.steps, 4), le(r.calories, 4), le(i, 2))));
                }
                break;
            case 0x07: // sleep records, then the end of the transfer
                for (int i = 0; i < sleeps.size(); i++) {
                    SleepRecord r = sleeps.get(i);
                    replies.add(frame6E(0x05, concat(new byte[]{0x07}, le(r.time, 4), new byte[]{(byte) r.state}, le(i, 2))));
                }
                break;
            case 0x08: { // record count: 1 steps, 2 sleep
                int count = content[0] == 1 ? steps.size() : sleeps.size();
                replies.add(frame6E(0x01, concat(new byte[]{0x08, content[0]}, le(count, 2))));
                return;
            }
            case 0x09: // delete records
                (content[0] == 1 ? steps : sleeps).clear();
                break;
            case 0x0A: // user info
                if (query) {
                    replies.add(frame6E(0x01, concat(new byte[]{0x0A}, userInfo)));
                    return;
                }
                userInfo = content.clone();
                initialised = true;
                break;
            case 0x0B: // first user info
                userInfo = concat(Arrays.copyOfRange(content, 0, 2), Arrays.copyOfRange(content, 4, 10));
                initialised = true;
                break;
            case 0x0D: // inactivity alert
                if (query) {
                    replies.add(frame6E(0x01, concat(new byte[]{0x0D}, inactivity)));
                    return;
                }
                inactivity = content.clone();
                break;
            case 0x0E: // auto sleep
                if (query) {
                    replies.add(frame6E(0x01, concat(new byte[]{0x0E}, autoSleep)));
                    return;
                }
                autoSleep = content.clone();
                break;
            case 0x11: // notification switches (255 reads them)
                if (content[0] == (byte) 0xFF) {
                    replies.add(frame6E(0x01, (byte) 0x11, (byte) switchBits));
                    return;
                }
                switchBits = content[0] & 0xFF;
                break;
            case 0x12: // raise to wake (switch bit 14)
                if (query) {
                    replies.add(frame6E(0x01, (byte) 0x12, (byte) ((switches >> 14) & 1)));
                    return;
                }
                switches = content[0] == 1 ? switches | 1 << 14 : switches & ~(1 << 14);
                break;
            case 0x13: // factory reset
                initialised = false;
                steps.clear();
                sleeps.clear();
                heartRates.clear();
                realTimeSports.clear();
                moods.clear();
                reminders.clear();
                remindersEx.clear();
                break;
            case 0x18: // restart
                restarts++;
                break;
            case 0x14: // add a reminder
                reminders.add(content.clone());
                break;
            case 0x15: // delete a reminder: type, hour, minute, cycle
                reminders.removeIf(r -> r[0] == content[0] && r[1] == content[1] && r[2] == content[2] && r[3] == content[3]);
                break;
            case 0x16: // delete all reminders
                reminders.clear();
                break;
            case 0x17: // reminders, then the end of the transfer
                for (int i = 0; i < reminders.size(); i++) {
                    byte[] r = reminders.get(i);
                    replies.add(frame6E(0x05, concat(new byte[]{0x17, (byte) (i + 1), (byte) reminders.size()}, r)));
                }
                break;
            case 0x34: // time format, unit, date format, battery display
                if (query) {
                    replies.add(frame6E(0x01, (byte) 0x34, (byte) (timeFormatBits & ~0x02 | unit << 1)));
                    return;
                }
                timeFormatBits = content[0] & 0xFF;
                unit = timeFormatBits >> 1 & 1; // one unit, as the 80 0C command keeps it
                break;
            case 0x58: // brightness: 70 reads, 71 sets
                if (content[0] == 0x70) {
                    replies.add(frame6E(0x01, (byte) brightness));
                    return;
                }
                brightness = content[1];
                break;
            case (byte) 0xA2: { // goals: 80 + type reads, type sets (05 steps, 01 calories, 02 distance in metres,
                // 06 sleep in minutes, 07 active time in minutes: the stand-ins' own code)
                int type = content[0] & 0x7F;
                if ((content[0] & 0x80) != 0) {
                    int value = type == 5 ? stepGoal : type == 1 ? calorieGoal : type == 2 ? distanceGoal : type == 7 ? activeTimeGoal : sleepGoal;
                    replies.add(frame6E(0x01, concat(new byte[]{content[0]}, le(value, 4))));
                    return;
                }
                int value = readInt(content, 1);
                if (type == 5) {
                    stepGoal = value;
                } else if (type == 1) {
                    calorieGoal = value;
                } else if (type == 2) {
                    distanceGoal = value;
                } else if (type == 7) {
                    activeTimeGoal = value;
                } else {
                    sleepGoal = value;
                }
                break;
            }
            default:
                break;
        }
        replies.add(frame6E(0x01, cmd, (byte) 0x00));
    }

    private void answer80(byte cmd, byte action, byte[] content, List<byte[]> replies) {
        if (cmd == (byte) 0xE9 && content.length >= 21 && content[0] == 0) {
            // the phone's workout distance: 1,4,distance 2,4,speed 3,4,flags
            workoutDistances.add(new int[]{readInt(content, 5), readInt(content, 11), content[17], content[18], content[19], content[20]});
            if (content[20] == 0) {
                realTimeSports.add(new RealTimeSportRecord(workoutStart, (int) ((workoutStop - workoutStart) / 60), 0, 0, readInt(content, 5), 0, workoutType));
            }
        }
        if ((cmd == (byte) 0xE9 && content.length >= 22 && content[0] == 4) || cmd == 0x48) {
            int at = cmd == 0x48 ? 0 : 2;
            long[] location = new long[5];
            for (int i = 0; i < 5; i++) {
                location[i] = readInt(content, at + i * 4);
            }
            locations.add(location);
        }
        if (action == (byte) 0x81 || action == (byte) 0x80) {
            // the app answering the watch: kept, nothing to say back
            answers.add(concat(new byte[]{cmd}, content));
            return;
        }
        switch (cmd) {
            case 0x03: { // version text of the asked kind (00: device type)
                byte[] text = (content[0] == 0 ? deviceType : versionText).getBytes(StandardCharsets.US_ASCII);
                replies.add(frame80(cmd, concat(new byte[]{0x00, content[0]}, text)));
                return;
            }
            case 0x08: // battery
                replies.add(frame80(cmd, (byte) 0x00, (byte) battery));
                return;
            case (byte) 0xE3: // set up by a phone since the last factory reset (1) or not (0)
                replies.add(frame80(cmd, (byte) 0x00, (byte) (initialised ? 1 : 0)));
                return;
            case 0x0C: // unit: 70 reads, 71 sets
                if (action == 0x70) {
                    replies.add(frame80(cmd, (byte) 0x00, (byte) unit));
                    return;
                }
                unit = content[0];
                break;
            case 0x0B: // language
                language = content[0];
                break;
            case 0x05: // time surface: 70 reads, 71 sets (FF keeps the value)
                if (action == 0x70) {
                    replies.add(frame80(cmd, concat(new byte[]{0x00}, timeSurface)));
                    return;
                }
                for (int i = 0; i < content.length && i < timeSurface.length; i++) {
                    if (content[i] != (byte) 0xFF) {
                        timeSurface[i] = content[i];
                    }
                }
                break;
            case (byte) 0x99: // calendar day view: flag(0 only, 1 first, 2 middle, 3 last) year(2) month day hour minute
                // second, area and content lengths, area, content, reminder minutes(4); operation 04 alone clears
                if (content.length == 1 || content[0] == 0 || content[0] == 1) {
                    calendarEvents.clear();
                }
                if (content.length > 10) {
                    int areaLength = content[8] & 0xFF;
                    calendarEvents.add(String.format("%04d-%02d-%02d %02d:%02d %s", (content[1] & 0xFF) | ((content[2] & 0xFF) << 8),
                            content[3], content[4], content[5], content[6],
                            new String(content, 10 + areaLength, content[9] & 0xFF, StandardCharsets.UTF_8)));
                }
                break;
            case 0x2D: { // clock notifications: position, all calls, all messages, app count, apps, contact count, (length, name)...
                List<Integer> apps = new ArrayList<>();
                List<String> contacts = new ArrayList<>();
                int i = 4;
                for (int n = 0; n < content[3]; n++) {
                    apps.add((int) content[i++]);
                }
                for (int n = content[i++]; n > 0; n--) {
                    contacts.add(new String(content, i + 1, content[i], StandardCharsets.UTF_8));
                    i += 1 + content[i];
                }
                clockNotifications.put((int) content[0], (content[1] == 1 ? "calls " : "") + (content[2] == 1 ? "messages " : "")
                        + "apps=" + apps + " contacts=" + contacts);
                break;
            }
            case 0x2B: // custom dial (older form): 70 with the picture's CRC; the CRC kept and the picture's address (4 bytes each, high first)
                replies.add(frame80(cmd, concat(new byte[1], be(customDialCrc), be((int) customDialAddress))));
                return;
            case 0x2C: // custom dial: 70 asks the picture's address for its CRC (4 bytes, high first); 71 sets CRC(4) and widget records
                if (action == 0x70) {
                    replies.add(frame80(cmd, (byte) 0x00, (byte) (customDialAddress >> 24), (byte) (customDialAddress >> 16), (byte) (customDialAddress >> 8), (byte) customDialAddress));
                    return;
                }
                customDialCrc = readInt(content, 0);
                customDial = Arrays.copyOfRange(content, 4, content.length);
                customDialCities.clear();
                for (int i = 0, n; i + 3 < customDial.length && (n = customDial[i + 3] & 0xFF) <= customDial.length - i - 4; i += 4 + n) {
                    if (customDial[i + 2] == 4) {
                        customDialCities.put((int) customDial[i + 1], new String(customDial, i + 4, n, StandardCharsets.UTF_8));
                    }
                }
                break;
            case 0x21: // crown buttons, 6 bytes each: 02 id function 02 id linked(FF/00); 70 reads, 71 sets
                if (action == 0x70) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    out.write(0);
                    for (int id = 1; id < buttonFunction.length; id++) {
                        out.write(new byte[]{2, (byte) id, (byte) buttonFunction[id], 2, (byte) id, (byte) (buttonLinked[id] ? 0xFF : 0)}, 0, 6);
                    }
                    replies.add(frame80(cmd, out.toByteArray()));
                    return;
                }
                for (int i = 0; i + 6 <= content.length; i += 6) {
                    buttonFunction[content[i + 1]] = content[i + 2] & 0xFF;
                    buttonLinked[content[i + 1]] = content[i + 5] != 0;
                }
                break;
            case (byte) 0xB7: // a hand one step: pointer, clockwise, steps
                hands[content[0]] += content[1] == 1 ? content[2] : -content[2];
                break;
            case (byte) 0xD8: // hands: pointer, clockwise, code (0 stop, 1 keep turning, 2 enter, 3 exit calibration); the reply carries no key
                handCode = content[2];
                replies.add(frame80(cmd, (byte) 0x00, (byte) 0x00));
                return;
            case 0x62: { // record count: 1 heart rate, 2 timed sport, 3 mood
                int count = content[0] == 1 ? heartRates.size() : content[0] == 3 ? moods.size() : realTimeSports.size();
                replies.add(frame80(cmd, concat(new byte[]{0x00}, le(count, 2))));
                return;
            }
            case 0x5F: // mood records: 70 reads, one frame each: index(2) time(4) fatigue(2) mood(2) oxygen(1), index from 1; 71 deletes
                if (action == 0x70) {
                    for (int i = 0; i < moods.size(); i++) {
                        MoodRecord r = moods.get(i);
                        replies.add(frame80(cmd, concat(le(i + 1, 2), le(r.time, 4), le(r.fatigue, 2), le(r.mood, 2), new byte[]{(byte) r.oxygen})));
                    }
                    return;
                }
                moods.clear();
                break;
            case (byte) 0xDB: { // quick-reply templates (UTF-8); 70 FF: CRC of all (4) and count (4), high byte first;
                // 70 00: one frame each: index from 1, CRC (2), text; 71: add (0), edit (1), delete (2) the one of that CRC, not answered
                if (action == 0x70 && content[0] == (byte) 0xFF) {
                    ByteArrayOutputStream crcs = new ByteArrayOutputStream();
                    replyTemplates.forEach(t -> crcs.write(le(crc16(t.getBytes(StandardCharsets.UTF_8)), 2), 0, 2));
                    replies.add(frame80(cmd, concat(be(crc16(crcs.toByteArray())), be(replyTemplates.size()))));
                } else if (action == 0x70) {
                    for (int i = 0; i < replyTemplates.size(); i++) {
                        byte[] text = replyTemplates.get(i).getBytes(StandardCharsets.UTF_8);
                        replies.add(frame80(cmd, concat(new byte[]{(byte) (i + 1)}, le(crc16(text), 2), text)));
                    }
                } else {
                    int crc = (content[2] & 0xFF) | ((content[3] & 0xFF) << 8);
                    String text = new String(content, 4, content.length - 4, StandardCharsets.UTF_8);
                    int at = -1;
                    for (int i = 0; i < replyTemplates.size() && at < 0; i++) {
                        if (crc16(replyTemplates.get(i).getBytes(StandardCharsets.UTF_8)) == crc) {
                            at = i;
                        }
                    }
                    if (content[0] == 0) {
                        replyTemplates.add(text);
                    } else if (at >= 0 && content[0] == 1) {
                        replyTemplates.set(at, text);
                    } else if (at >= 0) {
                        replyTemplates.remove(at);
                    }
                }
                return;
            }
            case 0x67: // timed-sport records, one frame each, 63 bytes: index(2) start(4) steps(4) calories(4)
                // distance(4) duration in seconds(4) heart rate(4) end(4) type(1), then 32 bytes of pace and zones (0); index from 1
                for (int i = 0; i < realTimeSports.size(); i++) {
                    RealTimeSportRecord r = realTimeSports.get(i);
                    replies.add(frame80(cmd, concat(le(i + 1, 2), le(r.start, 4), le(r.steps, 4), le(r.calories, 4), le(r.distance, 4),
                            le(r.minutes * 60L, 4), le(r.heartRate, 4), le(r.start + r.minutes * 60L, 4), new byte[]{(byte) r.sportType}, new byte[32])));
                }
                return;
            case (byte) 0xBC: { // heart rate during the timed sports that have one, a sample each third of the way: 00 the count (2);
                // 01 one frame each, varints: key 0 the time (seconds), key 7 the rate
                List<RealTimeSportRecord> rated = new ArrayList<>();
                realTimeSports.stream().filter(r -> r.heartRate > 0).forEach(rated::add);
                if (content[0] == 0) {
                    replies.add(frame80(cmd, le(rated.size() * 3L, 2)));
                    return;
                }
                for (RealTimeSportRecord r : rated) {
                    for (int k = 1; k <= 3; k++) {
                        replies.add(frame80(cmd, concat(varInt(0), varInt(r.start + r.minutes * 20L * k), varInt(7), varInt(r.heartRate - 6 + 3 * k))));
                    }
                }
                return;
            }
            case 0x68: // delete the timed-sport records
                realTimeSports.clear();
                break;
            case 0x6A: // count of GPS tracks kept (it keeps none)
                replies.add(frame80(cmd, le(0, 2)));
                return;
            case (byte) 0xBB: // A-GPS: 70 reads the time of a kind; 71 sets it (2, 4) or takes a daily packet (1)
                if (action == 0x70) {
                    replies.add(frame80(cmd, le(agpsTime[content[0]], 4)));
                    return;
                }
                if (content[0] == 1) {
                    agpsData.write(content, 2, content.length - 2);
                } else {
                    agpsTime[content[0]] = readInt(content, 1) & 0xFFFFFFFFL;
                }
                break;
            case (byte) 0xC3: // delete heart-rate records
                heartRates.clear();
                break;
            case (byte) 0x9C: // reminders and alarms
                answerReminders(action, content, replies);
                return;
            case (byte) 0x91: // the LX movement's switches (W04D): the same as 90
            case (byte) 0x90: // switches: 70 reads; 71 sets one (01 bit value) or all (00 mask); the switches are the answer
                if (action == 0x71 && content[0] == 1) {
                    switches = content[2] == 1 ? switches | 1 << content[1] : switches & ~(1 << content[1]);
                } else if (action == 0x71) {
                    switches = readInt(content, 1);
                }
                replies.add(frame80(cmd, le(switches, 4)));
                return;
            case (byte) 0x9E: // social apps' switches: 00 00 then the mask (71: 00 00 04 mask)
                if (action == 0x71) {
                    socialSwitches = readInt(content, 3) & 0xFFFFFFFFL;
                }
                replies.add(frame80(cmd, concat(new byte[2], le(socialSwitches, 4))));
                return;
            case 0x79: { // a message: length(2) id(4) operation(1, 1 adds), then records: length(2, with the tag) tag value;
                // tag 1 the kind (1 SMS, 3 e-mail, 4 calendar, 5 call, others social), tag 2 the title
                int kind = -1;
                String title = "";
                for (int at = 7; at + 2 < content.length; at += 2 + ((content[at] & 0xFF) | (content[at + 1] & 0xFF) << 8)) {
                    int length = (content[at] & 0xFF) | (content[at + 1] & 0xFF) << 8;
                    if (content[at + 2] == 1) {
                        kind = content[at + 3];
                    } else if (content[at + 2] == 2) {
                        title = new String(content, at + 3, length - 1, StandardCharsets.UTF_8);
                    }
                }
                if (content[6] == 1 && shows(kind)) {
                    shown.add(title);
                }
                break;
            }
            case 0x76: // a message (S21's form): kind, count, title length, content length, title, content, date, vibration, reply
                if (shows(content[0])) {
                    shown.add(new String(content, 4, content[2], StandardCharsets.UTF_8));
                }
                break;
            case 0x40: // heart-rate frequency (minutes, 0 off)
                if (action == 0x70) {
                    replies.add(frame80(cmd, (byte) 0x00, (byte) heartRateFrequency));
                    return;
                }
                heartRateFrequency = content[0] & 0xFF;
                break;
            case 0x41: // device state: operation, size, state (bit 0: flash off below 10 %, bit 1: buzzer off below 20 %), 3 bytes
                replies.add(frame80(cmd, (byte) 0x00, (byte) 0x01, (byte) ((battery < 10 ? 1 : 0) | (battery < 20 ? 2 : 0)), (byte) 0x00, (byte) 0x00, (byte) 0x00));
                return;
            case 0x49: // heart-rate alarm: on, low, high
                if (action == 0x70) {
                    replies.add(frame80(cmd, concat(new byte[1], heartRateAlarm)));
                    return;
                }
                heartRateAlarm = content.clone();
                break;
            case 0x51: // screen-on time (seconds)
                if (action == 0x70) {
                    replies.add(frame80(cmd, (byte) 0x00, (byte) brightScreenTime));
                    return;
                }
                brightScreenTime = content[0] & 0xFF;
                break;
            case 0x43: // vibration strength
                if (action == 0x70) {
                    replies.add(frame80(cmd, (byte) 0x00, (byte) shockStrength));
                    return;
                }
                shockStrength = content[0];
                break;
            case 0x44: // weather setting: type, unit
                if (action == 0x70) {
                    replies.add(frame80(cmd, concat(new byte[1], weatherSetting)));
                    return;
                }
                weatherSetting = content.clone();
                break;
            case 0x45: // weather
                weather = content.clone();
                break;
            case 0x46: // time zone: three values and the name
                if (action == 0x70) {
                    replies.add(frame80(cmd, concat(new byte[1], timeZone)));
                    return;
                }
                timeZone = content.clone();
                break;
            case 0x4C: // transfer speed
                tranSpeed = content[0];
                break;
            case 0x4E: // several days' weather: city length, city, then unit, current, low, high, type a day
                weatherCity = new String(content, 1, content[0], StandardCharsets.UTF_8);
                weatherDays = Arrays.copyOfRange(content, 1 + content[0], content.length);
                break;
            case 0x4D: // control the watch: 16 ends finding the phone
                controls.add((int) content[0]);
                break;
            case 0x4F: // old movement's heart-rate monitoring
                if (action == 0x70) {
                    replies.add(frame80(cmd, concat(new byte[1], oldHeartRateMonitor)));
                    return;
                }
                oldHeartRateMonitor = content.clone();
                break;
            case 0x47: // city time zones: 70 reads them (none until set), 71 sets them
                if (action == 0x70) {
                    replies.add(frame80(cmd, concat(new byte[1], cityTimeZone == null ? new byte[0] : cityTimeZone)));
                    return;
                }
                cityTimeZone = content.clone();
                break;
            case 0x61: { // heart-rate records, 7 bytes each: index(2) time(4) rate(1), index from 1
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (int i = 0; i < heartRates.size(); i++) {
                    HeartRateRecord r = heartRates.get(i);
                    out.write(le(i + 1, 2), 0, 2);
                    out.write(le(r.time, 4), 0, 4);
                    out.write(r.heartRate);
                }
                replies.add(frame80(cmd, out.toByteArray()));
                return;
            }
            default:
                break;
        }
        replies.add(frame80(cmd, (byte) 0x00));
    }

    /**
     * 70: 00 counts (reminders, alarms), 02 reminders, 03 alarms, 01 both (one frame each: index, id, attributes),
     * 04 a free id; 71: operation (0 add, 1 change, 2 delete, 3 delete all), id, attributes; an add with an id in use
     * or 0 takes a free id.
     */
    private void answerReminders(byte action, byte[] content, List<byte[]> replies) {
        if (action == 0x70) {
            int alarms = (int) remindersEx.stream().filter(Reminder::isAlarm).count();
            if (content[0] == 0) {
                replies.add(frame80((byte) 0x9C, (byte) (remindersEx.size() - alarms), (byte) alarms));
            } else if (content[0] == 4) {
                replies.add(frame80((byte) 0x9C, (byte) freeReminderId()));
            } else {
                int index = 0;
                for (Reminder r : remindersEx) {
                    if (content[0] == 1 || r.isAlarm() == (content[0] == 3)) {
                        replies.add(frame80((byte) 0x9C, concat(new byte[]{(byte) ++index, (byte) r.id}, r.attributes)));
                    }
                }
            }
            return;
        }
        int id = content[1] & 0xFF;
        byte[] attributes = Arrays.copyOfRange(content, 2, content.length);
        if (content[0] == 0) {
            remindersEx.add(new Reminder(id == 0 || remindersEx.stream().anyMatch(r -> r.id == id) ? freeReminderId() : id, attributes));
        } else if (content[0] == 1) {
            remindersEx.stream().filter(r -> r.id == id).forEach(r -> r.attributes = attributes);
        } else if (content[0] == 2) {
            remindersEx.removeIf(r -> r.id == id);
        } else {
            remindersEx.clear();
        }
        replies.add(frame80((byte) 0x9C, (byte) 0x00));
    }

    /** Social apps' kinds in the order of their switches' bits (0x01 QQ ... 0x800 Outlook; others 0x1000). */
    private static final List<Integer> APP_KINDS = Arrays.asList(0x0B, 0x07, 0x0C, 0x0F, 0x11, 0x0A, 0x10, 0x12, 0x14, 0x08, 0x15, 0x39);

    /** Whether a message of that kind is shown: its kind's switch is on (a social app's also its own). */
    private boolean shows(int kind) {
        int bit = kind == 1 ? 6 : kind == 3 ? 8 : kind == 4 ? 9 : kind == 5 ? 4 : 7;
        int app = APP_KINDS.indexOf(kind);
        return (switches >> bit & 1) == 1 && (bit != 7 || kind == 2 || (socialSwitches >> (app < 0 ? 12 : app) & 1) == 1);
    }

    private int freeReminderId() {
        int id = 1;
        while (true) {
            int candidate = id;
            if (remindersEx.stream().noneMatch(r -> r.id == candidate)) {
                return id;
            }
            id++;
        }
    }
}
