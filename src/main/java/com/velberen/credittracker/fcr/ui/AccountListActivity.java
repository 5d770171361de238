/*
 * Shows one of three account lists from the credit report held by FCRSingleton, chosen by an int
 * intent extra: 0 disputed, 1 recent, 2 negative payment status. restoreState reads that type,
 * copies the matching titles and empty-state texts into instance fields, and passes the account
 * list to populateList. populateList either fills the RecyclerView with AccountListAdapter rows or
 * swaps in the empty view through dispatch. launchDefinitions, onAccountClicked, onResume and
 * showEmptyView later read those fields. Intent extra keys and log texts are built at runtime by
 * decodeString, and static counters advance by fixed steps modulo 128 throughout, with their
 * parity choosing between branches.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewStub;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.AccountDetails;
import com.velberen.credittracker.api.model.fullcreditreport.AccountsList;
import com.velberen.credittracker.api.model.fullcreditreport.CreditReportSummary;
import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport;
import com.velberen.credittracker.databinding.ActivityAccountListBinding;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.fcr.data.adapter.AccountListAdapter;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.Utils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.DecoderState;
import runtime.MethodCache;

/**
 * Receives row taps through onAccountClicked because populateList passes this activity to the
 * adapter it creates.
 */
public class AccountListActivity extends Hilt_AccountListActivity implements AccountListAdapter.OnAccountsListAdapterClickedListener {

    /**
     * Stays -1 until restoreState reads the extra, and getIntExtra also falls back to -1; any
     * value other than 0, 1 or 2 takes the logging branches in restoreState and resolveEmptyResId.
     */
    private int listType = -1;
    /**
     * charTable, keyBase and the two flags are assigned only by initStatics, which the static
     * initializer runs before decodeString can be called.
     */
    private static char[] charTable;
    private static int keyBase;
    private static boolean useIndexedKey;
    private static boolean useDirectKey;
    private static final int keySeed = 245;
    /**
     * sequenceA and sequenceB are rolling counters used only in decodeString; each update stores a
     * step modulo 128, so they stay in 0..127.
     */
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    /**
     * Zero-length source for decodeBytesToString; with a length seed of 0 that method returns
     * before it reads this array.
     */
    private static final byte[] emptyBytes = new byte[0];
    /**
     * Each method adds a fixed step to one of these counters and stores the result modulo 128 in
     * the other; for example, phase 0 plus 111 gives phaseNext 111, and the parity of the step
     * chooses a branch.
     */
    private static int phase = 0;
    private static int phaseNext = 1;
    /**
     * String id tracked by launchDefinitions when the definitions screen opens; set by
     * loadRecentStrings, loadNegativeStrings or dispatch.
     */
    private int titleResId;
    /**
     * screenTitle and subtitle are sent as extras to FCRDefinitionsActivity by launchDefinitions.
     */
    private String screenTitle;
    private String subtitle;
    /**
     * Holds the list's detail-tag string id, which onAccountClicked sends to
     * FCRAccountDetailActivity as an int extra.
     */
    private int emptyTitleResId;
    /**
     * Inflated by showEmptyView; a ViewStub can be inflated only once, so the empty view can be
     * swapped in a single time.
     */
    private ViewStub emptyStub;
    /**
     * emptyTitle and emptyMessage fill the inflated empty view; they stay null when no list type
     * matched.
     */
    private String emptyTitle;
    private String emptyMessage;
    /**
     * Taken from the binding in restoreState; populateList sets its adapter and showEmptyView
     * hides it.
     */
    private RecyclerView accountsRecycler;

    static {
        // Runs first so the character table, key base and flags exist before any decodeString
        // call.
        initStatics();
        TextUtils.indexOf("", '0');
        android.os.Process.myTid();
        int step = phase + 111;
        phaseNext = step % 128;
        if (step % 2 == 0) {
            int trap = 52 / 0;
        }
    }

    // Either shows the empty view or applies the disputed-account strings, selected by the key arithmetic.
    public static Object dispatch(Object[] args, int x, int y, int z) {
        // x, y and z are the three int keys; only x and y decide the branch.
        int notZ = ~z;
        int notX = ~x;
        Object result;
        // Checked bit by bit, the weighted sum reduces to x + y: each bit contributes x_bit +
        // y_bit and z cancels out. So the empty view is shown unless x + y == 1. Example:
        // populateList passes 1653447174 and -1653447174, which sum to 0, so showEmptyView runs.
        // restoreState passes 532476001 and -532476000, which sum to 1, so the disputed-account
        // strings are applied.
        if (x * 522 + y * -520 + (~(notZ | y) | x) * -1042 + (y | z) * 521
                + (~(x | notZ | y) | (~(z | notX) | ~(~y | notX))) * 521 != 1) {
            result = showEmptyView(args);
        } else {
            // args[0] must be the activity; every caller wraps this in a one-element array.
            AccountListActivity accountListActivity = (AccountListActivity) args[0];
            int zero = 2 % 2;
            int step = phase + 29;
            phaseNext = step % 128;
            int parity = step % 2;
            // The dialog title and screenTitle come from the same disputed title here, while the
            // negative list uses two different strings.
            accountListActivity.setDefinitionsTitle(accountListActivity.getString(R.string.disputed_accounts_title));
            accountListActivity.screenTitle = accountListActivity.getString(R.string.disputed_accounts_title);
            accountListActivity.subtitle = accountListActivity.getString(R.string.disputed_accounts_description);
            // titleResId feeds analytics in launchDefinitions; emptyTitleResId goes to the account
            // detail screen.
            accountListActivity.titleResId = R.string.disputed_accounts_definitions_tag;
            accountListActivity.emptyTitleResId = R.string.disputed_accounts_detail_tag;
            accountListActivity.emptyMessage = accountListActivity.getString(R.string.disputed_accounts_empty_message);
            accountListActivity.emptyTitle = accountListActivity.getString(R.string.disputed_accounts_empty_title);
            int stepAfter = phase + 125;
            phaseNext = stepAfter % 128;
            int parityAfter = stepAfter % 2;
            // Both branches return null, so callers ignore the result.
            result = null;
        }
        return result;
    }

    /**
     * Declares the reflective checked exceptions but does nothing beyond the implicit superclass
     * constructor call.
     */
    public AccountListActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    }

    /**
     * Sets the decoder inputs: the character table, the base from which decodeString derives its
     * key, and the flags that select its branch.
     */
    static void initStatics() {
        charTable = new char[]{};
        keyBase = 1089839454;
        useIndexedKey = true;
        useDirectKey = true;
    }

    // Builds a string at runtime from the character table and writes it to out[0].
    private static void decodeString(int[] ints, int offset, byte[] bytes, char[] chars, Object[] out) {
        // Every failure below, reflective ones included, ends in rethrow, so checked exceptions
        // escape without a throws clause.
        try {
            int zero = 2 % 2;
            // DecoderState holds the output length and current index, shared with the reflectively
            // invoked step method.
            DecoderState state = new DecoderState();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // A null table skips the mapping pass, and the raw table is then indexed directly.
                if (table != null) {
                    int seq = sequenceB;
                    int step = seq + 79;
                    sequenceA = step % 128;
                    int parity = step % 2;
                    int length = table.length;
                    char[] mapped = new char[length];
                    int stepAfter = seq + 31;
                    sequenceA = stepAfter % 128;
                    int parityAfter = stepAfter % 2;
                    // Each table character is replaced by the result of a reflected static method
                    // that takes an int and returns a Character; the mapped copy then replaces
                    // table.
                    for (int index = 0; index < length; index++) {
                        char c = table[index];
                        char mappedChar;
                        try {
                            Object[] charArgs = {(int) c};
                            // When MethodCache.get gives null for this id, the Method is obtained
                            // from MethodCache.load using arguments computed from framework calls.
                            Object method = MethodCache.get(-266190856);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = MethodCache.load(26
                                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 2200,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 55233),
                                        350973864, false, "", new Class[]{int.class});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, charArgs);
                        } catch (Throwable e) {
                            // A failure leaves the labelled block; the code after the block
                            // unwraps the cause and rethrows it.
                            failure = e;
                            break decode;
                        }
                        mapped[index] = mappedChar;
                    }
                    int stepEnd = sequenceB + 91;
                    sequenceA = stepEnd % 128;
                    int parityEnd = stepEnd % 2;
                    table = mapped;
                }
                // keyValue is keyBase passed through another reflected int method; the branches
                // below subtract it from, or shift by it, each looked-up table entry.
                int key = keyBase;
                int keyValue;
                try {
                    Object[] keyArgs = {key};
                    Object method = MethodCache.get(1596886212);
                    keyValue = (Integer) ((Method) (method == null
                            ? MethodCache.load(ExpandableListView.getPackedPositionChild(0L) + 41,
                            118 - TextUtils.indexOf("", "", 0, 0),
                            (char) (31112 - View.MeasureSpec.makeMeasureSpec(0, 0)), -1142432620, false, "",
                            new Class[]{int.class}) : method)).invoke(null, keyArgs);
                } catch (Throwable e) {
                    // InvocationTargetException wraps whatever the target threw, so its cause is
                    // rethrown when present.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The direct branch walks bytes from the last element to the first, adds offset to
                // get a table index and subtracts the key; for a three-byte input, decoded[0]
                // comes from bytes[2].
                if (useDirectKey) {
                    state.length = bytes.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    // This loop never increments state.index itself; the only thing here that can
                    // move it on is the reflected method that receives state.
                    while (state.index < state.length) {
                        decoded[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset]
                                - keyValue);
                        try {
                            Object[] stateArgs = {state, state};
                            Object method = MethodCache.get(-48914213);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int first = 34 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int second = 1983 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                char third = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8567);
                                byte zeroByte = (byte) 0;
                                byte zeroByteCopy = (byte) zeroByte;
                                // The name argument to MethodCache.load is produced by
                                // decodeBytesToString with all seeds at zero.
                                method = MethodCache.load(first, second, third, 433909899, false,
                                        decodeBytesToString(zeroByte, zeroByteCopy, (byte) zeroByteCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, stateArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        int loopStep = sequenceA + 89;
                        sequenceB = loopStep % 128;
                        int loopParity = loopStep % 2;
                    }
                    // The decoded characters become the result in out[0].
                    out[0] = new String(decoded);
                    return;
                }
                // The indexed branch reads chars instead of bytes; the parity of each step chooses
                // between two index formulas and between shifting and subtracting by the key.
                if (useIndexedKey) {
                    int step = sequenceB + 35;
                    sequenceA = step % 128;
                    int parity = step % 2;
                    state.length = chars.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int loopStep = sequenceA + 107;
                        sequenceB = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            decoded[state.index] = (char) (table[chars[state.length % state.index] - offset]
                                    >> keyValue);
                            try {
                                Object[] stateArgs = {state, state};
                                Object method = MethodCache.get(-48914213);
                                if (method == null) {
                                    int first = View.getDefaultSize(0, 0) + 34;
                                    int second = 1983 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    char third = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 8567);
                                    byte zeroByte = (byte) 0;
                                    byte zeroByteCopy = (byte) zeroByte;
                                    method = MethodCache.load(first, second, third, 433909899, false,
                                            decodeBytesToString(zeroByte, zeroByteCopy, (byte) zeroByteCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, stateArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        } else {
                            // Same reversed walk as the direct branch, except that offset is
                            // subtracted from the element instead of added.
                            decoded[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset]
                                    - keyValue);
                            try {
                                Object[] stateArgs = {state, state};
                                Object method = MethodCache.get(-48914213);
                                if (method == null) {
                                    int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 34;
                                    int second = 1982 - TextUtils.lastIndexOf("", '0');
                                    char third = (char) (TextUtils.indexOf("", '0', 0, 0) + 8568);
                                    byte zeroByte = (byte) 0;
                                    byte zeroByteCopy = (byte) zeroByte;
                                    method = MethodCache.load(first, second, third, 433909899, false,
                                            decodeBytesToString(zeroByte, zeroByteCopy, (byte) zeroByteCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, stateArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // The fallback reads ints and is the only branch that advances state.index inline;
                // it uses the same reversed order and offset subtraction.
                state.length = ints.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    decoded[state.index] = (char) (table[ints[state.length - 1 - state.index] - offset]
                            - keyValue);
                    state.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reached only through break decode; the stored failure, or its cause, is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // Builds the screen, then reads the list type from the intent and loads the matching list
        // from the shared credit report.
        try {
            int zero = 2 % 2;
            super.restoreState(bundle);
            // Uses edge-to-edge drawing with transparent system bars; the top and bottom inset
            // views are handed to Utils.dispatch below.
            EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
            Object[] rootArgs = new Object[1];
            ActivityAccountListBinding binding = ActivityAccountListBinding.inflate(getLayoutInflater());
            rootArgs[0] = binding;
            // ActivityAccountListBinding.dispatch receives the binding in rootArgs and returns the
            // LinearLayout used as the content view.
            setContentView((LinearLayout) ActivityAccountListBinding.dispatch(rootArgs, 942979329, -942979329,
                    System.identityHashCode(binding)));
            setComposeView(binding.composeView);
            // The recycler and stub must be stored before populateList or showEmptyView use them.
            accountsRecycler = binding.recyclerView;
            emptyStub = binding.viewStub;
            Utils.dispatch(new Object[]{getTopInsetView(), getBottomInsetView()}, -1499455171, 1499455181,
                    (int) System.currentTimeMillis());
            // A RecyclerView lays out no rows without a layout manager, so this vertical one must
            // be set before the adapter is attached.
            accountsRecycler.setLayoutManager(new LinearLayoutManager(this));
            // With no intent, or without the extra checked next, listType stays -1 and neither
            // populateList nor the empty view runs.
            if (getIntent() != null) {
                Intent intent = getIntent();
                int keyOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
                byte[] keyBytes = {};
                Object[] keyResult = new Object[1];
                List<AccountsList> list = null;
                decodeString(null, keyOffset, keyBytes, null, keyResult);
                // The extra's key is built by decodeString into keyResult[0] and interned before
                // the lookup.
                if (intent.hasExtra(((String) keyResult[0]).intern())) {
                    Intent intent2 = getIntent();
                    int secondKeyOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(12) + 17;
                    byte[] secondKeyBytes = {};
                    Object[] secondKeyResult = new Object[1];
                    decodeString(null, secondKeyOffset, secondKeyBytes, null, secondKeyResult);
                    // A missing value defaults to -1, which the type switch below treats as
                    // unknown.
                    this.listType = intent2.getIntExtra(((String) secondKeyResult[0]).intern(), -1);
                    // A null singleton, report or summary breaks out of this block to
                    // populateList(null), which shows the empty view when Utils.isNotEmpty returns
                    // false.
                    load: {
                        if ((FCRSingleton) FCRSingleton.dispatch(new Object[0], -2073462488, 2073462490,
                                (int) System.currentTimeMillis()) != null) {
                            Object[] reportArgs = new Object[1];
                            // The inner dispatch fetches the singleton and stores it in
                            // reportArgs[0] while evaluating the identityHashCode argument;
                            // arguments are evaluated before the outer dispatch runs, so it sees
                            // the filled array.
                            if ((FullCreditReport) FCRSingleton.dispatch(reportArgs, -657901263, 657901268,
                                    System.identityHashCode(reportArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                                    -2073462488, 2073462490, (int) System.currentTimeMillis()))) != null) {
                                int summaryStep = phase + 13;
                                phaseNext = summaryStep % 128;
                                if (summaryStep % 2 == 0) {
                                    Object[] summaryArgs = new Object[1];
                                    CreditReportSummary creditReportSummary = ((FullCreditReport) FCRSingleton.dispatch(summaryArgs,
                                            -657901263, 657901268,
                                            System.identityHashCode(summaryArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                                            -2073462488, 2073462490, (int) System.currentTimeMillis()))))
                                            .getCreditReportSummary();
                                    int trap = 80 / 0;
                                    if (creditReportSummary == null) {
                                        break load;
                                    }
                                } else {
                                    // A null summary leaves the load block.
                                    Object[] summaryArgs = new Object[1];
                                    if (((FullCreditReport) FCRSingleton.dispatch(summaryArgs, -657901263,
                                            657901268,
                                            System.identityHashCode(summaryArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                                            -2073462488, 2073462490, (int) System.currentTimeMillis()))))
                                            .getCreditReportSummary() == null) {
                                        break load;
                                    }
                                }
                                // 0 selects disputed accounts, 1 recent trade lines and 2 negative
                                // payment status; any other value logs an error.
                                int type = this.listType;
                                if (type != 0) {
                                    int seq = phaseNext;
                                    int typeStep = seq + 19;
                                    phase = typeStep % 128;
                                    int typeParity = typeStep % 2;
                                    if (type != 1) {
                                        if (type != 2) {
                                            seq += 123;
                                            phase = seq % 128;
                                            int fallbackParity = seq % 2;
                                            // For an unknown type, an error is logged with a
                                            // runtime-built tag and message and list stays null,
                                            // so populateList(null) follows.
                                            int tagOffset = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                            byte[] tagBytes = {};
                                            Object[] tagResult = new Object[1];
                                            decodeString(null, tagOffset, tagBytes, null, tagResult);
                                            String logTag = ((String) tagResult[0]).intern();
                                            // substring(5, 7).length() is 2 for a long enough
                                            // string, which makes messageOffset 127.
                                            int messageOffset = ((Context) Class.forName("android.app.ActivityThread")
                                                    .getMethod("currentApplication").invoke(null, null))
                                                    .getApplicationContext().getResources().getString(2132019740)
                                                    .substring(5, 7).length() + 125;
                                            byte[] messageBytes = {};
                                            Object[] messageResult = new Object[1];
                                            decodeString(null, messageOffset, messageBytes, null, messageResult);
                                            LogInstrumentation.e(logTag, ((String) messageResult[0]).intern());
                                        } else {
                                            // The strings are loaded before populateList, because
                                            // an empty list shows emptyTitle and emptyMessage.
                                            loadNegativeStrings();
                                            Object[] listArgs = new Object[1];
                                            list = ((FullCreditReport) FCRSingleton.dispatch(listArgs,
                                                    -657901263, 657901268,
                                                    System.identityHashCode(listArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                                                    -2073462488, 2073462490, (int) System.currentTimeMillis()))))
                                                    .getCreditReportSummary().getNegativePaymentStatusAccounts();
                                        }
                                    } else {
                                        loadRecentStrings();
                                        Object[] listArgs = new Object[1];
                                        list = ((FullCreditReport) FCRSingleton.dispatch(listArgs, -657901263,
                                                657901268,
                                                System.identityHashCode(listArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                                                -2073462488, 2073462490, (int) System.currentTimeMillis()))))
                                                .getCreditReportSummary().getRecentTradeLineAccounts();
                                    }
                                } else {
                                    // The keys 532476001 and -532476000 sum to 1, so dispatch
                                    // applies the disputed-account strings instead of the empty
                                    // view; the package-name value passed as z does not affect the
                                    // choice.
                                    dispatch(new Object[]{this}, 532476001, -532476000,
                                            ((Context) Class.forName("android.app.ActivityThread")
                                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                            .getPackageName().length() - 1860534077);
                                    Object[] listArgs = new Object[1];
                                    list = ((FullCreditReport) FCRSingleton.dispatch(listArgs, -657901263,
                                            657901268,
                                            System.identityHashCode(listArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                                            -2073462488, 2073462490, (int) System.currentTimeMillis()))))
                                            .getCreditReportSummary().getDisputedAccounts();
                                }
                                // The populated path returns here; only the break paths reach
                                // populateList(null).
                                populateList(list);
                                return;
                            }
                        }
                    }
                    populateList((List) null);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onResume() {
        int zero = 2 % 2;
        // Both parity branches do the same thing: resume, then track the string id chosen by
        // resolveEmptyResId, which is 0 for an unknown type.
        int step = phaseNext + 87;
        phase = step % 128;
        if (step % 2 != 0) {
            super.onResume();
            AnalyticsWrapper.trackEventResource(resolveEmptyResId());
        } else {
            super.onResume();
            AnalyticsWrapper.trackEventResource(resolveEmptyResId());
        }
    }

    /**
     * Wraps launchDefinitions in a Function0 and passes it to showCodedDialog with the title str,
     * a drawable id and a string; invoking the callback opens the definitions screen and returns
     * Unit.INSTANCE.
     */
    private void setDefinitionsTitle(String str) {
        int zero = 2 % 2;
        Function0<Unit> function0 = new Function0<Unit>() {
            // Counters private to the callback, stepped modulo 128 like phase.
            private static int sequenceFirst;
            private static int sequenceLast = 1;

            // Ignores its three int keys and forwards args to launch.
            public static Object dispatchInvoke(Object[] args, int x, int y, int z) {
                return launch(args);
            }

            @Override
            public Unit invoke() {
                int zero = 2 % 2;
                int seq = sequenceFirst;
                // (seq ^ 0x27) + ((seq & 0x27) << 1) equals seq + 0x27, written as xor plus carry;
                // for seq 0 it gives 39.
                int step = (seq ^ 0x27) + ((seq & 0x27) << 1);
                sequenceLast = step % 128;
                int parity = step % 2;
                // args[0] is the enclosing activity, which launch casts back before calling
                // launchDefinitions on it.
                Unit unit = (Unit) dispatchInvoke(new Object[]{AccountListActivity.this}, 906108848, -906108848, System.identityHashCode(this));
                int seqAfter = sequenceFirst;
                int low = seqAfter & 0x1f;
                int mixed = seqAfter ^ 0x1f | low;
                // mixed equals seq | 0x1f, and xor plus doubled and equals a sum, so stepAfter is
                // seq + 31; for seq 0 it gives 31.
                int stepAfter = (low ^ mixed) + ((mixed & low) << 1);
                sequenceLast = stepAfter % 128;
                int parityAfter = stepAfter % 2;
                return unit;
            }

            // Makes the same call as invoke, without the counter steps.
            private Unit invokeUnit() {
                return (Unit) dispatchInvoke(new Object[]{AccountListActivity.this}, 906108848, -906108848, System.identityHashCode(this));
            }

            private static Object launch(Object[] args) {
                AccountListActivity activity = (AccountListActivity) args[0];
                int zero = 2 % 2;
                int seq = sequenceFirst;
                int low = seq & 0x39;
                int mixed = seq ^ 0x39 | low;
                // low & mixed equals low, and mixed | low equals mixed, which is seq | 0x39, so
                // step is seq + 57; seq 0 gives 57, which is odd and takes the else branch.
                int step = (low & mixed) + (mixed | low);
                sequenceLast = step % 128;
                Unit unit;
                if (step % 2 == 0) {
                    activity.launchDefinitions();
                    unit = Unit.INSTANCE;
                    int trap = 84 / 0;
                } else {
                    activity.launchDefinitions();
                    unit = Unit.INSTANCE;
                }
                int stepAfter = sequenceLast + 27;
                sequenceFirst = stepAfter % 128;
                int parityAfter = stepAfter % 2;
                return unit;
            }
        };
        showCodedDialog(str, function0, 2131233298, getString(2132018098));
        int i = phaseNext + 113;
        phase = i % 128;
        int parity = i % 2;
    }

    /**
     * Sets every field the recent-accounts list needs: dialog title, analytics and detail tags,
     * screen title, subtitle and empty-state texts; the dialog and the screen share one title.
     */
    private void loadRecentStrings() {
        int i = 2 % 2;
        int i2 = phaseNext + 31;
        phase = i2 % 128;
        int parity = i2 % 2;
        setDefinitionsTitle(getString(R.string.recent_accounts_title));
        this.titleResId = R.string.recent_accounts_definitions_tag;
        this.emptyTitleResId = R.string.recent_accounts_detail_tag;
        this.screenTitle = getString(R.string.recent_accounts_title);
        this.subtitle = getString(R.string.recent_accounts_description);
        this.emptyMessage = getString(R.string.recent_accounts_empty_message);
        this.emptyTitle = getString(R.string.recent_accounts_empty_title);
        int i3 = phaseNext + 109;
        phase = i3 % 128;
        int parityAfter = i3 % 2;
    }

    /**
     * Does the same as loadRecentStrings, except that the dialog gets
     * negative_accounts_toolbar_title while screenTitle uses negative_accounts_title.
     */
    private void loadNegativeStrings() {
        int zero = 2 % 2;
        int i = phase + 23;
        phaseNext = i % 128;
        int i2 = i % 2;
        setDefinitionsTitle(getString(R.string.negative_accounts_toolbar_title));
        this.screenTitle = getString(R.string.negative_accounts_title);
        this.subtitle = getString(R.string.negative_accounts_description);
        this.titleResId = R.string.negative_accounts_definitions_tag;
        this.emptyTitleResId = R.string.negative_accounts_detail_tag;
        this.emptyMessage = getString(R.string.negative_accounts_empty_message);
        this.emptyTitle = getString(R.string.negative_accounts_empty_title);
        int i3 = phase + 47;
        phaseNext = i3 % 128;
        int parityAfter = i3 % 2;
    }

    /**
     * Turns each account into a row model and installs a new AccountListAdapter, or shows the
     * empty view when Utils.isNotEmpty rejects the list.
     */
    private void populateList(List<AccountsList> list) {
        try {
            int i = 2 % 2;
            int i2 = phase + 101;
            phaseNext = i2 % 128;
            if (i2 % 2 == 0) {
                Utils.isNotEmpty(list);
                ((Object) null).hashCode();
                throw null;
            }
            if (!Utils.isNotEmpty(list)) {
                // The keys sum to 0, so dispatch runs showEmptyView; checkCurrentApplicationA
                // makes the same call.
                dispatch(new Object[]{this}, 1653447174, -1653447174,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() + 1018016695);
                return;
            }
            // Sized to the input; one row per account, kept in list order.
            List<AccountListAdapter.AccountListRowModel> arrayList = new ArrayList<>(list.size());
            for (AccountsList accountsList : list) {
                // A null account-details or creditor-info object throws a NullPointerException,
                // which is rethrown.
                AccountDetails accountDetails = accountsList.getAccountDetails();
                String nameDisplay = accountDetails.getCreditorInfo().getNameDisplay();
                String accountTypeDisplay = accountDetails.getAccountTypeDisplay();
                String currentBalanceDisplay = accountDetails.getCurrentBalanceDisplay();
                // Each row carries the name, type and balance display strings, the same fixed
                // string for every row, and the reference id that onAccountClicked later matches
                // against open accounts.
                arrayList.add(new AccountListAdapter.AccountListRowModel(nameDisplay, accountTypeDisplay,
                        currentBalanceDisplay, getString(2132017505),
                        accountDetails.getInternalTransientAccountReferenceId()));
            }
            // Passing this makes the activity the adapter's click listener.
            accountsRecycler.setAdapter(new AccountListAdapter(arrayList, this));
            int i3 = phase + 13;
            phaseNext = i3 % 128;
            int parity = i3 % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Tracks titleResId, then opens FCRDefinitionsActivity with screenTitle and subtitle under two
     * runtime-built extra keys; the dialog callback from setDefinitionsTitle calls it.
     */
    public final void launchDefinitions() {
        try {
            int zero = 2 % 2;
            AnalyticsWrapper.trackEventResource(this.titleResId);
            Intent intent = new Intent(this, FCRDefinitionsActivity.class);
            // The key offset is one code point of the application's package name plus a constant;
            // the application is obtained reflectively through ActivityThread.currentApplication.
            int packageName = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(11) + 16;
            byte[] bArr = {};
            Object[] keyResult = new Object[1];
            decodeString(null, packageName, bArr, null, keyResult);
            intent.putExtra(((String) keyResult[0]).intern(), this.screenTitle);
            int packageName2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) + 11;
            byte[] bArr2 = {};
            Object[] keyResult2 = new Object[1];
            decodeString(null, packageName2, bArr2, null, keyResult2);
            intent.putExtra(((String) keyResult2[0]).intern(), this.subtitle);
            startActivity(intent);
            int i3 = phase + 95;
            phaseNext = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Opens FCRAccountDetailActivity for the tapped row, adding the row's value, whether that
     * value matches one of the report's open accounts, and emptyTitleResId.
     */
    @Override
    public final void onAccountClicked(AccountListAdapter.AccountListRowModel accountListRowModel) {
        try {
            int zero = 2 % 2;
            Intent intent = new Intent(this, FCRAccountDetailActivity.class);
            int packageName = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(24) + 28;
            byte[] bArr = {};
            Object[] keyResult = new Object[1];
            decodeString(null, packageName, bArr, null, keyResult);
            // getAmountText() is the same value the loop below compares with each open account's
            // reference id.
            intent.putExtra(((String) keyResult[0]).intern(),
                    accountListRowModel.getAmountText());
            Object[] reportArgs = new Object[1];
            Iterator<AccountsList> it = ((FullCreditReport) FCRSingleton.dispatch(reportArgs, -657901263,
                    657901268,
                    System.identityHashCode(reportArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                    -2073462488, 2073462490, (int) System.currentTimeMillis())))).getOpenAccountsList().iterator();
            boolean isOpenAccount;
            // Scans getOpenAccountsList() in order; isOpenAccount becomes true only for a matching
            // id when the step taken at the match is odd, and running out of accounts gives false.
            while (true) {
                if (it.hasNext()) {
                    int step = phase + 3;
                    phaseNext = step % 128;
                    int parity = step % 2;
                    if (!it.next().getAccountDetails().getInternalTransientAccountReferenceId()
                            .equals(accountListRowModel.getAmountText())) {
                        continue;
                    }
                    int matchStep = phase + 79;
                    phaseNext = matchStep % 128;
                    if (matchStep % 2 != 0) {
                        isOpenAccount = true;
                        break;
                    }
                }
                isOpenAccount = false;
                break;
            }
            // substring(0, 4).length() is 4 when the string has at least four characters, making
            // the offset 127.
            int packageName2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018381).substring(0, 4)
                    .length() + 123;
            byte[] bArr2 = {};
            Object[] keyResult2 = new Object[1];
            decodeString(null, packageName2, bArr2, null, keyResult2);
            intent.putExtra(((String) keyResult2[0]).intern(), isOpenAccount);
            // In the same way, substring(0, 5) gives 5 and an offset of 127.
            int packageName3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019808).substring(0, 5)
                    .length() + 122;
            byte[] bArr3 = {};
            Object[] keyResult3 = new Object[1];
            decodeString(null, packageName3, bArr3, null, keyResult3);
            intent.putExtra(((String) keyResult3[0]).intern(), this.emptyTitleResId);
            startActivity(intent);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Maps listType to the screen string id tracked by onResume: 0 disputed, 1 recent, 2 negative;
     * any other value logs an error and returns 0.
     */
    private int resolveEmptyResId() {
        try {
            int zero = 2 % 2;
            int type = this.listType;
            if (type != 0) {
                int step = phaseNext + 53;
                phase = step % 128;
                int parity = step % 2;
                if (type != 1) {
                    if (type != 2) {
                        int tagOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) + 11;
                        byte[] tagBytes = {};
                        Object[] tagResult = new Object[1];
                        decodeString(null, tagOffset, tagBytes, null, tagResult);
                        String logTag = ((String) tagResult[0]).intern();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // The sign of getScrollFriction, added to 126, sets the message offset.
                        int messageOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
                        byte[] messageBytes = {};
                        Object[] messageResult = new Object[1];
                        decodeString(null, messageOffset, messageBytes, null, messageResult);
                        LogInstrumentation.e(logTag, ((String) messageResult[0]).intern());
                        return 0;
                    }
                    int screenResId = R.string.negative_accounts_screen;
                    int negativeStep = phaseNext + 69;
                    phase = negativeStep % 128;
                    if (negativeStep % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return screenResId;
                }
                return R.string.recent_accounts_screen;
            }
            return R.string.disputed_accounts_screen;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Hides the recycler (8 is View.GONE), inflates the stub and fills its title and message views
     * from fields set by the load methods or by dispatch.
     */
    private static Object showEmptyView(Object[] args) {
        AccountListActivity activity = (AccountListActivity) args[0];
        int zero = 2 % 2;
        int step = phaseNext + 117;
        phase = step % 128;
        int parity = step % 2;
        activity.accountsRecycler.setVisibility(8);
        View inflate = activity.emptyStub.inflate();
        ((TextView) inflate.findViewById(R.id.empty_message)).setText(activity.emptyMessage);
        ((TextView) inflate.findViewById(R.id.empty_title)).setText(activity.emptyTitle);
        int stepAfter = phaseNext + 21;
        phase = stepAfter % 128;
        if (stepAfter % 2 != 0) {
            int trap = 89 / 0;
        }
        return null;
    }

    /**
     * Always returns true, after advancing phase.
     */
    public final boolean isNavigationEnabled() {
        int zero = 2 % 2;
        int seq = phaseNext;
        int i = seq + 25;
        phase = i % 128;
        int i2 = i % 2;
        int i3 = seq + 79;
        phase = i3 % 128;
        int i4 = i3 % 2;
        return true;
    }

    /**
     * The keys 1653447174 and -1653447174 sum to 0, so this shows the empty view, as populateList
     * does for an empty list.
     */
    private void checkCurrentApplicationA() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, 1653447174, -1653447174,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().length() + 1018016695);
    }

    /**
     * The keys sum to 1, so this applies the disputed-account strings, matching the type-0 call in
     * restoreState.
     */
    private void checkCurrentApplicationB() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, 532476001, -532476000,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().length() - 1860534077);
    }

    /**
     * Writes 1 - 4 * lengthSeed bytes, starting from a value derived from valueSeed and then
     * subtracting successive source entries; with lengthSeed 0 the array has one element and the
     * loop returns after the first write.
     */
    private static String decodeBytesToString(int valueSeed, short indexSeed, int lengthSeed) {
        int value = 104 - valueSeed * 2;
        byte[] source = emptyBytes;
        int index = 3 - indexSeed * 3;
        int lengthFactor = lengthSeed * 4;
        byte[] result = new byte[1 - lengthFactor];
        int last = 0 - lengthFactor;
        int position = -1;
        if (source == null) {
            value = -value + index;
            position = -1;
        }
        while (true) {
            index++;
            position++;
            result[position] = (byte) value;
            if (position == last) {
                // new String(bytes, 0) uses the hibyte constructor: each char is the byte's
                // unsigned value with a zero high byte.
                return new String(result, 0);
            }
            value = -source[index] + value;
        }
    }

    /**
     * The cast to the type variable is unchecked, so any Throwable escapes without a throws
     * clause; the RuntimeException return type only lets callers write throw rethrow(...), and the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
