/*
 * Derives a device identifier by reading the Android ID, falling back to the telephony device ID
 * and then to a random number, and returning the uppercase hex SHA-1 of that value with a fixed
 * prefix. The static context must be assigned before generateID runs, since every lookup goes
 * through it.
 */
package util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class DeviceIDInterface {

    public static Context context;

    public static String generateID() {

        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Some devices share this fixed android_id, so fall back to the telephony id
        if ("9774d56d682e549c".equals(deviceId) || (deviceId == null)) {
            deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (deviceId == null) {
                // The random fallback gives a different ID on each call, so callers get no stable
                // value on such devices.
                deviceId = String.valueOf(new Random().nextLong());
            }
        }

        return getHash("xCasinoCard" + deviceId);
    }

    public static String getHash(String text) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        byte[] array = null;
        try {
            array = messageDigest.digest(text.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : array) {
            // Each byte becomes two uppercase hex digits, so the 20-byte SHA-1 digest yields a
            // 40-character string.
            stringBuilder.append(String.format("%02X", b));
        }

        return stringBuilder.toString();
    }
}
