/*
 * Gathers the shared header values from CommonHeaderUtils, adds a fixed "kua" entry, and stores
 * them as cookies through CookiesUtil, either for the default domain or for the top domain taken
 * from a URL. Reading works the other way: it picks a domain and turns its stored cookie string
 * into a map.
 */
package com.melrinia.cookie;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melrinia.utils.CommonHeaderUtils;

import java.util.Map;

public class CookiesManager {
    private static final String TAG = "CookiesManager";

    public static final int COOKIE_EXPIRE = 30 * 24;

    /**
     * Not final, so changing it also changes where saveCommonCookies writes and which domain
     * empty-URL lookups read.
     */
    public static String HTTP_COOKIE_DOMAIN = "kaoplayer.com";

    public static void saveCommonCookiesByUrl(Context ctx, String url) throws Exception {
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "saveCommonCookiesByUrl err: url is null");
            // An empty or null URL only logs and returns, so nothing is saved and no exception is
            // thrown.
            return ;
        }
        CookiesUtil.saveCookie(ctx, CookiesUtil.getCookieTopDomainByUrl(url), getCommonCookieMap(ctx));
    }

    public static void saveCommonCookies(Context ctx) throws Exception {
        CookiesUtil.saveCookie(ctx, HTTP_COOKIE_DOMAIN, getCommonCookieMap(ctx));
    }

    private static Map<String, String> getCommonCookieMap(Context ctx) {

        Map<String, String> cm = CommonHeaderUtils.getCommonHeader(ctx.getApplicationContext());
        // When the header map is null, the put is skipped and null is returned as is.
        if (cm != null) {
            cm.put("kua", "kyapp");
        }
        return cm;
    }


    public static Map<String, String> getCookieByUrl(String url) throws Exception {
        String domain = TextUtils.isEmpty(url) ? HTTP_COOKIE_DOMAIN : CookiesUtil.getCookieTopDomainByUrl(url);
        String cookieStr = CookiesUtil.getCookieByDomain(domain);
        return CookiesUtil.convertCookieStrToMap(cookieStr);
    }

    private static String nvl(String v) {
        return TextUtils.isEmpty(v) ? "" : v;
    }

}
