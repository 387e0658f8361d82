// Stand-in for Facebook's Android SDK (not rebuilt here): see README.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
