package cn.selnorex.iting;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.TypedValue;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * The host's media player. Robolectric's media player plays only what is registered with it:
 * registerClips registers the app's raw clips (res/raw/*.wav), each with its own length from its
 * WAV header, so MediaPlayer.create(context, R.raw.x) gives a player that prepares, plays and
 * loops them. Robolectric schedules a looping clip's next round twice at each end (on the restart
 * and again after the end event), doubling the pending rounds each time; a round already pending
 * is replaced instead.
 */
@Implements(MediaPlayer.class)
public class ShadowHostMediaPlayer extends ShadowMediaPlayer {

    @Override
    public void postEventDelayed(MediaEvent e, long delay) {
        // Drops any pending copy of the same event first, so each end leaves one next round
        // pending; without this, pending rounds double at every loop.
        getHandler().removeMessages(MEDIA_EVENT, e);
        super.postEventDelayed(e, delay);
    }

    public static void registerClips(Context context) {
        TypedValue value = new TypedValue();
        // Walks every R.raw field; entries that are not .wav are skipped.
        for (Field field : R.raw.class.getFields()) {
            try {
                int id = field.getInt(null);
                // With true, references are resolved, so value.string holds the resource's file
                // path.
                context.getResources().getValue(id, value, true);
                if (!value.string.toString().endsWith(".wav")) {
                    continue;
                }
                // Keyed by the android.resource URI built from the package and the raw id, so a
                // player opened on that id finds this clip's length.
                addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + id),
                        new MediaInfo(durationMillis(context, id), 0));
            } catch (IllegalAccessException | IOException e) {
                // A reflection or read failure stops the registration outright.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Data bytes over the byte rate (header: byte rate at 28, data size at 40). */
    private static int durationMillis(Context context, int id) throws IOException {
        byte[] header = new byte[44];
        try (InputStream in = context.getResources().openRawResource(id)) {
            // A file shorter than the 44-byte header is registered with length 0.
            if (in.readNBytes(header, 0, header.length) < header.length) {
                return 0;
            }
        }
        long byteRate = littleEndian(header, 28);
        // For example, 88200 data bytes at a byte rate of 44100 give 2000 ms. A byte rate of 0
        // gives 0 rather than a division by zero. The multiply happens in long before the int
        // cast.
        return byteRate == 0 ? 0 : (int) (littleEndian(header, 40) * 1000 / byteRate);
    }

    private static long littleEndian(byte[] data, int offset) {
        // Masking with 0xFF stops sign extension; the bytes 0x44 0xAC 0x00 0x00 read as 44100.
        return (data[offset] & 0xFFL) | (data[offset + 1] & 0xFFL) << 8 | (data[offset + 2] & 0xFFL) << 16 | (data[offset + 3] & 0xFFL) << 24;
    }
}
