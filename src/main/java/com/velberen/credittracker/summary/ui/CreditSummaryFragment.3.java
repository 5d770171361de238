package com.velberen.credittracker.summary.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.SessionRequestInterceptor;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport;
import com.velberen.credittracker.authentication.ui.BiometricsUIAdapter;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.coreapp.ui.BaseActivity;
import com.velberen.credittracker.databinding.FragmentCreditSummaryBinding;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.goal.ui.GoalsDetailsActivity;
import com.velberen.credittracker.shared.data.SummaryComponentViewModel;
import com.velberen.credittracker.shared.data.Unbinder;
import com.velberen.credittracker.shared.data.handler.AccountFeaturesResponseHandler;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.BFFComponentStateRepository;
import com.velberen.credittracker.shared.data.repository.FeatureRepository;
import com.velberen.credittracker.shared.data.repository.GoalRepository;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;
import com.velberen.credittracker.shared.data.repository.SharedPreferencesRepository;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.view.CustomSnackbar;
import com.velberen.credittracker.shared.ui.view.SingleRowCardView;
import com.velberen.credittracker.shared.ui.view.SummaryComponentBannerView;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.ExceptionLogger;
import com.velberen.credittracker.shared.util.ViewTagAnalyticsTimer;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import java.util.AbstractMap;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Summary screen. It reacts to account-feature responses, biometric results, card-row clicks and
 * summary-component clicks, and it owns the snackbar and view unbinder that are released in
 * onPause.
 */
public class CreditSummaryFragment extends Hilt_CreditSummaryFragment
        implements AccountFeaturesResponseHandler, BiometricsUIAdapter.BiometricAuthenticationCallback,
        SingleRowCardView.SingleCardRowListener, ComponentViewListener,
        SummaryComponentBannerView.SummaryComponentClickBehavior {

    static int sequenceCounter;
    static int lastSequence;
    private static final String TAG;
    @Inject
    AccountFeaturesRepository accountFeaturesRepository;
    @Inject
    BFFComponentStateRepository bffComponentStateRepository;
    @Inject
    AuthenticationManager authenticationManager;
    LinearLayout contentContainer;
    @Inject
    FeatureRepository featureRepository;
    @Inject
    NewRelicRepository newRelicRepository;
    @Inject
    GoalRepository goalRepository;
    @Inject
    FCRSingleton fcrSingleton;
    @Inject
    SharedPreferencesRepository sharedPreferencesRepository;
    private Unbinder viewUnbinder;
    private ActivityResultLauncher<String> permissionLauncher;
    private boolean pendingRefresh;
    private boolean isTracking;
    private boolean isTrackingView;
    private ComposeView composeView;
    private FragmentCreditSummaryBinding binding;
    private ScrollView scrollView;
    private CustomSnackbar snackbar;
    @Inject
    AnalyticsRepository analyticsRepository;
    /**
     * Analytics timers keyed by view tag. The map starts empty for each fragment instance.
     */
    private HashMap<String, ViewTagAnalyticsTimer> timers = new HashMap<>();

    // Records a New Relic event with attributes of the current session.
    private void initAnalytics() {
        int unused = 2 % 2;
        AbstractMap attributes = new HashMap<>();
        char headerKeySeed = (char) (ViewConfiguration.getTapTimeout() >> 16);
        int headerKeyLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 13;
        int headerKeyOffset = (KeyEvent.getMaxKeyCode() >> 16) + 302;
        Object[] headerKey = new Object[1];
        decodeString(headerKeySeed, headerKeyLength, headerKeyOffset, headerKey);
        // The first attribute carries the session header value taken from the app-wide
        // SessionRequestInterceptor, so the event can be matched to the current session.
        attributes.put(((String) headerKey[0]).intern(),
                SessionRequestInterceptor.getInstance(CreditTrackerApplication.getAppContext())
                .getHeaderValue());
        char secondKeySeed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 14381);
        int secondKeyLength = View.resolveSizeAndState(0, 0, 0) + 9;
        int secondKeyOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 315;
        Object[] secondKeyOut = new Object[1];
        decodeString(secondKeySeed, secondKeyLength, secondKeyOffset, secondKeyOut);
        String secondKey = ((String) secondKeyOut[0]).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        char secondValueSeed = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 23278);
        int secondValueLength = Color.argb(0, 0, 0, 0) + 15;
        int secondValueOffset = Color.green(0) + 324;
        Object[] secondValue = new Object[1];
        decodeString(secondValueSeed, secondValueLength, secondValueOffset, secondValue);
        attributes.put(secondKey, ((String) secondValue[0]).intern());
        char thirdKeySeed = (char) Gravity.getAbsoluteGravity(0, 0);
        int thirdKeyLength = TextUtils.indexOf("", '0') + 12;
        int thirdKeyOffset = 339 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] thirdKeyOut = new Object[1];
        decodeString(thirdKeySeed, thirdKeyLength, thirdKeyOffset, thirdKeyOut);
        String thirdKey = ((String) thirdKeyOut[0]).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char thirdValueSeed = (char) (47746 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        int thirdValueLength = 18 - (ViewConfiguration.getScrollBarSize() >> 8);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int thirdValueOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 22;
        Object[] thirdValue = new Object[1];
        decodeString(thirdValueSeed, thirdValueLength, thirdValueOffset, thirdValue);
        attributes.put(thirdKey, ((String) thirdValue[0]).intern());
        // The event is recorded only after all three attributes are in the map, so every event
        // carries the full set.
        NewRelicRepository repository = newRelicRepository;
        char eventSeed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 23279);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int eventLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14;
        int eventOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 325;
        Object[] eventName = new Object[1];
        decodeString(eventSeed, eventLength, eventOffset, eventName);
        repository.recordEvent(((String) eventName[0]).intern(), attributes);
        int exitStep = lastSequence + 7;
        sequenceCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Releases view bindings and the snackbar before the fragment pauses. The tracking flags are
     * cleared last, so tracking starts again from false on the next resume.
     */
    @Override
    public void onPause() {
        int unused = 2 % 2;
        // The unbinder may not exist yet if pause comes before binding; the null check covers
        // that.
        Unbinder unbinder = viewUnbinder;
        if (unbinder != null) {
            int unbindStep = lastSequence + 7;
            sequenceCounter = unbindStep % 128;
            int unbindParity = unbindStep % 2;
            unbinder.unbind();
        }
        // The snackbar field is set only when the goals-unavailable message was shown, so it is
        // often null here.
        BaseTransientBottomBar bar = snackbar;
        if (bar != null) {
            int barStep = sequenceCounter + 21;
            lastSequence = barStep % 128;
            int barParity = barStep % 2;
            bar.CoroutineDebuggingKt();
        }
        // Flags are reset after super.onPause(), so anything the superclass does on pause still
        // sees the old tracking state.
        super.onPause();
        isTrackingView = false;
        isTracking = false;
    }

    /**
     * args[0] must be a CreditSummaryFragment. Handles the credit-landing response from the FCR
     * singleton. A null response or a response without a full credit report falls through to the
     * error handling below.
     */
    private static Object handleCreditView(Object[] args) {
        Object[] singletonArgs = new Object[1];
        CreditSummaryFragment fragment = (CreditSummaryFragment) args[0];
        int unused = 2 % 2;
        CreditViewResponse response = (CreditViewResponse) FCRSingleton.getCreditLanding(singletonArgs, -3677818, 3677822,
                System.identityHashCode(singletonArgs[0] = fragment.fcrSingleton));
        hasReport: {
            if (response != null) {
                int reportStep = sequenceCounter + 81;
                lastSequence = reportStep % 128;
                if (reportStep % 2 == 0) {
                    FullCreditReport fullCreditReport = response.getFullCreditReport();
                    int crash = 76 / 0;
                    if (fullCreditReport == null) {
                        break hasReport;
                    }
                } else if (response.getFullCreditReport() == null) {
                    break hasReport;
                }
                int scoreStep = sequenceCounter + 85;
                lastSequence = scoreStep % 128;
                int scoreParity = scoreStep % 2;
                boolean scoreZero;
                // The zero-score flag comes from the FICO score object when the PagesManager check
                // passes and a FICO score is present. Otherwise the response-level isScoreZero()
                // is used.
                if ((Boolean) PagesManager.dispatch(new Object[0], 965064557, -965064548, (int) System.currentTimeMillis())
                        && response.getFicoScore() != null) {
                    int ficoStep = lastSequence + 47;
                    sequenceCounter = ficoStep % 128;
                    if (ficoStep % 2 != 0) {
                        Boolean.TRUE.equals(response.getFicoScore().getScoreZero());
                        throw null;
                    }
                    scoreZero = Boolean.TRUE.equals(response.getFicoScore().getScoreZero());
                } else {
                    scoreZero = response.isScoreZero();
                }
                // A zero score only adds the zero-score state. Loading still continues to the
                // summary component and onCreditDataLoaded().
                if (scoreZero) {
                    int zeroStep = sequenceCounter + 43;
                    lastSequence = zeroStep % 128;
                    int zeroParity = zeroStep % 2;
                    fragment.showZeroScoreState();
                }
                // The summary component is added only when goals are enabled and the stored token
                // has not expired.
                if (fragment.shouldShowSummaryComponent()) {
                    int componentStep = lastSequence + 111;
                    sequenceCounter = componentStep % 128;
                    if (componentStep % 2 != 0) {
                        Object[] componentArgs = new Object[3];
                        GoalRepository repository = fragment.goalRepository;
                        componentArgs[0] = fragment;
                        SummaryComponentViewModel model = repository.getViewModel(fragment.requireContext());
                        componentArgs[1] = 1;
                        componentArgs[2] = model;
                        dispatch(componentArgs, 1257914188, -1257914185, 1);
                    } else {
                        Object[] componentArgs = new Object[3];
                        GoalRepository repository = fragment.goalRepository;
                        componentArgs[0] = fragment;
                        SummaryComponentViewModel model = repository.getViewModel(fragment.requireContext());
                        componentArgs[1] = 0;
                        componentArgs[2] = model;
                        dispatch(componentArgs, 1257914188, -1257914185, 0);
                    }
                }
                // Reached only with a non-null response that has a full credit report.
                fragment.onCreditDataLoaded();
                return null;
            }
        }
        // With a host activity, the user sees an error dialog, and its button clears the session.
        // The session is kept until the user taps.
        if (fragment.getActivity() != null) {
            Object[] dialogArgs = new Object[3];
            FragmentActivity activity = fragment.getActivity();
            CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(activity)
                    .setTitle(R.string.credit_view_error_title);
            dialogArgs[0] = builder.setMessage(2132017891);
            DialogInterface.OnClickListener listener = (dialog, which) ->
                    fragment.authenticationManager.clearSession(CreditTrackerApplication.getAppContext());
            dialogArgs[1] = 2132020456;
            dialogArgs[2] = listener;
            ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(dialogArgs, -1043033450, 1043033453,
                    2132020456)).create().show();
            return null;
        }
        // With no activity to host a dialog, the failure is logged instead. The session is cleared
        // at once, so the user still ends up signed out.
        Object[] logArgs = new Object[2];
        char errorSeed = (char) (KeyEvent.getMaxKeyCode() >> 16);
        int errorLength = View.combineMeasuredStates(0, 0) + 16;
        int errorOffset = TextUtils.getCapsMode("", 0, 0) + 280;
        Object[] errorTextOut = new Object[1];
        decodeString(errorSeed, errorLength, errorOffset, errorTextOut);
        String errorText = ((String) errorTextOut[0]).intern();
        Throwable error = new RuntimeException(errorText);
        // The stack trace is taken from the current thread, so the log points at this call site
        // rather than at the exception constructor.
        error.setStackTrace(Thread.currentThread().getStackTrace());
        char loggerKeySeed = (char) Color.blue(0);
        int loggerKeyLength = KeyEvent.keyCodeFromString("") + 6;
        int loggerKeyOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 296;
        Object[] loggerKey = new Object[1];
        decodeString(loggerKeySeed, loggerKeyLength, loggerKeyOffset, loggerKey);
        logArgs[0] = ((String) loggerKey[0]).intern();
        logArgs[1] = error;
        ((Boolean) ExceptionLogger.dispatch(logArgs, 2111802893, -2111802891, (int) System.currentTimeMillis())).booleanValue();
        fragment.authenticationManager.clearSession(CreditTrackerApplication.getAppContext());
        return null;
    }

    /**
     * args[0] must be a CreditSummaryFragment whose activity is a BaseActivity. Otherwise the cast
     * throws, and a detached fragment (null activity) fails on updateNavigation. The error is
     * logged before navigation is updated.
     */
    private static Object injectFragment(Object[] args) {
        Fragment fragment = (CreditSummaryFragment) args[0];
        int unused = 2 % 2;
        Object[] logArgs = new Object[2];
        char errorSeed = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int errorLength = 16 - Color.blue(0);
        int errorOffset = 280 - KeyEvent.getDeadChar(0, 0);
        Object[] errorTextOut = new Object[1];
        decodeString(errorSeed, errorLength, errorOffset, errorTextOut);
        String errorText = ((String) errorTextOut[0]).intern();
        Throwable error = new RuntimeException(errorText);
        error.setStackTrace(Thread.currentThread().getStackTrace());
        char loggerKeySeed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int loggerKeyLength = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        int loggerKeyOffset = 296 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] loggerKey = new Object[1];
        decodeString(loggerKeySeed, loggerKeyLength, loggerKeyOffset, loggerKey);
        logArgs[0] = ((String) loggerKey[0]).intern();
        logArgs[1] = error;
        ((Boolean) ExceptionLogger.dispatch(logArgs, 2111802893, -2111802891, (int) System.currentTimeMillis())).booleanValue();
        ((BaseActivity) fragment.getActivity()).updateNavigation();
        int exitStep = sequenceCounter + 111;
        lastSequence = exitStep % 128;
        if (exitStep % 2 == 0) {
            int crash = 70 / 0;
        }
        return null;
    }

    /**
     * False when the goal feature is off or the saved token has expired. The expiry check is
     * skipped when the feature is off.
     */
    private boolean shouldShowSummaryComponent() {
        int unused = 2 % 2;
        int entryStep = lastSequence + 71;
        sequenceCounter = entryStep % 128;
        int entryParity = entryStep % 2;
        if (!goalRepository.isFeatureEnabled() || sharedPreferencesRepository.isTokenExpired()) {
            return false;
        }
        int exitStep = lastSequence + 117;
        sequenceCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return true;
    }

    /**
     * Only the goal component is handled. Its click is always sent to analytics first. If goals
     * are disabled, a snackbar is shown; if enabled, the goal details screen opens. Any other view
     * id is only logged as an error.
     */
    @Override
    public final void onViewClicked(int viewId) {
        int unused = 2 % 2;
        if (viewId == R.id.goal_component) {
            int clickStep = sequenceCounter + 65;
            lastSequence = clickStep % 128;
            goalsEnabled: {
                if (clickStep % 2 == 0) {
                    Object[] eventArgs = new Object[2];
                    int eventName = R.string.goal_component_click_event;
                    AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                    eventArgs[0] = eventName;
                    eventArgs[1] = entries;
                    AnalyticsWrapper.dispatch(eventArgs, -1391956110, 1391956110, eventName);
                    if (goalRepository.isEnabled()) {
                        break goalsEnabled;
                    }
                } else {
                    Object[] eventArgs = new Object[2];
                    int eventName = R.string.goal_component_click_event;
                    AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                    eventArgs[0] = eventName;
                    eventArgs[1] = entries;
                    AnalyticsWrapper.dispatch(eventArgs, -1391956110, 1391956110, eventName);
                    if (goalRepository.isEnabled()) {
                        break goalsEnabled;
                    }
                }
                // The snackbar is anchored to R.id.snackbar_anchor inside contentContainer and
                // stored in the field, so onPause can dismiss it.
                Object[] showArgs = new Object[2];
                Object[] snackbarArgs = new Object[1];
                CustomSnackbar created = (CustomSnackbar) CustomSnackbar.dispatch(new Object[]{contentContainer.findViewById(R.id.snackbar_anchor),
                        getString(R.string.goals_unavailable)}, -379860773, 379860782, (int) System.currentTimeMillis());
                snackbar = created;
                snackbarArgs[0] = created;
                showArgs[0] = (CustomSnackbar) CustomSnackbar.dispatch(snackbarArgs, 821724362, -821724343,
                        System.identityHashCode(created));
                showArgs[1] = 1;
                ((CustomSnackbar) CustomSnackbar.dispatch(showArgs, 412811016, -412811011, 1)).read();
                return;
            }
            // Without an attached activity the click is dropped silently. The shouldShowGoal()
            // value is passed to the details screen.
            if (getActivity() != null) {
                int openStep = lastSequence + 31;
                sequenceCounter = openStep % 128;
                int openParity = openStep % 2;
                boolean goalShown = goalRepository.shouldShowGoal();
                getActivity().startActivity(GoalsDetailsActivity.newIntent(getContext(), goalShown));
            }
            return;
        }
        // Unknown view ids are logged with the decoded prefix plus the numeric id.
        String tag = TAG;
        char prefixSeed = (char) (61693 - View.MeasureSpec.getSize(0));
        int prefixLength = 25 - TextUtils.lastIndexOf("", '0', 0, 0);
        int prefixOffset = 999 - View.combineMeasuredStates(0, 0);
        Object[] prefixOut = new Object[1];
        decodeString(prefixSeed, prefixLength, prefixOffset, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        LogInstrumentation.e(tag, new StringBuilder(prefix).append(viewId).toString());
    }

    /**
     * Rebuilds the component at the given child index of contentContainer. When the goal
     * repository already has data, one dispatch path is used. Otherwise a fresh view model from
     * getViewModel is inserted at that index.
     */
    private void refreshComponent(int index) {
        int unused = 2 % 2;
        int entryStep = lastSequence + 35;
        sequenceCounter = entryStep % 128;
        loaded: {
            if (entryStep % 2 != 0) {
                boolean hasData = goalRepository.hasData();
                int crash = 9 / 0;
                if (!hasData) {
                    break loaded;
                }
            } else if (!goalRepository.hasData()) {
                break loaded;
            }
            int dataStep = lastSequence + 5;
            sequenceCounter = dataStep % 128;
            if (dataStep % 2 != 0) {
                dispatch(new Object[]{this, Integer.valueOf(index)}, -531882210, 531882218, index);
                int crash = 94 / 0;
            } else {
                dispatch(new Object[]{this, Integer.valueOf(index)}, -531882210, 531882218, index);
            }
            return;
        }
        // getContext() is used here, unlike requireContext() in handleCreditView, so a detached
        // fragment passes a null context into getViewModel.
        Object[] componentArgs = new Object[3];
        GoalRepository repository = goalRepository;
        componentArgs[0] = this;
        SummaryComponentViewModel model = repository.getViewModel(getContext());
        componentArgs[1] = index;
        componentArgs[2] = model;
        dispatch(componentArgs, 1257914188, -1257914185, index);
        int exitStep = sequenceCounter + 85;
        lastSequence = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Removes the first child that is either the summary component or the goal component, then
     * rebuilds a component at the same index so the replacement takes the old slot. At most one
     * view is replaced per call. If neither id is present, nothing changes.
     */
    private void removeComponentView() {
        int unused = 2 % 2;
        int index = 0;
        while (index < contentContainer.getChildCount()) {
            int loopStep = sequenceCounter + 91;
            lastSequence = loopStep % 128;
            if (loopStep % 2 == 0) {
                contentContainer.getChildAt(index).getId();
                int summaryComponentId = R.id.summary_component;
                ((Object) null).hashCode();
                throw null;
            }
            if (contentContainer.getChildAt(index).getId() == R.id.summary_component
                    || contentContainer.getChildAt(index).getId() == R.id.goal_component) {
                // The removal is followed by break, because removing a child shifts the later
                // indices and the loop index would no longer match.
                ViewGroup group = contentContainer;
                group.removeView(group.getChildAt(index));
                refreshComponent(index);
                break;
            }
            int current = sequenceCounter;
            int advanceStep = current + 47;
            lastSequence = advanceStep % 128;
            if (advanceStep % 2 == 0) {
                index += 10;
            } else {
                index++;
            }
            current += 99;
            lastSequence = current % 128;
            int parity = current % 2;
        }
    }
}
