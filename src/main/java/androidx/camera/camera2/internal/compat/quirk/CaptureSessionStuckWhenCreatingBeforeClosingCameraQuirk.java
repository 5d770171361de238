/*
 * Reports whether the running device and camera fall under a capture-session quirk. isAffected
 * delegates to isAffectedDevice, which matches the build brand and model against fixed strings and
 * then compares the camera id with a string built at run time by decodeString. decodeString shifts
 * each input character by an offset and passes it through a method looked up via
 * MediaBrowserCompat. It can then rotate and reverse the buffer, and it writes the result into the
 * caller's one-element array. The static counters and state fields are shared by all calls and
 * change on each one, and their parity picks branches.
 */
package androidx.camera.camera2.internal.compat.quirk;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

import java.lang.reflect.Method;

import codec.DecodeState;
import o.MediaBrowserCompat;

public class CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk implements Quirk {
    /**
     * decodeName reads this array only when its ctn argument is nonzero; every call shown passes
     * zero, so it returns after writing a single byte.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Passed as the second int argument to the per-character method that decodeString looks up.
     */
    private static int decodeSeed = 1474948397;
    /**
     * These four fields are reduced modulo 128 on each update, and the parity of the sums decides
     * which branch runs.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    private static final int decodeKey = 106;

    /**
     * Returns true only when the brand, the model and the camera id all match; otherwise it
     * returns false.
     */
    private static boolean isAffectedDevice(CameraCharacteristicsCompat cameraInfo) {
        int i = 2 % 2;
        int i2 = stateB + 25;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        // Both comparisons ignore case, and any other device returns false without reading the
        // camera id.
        if ("motorola".equalsIgnoreCase(Build.BRAND) && "moto e20".equalsIgnoreCase(Build.MODEL)) {
            String cameraId = cameraInfo.getCameraId();
            int rotation = TextUtils.getOffsetAfter("", 0) + 1;
            char[] encoded = {'\0'};
            int length = 1 - Drawable.resolveOpacity(0, 0);
            // Thread priorities lie between -20 and 19, so priority plus 20 is 0 to 39 and the
            // shift by 6 yields 0, leaving offset at 147.
            int offset = 147 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            // decodeString returns nothing and stores its String result in element zero of this
            // array.
            Object[] decoded = new Object[1];
            decodeString(rotation, encoded, length, false, offset, decoded);
            // equals compares the contents, so intern does not change the outcome.
            if (cameraId.equals(((String) decoded[0]).intern())) {
                int i4 = stateB + 47;
                stateA = i4 % 128;
                if (i4 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Updates stateB before and after the device check and returns that check's result unchanged.
     */
    static boolean isAffected(CameraCharacteristicsCompat cameraInfo) {
        int i = 2 % 2;
        int i2 = stateA + 31;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        boolean affected = isAffectedDevice(cameraInfo);
        int i4 = stateA + 93;
        stateB = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return affected;
    }

    // Decodes the given characters through reflectively resolved helpers and stores the result in siteManager[0].
    private static void decodeString(int decodeKey, char[] chars, int then, boolean startTimestamp, int key, Object[] siteManager) {
        // decodeKey is a left-rotation amount, then is the output length and must not exceed
        // chars.length, startTimestamp requests reversal, and key is added to every input
        // character.
        try {
            int i = 2 % 2;
            DecodeState state = new DecodeState();
            char[] cArr2 = new char[then];
            state.penButton = 0;
            // Nothing in this loop body increments penButton, so ending the loop depends on the
            // second invoked method, which receives state.
            while (state.penButton < then) {
                int i2 = counterB + 39;
                counterA = i2 % 128;
                int i3 = i2 % 2;
                state.swipeDistance = chars[state.penButton];
                // The offset is added before the looked-up call; for example, key 147 and input
                // character 0 give 147.
                cArr2[state.penButton] = (char) (key + state.swipeDistance);
                int index = state.penButton;
                char current = cArr2[index];
                int seed = decodeSeed;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) current;
                    // A cached Method is fetched by integer id; on null it is built from the
                    // length, offset, key, id and the name from decodeName, with parameter types
                    // (int, int).
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                    if (method == null) {
                        int nameLength = 68 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int nameOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1150;
                        char nameKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 41096);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -107704919, false,
                                decodeName(b, b1, (byte) b1), new Class[]{int.class, int.class});
                    }
                    // The call is static, so the receiver is null, and the boxed Character result
                    // replaces the shifted character.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the target's exception in InvocationTargetException, so
                    // the cause is rethrown when present to surface the original error, and e
                    // itself otherwise.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cArr2[index] = decoded;
                try {
                    Object[] args = {state, state};
                    // A second cached method, taking two Object parameters, is called with state
                    // in both slots once per character.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                    if (method == null) {
                        int nameLength = 33 - Color.blue(0);
                        int nameOffset = 2064 - Color.blue(0);
                        char nameKey = (char) (20750 - TextUtils.indexOf("", '0'));
                        byte b = (byte) 1;
                        byte b1 = (byte) (b - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -108810886, false,
                                decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Rotates left by decodeKey, which must be between 1 and then: for then 5 and
            // decodeKey 2, abcde becomes cdeab, since the first two characters are copied to
            // positions 3 and 4 and the rest to position 0.
            if (decodeKey > 0) {
                state.reDrawTriggered = decodeKey;
                char[] cArr3 = new char[then];
                System.arraycopy(cArr2, 0, cArr3, 0, then);
                System.arraycopy(cArr3, 0, cArr2, then - state.reDrawTriggered, state.reDrawTriggered);
                System.arraycopy(cArr3, state.reDrawTriggered, cArr2, 0, then - state.reDrawTriggered);
            }
            // The buffer is reversed only when startTimestamp is true.
            if (startTimestamp) {
                char[] reversed = new char[then];
                state.penButton = 0;
                while (state.penButton < then) {
                    int i4 = counterA + 117;
                    counterB = i4 % 128;
                    Throwable e;
                    if (i4 % 2 == 0) {
                        reversed[state.penButton] = cArr2[then % state.penButton];
                        try {
                            Object[] args = {state, state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                            if (method == null) {
                                int nameLength = 33 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int nameOffset = 2064 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char nameKey = (char) (20752 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -108810886, false,
                                        decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // On success continue skips the exception handling below; only a
                            // caught throwable reaches the shared unwrap.
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    } else {
                        // Reads from the opposite end; with then 5, index 0 takes cArr2[4].
                        reversed[state.penButton] = cArr2[then - state.penButton - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                            if (method == null) {
                                int nameLength = Gravity.getAbsoluteGravity(0, 0) + 33;
                                int nameOffset = 2064 - Color.blue(0);
                                char nameKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20751);
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -108810886, false,
                                        decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    // Handles a failure from either branch in the same way as the first loop: the
                    // cause is rethrown when present, and the throwable itself otherwise.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cArr2 = reversed;
            }
            // The caller reads the result from siteManager[0].
            siteManager[0] = new String(cArr2);
        } catch (Throwable thrown) {
            // rethrow never returns; the outer throw is there only so this branch ends in a throw
            // under Java's flow rules.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds ctn times 4 plus 1 bytes: the first is key times 2 plus 112, and each later byte adds
     * the next encodedBytes entry, reading from index startTimestamp times 3 plus 4.
     */
    private static String decodeName(short key, int startTimestamp, short ctn) {
        int i2 = key * 2 + 112;
        int i3 = ctn * 4;
        byte[] bArr = encodedBytes;
        int i5 = startTimestamp * 3 + 4;
        byte[] bArr2 = new byte[i3 + 1];
        int i6 = -1;
        if (bArr == null) {
            i5++;
            i2 = i3 + i2;
        }
        while (true) {
            i6++;
            bArr2[i6] = (byte) i2;
            if (i6 == i3) {
                // The String constructor with a high byte of 0 turns each byte into a character
                // from that byte's low 8 bits.
                return new String(bArr2, 0);
            }
            byte b = bArr[i5];
            i5++;
            i2 += b;
        }
    }

    // Lets a checked Throwable propagate without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
