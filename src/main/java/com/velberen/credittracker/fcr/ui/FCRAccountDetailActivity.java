/*
 * Displays one account from the full credit report. onCreate inflates the layout, keeps the five
 * section views, attaches the see-something-wrong listener, reads an account reference id and an
 * open-or-closed flag from the intent extras, and calls loadAccount before showAccount, so the
 * sections are bound only when that id matched an entry in the chosen list. The extra keys, the
 * log tag, the log messages and the two strings sent to SeeSomethingWrongActivity are rebuilt at
 * runtime by decodeString and decodeChars3. Those decoders read the static key fields, which the
 * static initializer fills through initCipherState before its first decode, and they call helper
 * methods fetched through MethodCache and reflection. Failures caught in the try blocks go through
 * rethrow, and the static counters stateIndex, stateIndexNext, cursorA and cursorB are advanced
 * modulo 128 along the way.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import com.velberen.credittracker.api.model.fullcreditreport.AccountDetails;
import com.velberen.credittracker.api.model.fullcreditreport.AccountsList;
import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport;
import com.velberen.credittracker.databinding.ActivityFcrAccountsBinding;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.fcr.ui.view.FCRLenderInfoRemarksView;
import com.velberen.credittracker.fcr.ui.view.FCRPaymentDetailSection;
import com.velberen.credittracker.fcr.ui.view.FCRStatusSectionView;
import com.velberen.credittracker.fcr.ui.view.account.FCRAccountDetailSectionView;
import com.velberen.credittracker.fcr.ui.view.account.FCRAccountHeaderView;
import com.velberen.credittracker.shared.ui.SeeSomethingWrongActivity;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.shared.util.event.LaunchDialerEvent;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import guard.CharDecodeState;
import guard.DecodeState;
import guard.MethodCache;

import org.greenrobot.eventbus.Subscribe;

/**
 * The FCRAccountDetailActivity shows the details for a single account. It shows a header, a
 * SeeSomethingWrong link, an account status section, a details section with details about the
 * account, a payment section, and a lender info/remarks section that shows the creditor
 * information and remarks.
 */
public class FCRAccountDetailActivity extends Hilt_FCRAccountDetailActivity {
    /**
     * Assigned in onCreate before setContentView and before the section roots are read from it.
     */
    private ActivityFcrAccountsBinding binding;
    /**
     * This and the four section fields below are taken from the binding in onCreate and are filled
     * by showAccount.
     */
    private FCRAccountHeaderView headerView;
    private FCRStatusSectionView statusSection;
    private FCRAccountDetailSectionView accountDetailSection;
    private FCRPaymentDetailSection paymentSection;
    private FCRLenderInfoRemarksView remarksView;

    /**
     * Set only by loadAccount when a list entry's reference id equals accountReferenceId; while it
     * is null, showAccount logs instead of binding.
     */
    private AccountDetails accountDetails;
    /**
     * Read from the intent extras and compared by loadAccount with each entry's internal transient
     * reference id.
     */
    private String accountReferenceId;
    /**
     * True searches the open-accounts list and false the closed one; it is also passed to the
     * payment section and picks which account type string goes to SeeSomethingWrongActivity.
     */
    private boolean showOpenAccounts;
    /**
     * Tag for the error logs in loadAccount and showAccount; decodeString builds it in the static
     * initializer.
     */
    private static final String logTag;
    /**
     * stateIndexNext and stateIndex are counters that each update reduces modulo 128, so they stay
     * in 0..127.
     */
    private static int stateIndexNext;
    /**
     * cursorA and cursorB are the same kind of modulo-128 counters, advanced inside the two
     * decoders.
     */
    private static int cursorA;
    private static short[] shortTable;
    /**
     * Mixed into every long produced in decodeChars3 through an XOR with a fixed constant; set by
     * initCipherState.
     */
    private static long keyLong;
    private static int cursorB;
    /**
     * Source array for decodeConstant, read there only when lengthSeed is negative.
     */
    private static final byte[] cipherBytes = {};
    /**
     * When this table is not null, decodeString makes a transformed copy for its local use and
     * leaves the field itself unchanged.
     */
    private static byte[] decodeTable;
    /**
     * keyA, keyB and keyC feed decodeString: keyB goes into the length lookup, keyA offsets table
     * positions and keyC is passed to the first-character call.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;
    private static int stateIndex;
    private static final int cipherSize;

    public FCRAccountDetailActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    }

    // Decodes the given chars into a string stored in out[0].
    private static void decodeChars3(int key, char[] chars, Object[] out) {
        // Works in two passes. The first turns each input char into a long through a cached
        // reflective call with the shared CharDecodeState and XORs it with keyLong mixed with a
        // constant. The second narrows each long to a char. state.second is the position in both
        // passes, yet this method never increments it: each pass ends only when it reaches
        // chars.length, so progress depends on the call made with state to the method cached under
        // 742444722.
        try {
            int zero = 2 % 2;
            CharDecodeState state = new CharDecodeState();
            state.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.second = 0;
            Throwable failure;
            // Any reflective failure stores the throwable in failure and breaks out; the code
            // after the loop then throws its cause, which unwraps the InvocationTargetException
            // that Method.invoke uses to wrap exceptions thrown by the target.
            while (true) {
                if (state.second >= chars.length) {
                    char[] result = new char[length];
                    state.second = 0;
                    int counter = cursorA + 1;
                    cursorB = counter % 128;
                    int parity = counter % 2;
                    while (true) {
                        if (state.second >= chars.length) {
                            String text = new String(result);
                            int next = cursorB + 11;
                            cursorA = next % 128;
                            int nextParity = next % 2;
                            out[0] = text;
                            return;
                        }
                        int step = cursorB + 31;
                        cursorA = step % 128;
                        if (step % 2 != 0) {
                            result[state.second] = (char) (int) decoded[state.second];
                            try {
                                Object[] args = {state, state};
                                // The helper is fetched from MethodCache by id and is loaded only
                                // on a miss, so later characters reuse the cached Method; the load
                                // arguments are fixed numbers plus platform calls made with zero
                                // or empty arguments.
                                Object method = MethodCache.get(742444722);
                                if (method == null) {
                                    int offset = TextUtils.getCapsMode("", 0, 0) + 21;
                                    int count = View.MeasureSpec.getMode(0) + 660;
                                    char methodSeed = (char) (23601 - View.resolveSizeAndState(0, 0, 0));
                                    byte seedByte = (byte) 0;
                                    byte seedCopy = (byte) seedByte;
                                    method = MethodCache.load(offset, count, methodSeed, -930504990, false,
                                            decodeConstant(seedByte, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Narrowing the long to int and then to char keeps only its low 16 bits.
                        result[state.second] = (char) (int) decoded[state.second];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.get(742444722);
                            if (method == null) {
                                int offset = 21 - Color.green(0);
                                int count = KeyEvent.getDeadChar(0, 0) + 660;
                                char methodSeed = (char) (23601 - Color.red(0));
                                byte seedByte = (byte) 0;
                                byte seedCopy = (byte) seedByte;
                                method = MethodCache.load(offset, count, methodSeed, -930504990, false,
                                        decodeConstant(seedByte, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    break;
                }
                int index = state.second;
                char current = chars[state.second];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    // This helper maps the char code and the state to a long; on a load miss it
                    // receives an empty name string rather than one from decodeConstant.
                    Object method = MethodCache.get(-685635174);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = MethodCache.load((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 37,
                                283 - (ViewConfiguration.getTouchSlop() >> 8),
                                (char) ExpandableListView.getPackedPositionGroup(0L), 871061962, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                // The value is stored at index, captured before the call, so it lands in the
                // original slot even if the call moves state.second.
                decoded[index] = value ^ (keyLong ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {state, state};
                    Object method = MethodCache.get(742444722);
                    if (method == null) {
                        int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 21;
                        int count = TextUtils.indexOf("", '0', 0) + 661;
                        char methodSeed = (char) (23601 - TextUtils.getCapsMode("", 0, 0));
                        byte seedByte = (byte) 0;
                        byte seedCopy = (byte) seedByte;
                        method = MethodCache.load(offset, count, methodSeed, -930504990, false,
                                decodeConstant(seedByte, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // On success the loop restarts for the next position; the break below is
                    // reached only after a failure has been stored.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            // With no cause, the original throwable is thrown as it is.
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Sets the edge-to-edge style and inflates the layout first, so the binding exists when
        // the section views and the click listener are taken from it. The id and flag are read and
        // loadAccount is called only when extras exist, while showAccount runs either way and logs
        // when no account was found.
        try {
            int zero = 2 % 2;
            super.onCreate(bundle);
            EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
            Object[] args = new Object[1];
            ActivityFcrAccountsBinding inflated = ActivityFcrAccountsBinding.inflate(getLayoutInflater());
            this.binding = inflated;
            args[0] = inflated;
            // The binding's dispatch receives the binding itself, and its result, cast to
            // LinearLayout, becomes the content view.
            setContentView((LinearLayout) ActivityFcrAccountsBinding.dispatch(args, -491793430, 491793430,
                    System.identityHashCode(inflated)));
            setComposeView(this.binding.composeView);
            this.headerView = this.binding.detailHeader.getRoot();
            this.statusSection = this.binding.accountStatusSection.getRoot();
            this.accountDetailSection = this.binding.detailSection.getRoot();
            this.paymentSection = this.binding.paymentDetailSection.getRoot();
            this.remarksView = this.binding.lenderInfoRemarks.getRoot();
            // The listener holds this activity and forwards clicks to onSeeSomethingWrongClick, a
            // chain that ends in openSeeSomethingWrong.
            this.binding.seeSomethingWrongLayout.getRoot().setOnClickListener(new FCRAccountDetailActivity$$ExternalSyntheticLambda0(this));
            Bundle extras = getIntent().getExtras();
            // Without extras neither the id nor the flag is read and loadAccount is skipped, so
            // accountDetails stays null and showOpenAccounts stays false.
            if (extras != null) {
                int counter = stateIndexNext + 7;
                stateIndex = counter % 128;
                int parity = counter % 2;
                short keyShift = (short) KeyEvent.normalizeMetaState(0);
                int keyStart = 1106959508 - (ViewConfiguration.getScrollBarSize() >> 8);
                // The application Context is fetched reflectively from
                // android.app.ActivityThread.currentApplication. keyLength depends on the code
                // point at index 10 of the package name, and a shorter name throws
                // StringIndexOutOfBoundsException, which reaches rethrow.
                int keyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(10) - 233;
                byte keyMask = (byte) (Gravity.getAbsoluteGravity(0, 0) + 15);
                int keySeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132020361)
                        .substring(80, 84).length() - 1060688447;
                Object[] keyOut;
                Object[] keyHolder = keyOut = new Object[1];
                decodeString(keyShift, keyStart, keyLength, keyMask, keySeed, keyOut);
                // The decoded key is interned and used to read the reference id. getString returns
                // null when the key is absent, and a null id then matches no entry.
                this.accountReferenceId = extras.getString(((String) keyHolder[0]).intern());
                short flagShift = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int flagStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1106959458;
                int flagLength = -125 - View.resolveSize(0, 0);
                byte flagMask = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() - 135);
                int flagSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132020676)
                        .substring(2, 3).length() - 1060688436;
                Object[] flagOut = new Object[1];
                decodeString(flagShift, flagStart, flagLength, flagMask, flagSeed, flagOut);
                // getBoolean returns false when the decoded key is absent, which selects the
                // closed-accounts list.
                this.showOpenAccounts = extras.getBoolean(((String) flagOut[0]).intern());
                // Must follow the two reads above, because loadAccount filters on
                // accountReferenceId and showOpenAccounts.
                loadAccount();
            }
            Utils.dispatch(new Object[]{getTopInsetView(), getBottomInsetView()}, -1499455171, 1499455181,
                    (int) System.currentTimeMillis());
            setScreenTitle(getString(com.velberen.credittracker.R.string.fcr_account_details_title));
            // Runs after loadAccount, so by this point accountDetails is either set or known to be
            // missing.
            showAccount();
            int exitCounter = stateIndex + 13;
            stateIndexNext = exitCounter % 128;
            if (exitCounter % 2 == 0) {
                int trap = 62 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Passes this activity to dispatch, which ignores its three int arguments and calls
     * openSeeSomethingWrong with the array.
     */
    private void reportSeeSomethingWrong() {
        int zero = 2 % 2;
        int counter = stateIndexNext + 101;
        stateIndex = counter % 128;
        int parity = counter % 2;
        dispatch(new Object[]{this}, 980164225, -980164225, System.identityHashCode(this));
        int next = stateIndexNext + 107;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Static entry point used by the click listener; besides advancing the counters it only calls
     * reportSeeSomethingWrong on the given activity, which must not be null.
     */
    public static void onSeeSomethingWrongClick(FCRAccountDetailActivity activity) {
        int zero = 2 % 2;
        int counter = stateIndexNext + 91;
        stateIndex = counter % 128;
        int parity = counter % 2;
        activity.reportSeeSomethingWrong();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Finds the account to show and stores it in accountDetails. With a null report it only logs,
     * and when no entry matches it returns without touching accountDetails.
     */
    private void loadAccount() {
        try {
            int zero = 2 % 2;
            int counter = stateIndex + 103;
            stateIndexNext = counter % 128;
            int parity = counter % 2;
            Object[] args = new Object[1];
            // The inner FCRSingleton.dispatch call gets an empty array and yields an FCRSingleton.
            // That object is stored in args[0] while the hash argument is evaluated, so args is
            // filled before the outer call, which yields the FullCreditReport.
            FullCreditReport report = (FullCreditReport) FCRSingleton.dispatch(args, -657901263, 657901268,
                    System.identityHashCode(args[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                    -2073462488, 2073462490, (int) System.currentTimeMillis())));
            if (report != null) {
                int reportCounter = stateIndexNext + 119;
                stateIndex = reportCounter % 128;
                if (reportCounter % 2 != 0) {
                    throw null;
                }
                List<AccountsList> accounts;
                // The flag decides which list is searched, so an id that belongs to the other list
                // matches nothing.
                if (showOpenAccounts) {
                    accounts = report.getOpenAccountsList();
                } else {
                    accounts = report.getClosedAccountsList();
                    int closedCounter = stateIndex + 47;
                    stateIndexNext = closedCounter % 128;
                    int closedParity = closedCounter % 2;
                }
                // The first entry whose id equals accountReferenceId wins and the loop stops, so
                // later duplicates are ignored. equals is called on the entry's id, so a null
                // accountReferenceId never matches.
                for (AccountsList account : accounts) {
                    if (!account.getAccountDetails().getInternalTransientAccountReferenceId().equals(accountReferenceId)) {
                        continue;
                    }
                    int matchCounter = stateIndex + 87;
                    stateIndexNext = matchCounter % 128;
                    if (matchCounter % 2 == 0) {
                        this.accountDetails = account.getAccountDetails();
                        int trap = 19 / 0;
                    } else {
                        this.accountDetails = account.getAccountDetails();
                    }
                    break;
                }
                // Returns whether or not a match was found; only the null-report path reaches the
                // logging below.
                return;
            }
            String tag = FCRAccountDetailActivity.logTag;
            short shift = (short) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018667).substring(2, 8)
                    .length() - 6);
            int start = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018281).substring(4, 8)
                    .length() + 1106959519;
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018825).substring(0, 5)
                    .length() - 130;
            byte mask = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(24) - 134);
            int seed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 1060688458;
            Object[] out;
            Object[] holder = out = new Object[1];
            decodeString(shift, start, length, mask, seed, out);
            // Logs the decoded message at error level under logTag.
            LogInstrumentation.e(tag, ((String) holder[0]).intern());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * When accountDetails is set, binds all five sections from it. The lender section also gets
     * the lender info title plus the creditor info and remarks, and the payment section also gets
     * showOpenAccounts. When accountDetails is null, it logs an error built by decodeChars3
     * instead.
     */
    private void showAccount() {
        try {
            int zero = 2 % 2;
            int counter = stateIndexNext + 5;
            stateIndex = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            AccountDetails accountDetails = this.accountDetails;
            if (accountDetails != null) {
                this.headerView.bind(accountDetails);
                this.statusSection.bindDetails(this.accountDetails);
                this.accountDetailSection.bindDetails(this.accountDetails);
                this.paymentSection.setDetails(this.accountDetails, this.showOpenAccounts);
                this.remarksView.bind(getString(com.velberen.credittracker.R.string.fcr_lender_info_title),
                        this.accountDetails.getCreditorInfo(), this.accountDetails.getRemarksList());
                return;
            }
            String tag = FCRAccountDetailActivity.logTag;
            int key = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020831).substring(8, 9)
                    .length() + 39340;
            char[] chars = {};
            Object[] out = new Object[1];
            decodeChars3(key, chars, out);
            LogInstrumentation.e(tag, ((String) out[0]).intern());
            int exitCounter = stateIndexNext + 57;
            stateIndex = exitCounter % 128;
            if (exitCounter % 2 != 0) {
                int trap = 44 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reached through dispatch with the activity as args[0]. It records the analytics event first,
     * then builds an account type string that depends on showOpenAccounts and a label string, and
     * starts SeeSomethingWrongActivity with both.
     */
    private static Object openSeeSomethingWrong(Object[] args) {
        try {
            FCRAccountDetailActivity activity = (FCRAccountDetailActivity) args[0];
            int zero = 2 % 2;
            int counter = stateIndex + 11;
            stateIndexNext = counter % 128;
            int parity = counter % 2;
            AnalyticsWrapper.trackEventResource(com.velberen.credittracker.R.string.analytics_fcr_see_something_wrong);
            String accountType;
            // The double negation leaves showOpenAccounts unchanged: open accounts take the
            // decodeChars3 branch and closed ones the decodeString branch.
            if (!!activity.showOpenAccounts) {
                int openCounter = stateIndexNext + 123;
                stateIndex = openCounter % 128;
                int openParity = openCounter % 2;
                int key = 44449 - Drawable.resolveOpacity(0, 0);
                char[] chars = {};
                Object[] out = new Object[1];
                decodeChars3(key, chars, out);
                accountType = ((String) out[0]).intern();
            } else {
                short typeShift = (short) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132018869).substring(0, 4).length() - 4);
                // substring(0, 4).length() is 4, making typeShift 0, and substring(1, 2).length()
                // is 1, making typeStart 1106959541; typeLength follows the app's
                // targetSdkVersion.
                int typeStart = 1106959540 + ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132021134).substring(1, 2).length();
                int typeLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 160;
                byte typeMask = (byte) (-81 - Color.red(0));
                int typeSeed = View.getDefaultSize(0, 0) - 1060688471;
                Object[] typeOut;
                Object[] typeHolder = typeOut = new Object[1];
                decodeString(typeShift, typeStart, typeLength, typeMask, typeSeed, typeOut);
                accountType = ((String) typeHolder[0]).intern();
            }
            short labelShift = (short) View.MeasureSpec.getSize(0);
            int labelStart = 1106959534 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion;
            int labelLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020274).substring(0, 1)
                    .codePointAt(0) - 202;
            byte labelMask = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 65);
            int labelSeed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1060688425;
            Object[] labelOut;
            Object[] labelHolder = labelOut = new Object[1];
            decodeString(labelShift, labelStart, labelLength, labelMask, labelSeed, labelOut);
            // createIntent receives the activity as Context, the label first and the account type
            // second.
            activity.startActivity(SeeSomethingWrongActivity.createIntent(activity, ((String) labelHolder[0]).intern(), accountType));
            int exitCounter = stateIndexNext + 123;
            stateIndex = exitCounter % 128;
            if (exitCounter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * EventBus calls this for each posted LaunchDialerEvent while the instance is subscribed; it
     * hands the activity and the event's phone number to Utils.dispatch.
     */
    @Subscribe
    public void onLaunchDialerEvent(LaunchDialerEvent launchDialerEvent) {
        int zero = 2 % 2;
        int counter = stateIndex + 99;
        stateIndexNext = counter % 128;
        int parity = counter % 2;
        Object[] args = {this, launchDialerEvent.getPhoneNum()};
        if (parity == 0) {
            Utils.dispatch(args, 2047552565, -2047552553, (int) System.currentTimeMillis());
            throw null;
        }
        Utils.dispatch(args, 2047552565, -2047552553, (int) System.currentTimeMillis());
    }

    static {
        // Runs once at class load. The counters are seeded and initCipherState fills the keys and
        // table that decodeString reads; only then is logTag decoded, so these steps must stay in
        // this order.
        cipherSize = 78;
        cursorA = 0;
        cursorB = 1;
        stateIndex = 0;
        stateIndexNext = 1;
        initCipherState();
        short shift = (short) KeyEvent.normalizeMetaState(0);
        int start = 1106959452 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int length = View.getDefaultSize(0, 0) - 125;
        float minVolume = AudioTrack.getMinVolume();
        // The comparison maps the minimum volume to -1, 0 or 1 before subtracting 34, giving a
        // mask of -35, -34 or -33.
        byte mask = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 34);
        int seed = TextUtils.getOffsetBefore("", 0) - 1060688470;
        Object[] out;
        Object[] holder = out = new Object[1];
        decodeString(shift, start, length, mask, seed, out);
        logTag = ((String) holder[0]).intern();
        AudioTrack.getMinVolume();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        View.resolveSizeAndState(0, 0, 0);
        PointF.length(0.0F, 0.0F);
        TextUtils.indexOf("", "", 0);
        TextUtils.indexOf("", "");
        ImageFormat.getBitsPerPixel(0);
        TextUtils.getCapsMode("", 0, 0);
        View.combineMeasuredStates(0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getScrollBarSize();
        int counter = stateIndexNext + 79;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Advances both counters and returns true on every call.
     */
    @Override
    public final boolean isUpdateRequired() {
        int zero = 2 % 2;
        int counter = stateIndex + 101;
        int next = stateIndexNext = counter % 128;
        int parity = counter % 2;
        int nextCounter = next + 39;
        stateIndex = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return true;
    }

    /**
     * Builds a string from a starting value plus running sums over cipherBytes. The result holds 1
     * - 4*lengthSeed bytes, so lengthSeed must be zero or negative. Every caller here passes 0 for
     * offsetSeed and lengthSeed, which gives a one-byte array: the first pass stores valueSeed +
     * 100 and returns at once because index already equals last, without reading cipherBytes. new
     * String(byte[], int) with high byte 0 maps each byte to the char of its unsigned value.
     */
    private static String decodeConstant(byte offsetSeed, short lengthSeed, byte valueSeed) {
        int position = 3 - offsetSeed * 3;
        int value = valueSeed + 100;
        int span = lengthSeed * 4;
        byte[] source = cipherBytes;
        byte[] result = new byte[1 - span];
        int last = 0 - span;
        int index;
        if (source == null) {
            index = 0;
            value += last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            index++;
            value += source[position];
        }
    }

    /**
     * Assigns the keys, table and long key that the decoders read; it must run before the first
     * decodeString or decodeChars3 call, which the static initializer ensures.
     */
    static void initCipherState() {
        keyA = -1242487453;
        keyB = 200541883;
        keyC = 885838939;
        decodeTable = new byte[]{};
        keyLong = 5543082549113242485L;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(short shift, int start, int encodedLength, byte mask, int seed, Object[] out) {
        // Gets the output length from a cached helper applied to encodedLength and keyB, and falls
        // back to table lookups when that returns -1 and the counter parity allows. With a
        // positive length it points state.index near the end of the encoded run and has another
        // helper append the first character. It then appends length - 1 more, each equal to the
        // previous char plus (table entry + shift) XOR mask, reading the table backwards. A length
        // of zero or less appends nothing, and any helper failure is unwrapped and rethrown.
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = keyB;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = encodedLength;
                    Object method = MethodCache.get(-1843677316);
                    if (method == null) {
                        int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 41;
                        int count = TextUtils.getOffsetBefore("", 0) + 1218;
                        float minVolume = AudioTrack.getMinVolume();
                        char methodSeed = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        byte seedByte = (byte) 0;
                        byte seedCopy = (byte) seedByte;
                        method = MethodCache.load(offset, count, methodSeed, 1993533228, false,
                                decodeConstant(seedByte, seedCopy, (byte) (seedCopy | 8)), new Class[]{int.class, int.class});
                    }
                    // The method cached under -1843677316 takes two ints; the same id serves the
                    // table-index lookups below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int useTable;
                // -1 asks for the length to come from a table; even then the table path is taken
                // only when cursorB + 41 is even.
                if (length == -1) {
                    int tableCounter = cursorB + 41;
                    cursorA = tableCounter % 128;
                    if (tableCounter % 2 == 0) {
                        useTable = 1;
                    } else {
                        useTable = 0;
                    }
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    byte[] table = decodeTable;
                    if (table != null) {
                        int tableLength = table.length;
                        // The transformed copy replaces only the local reference, so decodeTable
                        // keeps its stored bytes for later calls.
                        byte[] copy = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            byte raw = table[j];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) raw};
                                Object method = MethodCache.get(821933093);
                                if (method == null) {
                                    int offset = KeyEvent.normalizeMetaState(0) + 34;
                                    int count = 1983 - ExpandableListView.getPackedPositionGroup(0L);
                                    char methodSeed = (char) (8567 - ExpandableListView.getPackedPositionGroup(0L));
                                    byte seedByte = (byte) 0;
                                    byte seedCopy = (byte) seedByte;
                                    method = MethodCache.load(offset, count, methodSeed, -734731147, false,
                                            decodeConstant(seedByte, seedCopy, (byte) (seedCopy | 9)), new Class[]{int.class});
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            copy[j] = decodedByte;
                        }
                        table = copy;
                    }
                    if (table != null) {
                        int branchCounter = cursorA + 115;
                        cursorB = branchCounter % 128;
                        int first;
                        if (branchCounter % 2 == 0) {
                            byte[] source = decodeTable;
                            int startKey = keyA;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = startKey;
                                args[0] = start;
                                Object method = MethodCache.get(-1843677316);
                                if (method == null) {
                                    int offset = 41 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    int count = 1218 - ExpandableListView.getPackedPositionType(0L);
                                    char methodSeed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                    byte seedByte = (byte) 0;
                                    byte seedCopy = (byte) seedByte;
                                    method = MethodCache.load(offset, count, methodSeed, 1993533228, false,
                                            decodeConstant(seedByte, seedCopy, (byte) (seedCopy | 8)), new Class[]{int.class, int.class});
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            first = (byte) (int) (source[tableIndex] + 4065147637755807431L)
                                    % (int) (keyB / 4065147637755807431L);
                        } else {
                            byte[] source = decodeTable;
                            int startKey = keyA;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = startKey;
                                args[0] = start;
                                Object method = MethodCache.get(-1843677316);
                                if (method == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    int offset = 42 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1);
                                    int count = View.MeasureSpec.makeMeasureSpec(0, 0) + 1218;
                                    char methodSeed = (char) (TextUtils.indexOf("", '0') + 1);
                                    byte seedByte = (byte) 0;
                                    byte seedCopy = (byte) seedByte;
                                    method = MethodCache.load(offset, count, methodSeed, 1993533228, false,
                                            decodeConstant(seedByte, seedCopy, (byte) (seedCopy | 8)), new Class[]{int.class, int.class});
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            first = (byte) (int) (source[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                    + (int) (keyB ^ 0x386a4e3d0bf406c7L);
                        }
                        // Narrowing to byte limits a table-derived length to -128..127, and a
                        // negative value skips decoding.
                        length = (byte) first;
                    } else {
                        // Without a table, the length comes from shortTable at start plus a keyA
                        // term, mixed with a keyB term; each (int) cast keeps only the low 32 bits
                        // of the long XOR.
                        length = (short) ((short) (int) (shortTable[start
                                + (int) (keyA ^ 0x386a4e3d0bf406c7L)]
                                ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyB ^ 0x386a4e3d0bf406c7L));
                    }
                }
                if (length > 0) {
                    // Decoding walks backwards, so the index starts at the far end of the run.
                    // Length 5 gives start + 3 plus the keyA term, and the loop below decrements
                    // it once per further char.
                    int index = start + length - 2
                            + (int) (keyA ^ 0x386a4e3d0bf406c7L);
                    int adjust;
                    if (useTable != 0) {
                        int adjustCounter = cursorA + 109;
                        cursorB = adjustCounter % 128;
                        if (adjustCounter % 2 != 0) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    } else {
                        adjust = 0;
                    }
                    // adjust adds one to the starting index only on the table path with an odd
                    // counter.
                    state.index = index + adjust;
                    int charKey = keyC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = seed;
                        args[0] = state;
                        Object method = MethodCache.get(1530849184);
                        if (method == null) {
                            int offset = 21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int count = 2043 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1);
                            char methodSeed = (char) (12289 - TextUtils.lastIndexOf("", '0', 0));
                            byte seedByte = (byte) 0;
                            byte seedCopy = (byte) seedByte;
                            method = MethodCache.load(offset, count, methodSeed, -1074284560, false,
                                    decodeConstant(seedByte, seedCopy, (byte) (seedCopy | 0xb)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The helper receives state, seed, keyC and the builder and returns the
                        // builder; state.current then holds the first character to append.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // secondChar keeps the previous output char, which is the base for the next
                    // one.
                    state.secondChar = state.current;
                    byte[] xorTable = decodeTable;
                    if (xorTable != null) {
                        int xorCounter = cursorA + 37;
                        cursorB = xorCounter % 128;
                        int xorParity = xorCounter % 2;
                        int xorLength = xorTable.length;
                        byte[] xorCopy = new byte[xorLength];
                        // The XOR copy is local, so decodeTable itself is unchanged.
                        for (int j = 0; j < xorLength; j++) {
                            xorCopy[j] = (byte) (int) (xorTable[j] ^ 0x386a4e3d0bf406c7L);
                        }
                        xorTable = xorCopy;
                    }
                    int fromTable;
                    if (xorTable != null) {
                        int fromCounter = cursorB + 65;
                        cursorA = fromCounter % 128;
                        if (fromCounter % 2 == 0) {
                            fromTable = 1;
                        } else {
                            fromTable = 0;
                        }
                    } else {
                        fromTable = 0;
                    }
                    // count starts at 1 because the first char is already appended; the loop adds
                    // length - 1 more, so length 3 yields three chars in all.
                    state.count = 1;
                    while (state.count < length) {
                        int loopCounter = cursorB + 75;
                        int loopState = loopCounter % 128;
                        cursorA = loopState;
                        if (loopCounter % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (fromTable != 0) {
                            loopState++;
                            cursorB = loopState % 128;
                            int loopParity = loopState % 2;
                            byte tableByte = (byte) (int) (decodeTable[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.secondChar + ((byte) (tableByte + shift) ^ mask));
                        } else {
                            short tableShort = (short) (int) (shortTable[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // The entry plus shift is narrowed before the XOR, and the result is
                            // added to the previous char. For example, previous char 97 with entry
                            // 2, shift 0 and mask 0 gives char 99.
                            state.current = (char) (state.secondChar + ((short) (tableShort + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.secondChar = state.current;
                        state.count++;
                    }
                }
                // The result is returned through out[0] because callers pass a one-element array
                // as the result slot.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Ignores selector, offset and hash and always calls openSeeSomethingWrong, so args[0] must be
     * the activity.
     */
    public static Object dispatch(Object[] args, int selector, int offset, int hash) {
        return openSeeSomethingWrong(args);
    }

    private void dispatchSeeSomethingWrong() {
        dispatch(new Object[]{this}, 980164225, -980164225, System.identityHashCode(this));
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked throwables pass without a throws
        // clause at the call site. The RuntimeException return type is never produced, but it lets
        // callers write throw rethrow(...) so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
