/*
 * Writes agent log messages to standard output with a bracketed level tag, gating each level
 * method on the instance's numeric level. The bounds used by debug, verbose, info and warn are not
 * fixed: each picks one of two bounds from the parity of a pair of static counters that most
 * methods advance modulo 128. Whether a message prints therefore also depends on earlier calls
 * made through any instance. The two-argument error builds its text around a separator produced by
 * decodeString, which drives reflectively resolved methods and calls decodeName while resolving
 * them.
 */
package com.newrelic.agent.android.logging;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public class ConsoleAgentLog implements AgentLog {
    /**
     * Empty byte table; decodeName reads it only when asked for more than one byte, so the
     * zero-argument calls below never index it.
     */
    private static final byte[] nameTable = {};
    private static final int nameBase = 215;
    /**
     * Shared by every instance and advanced by decodeString only; kept in 0–127 by the modulo 128
     * updates.
     */
    private static int decodeCounter = 0;
    private static int decodeSeed = 1;
    /**
     * Static pair advanced by the level methods; their parity picks which bound a level check
     * uses, so results depend on call history, not just this instance.
     */
    private static int flowCounter = 0;
    private static int flowSeed = 1;
    /**
     * Combined by XOR with a second constant in decodeString before being applied to each
     * reflectively produced value.
     */
    private static long decodeKey = -41966273506342702L;
    /**
     * Starts at 3; error prints for any positive level, while audit needs exactly 6.
     */
    private int level = 3;

    @Override
    public void audit(String message) {
        int zero = 2 % 2;
        // Equality, not a lower bound, so levels above 6 also suppress audit output.
        if (this.level == 6) {
            int next = flowSeed + 91;
            flowCounter = next % 128;
            int parity = next % 2;
            print("AUDIT", message);
            if (parity != 0) {
                int fault = 69 / 0;
            }
        }
        int next = flowSeed + 29;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public void debug(String message) {
        int zero = 2 % 2;
        int next = flowCounter + 57;
        flowSeed = next % 128;
        // Worked case: with flowCounter 0, next is 57 (odd), so debug needs level 5 or more and
        // the default level 3 prints nothing; with flowCounter 1, next is 58 (even) and level 2
        // suffices.
        if (next % 2 == 0 ? this.level >= 2 : this.level >= 5) {
            print("DEBUG", message);
            int after = flowCounter + 91;
            flowSeed = after % 128;
            if (after % 2 == 0) {
                int ratio = 5 / 2;
            }
        }
        int last = flowSeed + 63;
        flowCounter = last % 128;
        int parity = last % 2;
    }

    @Override
    public void verbose(String message) {
        int zero = 2 % 2;
        int next = flowCounter + 63;
        int state = next % 128;
        flowSeed = state;
        // Even next needs level 5, odd next needs level 4; e.g. flowCounter 1 gives next 64, so
        // level 4 is not enough.
        if (next % 2 == 0 ? this.level >= 5 : this.level >= 4) {
            state += 75;
            flowCounter = state % 128;
            int parity = state % 2;
            print("VERBOSE", message);
            if (parity != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
    }

    @Override
    public void info(String message) {
        int zero = 2 % 2;
        int next = flowSeed + 33;
        flowCounter = next % 128;
        // Odd next requires level 5, even next only 3; flowSeed 0 gives next 33, so the default
        // level 3 stays silent.
        if (next % 2 != 0 ? this.level >= 5 : this.level >= 3) {
            print("INFO", message);
        }
        int last = flowSeed + 19;
        flowCounter = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void warn(String message) {
        int zero = 2 % 2;
        int next = flowCounter + 69;
        flowSeed = next % 128;
        // Even next needs level 3, odd needs level 2, so the default level 3 prints warnings
        // either way.
        if (next % 2 == 0 ? this.level >= 3 : this.level >= 2) {
            print("WARN", message);
            int after = flowCounter + 11;
            flowSeed = after % 128;
            int parity = after % 2;
        }
    }

    @Override
    public void error(String message, Throwable throwable) {
        int zero = 2 % 2;
        if (this.level > 0) {
            // throwable must be non-null because getMessage is called on it directly; a null
            // message from it is appended as the text null.
            String cause = throwable.getMessage();
            StringBuilder stringBuilder = new StringBuilder().append(message);
            int seed = 37765 - AndroidCharacter.getMirror('0');
            char[] encoded = {'\u43f2'};
            Object[] decoded = new Object[1];
            decodeString(seed, encoded, decoded);
            // The printed text is the caller's message, then the decoded separator, then the
            // throwable's message, in that order.
            print("ERROR", stringBuilder.append(((String) decoded[0]).intern()).append(cause).toString());
            int after = flowSeed + 121;
            flowCounter = after % 128;
            int parity = after % 2;
        }
        int next = flowSeed + 41;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decodeString(int seed, char[] source, Object[] result) {
        try {
            int zero = 2 % 2;
            // One state object is passed as both Object arguments to every reflective call, so
            // those calls share and change it.
            RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
            state.ArtificialStackFrames = seed;
            int length = source.length;
            long[] mixed = new long[length];
            state.a = 0;
            Throwable failure;
            // There is no loop increment here; the first phase ends only when state.a reaches
            // source.length or a reflective call fails.
            outer: while (true) {
                if (state.a >= source.length) {
                    // Second phase narrows each mixed long to a char, keeping its low 16 bits.
                    char[] decoded = new char[length];
                    state.a = 0;
                    int next = decodeSeed + 47;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    while (state.a < source.length) {
                        decoded[state.a] = (char) (int) mixed[state.a];
                        try {
                            Object[] args = {state, state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            // When the lookup by id returns null, the method is resolved through
                            // the longer overload with a name from decodeName.
                            if (method == null) {
                                int lookupStart = 21 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                int lookupLength = 660 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                char lookupSalt = (char) (AndroidCharacter.getMirror('0') + 23553);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupSalt, -930504990, false,
                                        decodeName(first, second, (byte) second), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break outer;
                        }
                        int after = decodeSeed + 39;
                        decodeCounter = after % 128;
                        int afterParity = after % 2;
                    }
                    // The decoded text is handed back through result[0], which the caller reads
                    // after this returns.
                    result[0] = new String(decoded);
                    return;
                }
                int index = state.a;
                char current = source[state.a];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        int lookupStart = ExpandableListView.getPackedPositionGroup(0L) + 37;
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        long laterCpuTime = android.os.Process.getElapsedCpuTime();
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart,
                                (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 282,
                                (char) ((laterCpuTime < 0L ? -1 : laterCpuTime == 0L ? 0 : 1) - 1), 871061962,
                                false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    // The reflected method must return a Long; unboxing it fails if it returns
                    // null.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Each result is masked with the same combined key, so the order of source
                // characters is kept in mixed.
                mixed[index] = longValue ^ (decodeKey ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int lookupStart = TextUtils.getOffsetAfter("", 0) + 21;
                        int lookupLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 660;
                        char lookupSalt = (char) (23601 - View.combineMeasuredStates(0, 0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupSalt, -930504990, false,
                                decodeName(first, second, (byte) second), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the underlying cause is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Lets any Throwable, including checked ones, leave this method without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void error(String message) {
        int zero = 2 % 2;
        // Any positive level prints errors; zero or negative levels suppress them.
        if (this.level > 0) {
            int next = flowSeed + 15;
            flowCounter = next % 128;
            int parity = next % 2;
            print("ERROR", message);
            if (parity != 0) {
                throw null;
            }
        }
        int last = flowSeed + 31;
        flowCounter = last % 128;
        if (last % 2 != 0) {
            int fault = 34 / 0;
        }
    }

    @Override
    public int getLevel() {
        int zero = 2 % 2;
        int counter = flowCounter;
        int next = counter + 5;
        flowSeed = next % 128;
        int parity = next % 2;
        // The field is read into a local before the counter update, and that copy is returned.
        int level = this.level;
        int after = counter + 25;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return level;
    }

    @Override
    public void setLevel(int newLevel) {
        int zero = 2 % 2;
        int next = flowCounter + 123;
        int state = next % 128;
        flowSeed = state;
        int parity = next % 2;
        // Stored without a range check, so any int is accepted, and values of zero or below
        // silence error as well.
        this.level = newLevel;
        if (parity == 0) {
            int fault = 35 / 0;
        }
        state += 109;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private static void print(String tag, String message) {
        int zero = 2 % 2;
        // For tag WARN and message x, the line printed is [WARN][newrelic] x.
        System.out.println(new StringBuilder("[").append(tag).append("][newrelic] ").append(message).toString());
        int next = flowSeed + 1;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds a string of 1 - 2*countSeed bytes: the first from valueSeed, each later one by
     * subtracting the next nameTable entry, read from an offset derived from positionSeed.
     */
    private static String decodeName(byte countSeed, int valueSeed, short positionSeed) {
        int value = 100 - valueSeed * 4;
        int doubled = countSeed * 2;
        int position = positionSeed * 3 + 4;
        byte[] table = nameTable;
        // A positive countSeed gives a length below 1, so callers pass zero or negative values.
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (table == null) {
            int previous = position;
            index = 0;
            position++;
            value = previous + -last;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            // Stops once index reaches last, which is the final slot of bytes; with countSeed 0
            // that is slot 0, so only one byte is written.
            if (index == last) {
                // The hibyte constructor uses 0 as the high byte of each char, so each byte maps
                // to one char from 0 to 255.
                return new String(bytes, 0);
            }
            index++;
            byte delta = table[position];
            position++;
            value += -delta;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
