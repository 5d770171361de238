/*
 * Reports whether this quirk applies to the running device, and which capture options stay
 * supported when it does. isQuirkNeeded returns true when either build check passes: a brand and
 * model comparison, or the HONOR brand check reached through invokeCheck. Otherwise it runs a
 * chain of emulator tests on the Build fields and returns false. Some comparison strings for those
 * tests come from decodeString, which maps a shared character table through methods fetched
 * reflectively from MediaBrowserCompat, then rotates, reverses and shifts the result. Most methods
 * also step the shared static counters, whose parity picks the branches taken.
 */
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.Quirk;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

public final class ImageCaptureRotationOptionQuirk implements Quirk {
    /**
     * Source bytes for decodeName, read at positions that start from the index it computes.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Fixed at 55 in the static block; decodeString takes its low bit (55 & 1 = 1) as the start
     * byte passed to decodeName.
     */
    private static final int NAME_SEED;
    // Counters that only steer the branches taken while decoding
    private static int decodeCounter;
    private static int decodeToggle;
    // Counters that only steer the branches taken by the device checks
    private static int checkCounter;
    private static int checkToggle;
    /**
     * Shared input table for decodeString, read as its source before any offset or length is
     * applied.
     */
    private static char[] encodedChars;

    static {
        NAME_SEED = 55;
        decodeCounter = 0;
        decodeToggle = 1;
        checkCounter = 0;
        checkToggle = 1;
        encodedChars = new char[]{};
    }

    /**
     * Entry point with a reflective-style signature. The id, complement and salt values are
     * ignored, and the answer is a boxed Boolean from isHonorDevice, so callers must cast the
     * result.
     */
    public static Object invokeCheck(Object[] args, int id, int idComplement, int salt) {
        return isHonorDevice(args);
    }

    /**
     * Short-circuit order matters: the HONOR check through invokeCheck runs only when
     * isListedDevice returns false. The emulator check runs only when both return false.
     */
    static boolean isQuirkNeeded() {
        int unused = 2 % 2;
        if (!isListedDevice() && !(Boolean) invokeCheck(new Object[0], -936100818, 936100818, (int) System.currentTimeMillis())) {
            // Counter bookkeeping only. With checkCounter at 0, next is 59, so checkToggle becomes
            // 59.
            int next = checkCounter + 59;
            checkToggle = next % 128;
            int parity = next % 2;
            runEmulatorCheck();
            int after = checkCounter + 31;
            checkToggle = after % 128;
            if (after % 2 == 0) {
                int divide = 2 / 0;
            }
            // Once both device checks have failed, the result is false whatever the emulator check
            // found.
            return false;
        }
        return true;
    }

    /**
     * When both build comparisons match, the answer comes from counter parity rather than a fixed
     * true. With checkCounter at 0, after is 29, which is odd, so the method returns true.
     */
    private static boolean isListedDevice() {
        int unused = 2 % 2;
        if (!!"".equalsIgnoreCase(Build.BRAND)) {
            int next = checkCounter + 21;
            checkToggle = next % 128;
            int parity = next % 2;
            if ("".equalsIgnoreCase(Build.MODEL)) {
                int after = checkCounter + 29;
                checkToggle = after % 128;
                return after % 2 != 0;
            }
        }
        return false;
    }

    /**
     * Returns an Object so that invokeCheck can hand it back unchanged. The caller unboxes it as a
     * Boolean.
     */
    private static Object isHonorDevice(Object[] args) {
        int unused = 2 % 2;
        int next = checkToggle + 121;
        checkCounter = next % 128;
        int parity = next % 2;
        // The brand comparison ignores case, so "Honor" and "honor" match as well.
        if ("HONOR".equalsIgnoreCase(Build.BRAND) && !!"".equalsIgnoreCase(Build.MODEL)) {
            int after = checkCounter + 47;
            checkToggle = after % 128;
            int afterParity = after % 2;
            return true;
        }
        return false;
    }

    /**
     * Wraps isEmulator and discards its result. The value returned to the caller is a constant
     * false.
     */
    private static boolean runEmulatorCheck() {
        int unused = 2 % 2;
        int next = checkCounter + 119;
        checkToggle = next % 128;
        int parity = next % 2;
        isEmulator();
        int after = checkToggle + 111;
        checkCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * Returns true as soon as any emulator marker is found, and false only when every test is
     * passed. The tests run in order: fingerprint prefixes, model substrings, manufacturer, brand
     * and device prefixes, product and hardware.
     */
    private static boolean isEmulator() {
        int unused = 2 % 2;
        if (!Build.FINGERPRINT.startsWith("generic")) {
            String fingerprint = Build.FINGERPRINT;
            // Each flag selects, per character position, which reflective mapping decodeString
            // applies. A flag of 1 uses one lookup id and any other value uses a second id.
            byte[] fingerprintFlags = {1, 1, 0, 1, 1, 1, 1};
            int[] fingerprintLayout = {};
            Object[] fingerprintResult = new Object[1];
            decodeString(fingerprintFlags, true, fingerprintLayout, fingerprintResult);
            // intern() returns the canonical pooled copy of the decoded string; startsWith
            // compares contents either way.
            if (!fingerprint.startsWith(((String) fingerprintResult[0]).intern())) {
                int next = checkToggle + 37;
                checkCounter = next % 128;
                int parity = next % 2;
                if (!Build.MODEL.contains("google_sdk")) {
                    String model = Build.MODEL;
                    byte[] modelFlags = {1, 0, 1, 1, 1, 1, 1, 1};
                    int[] modelLayout = {};
                    Object[] modelResult = new Object[1];
                    decodeString(modelFlags, true, modelLayout, modelResult);
                    if (!model.contains(((String) modelResult[0]).intern())) {
                        int step = checkCounter + 93;
                        checkToggle = step % 128;
                        if (step % 2 == 0) {
                            Build.MODEL.contains("Cuttlefish");
                            throw null;
                        }
                        // These substring tests are case-sensitive, so a model string in different
                        // letter case passes them.
                        if (!Build.MODEL.contains("Cuttlefish") && !Build.MODEL.contains("Android SDK built for x86")
                                && !Build.MANUFACTURER.contains("Genymotion")) {
                            int inner = checkCounter + 31;
                            checkToggle = inner % 128;
                            int innerParity = inner % 2;
                            // A device counts as generic here only when both brand and device
                            // start with "generic". One of them alone is not enough.
                            if ((!Build.BRAND.startsWith("generic") || !Build.DEVICE.startsWith("generic"))
                                    && !Build.PRODUCT.equals("google_sdk") && !Build.HARDWARE.contains("ranchu")) {
                                int last = checkCounter + 47;
                                checkToggle = last % 128;
                                if (last % 2 == 0) {
                                    int divide = 73 / 0;
                                }
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Compares by identity against CaptureConfig.OPTION_ROTATION. That option alone yields false,
     * and every other option, including null, yields true.
     */
    public static boolean isSupported(Config.Option<?> option) {
        int unused = 2 % 2;
        if (option != CaptureConfig.OPTION_ROTATION) {
            int next = checkCounter + 65;
            checkToggle = next % 128;
            int parity = next % 2;
            return true;
        }
        int next = checkToggle + 115;
        checkCounter = next % 128;
        int parity = next % 2;
        return false;
    }

    // Decodes the encoded character table into result[0]
    private static void decodeString(byte[] flags, boolean reverse, int[] layout, Object[] result) {
        // All throwables, checked or not, are funnelled through rethrow at the bottom, so the
        // method needs no throws clause.
        try {
            int unused = 2 % 2;
            // The cursor's ArtificialStackFrames field is the loop index for the flag, reverse and
            // shift passes.
            IconCompatParcelizer cursor = new IconCompatParcelizer();
            // layout supplies four ints in a fixed order: offset into the source, output length,
            // character shift and rotation count.
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] source = encodedChars;
            Throwable failure;
            decode: {
                // First pass: when a table exists, each character is mapped through a reflectively
                // obtained single-int method. If the cached lookup by id returns null, a second
                // lookup with more arguments supplies the Method.
                if (source != null) {
                    int count = source.length;
                    char[] mapped = new char[count];
                    for (int index = 0; index < count; index++) {
                        char ch = source[index];
                        char decoded;
                        try {
                            Object[] callArgs = {(int) ch};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(41
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 118,
                                        (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 31112), -1142533773,
                                        false, "", new Class[]{int.class});
                            }
                            // If the reflective call fails, the throwable is saved and the
                            // labelled block is left. The code after the block unwraps its cause
                            // and rethrows it.
                            decoded = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        mapped[index] = decoded;
                    }
                    source = mapped;
                }
                // Only the window from offset to offset + length of the mapped table is kept. An
                // offset or length outside the table makes arraycopy throw.
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (flags != null) {
                    int step = decodeCounter + 115;
                    decodeToggle = step % 128;
                    int parity = step % 2;
                    char[] output = new char[length];
                    cursor.ArtificialStackFrames = 0;
                    char previous = '\0';
                    // Second pass is chained: each output character is computed from the current
                    // input character and the previous output character, starting from '\0'. The
                    // flag at the same index picks which of the two reflective mappings is used.
                    while (cursor.ArtificialStackFrames < length) {
                        int loopStep = decodeCounter + 25;
                        decodeToggle = loopStep % 128;
                        int loopParity = loopStep % 2;
                        if (flags[cursor.ArtificialStackFrames] == 1) {
                            int branchStep = decodeToggle + 15;
                            decodeCounter = branchStep % 128;
                            if (branchStep % 2 != 0) {
                                int position = cursor.ArtificialStackFrames;
                                char current = chars[cursor.ArtificialStackFrames];
                                char decoded;
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = (int) previous;
                                    callArgs[0] = (int) current;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                    if (method == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        int first = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                                + 35;
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int second = 533 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1);
                                        char key = (char) Gravity.getAbsoluteGravity(0, 0);
                                        byte nameStart = (byte) (NAME_SEED & 1);
                                        byte nameLength = (byte) (nameStart - 1);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, key, 1183427351, false,
                                                decodeName(nameStart, nameLength, (byte) nameLength), new Class[]{int.class, int.class});
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                                output[position] = decoded;
                                int divide = 47 / 0;
                            } else {
                                int position = cursor.ArtificialStackFrames;
                                char current = chars[cursor.ArtificialStackFrames];
                                char decoded;
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = (int) previous;
                                    callArgs[0] = (int) current;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                    if (method == null) {
                                        int first = Gravity.getAbsoluteGravity(0, 0) + 36;
                                        int second = MotionEvent.axisFromString("") + 533;
                                        char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                        byte nameStart = (byte) (NAME_SEED & 1);
                                        byte nameLength = (byte) (nameStart - 1);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, key, 1183427351, false,
                                                decodeName(nameStart, nameLength, (byte) nameLength), new Class[]{int.class, int.class});
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                                output[position] = decoded;
                            }
                        } else {
                            int position = cursor.ArtificialStackFrames;
                            char current = chars[cursor.ArtificialStackFrames];
                            char decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    int first = 23 - MotionEvent.axisFromString("");
                                    int second = 345 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    char key = (char) (3705 - View.getDefaultSize(0, 0));
                                    byte nameStart = (byte) 0;
                                    byte nameLength = (byte) nameStart;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, key, -602303692, false,
                                            decodeName(nameStart, nameLength, (byte) nameLength), new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            output[position] = decoded;
                        }
                        // Feeds this position's result into the next one, so changing the flags
                        // for one character changes every later character.
                        previous = output[cursor.ArtificialStackFrames];
                        // Nothing else in this loop advances cursor.ArtificialStackFrames. The
                        // loop relies on this reflective call with the cursor passed twice to move
                        // it forward.
                        try {
                            Object[] callArgs = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(30
                                        - ExpandableListView.getPackedPositionType(0L),
                                        TextUtils.indexOf("", '0') + 254,
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            // Reflective invocation wraps failures, so the underlying cause is
                            // thrown when one exists, and the wrapper itself otherwise.
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                    chars = output;
                }
                // Rotates left by rotation places. For "abcde" with rotation 2, split is 3: "ab"
                // moves to positions 3 and 4 and "cde" to 0 through 2, giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses the window by writing the character at length - i - 1 into slot i.
                // Starting at i = 0, "cdeab" becomes "baedc".
                if (reverse) {
                    int step = decodeCounter + 41;
                    decodeToggle = step % 128;
                    char[] output;
                    if (step % 2 == 0) {
                        output = new char[length];
                        cursor.ArtificialStackFrames = 1;
                    } else {
                        output = new char[length];
                        cursor.ArtificialStackFrames = 0;
                    }
                    while (cursor.ArtificialStackFrames < length) {
                        output[cursor.ArtificialStackFrames] = chars[length - cursor.ArtificialStackFrames - 1];
                        cursor.ArtificialStackFrames++;
                    }
                    chars = output;
                }
                // Subtracts layout[2] from every character. With a shift of 3, 'd' becomes 'a'.
                if (shift > 0) {
                    cursor.ArtificialStackFrames = 0;
                    int step = decodeCounter + 37;
                    decodeToggle = step % 128;
                    int parity = step % 2;
                    while (cursor.ArtificialStackFrames < length) {
                        chars[cursor.ArtificialStackFrames] = (char) (chars[cursor.ArtificialStackFrames] - layout[2]);
                        cursor.ArtificialStackFrames++;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Reached only through a break out of the decode block, so failure is always set here.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow always throws, so this throw statement is never completed. It exists to
            // satisfy the compiler's flow checks.
            throw rethrow(undeclared);
        }
    }

    /**
     * Same check as the one reached through invokeCheck, with no arguments and the current time as
     * an ignored salt.
     */
    private static boolean checkHonorDevice() {
        return (Boolean) invokeCheck(new Object[0], -936100818, 936100818, (int) System.currentTimeMillis());
    }

    /**
     * Builds a byte string of length * 2 + 1 bytes. The first byte is start + 105, and each later
     * byte is the previous one minus the next source byte. With length 0 only the first byte is
     * written, and source is never read.
     */
    private static String decodeName(byte start, short length, short position) {
        byte[] source = NAME_BYTES;
        int value = start + 105;
        int size = length * 2 + 1;
        // Read position in NAME_BYTES. With position 0 reading begins at index 4.
        int index = position * 3 + 4;
        byte[] output = new byte[size];
        build: {
            int step;
            int written;
            // A null source skips the first byte and subtracts size as the step for each write.
            if (source == null) {
                step = size;
                written = 0;
            } else {
                int slot = 0;
                written = slot + 1;
                output[slot] = (byte) value;
                // Stops before reading the source when only one byte is needed.
                if (written == size) {
                    break build;
                }
                step = source[index];
            }
            while (true) {
                value += -step;
                index++;
                int slot = written;
                written = slot + 1;
                output[slot] = (byte) value;
                if (written == size) {
                    break;
                }
                step = source[index];
            }
        }
        // Uses the String constructor that takes a high byte. Each char is (0 << 8) | (b & 0xff),
        // so bytes map straight to chars 0 through 255.
        return new String(output, 0);
    }

    /**
     * Relies on generic erasure: the cast to T is unchecked, so any throwable, including a checked
     * one, escapes without being declared. The RuntimeException return type only lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
