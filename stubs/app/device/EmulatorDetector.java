// Stand-in for a class of the MireNix card-tap SDK that the source lacks: emulator check and byte dump for its logs.
package app.device;

import android.os.Build;

public final class EmulatorDetector {

    private EmulatorDetector() {
    }

    /** True on the usual Android emulator builds (generic fingerprints, SDK models, Genymotion). */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT.startsWith("sdk_gphone")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

    /** Hex dump of the bytes, separated by spaces when asked. */
    public static String dump(byte[] data, boolean spaced) {
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (spaced && sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString().toUpperCase();
    }
}
