package com.velberen.credittracker.coreapp.ui;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.config.ITPConfigurable;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.alert.util.ItpUtils;
import com.velberen.credittracker.databinding.ActivityCreditViewBinding;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.navigation.ui.NavPanelComponentKt;
import com.velberen.credittracker.navigation.ui.NavPanelDecorator;
import com.velberen.credittracker.navigation.viewmodel.NavPanelAction;
import com.velberen.credittracker.navigation.viewmodel.NavPanelState;
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel;
import com.velberen.credittracker.shared.data.adapter.DrawerListAdapter;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.shared.ui.view.CreditSummaryHeaderView;
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel;
import com.velberen.credittracker.shared.ui.viewmodel.experience.component.ExperienceAction;
import com.velberen.credittracker.shared.ui.viewmodel.experience.component.ExperienceViewState;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.BFFComponentStateManager;
import com.velberen.credittracker.shared.util.ConsumableEvent;
import com.velberen.credittracker.shared.util.ExperienceFetchState;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import kotlin.Unit;

public class CreditViewActivity extends Hilt_CreditViewActivity
        implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener,
        AppBarLayout.OnOffsetChangedListener,
        ScoreChangeFragment.ScoreChangeActivityIndicatorHandler,
        SisSimulatorFragment.SisSimulatorPageHandler,
        ExperienceFragment.ExperienceToolbarListener,
        ComponentViewListener,
        ProtectFragment.DashboardVisibilityListener {

    // Branch counters: evenFlowCounter is kept even and oddFlowCounter odd
    static int evenFlowCounter;
    static int oddFlowCounter;
    private static final String alertsTag;
    public static final Uri homeUri;
    public static final Uri defaultUri;
    private Fragment currentFragment;
    private ViewPager viewPager;
    CreditSummaryHeaderView summaryHeaderView;
    DrawerLayout drawerLayout;
    ListView drawerList;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    private ActionBarDrawerToggle drawerToggle;

    private List<NavPanelTabEnum> visibleTabs = new ArrayList<>();
    private NavPanelTabEnum currentTab = NavPanelTabEnum.HOME;

    private ActivityCreditViewBinding binding;
    private int drawerIndex;
    private boolean alertsPanelHidden;
    private ComposeView composeView;

    @Inject
    ITPConfigurable itpConfigurable;

    NavPanelViewModel navViewModel;

    private void bindNavState(NavPanelViewModel viewModel, NavPanelState state) {
        try {
            int index = -1;
            boolean isSis = currentFragment instanceof SisSimulatorFragment &&  (boolean) NavPanelViewModel.dispatch(
                    new Object[]{viewModel, NavPanelTabEnum.SIMULATOR},
                    -1031979686, 1031979689, System.identityHashCode(viewModel)
            );
            // Reference comparison, not equals: the pager adapter is rebuilt only when the state
            // hands over a different back-stack list object, or when the simulator fragment is
            // showing and the check on the view model returns true.
            if (visibleTabs != state.getBackStack() || isSis) {
                // Dropping the simulator fragment reference here makes the later checks treat the
                // page as fresh after the adapter is replaced.
                if (isSis) currentFragment = null;
                visibleTabs = state.getBackStack();
                // The page listener is added only while the pager has no adapter, which holds just
                // before the first setAdapter call, so repeated rebuilds do not stack duplicate
                // listeners.
                if ((PagerAdapter) ViewPager.ICustomTabsCallback(
                        new Object[]{viewPager},
                        1851989109, -1851989102, System.identityHashCode(viewPager)
                ) == null) {
                    viewPager.a(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // The position is looked up in visibleTabs at the moment of the swipe,
                            // so it always maps against the list the current adapter was built
                            // from.
                            NavPanelViewModel.dispatch(
                                    new Object[]{viewModel, new NavPanelAction.SelectTabById(visibleTabs.get(position))},
                                    1351162472, -1351162462, System.identityHashCode(viewModel)
                            );
                        }
                    });
                }
                // A new adapter replaces the old one each time the tab list changes; visibleTabs
                // must already hold the new list so the listener and the adapter agree on
                // positions.
                viewPager.setAdapter(new CreditSummaryPagerAdapter(getSupportFragmentManager(), visibleTabs));
            }
            // A null current tab leaves index at -1, so the pager position is kept and only the
            // panel visibility and content are refreshed.
            if (state.getCurrentTab() != null) {
                switch (state.getCurrentTab()) {
                    case HOME:
                        index = visibleTabs.indexOf(NavPanelTabEnum.HOME);
                        break;
                    case SIMULATOR:
                        index = visibleTabs.indexOf(NavPanelTabEnum.SIMULATOR);
                        break;
                    case ACTIVITY:
                        index = visibleTabs.indexOf(NavPanelTabEnum.ACTIVITY);
                        break;
                    case ALERTS:
                        index = visibleTabs.indexOf(NavPanelTabEnum.ALERTS);
                        break;
                    case FOR_YOU:
                        index = visibleTabs.indexOf(NavPanelTabEnum.FOR_YOU);
                        break;
                    // Any tab value not listed above is logged and leaves index at -1, so the
                    // pager does not move.
                    default: {
                        String tag = CreditViewActivity.alertsTag;
                        int offset = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().length() + 822;
                        int length = 22 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().length() - 28);
                        Object[] decoded = new Object[1];
                        decodeString(offset, length, key, decoded);
                        String message = ((String) decoded[0]).intern();
                        LogInstrumentation.e(tag,
                                new StringBuilder(message).append(state.getCurrentTab()).toString());
                    }
                }
            }

            // True only when the requested tab is present in visibleTabs and differs from the page
            // already shown.
            boolean databaseItpActive = index != -1 && index != viewPager.getCurrentItem();
            boolean isActiveUser = (boolean) ItpUtils.dispatch(new Object[]{}, 1209978467, -1209978467, (int) System.currentTimeMillis());
            // Switching to the alerts tab through a real page change clears the hidden flag, so
            // the panel is shown again after it was hidden.
            if (isActiveUser && databaseItpActive) {
                if (state.getCurrentTab() == NavPanelTabEnum.ALERTS) {
                    alertsPanelHidden = false;
                    composeView.setVisibility(View.VISIBLE);
                }
            }
            // setCurrentItem is skipped when the tab is missing (-1) or already selected, which
            // avoids a second onPageSelected and a repeated select action.
            if (index != -1 && index != viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(index, true);
            }
        // The panel is hidden only when all three hold: the check returns true, the alerts tab is
        // current and alertsPanelHidden is set. Every other case shows it.
        if (!(boolean) ItpUtils.dispatch(new Object[]{}, 1209978467, -1209978467, (int) System.currentTimeMillis())
                || state.getCurrentTab() != NavPanelTabEnum.ALERTS || !alertsPanelHidden) {
        composeView.setVisibility(View.VISIBLE);
    } else {
        composeView.setVisibility(View.GONE);
    }

            // Clicks on the nav panel go through selectTabAndTrack, which clears the selection
            // before dispatching the new tab.
            NavPanelComponentKt.setNavPanelContent(binding.navPanel, (NavPanelDecorator) NavPanelDecorator.Companion.dispatch(
                    new Object[]{this, state},
                    -345271036, 345271036, (int) System.currentTimeMillis()
                    ), (tab, tabName) -> selectTabAndTrack(viewModel, tab, tabName)
            );
        } catch (Throwable e) {
            // The checked reflection exceptions above are rethrown unchanged rather than wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns Unit because the lambda it serves comes from Kotlin code that expects a function
     * returning Unit.
     */
    private Unit selectTabAndTrack(NavPanelViewModel viewModel, NavPanelTabEnum tab, String tabName) {
        // The old selection is cleared before the new tab is dispatched, so the two never appear
        // selected together.
        clearTabSelection();
        NavPanelViewModel.dispatch(
                new Object[]{viewModel, new NavPanelAction.SelectTabById(tab)},
                1351162472, -1351162462, System.identityHashCode(viewModel)
        );

        // Screen tracking runs after the dispatch and uses the display name supplied by the panel,
        // not the enum.
        AnalyticsWrapper.trackScreen(tabName);
        return Unit.INSTANCE;
    }


    private void observeExperience(ExperienceViewModel experienceViewModel) {
        experienceViewModel.experienceEvents()
                .observe(this,
                        state -> handleExperienceState(new Object[]{this, experienceViewModel, state}));
    }

    /**
     * Arguments arrive packed as {activity, experienceViewModel, state}; order matters for the
     * casts.
     */
    private static Object handleExperienceState(Object[] args) {
        CreditViewActivity activity = (CreditViewActivity) args[0];
        ExperienceViewModel experienceViewModel = (ExperienceViewModel) args[1];
        ExperienceViewState experienceState = (ExperienceViewState) args[2];
        // Takes the fetch state out of the consumable event
        Object[] eventArgs = new Object[]{experienceState.getPayload()};
        ExperienceFetchState data = (ExperienceFetchState) ConsumableEvent.dispatch(
                eventArgs,
                250664655, -250664655, System.identityHashCode(eventArgs[0])
        );
        // A null result means the event was already consumed, so a repeated observation does
        // nothing.
        if (data == null) {
            return null;
        }
        // The checks run in this order: on-demand, then failure, then missing metadata, then the
        // render flags. An on-demand state starts a new fetch and goes no further.
        if (data.isOnDemand()) {
            experienceViewModel.dispatchAction(
                    new ExperienceAction.FetchExperienceOnDemand(data.getExperienceName())
            );
            return null;
        }
        if (data.isFailure()) {
            return null;
        }
        if (!data.hasMetadata()) {
            dispatch(new Object[]{activity, data.getExperienceName()}, 2107765709, -2107765698, System.identityHashCode(activity));
            return null;
        }

        // Each flag counts as false when the metadata or the flag is null. Only the first true
        // flag in the order in-place, fragment, modal, select-tab takes effect.
        boolean renderInPlace = Optional.ofNullable(data.getPayload().getMetadata())
                .map(metadata -> metadata.getRenderInPlace()).orElse(Boolean.FALSE);
        boolean renderFragment = Optional.ofNullable(data.getPayload().getMetadata())
                .map(metadata -> metadata.getRenderFragment()).orElse(Boolean.FALSE);
        boolean renderModal = Optional.ofNullable(data.getPayload().getMetadata())
                .map(metadata -> metadata.getRenderModal()).orElse(Boolean.FALSE);
        boolean renderSelectTab = Optional.ofNullable(data.getPayload().getMetadata())
                .map(metadata -> metadata.getRenderSelectTab()).orElse(Boolean.FALSE);

        if (renderInPlace) {
            // The in-place flag is cleared on the payload itself, so the same metadata is not
            // treated as in-place again.
            data.getPayload().getMetadata().setRenderInPlace(null);
            return null;
        }

        if (renderFragment) {
            // The refreshing flag is set before the payload is handled so the fragment path starts
            // in the refreshing state.
            BFFComponentStateManager.setRefreshing(true);
            Utils.handlePayload(activity, data.getPayload(), activity);
            return null;
        }

        if (renderModal) {
            Utils.handlePayload(activity, activity, data.getPayload());
            return null;
        }

        // Select-tab goes through the activity's nav view model, which then redraws through
        // bindNavState.
        if (renderSelectTab) {
            NavPanelViewModel navViewModel = activity.navViewModel;
            Object[] dispatchArgs = new Object[]{navViewModel, new NavPanelAction.SelectTabByExperienceName(data.getExperienceName())};
            NavPanelViewModel.dispatch(dispatchArgs, 1351162472, -1351162462, System.identityHashCode(navViewModel));
            return null;
        }
        // With no render flag set, this does the same as the missing-metadata case.
        dispatch(new Object[]{activity, data.getExperienceName()}, 2107765709, -2107765698, System.identityHashCode(activity));
        return null;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        // Syncing after super.onPostCreate lets the drawer toggle indicator match the restored
        // drawer state.
        drawerToggle.syncState();
    }

    /**
     * Arguments are {activity}. This must run after drawerLayout is assigned, because it creates
     * the toggle from it.
     */
    private static Object setupDrawerToggle(Object[] args) {
        CreditViewActivity activity = (CreditViewActivity) args[0];
        activity.drawerToggle = new ActionBarDrawerToggle(
                activity,
                activity.drawerLayout,
                R.string.CascadingMenuPopup31,
                R.string.CascadingMenuPopup2
        );
        activity.drawerLayout.ICustomTabsCallbackStub(activity.drawerToggle);
        return null;
    }

    private void setupDrawer() {
        try {
            CollapsingToolbarLayout toolbar = collapsingToolbar;
            int offset = 872 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020656).substring(0, 9)
                    .codePointAt(6) - 100;
            char key = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1) - 111);
            Object[] decoded = new Object[1];
            decodeString(offset, length, key, decoded);
            toolbar.setTitle(((String) decoded[0]).intern());
            DrawerListAdapter drawerListAdapter = new DrawerListAdapter(this, R.layout.r8lambdacI7dwLT0wnPzJ9a3oRpjgUF1USM, buildDrawerRows());
            drawerList.setAdapter(drawerListAdapter);
            drawerList.setOnItemClickListener(this);
            // The activity itself is added as a page listener alongside the one from bindNavState,
            // so both receive page changes.
            viewPager.a(this);
            appBarLayout.addOnOffsetChangedListener(this);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private void attachAppBar(AppBarLayout appBarLayout) {
        summaryHeaderView.setAppBarLayout(appBarLayout);
    }

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        // Posted to the UI thread so the header view is updated from there whatever thread reports
        // the offset.
        runOnUiThread(() -> attachAppBar(appBarLayout));
    }

}
