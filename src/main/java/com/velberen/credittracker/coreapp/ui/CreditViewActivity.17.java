package com.velberen.credittracker.coreapp.ui;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.ListView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.alert.config.ITPConfigurable;
import com.velberen.credittracker.alert.ui.AlertsFragment;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.enrollment.MissingPersonalInfo;
import com.velberen.credittracker.databinding.ActivityCreditViewBinding;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel;
import com.velberen.credittracker.offer.ui.ForYouFragment;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.shared.ui.view.CreditSummaryHeaderView;
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel;
import com.velberen.credittracker.shared.ui.viewmodel.experience.component.ExperienceViewState;
import com.velberen.credittracker.summary.mvp.view.CreditHistoryFragment;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.velberen.credittracker.summary.ui.CreditSummaryFragment;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Many static members step the shared counters stateCounter and stateIndex, each kept in 0..127 by
 * "% 128", and branch on the parity of the stepped value. Calls from several threads can
 * interleave these updates.
 */
public class CreditViewActivity extends Hilt_CreditViewActivity implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener, ScoreChangeFragment.ScoreChangeActivityIndicatorHandler, SisSimulatorFragment.SisSimulatorPageHandler, ExperienceFragment.ExperienceToolbarListener, ComponentViewListener, ProtectFragment.DashboardVisibilityListener {
    /**
     * Not read or written anywhere in this class.
     */
    private static char[] charData;
    // Counters stepped on each call to choose between the real and the trap branch
    static int stateCounter;
    static int stateIndex;
    private static Uri pendingUri;
    public static final Uri emptyUri;
    public static final Uri defaultUri;
    private static final String toolbarTitle;

    ListView listView;
    DrawerLayout drawerLayout;
    CreditSummaryHeaderView creditSummaryHeader;
    @Inject
    ITPConfigurable itpConfigurable;
    private ActivityCreditViewBinding binding;
    private Fragment currentFragment;
    private Toolbar toolbar;
    private AlertsFragment alertsFragment;
    private CreditSummaryFragment creditSummaryFragment;
    private CreditViewResponse creditViewResponse;
    private CreditHistoryFragment creditHistoryFragment;
    private boolean pendingRefresh;
    private ForYouFragment forYouFragment;
    private ProtectFragment protectFragment;
    private ScoreChangeFragment scoreChangeFragment;
    private int tabFlag;
    private List<NavPanelTabEnum> tabs = new ArrayList<>();
    private final Map<NavPanelTabEnum, String> tabTitles = new HashMap<>();

    /**
     * Every dispatch call passes the receiver and arguments in one Object array, followed by three
     * ints. The calls differ only in those values, so change them only together with dispatch.
     */
    public final void handleIntent(Intent intent) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Gets the Application through the hidden static ActivityThread.currentApplication method;
        // invoke receives null because the method is static. Any reflection failure surfaces as
        // one of the declared checked exceptions.
        dispatch(new Object[]{this, intent}, 1418654466, -1418654449,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017833).substring(0, 3)
                .codePointAt(1) - 1958303332);
    }

    public final void refreshAll(boolean updateTitle) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, Boolean.valueOf(updateTitle)}, 1841579628, -1841579616,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1) + 1431307869);
    }

    @Override
    public final void onPageScrolled(int position, float offset) {
        int i1 = 2 % 2;
        // With stateCounter at 0, this gives 51, and stateIndex becomes 51 % 128 = 51.
        int i2 = stateCounter + 51;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    public final boolean isTabVisible() throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The result is unboxed, so a null from dispatch throws NullPointerException.
        return (Boolean) dispatch(new Object[]{this}, -1799772585, 1799772592,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017247).substring(6, 7)
                .codePointAt(0) - 1274318647);
    }

    private void showMissingInfo(String tag, MissingPersonalInfo missingPersonalInfo) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, tag, missingPersonalInfo}, -2136004950, 2136004952,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132020521).substring(20, 22)
                .codePointAt(0) - 1932951490);
    }

    private void sendEvent(String eventKey, String eventValue) {
        // The last argument is the identity hash of this instance, not a value derived from
        // resources.
        dispatch(new Object[]{this, eventKey, eventValue}, -132635510, 132635523, System.identityHashCode(this));
    }

    private void loadTabs() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, -1902079049, 1902079068,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132018478).substring(5, 6)
                .codePointAt(0) + 876921189);
    }

    private void refreshTabs() {
        dispatch(new Object[]{this}, -968608198, 968608206, System.identityHashCode(this));
    }

    private void updateTitle(String title) {
        dispatch(new Object[]{this, title}, 2107765709, -2107765698, System.identityHashCode(this));
    }

    private Unit onRefreshRequested() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The last argument depends on the target SDK level in the installed manifest, so it
        // changes when targetSdkVersion changes.
        return (Unit) dispatch(new Object[]{this}, -2143405904, 2143405904,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 740939198);
    }

    private void renderExperienceState(ExperienceViewModel model, ExperienceViewState state)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, model, state}, -382683861, 382683864,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 342311273);
    }

    private void handleResponse(ApiResponse response) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // length() of a one-character substring is 1 when the string is long enough. A shorter
        // string throws StringIndexOutOfBoundsException before dispatch runs.
        dispatch(new Object[]{this, response}, 914008303, -914008289,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132020630).substring(16, 17)
                .length() - 1258268250);
    }

    private void reloadTabs() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, -1553522739, 1553522754,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().length() - 128924516);
    }

    /**
     * Throws NullPointerException ("throw null") whenever stateCounter + 31 is even, so callers
     * get the title only on odd sums. For example, stateCounter 1 gives 32 and throws, while 0
     * gives 31 and returns.
     */
    static String getToolbarTitle() {
        int i = 2 % 2;
        int i1 = stateCounter + 31;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return toolbarTitle;
    }

    /**
     * The refresh runs before the parity check, so its side effects persist even when the method
     * then throws.
     */
    static void callRefreshScreen(CreditViewActivity activity) {
        int i = 2 % 2;
        int i1 = stateIndex + 23;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.refreshScreen();
        if (i2 != 0) {
            throw null;
        }
    }

    static void refreshActivity(CreditViewActivity activity) {
        // The last argument is the clock truncated to int, so it differs from call to call and can
        // be negative.
        dispatch(new Object[]{activity}, -1714007073, 1714007083, (int) System.currentTimeMillis());
    }

    static void deliverResponse(CreditViewActivity activity, ApiResponse response) {
        dispatch(new Object[]{activity, response}, 1196803044, -1196803026,
                (int) System.currentTimeMillis());
    }

    static void setCurrentFragment(CreditViewActivity activity, Fragment fragment) {
        int i = 2 % 2;
        int i1 = stateIndex;
        int i2 = i1 + 97;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        // The field is always assigned. The parity values computed around it are not used to
        // branch.
        activity.currentFragment = fragment;
        int i4 = i1 + 85;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    static void setScoreChangeFragment(CreditViewActivity activity, ScoreChangeFragment fragment) {
        int i = 2 % 2;
        int i1 = stateIndex + 31;
        int i2 = i1 % 128;
        stateCounter = i2;
        int i3 = i1 % 2;
        // The assignment happens before either throwing check, so it survives an exception.
        activity.scoreChangeFragment = fragment;
        // An odd stateIndex + 31 dereferences null and throws NullPointerException.
        if (i3 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i2 += 95;
        stateIndex = i2 % 128;
        // An even running value divides by zero and throws ArithmeticException.
        if (i2 % 2 == 0) {
            int i4 = 44 / 0;
        }
    }

    static void updateTabFlag(CreditViewActivity activity) {
        int i = 2 % 2;
        int i1 = stateCounter;
        int i2 = i1 + 61;
        stateIndex = i2 % 128;
        // tabFlag becomes 1 when stateCounter + 61 is even and 0 otherwise. It depends on the
        // shared counter, not on any tab state.
        activity.tabFlag = i2 % 2 == 0 ? 1 : 0;
        // Starts again from the stateCounter read at entry, not from the value written just above.
        i1 += 115;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void setProtectFragment(CreditViewActivity activity, ProtectFragment fragment) {
        int i = 2 % 2;
        int i1 = stateCounter + 39;
        int i2 = i1 % 128;
        stateIndex = i2;
        int i3 = i1 % 2;
        activity.protectFragment = fragment;
        // Throws when stateCounter + 39 is even. The fragment has already been stored by then.
        if (i3 == 0) {
            throw null;
        }
        i2 += 9;
        stateCounter = i2 % 128;
        int i4 = i2 % 2;
    }

    static void setForYouFragment(CreditViewActivity activity, ForYouFragment fragment) {
        dispatch(new Object[]{activity, fragment}, -1743385683, 1743385689,
                (int) System.currentTimeMillis());
    }

    static void setCreditSummaryFragment(CreditViewActivity activity, CreditSummaryFragment fragment) {
        int i = 2 % 2;
        int i1 = stateCounter;
        int i2 = i1 + 43;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        activity.creditSummaryFragment = fragment;
        // Uses the entry value of stateCounter, so i4 = i2 - 16. Both sums always have the same
        // parity.
        int i4 = i1 + 27;
        stateIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    static void setHistoryFragment(CreditViewActivity activity, CreditHistoryFragment fragment) {
        int i = 2 % 2;
        int i1 = stateCounter + 125;
        // The chained assignment stores the reduced value in stateIndex and keeps it for the
        // second step.
        int i2 = stateIndex = i1 % 128;
        int i3 = i1 % 2;
        activity.creditHistoryFragment = fragment;
        int i4 = i2 + 65;
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    static void setAlertsFragment(CreditViewActivity activity, AlertsFragment fragment) {
        int i = 2 % 2;
        int i1 = stateCounter + 55;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        activity.alertsFragment = fragment;
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static Fragment getCurrentFragment(CreditViewActivity activity) {
        int i = 2 % 2;
        int i1 = stateIndex;
        int i2 = i1 + 21;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        // The fragment is read before the check, but it is never returned when stateIndex + 85 is
        // odd.
        Fragment fragment = activity.currentFragment;
        int i4 = i1 + 85;
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fragment;
    }

    static ScoreChangeFragment getScoreChangeFragment(CreditViewActivity activity) {
        return (ScoreChangeFragment) dispatch(new Object[]{activity}, -1240961660, 1240961680,
                (int) System.currentTimeMillis());
    }

    static int getTabFlag(CreditViewActivity activity) {
        int i = 2 % 2;
        int i1 = stateCounter + 15;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        int i3 = activity.tabFlag;
        // The getter fails with ArithmeticException whenever stateCounter + 15 is even.
        if (i2 == 0) {
            int i4 = 37 / 0;
        }
        return i3;
    }

    static ProtectFragment getProtectFragment(CreditViewActivity activity) {
        int i = 2 % 2;
        int i1 = stateCounter + 107;
        int i2 = stateIndex = i1 % 128;
        int i3 = i1 % 2;
        ProtectFragment fragment = activity.protectFragment;
        int i4 = i2 + 57;
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 63 / 0;
        }
        return fragment;
    }

    static ForYouFragment getForYouFragment(CreditViewActivity activity) {
        int i = 2 % 2;
        int i1 = stateIndex + 73;
        int i2 = stateCounter = i1 % 128;
        int i3 = i1 % 2;
        ForYouFragment fragment = activity.forYouFragment;
        int i4 = i2 + 113;
        stateIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 0 / 0;
        }
        return fragment;
    }

    /**
     * Returns the live list, not a copy, so callers that modify it change the activity's tabs.
     */
    static List getTabs(CreditViewActivity activity) {
        int i = 2 % 2;
        int i1 = stateCounter;
        int i2 = i1 + 79;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        // The parity values here never cause a throw, so this getter always returns.
        List<NavPanelTabEnum> list = activity.tabs;
        int i4 = i1 + 33;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        return list;
    }

    static CreditViewResponse getCreditViewResponse(CreditViewActivity activity) {
        int i = 2 % 2;
        int i1 = stateIndex + 33;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        CreditViewResponse response = activity.creditViewResponse;
        // Throws when stateIndex + 33 is odd. The response is only returned on even sums.
        if (i2 != 0) {
            throw null;
        }
        return response;
    }

    static CreditSummaryFragment getCreditSummaryFragment(CreditViewActivity activity) {
        return (CreditSummaryFragment) dispatch(new Object[]{activity}, 1031420002, -1031419997,
                (int) System.currentTimeMillis());
    }

    static CreditHistoryFragment getCreditHistoryFragment(CreditViewActivity activity) {
        int i = 2 % 2;
        int i1 = stateIndex + 125;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        CreditHistoryFragment fragment = activity.creditHistoryFragment;
        if (i2 != 0) {
            int i3 = 12 / 0;
        }
        return fragment;
    }

    static AlertsFragment getAlertsFragment(CreditViewActivity activity) {
        int i = 2 % 2;
        int i1 = stateIndex;
        int i2 = i1 + 67;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        AlertsFragment fragment = activity.alertsFragment;
        int i4 = i1 + 7;
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return fragment;
    }

    /**
     * The dialog action always runs before the parity check, so a following throw does not undo
     * it.
     */
    public static void dispatchDialogAction(CreditViewActivity activity, DialogInterface di) {
        int i = 2 % 2;
        int i1 = stateCounter + 87;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        activity.onDialogAction(di);
        int i3 = stateCounter + 15;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Both branches make the same dispatch call. The odd branch then divides by zero.
     */
    public static void renderExperienceState(CreditViewActivity activity, ExperienceViewModel model,
            ExperienceViewState state) {
        // Reflection exceptions and the ArithmeticException are all caught here and passed through
        // rethrow, so this method declares no checked exceptions.
        try {
            int i = 2 % 2;
            int i1 = stateIndex + 115;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            Object[] os = {activity, model, state};
            Class<?> c = Class.forName("android.app.ActivityThread");
            Class[] cs = new Class[0];
            if (i2 != 0) {
                dispatch(os, -382683861, 382683864,
                        ((Context) c.getMethod("currentApplication", cs).invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion - 342311273);
                int i3 = 68 / 0;
            } else {
                dispatch(os, -382683861, 382683864,
                        ((Context) c.getMethod("currentApplication", cs).invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion - 342311273);
            }
        } catch (Throwable undeclared) {
            // "throw" on the result of rethrow keeps the compiler aware that this path does not
            // return normally.
            throw rethrow(undeclared);
        }
    }

    public static void runActivityAction(CreditViewActivity activity) {
        dispatch(new Object[]{activity}, 1215288867, -1215288866, (int) System.currentTimeMillis());
    }

    public static void handleAppBar(CreditViewActivity activity, AppBarLayout layout) {
        dispatch(new Object[]{activity, layout}, 1257953346, -1257953330, (int) System.currentTimeMillis());
    }

    /**
     * The instance method runs exactly once on either path. On even stateCounter + 7, its result
     * is discarded and NullPointerException follows.
     */
    public static Unit handleNavPanelTab(CreditViewActivity activity, NavPanelViewModel model, NavPanelTabEnum tab,
            String value) {
        int i = 2 % 2;
        int i1 = stateCounter + 7;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            activity.handleNavPanelTab(model, tab, value);
            throw null;
        }
        Unit unit = activity.handleNavPanelTab(model, tab, value);
        // Reads the stateIndex written above, which the instance call may itself have changed.
        int i2 = stateIndex + 51;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unit;
    }

}
