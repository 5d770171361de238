package kotlin.reflect.jvm.internal.impl.protobuf;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import obfuscation.CipherState;
import obfuscation.MethodCache;

public class Internal {
    private static char[] ArtificialStackFrames;
    private static char ICustomTabsCallback;
    private static final byte[] $$a = {};
    private static final int $$b;
    private static int $10;
    private static int $11;
    private static int a;
    private static int CoroutineDebuggingKt;
    public static final byte[] EMPTY_BYTE_ARRAY;
    public static final ByteBuffer EMPTY_BYTE_BUFFER;

    static {
        $$b = 3;
        $10 = 0;
        $11 = 1;
        a = 0;
        CoroutineDebuggingKt = 1;
        ArtificialStackFrames();
        EMPTY_BYTE_ARRAY = new byte[0];
        EMPTY_BYTE_BUFFER = ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
        int next = a + 1;
        CoroutineDebuggingKt = next % 128;
        int parity = next % 2;
    }

    public static boolean isValidUtf8(byte[] bytes) {
        int zero = 2 % 2;
        int counter = CoroutineDebuggingKt + 89;
        a = counter % 128;
        if (counter % 2 != 0) {
            Utf8.isValidUtf8(bytes);
            ((Object) null).hashCode();
            throw null;
        }
        boolean valid = Utf8.isValidUtf8(bytes);
        int next = a + 99;
        CoroutineDebuggingKt = next % 128;
        int parity = next % 2;
        return valid;
    }

    // Decodes a two-character-block substitution cipher; helper methods are resolved reflectively.
    private static void b(byte key, int length, char[] input, Object[] out) {
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            char[] table = ArtificialStackFrames;
            Throwable failure;
            decode: {
                if (table != null) {
                    int counter = $11 + 19;
                    int next = counter % 128;
                    $10 = next;
                    int tableLength;
                    char[] decodedTable;
                    if (counter % 2 != 0) {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                    } else {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                    }
                    next += 23;
                    $11 = next % 128;
                    if (next % 2 == 0) {
                        int padding = 4 % 2;
                    }
                    for (int pos = 0; pos < tableLength; pos++) {
                        char raw = table[pos];
                        char mapped;
                        try {
                            Object[] args = {(int) raw};
                            Object method = MethodCache.cached(-1303040152);
                            if (method == null) {
                                int start = 41 - (KeyEvent.getMaxKeyCode() >> 16);
                                char seed = (char) (60273 - Color.red(0));
                                int end = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 961;
                                byte hi = (byte) ($$b + 2);
                                byte lo = (byte) (hi - 5);
                                method = MethodCache.resolve(start, seed, end, 667963805, false,
                                        $$c(hi, lo, (byte) lo), new Class[]{int.class});
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        decodedTable[pos] = mapped;
                    }
                    table = decodedTable;
                }
                char raw = ICustomTabsCallback;
                char width;
                try {
                    Object[] args = {(int) raw};
                    Object method = MethodCache.cached(-1303040152);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int start = 42 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        char seed = (char) (Color.rgb(0, 0, 0) + 16837489);
                        int end = 960 - TextUtils.lastIndexOf("", '0', 0);
                        byte hi = (byte) ($$b + 2);
                        byte lo = (byte) (hi - 5);
                        method = MethodCache.resolve(start, seed, end, 667963805, false, $$c(hi, lo, (byte) lo),
                                new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                char[] result = new char[length];
                int limit;
                if (length % 2 != 0) {
                    limit = length - 1;
                    result[limit] = (char) (input[limit] - key);
                } else {
                    limit = length;
                }
                if (limit > 1) {
                    state.index = 0;
                    while (state.index < limit) {
                        int counter = $10 + 113;
                        $11 = counter % 128;
                        int parity = counter % 2;
                        state.first = input[state.index];
                        state.second = input[state.index + 1];
                        if (state.first == state.second) {
                            result[state.index] = (char) (state.first - key);
                            result[state.index + 1] = (char) (state.second - key);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.cached(1318008602);
                                if (method == null) {
                                    int start = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 28;
                                    char seed = (char) View.MeasureSpec.getSize(0);
                                    int end = TextUtils.getOffsetBefore("", 0) + 933;
                                    byte hi = (byte) ($$b - 3);
                                    byte lo = (byte) hi;
                                    method = MethodCache.resolve(start, seed, end, -620082705, false,
                                            $$c(hi, lo, (byte) lo),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            if (column == state.col2) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.cached(-1161230839);
                                    if (method == null) {
                                        int start = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 30;
                                        char seed = (char) (58468 - ExpandableListView.getPackedPositionGroup(0L));
                                        int end = 568 - KeyEvent.keyCodeFromString("");
                                        byte hi = (byte) ($$b - 2);
                                        byte lo = (byte) (hi - 1);
                                        method = MethodCache.resolve(start, seed, end, 793540860, false,
                                                $$c(hi, lo, (byte) lo),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                int secondIndex = state.row2 * width + state.col2;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else if (state.row1 == state.row2) {
                                state.col1 = (state.col1 + width - 1)
                                        % width;
                                state.col2 = (state.col2 + width - 1)
                                        % width;
                                int firstIndex = state.row1 * width + state.col1;
                                int secondIndex = state.row2 * width + state.col2;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.row1 * width + state.col2;
                                int secondIndex = state.row2 * width + state.col1;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                        int step = $10 + 13;
                        $11 = step % 128;
                        int stepParity = step % 2;
                    }
                }
                for (int j = 0; j < length; j++) {
                    result[j] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static String toStringUtf8(byte[] bytes) {
        int zero = 2 % 2;
        String s;
        try {
            byte key = (byte) (Color.alpha(0) + 27);
            int length = View.resolveSize(0, 0) + 5;
            char[] input = {};
            Object[] out = new Object[1];
            b(key, length, input, out);
            String charsetName = ((String) out[0]).intern();
            s = new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 not supported?", e);
        }
        int next = a + 49;
        CoroutineDebuggingKt = next % 128;
        int parity = next % 2;
        return s;
    }

    static void ArtificialStackFrames() {
        ArtificialStackFrames = new char[]{};
        ICustomTabsCallback = '\u26f8';
    }

    private static String $$c(int base, int count, byte offset) {
        int size = count * 3 + 1;
        int pos = 4 - offset * 2;
        int value = 114 - base;
        byte[] source = $$a;
        byte[] out = new byte[size];
        int n;
        if (source == null) {
            int saved = pos;
            n = 0;
            pos++;
            value = size + saved;
        } else {
            n = 0;
        }
        while (true) {
            out[n] = (byte) value;
            if (++n == size) {
                return new String(out, 0);
            }
            byte delta = source[pos];
            pos++;
            value += delta;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface EnumLite {
        int getNumber();
    }

    public interface EnumLiteMap<T extends EnumLite> {
        T findValueByNumber(int number);
    }
}
