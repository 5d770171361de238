/*
 * Shows the updated terms and conditions screen and runs the enrollment that follows when the user
 * accepts. onCreate and onResume fill the title and body, and the body gets two tappable phrases:
 * one opens WebViewActivity, the other opens an outside link. Accepting sends either a direct
 * enrollment request or an account-preferences request. Each answer is routed by status code or by
 * its first page component to the credit screen, a sign-up screen, the missing-info interstitial,
 * a dialog, or a finish with a result intent. A static dispatch switch, reached through small
 * static listener wrappers, runs several of these steps, while two static counters are stepped
 * throughout and intent, bundle and state keys are decoded at run time.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse;
import com.velberen.credittracker.api.model.enrollment.IneligibleAccountResponse;
import com.velberen.credittracker.api.model.enrollment.MissingPersonalInfo;
import com.velberen.credittracker.api.model.enrollment.Subscriber;
import com.velberen.credittracker.api.model.enrollment.SubscriptionEnrollmentMxResponse;
import com.velberen.credittracker.api.model.login.SessionHeader;
import com.velberen.credittracker.api.model.page.Component;
import com.velberen.credittracker.api.model.page.OowQuestionsPrompt;
import com.velberen.credittracker.api.model.page.OtpContactPointPrompt;
import com.velberen.credittracker.api.model.page.Placeholder;
import com.velberen.credittracker.api.model.page.PlaceholderType;
import com.velberen.credittracker.api.model.updatetermsandconditions.EligibleAccountResponse;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.coreapp.ui.BaseActivity;
import com.velberen.credittracker.coreapp.ui.CreditViewActivity;
import com.velberen.credittracker.databinding.ActivityUpdateTermsAndConditionsBinding;
import com.velberen.credittracker.precustomerflow.CreateAccountFragment;
import com.velberen.credittracker.precustomerflow.SignUpActivity;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.LocaleHelper;
import com.velberen.credittracker.shared.util.NewRelicAppEvent;
import com.velberen.credittracker.shared.util.NewRelicUtils;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.shared.util.event.RetryOnNetworkErrorEvent;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import o.ByteCursor;
import o.ReflectionCache;
import o.Permuter;
import o.SubscriptionService;

import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

/**
 * Activity state that outlives single requests lives in missingInfo and infoShown, both written to
 * and read from instance state. Every exit path that reports back to the caller uses setResult
 * with RESULT_OK before finish, and the result extras carry an error title, content and code, or
 * one credential string. The plain exit paths finish without a result. Network answers come back
 * through callbackOf and are handled on the same instance, so they can show dialogs or finish this
 * screen.
 */
public class UpdateTermsAndConditionsActivity extends Hilt_UpdateTermsAndConditionsActivity {
    /**
     * Seeds for the character decoders. initDecodeKeys sets them once from the static initializer,
     * before any decode call can run; decodeString reads keySeed and decryptChars reads the other
     * three.
     */
    private static long seedLong;
    private static char seedChar;
    private static int seedInt;
    private static long keySeed;
    /**
     * Delta table for buildMethodName. Bytes after the first are built by adding entries from
     * here, but every call in this class asks for a one-byte result, so the table is not read.
     */
    private static final byte[] methodNameBytes = {};
    /**
     * Mixed into the first argument of buildMethodName when a method handle has to be resolved. It
     * is assigned in the static block because it is final and has no initializer.
     */
    private static final int methodNameSeed;
    /**
     * Delta table for buildLinkMethodName, read only when the requested length is more than one
     * byte.
     */
    private static final byte[] linkMethodNameBytes = {};
    /**
     * Source characters for decodeSpanText. Each one passes through a reflective mapping into a
     * new array, so this array itself is never written after initialization.
     */
    private static char[] spanChars = new char[]{};
    /**
     * Two shared step counters. Every update has the form (counter + positive constant) % 128 on
     * non-negative values, so both stay in 0..127. Several methods branch on the parity of the new
     * value.
     */
    static int flowCounter;
    static int flowState;
    /**
     * Receives the spanned terms text in showLinkedText. It is left untouched when either link
     * phrase is missing from the text.
     */
    private TextView bodyTextView;
    /**
     * Parsed from a 294 answer or built for a MISSING_EMAIL placeholder. A non-null value makes
     * back use the default behavior instead of the exit dialog, and it is saved with instance
     * state.
     */
    private MissingPersonalInfo missingInfo;
    /**
     * True once the missing-info interstitial has been launched. After that, further missing-info
     * answers show a non-cancelable dialog instead of launching it again. The flag survives
     * recreation through instance state.
     */
    private boolean infoShown;
    /**
     * Bound to the title text view in onCreate. It is visible only when isFlowEligible is false.
     */
    private TextView statusView;

    static {
        // Order matters here. methodNameSeed and the counters are set first, then the decode
        // seeds, then one counter step. Worked example: flowCounter 0 plus 47 gives 47, so
        // flowState starts at 47 % 128 = 47.
        methodNameSeed = 33;
        flowCounter = 0;
        flowState = 1;
        initDecodeKeys();
        int step = flowCounter + 47;
        flowState = step % 128;
    }

    /**
     * Android creates activities through this public no-argument constructor, so it must stay
     * present and public.
     */
    public UpdateTermsAndConditionsActivity() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {}

    // The switch value always reduces to first + second; salt does not change it.
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        // Callers pick a case by choosing first and second so their sum is the case number. Case 1
        // finishes with a placeholder result, 3 reports an error response, 4 returns
        // isFlowEligible boxed, 5 opens account creation, 7 handles the missing-info dialog
        // button, and 9 opens the terms page. Cases 2, 6 and 8 read base-activity fields, and any
        // other sum goes to forwardErrorResult. Example: viewTerms passes 1695685615 and
        // -1695685606, which sum to 9.
        try {
            int notFirst = ~first;
            int notSalt = ~salt;
            int mixed = ~(notFirst | second);
            // Stays null for the cases that only act, such as 3, 5, 7 and 9.
            Object result = null;
            switch (first * 398 + second * -396 + (~(notSalt | second) | (~(notFirst | notSalt) | mixed)) * -397
                    + mixed * -397 + (~(first | ~second) | (salt | mixed)) * 397) {
                case 1:
                    result = finishWithPlaceholderResult(args);
                    break;
                case 2:
                    result = progressDialogOf(args);
                    break;
                case 3: {
                    // Case 3 reports a failed response. handleEnrollmentResponse, handleResponse,
                    // reportUnknown and forwardErrorResult all call it with {activity, response}.
                    // It tracks an analytics event formatted with the error code key, then returns
                    // RESULT_OK with the error title, content and code key as extras, and
                    // finishes.
                    UpdateTermsAndConditionsActivity activity = (UpdateTermsAndConditionsActivity) args[0];
                    ApiResponse response = (ApiResponse) args[1];
                    Object[] formatArgs = new Object[1];
                    formatArgs[0] = response.getErrorCodeKey();
                    // The string resource takes one format argument; the error code key fills it,
                    // so the tracked event name varies by error.
                    AnalyticsWrapper.trackEvent(activity.getString(2132020174, formatArgs));
                    Intent intent = new Intent();
                    // Each extra key is produced at run time. Here the decoder's length input is
                    // computed from the application's package name, reached by calling
                    // ActivityThread.currentApplication through reflection.
                    int titleKeyLength = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().length() - 28;
                    Object[] titleKey = new Object[1];
                    decodeString(titleKeyLength, new char[]{}, titleKey);
                    intent.putExtra(((String) titleKey[0]).intern(), response.getErrorTitle());
                    // The content key's decoder inputs are one character of a string resource and
                    // the sign of the elapsed realtime clock.
                    char contentKeyChar = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getResources().getString(2132018326).substring(0, 6).codePointAt(3) + 38173);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int contentKeyOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
                    Object[] contentKey = new Object[1];
                    decryptChars(contentKeyChar, new char[]{}, new char[]{}, contentKeyOffset, new char[]{}, contentKey);
                    intent.putExtra(((String) contentKey[0]).intern(), response.getErrorContent());
                    char codeKeyChar = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getResources().getString(2132019180).substring(1, 2).length() + 34695);
                    int codeKeyOffset = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getResources().getString(2132019144).substring(0, 1).codePointAt(0) - 80;
                    Object[] codeKey = new Object[1];
                    decryptChars(codeKeyChar, new char[]{}, new char[]{}, codeKeyOffset, new char[]{}, codeKey);
                    intent.putExtra(((String) codeKey[0]).intern(), response.getErrorCodeKey());
                    // The caller learns of the error from the extras on a RESULT_OK result, not
                    // from a cancel code. setResult therefore has to run before finish, or the
                    // caller gets no data.
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                    int step = flowState + 73;
                    flowCounter = step % 128;
                    break;
                }
                case 4:
                    result = isFlowEligibleBoxed(args);
                    break;
                case 5: {
                    // Case 5 is reached from confirmIneligible and onIneligibleConfirmed with
                    // {activity, ineligible data, response, dialog}. It closes the dialog, tracks
                    // an event, then puts CreateAccountFragment into fragmentContainer. The
                    // fragment gets the account email and a SessionHeader built from the response
                    // headers as arguments.
                    FragmentActivity activity = (UpdateTermsAndConditionsActivity) args[0];
                    IneligibleAccountResponse data = (IneligibleAccountResponse) args[1];
                    ApiResponse response = (ApiResponse) args[2];
                    DialogInterface dialog = (DialogInterface) args[3];
                    dialog.dismiss();
                    int eventId = R.string.submitAccountUpdateCancelSelected;
                    AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[0]}, -1391956110,
                            1391956110, eventId);
                    // The fragment arguments go in a Bundle under decoded keys. Whatever reads
                    // these arguments needs the same key strings.
                    Bundle bundle = new Bundle();
                    int emailKeyLength = ViewConfiguration.getTouchSlop() >> 8;
                    Object[] emailKey = new Object[1];
                    decodeString(emailKeyLength, new char[]{}, emailKey);
                    bundle.putString(((String) emailKey[0]).intern(), data.getEmailAddress());
                    int headerKeyLength = ViewConfiguration.getScrollBarSize() >> 8;
                    Object[] headerKey = new Object[1];
                    decodeString(headerKeyLength, new char[]{}, headerKey);
                    // Parcels.wrap turns the SessionHeader model into a Parcelable, so it can go
                    // into the Bundle.
                    bundle.putParcelable(((String) headerKey[0]).intern(),
                            Parcels.wrap(new SessionHeader(response.getHeaders())));
                    // replace swaps out whatever fragment is in the container. There is no
                    // addToBackStack, so back does not undo this transaction.
                    Fragment fragment = new CreateAccountFragment();
                    fragment.setArguments(bundle);
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragmentContainer, fragment)
                            .commit();
                    int step = flowState + 17;
                    flowCounter = step % 128;
                    break;
                }
                case 6:
                    result = progressDialogFor(args);
                    break;
                case 7: {
                    // Case 7 is the button of the repeat missing-info dialog from
                    // handlePlaceholder, reached through dismissMissingInfoDialog. The activity
                    // does the work in onDialogDismissed.
                    UpdateTermsAndConditionsActivity activity = (UpdateTermsAndConditionsActivity) args[0];
                    DialogInterface dialog = (DialogInterface) args[1];
                    int step = flowCounter + 51;
                    flowState = step % 128;
                    activity.onDialogDismissed(dialog);
                    int next = flowState + 95;
                    flowCounter = next % 128;
                    break;
                }
                case 8:
                    result = primaryMessageOf(args);
                    break;
                case 9: {
                    // Case 9 is reached from the exit dialog's negative button through viewTerms,
                    // and from openTermsTracked. It tracks the terms-tapped event before opening
                    // the terms page. The first span in showLinkedText opens the same page without
                    // this event.
                    UpdateTermsAndConditionsActivity activity = (UpdateTermsAndConditionsActivity) args[0];
                    int step = flowCounter + 55;
                    flowState = step % 128;
                    int eventId = R.string.termsLinkTapped;
                    if (step % 2 == 0) {
                        AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[1]}, -1391956110,
                                1391956110, eventId);
                    } else {
                        AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[0]}, -1391956110,
                                1391956110, eventId);
                    }
                    activity.openTermsWebView();
                    break;
                }
                default:
                    // Sums outside 1 to 9 land here. forwardErrorResult then sends {activity,
                    // response} on to case 3.
                    result = forwardErrorResult(args);
                    break;
            }
            return result;
        } catch (Throwable t) {
            // Checked reflection exceptions leave through sneakyThrow without wrapping, so
            // dispatch needs no throws clause and callers see the original exception type.
            throw sneakyThrow(t);
        }
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeString(int keyLength, char[] out, Object[] result) {
        // Permuter.permute builds a working array from the seed and keyLength. Its first four
        // chars act as a repeating key, and the chars after them are rewritten in place one at a
        // time. The method then returns everything from index 4 on as the string.
        try {
            Permuter p = new Permuter();
            char[] keyData = Permuter.permute(keySeed ^ 0xfd7ea5f3076c89feL, out, keyLength);
            p.index = 4;
            // The loop body never increments p.index itself. The second reflective call, which
            // receives p twice, has to move it forward, or this loop never ends.
            while (p.index < keyData.length) {
                p.lastIndex = p.index - 4;
                int current = p.index;
                // Each char is combined with key char index % 4. With four key chars, positions 4,
                // 5, 6, 7 and 8 use key chars 0, 1, 2, 3 and 0.
                long mixed = keyData[p.index] ^ keyData[p.index % 4];
                // p.lastIndex is index - 4, the char's position in the returned string. It is
                // passed to the per-char function along with the seed.
                long lastIndex = p.lastIndex;
                long seed = keySeed;
                char trueChar;
                try {
                    Object[] args = new Object[3];
                    args[2] = seed;
                    args[1] = lastIndex;
                    args[0] = mixed;
                    // Method handles are cached by a numeric id. On a miss, the name and signature
                    // are rebuilt and resolved, and later calls hit the cache. The three boxed
                    // longs in args must match the long, long, long parameter list given to
                    // resolve.
                    Object method = ReflectionCache.lookup(-2017583314);
                    if (method == null) {
                        int nameOffset = android.os.Process.getGidForName("") + 26;
                        int nameLength = 1834 - (ViewConfiguration.getScrollBarSize() >> 8);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        char nameKey = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 38001);
                        byte b = (byte) (methodNameSeed | 0x14);
                        byte b1 = (byte) 0;
                        method = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 1668763518, false,
                                buildMethodName(b, b1, (byte) b1), new Class[]{long.class, long.class, long.class});
                    }
                    // The resolved method must return a boxed Character; any other return type
                    // fails at this cast with ClassCastException.
                    trueChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps the target's own exception in InvocationTargetException.
                    // Rethrowing the cause brings the original failure to the caller, and an
                    // exception with no cause is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The result is stored at the index saved before the advance call, because that
                // call may change p.index.
                keyData[current] = trueChar;
                try {
                    Object method = ReflectionCache.lookup(1673083216);
                    if (method == null) {
                        int nameOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 31;
                        int nameLength = android.os.Process.getGidForName("") + 437;
                        char nameKey = (char) (31774 - (android.os.Process.myTid() >> 22));
                        byte b = (byte) (methodNameSeed | 0x12);
                        byte b1 = (byte) 0;
                        method = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -2022676224, false,
                                buildMethodName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, new Object[]{p, p});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The result has keyData.length - 4 chars. For example, a working array of 10 chars
            // yields a 6-char string.
            result[0] = new String(keyData, 4, keyData.length - 4);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Case 2 returns the progressDialog field of the base activity. It casts args[0] to this
     * activity but reads it as a BaseActivity.
     */
    private static Object progressDialogOf(Object[] args) {
        BaseActivity activity = (UpdateTermsAndConditionsActivity) args[0];
        int step = flowState + 111;
        flowCounter = step % 128;
        CustomProgressDialog dialog = activity.progressDialog;
        if (step % 2 != 0) {
            int crash = 2 / 0;
        }
        return dialog;
    }

    /**
     * Case 8 returns the base activity's defaultMessage field. The two counter steps do not affect
     * the value returned.
     */
    private static Object primaryMessageOf(Object[] args) {
        BaseActivity activity = (UpdateTermsAndConditionsActivity) args[0];
        int step = flowCounter + 15;
        flowState = step % 128;
        String message = activity.defaultMessage;
        int next = flowCounter + 39;
        flowState = next % 128;
        return message;
    }

    /**
     * Case 6 returns the same progressDialog field as case 2, after two counter steps.
     */
    private static Object progressDialogFor(Object[] args) {
        BaseActivity activity = (UpdateTermsAndConditionsActivity) args[0];
        int step = flowState + 117;
        flowCounter = step % 128;
        CustomProgressDialog dialog = activity.progressDialog;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next = flowCounter + 67;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return dialog;
    }

    // Decrypts an obfuscated string into result[0].
    private static void decryptChars(char key, char[] encoded, char[] seedChars, int offset, char[] tableChars,
            Object[] result) {
        // Works on copies of seedChars and tableChars, so the caller's arrays are not changed. The
        // key is folded into the first state char and the offset is added to the third table char
        // before any output is made. The output always has exactly encoded.length chars.
        try {
            SubscriptionService cursor = new SubscriptionService();
            int stateLength = seedChars.length;
            char[] state = new char[stateLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            System.arraycopy(seedChars, 0, state, 0, stateLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            state[0] ^= key;
            table[2] += (char) offset;
            int length = encoded.length;
            char[] decoded = new char[length];
            cursor.index = 0;
            // cursor.index is the output position. The explicit increment at the bottom of the
            // loop moves it forward once per char.
            while (cursor.index < length) {
                int tableIndex;
                int stateIndex;
                try {
                    Object method = ReflectionCache.lookup(-753666793);
                    if (method == null) {
                        method = ReflectionCache.resolve(View.resolveSizeAndState(0, 0, 0) + 16,
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 2247,
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 59294), 937076039, false, "",
                                new Class[]{Object.class});
                    }
                    // Both indexes come from reflective calls on cursor, and they index table and
                    // state directly. They must therefore stay inside those copies.
                    tableIndex = (Integer) ((Method) method).invoke(null, new Object[]{cursor});
                    Object method2 = ReflectionCache.lookup(-1634654498);
                    if (method2 == null) {
                        int nameOffset = AndroidCharacter.getMirror('0') - 33;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int nameLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 597;
                        char nameKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 54783);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method2 = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 2052617870, false,
                                buildMethodName(b, b1, (byte) b1), new Class[]{Object.class});
                    }
                    stateIndex = (Integer) ((Method) method2).invoke(null, new Object[]{cursor});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // state[index % 4] cycles over the first four state chars. The scaled value and
                // the current table char go to a call that returns nothing.
                int scaled = state[cursor.index % 4] * 32718;
                char tableChar = table[tableIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = scaled;
                    args[0] = cursor;
                    Object method = ReflectionCache.lookup(2027879510);
                    if (method == null) {
                        int nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
                        int nameLength = 800 - TextUtils.lastIndexOf("", '0', 0);
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char nameKey = (char) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 1);
                        byte b = (byte) (methodNameSeed & 7);
                        byte b1 = (byte) (b - 1);
                        method = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -1676170234, false,
                                buildMethodName(b, b1, (byte) b1), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int scaledState = state[stateIndex] * 32718;
                char tableChar2 = table[tableIndex];
                char mixedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) tableChar2;
                    args[0] = scaledState;
                    Object method = ReflectionCache.lookup(-1971348590);
                    if (method == null) {
                        int nameOffset = View.MeasureSpec.getSize(0) + 43;
                        int nameLength = 1259 - Color.red(0);
                        float friction = ViewConfiguration.getScrollFriction();
                        char nameKey = (char) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 16854);
                        byte b = (byte) 2;
                        byte b1 = (byte) (b - 2);
                        method = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 1857473474, false,
                                buildMethodName(b, b1, (byte) b1), new Class[]{int.class, int.class});
                    }
                    // The returned char replaces table[stateIndex], so later positions see an
                    // updated table and each output depends on all earlier ones.
                    mixedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Order matters. table and state are updated before the output char is built, and
                // the output uses the new state[stateIndex], not the old one.
                table[stateIndex] = mixedChar;
                state[stateIndex] = cursor.value;
                int position = cursor.index;
                char encodedChar = encoded[cursor.index];
                // The output char is the new state char XOR the encoded char XOR three seed
                // fields. Each seed is first XORed with the same 64-bit constant and then cut to
                // long, int or char width. The final cast keeps only the low 16 bits.
                decoded[position] = (char) (int) (state[stateIndex] ^ encodedChar ^ (seedLong ^ 0xe14dfb12e767baa0L)
                        ^ (int) (seedInt ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (seedChar ^ 0xe14dfb12e767baa0L));
                cursor.index++;
            }
            result[0] = new String(decoded);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before the content view is set, as the activity lifecycle requires.
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing uses transparent system bars. The compose view and bottom inset
        // view are then passed to Utils.dispatch further down.
        EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
        Object[] composeArgs = new Object[2];
        ActivityUpdateTermsAndConditionsBinding binding = ActivityUpdateTermsAndConditionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComposeView(binding.composeView);
        statusView = binding.titleText;
        bodyTextView = binding.bodyText;
        // Both buttons go through static wrappers. Primary leads to startFlow, then dispatchInit,
        // then startSubscriberFlow. Secondary leads to requestExit, then requestExitCheck, then
        // the exit dialog.
        binding.primaryButton.setOnClickListener(v -> startFlow(this));
        binding.secondaryButton.setOnClickListener(v -> requestExit(this));
        composeArgs[0] = binding.composeView;
        composeArgs[1] = getBottomInsetView();
        // The last argument is the low 32 bits of the current time in milliseconds.
        Utils.dispatch(composeArgs, -1499455171, 1499455181, (int) System.currentTimeMillis());
        AnalyticsWrapper.trackEventResource(R.string.HBURetrycontextTapped);
        int step;
        // isFlowEligible runs its full chain of checks here, again in onResume, and twice in
        // showLinkedText. It keeps no result between calls.
        if (isFlowEligible()) {
            statusView.setVisibility(View.GONE);
            int red = Color.red(0);
            Object[] title = new Object[1];
            decodeString(red, new char[]{}, title);
            // The decoded title goes through CTTextUtils.currentPackage before it is shown.
            setScreenTitle(CTTextUtils.currentPackage(((String) title[0]).intern()));
            step = flowState + 51;
            flowCounter = step % 128;
        } else {
            statusView.setVisibility(View.VISIBLE);
            AnalyticsWrapper.trackEvent(getString(R.string.HBUEntrycontextTapped));
            NewRelicUtils.recordSessionIntEvent(NewRelicAppEvent.SHORTENED_TC_INCORRECT);
            step = flowCounter + 125;
            flowState = step % 128;
        }
        // The unboxed Boolean from PagesManager.dispatch decides the description. Only when it is
        // false is termsDescription replaced with the tcDescription resource.
        if (!(Boolean) PagesManager.dispatch(new Object[0], 965064557, -965064548, (int) System.currentTimeMillis())) {
            TextView text = findViewById(R.id.termsDescription);
            text.setText(getResources().getString(R.string.tcDescription));
        }
        NewRelicUtils.recordSessionIntEvent(NewRelicAppEvent.CW_ENROLLMENT_CUSTOMER_START);
        int next = flowState + 51;
        flowCounter = next % 128;
    }

    /**
     * Secondary-button handler behind requestExit. It shows the exit confirmation dialog.
     */
    private void requestExitCheck() {
        int step = flowState + 121;
        flowCounter = step % 128;
        int parity = step % 2;
        showExitConfirmation();
        if (parity != 0) {
            throw null;
        }
        int next = flowState + 37;
        flowCounter = next % 128;
    }

    /**
     * Primary-button handler behind startFlow. It starts the accept flow in startSubscriberFlow.
     */
    private void dispatchInit() {
        int step = flowState + 15;
        flowCounter = step % 128;
        startSubscriberFlow();
        int next = flowState + 71;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onResume() {
        // The body text is rebuilt on every resume, so it is set again after the user comes back
        // from the terms page or the missing-info screen.
        try {
            super.onResume();
            String termsAndConditionsText;
            // When isFlowEligible is true, the text comes from a decoded string passed through
            // CTTextUtils.currentPackage; otherwise it is the termsAndConditionsText resource.
            if (isFlowEligible()) {
                int step = flowCounter + 11;
                flowState = step % 128;
                char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132020359).substring(8, 9).length() - 1);
                int offset = -1552237381 + TextUtils.indexOf("", '0', 0, 0);
                Object[] decoded = new Object[1];
                decryptChars(key, new char[]{}, new char[]{}, offset, new char[]{}, decoded);
                termsAndConditionsText = CTTextUtils.currentPackage(((String) decoded[0]).intern());
            } else {
                termsAndConditionsText = getResources().getString(R.string.termsAndConditionsText);
                int step = flowCounter + 47;
                flowState = step % 128;
            }
            // showLinkedText looks for both link phrases inside this exact text. Changing either
            // resource must keep both phrases present, or the links are not applied.
            showLinkedText(termsAndConditionsText);
            int next = flowState + 21;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // Saves missingInfo and infoShown under keys decoded at run time, then calls super.
            // onRestoreInstanceState decodes its keys from different inputs, so both pairs of
            // inputs must produce the same strings, or the saved values are not found.
            int step = flowCounter + 13;
            flowState = step % 128;
            int infoKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018474).substring(5, 6)
                    .codePointAt(0) - 110;
            Object[] infoKey = new Object[1];
            decodeString(infoKeyLength, new char[]{}, infoKey);
            // Parcels.wrap makes the MissingPersonalInfo model Parcelable so it fits in the state
            // Bundle.
            outState.putParcelable(((String) infoKey[0]).intern(), Parcels.wrap(missingInfo));
            char shownKeyChar = (char) (((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                    .getApplicationInfo().targetSdkVersion + 9638);
            int shownKeyOffset = TextUtils.indexOf("", "", 0) - 2114448206;
            Object[] shownKey = new Object[1];
            decryptChars(shownKeyChar, new char[]{}, new char[]{}, shownKeyOffset, new char[]{}, shownKey);
            outState.putBoolean(((String) shownKey[0]).intern(), infoShown);
            super.onSaveInstanceState(outState);
            int next = flowState + 37;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                int crash = 51 / 0;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            int step = flowState + 49;
            flowCounter = step % 128;
            // super runs first, then the two fields are read back with keys decoded the same way
            // as in onSaveInstanceState.
            super.onRestoreInstanceState(savedInstanceState);
            int infoKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35;
            Object[] infoKey = new Object[1];
            decodeString(infoKeyLength, new char[]{}, infoKey);
            missingInfo = (MissingPersonalInfo) Parcels.unwrap(savedInstanceState.getParcelable(((String) infoKey[0])
                    .intern()));
            char shownKeyChar = (char) ((android.os.Process.myTid() >> 22) + 9673);
            int shownKeyOffset = -2114448206 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] shownKey = new Object[1];
            decryptChars(shownKeyChar, new char[]{}, new char[]{}, shownKeyOffset, new char[]{}, shownKey);
            // getBoolean returns false when the key is absent, so a state saved without the flag
            // restores infoShown as false.
            infoShown = savedInstanceState.getBoolean(((String) shownKey[0]).intern());
            int next = flowCounter + 29;
            flowState = next % 128;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void showExitConfirmation() {
        // Shown from the secondary button and from back when missingInfo is null. The positive
        // button goes through confirmExit to logAndFinish, which logs, clears session state and
        // finishes. The negative button goes through viewTerms to dispatch case 9, which opens the
        // terms page.
        int eventId = R.string.exitConfirmationShown;
        AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, eventId);
        Object[] buttonArgs = new Object[3];
        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this).setTitle(getString(2132017189));
        buttonArgs[0] = builder.setMessage(getString(2132017190));
        buttonArgs[1] = 2132020715;
        buttonArgs[2] = (DialogInterface.OnClickListener) (dialog, which) -> confirmExit(this);
        // CreditWiseDialogBuilder.dispatch receives the builder, the label resource id and the
        // listener in buttonArgs. Its result is cast back to a builder and then extended, so it
        // has to return one.
        CreditWiseDialogBuilder withPositive = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs,
                -1043033450, 1043033453, 2132020715);
        withPositive.setNegativeButton(2132017890, (dialog, which) -> viewTerms(this))
                .create().show();
        int step = flowState + 81;
        flowCounter = step % 128;
    }

    /**
     * Positive exit path. It tracks exitConfirmed, calls clearSessionState, and finishes without
     * setResult, so the caller sees the default RESULT_CANCELED.
     */
    private void logAndFinish() {
        int step = flowCounter + 41;
        flowState = step % 128;
        int eventId = R.string.exitConfirmed;
        if (step % 2 == 0) {
            AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[1]}, -1391956110, 1391956110,
                    eventId);
        } else {
            AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110,
                    eventId);
        }
        clearSessionState();
        finish();
    }

    /**
     * Seven decoded strings are tested in order with CTTextUtils.matchesPattern. The first one
     * that fails makes the method return false, and it returns true only when all seven pass. It
     * is static so dispatch case 4 can call it without an instance.
     */
    private static boolean isFlowEligible() {
        try {
            int step = flowState + 55;
            flowCounter = step % 128;
            // The decoder inputs come from platform values, characters of string resources, the
            // package name and targetSdkVersion. They are recomputed on every call through
            // ActivityThread.currentApplication.
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int firstKeyLength = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
            Object[] firstFlag = new Object[1];
            decodeString(firstKeyLength, new char[]{}, firstFlag);
            if (!CTTextUtils.matchesPattern(((String) firstFlag[0]).intern())) {
                return false;
            }
            char secondKeyChar = (char) (((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName()
                    .codePointAt(4) - 99);
            int secondKeyOffset = -1552237498 + ((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                    .getString(2132020881).substring(21, 22).codePointAt(0);
            Object[] secondFlag = new Object[1];
            decryptChars(secondKeyChar, new char[]{}, new char[]{}, secondKeyOffset, new char[]{}, secondFlag);
            if (CTTextUtils.matchesPattern(((String) secondFlag[0]).intern())) {
                int step2 = flowCounter + 63;
                flowState = step2 % 128;
                int thirdKeyLength = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName()
                        .codePointAt(3) - 46;
                Object[] thirdFlag = new Object[1];
                decodeString(thirdKeyLength, new char[]{}, thirdFlag);
                if (CTTextUtils.matchesPattern(((String) thirdFlag[0]).intern())) {
                    int step3 = flowState + 117;
                    flowCounter = step3 % 128;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int fourthKeyLength = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    Object[] fourthFlag = new Object[1];
                    decodeString(fourthKeyLength, new char[]{}, fourthFlag);
                    if (CTTextUtils.matchesPattern(((String) fourthFlag[0]).intern())) {
                        char fifthKeyChar = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132017728).substring(9, 10).codePointAt(0) - 100);
                        int fifthKeyOffset = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion - 35;
                        Object[] fifthFlag = new Object[1];
                        decryptChars(fifthKeyChar, new char[]{}, new char[]{}, fifthKeyOffset, new char[]{}, fifthFlag);
                        if (CTTextUtils.matchesPattern(((String) fifthFlag[0]).intern())) {
                            char sixthKeyChar = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() - 28);
                            int sixthKeyOffset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132019010).substring(43, 44).length() - 1;
                            Object[] sixthFlag = new Object[1];
                            decryptChars(sixthKeyChar, new char[]{}, new char[]{}, sixthKeyOffset, new char[]{},
                                    sixthFlag);
                            if (CTTextUtils.matchesPattern(((String) sixthFlag[0]).intern())) {
                                int step4 = flowState + 53;
                                flowCounter = step4 % 128;
                                char seventhKeyChar = (char) (((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getApplicationInfo().targetSdkVersion - 35);
                                int seventhKeyOffset = ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getPackageName().length() - 28;
                                Object[] seventhFlag = new Object[1];
                                decryptChars(seventhKeyChar, new char[]{}, new char[]{}, seventhKeyOffset,
                                        new char[]{}, seventhFlag);
                                if (CTTextUtils.matchesPattern(((String) seventhFlag[0]).intern())) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            // Reached when the second through sixth checks fail.
            return false;
        } catch (Throwable t) {
            // Reflection failures in the input lookups leave unchanged through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    private void startSubscriberFlow() {
        try {
            // Accept handler. It tracks acceptTapped, then reads a boolean extra from the
            // launching intent under a decoded key, with false as the default when the extra is
            // absent.
            int step = flowCounter + 25;
            flowState = step % 128;
            int eventId = R.string.acceptTapped;
            AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110,
                    eventId);
            Intent intent = getIntent();
            char key = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019385).substring(2, 3)
                    .length() - 1);
            int offset = TextUtils.indexOf("", "");
            Object[] flagKey = new Object[1];
            decryptChars(key, new char[]{}, new char[]{}, offset, new char[]{}, flagKey);
            // When the flag is set, enrollment starts at once with a new empty Subscriber, and no
            // account-preferences request is made.
            if (intent.getBooleanExtra(((String) flagKey[0]).intern(), false)) {
                enrollSubscriber(new Subscriber());
                int next = flowState + 27;
                flowCounter = next % 128;
                if (next % 2 != 0) {
                    int crash = 85 / 0;
                }
                return;
            }
            // The progress dialog is shown before the request. The callback dismisses it on both
            // outcomes, because callbackOf sends success and error to the same handler.
            progressDialog.show();
            int drawableId = R.drawable.progressAnimation;
            CustomProgressDialog.dispatch(new Object[]{progressDialog, drawableId}, 762446450, -762446448, drawableId);
            // The preferences answer goes to handleStatusCode, which routes it by status code.
            restClient.getAccountPreferences(callbackOf(response -> {
                progressDialog.dismiss();
                handleStatusCode(response);
            }));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void showLinkedText(String resTitle) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Spans are attached to a SpannableString copy of resTitle, which is only shown once both
        // link phrases are found.
        SpannableString ss = new SpannableString(resTitle);
        String linkText;
        // Each link phrase is a resource when not eligible, or a decoded string passed through
        // CTTextUtils.currentPackage when eligible. isFlowEligible runs once for each phrase.
        if (!isFlowEligible()) {
            linkText = getString(R.string.termsLinkText);
        } else {
            char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            float friction = ViewConfiguration.getScrollFriction();
            int offset = (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) - 1;
            Object[] decoded = new Object[1];
            decryptChars(key, new char[]{}, new char[]{}, offset, new char[]{}, decoded);
            linkText = CTTextUtils.currentPackage(((String) decoded[0]).intern());
        }
        String linkText2;
        if (isFlowEligible()) {
            int keyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018257).substring(20, 24)
                    .length() - 4;
            Object[] decoded = new Object[1];
            decodeString(keyLength, new char[]{}, decoded);
            linkText2 = CTTextUtils.currentPackage(((String) decoded[0]).intern());
        } else {
            linkText2 = getString(R.string.webLinkText);
            int step = flowState + 61;
            flowCounter = step % 128;
        }
        // indexOf finds only the first occurrence, so a phrase that appears twice is linked once.
        // If either phrase is missing (-1), neither span is set and bodyTextView keeps its old
        // text.
        int start = resTitle.indexOf(linkText);
        if (start >= 0) {
            int step = flowState + 95;
            flowCounter = step % 128;
            int start2 = resTitle.indexOf(linkText2);
            if (start2 >= 0) {
                // First link: bold text in linkColor. A tap opens the terms page directly, without
                // the analytics event that dispatch case 9 sends.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setTypeface(Typeface.DEFAULT_BOLD);
                        ds.setColor(ContextCompat.getColor(UpdateTermsAndConditionsActivity.this, R.color.linkColor));
                    }

                    @Override
                    public void onClick(View widget) {
                        openTermsWebView();
                    }
                };
                // The span covers [start, start + length). For example, a 5-char phrase found at
                // 12 covers 12 to 17. Exclusive-exclusive means text inserted at either edge is
                // not taken into the span.
                ss.setSpan(clickableSpan, start, linkText.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setTypeface(Typeface.DEFAULT_BOLD);
                        ds.setColor(ContextCompat.getColor(UpdateTermsAndConditionsActivity.this, R.color.linkColor));
                    }

                    @Override
                    public void onClick(View widget) {
                        // -268295136 + 268295140 = 4, so this asks dispatch case 4 for
                        // isFlowEligible boxed. When it is true, a decoded address passed through
                        // currentPackage is opened and the handler returns.
                        if ((Boolean) dispatch(new Object[0], -268295136, 268295140, (int) System.currentTimeMillis())) {
                            Object[] url = new Object[1];
                            decodeSpanText(new byte[]{}, true, new int[]{}, url);
                            Utils.openLink(UpdateTermsAndConditionsActivity.this,
                                    CTTextUtils.currentPackage(((String) url[0]).intern()));
                            return;
                        }
                        // Otherwise the current locale's language is read and compared with a
                        // decoded language code, and a second decoded address is opened as it is.
                        UpdateTermsAndConditionsActivity activity = UpdateTermsAndConditionsActivity.this;
                        String lang = LocaleHelper.getCurrentLocale().getLanguage();
                        Object[] langCode = new Object[1];
                        decodeSpanText(new byte[]{0, 1}, false, new int[]{}, langCode);
                        lang.equals(((String) langCode[0]).intern());
                        Object[] url = new Object[1];
                        decodeSpanText(new byte[]{
                                0, 0, 0, 0, 1, 1, 1, 0, 0, 0, 0,
                                1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1,
                                1, 1, 0, 0, 0, 1, 0, 1, 1, 1, 0, 0,
                                0
                        }, false, new int[]{}, url);
                        Utils.openLink(activity, ((String) url[0]).intern());
                    }
                };
                ss.setSpan(clickableSpan2, start2, linkText2.length() + start2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod routes taps on the text view to the ClickableSpans; without
                // it the spans draw but ignore taps.
                bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
                bodyTextView.setText(ss);
            }
        }
    }

    // Decodes an obfuscated link string into result[0].
    private static void decodeSpanText(byte[] byteFormat, boolean reverseOrder, int[] pipelineConfig,
            Object[] result) {
        // pipelineConfig holds start, length, shift and rotation in slots 0 to 3. The stages run
        // in a fixed order: map spanChars, slice, chained two-way mapping guided by byteFormat,
        // left rotation, optional reversal, then subtraction of shift.
        try {
            ByteCursor cursor = new ByteCursor();
            int start = pipelineConfig[0];
            int end = pipelineConfig[1];
            int shift = pipelineConfig[2];
            int rotation = pipelineConfig[3];
            char[] builderChars = spanChars;
            // The mapped chars go into a new array, so spanChars stays as initialized and every
            // call starts from the same source.
            if (builderChars != null) {
                int length = builderChars.length;
                char[] shuffledSpanChars = new char[length];
                for (int i = 0; i < length; i++) {
                    char c = builderChars[i];
                    try {
                        Object method = ReflectionCache.lookup(1596916003);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int nameOffset = 40 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            int nameLength = Color.green(0) + 118;
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            method = ReflectionCache.resolve(nameOffset, nameLength,
                                    (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 31111), -1142533773, false,
                                    "", new Class[]{int.class});
                        }
                        shuffledSpanChars[i] = (Character) ((Method) method).invoke(null, new Object[]{(int) c});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                builderChars = shuffledSpanChars;
            }
            // end chars are copied starting at start, so start + end must not exceed the mapped
            // array's length.
            char[] sourceCopy = new char[end];
            System.arraycopy(builderChars, start, sourceCopy, 0, end);
            // byteFormat needs at least end entries. A 1 at a position selects one mapping and any
            // other value selects the other. Both take the current char and the previous output
            // char, and the first position uses the NUL char as previous.
            if (byteFormat != null) {
                char[] decoded = new char[end];
                cursor.index = 0;
                char previous = '\0';
                while (cursor.index < end) {
                    try {
                        int position = cursor.index;
                        char current = sourceCopy[cursor.index];
                        Object[] args = new Object[2];
                        args[1] = (int) previous;
                        args[0] = (int) current;
                        if (byteFormat[position] == 1) {
                            Object method = ReflectionCache.lookup(-1572799673);
                            if (method == null) {
                                int nameOffset = 36 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                int nameLength = 531 - TextUtils.lastIndexOf("", '0', 0);
                                char nameKey = (char) View.combineMeasuredStates(0, 0);
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                method = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 1183427351, false,
                                        buildLinkMethodName(b, b1, (byte) b1), new Class[]{int.class, int.class});
                            }
                            decoded[position] = (Character) ((Method) method).invoke(null, args);
                        } else {
                            Object method = ReflectionCache.lookup(953205604);
                            if (method == null) {
                                int nameOffset = 24 - ExpandableListView.getPackedPositionGroup(0L);
                                int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 345;
                                char nameKey = (char) (3705 - Color.argb(0, 0, 0, 0));
                                byte b = (byte) -1;
                                byte b1 = (byte) -b;
                                method = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -602303692, false,
                                        buildLinkMethodName(b, b1, (byte) (b1 - 1)), new Class[]{int.class, int.class});
                            }
                            decoded[position] = (Character) ((Method) method).invoke(null, args);
                        }
                        // The output just produced becomes the previous char for the next
                        // position, so one changed char alters every char after it.
                        previous = decoded[cursor.index];
                        // The loop never moves cursor.index itself. The advance call, which
                        // receives cursor twice, has to, or the loop never ends.
                        Object advance = ReflectionCache.lookup(-898039892);
                        if (advance == null) {
                            advance = ReflectionCache.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 31,
                                    253 - TextUtils.indexOf("", "", 0),
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 783396860, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, new Object[]{cursor, cursor});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                sourceCopy = decoded;
            }
            // Rotates left by rotation places. Example: end 5, rotation 2, "abcde". The first two
            // chars go to positions 3 and 4, and the last three move to 0 to 2, giving "cdeab".
            if (rotation > 0) {
                char[] temp = new char[end];
                System.arraycopy(sourceCopy, 0, temp, 0, end);
                int split = end - rotation;
                System.arraycopy(temp, 0, sourceCopy, split, rotation);
                System.arraycopy(temp, rotation, sourceCopy, 0, split);
            }
            // Mirrors the slice. Position i takes the char from end - 1 - i, so "abc" becomes
            // "cba".
            if (reverseOrder) {
                char[] reversed = new char[end];
                cursor.index = 0;
                while (cursor.index < end) {
                    reversed[cursor.index] = sourceCopy[end - cursor.index - 1];
                    cursor.index++;
                }
                sourceCopy = reversed;
            }
            // Subtracts shift from every char. A shift of zero or less skips this stage, and slot
            // 2 is read again inside the loop with the same value.
            if (shift > 0) {
                cursor.index = 0;
                while (cursor.index < end) {
                    sourceCopy[cursor.index] = (char) (sourceCopy[cursor.index] - pipelineConfig[2]);
                    cursor.index++;
                }
            }
            result[0] = new String(sourceCopy);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a string one byte at a time. The first byte is 106 - valueSeed, and each later byte
     * adds the next delta from linkMethodNameBytes, reading from index base + 5. The length is
     * lengthSeed * 2 + 1. Traced with lengthSeed 0, the length is 1, one byte is written, and the
     * table is not read.
     */
    private static String buildLinkMethodName(byte base, int valueSeed, byte lengthSeed) {
        int index = base + 4;
        int value = 106 - valueSeed;
        byte[] bytes = linkMethodNameBytes;
        int length = lengthSeed * 2 + 1;
        byte[] out = new byte[length];
        int position;
        if (bytes == null) {
            position = 0;
            value = index + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            out[position] = (byte) value;
            if (next == length) {
                // The String(byte[], int hibyte) constructor makes each char the byte's unsigned
                // value with a zero high byte, so only char codes 0..255 can occur.
                return new String(out, 0);
            }
            byte delta = bytes[index];
            position = next;
            value += delta;
        }
    }

    private void openTermsWebView() {
        try {
            // Opens WebViewActivity with an int extra of 1 under a decoded key, without finishing
            // this activity, so onResume runs again when the user comes back.
            Intent intent = new Intent(this, WebViewActivity.class);
            int keyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35;
            Object[] pageKey = new Object[1];
            decodeString(keyLength, new char[]{}, pageKey);
            intent.putExtra(((String) pageKey[0]).intern(), 1);
            startActivity(intent);
            int step = flowCounter + 33;
            flowState = step % 128;
            if (step % 2 == 0) {
                int crash = 89 / 0;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void enrollSubscriber(Subscriber subscriber) {
        // Shows the progress dialog and sets its drawable through CustomProgressDialog.dispatch,
        // then requests enrollment. The callback dismisses the dialog before
        // handleEnrollmentResponse runs, so later steps start with no dialog showing.
        progressDialog.show();
        int drawableId = R.drawable.progressAnimation;
        CustomProgressDialog.dispatch(new Object[]{progressDialog, drawableId}, 762446450, -762446448, drawableId);
        restClient.enrollSubscription(subscriber, callbackOf(response -> {
            progressDialog.dismiss();
            handleEnrollmentResponse(response, subscriber);
        }));
        int step = flowCounter + 41;
        flowState = step % 128;
    }

    // The screen reads the answer's status code itself: both outcomes of a RestClient call go to the one handler.
    @SuppressWarnings("unchecked")
    private static <T> ApiCallback<T> callbackOf(Consumer<ApiResponse<Object>> handler) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(ApiResponse<T> response) {
                // Generic types are invariant, so the cast goes through ApiResponse<?>. It is
                // unchecked and holds only while handlers treat the response object as a plain
                // Object and convert it themselves.
                handler.accept((ApiResponse<Object>) (ApiResponse<?>) response);
            }

            @Override
            public void onError(ApiResponse<T> response) {
                handler.accept((ApiResponse<Object>) (ApiResponse<?>) response);
            }
        };
    }

    private void verifySubscriber(Subscriber subscriber) {
        // Subscription request used for FALLBACK_TO_LEGACY. Its answer goes to handleStatusCode,
        // the same handler as the preferences answer, and no progress dialog is shown while it
        // runs.
        restClient.subscribe(subscriber, callbackOf(response -> {
            handleStatusCode(response);
        }));
        int step = flowState + 57;
        flowCounter = step % 128;
    }

    void handleEnrollmentResponse(ApiResponse<Object> response, Subscriber subscriber) {
        try {
            // The raw response object is converted to SubscriptionEnrollmentMxResponse through
            // OBJECT_MAPPER.convertValue, and routing looks only at the first component found.
            List<Component> componentList = RestClient.OBJECT_MAPPER.convertValue(response.getResponseObject(),
                    SubscriptionEnrollmentMxResponse.class).getComponents();
            // A null component skips all three type checks below and ends in the error report at
            // the bottom.
            Component comp = Component.Companion.findFirstComponentElseNull(componentList);
            if (comp != null) {
                int step = flowState + 65;
                flowCounter = step % 128;
                int typeKeyLength = ViewConfiguration.getDoubleTapTimeout() >> 16;
                Object[] typeKey = new Object[1];
                decodeString(typeKeyLength, new char[]{}, typeKey);
                // The component's type string is compared with a decoded name before the cast to
                // Placeholder. A component whose type string and class disagree throws
                // ClassCastException, which leaves through sneakyThrow.
                if (((String) typeKey[0]).intern().equals(comp.componentType)) {
                    Placeholder placeholder = (Placeholder) comp;
                    PlaceholderType type = placeholder.convertType();
                    // A type that convertType does not recognize is reported through dispatch case
                    // 3, the same as an unmatched component.
                    if (type == null) {
                        dispatch(new Object[]{this, response}, -1894176641, 1894176644,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(9)
                                - 1373373483);
                        return;
                    }
                    // Routing by placeholder type: completion is checked by status code, a missing
                    // email launches missing-info handling, and two ineligible types show a dialog
                    // that finishes with the placeholder. The legacy fallback resends the same
                    // subscriber through verifySubscriber.
                    switch (type) {
                        case ENROLLMENT_COMPLETE:
                            handleResponse(response);
                            return;
                        case MISSING_EMAIL:
                            handlePlaceholder(placeholder);
                            return;
                        case INELIGIBLE_ALT_CREDENTIALS:
                        case INSUFFICIENT_ACCESS:
                            showPlaceholderDialog(placeholder);
                            return;
                        case FALLBACK_TO_LEGACY: {
                            verifySubscriber(subscriber);
                            int next = flowState + 105;
                            flowCounter = next % 128;
                            return;
                        }
                        default: {
                            int next = flowCounter + 41;
                            flowState = next % 128;
                            dispatch(new Object[]{this, response}, -1894176641, 1894176644,
                                    ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(9) - 1373373483);
                            return;
                        }
                    }
                }
            }
            // Second type check. A match opens sign-up with out-of-wallet questions built from the
            // prompt.
            if (comp != null) {
                char key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132021060)
                        .substring(174, 178).length() - 4;
                Object[] typeKey = new Object[1];
                decryptChars(key, new char[]{}, new char[]{}, offset, new char[]{}, typeKey);
                if (((String) typeKey[0]).intern().equals(comp.componentType)) {
                    int step = flowState + 115;
                    flowCounter = step % 128;
                    openSignUp((OowQuestionsPrompt) comp);
                    return;
                }
            }
            // Third type check. Counter parity only picks the getDeadChar arguments for the
            // decoder input, and a match opens sign-up with the one-time-code prompt.
            if (comp != null) {
                int step = flowState + 35;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    int deadChar = KeyEvent.getDeadChar(1, 0);
                    Object[] typeKey = new Object[1];
                    decodeString(deadChar, new char[]{}, typeKey);
                    if (((String) typeKey[0]).intern().equals(comp.componentType)) {
                        openSignUpWithOtp((OtpContactPointPrompt) comp);
                        return;
                    }
                } else {
                    int deadChar = KeyEvent.getDeadChar(0, 0);
                    Object[] typeKey = new Object[1];
                    decodeString(deadChar, new char[]{}, typeKey);
                    if (((String) typeKey[0]).intern().equals(comp.componentType)) {
                        openSignUpWithOtp((OtpContactPointPrompt) comp);
                        return;
                    }
                }
            }
            // Any response whose first component matched none of the names, or that had no
            // component, is reported through dispatch case 3.
            dispatch(new Object[]{this, response}, -1894176641, 1894176644,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(9) - 1373373483);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    void handleResponse(ApiResponse<Object> response) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Reached for ENROLLMENT_COMPLETE. When the status check passes, it refreshes
        // authentication, opens CreditViewActivity and finishes; otherwise the response is
        // reported through dispatch case 3.
        int step = flowState + 33;
        flowCounter = step % 128;
        if (step % 2 != 0 ? response.getStatusCode() == 6355 : response.getStatusCode() == 200) {
            refreshAuth();
            startActivity(new Intent(this, CreditViewActivity.class));
            finish();
            return;
        }
        dispatch(new Object[]{this, response}, -1894176641, 1894176644,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(9) - 1373373483);
        int next = flowState + 125;
        flowCounter = next % 128;
    }

    private void handlePlaceholder(Placeholder placeholder) {
        try {
            // A fresh MissingPersonalInfo replaces any earlier one; its missing-data list holds
            // one decoded field name.
            List<String> missingData = new ArrayList<>(1);
            int keyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(16) - 114;
            Object[] missingField = new Object[1];
            decodeString(keyLength, new char[]{}, missingField);
            missingData.add(((String) missingField[0]).intern());
            (missingInfo = new MissingPersonalInfo()).setMissingData(missingData);
            // The first time, infoShown is set and the interstitial launches with the
            // placeholder's title and message. Later, a non-cancelable dialog is shown, and its
            // button goes through dismissMissingInfoDialog and dispatch case 7 to
            // onDialogDismissed.
            if (infoShown) {
                Object[] buttonArgs = new Object[3];
                buttonArgs[0] = new CreditWiseDialogBuilder(this)
                        .setTitle(placeholder.getErrorContent().title)
                        .setMessage(placeholder.getErrorContent().message);
                buttonArgs[1] = 2132020456;
                buttonArgs[2] = (DialogInterface.OnClickListener) (dialog, which) -> dismissMissingInfoDialog(this, dialog);
                ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs, -1043033450, 1043033453,
                        2132020456)).setCancelableOption(false).create().show();
                return;
            }
            // The flag is set before the interstitial starts, so an answer that arrives while it
            // is open already takes the dialog path.
            infoShown = true;
            MissingPIIActivity.startForInterstitial(this, placeholder.getErrorContent().title,
                    placeholder.getErrorContent().message, missingInfo);
            int step = flowState + 13;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void onDialogDismissed(DialogInterface dialog) {
        // Closes the dialog first. If missingInfo is set, it tracks ineligibleSubmitUpdate and
        // hands this activity and missingInfo to MissingPIIActivity.dispatch.
        int step = flowState + 83;
        flowCounter = step % 128;
        boolean hasInfo;
        if (step % 2 != 0) {
            dialog.dismiss();
            MissingPersonalInfo info = missingInfo;
            int crash = 76 / 0;
            hasInfo = info != null;
        } else {
            dialog.dismiss();
            hasInfo = missingInfo != null;
        }
        if (hasInfo) {
            AnalyticsWrapper.trackEventResource(R.string.ineligibleSubmitUpdate);
            MissingPIIActivity.dispatch(new Object[]{this, missingInfo}, -623453765, 623453767,
                    (int) System.currentTimeMillis());
        }
        int next = flowCounter + 115;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private void showPlaceholderDialog(Placeholder placeholder) {
        // Used for INELIGIBLE_ALT_CREDENTIALS and INSUFFICIENT_ACCESS. Its single button goes
        // through confirmPlaceholder and dispatch case 1, which finishes with the placeholder
        // content as the result.
        Object[] buttonArgs = new Object[3];
        buttonArgs[0] = new CreditWiseDialogBuilder(this)
                .setTitle(placeholder.getErrorContent().title)
                .setMessage(placeholder.getErrorContent().message);
        buttonArgs[1] = 2132018323;
        buttonArgs[2] = (DialogInterface.OnClickListener) (dialog, which) -> confirmPlaceholder(this, placeholder);
        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs, -1043033450, 1043033453, 2132018323))
                .create().show();
        int step = flowCounter + 69;
        flowState = step % 128;
    }

    private static Object finishWithPlaceholderResult(Object[] args) {
        // Case 1 returns RESULT_OK with title, message and code extras, as case 3 does. Here the
        // code extra is the fixed UpdateTermsAndConditionsPlaceholderExit string rather than a
        // server error key, and no analytics event is sent.
        try {
            UpdateTermsAndConditionsActivity activity = (UpdateTermsAndConditionsActivity) args[0];
            Placeholder placeholder = (Placeholder) args[1];
            Intent intent = new Intent();
            int titleKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019194).substring(1, 2)
                    .codePointAt(0) - 110;
            Object[] titleKey = new Object[1];
            decodeString(titleKeyLength, new char[]{}, titleKey);
            intent.putExtra(((String) titleKey[0]).intern(), placeholder.getErrorContent().title);
            long threadTime = SystemClock.currentThreadTimeMillis();
            // The message key char comes from the sign of thread CPU time compared with -1, and
            // the offset from one character of a string resource.
            char messageKeyChar = (char) (38273 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
            int messageKeyOffset = ((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                    .getString(2132019210).substring(1, 2).codePointAt(0) - 111;
            Object[] messageKey = new Object[1];
            decryptChars(messageKeyChar, new char[]{}, new char[]{}, messageKeyOffset, new char[]{}, messageKey);
            intent.putExtra(((String) messageKey[0]).intern(), placeholder.getErrorContent().message);
            char codeKeyChar = (char) (((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                    .getString(2132017930).substring(42, 43).length() + 34695);
            int codeKeyOffset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
            Object[] codeKey = new Object[1];
            decryptChars(codeKeyChar, new char[]{}, new char[]{}, codeKeyOffset, new char[]{}, codeKey);
            intent.putExtra(((String) codeKey[0]).intern(),
                    activity.getString(R.string.UpdateTermsAndConditionsPlaceholderExit));
            activity.setResult(RESULT_OK, intent);
            activity.finish();
            int step = flowState + 119;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void openSignUp(OowQuestionsPrompt oowPrompt) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Hands off to SignUpActivity with a boolean flag and a Parcels-wrapped
        // EnrollmentVerificationResponse built from the prompt. This activity then finishes, so
        // back from sign-up does not return here.
        Intent intent = new Intent(this, SignUpActivity.class);
        int flagKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35;
        Object[] flagKey = new Object[1];
        decodeString(flagKeyLength, new char[]{}, flagKey);
        intent.putExtra(((String) flagKey[0]).intern(), true);
        char promptKeyChar = (char) (((Context) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                .getString(2132017733).substring(10, 11).length() - 1);
        int promptKeyOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35;
        Object[] promptKey = new Object[1];
        decryptChars(promptKeyChar, new char[]{}, new char[]{}, promptKeyOffset, new char[]{}, promptKey);
        intent.putExtra(((String) promptKey[0]).intern(),
                Parcels.wrap(EnrollmentVerificationResponse.create(oowPrompt)));
        startActivity(intent);
        finish();
        int step = flowCounter + 5;
        flowState = step % 128;
    }

    private void openSignUpWithOtp(OtpContactPointPrompt otpPrompt) {
        try {
            // Same hand-off as openSignUp, but the one-time-code prompt is wrapped and sent as it
            // is, and both extra keys come from decryptChars.
            Intent intent = new Intent(this, SignUpActivity.class);
            char flagKeyChar = (char) (((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                    .getString(2132020390).substring(0, 3).codePointAt(1) + 15061);
            int flagKeyOffset = -1 - ExpandableListView.getPackedPositionChild(0L);
            Object[] flagKey = new Object[1];
            decryptChars(flagKeyChar, new char[]{}, new char[]{}, flagKeyOffset, new char[]{}, flagKey);
            intent.putExtra(((String) flagKey[0]).intern(), true);
            char promptKeyChar = (char) KeyEvent.getDeadChar(0, 0);
            int promptKeyOffset = ((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                    .getString(2132018378).substring(24, 26).length() - 2;
            Object[] promptKey = new Object[1];
            decryptChars(promptKeyChar, new char[]{}, new char[]{}, promptKeyOffset, new char[]{}, promptKey);
            intent.putExtra(((String) promptKey[0]).intern(), Parcels.wrap(otpPrompt));
            startActivity(intent);
            finish();
            int step = flowCounter + 123;
            flowState = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void refreshAuth() {
        // Static so dispatch cases and handlers can call it without an activity instance. It gives
        // AuthenticationManager.dispatch the singleton, then calls refreshSession on it.
        int step = flowCounter + 97;
        flowState = step % 128;
        Object[] args = new Object[1];
        // Java evaluates arguments left to right, so args[0] is filled with the instance inside
        // the identityHashCode call, before dispatch runs.
        ListenableFuture future = (ListenableFuture) AuthenticationManager.dispatch(args, -906114524,
                906114529, System.identityHashCode(args[0] = AuthenticationManager.getInstance()));
        AuthenticationManager.getInstance().refreshSession();
        int next = flowState + 109;
        flowCounter = next % 128;
    }

    private void handleStatusCode(ApiResponse<Object> response) {
        // Routes preferences and legacy subscription answers by status code. 200 is success, 283
        // means eligible under another credential, 291 means ineligible, 294 means missing
        // personal info, and any other code finishes with an error result.
        try {
            switch (response.getStatusCode()) {
                case 200:
                    refreshAuth();
                    startActivity(new Intent(this, CreditViewActivity.class));
                    finish();
                    break;
                // 283: the first eligible credential from the response becomes the dialog's
                // result. get(0) throws on an empty list, and that exception leaves through
                // sneakyThrow.
                case 283: {
                    Object[] buttonArgs = new Object[3];
                    String email = (String) RestClient.OBJECT_MAPPER.convertValue(response.getResponseObject(),
                            EligibleAccountResponse.class).getEligibleCredentials().get(0);
                    CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                            .setTitle(response.getErrorTitle())
                            .setMessage(response.getErrorContent());
                    StringBuilder messageArg = new StringBuilder().append(email);
                    char separatorKeyChar = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getApplicationInfo().targetSdkVersion + 22062);
                    int separatorKeyOffset = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getResources().getString(2132018103).substring(19, 20).codePointAt(0) - 101;
                    Object[] separator = new Object[1];
                    decryptChars(separatorKeyChar, new char[]{'\uf167', '\u5b49'}, new char[]{}, separatorKeyOffset,
                            new char[]{}, separator);
                    // The message text is the credential, a decoded separator and the error code
                    // key joined in that order. It is set after setMessage, so the joined text is
                    // what the dialog shows.
                    buttonArgs[0] = builder.setMessageText(messageArg.append(((String) separator[0]).intern())
                            .append(response.getErrorCodeKey()).toString());
                    buttonArgs[1] = 2132018323;
                    // The button goes through returnEligibleResult to returnResult, which finishes
                    // with the credential as the result.
                    buttonArgs[2] = (DialogInterface.OnClickListener) (dialog, which) -> returnEligibleResult(this, email);
                    ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs, -1043033450, 1043033453,
                            2132018323)).create().show();
                    break;
                }
                // 291: the positive button goes through confirmIneligible to dispatch case 5,
                // which opens CreateAccountFragment. The negative button goes through
                // cancelIneligible to logAndFinishOdd.
                case 291: {
                    AnalyticsWrapper.trackEventResource(R.string.ineligibleCW);
                    Object[] buttonArgs = new Object[3];
                    IneligibleAccountResponse data2 = RestClient.OBJECT_MAPPER.convertValue(response.getResponseObject(),
                            IneligibleAccountResponse.class);
                    buttonArgs[0] = new CreditWiseDialogBuilder(this)
                            .setTitle(response.getErrorTitle())
                            .setMessage(response.getErrorContent());
                    buttonArgs[1] = 2132020874;
                    buttonArgs[2] = (DialogInterface.OnClickListener) (dialog, which) -> confirmIneligible(this, data2,
                            response, dialog);
                    CreditWiseDialogBuilder builder = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(
                            buttonArgs, -1043033450, 1043033453, 2132020874);
                    builder.setNegativeButton(2132017550, (dialog, which) -> cancelIneligible(this))
                            .create()
                            .show();
                    break;
                }
                // 294: missingInfo is replaced from the response before the infoShown check.
                // Either the dialog button or a later back press then sees the new value.
                case 294:
                    missingInfo = RestClient.OBJECT_MAPPER.convertValue(response.getResponseObject(),
                            MissingPersonalInfo.class);
                    if (infoShown) {
                        Object[] buttonArgs = new Object[3];
                        buttonArgs[0] = new CreditWiseDialogBuilder(this, response);
                        buttonArgs[1] = 2132020456;
                        buttonArgs[2] = (DialogInterface.OnClickListener) (dialog, which) -> dismissMissingInfoPrompt(
                                this, dialog);
                        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs, -1043033450,
                                1043033453, 2132020456)).setCancelableOption(false).create().show();
                    } else {
                        infoShown = true;
                        MissingPIIActivity.startForInterstitial(this, response.getErrorTitle(), response.getErrorContent(),
                                missingInfo);
                    }
                    // Keys of at least six characters have a prefix, picked by counter parity,
                    // compared with three resource codes. The first match tracks its own event. A
                    // null or shorter key skips this.
                    if (response.getErrorCodeKey() != null) {
                        int step = flowCounter + 25;
                        flowState = step % 128;
                        if (response.getErrorCodeKey().length() >= 6) {
                            int step2 = flowState + 1;
                            flowCounter = step2 % 128;
                            String dynamicErrorCode;
                            if (step2 % 2 != 0) {
                                dynamicErrorCode = response.getErrorCodeKey().substring(1, 11);
                            } else {
                                dynamicErrorCode = response.getErrorCodeKey().substring(0, 6);
                            }
                            if (dynamicErrorCode.equals(getString(R.string.abError))) {
                                AnalyticsWrapper.trackEventResource(R.string.ctAbError);
                                int step3 = flowState + 61;
                                flowCounter = step3 % 128;
                                if (step3 % 2 != 0) {
                                    int crash = 51 / 0;
                                }
                                return;
                            }
                            if (dynamicErrorCode.equals(getString(R.string.abErrorCurrent))) {
                                int step3 = flowCounter + 59;
                                flowState = step3 % 128;
                                AnalyticsWrapper.trackEventResource(R.string.ctAbErrorCurrent);
                                int step4 = flowCounter + 35;
                                flowState = step4 % 128;
                                return;
                            }
                            if (dynamicErrorCode.equals(getString(R.string.abErrorNewWebKeys))) {
                                int step3 = flowState + 13;
                                flowCounter = step3 % 128;
                                AnalyticsWrapper.trackEventResource(R.string.ctAbErrorNewWebKeys);
                            }
                        }
                    }
                    break;
                // Any other status finishes with RESULT_OK and the error title, content and code
                // key as extras, the same shape as dispatch case 3, but without the analytics
                // event.
                default: {
                    Intent i = new Intent();
                    int titleKeyLength = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().codePointAt(27) - 114;
                    Object[] titleKey = new Object[1];
                    decodeString(titleKeyLength, new char[]{}, titleKey);
                    i.putExtra(((String) titleKey[0]).intern(), response.getErrorTitle());
                    char contentKeyChar = (char) (38271 - ExpandableListView.getPackedPositionChild(0L));
                    int contentKeyOffset = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().length() - 28;
                    Object[] contentKey = new Object[1];
                    decryptChars(contentKeyChar, new char[]{}, new char[]{}, contentKeyOffset, new char[]{},
                            contentKey);
                    i.putExtra(((String) contentKey[0]).intern(), response.getErrorContent());
                    char codeKeyChar = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().length() + 34668);
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int codeKeyOffset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1;
                    Object[] codeKey = new Object[1];
                    decryptChars(codeKeyChar, new char[]{}, new char[]{}, codeKeyOffset, new char[]{}, codeKey);
                    i.putExtra(((String) codeKey[0]).intern(), response.getErrorCodeKey());
                    setResult(RESULT_OK, i);
                    finish();
                    break;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void onMissingInfoDismissed(DialogInterface dialog) {
        // Button handler for the repeat 294 dialog, reached through dismissMissingInfoPrompt. It
        // closes the dialog and, when missingInfo is set, tracks and hands it to
        // MissingPIIActivity.dispatch.
        int step = flowState + 113;
        flowCounter = step % 128;
        dialog.dismiss();
        if (missingInfo != null) {
            AnalyticsWrapper.trackEventResource(R.string.ineligibleSubmitUpdate);
            MissingPIIActivity.dispatch(new Object[]{this, missingInfo}, -623453765, 623453767,
                    (int) System.currentTimeMillis());
            int next = flowCounter + 53;
            flowState = next % 128;
        }
    }

    private void logAndFinishOdd() {
        // Negative button of the 291 dialog. It tracks ineligibleCancelled, calls
        // clearSessionState and finishes without setting a result.
        int step = flowState + 125;
        flowCounter = step % 128;
        int eventId = R.string.ineligibleCancelled;
        AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110,
                eventId);
        clearSessionState();
        finish();
    }

    private void returnResult(String msg) {
        // Returns the credential from a 283 answer as one extra under a decoded key, with
        // RESULT_OK, then finishes.
        try {
            Intent i = new Intent();
            char key = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
            int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1769718089;
            Object[] resultKey = new Object[1];
            decryptChars(key, new char[]{}, new char[]{}, offset, new char[]{}, resultKey);
            i.putExtra(((String) resultKey[0]).intern(), msg);
            setResult(RESULT_OK, i);
            finish();
            int step = flowState + 23;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Subscribe
    public void onRetryOnNetworkError(RetryOnNetworkErrorEvent event) {
        int step = flowCounter + 95;
        flowState = step % 128;
        int parity = step % 2;
        startSubscriberFlow();
        if (parity == 0) {
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        // With missingInfo set, back tracks an exit event and takes the default behavior, which
        // finishes the activity. Otherwise the exit dialog asks for confirmation first.
        int step = flowState + 125;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (missingInfo != null) {
            int eventId = R.string.UpdateTermsAndConditionsActivityOnBackPressedExit;
            AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110,
                    eventId);
            super.onBackPressed();
            int next = flowState + 41;
            flowCounter = next % 128;
            return;
        }
        showExitConfirmation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only request code 1 with RESULT_OK (-1) is handled, and it enrolls the Subscriber
            // unwrapped from the returned data. Any other code or result is ignored. On RESULT_OK
            // the data intent must not be null.
            super.onActivityResult(requestCode, resultCode, data);
            if (1 == requestCode) {
                int step = flowState + 69;
                int reduced = step % 128;
                flowCounter = reduced;
                if (resultCode == -1) {
                    reduced += 107;
                    flowState = reduced % 128;
                    int keyLength = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132018239).substring(2, 3).length() - 1;
                    Object[] subscriberKey = new Object[1];
                    decodeString(keyLength, new char[]{}, subscriberKey);
                    enrollSubscriber((Subscriber) Parcels.unwrap(data.getParcelableExtra(((String) subscriberKey[0])
                            .intern())));
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static Object isFlowEligibleBoxed(Object[] args) {
        // Case 4 boxes isFlowEligible for dispatch callers such as the second link's tap handler.
        int step = flowCounter + 51;
        flowState = step % 128;
        if (step % 2 == 0) {
            isFlowEligible();
            throw null;
        }
        boolean eligible = isFlowEligible();
        int next = flowState + 31;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return eligible;
    }

    private static Object forwardErrorResult(Object[] args) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The default case rebuilds {activity, response} and sends it to dispatch case 3; the
        // package-name character only feeds the salt.
        Object[] forwarded = {(UpdateTermsAndConditionsActivity) args[0], (ApiResponse) args[1]};
        int step = flowCounter + 25;
        flowState = step % 128;
        Class<?> activityThread = Class.forName("android.app.ActivityThread");
        if (step % 2 == 0) {
            dispatch(forwarded, -1894176641, 1894176644,
                    ((Context) activityThread.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                    .getPackageName().codePointAt(9) - 1373373483);
            int crash = 15 / 0;
        } else {
            dispatch(forwarded, -1894176641, 1894176644,
                    ((Context) activityThread.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                    .getPackageName().codePointAt(9) - 1373373483);
        }
        return null;
    }

    static void initDecodeKeys() {
        // Called once from the static initializer. keySeed feeds decodeString and the other three
        // feed decryptChars, so changing any value changes every string those methods produce.
        seedLong = -2211835783358727520L;
        seedInt = -412632416;
        seedChar = '\u06a7';
        keySeed = -3191030623573714612L;
    }

    @Override
    public final boolean isUpdateRequired() {
        // Overrides a base-class flag and returns true; the counter updates do not change the
        // result.
        int state = flowState;
        int step = state + 97;
        flowCounter = step % 128;
        int next = state + 13;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return true;
    }

    @Override
    public final boolean isAllowed() {
        // Overrides a base-class flag and returns false after two counter updates.
        int step = flowState + 87;
        int reduced = flowCounter = step % 128;
        int next = reduced + 125;
        flowState = next % 128;
        return false;
    }

    private void onIneligibleConfirmed(IneligibleAccountResponse data, ApiResponse response, DialogInterface dialog)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Instance form of confirmIneligible. It sends the same four arguments to dispatch case 5,
        // and the resource substring only feeds the salt.
        dispatch(new Object[]{this, data, response, dialog}, -1274660527, 1274660532,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017830).substring(12, 13)
                .length() - 1334462200);
    }

    private void finishWithPlaceholder(Placeholder placeholder) {
        // The two constants sum to 1, which selects finishWithPlaceholderResult. The identity hash
        // is only the salt.
        dispatch(new Object[]{this, placeholder}, -1388328363, 1388328364, System.identityHashCode(this));
    }

    private void openTermsTracked() {
        // The two constants sum to 9: track the terms-tapped event and open the terms page.
        dispatch(new Object[]{this}, 1695685615, -1695685606, System.identityHashCode(this));
    }

    private void reportUnknown(ApiResponse<Object> response) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The two constants sum to 3, which reports the response as an error result and finishes.
        dispatch(new Object[]{this, response}, -1894176641, 1894176644,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(9) - 1373373483);
    }

    public static void requestExit(UpdateTermsAndConditionsActivity activity) {
        // Static wrappers like this one take the activity as an argument, so lambdas and listeners
        // can reach private instance methods through one static call.
        int step = flowCounter + 43;
        flowState = step % 128;
        activity.requestExitCheck();
        int next = flowCounter + 93;
        flowState = next % 128;
    }

    public static void viewTerms(UpdateTermsAndConditionsActivity activity) {
        // Negative button of the exit dialog; it routes to dispatch case 9.
        int step = flowCounter + 25;
        flowState = step % 128;
        dispatch(new Object[]{activity}, 1695685615, -1695685606, System.identityHashCode(activity));
        int next = flowCounter + 109;
        flowState = next % 128;
    }

    public static void confirmPlaceholder(UpdateTermsAndConditionsActivity activity, Placeholder placeholder) {
        // Button of the placeholder dialog; it routes to dispatch case 1 with the placeholder.
        int step = flowState + 57;
        flowCounter = step % 128;
        dispatch(new Object[]{activity, placeholder}, -1388328363, 1388328364, System.identityHashCode(activity));
        int next = flowState + 73;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 32 / 0;
        }
    }

    public static void returnEligibleResult(UpdateTermsAndConditionsActivity activity, String email) {
        // Button of the 283 dialog; it hands the credential to returnResult.
        int step = flowCounter + 67;
        flowState = step % 128;
        activity.returnResult(email);
        int next = flowCounter + 59;
        flowState = next % 128;
    }

    public static void confirmIneligible(UpdateTermsAndConditionsActivity activity,
            IneligibleAccountResponse data, ApiResponse response, DialogInterface dialog) {
        try {
            // Positive button of the 291 dialog. It calls dispatch case 5 with the activity,
            // parsed data, response and dialog, and only the salt comes from a resource.
            int step = flowCounter + 119;
            flowState = step % 128;
            Object[] args = {activity, data, response, dialog};
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Class[] noParams = new Class[0];
            if (step % 2 == 0) {
                dispatch(args, -1274660527, 1274660532,
                        ((Context) activityThread.getMethod("currentApplication", noParams).invoke(null, null))
                        .getApplicationContext().getResources().getString(2132017830).substring(12, 13).length()
                        - 1334462200);
                throw null;
            }
            dispatch(args, -1274660527, 1274660532,
                    ((Context) activityThread.getMethod("currentApplication", noParams).invoke(null, null))
                    .getApplicationContext().getResources().getString(2132017830).substring(12, 13).length()
                    - 1334462200);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void startFlow(UpdateTermsAndConditionsActivity activity) {
        // Primary-button entry point, leading to dispatchInit and then startSubscriberFlow.
        int step = flowState + 61;
        flowCounter = step % 128;
        activity.dispatchInit();
        int next = flowState + 61;
        flowCounter = next % 128;
    }

    public static void dismissMissingInfoDialog(UpdateTermsAndConditionsActivity activity, DialogInterface dialog) {
        // The two constants sum to 7, which closes the dialog and may reopen the missing-info
        // screen through onDialogDismissed.
        dispatch(new Object[]{activity, dialog}, 1418718130, -1418718123, (int) System.currentTimeMillis());
    }

    public static void dismissMissingInfoPrompt(UpdateTermsAndConditionsActivity activity, DialogInterface dialog) {
        // Button of the repeat 294 dialog; it calls onMissingInfoDismissed directly instead of
        // going through dispatch.
        int step = flowCounter + 73;
        flowState = step % 128;
        activity.onMissingInfoDismissed(dialog);
        int next = flowState + 39;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public static void confirmExit(UpdateTermsAndConditionsActivity activity) {
        // Positive button of the exit dialog; it calls logAndFinish.
        int step = flowCounter + 95;
        flowState = step % 128;
        int parity = step % 2;
        activity.logAndFinish();
        if (parity == 0) {
            int crash = 32 / 0;
        }
        int next = flowCounter + 35;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public static void cancelIneligible(UpdateTermsAndConditionsActivity activity) {
        // Negative button of the 291 dialog; it calls logAndFinishOdd.
        int step = flowState + 99;
        flowCounter = step % 128;
        int parity = step % 2;
        activity.logAndFinishOdd();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private static String buildMethodName(int base, short lengthSeed, short offsetSeed) {
        // Builds a name of 1 - lengthSeed * 3 bytes. The first byte is base + 67, and later bytes
        // add deltas from methodNameBytes, reading from index 4 - offsetSeed * 4. Every caller
        // here passes lengthSeed 0, so exactly one byte is written and the table is not read.
        int scaledLength = lengthSeed * 3;
        byte[] bytes = methodNameBytes;
        int value = base + 67;
        int index = 3 - offsetSeed * 4;
        byte[] out = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int position = -1;
        if (bytes == null) {
            value = last + index;
            position = -1;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            if (position == last) {
                return new String(out, 0);
            }
            index++;
            value += bytes[index];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
