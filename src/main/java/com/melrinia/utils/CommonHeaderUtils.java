/*
 * Builds a new map of the app's package id, version name, version code and build flavor under
 * short keys.
 */
package com.melrinia.utils;

import android.content.Context;

import com.melrinia.BuildConfig;

import java.util.HashMap;
import java.util.Map;

public class CommonHeaderUtils {
    public static Map<String, String> getCommonHeader(Context ctx) {
        Map<String, String> header = new HashMap<>();
        header.put("pkg", BuildConfig.APPLICATION_ID);
        header.put("ver", BuildConfig.VERSION_NAME);
        // Version code is an int, so it is turned into a string.
        header.put("vc", "" + BuildConfig.VERSION_CODE);
        header.put("channel", BuildConfig.FLAVOR);
        return header;
    }
}
