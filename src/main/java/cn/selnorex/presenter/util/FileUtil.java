/*
 * File helpers for copying, renaming, hashing and deleting on local storage. Failures come back as
 * a false or null return, or as a log line, rather than as exceptions. deleteDirectory recurses
 * through deleteFile and itself, and DeleteFolder hands a path to one or the other depending on
 * whether it is a file.
 */
package cn.selnorex.presenter.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileUtil {
    private static final String TAG = FileUtil.class.getSimpleName();

    public static void copyFile(String sourceFile, String toFile) {
        try {
            File file = new File(sourceFile);
            if(file.exists()) {
                // Copies in 1 KB chunks. A missing source is only logged, and any I/O exception is
                // caught and printed.
                FileInputStream in = new FileInputStream(sourceFile);
                FileOutputStream out = new FileOutputStream(toFile);

                int byteread = 0;
                byte[] buffer = new byte[1024];

                while((byteread = in.read(buffer)) != -1) {
                    out.write(buffer, 0, byteread);
                }
                in.close();
                out.close();
                LogUtil.i(TAG, "复制文件成功");
            } else {
                LogUtil.i(TAG, "旧文件不存在");
            }
        } catch(Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }

    public static void reName(File oldFileName, File newFileName) {
        // An existing target is deleted first. Neither the delete result nor the rename result is
        // returned to the caller.
        if(newFileName.exists()) {
            newFileName.delete();
        }
        oldFileName.renameTo(newFileName);
    }

    /**
     * 根据路径创建文件夹
     *
     * @param rootPath
     * @return
     */
    public static boolean createDirectory(String rootPath) {
        // Returns true only when external storage is mounted and the directory was newly created.
        // A directory that already exists also returns false.
        if(Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) { //首先判断sd卡是否可用
            File destDir = new File(rootPath);
            if(!destDir.exists())  //目录不存在，创建目录
            {
                return destDir.mkdirs();
            }
        }
        return false;
    }

    public static String getFileMD5(File file) {
        // A directory or a missing path gives null, and so does any read error.
        if(!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
        // BigInteger drops leading zeros, so the hex string is padded back to 32 characters.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        // Example: a digest whose leading byte is 0x0a gives a hex string that starts with "0a",
        // not "a".
        return String.format("%032x", bigInt);
    }

    /**
     * 删除文件
     *
     * @param fileName
     * @return
     */
    public static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if(file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除文件夹以及目录下的文件
     *
     * @param dirPath 被删除目录的文件路径
     * @return 目录删除成功返回true, 否则返回false
     */
    public static boolean deleteDirectory(String dirPath) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if(!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        File dirFile = new File(dirPath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if(!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // Deletion stops at the first failure. Entries already removed stay gone and the rest
        // remain.
        for(int i = 0; i < files.length; i++) {
            // 删除子文件
            if(files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if(!flag) break;
            }  // 删除子目录
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if(!flag) break;
            }
        }
        // The directory itself is deleted last, once it is empty, because deleting a non-empty
        // directory fails.
        if(!flag) {
            return false;
        }
        // 删除当前目录
        return dirFile.delete();
    }

    /**
     * 删除文件或文件夹
     *
     * @param filePath
     * @return
     */
    public static boolean DeleteFolder(String filePath) {
        File file = new File(filePath);
        if(!file.exists()) {
            return false;
        } else {
            if(file.isFile()) {
                return deleteFile(filePath);
            } else {
                return deleteDirectory(filePath);
            }
        }
    }
}
