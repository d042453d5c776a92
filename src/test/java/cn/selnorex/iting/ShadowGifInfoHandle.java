package cn.selnorex.iting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Host shim: GifDrawable's decoder is native (libpl_droidsonroids_gif.so, built only for Android),
 * and loading it fails under the host. The library is not loaded; an image opened from a file
 * descriptor (as GifDrawable(Resources, id) opens it) is decoded by the platform's decoder and
 * shown as one still frame, drawn once when the drawable is made (later render tasks run on the
 * library's executor, where a failure would reach the process's crash handler).
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    /**
     * Keyed by the handle that openFileDescriptor hands out; an entry goes on the first render or
     * on free.
     */
    private static final Map<Long, Bitmap> FRAMES = new ConcurrentHashMap<>();
    private static final Map<Long, int[]> SIZES = new ConcurrentHashMap<>();
    /**
     * Handles start at 1, so no handle is 0.
     */
    private static final AtomicLong NEXT = new AtomicLong(1);

    /**
     * Replaces the class's static initializer with nothing, so the native library is never loaded.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long openFileDescriptor(FileDescriptor fd, long offset, boolean closeOriginalDescriptor) throws IOException {
        FileInputStream in = new FileInputStream(fd);
        // Decoding starts at the offset where the image begins within the descriptor's file.
        in.getChannel().position(offset);
        Bitmap frame = BitmapFactory.decodeStream(in);
        // A stream the platform cannot decode fails the open, and no handle is handed out.
        if (frame == null) {
            throw new IOException("not an image");
        }
        long pointer = NEXT.getAndIncrement();
        FRAMES.put(pointer, frame);
        // Sizes are kept apart from the frame so width and height still answer after the first
        // render removes it.
        SIZES.put(pointer, new int[]{frame.getWidth(), frame.getHeight()});
        return pointer;
    }

    @Implementation
    protected static int getWidth(long pointer) {
        // A handle that is unknown or already freed reports 0 × 0.
        return SIZES.containsKey(pointer) ? SIZES.get(pointer)[0] : 0;
    }

    @Implementation
    protected static int getHeight(long pointer) {
        return SIZES.containsKey(pointer) ? SIZES.get(pointer)[1] : 0;
    }

    @Implementation
    protected static int getNumberOfFrames(long pointer) {
        return 1;
    }

    /** Draws the still frame the first time; -1: no frame follows. */
    @Implementation
    protected static long renderFrame(long pointer, Bitmap buffer) {
        // Removed rather than read: only the first render draws, and later calls leave the buffer
        // as it is.
        Bitmap frame = FRAMES.remove(pointer);
        if (frame != null) {
            new Canvas(buffer).drawBitmap(frame, 0, 0, null);
        }
        // Returns -1 on every call, whether or not a frame was drawn.
        return -1;
    }

    @Implementation
    protected static void free(long pointer) {
        FRAMES.remove(pointer);
        SIZES.remove(pointer);
    }
}
