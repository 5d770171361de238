/*
 * Binds a four-button months radio group to a months modifier and reports each change. bind first
 * checks the modifier type, then sets the label, restores the checked button from the modifier's
 * stored Integer, and only then attaches a listener that writes the chosen count back and posts a
 * SimulatorMonthsSelectedEvent on the default EventBus. Static counter pairs (flowSeed/flowCounter
 * here, checkSeed/checkCounter in the listener, decodeSeed/decodeMix in decodeString) move on each
 * pass, and their parity chooses between branches. decodeString builds the log tag and error
 * messages from the static char table, which the static initializer must set up first.
 */
package com.velberen.credittracker.improve.simulator.data;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velberen.credittracker.improve.simulator.data.adapter.SimulatorRecyclerAdapter;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorMonthsView;
import com.velberen.credittracker.improve.simulator.util.SimulatorMonthsSelectedEvent;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * Holder for one SimulatorMonthsView. The same view is handed to the superclass and kept here with
 * its own type so that its radio-group methods can be called directly.
 */
public class SimulatorMonthsViewHolder extends SimulatorViewHolder {

    /**
     * Set once in the static initializer from decodeString and interned. Every error log in bind
     * uses it as the tag.
     */
    private final static String logTag;
    /**
     * Every button lookup in bind and in the listener goes through this view, either directly or
     * by way of accessMonthsView.
     */
    private final SimulatorMonthsView monthsView;

    /**
     * Keeping the typed reference here spares each later bind a cast of the superclass's view.
     */
    public SimulatorMonthsViewHolder(SimulatorMonthsView monthsView) {
        super(monthsView);
        this.monthsView = monthsView;
    }

    /**
     * Can be called again on the same holder with a different modifier. Each call detaches the old
     * listener, restores the state and then attaches a new listener that captures this modifier.
     */
    public final void bind(SimulatorModifier modifier, SimulatorRecyclerAdapter adapter) {
        int parity = 2 % 2;
        // Only a MonthsTypeSimulatorModifier gets bound. Any other type reaches the else branch at
        // the end, which just logs an error.
        if (modifier instanceof MonthsTypeSimulatorModifier) {
            MonthsTypeSimulatorModifier sm = (MonthsTypeSimulatorModifier) modifier;
            // Holder-level dispatch that receives this holder and the adapter's modifier list. It
            // runs before the view is touched.
            SimulatorViewHolder.dispatch(new Object[]{this, adapter.getModifiers()}, -1508746395, 1508746395, System.identityHashCode(this));
            final SimulatorMonthsView simulatorMonthsView = this.monthsView;
            // The label text is the String that the modifier dispatch returns, cast without a null
            // check.
            simulatorMonthsView.setLabelText((String) SimulatorModifier.dispatch(new Object[]{sm}, 941809679, -941809679, System.identityHashCode(sm)));
            // The listener is removed before any setChecked below. Checking a RadioButton inside a
            // RadioGroup fires the group's OnCheckedChangeListener, so leaving the old listener
            // attached would write the restored value back and post a selection event for a mere
            // rebind.
            this.monthsView.setOnCheckedChangeListener(null);
            // Null means nothing is stored. A non-null value picks one of four buttons.
            Integer monthsSelected = (Integer) MonthsTypeSimulatorModifier.dispatch(new Object[]{sm}, -1208924179, 1208924179, System.identityHashCode(sm));
            if (monthsSelected == null) {
                // With nothing stored, the view dispatch below runs instead of checking a button.
                // The counter step is, for example, flowSeed 1 → 28 → flowCounter 28.
                int step = flowSeed + 27;
                flowCounter = step % 128;
                int stepParity = step % 2;
                SimulatorMonthsView.dispatch(new Object[]{this.monthsView}, 661210769, -661210769, System.identityHashCode(this.monthsView));
            } else {
                int selected = monthsSelected.intValue();
                // For any value other than 6, flowSeed advances from flowCounter, for example 0 +
                // 125 → 125.
                if (selected != 6) {
                    int step = flowCounter + 125;
                    flowSeed = step % 128;
                    int stepParity = step % 2;
                }
                // Each case gets its button from a view dispatch with a distinct code pair. The
                // listener compares ids using the same pairs, so 6, 12, 18 and 24 map to the same
                // buttons in both directions.
                switch (selected) {
                    case 6:
                        ((RadioButton) SimulatorMonthsView.dispatch(new Object[]{this.monthsView}, -1127252026, 1127252027, System.identityHashCode(this.monthsView))).setChecked(true);
                        break;
                    case 12:
                        ((RadioButton) SimulatorMonthsView.dispatch(new Object[]{this.monthsView}, -2113863789, 2113863791, System.identityHashCode(this.monthsView))).setChecked(true);
                        break;
                    case 18: {
                        ((RadioButton) SimulatorMonthsView.dispatch(new Object[]{this.monthsView}, 618365273, -618365269, System.identityHashCode(this.monthsView))).setChecked(true);
                        int step = flowCounter + 115;
                        flowSeed = step % 128;
                        int stepParity = step % 2;
                        break;
                    }
                    case 24: {
                        ((RadioButton) SimulatorMonthsView.dispatch(new Object[]{this.monthsView}, -900304835, 900304840, System.identityHashCode(this.monthsView))).setChecked(true);
                        int step = flowCounter + 77;
                        flowSeed = step % 128;
                        int stepParity = step % 2;
                        break;
                    }
                    // A stored value outside the four known counts checks no button in this call.
                    // It only logs an error.
                    default: {
                        String tag = logTag;
                        int[] keys = new int[0];
                        byte[] flags = new byte[0];
                        Object[] result = new Object[1];
                        // The message is written into result[0] by decodeString, then interned
                        // before logging.
                        decodeString(keys, false, flags, result);
                        LogInstrumentation.e(tag, ((String) result[0]).intern());
                        break;
                    }
                }
            }
            // Final copies for the anonymous listener, which captures this holder and this
            // particular modifier.
            final SimulatorMonthsViewHolder simulatorMonthsViewHolder = this;
            final MonthsTypeSimulatorModifier monthsTypeSimulatorModifier = sm;
            // The listener is attached only after the restore above, so only later user changes
            // reach it.
            this.monthsView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                // These fields are static, so every listener created by every holder shares this
                // one pair of counters.
                private static int checkSeed;
                private static int checkCounter = 1;

                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int radioGroupCheckedId) {
                    int parity = 2 % 2;
                    int initialSeed = checkSeed;
                    // low | high equals initialSeed | 99, and a + b = 2(a | b) − (a ^ b), so step
                    // is initialSeed + 99. For example, checkSeed 0 gives 99, which makes
                    // checkCounter 99, and the odd step continues to the id checks.
                    int low = initialSeed & 99;
                    int high = -(-(initialSeed | 99));
                    int step = ((low | high) << 1) - (high ^ low);
                    checkCounter = step % 128;
                    if (step % 2 == 0) {
                        SimulatorMonthsView guardView = SimulatorMonthsViewHolder.accessMonthsView(simulatorMonthsViewHolder);
                        RadioButton button = (RadioButton) SimulatorMonthsView.dispatch(new Object[]{guardView}, -1127252026, 1127252027, System.identityHashCode(guardView));
                        throw null;
                    }
                    SimulatorMonthsView sixCheckView = SimulatorMonthsViewHolder.accessMonthsView(simulatorMonthsViewHolder);
                    // This is the button that bind checks for 6.
                    if (radioGroupCheckedId == ((RadioButton) SimulatorMonthsView.dispatch(new Object[]{sixCheckView}, -1127252026, 1127252027, System.identityHashCode(sixCheckView))).getId()) {
                        int counter = checkCounter;
                        // -~x is x + 1, so next is counter + 17. With counter 99, next is 116 and
                        // checkSeed becomes 116. Because 116 is even, the modifier gets 6.
                        int next = (counter ^ 17) - ~((counter & 17) << 1) - 1;
                        checkSeed = next % 128;
                        if (next % 2 != 0) {
                            MonthsTypeSimulatorModifier.dispatch(new Object[]{monthsTypeSimulatorModifier, Integer.valueOf(45)}, 289704507, -289704506, System.identityHashCode(monthsTypeSimulatorModifier));
                        } else {
                            MonthsTypeSimulatorModifier.dispatch(new Object[]{monthsTypeSimulatorModifier, Integer.valueOf(6)}, 289704507, -289704506, System.identityHashCode(monthsTypeSimulatorModifier));
                        }
                    } else {
                        SimulatorMonthsView twelveCheckView = SimulatorMonthsViewHolder.accessMonthsView(simulatorMonthsViewHolder);
                        // This is the button that bind checks for 12.
                        if (radioGroupCheckedId == ((RadioButton) SimulatorMonthsView.dispatch(new Object[]{twelveCheckView}, -2113863789, 2113863791, System.identityHashCode(twelveCheckView))).getId()) {
                            int twelveSeed = checkSeed;
                            // doubled + negated works out to 2(s | 99) − (s ^ 99), which is s +
                            // 99. For example, checkSeed 116 gives 215, so checkCounter becomes
                            // 87, and the odd sum writes 12.
                            int doubled = (twelveSeed | 99) << 1;
                            int negated = -(~twelveSeed & 99 | twelveSeed & ~99);
                            int sum = (doubled ^ negated) + ((negated & doubled) << 1);
                            checkCounter = sum % 128;
                            if (sum % 2 == 0) {
                                MonthsTypeSimulatorModifier.dispatch(new Object[]{monthsTypeSimulatorModifier, Integer.valueOf(67)}, 289704507, -289704506, System.identityHashCode(monthsTypeSimulatorModifier));
                            } else {
                                MonthsTypeSimulatorModifier.dispatch(new Object[]{monthsTypeSimulatorModifier, Integer.valueOf(12)}, 289704507, -289704506, System.identityHashCode(monthsTypeSimulatorModifier));
                            }
                        } else {
                            SimulatorMonthsView eighteenCheckView = SimulatorMonthsViewHolder.accessMonthsView(simulatorMonthsViewHolder);
                            // The third button is fetched and the counter moves before the
                            // comparison, so this step also runs when the choice is 24 or none.
                            View eighteenButton = (RadioButton) SimulatorMonthsView.dispatch(new Object[]{eighteenCheckView}, 618365273, -618365269, System.identityHashCode(eighteenCheckView));
                            int eighteenSeed = checkSeed;
                            // -(-x) cancels and -~x is x + 1, so eighteenStep is eighteenSeed +
                            // 59. For example, 116 gives 175, so checkCounter becomes 47.
                            int eighteenStep = (eighteenSeed ^ 59) - ~-(-((eighteenSeed & 59) << 1)) - 1;
                            checkCounter = eighteenStep % 128;
                            int eighteenParity = eighteenStep % 2;
                            if (radioGroupCheckedId == eighteenButton.getId()) {
                                // Advances by 57. With checkCounter 47, checkSeed becomes 104.
                                int selectStep = checkCounter + 57;
                                checkSeed = selectStep % 128;
                                int selectParity = selectStep % 2;
                                MonthsTypeSimulatorModifier.dispatch(new Object[]{monthsTypeSimulatorModifier, Integer.valueOf(18)}, 289704507, -289704506, System.identityHashCode(monthsTypeSimulatorModifier));
                                int afterCounter = checkCounter;
                                int masked = afterCounter & 63;
                                // (afterCounter ^ 63) | masked equals afterCounter | 63, and (c &
                                // 63) + (c | 63) = c + 63. So checkSeed becomes (afterCounter +
                                // 63) % 128.
                                int afterStep = masked - ~(afterCounter ^ 63 | masked) - 1;
                                checkSeed = afterStep % 128;
                                int afterParity = afterStep % 2;
                            } else {
                                SimulatorMonthsView twentyFourCheckView = SimulatorMonthsViewHolder.accessMonthsView(simulatorMonthsViewHolder);
                                if (radioGroupCheckedId != ((RadioButton) SimulatorMonthsView.dispatch(new Object[]{twentyFourCheckView}, -900304835, 900304840, System.identityHashCode(twentyFourCheckView))).getId()) {
                                    // The checked id matched none of the four buttons, for example
                                    // after the group was cleared. The modifier gets 0.
                                    MonthsTypeSimulatorModifier.dispatch(new Object[]{monthsTypeSimulatorModifier, Integer.valueOf(0)}, 289704507, -289704506, System.identityHashCode(monthsTypeSimulatorModifier));
                                    int noneCounter = checkCounter;
                                    // The inner expression is noneCounter + 8, and -2 - ~y equals
                                    // y - 1, so noneStep is noneCounter + 7.
                                    int noneStep = -2 - ~(((noneCounter | 8) << 1) - (noneCounter ^ 8));
                                    checkSeed = noneStep % 128;
                                    int noneParity = noneStep % 2;
                                } else {
                                    MonthsTypeSimulatorModifier.dispatch(new Object[]{monthsTypeSimulatorModifier, Integer.valueOf(24)}, 289704507, -289704506, System.identityHashCode(monthsTypeSimulatorModifier));
                                    int lastSeed = checkSeed;
                                    // (s ^ 56) + ((s & 56) << 1) is s + 56, so lastStep is s + 55.
                                    // For example, 10 gives 65.
                                    int lastStep = (lastSeed ^ 56) + ((lastSeed & 56) << 1) - 1;
                                    checkCounter = lastStep % 128;
                                    int lastParity = lastStep % 2;
                                }
                            }
                        }
                    }
                    // Runs only after the modifier has been updated, whatever branch chose the
                    // value.
                    SimulatorViewHolder.dispatch(new Object[]{simulatorMonthsViewHolder}, 563190132, -563190131, System.identityHashCode(simulatorMonthsViewHolder));
                    EventBus bus = EventBus.getDefault();
                    // A new event object is created for each change. It carries no fields set
                    // here, so subscribers learn only that a change happened.
                    SimulatorMonthsSelectedEvent event = new SimulatorMonthsSelectedEvent();
                    int finalSeed = checkSeed;
                    // mixedBits is finalSeed ^ 113 and carry is 2(finalSeed & 113), so their sum
                    // is finalSeed + 113. For example, 116 gives 229, so checkCounter becomes 101,
                    // and the odd step posts the event once.
                    int mixedBits = finalSeed & ~113 | ~finalSeed & 113;
                    int carry = -(-((finalSeed & 113) << 1));
                    int finalStep = (mixedBits & carry) + (carry | mixedBits);
                    checkCounter = finalStep % 128;
                    if (finalStep % 2 == 0) {
                        bus.post(event);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    bus.post(event);
                }
            });
        } else {
            // For any modifier that is not a MonthsTypeSimulatorModifier, only an error is logged
            // under logTag. The view and the listener are left as they were.
            String tag = logTag;
            int[] keys = new int[0];
            byte[] flags = new byte[0];
            Object[] result = new Object[1];
            decodeString(keys, false, flags, result);
            LogInstrumentation.e(tag, ((String) result[0]).intern());
        }
    }

    /**
     * decodeString advances this counter pair on every stage.
     */
    private static int decodeSeed = 0;
    private static int decodeMix = 1;
    /**
     * bind, accessMonthsView and the static initializer advance this pair, alternating which one
     * they write.
     */
    private static int flowCounter = 0;
    private static int flowSeed = 1;
    /**
     * Assigned by initCharTable. decodeString reads it and never modifies it, because it
     * transforms a copy.
     */
    private static char[] charTable;
    /**
     * buildName reads its bytes, and decodeString reads entry 3 when building a lookup name.
     */
    private static final byte[] nameBytes = new byte[0];
    private static final int nameSeed = 231;

    // Decodes an obfuscated string into result[0].
    private static void decodeString(int[] keys, boolean reverse, byte[] flags, Object[] result) {
        // keys carries offset, length, shift and rotation. The table is first mapped element by
        // element through a method fetched via reflection, then a slice of it is taken. If flags
        // is given, each char is combined with the previous output char, then the result is
        // rotated, optionally reversed, and shifted. Any failure is unwrapped to its cause and
        // rethrown unchecked.
        try {
            int parity = 2 % 2;
            // Its ArtificialStackFrames field serves as the shared loop position in the stages
            // below, and the object itself is passed to a reflective call after each combined
            // char.
            IconCompatParcelizer parcelizer = new IconCompatParcelizer();
            // Required layout: keys[0] is the slice start, keys[1] is the slice length, keys[2] is
            // the subtracted shift and keys[3] is the left rotation.
            int offset = keys[0];
            int length = keys[1];
            int shift = keys[2];
            int rotation = keys[3];
            char[] table = SimulatorMonthsViewHolder.charTable;
            Throwable failure;
            decode: {
                // With a null table, the mapping stage is skipped and the slice below is taken
                // straight from null.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = decodeSeed + 7;
                        decodeMix = step % 128;
                        if (step % 2 == 0) {
                            char encoded = table[index];
                            char decoded;
                            try {
                                Object[] args = {(int) encoded};
                                // The method is first looked up by a single id. When that returns
                                // null, it is looked up again with the longer argument list.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(40 - View.getDefaultSize(0, 0),
                                            Color.rgb(0, 0, 0) + 16777334,
                                            (char) (KeyEvent.keyCodeFromString("") + 31112), -1142533773, false, "",
                                            new Class[]{int.class});
                                }
                                // The method is static, so the receiver is null. Its boxed
                                // Character result is unboxed into the copy.
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                // The failure is kept, and the labelled break skips every later
                                // stage and goes straight to the rethrow at the end.
                                failure = error;
                                break decode;
                            }
                            decodedTable[index] = decoded;
                            index %= 1;
                            continue;
                        }
                        char encoded = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                int lookupOffset = ImageFormat.getBitsPerPixel(0) + 41;
                                int lookupLength = View.resolveSizeAndState(0, 0, 0) + 118;
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength,
                                        (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)
                                        + 31112), -1142533773, false, "", new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        decodedTable[index] = decoded;
                        index++;
                    }
                    // Only the local reference moves to the mapped copy, so charTable keeps its
                    // original contents for the next call.
                    table = decodedTable;
                }
                char[] chars = new char[length];
                // Takes chars offset to offset + length - 1. arraycopy throws if that range goes
                // past the table.
                System.arraycopy(table, offset, chars, 0, length);
                if (flags != null) {
                    int step = decodeMix + 73;
                    decodeSeed = step % 128;
                    char[] mixed;
                    if (step % 2 != 0) {
                        mixed = new char[length];
                        parcelizer.ArtificialStackFrames = 1;
                    } else {
                        mixed = new char[length];
                        parcelizer.ArtificialStackFrames = 0;
                    }
                    // Each output char becomes previous for the next position, so every result
                    // depends on all the chars before it, starting from NUL.
                    char previous = '\0';
                    while (true) {
                        if (parcelizer.ArtificialStackFrames >= length) {
                            chars = mixed;
                            break;
                        }
                        // A flag of 1 selects one two-argument method and any other value selects
                        // a second one. Both receive the current char and the previous output.
                        if (flags[parcelizer.ArtificialStackFrames] == 1) {
                            int flagStep = decodeSeed + 97;
                            decodeMix = flagStep % 128;
                            int flagParity = flagStep % 2;
                            int position = parcelizer.ArtificialStackFrames;
                            char current = chars[parcelizer.ArtificialStackFrames];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    int lookupOffset = TextUtils.indexOf("", "", 0) + 36;
                                    int lookupLength = 532 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    char lookupKey = (char) TextUtils.indexOf("", "", 0);
                                    byte base = nameBytes[3];
                                    byte adjusted = (byte) (base - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, 1183427351, false,
                                            buildName(adjusted, (byte) adjusted, (byte) -base), new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                // In this branch an invoked method's exception is unwrapped and
                                // thrown directly. Either way it ends at sneakyThrow below.
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            mixed[position] = decoded;
                        } else {
                            int position = parcelizer.ArtificialStackFrames;
                            char current = chars[parcelizer.ArtificialStackFrames];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    int lookupOffset = 24 - View.resolveSize(0, 0);
                                    int lookupLength = TextUtils.indexOf("", "", 0, 0) + 345;
                                    char lookupKey = (char) (3704 - TextUtils.indexOf("", '0', 0));
                                    byte base = nameBytes[3];
                                    byte adjusted = (byte) base;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, -602303692, false,
                                            buildName(adjusted, (byte) (adjusted - 1), (byte) -base), new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            mixed[position] = decoded;
                        }
                        previous = mixed[parcelizer.ArtificialStackFrames];
                        try {
                            // Nothing else in this loop moves ArtificialStackFrames, so the loop
                            // can end only if this call advances it.
                            Object[] args = {parcelizer, parcelizer};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getMaximumFlingVelocity()
                                        >> 16) + 30, 253 - View.combineMeasuredStates(0, 0),
                                        (char) TextUtils.indexOf("", "", 0, 0), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                    }
                }
                // Left rotation by rotation places, for example, with length 5 and rotation 2,
                // "abcde" as "cdeab". Here split is 3, copy[0..2) lands at 3, and copy[2..5) lands
                // at 0. rotation must not exceed length.
                if (rotation > 0) {
                    int step = decodeSeed + 81;
                    decodeMix = step % 128;
                    int stepParity = step % 2;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Writes the chars back to front into a new array. For example, length 3 sends
                // index 2 to 0 and index 0 to 2.
                if (reverse) {
                    int step = decodeSeed + 89;
                    decodeMix = step % 128;
                    int stepParity = step % 2;
                    char[] reversed = new char[length];
                    parcelizer.ArtificialStackFrames = 0;
                    while (parcelizer.ArtificialStackFrames < length) {
                        int loopStep = decodeSeed + 1;
                        decodeMix = loopStep % 128;
                        int loopParity = loopStep % 2;
                        reversed[parcelizer.ArtificialStackFrames] = chars[length - parcelizer.ArtificialStackFrames - 1];
                        parcelizer.ArtificialStackFrames++;
                    }
                    int endStep = decodeSeed + 69;
                    decodeMix = endStep % 128;
                    int endParity = endStep % 2;
                    chars = reversed;
                }
                // Subtracts keys[2] from every char. For example, with a shift of 3, char 100
                // becomes 97.
                if (shift > 0) {
                    parcelizer.ArtificialStackFrames = 0;
                    while (parcelizer.ArtificialStackFrames < length) {
                        chars[parcelizer.ArtificialStackFrames] = (char) (chars[parcelizer.ArtificialStackFrames] - keys[2]);
                        parcelizer.ArtificialStackFrames++;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Reflection wraps a target's exception in an InvocationTargetException, so the cause
            // is thrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // Lets any Throwable, checked or not, leave a method that declares none.
            throw sneakyThrow(th);
        }
    }

    static {
        // Must run before decodeString, which reads charTable.
        initCharTable();
        int[] iArr = new int[0];
        byte[] bArr = new byte[0];
        Object[] objArr = new Object[1];
        decodeString(iArr, true, bArr, objArr);
        // Interned once here, so every log call reuses the same tag instance.
        logTag = ((String) objArr[0]).intern();
        int step = flowSeed + 51;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int crash = 17 / 0;
        }
    }

    /**
     * Lets the anonymous listener read the private monthsView field of the holder it captured. It
     * also moves the flow counters: flowSeed 1 gives 68, so flowCounter becomes 68, then 83, so
     * flowSeed becomes 83, and the odd step returns the view.
     */
    static SimulatorMonthsView accessMonthsView(SimulatorMonthsViewHolder holder) {
        int parity = 2 % 2;
        int step = flowSeed + 67;
        int next = flowCounter = step % 128;
        int stepParity = step % 2;
        SimulatorMonthsView view = holder.monthsView;
        int nextStep = next + 15;
        flowSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return view;
    }

    // Builds a lookup name from nameBytes.
    private static String buildName(byte valueBase, byte lengthKey, short startIndex) {
        // The first byte is 106 - valueBase. Each next byte adds source[index], with index
        // starting at startIndex + 5. The name holds 1 - 4*lengthKey bytes, so lengthKey must be
        // zero or negative. For example, -2 gives 9 bytes.
        int value = 106 - valueBase;
        int index = startIndex + 4;
        int count = lengthKey * 4;
        byte[] source = nameBytes;
        byte[] name = new byte[1 - count];
        int last = 0 - count;
        int position;
        if (source == null) {
            position = 0;
            value = index + last;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            name[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each char is its byte's value read as 0 to 255.
                return new String(name, 0);
            }
            position++;
            value += source[index];
        }
    }

    /**
     * The cast to T is erased, and T is inferred as RuntimeException at the call site, so the
     * compiler asks for no throws clause. The RuntimeException return type lets callers write
     * throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Replaces charTable outright. The static initializer calls it before its first decodeString.
     */
    static void initCharTable() {
        charTable = new char[0];
    }
}
