package com.velberen.credittracker.coreapp.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.alert.ui.view.ItpLiteTermsAndConditionsModalHelper;
import com.velberen.credittracker.alert.util.ItpUtils;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.enrollment.MissingPersonalInfo;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel;
import com.velberen.credittracker.offer.ui.ForYouFragment;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.shared.ui.view.CreditSummaryHeaderView;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel;
import com.velberen.credittracker.shared.util.LoadingDelegateApi;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CreditViewActivity extends Hilt_CreditViewActivity implements
        AdapterView.OnItemClickListener,
        ViewPager.OnPageChangeListener,
        AppBarLayout.OnOffsetChangedListener,
        ScoreChangeFragment.ScoreChangeActivityIndicatorHandler,
        SisSimulatorFragment.SisSimulatorPageHandler,
        ExperienceFragment.ExperienceToolbarListener,
        ComponentViewListener,
        ProtectFragment.DashboardVisibilityListener {
    private static final String TAG;
    // Rolling counters that drive the parity checks in the methods below
    static int slotA;
    static int slotB;

    @Inject
    LoadingDelegateApi loadingDelegate;

    CreditSummaryHeaderView summaryHeader;
    ListView drawerList;
    DrawerLayout drawerLayout;
    NavPanelViewModel navPanelViewModel;

    private ViewPager viewPager;
    private CollapsingToolbarLayout collapsingToolbar;
    private CreditWiseToolbar toolbar;
    private AppBarLayout appBarLayout;
    private NavPanelTabEnum currentPage = NavPanelTabEnum.HOME;
    private final Map<NavPanelTabEnum, String> tabTitles = new HashMap<>();
    private List<NavPanelTabEnum> tabList = new ArrayList<>();
    private int currentTab;
    private CreditViewResponse viewResponse;

    private Fragment currentFragment;
    private ForYouFragment forYouFragment;

    private ExperienceViewModel experienceViewModel;

    private boolean protectFlag;
    public static final Uri defaultUri;
    private MissingPersonalInfo missingInfo;
    private boolean modalShown;
    private Runnable modalRunnable;
    public static final Uri alternateUri;

    // Hides the pager's content from accessibility while a fragment with the decoded tag is attached
    public final void updatePagerAccessibility() {
        try {
            int zero = 2 % 2;
            ViewPager pager = viewPager;
            if (pager != null) {
                // The counter step wraps at 128, so slotB always stays in 0..127. For example,
                // slotA = 100 gives tick 167 and slotB 39.
                int tick = slotA + 67;
                slotB = tick % 128;
                int parity = tick % 2;
                FragmentManager fm = getSupportFragmentManager();
                int offset = 279 - Color.red(0);
                int length = ExpandableListView.getPackedPositionGroup(0L) + 10;
                // The key comes from the length of a two-character substring minus 2, so it is 0
                // whenever that resource string has at least 44 characters.
                char key = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018598)
                        .substring(42, 44).length() - 2);
                // 1 means the pager content is important for accessibility; it is changed to 4
                // only when the tagged fragment is found.
                int importance = 1;
                Object[] decoded = new Object[1];
                decodeChars(offset, length, key, decoded);
                // A fragment with this tag sits over the pager, so the pager is hidden from
                // accessibility services rather than read out underneath it.
                if (fm.findFragmentByTag(((String) decoded[0]).intern()) == null) {
                    int tick2 = slotB + 103;
                    slotA = tick2 % 128;
                    int parity2 = tick2 % 2;
                } else {
                    importance = 4;
                }
                pager.setImportantForAccessibility(importance);
            }
        } catch (Throwable thrown) {
            // Any reflective or lookup failure is rethrown instead of leaving the pager's
            // accessibility state half updated.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the simulator title only while the current ExperienceFragment reports it is not ready.
     * This runs after setupSimulatorPage, so the title map entry may be null.
     */
    private void notifySimulatorUnavailable() {
        int zero = 2 % 2;
        int tick = slotB + 43;
        slotA = tick % 128;
        int parity = tick % 2;
        if (currentFragment instanceof ExperienceFragment) {
            String title = tabTitles.get(NavPanelTabEnum.SIMULATOR);
            if (!((ExperienceFragment) currentFragment).isReady()) {
                int tick2 = slotA + 125;
                slotB = tick2 % 128;
                int parity2 = tick2 % 2;
                setTitleOrEmpty(title);
                if (parity2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        }
    }

    /**
     * Uses the visibility constant 8 (GONE), so the collapsing toolbar takes no layout space. A
     * null toolbar is skipped.
     */
    public final void hideTitleBar() {
        int zero = 2 % 2;
        int tick = slotA + 25;
        slotB = tick % 128;
        if (tick % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        View view = collapsingToolbar;
        if (view != null) {
            view.setVisibility(8);
            int tick2 = slotB + 37;
            slotA = tick2 % 128;
            int parity = tick2 % 2;
        }
    }

    /**
     * Uses the visibility constant 0 (VISIBLE). Unlike hideTitleBar, there is no null check, so
     * this must not run before collapsingToolbar is assigned.
     */
    public final void showTitleBar() {
        int zero = 2 % 2;
        int tick = slotB + 27;
        slotA = tick % 128;
        int parity = tick % 2;
        collapsingToolbar.setVisibility(0);
    }

    // Pops the top back stack entry when it carries the decoded tag; restores the toolbar when it was the last one
    private void refreshCurrentFragment() {
        try {
            int zero = 2 % 2;
            int tick = slotA + 31;
            slotB = tick % 128;
            FragmentManager fm;
            int topIndex;
            if (tick % 2 == 0) {
                fm = getSupportFragmentManager();
                topIndex = fm.getBackStackEntryCount();
                if (topIndex < 0) {
                    return;
                }
            } else {
                fm = getSupportFragmentManager();
                topIndex = fm.getBackStackEntryCount() - 1;
                if (topIndex < 0) {
                    return;
                }
            }
            String tag = ((FragmentManager.BackStackEntry) FragmentManager.ICustomTabsCallbackStub(new Object[]{fm,
                    Integer.valueOf(topIndex)}, -2070794671, 2070794691, topIndex)).getName();
            int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 244;
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 25;
            char key = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018473).substring(7, 13)
                    .codePointAt(5) - 116);
            Object[] decoded = new Object[1];
            decodeChars(offset, length, key, decoded);
            if (tag.equals(((String) decoded[0]).intern())) {
                // The popped entry was the only one on the stack, so the activity's own toolbar
                // and tab title are restored before the pop.
                if (topIndex == 0) {
                    View view = collapsingToolbar;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    setSupportActionBar(toolbar);
                    selectTab(viewPager.getCurrentItem());
                    int tick2 = slotB + 117;
                    slotA = tick2 % 128;
                    int parity = tick2 % 2;
                }
                // The back stack is popped and the experience data refreshed only when the top
                // entry matches the tag. Any other entry is left in place.
                fm.MediaDescriptionCompatApi21();
                experienceViewModel.refresh();
            }
        } catch (Throwable thrown) {
            // Reflection failures from the resource and version lookups surface here as unchecked
            // throwables.
            throw rethrow(thrown);
        }
    }

    @Override
    public final int getCurrentTab() {
        int zero = 2 % 2;
        int tick = slotB;
        int tick2 = tick + 111;
        slotA = tick2 % 128;
        if (tick2 % 2 != 0) {
            throw null;
        }
        int tab = this.currentTab;
        tick += 33;
        slotA = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        return tab;
    }

    @Override
    public final void setCurrentTab(int tab) {
        int zero = 2 % 2;
        int tick = slotB + 123;
        slotA = tick % 128;
        int parity = tick % 2;
        // Stored before the parity check, so the new tab value persists even when the division
        // below throws ArithmeticException.
        this.currentTab = tab;
        if (parity != 0) {
            int trap = 63 / 0;
        }
    }

    public final NavPanelViewModel getNavPanelViewModel() {
        int zero = 2 % 2;
        int tick = slotB + 89;
        slotA = tick % 128;
        if (tick % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.navPanelViewModel;
    }

    public final boolean handleIntent(Intent intent) {
        int zero = 2 % 2;
        int tick = slotB + 25;
        slotA = tick % 128;
        int parity = tick % 2;
        // Argument order matters to the dispatcher: the view model comes first, then the intent.
        Object[] args = new Object[2];
        NavPanelViewModel model = this.navPanelViewModel;
        args[0] = model;
        args[1] = intent;
        int identityHashCode = System.identityHashCode(model);
        boolean handled;
        if (parity != 0) {
            handled = (Boolean) NavPanelViewModel.dispatch(args, 2102883855, -2102883840, identityHashCode);
            int trap = 91 / 0;
        } else {
            handled = (Boolean) NavPanelViewModel.dispatch(args, 2102883855, -2102883840, identityHashCode);
        }
        return handled;
    }

    public final void clearProtectFlag() {
        int zero = 2 % 2;
        int tick = slotB + 21;
        int next = slotA = tick % 128;
        int parity = tick % 2;
        // Only resets the flag; the protect tab's visibility is changed elsewhere by
        // showProtectTab and hideProtectTab.
        this.protectFlag = false;
        int tick2 = next + 47;
        slotB = tick2 % 128;
        if (tick2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Static accessor reached through the dispatch table; args[0] must be this activity.
     */
    private static Object getMediaFlag(Object[] args) {
        CreditViewActivity activity = (CreditViewActivity) args[0];
        int zero = 2 % 2;
        int tick = slotA + 23;
        int next = slotB = tick % 128;
        int parity = tick % 2;
        boolean flag = activity.protectFlag;
        int tick2 = next + 71;
        slotA = tick2 % 128;
        if (tick2 % 2 != 0) {
            throw null;
        }
        return flag;
    }

    @Override
    public final void onLayoutChanged(int layoutId) {
        int zero = 2 % 2;
        int tick = slotA + 3;
        slotB = tick % 128;
        int parity = tick % 2;
        // Forces the app bar to re-measure after a child component changes its layout.
        appBarLayout.requestLayout();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final void onPageSelected(int pageIndex) {
        try {
            int zero = 2 % 2;
            // The title bar is shown on every page change, so a page that hid it must hide it
            // again after selection.
            showTitleBar();
            int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018654).substring(6, 7)
                    .codePointAt(0) + 1110;
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020535).substring(31, 32)
                    .length() + 14;
            char key = (char) (TextUtils.getTrimmedLength("") + 55816);
            Object[] decoded = new Object[1];
            decodeChars(offset, length, key, decoded);
            String prefix = ((String) decoded[0]).intern();
            LogInstrumentation.d(TAG, new StringBuilder(prefix).append(pageIndex).toString());
            // Any tagged back stack entry is cleared before the new tab is configured, so the
            // overlay does not stay above the new page.
            refreshCurrentFragment();
            selectTab(pageIndex);
            int tick = slotB + 95;
            slotA = tick % 128;
            int parity = tick % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Does nothing until viewResponse is set. Each known tab records currentPage, sets the app bar
     * collapse state, prepares its page and then refreshes state.
     */
    private void selectTab(int tabPosition) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int zero = 2 % 2;
        int tick = slotB + 47;
        slotA = tick % 128;
        if (tick % 2 != 0) {
            CreditViewResponse response = this.viewResponse;
            int trap = 23 / 0;
            // Without a loaded response there is no page content to set up, so the call returns
            // before touching currentPage.
            if (response == null) {
                return;
            }
        } else if (this.viewResponse == null) {
            return;
        }
        // indexOf returns -1 for a tab missing from tabList, so that tab can never match a valid
        // position.
        if (tabPosition == this.tabList.indexOf(NavPanelTabEnum.HOME)) {
            this.currentPage = NavPanelTabEnum.HOME;
            setCollapsed(false);
            setupHomePage();
            // Reflective dispatch into another member of this activity
            dispatch(new Object[]{this}, -1553522739, 1553522754,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 128924516);
        } else if (tabPosition == this.tabList.indexOf(NavPanelTabEnum.SIMULATOR)) {
            int tick2 = slotA + 3;
            slotB = tick2 % 128;
            int parity = tick2 % 2;
            this.currentPage = NavPanelTabEnum.SIMULATOR;
            setCollapsed(false);
            setupSimulatorPage();
            refreshPageState();
            notifySimulatorUnavailable();
            // The terms modal runnable is created only when ItpUtils reports access. Otherwise
            // modalRunnable keeps its previous value.
            if (ItpUtils.canAccess()) {
                this.modalRunnable = (Runnable) ItpLiteTermsAndConditionsModalHelper.dispatch(new Object[]{this,
                        new CreditViewActivity$$ExternalSyntheticLambda21(this)}, 1125244492, -1125244489,
                        (int) System.currentTimeMillis());
            }
        } else if (tabPosition == this.tabList.indexOf(NavPanelTabEnum.ACTIVITY)) {
            this.currentPage = NavPanelTabEnum.ACTIVITY;
            setupActivityPage();
            setCollapsed(false);
            refreshPageState();
            dispatch(new Object[]{this}, -1553522739, 1553522754,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 128924516);
        } else if (tabPosition == this.tabList.indexOf(NavPanelTabEnum.ALERTS)) {
            this.currentPage = NavPanelTabEnum.ALERTS;
            // The same ItpUtils check decides both the collapse state and the protect tab. The app
            // bar is collapsed exactly when the protect tab is hidden.
            setCollapsed(!((Boolean) ItpUtils.dispatch(new Object[0], 1209978467, -1209978467,
                    (int) System.currentTimeMillis())).booleanValue());
            if ((Boolean) ItpUtils.dispatch(new Object[0], 1209978467, -1209978467, (int) System.currentTimeMillis())) {
                showProtectTab();
            } else {
                hideProtectTab();
            }
            refreshPageState();
            dispatch(new Object[]{this}, -1553522739, 1553522754,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 128924516);
        } else if (tabPosition == this.tabList.indexOf(NavPanelTabEnum.FOR_YOU)) {
            this.currentPage = NavPanelTabEnum.FOR_YOU;
            // For You is the only tab that always starts with the app bar collapsed.
            setCollapsed(true);
            dispatch(new Object[]{this}, -968608198, 968608206, System.identityHashCode(this));
            refreshPageState();
            dispatch(new Object[]{this}, -1553522739, 1553522754,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 128924516);
        } else {
            int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019410).substring(17, 18)
                    .codePointAt(0) + 99;
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1;
            char key = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
            Object[] decoded = new Object[1];
            decodeChars(offset, length, key, decoded);
            String prefix = ((String) decoded[0]).intern();
            LogInstrumentation.e(TAG, new StringBuilder(prefix).append(tabPosition).toString());
            int tick3 = slotB + 51;
            slotA = tick3 % 128;
            int parity = tick3 % 2;
        }
        Object[] formatArgs = new Object[2];
        // Height and minimum height are logged together so the collapse result can be compared
        // against the bar's collapsed size.
        int height = this.appBarLayout.getHeight();
        int minimumHeight = this.appBarLayout.getMinimumHeight();
        formatArgs[0] = height;
        formatArgs[1] = minimumHeight;
        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 850;
        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 4;
        char key = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132018175).substring(36, 39)
                .length() - 3);
        Object[] decoded = new Object[1];
        decodeChars(offset, length, key, decoded);
        LogInstrumentation.d(TAG, String.format(((String) decoded[0]).intern(), formatArgs));
        // Requested after every tab change so the new collapse state and page content take effect
        // in the same layout pass.
        this.appBarLayout.requestLayout();
    }
}
