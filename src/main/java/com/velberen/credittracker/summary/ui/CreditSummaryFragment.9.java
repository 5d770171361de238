package com.velberen.credittracker.summary.ui;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import com.velberen.credittracker.R;
import com.velberen.credittracker.authentication.ui.BiometricsUIAdapter;
import com.velberen.credittracker.auto.ui.ValueVehicleActivity;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.coreapp.ui.CreditViewActivity;
import com.velberen.credittracker.databinding.FragmentCreditSummaryBinding;
import com.velberen.credittracker.goal.ui.GoalsDetailsActivity;
import com.velberen.credittracker.shared.data.handler.AccountFeaturesResponseHandler;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.BFFComponentStateRepository;
import com.velberen.credittracker.shared.data.repository.ComponentRepository;
import com.velberen.credittracker.shared.data.repository.GoalRepository;
import com.velberen.credittracker.shared.data.repository.SharedPreferencesRepository;
import com.velberen.credittracker.shared.ui.ComponentAction;
import com.velberen.credittracker.shared.ui.ComponentActionHandlerKt;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.view.CustomSnackbar;
import com.velberen.credittracker.shared.ui.view.SingleRowCardView;
import com.velberen.credittracker.shared.ui.view.SummaryComponentBannerView;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.PreferencesManager;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import java.util.AbstractMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Summary screen that hosts the ITP web view overlay and handles clicks from summary banners,
 * single-row cards and components. The static counters flowState and flowStep are shared by every
 * instance.
 */
public class CreditSummaryFragment extends Hilt_CreditSummaryFragment implements AccountFeaturesResponseHandler, BiometricsUIAdapter.BiometricAuthenticationCallback, SingleRowCardView.SingleCardRowListener, ComponentViewListener, SummaryComponentBannerView.SummaryComponentClickBehavior {

    // Branch counters shared by all members of this class
    static int flowState;
    /**
     * Every update stores the counter modulo 128, so both values stay within 0..127.
     */
    static int flowStep;

    private static final String logTag;

    @Inject
    AccountFeaturesRepository accountFeaturesRepository;
    @Inject
    BFFComponentStateRepository bffComponentStateRepository;
    @Inject
    AuthenticationManager authenticationManager;
    LinearLayout contentLayout;
    @Inject
    ComponentRepository componentRepository;
    @Inject
    GoalRepository goalRepository;
    @Inject
    SharedPreferencesRepository sharedPreferencesRepository;

    private ITPWebViewComposableHelper composableHelper;
    private boolean pending;
    private ComposeView composeView;
    private FragmentCreditSummaryBinding binding;
    private boolean preferencesChecked;
    private CustomSnackbar customSnackbar;
    @Inject
    AnalyticsRepository analyticsRepository;

    /**
     * Attaches the ITP web view overlay to the activity's container (once) and shows it.
     */
    private static Object showItpWebView(Object[] args) {
        boolean flag = false;
        CreditSummaryFragment fragment = (CreditSummaryFragment) args[0];
        int zero = 2 % 2;
        int next = flowState + 19;
        flowStep = next % 128;
        int parity = next % 2;
        if (fragment.getActivity() != null) {
            // Nothing is shown unless the fragment is attached to an activity and that activity's
            // layout holds this container.
            ViewGroup group = (ViewGroup) fragment.getActivity().findViewById(R.id.setSubtitle);
            if (group != null) {
                // The ComposeView and helper are built only once. Later calls reuse them and only
                // re-run the dispatch and overlay steps below.
                if (fragment.composeView == null) {
                    fragment.composableHelper = new ITPWebViewComposableHelper();
                    (fragment.composeView = new ComposeView(fragment.requireContext()))
                            .setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    // The composition is disposed when the view tree's lifecycle is destroyed.
                    // onDestroyView also detaches the view and drops both references.
                    fragment.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
                    group.addView(fragment.composeView);
                    Object[] contentArgs = new Object[4];
                    contentArgs[0] = fragment.composeView;
                    ITPWebViewComposableHelper helper = fragment.composableHelper;
                    contentArgs[1] = fragment;
                    contentArgs[2] = helper;
                    // The close callback goes through hideComposableHelper, so closing from inside
                    // the content also hides the activity overlay.
                    contentArgs[3] = (Function0<Unit>) () -> {
                        fragment.hideComposableHelper();
                        return Unit.INSTANCE;
                    };
                    ITPWebViewComposableHelperKt.bindContent(contentArgs, 1631640291, -1631640291, (int) System.currentTimeMillis());
                    int step = flowState + 91;
                    flowStep = step % 128;
                    int stepParity = step % 2;
                }
                // This runs on every call, including when the helper already existed.
                Object[] helperArgs = new Object[1];
                ITPWebViewComposableHelper.dispatch(helperArgs, -2125692534, 2125692535,
                        System.identityHashCode(helperArgs[0] = fragment.composableHelper));
                // The activity overlay is switched only when the host is a CreditViewActivity.
                // Other hosts still get the ComposeView added to their container.
                if (fragment.getActivity() instanceof CreditViewActivity) {
                    int step = flowStep + 101;
                    flowState = step % 128;
                    int stepParity = step % 2;
                    ((CreditViewActivity) fragment.getActivity()).showWebViewOverlay(stepParity == 0 ? true : flag);
                    int last = flowState + 93;
                    flowStep = last % 128;
                    if (last % 2 == 0) {
                        int lastParity = 4 % 2;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Does nothing when no helper exists, for example before the first show or after onDestroyView
     * has cleared it.
     */
    public final void hideComposableHelper() {
        int zero = 2 % 2;
        ITPWebViewComposableHelper helper = composableHelper;
        if (helper != null) {
            int next = flowStep + 83;
            flowState = next % 128;
            int parity = next % 2;
            ITPWebViewComposableHelper.dispatch(new Object[]{helper}, 644984828, -644984826,
                    System.identityHashCode(helper));
            // The activity overlay is hidden only for a CreditViewActivity host, which matches
            // where showItpWebView shows it.
            if (getActivity() instanceof CreditViewActivity) {
                int step = flowStep + 73;
                flowState = step % 128;
                int stepParity = step % 2;
                CreditViewActivity activity = (CreditViewActivity) getActivity();
                if (stepParity != 0) {
                    activity.hideWebViewOverlay();
                    throw null;
                }
                activity.hideWebViewOverlay();
            }
        }
        int last = flowState + 19;
        flowStep = last % 128;
        int lastParity = last % 2;
    }

    @Override
    public void onDestroyView() {
        int zero = 2 % 2;
        super.onDestroyView();
        View view = composeView;
        if (view != null) {
            int next = flowState + 91;
            flowStep = next % 128;
            if (next % 2 == 0) {
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                throw null;
            }
            // The view may already be detached. removeView is skipped when there is no parent.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(composeView);
            }
            // Both references are cleared together, so the next show rebuilds the ComposeView and
            // the helper from scratch.
            composeView = null;
            composableHelper = null;
            int step = flowState + 99;
            flowStep = step % 128;
            int stepParity = step % 2;
        }
        // The binding is released on every teardown, whether or not an overlay existed.
        binding = null;
    }

    @Override
    public final void onSummaryComponentClicked(String subscriberId) {
        int zero = 2 % 2;
        int next = flowState + 37;
        flowStep = next % 128;
        int parity = next % 2;
        char key = (char) (TextUtils.indexOf("", "") + 4918);
        int length = 18 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int offset = 706 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] decoded = new Object[1];
        decodeString(key, length, offset, decoded);
        // There are three outcomes. A match with the first decoded value records the prompt as
        // accepted. A match with the second value sends an analytics event and records it as
        // dismissed. Any other id is logged as an error with the id appended, and no preference is
        // written.
        if (!subscriberId.equals(((String) decoded[0]).intern())) {
            int step = flowStep + 87;
            flowState = step % 128;
            matched: {
                if (step % 2 != 0) {
                    char otherKey = (char) View.resolveSize(0, 1);
                    int otherLength = 46 >> (android.os.Process.getThreadPriority(1) >>> 66) + 46;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int otherOffset = 20627 % (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    Object[] otherDecoded = new Object[1];
                    decodeString(otherKey, otherLength, otherOffset, otherDecoded);
                    if (subscriberId.equals(((String) otherDecoded[0]).intern())) {
                        break matched;
                    }
                } else {
                    char otherKey = (char) View.resolveSize(0, 0);
                    int otherLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 17;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int otherOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 723;
                    Object[] otherDecoded = new Object[1];
                    decodeString(otherKey, otherLength, otherOffset, otherDecoded);
                    if (subscriberId.equals(((String) otherDecoded[0]).intern())) {
                        break matched;
                    }
                }
                String tag = logTag;
                char messageKey = (char) (AndroidCharacter.getMirror('0') + 52533);
                int messageLength = TextUtils.lastIndexOf("", '0') + 48;
                int messageOffset = (android.os.Process.myPid() >> 22) + 795;
                Object[] messageDecoded = new Object[1];
                decodeString(messageKey, messageLength, messageOffset, messageDecoded);
                String message = ((String) messageDecoded[0]).intern();
                LogInstrumentation.e(tag, new StringBuilder(message).append(subscriberId).toString());
                return;
            }
            // The analytics event goes out before the dismissal is stored.
            AnalyticsWrapper.dispatch(new Object[]{R.string.onActivityResult, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.onActivityResult);
            sharedPreferencesRepository.setPromptDismissed();
            return;
        }
        sharedPreferencesRepository.setPromptAccepted();
    }

    @Override
    public final void onCardRowClicked(String goalsItem) {
        int zero = 2 % 2;
        int next = flowStep + 43;
        flowState = next % 128;
        if (next % 2 != 0) {
            char key = (char) (9340 / (android.os.Process.myTid() >> 92));
            int length = ViewConfiguration.getLongPressTimeout() * 30 + 73;
            long uptimeMillis = SystemClock.uptimeMillis();
            int offset = (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1) * 17785;
            Object[] decoded = new Object[1];
            decodeString(key, length, offset, decoded);
            // This match opens ValueVehicleActivity and ends handling. The goals checks below are
            // never reached.
            if (goalsItem.equals(((String) decoded[0]).intern())) {
                startActivity(ValueVehicleActivity.newIntent(getContext()));
                return;
            }
        } else {
            char key = (char) (4918 - (android.os.Process.myTid() >> 22));
            int length = 18 - (ViewConfiguration.getLongPressTimeout() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 705;
            Object[] decoded = new Object[1];
            decodeString(key, length, offset, decoded);
            if (goalsItem.equals(((String) decoded[0]).intern())) {
                startActivity(ValueVehicleActivity.newIntent(getContext()));
                return;
            }
        }
        char key = (char) KeyEvent.keyCodeFromString("");
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = 18 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        float minVolume = AudioTrack.getMinVolume();
        int offset = 724 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decodeString(key, length, offset, decoded);
        // An item that matches neither decoded value is only logged with the item appended. It
        // does not navigate.
        if (!goalsItem.equals(((String) decoded[0]).intern())) {
            String tag = logTag;
            char messageKey = (char) View.combineMeasuredStates(0, 0);
            int messageLength = Color.argb(0, 0, 0, 0) + 54;
            int messageOffset = View.getDefaultSize(0, 0) + 741;
            Object[] messageDecoded = new Object[1];
            decodeString(messageKey, messageLength, messageOffset, messageDecoded);
            String message = ((String) messageDecoded[0]).intern();
            LogInstrumentation.e(tag, new StringBuilder(message).append(goalsItem).toString());
            return;
        }
        // When goals are disabled, a snackbar is shown in contentLayout and no navigation or goals
        // analytics happens.
        if (!goalRepository.isEnabled()) {
            this.customSnackbar = (CustomSnackbar) CustomSnackbar.dispatch(new Object[]{this.contentLayout.findViewById(R.id.AppCompatToggleButton), getString(R.string.setImageResource)}, -379860773, 379860782, (int) System.currentTimeMillis());
            ((CustomSnackbar) CustomSnackbar.dispatch(new Object[]{(CustomSnackbar) CustomSnackbar.dispatch(new Object[]{this.customSnackbar}, 821724362, -821724343, System.identityHashCode(this.customSnackbar)), 1}, 412811016, -412811011, 1)).read();
            return;
        }
        // The analytics event and onGoalsOpened both run before GoalsDetailsActivity starts. Both
        // are skipped on the disabled and unknown-item paths.
        AnalyticsWrapper.dispatch(new Object[]{R.string.onBackPressed, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.onBackPressed);
        goalRepository.onGoalsOpened(getContext());
        startActivity(GoalsDetailsActivity.newIntent(getContext(), false));
        int last = flowStep + 29;
        flowState = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final AnalyticsRepository getAnalyticsRepository() {
        int zero = 2 % 2;
        int next = flowStep + 41;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.analyticsRepository;
    }

    @Override
    public final void onComponentAction(ComponentAction action) {
        int zero = 2 % 2;
        // A HandleIntent with a null intent is only logged. An intent carrying data goes through
        // deep-link handling. Any other intent is started as is.
        if (action instanceof ComponentAction.HandleIntent) {
            int next = flowState + 107;
            flowStep = next % 128;
            int parity = next % 2;
            Intent intent = ((ComponentAction.HandleIntent) action).getIntent();
            if (intent == null) {
                int step = flowState + 101;
                flowStep = step % 128;
                if (step % 2 == 0) {
                    String tag = logTag;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char key = (char) ((globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1) - 1);
                    float minVolume = AudioTrack.getMinVolume();
                    int length = 26 - (minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int offset = 19956 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    Object[] decoded = new Object[1];
                    decodeString(key, length, offset, decoded);
                    LogInstrumentation.e(tag, ((String) decoded[0]).intern());
                    return;
                }
                String tag = logTag;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                float minVolume = AudioTrack.getMinVolume();
                int length = 29 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 841;
                Object[] decoded = new Object[1];
                decodeString(key, length, offset, decoded);
                LogInstrumentation.e(tag, ((String) decoded[0]).intern());
            } else if (intent.getData() != null) {
                handleDeepLink(intent);
            } else {
                startActivity(intent);
            }
        } else if (action instanceof ComponentAction.Close) {
            // The Close view is removed from contentLayout, and the token is stored even if the
            // view was not a child of it.
            ComponentAction.Close closeAction = (ComponentAction.Close) action;
            View view = closeAction.getView();
            String token = closeAction.getToken();
            contentLayout.removeView(view);
            sharedPreferencesRepository.setToken(token);
        } else {
            // Every other action type goes to the shared component action handler, with this
            // fragment passed along.
            ComponentActionHandlerKt.dispatch(new Object[]{this, action}, 1751359999, -1751359999, (int) System.currentTimeMillis());
        }
    }

    /**
     * preferencesChecked is set only when PreferencesManager reports not tracked. When it was
     * already tracked, the flag stays false and the check is repeated on every call.
     */
    private void trackPreferencesOnce() {
        int zero = 2 % 2;
        if (!preferencesChecked) {
            int next = flowState + 61;
            flowStep = next % 128;
            if (next % 2 == 0) {
                PreferencesManager.wasTracked(this);
                throw null;
            }
            if (!PreferencesManager.wasTracked(this)) {
                preferencesChecked = true;
                // The event is sent before markTracked. If sending throws, nothing is marked, and
                // a later call tries again.
                AnalyticsWrapper.dispatch(new Object[]{R.string.values, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.values);
                PreferencesManager.markTracked(this);
                int step = flowStep + 11;
                flowState = step % 128;
                int stepParity = step % 2;
            }
        }
    }
}
