/*
 * Converts java.sql.Date values to and from JSON strings with a SimpleDateFormat whose pattern is
 * built when the adapter is constructed. FACTORY hands out a new adapter only when the requested
 * raw type is exactly java.sql.Date. The untyped read and write overrides delegate to readDate and
 * the typed write, and both lock on the adapter while using the shared format. The constructor
 * gets its pattern from decode, which reads the static table and width set by initTable, resolves
 * helper methods reflectively through MethodRegistry, and returns its string through a one-slot
 * array. Static counters are stepped modulo 128 along the way and are shared by all instances.
 */
package com.newrelic.com.google.gson.internal.sql;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.newrelic.com.google.gson.Gson;
import com.newrelic.com.google.gson.JsonSyntaxException;
import com.newrelic.com.google.gson.TypeAdapter;
import com.newrelic.com.google.gson.TypeAdapterFactory;
import com.newrelic.com.google.gson.reflect.TypeToken;
import com.newrelic.com.google.gson.stream.JsonReader;
import com.newrelic.com.google.gson.stream.JsonToken;
import com.newrelic.com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Method;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import decoding.CipherState;
import decoding.MethodRegistry;

final class SqlDateTypeAdapter extends TypeAdapter {
    /**
     * Width of the character grid, passed through a reflectively resolved char-to-char method
     * before decode uses it in row * width + column index arithmetic.
     */
    private static char encodedWidth;
    /**
     * Grid characters; decode builds a converted copy on each call and leaves this array
     * unchanged.
     */
    private static char[] encodedTable;
    /**
     * Source bytes for methodName; its length also supplies the count arguments decode passes
     * there.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Each counter update stores another counter plus a constant, modulo 128, so all four stay in
     * 0..127; for example accessCounter 0 plus 61 gives accessState 61.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int accessCounter;
    private static int accessState;
    static final TypeAdapterFactory FACTORY;
    /**
     * One formatter per adapter, used only inside synchronized (this) blocks.
     */
    private final DateFormat format;

    static {
        nameSeed = 113;
        decodeCounter = 0;
        decodeState = 1;
        accessCounter = 0;
        accessState = 1;
        // Runs before FACTORY can create an adapter, because the constructor calls decode, which
        // reads encodedTable and encodedWidth.
        initTable();
        FACTORY = new TypeAdapterFactory() {
            @Override
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
                // The identity comparison means subclasses of java.sql.Date do not get this
                // adapter.
                if (typeToken.getRawType() == Date.class) {
                    return (TypeAdapter<T>) new SqlDateTypeAdapter();
                }
                // Returning null lets Gson try its other factories for this type.
                return null;
            }
        };
        int step = accessCounter + 61;
        accessState = step % 128;
        int parity = step % 2;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        int zero = 2 % 2;
        int step = accessState + 119;
        accessCounter = step % 128;
        int parity = step % 2;
        // All parsing and null handling happen in readDate.
        Date date = readDate(jsonReader);
        if (parity != 0) {
            int trap = 7 / 0;
        }
        int nextStep = accessState + 109;
        accessCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return date;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        int zero = 2 % 2;
        int step = accessCounter + 109;
        accessState = step % 128;
        int parity = step % 2;
        // The cast selects the Date overload; an argument that is not a java.sql.Date fails here
        // with ClassCastException.
        write(jsonWriter, (Date) obj);
        int nextStep = accessState + 41;
        accessCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private SqlDateTypeAdapter() {
        // Color.blue(0) is 0, so the decoded pattern is 11 characters long.
        int length = Color.blue(0) + 11;
        long uptimeMillis = SystemClock.uptimeMillis();
        // The shift is 65 minus the sign of the uptime, which gives 64 whenever uptime is
        // positive.
        byte shift = (byte) (65 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        char[] encoded = {};
        Object[] objArr = new Object[1];
        decode(length, shift, encoded, objArr);
        // decode returns its result through objArr[0] because Java has no out parameters.
        String pattern = ((String) objArr[0]).intern();
        this.format = new SimpleDateFormat(pattern);
    }

    /**
     * A JSON null is consumed and mapped to null. Otherwise the string is parsed with the shared
     * format and converted through epoch milliseconds, and a ParseException is rethrown as
     * JsonSyntaxException so callers see a Gson error type.
     */
    public final Date readDate(JsonReader jsonReader) throws IOException {
        synchronized (this) {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            try {
                return new Date(this.format.parse(jsonReader.nextString()).getTime());
            } catch (ParseException e) {
                JsonSyntaxException jsonSyntaxException = new JsonSyntaxException(e);
                throw jsonSyntaxException;
            }
        }
    }

    public final void write(JsonWriter jsonWriter, Date date) throws IOException {
        synchronized (this) {
            // A null date becomes a JSON null; SimpleDateFormat is not thread-safe, which is why
            // formatting happens under the same lock as parsing.
            jsonWriter.value(date == null ? null : this.format.format(date));
        }
    }

    // Decodes the given characters pairwise through the character table and stores the resulting string in out[0].
    private static void decode(int length, byte shift, char[] input, Object[] out) {
        // The outer catch routes every throwable, checked or not, through sneakyThrow, so decode
        // needs no throws clause.
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            char[] table = encodedTable;
            Throwable failure;
            // A failing reflective call in the table loop or the pair loop breaks out of this
            // block to the code after it, which rethrows the cause when present, since
            // Method.invoke wraps target exceptions in InvocationTargetException.
            body: {
                if (table != null) {
                    int step = decodeCounter + 51;
                    decodeState = step % 128;
                    int parity = step % 2;
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    // Each table character is converted by the same cached or newly resolved
                    // method that also converts the width.
                    for (int index = 0; index < tableLength; index++) {
                        int loopStep = decodeState + 81;
                        decodeCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        char encodedChar = table[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encodedChar};
                            Object method = MethodRegistry.cached(-1302920988);
                            if (method == null) {
                                int lengthArg = TextUtils.lastIndexOf("", '0') + 42;
                                int offsetArg = TextUtils.lastIndexOf("", '0', 0, 0) + 1219;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char keyArg = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                byte byteCount = (byte) nameBytes.length;
                                method = MethodRegistry.resolve(lengthArg, offsetArg, keyArg, 1453215924, false,
                                        methodName((byte) 0, byteCount, (byte) (byteCount - 4)), new Class[]{int.class});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break body;
                        }
                        decodedTable[index] = decodedChar;
                    }
                    table = decodedTable;
                }
                char widthChar = encodedWidth;
                char width;
                try {
                    Object[] args = {(int) widthChar};
                    Object method = MethodRegistry.cached(-1302920988);
                    if (method == null) {
                        int lengthArg = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 41;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int offsetArg = 1219 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        char keyArg = (char) (android.os.Process.getGidForName("") + 1);
                        byte byteCount = (byte) nameBytes.length;
                        method = MethodRegistry.resolve(lengthArg, offsetArg, keyArg, 1453215924, false,
                                methodName((byte) 0, byteCount, (byte) (byteCount - 4)), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    // Failures while converting the width are unwrapped and rethrown at once
                    // instead of leaving the labeled block.
                    throw thrown;
                }
                char[] output = new char[length];
                int pairLength;
                // With an odd length the last character has no partner and is only shifted; for
                // length 11, pairLength becomes 10 and output[10] is input[10] minus shift.
                if (length % 2 != 0) {
                    int oddStep = decodeCounter + 13;
                    decodeState = oddStep % 128;
                    int oddParity = oddStep % 2;
                    pairLength = length - 1;
                    output[pairLength] = (char) (input[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.index = 0;
                    int step = decodeCounter + 89;
                    decodeState = step % 128;
                    int parity = step % 2;
                    // Characters are handled two at a time; the row and column fields that state
                    // holds after the reflective calls select grid cells.
                    while (state.index < pairLength) {
                        state.first = input[state.index];
                        state.second = input[state.index + 1];
                        // A pair of identical characters bypasses the grid, and both characters
                        // are just reduced by shift.
                        if (state.first == state.second) {
                            int equalStep = decodeState + 115;
                            decodeCounter = equalStep % 128;
                            int equalParity = equalStep % 2;
                            output[state.index] = (char) (state.first - shift);
                            output[state.index + 1] = (char) (state.second - shift);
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
                                Object method = MethodRegistry.cached(655524774);
                                if (method == null) {
                                    int lengthArg = 23 - (KeyEvent.getMaxKeyCode() >> 16);
                                    int offsetArg = TextUtils.getCapsMode("", 0, 0) + 1926;
                                    char keyArg = (char) (4345 - Color.alpha(0));
                                    byte start = (byte) 0;
                                    byte count = (byte) (start + 1);
                                    method = MethodRegistry.resolve(lengthArg, offsetArg, keyArg, -1009003530, false,
                                            methodName(start, count, (byte) (count - 1)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break body;
                            }
                            // Three cases follow: matching columns use a reflectively computed
                            // first index, a shared row moves both characters one column left, and
                            // any other pair swaps columns between the two rows.
                            if (column == state.secondColumn) {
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
                                    Object method = MethodRegistry.cached(41266691);
                                    if (method == null) {
                                        int lengthArg = AndroidCharacter.getMirror('0') + 20;
                                        int offsetArg = Color.rgb(0, 0, 0) + 16778366;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        char keyArg = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 41095);
                                        byte start = (byte) 0;
                                        byte count = (byte) start;
                                        method = MethodRegistry.resolve(lengthArg, offsetArg, keyArg, -423821741, false,
                                                methodName(start, count, (byte) count),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break body;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int rowStep = decodeCounter + 29;
                                decodeState = rowStep % 128;
                                int rowParity = rowStep % 2;
                                // Adding width - 1 before the modulo moves left with wrap-around
                                // and avoids a negative result; with width 5, column 0 becomes 4
                                // and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else {
                                // The rectangle case keeps each row but takes the other
                                // character's column, so (row 1, col 4) paired with (row 3, col 0)
                                // yields cells (1, 0) and (3, 4).
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            }
                        }
                        // Steps over both characters of the pair; pairLength is always even, so
                        // the index never lands on the odd tail.
                        state.index += 2;
                    }
                }
                // Every output character, the odd tail included, is XORed with the same constant
                // as the last step.
                for (int index = 0; index < length; index++) {
                    int xorStep = decodeState + 13;
                    decodeCounter = xorStep % 128;
                    int xorParity = xorStep % 2;
                    output[index] ^= 0x359a;
                }
                out[0] = new String(output);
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

    /**
     * Sets the table and width that decode reads; the static initializer calls it before anything
     * else can run decode.
     */
    static void initTable() {
        encodedTable = new char[]{};
        encodedWidth = '\ucfc9';
    }

    // Builds a method name from the byte table for reflective lookup.
    private static String methodName(int start, short count, short offset) {
        byte[] source = nameBytes;
        int readIndex = 4 - offset * 2;
        int value = 121 - count * 2;
        int scaled = start * 3;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int writeIndex = -1;
        if (source == null) {
            value = last + value;
            readIndex++;
        }
        while (true) {
            writeIndex++;
            bytes[writeIndex] = (byte) value;
            if (writeIndex == last) {
                return new String(bytes, 0);
            }
            value += source[readIndex];
            readIndex++;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
