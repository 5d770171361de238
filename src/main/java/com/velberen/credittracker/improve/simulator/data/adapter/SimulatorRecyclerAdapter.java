/*
 * Supplies a RecyclerView with one row per simulator modifier, choosing a layout and holder from
 * the modifier's concrete class. getItemViewType maps each modifier to a type code (0 amount, 1
 * months, 2 days, 3 boolean, -1 otherwise), onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the modifier and the adapter itself to that holder. Unrecognised codes
 * are logged under a tag, and no holder is built for them. The tag and the log prefixes are built
 * at run time by transformChars, which turns a char array into a String through reflectively
 * resolved helper methods. Several static counters shared by all instances are stepped in most
 * methods, and some branches depend on their parity.
 */
package com.velberen.credittracker.improve.simulator.data.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.improve.simulator.data.AmountTypeSimulatorModifier;
import com.velberen.credittracker.improve.simulator.data.BooleanTypeSimulatorModifier;
import com.velberen.credittracker.improve.simulator.data.DaysTypeSimulatorModifier;
import com.velberen.credittracker.improve.simulator.data.MonthsTypeSimulatorModifier;
import com.velberen.credittracker.improve.simulator.data.SimulatorAmountViewHolder;
import com.velberen.credittracker.improve.simulator.data.SimulatorBooleanViewHolder;
import com.velberen.credittracker.improve.simulator.data.SimulatorDaysViewHolder;
import com.velberen.credittracker.improve.simulator.data.SimulatorModifier;
import com.velberen.credittracker.improve.simulator.data.SimulatorMonthsViewHolder;
import com.velberen.credittracker.improve.simulator.data.SimulatorViewHolder;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorAmountView;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorCheckboxView;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorDaysView;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorMonthsView;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.util.List;

import internal.DecodeState;
import o.MediaBrowserCompat;

public class SimulatorRecyclerAdapter extends RecyclerView.Adapter {
    private static final String TAG;
    /**
     * Held by reference, so the adapter sees the caller's list; it may be null, in which case
     * getItemCount reports 0 rows and getItemViewType returns -1.
     */
    private final List<SimulatorModifier> modifiers;
    private static final int keyMask;
    /**
     * Set only by initSeed and passed with every character to the per-character transform in
     * transformChars.
     */
    private static int keyValue;
    /**
     * Read by unpackString as successive increments added to a running byte value.
     */
    private static final byte[] decodeTable = {};
    /**
     * The rotating pair is stepped inside transformChars and the sequence pair in the adapter
     * methods; every update takes % 128, so each stays in 0..127.
     */
    private static int rotatingIndex;
    private static int rotatingNext;
    private static int sequenceIndex;
    private static int sequenceNext;

    /**
     * Constructs an adapter over the given modifiers.
     */
    public SimulatorRecyclerAdapter(List<SimulatorModifier> modifiers) {
        this.modifiers = modifiers;
    }

    /**
     * Inflates the view holder that matches the requested view type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        int i = sequenceIndex + 39;
        sequenceNext = i % 128;
        // The static helper needs only the parent and the code, so holder creation does not touch
        // the modifier list.
        SimulatorViewHolder holder = buildViewHolder(parent, viewType);
        int i2 = sequenceIndex + 89;
        sequenceNext = i2 % 128;
        return holder;
    }

    private static SimulatorViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        int i = sequenceNext + 39;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            parent.getContext();
            throw null;
        }
        Context context = parent.getContext();
        if (viewType != 0) {
            int i2 = sequenceNext + 113;
            sequenceIndex = i2 % 128;
        }
        // Each case inflates with attachToRoot false because RecyclerView attaches item views
        // itself; each cast requires the layout's root to be that view class.
        switch (viewType) {
        case 0:
            return new SimulatorAmountViewHolder(
                    (SimulatorAmountView) LayoutInflater
                            .from(context)
                            .inflate(R.layout.simulator_amount_view, parent, false)
            );
        case 1:
            return new SimulatorMonthsViewHolder(
                    (SimulatorMonthsView) LayoutInflater
                            .from(context)
                            .inflate(R.layout.simulator_months_view, parent, false)
            );
        case 2:
            return new SimulatorDaysViewHolder(
                    (SimulatorDaysView) LayoutInflater
                            .from(context)
                            .inflate(R.layout.simulator_days_view, parent, false)

            );
        default:
            int i3 = sequenceNext + 23;
            sequenceIndex = i3 % 128;
            // The type code accepted for the checkbox holder depends on the counter's parity.
            if (i3 % 2 != 0 ? viewType == 4 : viewType == 3) {
                return new SimulatorBooleanViewHolder(
                        (SimulatorCheckboxView) LayoutInflater
                                .from(context)
                                .inflate(R.layout.simulator_checkbox_view, parent, false)

                );
            }
            Object[] objArr = new Object[1];
            // The prefix is written into objArr[0]; the arguments are the output length, the
            // reverse flag, the rotation and the char offset, each derived from platform calls on
            // zero or empty inputs.
            transformChars(new char[]{}, Drawable.resolveOpacity(0, 0) + 21, true, 6 - KeyEvent.getDeadChar(0, 0), 169 - (ViewConfiguration.getTapTimeout() >> 16), objArr);
            // The log shows the prefix followed by the rejected code, so a -1 from getItemViewType
            // appears here.
            LogInstrumentation.e(TAG, ((String) objArr[0]).intern() + viewType);
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        int i = sequenceNext + 55;
        sequenceIndex = i % 128;
        // The cast holds because every holder built by buildViewHolder is a SimulatorViewHolder
        // subtype.
        bindHolder((SimulatorViewHolder) holder, pos);
        int i2 = sequenceIndex + 49;
        sequenceNext = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    private void bindHolder(@NonNull SimulatorViewHolder holder, int pos) {
        int i = sequenceIndex + 23;
        sequenceNext = i % 128;
        if (i % 2 == 0) {
            this.modifiers.get(pos);
            getItemViewType(pos);
            ((Object) null).hashCode();
            throw null;
        }
        // The type is derived again from the modifier, so the cast in each case matches the holder
        // that onCreateViewHolder built for the same code.
        SimulatorModifier modifier = this.modifiers.get(pos);
        switch (getItemViewType(pos)) {
        case 0:
            SimulatorAmountViewHolder amountHolder = (SimulatorAmountViewHolder) holder;
            // The amount holder is bound through a static dispatch that takes the holder, modifier
            // and adapter in an Object array, plus two constants and the holder's identity hash,
            // in place of the bind(modifier, this) call the other cases make.
            SimulatorAmountViewHolder.dispatch(new Object[]{amountHolder, modifier, this}, 1926674834, -1926674833,
                    System.identityHashCode(amountHolder));
            // Only the row at position 10 gets a second dispatch, which is passed the holder
            // alone.
            if (pos == 10) {
                int i1 = sequenceNext + 65;
                sequenceIndex = i1 % 128;
                SimulatorAmountViewHolder.dispatch(new Object[]{amountHolder}, -1388583579, 1388583579,
                        System.identityHashCode(amountHolder));
                return;
            }
            return;
        case 1:
            ((SimulatorMonthsViewHolder) holder).bind(modifier, this);
            return;
        case 2:
            ((SimulatorDaysViewHolder) holder).bind(modifier, this);
            return;
        case 3:
            ((SimulatorBooleanViewHolder) holder).bind(modifier, this);
            return;
        default:
            String tag = TAG;
            // The sign of the timeout is mapped to -1, 0 or 1 and added to 168; a positive timeout
            // gives 169, the offset used for the same prefix in buildViewHolder.
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] objArr = new Object[1];
            transformChars(new char[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 21, true,
                    6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 168, objArr);
            // Logs the code RecyclerView recorded for the holder rather than the code just
            // recomputed from the modifier.
            LogInstrumentation.e(tag, ((String) objArr[0]).intern() + holder.getItemViewType());
            int i2 = sequenceNext + 63;
            sequenceIndex = i2 % 128;
            return;
        }
    }

    /**
     * Builds a string from the encoded characters and stores it in resultHolder[0].
     */
    private static void transformChars(char[] source, int keyLen, boolean isReverse, int startIndex, int offset, Object[] resultHolder) {
        try {
            DecodeState r1 = new DecodeState();
            // Output buffer of keyLen chars; source[0] through source[keyLen - 1] are read, one
            // per step.
            char[] chars = new char[keyLen];
            r1.mark = 0;
            int i = rotatingIndex + 123;
            rotatingNext = i % 128;
            Throwable e;
            // Each pass shifts one source char by offset, transforms it with keyValue, stores it,
            // then advances r1.mark; the branch below runs once mark reaches keyLen, and any
            // reflective failure leaves the loop with e set.
            outer: while (true) {
                if (r1.mark >= keyLen) {
                    // Rotates left by startIndex: with keyLen 5 and shift 2, "abcde" becomes
                    // "cdeab", since the first two chars move to the end and the remaining three
                    // move to the front.
                    if (startIndex > 0) {
                        r1.shift = startIndex;
                        char[] chars2 = new char[keyLen];
                        System.arraycopy(chars, 0, chars2, 0, keyLen);
                        System.arraycopy(chars2, 0, chars, keyLen - r1.shift, r1.shift);
                        System.arraycopy(chars2, r1.shift, chars, 0, keyLen - r1.shift);
                    }
                    // Reverses the buffer into chars3, filling chars3[k] from chars[keyLen - 1 -
                    // k] and advancing mark after each char.
                    if (isReverse) {
                        int i4 = rotatingNext + 45;
                        rotatingIndex = i4 % 128;
                        char[] chars3 = new char[keyLen];
                        r1.mark = i4 % 2 != 0 ? 1 : 0;
                        int i5 = rotatingIndex + 83;
                        rotatingNext = i5 % 128;
                        while (r1.mark < keyLen) {
                            chars3[r1.mark] = chars[(keyLen - r1.mark) - 1];
                            try {
                                Object[] args = {r1, r1};
                                // Advances r1.mark through a reflectively resolved method.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                // If the lookup by id yields null, the method is resolved from the
                                // values built here, a name produced by unpackString and the
                                // parameter types, which must match the Object[] arguments passed
                                // to invoke.
                                if (method == null) {
                                    int i9 = 32 - TextUtils.indexOf("", '0', 0, 0);
                                    int i10 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2064;
                                    char c = (char) (KeyEvent.keyCodeFromString("") + 20751);
                                    byte b = (byte) (keyMask & 5);
                                    byte b1 = (byte) (b - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i9, i10, c, -108810886, false,
                                            unpackString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                e = t;
                                break outer;
                            }
                        }
                        chars = chars3;
                    }
                    // The caller reads slot 0 and interns the string.
                    resultHolder[0] = new String(chars);
                    return;
                }
                // The raw source char is recorded in the shared state before offset is added to
                // it.
                r1.current = source[r1.mark];
                chars[r1.mark] = (char) (offset + r1.current);
                int index = r1.mark;
                char c = chars[index];
                int key = keyValue;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // Transforms one character with the key through a reflectively resolved method.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                    if (method == null) {
                        int i7 = KeyEvent.keyCodeFromString("") + 68;
                        int i8 = 1150 - Drawable.resolveOpacity(0, 0);
                        char c1 = (char) (41096 - TextUtils.getTrimmedLength(""));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c1, -107704919, false,
                                unpackString(b, b1, (byte) b1), new Class[]{int.class, int.class});
                    }
                    // The reflective result must be a Character; it is unboxed into the buffer at
                    // the same index.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    e = t;
                    break;
                }
                chars[index] = charValue;
                try {
                    Object[] args = {r1, r1};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                    if (method == null) {
                        int i7 = TextUtils.lastIndexOf("", '0') + 34;
                        int i8 = 2063 - ExpandableListView.getPackedPositionChild(0L);
                        char c1 = (char) (Color.green(0) + 20751);
                        byte b = (byte) (keyMask & 5);
                        byte b1 = (byte) (b - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c1, -108810886, false,
                                unpackString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Jumps back to the length check, so the loop ends normally only when mark
                    // reaches keyLen.
                    continue;
                } catch (Throwable t) {
                    e = t;
                }
                // Reached only after the advance step threw, with e holding its throwable.
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is thrown when present, surfacing the target's own exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Lets checked throwables leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public int getItemCount() {
        int i = sequenceNext + 121;
        sequenceIndex = i % 128;
        List<SimulatorModifier> list = this.modifiers;
        // A null list is treated as empty rather than failing.
        if (list == null) {
            int i2 = sequenceIndex + 117;
            sequenceNext = i2 % 128;
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        int start = sequenceIndex;
        int i2 = start + 49;
        sequenceNext = i2 % 128;
        List<SimulatorModifier> list = this.modifiers;
        if (list == null) {
            int i3 = start + 95;
            sequenceNext = i3 % 128;
            return -1;
        }
        // The checks run amount, days, boolean, then months, and the first match wins; any other
        // class falls through to -1, which buildViewHolder rejects and logs.
        if (list.get(i) instanceof AmountTypeSimulatorModifier) {
            int i3 = sequenceIndex + 39;
            sequenceNext = i3 % 128;
            return 0;
        }
        if (this.modifiers.get(i) instanceof DaysTypeSimulatorModifier) {
            return 2;
        }
        if (this.modifiers.get(i) instanceof BooleanTypeSimulatorModifier) {
            int i3 = sequenceNext + 91;
            sequenceIndex = i3 % 128;
            return 3;
        }
        return this.modifiers.get(i) instanceof MonthsTypeSimulatorModifier ? 1 : -1;
    }

    /**
     * Returns the same list the adapter holds, not a copy, so changes made through it change the
     * rows.
     */
    public final List<SimulatorModifier> getModifiers() {
        int start = sequenceIndex;
        int i = start + 67;
        sequenceNext = i % 128;
        List<SimulatorModifier> list = this.modifiers;
        int i2 = start + 27;
        sequenceNext = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return list;
    }

    /**
     * Must run before the first transformChars call, because every per-character transform reads
     * keyValue.
     */
    static void initSeed() {
        keyValue = 1474948358;
    }

    static {
        // keyValue, keyMask and the counters are set before transformChars runs, since that call
        // and unpackString read them.
        initSeed();
        keyMask = 99;
        rotatingIndex = 0;
        rotatingNext = 1;
        sequenceIndex = 0;
        sequenceNext = 1;
        Object[] objArr = new Object[1];
        transformChars(new char[]{}, 24 - View.getDefaultSize(0, 0), false, 6 - View.resolveSizeAndState(0, 0, 0), 176 - (ViewConfiguration.getDoubleTapTimeout() >> 16), objArr);
        // TAG is interned, and every later log call in this class uses this value.
        TAG = ((String) objArr[0]).intern();
        int i = sequenceIndex + 71;
        sequenceNext = i % 128;
        if (i % 2 == 0) {
            int unused = 18 / 0;
        }
    }

    /**
     * Builds a string of 1 - 3 * b bytes: the first byte is 2 * s + 112, and each following byte
     * adds the next decodeTable entry to the running value, starting at index 4 - 4 * s2; with b =
     * 0 the result has length 1 and the table is never read.
     */
    private static String unpackString(short s, byte b, short s2) {
        int curActionIndex = 3 - s2 * 4;
        int curActionIndex2 = b * 3;
        int i = (s * 2) + 112;
        byte[] bArr = decodeTable;
        byte[] bArr2 = new byte[1 - curActionIndex2];
        int i2 = 0 - curActionIndex2;
        int i3 = -1;
        if (bArr == null) {
            i = curActionIndex + i2;
        }
        // new String(bytes, 0) maps each byte to a char with a zero high byte, so values are taken
        // as 0..255.
        while (true) {
            i3++;
            bArr2[i3] = (byte) i;
            if (i3 == i2) {
                return new String(bArr2, 0);
            }
            curActionIndex++;
            i += bArr[curActionIndex];
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable passes out unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...) and satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
