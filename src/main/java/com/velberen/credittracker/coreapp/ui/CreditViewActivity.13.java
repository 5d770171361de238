package com.velberen.credittracker.coreapp.ui;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.ListView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.api.model.enrollment.MissingPersonalInfo;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.navigation.viewmodel.NavPanelAction;
import com.velberen.credittracker.navigation.viewmodel.NavPanelBadgeEnum;
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.EducationalContentActivity;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.shared.ui.MissingPIIActivity;
import com.velberen.credittracker.shared.ui.SettingsShareActivity;
import com.velberen.credittracker.shared.ui.view.CreditSummaryHeaderView;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.velberen.credittracker.summary.ui.CreditSummaryFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import helper.ActiveDialog;

/**
 * Screen that hosts the tabbed pager, the nav drawer and the collapsing summary header. It listens
 * to page changes, app bar offsets and several fragment callbacks. The static seedA and seedB
 * fields are rewritten on almost every call, so their values depend on call order.
 */
public class CreditViewActivity extends Hilt_CreditViewActivity implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener, ScoreChangeFragment.ScoreChangeActivityIndicatorHandler, SisSimulatorFragment.SisSimulatorPageHandler, ExperienceFragment.ExperienceToolbarListener, ComponentViewListener, ProtectFragment.DashboardVisibilityListener {
    static int seedA;
    static int seedB;
    private static Uri cachedUri;
    public static final Uri defaultUri;
    public static final Uri altUri;
    private static final String logTag;
    ListView drawerList;
    DrawerLayout drawerLayout;
    CreditSummaryHeaderView summaryHeader;
    private ViewPager viewPager;
    private AppBarLayout appBarLayout;
    private CreditSummaryFragment summaryFragment;
    private MissingPersonalInfo missingInfo;
    private ScoreChangeFragment scoreChangeFragment;
    NavPanelViewModel navPanelViewModel;
    private List<NavPanelTabEnum> tabs = new ArrayList<>();

    /**
     * Rebuilds the pages only when the pager is on the HOME tab and no fragment with the decoded
     * tag is attached yet. The summary is reloaded in every case. If HOME is missing from tabs,
     * indexOf returns -1, which never equals a pager position, so the rebuild is skipped.
     */
    private void ensureHomeTabLoaded() {
        try {
            int i = 2 % 2;
            int i1 = seedB + 43;
            seedA = i1 % 128;
            int i2 = i1 % 2;
            if (viewPager.getCurrentItem() == tabs.indexOf(NavPanelTabEnum.HOME)) {
                int i3 = seedA + 23;
                seedB = i3 % 128;
                int i4 = i3 % 2;
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                int i5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() + 251;
                int i6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 25;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                Object[] os = new Object[1];
                // Decodes the fragment tag into os[0].
                decodeString(i5, i6, c, os);
                // A null lookup means the home fragment is not attached. The app bar state is set
                // before resetPages runs, and the page dispatch comes last.
                if (supportFragmentManager.findFragmentByTag(((String) os[0]).intern()) == null) {
                    int i7 = seedB + 85;
                    seedA = i7 % 128;
                    if (i7 % 2 != 0) {
                        setAppBarState(true);
                        resetPages();
                        PagesManager.dispatch(new Object[0], 1163137272, -1163137257, (int) System.currentTimeMillis());
                    } else {
                        setAppBarState(false);
                        resetPages();
                        PagesManager.dispatch(new Object[0], 1163137272, -1163137257, (int) System.currentTimeMillis());
                    }
                }
            }
            reloadSummary();
        } catch (Throwable th) {
            // Every throwable, including the reflection failures above, goes through rethrow
            // rather than being handled here.
            throw rethrow(th);
        }
    }

    /**
     * Argument layout: os[0] is the activity and os[1] is a Boolean. True puts the
     * new-notification badge on the FOR_YOU tab and records an analytics event. False clears that
     * badge and records nothing.
     */
    private static Object updateBadgeState(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        boolean booleanValue = (Boolean) os[1];
        int i = 2 % 2;
        int i1 = seedB + 115;
        seedA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (booleanValue) {
            Object[] os1 = new Object[2];
            NavPanelViewModel model = (NavPanelViewModel) (os1[0] = activity.navPanelViewModel);
            os1[1] = new NavPanelAction.SetBadgeState(NavPanelTabEnum.FOR_YOU, NavPanelBadgeEnum.NEW_NOTIFICATION_BADGE);
            // The badge change goes to the view model as an action, with the model itself carried
            // in the first slot.
            NavPanelViewModel.dispatch(os1, 1351162472, -1351162462, System.identityHashCode(model));
            AnalyticsWrapper.track(com.velberen.credittracker.R.string.analytics_for_you_badge_shown);
            return null;
        }
        Object[] os1 = new Object[2];
        NavPanelViewModel model = (NavPanelViewModel) (os1[0] = activity.navPanelViewModel);
        os1[1] = new NavPanelAction.SetBadgeState(NavPanelTabEnum.FOR_YOU, NavPanelBadgeEnum.NO_BADGE);
        NavPanelViewModel.dispatch(os1, 1351162472, -1351162462, System.identityHashCode(model));
        int i2 = seedB + 49;
        seedA = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    /**
     * Argument layout: os[0] is the activity, os[1] is the dialog tag and os[2] is the missing
     * info. The info goes to the button lambda so it is still available when the button is tapped.
     */
    private static Object showMissingInfoDialog(Object[] os) {
        Object[] os1 = new Object[3];
        CreditViewActivity activity = (CreditViewActivity) os[0];
        String s = (String) os[1];
        MissingPersonalInfo info = (MissingPersonalInfo) os[2];
        int i = 2 % 2;
        os1[0] = new CreditWiseDialogBuilder(activity)
                .setTitle(activity.getString(com.velberen.credittracker.R.string.missing_info_dialog_title))
                .setMessage(activity.getString(com.velberen.credittracker.R.string.missing_info_dialog_message)).setTag(s);
        int i1 = com.velberen.credittracker.R.string.missing_info_dialog_button;
        CreditViewActivity$$ExternalSyntheticLambda19 lambda = new CreditViewActivity$$ExternalSyntheticLambda19(activity,
                info);
        os1[1] = 2132020456;
        os1[2] = lambda;
        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(os1, -1043033450, 1043033453,
                2132020456)).create().show();
        int i2 = seedB + 119;
        seedA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return null;
    }

    private void onMissingInfo(MissingPersonalInfo info) {
        int i = 2 % 2;
        int i1 = seedA + 35;
        seedB = i1 % 128;
        int i2 = i1 % 2;
        showMissingInfo(info);
        int i3 = seedA + 79;
        seedB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Any dialog that is already open is dismissed first, so the missing-info screen never opens
     * underneath another dialog.
     */
    private void showMissingInfo(MissingPersonalInfo info) {
        int i = 2 % 2;
        if (ActiveDialog.isShowing()) {
            int i1 = seedB + 91;
            seedA = i1 % 128;
            if (i1 % 2 != 0) {
                ActiveDialog.dismiss();
                ((Object) null).hashCode();
                throw null;
            }
            ActiveDialog.dismiss();
        }
        MissingPIIActivity.dispatch(new Object[]{this, info}, -623453765, 623453767,
                (int) System.currentTimeMillis());
        int i1 = seedA + 15;
        seedB = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        try {
            int i = 2 % 2;
            int i1 = seedB + 123;
            seedA = i1 % 128;
            int i2 = i1 % 2;
            int i3 = 0;
            boolean z;
            l1: {
                ViewGroup.LayoutParams attributes;
                if (i2 != 0) {
                    event.setClassName(getClass().getName());
                    event.setPackageName(getPackageName());
                    attributes = getWindow().getAttributes();
                    if (attributes.width != -1) {
                        z = false;
                        break l1;
                    }
                } else {
                    event.setClassName(getClass().getName());
                    event.setPackageName(getPackageName());
                    attributes = getWindow().getAttributes();
                    if (attributes.width != -1) {
                        z = false;
                        break l1;
                    }
                }
                if (attributes.height == -1) {
                    int i4 = seedB + 87;
                    seedA = i4 % 128;
                    if (i4 % 2 == 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
            }
            event.setFullScreen(z);
            Object[] os = new Object[1];
            // Tab text is added only when the pager has an adapter. With no adapter, the event
            // carries no tab announcement.
            if ((PagerAdapter) ViewPager.ICustomTabsCallback(os, 1851989109, -1851989102,
                    System.identityHashCode(os[0] = viewPager)) != null) {
                int i4 = seedB + 75;
                seedA = i4 % 128;
                if (i4 % 2 != 0) {
                    viewPager.getCurrentItem();
                    tabs.indexOf(NavPanelTabEnum.HOME);
                    ((Object) null).hashCode();
                    throw null;
                }
                int i5 = viewPager.getCurrentItem();
                if (i5 == tabs.indexOf(NavPanelTabEnum.HOME)) {
                    i3 = com.velberen.credittracker.R.string.tab_home;
                } else if (i5 == tabs.indexOf(NavPanelTabEnum.SIMULATOR)) {
                    i3 = com.velberen.credittracker.R.string.tab_simulator;
                } else if (i5 == tabs.indexOf(NavPanelTabEnum.ACTIVITY)) {
                    i3 = com.velberen.credittracker.R.string.tab_activity;
                } else if (i5 == tabs.indexOf(NavPanelTabEnum.ALERTS)) {
                    i3 = com.velberen.credittracker.R.string.tab_alerts;
                } else if (i5 == tabs.indexOf(NavPanelTabEnum.FOR_YOU)) {
                    i3 = com.velberen.credittracker.R.string.tab_for_you;
                } else {
                    String s = logTag;
                    int i6 = KeyEvent.getDeadChar(0, 0) + 131;
                    int i7 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132020855)
                            .substring(4, 5).length() + 35;
                    char c = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                    Object[] os1 = new Object[1];
                    decodeString(i6, i7, c, os1);
                    String s1 = ((String) os1[0]).intern();
                    LogInstrumentation.e(s, new StringBuilder(s1).append(i5).toString());
                }
                String s = getTabTitle(i3);
                event.getText().add(s);
                int i6 = seedB + 99;
                seedA = i6 % 128;
                int i7 = i6 % 2;
            }
            return true;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds the spoken tab title from the format resource. It passes the tab name, the one-based
     * position and the page count, in that order. For example, pager item 2 of 5 pages formats as
     * the name with 3 and 5. The pager must have an adapter, or getCount fails.
     */
    private String getTabTitle(int i) {
        int i1 = 2 % 2;
        int i2 = seedA + 15;
        seedB = i2 % 128;
        int i3 = i2 % 2;
        Locale locale = Locale.getDefault();
        String string1 = getString(com.velberen.credittracker.R.string.tab_accessibility_format);
        String string2 = getString(i);
        int i4 = viewPager.getCurrentItem();
        Object[] os = new Object[1];
        int i5 = ((PagerAdapter) ViewPager.ICustomTabsCallback(os, 1851989109, -1851989102,
                System.identityHashCode(os[0] = viewPager))).getCount();
        String s = String.format(locale, string1, string2, Integer.valueOf(i4 + 1), Integer.valueOf(i5));
        int i6 = seedB + 71;
        seedA = i6 % 128;
        int i7 = i6 % 2;
        return s;
    }

    /**
     * The dialog is dismissed before the missing-info screen opens. The info used is the
     * missingInfo field, not anything passed with the dialog.
     */
    private void dismissAndShowInfo(DialogInterface di) {
        int i = 2 % 2;
        int i1 = seedA + 71;
        seedB = i1 % 128;
        if (i1 % 2 == 0) {
            di.dismiss();
            showMissingInfo(missingInfo);
            throw null;
        }
        di.dismiss();
        showMissingInfo(missingInfo);
        int i2 = seedB + 45;
        seedA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Lock mode 0 is DrawerLayout.LOCK_MODE_UNLOCKED. The drawer is unlocked before the settings
     * screen starts, so it stays usable on return.
     */
    private void resetDrawer() {
        int i = 2 % 2;
        int i1 = seedA + 119;
        seedB = i1 % 128;
        int i2 = i1 % 2;
        drawerLayout.setDrawerLockMode(0);
        drawerLayout.a();
        SettingsShareActivity.start((Context) this);
        int i3 = seedA + 51;
        seedB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * The same flag sets expanded, activated and enabled on the app bar, and the expand is
     * animated. A default Behavior is created when none is attached, so the drag callback below
     * always has a behavior to attach to.
     */
    private void setAppBarState(boolean z) {
        int i = 2 % 2;
        appBarLayout.setExpanded(z, true);
        appBarLayout.setActivated(z);
        appBarLayout.setEnabled(z);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.BaseBehavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        if (behavior == null) {
            behavior = new AppBarLayout.Behavior();
            layoutParams.setBehavior(behavior);
            int i1 = seedB + 35;
            seedA = i1 % 128;
            int i2 = i1 % 2;
        }
        CreditViewActivity activity = this;
        // Dragging the app bar is always refused.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            private static int arraySize;
            private static int pageSize = 1;

            // The three int arguments are ignored. The result depends only on os[0].
            public static Object dispatch(Object[] os, int i, int i1, int i2) {
                return canDragImpl(os);
            }

            // Always returns false, whatever callback is passed.
            private static Object canDragImpl(Object[] os) {
                AppBarLayout.Behavior.DragCallback callback = (AppBarLayout.Behavior.DragCallback) os[0];
                int i = 2 % 2;
                int seed = pageSize;
                int i1 = seed & 0x25;
                int i2 = i1 - ~-(-(seed ^ 0x25 | i1)) - 1;
                arraySize = i2 % 128;
                int i3 = i2 % 2;
                System.identityHashCode(callback);
                System.identityHashCode(callback);
                return false;
            }

            @Override
            public final boolean ArtificialStackFrames() {
                return (Boolean) dispatch(new Object[]{this}, 310764101, -310764101,
                        System.identityHashCode(this));
            }
        });
        int i1 = seedB + 97;
        seedA = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 55 / 0;
        }
    }

    /**
     * Shows the error-state dialog with its icon and action text, then puts the error title and
     * subtitle into the summary header with an empty third value.
     */
    private void setupToolbar() {
        int i = 2 % 2;
        String string1 = getString(com.velberen.credittracker.R.string.error_state_title);
        CreditViewActivity$8 listener = new CreditViewActivity$8(this);
        int i1 = com.velberen.gravity.icons.R.drawable.ic_floating_circle_exclamation_colored;
        int actionText = com.velberen.credittracker.R.string.error_state_action;
        showCodedDialog(string1, listener, 2131233298, getString(2132018098));
        summaryHeader.setTitleAndSubtitle(getString(com.velberen.credittracker.R.string.error_state_title),
                getString(com.velberen.credittracker.R.string.error_state_subtitle), "");
        int i2 = seedA + 119;
        seedB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    private void setupHelpLink() {
        int i = 2 % 2;
        // The two trailing booleans are passed through to showConfirmDialog unchanged, as true and
        // then false.
        showConfirmDialog(getString(com.velberen.credittracker.R.string.confirm_dialog_text), new CreditViewActivity$9(this), true, false);
        int i1 = seedA + 25;
        seedB = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Tracks the analytics event before starting the educational-content screen. The screen is
     * started with the decoded string as its argument.
     */
    public final void openEducationalContent() {
        try {
            int i = 2 % 2;
            int i1 = seedB + 53;
            seedA = i1 % 128;
            int i2 = i1 % 2;
            AnalyticsWrapper.track(com.velberen.credittracker.R.string.analytics_educational_content);
            int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018647).substring(0, 1)
                    .length() + 915;
            int i4 = AndroidCharacter.getMirror('0') - 32;
            char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] os = new Object[1];
            decodeString(i3, i4, c, os);
            startActivity(EducationalContentActivity.newIntent(this, ((String) os[0]).intern()));
            // Passing 0 for both animations removes the transition animation for this screen
            // change.
            overridePendingTransition(0, 0);
            int i5 = seedA + 41;
            seedB = i5 % 128;
            int i6 = i5 % 2;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
