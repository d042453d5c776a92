/*
 * Turns Android bitmaps into raw bytes and BMP files. getHead packs a 4-byte header holding a mode
 * value with the width and height, and rgb888ToRGB565Ex produces pixel bytes, each pixel dithered
 * with the three threshold tables and packed to 16-bit RGB565, plus an alpha byte when alpha is
 * kept. saveToBMP writes a 24-bit uncompressed BMP, and its small writers emit header fields in
 * little-endian order.
 */
package cn.selnorex.util.image;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil
{
	/**
	 * Each table has 64 entries, read at index (y & 7) + ((x & 7) << 3), so the offset added to a
	 * channel repeats every 8 pixels in both directions.
	 */
	public static int[] dither_threshold_r = new int[] {
		0, 4, 1, 5, 0, 4, 1, 5, 6, 2, 7, 3, 6, 2, 7, 3,
		1, 5, 0, 4, 1, 5, 0, 4, 7, 3, 6, 2, 7, 3, 6, 2,
		0, 4, 1, 5, 0, 4, 1, 5, 6, 2, 7, 3, 6, 2, 7, 3,
		1, 5, 0, 4, 1, 5, 0, 4, 7, 3, 6, 2, 7, 3, 6, 2,
	};
	public static int[] dither_threshold_g = new int[] {
		0, 2, 0, 2, 0, 2, 0, 2, 3, 1, 3, 1, 3, 1, 3, 1,
		0, 2, 0, 2, 0, 2, 0, 2, 3, 1, 3, 1, 3, 1, 3, 1,
		0, 2, 0, 2, 0, 2, 0, 2, 3, 1, 3, 1, 3, 1, 3, 1,
		0, 2, 0, 2, 0, 2, 0, 2, 3, 1, 3, 1, 3, 1, 3, 1,
	};
	public static int[] dither_threshold_b = new int[] {
		0, 4, 1, 5, 0, 4, 1, 5, 6, 2, 7, 3, 6, 2, 7, 3,
		1, 5, 0, 4, 1, 5, 0, 4, 7, 3, 6, 2, 7, 3, 6, 2,
		0, 4, 1, 5, 0, 4, 1, 5, 6, 2, 7, 3, 6, 2, 7, 3,
		1, 5, 0, 4, 1, 5, 0, 4, 7, 3, 6, 2, 7, 3, 6, 2,
	};

	public static byte[] getHead(int bmpW, int bmpH, boolean noAlpha)
	{
		byte[] data = new byte[4];
		long head = 0;
		// Mode 4 without alpha, 5 with; it fills the low bits, the width starts at bit 10 and the
		// height at bit 21, all computed in int before widening to long.
		int i = noAlpha ? 4 : 5;
		head = i | bmpW << 10 | bmpH << 21;
		for (int index = 0; index < 4; index++)
		{
			// Bytes are written least significant first.
			data[index] = (byte) (head >> index * 8 & 0xff);
		}
		return data;
	}

    public static byte[] rgb888ToRGB565Ex(Bitmap bmp, int bmpW, int bmpH,
                                          boolean noAlpha)
    {
        // Two bytes per pixel without alpha and three with it, laid out row by row.
        int size = bmpW * bmpH * (noAlpha ? 2 : 3);
        byte[] data = new byte[size];
        int rgb = 0;
        int pos = 0;
        for (int y = 0; y < bmpH; y++)
        {
            for (int x = 0; x < bmpW; x++)
            {
                int pixel = bmp.getPixel(x, y);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                rgb = 0;
                pos = (y & 7) + ((x & 7) << 3);
                // Example: red 250 plus offset 7 clamps to 255, closest_rb gives 248, and 248 >> 3
                // = 31 fills the top five bits; green keeps six bits and blue the low five.
                rgb |= (closest_rb(Math.min(red + dither_threshold_r[pos], 0xFF))) >> 3 << 11;
                rgb |= (closest_g(Math.min(green + dither_threshold_g[pos], 0xFF))) >> 2 << 5;
                rgb |= (closest_rb(Math.min(blue + dither_threshold_b[pos], 0xFF))) >> 3;
                pos = (y * bmpW + x) * (noAlpha ? 2 : 3);
                // The 16-bit value is stored high byte first, followed by the alpha byte when it
                // is kept.
                data[pos + 0] = (byte) ((rgb >> 8) & 0xff);
                data[pos + 1] = (byte) (rgb & 0xff);
                if (noAlpha) {
                    continue;
                }
                rgb = Color.alpha(pixel);
                data[pos + 2] = (byte) (rgb & 0xff);
            }
        }
        return data;
    }

	private static int closest_g(int A)
	{
		return ((A >> 2) << 2);
	}

	private static int closest_rb(int A)
	{
		return ((A >> 3) << 3);
	}

	public static void saveToBMP(Bitmap image, String path) {
		int imageHight = image.getHeight();
		int imageWidth = image.getWidth();
		int rowBytes = imageWidth * 3;
		// Pads each row to a multiple of four bytes: 3w plus w % 4 is always divisible by four,
		// e.g. width 5 gives 15 + 1 = 16.
		int rowWordBytes = (rowBytes + imageWidth % 4);
		int imageSize = rowWordBytes * imageHight;
		int headInfoSize = 40;
		int otherHeadSize = 14;
		// A 14-byte file header plus a 40-byte info header, so pixel data starts at offset 54.
		int headSize = headInfoSize + otherHeadSize;
		File imageFile = null;
		FileOutputStream fos = null;
		try {
			imageFile = new File(path);
			// 判断文件是否存在,如果不存在则创建文件
			if (!imageFile.exists()) {
				imageFile.createNewFile();
			}
			fos = new FileOutputStream(path);
			writeWord(fos, 0x4D42);
			// bfsize
			writeDword(fos, imageSize + headSize);
			// bfreserved1
			writeWord(fos, 0);
			// bfreserved2
			writeWord(fos, 0);
			// bfbitoffs
			writeDword(fos, headSize);

			// write bitmap information header
			writeDword(fos, headInfoSize);
			// biWidth
			writeLong(fos, imageWidth);
			// biHeight
			writeLong(fos, imageHight);
			// biPlanes
			writeWord(fos, 1);
			// RGB24
			writeWord(fos, 24);
			// only RGB24,its biCompression = BI_RGB
			writeDword(fos, 0);
			// biSizeImage
			writeDword(fos, 0);
			// biXPelsPerMeter
			writeLong(fos, 0);
			// biYPelsPerMeter
			writeLong(fos, 0);
			// biClrUsed
			writeDword(fos, 0);
			// biClrImportant
			writeDword(fos, 0);
			//write pixel data
			byte[] pixelData = new byte[imageSize];
			int color,pixelIndex=0;
			// The file stores rows bottom-up, so image row y goes to row height - 1 - y of the
			// buffer; padding bytes stay zero from the new array.
			for (int row = imageHight - 1,y = 0; y < imageHight; row--,y++) {
				pixelIndex = 0;
				int offset=row*(rowBytes + imageWidth % 4);
				for (int x = 0; x < imageWidth; x++,pixelIndex=pixelIndex+3) {
					color = image.getPixel(x, y);
					// Each pixel is written blue, green, red, and alpha is dropped.
					pixelData[offset+pixelIndex+0] = (byte) Color.blue(color);
					pixelData[offset+pixelIndex+1] = (byte) Color.green(color);
					pixelData[offset+pixelIndex+2] = (byte) Color.red(color);
				}
			}
			fos.write(pixelData);
			fos.flush();
			fos.close();
		} catch (Exception error) {
			// Any failure is only printed, so the caller cannot tell whether the file was written.
			error.printStackTrace();
		}

	}

	/**
	 * 写入一个字(16个2进制位)到文件
	 *
	 * @param fos 文件流(链接到output文件)
	 * @param i   要写入的数据
	 * @throws IOException
	 */
	private static void writeWord(FileOutputStream fos, int i)
			throws IOException {
		// Low byte first, as BMP header fields are little-endian.
		byte[] buf = new byte[2];
		buf[0] = (byte) i;
		buf[1] = (byte) (i >> 8);
		fos.write(buf);
	}

	/**
	 * 写入一个双字(32个二进制位)到文件
	 *
	 * @param fos 文件流(链接到output文件)
	 * @param i   要写入的数据
	 * @throws IOException
	 */
	private static void writeDword(FileOutputStream fos, long i)
			throws IOException {
		byte[] buf = new byte[4];
		buf[0] = (byte) i;
		buf[1] = (byte) (i >> 8);
		buf[2] = (byte) (i >> 16);
		buf[3] = (byte) (i >> 24);
		fos.write(buf);
	}

	/**
	 * 写入一个Long 形(32长度二进制位)到文件
	 *
	 * @param fos 文件流(链接到output文件)
	 * @param i   要写入的数据
	 * @throws IOException
	 */
	private static void writeLong(FileOutputStream fos, long i)
			throws IOException {
		// Same byte order as writeDword; used for the signed header fields.
		byte[] buf = new byte[4];
		buf[0] = (byte) i;
		buf[1] = (byte) (i >> 8);
		buf[2] = (byte) (i >> 16);
		buf[3] = (byte) (i >> 24);
		fos.write(buf);
	}
}
