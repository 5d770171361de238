/*
 * Keeps HTTP cookies in memory behind java.net's CookieStore interface, grouped in a map by the
 * URI each cookie was added under. Each public method holds the instance lock for its whole body,
 * so the map and its lists are read and changed by one thread at a time. The read methods drop
 * expired cookies from the stored lists as they walk them and return unmodifiable copies, so a
 * caller can't change the store through a returned list. When a required cookie or URI argument is
 * null, the method throws NullPointerException with a message built by decodeMessage from the
 * static table, key and flags that the static initializer sets.
 */
package com.velberen.credittracker.api;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import o.MediaBrowserCompat;
import runtime.DecodeCursor;

public class CreditWiseCookieStore implements CookieStore {
    /**
     * Byte table that decodeLookupName reads when its loop needs more than one byte.
     */
    private static final byte[] nameBytes = {};
    private static final int baseValue;
    /**
     * Like flowStep, rewritten by decodeMessage on each step; both are static and are updated
     * outside the instance lock, because decodeMessage is static.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * decodeMessage maps this table char by char into a local copy on each call; the static array
     * itself is never replaced.
     */
    private static char[] charTable;
    /**
     * decodeMessage passes this through a reflectively found method and subtracts the result from
     * every output char.
     */
    private static int charKey;
    /**
     * Together with useByteIndices, this picks which index array decodeMessage reads; the byte
     * array wins when both are set, and the int array is used only when neither is.
     */
    private static boolean useCharIndices;
    private static boolean useByteIndices;
    /**
     * One list per URI. A null URI is a valid HashMap key here, because add does not reject it.
     * Within one list, add keeps at most one cookie from each group of equal cookies.
     */
    private final Map<URI, List<HttpCookie>> cookies = new HashMap();

    @Override // java.net.CookieStore
    public void add(URI uri, HttpCookie cookie) {
        synchronized (this) {
            // Only the cookie is checked; a null uri is stored under the map's null key.
            if (cookie == null) {
                Object[] result = new Object[1];
                // Passes an empty byte array and null for the other two index arrays, so only the
                // byte-index branch can read its indices without failing.
                decodeMessage(126 - (byte) KeyEvent.getModifierMetaStateMask(), null, new byte[0], null, result);
                // The decoded message is interned before it becomes the exception text.
                throw new NullPointerException(((String) result[0]).intern());
            }
            List<HttpCookie> cookies = this.cookies.get(uri);
            if (cookies == null) {
                cookies = new ArrayList<>();
                this.cookies.put(uri, cookies);
            } else {
                // HttpCookie.equals compares name, domain and path, so adding a cookie equal to
                // one already stored replaces the old one. For example, with list [a, b], adding a
                // fresh b' equal to b gives [a, b'].
                cookies.remove(cookie);
            }
            // New cookies always go to the end of the list.
            cookies.add(cookie);
        }
    }

    @Override // java.net.CookieStore
    public List<HttpCookie> get(URI uri) {
        List<HttpCookie> unmodifiableList;
        synchronized (this) {
            // Unlike add, get rejects a null URI, so cookies stored under the null key are reached
            // only through the domain pass below or through getCookies.
            if (uri == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] result = new Object[1];
                decodeMessage((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126, null, new byte[0], null, result);
                throw new NullPointerException(((String) result[0]).intern());
            }
            List<HttpCookie> arrayList = new ArrayList<>();
            // First pass: cookies stored under exactly this URI, in insertion order.
            List<HttpCookie> list2 = this.cookies.get(uri);
            if (list2 != null) {
                Iterator<HttpCookie> it = list2.iterator();
                while (it.hasNext()) {
                    HttpCookie next = it.next();
                    if (!next.hasExpired()) {
                        arrayList.add(next);
                    } else {
                        // Pruning through the iterator changes the stored list itself; an emptied
                        // list and its key stay in the map.
                        it.remove();
                    }
                }
            }
            for (Map.Entry<URI, List<HttpCookie>> entry : this.cookies.entrySet()) {
                // Skips the entry already handled by the first pass, so its cookies are not
                // checked twice.
                if (!uri.equals(entry.getKey())) {
                    Iterator<HttpCookie> it2 = entry.getValue().iterator();
                    while (it2.hasNext()) {
                        HttpCookie next2 = it2.next();
                        if (HttpCookie.domainMatches(next2.getDomain(), uri.getHost())) {
                            if (next2.hasExpired()) {
                                it2.remove();
                            } else if (!arrayList.contains(next2)) {
                                arrayList.add(next2);
                            }
                        }
                    }
                }
            }
            // The list is a fresh copy wrapped read-only, so later changes to the store don't show
            // up in it.
            unmodifiableList = Collections.unmodifiableList(arrayList);
        }
        return unmodifiableList;
    }

    @Override // java.net.CookieStore
    public List<HttpCookie> getCookies() {
        List<HttpCookie> list;
        List<HttpCookie> unmodifiableList;
        synchronized (this) {
            // Collects the live cookies from every URI, including the null key, into one list.
            list = new ArrayList<>();
            Iterator<List<HttpCookie>> it = this.cookies.values().iterator();
            while (it.hasNext()) {
                Iterator<HttpCookie> it2 = it.next().iterator();
                while (it2.hasNext()) {
                    HttpCookie next = it2.next();
                    if (!next.hasExpired()) {
                        // Equal cookies stored under different URIs appear once, at the position
                        // where the first one is found.
                        if (!list.contains(next)) {
                            list.add(next);
                        }
                    } else {
                        // Expired cookies are removed from the stored lists as they are met, as in
                        // get.
                        it2.remove();
                    }
                }
            }
            unmodifiableList = Collections.unmodifiableList(list);
        }
        return unmodifiableList;
    }

    @Override // java.net.CookieStore
    public List<URI> getURIs() {
        List<URI> unmodifiableList;
        synchronized (this) {
            // Copies the keys under the lock so the returned list doesn't change as the map
            // changes. It still includes URIs whose lists have become empty through pruning or
            // remove.
            ArrayList arrayList = new ArrayList(this.cookies.keySet());
            // Drops the null key left by add calls made with a null uri.
            arrayList.remove(null);
            unmodifiableList = Collections.unmodifiableList(arrayList);
        }
        return unmodifiableList;
    }

    @Override // java.net.CookieStore
    public boolean remove(URI uri, HttpCookie httpCookie) {
        boolean remove;
        synchronized (this) {
            // As in add, only the cookie is checked; a null uri looks up the null key.
            if (httpCookie == null) {
                Object[] result = new Object[1];
                decodeMessage(126 - TextUtils.lastIndexOf("", '0'), null, new byte[0], null, result);
                throw new NullPointerException(((String) result[0]).intern());
            }
            // Only the list stored under this exact URI is searched, so an equal cookie stored
            // under another URI stays and false is returned.
            List<HttpCookie> list = this.cookies.get(uri);
            // False when the URI has no list or no cookie equal to the argument; list.remove takes
            // out only the first match.
            remove = list != null && list.remove(httpCookie);
        }
        return remove;
    }

    @Override // java.net.CookieStore
    public boolean removeAll() {
        boolean z;
        synchronized (this) {
            z = true;
            // The result reflects whether the map had any entry before clearing, even one with an
            // empty list. An empty map returns false and a map with one emptied entry returns
            // true.
            boolean isEmpty = this.cookies.isEmpty();
            this.cookies.clear();
            if (isEmpty) {
                z = false;
            }
        }
        return z;
    }

    // Decodes an encoded message into out[0], indexing the character table by one of the index arrays.
    private static void decodeMessage(int offset, int[] intIndices, byte[] byteIndices, char[] charIndices, Object[] out) {
        // Every failure, including errors from the reflective calls, ends in rethrow and leaves
        // this method unchecked and unwrapped.
        try {
            int i1 = 2 % 2;
            // The cursor holds the output position (index) and length (second), and it is also
            // passed to the reflective advance call in the byte and char branches.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            Throwable error;
            lookup:
            {
                // A null table skips the mapping and is used as is.
                if (table != null) {
                    int i2 = flowState + 35;
                    flowStep = i2 % 128;
                    int i3 = i2 % 2;
                    int length = table.length;
                    char[] mapped = new char[length];
                    int pos = 0;
                    while (pos < length) {
                        int i5 = flowStep + 25;
                        flowState = i5 % 128;
                        if (i5 % 2 != 0) {
                            char c = table[pos];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
                                if (method == null) {
                                    int i6 = MotionEvent.axisFromString("") + 27;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i6,
                                            2201 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1),
                                            (char) (55235 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                            350973864, false, "", new Class[]{int.class});
                                }
                                // Each table char is passed as an int to a static method found by
                                // reflection, and the Character it returns becomes the mapped
                                // char.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break lookup;
                            }
                            // The non-parity path advances pos by one, so every table char is
                            // mapped in order.
                            mapped[pos] = charValue;
                            pos >>>= 1;
                            continue;
                        }
                        char c = table[pos];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(26 - View.getDefaultSize(0, 0),
                                        2199 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) (55234 - TextUtils.indexOf("", "", 0)), 350973864, false, "",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break lookup;
                        }
                        mapped[pos] = charValue;
                        pos++;
                    }
                    // Only the local reference is replaced; the next call maps charTable again
                    // from scratch.
                    table = mapped;
                }
                // The key is turned into the value subtracted from every decoded char.
                int key = charKey;
                int intValue;
                try {
                    Object[] args = {key};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212);
                    intValue = (Integer) ((Method) (method == null
                            ? MediaBrowserCompat.CoroutineDebuggingKt(40 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            118 - TextUtils.getOffsetAfter("", 0), (char) (31112 - (android.os.Process.myPid() >> 22)),
                            -1142432620, false, "", new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break lookup;
                }
                // Checked first, so this branch runs whenever useByteIndices is set, whatever
                // useCharIndices holds.
                if (useByteIndices) {
                    int i3 = flowStep + 93;
                    flowState = i3 % 128;
                    char[] decoded;
                    if (i3 % 2 != 0) {
                        cursor.second = byteIndices.length;
                        decoded = new char[cursor.second];
                        cursor.index = 1;
                    } else {
                        cursor.second = byteIndices.length;
                        decoded = new char[cursor.second];
                        cursor.index = 0;
                    }
                    // Nothing in this loop body increments cursor.index; the loop depends on the
                    // reflective call that receives the cursor to move it forward.
                    while (cursor.index < cursor.second) {
                        // The output is built back to front from the indices, and offset is added
                        // here but subtracted in the other two branches. With three indices,
                        // decoded[0] comes from byteIndices[2] and decoded[2] from byteIndices[0].
                        decoded[cursor.index] = (char) (table[byteIndices[cursor.second - 1 - cursor.index] + offset]
                                - intValue);
                        try {
                            // The cursor is passed as both arguments to a method found by
                            // reflection, which is looked up by number first and built on a miss.
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                int i4 = 34 - (ViewConfiguration.getTouchSlop() >> 8);
                                int i5 = 1983 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char c = (char) (8567 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i4, i5, c, 433909899, false,
                                        decodeLookupName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break lookup;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Reached only when useByteIndices is false; like the byte branch, it depends on
                // the reflective call to advance cursor.index.
                if (useCharIndices) {
                    cursor.second = charIndices.length;
                    char[] decoded = new char[cursor.second];
                    cursor.index = 0;
                    while (cursor.index < cursor.second) {
                        decoded[cursor.index] = (char) (table[charIndices[cursor.second - 1 - cursor.index] - offset]
                                - intValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                int i3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 34;
                                int i4 = 1983 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                char c = (char) (8567 - TextUtils.indexOf("", "", 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c, 433909899, false,
                                        decodeLookupName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break lookup;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Used when neither flag is set, and this is the only branch that advances
                // cursor.index itself.
                cursor.second = intIndices.length;
                char[] decoded = new char[cursor.second];
                cursor.index = 0;
                while (cursor.index < cursor.second) {
                    int i3 = flowStep + 117;
                    flowState = i3 % 128;
                    int i4 = i3 % 2;
                    decoded[cursor.index] = (char) (table[intIndices[cursor.second - 1 - cursor.index] - offset]
                            - intValue);
                    cursor.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // A reflective failure usually wraps the real error as its cause; that cause is thrown
            // when there is one, and otherwise the error itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Passes whatever was thrown to rethrow, which throws it as is.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective lookup name from the name byte table.
    private static String decodeLookupName(byte b, int i, byte b1) {
        // Called with all-zero arguments, which give a one-byte result array; the loop then
        // returns after its first write without reading the table.
        byte[] bytes = nameBytes;
        int i1 = b * 4;
        int i2 = 104 - b1 * 4;
        int i3 = 4 - i * 3;
        // The result length is 1 - 4*b, so b must be zero or negative for the array size to be
        // valid.
        byte[] result = new byte[1 - i1];
        int i4 = 0 - i1;
        int i5 = -1;
        if (bytes == null) {
            i3++;
            i2 = -i2 + i4;
            i5 = -1;
        }
        while (true) {
            i5++;
            result[i5] = (byte) i2;
            if (i5 == i4) {
                // String(byte[], int) puts the second argument as the high byte of every char, so
                // each char here takes its low byte straight from result.
                return new String(result, 0);
            }
            byte b2 = bytes[i3];
            i3++;
            i2 = -b2 + i2;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so checked throwables pass through
        // without being declared or wrapped. The RuntimeException return type lets callers write
        // "throw rethrow(x)" so the compiler sees that control ends there.
        throw (T) thrown;
    }

    static {
        baseValue = 76;
        flowState = 0;
        flowStep = 1;
        charTable = new char[]{};
        charKey = 1089839310;
        // Both flags are set here and not reassigned anywhere in this class, so with these values
        // decodeMessage always takes the byte-index branch.
        useCharIndices = true;
        useByteIndices = true;
    }
}
