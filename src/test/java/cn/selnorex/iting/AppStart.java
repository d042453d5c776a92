package cn.selnorex.iting;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.selnorex.backend.BackendStandIn;
import cn.selnorex.iting.messagepush.NotificationPushService;
import cn.selnorex.watch.WatchStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the host. It creates ITINGApplication from the manifest, starts the
 * backend and watch stand-ins, launches the manifest's launcher activity and runs the main looper;
 * each activity the app starts itself is launched in turn. Every screen reached leaves a PNG and
 * its view tree under target/screens/. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    private static final int MAX_SCREENS = 12;

    @Test
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.start(URI.create(System.getProperty("selnorex.server.host")).getPort());
        WatchStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        // the person grants the notification access that StartFragment asks for
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationPushService.class).flattenToString());
        File dir = new File("target/screens");
        dir.mkdirs();
        try {
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            List<String> reached = new ArrayList<>();
            while (next != null && reached.size() < MAX_SCREENS) {
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                String name = String.format("%02d-%s", reached.size() + 1, type.getSimpleName());
                save(activity, new File(dir, name));
                reached.add(name);
                next = shadowOf(app).getNextStartedActivity();
                while (next != null && next.getComponent() == null) {
                    next = shadowOf(app).getNextStartedActivity();
                }
            }
            System.out.println("Screens reached: " + reached);
        } finally {
            backend.stop();
        }
    }

    private static void save(Activity activity, File base) throws IOException {
        View root = activity.getWindow().getDecorView();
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
