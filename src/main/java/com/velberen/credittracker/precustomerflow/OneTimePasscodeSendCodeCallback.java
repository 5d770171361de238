/*
 * Reacts to the result of the request that sends a one-time passcode by updating the
 * OneTimePasscodeFragment it was built with. onSuccess, onError and the other entry points pass an
 * Object[] and two selector ints to the static dispatch, which adds the selectors and calls one
 * private handler. A success with status 290 switches the fragment to its code entry page if it is
 * still on the first page, attaches a TextWatcher there and loads the enrollment verification
 * questions. Status 279 or 31267, chosen by a counter's parity, shows a dialog whose button pops
 * the back stack, and other statuses show a dialog built from the response. Failures show a fixed
 * error dialog.
 */
package com.velberen.credittracker.precustomerflow;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.Utils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import java.util.AbstractMap;

/**
 * Callback to handle result of sending code.
 */
class OneTimePasscodeSendCodeCallback implements ApiCallback<Object> {
    /**
     * Static and shared by every callback instance: the handler methods read one counter, add a
     * constant, store the result modulo 128 in the other, and use its parity to pick between two
     * branches.
     */
    private static int branchCounter;
    private static int branchToggle = 1;
    /**
     * The fragment whose progress dialog, animator pages, code input, submit button and
     * verification fields the handlers update; it is set once in the constructor.
     */
    private final OneTimePasscodeFragment fragment;

    // Routes to the handler selected by the key arguments; the last argument does not affect the choice.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        int i3 = ~i;
        int i4 = ~i1;
        int i5 = i3 | i4;
        int i6 = ~i2;
        // Checked for every bit combination of i, i1 and i2, the weighted terms add up to the bit
        // of i plus the bit of i1, so i7 equals i + i1 in int arithmetic. For example, bits i=1,
        // i1=1, i2=0 give -1838 + 920*2 = 2. A sum of 1 picks handleResponse, 2 getFragment, 3
        // handleFailure, 4 performNavigateBack, and any other sum, such as 0, picks
        // handleDialogClick.
        int i7 = i * -919 + i1 * -919 + (~(i5 | i2) | ~(i4 | i6 | i)) * 920 + (~i5 | ~(i3 | i6)) * 920
                + (~(i | i4 | i2) | (~(i1 | i3 | i2) | ~(i5 | i6))) * 920;
        return i7 != 1
                ? i7 != 2
                ? i7 != 3 ? i7 != 4 ? handleDialogClick(args) : performNavigateBack(args) : handleFailure(args)
                : getFragment(args) : handleResponse(args);
    }

    OneTimePasscodeSendCodeCallback(OneTimePasscodeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handles a completed send, with args holding the callback and the ApiResponse. The progress
     * dialog is dismissed before the status is read, so it closes whichever dialog or page change
     * follows.
     */
    private static Object handleResponse(Object[] args) {
        OneTimePasscodeSendCodeCallback callback = (OneTimePasscodeSendCodeCallback) args[0];
        ApiResponse response = (ApiResponse) args[1];
        int i = 2 % 2;
        // With the counters at their starting values 0 and 1, i1 is 23 and odd, so the else branch
        // runs and branchToggle becomes 23.
        int i1 = branchCounter + 23;
        branchToggle = i1 % 128;
        int statusCode;
        if (i1 % 2 == 0) {
            callback.fragment.progressDialog.dismiss();
            statusCode = response.getStatusCode();
            int i2 = 62 / 0;
        } else {
            callback.fragment.progressDialog.dismiss();
            statusCode = response.getStatusCode();
        }
        int i2 = branchToggle + 56;
        // ~x + (x << 1) equals x - 1, so i3 is branchToggle + 55, which is 78 after the trace
        // above.
        int i3 = ~i2 + (i2 << 1);
        branchCounter = i3 % 128;
        // An even i3 (78 in that trace) sends status 279 to the send-blocked path at the end, and
        // an odd one does this for 31267. Status 290 goes on to code entry, and any other status
        // gets the response dialog.
        if (i3 % 2 != 0 ? statusCode != 31267 : statusCode != 279) {
            if (statusCode != 290) {
                // The builder is constructed from the fragment's context and the response. The
                // method returns right after showing it, so the fragment's page and fields stay as
                // they were.
                AlertDialog.Builder builder = new CreditWiseDialogBuilder(callback.fragment.getContext(), response);
                int i4 = branchCounter;
                int i5 = i4 | 0x59;
                int i6 = (i5 << 1) - (~(i4 & 0x59) & i5);
                branchToggle = i6 % 128;
                if (i6 % 2 == 0) {
                    builder.create().show();
                    throw null;
                }
                builder.create().show();
                return null;
            }
            // First page still shown: switch to the code entry page and wait for input
            if (callback.fragment.animator.getDisplayedChild() == 0) {
                int i4 = branchCounter;
                int i5 = -2 - ~((i4 & 0x76) + (i4 | 0x76));
                branchToggle = i5 % 128;
                int i6 = i5 % 2;
                callback.fragment.animator.showNext();
                int i7 = branchToggle;
                int i8 = i7 & 0x41;
                int i9 = -(-(i7 ^ 0x41 | i8));
                int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
                branchCounter = i10 % 128;
                if (i10 % 2 != 0) {
                    callback.fragment.destinationText.setText(R.string.otp_enter_code_header);
                    int i11 = 50 / 0;
                } else {
                    callback.fragment.destinationText.setText(R.string.otp_enter_code_header);
                }
                // The watcher is attached only on the move away from page 0, so a later 290
                // response, with the code page already showing, does not add a second one.
                TextView view = callback.fragment.codeInput.getEditText();
                EnableContinueButtonOnUserInteract interact = callback.new EnableContinueButtonOnUserInteract();
                // The identity-hash values from here on feed only the comparison that picks
                // between two branches, and both branches add the watcher and fetch the same
                // EditText for focus.
                int identityHashCode = System.identityHashCode(callback);
                int i11 = 0xdcb880f0 & identityHashCode;
                int i12 = ~i11 & (0xdcb880f0 | identityHashCode);
                int i13 = ~identityHashCode;
                int i14 = ~(i11 & i12 | i12 ^ i11);
                int i15 = -(-((i14 & 0x21476303 | 0x21476303 ^ i14) * 305));
                int i16 = (~i15 & 0x5a14e0fa | 0xa5eb1f05 & i15) + ((i15 & 0x5a14e0fa) << 1);
                int i17 = i13 ^ 0xdcb880f0;
                int i18 = i13 & 0xdcb880f0;
                int i19 = i18 & i17 | i17 ^ i18;
                int i20 = (i19 | ~i19) & ~i19;
                int i21 = 0x715763c3 & i20;
                int i22 = (i20 | 0x715763c3) & ~i21;
                int i23 = (i22 & i21 | i22 ^ i21) * 305;
                int i24 = i16 ^ i23;
                int i25 = (i23 & i16 | i24) << 1;
                int i26 = -i24;
                int i27 = (i25 & i26) + (i25 | i26);
                int identityHashCode1 = System.identityHashCode(callback);
                int i28 = ~identityHashCode1;
                int i29 = 0x3789ebec & i28 | 0xc8761413 & identityHashCode1;
                int i30 = 0x3789ebec & identityHashCode1;
                int i31 = i30 & i29 | i29 ^ i30;
                int i32 = (i31 | ~i31) & ~i31;
                int i33 = -~-(-((i32 & 0x40000011 | (~i32 & 0x40000011 | 0xbfffffee & i32)) * -283));
                int i34 = (0x92b0ae10 ^ i33) + ((i33 & 0x92b0ae10) << 1) - 1;
                int i35 = i34 | 0xa044d6d8;
                int i36 = i35 << 1;
                int i37 = -(~(0xa044d6d8 & i34) & i35);
                int i38 = i28 & 0x7789ebfd | 0x88761402 & identityHashCode1;
                int i39 = identityHashCode1 & 0x7789ebfd;
                int i40 = i39 & i38 | i38 ^ i39;
                View view1;
                if (i27 > -2 - ~((i36 & i37) + (i37 | i36) - ~-(-(((i40 | ~i40) & ~i40) * 283)))) {
                    view.addTextChangedListener(interact);
                    view1 = callback.fragment.codeInput.getEditText();
                    int i41 = 38 / 0;
                } else {
                    view.addTextChangedListener(interact);
                    view1 = callback.fragment.codeInput.getEditText();
                }
                int i41 = branchToggle;
                int i42 = ((i41 | 0x22) << 1) - (i41 ^ 0x22) - 1;
                branchCounter = i42 % 128;
                int i43 = i42 % 2;
                // Focus goes to the code field first. After the analytics event,
                // Utils.showKeyboard is called with that same input.
                view1.requestFocus();
                // analytics_otp_code_entry_shown is tracked with an empty attribute array, once
                // per switch to the code entry page.
                int i44 = R.string.analytics_otp_code_entry_shown;
                AbstractMap.SimpleEntry[] attributes = new AbstractMap.SimpleEntry[0];
                int i45 = branchCounter;
                int i46 = ((i45 | 0x13) << 1) - (i45 ^ 0x13);
                branchToggle = i46 % 128;
                if (i46 % 2 == 0) {
                    AnalyticsWrapper.trackEventResource(i44, attributes);
                    callback.fragment.getContext();
                    ((Object) null).hashCode();
                    throw null;
                }
                AnalyticsWrapper.trackEventResource(i44, attributes);
                Utils.showKeyboard(callback.fragment.getContext(), callback.fragment.codeInput);
                int i47 = branchCounter;
                int i48 = (i47 ^ 0x4f) + ((i47 & 0x4f) << 1);
                branchToggle = i48 % 128;
                int i49 = i48 % 2;
            }
            // Reached for status 290 whether or not the page switch above ran. Jackson's
            // convertValue turns the untyped response object into an
            // EnrollmentVerificationResponse, which must be stored on the fragment before its
            // questions are read from it.
            OneTimePasscodeFragment fragment = callback.fragment;
            ObjectMapper mapper = RestClient.OBJECT_MAPPER;
            Object responseObject = response.getResponseObject();
            // As above, this identity-hash arithmetic only chooses between two branches that both
            // do the same conversion.
            int identityHashCode = System.identityHashCode(callback);
            int i4 = 0xa14fa694 ^ identityHashCode;
            int i5 = 0xa14fa694 & identityHashCode;
            int i6 = ~(i4 & i5 | i4 ^ i5);
            int i7 = 0x4224843f ^ i6;
            int i8 = i6 & 0x4224843f;
            int i9 = -(-((i8 & i7 | i7 ^ i8) * -964));
            int i10 = 0xbe1e8953 & i9;
            int i11 = -(-(i9 ^ 0xbe1e8953 | i10));
            int i12 = (i10 & i11) + (i11 | i10);
            int i13 = ~identityHashCode;
            int i14 = 0xa14fa694 ^ i13;
            int i15 = i13 & 0xa14fa694;
            int i16 = i15 & i14 | i14 ^ i15;
            int i17 = (i16 | ~i16) & ~i16;
            int i18 = -(-((i17 & 0x4220002b | i17 ^ 0x4220002b) * -964));
            int i19 = i12 & i18;
            int i20 = i18 | i12;
            int i21 = ((i19 | i20) << 1) - (i20 ^ i19);
            int identityHashCode1 = System.identityHashCode(callback);
            int i22 = ~identityHashCode1;
            int i23 = ~0x21000 & i22 | 0x21000 & identityHashCode1;
            int i24 = ~0x21000 & identityHashCode1;
            int i25 = ~(i23 & i24 | i23 ^ i24);
            int i26 = 0x8c84004c ^ i25;
            int i27 = i25 & 0x8c84004c;
            int i28 = -(-((i27 & i26 | i26 ^ i27) * -756));
            int i29 = ~i28 & 0x886a13af | 0x7795ec50 & i28;
            int i30 = -(-((i28 & 0x886a13af) << 1));
            int i31 = (i29 ^ i30) + ((i30 & i29) << 1);
            int i32 = (identityHashCode1 | i22) & ~identityHashCode1;
            int i33 = 0xfffdefff ^ i32;
            int i34 = i32 & ~0x21000;
            int i35 = (i34 & i33 | i33 ^ i34) * 756;
            if (i21 <= (i31 ^ i35) - ~-(-((i35 & i31) << 1)) - 1) {
                fragment.verificationResponse = mapper.convertValue(responseObject, EnrollmentVerificationResponse.class);
                OneTimePasscodeFragment currentFragment = callback.fragment;
                ((Object) null).hashCode();
                throw null;
            }
            fragment.verificationResponse = mapper.convertValue(responseObject, EnrollmentVerificationResponse.class);
            OneTimePasscodeFragment currentFragment = callback.fragment;
            // The fragment keeps both the full response and the question list taken from it.
            currentFragment.questions = currentFragment.verificationResponse.getEnrollmentVerificationQuestions();
            int i36 = branchCounter;
            int i37 = i36 & 0x2b;
            int i38 = ((i36 | 0x2b) & ~i37) - ~-(-(i37 << 1)) - 1;
            branchToggle = i38 % 128;
            int i39 = i38 % 2;
            return null;
        }
        // Send-blocked path. The analytics_otp_send_blocked id and an empty attribute array are
        // packed into trackArgs for AnalyticsWrapper.dispatch, and the id is also passed as the
        // last argument.
        Object[] trackArgs = new Object[2];
        int i4 = R.string.analytics_otp_send_blocked;
        AbstractMap.SimpleEntry[] attributes = new AbstractMap.SimpleEntry[0];
        trackArgs[0] = i4;
        trackArgs[1] = attributes;
        AnalyticsWrapper.dispatch(trackArgs, -1391956110, 1391956110, i4);
        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(callback.fragment.getContext(), response);
        int i5 = R.string.otp_dialog_button;
        // The button listener wraps this callback. A click goes through dispatch to
        // handleDialogClick and from there to performNavigateBack, so that button leads to popping
        // the navigation back stack.
        OneTimePasscodeSendCodeCallback$$ExternalSyntheticLambda0 lambda = new OneTimePasscodeSendCodeCallback$$ExternalSyntheticLambda0(callback);
        // The builder, the otp_dialog_button string id and the listener go to
        // CreditWiseDialogBuilder.dispatch, and the returned object is cast back to a builder
        // before create and show.
        AlertDialog.Builder builder1 = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(new Object[]{builder,
                Integer.valueOf(i5), lambda}, -1043033450, 1043033453, i5);
        int i6 = branchToggle + 91;
        branchCounter = i6 % 128;
        int i7 = i6 % 2;
        builder1.create().show();
        int i8 = branchToggle;
        int i9 = i8 & 0x77;
        int i10 = ((i8 ^ 0x77 | i9) << 1) - ((i8 | 0x77) & ~i9);
        branchCounter = i10 % 128;
        int i11 = i10 % 2;
        return null;
    }

    /**
     * Finds the NavController for the fragment's view and pops its back stack.
     * Navigation.findNavController throws IllegalStateException when no NavController is set for
     * that view, so the fragment must be attached to a navigation host.
     */
    private static Object performNavigateBack(Object[] args) {
        OneTimePasscodeSendCodeCallback callback = (OneTimePasscodeSendCodeCallback) args[0];
        int i = 2 % 2;
        int i1 = branchCounter;
        // x ^ c plus (x & c) << 1 equals x + c, so i2 is branchCounter + 85; for example, a
        // counter of 0 gives 85, which is odd, and the lookup below runs.
        int i2 = (i1 ^ 0x55) + ((i1 & 0x55) << 1);
        branchToggle = i2 % 128;
        if (i2 % 2 == 0) {
            Navigation.findNavController(callback.fragment.getView());
            ((Object) null).hashCode();
            throw null;
        }
        NavController controller = Navigation.findNavController(callback.fragment.getView());
        // A NavHostController is popped through New Relic's NavigationController wrapper, and any
        // other controller through its own popBackStack. isNavHost is tested again further down to
        // choose the same route.
        boolean isNavHost = controller instanceof NavHostController;
        if (!isNavHost) {
            int i3 = branchCounter;
            int i4 = i3 ^ 0x2d;
            int i5 = ((i3 & 0x2d | i4) << 1) - ~-i4 - 1;
            branchToggle = i5 % 128;
            if (i5 % 2 == 0) {
                controller.popBackStack();
                int i6 = 83 / 0;
            } else {
                controller.popBackStack();
            }
            int i6 = branchCounter;
            int i7 = (i6 ^ 0x1d | i6 & 0x1d) << 1;
            int i8 = -(~i6 & 0x1d | i6 & ~0x1d);
            int i9 = (i7 & i8) + (i8 | i7);
            branchToggle = i9 % 128;
            int i10 = i9 % 2;
        } else {
            NavigationController.popBackStack((NavHostController) controller);
            int identityHashCode = System.identityHashCode(callback);
            int i3 = ~identityHashCode;
            int i4 = ~identityHashCode;
            int i5 = i4 | identityHashCode;
            int i6 = i3 & i5;
            int i7 = i6 & 0x518848bb | (i6 & 0xae77b744 | ~i6 & 0x518848bb);
            int i8 = i7 & 0x99a2e789;
            int i9 = ~((i7 | 0x99a2e789) & ~i8 | i8) * 52;
            int i10 = 0x9093721c & i9;
            int i11 = ~i4 & 0x665d1876 | 0x99a2e789 & i4;
            int i12 = i4 & 0x665d1876;
            int i13 = ~(i12 & i11 | i11 ^ i12);
            int i14 = i13 & 0x8822a700 | i13 ^ 0x8822a700;
            int i15 = i3 & 0x518848bb;
            int i16 = (i3 | 0x518848bb) & ~i15;
            int i17 = ~(i16 & i15 | i16 ^ i15);
            int i18 = i14 ^ i17;
            int i19 = i17 & i14;
            int i20 = i10 + (i9 ^ 0x9093721c | i10) - ~-~-(-((i19 & i18 | i18 ^ i19) * -52)) - 2;
            int i21 = ~identityHashCode & i5;
            int i22 = 0xae77b744 & i21;
            int i23 = (i21 | 0xae77b744) & ~i22;
            int i24 = i23 & i22 | i23 ^ i22;
            int i25 = (i24 | ~i24) & ~i24;
            int i26 = 0xbff7f7cd & i25 | ~i25 & 0x40080832;
            int i27 = i25 & 0x40080832;
            int i28 = -(-((i27 & i26 | i26 ^ i27) * 52));
            int i29 = i20 & i28;
            int i30 = ((i28 | i20) & ~i29) + (i29 << 1);
            int identityHashCode1 = System.identityHashCode(callback);
            int i31 = 0x42842d58 & identityHashCode1 | identityHashCode1 ^ 0x42842d58;
            int i32 = i31 & 0x4188201;
            int i33 = (i31 | 0x4188201) & ~i32;
            int i34 = -(-((i33 & i32 | i33 ^ i32) * 376));
            int i35 = 0x90480506 & i34;
            int i36 = (0x90480506 ^ i34 | i35) << 1;
            int i37 = -((i34 | 0x90480506) & ~i35);
            int i38 = ((i36 | i37) << 1) - (i37 ^ i36);
            int i39 = ~identityHashCode1;
            int i40 = ~(i39 | 0xcaa56dfe);
            int i41 = i40 & 0x4188201;
            int i42 = (0x4188201 | i40) & ~i41;
            int i43 = -(-((i42 & i41 | i42 ^ i41) * -376));
            int i44 = (i38 ^ i43) + ((i43 & i38) << 1);
            int i45 = i39 & 0x355a9201 | identityHashCode1 & 0xcaa56dfe;
            int i46 = identityHashCode1 & 0x355a9201;
            int i47 = ~(i46 & i45 | i45 ^ i46);
            int i48 = -(-((i47 & 0x73c63d58 | 0x73c63d58 ^ i47) * 376));
            int i49 = ~i48 & i44 | ~i44 & i48;
            int i50 = (i48 & i44) << 1;
            if (i30 > ((i49 | i50) << 1) - (i50 ^ i49)) {
                int i51 = 5 / 2;
            }
        }
        if (!!isNavHost) {
            NavigationController.popBackStack((NavHostController) controller);
            int i3 = branchToggle;
            int i4 = (i3 ^ 0x11) + ((i3 & 0x11) << 1);
            branchCounter = i4 % 128;
            if (i4 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        int i3 = branchToggle;
        int i4 = (i3 & 0x17) + (i3 | 0x17);
        branchCounter = i4 % 128;
        if (i4 % 2 != 0) {
            controller.popBackStack();
            ((Object) null).hashCode();
            throw null;
        }
        controller.popBackStack();
        int i5 = branchCounter;
        int i6 = (i5 & 0x3b) + (i5 | 0x3b);
        branchToggle = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }

    /**
     * Handles a failed send call. It dismisses the progress dialog and then shows a dialog whose
     * title and message are the fixed otp_send_error strings, whatever the response holds; the
     * fragment's page is left unchanged.
     */
    private static Object handleFailure(Object[] args) {
        OneTimePasscodeSendCodeCallback callback = (OneTimePasscodeSendCodeCallback) args[0];
        ApiResponse response = (ApiResponse) args[1];
        int i = 2 % 2;
        callback.fragment.progressDialog.dismiss();
        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(callback.fragment.getContext());
        // i1 is branchCounter + 75; for example, a counter of 0 gives 75, which is odd, so the
        // else branch builds the dialog.
        int i1 = branchCounter + 75;
        branchToggle = i1 % 128;
        AlertDialog.Builder builder1;
        if (i1 % 2 == 0) {
            builder1 = builder.setTitle(R.string.otp_send_error_title)
                    .setMessage(R.string.otp_send_error_message);
            int i2 = 9 / 0;
        } else {
            builder1 = builder.setTitle(R.string.otp_send_error_title)
                    .setMessage(R.string.otp_send_error_message);
        }
        builder1.create().show();
        int i2 = branchCounter;
        int i3 = i2 & 0x23;
        int i4 = -(-(i2 ^ 0x23 | i3));
        int i5 = (i3 & i4) + (i4 | i3);
        branchToggle = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }

    /**
     * Returns the private fragment field as an Object for access$1100 and the inner watcher, both
     * of which reach it with selector sum 2. Here i5 reduces to branchToggle + 37.
     */
    private static Object getFragment(Object[] args) {
        OneTimePasscodeSendCodeCallback callback = (OneTimePasscodeSendCodeCallback) args[0];
        int i = 2 % 2;
        int i1 = branchToggle;
        int i2 = i1 ^ 0x25;
        int i3 = (i1 & 0x25 | i2) << 1;
        int i4 = -i2;
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        branchCounter = i5 % 128;
        int i6 = i5 % 2;
        OneTimePasscodeFragment fragment = callback.fragment;
        if (i6 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fragment;
    }

    /**
     * Target of the send-blocked dialog's button, reached through the lambda or onDialogClick.
     * Both branches call dispatch again with 1529604 + -1529600 = 4, which is performNavigateBack,
     * passing only the callback.
     */
    private static Object handleDialogClick(Object[] args) {
        OneTimePasscodeSendCodeCallback callback = (OneTimePasscodeSendCodeCallback) args[0];
        int i = 2 % 2;
        int i1 = branchCounter;
        int i2 = ((i1 | 0x57) << 1) - (i1 ^ 0x57);
        branchToggle = i2 % 128;
        if (i2 % 2 == 0) {
            dispatch(new Object[]{callback}, 1529604, -1529600, System.identityHashCode(callback));
            int i3 = 33 / 0;
        } else {
            dispatch(new Object[]{callback}, 1529604, -1529600, System.identityHashCode(callback));
        }
        int i3 = branchToggle;
        int i4 = (i3 & 0x54) + (i3 | 0x54);
        int i5 = ~i4 + (i4 << 1);
        branchCounter = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }

    /**
     * -780581740 + 780581741 = 1, so a completed response goes to handleResponse together with
     * this callback.
     */
    @Override
    public final void onSuccess(ApiResponse<Object> response) {
        dispatch(new Object[]{this, response}, -780581740, 780581741, System.identityHashCode(this));
    }

    /**
     * 343961608 + -343961605 = 3, which selects handleFailure.
     */
    @Override
    public final void onError(ApiResponse<Object> response) {
        dispatch(new Object[]{this, response}, 343961608, -343961605, System.identityHashCode(this));
    }

    /**
     * Sum 4 goes straight to performNavigateBack, the same route the dialog button takes, without
     * the handleDialogClick step.
     */
    private void navigateBack() {
        dispatch(new Object[]{this}, 1529604, -1529600, System.identityHashCode(this));
    }

    /**
     * Sum 2 selects getFragment, and the returned Object is cast back to the fragment.
     */
    static OneTimePasscodeFragment access$1100(OneTimePasscodeSendCodeCallback callback) {
        return (OneTimePasscodeFragment) dispatch(new Object[]{callback}, 606246737, -606246735,
                (int) System.currentTimeMillis());
    }

    /**
     * Sum 0 falls through to handleDialogClick, the same target the dialog lambda reaches.
     */
    public static void onDialogClick(OneTimePasscodeSendCodeCallback callback) {
        dispatch(new Object[]{callback}, 2020683228, -2020683228, (int) System.currentTimeMillis());
    }

    /**
     * TextWatcher attached to the code field when the fragment switches to code entry. It reaches
     * the fragment through getFragment, and after its first afterTextChanged call it removes
     * itself from the field.
     */
    class EnableContinueButtonOnUserInteract implements TextWatcher {
        /**
         * These counters are separate from the outer class's. Being static, they are shared by
         * every watcher instance and keep their values from one watcher to the next.
         */
        private static int branchToggle = 1;
        private static int branchCounter;
        /**
         * Holds the enclosing callback so that each dispatch call can pass it as args[0].
         */
        private OneTimePasscodeSendCodeCallback callback = OneTimePasscodeSendCodeCallback.this;

        /**
         * Sets the submit button's enabled state, with the parity of i1 choosing the value, then
         * looks up the code field's EditText and detaches this watcher from it.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            int i = 2 % 2;
            // i1 is branchToggle + 109. An odd i1 passes false to setEnabled and an even one
            // passes true; for example, 83 gives 192 and true.
            int i1 = branchToggle + 109;
            EnableContinueButtonOnUserInteract.branchCounter = i1 % 128;
            if (i1 % 2 != 0) {
                ((OneTimePasscodeFragment) OneTimePasscodeSendCodeCallback.dispatch(new Object[]{callback},
                        606246737, -606246735, (int) System.currentTimeMillis())).submitButton
                        .setEnabled(false);
            } else {
                ((OneTimePasscodeFragment) OneTimePasscodeSendCodeCallback.dispatch(new Object[]{callback},
                        606246737, -606246735, (int) System.currentTimeMillis())).submitButton
                        .setEnabled(true);
            }
            int counter = EnableContinueButtonOnUserInteract.branchCounter;
            // This reduces to counter + 0x5d, because ~(-z) is z - 1 and the subtraction adds back
            // (counter & 0x5d) << 1.
            int i2 = (counter ^ 0x5d) - ~-(-((counter & 0x5d) << 1)) - 1;
            branchToggle = i2 % 128;
            if (i2 % 2 == 0) {
                ((OneTimePasscodeFragment) OneTimePasscodeSendCodeCallback.dispatch(new Object[]{callback},
                        606246737, -606246735, (int) System.currentTimeMillis())).codeInput
                        .getEditText();
                ((Object) null).hashCode();
                throw null;
            }
            // The EditText is fetched through the fragment so that this watcher can be removed
            // from the same field it was added to.
            TextView view = ((OneTimePasscodeFragment) OneTimePasscodeSendCodeCallback.dispatch(new Object[]{callback},
                    606246737, -606246735, (int) System.currentTimeMillis())).codeInput
                    .getEditText();
            int identityHashCode = System.identityHashCode(this);
            int i3 = 0xfe2179bf & identityHashCode;
            int i4 = (identityHashCode | 0xfe2179bf) & ~i3;
            int i5 = i4 & i3 | i4 ^ i3;
            int i6 = ~i5;
            int i7 = ~i6 & 0xfc2068b0 | 0x3df974f & i6;
            int i8 = 0xfc2068b0 & i6;
            int i9 = -2135054255 - ~-(-((i7 & i8 | i7 ^ i8) * -196));
            int i10 = (i5 | i6) & ~i5;
            int i11 = 0x201110f & i10;
            int i12 = (i10 | 0x201110f) & ~i11;
            int i13 = -~((i12 & i11 | i12 ^ i11) * 196);
            int i14 = (i9 ^ i13) + ((i13 & i9) << 1) - 1;
            int identityHashCode1 = System.identityHashCode(this);
            int i15 = 0x67971bc4 ^ identityHashCode1;
            int i16 = 0x67971bc4 & identityHashCode1;
            int i17 = i15 & i16 | i15 ^ i16;
            int i18 = i17 & 0x6a415da4;
            int i19 = (i17 | 0x6a415da4) & ~i18;
            int i20 = (i19 & i18 | i19 ^ i18) * -676;
            int i21 = 0x1cf65763 & i20;
            int i22 = i20 ^ 0x1cf65763 | i21;
            int i23 = (i21 & i22) + (i22 | i21);
            int i24 = ~identityHashCode1;
            int i25 = i24 ^ 0x67971bc4;
            int i26 = 0x67971bc4 & i24;
            int i27 = ~(i26 & i25 | i25 ^ i26);
            int i28 = 0x9028a01b & i27;
            int i29 = (i27 | 0x9028a01b) & ~i28;
            int i30 = (i29 & i28 | i29 ^ i28) * 676;
            int i31 = (~i30 & i23 | ~i23 & i30) - ~-(-((i30 & i23) << 1)) - 1;
            int i32 = ~i24 & 0x6a415da4 | 0x95bea25b & i24;
            int i33 = i24 & 0x6a415da4;
            int i34 = -(-((~(identityHashCode1 & 0xf7bfbbdf | 0xf7bfbbdf ^ identityHashCode1)
                    | (~(i32 & i33 | i32 ^ i33) | 0x5960240)) * 676));
            // Only the first edit matters, so stop listening afterwards
            view.removeTextChangedListener(this);
            if (i14 <= ((i31 | i34) << 1) - (i34 ^ i31)) {
                throw null;
            }
        }

        /**
         * Only advances the counter and never reads the text: i7 is branchToggle + 0x1f, so 83
         * gives 114.
         */
        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            int i3 = 2 % 2;
            int i4 = branchToggle;
            int i5 = i4 & 0x1f;
            int i6 = -(-(i4 ^ 0x1f | i5));
            int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
            branchCounter = i7 % 128;
            int i8 = i7 % 2;
        }

        /**
         * i6 is branchCounter + 0x53, so a counter of 0 gives 83, which is odd, and the method
         * returns without touching any view.
         */
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            int i3 = 2 % 2;
            int counter = EnableContinueButtonOnUserInteract.branchCounter;
            int i4 = counter & 0x53;
            int i5 = counter ^ 0x53 | i4;
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            branchToggle = i6 % 128;
            if (i6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
    }
}
