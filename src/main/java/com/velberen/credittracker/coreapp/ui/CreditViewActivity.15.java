package com.velberen.credittracker.coreapp.ui;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.alert.config.ITPConfigurable;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.alert.ui.view.bottomsheets.ItpPromotionAcceptedBottomSheetJavaHelperKt;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.shared.ui.view.CreditSummaryHeaderView;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.LoadingDelegateApi;
import com.velberen.credittracker.shared.util.NewRelicAppEvent;
import com.velberen.credittracker.shared.util.NewRelicUtils;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.velberen.credittracker.summary.ui.CreditSummaryFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CreditViewActivity extends Hilt_CreditViewActivity implements AdapterView.OnItemClickListener,
        ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener,
        ScoreChangeFragment.ScoreChangeActivityIndicatorHandler, SisSimulatorFragment.SisSimulatorPageHandler,
        ExperienceFragment.ExperienceToolbarListener, ComponentViewListener,
        ProtectFragment.DashboardVisibilityListener {
    static int sequenceCounter;
    static int stateCounter;
    private static Uri fallbackUri;
    public static final Uri CREDIT_VIEW_URI;
    public static final Uri DEEP_LINK_URI;
    private static final String logTag;
    ListView listView;
    CreditSummaryHeaderView headerView;
    @Inject
    ITPConfigurable itpConfig;
    @Inject
    LoadingDelegateApi loadingDelegate;
    private ViewPager viewPager;
    private int selectedPage;
    private ExperienceViewModel experienceViewModel;
    private AppBarLayout appBarLayout;
    private CreditWiseToolbar toolbar;
    private CreditSummaryFragment summaryFragment;
    private CreditViewResponse creditViewResponse;
    private Runnable pendingRunnable;
    private boolean dashboardVisible;
    private ComposeView composeView;
    private ProtectFragment protectFragment;
    private ScoreChangeFragment scoreChangeFragment;
    private boolean pendingRefresh;
    NavPanelViewModel navPanelViewModel;
    private List<NavPanelTabEnum> navTabs = new ArrayList<>();
    private NavPanelTabEnum currentTab = NavPanelTabEnum.HOME;

    /**
     * Starts the queued runnable on a new thread and then clears the field, so one runnable is
     * started at most once. os[0] must be the activity.
     */
    private static Object startPendingRunnable(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        int i = 2 % 2;
        int i1 = stateCounter + 7;
        sequenceCounter = i1 % 128;
        if (i1 % 2 != 0) {
            Runnable runnable = activity.pendingRunnable;
            ((Object) null).hashCode();
            throw null;
        }
        // When nothing is queued this does nothing, so calling it again after a start is harmless.
        if (activity.pendingRunnable != null) {
            new Thread(activity.pendingRunnable).start();
            // The field is cleared only after the thread is created, so a later call cannot start
            // the same runnable a second time.
            activity.pendingRunnable = null;
        }
        int i2 = stateCounter + 47;
        sequenceCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Records a partial enrollment, marks the session as partially enrolled, starts a session
     * refresh, moves to the home tab and shows the promotion sheet, in that order.
     */
    private void initializeScreen() {
        int i = 2 % 2;
        Object[] os = new Object[2];
        int i1 = com.velberen.credittracker.R.string.LensFacingUtil;
        AbstractMap.SimpleEntry[] entrys = new AbstractMap.SimpleEntry[0];
        os[0] = i1;
        os[1] = entrys;
        AnalyticsWrapper.trackState(os, -1391956110, 1391956110, i1);
        NewRelicUtils.recordEvent(NewRelicAppEvent.CW_ENROLLMENT_CUSTOMER_PARTIAL);
        AuthenticationManager.getInstance().setPartialEnrollment(Boolean.TRUE);
        Object[] os1 = new Object[1];
        // The returned future is not awaited, so the rest of the screen setup goes on while the
        // refresh is still running.
        ListenableFuture future = (ListenableFuture) AuthenticationManager.startSessionRefresh(os1, -906114524,
                906114529, System.identityHashCode(os1[0] = AuthenticationManager.getInstance()));
        // indexOf gives -1 when HOME is not in navTabs, so the pager is sent to a position that
        // has no tab.
        viewPager.setCurrentItem(navTabs.indexOf(NavPanelTabEnum.HOME),
                true);
        // The close callback is passed as a method reference that returns Unit, so it can stand in
        // for a Kotlin Function0.
        ItpPromotionAcceptedBottomSheetJavaHelperKt.showItpPromotionAcceptedBottomSheet(new Object[]{this,
                (Function0<Unit>) CreditViewActivity::onPromotionBottomSheetClosed}, 328768792, -328768792,
                (int) System.currentTimeMillis());
        int i2 = stateCounter + 3;
        sequenceCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Callback for when the promotion sheet closes. It returns Unit.INSTANCE to satisfy the
     * Function0 contract.
     */
    static Unit onPromotionBottomSheetClosed() {
        int i = 2 % 2;
        int i1 = sequenceCounter + 39;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        Unit unit = Unit.INSTANCE;
        int i3 = stateCounter + 75;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return unit;
    }

    @Override
    public final void onDashboardVisibilityChanged(boolean z) {
        try {
            int i = 2 % 2;
            String s = logTag;
            // Decoder arguments are derived from the running application's resources
            int i1 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 975;
            Class<?> c = Class.forName("android.app.ActivityThread");
            int i2 = 0;
            int i3 = ((Context) c.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                    .getResources().getString(2132017323).substring(1, 2).length() + 41;
            char c1 = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017252).substring(0, 7)
                    .codePointAt(5) + 40437);
            Object[] os = new Object[1];
            decodeString(i1, i3, c1, os);
            String s1 = ((String) os[0]).intern();
            LogInstrumentation.d(s, new StringBuilder(s1).append(z).toString());
            // The flag is stored before the toolbar is rebuilt, so the refresh callback created
            // below sees the new value.
            dashboardVisible = z;
            int i4 = TextUtils.indexOf("", '0', 0, 0) + 1018;
            int i5 = 25 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            char c2 = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
            Object[] os1 = new Object[1];
            decodeString(i4, i5, c2, os1);
            // The third argument is the inverse of the visibility. The refresh action always goes
            // through refreshFragments with this activity.
            setupToolbar(((String) os1[0]).intern(), () -> (Unit) refreshFragments(new Object[]{this}), !z, z);
            View view = findViewById(com.velberen.credittracker.R.id.AlertControllerRecycleListView);
            int i6;
            if (z) {
                int i7 = stateCounter + 57;
                sequenceCounter = i7 % 128;
                i6 = i7 % 2 != 0 ? 44 : 8;
            } else {
                // 0 is View.VISIBLE, so the list is shown again whenever the dashboard is hidden.
                i6 = 0;
            }
            view.setVisibility(i6);
            View view1 = composeView;
            // The compose view may not exist yet. In that case only the list visibility changes.
            if (view1 != null) {
                if (z) {
                    int i7 = stateCounter + 31;
                    sequenceCounter = i7 % 128;
                    i2 = i7 % 2 != 0 ? 20 : 8;
                }
                // i2 keeps its initial 0 (VISIBLE) when z is false.
                view1.setVisibility(i2);
            }
        } catch (Throwable thrown) {
            // Rethrows any failure, including reflection exceptions, unchanged and without
            // declaring checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Refreshes the summary fragment when it exists, and refreshes the protect dashboard only
     * while the alerts tab is current. Returns Unit so it can serve as the toolbar lambda result.
     */
    private static Object refreshFragments(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        int i = 2 % 2;
        int i1 = stateCounter + 85;
        sequenceCounter = i1 % 128;
        l1: {
            CreditSummaryFragment fragment;
            if (i1 % 2 != 0) {
                fragment = activity.summaryFragment;
                int i2 = 16 / 0;
                // A missing summary fragment skips only its own refresh. The protect check below
                // still runs.
                if (fragment == null) {
                    break l1;
                }
            } else {
                fragment = activity.summaryFragment;
                if (fragment == null) {
                    break l1;
                }
            }
            fragment.refreshContent();
            int i2 = sequenceCounter + 21;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        // Both conditions are required. A protect fragment on a different tab is left untouched.
        if (activity.protectFragment != null && activity.currentTab == NavPanelTabEnum.ALERTS) {
            Object[] os1 = new Object[1];
            ProtectFragment.refreshDashboard(os1, 1652638636, -1652638636,
                    System.identityHashCode(os1[0] = activity.protectFragment));
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears the visibility flag and redraws the credit view only when a response has already
     * arrived. The compose view is then made visible.
     */
    public final void onDashboardHidden() {
        int i = 2 % 2;
        int i1 = stateCounter;
        int i2 = i1 + 63;
        sequenceCounter = i2 % 128;
        l1: {
            if (i2 % 2 != 0) {
                dashboardVisible = false;
                // Without a stored response there is nothing to display, so only the flag and the
                // compose view are updated.
                if (creditViewResponse == null) {
                    break l1;
                }
            } else {
                dashboardVisible = false;
                if (creditViewResponse == null) {
                    break l1;
                }
            }
            i1 += 101;
            sequenceCounter = i1 % 128;
            int i3 = i1 % 2;
            displayCreditView();
        }
        View view = composeView;
        if (view != null) {
            int i3 = stateCounter + 41;
            sequenceCounter = i3 % 128;
            int i4 = i3 % 2;
            // 0 is View.VISIBLE. This mirrors the hidden-dashboard branch of
            // onDashboardVisibilityChanged.
            view.setVisibility(0);
        }
        int i3 = sequenceCounter + 21;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Static entry point that calls refreshState on the activity passed in os[0].
     */
    private static Object dispatchRefreshState(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        int i = 2 % 2;
        int i1 = sequenceCounter + 5;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.refreshState();
        if (i2 == 0) {
            int i3 = 43 / 0;
        }
        int i3 = sequenceCounter + 89;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Returns the score change fragment held by the activity in os[0]. The result may be null if
     * the fragment has not been set.
     */
    private static Object dispatchGetScoreChange(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        int i = 2 % 2;
        int i1 = sequenceCounter;
        int i2 = i1 + 117;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        ScoreChangeFragment fragment = activity.scoreChangeFragment;
        if (i3 == 0) {
            throw null;
        }
        i1++;
        stateCounter = i1 % 128;
        int i4 = i1 % 2;
        return fragment;
    }

    /**
     * os[0] must be the activity and os[1] an ApiResponse. Any other type fails on the cast before
     * the handler runs.
     */
    private static Object dispatchHandleCreditViewResponse(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        ApiResponse response = (ApiResponse) os[1];
        int i = 2 % 2;
        int i1 = stateCounter + 3;
        sequenceCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.handleCreditViewResponse(response);
        if (i2 != 0) {
            throw null;
        }
        int i3 = sequenceCounter + 89;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * os[1] must be an AppBarLayout. It is handed to setupAppBar unchanged.
     */
    private static Object dispatchSetupAppBar(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        AppBarLayout layout1 = (AppBarLayout) os[1];
        int i = 2 % 2;
        int i1 = sequenceCounter + 77;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.setupAppBar(layout1);
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Calls updateCurrentTab on the activity passed in os[0].
     */
    private static Object dispatchUpdateCurrentTab(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        int i = 2 % 2;
        int i1 = stateCounter + 57;
        sequenceCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.updateCurrentTab();
        if (i2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Calls updateScoreChange on the activity passed in os[0].
     */
    private static Object dispatchUpdateScoreChange(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        int i = 2 % 2;
        int i1 = stateCounter + 51;
        sequenceCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.updateScoreChange();
        int i3 = stateCounter + 25;
        sequenceCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Returns the summary fragment held by the activity in os[0]. The result may be null.
     */
    private static Object dispatchGetSummaryFragment(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        int i = 2 % 2;
        int i1 = sequenceCounter;
        int i2 = i1 + 1;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        CreditSummaryFragment fragment = activity.summaryFragment;
        if (i3 == 0) {
            int i4 = 20 / 0;
        }
        i1 += 51;
        stateCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fragment;
    }

    /**
     * Calls initializeScreen on the activity passed in os[0], with the same ordering of side
     * effects as that method.
     */
    private static Object dispatchInitializeScreen(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        int i = 2 % 2;
        int i1 = stateCounter + 69;
        sequenceCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.initializeScreen();
        if (i2 != 0) {
            throw null;
        }
        return null;
    }
}
