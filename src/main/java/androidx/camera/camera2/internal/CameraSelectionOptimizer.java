/*
 * Narrows a list of camera ids to those a CameraSelector accepts: each id is turned into camera
 * info through the factory, passed through the selector's filter, and mapped back to its id.
 * Before filtering, findSkippedCameraId may choose one id to leave out, based on the selector's
 * lens facing and the LENS_FACING characteristic of camera "0". Some of the ids it compares are
 * built at run time by decodeString, which turns a char array into a string. decodeString converts
 * each char through helper methods found by reflection, whose lookup names come from
 * buildLookupName. Static counters are updated along these paths, and their parity picks branches,
 * so they act as state shared by every call.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCharacteristics;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.CameraManagerCompat;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraInfoInternal;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import decoding.DecodeCursor;
import o.MediaBrowserCompat;

/**
 * Package-private and stateless apart from its static fields, so callers use only the static
 * filterCameraIds entry point.
 */
class CameraSelectionOptimizer {
    /**
     * Table of byte deltas read by buildLookupName; it is empty, and it is read only when a
     * non-zero size asks for more than one byte.
     */
    private static final byte[] NAME_TABLE = {};
    /**
     * Mixed into the lookup-name arguments in decodeString, where 27 & 5 gives 1.
     */
    private static final int NAME_SEED;
    /**
     * decodeStep, decodeSeed, flowSeed and flowStep are counters kept in 0..127 by % 128 each time
     * they are written; they are mutable statics shared by all callers.
     */
    private static int decodeStep;
    private static int decodeSeed;
    private static int flowSeed;
    private static int flowStep;
    /**
     * Passed to the per-char reflective helper as its second argument, with the char as its first.
     */
    private static int decodeKey;

    static {
        NAME_SEED = 27;
        decodeStep = 0;
        decodeSeed = 1;
        flowSeed = 0;
        flowStep = 1;
        decodeKey = 1474948356;
    }

    /**
     * Returns the ids the selector keeps, in the order the selector's filter yields them; a null
     * selector returns a copy of cameraIds with nothing removed. Camera access failures leave this
     * method as InitializationException.
     */
    static List<String> filterCameraIds(Camera2CameraFactory factory, CameraSelector selector, List<String> cameraIds)
            throws InitializationException {
        int unused = 2 % 2;
        try {
            List<String> result = new ArrayList<>();
            // With no selector there is nothing to match, so each id is copied through unchanged
            // and no camera info is built.
            if (selector == null) {
                int step = flowSeed + 37;
                flowStep = step % 128;
                int parity = step % 2;
                Iterator<String> iterator = cameraIds.iterator();
                while (iterator.hasNext()) {
                    int nextStep = flowSeed + 9;
                    flowStep = nextStep % 128;
                    int nextParity = nextStep % 2;
                    result.add(iterator.next());
                }
                return result;
            }
            String skippedId = null;
            // A selector that reports no lens facing leads findSkippedCameraId to return null, so
            // no id is skipped.
            try {
                Integer lensFacing = selector.getLensFacing();
                // IllegalStateException from the selector or the camera manager is swallowed, and
                // skippedId stays null, which means every id goes on to filtering.
                skippedId = findSkippedCameraId(factory.getCameraManager(), lensFacing, cameraIds);
            } catch (IllegalStateException ignored) {
            }
            List<CameraInfo> cameraInfos = new ArrayList<>();
            Iterator<String> idIterator = cameraIds.iterator();
            while (idIterator.hasNext()) {
                int step = flowSeed + 3;
                flowStep = step % 128;
                int parity = step % 2;
                if (parity != 0) {
                    String id = idIterator.next();
                    // String.equals against a null skippedId is false, so nothing is skipped in
                    // that case; otherwise the matching id never reaches the selector.
                    if (id.equals(skippedId)) {
                        continue;
                    }
                    // Building camera info can throw CameraUnavailableException, which is caught
                    // below and wrapped.
                    cameraInfos.add(factory.getCameraInfo(id));
                    continue;
                }
                idIterator.next().equals(skippedId);
                throw null;
            }
            // The selector sees only the infos built above, so its result is a subset of the ids
            // that were not skipped.
            Iterator<CameraInfo> infoIterator = selector.filter(cameraInfos).iterator();
            while (infoIterator.hasNext()) {
                int step = flowStep + 65;
                flowSeed = step % 128;
                int parity = step % 2;
                if (parity == 0) {
                    // The cast relies on the factory returning CameraInfoInternal instances, the
                    // type that exposes getCameraId.
                    result.add(((CameraInfoInternal) infoIterator.next()).getCameraId());
                    continue;
                }
                result.add(((CameraInfoInternal) infoIterator.next()).getCameraId());
                throw null;
            }
            return result;
        } catch (CameraAccessExceptionCompat e) {
            throw new InitializationException(CameraUnavailableExceptionHelper.createFrom(e));
        } catch (CameraUnavailableException e) {
            throw new InitializationException(e);
        }
    }

    // Decodes an encoded char array and stores the resulting string in out[0].
    private static void decodeString(int shift, char[] source, int length, boolean reverse, int offset, Object[] out) {
        // Works in three stages: each char becomes offset plus the source char and is then
        // replaced by the first reflective helper's result; next comes an optional left rotation
        // by shift; last comes an optional reversal. Neither loop increments cursor.index itself,
        // so moving through the array depends on the second reflective helper, which receives the
        // cursor twice.
        try {
            int unused = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            char[] decoded = new char[length];
            cursor.index = 0;
            Throwable failure;
            decoding:
            while (true) {
                if (cursor.index < length) {
                    cursor.current = source[cursor.index];
                    decoded[cursor.index] = (char) (offset + cursor.current);
                    int position = cursor.index;
                    char encoded = decoded[position];
                    int key = CameraSelectionOptimizer.decodeKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) encoded;
                        // The int argument asks for a cached method; null means it must be looked
                        // up with the extra arguments and the name built below.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                        if (method == null) {
                            int first = (android.os.Process.myPid() >> 22) + 68;
                            int second = (KeyEvent.getMaxKeyCode() >> 16) + 1150;
                            char third = (char) (41095 - TextUtils.indexOf("", '0'));
                            byte nameStart = (byte) (NAME_SEED & 5);
                            // nameStart is 1 here, so nameLength and the table offset are 0, and
                            // buildLookupName returns a single byte without reading NAME_TABLE.
                            byte nameLength = (byte) (nameStart - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -107704919, false,
                                    buildLookupName(nameStart, nameLength, (byte) nameLength),
                                    new Class[]{int.class, int.class});
                        }
                        // The helper is static, so invoke gets a null receiver; it takes the char
                        // widened to int plus decodeKey and returns a Character.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The converted char overwrites the offset-adjusted one in place, so later
                    // stages see only converted chars.
                    decoded[position] = charValue;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            int first = TextUtils.lastIndexOf("", '0', 0, 0) + 34;
                            int second = 2064 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            char third = (char) (20751 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte nameStart = (byte) 0;
                            byte nameLength = (byte) nameStart;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -108810886, false,
                                    buildLookupName(nameStart, nameLength, (byte) nameLength),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    int step = decodeSeed + 35;
                    decodeStep = step % 128;
                    int parity = step % 2;
                    continue;
                }
                // Rotates left by cursor.shift: for length 5 and shift 2, "abcde" becomes "cdeab",
                // because copy[2..4] goes to the front and copy[0..1] goes to the end.
                if (shift > 0) {
                    int step = decodeSeed + 13;
                    decodeStep = step % 128;
                    int parity = step % 2;
                    cursor.shift = shift;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
                    System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
                }
                // Reversal runs after any rotation: for length 3, "cab" becomes "bac".
                if (reverse) {
                    int step = decodeStep + 75;
                    decodeSeed = step % 128;
                    int parity = step % 2;
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = decoded[length - cursor.index - 1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                            if (method == null) {
                                int first = 32 - (byte) KeyEvent.getModifierMetaStateMask();
                                int second = MotionEvent.axisFromString("") + 2065;
                                char third = (char) (20751 - Gravity.getAbsoluteGravity(0, 0));
                                byte nameStart = (byte) 0;
                                byte nameLength = (byte) nameStart;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -108810886, false,
                                        buildLookupName(nameStart, nameLength, (byte) nameLength),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                    // The reversed buffer replaces decoded, so out[0] holds the reversed text.
                    decoded = reversed;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reflection wraps exceptions from the helper, so its cause is rethrown when present;
            // otherwise the exception itself is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves through sneakyThrow without being
            // declared by this method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the one id to drop before selector filtering, or null to keep every id. The answer
     * depends only on whether cameraIds holds "0", on whether it holds a second id produced by
     * decodeString, on the requested lens facing, and on the LENS_FACING characteristics reported
     * by the camera manager.
     */
    private static String findSkippedCameraId(CameraManagerCompat cameraManager, Integer lensFacing,
            List<String> cameraIds) throws CameraAccessExceptionCompat {
        int unused = 2 % 2;
        // No requested facing means no reason to drop any camera.
        if (lensFacing == null) {
            return null;
        }
        // Both checks need "0" and the decoded id to be in the list; if either is missing, null is
        // returned.
        if (cameraIds.contains("0")) {
            int step = flowSeed + 87;
            flowStep = step % 128;
            if (step % 2 == 0) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int shift = elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1;
                char[] chars = {'\0'};
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // length is the sign of the timeout (-1, 0 or 1), and it sets how many chars
                // decodeString works on.
                int length = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                int offset = 62 / (ViewConfiguration.getScrollBarFadeDuration() % 16);
                Object[] decoded = new Object[1];
                decodeString(shift, chars, length, true, offset, decoded);
                if (!cameraIds.contains(((String) decoded[0]).intern())) {
                    return null;
                }
            } else {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int shift = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
                char[] chars = {'\0'};
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int length = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                int offset = 124 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] decoded = new Object[1];
                decodeString(shift, chars, length, false, offset, decoded);
                if (!cameraIds.contains(((String) decoded[0]).intern())) {
                    return null;
                }
            }
            // CameraSelector uses 1 for back-facing and 0 for front-facing, the same values
            // CameraCharacteristics uses for LENS_FACING_BACK and LENS_FACING_FRONT.
            if (lensFacing.intValue() == 1) {
                int facingStep = flowSeed + 123;
                flowStep = facingStep % 128;
                if (facingStep % 2 == 0
                        ? cameraManager.getCameraCharacteristicsCompat("0").get(CameraCharacteristics.LENS_FACING)
                        .intValue() == 0
                        : cameraManager.getCameraCharacteristicsCompat("0").get(CameraCharacteristics.LENS_FACING)
                        .intValue() == 1) {
                    int nextStep = flowStep + 27;
                    flowSeed = nextStep % 128;
                    int parity = nextStep % 2;
                    int shift = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
                    char[] chars = {'\0'};
                    // A packed position of 0 is a group position, so getPackedPositionChild
                    // returns -1 and length becomes 1.
                    int length = -ExpandableListView.getPackedPositionChild(0L);
                    int offset = 124 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] decoded = new Object[1];
                    decodeString(shift, chars, length, false, offset, decoded);
                    // intern gives the canonical instance, so the returned id is the shared
                    // constant for that text.
                    String skippedId = ((String) decoded[0]).intern();
                    int lastStep = flowStep + 17;
                    flowSeed = lastStep % 128;
                    if (lastStep % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return skippedId;
                }
            } else if (lensFacing.intValue() == 0) {
                int facingStep = flowSeed + 11;
                flowStep = facingStep % 128;
                int parity = facingStep % 2;
                // The packed child position for (0, 0) has the top bit set and is negative, so
                // length becomes 1 here as well.
                int shift = 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                char[] chars = {'\0'};
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int length = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int offset = 124 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] decoded = new Object[1];
                decodeString(shift, chars, length, false, offset, decoded);
                // For a front-facing request, camera "0" is dropped when the camera whose id is
                // decoded here reports LENS_FACING_FRONT.
                if (cameraManager.getCameraCharacteristicsCompat(((String) decoded[0]).intern())
                        .get(CameraCharacteristics.LENS_FACING).intValue() == 0) {
                    int nextStep = flowStep + 1;
                    flowSeed = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return "0";
                }
            }
        }
        // Reached when "0" is absent, the facing is neither 0 nor 1, or the characteristic checks
        // do not match.
        return null;
    }

    // Builds the name used to look up a reflective helper method.
    private static String buildLookupName(int start, int size, short tableOffset) {
        // Produces a string of 1 - 4*size bytes: the first byte is 114 - 2*start, and each later
        // byte is the previous one minus the next NAME_TABLE entry, starting at index
        // tableOffset*4 + 4. The loop returns when position reaches -4*size, so size 0 yields one
        // byte and reads no table entry. The String constructor with high byte 0 maps each byte to
        // a char between 0 and 255.
        int tableIndex = tableOffset * 4 + 4;
        byte[] table = NAME_TABLE;
        int value = 114 - start * 2;
        int scaledSize = size * 4;
        byte[] bytes = new byte[1 - scaledSize];
        int lastIndex = 0 - scaledSize;
        int position;
        if (table == null) {
            position = 0;
            value = tableIndex + -lastIndex;
            tableIndex++;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == lastIndex) {
                return new String(bytes, 0);
            }
            byte delta = table[tableIndex];
            position++;
            value += -delta;
            tableIndex++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is not checked at run time, so the original throwable leaves the
        // method unchanged; the RuntimeException return type only lets callers write throw in
        // front of the call.
        throw (T) thrown;
    }
}
