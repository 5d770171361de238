/*
 * Reformats an amount field as the user types: afterTextChanged removes every match of a pattern
 * from the text, parses what is left as an int, caps it at maxValue, and writes it back either as
 * a whole-unit currency string for the default locale or as plain digits. When an
 * AmountTypeSimulatorModifier is attached, each non-empty edit first reads a limit from it into
 * maxValue, then hands it the capped number; a cleared field hands it null through the same call.
 * The pattern is built at run time by decode, which calls helper methods found by reflection. A
 * short result, or a cleared field whose sibling modifiers all hold no value, is announced as a
 * SimulatorInputEvent on the default EventBus.
 */
package com.velberen.credittracker.improve.simulator.data;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

import com.velberen.credittracker.improve.simulator.util.SimulatorInputEvent;

import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

import org.greenrobot.eventbus.EventBus;

public class SimulatorAmountTextWatcher implements TextWatcher {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_BASE;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int counterA;
    private static int counterB;
    private static long longKey;
    private static int intKey;
    private static char charKey;
    /**
     * Upper bound on the parsed amount; set by the constructor only when non-null, and overwritten
     * from the amount modifier on every non-empty edit.
     */
    private Integer maxValue;
    /**
     * Re-entrancy flag: afterTextChanged rewrites the Editable, which fires the watcher again, and
     * this flag makes that nested call return at once.
     */
    private boolean updating;
    /**
     * Chooses between locale currency formatting and plain digits in afterTextChanged.
     */
    private boolean formatAsCurrency;
    /**
     * Sibling modifiers checked by postCompletionIfValid; setModifiers stores the caller's list
     * itself, not a copy.
     */
    private List<SimulatorModifier> modifiers = new ArrayList<>();
    /**
     * Modifier whose limit and value the watcher reads and updates; when null, no modifier calls
     * and no completion check happen.
     */
    private AmountTypeSimulatorModifier amountModifier;

    static {
        NAME_BASE = 20;
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        longKey = -2211835783358727520L;
        intKey = -412632416;
        charKey = '\ue93d';
    }

    /**
     * Formats as currency and leaves maxValue and the amount modifier unset, so a non-empty edit
     * relies on setAmountModifier having supplied a modifier to read the limit from.
     */
    public SimulatorAmountTextWatcher() {
        init(true, null);
    }

    /**
     * The modifier is stored before init so later edits can read the limit from it; a non-null
     * maxValue here is only the starting bound.
     */
    public SimulatorAmountTextWatcher(boolean formatAsCurrency, Integer maxValue, AmountTypeSimulatorModifier modifier) {
        this.amountModifier = modifier;
        init(formatAsCurrency, maxValue);
    }

    /**
     * Both branches make the same assignments; a null maxValue returns early and leaves any
     * earlier value in place instead of clearing it.
     */
    private void init(boolean formatAsCurrency, Integer maxValue) {
        int i = 2 % 2;
        int i1 = counterA;
        int i2 = i1 + 81;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            this.updating = false;
            this.formatAsCurrency = formatAsCurrency;
            if (maxValue == null) {
                return;
            }
        } else {
            this.updating = false;
            this.formatAsCurrency = formatAsCurrency;
            if (maxValue == null) {
                return;
            }
        }
        this.maxValue = maxValue;
        i1 += 7;
        counterB = i1 % 128;
        int i3 = i1 % 2;
    }

    public final void setAmountModifier(AmountTypeSimulatorModifier modifier) {
        int i = 2 % 2;
        int i1 = counterA + 121;
        int i2 = counterB = i1 % 128;
        int i3 = i1 % 2;
        this.amountModifier = modifier;
        int i4 = i2 + 13;
        counterA = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 30 / 0;
        }
    }

    /**
     * SimulatorAmountViewHolder passes the adapter's full modifier list here, which is what the
     * empty-field check walks.
     */
    public final void setModifiers(List<SimulatorModifier> list) {
        int i = 2 % 2;
        int i1 = counterB;
        int i2 = i1 + 93;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        this.modifiers = list;
        if (i3 != 0) {
            throw null;
        }
        i1 += 79;
        counterA = i1 % 128;
        int i4 = i1 % 2;
    }

    /**
     * This method is called to notify you that, somewhere within s, the text has been changed
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Locking on the watcher together with the updating flag keeps the replace calls below
        // from starting a second pass over the text.
        synchronized (this) {
            if (!updating) {
                updating = true;
                String text = editable.toString();
                float complexToFloat = TypedValue.complexToFloat(0);
                int shift = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                char[] encoded = {'\u34bc', '\ua464'};
                float minVolume = AudioTrack.getMinVolume();
                char mask = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1035);
                char[] stateSource = {};
                char[] keySource = {};
                Object[] result;
                // decode writes its String into slot 0 of this one-element array, which serves as
                // its return channel.
                Object[] decoded = result = new Object[1];
                // Decodes the pattern that is stripped from the entered text
                decode(shift, encoded, mask, stateSource, keySource, result);
                // Matches are stripped before anything else, so only the remainder is tested for
                // emptiness and parsed.
                String cleaned = text.replaceAll(((String) decoded[0]).intern(), "");
                // An empty remainder empties the field, reports null to the amount modifier and
                // then checks whether every sibling modifier is empty too; without a modifier none
                // of that runs.
                if (cleaned.isEmpty()) {
                    editable.clear();
                    AmountTypeSimulatorModifier modifier = this.amountModifier;
                    if (modifier != null) {
                        AmountTypeSimulatorModifier.dispatch(new Object[]{modifier, null}, -1025700194,
                                1025700199, System.identityHashCode(modifier));
                        postCompletionIfValid();
                    }
                    updating = false;
                    return;
                }
                AmountTypeSimulatorModifier modifier = this.amountModifier;
                if (modifier != null) {
                    // maxValue is refreshed from the modifier on each edit, so the cap follows the
                    // modifier rather than the constructor argument.
                    maxValue = (Integer) AmountTypeSimulatorModifier.dispatch(new Object[]{modifier},
                            268009439, -268009433, System.identityHashCode(modifier));
                }
                Number number;
                try {
                    // A remainder that is not a valid int, such as eleven digits that overflow,
                    // becomes Integer.MAX_VALUE and is then cut to maxValue: "99999999999" with a
                    // cap of 500000 ends up as 500000.
                    number = Integer.valueOf(cleaned);
                } catch (NumberFormatException e) {
                    number = Integer.MAX_VALUE;
                }
                // Relies on maxValue being non-null here, either from the constructor or from the
                // modifier lookup above.
                if (number.intValue() > maxValue.intValue()) {
                    number = maxValue;
                }
                if (formatAsCurrency) {
                    NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.getDefault());
                    // Zero fraction digits plus grouping make 1234567 show as a whole amount with
                    // thousands separators, using the symbol and separators of the default locale.
                    currencyInstance.setMaximumFractionDigits(0);
                    currencyInstance.setGroupingUsed(true);
                    try {
                        String formatted = currencyInstance.format(number);
                        // Replacing the whole Editable fires the watcher again; the updating flag
                        // turns that call into a no-op.
                        editable.replace(0, editable.length(), formatted);
                    } catch (NumberFormatException e) {
                        // On a format failure the field is emptied rather than left holding the
                        // raw input.
                        editable.clear();
                    }
                } else {
                    editable.replace(0, editable.length(), number.toString());
                }
                AmountTypeSimulatorModifier currentModifier = this.amountModifier;
                if (currentModifier != null) {
                    // The modifier receives the capped number, not the typed one.
                    AmountTypeSimulatorModifier.dispatch(new Object[]{currentModifier, number}, -1025700194,
                            1025700199, System.identityHashCode(currentModifier));
                }
                // Posts only while the shown text is under three characters; with plain digits,
                // typing 7 or 42 posts and 150 does not, and with currency the symbol counts
                // toward the length.
                if (editable.length() < 3) {
                    EventBus.getDefault().post(new SimulatorInputEvent());
                }
                updating = false;
            }
        }
    }

    /**
     * Produces a String as long as input, one char per loop pass: each pass gets two indices from
     * reflected helpers, feeds key and state entries through two more reflected calls, stores the
     * results back at secondIndex, then XORs the new key entry, the input char and three static
     * values into the output char.
     */
    private static void decode(int shift, char[] input, char mask, char[] stateSource, char[] keySource,
            Object[] result) {
        try {
            int i1 = 2 % 2;
            ICustomTabsService_Parcel parcel = new ICustomTabsService_Parcel();
            int keyLength = keySource.length;
            char[] key = new char[keyLength];
            int stateLength = stateSource.length;
            char[] state = new char[stateLength];
            // The key and state arrays are copied first, so the changes below stay local and
            // keySource and stateSource are left as passed.
            System.arraycopy(keySource, 0, key, 0, keyLength);
            System.arraycopy(stateSource, 0, state, 0, stateLength);
            key[0] ^= mask;
            state[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            parcel.CoroutineDebuggingKt = 0;
            while (parcel.CoroutineDebuggingKt < length) {
                int i2 = decodeCounterA + 39;
                decodeCounterB = i2 % 128;
                int i3 = i2 % 2;
                Throwable error;
                step: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {parcel};
                        // Each helper Method is first looked up by a single id; only when that
                        // gives null is the longer lookup with extra arguments and a parameter
                        // signature used.
                        Object firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                        if (firstMethod == null) {
                            firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(16 - View.resolveSize(0, 0),
                                    2247 - View.resolveSizeAndState(0, 0, 0),
                                    (char) (TextUtils.indexOf("", '0', 0) + 59294), 937076039, false, "",
                                    new Class[]{Object.class});
                        }
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {parcel};
                        Object secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                        if (secondMethod == null) {
                            int i4 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15;
                            int i5 = 597 - TextUtils.getTrimmedLength("");
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char c1 = (char) (54783 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(i4, i5, c1, 2052617870, false,
                                    decodeName(b, b1, (byte) b1), new Class[]{Object.class});
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e1) {
                        error = e1;
                        break step;
                    }
                    int i4 = key[parcel.CoroutineDebuggingKt % 4] * 32718;
                    char c1 = state[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) c1;
                        args[1] = i4;
                        args[0] = parcel;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                        if (method == null) {
                            int i5 = 19 - View.resolveSize(0, 0);
                            int i6 = 801 - TextUtils.getTrimmedLength("");
                            char c2 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                            byte b = (byte) 1;
                            byte b1 = (byte) (b - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, -1676170234, false,
                                    decodeName(b, b1, (byte) b1), new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break step;
                    }
                    int i5 = key[secondIndex] * 32718;
                    char c2 = state[firstIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) c2;
                        args[0] = i5;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                        if (method == null) {
                            int i6 = 43 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int i7 = 1258 - TextUtils.lastIndexOf("", '0', 0);
                            char c3 = (char) (KeyEvent.keyCodeFromString("") + 16855);
                            byte b = (byte) 2;
                            byte b1 = (byte) (b - 2);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c3, 1857473474, false,
                                    decodeName(b, b1, (byte) b1), new Class[]{int.class, int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break step;
                    }
                    // These writes change the arrays that later positions read, so each output
                    // char depends on every earlier pass.
                    state[secondIndex] = charValue;
                    key[secondIndex] = parcel.ArtificialStackFrames;
                    int i6 = parcel.CoroutineDebuggingKt;
                    char c3 = input[parcel.CoroutineDebuggingKt];
                    output[i6] = (char) (int) (key[secondIndex] ^ c3 ^ (longKey ^ 0xe14dfb12e767baa0L)
                            ^ (int) (intKey ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (charKey ^ 0xe14dfb12e767baa0L));
                    parcel.CoroutineDebuggingKt++;
                    continue;
                }
                // A failure in any reflected call stops the loop; its cause is thrown when
                // present, so callers see the underlying exception rather than the reflection
                // wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            String decoded = new String(output);
            int i2 = decodeCounterA + 21;
            decodeCounterB = i2 % 128;
            int i3 = i2 % 2;
            // result is written only after every position has been produced.
            result[0] = decoded;
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Posts an event once every modifier is still without a value
    private void postCompletionIfValid() {
        int i = 2 % 2;
        Iterator<SimulatorModifier> iterator = modifiers.iterator();
        int i1 = counterA + 83;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        // Counts modifiers holding no value; a modifier of any type other than the four checked
        // below is skipped without being counted, so its presence keeps the event from being
        // posted.
        int emptyCount = 0;
        while (iterator.hasNext()) {
            SimulatorModifier modifier = iterator.next();
            if (modifier instanceof AmountTypeSimulatorModifier) {
                Object[] args = new Object[1];
                // An amount modifier counts as empty when its lookup returns null.
                if ((Integer) AmountTypeSimulatorModifier.dispatch(args, -1735881997, 1735881997,
                        System.identityHashCode(args[0] = (AmountTypeSimulatorModifier) modifier)) != null) {
                    continue;
                }
            } else if (modifier instanceof DaysTypeSimulatorModifier) {
                Object[] args = new Object[1];
                DaysTypeSimulatorModifier daysModifier = (DaysTypeSimulatorModifier) modifier;
                args[0] = daysModifier;
                // Days and months modifiers count as empty when their value is null or zero; the
                // lookup is run a second time to read the int for the zero test.
                if ((Integer) DaysTypeSimulatorModifier.dispatch(args, -1487596, 1487597,
                        System.identityHashCode(daysModifier)) != null
                        && ((Integer) DaysTypeSimulatorModifier.dispatch(new Object[]{daysModifier}, -1487596,
                        1487597, System.identityHashCode(daysModifier))).intValue() != 0) {
                    continue;
                }
            } else if (modifier instanceof BooleanTypeSimulatorModifier) {
                Object[] args = new Object[1];
                // A boolean modifier counts as empty when its lookup returns false.
                if ((Boolean) BooleanTypeSimulatorModifier.dispatch(args, -2141736561, 2141736561,
                        System.identityHashCode(args[0] = (BooleanTypeSimulatorModifier) modifier))) {
                    continue;
                }
            } else {
                if (!(modifier instanceof MonthsTypeSimulatorModifier)) {
                    continue;
                }
                int i4 = counterA + 105;
                counterB = i4 % 128;
                int i5 = i4 % 2;
                Object[] args = new Object[1];
                MonthsTypeSimulatorModifier monthsModifier = (MonthsTypeSimulatorModifier) modifier;
                args[0] = monthsModifier;
                if ((Integer) MonthsTypeSimulatorModifier.dispatch(args, -1208924179, 1208924179,
                        System.identityHashCode(monthsModifier)) != null
                        && ((Integer) MonthsTypeSimulatorModifier.dispatch(new Object[]{monthsModifier},
                        -1208924179, 1208924179, System.identityHashCode(monthsModifier))).intValue() != 0) {
                    continue;
                }
            }
            emptyCount++;
            int i4 = counterB + 67;
            counterA = i4 % 128;
            int i5 = i4 % 2;
        }
        // An empty list gives 0 == 0 and posts; with three modifiers, all three must have been
        // counted empty.
        if (emptyCount == modifiers.size()) {
            EventBus.getDefault().post(new SimulatorInputEvent(false));
            int i4 = counterB + 99;
            counterA = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    /**
     * Called to notify you that, within s, the count characters beginning at start have
     * just replaced old text that had length before.
     */
    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Leaves the text untouched; every rewrite happens in afterTextChanged.
        int i3 = 2 % 2;
        int i4 = counterB + 73;
        counterA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * This method is called to notify you that, within s, the count characters beginning at
     * start are about to be replaced by new text with length after. It is an error to attempt
     * to make changes to s from this callback.
     */
    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // Records nothing about the coming change; only the static counters move.
        int i3 = 2 % 2;
        int i4 = counterA + 85;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 18 / 0;
        }
    }

    /**
     * Builds a string of count*4+1 bytes, starting from base plus 67 and lowering the running
     * value by each following NAME_BYTES entry; with count 0, as every caller in decode passes,
     * one byte is stored and the loop returns before reading NAME_BYTES.
     */
    private static String decodeName(short base, int offset, short count) {
        int value = base + 67;
        byte[] bytes = NAME_BYTES;
        int index = 3 - offset * 4;
        int last = count * 4;
        byte[] out = new byte[last + 1];
        int position = -1;
        if (bytes == null) {
            value = index + -last;
        }
        while (true) {
            index++;
            position++;
            out[position] = (byte) value;
            if (position == last) {
                return new String(out, 0);
            }
            value += -bytes[index];
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, propagate undeclared; the
     * RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
