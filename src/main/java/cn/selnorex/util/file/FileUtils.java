/*
 * Saves streams and bitmaps to files, reads bitmaps back, and extracts zip archives. A zip stream
 * is first written to download.zip inside the output folder by saveToFile, then read entry by
 * entry from that file, with each entry copied below the folder. The closing helper used by the
 * save and read methods lets an IOException from close propagate rather than swallowing it.
 */
package cn.selnorex.util.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件工具类
 */
public class FileUtils
{
    // 关闭流
    private static void closeQuietly(Closeable closeable) throws IOException
    {
        if (null != closeable)
        {
            closeable.close();
        }
    }

    /**
     * The archive copy stays in outputDirectory after extraction, and the result is true whenever
     * no IOException is thrown.
     */
    public static boolean unzip(InputStream zipFileData, String outputDirectory) throws IOException
    {
        String savePath = outputDirectory + File.separator + "download.zip";

        saveToFile(zipFileData, savePath);

        return unzip(savePath, outputDirectory);
    }

    private static boolean unzip(String zipFileName, String outputDirectory) throws IOException
    {
        ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFileName)));
        ZipEntry z;
        String name;
        String prefix = "";
        String extractPath = outputDirectory + prefix;
        // The canonical form resolves ".." and links, and the trailing separator keeps a sibling
        // such as "out2" from passing as a prefix match for "out".
        String canonicalOutput = new File(outputDirectory).getCanonicalPath() + File.separator;
        FileOutputStream out;
        int count = -1;
        byte[] buffer = new byte[1024];
        while ((z = in.getNextEntry()) != null)
        {
            name = z.getName();
            // 跳过解压后会落在输出目录之外的条目
            if (!new File(extractPath + File.separator + name).getCanonicalPath().startsWith(canonicalOutput))
            {
                continue;
            }
            if (z.isDirectory())
            {
                // Only directory entries create folders, so a file entry needs its parent folder
                // to exist already, from an earlier entry or beforehand, or FileOutputStream
                // throws.
                File f = new File(extractPath + File.separator + name);
                f.mkdirs();
            }
            else
            {
                out = new FileOutputStream(extractPath + File.separator + name);
                // ZipInputStream returns -1 at the end of the current entry, not of the archive,
                // so each file gets only its own bytes.
                while ((count = in.read(buffer)) != -1)
                {
                    out.write(buffer, 0, count);
                }
                out.close();
                in.closeEntry();
            }
        }
        in.close();
        return true;
    }

    public static void saveToFile(InputStream inputStream, String toFile) throws IOException
    {
        FileOutputStream fos = null;
        try
        {
            int read;
            byte[] writeBuffer = new byte[1024];
            File toFileClass = new File(toFile);
            if (!toFileClass.exists())
            {
                toFileClass.createNewFile();
            }
            fos = new FileOutputStream(toFileClass);
            while ((read = inputStream.read(writeBuffer)) != -1)
            {
                fos.write(writeBuffer, 0, read);
            }
        }
        finally
        {
            // The input stream is closed here as well, so callers hand it over and must not reuse
            // it.
            closeQuietly(inputStream);
            closeQuietly(fos);
        }
    }

    /**
     * 从Bitmap存储到本地文件
     *
     * @param bitmap    图片
     * @param localPath 本地文件路径：例如E:\\test.png
     * @throws IOException
     */
    public static void saveBitmapToLocal(Bitmap bitmap, String localPath) throws IOException
    {
        FileOutputStream out = null;
        try
        {
            out = new FileOutputStream(localPath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        finally
        {
            closeQuietly(out);
        }
    }

    /**
     * 从文件中获取Bitmap
     *
     * @param localPath 本地文件路径：例如E:\\test.png
     * @return bitmap
     */
    public static Bitmap getBitmapFromFile(String localPath) throws IOException
    {
        FileInputStream in = new FileInputStream(localPath);
        try
        {
            // decodeStream returns null when the data is not a decodable image; the stream is
            // closed either way.
            return BitmapFactory.decodeStream(in);
        }
        finally
        {
            closeQuietly(in);
        }
    }
}
