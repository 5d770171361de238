/*
 * Handles the server's reply to the enrollment identity check and moves the user on to a screen or
 * a dialog chosen by the reply's status code. Some codes navigate at once with a Bundle of
 * subscriber details and form inputs. Others show a dialog whose button listener later calls one
 * of the public static forward methods here. Static dispatch routes an Object array to
 * launchLogin, navigateWithResponse or showErrorDialogWithArgs by the sum of two int keys. Bundle
 * keys are rebuilt at run time by decodeSeeded or decodeTable, which reach helper methods through
 * MethodCache and reflection. flowState/flowStateNext and counterA/counterB are shared mod-128
 * counters advanced along the way.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.EligibleUsernamesResponse;
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse;
import com.velberen.credittracker.api.model.enrollment.Subscriber;
import com.velberen.credittracker.authentication.ui.LoginActivity;
import com.velberen.credittracker.shared.util.AnalyticsUtils;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.util.List;

import guard.MethodCache;
import guard.PairCipher;
import guard.StreamCipher;

import org.parceler.Parcels;

/**
 * Holds the EnterPIIStep2 screen, whose views, dialogs, context and navigation host serve every
 * outcome, and the Subscriber whose details are copied into the bundles.
 */
class SubmitEnrollmentCallback implements ApiCallback<EnrollmentVerificationResponse> {
    private final EnterPIIStep2 step;
    private final Subscriber subscriber;

    /** Routes to one of the static handlers by the given keys. */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notFirst = ~first;
        int notSecond = ~second;
        // The bitwise terms cancel to first + second; each of the eight bit patterns of first,
        // second and third gives that sum, so third has no effect. Examples: 694090070 +
        // -694090069 = 1 selects showErrorDialogWithArgs, 1426221008 + -1426221006 = 2 selects
        // navigateWithResponse, and 562531283 + -562531283 = 0 falls through to launchLogin.
        int target = first * 592 + second * -590 + ~(notFirst | second) * -1182 + (~(first | second) | ~(notFirst | notSecond | ~third)) * -591 + (third | notFirst | notSecond) * 591;
        // Any sum other than 1 or 2 goes to launchLogin. args[0] must be a
        // SubmitEnrollmentCallback, and the two response handlers also cast args[1] to
        // ApiResponse.
        return target != 1 ? target != 2 ? launchLogin(args) : navigateWithResponse(args) : showErrorDialogWithArgs(args);
    }

    SubmitEnrollmentCallback(EnterPIIStep2 step, Subscriber subscriber) {
        this.step = step;
        this.subscriber = subscriber;
    }

    /**
     * Runs for a completed call. The outcome depends only on getStatusCode, read after the
     * progress dialog is closed and the error key is reported.
     */
    @Override
    public final void onSuccess(ApiResponse<EnrollmentVerificationResponse> response) {
        int zero = 2 % 2;
        // Closed first, so every status path below, including those that return early, leaves the
        // progress dialog dismissed.
        step.progressDialog.dismiss();

        // The same error code key is reported twice under the enrollment title, once against the
        // error-state array and once against the error-action array.
        AnalyticsUtils.trackError(response.getErrorCodeKey(), step.getString(R.string.enroll_credit_wise), R.array.enrollment_error_states);
        AnalyticsUtils.trackError(response.getErrorCodeKey(), step.getString(R.string.enroll_credit_wise), R.array.enrollment_error_actions);

        int statusCode = response.getStatusCode();
        // Statuses 280, 285 and 294 all end at the dispatch at the bottom.
        if (statusCode != 280) {
            // 282 shows the fixed enrollment-failed dialog, whose button clears ssnInput.
            if (statusCode == 282) {
                showFailureDialog();
                return;
            }
            // 290 routes with key sum 2 to navigateWithResponse, which opens the deliver-verified
            // destination.
            if (statusCode == 290) {
                dispatch(new Object[]{this, response}, 1426221008, -1426221006, System.identityHashCode(this));
                return;
            }
            // Advances the shared counter pair. state keeps the stored value so that its parity
            // can choose the comparison below.
            int next = flowState + 45;
            int state = next % 128;
            flowStateNext = state;
            int parity = next % 2;
            if (statusCode != 294) {
                state += 123;
                flowState = state % 128;
                // The code that leads to clearAndNavigateWithResponse depends on the parity of
                // state: odd compares with 8178, even with 295. state is (flowState + 45) % 128 +
                // 123, so its parity matches the flowState read above. For example, flowState 0
                // gives 45 + 123 = 168, which is even, so 295 is checked.
                if (state % 2 != 0 ? statusCode == 8178 : statusCode == 295) {
                    clearAndNavigateWithResponse(response);
                    return;
                }
                // 285 breaks out to the bottom dispatch, 286 and 287 show the username dialog, and
                // every other code gets a dialog built from the response.
                switch (statusCode) {
                    case 285:
                        break;
                    case 286:
                    case 287:
                        showUsernameDialog(response);
                        return;
                    default: {
                        // buttonArgs holds the builder, the label id and the listener in that
                        // order, the layout every builder dispatch call in this file uses. The
                        // builder that call returns is the one created and shown.
                        Object[] buttonArgs = new Object[3];
                        // The bundle starts empty. The listener fills it through forwardWithArgs
                        // and populateBundle only when the button is clicked, so the form values
                        // present at click time go to the personal-info destination.
                        Bundle bundle = new Bundle();
                        buttonArgs[0] = new CreditWiseDialogBuilder(step.getContext(), response)
                                .setTitle(response.getErrorTitle())
                                .setMessage(response.getErrorContent());
                        SubmitEnrollmentCallback$$ExternalSyntheticLambda1 onClickListener = new SubmitEnrollmentCallback$$ExternalSyntheticLambda1(this, bundle);
                        buttonArgs[1] = R.string.ok;
                        buttonArgs[2] = onClickListener;
                        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs, -1043033450, 1043033453, R.string.ok))
                                .create().show();
                        return;
                    }
                }
            }
        }
        // Reached by 280, 285 and 294; key sum 1 opens showErrorDialogWithArgs with this response.
        dispatch(new Object[]{this, response}, 694090070, -694090069, System.identityHashCode(this));
    }

    /** Decodes a string from the given encoded characters into result[0]. */
    private static void decodeSeeded(int offset, char[] encoded, Object[] result) {
        try {
            int zero = 2 % 2;
            StreamCipher cipher = new StreamCipher();
            // prepare gets the seed XORed with a fixed mask, the encoded characters and the
            // offset. The first four characters of the array it returns serve only as mixing keys,
            // so decoding starts at position 4.
            char[] chars = StreamCipher.prepare(decodeSeed ^ 0xfd7ea5f3076c89feL, encoded, offset);
            cipher.position = 4;
            while (cipher.position < chars.length) {
                int next = counterB + 17;
                counterA = next % 128;
                int parity = next % 2;
                // offset is the zero-based index of the output character, that is, position minus
                // the four leading characters.
                cipher.offset = cipher.position - 4;
                int index = cipher.position;
                // Each character is XORed with one of the four leading characters, chosen by
                // position % 4, before it goes to the helper with the offset and seed. For
                // example, position 6 is mixed with chars[2].
                long mixed = chars[cipher.position] ^ chars[cipher.position % 4];
                long shift = cipher.offset;
                long seed = decodeSeed;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = seed;
                    args[1] = shift;
                    args[0] = mixed;
                    // The helper is looked up by id. On a miss it is loaded through
                    // MethodCache.load with a name from buildName and three long parameter types.
                    Object method = MethodCache.get(-2017583314);
                    if (method == null) {
                        int start = (ViewConfiguration.getTapTimeout() >> 16) + 25;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int count = 1835 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        long elapsedRealtime1 = SystemClock.elapsedRealtime();
                        char mark = (char) ((elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 38001);
                        byte nameStart = (byte) (dataMask & 7);
                        byte nameLength = (byte) 0;
                        method = MethodCache.load(start, count, mark, 1668763518, false,
                                buildName(nameStart, nameLength, (byte) nameLength), new Class[]{long.class, long.class, long.class});
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when present and callers see the helper's own exception.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The decoded character overwrites the encoded one in place.
                chars[index] = decoded;
                try {
                    // Nothing else in this loop changes cipher.position, so this second helper
                    // call, which gets the cipher twice, is what lets the loop advance.
                    Object[] args = {cipher, cipher};
                    Object method = MethodCache.get(1673083216);
                    if (method == null) {
                        int start = 31 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int count = 436 - TextUtils.indexOf("", "", 0);
                        char mark = (char) (-16745442 - Color.rgb(0, 0, 0));
                        byte nameStart = (byte) (dataMask & 5);
                        byte nameLength = (byte) (nameStart - 5);
                        method = MethodCache.load(start, count, mark, -2022676224, false,
                                buildName(nameStart, nameLength, (byte) nameLength), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Drops the four leading key characters, so the result is chars.length - 4 long.
            String text = new String(chars, 4, chars.length - 4);
            int next = counterB + 57;
            counterA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            result[0] = text;
        } catch (Throwable thrown) {
            // rethrow passes any Throwable, checked or not, to the caller unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Reached from the generic-error dialog's button through forwardWithArgs. It fills the given
     * bundle and opens the personal-info destination.
     */
    private void navigateWithArgs(Bundle bundle) {
        int zero = 2 % 2;
        int next = flowState + 37;
        flowStateNext = next % 128;
        int parity = next % 2;
        // Navigation.findNavController throws if step's view has no navigation controller, so this
        // must run while the screen is attached.
        NavController navController = Navigation.findNavController(step.getView());
        navController.navigate(R.id.action_personal_info, populateBundle(bundle));
        int after = flowStateNext + 93;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Adds the form's current inputs and the subscriber's contact and address details to bundle
     * under keys decoded at run time. It returns the same bundle it was given, so callers such as
     * showErrorDialogWithArgs can ignore the return value.
     */
    private Bundle populateBundle(Bundle bundle) {
        int zero = 2 % 2;
        int next = flowState + 69;
        flowStateNext = next % 128;
        int parity = next % 2;
        // Each key is decoded from its own character array and offset, then interned before it is
        // used as the bundle key.
        int primaryKeyOffset = Color.argb(0, 0, 0, 0);
        char[] primaryKeyChars = {};
        Object[] primaryKey = new Object[1];
        decodeSeeded(primaryKeyOffset, primaryKeyChars, primaryKey);
        // Reads ssnInput's text as it is now; getEditText must not return null, or this line
        // throws.
        bundle.putString(((String) primaryKey[0]).intern(), step.ssnInput.getEditText().getText().toString());
        int phoneKeyOffset = ViewConfiguration.getLongPressTimeout() >> 16;
        char[] phoneKeyChars = {};
        Object[] phoneKey = new Object[1];
        decodeSeeded(phoneKeyOffset, phoneKeyChars, phoneKey);
        bundle.putString(((String) phoneKey[0]).intern(), subscriber.getPhoneNumber());
        int secondaryKeyLength = (ViewConfiguration.getEdgeSlop() >> 16) + 7;
        byte secondaryKeyShift = (byte) (42 - TextUtils.lastIndexOf("", '0', 0, 0));
        char[] secondaryKeyChars = {};
        Object[] secondaryKey = new Object[1];
        decodeTable(secondaryKeyLength, secondaryKeyShift, secondaryKeyChars, secondaryKey);
        bundle.putString(((String) secondaryKey[0]).intern(), step.dobInput.getEditText().getText().toString());
        int addressLine1KeyLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        byte addressLine1KeyShift = (byte) (73 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        char[] addressLine1KeyChars = {};
        Object[] addressLine1Key = new Object[1];
        decodeTable(addressLine1KeyLength, addressLine1KeyShift, addressLine1KeyChars, addressLine1Key);
        bundle.putString(((String) addressLine1Key[0]).intern(), subscriber.getAddressLine1());
        // The second address line is added only when present, so whoever reads the bundle must
        // treat that key as optional.
        if (subscriber.getAddressLine2() != null) {
            int branch = flowStateNext + 41;
            flowState = branch % 128;
            Object addressLine2Key;
            // Either branch decodes a key with decodeTable into addressLine2Key; which one runs
            // follows the counter's parity.
            if (branch % 2 != 0) {
                int keyLength = View.MeasureSpec.getSize(1) * 40;
                float complexToFloat = TypedValue.complexToFloat(1);
                byte keyShift = (byte) ((complexToFloat > 1.0F ? 1 : complexToFloat == 1.0F ? 0 : -1) * 125);
                char[] keyChars = {};
                Object[] keyResult = new Object[1];
                decodeTable(keyLength, keyShift, keyChars, keyResult);
                addressLine2Key = keyResult[0];
            } else {
                int keyLength = 9 - View.MeasureSpec.getSize(0);
                float complexToFloat = TypedValue.complexToFloat(0);
                byte keyShift = (byte) (103 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                char[] keyChars = {};
                Object[] keyResult = new Object[1];
                decodeTable(keyLength, keyShift, keyChars, keyResult);
                addressLine2Key = keyResult[0];
            }
            bundle.putString(((String) addressLine2Key).intern(), subscriber.getAddressLine2());
        }
        int cityKeyOffset = ViewConfiguration.getDoubleTapTimeout() >> 16;
        char[] cityKeyChars = {};
        Object[] cityKey = new Object[1];
        decodeSeeded(cityKeyOffset, cityKeyChars, cityKey);
        bundle.putString(((String) cityKey[0]).intern(), subscriber.getCity());
        int postalCodeKeyOffset = -1 - TextUtils.indexOf("", '0', 0, 0);
        char[] postalCodeKeyChars = {};
        Object[] postalCodeKey = new Object[1];
        decodeSeeded(postalCodeKeyOffset, postalCodeKeyChars, postalCodeKey);
        bundle.putString(((String) postalCodeKey[0]).intern(), subscriber.getPostalCode());
        int spinnerKeyOffset = ImageFormat.getBitsPerPixel(0) + 1;
        char[] spinnerKeyChars = {};
        Object[] spinnerKey = new Object[1];
        decodeSeeded(spinnerKeyOffset, spinnerKeyChars, spinnerKey);
        // Stores the spinner's selected position as an int, not the text of the selected item.
        bundle.putInt(((String) spinnerKey[0]).intern(), step.stateSpinner.getSelectedItemPosition());
        int radioKeyOffset = View.MeasureSpec.getMode(0);
        char[] radioKeyChars = {};
        Object[] radioKey = new Object[1];
        decodeSeeded(radioKeyOffset, radioKeyChars, radioKey);
        // Stores the checked button's view id rather than a label.
        bundle.putInt(((String) radioKey[0]).intern(), step.phoneTypeGroup.getCheckedRadioButtonId());
        return bundle;
    }

    /**
     * Used for status 295, or 8178 depending on counter parity. It clears ssnInput and dobInput
     * before leaving, converts the payload, and opens the notify-verified destination with it and
     * the subscriber's contact details.
     */
    private void clearAndNavigateWithResponse(ApiResponse<EnrollmentVerificationResponse> response) {
        int zero = 2 % 2;
        step.ssnInput.getEditText().getText().clear();
        step.dobInput.getEditText().getText().clear();

        Bundle bundle = new Bundle();
        // convertValue maps the untyped payload onto the typed class through the shared
        // ObjectMapper; a payload that does not fit throws IllegalArgumentException.
        EnrollmentVerificationResponse enrollmentResponse = RestClient.OBJECT_MAPPER.convertValue(
                response.getResponseObject(), EnrollmentVerificationResponse.class);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int responseKeyOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
        char[] responseKeyChars = {};
        Object[] responseKey = new Object[1];
        decodeSeeded(responseKeyOffset, responseKeyChars, responseKey);
        // Parcels.wrap lets the model travel in the bundle, and the receiver must unwrap it with
        // Parcels.unwrap.
        bundle.putParcelable(((String) responseKey[0]).intern(), Parcels.wrap(enrollmentResponse));
        int emailKeyOffset = ExpandableListView.getPackedPositionType(0L);
        char[] emailKeyChars = {};
        Object[] emailKey = new Object[1];
        decodeSeeded(emailKeyOffset, emailKeyChars, emailKey);
        bundle.putString(((String) emailKey[0]).intern(), subscriber.getEmailAddress());
        int phoneKeyLength = 12 - (ViewConfiguration.getLongPressTimeout() >> 16);
        float maxVolume = AudioTrack.getMaxVolume();
        byte phoneKeyShift = (byte) (109 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        char[] phoneKeyChars = {};
        Object[] phoneKey = new Object[1];
        decodeTable(phoneKeyLength, phoneKeyShift, phoneKeyChars, phoneKey);
        bundle.putString(((String) phoneKey[0]).intern(), subscriber.getPhoneNumber());
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int phoneTypeKeyLength = 10 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        float complexToFloat = TypedValue.complexToFloat(0);
        byte phoneTypeKeyShift = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 120);
        char[] phoneTypeKeyChars = {};
        Object[] phoneTypeKey = new Object[1];
        decodeTable(phoneTypeKeyLength, phoneTypeKeyShift, phoneTypeKeyChars, phoneTypeKey);
        bundle.putString(((String) phoneTypeKey[0]).intern(), subscriber.getPhoneType());
        int sessionKeyOffset = ExpandableListView.getPackedPositionChild(0L) + 1;
        char[] sessionKeyChars = {};
        Object[] sessionKey = new Object[1];
        decodeSeeded(sessionKeyOffset, sessionKeyChars, sessionKey);
        // The trust session id comes from the converted response, not from the subscriber.
        bundle.putString(((String) sessionKey[0]).intern(), enrollmentResponse.getTrustSessionId());
        Navigation.findNavController(step.getView()).navigate(R.id.action_notify_verified, bundle);
        int next = flowState + 97;
        flowStateNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Used for statuses 286 and 287. It reads eligible usernames from the payload and shows a
     * dialog with the response's error title and content.
     */
    private void showUsernameDialog(ApiResponse<EnrollmentVerificationResponse> response) {
        int zero = 2 % 2;
        List<String> eligibleUserNames = RestClient.OBJECT_MAPPER.convertValue(
                response.getResponseObject(), EligibleUsernamesResponse.class).getUsernames();
        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(step.getContext())
                .setTitle(response.getErrorTitle())
                .setMessage(response.getErrorContent());
        String userNameArg;
        // An empty list leaves the argument null; otherwise only the first username is used.
        if (eligibleUserNames.isEmpty()) {
            int next = flowState + 67;
            flowStateNext = next % 128;
            int parity = next % 2;
            userNameArg = null;
            if (parity == 0) {
                throw null;
            }
        } else {
            userNameArg = eligibleUserNames.get(0);
        }

        Object[] buttonArgs = new Object[3];
        // The chosen username goes to setErrorCodeKey. The button listener sends the user to login
        // through dispatchCancel and launchLogin.
        buttonArgs[0] = builder.setErrorCodeKey(userNameArg);
        SubmitEnrollmentCallback$$ExternalSyntheticLambda0 alertOnClickListener = new SubmitEnrollmentCallback$$ExternalSyntheticLambda0(this);
        buttonArgs[1] = R.string.alert_dialog_positive;
        buttonArgs[2] = alertOnClickListener;
        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs, -1043033450, 1043033453, R.string.alert_dialog_positive))
                .create().show();
    }

    /**
     * Reached through dispatch with key sum 0, from startLogin and dispatchCancel.
     */
    private static Object launchLogin(Object[] args) {
        SubmitEnrollmentCallback callback = (SubmitEnrollmentCallback) args[0];
        int zero = 2 % 2;
        Intent intent = new Intent(callback.step.getContext(), LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task before LoginActivity starts,
        // so Back cannot return to the enrollment screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        callback.step.startActivity(intent);
        int next = flowState + 55;
        flowStateNext = next % 128;
        if (next % 2 == 0) {
            int crash = 77 / 0;
        }
        return null;
    }

    /**
     * Shows a fixed-text dialog for status 282. Its button clears ssnInput and dismisses the
     * dialog through forwardDialogDismiss.
     */
    private void showFailureDialog() {
        int zero = 2 % 2;
        Object[] buttonArgs = new Object[3];
        // Unlike the response-based dialogs, this builder gets only a context.
        buttonArgs[0] = new CreditWiseDialogBuilder(step.getContext())
                .setTitle(step.getString(R.string.enrollment_failed))
                .setMessage(step.getString(R.string.you_cannot_complete_the_account_enrollment_because_we_are_unable_to_validate_your_identity_at_this_time));
        SubmitEnrollmentCallback$$ExternalSyntheticLambda3 onClickListener = new SubmitEnrollmentCallback$$ExternalSyntheticLambda3(this);
        buttonArgs[1] = R.string.ok;
        buttonArgs[2] = onClickListener;
        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs, -1043033450, 1043033453, R.string.ok))
                .create().show();
        int next = flowState + 25;
        flowStateNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Clears ssnInput, sets its error to the validator's result for an empty string, and dismisses
     * the dialog. Both branches do these three steps in the same order.
     */
    private void resetFieldsAndDismiss(DialogInterface dialog) {
        int zero = 2 % 2;
        int next = flowStateNext + 5;
        flowState = next % 128;
        if (next % 2 == 0) {
            step.ssnInput.getEditText().setText(null);
            TextInputLayout layout = step.ssnInput;
            layout.setError(step.ssnInput.getValidator().validate(""));
            dialog.dismiss();
            int after = flowState + 57;
            flowStateNext = after % 128;
            int afterParity = after % 2;
            return;
        }
        step.ssnInput.getEditText().setText(null);
        TextInputLayout layout = step.ssnInput;
        layout.setError(step.ssnInput.getValidator().validate(""));
        dialog.dismiss();
        throw null;
    }

    /**
     * Handles status 290. It converts the payload, builds a bundle of the response, email, phone
     * number, phone type and trust session id, and opens the deliver-verified destination.
     */
    private static Object navigateWithResponse(Object[] args) {
        SubmitEnrollmentCallback callback = (SubmitEnrollmentCallback) args[0];
        ApiResponse response = (ApiResponse) args[1];
        int zero = 2 % 2;
        EnrollmentVerificationResponse enrollmentResponse = RestClient.OBJECT_MAPPER.convertValue(
                response.getResponseObject(), EnrollmentVerificationResponse.class);
        Bundle bundle = new Bundle();
        int responseKeyOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
        char[] responseKeyChars = {};
        Object[] responseKey = new Object[1];
        decodeSeeded(responseKeyOffset, responseKeyChars, responseKey);
        bundle.putParcelable(((String) responseKey[0]).intern(), Parcels.wrap(enrollmentResponse));
        int emailKeyOffset = -16777216 - Color.rgb(0, 0, 0);
        char[] emailKeyChars = {};
        Object[] emailKey = new Object[1];
        decodeSeeded(emailKeyOffset, emailKeyChars, emailKey);
        bundle.putString(((String) emailKey[0]).intern(), callback.subscriber.getEmailAddress());
        int phoneKeyOffset = TextUtils.indexOf("", "", 0, 0);
        char[] phoneKeyChars = {};
        Object[] phoneKey = new Object[1];
        decodeSeeded(phoneKeyOffset, phoneKeyChars, phoneKey);
        bundle.putString(((String) phoneKey[0]).intern(), callback.subscriber.getPhoneNumber());
        int phoneTypeKeyOffset = ViewConfiguration.getLongPressTimeout() >> 16;
        char[] phoneTypeKeyChars = {};
        Object[] phoneTypeKey = new Object[1];
        decodeSeeded(phoneTypeKeyOffset, phoneTypeKeyChars, phoneTypeKey);
        bundle.putString(((String) phoneTypeKey[0]).intern(), callback.subscriber.getPhoneType());
        int sessionKeyOffset = TextUtils.getTrimmedLength("");
        char[] sessionKeyChars = {};
        Object[] sessionKey = new Object[1];
        decodeSeeded(sessionKeyOffset, sessionKeyChars, sessionKey);
        bundle.putString(((String) sessionKey[0]).intern(), enrollmentResponse.getTrustSessionId());

        // Navigation comes before ssnInput and dobInput are cleared, the reverse of
        // clearAndNavigateWithResponse. The bundle holds neither value, so the order does not
        // change what is sent.
        Navigation.findNavController(callback.step.getView()).navigate(R.id.action_deliver_verified, bundle);

        callback.step.ssnInput.getEditText().getText().clear();
        callback.step.dobInput.getEditText().getText().clear();
        int next = flowStateNext + 103;
        flowState = next % 128;
        if (next % 2 != 0) {
            int crash = 34 / 0;
        }
        return null;
    }

    /**
     * Handles key sum 1, from statuses 280, 285 and 294. It builds the bundle at once and shows a
     * dialog from the response whose button navigates to the enrollment-error destination with
     * that bundle.
     */
    private static Object showErrorDialogWithArgs(Object[] args) {
        Object[] buttonArgs = new Object[3];
        SubmitEnrollmentCallback callback = (SubmitEnrollmentCallback) args[0];
        ApiResponse response = (ApiResponse) args[1];
        int zero = 2 % 2;
        Bundle bundle = new Bundle();
        // The first three keys, for first name, last name and email, come from decodeTable, each
        // with its own length and key byte.
        int firstNameKeyLength = 14 - (android.os.Process.myTid() >> 22);
        byte firstNameKeyShift = (byte) (62 - TextUtils.indexOf("", '0', 0));
        char[] firstNameKeyChars = {};
        Object[] firstNameKey = new Object[1];
        decodeTable(firstNameKeyLength, firstNameKeyShift, firstNameKeyChars, firstNameKey);
        bundle.putString(((String) firstNameKey[0]).intern(), callback.subscriber.getFirstName());
        float maxVolume = AudioTrack.getMaxVolume();
        int lastNameKeyLength = 14 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        byte lastNameKeyShift = (byte) (16 - View.resolveSize(0, 0));
        char[] lastNameKeyChars = {};
        Object[] lastNameKey = new Object[1];
        decodeTable(lastNameKeyLength, lastNameKeyShift, lastNameKeyChars, lastNameKey);
        bundle.putString(((String) lastNameKey[0]).intern(), callback.subscriber.getLastName());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int emailKeyLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 9;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte emailKeyShift = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 85);
        char[] emailKeyChars = {};
        Object[] emailKey = new Object[1];
        decodeTable(emailKeyLength, emailKeyShift, emailKeyChars, emailKey);
        bundle.putString(((String) emailKey[0]).intern(), callback.subscriber.getEmailAddress());
        // Fills the same bundle in place, so the form values are taken when the dialog opens, not
        // when its button is pressed.
        callback.populateBundle(bundle);
        buttonArgs[0] = new CreditWiseDialogBuilder(callback.step.getContext(), response)
                .setTitle(response.getErrorTitle())
                .setMessage(response.getErrorContent());
        // The listener keeps this bundle, so the values gathered above are the ones sent.
        SubmitEnrollmentCallback$$ExternalSyntheticLambda2 listener = new SubmitEnrollmentCallback$$ExternalSyntheticLambda2(callback, bundle);
        buttonArgs[1] = R.string.ok;
        buttonArgs[2] = listener;
        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs, -1043033450, 1043033453, R.string.ok))
                .create().show();
        int next = flowStateNext + 19;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Reached through forwardToNextScreen. It opens the enrollment-error destination with the
     * bundle prepared by showErrorDialogWithArgs.
     */
    private void navigateToNextScreen(Bundle bundle) {
        int zero = 2 % 2;
        int next = flowState + 33;
        flowStateNext = next % 128;
        int parity = next % 2;
        NavController navController = Navigation.findNavController(step.getView());
        if (parity == 0) {
            navController.navigate(R.id.action_enrollment_error, bundle);
            ((Object) null).hashCode();
            throw null;
        }
        navController.navigate(R.id.action_enrollment_error, bundle);
        int after = flowState + 43;
        flowStateNext = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onError(ApiResponse<EnrollmentVerificationResponse> response) {
        int zero = 2 % 2;
        int next = flowStateNext + 121;
        flowState = next % 128;
        // Status 1000 hands the context to AlertDialogUtil.dispatch, or status 14639 when the
        // counter sum is odd. Any other status shows the fixed enrollment-error dialog.
        if (next % 2 != 0 ? response.getStatusCode() == 14639 : response.getStatusCode() == 1000) {
            AlertDialogUtil.dispatch(new Object[]{step.getContext()}, -179852622, 179852624,
                    (int) System.currentTimeMillis());
            int after = flowStateNext + 53;
            flowState = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return;
        }
        // This dialog uses only string resources and gets no button listener here.
        new CreditWiseDialogBuilder(step.getContext())
                .setTitle(R.string.enrollment_error_title)
                .setMessage(R.string.enrollment_error_message)
                .setErrorCodeKey(step.getString(R.string.enrollment_error_code)).create().show();
    }

    /** Decodes a string of the given length from the encoded characters into result[0]. */
    private static void decodeTable(int length, byte key, char[] encoded, Object[] result) {
        try {
            int zero = 2 % 2;
            PairCipher cipher = new PairCipher();
            // encodedChars is the lookup table. When it is non-null, each entry is first mapped
            // through the helper, and the mapped copy replaces it for the index lookups below.
            char[] table = encodedChars;
            Throwable failure;
            decode: {
                if (table != null) {
                    int next = counterA + 57;
                    counterB = next % 128;
                    int tableLength;
                    char[] decodedTable;
                    if (next % 2 == 0) {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                    } else {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                    }
                    int index = 0;
                    while (index < tableLength) {
                        int turn = counterA + 103;
                        counterB = turn % 128;
                        // Both branches map table[index] through the helper loaded for id
                        // -1302920988 and store the result at the same index of decodedTable.
                        if (turn % 2 == 0) {
                            char c = table[index];
                            char decoded;
                            try {
                                Object[] args = {(int) c};
                                Object method = MethodCache.get(-1302920988);
                                if (method == null) {
                                    int start = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 41;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int count = 1218 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    char mark = (char) TextUtils.indexOf("", "");
                                    byte nameStart = (byte) 0;
                                    byte nameLength = (byte) nameStart;
                                    method = MethodCache.load(start, count, mark, 1453215924, false,
                                            buildName(nameStart, nameLength, (byte) nameLength), new Class[]{int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedTable[index] = decoded;
                        } else {
                            char c = table[index];
                            char decoded;
                            try {
                                Object[] args = {(int) c};
                                Object method = MethodCache.get(-1302920988);
                                if (method == null) {
                                    int start = (android.os.Process.myTid() >> 22) + 41;
                                    int count = TextUtils.indexOf("", "", 0, 0) + 1218;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    char mark = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                                    byte nameStart = (byte) 0;
                                    byte nameLength = (byte) nameStart;
                                    method = MethodCache.load(start, count, mark, 1453215924, false,
                                            buildName(nameStart, nameLength, (byte) nameLength), new Class[]{int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedTable[index] = decoded;
                            index++;
                        }
                        int after = counterB + 17;
                        counterA = after % 128;
                        int afterParity = after % 2;
                    }
                    table = decodedTable;
                }
                // fallbackChar is mapped through the same helper, and the result serves as the
                // table's row width in all the index arithmetic below.
                char fallback = fallbackChar;
                char width;
                try {
                    Object[] args = {(int) fallback};
                    Object method = MethodCache.get(-1302920988);
                    if (method == null) {
                        int start = 41 - View.MeasureSpec.getMode(0);
                        int count = 1217 - TextUtils.indexOf("", '0', 0, 0);
                        char mark = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                        byte nameStart = (byte) 0;
                        byte nameLength = (byte) nameStart;
                        method = MethodCache.load(start, count, mark, 1453215924, false,
                                buildName(nameStart, nameLength, (byte) nameLength), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // The output has exactly length characters, so encoded must hold at least that
                // many.
                char[] chars = new char[length];
                int pairLength;
                // An odd length leaves the last character outside the pairs
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    // The lone last character is only shifted down by key; for example, 'd' with
                    // key 3 gives 'a' before the final XOR.
                    chars[pairLength] = (char) (encoded[pairLength] - key);
                } else {
                    pairLength = length;
                }
                // Pairs are decoded two characters at a time, from index 0 up to pairLength.
                if (pairLength > 1) {
                    int next = counterA + 93;
                    counterB = next % 128;
                    int parity = next % 2;
                    cipher.index = 0;
                    while (cipher.index < pairLength) {
                        cipher.first = encoded[cipher.index];
                        cipher.second = encoded[cipher.index + 1];
                        // A pair of identical characters skips the table, and each character is
                        // shifted down by key.
                        if (cipher.first == cipher.second) {
                            chars[cipher.index] = (char) (cipher.first - key);
                            chars[cipher.index + 1] = (char) (cipher.second - key);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = cipher;
                                args[11] = (int) width;
                                args[10] = cipher;
                                args[9] = cipher;
                                args[8] = (int) width;
                                args[7] = cipher;
                                args[6] = cipher;
                                args[5] = (int) width;
                                args[4] = cipher;
                                args[3] = cipher;
                                args[2] = (int) width;
                                args[1] = cipher;
                                args[0] = cipher;
                                // cipher's row and column fields are read after this call and are
                                // not set earlier in this method. The helper receives cipher and
                                // width and returns a column, which is compared with secondColumn.
                                Object method = MethodCache.get(655524774);
                                if (method == null) {
                                    int start = 23 - View.getDefaultSize(0, 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int count = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1925;
                                    char mark = (char) (4344 - TextUtils.lastIndexOf("", '0'));
                                    byte nameStart = (byte) (dataMask & 6);
                                    byte nameLength = (byte) 0;
                                    method = MethodCache.load(start, count, mark, -1009003530, false,
                                            buildName(nameStart, nameLength, (byte) nameLength),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // When the returned column matches secondColumn, a second helper gives
                            // the first character's index, and the second index is secondRow *
                            // width + secondColumn.
                            if (column == cipher.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = cipher;
                                    args[9] = (int) width;
                                    args[8] = cipher;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = cipher;
                                    args[4] = cipher;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = cipher;
                                    args[0] = cipher;
                                    Object method = MethodCache.get(41266691);
                                    if (method == null) {
                                        int start = 67 - TextUtils.lastIndexOf("", '0', 0);
                                        int count = 1150 - (ViewConfiguration.getTouchSlop() >> 8);
                                        char mark = (char) (TextUtils.indexOf("", '0', 0, 0) + 41097);
                                        byte nameStart = (byte) (dataMask & 0x28);
                                        byte nameLength = (byte) 0;
                                        method = MethodCache.load(start, count, mark, -423821741, false,
                                                buildName(nameStart, nameLength, (byte) nameLength),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = cipher.secondRow * width + cipher.secondColumn;
                                chars[cipher.index] = table[firstIndex];
                                chars[cipher.index + 1] = table[secondIndex];
                                int after = counterA + 33;
                                counterB = after % 128;
                                int afterParity = after % 2;
                            } else if (cipher.firstRow == cipher.secondRow) {
                                cipher.firstColumn = (cipher.firstColumn + width - 1) % width;
                                cipher.secondColumn = (cipher.secondColumn + width - 1) % width;
                                int firstIndex = cipher.firstRow * width + cipher.firstColumn;
                                int secondIndex = cipher.secondRow * width + cipher.secondColumn;
                                chars[cipher.index] = table[firstIndex];
                                chars[cipher.index + 1] = table[secondIndex];
                            } else {
                                // Otherwise each character takes the other's column in its own
                                // row, swapping the corners of the rectangle the pair spans. For
                                // example, rows 1 and 3, columns 2 and 4 and width 5 give indexes
                                // 1*5+4 = 9 and 3*5+2 = 17.
                                int firstIndex = cipher.firstRow * width + cipher.secondColumn;
                                int secondIndex = cipher.secondRow * width + cipher.firstColumn;
                                chars[cipher.index] = table[firstIndex];
                                chars[cipher.index + 1] = table[secondIndex];
                            }
                        }
                        cipher.index += 2;
                    }
                }
                // Every output character, paired or not, is finally XORed with 0x359a.
                for (int i = 0; i < length; i++) {
                    int next = counterA + 15;
                    counterB = next % 128;
                    int parity = next % 2;
                    chars[i] ^= 0x359a;
                }
                result[0] = new String(chars);
                return;
            }
            // A helper failure jumps here. The cause of the reflective wrapper is rethrown when
            // present, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void startLogin() {
        // Key sum 0 routes to launchLogin.
        dispatch(new Object[]{this}, 562531283, -562531283, System.identityHashCode(this));
    }

    private void showErrorDialog(ApiResponse<EnrollmentVerificationResponse> response) {
        // Key sum 1 routes to showErrorDialogWithArgs with this response.
        dispatch(new Object[]{this, response}, 694090070, -694090069, System.identityHashCode(this));
    }

    private void forwardResponse(ApiResponse<EnrollmentVerificationResponse> response) {
        // Key sum 2 routes to navigateWithResponse.
        dispatch(new Object[]{this, response}, 1426221008, -1426221006, System.identityHashCode(this));
    }

    /**
     * Called by the username dialog's listener. Both branches route this callback to launchLogin
     * with key sum 0.
     */
    public static void dispatchCancel(SubmitEnrollmentCallback callback) {
        int zero = 2 % 2;
        int next = flowStateNext + 5;
        flowState = next % 128;
        if (next % 2 != 0) {
            dispatch(new Object[]{callback}, 562531283, -562531283, System.identityHashCode(callback));
            int crash = 95 / 0;
        } else {
            dispatch(new Object[]{callback}, 562531283, -562531283, System.identityHashCode(callback));
        }
        int after = flowStateNext + 19;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * navigateToNextScreen is private, so the listener class reaches it only through this public
     * static method.
     */
    public static void forwardToNextScreen(SubmitEnrollmentCallback callback, Bundle bundle) {
        int zero = 2 % 2;
        int next = flowState + 99;
        flowStateNext = next % 128;
        int parity = next % 2;
        callback.navigateToNextScreen(bundle);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int after = flowState + 87;
        flowStateNext = after % 128;
        int afterParity = after % 2;
    }

    /**
     * The public static entry that lets the failure dialog's listener reach the private
     * resetFieldsAndDismiss.
     */
    public static void forwardDialogDismiss(SubmitEnrollmentCallback callback, DialogInterface dialog) {
        int zero = 2 % 2;
        int next = flowStateNext + 65;
        flowState = next % 128;
        int parity = next % 2;
        callback.resetFieldsAndDismiss(dialog);
        int after = flowState + 15;
        flowStateNext = after % 128;
        if (after % 2 == 0) {
            int crash = 92 / 0;
        }
    }

    /**
     * The public static entry that lets the generic-error listener reach the private
     * navigateWithArgs.
     */
    public static void forwardWithArgs(SubmitEnrollmentCallback callback, Bundle bundle) {
        int zero = 2 % 2;
        int next = flowStateNext + 25;
        flowState = next % 128;
        int parity = next % 2;
        callback.navigateWithArgs(bundle);
        int after = flowStateNext + 35;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    /** Builds a method name from encodedData. */
    private static String buildName(short start, byte count, int offset) {
        byte[] data = encodedData;
        // Every call in this file passes count 0, so length is 1 and the loop returns after
        // writing one byte, without reading data.
        int length = count * 3 + 1;
        int value = start + 113;
        int index = offset * 2 + 4;
        byte[] name = new byte[length];
        int position;
        // When data is null, index is added to the starting value before the first byte is
        // written.
        if (data == null) {
            value += index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            name[position] = (byte) value;
            if (nextPosition == length) {
                // String(byte[], int hibyte) makes each char from hibyte 0 and the byte's low
                // eight bits, so negative bytes become chars 128 to 255.
                return new String(name, 0);
            }
            // Each later byte adds the next data entry to the running value, so the name is a
            // running sum over data.
            value += data[index];
            index++;
            position = nextPosition;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none. It
     * always throws, and the RuntimeException return type only lets callers write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /** Source bytes for buildName. */
    private static final byte[] encodedData = {};

    /** Masked to pick the method name arguments. */
    private static final int dataMask = 95;

    /** Branch counters of the string decoders. */
    private static int counterA = 0;

    /**
     * The decoders alternate between counterA and counterB, and each stores its value mod 128, so
     * both stay in 0..127.
     */
    private static int counterB = 1;

    /** Branch counters of the callback methods. */
    private static int flowState = 0;

    /**
     * flowState and flowStateNext alternate in the same way. Each assignment is a sum of
     * non-negative ints taken mod 128, which keeps both in 0..127.
     */
    private static int flowStateNext = 1;

    /** Seed for decodeSeeded. */
    private static long decodeSeed = -4130178251413219894L;

    /** Character table for decodeTable. */
    private static char[] encodedChars = new char[]{};

    /** Encoded table width for decodeTable. */
    private static char fallbackChar = 53199;
}
