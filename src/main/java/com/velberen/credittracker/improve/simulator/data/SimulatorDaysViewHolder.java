/*
 * Binds a days-type simulator modifier to a radio-group view with 30, 60 and 90 day buttons, and
 * writes the user's choice back. bind rejects a null modifier, or one that is not a
 * DaysTypeSimulatorModifier, by logging a message and returning. Otherwise it sets the label,
 * checks the button for the stored day count while the listener is detached, and then installs a
 * checked-change listener. That listener maps the checked button to a day count, stores it through
 * keyed dispatch calls, makes a call on the holder and posts a SimulatorDaysSelectedEvent on the
 * default EventBus. The tag and log messages are built at run time by decodeString from the static
 * charTable and xorKey, reflected helper methods and decodeBytes, while static counters shared by
 * every instance advance on each call.
 */
package com.velberen.credittracker.improve.simulator.data;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velberen.credittracker.improve.simulator.data.adapter.SimulatorRecyclerAdapter;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorDaysView;
import com.velberen.credittracker.improve.simulator.util.SimulatorDaysSelectedEvent;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on SimulatorViewHolder's static dispatch twice: once for the adapter's modifier list
 * during bind, and once after each selection the listener stores.
 */
public class SimulatorDaysViewHolder extends SimulatorViewHolder {
    /**
     * Lookup table read by decodeString. initCharTable sets it, and decodeString remaps every
     * entry through a reflected method into a new array before indexing into it.
     */
    private static char[] charTable;
    /**
     * Passed through the same reflected method as the table entries. The mapped value acts as the
     * stride in index = first * value + second and as the modulus that wraps those offsets.
     */
    private static char xorKey;
    /**
     * Source bytes for decodeBytes, where each output byte after the first is the previous byte
     * minus source[index]. Its length is also passed as a seed in decodeString.
     */
    private static final byte[] encodedBytes = {};
    private static final int bytesSeed;
    // Counters used by the opaque branch checks.
    private static int stateA;
    private static int stateB;
    /**
     * tick and tock are a second counter pair, advanced by bind and getDaysView. Each step adds a
     * constant and keeps the result modulo 128, so both stay between 0 and 127.
     */
    private static int tick;
    private static int tock;
    /**
     * Log tag for every error this holder reports. It is built once during class initialisation
     * and interned.
     */
    private static final String TAG;
    /**
     * The bound radio-group view. The listener reaches it through getDaysView.
     */
    private final SimulatorDaysView daysView;

    static {
        // The counters are seeded first because decodeString, called further down in this block,
        // reads and updates stateA and stateB.
        bytesSeed = 14;
        stateA = 0;
        stateB = 1;
        tick = 0;
        tock = 1;
        // Must run before decodeString below, which reads charTable and xorKey. Without this call
        // both would still hold their defaults.
        initCharTable();
        char[] encoded = {};
        byte offset = (byte) (TextUtils.indexOf("", "") + 74);
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int. The length
        // therefore works out to -16777193 + 16777216 = 23.
        int length = -16777193 - Color.rgb(0, 0, 0);
        Object[] result = new Object[1];
        decodeString(encoded, offset, length, result);
        TAG = ((String) result[0]).intern();
        // tick is 0 here, so next is 49. tock becomes 49 and the parity check does not fire.
        int next = tick + 49;
        tock = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Hands the view to SimulatorViewHolder and also keeps a typed reference for the radio-button
     * lookups.
     */
    public SimulatorDaysViewHolder(SimulatorDaysView simulatorDaysView) {
        super(simulatorDaysView);
        this.daysView = simulatorDaysView;
    }

    /**
     * Called for each bind with this row's modifier and the adapter that owns it. Each call that
     * gets past the type checks creates a new listener that captures daysModifier and this holder.
     */
    public final void bind(SimulatorModifier simulatorModifier, SimulatorRecyclerAdapter simulatorRecyclerAdapter) {
        int i = 2 % 2;
        // Example: after class initialisation tock is 49, so next is 146 and tick becomes 18. The
        // even result lets bind continue.
        int next = tock + 97;
        int counter = next % 128;
        tick = counter;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A null modifier is reported under TAG and nothing on the view changes. This includes any
        // listener left by an earlier bind, which stays attached.
        if (simulatorModifier == null) {
            counter += 57;
            tock = counter % 128;
            int parity = counter % 2;
            String tag = SimulatorDaysViewHolder.TAG;
            char[] encoded = {};
            byte offset = (byte) (Color.blue(0) + 110);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 22;
            Object[] result = new Object[1];
            decodeString(encoded, offset, length, result);
            LogInstrumentation.e(tag, ((String) result[0]).intern());
            return;
        }
        // Any other modifier type gets its own message. Again the view keeps its previous state
        // and listener.
        if (!(simulatorModifier instanceof DaysTypeSimulatorModifier)) {
            String tag = SimulatorDaysViewHolder.TAG;
            char[] encoded = {};
            byte offset = (byte) (52 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            int length = ExpandableListView.getPackedPositionChild(0L) + 79;
            Object[] result = new Object[1];
            decodeString(encoded, offset, length, result);
            LogInstrumentation.e(tag, ((String) result[0]).intern());
            return;
        }
        // typeArgs and labelArgs are separate one-slot argument arrays for the two keyed reads on
        // the same modifier.
        Object[] typeArgs = new Object[1];
        Object[] labelArgs = new Object[1];
        DaysTypeSimulatorModifier daysModifier = (DaysTypeSimulatorModifier) simulatorModifier;
        labelArgs[0] = daysModifier;
        // The invoke* calls dispatch to the target member through keyed ids.
        SimulatorViewHolder.dispatch(new Object[]{this, simulatorRecyclerAdapter.getModifiers()}, -1508746395,
                1508746395, System.identityHashCode(this));
        SimulatorDaysView view = daysView;
        typeArgs[0] = daysModifier;
        // The label string is the result of a keyed dispatch on SimulatorModifier, with the
        // modifier in labelArgs.
        view.setLabelText((String) SimulatorModifier.dispatch(labelArgs, 941809679, -941809679,
                System.identityHashCode(daysModifier)));
        // Detaching the listener first stops the setChecked calls below from firing
        // onCheckedChanged. Otherwise binding would store a value and post an event for a change
        // the user did not make.
        daysView.setOnCheckedChangeListener(null);
        // The stored day count comes back as an Integer and may be null. That case is handled
        // separately.
        Number days = (Integer) DaysTypeSimulatorModifier.dispatch(typeArgs, -1487596, 1487597,
                System.identityHashCode(daysModifier));
        // A null count passes the view to a separate keyed call and checks no button.
        if (days == null) {
            Object[] viewArgs = new Object[1];
            SimulatorDaysView.dispatch(viewArgs, 1658342233, -1658342232,
                    System.identityHashCode(viewArgs[0] = daysView));
        } else {
            // Only 30, 60 and 90 have buttons. Each is fetched from the view by its own key:
            // 1527323986 for 30, -383768859 for 60 and -1139466597 for 90. The listener uses the
            // same keys when it compares ids.
            int dayCount = days.intValue();
            if (dayCount != 30) {
                if (dayCount != 60) {
                    if (dayCount != 90) {
                        // Any other count, for example 45, checks nothing and logs a message. The
                        // listener is still installed afterwards.
                        String tag = SimulatorDaysViewHolder.TAG;
                        char[] encoded = {};
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        byte offset = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 59);
                        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 22;
                        Object[] result = new Object[1];
                        decodeString(encoded, offset, length, result);
                        LogInstrumentation.e(tag, ((String) result[0]).intern());
                        int nextCount = tock + 41;
                        tick = nextCount % 128;
                        if (nextCount % 2 != 0) {
                            int unused = 2 % 3;
                        }
                    } else {
                        Object[] viewArgs = new Object[1];
                        ((RadioButton) SimulatorDaysView.dispatch(viewArgs, -1139466597, 1139466597,
                                System.identityHashCode(viewArgs[0] = daysView))).setChecked(true);
                    }
                } else {
                    Object[] viewArgs = new Object[1];
                    ((RadioButton) SimulatorDaysView.dispatch(viewArgs, -383768859, 383768861,
                            System.identityHashCode(viewArgs[0] = daysView))).setChecked(true);
                }
            } else {
                Object[] viewArgs = new Object[1];
                ((RadioButton) SimulatorDaysView.dispatch(viewArgs, 1527323986, -1527323982,
                        System.identityHashCode(viewArgs[0] = daysView))).setChecked(true);
            }
        }
        // A named reference to this holder for the listener, which passes it to getDaysView and to
        // the dispatch made after each store.
        SimulatorDaysViewHolder holder = this;
        // Installed only after the initial check, so binding itself stores nothing and posts no
        // event.
        daysView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // listenerTick and listenerTock are static fields of this anonymous class, so every
            // listener that bind creates shares them.
            private static int listenerTick;
            private static int listenerTock = 1;

            // Compares the checked id with the three buttons in the order 30, 60, 90 and stores
            // the matching count through key 663668408 on the modifier. It then makes a keyed call
            // on the holder and posts an event. The buttons are fetched from the view again on
            // each change rather than cached.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int i = 2 % 2;
                int firstTock = listenerTock;
                // Since ~x equals -x - 1, this reduces to listenerTock + 93. With the initial
                // listenerTock of 1 it gives 94, so listenerTick becomes 94 and the even branch
                // sets fallbackDays to 30.
                int firstNext = (firstTock & 0x5d) - ~(firstTock | 0x5d) - 1;
                listenerTick = firstNext % 128;
                int thirtyButtonId;
                int fallbackDays;
                if (firstNext % 2 != 0) {
                    Object[] thirtyArgs = new Object[1];
                    thirtyButtonId = ((RadioButton) SimulatorDaysView.dispatch(thirtyArgs, 1527323986, -1527323982,
                            System.identityHashCode(thirtyArgs[0] = SimulatorDaysViewHolder.getDaysView(holder))))
                            .getId();
                    fallbackDays = 63;
                } else {
                    Object[] thirtyArgs = new Object[1];
                    thirtyButtonId = ((RadioButton) SimulatorDaysView.dispatch(thirtyArgs, 1527323986, -1527323982,
                            System.identityHashCode(thirtyArgs[0] = SimulatorDaysViewHolder.getDaysView(holder))))
                            .getId();
                    fallbackDays = 30;
                }
                int secondTock = listenerTock;
                int masked = secondTock & 0x15;
                // (t ^ 0x15) | (t & 0x15) equals t | 0x15, and (t & m) + (t | m) equals t + m, so
                // secondNext is listenerTock + 21.
                int secondNext = masked + (secondTock ^ 0x15 | masked);
                listenerTick = secondNext % 128;
                int secondParity = secondNext % 2;
                // The value that is written when the 30 button is checked, and also when the id
                // matches none of the three buttons.
                Integer selectedDays = fallbackDays;
                // The labelled blocks produce three outcomes. A match on 60 or 90 stores its value
                // and breaks out of storeSelection. An id that matches no button breaks out of
                // storeFallback. A match on 30 skips the if and falls through. The last two both
                // reach the fallback store below.
                storeSelection: {
                    storeFallback: {
                        if (checkedId != thirtyButtonId) {
                            int thirdTock = listenerTock;
                            // (t ^ m) + ((t & m) << 1) equals t + m, so with m = 42 and the
                            // trailing - 1 this is listenerTock + 41.
                            int thirdNext = (thirdTock ^ 0x2a) + ((thirdTock & 0x2a) << 1) - 1;
                            listenerTick = thirdNext % 128;
                            if (thirdNext % 2 != 0) {
                                Object[] sixtyCheckArgs = new Object[1];
                                RadioButton button = (RadioButton) SimulatorDaysView.dispatch(sixtyCheckArgs,
                                        -383768859, 383768861,
                                        System.identityHashCode(sixtyCheckArgs[0] = SimulatorDaysViewHolder.getDaysView(holder)));
                                throw null;
                            }
                            // The 60 button is fetched with the same key that bind used to check
                            // it.
                            Object[] sixtyArgs = new Object[1];
                            View sixtyButton = (RadioButton) SimulatorDaysView.dispatch(sixtyArgs, -383768859,
                                    383768861,
                                    System.identityHashCode(sixtyArgs[0] = SimulatorDaysViewHolder.getDaysView(holder)));
                            int fourthTock = listenerTock;
                            // 2 * (t | m) - (t ^ m) equals t + m, so this is listenerTock + 93.
                            int fourthNext = ((fourthTock | 0x5d) << 1) - (fourthTock ^ 0x5d);
                            listenerTick = fourthNext % 128;
                            if (fourthNext % 2 != 0) {
                                sixtyButton.getId();
                                throw null;
                            }
                            int storedNext;
                            // Stores 60 through key 663668408, with the modifier in slot 0 and the
                            // day count in slot 1. The other two stores use the same shape.
                            if (checkedId == sixtyButton.getId()) {
                                Object[] storeArgs = new Object[2];
                                DaysTypeSimulatorModifier target = (DaysTypeSimulatorModifier) (storeArgs[0] = daysModifier);
                                storeArgs[1] = 60;
                                DaysTypeSimulatorModifier.dispatch(storeArgs, 663668408, -663668408,
                                        System.identityHashCode(target));
                                int storedTock = listenerTock;
                                // Reduces to listenerTock + 39.
                                storedNext = ((storedTock | 0x27) << 1) - (storedTock ^ 0x27);
                            } else {
                                Object[] ninetyArgs = new Object[1];
                                // If the id is not the 90 button either, control leaves
                                // storeFallback and the fallback value is stored.
                                if (checkedId != ((RadioButton) SimulatorDaysView.dispatch(ninetyArgs, -1139466597,
                                        1139466597,
                                        System.identityHashCode(ninetyArgs[0] = SimulatorDaysViewHolder.getDaysView(holder))))
                                        .getId()) {
                                    break storeFallback;
                                }
                                int currentTick = listenerTick;
                                // (t & ~m | ~t & m) is t ^ m, and the remaining terms add back (t
                                // & m) << 1, so tickNext is listenerTick + 71. Unlike the other
                                // steps, this one writes listenerTock.
                                int tickNext = (currentTick & ~0x47 | ~currentTick & 0x47) - ~-(-((currentTick & 0x47) << 1)) - 1;
                                listenerTock = tickNext % 128;
                                int tickParity = tickNext % 2;
                                Object[] storeArgs = new Object[2];
                                DaysTypeSimulatorModifier target = (DaysTypeSimulatorModifier) (storeArgs[0] = daysModifier);
                                storeArgs[1] = 90;
                                DaysTypeSimulatorModifier.dispatch(storeArgs, 663668408, -663668408,
                                        System.identityHashCode(target));
                                int storedTock = listenerTock;
                                // (t ^ 0x57) + ((t & 0x57) << 1) equals listenerTock + 87.
                                storedNext = (storedTock ^ 0x57) + ((storedTock & 0x57) << 1);
                            }
                            listenerTick = storedNext % 128;
                            int storedParity = storedNext % 2;
                            break storeSelection;
                        }
                    }
                    // Reached for the 30 button and for unmatched ids. It writes selectedDays
                    // through the same store key.
                    Object[] fallbackArgs = new Object[2];
                    DaysTypeSimulatorModifier target = (DaysTypeSimulatorModifier) (fallbackArgs[0] = daysModifier);
                    fallbackArgs[1] = selectedDays;
                    DaysTypeSimulatorModifier.dispatch(fallbackArgs, 663668408, -663668408, System.identityHashCode(target));
                    int fallbackNext = listenerTick + 43;
                    listenerTock = fallbackNext % 128;
                    int fallbackParity = fallbackNext % 2;
                }
                // Runs after every store, whichever branch was taken, and passes only the holder.
                Object[] holderArgs = new Object[1];
                SimulatorViewHolder.dispatch(holderArgs, 563190132, -563190131,
                        System.identityHashCode(holderArgs[0] = holder));
                // The event is created with its no-argument constructor, and nothing in it is set
                // here. It is posted only after the store and the holder call, so subscribers run
                // once the new count has been written.
                EventBus bus = EventBus.getDefault();
                SimulatorDaysSelectedEvent event = new SimulatorDaysSelectedEvent();
                int postTick = listenerTick;
                // (t & 0x63) + (t | 0x63) equals listenerTick + 99.
                int postNext = (postTick & 0x63) + (postTick | 0x63);
                listenerTock = postNext % 128;
                int postParity = postNext % 2;
                bus.post(event);
                int lastTock = listenerTock;
                // Reduces to listenerTock + 61.
                int lastNext = (lastTock & 0x3e) + (lastTock | 0x3e) - 1;
                listenerTick = lastNext % 128;
                int lastParity = lastNext % 2;
            }
        });
        int endNext = tick + 109;
        tock = endNext % 128;
        if (endNext % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(char[] encoded, byte offset, int length, Object[] out) {
        // Every Throwable raised inside, including the ones rethrown at the end, goes through
        // sneakyThrow, so the method needs no throws clause.
        try {
            int i = 2 % 2;
            // Per-call working state. It holds the current position (ICustomTabsCallbackStub), the
            // current pair of encoded chars and the offsets used by the index arithmetic. The same
            // instance is handed to the reflected helpers.
            ICustomTabsService state = new ICustomTabsService();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // When charTable is set, each entry is replaced in a fresh array by the char a
                // reflected method returns for it. charTable itself is left unchanged, so this
                // mapping is redone on every call.
                if (table != null) {
                    int next = stateA + 29;
                    stateB = next % 128;
                    int tableLength;
                    char[] mapped;
                    if (next % 2 == 0) {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                    } else {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                    }
                    for (int index = 0; index < tableLength; index++) {
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // The helper is looked up by a numeric key. When that yields null, it
                            // is obtained through the longer overload with a single int parameter
                            // type. It is invoked with a null receiver, which means it runs as a
                            // static method.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                int first = TextUtils.indexOf("", "", 0) + 41;
                                int second = 1218 - TextUtils.getOffsetBefore("", 0);
                                char mask = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, mask, 1453215924, false,
                                        decodeBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                            }
                            // The boxed return is unboxed as a Character. Any failure here,
                            // including an InvocationTargetException from invoke, is kept in
                            // failure and ends the decode block.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // The key goes through the same helper. The resulting charValue is the stride and
                // modulus for all of the index arithmetic below.
                char key = SimulatorDaysViewHolder.xorKey;
                char charValue;
                try {
                    Object[] args = {(int) key};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int first = 41 - View.combineMeasuredStates(0, 0);
                        int second = 1218 - (ViewConfiguration.getEdgeSlop() >> 16);
                        char mask = (char) (48 - AndroidCharacter.getMirror('0'));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, mask, 1453215924, false,
                                decodeBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Encoded chars are handled in pairs. For an odd length the last char has no
                // partner, so it is decoded alone by subtracting offset, and pairLength leaves it
                // out. For length 23, pairLength is 22 and decoded[22] is set here.
                char[] decoded = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (encoded[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.ICustomTabsCallbackStub = 0;
                    // Advances two positions per pass, so each iteration writes decoded[i] and
                    // decoded[i + 1].
                    while (state.ICustomTabsCallbackStub < pairLength) {
                        int loopNext = stateB + 113;
                        stateA = loopNext % 128;
                        int loopParity = loopNext % 2;
                        state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub];
                        state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1];
                        // When both chars of the pair are equal, the even-counter branch decodes
                        // each one by subtracting offset, without using the table.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            int sameNext = stateB + 123;
                            stateA = sameNext % 128;
                            if (sameNext % 2 != 0) {
                                decoded[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt >>> offset);
                                decoded[state.ICustomTabsCallbackStub] = (char) (state.ICustomTabsCallback * offset);
                            } else {
                                decoded[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - offset);
                                decoded[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - offset);
                            }
                        } else {
                            int rowValue;
                            try {
                                // Otherwise a reflected helper receives the shared state and
                                // charValue. It returns an int that is compared with
                                // state.ICustomTabsService to choose one of three table lookups.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) charValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) charValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) charValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) charValue;
                                args[1] = state;
                                args[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int second = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1925;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char mask = (char) (4344
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, mask, -1009003530, false,
                                            decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                rowValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // On a match, a second helper supplies the first index. The second
                            // index is ArtificialStackFrames * charValue + ICustomTabsService.
                            if (rowValue == state.ICustomTabsService) {
                                int rowNext = stateA + 121;
                                stateB = rowNext % 128;
                                int rowParity = rowNext % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) charValue;
                                    args[8] = state;
                                    args[7] = (int) charValue;
                                    args[6] = (int) charValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) charValue;
                                    args[2] = (int) charValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        int first = 68 - KeyEvent.keyCodeFromString("");
                                        int second = TextUtils.getOffsetAfter("", 0) + 1150;
                                        char mask = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 41096);
                                        byte zero = (byte) 0;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, mask, -423821741, false,
                                                decodeBytes(zero, (byte) zero, (byte) encodedBytes.length),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = state.ArtificialStackFrames * charValue + state.ICustomTabsService;
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex];
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (state.a == state.ArtificialStackFrames) {
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + charValue
                                        - 1) % charValue;
                                state.ICustomTabsService = (state.ICustomTabsService + charValue - 1) % charValue;
                                int firstIndex = state.a * charValue + state.ICustomTabsCallbackStubProxy;
                                int secondIndex = state.ArtificialStackFrames * charValue + state.ICustomTabsService;
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex];
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                // In the remaining case the two offsets swap places between the
                                // first index and the second.
                                int firstIndex = state.a * charValue + state.ICustomTabsService;
                                int secondIndex = state.ArtificialStackFrames * charValue
                                        + state.ICustomTabsCallbackStubProxy;
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex];
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                // Every char, including an odd trailing one, is XORed with 0x359a before the
                // String is built.
                for (int index = 0; index < length; index++) {
                    decoded[index] ^= 0x359a;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reached only through break decode. Reflection wraps a helper's exception, so the
            // cause is rethrown when there is one, and the caught throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Throwing sneakyThrow's result lets the compiler treat this line as a throw
            // statement; sneakyThrow itself never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the static table and key that decodeString reads. The static initialiser calls it
     * before TAG is built.
     */
    static void initCharTable() {
        charTable = new char[]{};
        xorKey = '\ucfcc';
    }

    /**
     * Static accessor that the listener uses to reach the holder's private daysView field. It also
     * advances the tick and tock counters.
     */
    static SimulatorDaysView getDaysView(SimulatorDaysViewHolder simulatorDaysViewHolder) {
        int i = 2 % 2;
        int next = tick + 57;
        int counter = next % 128;
        tock = counter;
        int parity = next % 2;
        SimulatorDaysView view = simulatorDaysViewHolder.daysView;
        if (parity == 0) {
            throw null;
        }
        counter += 19;
        tick = counter % 128;
        if (counter % 2 != 0) {
            int unused = 64 / 0;
        }
        return view;
    }

    /**
     * Builds a byte array of length 1 - 4 * lengthSeed. The first byte is 2 * valueSeed + 113, and
     * each later byte is the previous one minus encodedBytes[index], with index starting at 3 *
     * indexSeed + 4. String(byte[], int) places each byte in the low 8 bits of a char, with the
     * hibyte argument in the high bits.
     */
    private static String decodeBytes(byte lengthSeed, int indexSeed, byte valueSeed) {
        int index = indexSeed * 3 + 4;
        int value = valueSeed * 2 + 113;
        int scaledLength = lengthSeed * 4;
        byte[] source = encodedBytes;
        byte[] result = new byte[1 - scaledLength];
        int lastPosition = 0 - scaledLength;
        int position = -1;
        if (source == null) {
            value = -value + lastPosition;
            index++;
            position = -1;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            // lastPosition is the final slot, so the loop writes exactly 1 - 4 * lengthSeed bytes
            // and reads one fewer source byte than that. Example: lengthSeed -1 gives 5 bytes and
            // reads 4 source bytes.
            if (position == lastPosition) {
                return new String(result, 0);
            }
            value = -source[index] + value;
            index++;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast has no effect at run time, so the throwable propagates
        // unchanged and keeps its original type.
        throw (T) thrown;
    }
}
