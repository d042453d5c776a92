/*
 * Static helpers for the server layer: a connectivity check that reads the Context stored in
 * ServerAppContext, a chunked file copy, and a mapping from the device language to a numeric code.
 */
package cn.selnorex.server.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Locale;

public class ServerUtil
{
    private static final String TAG = "ServerUtil";


    /**
     * 判断有没有网络
     * @return
     */
    public static boolean checkNetWork(){
        boolean ret = false;
        Context context = ServerAppContext.INSTANCE.getContext();
        // Returns false until ServerAppContext.init has stored a Context, and likewise when the
        // connectivity service or an active network is missing.
        if(context == null) return ret;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager == null) return ret;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if(activeNetworkInfo == null) return ret;
        ret = (activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected());
        return ret;
    }

    /**
     * 拷贝文件
     * @param oldPath 原路径
     * @param newPath 新路径
     */
    public static void copyFile(String oldPath, String newPath) {
        try {
            int byteread = 0;
            File oldfile = new File(oldPath);
            // A missing source is skipped silently, and any I/O error is caught and printed, so
            // callers get no signal either way.
            if (oldfile.exists()) { //文件存在时
                FileInputStream inStream = new FileInputStream(oldPath); //读入原文件
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1024];
                while ( (byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        }
        catch (Exception e) {
            System.out.println("193复制单个文件操作出错");
            e.printStackTrace();

        }

    }

    public static int returnLanguage(){
        // Languages other than the four listed keep 201, the same code as English; for example a
        // device set to Japanese, language "ja", returns 201.
        int ret = 201;
        String lang = Locale.getDefault().getLanguage();
        switch (lang){
            case "zh":
                ret = 200;
                break;
            case "en":
                ret = 201;
                break;
            case "fr":
                ret = 202;
                break;
            case "de":
                ret = 203;
                break;

        }
        return ret;
    }
}
