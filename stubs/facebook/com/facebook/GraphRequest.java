// Stand-in for Facebook's Android SDK (not rebuilt here): see README. There is no Graph server, so
// executeAsync logs the request it would send and answers the callback at once.
package com.facebook;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bitmap image;
    private final Callback callback;

    private GraphRequest(AccessToken accessToken, String graphPath, Bitmap image, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.image = image;
        this.callback = callback;
    }

    public static GraphRequest newUploadPhotoRequest(AccessToken accessToken, String graphPath,
            Bitmap image, String caption, Bundle params, Callback callback) {
        // Caption and params are ignored here, unlike the SDK, which sends both.
        return new GraphRequest(accessToken, graphPath, image, callback);
    }

    public void executeAsync() {
        Log.i("GraphRequest", "POST " + graphPath + " image "
                + (image == null ? "none" : image.getWidth() + "x" + image.getHeight())
                + (accessToken == null ? " without" : " with") + " token");
        if (callback != null) callback.onCompleted(new GraphResponse());
    }
}
