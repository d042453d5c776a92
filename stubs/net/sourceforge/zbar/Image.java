/*
 * Stand-in for net.sourceforge.zbar.Image (ZBar's native image; its library does not load here).
 * Holds a Y800 (8-bit grey) frame and an optional crop for ImageScanner, which decodes with zxing.
 */
package net.sourceforge.zbar;

public class Image {
    final int width;
    final int height;
    byte[] data;
    int cropX;
    int cropY;
    int cropWidth;
    int cropHeight;

    public static void init() {
    }

    /** Only the "Y800" format is supported. */
    public Image(int width, int height, String format) {
        // Real ZBar takes other formats; this stub rejects them.
        if (!"Y800".equals(format)) {
            throw new IllegalArgumentException("unsupported format " + format);
        }
        this.width = width;
        this.height = height;
        this.cropWidth = width;
        this.cropHeight = height;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setCrop(int x, int y, int width, int height) {
        this.cropX = x;
        this.cropY = y;
        this.cropWidth = width;
        this.cropHeight = height;
    }
}
