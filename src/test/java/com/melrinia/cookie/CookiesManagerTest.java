/*
 * Under Robolectric, saves common cookies through CookiesManager and reads them back by URL,
 * checking values, domain sharing and bad input.
 */
package com.melrinia.cookie;

import static org.junit.Assert.*;

import android.content.Context;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CookiesManagerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void saveCommonCookiesThenGetCookieByUrl() throws Exception {
        CookiesManager.saveCommonCookies(ctx);
        Map<String, String> cookies = CookiesManager.getCookieByUrl("");
        // The expected values must match the build's configuration.
        assertEquals("kyapp", cookies.get("kua"));
        assertEquals("1.2.0", cookies.get("ver"));
    }

    @Test
    public void saveCommonCookiesByUrl() throws Exception {
        // An empty URL must leave nothing to read back.
        CookiesManager.saveCommonCookiesByUrl(ctx, "");
        assertTrue(CookiesManager.getCookieByUrl("").isEmpty());
        CookiesManager.saveCommonCookiesByUrl(ctx, "http://m.video.example.org");
        // Cookies saved for a subdomain are expected under a sibling host of the same two-label
        // domain, but not under another domain.
        assertEquals("huawei", CookiesManager.getCookieByUrl("https://www.example.org/a").get("channel"));
        assertTrue(CookiesManager.getCookieByUrl("http://other.net").isEmpty());
        // A URL without a scheme is expected to throw.
        assertThrows(Exception.class, () -> CookiesManager.getCookieByUrl("example.org"));
    }
}
