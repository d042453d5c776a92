package cn.selnorex.iting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import cn.selnorex.backend.BackendStandIn;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.ui.activity.OTAReadyActivity;
import cn.selnorex.iting.ui.activity.OTAResultActivity;
import cn.selnorex.iting.ui.activity.OTAUpdatingActivity;
import cn.selnorex.iting.ui.activity.T51WatchFaceCustomActivity;
import cn.selnorex.iting.ui.activity.T51WatchFaceEditActivity;
import cn.selnorex.iting.ui.activity.T51WatchFaceEditListActivity;
import cn.selnorex.iting.utils.ActivityUtils;

import static cn.selnorex.iting.AppStart.click;
import static cn.selnorex.iting.AppStart.controller;
import static cn.selnorex.iting.AppStart.id;
import static cn.selnorex.iting.AppStart.nextStarted;
import static cn.selnorex.iting.AppStart.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watch faces and the firmware update through the app's screens, with the watch stand-in bound
 * after the first-use path (AppStart's person) and the backend stand-in serving FILES.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowBackgroundSleep.class)
public class FaceAndUpdateTest extends StandInCase {

    /** what the backend stand-in serves here: two store faces and a firmware newer than the watch's */
    private static final String FILES = "src/test/resources/backend";
    private Activity main;

    @Override
    BackendStandIn startBackend() throws IOException {
        // Read only while the backend starts, then cleared so that other tests get the backend's
        // default files.
        System.setProperty("backend.files", FILES);
        BackendStandIn started = AppStart.startStandIns();
        System.clearProperty("backend.files");
        return started;
    }

    @Before
    public void setUp() throws Exception {
        signUp();
        // Older than the firmware FILES serves, so an update is offered.
        watch.versionText = "N1.2A1.0R0.0T0.0H0.0K0.0B0.0";
        bind(null);
        // The first-use path and binding leave MainActivity on top.
        main = ActivityUtils.getTopActivity();
    }

    /** Launches the screen the app started last, which must be of the given type. */
    private Activity next(Class<? extends Activity> type) {
        Intent intent = nextStarted();
        // Fails when nothing was started, since the intent is then null.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity activity = controller(intent).get();
        settle(3);
        return activity;
    }

    /**
     * The face the app sends after its add command (80 protocol 0x42, ending in the compressed
     * length before the frame's tail) reaches the update service whole: start address, the
     * compressed face, install id.
     */
    private void assertFaceReceived(int addsBefore, int bytesBefore) {
        // Byte 1 of a frame is the command, and 0x42 is the add.
        byte[][] adds = watch.written.stream().filter(f -> f[1] == 0x42).toArray(byte[][]::new);
        assertEquals(addsBefore + 1, adds.length);
        byte[] add = adds[adds.length - 1];
        int end = add.length - 1;
        // A little-endian length in the four bytes before the tail byte. For example, 10 27 00 00
        // gives 10000.
        int compressed = (add[end - 4] & 0xFF) | (add[end - 3] & 0xFF) << 8 | (add[end - 2] & 0xFF) << 16 | (add[end - 1] & 0xFF) << 24;
        assertTrue(compressed > 0);
        // For example, compressed 10000 means 10008 more bytes: 4 for the start address and 4 for
        // the install id.
        assertEquals(bytesBefore + 4 + compressed + 4, watch.updateData.size());
    }

    private int adds() {
        return (int) watch.written.stream().filter(f -> f[1] == 0x42).count();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void customEditedAndStoreFacesAreSentToTheWatch() throws Exception {
        // The tab at index 2 holds the face pages used below.
        AppStart.tap(((ViewGroup) main.findViewById(id("layout_tab"))).getChildAt(2));
        settle(3);
        // Taken before any face traffic, to be compared after the installs and the delete.
        int screenOn = watch.brightScreenTime;

        // Local → add: a custom face with a background, then the person's own picture from the gallery in its place,
        // saved (the update service may hold the A-GPS file sent on connecting)
        int bytes = watch.updateData.size();
        ViewGroup local = main.findViewById(id("rv_custom_watchface"));
        // The last item of the local list is the empty slot that adds a face.
        AppStart.tap(local.getChildAt(local.getChildCount() - 1).findViewById(id("rl_watchface_empty")));
        settle(1);
        Activity custom = next(T51WatchFaceCustomActivity.class);
        AppStart.tap(((ViewGroup) custom.findViewById(id("rv_element"))).getChildAt(1).findViewById(id("sdv_component")));
        settle(1);
        // Installed before the picture element is tapped, so the app's pick intent finds a
        // gallery.
        ScreensTest.Gallery.install(app);
        AppStart.tap(((ViewGroup) custom.findViewById(id("rv_element"))).getChildAt(0));
        settle(1);
        ScreensTest.Gallery.pickAndCrop(custom);
        settle(1);
        click(custom, "tv_right");
        // Ten seconds lets the whole transfer finish before the received bytes are counted.
        settle(10);
        assertFaceReceived(0, bytes);
        // the add command says the face carries its own picture
        byte[] add = watch.written.stream().filter(f -> f[1] == 0x42).findFirst().get();
        assertEquals(1, add[add.length - 10]);
        assertTrue(custom.isFinishing());

        // a saved face → edit → save
        bytes = watch.updateData.size();
        local = main.findViewById(id("rv_custom_watchface"));
        AppStart.tap(local.getChildAt(0).findViewById(id("sdv_watch_face")));
        settle(1);
        Activity edit = next(T51WatchFaceEditActivity.class);
        click(edit, "iv_title_right_first");
        settle(10);
        assertFaceReceived(1, bytes);
        assertTrue(edit.isFinishing());
        // All custom opens the list of custom faces
        click(main, "ll_all_custom");
        settle(1);
        next(T51WatchFaceEditListActivity.class);

        // Online: download both store faces, then install each from Local
        click(main, "ll_title_online");
        settle(3);
        for (int i = 0; i < 2; i++) {
            // the rows are built again after each download
            RecyclerView row = (RecyclerView) ((ViewGroup) main.findViewById(id("ll_online_watch_face_container"))).getChildAt(1);
            // Still two items after each rebuild, so index i names the same face.
            assertEquals(2, row.getAdapter().getItemCount());
            // Scrolled into view first, since an off-screen position has no view holder.
            row.scrollToPosition(i);
            settle(1);
            AppStart.tap(row.findViewHolderForAdapterPosition(i).itemView.findViewById(id("iv_watchface_download")));
            settle(3);
        }
        click(main, "ll_title_local");
        settle(3);
        RecyclerView downloaded = main.findViewById(id("rv_download_watchface"));
        assertEquals(2, downloaded.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            bytes = watch.updateData.size();
            AppStart.tap(downloaded.findViewHolderForAdapterPosition(i).itemView.findViewById(id("tv_watchface_install")));
            settle(10);
            // Two faces were added before this loop, so the i-th install is add 2 + i + 1.
            assertFaceReceived(2 + i, bytes);
            TextView install = downloaded.findViewHolderForAdapterPosition(i).itemView.findViewById(id("tv_watchface_install"));
            assertEquals(app.getString(R.string.uninstall), install.getText().toString());
        }
        // installing faces leaves the watch's screen-on time as it was
        assertEquals(screenOn, watch.brightScreenTime);

        // All downloaded → Edit → delete the first face: the online page, shown again, offers its download
        click(main, "ll_all_down");
        settle(1);
        Intent all = nextStarted();
        Activity down = controller(all).get();
        settle(3);
        click(down, "tv_right");
        settle(1);
        AppStart.tap(((RecyclerView) down.findViewById(id("rv_down_watchface"))).findViewHolderForAdapterPosition(0).itemView.findViewById(id("iv_watchface_del")));
        settle(3);
        assertEquals(screenOn, watch.brightScreenTime); // so does deleting one
        click(down, "iv_back");
        // The runner delivers no results, so the list screen's result is handed to main by hand.
        shadowOf(main).receiveResult(all, shadowOf(down).getResultCode(), shadowOf(down).getResultIntent());
        click(main, "ll_title_online");
        settle(3);
        RecyclerView row = (RecyclerView) ((ViewGroup) main.findViewById(id("ll_online_watch_face_container"))).getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewHolderForAdapterPosition(0).itemView.findViewById(id("iv_watchface_download")).getVisibility());
    }

    @Test
    public void updateTipLeadsThroughTheUpdateAndTheWatchReceivesTheFirmware() throws Exception {
        // the newest firmware was offered, downloaded and announced
        View tip = main.findViewById(id("tv_ota_upgrade_tip"));
        assertEquals(View.VISIBLE, tip.getVisibility());
        AppStart.tap(tip);
        settle(1);
        Activity ready = next(OTAReadyActivity.class);

        // At 10 % the app refuses the update with a toast and starts no transfer.
        watch.battery = 10;
        click(ready, "btn_ota_ready");
        settle(3);
        assertEquals(app.getString(R.string.low_power_tip),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(id("tv_content"))).getText().toString());

        watch.battery = 86;
        // The update data may already hold bytes, such as the A-GPS file, so only what follows is
        // compared.
        int before = watch.updateData.size();
        click(ready, "btn_ota_ready");
        settle(3);
        next(OTAUpdatingActivity.class);
        settle(10);
        byte[] firmware = Files.readAllBytes(new File(FILES, "firmware/T51_LEMOVT/A_1.3_5.bin").toPath());
        byte[] received = watch.updateData.toByteArray();
        assertArrayEquals(firmware, Arrays.copyOfRange(received, before, received.length));

        Activity result = next(OTAResultActivity.class);
        assertEquals(app.getString(R.string.upgrade_succeeded), ((TextView) result.findViewById(id("tv_ota_result"))).getText().toString());
        assertEquals(app.getString(R.string.done), ((TextView) result.findViewById(id("btn_ota_result"))).getText().toString());

        // the watch runs what it took: the next check (10 s on) offers that version no more
        click(result, "btn_ota_result");
        main = next(MainActivity.class);
        // Fifteen seconds covers the check that runs 10 s on.
        settle(15);
        assertEquals(View.GONE, main.findViewById(id("tv_ota_upgrade_tip")).getVisibility());
    }
}
