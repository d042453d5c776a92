package cn.selnorex.iting;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import cn.selnorex.backend.BackendStandIn;
import cn.selnorex.iting.messagepush.NotificationPushService;
import cn.selnorex.watch.WatchStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the host. It creates ITINGApplication from the manifest, starts the
 * backend and watch stand-ins (the watch holding today's records), launches the manifest's launcher
 * activity and runs the main looper; each activity the app starts itself is launched in turn, and
 * on the screens that wait for a person the PERSON table acts as a new user would. Every screen
 * reached leaves a PNG and its view tree under target/screens/. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowBackgroundSleep.class)
public class AppStart {

    /**
     * Bounds the run: screens that keep starting one another stop after 24 launches.
     */
    private static final int MAX_SCREENS = 24;
    static final String EMAIL = "new.user@example.com";
    static final String PASSWORD = "secret123";

    /** On screen X, a new user does Y: the screens that wait for a person. */
    static final Map<String, Consumer<Activity>> PERSON = new LinkedHashMap<>();
    /** The services running, one of each. */
    private static final Map<Class<? extends Service>, Service> SERVICES = new HashMap<>();

    static {
        // The click makes the permission request, so the grant can only follow it.
        PERSON.put("RequestPermissionActivity", a -> {
            click(a, "btn_agree");
            grantAsked(a);
        });
        PERSON.put("GuideActivity", a -> tap(pageShown(a).findViewById(id("tv_next_done"))));
        PERSON.put("LoginActivity", a -> click(a, "tv_right"));
        PERSON.put("PolicyActivity", a -> click(a, "btn_agree"));
        PERSON.put("RegisterActivity", a -> {
            type(a, "cet_email", EMAIL);
            type(a, "cet_password", PASSWORD);
            click(a, "ll_check");
            click(a, "btn_register");
        });
        PERSON.put("RegisterDetailActivity", a -> {
            type(a, "cet_name", "New User");
            click(a, "btn_save");
            // The dialog shows only after the save's reply, so the app is given a second before it
            // is answered.
            settle(1);
            clickDialog("tv_cancel");
        });
        PERSON.put("DeviceBindActivity", a -> click(a, "btn_add_device"));
        PERSON.put("DeviceSearchActivity", a -> tap(firstItem(a, "vp_device_type")));
        PERSON.put("QRBindActivity", a -> click(a, "tv_right"));
        PERSON.put("ManualBindActivity", a -> tap(firstItem(a, "rv_device")));
        PERSON.put("BindResultActivity", a -> click(a, "btn_next"));
        // time calibration (models that offer it): a hand one step on, then the next hand, then done
        PERSON.put("ManualTimeActivity", a -> {
            click(a, "iv_increase");
            click(a, "btn_next");
        });
        // camera calibration (the P03A): no camera preview under the host, so the person calibrates by hand
        PERSON.put("CameraTimeActivity", a -> click(a, "iv_title_right_first"));
        // the user guide after calibration: next on the page shown, the last page's next finishes it
        PERSON.put("UserGuideActivity", a -> tap(pageShown(a).findViewById(id("tv_next"))));
        // each sync uploads what the syncs before it stored
        PERSON.put("MainActivity", a -> click(a, "iv_title_right_second"));
    }

    @Test
    public void start() throws Exception {
        BackendStandIn backend = startStandIns();
        seed(WatchStandIn.install());
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File("target/screens");
        dir.mkdirs();
        try {
            List<String> reached = run(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), dir, null);
            System.out.println("Screens reached: " + reached);
        } finally {
            backend.stop();
        }
    }

    /** The watch's records of today: steps each hour from 8:00, last night's sleep, heart rates, moods. */
    static void seed(WatchStandIn watch) {
        // Midnight today in local time, in epoch seconds. Hour 8 gives today + 28800 s with 1080
        // steps, and the loop runs 8:00 to 11:00.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        for (int hour = 8; hour < 12; hour++) {
            watch.steps.add(new WatchStandIn.StepRecord(today + hour * 3600L, 1000 + hour * 10, 40));
            watch.heartRates.add(new WatchStandIn.HeartRateRecord(today + hour * 3600L, 60 + hour));
            watch.moods.add(new WatchStandIn.MoodRecord(today + hour * 3600L, 20 + hour, 30 + hour, 86 + hour));
        }
        // Sleep records at 23:00 and 23:10 of yesterday and at 1:00 and 6:00 of today, in time
        // order.
        watch.sleeps.add(new WatchStandIn.SleepRecord(today - 3600L, 16));
        watch.sleeps.add(new WatchStandIn.SleepRecord(today - 3000L, 1));
        watch.sleeps.add(new WatchStandIn.SleepRecord(today + 3600L, 0));
        watch.sleeps.add(new WatchStandIn.SleepRecord(today + 6 * 3600L, 17));
    }

    /**
     * Starts the backend stand-in on the port of selnorex.server.host, grants the notification
     * access that StartFragment asks the person for and registers the app's raw clips with the
     * host's media player.
     */
    static BackendStandIn startStandIns() throws IOException {
        // The system property must be set and name a port. URI.create fails on null, and a host
        // without a port gives -1.
        BackendStandIn backend = BackendStandIn.start(URI.create(System.getProperty("selnorex.server.host")).getPort());
        // Robolectric empties the main looper between tests, but EventBus's main-thread poster lives on
        // and, had it a message queued then, waits for it for ever: it is told none is queued
        try {
            // These field names are EventBus internals. If they are not found, the start fails
            // here rather than hanging later.
            Object poster = field(EventBus.getDefault(), "mainThreadPoster");
            Field active = poster.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            active.set(poster, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        // The listener access is granted by the same setting the system reads, so the app finds it
        // enabled.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationPushService.class).flattenToString());
        ShadowHostMediaPlayer.registerClips(app);
        return backend;
    }

    /**
     * Launches the screen of first, then each screen the app starts, covering the one beneath; a
     * screen that waits for a person gets its PERSON step once nothing new has been started (the
     * others are given time), and a finished screen is closed and hands back to the one beneath
     * it. Saves each screen under dir (when not null); stops once a screen named stopAt is reached.
     */
    static List<String> run(Intent first, File dir, String stopAt) throws IOException {
        List<String> reached = new ArrayList<>();
        List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        Map<Activity, Integer> steps = new HashMap<>();
        Map<Activity, String> names = new HashMap<>();
        Intent next = first;
        // Each turn does one thing: launch a newly started screen, close finished screens, or let
        // the person act on the top one.
        while (reached.size() < MAX_SCREENS) {
            ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (next != null) {
                // The order follows the platform's: the old top pauses, the new one is created and
                // resumed, then the old one stops.
                if (top != null && state(top).isAtLeast(Lifecycle.State.RESUMED)) {
                    top.pause();
                }
                ActivityController<? extends Activity> controller = controller(next);
                stack.add(controller);
                if (top != null && state(top).isAtLeast(Lifecycle.State.STARTED)) {
                    top.stop();
                }
                settle(3);
                // For example "03-LoginActivity". Two digits keep the files in launch order, and
                // 24 screens fit.
                String name = String.format("%02d-%s", reached.size() + 1, controller.get().getClass().getSimpleName());
                if (dir != null) {
                    save(controller.get(), new File(dir, name));
                }
                reached.add(name);
                names.put(controller.get(), name);
                // With stopAt null this never matches, since no class can be named null.
                if (name.endsWith("-" + stopAt)) {
                    break;
                }
            } else if (stack.stream().anyMatch(c -> c.get().isFinishing())) {
                // All finishing screens are closed before removal, so none is left running.
                stack.stream().filter(c -> c.get().isFinishing()).forEach(AppStart::close);
                stack.removeIf(c -> c.get().isFinishing());
                // The screen now on top was stopped while covered, so it is restarted and resumed.
                if (!stack.isEmpty() && !state(stack.get(stack.size() - 1)).isAtLeast(Lifecycle.State.STARTED)) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                settle(1);
            } else {
                // Counts the person steps on a screen. The sixth attempt on the same screen with
                // nothing new started ends the run.
                if (top == null || steps.merge(top.get(), 1, Integer::sum) > 5) {
                    break;
                }
                // A screen without a PERSON entry gets a step that does nothing, which only gives
                // it more time.
                PERSON.getOrDefault(top.get().getClass().getSimpleName(), a -> { }).accept(top.get());
                settle(3);
            }
            next = nextStarted();
        }
        // Saved again because the last screen may have changed since it was first saved.
        if (dir != null && !stack.isEmpty()) {
            Activity last = stack.get(stack.size() - 1).get();
            save(last, new File(dir, names.get(last)));
        }
        return reached;
    }

    /**
     * Requires every activity to be a LifecycleOwner; any other kind throws ClassCastException.
     */
    private static Lifecycle.State state(ActivityController<? extends Activity> controller) {
        return ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
    }

    /**
     * Pause, then stop, then destroy, skipping any step the screen is already past.
     */
    private static void close(ActivityController<? extends Activity> controller) {
        if (state(controller).isAtLeast(Lifecycle.State.RESUMED)) {
            controller.pause();
        }
        if (state(controller).isAtLeast(Lifecycle.State.STARTED)) {
            controller.stop();
        }
        controller.destroy();
    }

    /** Builds, creates and resumes the activity the intent names. */
    static ActivityController<? extends Activity> controller(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible.
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the activity the intent names and lets the app run. */
    static Activity launch(Intent intent) {
        Activity activity = controller(intent).get();
        settle(3);
        return activity;
    }

    /** The next activity the app started (intents for other apps are passed over). */
    static Intent nextStarted() {
        // Intents with no component or for another package are taken off the queue and dropped.
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null
                || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())));
        return next;
    }

    /** Creates each service the app started, as the system would, and hands it the start. */
    static void startServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                continue;
            }
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                Service running = SERVICES.get(type);
                // SERVICES is static and outlives a test. A service built for an earlier test's
                // Application is built anew.
                if (running == null || running.getApplication() != app) {
                    running = Robolectric.buildService(type, intent).create().get();
                    SERVICES.put(type, running);
                    if (running instanceof NotificationListenerService) {
                        // the system binds the notification listener the person allowed
                        ((NotificationListenerService) running).onListenerConnected();
                    }
                }
                // Every start is handed as start id 1 with no flags.
                running.onStartCommand(intent, 0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper for the given seconds of clock time, letting background replies in. */
    static void settle(int seconds) {
        // Each step runs 100 ms of looper time and sleeps 10 ms for background threads. For
        // example, settle(3) is 30 steps and 3 s of looper time. Services started since the last
        // step are created before the looper runs.
        for (int i = 0; i < seconds * 10; i++) {
            startServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        // Gives 0 for a name that is no id of the app.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    static void click(Activity activity, String idName) {
        tap(activity.findViewById(id(idName)));
    }

    /** A finger's tap: only a view that is shown, with a width and a height, can be tapped. */
    static void tap(View view) {
        // performClick alone would also click hidden or zero-size views. A tap that a finger
        // couldn't make fails with the view's name.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(entryName(view) + " can't be tapped: it is "
                    + (view.isShown() ? view.getWidth() + " x " + view.getHeight() + " px" : "not shown"));
        }
        view.performClick();
    }

    /** Types into the app's field of that id (an EditText, or the first one inside it). */
    static void type(Activity activity, String idName, String text) {
        editText(activity.findViewById(id(idName))).setText(text);
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // Searches depth first and returns the first EditText. It returns null when there is none,
        // and setText then fails.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The page of the screen's pager (pager_content) that is shown. */
    static View pageShown(Activity activity) {
        ViewPager pager = activity.findViewById(id("pager_content"));
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages lie side by side at position times pager width. For example, with width 720
            // the page of item 2 has left 1440.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return page;
            }
        }
        throw new IllegalStateException("no page shown");
    }

    static View firstItem(Activity activity, String listId) {
        // This is the first child laid out, which is adapter position 0 only while the list is
        // unscrolled.
        return ((ViewGroup) activity.findViewById(id(listId))).getChildAt(0);
    }

    static void clickDialog(String idName) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Does nothing when no dialog is showing.
        if (dialog != null && dialog.isShowing()) {
            tap(dialog.findViewById(id(idName)));
        }
    }

    /** The person allows every permission the screen asked for; the system hands the answer back. */
    static void grantAsked(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, which is PERMISSION_GRANTED for each permission.
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private static void save(Activity activity, File base) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The fallback is the qualifiers' screen at xhdpi: 360 dp × 2 = 720 px and 640 dp × 2 =
        // 1280 px.
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(base.getPath() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(base.getPath() + ".txt")) {
            dump(root, "", out);
        }
    }

    private static void dump(View view, String indent, PrintWriter out) {
        String id = view.getId() == View.NO_ID ? "" : " #" + entryName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static String entryName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toString(view.getId());
        }
    }
}
