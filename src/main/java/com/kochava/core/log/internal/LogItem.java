package com.kochava.core.log.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.util.internal.ObjectUtil;

import java.lang.reflect.Method;

import guard.CharCursor;
import guard.MethodCache;

public final class LogItem {
    private static char[] encodedChars;
    private static int decodeCounter = 0;
    private static int decodeStep = 1;
    private static int flowCounter = 0;
    private static int flowStep = 1;
    private static final int NAME_SEED = 215;
    private static final byte[] NAME_BYTES = {};
    public final int level;
    public final String companyTag;
    public final String moduleTag;
    public final String classTag;
    public final String msgString;

    static {
        encodedChars = new char[]{};
    }

    private LogItem(int level, String companyTag, String moduleTag, String classTag, String msgString) {
        this.level = level;
        this.companyTag = companyTag;
        this.moduleTag = moduleTag;
        this.classTag = classTag;
        this.msgString = msgString;
    }

    private static String toLogString(Object value) {
        int opaque = 2 % 2;
        int step = flowStep;
        int next = step + 111;
        int counter = next % 128;
        flowCounter = counter;
        int parity = next % 2;
        if (value instanceof String) {
            JsonObjectApi jsonObject;
            found: {
                String arrayText;
                try {
                    jsonObject = ObjectUtil.optJsonObject(value);
                    if (jsonObject != null) {
                        break found;
                    }
                    JsonArrayApi jsonArray = ObjectUtil.optJsonArray(value);
                    if (jsonArray == null) {
                        return (String) value;
                    }
                    arrayText = jsonArray.prettyPrint();
                } catch (Throwable e) {
                    return "";
                }
                int after = flowCounter + 15;
                flowStep = after % 128;
                if (after % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return arrayText;
            }
            int after = flowStep + 35;
            flowCounter = after % 128;
            int afterParity = after % 2;
            try {
                return jsonObject.prettyPrint();
            } catch (Throwable e) {
                return "";
            }
        } else if (value instanceof JsonObjectApi) {
            counter += 93;
            flowStep = counter % 128;
            int objectParity = counter % 2;
            try {
                if (objectParity == 0) {
                    ((JsonObjectApi) value).prettyPrint();
                    ((Object) null).hashCode();
                    throw null;
                }
                return ((JsonObjectApi) value).prettyPrint();
            } catch (Throwable e) {
                return "";
            }
        } else if (value instanceof JsonArrayApi) {
            try {
                return ((JsonArrayApi) value).prettyPrint();
            } catch (Throwable e) {
                return "";
            }
        } else if (value instanceof Throwable) {
            step += 17;
            flowCounter = step % 128;
            int throwableParity = step % 2;
            try {
                return Log.getStackTraceString((Throwable) value);
            } catch (Throwable e) {
                return "";
            }
        } else if (value == null) {
            final byte[] mask = new byte[0];
            final int[] params = new int[0];
            final Object[] out = new Object[1];
            decodeString(mask, false, params, out);
            return ((String) out[0]).intern();
        } else {
            try {
                return value.toString();
            } catch (Throwable e) {
                return "";
            }
        }
    }

    public static LogItem build(int level, String companyTag, String moduleTag, String classTag, Object message) {
        int opaque = 2 % 2;
        String logString = toLogString(message);
        LogItem logItem = new LogItem(level, companyTag, moduleTag, classTag, logString);
        int next = flowCounter + 41;
        flowStep = next % 128;
        if (next % 2 == 0) {
            Object absent = null;
            absent.hashCode();
            return logItem;
        }
        return logItem;
    }

    public final void print() {
        int opaque = 2 % 2;
        String tag = this.companyTag + "/" + this.moduleTag;
        String text = this.classTag + ": " + this.msgString;
        final byte[] mask = new byte[1];
        mask[0] = 0;
        final int[] params = new int[0];
        final Object[] out = new Object[1];
        decodeString(mask, false, params, out);
        for (String line : text.split(((String) out[0]).intern())) {
            int next = flowCounter + 63;
            flowStep = next % 128;
            int parity = next % 2;
            Log.println(this.level, tag, line);
            int after = flowStep + 33;
            flowCounter = after % 128;
            int afterParity = after % 2;
        }
    }

    @Override
    public final String toString() {
        int opaque = 2 % 2;
        String fromLevel = Logger.fromLevel(this.level, false);
        String text = fromLevel + "/" + this.companyTag + "/" + this.moduleTag + ": " + this.classTag + ": " + this.msgString;
        int next = flowStep + 51;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 21 / 0;
        }
        return text;
    }

    // Decodes an embedded string: per-character transform, optional masking,
    // rotation, reversal and shift, using methods resolved at runtime.
    private static void decodeString(byte[] mask, boolean reverse, int[] params, Object[] out) {
        try {
            int opaque = 2 % 2;
            CharCursor cursor = new CharCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decode: {
                if (source != null) {
                    int next = decodeStep + 95;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    int sourceLength = source.length;
                    char[] transformed = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int step = decodeStep + 55;
                        decodeCounter = step % 128;
                        int stepParity = step % 2;
                        char encodedChar = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encodedChar};
                            Object method = MethodCache.get(1596916003);
                            if (method == null) {
                                method = MethodCache.load((KeyEvent.getMaxKeyCode() >> 16) + 40,
                                        117 - TextUtils.indexOf("", '0', 0),
                                        (char) (31112 - (android.os.Process.myTid() >> 22)), -1142533773, false, "",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        transformed[index] = charValue;
                    }
                    source = transformed;
                }
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (mask != null) {
                    int next = decodeCounter + 89;
                    decodeStep = next % 128;
                    char[] masked;
                    if (next % 2 == 0) {
                        masked = new char[length];
                        cursor.position = 1;
                    } else {
                        masked = new char[length];
                        cursor.position = 0;
                    }
                    char previous = '\0';
                    while (cursor.position < length) {
                        int step = decodeCounter + 93;
                        decodeStep = step % 128;
                        if (step % 2 == 0 ? mask[cursor.position] == 0
                                : mask[cursor.position] == 1) {
                            int slot = cursor.position;
                            char current = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.get(-1572799673);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int count = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 36;
                                    int start = 531 - TextUtils.indexOf("", '0');
                                    char key = (char) Color.green(0);
                                    byte seed = (byte) 0;
                                    byte seedNext = (byte) (seed + 1);
                                    method = MethodCache.load(count, start, key, 1183427351, false,
                                            decodeName(seed, seedNext, (byte) (seedNext - 1)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[slot] = charValue;
                        } else {
                            int slot = cursor.position;
                            char current = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.get(953205604);
                                if (method == null) {
                                    int count = 23 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    int start = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 345;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char key = (char) (3704
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                    byte seed = (byte) 0;
                                    byte seedCopy = seed;
                                    method = MethodCache.load(count, start, key, -602303692, false,
                                            decodeName(seed, seedCopy, seedCopy), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[slot] = charValue;
                        }
                        previous = masked[cursor.position];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.get(-898039892);
                            if (method == null) {
                                method = MethodCache.load(30 - Color.green(0),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 253,
                                        (char) TextUtils.getCapsMode("", 0, 0), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    chars = masked;
                }
                if (rotation > 0) {
                    int next = decodeCounter + 121;
                    decodeStep = next % 128;
                    if (next % 2 == 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 1, chars, length + rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 1, length % rotation);
                    } else {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.position = 0;
                    while (cursor.position < length) {
                        reversed[cursor.position] = chars[length - cursor.position - 1];
                        cursor.position++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    cursor.position = 0;
                    while (cursor.position < length) {
                        chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
                        cursor.position++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short name from NAME_BYTES by subtracting each byte from a running value.
    private static String decodeName(short positionSeed, short valueSeed, int lengthSeed) {
        int current = 4 - positionSeed * 2;
        int value = valueSeed + 105;
        int length = 1 - lengthSeed * 3;
        byte[] source = NAME_BYTES;
        byte[] result = new byte[length];
        fill: {
            int index;
            int delta;
            int written;
            if (source == null) {
                index = current;
                delta = length;
                written = 0;
            } else {
                int first = 0;
                index = current;
                current = value;
                written = first + 1;
                result[first] = (byte) current;
                if (written == length) {
                    break fill;
                }
                delta = source[index];
            }
            while (true) {
                current += -delta;
                index++;
                int slot = written;
                written = slot + 1;
                result[slot] = (byte) current;
                if (written == length) {
                    break;
                }
                delta = source[index];
            }
        }
        return new String(result, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
