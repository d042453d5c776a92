package com.selnorex.autostart.util;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class AssetsManager {
    private static final String TAG = AssetsManager.class.getName();

    /**
     * Parses an XML file from the app's assets; null when it is missing or not well formed.
     */
    public static Document openAssetFile(Context context, String fileName) {
        // The stream is closed even when parsing fails; any exception, including a missing file,
        // is logged at info level and gives null.
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
        } catch (Exception e) {
            Log.i(TAG, "open " + fileName + " failed: " + e.getMessage());
            return null;
        }
    }
}
