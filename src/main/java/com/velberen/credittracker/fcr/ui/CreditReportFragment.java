/*
 * Fragment for the full credit report tab. onCreateView caches the section views. onResume logs
 * and starts an asynchronous credit view fetch, and the success callback stores the response and
 * calls refreshViews to fill the alert indicator, accounts and balances, inquiries, public
 * records, personal information and messages. Rows get click listeners from the synthetic lambda
 * classes, and those listeners open detail activities through static entry points. The static
 * dispatch chooses a helper from the sum of its two keys, and decryptString produces the log tag
 * and the intent extra keys.
 */
package com.velberen.credittracker.fcr.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.ui.view.AlertIndicator;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.fullcreditreport.Summary;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.databinding.CreditReportContentBinding;
import com.velberen.credittracker.databinding.FragmentCreditReportTabBinding;
import com.velberen.credittracker.fcr.ui.view.CreditReportAccountsBalancesView;
import com.velberen.credittracker.fcr.ui.view.FCRCommonRowView;
import com.velberen.credittracker.fcr.ui.view.personalinfo.PersonalInformationView;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import runtime.CharCursor;
import runtime.LoopState;
import runtime.ReflectionCache;

/**
 * The super calls in the lifecycle overrides below go to Hilt_CreditReportFragment.
 */
public class CreditReportFragment extends Hilt_CreditReportFragment {

    /**
     * Assigned once in the static block from decryptString output; getLogTag returns it for every
     * log call, including those made in the anonymous fetch callback.
     */
    private static final String logTag;

    /**
     * Only decryptString's loops change these two counters, and the decoded text never depends on
     * them.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Almost every method sets one of these flags to (other + constant) % 128, which keeps both in
     * 0..127. In some methods the remainder by 2 chooses a branch.
     */
    private static int flagA = 0;
    private static int flagB = 1;
    /**
     * keyChars, argSeed, readFlag and writeFlag are set by initStatics and read by decryptString.
     */
    private static char[] keyChars;
    private static int argSeed;
    private static boolean readFlag;
    private static boolean writeFlag;
    private static final int keyBase = 116;
    /**
     * Key text read by decodeKey; the call sites here ask for one-byte results, so it is never
     * indexed.
     */
    private static final byte[] emptyBytes = {};

    /**
     * View binding for the tab layout; it is null whenever no view exists, and refreshViews checks
     * this before touching any view field.
     */
    private FragmentCreditReportTabBinding binding;
    /**
     * Set by setResponse from the fetch callback; refreshViews, its helpers and openDefinitions
     * all read it and assume it is non-null.
     */
    private CreditViewResponse creditViewResponse;
    private AlertIndicator alertIndicator;
    /**
     * Parent layout whose child order populatePersonalInfo changes when the score is zero.
     */
    private LinearLayout container;
    private CreditReportAccountsBalancesView accountsBalancesView;
    private PersonalInformationView personalInfoView;
    /**
     * Rows for inquiries, public records and messages, filled by populateInquiries,
     * populatePublicRecords and bindMessages in that order.
     */
    private FCRCommonRowView inquiriesRow;
    private FCRCommonRowView publicRecordsRow;
    private FCRCommonRowView messagesRow;
    private NestedScrollView scrollView;

    static {
        // This must run first, because decryptString below reads the key state and writeFlag that
        // initStatics sets.
        initStatics();
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so tagOffset is 127.
        int tagOffset = 126 - TextUtils.indexOf("", '0', 0, 0);
        byte[] encoded = {};
        Object[] decoded = new Object[1];
        decryptString(tagOffset, encoded, null, null, decoded);
        logTag = ((String) decoded[0]).intern();
        int dispatchArg = flagB + 45;
        flagA = dispatchArg % 128;
        int dispatchIndex = dispatchArg % 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int dispatchResult = 2 % 2;
        int dispatchArg = flagB + 63;
        flagA = dispatchArg % 128;
        int dispatchIndex = dispatchArg % 2;
        // The third argument is false, so the view is inflated without being attached; the
        // fragment manager adds the returned view to the container.
        View v = inflater.inflate(R.layout.accessonBackPresseds1027565324, container, false);
        binding = FragmentCreditReportTabBinding.bind(v);
        // Binds the content layout to the same root, so both bindings describe one inflated
        // hierarchy; the local variable shadows the field, which is why this.binding is needed.
        CreditReportContentBinding binding = CreditReportContentBinding.bind(this.binding.getRoot());
        alertIndicator = binding.alertIndicator.getRoot();
        this.container = binding.contentLayout;

        // Each section view is cached so that the refresh code reads it directly; onDestroyView
        // clears every one of these fields.
        accountsBalancesView = binding.accountsBalances.getRootLayout();
        personalInfoView = binding.personalInformation.getRoot();
        inquiriesRow = binding.rowOne;
        publicRecordsRow = binding.rowTwo;
        messagesRow = binding.rowThree;
        scrollView = binding.scrollView;
        // Turns on nested scrolling, then stops any nested scroll already under way, so the scroll
        // view starts with none active.
        scrollView.setNestedScrollingEnabled(true);
        scrollView.stopNestedScroll();
        int nextDispatchArg = flagB + 3;
        flagA = nextDispatchArg % 128;
        int nextDispatchIndex = nextDispatchArg % 2;
        return v;
    }

    @Override
    public void onDestroyView() {
        int dispatchResult = 2 % 2;
        int dispatchArg = flagB + 25;
        flagA = dispatchArg % 128;
        int dispatchIndex = dispatchArg % 2;
        // Clearing the view references releases the old hierarchy while the fragment instance
        // lives on. A fetch that completes after this finds binding null, and refreshViews returns
        // early.
        super.onDestroyView();
        binding = null;
        alertIndicator = null;
        container = null;
        accountsBalancesView = null;
        personalInfoView = null;
        inquiriesRow = null;
        publicRecordsRow = null;
        messagesRow = null;
        scrollView = null;
        int tailDispatchArg = flagB + 1;
        flagA = tailDispatchArg % 128;
        int tailDispatchIndex = tailDispatchArg % 2;
    }

    @Override
    public void onResume() {
        int dispatchResult = 2 % 2;
        // Both branches call super.onResume and log one decoded message under logTag; only the
        // offset passed to decryptString differs.
        int dispatchArg = flagA + 11;
        flagB = dispatchArg % 128;
        String message;
        if (dispatchArg % 2 == 0) {
            super.onResume();
            long packedPos = ExpandableListView.getPackedPositionForChild(1, 0);
            Object[] decoded = new Object[1];
            decryptString((packedPos == 1L ? 0 : (packedPos < 1L ? -1 : 1)) + 16447, new byte[]{}, null, null, decoded);
            message = (String) decoded[0];
            LogInstrumentation.d(logTag, message.intern());
        } else {
            super.onResume();
            long packedPos = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] decoded = new Object[1];
            decryptString((packedPos == 0L ? 0 : (packedPos < 0L ? -1 : 1)) + 128, new byte[]{}, null, null, decoded);
            message = (String) decoded[0];
            LogInstrumentation.d(logTag, message.intern());
        }
        // A new fetch starts on every resume, so returning to the tab reloads the report.
        fetchCreditData();
    }

    private void fetchCreditData() {
        int dispatchResult = 2 % 2;
        // Gets the AuthenticationManager through its dispatch and calls fetchCreditView. With
        // directExecutor the callback runs on the thread that completes the future, or right away
        // on this thread if the future is already done.
        Futures.addCallback(((AuthenticationManager) AuthenticationManager.dispatch(new Object[0], 615975213,
                -615975213, (int) System.currentTimeMillis())).fetchCreditView(), new FutureCallback() {
            // stateA and stateB follow the same (other + constant) % 128 pattern as flagA and
            // flagB; textKey is the long that decryptText mixes into its key.
            private static final byte[] emptyBytes = {};
            private static final int keyBase = 56;
            private static int counterA = 0;
            private static int counterB = 1;
            private static int stateA = 0;
            private static int stateB = 1;
            private static long textKey = -2442874469796002392L;

            // Decodes an obfuscated string into result[0].
            private static void decryptText(int offset, char[] encoded, Object[] result) {
                try {
                    int dispatchResult = 2 % 2;
                    CharCursor cursor = new CharCursor();
                    // CharCursor.prepare builds the working array. Its first four chars serve as
                    // the key block, and decoding starts at index 4.
                    char[] chars = CharCursor.prepare(textKey ^ 0x2d7ad3d184ac39ceL, encoded, offset);
                    cursor.index = 4;
                    // The loop relies on the second reflected call at the end of each pass to
                    // advance cursor.index; nothing else in the loop changes it.
                    while (cursor.index < chars.length) {
                        int dispatchArg = counterB + 9;
                        counterA = dispatchArg % 128;
                        int dispatchIndex = dispatchArg % 2;
                        cursor.position = cursor.index - 4;
                        int target = cursor.index;
                        // Each char is XORed with one of the first four chars, chosen by index % 4
                        // (index 5 pairs with chars[1]). The reflected method then takes that
                        // value, the position and textKey to produce the final char.
                        long mixed = chars[cursor.index] ^ chars[cursor.index % 4];
                        long position = cursor.position;
                        long key = textKey;
                        Throwable error;
                        decode: {
                            char charValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = key;
                                args[1] = position;
                                args[0] = mixed;
                                // Reflected methods are cached under an int id. On a miss,
                                // loadMethod looks one up, using lookup arguments computed from
                                // platform calls.
                                Object method = ReflectionCache.getCached(533475008);
                                if (method == null) {
                                    int lookupLength = 22 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    char lookupChar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int lookupOffset = 1953 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    byte baseByte = (byte) 0;
                                    byte stepByte = (byte) (baseByte - 1);
                                    method = ReflectionCache.loadMethod(lookupLength, lookupChar, lookupOffset,
                                            -1974906827, false, decodeKeyShort(baseByte, stepByte, (byte) -stepByte),
                                            new Class[]{long.class, long.class, long.class});
                                }
                                // The reflected method is static, so invoke gets null as its
                                // receiver.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            chars[target] = charValue;
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.getCached(1815059025);
                                if (method == null) {
                                    int lookupLength = 29 - View.getDefaultSize(0, 0);
                                    char lookupChar = (char) Color.alpha(0);
                                    int lookupOffset = 1529 - View.MeasureSpec.getMode(0);
                                    byte baseByte = (byte) 0;
                                    byte stepByte = (byte) (baseByte - 1);
                                    method = ReflectionCache.loadMethod(lookupLength, lookupChar, lookupOffset,
                                            -106240860, false, decodeKeyShort(baseByte, stepByte, (byte) (stepByte + 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            int nextDispatchArg = counterB + 23;
                            counterA = nextDispatchArg % 128;
                            if (nextDispatchArg % 2 != 0) {
                                int quotient = 5 / 2;
                            }
                            continue;
                        }
                        // Method.invoke wraps whatever the target throws in an
                        // InvocationTargetException; rethrowing the cause brings out the original
                        // exception.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Drops the four key chars, so the decoded text is chars.length - 4 long.
                    result[0] = new String(chars, 4, chars.length - 4);
                } catch (Throwable undeclared) {
                    // rethrow lets checked exceptions leave a method that declares none.
                    throw CreditReportFragment.rethrow(undeclared);
                }
            }

            @Override
            public void onSuccess(Object result) {
                int dispatchResult = 2 % 2;
                // The future's untyped result is cast to ApiResponse; a result of any other type
                // raises ClassCastException here.
                int dispatchArg = stateA + 49;
                stateB = dispatchArg % 128;
                int dispatchIndex = dispatchArg % 2;
                handleResponse((ApiResponse) result);
                int nextDispatchArg = stateB + 87;
                stateA = nextDispatchArg % 128;
                int nextDispatchIndex = nextDispatchArg % 2;
            }

            // Logs that a response arrived, stores its body in the outer fragment, records an
            // analytics event and redraws. storing must come before refreshViews, which reads
            // creditViewResponse.
            private void handleResponse(ApiResponse<CreditViewResponse> response) {
                int dispatchResult = 2 % 2;
                int dispatchArg = stateA + 45;
                stateB = dispatchArg % 128;
                int dispatchIndex = dispatchArg % 2;
                String tag = CreditReportFragment.getLogTag();
                // TextUtils.lastIndexOf returns -1 on an empty string, so textOffset is -1 - (-1)
                // = 0.
                int textOffset = -1 - TextUtils.lastIndexOf("", '0', 0);
                char[] encoded = {};
                Object[] decoded = new Object[1];
                decryptText(textOffset, encoded, decoded);
                LogInstrumentation.d(tag, ((String) decoded[0]).intern());
                // setResponse is the static accessor that writes the enclosing fragment's private
                // field.
                setResponse(CreditReportFragment.this, response.getResponseObject());
                AnalyticsWrapper.trackEventResource(R.string.Camera2CameraImplExternalSyntheticLambda20);
                refreshViews();
                int nextDispatchArg = stateA + 13;
                stateB = nextDispatchArg % 128;
                int nextDispatchIndex = nextDispatchArg % 2;
            }

            @Override
            public void onFailure(Throwable t) {
                int dispatchResult = 2 % 2;
                int dispatchArg = stateA + 31;
                stateB = dispatchArg % 128;
                String message;
                if (dispatchArg % 2 != 0) {
                    String tag = CreditReportFragment.getLogTag();
                    Object[] decoded = new Object[1];
                    decryptText(KeyEvent.getDeadChar(0, 0), new char[]{}, decoded);
                    message = (String) decoded[0];
                    LogInstrumentation.e(tag, message.intern());
                } else {
                    String tag = CreditReportFragment.getLogTag();
                    Object[] decoded = new Object[1];
                    decryptText(KeyEvent.getDeadChar(1, 0), new char[]{}, decoded);
                    message = (String) decoded[0];
                    LogInstrumentation.e(tag, message.intern());
                }
                int nextDispatchArg = stateA + 105;
                stateB = nextDispatchArg % 128;
                int nextDispatchIndex = nextDispatchArg % 2;
            }

            // Builds the name of a reflected method from the key bytes.
            private static String decodeKeyShort(short keyNum, short length, int offset) {
                int keyIdx = length + 4;
                byte[] keyText = emptyBytes;
                // keyLen is 1 - 4 * keyNum. Both call sites pass keyNum 0, so one byte is written
                // and the method returns before keyText is read.
                int keyLen = 1 - keyNum * 4;
                int adjust = offset * 2 + 104;
                byte[] decodedBytes = new byte[keyLen];
                int pos;
                if (keyText == null) {
                    pos = 0;
                    adjust = keyLen + adjust;
                } else {
                    pos = 0;
                }
                while (true) {
                    decodedBytes[pos] = (byte) adjust;
                    pos++;
                    keyIdx++;
                    if (pos == keyLen) {
                        // new String(bytes, 0) uses each byte as the low eight bits of a char and
                        // 0 as the high byte.
                        return new String(decodedBytes, 0);
                    }
                    adjust += keyText[keyIdx];
                }
            }
        }, MoreExecutors.directExecutor());
        int nextDispatchArg = flagA + 109;
        flagB = nextDispatchArg % 128;
        if (nextDispatchArg % 2 == 0) {
            int tailIdx = 56 / 0;
        }
    }

    public final void refreshViews() {
        int dispatchResult = 2 % 2;
        // Returns early until a response with a full credit report has arrived, and again after
        // the view is destroyed. The full report is checked first, so creditViewResponse itself
        // must already be non-null.
        if (creditViewResponse.getFullCreditReport() == null || binding == null) {
            return;
        }
        int dispatchArg = flagA + 45;
        flagB = dispatchArg % 128;
        if (dispatchArg % 2 == 0) {
            dispatch(new Object[]{this}, -1786031507, 1786031509, System.identityHashCode(this));
            populateAccountsBalances();
            populateInquiries();
            populatePublicRecords();
            populatePersonalInfo();
            dispatch(new Object[]{this}, 1075598603, -1075598603, System.identityHashCode(this));
            throw null;
        }
        // Keys that sum to 2 route to configureAlerts, so the alert indicator is set before the
        // sections are filled.
        dispatch(new Object[]{this}, -1786031507, 1786031509, System.identityHashCode(this));
        populateAccountsBalances();
        populateInquiries();
        populatePublicRecords();
        populatePersonalInfo();
        // Keys that sum to 0 fall to the default case, bindMessages, which fills the messages row
        // last.
        dispatch(new Object[]{this}, 1075598603, -1075598603, System.identityHashCode(this));
        int tailArg = flagA + 35;
        flagB = tailArg % 128;
        int tailIdx = tailArg % 2;
    }

    private void populateFirst() {
        // Same dispatch as in refreshViews: the keys sum to 2 and configureAlerts runs.
        dispatch(new Object[]{this}, -1786031507, 1786031509, System.identityHashCode(this));
    }

    private void populateSecond() {
        // The keys sum to 0, so the default case, bindMessages, runs.
        dispatch(new Object[]{this}, 1075598603, -1075598603, System.identityHashCode(this));
    }

    private void populateAccountsBalances() {
        int dispatchResult = 2 % 2;
        int dispatchArg = flagA + 101;
        flagB = dispatchArg % 128;
        int dispatchIndex = dispatchArg % 2;
        // Passes the whole full report; the view chooses what it shows from it.
        accountsBalancesView.setAccountsBalancesViewContent(creditViewResponse.getFullCreditReport());
        int nextDispatchArg = flagB + 41;
        flagA = nextDispatchArg % 128;
        if (nextDispatchArg % 2 != 0) {
            throw null;
        }
    }

    private void populateInquiries() {
        int dispatchResult = 2 % 2;
        int dispatchArg = flagB + 111;
        flagA = dispatchArg % 128;
        int dispatchIndex = dispatchArg % 2;
        // Title and body come from string resources; the count comes from the report summary's
        // recent inquiry count.
        inquiriesRow.setTitle(getString(R.string.setCompoundDrawablesWithIntrinsicBounds));
        inquiriesRow.setBody(getString(R.string.setCompoundDrawablesRelativeWithIntrinsicBounds));
        int inquiryCount = creditViewResponse.getFullCreditReport().getCreditReportSummary().getRecentInquiryCount();
        inquiriesRow.setCount(inquiryCount);

        // Only a positive count makes the row clickable; with 0 the row keeps whatever listener it
        // already had.
        if (inquiryCount > 0) {
            inquiriesRow.setOnClickListener(new CreditReportFragment$$ExternalSyntheticLambda0(this));
        }

        inquiriesRow.setRightChevronImageContentDescription(R.string.FeatureCombinationQueryCompanion);
        int nextDispatchArg = flagB + 17;
        flagA = nextDispatchArg % 128;
        if (nextDispatchArg % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void openInquiries() {
        int dispatchResult = 2 % 2;
        // Uses getActivity() as the Intent's context, so this runs from a row click while the
        // fragment is attached to its host.
        Intent intent = new Intent(getActivity(), CreditInquiriesActivity.class);
        startActivity(intent);
        int dispatchArg = flagB + 51;
        flagA = dispatchArg % 128;
        if (dispatchArg % 2 != 0) {
            throw null;
        }
    }

    private void populatePublicRecords() {
        int dispatchResult = 2 % 2;
        int dispatchArg = flagA + 49;
        flagB = dispatchArg % 128;
        int dispatchIndex = dispatchArg % 2;
        // Follows the same steps as populateInquiries, using the public record count; the listener
        // reaches launchPublicRecords through CreditReportFragment.dispatch.
        publicRecordsRow.setTitle(getString(R.string.UseTorchAsFlash));
        publicRecordsRow.setBody(getString(R.string.Camera2CameraControlExternalSyntheticLambda0));
        int recordCount = creditViewResponse.getFullCreditReport().getCreditReportSummary().getPublicRecordCount();
        publicRecordsRow.setCount(recordCount);

        // A count of 0 or less adds no listener, so the row only opens public records when there
        // is at least one record.
        if (recordCount > 0) {
            publicRecordsRow.setOnClickListener(new CreditReportFragment$$ExternalSyntheticLambda1(this));
            int nextDispatchArg = flagA + 125;
            flagB = nextDispatchArg % 128;
            int nextDispatchIndex = nextDispatchArg % 2;
        }

        publicRecordsRow.setRightChevronImageContentDescription(R.string.getDefaultImageFormat);
    }

    private void openPublicRecords() {
        int dispatchResult = 2 % 2;
        Intent intent = new Intent(getActivity(), CreditPublicRecordsActivity.class);
        startActivity(intent);
        int dispatchArg = flagA + 61;
        flagB = dispatchArg % 128;
        if (dispatchArg % 2 == 0) {
            throw null;
        }
    }

    private void populatePersonalInfo() {
        int dispatchResult = 2 % 2;
        int dispatchArg = flagB + 95;
        flagA = dispatchArg % 128;
        if (dispatchArg % 2 != 0) {
            ((Boolean) PagesManager.dispatch(new Object[0], 1871585881, -1871585872,
                    (int) System.currentTimeMillis())).booleanValue();
            throw null;
        }

        boolean isScoreZero;
        // The score object decides when the PagesManager check is true and the object exists, with
        // a null getScoreZero counted as false. Otherwise the response's own isScoreZero decides.
        // configureAlerts applies the same rule, so both agree.
        if (((Boolean) PagesManager.dispatch(new Object[0], 1871585881, -1871585872,
                (int) System.currentTimeMillis())).booleanValue()
                && creditViewResponse.getFicoScore() != null) {
            int nextDispatchArg = flagB + 11;
            flagA = nextDispatchArg % 128;
            int nextDispatchIndex = nextDispatchArg % 2;
            isScoreZero = Boolean.TRUE.equals(creditViewResponse.getFicoScore().getScoreZero());
        } else {
            isScoreZero = creditViewResponse.isScoreZero();
        }

        if (isScoreZero) {
            int nextDispatchArg = flagA + 89;
            flagB = nextDispatchArg % 128;
            int nextDispatchIndex = nextDispatchArg % 2;
            // A view that already has a parent cannot be added again, so it is removed first.
            // Re-adding it at index 0 moves personal information to the top of the container.
            container.removeView(personalInfoView);
            container.addView(personalInfoView, 0);
        }

        // When there is no personal information, the view keeps its earlier content and gets no
        // listener.
        if (creditViewResponse.getFullCreditReport().getPersonalInformation() != null) {
            personalInfoView.setViewsFromModel(
                    creditViewResponse.getFullCreditReport().getPersonalInformation());
            personalInfoView.setOnClickListener(new CreditReportFragment$$ExternalSyntheticLambda2(this));
        }
    }

    private void openPersonalDetails() {
        int dispatchResult = 2 % 2;
        // Records the analytics event before the activity starts.
        AnalyticsWrapper.trackEventResource(R.string.Camera2CameraFactory);
        Intent intent = new Intent(getActivity(), CreditReportPersonalDetailsActivity.class);
        startActivity(intent);
        int nextDispatchArg = flagA + 37;
        flagB = nextDispatchArg % 128;
        if (nextDispatchArg % 2 == 0) {
            int tailIdx = 77 / 0;
        }
    }

    private void openDefinitions() {
        int dispatchResult = 2 % 2;
        // Joins the summary's message list into one string. getSummary() is read without a check
        // here, so the full report must carry a summary whenever the messages row is clickable.
        String messages = CTTextUtils.joinLines(
                creditViewResponse.getFullCreditReport().getSummary().getMessageList());
        Intent intent = new Intent(getActivity(), FCRDefinitionsActivity.class);
        // Four extras are added under keys from decryptString: a string resource, the joined
        // messages, an empty string and a second string resource.
        Object[] firstKey = new Object[1];
        decryptString(127 - KeyEvent.getDeadChar(0, 0), new byte[]{}, null, null, firstKey);
        intent.putExtra(((String) firstKey[0]).intern(),
                getString(R.string.ActionMenuPresenterPopupPresenterCallback));
        Object[] secondKey = new Object[1];
        decryptString(175 - AndroidCharacter.getMirror('0'), new byte[]{}, null, null, secondKey);
        intent.putExtra(((String) secondKey[0]).intern(), messages);
        Object[] thirdKey = new Object[1];
        decryptString(127 - Color.argb(0, 0, 0, 0), new byte[]{}, null, null, thirdKey);
        intent.putExtra(((String) thirdKey[0]).intern(), "");
        Object[] fourthKey = new Object[1];
        decryptString(127 - Drawable.resolveOpacity(0, 0), new byte[]{}, null, null, fourthKey);
        intent.putExtra(((String) fourthKey[0]).intern(),
                getString(R.string.Camera2CameraControlImplExternalSyntheticLambda11));
        startActivity(intent);
        int nextDispatchArg = flagB + 61;
        flagA = nextDispatchArg % 128;
        if (nextDispatchArg % 2 != 0) {
            int tailIdx = 49 / 0;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        int dispatchResult = 2 % 2;
        int dispatchArg = flagA + 67;
        flagB = dispatchArg % 128;
        if (dispatchArg % 2 == 0) {
            super.onGetLayoutInflater(savedInstanceState);
            throw null;
        }
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        int nextDispatchArg = flagB + 1;
        flagA = nextDispatchArg % 128;
        if (nextDispatchArg % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflater;
    }

    @Override
    public Context getContext() {
        int dispatchResult = 2 % 2;
        int dispatchArg = flagB + 19;
        flagA = dispatchArg % 128;
        if (dispatchArg % 2 != 0) {
            super.getContext();
            throw null;
        }
        Context context = super.getContext();
        int nextDispatchArg = flagA + 101;
        flagB = nextDispatchArg % 128;
        int nextDispatchIndex = nextDispatchArg % 2;
        return context;
    }

    @Override
    public void onAttach(Context context) {
        int dispatchResult = 2 % 2;
        int dispatchArg = flagB + 13;
        flagA = dispatchArg % 128;
        int dispatchIndex = dispatchArg % 2;
        super.onAttach(context);
        if (dispatchIndex != 0) {
            throw null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        int dispatchResult = 2 % 2;
        int dispatchArg = flagA + 113;
        flagB = dispatchArg % 128;
        int dispatchIndex = dispatchArg % 2;
        super.onAttach(activity);
        int nextDispatchArg = flagA + 31;
        flagB = nextDispatchArg % 128;
        int nextDispatchIndex = nextDispatchArg % 2;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int dispatchResult = 2 % 2;
        int dispatchArg = flagA + 117;
        flagB = dispatchArg % 128;
        if (dispatchArg % 2 == 0) {
            super.getDefaultViewModelProviderFactory();
            throw null;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * The keys sum to 1 and route to launchPublicRecords, so this opens the public records screen
     * and does not redraw anything.
     */
    public static void refreshFragment(CreditReportFragment fragment) {
        dispatch(new Object[]{fragment}, 317964547, -317964546,
                (int) System.currentTimeMillis());
    }

    /**
     * Static entry point used by the first synthetic listener to reach the private openInquiries.
     */
    public static void launchInquiries(CreditReportFragment fragment) {
        int dispatchResult = 2 % 2;
        int dispatchArg = flagB + 61;
        flagA = dispatchArg % 128;
        int dispatchIndex = dispatchArg % 2;
        fragment.openInquiries();
        int nextDispatchArg = flagB + 81;
        flagA = nextDispatchArg % 128;
        int nextDispatchIndex = nextDispatchArg % 2;
    }

    /**
     * Static entry point used by the personal information listener to reach the private
     * openPersonalDetails.
     */
    public static void launchPersonalDetails(CreditReportFragment fragment) {
        int dispatchResult = 2 % 2;
        int dispatchArg = flagA + 115;
        flagB = dispatchArg % 128;
        int dispatchIndex = dispatchArg % 2;
        fragment.openPersonalDetails();
        int nextDispatchArg = flagA + 7;
        flagB = nextDispatchArg % 128;
        if (nextDispatchArg % 2 == 0) {
            throw null;
        }
    }

    /**
     * Static entry point used by the messages row listener to reach the private openDefinitions.
     */
    public static void showDefinitions(CreditReportFragment fragment) {
        int dispatchResult = 2 % 2;
        int dispatchArg = flagB + 65;
        flagA = dispatchArg % 128;
        int dispatchIndex = dispatchArg % 2;
        fragment.openDefinitions();
        if (dispatchIndex != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int tailDispatchArg = flagA + 123;
        flagB = tailDispatchArg % 128;
        if (tailDispatchArg % 2 == 0) {
            throw null;
        }
    }

    /**
     * Static accessor that lets the anonymous fetch callback read logTag; besides returning it,
     * the only change it makes is to flagA.
     */
    static String getLogTag() {
        int dispatchResult = 2 % 2;
        int dispatchArg = flagB;
        int nextDispatchArg = dispatchArg + 35;
        flagA = nextDispatchArg % 128;
        int nextDispatchIndex = nextDispatchArg % 2;
        String result = logTag;
        int finalDispatchArg = dispatchArg + 21;
        flagA = finalDispatchArg % 128;
        int finalDispatchIndex = finalDispatchArg % 2;
        return result;
    }

    /**
     * Static writer that the fetch callback calls before refreshViews, so the redraw sees the new
     * response.
     */
    static void setResponse(CreditReportFragment fragment, CreditViewResponse response) {
        int dispatchResult = 2 % 2;
        int dispatchArg = flagA;
        int nextDispatchArg = dispatchArg + 87;
        flagB = nextDispatchArg % 128;
        int nextDispatchIndex = nextDispatchArg % 2;
        fragment.creditViewResponse = response;
        int finalDispatchArg = dispatchArg + 113;
        flagB = finalDispatchArg % 128;
        int finalDispatchIndex = finalDispatchArg % 2;
    }

    /**
     * Fills the messages row the same way populateInquiries fills its row, using the message
     * count. A positive count adds a listener that leads to showDefinitions. dispatch sends every
     * key sum other than 1 and 2 here.
     */
    private static Object bindMessages(Object[] args) {
        CreditReportFragment self = (CreditReportFragment) args[0];
        int dispatchResult = 2 % 2;
        int dispatchArg = flagB + 35;
        flagA = dispatchArg % 128;
        int dispatchIndex = dispatchArg % 2;
        self.messagesRow.setTitle(self.getString(R.string.StreamConfigurationMapCompatBaseImpl));
        self.messagesRow.setBody(self.getString(R.string.CameraManagerCompatBaseImpl));
        int messageCount = self.creditViewResponse.getFullCreditReport().getCreditReportSummary().getMessageCount();
        self.messagesRow.setCount(messageCount);

        if (messageCount > 0) {
            self.messagesRow.setOnClickListener(new CreditReportFragment$$ExternalSyntheticLambda3(self));
            int nextDispatchArg = flagB + 101;
            flagA = nextDispatchArg % 128;
            int nextDispatchIndex = nextDispatchArg % 2;
        }

        self.messagesRow.setRightChevronImageContentDescription(R.string.getEntries);
        return null;
    }

    /**
     * dispatch sends a key sum of 1 here; it opens the public records activity for the fragment in
     * args[0].
     */
    private static Object launchPublicRecords(Object[] args) {
        CreditReportFragment self = (CreditReportFragment) args[0];
        int dispatchResult = 2 % 2;
        int dispatchArg = flagB + 79;
        flagA = dispatchArg % 128;
        int dispatchIndex = dispatchArg % 2;
        self.openPublicRecords();
        if (dispatchIndex != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int finalDispatchArg = flagB + 75;
        flagA = finalDispatchArg % 128;
        int finalDispatchIndex = finalDispatchArg % 2;
        return null;
    }

    /**
     * When the score is zero, shows a fixed message and returns without looking at security data.
     * Otherwise it shows security alerts if the summary carries combined security content. The
     * indicator is only ever made visible here, never hidden.
     */
    private static Object configureAlerts(Object[] args) {
        CreditReportFragment self = (CreditReportFragment) args[0];
        int dispatchResult = 2 % 2;
        boolean isScoreZero;
        if (((Boolean) PagesManager.dispatch(new Object[0], 1871585881, -1871585872,
                (int) System.currentTimeMillis())).booleanValue()
                && self.creditViewResponse.getFicoScore() != null) {
            int dispatchArg = flagA + 5;
            flagB = dispatchArg % 128;
            if (dispatchArg % 2 == 0) {
                Boolean.TRUE.equals(self.creditViewResponse.getFicoScore().getScoreZero());
                throw null;
            }
            isScoreZero = Boolean.TRUE.equals(self.creditViewResponse.getFicoScore().getScoreZero());
        } else {
            isScoreZero = self.creditViewResponse.isScoreZero();
        }

        if (isScoreZero) {
            self.alertIndicator.setAlertIndicatorText(self.getString(R.string.AppCompatDelegateImplPanelMenuPresenterCallback));
            // 0 is View.VISIBLE.
            self.alertIndicator.setVisibility(0);
            int nextDispatchArg = flagA + 17;
            flagB = nextDispatchArg % 128;
            if (nextDispatchArg % 2 == 0) {
                int tailIdx = 89 / 0;
            }
            return null;
        }

        Summary summary = self.creditViewResponse.getFullCreditReport().getSummary();
        if (summary != null) {
            int nextDispatchArg = flagB + 87;
            flagA = nextDispatchArg % 128;
            if (nextDispatchArg % 2 != 0) {
                summary.getSecuritySummary();
                ((Object) null).hashCode();
                throw null;
            }
            // The security summary and its combined content must both be non-null before the
            // indicator is filled from them.
            if (summary.getSecuritySummary() != null
                    && summary.getSecuritySummary().getCombinedSecuritySummaryContent() != null) {
                self.alertIndicator.setAlertIndicators(summary.getSecuritySummary());
                self.alertIndicator.setVisibility(0);
            }
        }

        int finalDispatchArg = flagA + 27;
        flagB = finalDispatchArg % 128;
        if (finalDispatchArg % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    // Routes to one of the helpers by a value computed from the keys.
    public static Object dispatch(Object[] args, int key1, int key2, int selector) {
        int notKey2 = ~key2;
        int key1OrSelector = key1 | selector;
        // The expression reduces to key1 + key2 for any selector; checking each bit position, all
        // eight bit combinations give a + b. So 317964547 + -317964546 = 1 selects
        // launchPublicRecords, -1786031507 + 1786031509 = 2 selects configureAlerts, and a sum of
        // 0 falls to bindMessages.
        int magic = key1 * -1335 + key2 * -667 + (~key1OrSelector | notKey2) * -668
                + (key1 | ~(selector | notKey2)) * 1336 + (key1OrSelector | notKey2) * 668;
        switch (magic) {
            case 2: return configureAlerts(args);
            case 1: return launchPublicRecords(args);
            default: return bindMessages(args);
        }
    }

    /**
     * Called first in the static block; keyChars is set to an empty array, so decryptString's key
     * conversion loop runs zero times.
     */
    static void initStatics() {
        keyChars = new char[]{};
        argSeed = 2080594026;
        readFlag = true;
        writeFlag = true;
    }

    // Builds the name of a reflected method from the key bytes.
    private static String decodeKey(byte keyNum, short length, short startPos) {
        // keyLen is length * 3 and the array holds keyLen + 1 bytes, with pos starting at -1
        // because it is incremented before each write. Both call sites pass length 0, so one byte
        // is written and the method returns before keyText is read.
        int adjust = keyNum * 4 + 112;
        int keyIdx = startPos + 4;
        int keyLen = length * 3;
        byte[] keyText = emptyBytes;
        byte[] decodedBytes = new byte[keyLen + 1];
        int pos = -1;
        if (keyText == null) {
            adjust += -keyIdx;
            pos = -1;
        }
        while (true) {
            pos++;
            decodedBytes[pos] = (byte) adjust;
            keyIdx++;
            if (pos == keyLen) {
                return new String(decodedBytes, 0);
            }
            adjust += -keyText[keyIdx];
        }
    }

    // Decodes an obfuscated string into result[0].
    private static void decryptString(int length, byte[] encStr, int[] idxArray,
                                      char[] charArray, Object[] result) {
        try {
            int dispatchResult = 2 % 2;
            LoopState temp = new LoopState();
            // Each key char is mapped through a reflected int-to-char method into a new array,
            // which leaves keyChars unchanged.
            char[] convertedKey = keyChars;
            Throwable error;
            decode: {
                if (convertedKey != null) {
                    int keyLen = convertedKey.length;
                    char[] newKey = new char[keyLen];
                    for (int i = 0; i < keyLen; i++) {
                        char keyChar = convertedKey[i];
                        char charValue;
                        try {
                            Object[] args = {(int) keyChar};
                            Object method = ReflectionCache.getCached(1692488487);
                            if (method == null) {
                                int lookupLength = 16 - (byte) KeyEvent.getModifierMetaStateMask();
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                char lookupChar = (char) ((packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1) + 64253);
                                int lookupOffset = 1974 - Color.blue(0);
                                byte baseByte = (byte) 0;
                                byte stepByte = (byte) baseByte;
                                method = ReflectionCache.loadMethod(lookupLength, lookupChar, lookupOffset, -245092910,
                                        false, decodeKey(baseByte, stepByte, (byte) (stepByte - 1)),
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        newKey[i] = charValue;
                    }
                    convertedKey = newKey;
                }

                // A reflected method applied to argSeed gives keyOffset, which is later subtracted
                // from each looked-up key char.
                int seedValue = argSeed;
                int keyOffset;
                try {
                    Object[] args = {seedValue};
                    Object method = ReflectionCache.getCached(822141630);
                    if (method == null) {
                        int lookupLength = (ViewConfiguration.getScrollBarSize() >> 8) + 34;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        char lookupChar = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        int lookupOffset = 1838 - TextUtils.getTrimmedLength("");
                        byte baseByte = (byte) 1;
                        byte stepByte = (byte) (baseByte - 1);
                        method = ReflectionCache.loadMethod(lookupLength, lookupChar, lookupOffset, -1534747573, false,
                                decodeKey(baseByte, stepByte, (byte) (stepByte - 1)), new Class[]{int.class});
                    }
                    keyOffset = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps the reflected method's exception, as the other reflective calls do.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // initStatics sets writeFlag, so this encStr path is the one taken. Callers pass
                // null for idxArray and charArray, which only the later paths read.
                if (writeFlag) {
                    int nextDispatchArg = counterA + 87;
                    counterB = nextDispatchArg % 128;
                    int nextDispatchIndex = nextDispatchArg % 2;
                    temp.length = encStr.length;

                    char[] resultStr = new char[temp.length];
                    temp.index = 0;
                    // The loop relies on the reflected call with temp to advance temp.index;
                    // nothing else in this loop changes it.
                    while (temp.index < temp.length) {
                        int dispatchArg = counterB + 31;
                        counterA = dispatchArg % 128;
                        int dispatchIndex = dispatchArg % 2;

                        // encStr is read back to front, and each value, shifted by length, indexes
                        // the key. With an encStr of length 3, resultStr[0] uses encStr[2] and
                        // resultStr[2] uses encStr[0].
                        resultStr[temp.index] = (char) (convertedKey[encStr[temp.length - 1
                                - temp.index] + length] - keyOffset);
                        try {
                            Object[] args = {temp, temp};
                            Object method = ReflectionCache.getCached(26935733);
                            if (method == null) {
                                method = ReflectionCache.loadMethod(42 - KeyEvent.getDeadChar(0, 0),
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0), Color.argb(0, 0, 0, 0) + 156,
                                        -1809940672, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    result[0] = new String(resultStr);
                    return;
                }
                // This path is reached only when writeFlag is false, and it reads charArray in
                // place of encStr.
                if (readFlag) {
                    temp.length = charArray.length;

                    char[] resultStr = new char[temp.length];
                    temp.index = 0;
                    while (temp.index < temp.length) {
                        int dispatchArg = counterA + 35;
                        counterB = dispatchArg % 128;
                        if (dispatchArg % 2 == 0) {
                            resultStr[temp.index] = (char) (convertedKey[charArray[temp.length
                                    % temp.index] + length] + keyOffset);
                            try {
                                Object[] args = {temp, temp};
                                Object method = ReflectionCache.getCached(26935733);
                                if (method == null) {
                                    method = ReflectionCache.loadMethod((ViewConfiguration.getPressedStateDuration()
                                            >> 16) + 42, (char) (TextUtils.indexOf("", '0', 0) + 1),
                                            TextUtils.indexOf("", '0', 0, 0) + 157, -1809940672, false, "",
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        } else {
                            resultStr[temp.index] = (char) (convertedKey[charArray[temp.length - 1
                                    - temp.index] - length] - keyOffset);
                            try {
                                Object[] args = {temp, temp};
                                Object method = ReflectionCache.getCached(26935733);
                                if (method == null) {
                                    int lookupLength = 42 - View.resolveSize(0, 0);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ReflectionCache.loadMethod(lookupLength,
                                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            + 155, -1809940672, false, "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                        int nextDispatchArg = counterA + 11;
                        counterB = nextDispatchArg % 128;
                        int nextDispatchIndex = nextDispatchArg % 2;
                    }
                    result[0] = new String(resultStr);
                    return;
                }
                // The last path reads idxArray back to front, subtracts length from each value
                // before the lookup and then keyOffset, and advances its own index.
                temp.length = idxArray.length;

                char[] resultStr = new char[temp.length];
                temp.index = 0;
                while (temp.index < temp.length) {
                    resultStr[temp.index] = (char) (convertedKey[idxArray[temp.length - 1
                            - temp.index] - length] - keyOffset);
                    temp.index++;
                }
                result[0] = new String(resultStr);
                return;
            }
            // Errors collected by break decode are unwrapped to their cause and rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Throws t unchecked: T is erased, so the cast never fails and checked exceptions escape
     * without a throws clause. It never returns, so callers write throw rethrow(...) to end their
     * method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
