package com.fasterxml.jackson.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import guard.DecodeState;
import guard.MethodCache;

/**
 * Intermediate base class for problems encountered when
 * processing (parsing, generating) JSON content.
 */
public class JsonProcessingException extends JacksonException
{
    private static final long serialVersionUID = 123L;

    private static final byte[] decodeTable = {};

    private static final int decodeSeed;

    // Counters updated by the scrambled bookkeeping in the methods below
    private static int pendingState;

    private static int baseState;

    private static int stateLow;

    private static int stateHigh;

    private static int lookupKey;

    public JsonLocation _location;

    static {
        decodeSeed = 75;
        pendingState = 0;
        baseState = 1;
        stateLow = 0;
        stateHigh = 1;
        lookupKey = 1474948352;
    }

    public JsonProcessingException(String msg, JsonLocation loc, Throwable rootCause) {
        super(msg, rootCause);
        _location = loc;
    }

    public JsonProcessingException(String msg) { super(msg); }

    public JsonProcessingException(String msg, JsonLocation loc) { this(msg, loc, null); }

    @Override
    public JsonLocation getLocation()
    {
        int i = 2 % 2;
        int i3 = stateLow + 97;
        int i4 = i3 % 128;
        stateHigh = i4;
        int i5 = i3 % 2;
        JsonLocation jsonLocation = _location;
        int i6 = i4 + 107;
        stateLow = i6 % 128;
        int i8 = i6 % 2;
        return jsonLocation;
    }

    @Override
    public String getOriginalMessage()
    {
        int i = 2 % 2;
        int i3 = stateHigh + 103;
        stateLow = i3 % 128;
        int i5 = i3 % 2;
        String message = super.getMessage();
        int i6 = stateLow + 25;
        stateHigh = i6 % 128;
        int i7 = i6 % 2;
        return message;
    }

    // Decodes an obfuscated character array and stores the resulting string in result[0]
    private static void decodeString(int shift, char[] chars, int count, boolean reverse, int offset, Object[] result)
    {
        try {
            int i = 2 % 2;
            DecodeState state = new DecodeState();
            char[] decoded = new char[count];
            state.mark = 0;
            while (state.mark < count) {
                state.currentChar = chars[state.mark];
                decoded[state.mark] = (char) (offset + state.currentChar);
                int pos = state.mark;
                char c = decoded[pos];
                int key = lookupKey;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    Object method = MethodCache.lookup(492690937);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int nameLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 67;
                        int nameOffset = 1150 - Color.alpha(0);
                        char nameKey = (char) (TextUtils.lastIndexOf("", '0') + 41097);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MethodCache.resolve(nameLength, nameOffset, nameKey, -107704919, false,
                                decodeName(b, b1, (byte) b1), new Class[]{int.class, int.class});
                    }
                    decoded[pos] = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = {state, state};
                    Object method = MethodCache.lookup(491453738);
                    if (method == null) {
                        int nameLength = 33 - Color.alpha(0);
                        int nameOffset = 2064 - View.MeasureSpec.getMode(0);
                        char nameKey = (char) (20751 - KeyEvent.normalizeMetaState(0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MethodCache.resolve(nameLength, nameOffset, nameKey, -108810886, false,
                                decodeName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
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
            if (shift > 0) {
                int i4 = baseState + 13;
                pendingState = i4 % 128;
                int i5 = i4 % 2;
                state.shift = shift;
                char[] copy = new char[count];
                System.arraycopy(decoded, 0, copy, 0, count);
                System.arraycopy(copy, 0, decoded, count - state.shift, state.shift);
                System.arraycopy(copy, state.shift, decoded, 0, count - state.shift);
            }
            if (reverse) {
                char[] reversed = new char[count];
                state.mark = 0;
                while (state.mark < count) {
                    reversed[state.mark] = decoded[count - state.mark - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = MethodCache.lookup(491453738);
                        if (method == null) {
                            int nameLength = TextUtils.indexOf("", "", 0) + 33;
                            int nameOffset = 2064 - Drawable.resolveOpacity(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char nameKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20750);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MethodCache.resolve(nameLength, nameOffset, nameKey, -108810886, false,
                                    decodeName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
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
                int i4 = baseState + 51;
                pendingState = i4 % 128;
                int i5 = i4 % 2;
                decoded = reversed;
            }
            String s = new String(decoded);
            int i4 = baseState + 47;
            pendingState = i4 % 128;
            int i5 = i4 % 2;
            result[0] = s;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public String getMessage()
    {
        int i = 2 % 2;
        String message = super.getMessage();
        if (message == null) {
            int i5 = 3 - TextUtils.getCapsMode("", 0, 0);
            char[] chars = {};
            int i6 = View.resolveSize(0, 0) + 3;
            int i7 = 142 - TextUtils.getCapsMode("", 0, 0);
            Object[] objArr = new Object[1];
            decodeString(i5, chars, i6, true, i7, objArr);
            message = ((String) objArr[0]).intern();
        }
        JsonLocation location = getLocation();
        String messageSuffix = getMessageSuffix();
        if (location == null && messageSuffix == null) {
            int i23 = stateHigh + 49;
            int i24 = i23 % 128;
            stateLow = i24;
            int i25 = i23 % 2;
            int i26 = i24 + 37;
            stateHigh = i26 % 128;
            if (i26 % 2 == 0) {
                int i27 = 32 / 0;
            }
            return message;
        }
        StringBuilder sb = new StringBuilder(100);
        sb.append(message);
        if (messageSuffix != null) {
            sb.append(messageSuffix);
        }
        if (location != null) {
            sb.append("");
            sb.append(location.toString());
        }
        return sb.toString();
    }

    @Override
    public String toString()
    {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getName());
        sb.append(": ");
        sb.append(getMessage());
        String sb2 = sb.toString();
        int i3 = stateLow + 35;
        stateHigh = i3 % 128;
        int i5 = i3 % 2;
        return sb2;
    }

    @Override
    public Object getProcessor()
    {
        int i = 2 % 2;
        int i3 = stateHigh + 55;
        int i4 = i3 % 128;
        stateLow = i4;
        int i5 = i3 % 2;
        int i6 = i4 + 115;
        stateHigh = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }

    protected String getMessageSuffix()
    {
        int i = 2 % 2;
        int i2 = stateLow;
        int i3 = i2 + 67;
        stateHigh = i3 % 128;
        int i5 = i3 % 2;
        int i6 = i2 + 23;
        stateHigh = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return null;
    }

    // Builds a reflective method name from the decode table
    private static String decodeName(short lengthArg, int offsetArg, short seed)
    {
        byte[] table = decodeTable;
        int value = seed * 2 + 112;
        int index = 4 - offsetArg * 2;
        int length = 1 - lengthArg * 2;
        byte[] out = new byte[length];
        int pos;
        if (table == null) {
            int next = index;
            next++;
            pos = 0;
            value = index + length;
            index = next;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            out[pos] = (byte) value;
            if (nextPos == length) {
                return new String(out, 0);
            }
            byte b = table[index];
            index++;
            pos = nextPos;
            value = b + value;
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    public JsonProcessingException(Throwable rootCause) { this(null, null, rootCause); }
}
