/*
 * Builds the tracker payload for a primitive event: getPayload hands off to a private builder that
 * stores the event name under a key produced at runtime, merges the map from getDataPayload and
 * then applies putDefaultParams. The key comes from b, which walks a char table from an offset,
 * turns each char into a long through methods looked up by integer identifiers and invoked
 * reflectively, and collects the results into a String. Static counters are updated along the way,
 * and their parity picks between code branches. Subclasses supply getName; errors raised inside
 * reflected calls are unwrapped to their cause and rethrown unchecked.
 */
package com.snowplowanalytics.snowplow.tracker.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.snowplowanalytics.snowplow.tracker.payload.Payload;
import com.snowplowanalytics.snowplow.tracker.payload.TrackerPayload;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompatItemCallback;

/**
 * Base for events whose payload is one flat TrackerPayload built from the name and data map that
 * subclasses provide.
 */
public abstract class AbstractPrimitive extends AbstractEvent {
    private static final byte[] $$a = {};
    private static final int $$b;
    /**
     * $10 is read by b and set only here, so at 0 the sum computed in b's first phase is 11, which
     * is odd, and the else branch at the parity test is the one taken.
     */
    private static int $10;
    /**
     * $11 receives the counter sums in b taken modulo 128, for example (0 + 111) % 128 = 111 in
     * the copy phase.
     */
    private static int $11;
    /**
     * a receives the sums built from ArtificialStackFrames modulo 128 in getPayload and in the
     * payload builder.
     */
    private static int a;
    /**
     * ArtificialStackFrames is set only here, so getPayload computes 1 + 3 = 4, whose parity is 0,
     * and the branch guarded by that parity is skipped.
     */
    private static int ArtificialStackFrames;
    /**
     * Char table read by b at offset plus index; it holds a single element, so only offset 0 with
     * a length of at most 1 stays inside it.
     */
    private static char[] ICustomTabsCallbackStub;
    /**
     * Long handed to the mixing method in b as its third argument for every element.
     */
    private static long ICustomTabsCallback;

    static {
        $$b = 160;
        $10 = 0;
        $11 = 1;
        a = 0;
        ArtificialStackFrames = 1;
        ICustomTabsCallbackStub = new char[]{'\u0c8d'};
        ICustomTabsCallback = 4974259894892667652L;
    }

    /**
     * Final, so subclasses cannot alter how the payload is assembled; the work is done by the
     * private builder, and the result is returned once the counter parity check has run.
     */
    @Override
    @Deprecated
    public final TrackerPayload getPayload() {
        int zero = 2 % 2;
        int next = ArtificialStackFrames + 3;
        a = next % 128;
        int parity = next % 2;
        TrackerPayload payload = ICustomTabsServiceStub();
        if (parity != 0) {
            // Deliberately throws ArithmeticException on this branch
            int trap = 48 / 0;
        }
        return payload;
    }

    /**
     * Package-private, so only classes in this package can build through an AbstractEvent.Builder,
     * which is passed straight to the superclass.
     */
    AbstractPrimitive(AbstractEvent.Builder<?> builder) {
        super(builder);
    }

    protected AbstractPrimitive() {}

    /**
     * Assembles the payload in three steps, and the order matters: name first, then the subclass
     * data map, then the default parameters, which are applied to the combined payload.
     */
    @Deprecated
    private TrackerPayload ICustomTabsServiceStub() {
        int zero = 2 % 2;
        TrackerPayload payload = new TrackerPayload();
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) returns 0.0, so the sign term is 0 and the length asked of b is 1.
        int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1;
        long uptimeMillis = SystemClock.uptimeMillis();
        // A positive uptime makes the sign term 1, giving a key of 1 - 1 = 0.
        char key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        // The mode bits of a zero measure spec are 0, so decoding starts at the first table entry.
        int offset = View.MeasureSpec.getMode(0);
        Object[] result = new Object[1];
        // The decoded text comes back through result[0], since b returns nothing.
        b(length, key, offset, result);
        // The key is interned before it is used; the value is whatever the subclass returns from
        // getName.
        payload.add(((String) result[0]).intern(), getName());
        payload.addMap(getDataPayload());
        // putDefaultParams returns the payload, and that returned object, not the local one, is
        // what the caller receives.
        TrackerPayload finalPayload = putDefaultParams(payload);
        // 1 + 7 = 8, so a becomes 8.
        int next = ArtificialStackFrames + 7;
        a = next % 128;
        int parity = next % 2;
        return finalPayload;
    }

    // Decodes length chars from the char table starting at offset into result[0];
    // each step is computed through reflectively resolved methods.
    private static void b(int length, char key, int offset, Object[] result) {
        try {
            int zero = 2 % 2;
            // service.a is the loop index for both phases; nothing in this method increments it,
            // so each loop moves on only through the reflected call that receives the service as
            // both of its arguments.
            ICustomTabsService service = new ICustomTabsService();
            // Holds one intermediate long per output char, filled in the first phase and read in
            // the second.
            long[] values = new long[length];
            service.a = 0;
            while (true) {
                Throwable failure;
                l2: {
                    // Once the index reaches length, the first phase is done; the index is reset
                    // and the second phase copies the longs into chars.
                    if (service.a >= length) {
                        char[] chars = new char[length];
                        service.a = 0;
                        while (true) {
                            if (service.a >= length) {
                                result[0] = new String(chars);
                                return;
                            }
                            int next = $10 + 111;
                            $11 = next % 128;
                            int parity = next % 2;
                            // The cast keeps only the low 16 bits of each long.
                            chars[service.a] = (char) (int) values[service.a];
                            try {
                                Object[] args = {service, service};
                                // Method objects are cached by integer identifier; a null result
                                // means that one is not yet resolved, so it is looked up through
                                // a(...) with the same fixed arguments as in the other branches.
                                Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-884541510);
                                if (method == null) {
                                    int lookupLength = 26 - KeyEvent.keyCodeFromString("");
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = MediaBrowserCompatItemCallback.a(lookupLength,
                                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                            2175
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            1589872975, false, "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Any failure leaves the copy loop and reaches the shared
                                // unwrapping after the labelled block.
                                failure = thrown;
                                break;
                            }
                        }
                    } else {
                        int next = $10 + 11;
                        $11 = next % 128;
                        // Both branches perform the same three reflected steps (convert, mix,
                        // advance) for the current index and differ only in how the lookup
                        // arguments are computed.
                        if (next % 2 == 0) {
                            int index = service.a;
                            char encoded = ICustomTabsCallbackStub[offset + index];
                            long longValue;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(1596767048);
                                if (method == null) {
                                    method = MediaBrowserCompatItemCallback.a(ImageFormat.getBitsPerPixel(0) + 41,
                                            (char) (android.os.Process.getGidForName("") + 59336),
                                            52 - View.MeasureSpec.getSize(0), -894843459, false, "",
                                            new Class[]{int.class});
                                }
                                // First step: the table char, widened to int, is turned into a
                                // long by the reflected method.
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Method.invoke wraps exceptions thrown by the target in
                                // InvocationTargetException, so the cause, when present, is the
                                // original error and is the one rethrown.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // Second step mixes the converted value with the element position, the
                            // static long and the key char, in that argument order.
                            long position = index;
                            long cipherKey = ICustomTabsCallback;
                            long mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = cipherKey;
                                args[1] = position;
                                args[0] = longValue;
                                Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-547069756);
                                if (method == null) {
                                    int lookupLength = 34 - TextUtils.indexOf("", "", 0, 0);
                                    char lookupKey = (char) (Color.alpha(0) + 10886);
                                    int lookupOffset = 1664 - MotionEvent.axisFromString("");
                                    byte shift = (byte) ($$a[3] - 1);
                                    byte narrowed = (byte) shift;
                                    method = MediaBrowserCompatItemCallback.a(lookupLength, lookupKey, lookupOffset,
                                            1256267313, false,
                                            $$c(shift, narrowed, (byte) narrowed),
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                // Leaving the labelled block goes to the shared handler, which
                                // rethrows the cause if there is one.
                                break l2;
                            }
                            // Stored at the same index that was read, so values lines up
                            // one-to-one with the table slice.
                            values[index] = mixed;
                            try {
                                Object[] args = {service, service};
                                Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-884541510);
                                if (method == null) {
                                    method = MediaBrowserCompatItemCallback.a(TextUtils.getTrimmedLength("") + 26,
                                            (char) (Color.rgb(0, 0, 0) + 16777216),
                                            Drawable.resolveOpacity(0, 0) + 2175, 1589872975, false, "",
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                // After the index has been advanced, the loop reenters and checks
                                // it against length again.
                                continue;
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                        } else {
                            // Same three steps as the branch above; only the arithmetic feeding
                            // the method lookups differs.
                            int index = service.a;
                            char encoded = ICustomTabsCallbackStub[offset + index];
                            long longValue;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(1596767048);
                                if (method == null) {
                                    int lookupLength = KeyEvent.keyCodeFromString("") + 40;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = MediaBrowserCompatItemCallback.a(lookupLength,
                                            (char) (59336
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 51, -894843459,
                                            false, "", new Class[]{int.class});
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Unlike the conversion in the other branch, a failure here is
                                // sent to the shared handler, which unwraps it the same way.
                                failure = thrown;
                                break l2;
                            }
                            long position = index;
                            long cipherKey = ICustomTabsCallback;
                            long mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = cipherKey;
                                args[1] = position;
                                args[0] = longValue;
                                Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-547069756);
                                if (method == null) {
                                    int lookupLength = 34 - Color.green(0);
                                    char lookupKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10886);
                                    int lookupOffset = Color.rgb(0, 0, 0) + 16778881;
                                    byte shift = (byte) ($$a[3] - 1);
                                    byte narrowed = (byte) shift;
                                    method = MediaBrowserCompatItemCallback.a(lookupLength, lookupKey, lookupOffset,
                                            1256267313, false,
                                            $$c(shift, narrowed, (byte) narrowed),
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break l2;
                            }
                            values[index] = mixed;
                            try {
                                Object[] args = {service, service};
                                Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-884541510);
                                if (method == null) {
                                    int lookupLength = TextUtils.indexOf("", "") + 26;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = MediaBrowserCompatItemCallback.a(lookupLength,
                                            (char) (1
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                            KeyEvent.keyCodeFromString("") + 2175, 1589872975, false, "",
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                        }
                    }
                }
                // Shared exit for every failure in either phase: the wrapped cause is preferred
                // over the reflection wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared$) {
            // Passes checked throwables out of a method that declares none, without wrapping them.
            throw rethrow$(undeclared$);
        }
    }

    // Builds a string from running differences over $$a.
    private static String $$c(short count, int start, byte base) {
        // The output has count * 3 + 1 bytes; for count 2 that is 7. The first byte is base * 3 +
        // 99, and each later byte subtracts the next entry of $$a, starting at 4 - start * 3.
        int source = 4 - start * 3;
        int last = count * 3;
        int value = base * 3 + 99;
        byte[] data = $$a;
        byte[] out = new byte[last + 1];
        int pos;
        if (data == null) {
            pos = 0;
            source++;
            value += -last;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                // The hibyte constructor sets each char to the byte value with a zero high byte,
                // so every char lies in 0 to 255.
                return new String(out, 0);
            }
            pos++;
            byte step = data[source];
            source++;
            value += -step;
        }
    }

    /**
     * The event name, stored in the payload under the key that b produces.
     */
    public abstract String getName();

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
     * RuntimeException return type only lets callers write throw rethrow$(...) where the compiler
     * needs it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
