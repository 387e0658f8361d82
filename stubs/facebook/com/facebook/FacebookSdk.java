// Stand-in for Facebook's Android SDK (not rebuilt here): see README.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    /** The stand-in keeps no SDK-wide state, so there is nothing to set up. */
    public static void sdkInitialize(Context context) {
    }
}
