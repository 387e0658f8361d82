// Stand-in for the game's native engine (not rebuilt here): see README. A Robolectric shadow that
// receives FacebookInterface.nativeCallback, prints each call and keeps it in calls.
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import util.FacebookInterface;

@Implements(FacebookInterface.class)
public class ShadowFacebookInterface {

    /** Each call as "cppHandle result". */
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    public static void nativeCallback(int cppHandle, String result) {
        System.out.println("nativeCallback(" + cppHandle + ", " + result + ")");
        calls.add(cppHandle + " " + result);
    }
}
