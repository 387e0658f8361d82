package com.vn.pritalio.baionlinevipz;

import static engine.ShadowFacebookInterface.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import util.DeviceIDInterface;
import util.FacebookInterface;
import util.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private AppActivity activity;

    @Before
    public void start() {
        // calls is static and outlives each test, so it is emptied first; otherwise the exact list
        // comparisons below would see earlier tests' callbacks.
        calls.clear();
        // Running onCreate here matters because the static FacebookInterface calls below start
        // their screens from this activity, which is where the shadow then finds them.
        activity = Robolectric.setupActivity(AppActivity.class);
    }

    // Answers the login screen that login() started, as Facebook's screen would.
    private void login(int resultCode, Intent data) {
        // Handle 7 comes back as the first word of each engine callback, as in "7 {...}".
        FacebookInterface.login(7);
        Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(List.of("public_profile"), screen.getStringArrayListExtra("permissions"));
        // receiveResult goes through AppActivity.onActivityResult with the login request code,
        // which reaches the callback that FacebookInterface registered.
        shadowOf(activity).receiveResult(screen, resultCode, data);
    }

    /**
     * expires is in ms since the epoch: Long.MAX_VALUE never expires, while 0 is already expired
     * because the current time is always at least 0.
     */
    private void login(long expires) {
        login(Activity.RESULT_OK, new Intent().putExtra("access_token", "tok").putExtra("expires", expires));
    }

    private static boolean logged(String tag, String message) {
        // The message must match exactly, not just contain the text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    private void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Only the facebook link test gives versionCode a value it depends on; Messenger detection
        // passes with 1.
        info.versionCode = versionCode;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void deviceIdHashesAndroidIdElseTelephonyIdElseRandom() {
        TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
        Settings.Secure.putString(activity.getContentResolver(), "android_id", "abc");
        // Each expected ID is 40 uppercase hex digits; the digests are fixed for fixed inputs.
        assertEquals("375F9BF5670922075AAE0C93D54AF5E317FE9D5F", DeviceIDInterface.generateID());

        // With this android_id and a telephony device ID set, the ID changes from the one above.
        Settings.Secure.putString(activity.getContentResolver(), "android_id", "9774d56d682e549c");
        shadowOf(telephony).setDeviceId("123");
        assertEquals("5B94E9704F8403621C20028255653716341592B1", DeviceIDInterface.generateID());

        shadowOf(telephony).setDeviceId(null);
        // With no device ID the result is still 40 hex digits, but two calls differ, so nothing is
        // cached between calls.
        String random = DeviceIDInterface.generateID();
        assertTrue(random.matches("[0-9A-F]{40}"));
        assertNotEquals(random, DeviceIDInterface.generateID());
    }

    @Test
    public void loginSendsTokenToEngine() {
        login(Long.MAX_VALUE);
        // Success sends JSON with status OPENED and the token to handle 7.
        assertEquals(List.of("7 {\"status\":\"OPENED\",\"token\":\"tok\"}"), calls);
        assertEquals("OPENED", FacebookInterface.getStatus());
    }

    @Test
    public void cancelledFailedOrExpiredLoginIsNotOpened() {
        // An expired token, a cancel and an error extra each send status OTHER with no token,
        // three times in all.
        login(0);
        login(Activity.RESULT_CANCELED, null);
        login(Activity.RESULT_OK, new Intent().putExtra("error", "denied"));
        assertEquals(Collections.nCopies(3, "7 {\"status\":\"OTHER\"}"), calls);
        assertEquals("OTHER", FacebookInterface.getStatus());
    }

    @Test
    public void logoutClearsTokenAndTellsEngine() {
        login(Long.MAX_VALUE);
        FacebookInterface.logout(8);
        // Logout sends plain OTHER rather than JSON; index 1 because index 0 holds the login
        // callback.
        assertEquals("8 OTHER", calls.get(1));
        assertEquals("OTHER", FacebookInterface.getStatus());
    }

    @Test
    public void registerLogsAppEvent() {
        FacebookInterface.onRegister();
        assertTrue(logged("AppEventsLogger", "event Register"));
    }

    @Test
    public void publishPhotoUploadsImageToMyPhotos() throws Exception {
        login(Long.MAX_VALUE);
        File png = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // Login ran first, so the request carries a token; the log shows the PNG decoded back to
        // 3x2.
        FacebookInterface.publish_photo(3, png.getPath());
        assertTrue(logged("GraphRequest", "POST me/photos image 3x2 with token"));
    }

    @Test
    public void messengerInstalledAndChatOpened() {
        assertFalse(activity.facebookInterface.isMessengerInstalled());
        install("com.facebook.orca", 1);
        assertTrue(activity.facebookInterface.isMessengerInstalled());

        activity.facebookInterface.openMessengerChat("42");
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("fb-messenger://user/42", chat.getDataString());
        // Masking with the flag checks only that NEW_TASK is set, whatever other flags the intent
        // has.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, chat.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void facebookLinkPicksSchemeAndPinsResolver() {
        String url = "https://example.com/page";
        // Without the Facebook app installed, the plain URL is opened as is.
        activity.facebookInterface.openFacebookLink(url, "");
        assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());

        install("com.facebook.katana", 3002850);
        activity.facebookInterface.openFacebookLink(url, "");
        assertEquals("fb://facewebmodal/f?href=" + url, shadowOf(activity).getNextStartedActivity().getDataString());

        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/99")), app);
        activity.facebookInterface.openFacebookLink(url, "99");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("fb://page/99", page.getDataString());
        assertEquals("com.facebook.katana", page.getPackage());
    }

    @Test
    public void webViewScreenLoadsItsUrlWithJavaScript() {
        WebView webView = Robolectric.setupActivity(WebViewActivity.class).findViewById(R.id.webView1);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Launched with no extras, the screen loads "?" with JavaScript enabled.
        assertEquals("?", shadowOf(webView).getLastLoadedUrl());
    }
}
