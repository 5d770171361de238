/*
 * Shows a scrolling list of credit-report accounts, limited to open or closed accounts by a flag
 * given at creation. newInstance stores the flag in the fragment arguments under a key produced by
 * decryptString, and onActivityCreated reads it back under a key decoded the same way. It then
 * fetches the report through FCRSingleton and builds one flat row list: a summary row first, then
 * for each account-type group a title row with an icon, followed by that group's accounts. The
 * list goes to an FCRAccountsBalancesAdapter on the RecyclerView bound in onCreateView, so
 * onCreateView must run before onActivityCreated.
 */
package com.velberen.credittracker.fcr.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.AccountDetails;
import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.databinding.FragmentAccountsBalancesBinding;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.fcr.data.account.AccountsBalancesTitle;
import com.velberen.credittracker.fcr.data.account.BaseAccountBalanceRow;
import com.velberen.credittracker.fcr.data.adapter.FCRAccountsBalancesAdapter;
import com.velberen.credittracker.fcr.ui.view.account.FCRAccountsBalancesHeader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import o.MediaBrowserCompat;
import o.IntBox;

public class FCRAccountsFragment extends Hilt_FCRAccountsFragment {

    /**
     * Creates the fragment with openOnly stored as a boolean argument. The key's seed, length and
     * offset come from platform calls that evaluate to 19990, 19 and 1 (getDefaultSize(0, 0) and
     * resolveSizeAndState(0, 0, 0) return 0, and the static touch slop shifted right by 8 is 0).
     * onActivityCreated must decode the same key or the flag reads back as false.
     */
    public static Fragment newInstance(boolean openOnly) {
        Fragment fragment = new FCRAccountsFragment();
        Bundle args = new Bundle();
        Object[] decoded = new Object[1];
        decryptString((char) (19990 - View.getDefaultSize(0, 0)), 19 - View.resolveSizeAndState(0, 0, 0), 1 - (ViewConfiguration.getTouchSlop() >> 8), decoded);
        args.putBoolean(((String) decoded[0]).intern(), openOnly);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Row source for the list; built once per onActivityCreated and never cleared, so a second
     * call starts a fresh list.
     */
    private RecyclerView recyclerView;
    private FullCreditReport report;
    private boolean openOnly;
    private ArrayList<BaseAccountBalanceRow> rows;
    /**
     * Account groups keyed by type, taken from the report's open or closed map depending on
     * openOnly; iteration order of this map sets the order of the groups on screen.
     */
    private Map<String, List<AccountDetails>> accountsByName;
    private FragmentAccountsBalancesBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountsBalancesBinding.inflate(inflater, container);
        recyclerView = binding.recyclerView;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments, report stays null, openOnly keeps its default false, and no adapter
        // is set.
        Bundle bundle = getArguments();
        if(bundle != null) {
            // The singleton is resolved first and then asked for the report
            Object[] reportArgs = new Object[1];
            // The inner dispatch runs while the outer call's arguments are evaluated, so
            // reportArgs[0] already holds the singleton when the outer dispatch reads it; its
            // identity hash is passed as the last argument.
            report = (FullCreditReport) FCRSingleton.dispatch(reportArgs, -657901263, 657901268,
                    System.identityHashCode(reportArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                    -2073462488, 2073462490, (int) System.currentTimeMillis())));
            float maxVolume = AudioTrack.getMaxVolume();
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            Object[] decoded = new Object[1];
            // Same seed, length and offset as in newInstance: getMaxVolume is 1.0 so the seed is
            // 19991 - 1 = 19990, the packed position of group 0 is 0 so the length is 19, and
            // resolveOpacity(0, 0) is 0 so the offset is 1.
            decryptString((char) (19991 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), 19 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1), 1 - Drawable.resolveOpacity(0, 0), decoded);
            openOnly = bundle.getBoolean(((String) decoded[0]).intern());
        }
        // A null report leaves the RecyclerView without an adapter, so the list stays empty.
        if(report != null) {
            if(openOnly) {
                accountsByName = report.getOpenAccountsMap();
            }
            else {
                accountsByName = report.getClosedAccountsMap();
            }
            rows = new ArrayList<>();
            // The summary row must be added before any group so it stays at position 0.
            addSummaryRows();
            // With no group map, only the summary row is shown.
            if(accountsByName != null) {
                for(String accountTypeKey : accountsByName.keySet()) {
                    addAccountRows(accountTypeKey);
                }
            }
            FCRAccountsBalancesAdapter adapter = new FCRAccountsBalancesAdapter(rows);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Adds exactly one row for the current mode. When the count display text equals a decoded
     * string, ignoring case, only a plain title row is added; otherwise the header row is given
     * the total-balances display text through dispatch and added instead.
     */
    private void addSummaryRows() {
        FCRAccountsBalancesHeader headerRow = new FCRAccountsBalancesHeader(report);
        if(openOnly) {
            // Assumes the report has a summary with an accounts summary and a non-null count text;
            // otherwise a NullPointerException ends onActivityCreated.
            String openCount = report.getSummary().getAccountsSummary().getOpenAccountCountDisplay();
            Object[] decoded = new Object[1];
            decryptString((char) View.resolveSizeAndState(0, 0, 0), -(byte) KeyEvent.getModifierMetaStateMask(), TextUtils.getOffsetAfter("", 0), decoded);
            if(openCount.equalsIgnoreCase(((String) decoded[0]).intern())) {
                AccountsBalancesTitle headerRowTitle = new AccountsBalancesTitle(getString(R.string.open_accounts_title), (byte) 0);
                rows.add(headerRowTitle);
            }
            else {
                FCRAccountsBalancesHeader.dispatch(new Object[]{headerRow, report.getSummary().getAccountsSummary().getOpenAccountsTotalBalancesDisplay()}, -853894522, 853894523, System.identityHashCode(headerRow));
                rows.add(headerRow);
            }
        }
        else {
            String closedCount = report.getSummary().getAccountsSummary().getClosedAccountCountDisplay();
            Object[] decoded = new Object[1];
            // Arguments evaluate to seed 0, length 1 and offset 0, since lastIndexOf on an empty
            // string is -1, getAbsoluteGravity(0, 0) is 0 and the long-press timeout shifted right
            // by 16 is 0, so a one-character string is compared.
            decryptString((char) (TextUtils.lastIndexOf("", '0') + 1), Gravity.getAbsoluteGravity(0, 0) + 1, ViewConfiguration.getLongPressTimeout() >> 16, decoded);
            if(closedCount.equalsIgnoreCase(((String) decoded[0]).intern())) {
                AccountsBalancesTitle headerRowTitle = new AccountsBalancesTitle(getString(R.string.closed_accounts_title), (byte) 0);
                rows.add(headerRowTitle);
            }
            else {
                FCRAccountsBalancesHeader.dispatch(new Object[]{headerRow, report.getSummary().getAccountsSummary().getClosedAccountsTotalBalancesDisplay()}, -853894522, 853894523, System.identityHashCode(headerRow));
                rows.add(headerRow);
            }
        }

    }

    /**
     * Adds a title row and then every account of one group; groups that are null or empty add
     * nothing.
     */
    private void addAccountRows(String accountTypeKey) {
        try {
            if(accountsByName.get(accountTypeKey) == null || accountsByName.get(accountTypeKey).isEmpty()) {
                return;
            }
            // The displayed group name comes from invokeAppMethod with the application key and the
            // group key. The last argument adds a constant to the code point at index 19 of the
            // package name, so a package name shorter than 20 characters throws here and the error
            // is rethrown.
            String key = (String) CreditTrackerApplication.invokeAppMethod(new Object[]{CreditTrackerApplication.getAppKey(), accountTypeKey}, -1010840295, 1010840299, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(19) + 1231599194);

            // The title text is upper-cased in the default locale, while the icon is chosen from
            // the original key compared case-insensitively with string resources; a key matching
            // none of the four gets the generic icon.
            AccountsBalancesTitle title = new AccountsBalancesTitle(key.toUpperCase(Locale.getDefault()));
            if(key.equalsIgnoreCase(getString(R.string.account_type_first))) {
                AccountsBalancesTitle.dispatch(new Object[]{title, ContextCompat.getDrawable(getActivity(), R.drawable.ic_account_type_first)}, 1814170027, -1814170025, System.identityHashCode(title));
            }
            else if(key.equalsIgnoreCase(getString(R.string.account_type_second))) {
                AccountsBalancesTitle.dispatch(new Object[]{title, ContextCompat.getDrawable(getActivity(), R.drawable.ic_account_type_second)}, 1814170027, -1814170025, System.identityHashCode(title));
            }
            else if(key.equalsIgnoreCase(getString(R.string.account_type_third))) {
                AccountsBalancesTitle.dispatch(new Object[]{title, ContextCompat.getDrawable(getActivity(), R.drawable.ic_account_type_third)}, 1814170027, -1814170025, System.identityHashCode(title));
            }
            else if(key.equalsIgnoreCase(getString(R.string.account_type_fourth))) {
                AccountsBalancesTitle.dispatch(new Object[]{title, ContextCompat.getDrawable(getActivity(), R.drawable.ic_account_type_fourth)}, 1814170027, -1814170025, System.identityHashCode(title));
            }
            else {
                AccountsBalancesTitle.dispatch(new Object[]{title, ContextCompat.getDrawable(getActivity(), R.drawable.ic_account_type_other)}, 1814170027, -1814170025, System.identityHashCode(title));
            }
            rows.add(title);

            List<AccountDetails> accounts = accountsByName.get(accountTypeKey);
            // Only the final account of each group is flagged as last, which lets the adapter
            // treat the group's end differently; earlier accounts are left as they are.
            for(int j = 0; j < accounts.size(); j++) {
                AccountDetails account = accounts.get(j);
                if(j == accounts.size() - 1) {
                    account.setIsLastItem(true);
                }
                rows.add(account);
            }
        } catch (Throwable thrown) {
            // Any failure, including checked reflection exceptions, propagates unchanged through
            // rethrow, so the row list may be partly built.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the destroyed view hierarchy is not held through it; the next
        // onCreateView inflates a new one.
        binding = null;
    }

    /**
     * Byte table that decodeName walks to build method names.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Character table that decryptString reads from; a call needs offset plus length to stay
     * within it.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Key passed to the per-character mixing step of decryptString; every decoded string depends
     * on it.
     */
    private static long decodeKey = -8394597338002515490L;

    /**
     * These overrides only forward to the superclass and add no behavior.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    // Decodes length chars of the encoded table starting at offset through reflectively resolved helpers; the result is stored in out[0]
    private static void decryptString(char seed, int length, int offset, Object[] out) {
        // Each pass of the first loop turns one table character into a long through a resolved
        // method, mixes it with its position, decodeKey and the seed through a second, then
        // advances the shared index through a third; the loop ends only because that third call
        // increments index.value.
        try {
            IntBox index = new IntBox();
            long[] decoded = new long[length];
            index.value = 0;
            while (index.value < length) {
                int position = index.value;
                char encoded = encodedChars[offset + position];
                long charValue;
                try {
                    Object[] charArgs = {(int) encoded};
                    // Methods are first looked up by a numeric id; when that yields null, they are
                    // obtained by a longer call that also gives a name and parameter types.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(KeyEvent.keyCodeFromString("") + 30,
                                771 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (38418 - (android.os.Process.myPid() >> 22)), -1012313643, false,
                                decodeName((byte) 0, (byte) 0, (byte) 0), new Class[]{int.class});
                    }
                    charValue = (Long) ((Method) method).invoke(null, charArgs);
                } catch (Throwable e) {
                    // Reflection wraps the target's exception, so its cause is thrown instead to
                    // surface the original error; a throwable with no cause is thrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long longPosition = position;
                long key = decodeKey;
                long mixed;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) seed;
                    mixArgs[2] = key;
                    mixArgs[1] = longPosition;
                    mixArgs[0] = charValue;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = MediaBrowserCompat.CoroutineDebuggingKt(Color.blue(0) + 32,
                                193 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) (65159 - ImageFormat.getBitsPerPixel(0)), 1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixed = (Long) ((Method) method).invoke(null, mixArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = mixed;
                try {
                    // Advances the shared index
                    Object[] advanceArgs = {index, index};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (android.os.Process.myTid() >> 22) + 2183,
                                (char) (32849 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 1853807807, false,
                                decodeName((byte) 0, (byte) 0, (byte) 1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass narrows each mixed long to a char, keeping only its low 16 bits.
            char[] chars = new char[length];
            index.value = 0;
            while (index.value < length) {
                chars[index.value] = (char) (int) decoded[index.value];
                try {
                    Object[] advanceArgs = {index, index};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(ExpandableListView.getPackedPositionType(0L) + 17,
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2183,
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 32849), 1853807807, false,
                                decodeName((byte) 0, (byte) 0, (byte) 1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The result is a new String from the narrowed characters; callers intern it before
            // use as a bundle key or comparison value.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a short member name from the name byte table
    private static String decodeName(byte lengthSeed, byte offsetSeed, byte valueSeed) {
        // With the seeds used in this class (0, 0, 0 or 0, 0, 1), the length is 1, the start index
        // is 4 and the first value is 117 or 65, so the result is a single byte and the table is
        // never read.
        int length = 1 - lengthSeed * 2;
        byte[] source = NAME_BYTES;
        int index = offsetSeed * 4 + 4;
        int value = 117 - valueSeed * 52;
        byte[] result = new byte[length];
        done: {
            int step;
            int count;
            if (source == null) {
                step = length;
                count = 0;
            } else {
                count = 1;
                result[0] = (byte) value;
                if (count == length) {
                    break done;
                }
                step = source[index];
            }
            while (true) {
                value += -step;
                index++;
                result[count++] = (byte) value;
                if (count == length) {
                    break;
                }
                step = source[index];
            }
        }
        // This constructor makes each char from a zero high byte and the unsigned byte value, so
        // the bytes map one-to-one to characters.
        return new String(result, 0);
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
