/*
 * Decides whether a camera setup falls under an image-capture quirk, based on the device and the
 * set of bound use cases. appliesTo first matches Build.BRAND and Build.MODEL against a OnePlus
 * test and then a Google Pixel model list. On a match, the string argument is compared with a
 * string built by decodeString, and hasPreviewVideoAndImageCapture must also accept the use cases.
 * decodeString reads the static keys set in initStatics and calls methods fetched through
 * MethodCache, using names built by decodeName. The static counters are updated along the way and
 * choose between branches.
 */
package androidx.camera.core.internal.compat.quirk;

import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import decoder.DecodeState;
import decoder.MethodCache;

/**
 * Stateless apart from its statics, so every instance answers appliesTo the same way for the same
 * device, string and use cases.
 */
public final class ImageCaptureFailedForSpecificCombinationQuirk implements Quirk {
    /**
     * xorKey, appendKey and indexKey are set once by initStatics and are only read inside
     * decodeString, where they are passed to reflected methods or combined with a fixed long mask.
     */
    private static int xorKey;
    private static int appendKey;
    private static int indexKey;
    /**
     * When non-null, this array selects the byte-table path in decodeString; encodedShorts is read
     * only when it is null.
     */
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    /**
     * Read by decodeName; it is empty, but with the seeds passed here decodeName returns before
     * indexing it.
     */
    private static final byte[] NAME_DATA = {};
    private static final int NAME_SEED = 91;
    // Counters that only steer the opaque branches.
    private static int decodeShadow = 0;
    private static int decodeCounter = 1;
    private static int opaqueCounter = 0;
    private static int opaqueShadow = 1;
    /**
     * Holds lower-case names because isAffectedPixel lower-cases Build.MODEL before calling
     * contains.
     */
    private static final Set<String> PIXEL_MODELS;

    static {
        // Must run before any decode, because decodeString reads the keys and encodedBytes that
        // this call assigns.
        initStatics();
        PIXEL_MODELS = new HashSet<>(Arrays.asList("pixel 4a", "pixel 4a (5g)", "pixel 5", "pixel 5a"));
        // At class load opaqueCounter is still 0, so i is 57, opaqueShadow becomes 57, and the odd
        // value skips the throwing branch.
        int i = opaqueCounter + 57;
        opaqueShadow = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Gives encodedBytes a single element, so decodeString takes its byte path rather than the
     * short-table path.
     */
    static void initStatics() {
        indexKey = -1645258027;
        xorKey = 200541946;
        appendKey = -229070175;
        encodedBytes = new byte[]{3};
    }

    /**
     * The three int arguments are ignored; the result is the boxed Boolean from isAffectedPixel,
     * which callers cast back to Boolean.
     */
    public static Object dispatchPixelCheck(Object[] args, int firstKey, int secondKey, int timestamp) {
        return isAffectedPixel(args);
    }

    /**
     * True when either device test matches; unlike appliesTo, it ignores the string and the use
     * cases.
     */
    static boolean load() {
        int i = opaqueCounter + 29;
        opaqueShadow = i % 128;
        if (i % 2 == 0) {
            isAffectedOnePlus();
            ((Object) null).hashCode();
            throw null;
        }
        if (isAffectedOnePlus() || (Boolean) dispatchPixelCheck(new Object[0], -573854276, 573854276,
                (int) System.currentTimeMillis())) {
            return true;
        }
        int i2 = opaqueShadow + 65;
        opaqueCounter = i2 % 128;
        int i3 = i2 % 2;
        return false;
    }

    /**
     * True only when the brand equals "oneplus", ignoring case, and Build.MODEL equals the fixed
     * model string, also ignoring case.
     */
    private static boolean isAffectedOnePlus() {
        int i = opaqueShadow + 27;
        opaqueCounter = i % 128;
        int i2 = i % 2;
        if (!"oneplus".equalsIgnoreCase(Build.BRAND) || !"".equalsIgnoreCase(Build.MODEL)) {
            int i3 = opaqueCounter + 87;
            opaqueShadow = i3 % 128;
            int i4 = i3 % 2;
            return false;
        }
        int i5 = opaqueShadow + 25;
        opaqueCounter = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    /**
     * The args array is not read; the result is boxed so that dispatchPixelCheck can return it as
     * an Object.
     */
    private static Object isAffectedPixel(Object[] args) {
        // Both the brand and the lower-cased model must match; any other Google model, or any
        // other brand, gives false.
        if (!"google".equalsIgnoreCase(Build.BRAND) || !PIXEL_MODELS.contains(Build.MODEL.toLowerCase())) {
            int i = opaqueCounter + 87;
            opaqueShadow = i % 128;
            int i2 = i % 2;
            return false;
        }
        int i = opaqueCounter + 95;
        opaqueShadow = i % 128;
        int i2 = i % 2;
        return true;
    }

    private static boolean checkPixelDevice() {
        return (Boolean) dispatchPixelCheck(new Object[0], -573854276, 573854276, (int) System.currentTimeMillis());
    }

    /**
     * The OnePlus test takes precedence: when it matches, only the OnePlus combination is checked
     * and the Pixel test is never consulted.
     */
    public final boolean appliesTo(String str, Collection<UseCase> collection) {
        boolean onePlus;
        int i = opaqueCounter + 77;
        opaqueShadow = i % 128;
        if (i % 2 == 0) {
            onePlus = isAffectedOnePlus();
            int i2 = 76 / 0;
        } else {
            onePlus = isAffectedOnePlus();
        }
        if (onePlus) {
            return isAffectedOnePlusCombination(str, collection);
        }
        // Reached only on non-OnePlus devices; a Pixel from PIXEL_MODELS then needs both the
        // decoded string and the use-case mix.
        if (((Boolean) dispatchPixelCheck(new Object[0], -573854276, 573854276,
                (int) System.currentTimeMillis())).booleanValue()) {
            int i2 = opaqueCounter + 95;
            opaqueShadow = i2 % 128;
            if (i2 % 2 == 0) {
                isAffectedPixelCombination(str, collection);
                throw null;
            }
            return isAffectedPixelCombination(str, collection);
        }
        int i3 = opaqueShadow + 63;
        opaqueCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        // Devices that match neither test never apply the quirk, whatever use cases are bound.
        return false;
    }

    /**
     * Decodes the expected string on each call, then requires str to equal it and the collection
     * to hold the required trio.
     */
    private static boolean isAffectedOnePlusCombination(String str, Collection<UseCase> collection) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        float complexToFloat = TypedValue.complexToFloat(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] out = new Object[1];
        // With the usual positive clock and ViewConfiguration timeouts, the signum terms work out
        // to mask 0, start 1776591854, shift 2 (complexToFloat(0) is 0), appendSeed 106124235, and
        // lengthSeed -62, since the double-tap timeout shifted right by 16 is 0.
        decodeString((byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1776591853,
                (short) (2 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 106124234,
                (ViewConfiguration.getDoubleTapTimeout() >> 16) - 62,
                out);
        if (str.equals(((String) out[0]).intern())) {
            int i = opaqueCounter + 17;
            opaqueShadow = i % 128;
            if (i % 2 == 0) {
                hasPreviewVideoAndImageCapture(collection);
                ((Object) null).hashCode();
                throw null;
            }
            if (hasPreviewVideoAndImageCapture(collection)) {
                int i2 = opaqueShadow + 125;
                opaqueCounter = i2 % 128;
                int i3 = i2 % 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the same pattern as the OnePlus check, but derives the decodeString arguments from
     * process and thread values.
     */
    private static boolean isAffectedPixelCombination(String str, Collection<UseCase> collection) {
        int i = opaqueCounter + 121;
        opaqueShadow = i % 128;
        int i2 = i % 2;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        Object[] out = new Object[1];
        // Thread CPU time is never negative, so mask is 0. A thread priority from -20 to 19 plus
        // 20 stays under 64, so shift is 2. A pid or tid below 2^22 shifted right by 22 is 0,
        // giving 106124235 and -62, the same values as the OnePlus call.
        decodeString((byte) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                1776591855 + android.os.Process.getGidForName(""),
                (short) (2 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                (android.os.Process.myPid() >> 22) + 106124235,
                -62 - (android.os.Process.myTid() >> 22),
                out);
        // The && short-circuits, so the use cases are only inspected once the strings are equal.
        if (str.equals(((String) out[0]).intern()) && hasPreviewVideoAndImageCapture(collection)) {
            int i3 = opaqueCounter + 105;
            opaqueShadow = i3 % 128;
            int i4 = i3 % 2;
            return true;
        }
        return false;
    }

    /**
     * Requires exactly three use cases, so a fourth use case of any kind makes the result false
     * even when the trio is present.
     */
    private static boolean hasPreviewVideoAndImageCapture(Collection<UseCase> collection) {
        if (collection.size() != 3) {
            return false;
        }
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        // Each use case sets at most one flag. Preview and ImageCapture are tested first, so their
        // configs are never examined. Duplicates of one kind leave another flag unset, for example
        // Preview, Preview, ImageCapture returns false.
        for (UseCase useCase : collection) {
            if (useCase instanceof Preview) {
                int i = opaqueShadow + 61;
                opaqueCounter = i % 128;
                int i2 = i % 2;
                z = true;
            } else if (useCase instanceof ImageCapture) {
                z3 = true;
            } else if (useCase.MediaBrowserCompatMediaItem1().CoroutineDebuggingKt(UseCaseConfig.read)) {
                if (useCase.MediaBrowserCompatMediaItem1().CoroutineDebuggingKt()
                        == UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE) {
                    z2 = true;
                } else {
                    int i = opaqueShadow + 101;
                    opaqueCounter = i % 128;
                    int i2 = i % 2;
                    // A later use case with a non-video type clears a video flag set by an earlier
                    // one. Because the order follows the collection's iterator, only the last such
                    // use case counts.
                    z2 = false;
                }
            }
        }
        if (z && z2 && z3) {
            return true;
        }
        return false;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(byte mask, int start, short shift, int appendSeed, int lengthSeed, Object[] out) {
        // Every Throwable, checked or not, leaves through sneakyThrow, so callers see the original
        // exception without a throws clause.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int key = xorKey;
            Throwable failure;
            // Any failure in the reflective lookups below breaks out of this block with failure
            // set. Code after the block then rethrows the cause of that failure, or the failure
            // itself when it has no cause.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthSeed;
                    // A null result from MethodCache.lookup leads to MethodCache.resolve, called
                    // with derived ints, a char and a name from decodeName. The same id,
                    // -1843677316, is used again for the position lookup below.
                    Object method = MethodCache.lookup(-1843677316);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // Thread CPU time is at least 0, so the signum against -1 is 1 and first
                        // becomes 41.
                        int first = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 40;
                        int second = 1217 - TextUtils.indexOf("", '0');
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char c = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                        byte nameStart = (byte) 0;
                        byte nameValue = (byte) (nameStart + 3);
                        method = MethodCache.resolve(first, second, c, 1993533228, false,
                                decodeName(nameStart, nameValue, (byte) (nameValue - 3)),
                                new Class[]{int.class, int.class});
                    }
                    // The reflected two-int method turns lengthSeed and xorKey into the length. A
                    // value of -1 sends the code to read the length from a table instead.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int lengthMissing;
                if (length == -1) {
                    lengthMissing = 1;
                } else {
                    lengthMissing = 0;
                }
                // This is true only when lengthMissing is 1, that is, when the reflected method
                // returned -1.
                if ((lengthMissing ^ 1) != 1) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        // Each byte is converted one at a time through a reflected single-int
                        // method. A failure on any element aborts the whole decode through the
                        // labeled break.
                        for (int index = 0; index < count; index++) {
                            byte value = bytes[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodCache.lookup(821933093);
                                if (method == null) {
                                    int first = -16777182 - Color.rgb(0, 0, 0);
                                    int second = 1982 - TextUtils.indexOf("", '0', 0, 0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char c = (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 8568);
                                    byte nameStart = (byte) 0;
                                    byte nameValue = (byte) (nameStart + 2);
                                    method = MethodCache.resolve(first, second, c, -734731147, false,
                                            decodeName(nameStart, nameValue, (byte) (nameValue - 2)),
                                            new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            converted[index] = byteValue;
                        }
                        bytes = converted;
                    }
                    if (bytes != null) {
                        // The position comes from the reflected method applied to start and
                        // indexKey. It is then used to index the original encodedBytes, not the
                        // converted copy.
                        byte[] source = encodedBytes;
                        int seed = indexKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = seed;
                            args[0] = start;
                            Object method = MethodCache.lookup(-1843677316);
                            if (method == null) {
                                int first = 40 - ExpandableListView.getPackedPositionChild(0L);
                                int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1218;
                                char c = (char) KeyEvent.normalizeMetaState(0);
                                byte nameStart = (byte) 0;
                                byte nameValue = (byte) (nameStart + 3);
                                method = MethodCache.resolve(first, second, c, 1993533228, false,
                                        decodeName(nameStart, nameValue, (byte) (nameValue - 3)),
                                        new Class[]{int.class, int.class});
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The length byte is the table entry XORed with the low bits of the long
                        // mask, plus xorKey XORed with the same mask, narrowed to a byte. It can
                        // therefore come out zero or negative.
                        length = (byte) ((byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L)
                                + (int) (xorKey ^ 0x386a4e3d0bf406c7L));
                        int step = decodeCounter + 83;
                        decodeShadow = step % 128;
                        int parity = step % 2;
                    } else {
                        // Used only while encodedBytes is null. The entry's index is start offset
                        // by indexKey XORed with the mask.
                        length = (short) ((short) (int) (encodedShorts[start
                                + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (xorKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips decoding, and out[0] then receives whatever the
                // builder holds.
                if (length > 0) {
                    // Sets the table index the loop starts from; the loop then reads the table
                    // backwards. When the length came from the table, lengthMissing adds one to
                    // this index.
                    state.index = start + length - 2 + (int) (indexKey ^ 0x386a4e3d0bf406c7L)
                            + lengthMissing;
                    int seed = appendKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seed;
                        args[1] = appendSeed;
                        args[0] = state;
                        Object method = MethodCache.lookup(1530849184);
                        if (method == null) {
                            int first = 21 - (ViewConfiguration.getTapTimeout() >> 16);
                            int second = (android.os.Process.myTid() >> 22) + 2043;
                            char c = (char) ((android.os.Process.myTid() >> 22) + 12290);
                            byte nameStart = (byte) 0;
                            byte nameValue = (byte) nameStart;
                            method = MethodCache.resolve(first, second, c, -1074284560, false,
                                    decodeName(nameStart, nameValue, (byte) nameValue),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The four-argument reflected method receives the state, appendSeed,
                        // appendKey and the builder. Its return value is cast to StringBuilder and
                        // then receives state.current.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Unlike the lookups above, a failure here is unwrapped directly rather
                        // than through the labeled block. The cause of the reflective failure is
                        // thrown when present.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Each character is built as an offset from the one before it, so previous
                    // must be updated after every append.
                    state.previous = state.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int step = decodeCounter + 77;
                        decodeShadow = step % 128;
                        int count;
                        byte[] converted;
                        if (step % 2 != 0) {
                            count = bytes.length;
                            converted = new byte[count];
                        } else {
                            count = bytes.length;
                            converted = new byte[count];
                        }
                        for (int index = 0; index < count; index++) {
                            converted[index] = (byte) (int) (bytes[index] ^ 0x386a4e3d0bf406c7L);
                        }
                        bytes = converted;
                    }
                    int useBytes;
                    // The XORed copy above is used only for this null test, which chooses between
                    // the byte and short tables in the loop.
                    if (bytes != null) {
                        int step = decodeCounter + 95;
                        decodeShadow = step % 128;
                        int parity = step % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // The first character was already appended, so counting from 1 adds length
                    // minus one more characters, length in total.
                    state.counter = 1;
                    while (state.counter < length) {
                        if ((useBytes ^ 1) != 0) {
                            short value = (short) (int) (encodedShorts[state.index--] ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        } else {
                            int step = decodeCounter + 77;
                            decodeShadow = step % 128;
                            if (step % 2 != 0) {
                                byte value = (byte) (int) (encodedBytes[state.index--]
                                        / 4065147637755807431L);
                                state.current = (char) (state.previous % ((byte) (value % shift) ^ mask));
                            } else {
                                byte value = (byte) (int) (encodedBytes[state.index--]
                                        ^ 0x386a4e3d0bf406c7L);
                                // Worked rule: the next character equals the previous one plus
                                // ((entry + shift) ^ mask). With mask 0 and shift 2, that is the
                                // previous character plus the entry plus 2.
                                state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                            }
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.counter++;
                    }
                }
                // The result is passed back through the single-slot array, which the callers read
                // and cast to String.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds the name of a method to be resolved by MethodCache.
    private static String decodeName(int lengthSeed, byte valueSeed, short indexSeed) {
        int value = 111 - valueSeed;
        byte[] data = NAME_DATA;
        int scaled = lengthSeed * 4;
        int index = 4 - indexSeed * 3;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        // Only a null data array shifts the starting value and index; an empty array, like
        // NAME_DATA, leaves them unchanged.
        if (data == null) {
            value += -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // Uses the String(byte[], int) constructor, which sets each char's high byte to 0
                // and its low byte to the array entry.
                return new String(result, 0);
            }
            position++;
            value += -data[index];
            index++;
        }
    }

    /**
     * Because generics are erased, the cast does nothing at run time, so the checked Throwable
     * escapes undeclared. The declared return type lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
