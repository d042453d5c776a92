/*
 * Static helpers for byte-level data: little-endian number and byte conversions, a CRC-16
 * checksum, date and time-zone formatting, text encodings, reading binary files with length
 * headers, and lookup tables for language and reminder codes. No mutable state is shared; each
 * method works only on its arguments, except checkBluetoothSwitch, which reads the app context.
 * Multi-byte numbers are low byte first throughout, so intToBytes reverses bytesToInt(arg, pos),
 * and longToByteArray reverses bytesToLong. Text is laid out as UTF-16 little-endian units, with
 * code points above 0xFFFF stored as 4-byte little-endian values; stringToUnicode builds this
 * layout and unicodeToString reads it back.
 */
package cn.selnorex.bluetooth.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.text.TextUtils;

import cn.selnorex.bluetooth.BluetoothAppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ParseUtil {
    /**
     * Returns true only when the app context, the system BluetoothManager and its adapter all
     * exist and the adapter reports enabled; any missing piece gives false rather than an
     * exception.
     */
    public static boolean checkBluetoothSwitch() {
        if (BluetoothAppContext.INSTANCE.getContext() == null) {
            return false;
        }
        BluetoothManager manager = (BluetoothManager) BluetoothAppContext.INSTANCE.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager == null) {
            return false;
        }

        BluetoothAdapter mBluetoothAdapter = manager.getAdapter();
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            return false;
        }

        return true;
    }

    /**
     * 获取日期时间
     */
    public static String getDateTime(byte[] src, int iMosition) {

        // Reads seven bytes from iMosition: a 2-byte little-endian year, then month, day, hour,
        // minute and second as unsigned bytes. Fields are not zero-padded, so a month byte of 0x05
        // prints as "5" rather than "05".
        return (int) bytesToLong(src, iMosition, iMosition + 1) + "-" + (0x000000FF & src[iMosition + 2])
                + "-" + (0x000000FF & src[iMosition + 3]) + " " + (0x000000FF & src[iMosition + 4]) + ":"
                + (0x000000FF & src[iMosition + 5]) + ":" + (0x000000FF & src[iMosition + 6]);
    }

    /**
     * byte转无符号整形
     */
    public static long bytesToLong(byte[] src, int iStart, int iEnd) {
        // Sums the bytes from iStart to iEnd inclusive, low byte first, each masked to 0..255 so
        // the result is unsigned; for example {0x34, 0x12} gives 0x1234 = 4660. A reversed range
        // returns -1 instead of throwing.
        long res = 0;
        if (iStart > iEnd) return -1;

        for (int i = iStart, s = 0; i < iEnd + 1; i++, s += 8) {
            long v = src[i] & 0xff;
            res += v << s;
        }

        return res;
    }

    /**
     * byte转无符号整形
     *
     * @param bytes    byte数组
     */
    public static long bytesToLong(byte[] bytes) {

        // Same little-endian unsigned sum as the ranged overload, but over the whole array; an
        // empty array gives 0.
        long intValue = 0;

        for (int i = 0; i < bytes.length; i++) {

            intValue += (long) (bytes[i] & 0xFF) << (8 * i);

        }

        return intValue;

    }


    /**
     * Bit to Mask Byte
     */
    private static final int BYTE_BIT_MASK = 0xFF;

    /**
     * Create byte array from integer
     *
     * @param integer Integer
     * @param numberOfByte Number of byte
     */
    public static byte[] intToByteArray(int integer, int numberOfByte) {
        // Writes the lowest numberOfByte bytes of integer low byte first; for example 0x1234 with
        // 3 gives {0x34, 0x12, 0x00}. A negative count throws NegativeArraySizeException.
        byte[] byteArr = new byte[numberOfByte];
        for (int i = 0; i < numberOfByte; i++) {
            byteArr[i] = (byte) ((integer >> (8 * i)) & BYTE_BIT_MASK);
        }
        return byteArr;
    }

    /**
     * Create byte array from long
     *
     * @param longValue Long
     * @param numberOfByte Number of byte
     */
    public static byte[] longToByteArray(long longValue, int numberOfByte) {
        // Long version of intToByteArray, with the same low-byte-first order, so bytesToLong on
        // the result returns the value masked to the bytes written.
        byte[] byteArr = new byte[numberOfByte];
        for (int i = 0; i < numberOfByte; i++) {
            byteArr[i] = (byte) ((longValue >> (8 * i)) & 0xFFL);
        }
        return byteArr;
    }

    /**
     * 时间戳T转字符串T 8小时
     */
    public static String eightTZTimeStampToStringTZ(long timeStamp, boolean isAddZone) {
        // Both formatters are pinned to GMT+8, so the output does not depend on the phone's time
        // zone; "ZZ" yields the offset as "+0800".
        String bob, bob2;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
        SimpleDateFormat sdf2 = new SimpleDateFormat("ZZ", Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        sdf2.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // A value of at most ten decimal characters is treated as seconds and scaled to
        // milliseconds; for example 1 becomes 1000 ms, while a 13-digit millisecond value is used
        // as is.
        if (("" + timeStamp).length() <= 10) {
            timeStamp = (timeStamp * 1000l);
        }
        bob2 = sdf2.format(new Date(timeStamp));
        bob = sdf.format(new Date(timeStamp));
        // With isAddZone the result has the form yyyy-MM-ddTHH:mm:ss+0800; without it, the offset
        // is left off.
        return bob + (isAddZone ? bob2 : "");
    }

    /**
     * byte转十六进制
     */

    public static String byteArrayToHexString(byte[] b) {
        // Each byte becomes two uppercase hex digits plus a space, trailing space included; for
        // example {0x0A, (byte) 0xFF} gives "0A FF ". An empty array gives "".
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            String bin = "0123456789ABCDEF";
            String hex = bin.charAt((b[i] >> 4) & 0x0f) + "" + bin.charAt(b[i] & 0x0f);
            ret += hex + " ";
        }
        return ret;
    }


    /**
     * Encodes a code point into the 1- to 6-byte UTF-8 style pattern chosen by its size, then
     * builds a String from those bytes with the platform default charset. For example 0xE9 takes
     * the 2-byte branch: 0xC0 | 3 = 0xC3 and 0x80 | 0x29 = 0xA9.
     */
    private static String unicodeToStringEx(int iCode) {
        byte[] rs = null;

        // Negative codes also satisfy this test and are masked to their low seven bits.
        if (iCode <= 0x7f) {// 1 byte
            rs = new byte[1];
            rs[0] = (byte) (iCode & 0x7F);
        } else if (iCode <= 0x7ff) {// 2 bytes
            rs = new byte[2];
            rs[0] = (byte) (0xC0 | ((iCode >> 6) & 0x1F));
            rs[1] = (byte) (0x80 | ((iCode >> 0) & 0x3F));
        } else if (iCode <= 0xffff) {// 3 bytes
            rs = new byte[3];
            rs[0] = (byte) (0xE0 | ((iCode >> 12) & 0x0F));
            rs[1] = (byte) (0x80 | ((iCode >> 6) & 0x3F));
            rs[2] = (byte) (0x80 | ((iCode >> 0) & 0x3F));
        } else if (iCode <= 0x1fffff) {// 4 bytes
            rs = new byte[4];
            rs[0] = (byte) (0xF0 | ((iCode >> 18) & 0x7));
            rs[1] = (byte) (0x80 | ((iCode >> 12) & 0x3F));
            rs[2] = (byte) (0x80 | ((iCode >> 6) & 0x3F));
            rs[3] = (byte) (0x80 | ((iCode >> 0) & 0x3F));
        } else if (iCode <= 0x3ffffff) {// 5 bytes
            rs = new byte[5];
            rs[0] = (byte) (0xF8 | ((iCode >> 24) & 0x3));
            rs[1] = (byte) (0x80 | ((iCode >> 18) & 0x3F));
            rs[2] = (byte) (0x80 | ((iCode >> 12) & 0x3F));
            rs[3] = (byte) (0x80 | ((iCode >> 6) & 0x3F));
            rs[4] = (byte) (0x80 | ((iCode >> 0) & 0x3F));
        } else if (iCode <= 0x7fffffff) {// 6 bytes
            rs = new byte[6];
            rs[0] = (byte) (0xFC | ((iCode >> 30) & 0x1));
            rs[1] = (byte) (0x80 | ((iCode >> 24) & 0x3F));
            rs[2] = (byte) (0x80 | ((iCode >> 18) & 0x3F));
            rs[3] = (byte) (0x80 | ((iCode >> 12) & 0x3F));
            rs[4] = (byte) (0x80 | ((iCode >> 6) & 0x3F));
            rs[5] = (byte) (0x80 | ((iCode >> 0) & 0x3F));
        }
        return rs == null ? "" : new String(rs);
    }
    /**
     * byte转string
     */
    public static String unicodeToString(byte[] arg) {
        // First pass: classify each 2-byte step. A step is a 4-byte supplementary unit when the
        // pair after it is 01 00, which is the upper half of a little-endian value in
        // 0x10000..0x1FFFF. Second pass: decode each unit in order.
        int byteNum = arg.length;
        int[] specialByte = new int[byteNum / 2];
        int tmp = 0;
        int count = 0;
        // -2 marks a slot that no branch below fills, which happens for a 00 00 pair.
        for (int i = 0; i < specialByte.length; i++) {
            specialByte[i] = -2;
        }
        String content = "";
        List<String> strList = new ArrayList<>();
        for (int i = 0; i < arg.length - 1; i += 2) {
            // For {0x00, 0xF6, 0x01, 0x00} the next pair is 01 00, so offset 0 is stored and i
            // jumps past all four bytes.
            if (i < arg.length - 3 && arg[i + 2] == 1 && arg[i + 3] == 0) {//补码
                specialByte[tmp] = i;
                count++;
                i += 2;
            } else if (arg[i] != 0 && arg[i + 1] == 0) {//Unicode-小端序
                specialByte[tmp] = -1;
                count++;
            } else if (arg[i + 1] != 0) {//非Unicode
                specialByte[tmp] = -1;
                count++;
            }
            if (tmp > specialByte.length - 1) {
                break;
            }
            tmp++;
        }
        // Keeps only the first count markers, in input order.
        int[] newSpecialByte = new int[count];
        for (int i = 0; i < newSpecialByte.length; i++) {
            newSpecialByte[i] = specialByte[i];
        }
        // count is reused as the running byte offset: it grows by 4 per supplementary unit and by
        // 2 per ordinary unit, and start follows it for 2-byte reads.
        count = 0;
        int start = 0;
        for (int i = 0; i < newSpecialByte.length; i++) {
            // A non-negative marker is the stored offset of a 4-byte unit, decoded into a
            // surrogate pair.
            if (newSpecialByte[i] >= 0) {//补码
                strList.add(returnByteList(arg, newSpecialByte[i]));
                count += 4;
            } else if (newSpecialByte[i] < 0) {
                if (count > 0 && start < count) {
                    start = count;
                }
                byte[] temp = new byte[2];
                // For {0x41, 0x00, 0x42, 0x00} this copies offsets 0 and 2 in turn, and the result
                // is "AB".
                System.arraycopy(arg, start, temp, 0, temp.length);
                strList.add(byte2String2(temp));
                count += 2;
            }
        }
        for (String str : strList) {
            content += str;
        }
        LogUtil.e("---", "3004--666---399-content:" + content);
        return content;
    }

    /**
     * Turns a 4-byte little-endian code point into its UTF-16 surrogate pair. It subtracts
     * 0x10000, puts the upper ten bits on 0xD800 and the lower ten on 0xDC00, then decodes the two
     * escapes. For example 0x1F600 leaves 0xF600, giving 0xD83D and 0xDE00.
     */
    private static String byte2String(byte[] arg) {
        int first = bytesToInt(arg, 0) - (1 << 16);
        int startOne = 0xd800;
        int realOne = (int) (startOne + Math.floor(first / (1 << 10)));
        int startTwo = 0xdc00;
        int realTwo = (startTwo + (first % (1 << 10)));
        String uFirst = "\\u" + Integer.toHexString(realOne);
        String uLast = "\\u" + Integer.toHexString(realTwo);
        return unicode2String(uFirst + uLast);
    }
    /**
     * Decodes each 2-byte pair as UTF-16 little-endian without a byte-order mark
     * ("UnicodeLittleUnmarked"); a trailing odd byte is ignored. On an exception, the text decoded
     * so far is returned.
     */
    private static String byte2String2(byte[] arg) {
        String content = "";
        try {
            for (int i = 0; i < arg.length / 2; i++) {
                byte[] temp = new byte[2];
                temp[0] = arg[i * 2];
                temp[1] = arg[i * 2 + 1];
                content += new String(temp, "UnicodeLittleUnmarked");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }
    /**
     * string转byte
     */
    public static byte[] stringToUnicode(String arg) {
        // Produces the byte layout that unicodeToString reads. Each UTF-16 char becomes 2
        // little-endian bytes, and a pair whose high escape starts with "d83" is merged into one
        // 4-byte little-endian code point. An empty string gives an empty array. If any step
        // throws, the exception is printed and null is returned.
        byte[] res = null;
        String content = stringToUnicode2(arg);
        LogUtil.e("---", "3004---content-" + content);
        List<String> strList = new ArrayList<>();
        List<byte[]> byteArrList = new ArrayList<>();
        String[] split = content.split("\\\\u");
        if (TextUtils.isEmpty(split[0])) {
            String[] temp = new String[split.length - 1];
            for (int i = 1; i < split.length; i++) {
                temp[i - 1] = split[i];
            }
            split = temp;
        }
        try {
            for (int i = 0; i < split.length; i++) {
                // toHexString gives lowercase hex, so "d83" matches high surrogates
                // 0xD830..0xD83F; a high surrogate in last position is not added. Other surrogates
                // pass through as separate 2-byte units.
                if (split[i].startsWith("d83")) {
                    if (i < split.length - 1) {//表情
                        strList.add("\\u" + split[i] + "\\u" + split[++i]);
                    }
                } else {//string
                    strList.add("\\u" + split[i]);
                }
            }
            int totalLen = 0;
            for (int i = 0; i < strList.size(); i++) {
                if (strList.get(i).startsWith("\\ud83")) {//表情
                    byte[] temp = string2ByteArray(strList.get(i));
                    byteArrList.add(temp);
                    totalLen += 4;
                } else {
                    byte[] temp = unicode2String(strList.get(i)).getBytes("UnicodeLittleUnmarked");
                    int len = temp.length;
                    byte[] temp2 = new byte[len];
                    System.arraycopy(temp, 0, temp2, 0, len);
                    byteArrList.add(temp2);
                    totalLen += 2;
                }
            }
            res = new byte[totalLen];
            int start = 0;
            // Each piece is placed right after the previous one, so the offsets add up to
            // totalLen.
            for (int i = 0; i < byteArrList.size(); i++) {
                byte[] tempArr = byteArrList.get(i);
                if (i > 0) {
                    start += byteArrList.get(i - 1).length;
                }
                System.arraycopy(tempArr, 0, res, start, tempArr.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Copies the four bytes at offset end and decodes them as one supplementary code point; offset
     * end + 3 must be inside arg.
     */
    private static String returnByteList(byte[] arg, int end) {
        byte[] temp = new byte[4];
        System.arraycopy(arg, end, temp, 0, 4);
        return byte2String(temp);
    }

    private static byte[] string2ByteArray(String str) {
        byte[] res;
        String[] split = str.split("\\\\u");
        int Hight = Integer.parseInt(split[1], 16);
        int High2 = (Hight - 0xd800) * 1024 + 0x10000;
        int Low = Integer.parseInt(split[2], 16) - 0xdc00;
        int num = High2 + Low;
        LogUtil.e("---", "3004---num-" + num + ",content:" + str);
        res = intToBytes(num);
        return res;
    }

    /**
     * 将四个8位的字节内容转换为一个32位的int数值
     */
    public static int bytesToInt(byte[] arg, int pos) {
        // Combines arg[pos..pos+3] low byte first; a top byte of 0x80 or more gives a negative
        // int.
        return (((arg[pos] & 0xff) | ((arg[pos + 1] & 0xff) << 8)
                | ((arg[pos + 2] & 0xff) << 16) | ((arg[pos + 3] & 0xff) << 24)));
    }

    /**
     * 将byte[]转化为int类型 ,没有负数
     *
     * @param bytes    byte数组
     */
    public static int bytesToInt(byte[] bytes) {

        // Combines all bytes low byte first; an empty array throws because bytes[0] is read
        // unconditionally.
        int intValue = (int) bytes[0] & 0xFF;
        for (int i = 1; i < bytes.length; i++) {
            intValue |= ((int) (bytes[i] & 0xFF) << (8 * i));
        }

        return intValue;

    }

    /**
     * Int转字节.
     *
     * @param n int
     */
    public static byte[] intToBytes(int n) {
        // Low byte first, the inverse of bytesToInt(arg, 0); for example 0x1F600 gives {0x00,
        // 0xF6, 0x01, 0x00}.
        byte[] b = new byte[4];
        b[3] = (byte) (n >> 24 & 0xff);
        b[2] = (byte) (n >> 16 & 0xff);
        b[1] = (byte) (n >> 8 & 0xff);
        b[0] = (byte) (n & 0xff);
        return b;
    }

    /**
     * String to unicode-encoded string
     *
     * @param s String
     */
    public static String stringToUnicode2(String s) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            sb.append("\\u" + Integer.toHexString(s.charAt(i)));
        }
        return sb.toString();
    }

    /**
     * Unicode-encoded string to string
     *
     * @param strHex strHex
     */
    public static String unicode2String(String strHex) {
        StringBuffer sb = new StringBuffer();
        String[] hex = strHex.split("\\\\u");
        for (int i = 1; i < hex.length; i++) {
            // 转换出每一个代码点
            int data = Integer.parseInt(hex[i], 16);
            // 追加成string
            sb.append((char) data);
        }
        return sb.toString();
    }

    /**
     * Region tags "tw", "hk" and "mo" share code 2; "en", unknown tags and anything else give 0. A
     * null locale throws NullPointerException in the switch.
     */
    public static int getLanguageCode(String locale) {
        switch (locale) {
            case "zh":
                return 1;

            case "tw":
            case "hk":
            case "mo":
                return 2;
            case "ko":
                return 3;
            case "th":
                return 4;
            case "ja":
                return 5;
            case "es":
                return 6;
            case "fr":
                return 7;
            case "de":
                return 8;
            case "it":
                return 9;
            case "pl":
                return 10;
            case "pt":
                return 11;
            case "ru":
                return 12;
            case "nl":
                return 13;
            case "cs":
                return 19;
            case "ro":
                return 32;
            case "hu":
                return 33;
            case "en":
            default:
                return 0;
        }
    }

    /**
     * 获取bin文件
     *
     * @param fileName 绝对路径
     */
    public static byte[] getBinContent(String fileName, int start) {
        // Returns the file's bytes from offset start onward, or null if the file is missing or
        // reading throws IOException. A start larger than the file length makes the array size
        // negative.
        File file = new File(fileName);

        byte[] binContent = null;
        if (file.exists()) {
            try {
                byte[] tmpBytes = new byte[(int) file.length()];

                FileInputStream reader = new FileInputStream(file);
                reader.read(tmpBytes);

                reader.close();

                binContent = new byte[(int) file.length() - start];

                System.arraycopy(tmpBytes, start, binContent, 0, binContent.length);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return binContent;
    }

    /**
     * 获取bin长度
     */
    public static byte[] getBinLength(int arg, boolean isNewVersionImage) {
        // Writes arg low byte first. The new layout is just those 4 bytes; the old layout is 12
        // bytes with eight leading zeros and the length at offsets 8..11. For example, 0x1234 in
        // the old layout puts 0x34 and 0x12 at offsets 8 and 9.
        byte[] length = new byte[isNewVersionImage ? 4 : 12];
        int extBit = isNewVersionImage ? 0 : 8;
        for (int i = 0; i < 4; i++) {
            length[i + extBit] = (byte) ((arg >> (8 * i)) & BYTE_BIT_MASK);
        }

        return length;
    }

    /**
     * Places the CRC-16 low byte and high byte first, followed by two zero bytes.
     */
    public static byte[] getApolloCrcCheck(byte[] src) {
        byte[] apolloCrcCheck = new byte[4];
        byte[] crcByteArr = crc16(src);
        apolloCrcCheck[0] = crcByteArr[0];
        apolloCrcCheck[1] = crcByteArr[1];
        return apolloCrcCheck;
    }

    /**
     * Reassembles crc16's low-first bytes into an int in 0..0xFFFF.
     */
    public static int crc16Int(byte[] src) {
        byte[] checkSum = crc16(src);
        return (int) bytesToLong(checkSum, 0, checkSum.length - 1);
    }

    /**
     * 计算CRC16校验和，低字节在前
     */
    public static byte[] crc16(byte[] src) {
        // Byte-wise CRC with the CCITT polynomial 0x1021 and preset 0xFFFF, with no final XOR.
        // Each step swaps the register's bytes, XORs in the data byte, then folds in shifts by 4,
        // 12 and 5. The masks keep the register at 16 bits despite the short casts. An empty input
        // returns {0xFF, 0xFF}.
        byte[] checkSum = new byte[2];
        int xda, xdapopo;
        int wcrc = 0XFFFF;// 16位crc寄存器预置

        int length = src.length;
        for (int i = 0; i < length; i++) {

            xda = (wcrc << 8 | (short) ((wcrc >> 8) & 0xff)) & 0xffff;
            xdapopo = ((short) (src[i] & 0XFF) ^ xda) & 0xffff;
            xdapopo = (xdapopo ^ (short) ((xdapopo & 0XFF) >> 4)) & 0xffff;
            xdapopo = ((xdapopo) ^ (short) (xdapopo << 8 << 4)) & 0xffff;
            wcrc = ((xdapopo) ^ (short) (((xdapopo & 0XFF) << 4) << 1)) & 0xffff;

        }
        checkSum[0] = (byte) (wcrc & 0X00FF);// CRC校验和的低字节
        checkSum[1] = (byte) ((wcrc >> 8) & 0X00FF);// CRC校验和的高字节
        return checkSum;
    }

    /**
     * byte[]转string
     */
    public static String byteArrayToString(byte[] arg) throws UnsupportedEncodingException {
        // Decodes as UTF-8; malformed sequences become the replacement character instead of
        // throwing.
        String s = new String(arg, StandardCharsets.UTF_8);
        return s;
    }
    /**
     * byte[]转ascii string
     *
     * @param args args
     * @return string
     */
    public static String byteArrayToAsciiString(byte[] args) {
        // Casts each signed byte straight to char, so bytes of 0x80 and above become chars
        // 0xFF80..0xFFFF rather than Latin-1 characters.
        if (args == null || args.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();

        for (byte item : args) {
            sb.append((char) item);
        }
        return sb.toString();
    }

    /**
     * 裁剪字符串最大尺寸
     */
    public static int getContentLen(String content, int limitNum) {
        // Returns how many bytes of content, in the default charset, fit within limitNum without
        // splitting a character. It decodes the first limitNum bytes, drops trailing chars that do
        // not occur in content (such as the replacement for a cut multi-byte sequence), then
        // re-encodes. For example, "中文" in UTF-8 with limit 4 keeps "中" and returns 3.
        byte[] bytes = content.getBytes();
        if (bytes.length <= limitNum) {
            return bytes.length;
        } else {
            String tmp = new String(bytes, 0, limitNum);
            int index = tmp.length();
            while (index > 0) {
                String s = tmp.substring(index - 1, index);
                if (content.contains(s)) {
                    break;
                } else {
                    index--;
                }
            }
            byte[] newBytes = tmp.substring(0, index).getBytes();
            return newBytes.length;
        }
    }

    // 裁切最大长度内的内容并追加省略号
    public static String getContentAddDot(String content, int limitNum) {
        // Same cut as getContentLen, but three bytes are reserved for the "..." that gets
        // appended. For example "abcdef" with limit 5 gives "ab...". A limit below 3 makes the
        // slice length negative and throws.
        byte[] bytes = content.getBytes();
        if (bytes.length <= limitNum) {
            return content;
        } else {
            String tmp = new String(bytes, 0, limitNum - 3);
            int index = tmp.length();
            while (index > 0) {
                String s = tmp.substring(index - 1, index);
                if (content.contains(s)) {
                    break;
                } else {
                    index--;
                }
            }
            return tmp.substring(0, index) + "...";
        }
    }

    /**
     * 将int range(0~255) 数组数组转换为字节数组
     *
     * @return 字节数组
     */
    public static byte[] intArrayToByteArray(int[] data) {
        // Keeps only the low eight bits of each int, so 255 becomes (byte) -1 and 256 becomes 0;
        // null input returns null.
        if (data == null) {
            return null;
        }
        byte[] buff = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            buff[i] = (byte) data[i];
        }
        return buff;
    }


    /**
     * 将getLanguageCode转换为字符串
     *
     * @param code 语言代码
     */
    public static String getLanguage(int code) {
        // Reverses getLanguageCode for codes 1..13 only; code 2 always gives "tw", and 19, 32, 33
        // and unknown codes fall back to "en".
        switch (code) {
            case 1:
                return "zh";
            case 2:
                return "tw";
            case 3:
                return "ko";
            case 4:
                return "th";
            case 5:
                return "ja";
            case 6:
                return "es";
            case 7:
                return "fr";
            case 8:
                return "de";
            case 9:
                return "it";
            case 10:
                return "pl";
            case 11:
                return "pt";
            case 12:
                return "ru";
            case 13:
                return "nl";
            default:
                return "en";
        }
    }


    /**
     * Maps input types to other code numbers: 2 becomes 5 and 255 becomes 7, while 1, 3, 4 and 6
     * keep their values. 5 and unlisted types give 0.
     */
    public static byte getNewReminderType(int type) {
        switch (type) {
            case 0:
            default:
                return 0;
            case 1:
                return 1;
            case 2:
                return 5;
            case 3:
                return 3;
            case 4:
                return 4;
            case 6:
                return 6;
            case 255:
                return 7;
        }
    }

    /**
     * Reverse-style mapping: 5 becomes 2, and 7 becomes -1 rather than 255. 1, 3, 4 and 6 keep
     * their values, and 2 or unlisted types give 0.
     */
    public static byte getOldReminderType(int type) {
        switch (type) {
            case 0:
            default:
                return 0;
            case 1:
                return 1;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 2;
            case 6:
                return 6;
            case 7:
                return -1;
        }
    }
}
