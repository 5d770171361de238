/*
 * Collects properties of the device and user into a string map that callers read through
 * getParams. A Subject is created only through SubjectBuilder, and its constructor fills the map
 * in a fixed order: the time zone ID (routed through registerIdentity and dispatch), then the
 * display language of the default locale, then the screen resolution when the builder holds a
 * Context. The resolution entry joins width and height with a separator string that decodeChars
 * builds at runtime from encodedChars, using helper methods fetched reflectively from MethodCache.
 */
package com.snowplowanalytics.snowplow.tracker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import com.snowplowanalytics.snowplow.tracker.utils.Logger;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import internal.IndexCursor;
import internal.MethodCache;

/**
 * Subject tracks properties of the user and its surroundings.
 * Examples are: The user timezone, display size, preferred language.
 */
public class Subject {

    /**
     * Log tag passed to Logger when construction finishes.
     */
    private static String TAG = "Subject";

    /**
     * key value mappings of subject properties.
     */
    private HashMap<String, String> params = new HashMap<String, String>();

    /**
     * Subject builder.
     */
    public static class SubjectBuilder {
        /**
         * Optional; when it stays null the built Subject has no resolution entry.
         */
        private Context context =  null;

        public final Subject build() {
            return new Subject(this);
        }

    }

    /**
     * Runs the three fillers in order, so each Subject starts with a time zone entry and a
     * language entry before any setter is called.
     */
    private Subject(SubjectBuilder builder) {
        registerIdentity();
        addDefaultLanguage();
        if (builder.context != null) {
            addResolution(builder.context);
        }

        Logger.v(TAG, "Subject created successfully.");
    }

    private void addDefaultLanguage() {
        setLanguage(Locale.getDefault().getDisplayLanguage());
    }

    /**
     * Reads the default display's size in pixels and passes it on as width and height.
     */
    private void addResolution(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        addResolution(size.x, size.y);
    }

    private void addResolution(int resolutionX, int resolutionY) {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] separator = new Object[1];
        // Each argument comes from the sign of a platform value (1, 0 or -1): the length, the key,
        // and an offset reduced by one. The decoded text is returned through separator[0], because
        // decodeChars returns nothing.
        decodeChars(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1,
                (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1, separator);
        // For a 1080 by 1920 display the value is "1080", then the decoded separator, then "1920".
        String res = Integer.toString(resolutionX) + ((String) separator[0]).intern() + Integer.toString(resolutionY);
        params.put("res", res);
    }

    private void addTimeZone(String timeZone) {
        params.put("", timeZone);
    }

    /**
     * Overwrites any earlier language, including the default set at construction.
     */
    public final void setLanguage(String language) {
        params.put("lang", language);
    }

    /**
     * Returns the live map, so changes made through it affect this Subject.
     */
    public final Map<String, String> getParams() {
        return params;
    }

    private static final byte[] lookupBytes = new byte[]{};

    private final static int limit = 100;
    private static char[] encodedChars = new char[]{'\u0c90'};
    private static long seed = -7532909082494455526L;

    /**
     * Decodes {@code length} characters of {@link #encodedChars} starting at {@code offset}
     * through reflectively loaded helpers and stores the result in {@code loopback[0]}.
     */
    private static void decodeChars(int length, char key, int offset, Object[] loopback) {
        // Helper lookups and calls are reflective, so any failure surfaces as a Throwable and is
        // handled by the catch below.
        try {
            IndexCursor cursor = new IndexCursor();
            long[] values = new long[length];
            cursor.index = 0;
            // The loop only ends because the third helper moves cursor.index forward; if that call
            // is removed, the loop never terminates.
            while (cursor.index < length) {
                int position = cursor.index;
                char encoded = encodedChars[offset + position];

                // Each helper is looked up by a numeric id; when the cache has nothing for it, the
                // lookup yields null and the Method is loaded with arguments computed in place.
                Object method = MethodCache.get(1596767048);
                if (method == null) {
                    method = MethodCache.load(40 - KeyEvent.normalizeMetaState(0),
                            (char) (TextUtils.getOffsetAfter("", 0) + 59335),
                            (ViewConfiguration.getTapTimeout() >> 16) + 52, -894843459, false, "",
                            new Class[]{int.class});
                }
                // The first helper turns the encoded char into a long.
                long widened = (Long) ((Method) method).invoke(null, new Object[]{(int) encoded});

                method = MethodCache.get(-547069756);
                if (method == null) {
                    int nameLength = 34 - Color.green(0);
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char nameKey = (char) (10887
                            - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
                    float minVolume = AudioTrack.getMinVolume();
                    int nameOffset = 1665 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    byte zero = (byte) 0;
                    method = MethodCache.load(nameLength, nameKey, nameOffset, 1256267313, false,
                            decodeString(zero, zero, zero),
                            new Class[]{long.class, long.class, long.class, int.class});
                }
                // The second helper mixes the widened value with the position, the shared seed and
                // the key into the output value for that position.
                values[position] = (Long) ((Method) method).invoke(null,
                        new Object[]{widened, (long) position, seed, (int) key});

                // advances cursor.index
                method = MethodCache.get(-884541510);
                if (method == null) {
                    int nameLength = Color.argb(0, 0, 0, 0) + 26;
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    float value = TypedValue.complexToFloat(0);
                    method = MethodCache.load(nameLength,
                            (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                            2175 - (value > 0.0F ? 1 : value == 0.0F ? 0 : -1), 1589872975,
                            false, "", new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, new Object[]{cursor, cursor});
            }

            char[] newChar = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                // The cast keeps only the low 16 bits of each computed long.
                newChar[cursor.index] = (char) values[cursor.index];

                // advances cursor.index
                Object method = MethodCache.get(-884541510);
                if (method == null) {
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    method = MethodCache.load(27
                                    - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            2175 - ExpandableListView.getPackedPositionGroup(0L), 1589872975, false,
                            "", new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, new Object[]{cursor, cursor});
            }
            loopback[0] = new String(newChar);
        } catch (Throwable e) {
            // Method.invoke wraps exceptions thrown by a helper, so the cause is unwrapped and
            // rethrown unchecked, letting the helper's own exception reach the caller.
            Throwable t = e.getCause();
            throw sneakyThrow(t != null ? t : e);
        }
    }

    /**
     * Expects args[0] to be a Subject and stores the ID of the default Calendar time zone, such as
     * "Europe/Berlin", through addTimeZone. It always returns null.
     */
    private static Object addDefaultTimeZone(Object[] args) {
        Subject t = (Subject) args[0];
        t.addTimeZone(Calendar.getInstance().getTimeZone().getID());

        return null;
    }

    private void registerIdentity() {
        // dispatch ignores every argument except the array, so this call only adds the default
        // time zone to this Subject.
        dispatch(new Object[]{this}, -1951075054, 1951075054, System.identityHashCode(this));
    }

    /**
     * Builds a short string from the given seeds and {@link #lookupBytes}.
     */
    private static String decodeString(byte index0, byte index1, int i) {
        // The buffer holds 1 - 3*index1 bytes. Each byte after the first is the previous value
        // minus the next entry of lookupBytes, read from index 4 + 4*i onward. With index1 at
        // zero, last is 0, so the loop writes only buffer[0] and breaks before it reads
        // lookupBytes.
        byte[] bytes = lookupBytes;
        int value = index0 * 3 + 99;
        int lengthOffset = index1 * 3;
        int position = i * 4 + 4;
        byte[] buffer = new byte[1 - lengthOffset];
        int last = 0 - lengthOffset;
        int d;
        if (bytes == null) {
            int next = position;
            next++;
            value = last + -position;
            position = next;
            d = 0;
        } else {
            d = 0;
        }

        for (;;) {
            buffer[d] = (byte) value;
            if (d == last) {
                break;
            }
            d++;
            byte step = bytes[position];
            position++;
            value += -step;
        }
        // This constructor turns each byte into one char whose high byte is zero.
        return new String(buffer, 0);
    }

    public static Object dispatch(Object[] args, int key, int keyComplement, int identityHash) {
        // Always forwards to addDefaultTimeZone. The key, its complement and the identity hash do
        // not change the result.
        return addDefaultTimeZone(args);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so any Throwable, checked ones included, leaves
        // here without being declared. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
