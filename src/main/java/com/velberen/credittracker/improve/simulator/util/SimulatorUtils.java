/*
 * Builds and uses the fixed set of credit-score simulator modifiers. createModifiers turns a
 * CreditReport into one modifier per enum value, optionally seeding each from SharedPreferences,
 * and returns them with a flag saying whether any saved value was applied. buildCreditScoreRequest
 * and persistModifiers first check that the list covers every enum value, then read each entry by
 * enum ordinal into a SimulatedCreditScoreRequest or hand the list to SharedPreferenceUtils.
 * Public calls go through dispatch methods that pick a private branch from the sum of two selector
 * arguments. Log messages are produced at run time by decodeChars and decodeBlocks, which rely on
 * the keys that initKeys sets during class initialization.
 */
package com.velberen.credittracker.improve.simulator.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.creditsummary.CreditReport;
import com.velberen.credittracker.api.model.simulator.SimulatedCreditScoreRequest;
import com.velberen.credittracker.improve.simulator.data.AmountTypeSimulatorModifier;
import com.velberen.credittracker.improve.simulator.data.BooleanTypeSimulatorModifier;
import com.velberen.credittracker.improve.simulator.data.DaysTypeSimulatorModifier;
import com.velberen.credittracker.improve.simulator.data.MonthsTypeSimulatorModifier;
import com.velberen.credittracker.improve.simulator.data.SimulatorModifier;
import com.velberen.credittracker.shared.util.NewRelicError;
import com.velberen.credittracker.shared.util.NewRelicUtils;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import guard.BlockCipherState;
import guard.CharCipherState;
import guard.ReflectionCache;

/**
 * All members are static. The only shared state is the key fields and TAG, which are set once
 * while the class initializes.
 */
public final class SimulatorUtils {
    /**
     * Key assigned by initKeys. decodeChars XORs it with a constant before preparing its buffer
     * and also passes it unchanged to the per-character helper.
     */
    private static long xorKey;
    /**
     * Source of the round-key schedule in decodeBlocks. Each entry is converted by a reflected
     * int-to-int helper before use.
     */
    private static int[] intTable;
    /**
     * Offsets that unpackString adds to successive output bytes after the first one.
     */
    private static final byte[] byteTable = { };
    private static final int mask = 41;
    /**
     * Log tag for every log call in this class. It is decoded once in the static initializer.
     */
    private static final String TAG;

    static {
        // Must run before the decode below, because decodeChars reads xorKey and would otherwise
        // see its default of zero.
        initKeys();

        Object[] tag = new Object[1];
        decodeChars(Color.rgb(0, 0, 0) + 16777216, new char[]{}, tag);
        // The decoded text is interned, so every log call shares one String instance.
        TAG = ((String) tag[0]).intern();
        ViewConfiguration.getTouchSlop();
    }

    // region Methods

    /**
     * Routes to {@code persistIfValid} or {@code buildRequest}; the selector expression reduces to
     * {@code selectorA + selectorB}.
     */
    public static Object dispatch(Object[] args, int selectorA, int selectorB, int seed) {
        // The seed cancels out of the expression, so routing never depends on it. A selector sum
        // of exactly 1 goes to buildRequest, and any other sum goes to persistIfValid. For
        // example, persistModifiers passes -198301850 and 198301850 (sum 0), while
        // buildCreditScoreRequest passes 1857051498 and -1857051497 (sum 1).
        int notSeed = ~seed;
        int either = selectorA | selectorB;
        return selectorA * 829 + selectorB * 829 + (~(~selectorA | ~selectorB) | ~(notSeed | selectorA | selectorB)) * -828
                + (either | notSeed) * -828 + ~either * 828 != 1
                ? persistIfValid(args) : buildRequest(args);
    }

    /**
     * Persist all modifier values.
     * Does nothing if {@code modifiers} is invalid.
     *
     * @param modifiers list of SimulatorModifiers
     */
    public static void persistModifiers(final List<SimulatorModifier> modifiers) {
        // Selector sum 0 routes to persistIfValid. Its return value is always null and is
        // discarded here.
        dispatch(new Object[]{modifiers}, -198301850, 198301850, (int) System.currentTimeMillis());
    }

    /**
     * Returns null when context or creditReport is null, so callers must handle null. Otherwise
     * the list holds one modifier per enum value at that value's ordinal, and anyApplied reports
     * whether any saved preference was applied.
     */
    public static CreatedModifierList createModifiers(Context context, CreditReport creditReport, boolean applyPrefs) {
        // A missing context only produces a debug log and a null result; nothing is reported to
        // NewRelicUtils.
        if (null == context) {
            Object[] message = new Object[1];
            decodeBlocks((ViewConfiguration.getTouchSlop() >> 8) + 59, new int[]{}, message);
            LogInstrumentation.d(SimulatorUtils.TAG, ((String) message[0]).intern());
            return null;
        }

        // A missing report is logged as a warning and also reported as UNEXPECTED_NULL_POINTER
        // before returning null.
        if (null == creditReport) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] message = new Object[1];
            decodeChars(1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), new char[]{}, message);
            LogInstrumentation.w(SimulatorUtils.TAG, ((String) message[0]).intern());
            Object[] errorMessage = new Object[1];
            decodeChars(ViewConfiguration.getJumpTapTimeout() >> 16, new char[]{}, errorMessage);
            NewRelicUtils.logError(NewRelicError.UNEXPECTED_NULL_POINTER, ((String) errorMessage[0]).intern());
            return null;
        }

        // Entries are inserted by ordinal, so the order of the blocks below decides where each
        // modifier lands.
        final List<SimulatorModifier> modifierList = new ArrayList<>();
        Object[] prefsName = new Object[1];
        decodeChars(ViewConfiguration.getKeyRepeatDelay() >> 16, new char[]{}, prefsName);
        // MODE_PRIVATE limits the file to this app. Each modifier's saved value is stored under
        // its enum name().
        final SharedPreferences prefs = context.getSharedPreferences(((String) prefsName[0]).intern(), Context.MODE_PRIVATE);
        // Becomes true as soon as any handlePartial, updateMonths, updateDays or
        // updateBooleanModifer call finds a saved value.
        boolean anyApplied = false;

        final AmountTypeSimulatorModifier pay_off = new AmountTypeSimulatorModifier(
                context.getString(R.string.TorchIsClosedAfterImageCapturingQuirk));
        // Read before the first set-up call so the same balance feeds both the formatted label
        // string and the int value.
        final int totalOpenCreditCardBalance = creditReport.getTradelineSummary().getTotalOpenCreditCardBalance();
        // Each amount modifier gets two set-up calls. Selectors summing to 1 carry a formatted
        // string, and selectors summing to 2 carry an int. Both use the modifier's identity hash
        // as the seed.
        AmountTypeSimulatorModifier.dispatch(new Object[]{pay_off,
                        context.getString(R.string.TextureViewIsClosedQuirk, totalOpenCreditCardBalance)},
                -807113769, 807113770, System.identityHashCode(pay_off));
        AmountTypeSimulatorModifier.dispatch(new Object[]{pay_off, totalOpenCreditCardBalance},
                468224724, -468224722, System.identityHashCode(pay_off));
        // The preference check runs after the set-up calls, so a saved positive value is the last
        // thing passed to the modifier.
        if (applyPrefs && SimulatorUtils.handlePartial(prefs, pay_off,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_PAY_OFF)) {
            anyApplied = true;
        }
        // ArrayList.add(index, e) throws IndexOutOfBoundsException when the index exceeds the
        // current size, and shifts later entries when it is smaller. Each modifier ends up at its
        // ordinal only if these blocks run in ascending ordinal order with no gaps.
        modifierList.add(com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_PAY_OFF.ordinal(), pay_off);

        // SIMULATOR_MODIFIER_MONTHS_ONTIME
        final MonthsTypeSimulatorModifier months = new MonthsTypeSimulatorModifier(
                context.getString(R.string.setTitleMarginBottom));
        // The months modifier has no set-up calls. Its only input besides the label is a saved
        // positive value.
        if (applyPrefs && SimulatorUtils.updateMonths(prefs, months,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_MONTHS_ONTIME)) {
            anyApplied = true;
        }
        modifierList.add(com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_MONTHS_ONTIME.ordinal(), months);

        // SIMULATOR_MODIFIER_AMOUNT_USE_AVAILABLE
        final AmountTypeSimulatorModifier use_available = new AmountTypeSimulatorModifier(
                context.getString(R.string.OnBackPressedDispatcher2));
        // A null amount becomes 0, and negative amounts are clamped to 0. For example, -150 gives
        // 0 and 1200 gives 1200.
        final int availableCredit = creditReport.getAvailableCreditAmount() == null
                ? 0 : Math.max(creditReport.getAvailableCreditAmount().intValue(), 0);
        AmountTypeSimulatorModifier.dispatch(new Object[]{use_available,
                        context.getString(R.string.ImageFormatFeature, Integer.valueOf(availableCredit))},
                -807113769, 807113770, System.identityHashCode(use_available));
        AmountTypeSimulatorModifier.dispatch(new Object[]{use_available, Integer.valueOf(availableCredit)},
                468224724, -468224722, System.identityHashCode(use_available));
        if (applyPrefs && SimulatorUtils.handlePartial(prefs, use_available,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_USE_AVAILABLE)) {
            anyApplied = true;
        }
        modifierList.add(com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_USE_AVAILABLE.ordinal(), use_available);

        // SIMULATOR_MODIFIER_AMOUNT_INCREASE_ONE_CARD
        final AmountTypeSimulatorModifier increase_one_card = new AmountTypeSimulatorModifier(
                context.getString(R.string.onDetachedFromWindow));
        // Unlike pay_off and use_available, this modifier gets a fixed int 2000000000 rather than
        // a value from the report. The same literal is used for open_new, transfer, house, car and
        // personal.
        AmountTypeSimulatorModifier.dispatch(new Object[]{increase_one_card, 2000000000},
                468224724, -468224722, System.identityHashCode(increase_one_card));
        AmountTypeSimulatorModifier.dispatch(new Object[]{increase_one_card, context.getString(R.string.ParcelableVolumeInfo1)},
                -807113769, 807113770, System.identityHashCode(increase_one_card));
        if (applyPrefs && SimulatorUtils.handlePartial(prefs, increase_one_card,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_INCREASE_ONE_CARD)) {
            anyApplied = true;
        }
        modifierList.add(com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_INCREASE_ONE_CARD.ordinal(), increase_one_card);

        // SIMULATOR_MODIFIER_AMOUNT_OPEN_NEW

        final AmountTypeSimulatorModifier open_new = new AmountTypeSimulatorModifier(
                context.getString(R.string.ConfigureSurfaceToSecondarySessionFailQuirk));
        AmountTypeSimulatorModifier.dispatch(new Object[]{open_new, 2000000000},
                468224724, -468224722, System.identityHashCode(open_new));
        AmountTypeSimulatorModifier.dispatch(new Object[]{open_new, context.getString(R.string.setThreshold)},
                -807113769, 807113770, System.identityHashCode(open_new));

        if (applyPrefs && SimulatorUtils.handlePartial(prefs, open_new,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_OPEN_NEW)) {
            anyApplied = true;
        }
        modifierList.add(com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_OPEN_NEW.ordinal(), open_new);

        final AmountTypeSimulatorModifier transfer = new AmountTypeSimulatorModifier(
                context.getString(R.string.UseCaseTypeCompanion));
        AmountTypeSimulatorModifier.dispatch(new Object[]{transfer, 2000000000},
                468224724, -468224722, System.identityHashCode(transfer));
        AmountTypeSimulatorModifier.dispatch(new Object[]{transfer, context.getString(R.string.PlaybackStateCompat1)},
                -807113769, 807113770, System.identityHashCode(transfer));
        if (applyPrefs && SimulatorUtils.handlePartial(prefs, transfer,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_TRANSFER)) {
            anyApplied = true;
        }
        modifierList.add(com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_TRANSFER.ordinal(), transfer);

        // The boolean modifier has no set-up calls. Only a saved true value changes it.
        final BooleanTypeSimulatorModifier cancel_oldest = new BooleanTypeSimulatorModifier(
                context.getString(R.string.OnBackPressedDispatcherOwner)
        );
        if (applyPrefs && SimulatorUtils.updateBooleanModifer(prefs, cancel_oldest,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_BOOLEAN_CANCEL_OLDEST)) {
            anyApplied = true;
        }
        modifierList.add(com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_BOOLEAN_CANCEL_OLDEST.ordinal(), cancel_oldest);

        // SIMULATOR_MODIFIER_AMOUNT_HOUSE
        final AmountTypeSimulatorModifier house = new AmountTypeSimulatorModifier(
                context.getString(R.string.removeCancellable));
        AmountTypeSimulatorModifier.dispatch(new Object[]{house, 2000000000},
                468224724, -468224722, System.identityHashCode(house));
        AmountTypeSimulatorModifier.dispatch(new Object[]{house, context.getString(R.string.ParcelableVolumeInfo1)},
                -807113769, 807113770, System.identityHashCode(house));
        if (applyPrefs && SimulatorUtils.handlePartial(prefs, house,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_HOUSE)) {
            anyApplied = true;
        }
        modifierList.add(com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_HOUSE.ordinal(), house);

        // SIMULATOR_MODIFIER_AMOUNT_CAR
        final AmountTypeSimulatorModifier car = new AmountTypeSimulatorModifier(
                context.getString(R.string.OnBackPressedDispatcher));
        AmountTypeSimulatorModifier.dispatch(new Object[]{car, 2000000000},
                468224724, -468224722, System.identityHashCode(car));
        AmountTypeSimulatorModifier.dispatch(new Object[]{car, context.getString(R.string.ParcelableVolumeInfo1)},
                -807113769, 807113770, System.identityHashCode(car));
        if (applyPrefs && SimulatorUtils.handlePartial(prefs, car,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_CAR)) {
            anyApplied = true;
        }
        modifierList.add(com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_CAR.ordinal(), car);

        // SIMULATOR_MODIFIER_AMOUNT_PERSONAL
        final AmountTypeSimulatorModifier personal = new AmountTypeSimulatorModifier(
                context.getString(R.string.GroupableFeatureCompanion));
        AmountTypeSimulatorModifier.dispatch(new Object[]{personal, 2000000000},
                468224724, -468224722, System.identityHashCode(personal));
        AmountTypeSimulatorModifier.dispatch(new Object[]{personal, context.getString(R.string.ParcelableVolumeInfo1)},
                -807113769, 807113770, System.identityHashCode(personal));
        if (applyPrefs && SimulatorUtils.handlePartial(prefs, personal,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_PERSONAL)) {
            anyApplied = true;
        }
        modifierList.add(com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_PERSONAL.ordinal(), personal);

        // SIMULATOR_MODIFIER_AMOUNT_APPLICATIONS
        final AmountTypeSimulatorModifier applications = new AmountTypeSimulatorModifier(
                context.getString(R.string.ComponentActivityfullyDrawnReporter2));
        // Applications gets the fixed int 10 instead of 2000000000. It also gets a third call
        // whose selectors sum to 4 and which carries only the modifier.
        AmountTypeSimulatorModifier.dispatch(new Object[]{applications, 10},
                468224724, -468224722, System.identityHashCode(applications));
        AmountTypeSimulatorModifier.dispatch(new Object[]{applications, context.getString(R.string.CaptureRequestParameterCompat)},
                -807113769, 807113770, System.identityHashCode(applications));
        AmountTypeSimulatorModifier.dispatch(new Object[]{applications},
                -338634824, 338634828, System.identityHashCode(applications));
        if (applyPrefs && SimulatorUtils.handlePartial(prefs, applications,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_APPLICATIONS)) {
            anyApplied = true;
        }
        modifierList.add(com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_APPLICATIONS.ordinal(), applications);

        // SIMULATOR_MODIFIER_DAYS_DELINQUENT_ONE
        final DaysTypeSimulatorModifier days_delinquent_one = new DaysTypeSimulatorModifier(
                context.getString(R.string.MediaSessionCompatApi21)
        );
        // Both days modifiers rely only on the label and an optional saved positive value, which
        // updateDays supplies.
        if (applyPrefs && SimulatorUtils.updateDays(prefs, days_delinquent_one,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_DAYS_DELINQUENT_ONE)) {
            anyApplied = true;
        }
        modifierList.add(com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_DAYS_DELINQUENT_ONE.ordinal(), days_delinquent_one);

        // SIMULATOR_MODIFIER_DAYS_DELINQUENT_ALL
        final DaysTypeSimulatorModifier days_delinquent_all = new DaysTypeSimulatorModifier(
                context.getString(R.string.MediaSessionCompatToken)
        );
        if (applyPrefs && SimulatorUtils.updateDays(prefs, days_delinquent_all,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_DAYS_DELINQUENT_ALL)) {
            anyApplied = true;
        }
        modifierList.add(com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_DAYS_DELINQUENT_ALL.ordinal(), days_delinquent_all);

        // The list is passed by reference, and the wrapper keeps that same instance.
        return new CreatedModifierList(modifierList, anyApplied);
    }

    /**
     * Build {@link SimulatedCreditScoreRequest} from {@code modifiers}.
     *
     * @param modifiers list of SimulatorModifiers
     */
    public static SimulatedCreditScoreRequest buildCreditScoreRequest(final List<SimulatorModifier> modifiers) {
        // Selector sum 1 routes to buildRequest. The cast also accepts the null it returns for an
        // incomplete list.
        return (SimulatedCreditScoreRequest) dispatch(new Object[]{modifiers}, 1857051498, -1857051497,
                (int) System.currentTimeMillis());
    }

    /**
     * Shared preference step for every amount modifier. It returns true only when it forwarded a
     * saved value, which is what sets anyApplied in createModifiers.
     */
    private static boolean handlePartial(SharedPreferences prefs, AmountTypeSimulatorModifier modifier,
            com.velberen.credittracker.api.model.improve.SimulatorModifier modifierType) {
        // A missing key reads as 0, which the check below treats the same as "nothing saved".
        final int partialValue = prefs.getInt(modifierType.name(), 0);
        // Only positive values count. A saved 0 or -5 leaves the modifier as set up, while 250 is
        // forwarded through selectors summing to 5.
        if (partialValue > 0) {
            AmountTypeSimulatorModifier.dispatch(new Object[]{modifier, partialValue}, -1025700194, 1025700199,
                    System.identityHashCode(modifier));
            return true;
        }

        return false;
    }

    // endregion

    // region Internal Helpers

    /**
     * Build {@link SimulatedCreditScoreRequest} from the modifier list in {@code args} if valid. (There must be one
     * modifier for each possibility {@link com.velberen.credittracker.api.model.improve.SimulatorModifier})
     *
     * @param args array holding the ordered SimulatorModifier list
     */
    private static Object buildRequest(final Object[] args) {
        // Raw cast: an args[0] that is not a List throws ClassCastException.
        final List modifiers = (List) args[0];
        // Validation must come first, because every getter below indexes the list by ordinal.
        if (!hasAllModifiers(modifiers)) {
            return null;
        }

        final SimulatedCreditScoreRequest request = new SimulatedCreditScoreRequest();
        // Each request field reads the entry at that enum value's ordinal. An entry of the wrong
        // subtype contributes 0, or false for the boolean field.
        request.setAccountPastDueDayCount(getDays(modifiers,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_DAYS_DELINQUENT_ONE));
        request.setAllAccountsPastDueDayCount(getDays(modifiers,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_DAYS_DELINQUENT_ALL));

        // PAY_OFF feeds the decrease-balance field, and USE_AVAILABLE feeds the increase-balance
        // field.
        request.setDecreaseCreditBalanceAmount(getAmount(modifiers,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_PAY_OFF));
        request.setIncreaseCreditBalanceAmount(getAmount(modifiers,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_USE_AVAILABLE));
        request.setApplyForCreditCardCount(getAmount(modifiers,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_APPLICATIONS));
        request.setIncreaseCreditCardLimitAmount(getAmount(modifiers,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_INCREASE_ONE_CARD));
        request.setOnTimePaymentsMonthCount(getMonths(modifiers,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_MONTHS_ONTIME));
        request.setHasClosedOldestCreditCard(getBoolean(modifiers,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_BOOLEAN_CANCEL_OLDEST));
        request.setObtainAutoLoanCreditLimit(getAmount(modifiers,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_CAR));
        request.setObtainCreditCardCreditLimit(getAmount(modifiers,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_OPEN_NEW));
        request.setObtainMortgageCreditLimit(getAmount(modifiers,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_HOUSE));
        request.setObtainPersonalLoanCreditLimit(getAmount(modifiers,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_PERSONAL));
        request.setTransferCreditBalancesTransferAmount(getAmount(modifiers,
                com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_TRANSFER));

        return request;
    }

    /**
     * Checks only null and minimum size, not entry types. A longer list passes, and entries beyond
     * the last ordinal are never read. A shorter one is rejected with an error log.
     */
    private static boolean hasAllModifiers(final List<SimulatorModifier> modifiers) {
        if (modifiers == null
                || modifiers.size() < com.velberen.credittracker.api.model.improve.SimulatorModifier.values().length) {
            Object[] message = new Object[1];
            decodeBlocks((android.os.Process.myPid() >> 22) + 36, new int[]{}, message);
            LogInstrumentation.e(TAG, ((String) message[0]).intern());
            return false;
        }

        return true;
    }

    /**
     * Shares the completeness check with buildRequest and always returns null, whether or not it
     * persisted anything.
     */
    private static Object persistIfValid(final Object[] args) {
        final List modifiers = (List) args[0];
        if (!hasAllModifiers(modifiers)) {
            return null;
        }

        // Forwards the same list unchanged to SharedPreferenceUtils.dispatch with selectors
        // summing to 3.
        SharedPreferenceUtils.dispatch(new Object[]{modifiers}, -676696723, 676696726,
                (int) System.currentTimeMillis());
        return null;
    }

    /** Clears the simulator's saved state in the preferences (its flag and saved values, route 2). */
    public static void clearSavedState(final Context context) {
        SharedPreferenceUtils.dispatch(new Object[0], -676696723, 676696725, (int) System.currentTimeMillis());
    }

    /**
     * Does nothing for a null context. Otherwise it calls SharedPreferenceUtils.dispatch with no
     * arguments and selectors summing to 7. The context itself is never passed on.
     */
    public static void recordTimestamp(final Context context) {
        if (context != null) {
            SharedPreferenceUtils.dispatch(new Object[0], -2115509268, 2115509275,
                    (int) System.currentTimeMillis());
        }
    }

    /**
     * Throws IndexOutOfBoundsException if the list is shorter than the ordinal, since no size
     * check is done here. An entry that is not an amount modifier is logged and read as 0.
     */
    public static Integer getAmount(List<SimulatorModifier> modifiers,
            com.velberen.credittracker.api.model.improve.SimulatorModifier modifier) {
        final AmountTypeSimulatorModifier amountModifier = modifiers.get(modifier.ordinal()) instanceof AmountTypeSimulatorModifier
                ? (AmountTypeSimulatorModifier) modifiers.get(modifier.ordinal())
                : null;

        // The log message ends with the enum constant's string form, which identifies the
        // requested entry.
        if (amountModifier == null) {
            Object[] message = new Object[1];
            decodeBlocks(45 - TextUtils.indexOf("", '0', 0, 0), new int[]{}, message);
            LogInstrumentation.e(TAG, ((String) message[0]).intern() + modifier);
        }

        // Reads the value through selectors summing to 0. A null result, like a missing modifier,
        // becomes 0, so callers never receive null.
        final Integer amount = amountModifier == null ? null
                : (Integer) AmountTypeSimulatorModifier.dispatch(new Object[]{amountModifier}, -1735881997, 1735881997,
                        System.identityHashCode(amountModifier));
        return amount == null ? 0 : amount;
    }

    /**
     * Same lookup pattern as getAmount. A missing or wrong-typed entry, or a null value, gives 0.
     */
    public static Integer getMonths(List<SimulatorModifier> modifiers,
            com.velberen.credittracker.api.model.improve.SimulatorModifier modifier) {
        final MonthsTypeSimulatorModifier monthsModifier = modifiers.get(modifier.ordinal()) instanceof MonthsTypeSimulatorModifier
                ? (MonthsTypeSimulatorModifier) modifiers.get(modifier.ordinal())
                : null;

        if (monthsModifier == null) {
            Object[] message = new Object[1];
            decodeBlocks(TextUtils.indexOf("", '0', 0) + 47, new int[]{}, message);
            LogInstrumentation.e(TAG, ((String) message[0]).intern() + modifier);
        }

        final Integer months = monthsModifier == null ? null
                : (Integer) MonthsTypeSimulatorModifier.dispatch(new Object[]{monthsModifier}, -1208924179, 1208924179,
                        System.identityHashCode(monthsModifier));
        return months == null ? 0 : months;
    }

    /**
     * Returns Boolean.FALSE when the entry at the ordinal is not a boolean modifier. Otherwise it
     * returns the value read through selectors summing to 0.
     */
    public static Boolean getBoolean(List<SimulatorModifier> modifiers,
            com.velberen.credittracker.api.model.improve.SimulatorModifier modifier) {
        final BooleanTypeSimulatorModifier booleanModifier = modifiers.get(modifier.ordinal()) instanceof BooleanTypeSimulatorModifier
                ? (BooleanTypeSimulatorModifier) modifiers.get(modifier.ordinal())
                : null;

        if (booleanModifier == null) {
            Object[] message = new Object[1];
            decodeChars(TextUtils.getOffsetBefore("", 0), new char[]{}, message);
            LogInstrumentation.e(TAG, ((String) message[0]).intern() + modifier);
        }

        return booleanModifier == null ? Boolean.FALSE
                : (Boolean) BooleanTypeSimulatorModifier.dispatch(new Object[]{booleanModifier}, -2141736561, 2141736561,
                        System.identityHashCode(booleanModifier));
    }

    /**
     * Same lookup pattern as getAmount. The days value is read through selectors summing to 1, and
     * null becomes 0.
     */
    public static Integer getDays(List<SimulatorModifier> modifiers,
            com.velberen.credittracker.api.model.improve.SimulatorModifier modifier) {
        final DaysTypeSimulatorModifier daysModifier = modifiers.get(modifier.ordinal()) instanceof DaysTypeSimulatorModifier
                ? (DaysTypeSimulatorModifier) modifiers.get(modifier.ordinal())
                : null;

        if (daysModifier == null) {
            Object[] message = new Object[1];
            decodeChars(KeyEvent.normalizeMetaState(0), new char[]{}, message);
            LogInstrumentation.e(TAG, ((String) message[0]).intern() + modifier);
        }

        final Integer days = daysModifier == null ? null
                : (Integer) DaysTypeSimulatorModifier.dispatch(new Object[]{daysModifier}, -1487596, 1487597,
                        System.identityHashCode(daysModifier));
        return days == null ? 0 : days;
    }

    /**
     * Mirrors handlePartial for the months modifier. A positive saved value is boxed and forwarded
     * through selectors summing to 1.
     */
    private static boolean updateMonths(SharedPreferences prefs, MonthsTypeSimulatorModifier modifier,
            com.velberen.credittracker.api.model.improve.SimulatorModifier modifierType) {
        final int partialValue = prefs.getInt(modifierType.name(), 0);
        if (partialValue > 0) {
            MonthsTypeSimulatorModifier.dispatch(new Object[]{modifier, Integer.valueOf(partialValue)}, 289704507,
                    -289704506, System.identityHashCode(modifier));
            return true;
        }

        return false;
    }
    /**
     * Mirrors handlePartial for days modifiers, forwarding a positive saved value through
     * selectors summing to 0.
     */
    private static boolean updateDays(SharedPreferences prefs, DaysTypeSimulatorModifier modifier,
            com.velberen.credittracker.api.model.improve.SimulatorModifier modifierType) {
        final int partialValue = prefs.getInt(modifierType.name(), 0);
        if (partialValue > 0) {
            DaysTypeSimulatorModifier.dispatch(new Object[]{modifier, partialValue}, 663668408, -663668408,
                    System.identityHashCode(modifier));
            return true;
        }

        return false;
    }

    /**
     * A missing key reads as false, so only an explicitly saved true changes the modifier. It is
     * forwarded through selectors summing to 1.
     */
    private static boolean updateBooleanModifer(SharedPreferences prefs, BooleanTypeSimulatorModifier modifier,
            com.velberen.credittracker.api.model.improve.SimulatorModifier modifierType) {
        final boolean partialValue = prefs.getBoolean(modifierType.name(), false);

        if (partialValue) {
            BooleanTypeSimulatorModifier.dispatch(new Object[]{modifier, partialValue}, -1884484787, 1884484788,
                    System.identityHashCode(modifier));
            return true;
        }

        return false;
    }

    /**
     * The first four characters of the prepared buffer act as a repeating key for the rest. The
     * text after them is decoded in place, one character at a time, by a helper found via
     * reflection, and the result is stored in out[0].
     */
    private static void decodeChars(int length, char[] data, Object[] out) {
        try {
            CharCipherState state = new CharCipherState();
            // The buffer comes from CharCipherState.prepare using the XORed key, the input data
            // and the requested length.
            char[] chars = CharCipherState.prepare(xorKey ^ 0xfd7ea5f3076c89feL, data, length);
            // Decoding starts at index 4 because indices 0 to 3 hold the key characters.
            state.position = 4;
            while (state.position < chars.length) {
                state.outputIndex = state.position - 4;
                int index = state.position;
                // Each character is XORed with key character position % 4. For example, index 6
                // uses chars[2], and the helper receives output index 2.
                long mixed = chars[state.position] ^ chars[state.position % 4];
                long outputIndex = state.outputIndex;
                long key = xorKey;
                char decoded;
                try {
                    Object[] args = {mixed, outputIndex, key};
                    // The Method is looked up by numeric id. Only on a cache miss is
                    // ReflectionCache.load asked to resolve it from the computed arguments, a name
                    // from unpackString and the parameter types.
                    Object method = ReflectionCache.find(-2017583314);
                    if (method == null) {
                        int nameLength = 24 - (byte) KeyEvent.getModifierMetaStateMask();
                        int nameOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1834;
                        char nameKey = (char) (ExpandableListView.getPackedPositionType(0L) + 38002);
                        byte zero = (byte) 0;
                        byte offset = (byte) zero;
                        method = ReflectionCache.load(nameLength, nameOffset, nameKey, 1668763518, false,
                                unpackString(zero, offset, (byte) (offset | 0xa)),
                                new Class[]{long.class, long.class, long.class});
                    }
                    // The helper returns a boxed Character, which is unboxed into decoded.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the helper's own exception, so the cause is rethrown to
                    // keep the original failure visible.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing back in place is safe because this index is never read again as a key
                // character.
                chars[index] = decoded;
                try {
                    // Nothing else in this loop changes state.position, so the loop ends only
                    // because this helper advances it.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.find(1673083216);
                    if (method == null) {
                        int nameLength = TextUtils.indexOf("", '0', 0, 0) + 32;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int nameOffset = 437 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        char nameKey = (char) (31774 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        byte zero = (byte) 0;
                        byte offset = (byte) zero;
                        method = ReflectionCache.load(nameLength, nameOffset, nameKey, -2022676224, false,
                                unpackString(zero, offset, (byte) (offset | 8)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Drops the four key characters. The result has chars.length - 4 characters.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // Rethrows any failure, checked or not, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes pairs of ints as 64-bit blocks with a sixteen-round Feistel structure. The round
     * keys come from intTable via a reflected converter, and the round function is another
     * reflected helper. The first length characters of the output become out[0].
     */
    private static void decodeBlocks(int length, int[] data, Object[] out) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            // Works on a converted copy, so intTable itself is never overwritten.
            int[] keys = intTable;
            if (keys != null) {
                int count = keys.length;
                int[] converted = new int[count];
                for (int k = 0; k < count; k++) {
                    try {
                        Object[] args = {keys[k]};
                        Object method = ReflectionCache.find(-1091570964);
                        if (method == null) {
                            int nameLength = 15 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            int nameOffset = ImageFormat.getBitsPerPixel(0) + 598;
                            char nameKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54782);
                            byte zero = (byte) 0;
                            byte offset = (byte) zero;
                            method = ReflectionCache.load(nameLength, nameOffset, nameKey, 1512481468, false,
                                    unpackString(zero, offset, (byte) offset), new Class[]{int.class});
                        }
                        converted[k] = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                keys = converted;
            }
            // The schedule length follows the key count. The rounds read indices 0 to 17, so the
            // schedule needs at least eighteen entries whenever data is non-empty.
            int count = keys.length;
            int[] schedule = new int[count];
            // A second converted copy of the same table fills the schedule. Both copies come from
            // intTable, so the arraycopy below always finds enough source entries.
            int[] source = intTable;
            if (source != null) {
                int sourceCount = source.length;
                int[] converted = new int[sourceCount];
                for (int k = 0; k < sourceCount; k++) {
                    try {
                        Object[] args = {source[k]};
                        Object method = ReflectionCache.find(-1091570964);
                        if (method == null) {
                            int nameLength = 15 - Color.red(0);
                            int nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 597;
                            char nameKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 54783);
                            byte zero = (byte) 0;
                            byte offset = (byte) zero;
                            method = ReflectionCache.load(nameLength, nameOffset, nameKey, 1512481468, false,
                                    unpackString(zero, offset, (byte) offset), new Class[]{int.class});
                        }
                        converted[k] = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                source = converted;
            }
            // Only count entries are copied, and count equals the table length.
            System.arraycopy(source, 0, schedule, 0, count);
            state.blockIndex = 0;
            // Each block reads data[blockIndex] and data[blockIndex + 1], so data must have an
            // even length.
            while (state.blockIndex < data.length) {
                // Each int is split into its high and low 16-bit halves, giving four chars per
                // block.
                block[0] = (char) (data[state.blockIndex] >> 16);
                block[1] = (char) data[state.blockIndex];
                block[2] = (char) (data[state.blockIndex + 1] >> 16);
                block[3] = (char) data[state.blockIndex + 1];
                // The chars are recombined into the 32-bit left and right halves. Because chars
                // are unsigned, no sign extension occurs.
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // The schedule is permuted before and again after every block, so its contents
                // depend on how many blocks came before.
                BlockCipherState.permuteKeys(schedule);
                // Each round XORs a round key into the left half, runs it through mix and the
                // reflected round helper, and then rotates the halves.
                for (int round = 0; round < 16; round++) {
                    state.left ^= schedule[round];
                    int mixed = BlockCipherState.mix(state.left);
                    int result;
                    try {
                        Object[] args = {state, mixed, state, state};
                        Object method = ReflectionCache.find(-359089511);
                        if (method == null) {
                            int nameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 29;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int nameOffset = 1754 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char nameKey = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte offset = (byte) zero;
                            method = ReflectionCache.load(nameLength, nameOffset, nameKey, 240249545, false,
                                    unpackString(zero, offset, (byte) (offset + 5)),
                                    new Class[]{Object.class, int.class, Object.class, Object.class});
                        }
                        result = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The old right half becomes left, and the helper's result becomes the new
                    // right.
                    state.left = state.right;
                    state.right = result;
                }
                // Undoes the swap from the last round before the final two keys are applied.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                // Applies schedule[16] to the right half and schedule[17] to the left, after the
                // sixteen rounds.
                state.right ^= schedule[16];
                state.left ^= schedule[17];
                // The unsigned shift keeps the high halves intact when the ints are negative.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                BlockCipherState.permuteKeys(schedule);
                // Writes four chars starting at blockIndex * 2. The blocks fill chars without
                // overlap only if blockIndex advances by two per block.
                chars[state.blockIndex * 2] = block[0];
                chars[state.blockIndex * 2 + 1] = block[1];
                chars[state.blockIndex * 2 + 2] = block[2];
                chars[state.blockIndex * 2 + 3] = block[3];
                try {
                    // Nothing else in this loop changes state.blockIndex, so the loop ends only
                    // because this helper advances it.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.find(-2047896294);
                    if (method == null) {
                        int nameLength = 24 - View.combineMeasuredStates(0, 0);
                        int nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 914;
                        char nameKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 51742);
                        byte zero = (byte) 0;
                        byte offset = (byte) zero;
                        method = ReflectionCache.load(nameLength, nameOffset, nameKey, 1629930826, false,
                                unpackString(zero, offset, (byte) (offset | 6)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Truncates to the requested length, discarding any padding in the last block.
            out[0] = new String(chars, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // endregion

    public static class CreatedModifierList {

        /**
         * Both fields are final. The list reference is stored as given and never copied.
         */
        private final boolean anyApplied;
        private final List<SimulatorModifier> modifiers;

        /**
         * Routes to {@code readAnyApplied} or {@code readModifiers}; the selector expression reduces to
         * {@code selectorA + selectorB}.
         */
        public static Object dispatch(Object[] args, int selectorA, int selectorB, int seed) {
            // The seed cancels out, so routing depends only on the selector sum. A sum of exactly
            // 1 returns the list, and any other sum returns the flag.
            int notB = ~selectorB;
            int notSeed = ~seed;
            return selectorA * -830 + selectorB * 832 + (~(notB | notSeed) | ~(selectorA | selectorB | seed)) * -831
                    + ~(notB | selectorA | seed) * -1662
                    + (~(selectorA | seed) | ~(~selectorA | notSeed) | ~(selectorB | seed)) * 831 != 1
                    ? readAnyApplied(args) : readModifiers(args);
        }

        /**
         * Boxes the flag as a Boolean, which isAnyApplied unboxes.
         */
        private static Object readAnyApplied(Object[] args) {
            CreatedModifierList list = (CreatedModifierList) args[0];
            return list.anyApplied;
        }

        /**
         * Returns the stored list itself, so changes through it affect this object.
         */
        private static Object readModifiers(Object[] args) {
            CreatedModifierList list = (CreatedModifierList) args[0];
            return list.modifiers;
        }

        /**
         * Selector sum 0 routes to readAnyApplied. The identity hash seed has no effect on the
         * result.
         */
        public final boolean isAnyApplied() {
            return (Boolean) dispatch(new Object[]{this}, -921896298, 921896298, System.identityHashCode(this));
        }

        /**
         * Selector sum 1 routes to readModifiers.
         */
        public final List<SimulatorModifier> getModifiers() {
            return (List) dispatch(new Object[]{this}, -521771980, 521771981, System.identityHashCode(this));
        }

        /**
         * Keeps the caller's list instance. Changes the caller makes afterwards are visible
         * through getModifiers.
         */
        public CreatedModifierList(List<SimulatorModifier> modifiers, boolean anyApplied) {
            this.anyApplied = anyApplied;
            this.modifiers = modifiers;
        }
    }

    /**
     * Builds a string one byte at a time. The first byte is pos + 110, and each later byte adds
     * the next byteTable entry to the previous byte, starting at index 4 - 3 * len.
     */
    private static String unpackString(short len, int off, short pos) {
        // With len 0, as every caller here passes, the first table read would be at index 4.
        int index = 3 - len * 3;
        byte[] table = byteTable;
        int size = off * 4;
        int value = pos + 110;
        // The output length is 1 - 4 * off. With off 0, as every caller here passes, the result is
        // a single byte.
        byte[] result = new byte[1 - size];
        int last = 0 - size;
        int position;
        if (table == null) {
            position = 0;
            value = index + last;
        } else {
            position = 0;
        }
        // With off 0, last is 0. The first pass stores one byte and returns before byteTable is
        // read.
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int hibyte) constructor sets each char to (hibyte << 8) | (b
                // & 0xff). A hibyte of 0 maps each byte to one char in the range 0 to 255.
                return new String(result, 0);
            }
            position++;
            value = table[index] + value;
        }
    }

    /**
     * Package-private and rerunnable. Calling it again resets xorKey and intTable, and later
     * decodes see the new values.
     */
    static void initKeys() {
        xorKey = 2244422016916655464L;
        intTable = new int[]{};
    }

    /**
     * The cast to T is erased, so any Throwable leaves unchecked. The RuntimeException return type
     * only lets callers write "throw sneakyThrow(t)" so the compiler sees the path end. The method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
