/*
 * Runs the whole flow once as a printed walk-through and asserts nothing. It launches AppActivity
 * and calls the util layer's static methods as the native engine would. It answers the login
 * screen itself with a token that never expires. It then uploads a photo, logs an event, logs out,
 * and opens the web view, printing each result along the way.
 */
package com.vn.pritalio.baionlinevipz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import util.DeviceIDInterface;
import util.FacebookInterface;
import util.WebViewActivity;

/** The start: launches AppActivity and plays the native engine's part, printing what each call gives. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        System.out.println("generateID() = " + DeviceIDInterface.generateID());
        System.out.println("getStatus() = " + FacebookInterface.getStatus());

        FacebookInterface.login(1);
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        System.out.println("login(1) started " + login + " " + login.getExtras());
        // Long.MAX_VALUE never expires, so the next status is OPENED.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent()
                .putExtra("access_token", "example-token").putExtra("expires", Long.MAX_VALUE));
        System.out.println("getStatus() = " + FacebookInterface.getStatus());

        File png = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        // This comes after login, so the upload goes with the current token.
        FacebookInterface.publish_photo(3, png.getPath());
        FacebookInterface.onRegister();
        // Logout clears the token, so the status printed next is OTHER again.
        FacebookInterface.logout(2);
        System.out.println("getStatus() = " + FacebookInterface.getStatus());

        activity.startActivity(new Intent(activity, WebViewActivity.class));
        // Robolectric only records the intent that startActivity received, so the web view
        // activity is built from that intent here by hand.
        Activity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        WebView webView = web.findViewById(R.id.webView1);
        System.out.println("WebViewActivity loaded " + shadowOf(webView).getLastLoadedUrl());
    }
}
