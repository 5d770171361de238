/*
 * Binds the views of a credit report content layout: bind looks up each required child by id under
 * a root view, binds included sub-layouts through their own binding classes, and returns a holder
 * exposing them together with the root. If a child is missing, the lookup chain stops and a
 * NullPointerException is thrown whose message is text produced by decodeString with the missing
 * view's resource name appended. decodeString rebuilds text by running pairs of ints through a
 * 16-round block transform keyed by cipherKeys, with several steps invoked through methods fetched
 * from MethodCache and named by buildName. The static counters are shared across calls and change
 * as bind, getRoot and decodeString run.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.fcr.ui.view.FCRCommonRowView;

import java.lang.reflect.Method;

import runtime.BlockCipherState;
import runtime.MethodCache;

public final class CreditReportContentBinding implements ViewBinding {
    /**
     * Signed deltas that buildName adds one at a time to its running byte value; reading starts at
     * index 4 minus three times buildName's offset argument.
     */
    private static final byte[] NAME_TABLE = {};

    private static final int NAME_SEED;

    /**
     * Rolling value kept modulo 128 and advanced together with decodeCounterMirror during
     * decodeString, each feeding the other's next value; from the initial mirror of 1, adding 111
     * gives a counter of 112.
     */
    private static int decodeCounter;

    private static int decodeCounterMirror;

    /**
     * Rolling value kept modulo 128, updated together with bindCounterMirror by getRoot and bind.
     */
    private static int bindCounter;

    private static int bindCounterMirror;

    /**
     * Raw key words. decodeString passes each one through a reflectively loaded one-int method
     * before use, and it reads indexes 16 and 17 of the result, so the transform needs at least
     * eighteen entries.
     */
    private static int[] cipherKeys;

    public final AlertIndicatorRedesignBinding alertIndicator;

    public final CreditReportAccountsBalancesRedesignBinding accountsBalances;

    public final LinearLayout contentLayout;

    /**
     * The three rows are cast straight from the lookup results, and bind returns no binding unless
     * all three are present.
     */
    public final FCRCommonRowView rowOne;

    public final FCRCommonRowView rowTwo;

    public final FCRCommonRowView rowThree;

    public final FcrPersonalInformationBinding personalInformation;

    public final NestedScrollView scrollView;

    /**
     * The view passed to bind, returned unchanged by getRoot.
     */
    private final View rootView;

    static {
        NAME_SEED = 172;
        decodeCounter = 0;
        decodeCounterMirror = 1;
        bindCounter = 0;
        bindCounterMirror = 1;
        cipherKeys = new int[]{};
    }

    /**
     * Parameter order differs from field order: the sixth argument is personalInformation and the
     * seventh is rowThree, so callers must follow bind's order rather than the field list.
     */
    private CreditReportContentBinding(View view, AlertIndicatorRedesignBinding alertIndicatorRedesignBinding, CreditReportAccountsBalancesRedesignBinding creditReportAccountsBalancesRedesignBinding, FCRCommonRowView fCRCommonRowView, FCRCommonRowView fCRCommonRowView2, FcrPersonalInformationBinding fcrPersonalInformationBinding, FCRCommonRowView fCRCommonRowView3, NestedScrollView nestedScrollView, LinearLayout linearLayout) {
        this.rootView = view;
        this.alertIndicator = alertIndicatorRedesignBinding;
        this.accountsBalances = creditReportAccountsBalancesRedesignBinding;
        this.rowOne = fCRCommonRowView;
        this.rowTwo = fCRCommonRowView2;
        this.personalInformation = fcrPersonalInformationBinding;
        this.rowThree = fCRCommonRowView3;
        this.scrollView = nestedScrollView;
        this.contentLayout = linearLayout;
    }

    @Override
    public final View getRoot() {
        // Worked from the initial state: bindCounter 0 gives next 87 and mirror 87, then
        // bindCounter becomes (87 + 39) % 128 = 126; the returned view is not affected.
        int next = bindCounter + 87;
        bindCounterMirror = next % 128;
        View root = this.rootView;
        bindCounter = (bindCounterMirror + 39) % 128;
        return root;
    }

    public static CreditReportContentBinding bind(View view) {
        // id is assigned before each lookup, so when a lookup returns null it still holds the id
        // that failed, and the message built below names that view.
        int id = R.id.MediaControllerCompatCallbackMessageHandler;
        View alertIndicatorView = ViewBindings.findChildViewById(view, R.id.MediaControllerCompatCallbackMessageHandler);
        if (alertIndicatorView != null) {
            // Included layouts are bound as soon as they are found, so an exception from their own
            // bind propagates before the remaining children are checked.
            AlertIndicatorRedesignBinding alertIndicator = AlertIndicatorRedesignBinding.bind(alertIndicatorView);
            id = R.id.ComponentActivityactivityResultRegistry1ExternalSyntheticLambda1;
            View accountsBalancesView = ViewBindings.findChildViewById(view, R.id.ComponentActivityactivityResultRegistry1ExternalSyntheticLambda1);
            if (accountsBalancesView != null) {
                int next = bindCounter + 119;
                bindCounterMirror = next % 128;
                CreditReportAccountsBalancesRedesignBinding accountsBalances = CreditReportAccountsBalancesRedesignBinding.bind(accountsBalancesView);
                id = R.id.ComponentActivitydefaultViewModelProviderFactory2;
                // A direct cast: a view of another type under this id raises ClassCastException
                // rather than the NullPointerException below.
                FCRCommonRowView fCRCommonRowView = (FCRCommonRowView) ViewBindings.findChildViewById(view, R.id.ComponentActivitydefaultViewModelProviderFactory2);
                if (fCRCommonRowView != null) {
                    id = R.id.ComponentActivityactivityResultRegistry1ExternalSyntheticLambda0;
                    FCRCommonRowView fCRCommonRowView2 = (FCRCommonRowView) ViewBindings.findChildViewById(view, R.id.ComponentActivityactivityResultRegistry1ExternalSyntheticLambda0);
                    if (fCRCommonRowView2 != null) {
                        id = R.id.ComponentActivityfullyDrawnReporter2;
                        View personalInformationView = ViewBindings.findChildViewById(view, R.id.ComponentActivityfullyDrawnReporter2);
                        if (personalInformationView != null) {
                            FcrPersonalInformationBinding personalInformation = FcrPersonalInformationBinding.bind(personalInformationView);
                            id = R.id.ComponentActivityonBackPressedDispatcher2ExternalSyntheticLambda1;
                            FCRCommonRowView fCRCommonRowView3 = (FCRCommonRowView) ViewBindings.findChildViewById(view, R.id.ComponentActivityonBackPressedDispatcher2ExternalSyntheticLambda1);
                            if (fCRCommonRowView3 != null) {
                                id = R.id.AppCompatRatingBar;
                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.AppCompatRatingBar);
                                if (nestedScrollView != null) {
                                    id = R.id.AppCompatSeekBarHelper;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.AppCompatSeekBarHelper);
                                    if (linearLayout != null) {
                                        // The arguments follow the constructor's order, which puts
                                        // personalInformation before the third row.
                                        CreditReportContentBinding binding = new CreditReportContentBinding(view, alertIndicator, accountsBalances, fCRCommonRowView, fCRCommonRowView2, personalInformation, fCRCommonRowView3, nestedScrollView, linearLayout);
                                        int parity = bindCounterMirror + 57;
                                        bindCounter = parity % 128;
                                        // The counters keep this sum even, so the division below never runs.
                                        if (parity % 2 != 0) {
                                            int unreachable = 10 / 0;
                                        }
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the last id tried
        // into its full resource name.
        String resourceName = view.getResources().getResourceName(id);
        // Number of chars taken from the decoded buffer.
        int messageLength = 31 - (ViewConfiguration.getTouchSlop() >> 8);
        int[] encoded = {};
        Object[] result = new Object[1];
        // decodeString writes its result into result[0] instead of returning it, so this one-slot
        // array serves as the out parameter.
        decodeString(messageLength, encoded, result);
        // The interned decoded prefix with the missing view's resource name appended.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Each pair of ints in data is one 64-bit block that becomes four chars, and the first length
     * chars are stored in out[0]. Any throwable, including checked ones from reflection, leaves
     * through sneakyThrow.
     */
    private static void decodeString(int length, int[] data, Object[] out) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Two chars per input int, matching the four chars written for each two-int block.
            char[] chars = new char[data.length * 2];
            int[] keys = cipherKeys;
            Throwable failure;
            decoding: {
                // cipherKeys is set to an empty array in the static block, so with that value this
                // loop runs zero times.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int next = decodeCounter + 125;
                        decodeCounterMirror = next % 128;
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            // Cache lookup by a fixed key. On a miss, the one-int method is loaded
                            // through MethodCache.loadMethod with arguments built from platform
                            // calls and a one-char name from buildName.
                            Object method = MethodCache.getCachedMethod(-1091570964);
                            if (method == null) {
                                int first = 15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                int second = AndroidCharacter.getMirror('0') + 549;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char third = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54782);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.loadMethod(first, second, third, 1512481468, false,
                                        buildName(zero, zeroCopy, (byte) (zeroCopy | 6)), new Class[]{int.class});
                            }
                            // The reflective result is unboxed from Integer. Any throwable from
                            // the lookup or the call jumps to the shared handler after the labeled
                            // block, which rethrows its cause when there is one.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        decodedKeys[k] = value;
                    }
                    int next = decodeCounter + 43;
                    decodeCounterMirror = next % 128;
                    // The decoded copy is used here only to size roundKeys.
                    keys = decodedKeys;
                }
                int keyLength = keys.length;
                int[] roundKeys = new int[keyLength];
                // The round keys are decoded a second time from cipherKeys itself, and it is this
                // second array that is copied into roundKeys.
                int[] sourceKeys = cipherKeys;
                if (sourceKeys != null) {
                    int next = decodeCounter + 117;
                    decodeCounterMirror = next % 128;
                    int sourceCount;
                    int[] decodedSource;
                    int start;
                    // An even next starts the loop at index 1, so decodedSource[0] stays 0; an odd
                    // next decodes every entry.
                    if (next % 2 == 0) {
                        sourceCount = sourceKeys.length;
                        decodedSource = new int[sourceCount];
                        start = 1;
                    } else {
                        sourceCount = sourceKeys.length;
                        decodedSource = new int[sourceCount];
                        start = 0;
                    }
                    for (; start < sourceCount; start++) {
                        int key = sourceKeys[start];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.getCachedMethod(-1091570964);
                            if (method == null) {
                                int first = View.combineMeasuredStates(0, 0) + 15;
                                int second = (ViewConfiguration.getTapTimeout() >> 16) + 597;
                                char third = (char) (54782 - KeyEvent.getDeadChar(0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.loadMethod(first, second, third, 1512481468, false,
                                        buildName(zero, zeroCopy, (byte) (zeroCopy | 6)), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        decodedSource[start] = value;
                    }
                    sourceKeys = decodedSource;
                }
                // Copies keyLength entries; both arrays derive from cipherKeys, so their lengths
                // match.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
                // state is handed to the reflective calls, and the loop body itself never advances
                // state.index, so progress through data depends on those calls.
                state.index = 0;
                blocks: while (true) {
                    if (state.index < data.length) {
                        int next = decodeCounterMirror + 111;
                        decodeCounter = next % 128;
                        // Each int is split into high and low 16-bit chars, and the next lines
                        // rejoin them. For example, 0x00010002 gives block[0]=1 and block[1]=2,
                        // which rejoin as left=0x10002.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // The round keys are mixed before each block and again after it.
                        BlockCipherState.mixKeys(roundKeys);
                        int round = 0;
                        // The sixteen rounds use roundKeys[0] to roundKeys[15]; entries 16 and 17
                        // are applied after the loop.
                        while (round < 16) {
                            int step = decodeCounter + 95;
                            decodeCounterMirror = step % 128;
                            if (step % 2 == 0) {
                                // Each round XORs left with that round's key and passes it through
                                // roundFunction. The reflective call receives that value and
                                // state, its result becomes the new right half, and the old right
                                // half becomes left.
                                state.left ^= roundKeys[round];
                                int mixed = BlockCipherState.roundFunction(state.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = MethodCache.getCachedMethod(-359089511);
                                    if (method == null) {
                                        int first = 29 - View.getDefaultSize(0, 0);
                                        int second = android.os.Process.getGidForName("") + 1755;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        char third = (char) (-1 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = MethodCache.loadMethod(first, second, third, 240249545, false,
                                                buildName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = value;
                                round += 124;
                                continue;
                            }
                            state.left ^= roundKeys[round];
                            int mixed = BlockCipherState.roundFunction(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodCache.getCachedMethod(-359089511);
                                if (method == null) {
                                    int first = Drawable.resolveOpacity(0, 0) + 29;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int second = 1754
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                    char third = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.loadMethod(first, second, third, 240249545, false,
                                            buildName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                            round++;
                        }
                        // Undoes the last half swap, then XORs the halves with keys 16 and 17.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        // Unsigned shifts split each half back into two 16-bit chars; for example,
                        // left 0x10002 yields 1 and 2.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockCipherState.mixKeys(roundKeys);
                        // A block read at data index i fills chars 2i to 2i+3.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            // The call made after each block receives state twice. If it fails,
                            // the cause wrapped by reflection is rethrown.
                            Object[] args = {state, state};
                            Object method = MethodCache.getCachedMethod(-2047896294);
                            if (method == null) {
                                int first = Color.argb(0, 0, 0, 0) + 24;
                                int second = 914 - Color.green(0);
                                char third = (char) (51741 - ExpandableListView.getPackedPositionChild(0L));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.loadMethod(first, second, third, 1629930826, false,
                                        buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            // Reflection wraps exceptions thrown by the target in
                            // InvocationTargetException, so rethrowing the cause surfaces the
                            // original exception.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    // Only the first length chars become the string, so padding left by the last
                    // block is dropped.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Shared exit for failures during key decoding and the rounds; it unwraps the cause
            // the same way as the per-block handler.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow throws the original throwable itself; the throw keyword here only lets
            // the statement end the method.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string of 2*length+1 chars: the first is 116 minus base, and each later one adds
     * the next NAME_TABLE delta. Every call in this class passes length 0, so one char comes from
     * base alone and the table is never read: base 6 gives 110, base 1 gives 115 and base 0 gives
     * 116.
     */
    private static String buildName(int length, short offset, byte base) {
        int value = 116 - base;
        int end = length * 2;
        int position = 3 - offset * 3;
        byte[] table = NAME_TABLE;
        byte[] bytes = new byte[end + 1];
        int index;
        // A null table replaces the start value with position plus end.
        if (table == null) {
            index = 0;
            value = position + end;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            position++;
            int nextIndex = index + 1;
            if (index == end) {
                // new String(bytes, 0) uses a high byte of 0, so each byte is masked into a char
                // from 0 to 255, and negative bytes map to 128 to 255.
                return new String(bytes, 0);
            }
            byte delta = table[position];
            index = nextIndex;
            // Deltas accumulate in an int, which is truncated to a byte when stored.
            value += delta;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
