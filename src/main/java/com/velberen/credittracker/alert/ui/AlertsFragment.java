/*
 * Shows credit alerts in one RecyclerView, built from TransUnion alerts and, when experianEnabled
 * is set, enriched Experian alerts. Each onResume starts an asynchronous credit-view fetch.
 * bindCreditView sets up the alert indicator, divider decoration and adapter on the first response
 * after the view exists, then routes every response through dispatch to populateAlerts.
 * populateAlerts rebuilds alertItems, sorts them newest first when Experian is on, and switches
 * between the list and the empty view. Strings used as the log tag, date pattern, educational
 * content key and feature names are produced at runtime by decrypt or decryptWithKey.
 */
package com.velberen.credittracker.alert.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.data.AlertsRowItem;
import com.velberen.credittracker.alert.data.adapter.TuExperianAlertsListAdapter;
import com.velberen.credittracker.alert.ui.view.AlertIndicator;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState;
import com.velberen.credittracker.api.model.creditsummary.Alert;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.creditsummary.ExperianAlert;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.databinding.FragmentAlertListBinding;
import com.velberen.credittracker.shared.data.handler.AccountFeaturesResponseHandler;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.mvp.view.CardDialogActivity;
import com.velberen.credittracker.shared.ui.EducationalContentActivity;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.Utils;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import runtime.CharCursor;
import runtime.LongCursor;
import runtime.MethodCache;

public class AlertsFragment extends Hilt_AlertsFragment {

    /**
     * Per-character key passed with each char to the reflective transform in decrypt. It stays
     * zero until initDecryptKey runs, so the static initializer assigns it before its own decrypt
     * call.
     */
    private static int decryptKey;
    /**
     * Table of byte deltas that decodeString adds to its running value.
     */
    private static final byte[] emptyBytes = {};
    /**
     * Filled once in the static initializer from decrypt's output; the account-features handler
     * reads it through getLogTag as the tag for LogInstrumentation.d.
     */
    private static final String logTag;

    private LinearLayout listContainer;
    private View emptyView;
    private AlertIndicator alertIndicator;
    // Shown while a newly enrolled member's Experian details load (AlertsFragment$1).
    View newlyEnrolledView;
    /**
     * Only setExperianEnabled assigns this. When false, populateAlerts lists TransUnion alerts
     * alone and leaves them unsorted, and fetchAccountFeatures does nothing.
     */
    private boolean experianEnabled;
    /**
     * Only markPendingRefresh assigns this, and only isPendingRefresh reads it.
     */
    private boolean pendingRefresh;
    /**
     * Assigned once in bindCreditView. populateAlerts reaches the adapter through
     * alertList.getAdapter() rather than through this field.
     */
    private RecyclerView.Adapter listAdapter;
    private RecyclerView alertList;

    /**
     * Backing list given to TuExperianAlertsListAdapter. populateAlerts clears and refills this
     * same object on each response, and the field is final, so the adapter is never handed a
     * different list.
     */
    private final LinkedList<AlertsRowItem> alertItems = new LinkedList<>();
    /**
     * One client per fragment instance. onDestroyView cancels its requests, and getRestClient
     * exposes it to package code.
     */
    final RestClient restClient = new RestClient();
    private FragmentAlertListBinding binding;
    private ViewStub emptyStub;

    static {
        // This call must come first, because decrypt reads decryptKey for every character it
        // converts.
        initDecryptKey();
        char[] chars = {};
        Object[] result = new Object[1];
        decrypt((ViewConfiguration.getEdgeSlop() >> 16) + 8, chars, (android.os.Process.myTid() >> 22) + 14, false,
                259 - Gravity.getAbsoluteGravity(0, 0), result);
        // Interning stores the canonical pooled String instance as the tag.
        logTag = ((String) result[0]).intern();
    }

    /**
     * This override and the next four only forward to Hilt_AlertsFragment unchanged.
     */
    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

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

    // Decodes an obfuscated string and stores it in out[0].
    private static void decrypt(int shift, char[] data, int length, boolean reverse, int offset, Object[] out) {
        // Works in three passes over a buffer of the given length. Each char is raised by offset
        // and replaced by the result of a static method looked up in MethodCache, called with that
        // char and decryptKey. The buffer is then rotated left by shift when shift is positive,
        // then reversed when reverse is true. The finished String goes into out[0].
        try {
            CharCursor cursor = new CharCursor();
            // The buffer is sized from length, not from data.length.
            char[] chars = new char[length];
            cursor.index = 0;
            // Nothing in this loop body changes cursor.index directly; the loop advances only
            // through the second reflective call, which receives the cursor as both of its
            // arguments.
            while (cursor.index < length) {
                cursor.current = data[cursor.index];
                // The cast keeps only the low 16 bits of the sum, so adding offset wraps within
                // char range.
                chars[cursor.index] = (char) (offset + cursor.current);
                int index = cursor.index;
                char value = chars[index];
                int key = decryptKey;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    // Argument order matches the resolved (int, int) signature: the char value
                    // first, then the key.
                    args[0] = (int) value;
                    // A cache hit skips resolve. Only a miss calls resolve, which is given the
                    // expected parameter types.
                    Object method = MethodCache.get(492690937);
                    if (method == null) {
                        method = MethodCache.resolve(68 - (ViewConfiguration.getEdgeSlop() >> 16),
                                1150 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (ExpandableListView.getPackedPositionType(0L) + 41096), -107704919, false,
                                decodeString((byte) 0, 0, (short) 0), new Class[]{int.class, int.class});
                    }
                    // A null receiver works because the method is static. The boxed Character it
                    // returns overwrites the char in place.
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing the cause surfaces the original exception rather than the
                    // wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = transformed;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = MethodCache.get(491453738);
                    if (method == null) {
                        method = MethodCache.resolve((android.os.Process.myTid() >> 22) + 33,
                                MotionEvent.axisFromString("") + 2065,
                                (char) ((android.os.Process.myTid() >> 22) + 20751), -108810886, false,
                                decodeString((byte) 0, 0, (short) 1), new Class[]{Object.class, Object.class});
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
            // Rotation example: with length 5, shift 2 and buffer "abcde", the copy's first two
            // chars land at positions 3 and 4 and the other three move to the front, giving
            // "cdeab". A shift larger than length makes the arraycopy lengths negative, and
            // arraycopy then throws.
            if (shift > 0) {
                cursor.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift);
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift);
            }
            if (reverse) {
                // The reversal writes into a fresh array and, like the first loop, steps
                // cursor.index only through the reflective call.
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodCache.get(491453738);
                        if (method == null) {
                            method = MethodCache.resolve(View.getDefaultSize(0, 0) + 33,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 2064, (char) (20751 - Color.red(0)),
                                    -108810886, false, decodeString((byte) 0, 0, (short) 1),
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
                chars = reversed;
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // sneakyRethrow never returns. The throw keyword only satisfies the compiler, and
            // checked throwables escape without being declared.
            throw sneakyRethrow(thrown);
        }
    }

    RelativeLayout emptyStateLayout;
    String emptyMessage;
    String titleText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view field is taken from the binding here. They stay null until onCreateView runs,
        // so bindCreditView and populateAlerts cannot work before this.
        binding = FragmentAlertListBinding.inflate(inflater, container);
        listContainer = binding.container;
        alertIndicator = binding.alertIndicator.getRoot();
        // newlyEnrolledView and alertIndicator now point to the same object, so a visibility
        // change through either reference affects that one view.
        newlyEnrolledView = alertIndicator;
        alertList = binding.alertList;
        emptyStub = binding.emptyStub;
        emptyStateLayout = binding.contentLayout;
        titleText = getContext().getString(R.string.alerts_title);
        emptyMessage = getContext().getString(R.string.alerts_empty_message);

        // The empty-state stub is inflated right away, so emptyView is non-null by the time
        // populateAlerts toggles it.
        emptyView = emptyStub.inflate();
        // Tells RecyclerView that adapter changes never change the list's own size, so it can skip
        // relayout of itself when items change.
        alertList.setHasFixedSize(true);
        alertList.setLayoutManager(new LinearLayoutManager(getActivity()));
        alertList.setNestedScrollingEnabled(true);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
        return binding.getRootView();
    }

    private void fetchCreditView() {
        // directExecutor runs the callback on whichever thread completes the future. The code here
        // does not switch to the main thread.
        Futures.addCallback(AuthenticationManager.getInstance().fetchCreditView(), new AlertsFragment$1(this),
                MoreExecutors.directExecutor());
    }

    private void bindCreditView(CreditViewResponse response) {
        // The one-time setup runs only while the list has no adapter, which means the first
        // response after onCreateView. Later responses go straight to the dispatch call at the
        // end.
        if (alertList != null && alertList.getAdapter() == null) {
            if (response.getExperianSummary() != null) {
                boolean isSummarySuccess = response.getExperianSummary().isSummarySuccess();
                boolean isPinnedAtBureauForCreditAlerts = response.getExperianSummary().isPinnedAtBureauForCreditAlerts();
                boolean isPinningInProgress = response.getExperianSummary().isPinningInProgress();
                boolean isCreditDetailsSuccess = response.getExperianSummary().isCreditDetailsSuccess();
                boolean isNonCreditDetailsSuccess = response.getExperianSummary().isNonCreditDetailsSuccess();
                boolean isNewlyEnrolled = response.getExperianSummary().isNewlyEnrolled();

                // The indicator starts hidden, and each branch below shows it again with its own
                // message.
                alertIndicator.setVisibility(View.GONE);

                // Example: not pinned and not in progress shows the unpinned text. Pinned, summary
                // success and only credit details succeeding shows the credit-only text.
                if (!isPinnedAtBureauForCreditAlerts && !isPinningInProgress) {
                    alertIndicator.setIndicatorTextUnpinned(getString(R.string.alert_indicator_unpinned));
                    alertIndicator.setVisibility(View.VISIBLE);
                } else if (isNewlyEnrolled || isSummarySuccess) {
                    // When both detail flags are true, none of the three inner branches matches,
                    // so the indicator stays hidden.
                    if (!isCreditDetailsSuccess && !isNonCreditDetailsSuccess) {
                        alertIndicator.setAlertIndicatorText((getString(R.string.alert_indicator_default)));
                        alertIndicator.setVisibility(View.VISIBLE);
                    } else if (isCreditDetailsSuccess && !isNonCreditDetailsSuccess) {
                        alertIndicator.setAlertIndicatorText(getString(R.string.alert_indicator_credit_only));
                        alertIndicator.setVisibility(View.VISIBLE);
                    } else if (!isCreditDetailsSuccess && isNonCreditDetailsSuccess) {
                        alertIndicator.setAlertIndicatorText(getString(R.string.alert_indicator_non_credit_only));
                        alertIndicator.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Reached when the member is pinned or pinning is in progress, but is neither
                    // newly enrolled nor has a successful summary.
                    alertIndicator.setAlertIndicatorText(getString(R.string.alert_indicator_default));
                    alertIndicator.setVisibility(View.VISIBLE);
                }
            }
            getView().setBackgroundColor(
                    ContextCompat.getColor(getView().getContext(), R.color.alerts_background));
            // The decoration is added only inside this one-time block, so repeated responses do
            // not stack extra dividers.
            alertList.addItemDecoration(new TuExperianAlertListItemDecorator(getActivity()));
            listContainer.setBackgroundColor(
                    ContextCompat.getColor(getActivity(), R.color.alerts_background));
            // The adapter wraps alertItems while the list is still empty; the populateAlerts call
            // below fills it.
            listAdapter = new TuExperianAlertsListAdapter(alertItems);
            alertList.setAdapter(listAdapter);
        }
        // first plus second is 1 here, so dispatch runs populateAlerts with this fragment and the
        // response. This runs on every response, not only the first.
        dispatch(new Object[]{this, response}, 96509690, -96509689, System.identityHashCode(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the list each time the fragment comes back to the
        // foreground, not only on first display.
        fetchCreditView();
        AnalyticsWrapper.trackEventResource(R.string.analytics_alerts_screen);
    }

    private static Object populateAlerts(Object[] args) {
        // Expects args[0] to be the fragment and args[1] the CreditViewResponse. Always returns
        // null.
        AlertsFragment fragment = (AlertsFragment) args[0];
        CreditViewResponse response = (CreditViewResponse) args[1];

        // Clearing first makes each response replace the list instead of adding duplicates.
        fragment.alertItems.clear();
        List<Alert> alertsList = response.getAlerts();
        if (alertsList != null) {
            for (Alert alert : alertsList) {
                AlertsRowItem alertItem = new AlertsRowItem();
                // Passes the new item and the alert's watch alert id to AlertsRowItem.dispatch,
                // with the item's identity hash as the last argument.
                AlertsRowItem.dispatch(new Object[]{alertItem, alert.getWatchAlertId()}, -158498330, 158498331,
                        System.identityHashCode(alertItem));
                alertItem.setTitle(fragment.getString(alert.getAlertTypeStringId()));
                String alertSubtitle;
                // Paid-tradeline alerts use the reported date; every other type uses the processed
                // date.
                if (alert.getAlertTypeEnum() == Alert.AlertTypeEnum.PAID_TRADELINE){
                    alertSubtitle = alert.getFormattedReportedDate();
                }else{
                    alertSubtitle = alert.getFormattedProcessedDate();
                }
                // A null subtitle leaves both message and body unset on the item.
                if (alertSubtitle != null) {
                    alertItem.setMessage(alertSubtitle);
                    float length = PointF.length(0.0F, 0.0F);
                    // PointF.length(0, 0) is 0, so its sign is 0 and shift works out to 1. The
                    // pattern is rotated by one place and then reversed, because reverse is true.
                    int shift = 1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    char[] chars = {};
                    Object[] pattern = new Object[1];
                    decrypt(shift, chars, 10 - View.resolveSize(0, 0), true, TextUtils.getOffsetAfter("", 0) + 249,
                            pattern);
                    // The body holds the subtitle reformatted with the decoded pattern.
                    // AlertsComparator later parses this body to order items.
                    alertItem.setBody(Utils.formatDate(alertSubtitle, ((String) pattern[0]).intern()));
                }
                fragment.getString(alert.getDefinitionStringId());
                // The first matching case sets the summary; when none match, the item keeps no
                // summary.
                if (alert.getAlertTypeEnum() == Alert.AlertTypeEnum.NEW_PUBLIC_RECORD) {
                    alertItem.setSummary(alert.getNameType());
                } else if (alert.getAlertTypeEnum() == Alert.AlertTypeEnum.NEW_EMPLOYMENT) {
                    // New-employment alerts also replace the title set earlier with a fixed
                    // resource string.
                    alertItem.setTitle(fragment.getString(R.string.alert_title_new_employment));
                    alertItem.setSummary(alert.getName());
                } else if (alert.getName() != null) {
                    alertItem.setSummary(alert.getName());
                } else if (alert.getAlertTypeStringId() == R.string.alert_type_without_name) {
                    alertItem.setSummary(fragment.getString(R.string.bureau_transunion));
                } else if (alert.getAddress() != null) {
                    alertItem.setSummary(alert.getAddress().getLine1());
                }
                AlertsRowItem.dispatch(new Object[]{alertItem, Boolean.valueOf(alert.isRead())}, 1311357972,
                        -1311357972, System.identityHashCode(alertItem));
                // Every item from getAlerts is labelled TransUnion, whatever its alert type.
                alertItem.setCategory(fragment.getString(R.string.bureau_transunion));
                fragment.alertItems.add(alertItem);
            }
        }

        if (fragment.experianEnabled) {
            // When Experian is enabled, getExperianSummary must return non-null, because it is
            // dereferenced here without a check.
            final List<ExperianAlert> experianAlerts = response.getExperianSummary().getExperianAlerts();
            if (experianAlerts != null) {
                for (ExperianAlert experianAlert : experianAlerts) {
                    // Alerts that are not enriched are skipped entirely.
                    if (experianAlert.isEnriched()) {
                        AlertsRowItem alertItem = new AlertsRowItem();
                        AlertsRowItem.dispatch(new Object[]{alertItem, experianAlert.getWatchAlertId()},
                                -158498330, 158498331, System.identityHashCode(alertItem));
                        alertItem.setTitle(experianAlert.getTitle());
                        experianAlert.getCategory();
                        alertItem.setMessage(experianAlert.getDateDisplay());
                        // The message takes the display form of the date, while the body keeps the
                        // raw getDate value that the comparator parses.
                        alertItem.setBody(experianAlert.getDate());
                        alertItem.setSummary(experianAlert.getSubtitle());
                        alertItem.setCategory(fragment.getString(R.string.bureau_experian));
                        alertItem.setIdentifier(experianAlert.getType());
                        AlertsRowItem.dispatch(new Object[]{alertItem, experianAlert.isRead()}, 1311357972,
                                -1311357972, System.identityHashCode(alertItem));
                        // Level counts the alert's details, so an alert with three details gets 3
                        // and one with null details gets 0.
                        int detailCount = 0;
                        if (experianAlert.getDetails() != null) {
                            detailCount = experianAlert.getDetails().size();
                        }
                        alertItem.setLevel(detailCount);
                        fragment.alertItems.add(alertItem);
                    }
                }
            }
            // Sorting happens only in this branch. With Experian off, TransUnion items keep the
            // order of the response.
            Collections.sort(fragment.alertItems, new AlertsComparator());
        }

        // Exactly one of alertList and emptyView is visible after this block.
        if (fragment.alertItems.isEmpty()) {
            fragment.alertList.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.alertList.setVisibility(View.VISIBLE);
            // notifyDataSetChanged rebinds every row, because the list was rebuilt from scratch.
            fragment.alertList.getAdapter().notifyDataSetChanged();
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_info) {
            // Tracks the tap, then opens educational content keyed by a string decoded from
            // decrypt.
            AnalyticsWrapper.trackEventResource(R.string.analytics_alerts_info_tap);
            FragmentActivity activity = getActivity();
            char[] chars = {};
            Object[] contentKey = new Object[1];
            decrypt(1 - TextUtils.lastIndexOf("", '0', 0), chars, 16 - TextUtils.getTrimmedLength(""), false,
                    264 - View.resolveSize(0, 0), contentKey);
            startActivity(EducationalContentActivity.newIntent(activity, ((String) contentKey[0]).intern()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated before the superclass call, so R.menu.menu_alerts supplies the
        // action_info item handled above.
        inflater.inflate(R.menu.menu_alerts, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels outstanding requests on restClient and drops the binding so the destroyed view
        // hierarchy is no longer held through it.
        restClient.cancelAll();
        binding = null;
    }

    private void fetchAccountFeatures() {
        // Without Experian enabled, no features are requested and the handler below is never
        // registered.
        if (experianEnabled) {
            AccountFeaturesRepository.getInstance()
                    .loadFeatures(new AccountFeaturesResponseHandler() {
                        private static final byte[] nameBytes = {};
                        // XORed with a second constant to form the mask that decryptWithKey
                        // applies to every converted value.
                        private static final long KEY = 8525281395966835945L;

                        // Decodes an obfuscated string and stores it in out[0].
                        private static void decryptWithKey(int key, char[] data, Object[] out) {
                            try {
                                // cursor.key carries the key into the reflective calls. Each char
                                // becomes a long through a static method that receives the char
                                // and the cursor twice, is masked with XOR, and is finally cut
                                // back to a char.
                                LongCursor cursor = new LongCursor();
                                cursor.key = key;
                                int length = data.length;
                                long[] values = new long[length];
                                cursor.index = 0;
                                while (cursor.index < data.length) {
                                    int index = cursor.index;
                                    char value = data[cursor.index];
                                    long transformed;
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = cursor;
                                        args[1] = cursor;
                                        args[0] = (int) value;
                                        Object method = MethodCache.get(-685635174);
                                        if (method == null) {
                                            method = MethodCache.resolve(Color.red(0) + 37,
                                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 283,
                                                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                                    871061962, false, "",
                                                    new Class[]{int.class, Object.class, Object.class});
                                        }
                                        transformed = (Long) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    // The same mask is applied to every position, so applying XOR
                                    // with it again would restore the transformed value.
                                    values[index] = transformed ^ (KEY ^ 0x63ac783c8156cb00L);
                                    try {
                                        Object[] args = {cursor, cursor};
                                        Object method = MethodCache.get(742444722);
                                        if (method == null) {
                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            method = MethodCache.resolve(View.getDefaultSize(0, 0) + 21,
                                                    661 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                                    (char) (TextUtils.indexOf("", '0', 0) + 23602), -930504990, false,
                                                    decodeName((byte) 0, 0, (short) 0),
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
                                char[] chars = new char[length];
                                cursor.index = 0;
                                while (cursor.index < data.length) {
                                    // The cast keeps the low 16 bits of each masked long.
                                    chars[cursor.index] = (char) (int) values[cursor.index];
                                    try {
                                        Object[] args = {cursor, cursor};
                                        Object method = MethodCache.get(742444722);
                                        if (method == null) {
                                            method = MethodCache.resolve(Color.red(0) + 21,
                                                    View.resolveSizeAndState(0, 0, 0) + 660,
                                                    (char) (23601 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                                    -930504990, false, decodeName((byte) 0, 0, (short) 0),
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
                                out[0] = new String(chars);
                            } catch (Throwable thrown) {
                                throw sneakyRethrow(thrown);
                            }
                        }

                        @Override
                        public final void dispatch(AccountFeatureState state) {
                            char[] chars = {};
                            Object[] featureName = new Object[1];
                            decryptWithKey(Color.rgb(0, 0, 0) + 16794105, chars, featureName);
                            // If no interaction is recorded under the first name, both checks are
                            // skipped and the dialog is shown.
                            if (state.getFeatureInteraction(((String) featureName[0]).intern()) != null) {
                                char[] allowChars = {};
                                Object[] allowName = new Object[1];
                                decryptWithKey((ViewConfiguration.getLongPressTimeout() >> 16) + 16889, allowChars,
                                        allowName);
                                // Returns without logging or showing anything when the feature is
                                // not allowed.
                                if (!state.getFeatureInteraction(((String) allowName[0]).intern()).getAllowFeature()) {
                                    return;
                                }
                                char[] countChars = {};
                                Object[] countName = new Object[1];
                                decryptWithKey(16889 - (ViewConfiguration.getEdgeSlop() >> 16), countChars, countName);
                                // Returns when the interaction count is non-zero, so a recorded
                                // interaction shows the dialog only while its count is zero.
                                if (state.getFeatureInteraction(((String) countName[0]).intern())
                                        .getInteractionCount() != 0) {
                                    return;
                                }
                            }
                            // Logs under the fragment's tag, then starts CardDialogActivity from
                            // the host activity with a decoded id.
                            String tag = AlertsFragment.getLogTag();
                            char[] messageChars = {};
                            Object[] message = new Object[1];
                            decryptWithKey(28018 - TextUtils.indexOf("", '0'), messageChars, message);
                            LogInstrumentation.d(tag, ((String) message[0]).intern());
                            FragmentActivity activity = AlertsFragment.this.getActivity();
                            char[] dialogChars = {};
                            Object[] dialogId = new Object[1];
                            decryptWithKey(TextUtils.indexOf("", '0', 0) + 24318, dialogChars, dialogId);
                            CardDialogActivity.start(activity, ((String) dialogId[0]).intern());
                        }

                        @Override
                        public final void flush() {
                            // Completion only writes a debug log and changes no state.
                            String tag = AlertsFragment.getLogTag();
                            char[] chars = {};
                            Object[] message = new Object[1];
                            decryptWithKey(12869 - AndroidCharacter.getMirror('0'), chars, message);
                            LogInstrumentation.d(tag, ((String) message[0]).intern());
                        }

                        private static String decodeName(byte b, int i, short s) {
                            // The result length is 1 minus twice s. The first byte comes from b,
                            // and each later byte subtracts the next entry of nameBytes, read from
                            // index 3i+4 onward. Writing stops after index -2s. With s of 0 only
                            // one byte is written, and nameBytes is never read.
                            int value = i * 3 + 4;
                            int start = 100 - b * 2;
                            int doubled = s * 2;
                            byte[] source = nameBytes;
                            byte[] result = new byte[1 - doubled];
                            int last = 0 - doubled;
                            decoding: {
                                int position;
                                int delta;
                                int written;
                                if (source == null) {
                                    position = value;
                                    delta = last;
                                    written = 0;
                                } else {
                                    int index = 0;
                                    position = value;
                                    value = start;
                                    result[index] = (byte) value;
                                    written = index + 1;
                                    if (index == last) {
                                        break decoding;
                                    }
                                    delta = source[position];
                                }
                                while (true) {
                                    value += -delta;
                                    position++;
                                    int index = written;
                                    result[index] = (byte) value;
                                    written = index + 1;
                                    if (index == last) {
                                        break;
                                    }
                                    delta = source[position];
                                }
                            }
                            // The String(byte[], int hibyte) constructor uses each byte as the low
                            // half of a char, with the given high byte of 0.
                            return new String(result, 0);
                        }
                    });
        }
    }

    private static Object refreshExperian(Object[] args) {
        // Expects args[0] to be the fragment. Always returns null.
        AlertsFragment fragment = (AlertsFragment) args[0];
        fragment.fetchAccountFeatures();
        return null;
    }

    static void initDecryptKey() {
        // Sets the key that decrypt reads. The static initializer calls this before any
        // decryption.
        decryptKey = 1474948562;
    }

    // Routes to populateAlerts or refreshExperian depending on the arguments.
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        // The arithmetic reduces to first + second. Per bit, each bracketed term is a 0 or 1
        // function of the three inputs, and checking all eight bit combinations gives the sum of
        // the first and second bits, so salt cancels out. Example: 96509690 + -96509689 = 1
        // selects populateAlerts, while -631406425 + 631406425 = 0 gives a value other than 1 and
        // selects refreshExperian.
        int notSalt = ~salt;
        int notFirst = ~first;
        return first * 522 + second * -520 + (~(notSalt | second) | first) * -1042 + (second | salt) * 521
                + (~(first | notSalt | second) | (~(salt | notFirst) | ~(~second | notFirst))) * 521 != 1
                        ? refreshExperian(args)
                        : populateAlerts(args);
    }

    private void dispatchResponse(CreditViewResponse creditViewResponse) {
        // Takes the same route as the end of bindCreditView, populating the list without the
        // one-time setup.
        dispatch(new Object[]{this, creditViewResponse}, 96509690, -96509689, System.identityHashCode(this));
    }

    static String getLogTag() {
        return logTag;
    }

    static void requestAccountFeatures(AlertsFragment alertsFragment) {
        // The arguments sum to 0, so this always reaches refreshExperian and fetchAccountFeatures.
        // The timestamp salt has no effect on the branch.
        dispatch(new Object[]{alertsFragment}, -631406425, 631406425, (int) System.currentTimeMillis());
    }

    static void showCreditView(AlertsFragment alertsFragment, CreditViewResponse response) {
        // This and the static helpers below give package code access to private members of a given
        // fragment instance.
        alertsFragment.bindCreditView(response);
    }

    static void markPendingRefresh(AlertsFragment alertsFragment) {
        alertsFragment.pendingRefresh = true;
    }

    static void setExperianEnabled(AlertsFragment alertsFragment, boolean z) {
        alertsFragment.experianEnabled = z;
    }

    static RestClient getRestClient(AlertsFragment alertsFragment) {
        return alertsFragment.restClient;
    }

    static boolean isPendingRefresh(AlertsFragment alertsFragment) {
        return alertsFragment.pendingRefresh;
    }

    private static String decodeString(byte b, int i, short s) {
        byte[] bArr = emptyBytes;
        // The running value starts from s, and each further byte adds the next emptyBytes entry,
        // read from index 4 - 2i onward. Output length is 1 minus twice b, and writing stops after
        // index -2b. With b of 0 a single byte is written and the table is not read.
        int i2 = s * 2 + 112;
        int i3 = b * 2;
        int i4 = 3 - i * 2;
        byte[] bArr2 = new byte[1 - i3];
        int i5 = 0 - i3;
        int i6;
        // A null table would restart the running value from the read index plus the last index.
        if (bArr == null) {
            i6 = 0;
            i2 = i4 + i5;
        } else {
            i6 = 0;
        }
        while (true) {
            i4++;
            bArr2[i6] = (byte) i2;
            if (i6 == i5) {
                return new String(bArr2, 0);
            }
            byte b2 = bArr[i4];
            i6++;
            i2 = b2 + i2;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged, even
        // when it is a checked exception.
        throw (T) th;
    }

    /**
     * A raw Comparator that casts both arguments to AlertsRowItem, so any other element type
     * throws ClassCastException during sorting.
     */
    static class AlertsComparator implements Comparator {

        public static Object dispatchCompare(Object[] objArr, int i, int i1, int i2) {
            // The int arguments are ignored; this always returns compareByDate's result.
            return compareByDate(objArr);
        }

        private AlertsComparator() {
        }

        @Override
        public int compare(Object o1, Object o2) {
            AlertsRowItem alertsRowItem = (AlertsRowItem) o1;
            AlertsRowItem alertsRowItem2 = (AlertsRowItem) o2;
            return ((Integer) dispatchCompare(new Object[]{alertsRowItem, alertsRowItem2}, -614907458, 614907458,
                    (int) System.currentTimeMillis())).intValue();
        }

        // Newest date first; items whose date cannot be parsed compare as equal.
        private static Object compareByDate(Object[] objArr) {
            int i = 0;
            AlertsRowItem alertsRowItem = (AlertsRowItem) objArr[0];
            AlertsRowItem alertsRowItem2 = (AlertsRowItem) objArr[1];
            // Each item's body string is parsed as a date.
            Date date = Utils.parseDate(alertsRowItem.getBody());
            Date date2 = Utils.parseDate(alertsRowItem2.getBody());
            if (date != null && date2 != null) {
                i = date.compareTo(date2);
            }
            // Negating gives descending order. If the first date is newer, compareTo gives 1 and
            // this returns -1, so the newer item sorts first. Date.compareTo only returns -1, 0 or
            // 1, so the negation cannot overflow.
            return -i;
        }

        private static int compareItems(AlertsRowItem alertsRowItem, AlertsRowItem alertsRowItem2) {
            // Produces the same value as compare, through the same dispatch.
            return ((Integer) dispatchCompare(new Object[]{alertsRowItem, alertsRowItem2}, -614907458, 614907458,
                    (int) System.currentTimeMillis())).intValue();
        }
    }

    /**
     * Adds a top gap above middle rows and draws two divider pieces below each visible child
     * except the last.
     */
    static class TuExperianAlertListItemDecorator extends RecyclerView.ItemDecoration {
        private final Drawable divider;

        TuExperianAlertListItemDecorator(Context context) {
            // The drawable is loaded once per decorator; its bounds are reset for each piece
            // drawn.
            this.divider = ContextCompat.getDrawable(context, R.drawable.alert_divider);
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            // Example: with five items, positions 1, 2 and 3 get the top gap, while the first and
            // last rows get none.
            if (recyclerView.getChildAdapterPosition(view) != 0) {
                if (recyclerView.getChildAdapterPosition(view)
                        != recyclerView.getAdapter().getItemCount() - 1) {
                    // The gap dimension is read from resources on each call.
                    rect.top = view.getContext().getResources().getDimensionPixelSize(R.dimen.alert_divider_gap);
                }
            }
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
            super.onDraw(canvas, recyclerView, state);
            // Example: width 1080, no padding and margins of 16 on each side give a wide piece
            // spanning x 16 to 1064.
            int paddingLeft = recyclerView.getPaddingLeft();
            int marginStart = recyclerView.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.divider_margin_start);
            int width = recyclerView.getWidth();
            int paddingRight = recyclerView.getPaddingRight();
            int marginEnd = recyclerView.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.divider_margin_end);
            int secondaryLeft = recyclerView.getPaddingLeft() + recyclerView.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.divider_secondary_margin_start);
            int secondaryWidth = recyclerView.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.alert_divider_gap);
            // Skips the first divider while the first child is still partly in view.
            int start = 0;
            // Compares the list's vertical scroll offset with the first visible child's height.
            if (recyclerView.computeVerticalScrollOffset() < recyclerView.getChildAt(0).getHeight()) {
                start = 1;
            }
            // Stopping before the last child leaves no divider under the bottom visible row.
            for (int i = start; i < recyclerView.getChildCount() - 1; i++) {
                View childAt = recyclerView.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                // Each divider starts at the child's bottom edge plus its bottom margin and is as
                // tall as the drawable's intrinsic height.
                int top = childAt.getBottom() + layoutParams.bottomMargin;
                int bottom = top + this.divider.getIntrinsicHeight();
                this.divider.setBounds(paddingLeft + marginStart, top, width - paddingRight - marginEnd, bottom);
                this.divider.draw(canvas);
                // The second piece is drawn on the same row at secondaryLeft, and its width equals
                // the alert divider gap dimension.
                this.divider.setBounds(secondaryLeft, top, secondaryLeft + secondaryWidth, bottom);
                this.divider.draw(canvas);
            }
        }
    }
}
