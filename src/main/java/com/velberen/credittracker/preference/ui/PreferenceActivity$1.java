/*
 * Reports the result of an API call back to a PreferenceActivity: it hides the full-screen loading
 * spinner, then shows a bottom sheet or a dialog chosen by the response status and by a retry flag
 * fixed at construction. Every entry point, including onSuccess and onError, calls the static
 * dispatch with an argument array and two numbers whose sum picks a private handler. Handlers
 * share the static evenFlowCounter and oddFlowCounter; each handler advances them by a constant
 * modulo 128, and their parity picks between branches. Sheet and dialog actions come from
 * synthetic lambda classes, some carrying this callback. The refresh handlers end in
 * activity.refresh().
 */
package com.velberen.credittracker.preference.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.ui.view.CustomFullScreenLoadingSpinnerKt;
import com.velberen.credittracker.alert.ui.view.bottomsheets.CancellationBottomSheetJavaHelperKt;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;

import kotlin.Unit;

/**
 * Each instance holds its own activity and retry flag, while the two counters below are static, so
 * every instance and every call reads and overwrites the same values.
 */
class PreferenceActivity$1 implements ApiCallback<Void> {
    /**
     * Starts at 0. Handlers store (other counter + a positive constant) % 128 here, so with both
     * counters starting non-negative it stays within 0..127.
     */
    private static int evenFlowCounter;
    /**
     * Starts at 1 and is updated the same way as evenFlowCounter, so it also stays within 0..127.
     */
    private static int oddFlowCounter = 1;
    /**
     * Owner of the spinner, sheets, dialogs and refresh calls made by the handlers.
     */
    private PreferenceActivity activity;
    /**
     * When true, an error shows the something-went-wrong sheet and a success shows the
     * cancellation-complete sheet, instead of dialogs.
     */
    private boolean val$showRetry;

    // Runs the handler numbered selector + offset; salt does not change the choice.
    public static Object dispatch(Object[] args, int selector, int offset, int salt) {
        // The switch key reduces to selector + offset. Checked bit by bit for every combination of
        // the three inputs, the terms weighted -370, -370 and +370 add up to -370 times (selector
        // + offset), leaving a weight of 1 on each. For example, onSuccess passes 590629888 and
        // -590629885, which gives 3 and selects handleResponse.
        int i3 = ~offset;
        int i4 = ~salt;
        int i5 = ~selector;
        int i6 = ~(selector | offset);
        Object result;
        switch (selector * 371 + offset * 371 + (~(i3 | i4) | ~(i5 | salt)) * -370 + (~(salt | i3) | ~(i4 | i5) | i6) * -370 + i6 * 370) {
            case 1:
                result = invokeReload(args);
                break;
            case 2:
                result = handleError(args);
                break;
            case 3:
                result = handleResponse(args);
                break;
            case 4:
                result = verifyState(args);
                break;
            case 5:
                result = dispatchRefresh(args);
                break;
            case 6:
                result = returnUnitChecked(args);
                break;
            case 7:
                result = dismissDialog(args);
                break;
            case 8:
                result = returnUnit(args);
                break;
            case 9:
                result = reload(args);
                break;
            case 10:
                result = readState(args);
                break;
            // Any key outside 1..10 lands here, including the 0 produced by refreshState and
            // dispatchRefresh.
            default:
                result = refreshScreen(args);
                break;
        }
        return result;
    }

    /**
     * Only the activity and the flag are set per instance; the counters are never reset by
     * construction.
     */
    PreferenceActivity$1(PreferenceActivity activity, boolean showRetry) {
        this.activity = activity;
        val$showRetry = showRetry;
    }

    /**
     * Key 3, reached from onSuccess. args[0] is the callback and args[1] the ApiResponse. The
     * status code decides between the success and failure outcomes, and every path that returns
     * gives null.
     */
    private static Object handleResponse(Object[] args) {
        PreferenceActivity$1 callback = (PreferenceActivity$1) args[0];
        ApiResponse response = (ApiResponse) args[1];
        int i = 2 % 2;
        int i1 = evenFlowCounter;
        // Equals evenFlowCounter + 67, because the XOR term plus twice the AND term is an
        // addition. From the initial 0 this is 67, an odd value, so the else branch runs.
        int i2 = (i1 & ~0x43 | ~i1 & 0x43) - ~((i1 & 0x43) << 1) - 1;
        PreferenceActivity$1.oddFlowCounter = i2 % 128;
        l1: {
            if (i2 % 2 == 0) {
                CustomFullScreenLoadingSpinnerKt.hideFullScreenLoadingSpinner(callback.activity);
                if (response.getStatusCode() == 18486) {
                    break l1;
                }
            } else {
                // The spinner is hidden before the status is even checked, so it is gone whichever
                // outcome follows.
                CustomFullScreenLoadingSpinnerKt.hideFullScreenLoadingSpinner(callback.activity);
                // Status 204 leaves block l1 and goes to the success handling after it. Any other
                // status falls through to the failure handling in the rest of the block.
                if (response.getStatusCode() == 204) {
                    break l1;
                }
            }
            int i3 = evenFlowCounter;
            int i4 = ((i3 | 0x3a) << 1) - (i3 ^ 0x3a) - 1;
            PreferenceActivity$1.oddFlowCounter = i4 % 128;
            if (i4 % 2 == 0) {
                boolean showRetry = callback.val$showRetry;
                ((Object) null).hashCode();
                throw null;
            }
            // With showRetry set, a failed status shows the something-went-wrong sheet. Both
            // actions are created without arguments, and the last argument is the activity's flag
            // read through access$1700.
            if (callback.val$showRetry) {
                PreferenceActivity activity = callback.activity;
                PreferenceActivity$1$$ExternalSyntheticLambda5 firstAction = new PreferenceActivity$1$$ExternalSyntheticLambda5();
                PreferenceActivity$1$$ExternalSyntheticLambda6 secondAction = new PreferenceActivity$1$$ExternalSyntheticLambda6();
                PreferenceActivity ownerActivity = callback.activity;
                int counter = PreferenceActivity$1.oddFlowCounter;
                int i5 = counter & 0x27;
                int i6 = i5 + (counter ^ 0x27 | i5);
                evenFlowCounter = i6 % 128;
                int i7 = i6 % 2;
                boolean booleanValue = PreferenceActivity.access$1700(ownerActivity);
                int i8 = PreferenceActivity$1.oddFlowCounter + 89;
                evenFlowCounter = i8 % 128;
                if (i8 % 2 != 0) {
                    CancellationBottomSheetJavaHelperKt.showSomethingWentWrongSheet(activity, firstAction, secondAction, booleanValue);
                    throw null;
                }
                CancellationBottomSheetJavaHelperKt.showSomethingWentWrongSheet(activity, firstAction, secondAction, booleanValue);
                return null;
            }
            // Without showRetry, the failure dialog takes its title, content and error code key
            // from the response itself.
            CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(callback.activity);
            String errorTitle = response.getErrorTitle();
            int i5 = evenFlowCounter;
            int i6 = i5 ^ 0x21;
            int i7 = -(-((i5 & 0x21) << 1));
            int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
            PreferenceActivity$1.oddFlowCounter = i8 % 128;
            int i9 = i8 % 2;
            CreditWiseDialogBuilder titledBuilder = builder.setTitle(errorTitle)
                    .setMessage(response.getErrorContent());
            String errorCodeKey = response.getErrorCodeKey();
            int i10 = PreferenceActivity$1.oddFlowCounter + 19;
            evenFlowCounter = i10 % 128;
            int i11 = i10 % 2;
            titledBuilder.setErrorCodeKey(errorCodeKey).create().show();
            int i12 = evenFlowCounter;
            int i13 = i12 & ~0x5d | ~i12 & 0x5d;
            int i14 = (i12 & 0x5d) << 1;
            int i15 = (i13 ^ i14) + ((i14 & i13) << 1);
            PreferenceActivity$1.oddFlowCounter = i15 % 128;
            if (i15 % 2 == 0) {
                int i16 = 88 / 0;
            }
            return null;
        }
        // Success handling. The double negation leaves the flag unchanged, so this branch runs
        // exactly when showRetry is true.
        if (!!callback.val$showRetry) {
            int i3 = evenFlowCounter;
            int i4 = i3 & ~0xf | ~i3 & 0xf;
            int i5 = -(-((i3 & 0xf) << 1));
            int i6 = (i4 & i5) + (i5 | i4);
            PreferenceActivity$1.oddFlowCounter = i6 % 128;
            int i7 = i6 % 2;
            String message;
            int i8;
            // access$1700 selects the sheet text: the primary confirmation string when true, the
            // secondary one when false.
            if (!!PreferenceActivity.access$1700(callback.activity)) {
                int i9 = evenFlowCounter;
                int i10 = (i9 & 0x5b) + (i9 | 0x5b);
                PreferenceActivity$1.oddFlowCounter = i10 % 128;
                int i11 = i10 % 2;
                message = callback.activity.getString(R.string.preference_confirmation_primary);
                // -2 - ~y equals y - 1, so evenFlowCounter receives oddFlowCounter + 33.
                i8 = -2 - ~(PreferenceActivity$1.oddFlowCounter + 34);
                evenFlowCounter = i8 % 128;
            } else {
                message = callback.activity.getString(R.string.preference_confirmation_secondary);
                i8 = evenFlowCounter + 43;
                PreferenceActivity$1.oddFlowCounter = i8 % 128;
            }
            int i9 = i8 % 2;
            // The third element is a lambda constructed with this callback, passed to the sheet as
            // its action.
            Object[] sheetArgs = {callback.activity, message, new PreferenceActivity$1$$ExternalSyntheticLambda3(callback)};
            int i10 = evenFlowCounter;
            int i11 = i10 & 0x27;
            int i12 = ((i10 | 0x27) & ~i11) + (i11 << 1);
            PreferenceActivity$1.oddFlowCounter = i12 % 128;
            int i13 = i12 % 2;
            // Elements are cast back out of the array in the order they were packed: activity,
            // message, action.
            CancellationBottomSheetJavaHelperKt.showCancellationCompleteSheet((PreferenceActivity) sheetArgs[0], (String) sheetArgs[1],
                    (PreferenceActivity$1$$ExternalSyntheticLambda3) sheetArgs[2]);
            int counter = PreferenceActivity$1.oddFlowCounter;
            int i14 = (counter & 0x1b) + (counter | 0x1b);
            evenFlowCounter = i14 % 128;
            int i15 = i14 % 2;
            return null;
        }
        // Without showRetry, success is shown as a dialog whose button action is a lambda
        // constructed with this callback.
        PreferenceActivity$1$$ExternalSyntheticLambda4 action = new PreferenceActivity$1$$ExternalSyntheticLambda4(callback);
        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(callback.activity);
        // The identity hash codes feed only the comparison at the branch below, and both of its
        // branches pass the same title resource to setTitle.
        int identityHashCode = System.identityHashCode(callback);
        int i3 = ~(0xb2b13136 ^ identityHashCode | 0xb2b13136 & identityHashCode);
        int i4 = 0x7d70225e & i3;
        int i5 = ((i3 | 0x7d70225e) & ~i4 | i4) * 56;
        int i6 = 0xa8d70b34 ^ i5;
        int i7 = ((i5 & 0xa8d70b34 | i6) << 1) - ~-i6 - 54311993;
        int i8 = ~identityHashCode;
        int i9 = i8 & 0x7d70225e;
        int i10 = (i8 | 0x7d70225e) & ~i9;
        int i11 = ~(i10 & i9 | i10 ^ i9);
        int i12 = ~i11 & 0xb2b13136 | 0x4d4ecec9 & i11;
        int i13 = i11 & 0xb2b13136;
        int i14 = -(-((i13 & i12 | i12 ^ i13) * 56));
        int i15 = i7 & i14;
        int i16 = ((i7 ^ i14 | i15) << 1) - ((i14 | i7) & ~i15);
        int secondHashCode = System.identityHashCode(callback);
        int i17 = ~secondHashCode;
        int i18 = i17 & 0x100c0529;
        int i19 = (i17 | 0x100c0529) & ~i18;
        int i20 = -(-((i19 & i18 | i19 ^ i18) * 1324));
        int i21 = 0x11ee8fb8 & i20;
        int i22 = ((0x11ee8fb8 ^ i20 | i21) << 1) - ~-((i20 | 0x11ee8fb8) & ~i21) - 1;
        int i23 = 0x5a4e872d & secondHashCode;
        int i24 = ~((0x5a4e872d | secondHashCode) & ~i23 | i23);
        int i25 = 0x35bd1dfb & secondHashCode;
        int i26 = (secondHashCode | 0x35bd1dfb) & ~i25;
        int i27 = ~(i26 & i25 | i26 ^ i25);
        int i28 = -(-((i27 & i24 | i24 ^ i27) * -1324));
        int i29 = i22 & i28;
        int i30 = -(-(i28 ^ i22 | i29));
        int i31 = (i29 & i30) + (i30 | i29);
        int i32 = i31 ^ 0x7ff26564;
        int i33 = (0x7ff26564 & i31 | i32) << 1;
        int i34 = -i32;
        CreditWiseDialogBuilder titledBuilder;
        if (i16 <= ((i33 | i34) << 1) - (i33 ^ i34)) {
            int i35 = R.string.preference_success_title;
            titledBuilder = builder.setTitle(2132017192);
            int i36 = R.string.preference_success_message;
            int i37 = 20 / 0;
        } else {
            int i35 = R.string.preference_success_title;
            titledBuilder = builder.setTitle(2132017192);
            int i36 = R.string.preference_success_message;
        }
        // evenFlowCounter receives oddFlowCounter + 21.
        int i35 = PreferenceActivity$1.oddFlowCounter + 21;
        evenFlowCounter = i35 % 128;
        int i36 = i35 % 2;
        // The message is given as a resource id rather than as a resolved string.
        CreditWiseDialogBuilder messageBuilder = titledBuilder.setMessage(2132017191);
        int i37 = R.string.preference_success_button;
        int counter = PreferenceActivity$1.oddFlowCounter;
        int i38 = counter & 0x3d;
        // Equals oddFlowCounter + 61. When this sum is odd the dialog is made cancelable, and
        // otherwise it is not.
        int i39 = ((counter ^ 0x3d | i38) << 1) - ~-((counter | 0x3d) & ~i38) - 1;
        evenFlowCounter = i39 % 128;
        (i39 % 2 != 0
                ? ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(new Object[]{messageBuilder,
                Integer.valueOf(2132018373), action}, -1043033450, 1043033453, 2132018373)).setCancelable(true)
                : ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(new Object[]{messageBuilder,
                Integer.valueOf(2132018373), action}, -1043033450, 1043033453, 2132018373)).setCancelable(false))
                .create().show();
        return null;
    }

    /**
     * Key 9, reached from complete() and through invokeReload. It refreshes the activity and
     * returns Unit.INSTANCE, so callers that expect a Unit receive one.
     */
    private static Object reload(Object[] args) {
        PreferenceActivity$1 callback = (PreferenceActivity$1) args[0];
        int i = 2 % 2;
        int counter = PreferenceActivity$1.oddFlowCounter;
        int i1 = counter & 0x7b;
        // i1 + ((counter ^ 0x7b) | i1) is counter + 123 in bit form. From the initial
        // oddFlowCounter of 1 this is 124, which is stored as 124.
        int i2 = i1 + (counter ^ 0x7b | i1);
        evenFlowCounter = i2 % 128;
        Unit unit;
        if (i2 % 2 != 0) {
            callback.activity.refresh();
            unit = Unit.INSTANCE;
            int i3 = 38 / 0;
        } else {
            callback.activity.refresh();
            unit = Unit.INSTANCE;
        }
        int nextCounter = PreferenceActivity$1.oddFlowCounter;
        int i3 = (nextCounter & 0x6d) + (nextCounter | 0x6d);
        evenFlowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return unit;
    }

    /**
     * Key 0 and the default case, reached from refreshState and, through dispatchRefresh, from
     * triggerRefresh. It calls activity.refresh() and returns null.
     */
    private static Object refreshScreen(Object[] args) {
        PreferenceActivity$1 callback = (PreferenceActivity$1) args[0];
        int i = 2 % 2;
        int i1 = evenFlowCounter;
        // (x & 0x13) + (x | 0x13) equals x + 19, the same and-plus-or addition used by most
        // counter updates here.
        int i2 = (i1 & 0x13) + (i1 | 0x13);
        oddFlowCounter = i2 % 128;
        int i3 = i2 % 2;
        callback.activity.refresh();
        int i4 = evenFlowCounter;
        int i5 = i4 & 0x63;
        int i6 = -(-(i4 | 0x63));
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        oddFlowCounter = i7 % 128;
        int i8 = i7 % 2;
        return null;
    }

    /**
     * Key 4, reached from access$1200. It ignores args; the current time is read twice and mixed
     * with constants into two values that are compared below. The value it returns is
     * Unit.INSTANCE.
     */
    private static Object verifyState(Object[] args) {
        int i = 2 % 2;
        int i1 = (int) System.currentTimeMillis();
        int i2 = ~i1;
        int i3 = 0x4254c8c9 & i2;
        int i4 = ~(i3 | ~i3 & (0x4254c8c9 | i2));
        int i5 = ~i1 & (i2 | i1);
        int i6 = 0xdd5a5928 ^ i5;
        int i7 = i5 & 0xdd5a5928;
        int i8 = ~(i7 & i6 | i6 ^ i7);
        int i9 = (i4 & i8 | (~i8 & i4 | ~i4 & i8)) * -867;
        int i10 = 0x9230e414 ^ i9;
        int i11 = ((i9 & 0x9230e414 | i10) << 1) - ~-i10 - 1;
        int i12 = 0x4254c8c9 & i1;
        int i13 = (0x4254c8c9 | i1) & ~i12;
        int i14 = i13 & i12 | i13 ^ i12;
        int i15 = (i14 | ~i14) & ~i14;
        int i16 = 0xdd5a5928 & i2 | 0x22a5a6d7 & i1;
        int i17 = 0xdd5a5928 & i1;
        int i18 = (i15 & 0x20a12616 | 0x20a12616 ^ i15 | ~(i16 & i17 | i16 ^ i17)) * -1734;
        int i19 = ((i11 ^ i18 | i11 & i18) << 1) - (i18 & ~i11 | ~i18 & i11);
        int i20 = 0xdf5ed9e9 ^ i2;
        int i21 = 0xdf5ed9e9 & i2;
        int i22 = ~(i21 & i20 | i20 ^ i21);
        int i23 = 0x62f5eedf ^ i1;
        int i24 = 0x62f5eedf & i1;
        int i25 = i24 & i23 | i23 ^ i24;
        int i26 = (i25 | ~i25) & ~i25;
        int i27 = ~i26 & i22 | ~i22 & i26;
        int i28 = i22 & i26;
        int i29 = i28 & i27 | i27 ^ i28;
        int i30 = i1 & 0xfdfb7f3e | (i2 & 0xfdfb7f3e | 0x20480c1 & i1);
        int i31 = (i30 | ~i30) & ~i30;
        int i32 = i29 & i31;
        int i33 = ((i31 | i29) & ~i32 | i32) * 867;
        int i34 = i19 & i33;
        int i35 = -(-(i33 | i19));
        int i36 = ((i34 | i35) << 1) - (i35 ^ i34);
        int i37 = (int) System.currentTimeMillis();
        int i38 = ~i37;
        int i39 = ~(0x537f7883 | i38);
        int i40 = ~i39 & 0xa0000230 | i39 & 0x5ffffdcf;
        int i41 = i39 & 0xa0000230;
        int i42 = i41 & i40 | i40 ^ i41;
        int i43 = ~(0xfd68d4d ^ i38 | 0xfd68d4d & i38);
        int i44 = -~-(-((i42 & i43 | i42 ^ i43) * -1136));
        int i45 = ((0x35cd103e | i44) << 1) - (i44 ^ 0x35cd103e) - 1;
        int i46 = 0x537f7883 & i38 | i37 & 0xac80877c;
        int i47 = 0x537f7883 & i37;
        int i48 = i47 & i46 | i46 ^ i47;
        int i49 = (i48 | ~i48) & ~i48;
        int i50 = 0xfd68d4d & i37;
        int i51 = (0xfd68d4d | i37) & ~i50;
        int i52 = i50 & i51 | i51 ^ i50;
        int i53 = (i52 | ~i52) & ~i52;
        int i54 = i49 & i53 | (~i53 & i49 | ~i49 & i53);
        int i55 = ~i37;
        int i56 = i55 ^ 0xac80877c;
        int i57 = i55 & 0xac80877c;
        int i58 = i57 & i56 | i56 ^ i57;
        int i59 = i58 & 0xf02972b2 | i58 ^ 0xf02972b2;
        int i60 = (i59 | ~i59) & ~i59;
        int i61 = i54 & i60;
        int i62 = (i54 | i60) & ~i61;
        int i63 = (i62 & i61 | i62 ^ i61) * -568;
        int i64 = ~(i38 | 0xac80877c);
        int i65 = ~(i38 & 0xf02972b2 | i38 ^ 0xf02972b2);
        int i66 = i65 & i64 | i64 ^ i65;
        int i67 = 0x5ffffdcf & i37;
        int i68 = (i37 | 0x5ffffdcf) & ~i67;
        int i69 = ~(i68 & i67 | i68 ^ i67);
        int i70 = ~i69 & i66 | ~i66 & i69;
        int i71 = i69 & i66;
        if (i36 <= -2 - ~((i45 ^ i63) + ((i63 & i45) << 1) - ~-(-((i71 & i70 | i70 ^ i71) * 568)))) {
            Unit unit = Unit.INSTANCE;
            ((Object) null).hashCode();
            throw null;
        }
        Unit unit = Unit.INSTANCE;
        // oddFlowCounter receives evenFlowCounter + 93.
        int i72 = evenFlowCounter + 93;
        oddFlowCounter = i72 % 128;
        if (i72 % 2 == 0) {
            int i73 = 27 / 0;
        }
        return unit;
    }

    /**
     * Key 10, reached from access$1100. It ignores args and returns Unit.INSTANCE after advancing
     * both counters.
     */
    private static Object readState(Object[] args) {
        int i = 2 % 2;
        int i1 = evenFlowCounter;
        int i2 = i1 & ~0x79 | ~i1 & 0x79;
        int i3 = (i1 & 0x79) << 1;
        int i4 = (i2 & i3) + (i3 | i2);
        PreferenceActivity$1.oddFlowCounter = i4 % 128;
        int i5 = i4 % 2;
        Unit unit = Unit.INSTANCE;
        int counter = PreferenceActivity$1.oddFlowCounter;
        int i6 = (counter & 0x6c) + (counter | 0x6c);
        // ~i6 + 2 * i6 equals i6 - 1, so evenFlowCounter becomes oddFlowCounter + 107, modulo 128.
        int i7 = ~i6 + (i6 << 1);
        evenFlowCounter = i7 % 128;
        int i8 = i7 % 2;
        return unit;
    }

    /**
     * Key 2, reached from onError. args[0] is the callback and args[1] the failed ApiResponse; the
     * shown outcomes return null.
     */
    private static Object handleError(Object[] args) {
        PreferenceActivity$1 callback = (PreferenceActivity$1) args[0];
        ApiResponse response = (ApiResponse) args[1];
        int i = 2 % 2;
        int i1 = evenFlowCounter;
        int i2 = i1 & 0x39;
        int i3 = -(-(i1 ^ 0x39 | i2));
        // Equals evenFlowCounter + 57.
        int i4 = (i2 & i3) + (i3 | i2);
        oddFlowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            CustomFullScreenLoadingSpinnerKt.hideFullScreenLoadingSpinner(callback.activity);
            boolean showRetry = callback.val$showRetry;
            ((Object) null).hashCode();
            throw null;
        }
        // The spinner is hidden before the flag or the status is examined, so on this path it
        // never remains over the sheet or dialog.
        CustomFullScreenLoadingSpinnerKt.hideFullScreenLoadingSpinner(callback.activity);
        // showRetry takes priority over the status code. When it is set, the same
        // something-went-wrong sheet as in handleResponse is shown, with two actions created
        // without arguments.
        if (callback.val$showRetry) {
            PreferenceActivity activity = callback.activity;
            PreferenceActivity$1$$ExternalSyntheticLambda0 firstAction = new PreferenceActivity$1$$ExternalSyntheticLambda0();
            PreferenceActivity$1$$ExternalSyntheticLambda1 secondAction = new PreferenceActivity$1$$ExternalSyntheticLambda1();
            int i5 = evenFlowCounter;
            int i6 = i5 & ~0x37 | ~i5 & 0x37;
            int i7 = -(-((i5 & 0x37) << 1));
            int i8 = (i6 & i7) + (i7 | i6);
            oddFlowCounter = i8 % 128;
            boolean booleanValue;
            if (i8 % 2 == 0) {
                booleanValue = PreferenceActivity.access$1700(callback.activity);
                int i9 = 48 / 0;
            } else {
                booleanValue = PreferenceActivity.access$1700(callback.activity);
            }
            CancellationBottomSheetJavaHelperKt.showSomethingWentWrongSheet(activity, firstAction, secondAction, booleanValue);
            // -2 - ~y equals y - 1, so oddFlowCounter receives evenFlowCounter + 25.
            int i9 = -2 - ~(evenFlowCounter + 26);
            oddFlowCounter = i9 % 128;
            if (i9 % 2 == 0) {
                throw null;
            }
            return null;
        }
        // Status 1000 is handed to AlertDialogUtil.dispatch with only the activity in the array;
        // no dialog is built here for it.
        if (response.getStatusCode() == 1000) {
            int i5 = oddFlowCounter + 107;
            evenFlowCounter = i5 % 128;
            int i6 = i5 % 2;
            AlertDialogUtil.dispatch(new Object[]{callback.activity}, -179852622, 179852624,
                    (int) System.currentTimeMillis());
            int i7 = evenFlowCounter;
            int i8 = i7 & 0xf;
            int i9 = i7 ^ 0xf | i8;
            int i10 = (i8 & i9) + (i9 | i8);
            oddFlowCounter = i10 % 128;
            int i11 = i10 % 2;
            return null;
        }
        // Any other status gets a dialog whose title and message come from the activity through
        // access$1300 and access$1100, not from the response.
        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(callback.activity);
        int i5 = evenFlowCounter;
        int i6 = i5 & ~0x77 | ~i5 & 0x77;
        int i7 = (i5 & 0x77) << 1;
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        oddFlowCounter = i8 % 128;
        if (i8 % 2 == 0) {
            PreferenceActivity.access$1300(callback.activity);
            throw null;
        }
        CreditWiseDialogBuilder titledBuilder = builder.setTitle(PreferenceActivity.access$1300(callback.activity));
        PreferenceActivity activity = callback.activity;
        int i9 = evenFlowCounter;
        int i10 = i9 & 0x77;
        int i11 = i9 ^ 0x77 | i10;
        int i12 = (i10 & i11) + (i11 | i10);
        oddFlowCounter = i12 % 128;
        int i13 = i12 % 2;
        CreditWiseDialogBuilder messageBuilder = titledBuilder.setMessage(PreferenceActivity.access$1100(activity));
        Context context = callback.activity;
        int i14 = evenFlowCounter + 97;
        oddFlowCounter = i14 % 128;
        int i15 = i14 % 2;
        int i16 = R.string.preference_error_code;
        // The error code key is a string resource resolved with the activity acting as the
        // Context.
        CreditWiseDialogBuilder codedBuilder = messageBuilder.setErrorCodeKey(context.getString(2132020978));
        int i17 = R.string.preference_error_button;
        // This button action is created without arguments, unlike the success dialog's action,
        // which carries this callback.
        PreferenceActivity$1$$ExternalSyntheticLambda2 action = new PreferenceActivity$1$$ExternalSyntheticLambda2();
        int i18 = oddFlowCounter + 71;
        evenFlowCounter = i18 % 128;
        Dialog dialog;
        if (i18 % 2 != 0) {
            dialog = ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(new Object[]{codedBuilder,
                    Integer.valueOf(2132020456), action}, -1043033450, 1043033453, 2132020456)).create();
            int i19 = 64 / 0;
        } else {
            dialog = ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(new Object[]{codedBuilder,
                    Integer.valueOf(2132020456), action}, -1043033450, 1043033453, 2132020456)).create();
        }
        int i19 = evenFlowCounter;
        int i20 = i19 | 0x5b;
        int i21 = (i20 << 1) - (~(i19 & 0x5b) & i20);
        oddFlowCounter = i21 % 128;
        if (i21 % 2 == 0) {
            dialog.show();
            throw null;
        }
        dialog.show();
        return null;
    }

    /**
     * Key 6, reached from access$1500. It ignores args and returns Unit.INSTANCE.
     */
    private static Object returnUnitChecked(Object[] args) {
        int i = 2 % 2;
        int counter = PreferenceActivity$1.oddFlowCounter;
        int i1 = counter & 0x1b;
        int i2 = -(-(counter | 0x1b));
        // Equals oddFlowCounter + 27: twice the OR minus the XOR of the OR and AND is an addition.
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        evenFlowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            Unit unit = Unit.INSTANCE;
            throw null;
        }
        Unit unit = Unit.INSTANCE;
        int i4 = evenFlowCounter;
        int i5 = (i4 ^ 0x7b) + ((i4 & 0x7b) << 1);
        PreferenceActivity$1.oddFlowCounter = i5 % 128;
        int i6 = i5 % 2;
        return unit;
    }

    /**
     * Key 8, reached from access$1400. It ignores args and returns Unit.INSTANCE.
     */
    private static Object returnUnit(Object[] args) {
        int i = 2 % 2;
        int i1 = evenFlowCounter + 77;
        oddFlowCounter = i1 % 128;
        int i2 = i1 % 2;
        Unit unit = Unit.INSTANCE;
        int i3 = evenFlowCounter;
        int i4 = (i3 ^ 0x6d | i3 & 0x6d) << 1;
        int i5 = -(~i3 & 0x6d | i3 & ~0x6d);
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        oddFlowCounter = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return unit;
    }

    /**
     * Key 7, reached from access$1300. args[0] is the DialogInterface to dismiss, and no other
     * argument is read.
     */
    private static Object dismissDialog(Object[] args) {
        DialogInterface dialog = (DialogInterface) args[0];
        int i = 2 % 2;
        int counter = PreferenceActivity$1.oddFlowCounter;
        int i1 = counter ^ 0x17;
        int i2 = (counter & 0x17) << 1;
        // Equals oddFlowCounter + 23.
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        evenFlowCounter = i3 % 128;
        int i4 = i3 % 2;
        dialog.dismiss();
        if (i4 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Key 5, reached from triggerRefresh. It repacks the callback into a new one-element array and
     * dispatches with a selector and offset that sum to 0, which lands in refreshScreen.
     */
    private static Object dispatchRefresh(Object[] args) {
        Object[] forwardedArgs = new Object[1];
        // The assignment inside the cast both fills the forwarded array and gives the local its
        // value.
        PreferenceActivity$1 callback = (PreferenceActivity$1) (forwardedArgs[0] = (PreferenceActivity$1) args[0]);
        int i = 2 % 2;
        int i1 = evenFlowCounter;
        int i2 = ((i1 | 0xa) << 1) - (i1 ^ 0xa) - 1;
        oddFlowCounter = i2 % 128;
        int i3 = i2 % 2;
        dispatch(forwardedArgs, -229630242, 229630242, System.identityHashCode(callback));
        int i4 = evenFlowCounter;
        int i5 = i4 & ~0x2f | ~i4 & 0x2f;
        int i6 = (i4 & 0x2f) << 1;
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        oddFlowCounter = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 6 / 0;
        }
        return null;
    }

    /**
     * Key 1, reached from invoke. It dispatches with a sum of 9 to reload and passes back the Unit
     * that reload returns.
     */
    private static Object invokeReload(Object[] args) {
        PreferenceActivity$1 callback = (PreferenceActivity$1) args[0];
        int i = 2 % 2;
        int i1 = evenFlowCounter;
        // Equals evenFlowCounter + 25: the bracketed sum is evenFlowCounter + 26, and -2 - ~y
        // takes one away.
        int i2 = -2 - ~((i1 ^ 0x1a) + ((i1 & 0x1a) << 1));
        PreferenceActivity$1.oddFlowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            Unit unit = (Unit) dispatch(new Object[]{callback}, 406237069, -406237060,
                    System.identityHashCode(callback));
            ((Object) null).hashCode();
            throw null;
        }
        Unit unit = (Unit) dispatch(new Object[]{callback}, 406237069, -406237060, System.identityHashCode(callback));
        int counter = PreferenceActivity$1.oddFlowCounter;
        int i3 = (counter & 0x7a) + (counter | 0x7a);
        // ~i3 + 2 * i3 equals i3 - 1, so evenFlowCounter receives oddFlowCounter + 121.
        int i4 = ~i3 + (i3 << 1);
        evenFlowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return unit;
    }

    /**
     * Selector and offset sum to 3, so the response goes to handleResponse.
     */
    @Override
    public final void onSuccess(ApiResponse<Void> response) {
        dispatch(new Object[]{this, response}, 590629888, -590629885, System.identityHashCode(this));
    }

    /**
     * The sum is 2, so the response goes to handleError.
     */
    @Override
    public final void onError(ApiResponse<Void> response) {
        dispatch(new Object[]{this, response}, 1991334814, -1991334812, System.identityHashCode(this));
    }

    /**
     * The sum is 10: readState, which returns Unit.INSTANCE.
     */
    static Unit access$1100() {
        return (Unit) dispatch(new Object[0], 1191846506, -1191846496, (int) System.currentTimeMillis());
    }

    /**
     * The sum is 4: verifyState.
     */
    static Unit access$1200() {
        return (Unit) dispatch(new Object[0], -1220901974, 1220901978, (int) System.currentTimeMillis());
    }

    /**
     * The sum is 0, so the default case runs refreshScreen, which calls activity.refresh().
     */
    private void refreshState() {
        dispatch(new Object[]{this}, -229630242, 229630242, System.identityHashCode(this));
    }

    /**
     * The sum is 9: reload, which refreshes the activity and returns Unit.INSTANCE.
     */
    private Unit complete() {
        return (Unit) dispatch(new Object[]{this}, 406237069, -406237060, System.identityHashCode(this));
    }

    /**
     * The sum is 7: dismissDialog, which dismisses the given dialog.
     */
    static void access$1300(DialogInterface dialog) {
        dispatch(new Object[]{dialog}, -123944778, 123944785, (int) System.currentTimeMillis());
    }

    /**
     * The sum is 8: returnUnit, which returns Unit.INSTANCE.
     */
    static Unit access$1400() {
        return (Unit) dispatch(new Object[0], -243695180, 243695188, (int) System.currentTimeMillis());
    }

    /**
     * The sum is 6: returnUnitChecked, which returns Unit.INSTANCE.
     */
    static Unit access$1500() {
        return (Unit) dispatch(new Object[0], 1983481819, -1983481813, (int) System.currentTimeMillis());
    }

    /**
     * The sum is 1: invokeReload, which dispatches again to reload. It ends in the same refresh
     * and Unit as complete(), reached in two steps.
     */
    public static Unit invoke(PreferenceActivity$1 callback) {
        return (Unit) dispatch(new Object[]{callback}, -60511371, 60511372, (int) System.currentTimeMillis());
    }

    /**
     * The sum is 5: dispatchRefresh, which dispatches again to refreshScreen and so refreshes the
     * activity.
     */
    public static void triggerRefresh(PreferenceActivity$1 callback) {
        dispatch(new Object[]{callback}, 1383797228, -1383797223, (int) System.currentTimeMillis());
    }
}
