/*
 * Serializes an InetSocketAddress as one JSON string made of a host or IP text, a separator and
 * the port. The typed and untyped Object entry points cast and delegate to the InetSocketAddress
 * overloads, and the typed path wraps the plain one in a type-id prefix and suffix. The separator
 * is not a literal: decodeChars rebuilds it from charTable, index bytes and a shift obtained
 * through reflectively looked-up methods. decodeString supplies a name argument for those lookups.
 * Static counters are updated on each call and kept in 0..127 by the modulo.
 */
package com.fasterxml.jackson.databind.ser.std;

import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import o.ICustomTabsServiceStubProxy;
import o.MediaBrowserCompat;

public class InetSocketAddressSerializer extends StdScalarSerializer {

    /**
     * Empty source array read by decodeString; for the arguments used in this class that method
     * returns before indexing it.
     */
    private static final byte[] emptyBytes = {};
    private static final int SEED;
    // Branch counters used by the string decoder
    private static int decodeCounter;
    private static int decodeState;
    // Branch counters used by the serialize methods
    private static int serializeCounter;
    private static int serializeState;
    /**
     * Single-entry table that decodeChars converts and then indexes to rebuild the separator.
     */
    private static char[] charTable;
    /**
     * Argument passed to a reflectively invoked method whose int result becomes the shift
     * subtracted from or added to each rebuilt character.
     */
    private static int charOffsetSeed;
    /**
     * Together with useByteIndices this chooses which index array decodeChars reads; both are set
     * here and nothing shown changes them.
     */
    private static boolean useCharIndices;
    private static boolean useByteIndices;

    static {
        SEED = 17;
        decodeCounter = 0;
        decodeState = 1;
        serializeCounter = 0;
        serializeState = 1;
        charTable = new char[]{'\ua087'};
        charOffsetSeed = 1089839321;
        useCharIndices = true;
        useByteIndices = true;
    }

    public InetSocketAddressSerializer() {
        // Registers InetSocketAddress as the handled type with StdScalarSerializer.
        super(InetSocketAddress.class);
    }

    @Override
    public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        int zero = 2 % 2;
        int entry = serializeCounter + 121;
        serializeState = entry % 128;
        int entryParity = entry % 2;
        // Any value that is not an InetSocketAddress fails here with a ClassCastException before
        // anything is written.
        serialize((InetSocketAddress) value, jgen, provider);
        if (entryParity == 0) {
            int trap = 11 / 0;
        }
        int exit = serializeState + 107;
        serializeCounter = exit % 128;
        int exitParity = exit % 2;
    }

    @Override
    public void serializeWithType(Object value, JsonGenerator g, SerializerProvider provider,
            TypeSerializer typeSer) throws IOException {
        int zero = 2 % 2;
        int entry = serializeState + 67;
        serializeCounter = entry % 128;
        int entryParity = entry % 2;
        // Delegates to the typed overload, which writes the type id around the string value.
        serializeWithType((InetSocketAddress) value, g, provider, typeSer);
        int exit = serializeCounter + 117;
        serializeState = exit % 128;
        int exitParity = exit % 2;
    }

    public void serialize(InetSocketAddress value, JsonGenerator jgen, SerializerProvider provider)
            throws IOException {
        int zero = 2 % 2;
        int entry = serializeState + 109;
        serializeCounter = entry % 128;
        if (entry % 2 != 0) {
            value.getAddress();
            ((Object) null).hashCode();
            throw null;
        }
        String addrAsString;
        // Only the resolved address decides the text; when it is null the host name is used as
        // given.
        final InetAddress addr = value.getAddress();
        if (addr == null) {
            // this may cause blocking on DNS name resolution
            addrAsString = value.getHostName();

        } else {
            // InetAddress.toString gives "hostname/literal", with nothing before the slash when no
            // host name is known, so the slash handling below picks which part to keep.
            addrAsString = addr.toString().trim();
        }
        final int slashIndex = addrAsString.indexOf('/');
        if (slashIndex >= 0) {
            int branch = serializeState + 27;
            serializeCounter = branch % 128;
            if (branch % 2 != 0) {
                int trap = 43 / 0;
            }
            if (slashIndex == 0) {
                // no hostname
                if (addr instanceof Inet6Address) {
                    // Brackets keep the colons inside an IPv6 literal apart from the separator and
                    // port appended below.
                    addrAsString = "[" + addrAsString.substring(1) + "]";
                    int next = serializeState + 99;
                    serializeCounter = next % 128;
                    int nextParity = next % 2;
                } else {
                    // by default, just remove the leading '/'
                    addrAsString = addrAsString.substring(1);
                }
            } else {
                // otherwise, strip out IP
                addrAsString = addrAsString.substring(0, slashIndex);
                int next = serializeCounter + 37;
                serializeState = next % 128;
                int nextParity = next % 2;
            }
        }
        StringBuilder sb = new StringBuilder(addrAsString);
        // With makeMeasureSpec(0, 0) giving 0, the offset is 127, so the index byte -127 below
        // selects position 0, the table's only entry.
        int tableOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 127;
        byte[] indices = {-127};
        Object[] decoded = new Object[1];
        // The caller passes null for the int and char index arrays; only byteIndices is read on
        // the branch that the static flags select.
        decodeChars(tableOffset, null, indices, null, decoded);
        // The rebuilt separator goes between the address text and the port; intern returns the
        // canonical String instance for its contents.
        sb.append(((String) decoded[0]).intern());
        // The port is appended as a decimal int, so the whole value is a single string such as
        // address, separator, port.
        sb.append(value.getPort());
        jgen.writeString(sb.toString());
    }

    public void serializeWithType(InetSocketAddress value, JsonGenerator g, SerializerProvider provider,
            TypeSerializer typeSer) throws IOException {
        int zero = 2 % 2;
        int entry = serializeCounter + 17;
        serializeState = entry % 128;
        // The prefix is written for a VALUE_STRING shape, so the type id wraps a scalar string; it
        // must come before the value and the matching suffix after it, or the output would be
        // malformed.
        WritableTypeId typeIdDef = typeSer.writeTypePrefix(g,
                typeSer.typeId(value, InetSocketAddress.class, JsonToken.VALUE_STRING));
        serialize(value, g, provider);
        typeSer.writeTypeSuffix(g, typeIdDef);
        if (entry % 2 == 0) {
            int trap = 6 / 0;
        }
    }

    // Rebuilds a string from the character table, using one of the three index arrays
    private static void decodeChars(int offset, int[] intIndices, byte[] byteIndices, char[] charIndices,
            Object[] result) {
        try {
            int zero = 2 % 2;
            // The loops below store the output length in cursor.a and the current position in
            // cursor.ICustomTabsCallback, and pass the cursor to an invoked method.
            ICustomTabsServiceStubProxy cursor = new ICustomTabsServiceStubProxy();
            char[] table = InetSocketAddressSerializer.charTable;
            Throwable failure;
            decode: {
                // A null table skips conversion and goes straight to the shift and index steps.
                if (table != null) {
                    int step = decodeCounter + 61;
                    decodeState = step % 128;
                    int length;
                    char[] converted;
                    int index;
                    if (step % 2 == 0) {
                        length = table.length;
                        converted = new char[length];
                        index = 1;
                    } else {
                        length = table.length;
                        converted = new char[length];
                        index = 0;
                    }
                    while (index < length) {
                        int loopStep = decodeCounter + 97;
                        decodeState = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            char source = table[index];
                            char mapped;
                            try {
                                // Each table entry is mapped by a static method that takes an int
                                // and returns a Character; the method is first requested from
                                // MediaBrowserCompat.CoroutineDebuggingKt by one key and, if that
                                // yields null, by a longer argument list.
                                Object[] args = {(int) source};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(View.resolveSize(0, 0) + 26,
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 2200,
                                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 55235), 350973864, false,
                                            "", new Class[]{int.class});
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // A lookup or invoke failure is kept and the labelled block is
                                // left, so the shared handler after it can unwrap and rethrow it.
                                failure = thrown;
                                break decode;
                            }
                            converted[index] = mapped;
                            continue;
                        }
                        char source = table[index];
                        char mapped;
                        try {
                            Object[] args = {(int) source};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(26 - Color.red(0),
                                        TextUtils.indexOf("", "") + 2200,
                                        (char) (KeyEvent.normalizeMetaState(0) + 55234), 350973864, false, "",
                                        new Class[]{int.class});
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        converted[index] = mapped;
                        index++;
                    }
                    // Only this local reference is replaced; the static charTable keeps its
                    // unconverted contents for later calls.
                    table = converted;
                }
                int offsetSeed = charOffsetSeed;
                int charShift;
                try {
                    Object[] args = {offsetSeed};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212);
                    // The shift comes from invoking a looked-up int-to-int method with
                    // charOffsetSeed, using the same null-then-fallback lookup as the character
                    // mapping.
                    charShift = (Integer) ((Method) (method == null
                            ? MediaBrowserCompat.CoroutineDebuggingKt(ExpandableListView.getPackedPositionChild(0L) + 41,
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 118,
                            (char) (Color.alpha(0) + 31112), -1142432620, false, "", new Class[]{int.class}) : method))
                            .invoke(null, args);
                } catch (Throwable thrown) {
                    // Reflection wraps exceptions thrown by the target method, so the cause is
                    // rethrown when present to surface the real error.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Byte-index branch: output length equals byteIndices.length and characters are
                // taken in reverse index order.
                if (useByteIndices) {
                    cursor.a = byteIndices.length;
                    char[] chars = new char[cursor.a];
                    cursor.ICustomTabsCallback = 0;
                    while (cursor.ICustomTabsCallback < cursor.a) {
                        // For position i the index read is byteIndices[length-1-i] plus offset,
                        // then the shift is subtracted; with one index byte, position 0 reads
                        // byteIndices[0], which with offset 127 maps to table position 0.
                        chars[cursor.ICustomTabsCallback] = (char) (table[byteIndices[cursor.a - 1
                                - cursor.ICustomTabsCallback] + offset] - charShift);
                        try {
                            // Nothing in this loop body increments cursor.ICustomTabsCallback
                            // directly; the cursor is handed to the invoked method as both
                            // arguments.
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                // The lookup arguments fold constant-valued framework calls into
                                // fixed numbers, and the name argument comes from decodeString.
                                int lookupSize = 34 - TextUtils.getOffsetAfter("", 0);
                                int lookupOffset = 1983 - KeyEvent.getDeadChar(0, 0);
                                char lookupKey = (char) (TextUtils.getOffsetBefore("", 0) + 8567);
                                byte zeroByte = (byte) 0;
                                byte minusOne = (byte) (zeroByte - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupSize, lookupOffset, lookupKey,
                                        433909899, false, decodeString(zeroByte, minusOne, (byte) (minusOne + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    // The built characters become result[0] and the method returns, skipping the
                    // failure handler below.
                    result[0] = new String(chars);
                    return;
                }
                // Int-index branch, taken only when useCharIndices is false: same reverse order,
                // but the offset is subtracted from each index instead of added.
                if (!useCharIndices) {
                    cursor.a = intIndices.length;
                    char[] chars = new char[cursor.a];
                    cursor.ICustomTabsCallback = 0;
                    while (cursor.ICustomTabsCallback < cursor.a) {
                        int loopStep = decodeState + 17;
                        decodeCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        chars[cursor.ICustomTabsCallback] = (char) (table[intIndices[cursor.a - 1
                                - cursor.ICustomTabsCallback] - offset] - charShift);
                        cursor.ICustomTabsCallback++;
                    }
                    result[0] = new String(chars);
                    return;
                }
                // Char-index branch; like the others it fills chars and stores them in result[0]
                // once the position reaches the length.
                cursor.a = charIndices.length;
                char[] chars = new char[cursor.a];
                cursor.ICustomTabsCallback = 0;
                int step = decodeState + 119;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                while (true) {
                    if (cursor.ICustomTabsCallback >= cursor.a) {
                        result[0] = new String(chars);
                        return;
                    }
                    int loopStep = decodeCounter + 103;
                    decodeState = loopStep % 128;
                    if (loopStep % 2 == 0) {
                        chars[cursor.ICustomTabsCallback] = (char) (table[charIndices[cursor.a >> 1
                                >>> cursor.ICustomTabsCallback] % offset] + charShift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                int lookupSize = 34 - (ViewConfiguration.getEdgeSlop() >> 16);
                                int lookupOffset = 1983 - (KeyEvent.getMaxKeyCode() >> 16);
                                float distance = PointF.length(0.0F, 0.0F);
                                char lookupKey = (char) (8567 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
                                byte zeroByte = (byte) 0;
                                byte minusOne = (byte) (zeroByte - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupSize, lookupOffset, lookupKey,
                                        433909899, false, decodeString(zeroByte, minusOne, (byte) (minusOne + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaving the loop by break reaches the failure handler after the
                            // labelled block, unlike the normal exit, which returns.
                            break;
                        }
                    } else {
                        chars[cursor.ICustomTabsCallback] = (char) (table[charIndices[cursor.a - 1
                                - cursor.ICustomTabsCallback] - offset] - charShift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int lookupSize = 34 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                int lookupOffset = View.getDefaultSize(0, 0) + 1983;
                                char lookupKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8567);
                                byte zeroByte = (byte) 0;
                                byte minusOne = (byte) (zeroByte - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupSize, lookupOffset, lookupKey,
                                        433909899, false, decodeString(zeroByte, minusOne, (byte) (minusOne + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                }
            }
            // Every path that reaches here set failure first, so this handler only runs after a
            // lookup or invoke failure.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Rethrows anything, checked or not, without declaring it, so callers only see the
            // declared IOException signature.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a String from bytes of length 1 - 2*scale, starting from a value derived from base
     * and stepping down by deltas read from source. With the arguments used in this class (scale
     * 0) the length is one, so the loop returns on its first pass without reading source.
     */
    private static String decodeString(int scale, byte start, int base) {
        byte[] source = emptyBytes;
        int position = start + 4;
        int doubled = scale * 2;
        int current = 104 - base * 3;
        byte[] decoded = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (source == null) {
            index = 0;
            current = position + -last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            decoded[index] = (byte) current;
            if (index == last) {
                // Uses the String constructor that takes a high byte, here 0, as the upper eight
                // bits of each char.
                return new String(decoded, 0);
            }
            byte delta = source[position];
            index++;
            current += -delta;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the type parameter is erased, this cast is unchecked at run time and the
        // original throwable propagates unchanged; the RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
