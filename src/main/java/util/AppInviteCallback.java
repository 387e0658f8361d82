/*
 * Receives the outcome of a Facebook app invite dialog and only writes it to the Android log under
 * the "Invitation" tag; success also logs the result's data, while errors and cancellation log
 * short fixed messages.
 */
package util;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.AppInviteDialog;

class AppInviteCallback implements FacebookCallback<AppInviteDialog.Result> {

        // APP INVITE .. SUCCESSFUL 
        @Override
        public void onSuccess(AppInviteDialog.Result result) {
            Log.d("Invitation" , "Invitation Sent Successfully");
            Log.i("Invitation" , result.getData().toString());
        }

        // APP INVITE FAILED 
        @Override
        public void onError(FacebookException exception) {
            Log.d("Invitation" , "Error Occured");
        }

        @Override
        public void onCancel() {
            Log.i("Invitation" , "Cancel !");
        }

}
