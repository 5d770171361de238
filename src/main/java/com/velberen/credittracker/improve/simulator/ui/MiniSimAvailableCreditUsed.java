/*
 * Drives a four-field credit simulator screen. newInstance stores two amounts and a type string in
 * the fragment arguments. The fragment later turns them into four amount inputs whose contents
 * become a SimulatedCreditScoreRequest. Bundle keys are produced at run time by decryptString,
 * which relies on decodeName and reflective calls. createBinding inflates the layout, setUpViews
 * copies the title and four amount views out of it, and onActivityCreated then reads the arguments
 * and wires one modifier and one watcher per view. getSimulatedRequest reads the views back, and
 * onSimulationReady detaches the watchers.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.improve.MiniSimAvailableCreditUsedModifier;
import com.velberen.credittracker.api.model.page.PlaceholderType;
import com.velberen.credittracker.api.model.simulator.SimulatedCreditScoreRequest;
import com.velberen.credittracker.databinding.FragmentMiniSimAmountsFourBinding;
import com.velberen.credittracker.improve.simulator.data.AmountTypeSimulatorModifier;
import com.velberen.credittracker.improve.simulator.data.SimulatorAmountTextWatcher;
import com.velberen.credittracker.improve.simulator.data.SimulatorModifier;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorAmountView;
import com.velberen.credittracker.shared.util.Utils;

import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;

import o.DecryptState;
import o.MediaBrowserCompat;

public class MiniSimAvailableCreditUsed extends BaseMiniSimFragment {
    /**
     * Key combined with a constant before each decode. initKey assigns it from the static
     * initializer, so it is set before any static method of the class can run decryptString.
     */
    private static long cipherKey;
    /**
     * Offsets that decodeName adds, one for each output byte after the first.
     */
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_SEED;
    private static int decryptFlag;
    private static int decryptStep;
    /**
     * Many methods rewrite these counters with the pattern (other + n) % 128, which keeps each of
     * them in 0..127.
     */
    private static int branchCounter;
    private static int branchState;
    private SimulatorAmountView limitView;
    private SimulatorAmountView increaseView;
    private SimulatorAmountView decreaseView;
    /**
     * True only when the type argument equals the available-credit placeholder title. It is set in
     * onActivityCreated and read by getLayoutResId and getTitleResId, which see false before then.
     */
    private boolean isAvailableCredit;
    /**
     * Kept from createBinding so setUpViews can pull the child views out of it.
     */
    private FragmentMiniSimAmountsFourBinding binding;
    private SimulatorAmountView transferView;
    private TextView titleView;

    static {
        NAME_SEED = 121;
        decryptFlag = 0;
        decryptStep = 1;
        branchCounter = 0;
        branchState = 1;
        initKey();
        ExpandableListView.getPackedPositionGroup(0L);
        KeyEvent.normalizeMetaState(0);
        SystemClock.currentThreadTimeMillis();
        int next = branchCounter + 47;
        branchState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Ignores selector, check and seed and delegates to createInstance with the packed argument
     * array.
     */
    public static Object invokeFactory(Object[] args, int selector, int check, int seed) {
        return createInstance(args);
    }

    /**
     * Expects args as {Number, Number, String}; any other element type throws ClassCastException
     * at the casts. Stores the first two values as ints and the third as a string, each under a
     * key decoded by decryptString and interned, so onActivityCreated can read them back with keys
     * decoded the same way.
     */
    private static Object createInstance(Object[] args) {
        int first = ((Number) args[0]).intValue();
        int second = ((Number) args[1]).intValue();
        String type = (String) args[2];
        int parity = 2 % 2;
        Fragment fragment = new MiniSimAvailableCreditUsed();
        Bundle bundle = new Bundle();
        int firstKeySeed = Drawable.resolveOpacity(0, 0);
        char[] firstKeyChars = {};
        Object[] firstKeyOut = new Object[1];
        decryptString(firstKeySeed, firstKeyChars, firstKeyOut);
        bundle.putInt(((String) firstKeyOut[0]).intern(), first);
        int secondKeySeed = ViewConfiguration.getDoubleTapTimeout() >> 16;
        char[] secondKeyChars = {};
        Object[] secondKeyOut = new Object[1];
        decryptString(secondKeySeed, secondKeyChars, secondKeyOut);
        bundle.putInt(((String) secondKeyOut[0]).intern(), second);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int typeKeySeed = -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        char[] typeKeyChars = {};
        Object[] typeKeyOut = new Object[1];
        decryptString(typeKeySeed, typeKeyChars, typeKeyOut);
        bundle.putString(((String) typeKeyOut[0]).intern(), type);
        // onActivityCreated reads these arguments without a null check, so a fragment created
        // without newInstance would fail there.
        fragment.setArguments(bundle);
        int next = branchState + 21;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fragment;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptString(int seed, char[] encrypted, Object[] out) {
        // DecryptState.decode yields a buffer whose first four chars act as a repeating mask. From
        // index 4 on, each char is XORed with the mask char at index % 4. The result is passed,
        // with its position past the mask and cipherKey, to a reflectively resolved method whose
        // returned char replaces it.
        try {
            int parity = 2 % 2;
            DecryptState state = new DecryptState();
            char[] chars = DecryptState.decode(cipherKey ^ 0xfd7ea5f3076c89feL, encrypted, seed);
            state.index = 4;
            // The loop body never increments state.index itself; it relies on the second
            // reflective call, which is handed the state object, to advance it.
            while (state.index < chars.length) {
                int stepNext = decryptStep + 119;
                decryptFlag = stepNext % 128;
                int stepParity = stepNext % 2;
                state.keyIndex = state.index - 4;
                int slot = state.index;
                // For index 6 the mask char is chars[2] and keyIndex is 2; chars 4..7 use mask
                // chars 0..3, and the cycle repeats from index 8.
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long position = state.keyIndex;
                long key = cipherKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = position;
                    args[0] = mixed;
                    // When the lookup by id yields null, the method is resolved from the values
                    // below with three long parameter types, matching the three boxed longs in
                    // args.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                    if (method == null) {
                        int offset = TextUtils.indexOf("", "", 0) + 25;
                        int length = 1834 - KeyEvent.normalizeMetaState(0);
                        char marker = (char) ((android.os.Process.myTid() >> 22) + 38002);
                        byte nameStart = (byte) (NAME_SEED & 7);
                        byte nameEnd = (byte) (nameStart - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(offset, length, marker, 1668763518, false,
                                decodeName(nameStart, nameEnd, (byte) nameEnd), new Class[]{long.class, long.class, long.class});
                    }
                    // Static invocation, so the receiver is null; the boxed Character result is
                    // unboxed into charValue.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps failures of the target in InvocationTargetException, so the
                    // cause is rethrown when present to surface the target's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[slot] = charValue;
                try {
                    Object[] args = {state, state};
                    // Second lookup, resolved with two Object parameter types; it receives the
                    // same state object twice.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 31;
                        int length = 436 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        char marker = (char) (ImageFormat.getBitsPerPixel(0) + 31775);
                        byte nameStart = (byte) 0;
                        byte nameEnd = (byte) nameStart;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(offset, length, marker, -2022676224, false,
                                decodeName(nameStart, nameEnd, (byte) nameEnd), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int loopNext = decryptStep + 101;
                decryptFlag = loopNext % 128;
                int loopParity = loopNext % 2;
            }
            // Drops the four mask chars, so a ten-char buffer gives a six-char string. A buffer
            // shorter than four makes the count negative, and the String constructor throws.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable throwable) {
            // Rethrows any throwable, checked ones included, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * titleView and the four amount views must already be set by setUpViews. Reads the arguments
     * and builds four AmountTypeSimulatorModifier objects in one shared list. Each amount view
     * then gets its modifier plus a SimulatorAmountTextWatcher bounded by the matching maximum.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        int parity = 2 % 2;
        super.onActivityCreated(savedInstanceState);
        this.titleView.setText(getString(R.string.Toolbar3));
        Object[] useAvailableMaxArgs = new Object[2];
        Object[] useAvailableLabelArgs = new Object[2];
        Object[] useAvailableFormatArgs = new Object[1];
        Object[] payOffMaxArgs = new Object[2];
        Object[] payOffLabelArgs = new Object[2];
        Object[] payOffFormatArgs = new Object[1];
        Bundle arguments = getArguments();
        int typeKeySeed = android.os.Process.myPid() >> 22;
        char[] typeKeyChars = {};
        Object[] typeKeyOut = new Object[1];
        decryptString(typeKeySeed, typeKeyChars, typeKeyOut);
        // A missing type key falls back to the empty string, so equals is never called on null.
        this.isAvailableCredit = arguments.getString(((String) typeKeyOut[0]).intern(), "")
                .equals(PlaceholderType.AVAILABLE_CREDIT_MINI_SIMULATOR.getTitle());
        int useAvailableKeySeed = View.combineMeasuredStates(0, 0);
        char[] useAvailableKeyChars = {};
        Object[] useAvailableKeyOut = new Object[1];
        decryptString(useAvailableKeySeed, useAvailableKeyChars, useAvailableKeyOut);
        // Negative or missing values are clamped to 0: a stored -50 or an absent key both give max
        // = 0, while 300 stays 300.
        int max = Math.max(arguments.getInt(((String) useAvailableKeyOut[0]).intern(), 0), 0);
        int payOffKeySeed = ExpandableListView.getPackedPositionType(0L);
        char[] payOffKeyChars = {};
        Object[] payOffKeyOut = new Object[1];
        decryptString(payOffKeySeed, payOffKeyChars, payOffKeyOut);
        int max2 = Math.max(arguments.getInt(((String) payOffKeyOut[0]).intern(), 0), 0);
        // All four watchers share this list through setModifiers. Each add uses an enum ordinal as
        // the index, and List.add(index, e) throws IndexOutOfBoundsException unless the index is
        // at most the current size. The insertion order of the four modifiers therefore has to
        // agree with those ordinals.
        AbstractList<SimulatorModifier> arrayList = new ArrayList<>();
        AmountTypeSimulatorModifier amountTypeSimulatorModifier = new AmountTypeSimulatorModifier(getString(R.string.TorchIsClosedAfterImageCapturingQuirk));
        int payOffHintRes = R.string.TextureViewIsClosedQuirk;
        payOffFormatArgs[0] = max2;
        payOffLabelArgs[0] = amountTypeSimulatorModifier;
        // Formats a string resource with max2 as its single argument; the result becomes the
        // second element sent with the label constants.
        payOffLabelArgs[1] = getString(2132020571, payOffFormatArgs);
        payOffMaxArgs[0] = amountTypeSimulatorModifier;
        // dispatch is reached with two fixed constant sets. The -807113769 set is paired with a
        // string and the 468224724 set with an Integer bound, and the modifier's identity hash is
        // passed as the last argument.
        AmountTypeSimulatorModifier.dispatch(payOffLabelArgs, -807113769, 807113770, System.identityHashCode(amountTypeSimulatorModifier));
        payOffMaxArgs[1] = max2;
        AmountTypeSimulatorModifier.dispatch(payOffMaxArgs, 468224724, -468224722, System.identityHashCode(amountTypeSimulatorModifier));
        arrayList.add(MiniSimAvailableCreditUsedModifier.SIMULATOR_MODIFIER_AMOUNT_PAY_OFF.ordinal(), amountTypeSimulatorModifier);
        AmountTypeSimulatorModifier amountTypeSimulatorModifier2 = new AmountTypeSimulatorModifier(getString(R.string.OnBackPressedDispatcher2));
        int useAvailableHintRes = R.string.ImageFormatFeature;
        useAvailableFormatArgs[0] = max;
        useAvailableLabelArgs[0] = amountTypeSimulatorModifier2;
        useAvailableLabelArgs[1] = getString(2132021111, useAvailableFormatArgs);
        useAvailableMaxArgs[0] = amountTypeSimulatorModifier2;
        AmountTypeSimulatorModifier.dispatch(useAvailableLabelArgs, -807113769, 807113770,
                System.identityHashCode(amountTypeSimulatorModifier2));
        useAvailableMaxArgs[1] = max;
        AmountTypeSimulatorModifier.dispatch(useAvailableMaxArgs, 468224724, -468224722, System.identityHashCode(amountTypeSimulatorModifier2));
        arrayList.add(MiniSimAvailableCreditUsedModifier.SIMULATOR_MODIFIER_AMOUNT_USE_AVAILABLE.ordinal(), amountTypeSimulatorModifier2);
        Object[] limitLabelArgs = new Object[2];
        Object[] limitMaxArgs = new Object[2];
        AmountTypeSimulatorModifier amountTypeSimulatorModifier3 = new AmountTypeSimulatorModifier(getString(R.string.onDetachedFromWindow));
        limitMaxArgs[0] = amountTypeSimulatorModifier3;
        // Upper bound shared by the limit and transfer fields and their watchers; it is below
        // Integer.MAX_VALUE (2147483647), so it fits an int.
        Integer maxAmount = 2000000000;
        limitMaxArgs[1] = maxAmount;
        limitLabelArgs[0] = amountTypeSimulatorModifier3;
        AmountTypeSimulatorModifier.dispatch(limitMaxArgs, 468224724, -468224722,
                System.identityHashCode(amountTypeSimulatorModifier3));
        limitLabelArgs[1] = getString(R.string.ParcelableVolumeInfo1);
        AmountTypeSimulatorModifier.dispatch(limitLabelArgs, -807113769, 807113770,
                System.identityHashCode(amountTypeSimulatorModifier3));
        arrayList.add(MiniSimAvailableCreditUsedModifier.SIMULATOR_MODIFIER_AMOUNT_INCREASE_ONE_CARD.ordinal(), amountTypeSimulatorModifier3);
        Object[] transferLabelArgs = new Object[2];
        AmountTypeSimulatorModifier amountTypeSimulatorModifier4 = new AmountTypeSimulatorModifier(getString(R.string.UseCaseTypeCompanion));
        Object[] transferMaxArgs = {amountTypeSimulatorModifier4, maxAmount};
        transferLabelArgs[0] = amountTypeSimulatorModifier4;
        AmountTypeSimulatorModifier.dispatch(transferMaxArgs, 468224724, -468224722,
                System.identityHashCode(amountTypeSimulatorModifier4));
        transferLabelArgs[1] = getString(R.string.PlaybackStateCompat1);
        AmountTypeSimulatorModifier.dispatch(transferLabelArgs, -807113769, 807113770,
                System.identityHashCode(amountTypeSimulatorModifier4));
        arrayList.add(MiniSimAvailableCreditUsedModifier.SIMULATOR_MODIFIER_AMOUNT_TRANSFER.ordinal(), amountTypeSimulatorModifier4);
        // The pairs are decreaseView with the pay-off modifier and max2, and increaseView with the
        // use-available modifier and max. limitView and transferView each get their own modifier
        // with maxAmount. Every watcher is built with true as its first argument.
        this.decreaseView.setModifier(amountTypeSimulatorModifier);
        SimulatorAmountTextWatcher createWatcher = createWatcher(Integer.valueOf(max2), amountTypeSimulatorModifier);
        this.decreaseView.setTextWatcher(createWatcher);
        // Called after setTextWatcher, with the same list for every watcher, so each watcher is
        // given all four modifiers.
        createWatcher.setModifiers(arrayList);
        this.increaseView.setModifier(amountTypeSimulatorModifier2);
        SimulatorAmountTextWatcher createWatcher2 = createWatcher(Integer.valueOf(max), amountTypeSimulatorModifier2);
        this.increaseView.setTextWatcher(createWatcher2);
        createWatcher2.setModifiers(arrayList);
        this.limitView.setModifier(amountTypeSimulatorModifier3);
        SimulatorAmountTextWatcher createWatcher3 = createWatcher(maxAmount, amountTypeSimulatorModifier3);
        this.limitView.setTextWatcher(createWatcher3);
        createWatcher3.setModifiers(arrayList);
        this.transferView.setModifier(amountTypeSimulatorModifier4);
        SimulatorAmountTextWatcher createWatcher4 = createWatcher(maxAmount, amountTypeSimulatorModifier4);
        this.transferView.setTextWatcher(createWatcher4);
        createWatcher4.setModifiers(arrayList);
        int next = branchCounter + 113;
        branchState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds the request from what the four amount views hold at call time, each value converted
     * by Utils.parseAmount. decreaseView feeds the decrease-balance amount, increaseView the
     * increase-balance amount, limitView the card-limit increase and transferView the transfer
     * amount.
     */
    @Override
    public final SimulatedCreditScoreRequest getSimulatedRequest() {
        int parity = 2 % 2;
        SimulatedCreditScoreRequest simulatedCreditScoreRequest = new SimulatedCreditScoreRequest();
        simulatedCreditScoreRequest.setDecreaseCreditBalanceAmount(Utils.parseAmount(this.decreaseView.getValue()));
        simulatedCreditScoreRequest.setIncreaseCreditBalanceAmount(Utils.parseAmount(this.increaseView.getValue()));
        simulatedCreditScoreRequest.setIncreaseCreditCardLimitAmount(Utils.parseAmount(this.limitView.getValue()));
        simulatedCreditScoreRequest.setTransferCreditBalancesTransferAmount(Utils.parseAmount(this.transferView.getValue()));
        int next = branchState + 99;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return simulatedCreditScoreRequest;
    }

    /**
     * Inflates the four-amount layout for the given parent and keeps the binding in a field;
     * setUpViews reads that field, so it depends on this running first.
     */
    @Override
    protected final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int parity = 2 % 2;
        int next = branchCounter + 91;
        branchState = next % 128;
        int nextParity = next % 2;
        FragmentMiniSimAmountsFourBinding inflated = this.binding = FragmentMiniSimAmountsFourBinding.inflate(layoutInflater,
                viewGroup);
        int after = branchCounter + 81;
        branchState = after % 128;
        if (after % 2 == 0) {
            int crash = 48 / 0;
        }
        return inflated;
    }

    /**
     * Copies the title and the amount view of each of the four amount rows from binding.
     * onActivityCreated, getSimulatedRequest and onSimulationReady all use these fields.
     */
    @Override
    public final void setUpViews() {
        int parity = 2 % 2;
        int next = branchCounter + 101;
        branchState = next % 128;
        int nextParity = next % 2;
        this.titleView = this.binding.title;
        this.decreaseView = this.binding.firstAmount.getAmountView();
        this.increaseView = this.binding.secondAmount.getAmountView();
        this.limitView = this.binding.thirdAmount.getAmountView();
        this.transferView = this.binding.fourthAmount.getAmountView();
        int after = branchState + 31;
        branchCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Calls clearTextWatcher on all four amount views, in the same order on either path, undoing
     * the setTextWatcher calls made in onActivityCreated.
     */
    @Override
    public final void onSimulationReady() {
        int parity = 2 % 2;
        int next = branchState + 29;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            this.decreaseView.clearTextWatcher();
            this.increaseView.clearTextWatcher();
            this.limitView.clearTextWatcher();
            this.transferView.clearTextWatcher();
            int crash = 83 / 0;
        } else {
            this.decreaseView.clearTextWatcher();
            this.increaseView.clearTextWatcher();
            this.limitView.clearTextWatcher();
            this.transferView.clearTextWatcher();
        }
    }

    /**
     * Wraps one modifier with its upper bound num. It is called once per amount view, with the
     * clamped argument values for the first two views and maxAmount for the last two.
     */
    private static SimulatorAmountTextWatcher createWatcher(Integer num,
            AmountTypeSimulatorModifier amountTypeSimulatorModifier) {
        int parity = 2 % 2;
        SimulatorAmountTextWatcher simulatorAmountTextWatcher = new SimulatorAmountTextWatcher(true, num, amountTypeSimulatorModifier);
        int next = branchCounter + 41;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return simulatorAmountTextWatcher;
    }

    /**
     * Chooses between two resources by isAvailableCredit. If read before onActivityCreated, the
     * flag is still false, so the second resource is returned.
     */
    @Override
    public final int getLayoutResId() {
        int parity = 2 % 2;
        if (this.isAvailableCredit) {
            int next = branchCounter + 87;
            branchState = next % 128;
            int nextParity = next % 2;
            return R.string.CameraDeviceStateCallbacks;
        }
        int res = R.string.CameraUnavailableExceptionHelper;
        int next = branchCounter + 35;
        branchState = next % 128;
        if (next % 2 == 0) {
            int crash = 17 / 0;
        }
        return res;
    }

    /**
     * Makes the same isAvailableCredit choice as getLayoutResId, applied to the title resource.
     */
    @Override
    public final int getTitleResId() {
        int parity = 2 % 2;
        if (this.isAvailableCredit) {
            int next = branchState + 117;
            branchCounter = next % 128;
            int nextParity = next % 2;
            return R.string.CameraDeviceStateCallbacksNoOpDeviceStateCallback;
        }
        int res = R.string.CaptureCallbackContainer;
        int next = branchCounter + 37;
        branchState = next % 128;
        if (next % 2 == 0) {
            int crash = 71 / 0;
        }
        return res;
    }

    /**
     * The static initializer calls this before any other static code can use the key.
     */
    static void initKey() {
        cipherKey = 100569140910336098L;
    }

    /**
     * Boxes limit and use as Integers and passes card as the third element, matching the types
     * createInstance casts to. limit is also passed as the seed argument, which invokeFactory
     * ignores.
     */
    public static MiniSimAvailableCreditUsed newInstance(int limit, int use, String card) {
        return (MiniSimAvailableCreditUsed) invokeFactory(new Object[]{Integer.valueOf(limit), Integer.valueOf(use), card},
                -1770627538, 1770627538, limit);
    }

    // Builds a reflective member name from the byte table.
    private static String decodeName(short start, short count, byte shift) {
        // Output length is count * 4 + 1, so count 2 gives 9 bytes. The first byte is start * 2 +
        // 118, and each later byte adds the table entry at position, which starts at 3 - shift * 4
        // and advances by one per byte. Callers pass bytes, which are widened to short here.
        byte[] table = NAME_TABLE;
        int value = start * 2 + 118;
        int position = 3 - shift * 4;
        int length = count * 4 + 1;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            value = length + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            index++;
            position++;
            if (index == length) {
                // The String(byte[], int) constructor with high byte 0 maps each byte b to char (b
                // & 0xFF), so the result holds chars in 0..255.
                return new String(result, 0);
            }
            value += table[position];
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged. The RuntimeException
     * return type only lets callers write throw sneakyThrow(t) to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
