/*
 * Stateless firmware upgrade helpers. parseDeviceVersion scans a version string tag by tag into an
 * OTAPathVersion, and parseDeviceVersionEx first turns raw device bytes into that string. unZip
 * extracts a package into the folder that holds the archive, insertBinAddress puts address bytes
 * in front of an image file, and crc16 checksums a byte array. Parsing reports failure by
 * returning null. The two file methods return false and log through LogUtil instead of throwing
 * IOException.
 */
package cn.selnorex.ota.util;

import android.text.TextUtils;

import cn.selnorex.ota.mode.OTAPathVersion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 升级工具：版本号解析、固件解压、CRC
 */
public class OtaUtil {
    private static final String TAG = "OtaUtil";

    /**
     * 解析设备版本号，格式与 OTAPathVersion.getVersion 相同，例如 "N1.2A3.0R0.0T0.0H0.0K0.0B0.0"，可带 TE 版本(如 "TE0.2")；
     * 不是这个格式时返回 null
     */
    public static OTAPathVersion parseDeviceVersion(String deviceVersion) {
        // Null or empty input gives null.
        if (TextUtils.isEmpty(deviceVersion)) {
            return null;
        }
        OTAPathVersion version = new OTAPathVersion();
        // found becomes true once any tag has a parsable number, even a tag that matches no case
        // below, so such input still yields a non-null version with no field set.
        boolean found = false;
        int i = 0;
        while (i < deviceVersion.length()) {
            // 两个字母的 TE 标签先于单个字母的 T(触屏)
            String tag = deviceVersion.startsWith(OTAPathVersion.TE, i) ? OTAPathVersion.TE : String.valueOf(deviceVersion.charAt(i));
            // The cursor always advances by the tag length, at least one char, so the loop ends
            // even on characters that are neither tags nor digits.
            i += tag.length();
            int start = i;
            while (i < deviceVersion.length() && (Character.isDigit(deviceVersion.charAt(i)) || deviceVersion.charAt(i) == '.')) {
                i++;
            }
            // A tag with no digits after it, such as a lone letter or a separator, is skipped and
            // leaves the result unchanged.
            if (start == i) {
                continue;
            }
            float value;
            // Float.parseFloat rejects runs such as "1.2.3" or ".", and one bad run makes the
            // whole parse return null instead of a partial version.
            try {
                value = Float.parseFloat(deviceVersion.substring(start, i));
            } catch (NumberFormatException e) {
                return null;
            }
            found = true;
            // With tags spelled as in the example above, "N1.2A3.0" takes two passes. The first
            // reads N and "1.2" and sets nordicVersion to 1.2. The second reads A and "3.0" and
            // sets apolloVersion to 3.0. A repeated tag overwrites the earlier value.
            switch (tag) {
                case OTAPathVersion.N:
                    version.nordicVersion = value;
                    break;
                case OTAPathVersion.A:
                    version.apolloVersion = value;
                    break;
                case OTAPathVersion.R:
                    version.pictureVersion = value;
                    break;
                case OTAPathVersion.T:
                    version.touchPanelVersion = value;
                    break;
                case OTAPathVersion.H:
                    version.heartRateVersion = value;
                    break;
                case OTAPathVersion.K:
                    version.freeScaleVersion = value;
                    break;
                case OTAPathVersion.B:
                    version.betaVersion = value;
                    break;
                case OTAPathVersion.D:
                    version.dialVersion = value;
                    break;
                case OTAPathVersion.TE:
                    version.teVersion = value;
                    break;
                default:
                    break;
            }
        }
        return found ? version : null;
    }

    /**
     * 设备返回的版本号(ASCII)
     */
    public static OTAPathVersion parseDeviceVersionEx(byte[] deviceVersion) {
        // Null gives null. Otherwise the bytes are decoded as US-ASCII and trimmed, and
        // String.trim also strips NUL padding because it removes every char up to U+0020.
        if (deviceVersion == null) {
            return null;
        }
        return parseDeviceVersion(new String(deviceVersion, StandardCharsets.US_ASCII).trim());
    }

    /**
     * 解压到压缩包所在的目录
     */
    public static boolean unZip(String zipPath) {
        // Entries are written into the zip's parent directory, and an existing file with the same
        // name is overwritten by FileOutputStream.
        File zip = new File(zipPath);
        File dir = zip.getParentFile();
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dir, entry.getName());
                // An entry whose canonical path does not fall under the target directory, for
                // example a name containing "../", is skipped and not written.
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent directories are created first because an archive may list a file before
                // its directory entry, or without one.
                out.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry); FileOutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    // Copies in 8 KB chunks until read signals end of stream.
                    while ((len = in.read(buffer)) > 0) {
                        os.write(buffer, 0, len);
                    }
                }
            }
            // An IOException from the archive or from any single entry stops the remaining entries
            // and returns false. Files already extracted stay on disk.
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "解压失败:" + zipPath + " " + e);
            return false;
        }
    }

    /**
     * 把地址写在固件文件的开头
     */
    public static boolean insertBinAddress(String binPath, byte[] address) {
        // Returns false without logging when the path is empty or the file does not exist.
        if (TextUtils.isEmpty(binPath) || !new File(binPath).exists()) {
            return false;
        }
        try (RandomAccessFile file = new RandomAccessFile(binPath, "rw")) {
            // The whole file is read into memory first, because writing the address at offset 0
            // would otherwise overwrite bytes not yet read. The file grows by address.length; for
            // example, a 100-byte image with a 4-byte address becomes 104 bytes.
            byte[] content = new byte[(int) file.length()];
            file.readFully(content);
            file.seek(0);
            file.write(address);
            file.write(content);
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "写入地址失败:" + binPath + " " + e);
            return false;
        }
    }

    /**
     * CRC16 (CCITT, 初值 0xFFFF)
     *
     * @param isLittleEndian 低字节在前
     */
    public static byte[] crc16(byte[] data, boolean isLittleEndian) {
        // Bitwise CRC with polynomial 0x1021, most significant bit first and no final XOR; the &
        // 0xFFFF keeps crc within 16 bits after each shift. An empty array leaves crc at 0xFFFF,
        // so the result is {0xFF, 0xFF} in either byte order.
        int crc = 0xFFFF;
        for (byte b : data) {
            // Masking with 0xFF stops a negative byte from sign-extending into the upper bits
            // before it is XORed into the high byte.
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) & 0xFFFF : (crc << 1) & 0xFFFF;
            }
        }
        byte low = (byte) (crc & 0xFF);
        byte high = (byte) ((crc >> 8) & 0xFF);
        return isLittleEndian ? new byte[]{low, high} : new byte[]{high, low};
    }
}
