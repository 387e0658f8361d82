/*
 * Bridges native code to the Facebook SDK: native callers start login or logout with an integer
 * handle, and results come back through nativeCallback as text tied to that handle. One instance
 * is built around the host Activity and kept in a static field that the static entry points use.
 * initSdk must run before login so the login callback is registered, and the Activity must forward
 * its results to handleActivityResult. Only one request handle is pending at a time. The class
 * also logs a registration event, uploads photos, and opens Messenger chats or Facebook pages
 * through view intents.
 */
package util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FacebookInterface {

    /**
     * Set by the most recent constructor call; the static methods reach the Activity and the
     * logger only through it, so an instance must exist before they run.
     */
    private static FacebookInterface instance = null;
    private Activity activity;

    private CallbackManager callbackManager;
    private AppEventsLogger appEventsLogger;
    /**
     * Handle of the native request awaiting a login answer; -1 means none is waiting. A new login
     * overwrites any earlier handle, which then gets no reply.
     */
    static int pendingRequestId = -1;

    public FacebookInterface(Activity activity) {
        instance = this;
        this.activity = activity;
    }

    public final void initSdk() {
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        appEventsLogger = AppEventsLogger.newLogger(activity);

        this.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {

            // LOGIN SUCCESSFUL 
            @Override
            public final void onSuccess(LoginResult result) {

                Log.i("onSuccess ", result.toString());
                // Answers only when a native request is waiting; the token is added only while the
                // session is open and unexpired, e.g. {"status":"OPENED","token":"..."}.
                if (pendingRequestId != -1) {
                    JSONObject responseJSON = new JSONObject();
                    try {
                        responseJSON.put("status", getStatus());
                        if (getStatus().equals("OPENED")) responseJSON.put("token", result.getAccessToken().getToken());

                        nativeCallback(pendingRequestId, responseJSON.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Cleared after the attempt in every case, so a handle is answered at most
                    // once.
                    pendingRequestId = -1;
                }
            }

            // LOGIN FAILED 
            @Override
            public final void onError(FacebookException exception) {
                Log.i("TAG", "fb exception = " + exception.toString());
                // Errors reuse the cancel path, so the native side gets the same status-only reply
                // for both.
                onCancel();
            }

            // A cancelled or failed login still answers the waiting native handle with the status.
            @Override
            public final void onCancel() {
                if (pendingRequestId != -1) nativeCallback(pendingRequestId, "{\"status\":\"" + getStatus() + "\"}");
                pendingRequestId = -1;
            }
        });
    }

    /**
     * The Activity must pass its onActivityResult arguments here; without this the login dialog's
     * result never reaches the callback registered in initSdk.
     */
    public final void handleActivityResult(int actionCode, int resultCode, Intent data) {
        this.callbackManager.onActivityResult(actionCode, resultCode, data);
    }

    // CHECK IF USER IS LOGGED IN
    public static String getStatus() {
        // Reports "OPENED" only when a current token exists and has not expired; otherwise "OTHER".
        return (AccessToken.getCurrentAccessToken() == null || AccessToken.getCurrentAccessToken().isExpired()) ? "OTHER" : "OPENED";
    }

    // LOGIN 
    public static void login(int cppHandle) {
        // Remembered so the login callback registered in initSdk can answer this handle once the
        // dialog finishes.
        pendingRequestId = cppHandle;
        List<String> list = new ArrayList<>();
        list.add("public_profile");

        // Asks only for the public_profile read permission; the answer arrives later through the
        // Activity result path.
        LoginManager.getInstance().logInWithReadPermissions(instance.activity, list);
    }

    // LOGGED OUT
    public static void logout(int cppHandle) {
        pendingRequestId = cppHandle;
        LoginManager.getInstance().logOut();

        // Replies at once with the bare status text rather than JSON; after logOut no current
        // token remains, so this reports "OTHER".
        nativeCallback(cppHandle, getStatus());
    }

    public static void publish_photo(int cppHandle, String img) {
        Bitmap bitmap = BitmapFactory.decodeFile(img);
        // Decodes the file at the given path and posts it to the user's photos in the background
        // with the current token; the handle is unused and the callback ignores the response, so
        // native code gets no reply.
        GraphRequest.newUploadPhotoRequest(AccessToken.getCurrentAccessToken(), "me/photos", bitmap, null, null, new GraphRequestCallback()).executeAsync();
    }

    /**
     * Implemented in native code; each reply carries the handle the native caller supplied.
     */
    public static native void nativeCallback(int cppHandle, String result);


    public static void onRegister() {
        // Logs a custom "Register" app event through the logger created in initSdk, so initSdk
        // must have run first.
        instance.appEventsLogger.logEvent("Register");
        Log.i("facebook", "Register Event");
    }

    /***************************
     * 				FB MESSENGER
     **************************/
    public final boolean isMessengerInstalled() {

        try {
            // getPackageInfo throws when the Messenger package is not installed, which turns into
            // false below.
            activity.getPackageManager().getPackageInfo("com.facebook.orca", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void openMessengerChat(String data) {
        // data must be a decimal user id, appended as a path segment of the user URI; a
        // non-numeric value throws NumberFormatException.
        Uri uri = ContentUris.withAppendedId(Uri.parse("fb-messenger://user/"), Long.parseLong(data));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    /***************************************************
     *                Facebook redirect
     ***************************************************/

    public final void openFacebookLink(String url, String pageId) {
        try {
            // Probes for the Facebook app; if it is missing, the catch below falls back to opening
            // the plain URL.
            PackageInfo packageInfo = activity.getApplicationContext().getPackageManager().getPackageInfo("com.facebook.katana", 0);
            // pageId must be non-null, or this throws before any fallback runs.
            if (!pageId.isEmpty()) {
                // A non-empty page id takes precedence over the URL and opens the page in the
                // Facebook app.
                launchViewIntent(Uri.parse("fb://page/" + pageId));
            } else if (packageInfo.versionCode >= 3002850 && !url.isEmpty()) {
                // Newer Facebook apps open web links through the facewebmodal scheme
                launchViewIntent(Uri.parse("fb://facewebmodal/f?href=" + url));
            } else if (!url.equals("")) {
                launchViewIntent(Uri.parse(url));
            }
        } catch (PackageManager.NameNotFoundException unused) {
            // Without the Facebook app, an empty URL opens nothing and any pageId is ignored.
            if (!url.equals("")) {
                launchViewIntent(Uri.parse(url));
            }
        }
    }

    private void launchViewIntent(Uri uri) {
        // Looks up activities that can view the URI and pins the intent to the first match's
        // package, so only that package handles it.
        List<ResolveInfo> queryIntentActivities = activity.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, uri), 0);
        if (queryIntentActivities.size() > 0) {
            ResolveInfo resolveInfo = queryIntentActivities.get(0);
            if (resolveInfo == null) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(resolveInfo.activityInfo.packageName);
            activity.startActivity(intent);
            return;
        }
        // With no matching activity startActivity is still tried, which throws
        // ActivityNotFoundException when nothing can handle the URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    /**
     * Returns the numeric value of a single hex digit character.
     */
    private static int fromHex(char c) {
        // Accepts 0-9, A-F and a-f, e.g. '7' gives 7, 'B' gives 11 and 'f' gives 15; any other
        // character, such as 'g', throws IllegalArgumentException.
        int inHex;
        if (c >= '0' && c <= '9') {
            inHex = c - '0';
        } else if (c >= 'A' && c <= 'F') {
            inHex = (c - 'A') + 10;
        } else if (c < 'a' || c > 'f') {
            throw new IllegalArgumentException();
        } else {
            inHex = (c - 'a') + 10;
        }
        return inHex;
    }

}
