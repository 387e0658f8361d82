/*
 * Completion callback for photo uploads that ignores the Graph response.
 */
package util;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

class GraphRequestCallback  implements GraphRequest.Callback {

        @Override
        public final void onCompleted(GraphResponse response) {
        }
}
