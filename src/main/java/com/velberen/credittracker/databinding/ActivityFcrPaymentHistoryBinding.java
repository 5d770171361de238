/*
 * Holds typed references to the views of one inflated layout: a RelativeLayout root with a
 * ComposeView, a LinearLayout, two TextViews and a RecyclerView. Creation runs from inflate
 * through createBinding and inflateFromOs to bind, which looks each child up on the inflated root
 * and hands them all to the private constructor. If a child is missing, bind asks decode for a
 * message prefix, appends the resource name of the id it last tried, and throws
 * NullPointerException. Static counters kept modulo 128 are stepped along these calls and shared
 * between the methods.
 */
package com.velberen.credittracker.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

public final class ActivityFcrPaymentHistoryBinding implements ViewBinding {
    /**
     * Byte source that decodeName reads, at indexes derived from the seeds passed to it.
     */
    private static final byte[] decodeTable;
    private static final int tableSize;

    /**
     * decode steps these two: each is set from the other plus a constant modulo 128, so both stay
     * in 0..127.
     */
    private static int decodeCounter;
    private static int decodeCounterMirror;
    /**
     * Stepped by the binding methods in the same way, each written as the other's value plus a
     * constant modulo 128; the parity of some of these sums is tested in getRootLayout, inflate,
     * inflateFromOs and bind.
     */
    private static int flowCounter;
    private static int flowCounterMirror;
    /**
     * Round constants for decode: keyC and keyA are XORed with a long constant and narrowed to a
     * char inside the mixing term, while keyD and keyB go to the round method as its fourth
     * argument.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    /**
     * Set once by the constructor from the view bind received, and returned by getRoot through
     * getRootLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textViewA;

    @NonNull
    public final TextView textViewB;

    @NonNull
    public final RecyclerView recyclerView;

    static {
        tableSize = 20;
        decodeCounter = 0;
        decodeCounterMirror = 1;
        flowCounter = 0;
        flowCounterMirror = 1;
        decodeTable = new byte[]{};
        keyA = '\u9254';
        keyB = '\u5a38';
        keyC = '\u7450';
        keyD = '\u9d16';
    }

    /**
     * Only args[0] is used, and it must be a LayoutInflater; the three int parameters are not read
     * here.
     */
    public static Object createBinding(Object[] args, int dispatchKey, int dispatchCheck, int timestamp) {
        return inflateFromOs(args);
    }

    @NonNull
    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        // getRootLayout rewrites flowCounter between the two steps, so the second step sees the
        // new value: from the start values, state is 15, getRootLayout leaves flowCounter at 28,
        // and nextState is 79.
        int state = flowCounter + 15;
        flowCounterMirror = state % 128;
        int parity = state % 2;
        RelativeLayout root = getRootLayout();
        int nextState = flowCounter + 51;
        flowCounterMirror = nextState % 128;
        int nextParity = nextState % 2;
        return root;
    }

    /**
     * Private, so within this class instances come only from bind, which passes each view exactly
     * as it found it.
     */
    private ActivityFcrPaymentHistoryBinding(@NonNull RelativeLayout rootLayout, @NonNull ComposeView composeView, @NonNull LinearLayout linearLayout, @NonNull TextView textViewA, @NonNull TextView textViewB, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
        this.linearLayout = linearLayout;
        this.textViewA = textViewA;
        this.textViewB = textViewB;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final RelativeLayout getRootLayout() {
        int unused = 2 % 2;
        int state = flowCounter + 59;
        int wrapped = state % 128;
        flowCounterMirror = wrapped;
        if (state % 2 == 0) {
            throw null;
        }
        RelativeLayout layout = rootLayout;
        // Continues from the wrapped value just stored in flowCounterMirror and puts the result in
        // flowCounter: from 59, 59 + 97 = 156, and 156 % 128 = 28.
        wrapped += 97;
        flowCounter = wrapped % 128;
        int parity = wrapped % 2;
        return layout;
    }

    @NonNull
    public static ActivityFcrPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        int unused = 2 % 2;
        int state = flowCounterMirror + 107;
        flowCounter = state % 128;
        int parity = state % 2;
        // The inflater is boxed in an array; the two int keys are negatives of each other and the
        // timestamp is the current time truncated to int.
        Object[] args = {inflater};
        if (parity != 0) {
            ActivityFcrPaymentHistoryBinding binding = (ActivityFcrPaymentHistoryBinding) createBinding(args, 432749231, -432749231, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        ActivityFcrPaymentHistoryBinding binding = (ActivityFcrPaymentHistoryBinding) createBinding(args, 432749231, -432749231, (int) System.currentTimeMillis());
        int nextState = flowCounterMirror + 101;
        flowCounter = nextState % 128;
        if (nextState % 2 != 0) {
            throw null;
        }
        return binding;
    }

    private static Object inflateFromOs(Object[] args) {
        // A missing or non-LayoutInflater first element makes this line throw before any inflation
        // happens.
        LayoutInflater inflater = (LayoutInflater) args[0];
        int unused = 2 % 2;
        int state = flowCounterMirror + 71;
        flowCounter = state % 128;
        int parity = state % 2;
        // Inflated with no parent and not attached, so no parent layout params apply to the root;
        // bind then casts the root and finds the children.
        ActivityFcrPaymentHistoryBinding binding = bind(inflater.inflate(R.layout.MediaBrowserCompat, null, false));
        int nextState = flowCounterMirror + 125;
        flowCounter = nextState % 128;
        if (nextState % 2 != 0) {
            int trap = 40 / 0;
        }
        return binding;
    }

    @NonNull
    private static ActivityFcrPaymentHistoryBinding bind(@NonNull View rootView) {
        int unused = 2 % 2;
        int state = flowCounter + 15;
        flowCounterMirror = state % 128;
        if (state % 2 == 0) {
            int id = R.id.removeOnConfigurationChangedListener;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, 2131362232);
            ((Object) null).hashCode();
            throw null;
        }
        // id is reassigned before each lookup, so when a lookup returns null the error path
        // reports whichever id was set last.
        int id = R.id.removeOnConfigurationChangedListener;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, 2131362232);
        // The lookups are nested, so the first null ends the chain and the remaining children are
        // never searched.
        if (composeView != null) {
            id = R.id.AppCompatCallback;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362889);
            if (linearLayout != null) {
                id = R.id.AppCompatDelegateImpl61;
                TextView textViewA = (TextView) ViewBindings.findChildViewById(rootView, 2131363405);
                if (textViewA != null) {
                    int nextState = flowCounterMirror + 73;
                    flowCounter = nextState % 128;
                    if (nextState % 2 != 0) {
                        int skippedId = R.id.AppCompatDelegateImplActionBarDrawableToggleImpl;
                        TextView skippedView = (TextView) ViewBindings.findChildViewById(rootView, 2131363411);
                        throw null;
                    }
                    id = R.id.AppCompatDelegateImplActionBarDrawableToggleImpl;
                    TextView textViewB = (TextView) ViewBindings.findChildViewById(rootView, 2131363411);
                    if (textViewB != null) {
                        id = R.id.setShowingForActionMode;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363778);
                        if (recyclerView != null) {
                            // The root is cast to RelativeLayout unchecked; a root of any other
                            // type throws ClassCastException here.
                            ActivityFcrPaymentHistoryBinding binding = new ActivityFcrPaymentHistoryBinding((RelativeLayout) rootView, composeView, linearLayout, textViewA, textViewB, recyclerView);
                            int finalState = flowCounterMirror + 77;
                            flowCounter = finalState % 128;
                            int finalParity = finalState % 2;
                            return binding;
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName gives the full
        // package:type/entry form of that id.
        String resourceName = rootView.getResources().getResourceName(id);
        // combineMeasuredStates(0, 0) is 0, so decode is asked for 31 chars.
        int messageLength = 31 - View.combineMeasuredStates(0, 0);
        char[] encodedMessage = {};
        Object[] decodedMessage = new Object[1];
        decode(messageLength, encodedMessage, decodedMessage);
        // The decoded prefix is interned before the resource name is appended.
        String message = ((String) decodedMessage[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Deciphers a string pair by pair in 16 rounds; the round and advance steps are looked up reflectively.
    private static void decode(int length, char[] encoded, Object[] out) {
        try {
            int unused = 2 % 2;
            // cursor.a is the index of the current pair; this method never increments it, only the
            // reflected advance method moves it.
            ICustomTabsCallbackStubProxy cursor = new ICustomTabsCallbackStubProxy();
            char[] decoded = new char[encoded.length];
            cursor.a = 0;
            char[] pair = new char[2];
            while (cursor.a < encoded.length) {
                pair[0] = encoded[cursor.a];
                // Two chars are read per pass, so encoded must have even length; an odd length
                // throws ArrayIndexOutOfBoundsException, rethrown by the outer catch.
                pair[1] = encoded[cursor.a + 1];
                // sum starts fixed and drops by 40503 after each round, so each of the 16 rounds
                // mixes a different value: 58224, then 17721, then -22782.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    step: {
                        if (round < 16) {
                            int state = decodeCounter + 9;
                            decodeCounterMirror = state % 128;
                            int parity = state % 2;
                            char second = pair[1];
                            char first = pair[0];
                            // Because + binds tighter than ^, this groups as (first + sum) ^
                            // ((first << 4) + key), where the key keeps the low 16 bits of keyC
                            // XOR the long constant.
                            int mixedFirst = first + sum
                                    ^ (first << 4) + (char) (int) (keyC ^ 0x234a556318e91bf6L);
                            int shiftedFirst = first >>> 5;
                            char saltFirst = keyD;
                            char newSecond;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) saltFirst;
                                roundArgs[2] = shiftedFirst;
                                roundArgs[1] = mixedFirst;
                                roundArgs[0] = (int) second;
                                // The method is first fetched from a cache by key; only on a miss
                                // is it resolved by name with four int parameters.
                                Object roundMethod = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (roundMethod == null) {
                                    int nameLength = 35 - View.resolveSizeAndState(0, 0, 0);
                                    int nameOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 695;
                                    char nameKey = (char) (10528 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    roundMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 436327759, false,
                                            decodeName(zero, one, (byte) (one - 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // Invoked with a null receiver, so it is static; its boxed
                                // Character result is unboxed into the new second char.
                                newSecond = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                            } catch (Throwable e) {
                                // Any failure in lookup or call leaves the labeled block, skipping
                                // the write-back, and is rethrown after it.
                                failure = e;
                                break step;
                            }
                            // The second char is replaced before the first is mixed, so the second
                            // half of the round works from the updated value.
                            pair[1] = newSecond;
                            char firstAgain = pair[0];
                            int mixedSecond = newSecond + sum
                                    ^ (newSecond << 4) + (char) (int) (keyA ^ 0x234a556318e91bf6L);
                            int shiftedSecond = newSecond >>> 5;
                            char saltSecond = keyB;
                            char newFirst;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) saltSecond;
                                roundArgs[2] = shiftedSecond;
                                roundArgs[1] = mixedSecond;
                                roundArgs[0] = (int) firstAgain;
                                Object roundMethod = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (roundMethod == null) {
                                    int nameLength = (KeyEvent.getMaxKeyCode() >> 16) + 35;
                                    int nameOffset = 695 - TextUtils.getOffsetAfter("", 0);
                                    char nameKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 10528);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    roundMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 436327759, false,
                                            decodeName(zero, one, (byte) (one - 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newFirst = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break step;
                            }
                            pair[0] = newFirst;
                            // sum changes only after both halves, so both use the same value
                            // within one round.
                            sum -= 40503;
                            round++;
                            int nextState = decodeCounterMirror + 93;
                            decodeCounter = nextState % 128;
                            int nextParity = nextState % 2;
                            continue;
                        }
                        // After 16 rounds the pair is stored at the same index it was read from.
                        decoded[cursor.a] = pair[0];
                        decoded[cursor.a + 1] = pair[1];
                        try {
                            // The cursor goes in as both arguments; unless the call moves cursor.a
                            // forward, the outer loop processes the same pair again.
                            Object[] advanceArgs = {cursor, cursor};
                            Object advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                            if (advanceMethod == null) {
                                int nameLength = View.resolveSizeAndState(0, 0, 0) + 25;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int nameOffset = 1810 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                char nameKey = (char) ExpandableListView.getPackedPositionType(0L);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -301187311, false,
                                        decodeName(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                            // Leaves the round loop for the next pair; only the failure paths fall
                            // through to the rethrow below.
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Reflective calls wrap the callee's exception in InvocationTargetException,
                    // so its cause is thrown in preference to the wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars form the result; a length greater than encoded's length
            // makes the String constructor throw.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            // Checked exceptions leave through sneakyThrow unwrapped, though decode declares none.
            throw sneakyThrow(undeclared);
        }
    }

    private static ActivityFcrPaymentHistoryBinding createFromInflater(LayoutInflater inflater) {
        // Same creation path as inflate, without its counter updates or parity checks.
        return (ActivityFcrPaymentHistoryBinding) createBinding(new Object[]{inflater}, 432749231, -432749231, (int) System.currentTimeMillis());
    }

    // Builds a reflective lookup name from the decode table.
    private static String decodeName(short offsetSeed, byte valueSeed, short lengthSeed) {
        // With the seeds decode passes, (0, 1, 0) and (0, 0, 0), index starts at 3, bytes has
        // length 1 and last is 0, so one byte is produced and the table is never read.
        int index = 3 - offsetSeed * 4;
        int value = 99 - valueSeed;
        byte[] table = decodeTable;
        int doubled = lengthSeed * 2;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        // A null table only changes the starting value, to index + last.
        if (table == null) {
            position = 0;
            value = index + last;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor with 0 makes each char the unsigned value of its byte,
                // with no charset involved.
                return new String(bytes, 0);
            }
            position++;
            index++;
            // Each later byte is the previous value plus the next table entry, so the table holds
            // differences between consecutive bytes.
            value = table[index] + value;
        }
    }

    /**
     * T is erased, so the cast is unchecked and the throwable leaves as it is, even if checked;
     * the RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
