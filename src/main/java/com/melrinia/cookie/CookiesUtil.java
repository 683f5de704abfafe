/*
 * Writes name/value pairs into Android's shared CookieManager for one domain, reads a domain's
 * cookies back as one string, and splits that string into a map. Hosts are cut to their last two
 * labels, so sibling subdomains share one cookie domain.
 */
package com.melrinia.cookie;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class CookiesUtil {
    public static void saveCookie(Context ctx, String domain, Map<String, String> cookies) {
        CookieManager cm = CookieManager.getInstance();
        for (Map.Entry<String, String> e : cookies.entrySet()) {
            // Max-Age is in seconds, so COOKIE_EXPIRE is read as hours and multiplied by 3600.
            cm.setCookie(domain, e.getKey() + "=" + e.getValue() + "; Domain=" + domain
                    + "; Max-Age=" + CookiesManager.COOKIE_EXPIRE * 3600);
        }
        // Flush pushes the in-memory cookies to persistent storage.
        cm.flush();
    }

    public static String getCookieTopDomainByUrl(String url) throws Exception {
        String host = new URL(url).getHost();
        // Example: "m.video.example.org" has its last dot at 15 and the one before at 7, giving
        // "example.org"; a host with no dot is returned whole.
        return host.substring(host.lastIndexOf('.', host.lastIndexOf('.') - 1) + 1);
    }

    public static String getCookieByDomain(String domain) {
        return CookieManager.getInstance().getCookie(domain);
    }

    public static Map<String, String> convertCookieStrToMap(String cookieStr) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(cookieStr)) {
            for (String pair : cookieStr.split("; ")) {
                // Limit 2 keeps any '=' inside the value; a pair without '=' maps to an empty
                // value, and a repeated name keeps the last one.
                String[] kv = pair.split("=", 2);
                map.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        return map;
    }
}
