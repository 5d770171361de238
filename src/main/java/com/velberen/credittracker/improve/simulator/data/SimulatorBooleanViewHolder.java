/*
 * Binds a yes/no simulator modifier to a checkbox row in a RecyclerView and keeps the two in step.
 * bind rejects any other kind of modifier with a logged error. Otherwise it loads the modifier's
 * text and checked state into the view. It then installs a listener that writes each toggle back
 * to the modifier and calls refresh, which recounts inputs across the adapter's whole modifier
 * list. Log strings are built at run time by decode, which runs each character through reflected
 * methods, XORs the result with decodeKey and truncates it to a char, so the static initializer
 * sets decodeKey before it decodes TAG.
 */
package com.velberen.credittracker.improve.simulator.data;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;

import com.velberen.credittracker.improve.simulator.data.adapter.SimulatorRecyclerAdapter;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorCheckboxView;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public class SimulatorBooleanViewHolder extends SimulatorViewHolder {
    /**
     * XOR key that decode applies to every character value; it stays 0 until initDecodeKey runs,
     * so it must be set before the first decode.
     */
    private static long decodeKey;
    /**
     * Byte table read by buildName; each byte it reads is subtracted from the running value to
     * give the next output byte.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int decodeStateA;
    private static int decodeStateB;
    private static int counterA;
    private static int counterB;
    /**
     * Log tag passed to LogInstrumentation.e when bind gets the wrong kind of modifier; it is
     * decoded once in the static initializer and interned.
     */
    private static final String TAG;

    /**
     * Same object as the view handed to the superclass, kept with its concrete type so bind can
     * set text, checked state and listener without casting itemView.
     */
    private SimulatorCheckboxView checkbox;

    static {
        NAME_SEED = 90;
        decodeStateA = 0;
        decodeStateB = 1;
        counterA = 0;
        counterB = 1;
        // Must run before the decode call below, because decode XORs every character value with
        // decodeKey.
        initDecodeKey();
        int seed = TextUtils.getCapsMode("", 0, 0) + 39719;
        char[] chars = {};
        Object[] out = new Object[1];
        decode(seed, chars, out);
        // decode leaves its result in out[0] as an Object, hence the cast.
        TAG = ((String) out[0]).intern();
        int i = counterB + 23;
        counterA = i % 128;
        if (i % 2 != 0) {
            int i2 = 10 / 0;
        }
    }

    public SimulatorBooleanViewHolder(SimulatorCheckboxView view) {
        super(view);
        checkbox = view;
    }

    /**
     * Holders are reused, so everything set here replaces what a previous modifier left on the
     * same view; the adapter is read only for its modifier list, which refresh later walks.
     */
    public final void bind(final SimulatorModifier modifier, final SimulatorRecyclerAdapter adapter) {
        int i = 2 % 2;
        int i2 = counterA + 31;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        // Any other modifier kind is logged as an error, and the row, including its old listener,
        // is left as it was.
        if (!(modifier instanceof BooleanTypeSimulatorModifier)) {
            int i4 = counterB + 105;
            counterA = i4 % 128;
            int i5 = i4 % 2;
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The seed is 64152 minus the sign of the timeout: 64151 for a positive timeout, 64152
            // for zero and 64153 for a negative one.
            int seed = 64152 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
            char[] chars = {};
            Object[] out = new Object[1];
            decode(seed, chars, out);
            LogInstrumentation.e(TAG, ((String) out[0]).intern());
            return;
        }
        final SimulatorBooleanViewHolder viewHolder = this;
        final BooleanTypeSimulatorModifier booleanModifier = (BooleanTypeSimulatorModifier) modifier;
        // Gives refresh the full list, so a toggle on this row is judged against every modifier
        // and not just this one.
        setModifiers(adapter.getModifiers());
        this.checkbox.setCheckboxText(booleanModifier.toText());
        // The old listener is detached first; otherwise setChecked below would fire it and write
        // the new state into the modifier this recycled row showed before.
        this.checkbox.setOnCheckedChangeListener(null);
        // The Boolean returned by dispatch is unboxed here, so it must not be null.
        this.checkbox.setChecked((Boolean) BooleanTypeSimulatorModifier.dispatch(new Object[]{booleanModifier},
                -2141736561, 2141736561, System.identityHashCode(booleanModifier)));
        // The listener captures this row's modifier and holder, which is why a fresh one is
        // installed on every bind.
        this.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            private static int counter = 1;
            private static int index;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int i = 2 % 2;
                int i2 = index + 97;
                counter = i2 % 128;
                int i3 = i2 % 2;
                // Writes the new checked state into the captured modifier before refresh, so the
                // recount sees the toggle.
                BooleanTypeSimulatorModifier.dispatch(new Object[]{booleanModifier, isChecked}, -1884484787,
                        1884484788, System.identityHashCode(booleanModifier));
                viewHolder.refresh();
                int current = index;
                // (a ^ b) + ((a & b) << 1) equals a + b, so this is index + 97; for example, index
                // 0 gives 97.
                int i4 = (current ^ 0x61) + ((current & 0x61) << 1);
                counter = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = 17 / 0;
                }
            }
        });
    }

    /**
     * Decodes an obfuscated string from the given seed and characters into {@code out[0]}.
     */
    private static void decode(int seed, char[] chars, Object[] out) {
        try {
            int i = 2 % 2;
            // The state object carries the seed and the loop position a, and both reflected calls
            // receive it; nothing in this method increments state.a, so each loop ends only when a
            // reflected call moves it forward.
            RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
            state.ArtificialStackFrames = seed;
            int length = chars.length;
            long[] values = new long[length];
            state.a = 0;
            while (state.a < chars.length) {
                int i1 = decodeStateB + 63;
                decodeStateA = i1 % 128;
                int i2 = i1 % 2;
                int position = state.a;
                char c = chars[state.a];
                Throwable error;
                step: {
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        // Looks up the per-character method by numeric id and creates it with
                        // parameters (int, Object, Object) only when the lookup returns null.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (method == null) {
                            int i3 = 36 - android.os.Process.getGidForName("");
                            long uptime = SystemClock.uptimeMillis();
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i3,
                                    (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 282,
                                    (char) View.combineMeasuredStates(0, 0), 871061962, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        // Static call: invoke gets null as the receiver and must return a Long,
                        // which is unboxed into value.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break step;
                    }
                    // Each result is masked with decodeKey XOR a fixed constant before it is
                    // stored; the second pass keeps only its low 16 bits as a char.
                    values[position] = value ^ (decodeKey ^ 0x63ac783c8156cb00L);
                    try {
                        Object[] args = {state, state};
                        // Advancing call that takes (state, state); both passes use the same id.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            int i3 = 20 - ImageFormat.getBitsPerPixel(0);
                            int i4 = 660 - TextUtils.getTrimmedLength("");
                            char charArg = (char) (android.os.Process.getGidForName("") + 23602);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, charArg, -930504990, false,
                                    buildName(first, second, (byte) second), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break step;
                    }
                    int i3 = decodeStateB + 13;
                    decodeStateA = i3 % 128;
                    int i4 = i3 % 2;
                    continue;
                }
                // Reflection wraps exceptions thrown inside the invoked method, so the cause is
                // rethrown when present to surface the real failure.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The second pass resets state.a to 0 and walks the array again, converting each
            // stored long to a char by truncation.
            char[] decoded = new char[length];
            state.a = 0;
            while (state.a < chars.length) {
                int i1 = decodeStateA + 51;
                decodeStateB = i1 % 128;
                int i2 = i1 % 2;
                decoded[state.a] = (char) (int) values[state.a];
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int i3 = Color.alpha(0) + 21;
                        int i4 = Color.alpha(0) + 660;
                        char charArg = (char) (23649 - AndroidCharacter.getMirror('0'));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, charArg, -930504990, false,
                                buildName(first, second, (byte) second), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method, which declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the key that decode XORs into every character value; the static block calls it before
     * TAG is decoded.
     */
    static void initDecodeKey() {
        decodeKey = -2176343889967102112L;
    }

    /**
     * Builds a lookup name from the byte table.
     */
    private static String buildName(short indexSeed, int valueSeed, int lengthSeed) {
        // The output holds lengthSeed * 2 + 1 bytes; each loop writes the current value, stops
        // after the last slot, and otherwise subtracts the next table byte from the value, so a
        // value of 100 and a table byte of 5 give a next byte of 95.
        int length = lengthSeed * 2;
        // Table reading starts at 4 - indexSeed * 4, so an indexSeed of 1 starts at index 0.
        int index = 4 - indexSeed * 4;
        int value = valueSeed * 2 + 100;
        byte[] source = NAME_BYTES;
        byte[] result = new byte[length + 1];
        int position;
        if (source == null) {
            int next = index;
            next++;
            position = 0;
            value = -index + value;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == length) {
                // String(byte[], int) uses the int as the high byte of every char, so with 0 each
                // byte becomes one char in the range 0 to 255, negative bytes mapping to their
                // unsigned value.
                return new String(result, 0);
            }
            byte b = source[index];
            index++;
            position = nextPosition;
            value = -b + value;
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable passes the compiler
     * unchecked; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
