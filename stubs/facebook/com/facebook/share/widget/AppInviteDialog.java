// Stand-in for Facebook's Android SDK (not rebuilt here): see README. Only the invite's result type.
package com.facebook.share.widget;

import android.os.Bundle;

public class AppInviteDialog {

    public static final class Result {
        private final Bundle data;

        public Result(Bundle data) {
            this.data = data;
        }

        public Bundle getData() {
            return data;
        }
    }
}
