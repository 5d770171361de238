/*
 * Hosts the main tabbed credit screen: a ViewPager whose pages follow NavPanelViewModel's tab
 * list, a side drawer of settings rows, a collapsing app bar over a summary header, and a Compose
 * nav panel. onCreate binds the views, builds the drawer toggle and observes nav and experience
 * state. onResume reloads the credit view, whose response passes through handleCreditViewResponse
 * into handleCreditView, which enables tabs, sets alert badges and requests pages that update the
 * nav panel. Many calls go through the static dispatch, whose route is mask + offset. Log text,
 * extra keys and deep-link URIs are decoded from a shared character table by decodeChars, with
 * arguments taken from the running package's name, target SDK and string resources.
 */
package com.velberen.credittracker.coreapp.ui;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.velberen.credittracker.alert.config.ITPConfigurable;
import com.velberen.credittracker.alert.ui.AlertsFragment;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.enrollment.MissingPersonalInfo;
import com.velberen.credittracker.coreapp.viewmodel.CreditViewModel;
import com.velberen.credittracker.databinding.ActivityCreditViewBinding;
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
import com.velberen.credittracker.summary.mvp.view.CreditHistoryFragment;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.velberen.credittracker.summary.ui.CreditSummaryFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.cdma.CdmaCellLocation;
import androidx.fragment.app.FragmentTransaction;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.navigation.viewmodel.NavPanelAction;
import com.velberen.credittracker.shared.ui.MissingPIIActivity;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import support.CallDispatcher;
import support.MethodResolver;
import android.os.Bundle;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.navigation.viewmodel.NavPanelState;
import com.velberen.credittracker.shared.util.NewRelicAppEvent;
import com.velberen.credittracker.shared.util.NewRelicUtils;
import com.velberen.credittracker.shared.util.Utils;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import runtime.CipherState;
import runtime.MethodCache;
import android.os.PersistableBundle;
import androidx.viewpager.widget.PagerAdapter;
import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.ItpUtils;
import com.velberen.credittracker.navigation.ui.NavPanelComponentKtKt;
import com.velberen.credittracker.navigation.ui.NavPanelDecorator;
import com.velberen.credittracker.shared.data.adapter.DrawerListAdapter;
import com.velberen.credittracker.shared.ui.viewmodel.experience.component.ExperienceAction;
import com.velberen.credittracker.shared.ui.viewmodel.experience.component.ExperienceViewState;
import com.velberen.credittracker.shared.util.BFFComponentStateManager;
import com.velberen.credittracker.shared.util.ConsumableEvent;
import com.velberen.credittracker.shared.util.ExperienceFetchState;
import com.velberen.credittracker.shared.data.repository.UtilsRepositoryImpl;
import java.util.Optional;
import kotlin.Unit;
import android.app.Dialog;
import com.velberen.credittracker.alert.ui.AlertDetailsActivity;
import com.velberen.credittracker.api.model.creditsummary.Alert;
import com.velberen.credittracker.api.model.creditsummary.ExperianAlert;
import com.velberen.credittracker.improve.simulator.ui.SimulatorActivity;
import com.velberen.credittracker.shared.data.manager.ComponentManager;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.credittracker.shared.ui.DeepLinkActivityRequiresFCR;
import com.velberen.credittracker.shared.ui.NotificationsAndAlertsActivity;
import dagger.hilt.android.AndroidEntryPoint;
import com.velberen.credittracker.preference.ui.PreferenceActivity;
import com.velberen.credittracker.preference.ui.YourInformationActivity;
import com.velberen.credittracker.shared.ui.HelpMenuActivity;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.chuckerteam.chucker.api.Chucker;
import java.util.AbstractMap;
import org.parceler.Parcels;
import android.view.MenuItem;
import androidx.fragment.app.FragmentManager;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.model.enrollment.Subscriber;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.data.DrawerRowModel;
import com.velberen.credittracker.api.model.page.Component;
import com.velberen.credittracker.api.model.page.ItpMetadata;
import com.velberen.credittracker.api.model.page.Page;
import com.velberen.credittracker.api.model.page.PagesResponse;
import com.velberen.credittracker.coreapp.viewmodel.CreditViewAction;
import com.velberen.credittracker.shared.ui.UpdateTermsAndConditionsActivity;
import com.google.common.util.concurrent.ListenableFuture;
import java.net.HttpURLConnection;
import com.velberen.credittracker.goal.data.manager.GoalManager;
import com.velberen.credittracker.goal.ui.GoalsDetailsActivity;
import androidx.core.view.ViewCompat;
import com.velberen.credittracker.api.model.page.NavPanel;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.navigation.viewmodel.NavPanelBadgeEnum;
import runtime.DecodeState;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.velberen.credittracker.shared.ui.EducationalContentActivity;
import com.velberen.credittracker.shared.ui.SettingsShareActivity;
import java.util.Locale;
import com.velberen.credittracker.alert.ui.view.ItpLiteTermsAndConditionsModalHelper;
import com.velberen.credittracker.alert.ui.view.bottomsheets.ItpPromotionAcceptedBottomSheetJavaHelperKt;
import kotlin.jvm.functions.Function0;
import java.nio.ByteBuffer;
import androidx.fragment.app.FragmentStatePagerAdapter;
import com.velberen.credittracker.shared.util.NewRelicError;

public class CreditViewActivity extends Hilt_CreditViewActivity implements AdapterView.OnItemClickListener,
        ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener, ScoreChangeFragment.ScoreChangeActivityIndicatorHandler,
        SisSimulatorFragment.SisSimulatorPageHandler, ExperienceFragment.ExperienceToolbarListener, ComponentViewListener,
        ProtectFragment.DashboardVisibilityListener {

    private static long decodeSeed;

    private static char[] decodeTable;

    private static int decodeCallCount;

    private static int decodeCallParity;

    /**
     * initCallCount and initCallParity are written only by the static block, whose last step
     * stores (initCallCount + 81) % 128 in initCallParity: with initCallCount at 0 that is 81.
     */
    static int initCallCount;

    static int initCallParity;

    /**
     * Three deep-link URIs, parsed once in the static block from decoded text. resolveTab and
     * handleDeepLink test an intent's data against them with Uri.equals, which compares the full
     * URI strings, so a link matches only when every part of it, query included, is the same.
     */
    private static Uri internalUri;

    public static final Uri helpUri;

    public static final Uri defaultUri;

    /**
     * The log tag for every LogInstrumentation call in this class, decoded in the static block.
     * The anonymous callbacks and the pager adapter reach it through getLogTag or getToolbarTitle,
     * because it is private.
     */
    private static final String toolbarTitleKey;

    /**
     * Package-level accessor so the anonymous FutureCallback classes and the pager adapter can
     * read the private tag; it only returns the field.
     */
    static String getLogTag() {
        return toolbarTitleKey;
    }


    /**
     * The root drawer. Route 19 (setupDrawerToggle) attaches drawerToggle to it, and onItemClick,
     * onBackPressed and onOptionsItemSelected open, close or lock it around navList.
     */
    DrawerLayout drawerLayout;

    /**
     * Created by route 19 in onCreate. onPostCreate calls syncState on it, so that route must have
     * run first or the call fails on null.
     */
    private ActionBarDrawerToggle drawerToggle;



    /**
     * The fragment last reported through setCurrentFragment. bindNavState sets it to null when it
     * is a SisSimulatorFragment while the simulator tab is enabled, which forces a fresh adapter;
     * notifySimulatorUnavailable reads it to set the simulator title when an experience page
     * reports an error.
     */
    private Fragment currentFragment;

    private Toolbar toolbar;

    private AppBarLayout appBarLayout;

    private CollapsingToolbarLayout collapsingToolbar;

    /**
     * Installed as the support action bar in onCreate, and installed again by
     * refreshCurrentFragment when the only tagged experience page is popped, so the main toolbar
     * comes back after an experience page.
     */
    private CreditWiseToolbar creditWiseToolbar;

    /**
     * A page position equals the tab's index in tabList. bindNavState, selectTab, handleDeepLink
     * and the accessibility text all turn tabs into positions with tabList.indexOf.
     */
    private ViewPager viewPager;

    private ActivityCreditViewBinding binding;

    private boolean composeVisible;

    /**
     * The drawer's content view: openDrawer, closeDrawer and isDrawerOpen are given this view
     * rather than a gravity, so it must be a direct drawer child of drawerLayout.
     */
    ListView navList;

    private boolean drawerOpened;

    /**
     * selectedPosition and tabSelectionPending are reset together by clearTabSelection each time a
     * nav panel tab is picked; -1 stands for no selected drawer row.
     */
    private int selectedPosition;

    private boolean tabSelectionPending;

    /**
     * Receives the AppBarLayout on every offset change through attachAppBar, and the error-state
     * title and subtitle from setupToolbar.
     */
    CreditSummaryHeaderView summaryHeader;


    /**
     * The delta table decryptString reads from when it builds names longer than one byte.
     */
    private static final byte[] emptyBytes = {};

    /**
     * Set to 104 in the static block before any decode runs, because decryptString starts each
     * name from this value.
     */
    private static final int INITIAL_OFFSET;


    // Builds a member name for the reflective look-ups of decodeChars from emptyBytes, the way the
    // name builders of this class's inner classes do (INITIAL_OFFSET is the first byte's base).
    private static String decryptString(byte start, byte offset, byte base) {
        // The first byte is INITIAL_OFFSET minus twice base; decodeChars passes base 0 or 1, which
        // gives 104 or 102.
        int value = INITIAL_OFFSET - base * 2;
        byte[] source = emptyBytes;
        // Later bytes come from the table starting at offset * 3 + 4, each delta subtracted from
        // the running value.
        int sourceIndex = offset * 3 + 4;
        // Result length is 1 - 4 * start. With start 0, as decodeChars always passes, it is 1, so
        // the loop writes the first byte and returns before reading source; a start of -1 would
        // give five bytes and four table reads.
        int size = 1 - start * 4;
        byte[] result = new byte[size];
        int written = 0;
        while (true) {
            int nextWritten = written + 1;
            result[written] = (byte) value;
            if (nextWritten == size) {
                // The String(byte[], int hibyte) constructor builds each char from the byte's low
                // eight bits with a high byte of 0, so no charset is involved.
                return new String(result, 0);
            }
            byte delta = source[sourceIndex];
            sourceIndex++;
            written = nextWritten;
            // value keeps full int precision between steps and only the stored copy is truncated
            // to a byte; for example 104 minus a delta of 110 stores (byte) -6.
            value = -delta + value;
        }
    }


    /**
     * Receives the ITP metadata from a successful pages response, and is cleared when the response
     * has none or the request fails (handlePagesResponse).
     */
    @Inject
    ITPConfigurable itpConfigurable;


    /**
     * Asked to show its loading state in onCreate right after the content view is set.
     */
    @Inject
    LoadingDelegateApi loadingDelegate;


    private boolean pagesLoaded;

    /**
     * Sent HandleOfferAcknowledgement when a successful pages response with the target offer
     * banner arrives while the progress dialog still shows.
     */
    private CreditViewModel creditViewModel;

    /**
     * The latest credit view body. While it is null selectTab does nothing, onResume shows the
     * error state and resolveTab finds no alerts. handleCreditViewResponse sets it from every
     * response and clears it again for a status it does not handle.
     */
    private CreditViewResponse creditViewResponse;



    /**
     * Filled by route 14 from an error body or by onRestoreInstanceState, then handed to the
     * missing-info interstitial and to MissingPIIActivity. onResume skips handleCreditView while
     * it is non-null.
     */
    private MissingPersonalInfo missingPersonalInfo;

    private int pageIndex;

    /**
     * Its view state feeds handleExperienceState (route 3); refreshCurrentFragment asks it to
     * refresh after popping an experience page.
     */
    private ExperienceViewModel experienceViewModel;

    /**
     * A task built by the ITP terms helper when the simulator tab is selected. Route 15 starts it
     * on a new thread and sets the field back to null, so each task runs at most once.
     */
    private Runnable pendingRunnable;


    /**
     * Shown or hidden by bindNavState (the ITP alerts panel), onDashboardVisibilityChanged and
     * onDashboardHidden.
     */
    private ComposeView composeView;


    /**
     * Fragment caches filled lazily by the pager adapter through the static setters, and read back
     * through the matching getters and dispatch routes 5, 6 and 20.
     */
    private CreditSummaryFragment creditSummaryFragment;

    private CreditHistoryFragment creditHistoryFragment;

    private ScoreChangeFragment scoreChangeFragment;

    private ProtectFragment protectFragment;

    private Fragment alertsFragment;

    private ForYouFragment forYouFragment;


    /**
     * Owns the tab list, the current tab and the badges. The activity sends it actions and renders
     * each NavPanelState it emits in bindNavState.
     */
    NavPanelViewModel navPanelViewModel;


    /**
     * Replaced by bindNavState with the list object from a new NavPanelState. The page listener
     * reads this field at call time, and each new adapter is built from it, so swipes map against
     * the latest list.
     */
    private List<NavPanelTabEnum> tabList = new ArrayList<>();


    /**
     * Titles per tab, from the nav panel (setupSimulatorPage, setupActivityPage) or from an
     * experience page (setToolbarText). It is a HashMap, so a tab may map to null.
     */
    private final Map<NavPanelTabEnum, String> tabTitles = new HashMap<>();

    /**
     * Starts at HOME. resolveTab may replace it from the launch intent, selectTab updates it on
     * each page selection, and handleCreditView sends it as SelectTabById.
     */
    private NavPanelTabEnum selectedTab = NavPanelTabEnum.HOME;


    // Decodes the URIs and the key from the encoded string table.
    static {
        // INITIAL_OFFSET and the counters are set first because the decodes below reach
        // decryptString through their reflective look-ups.
        INITIAL_OFFSET = 104;
        decodeCallCount = 0;
        decodeCallParity = 1;
        initCallCount = 0;
        initCallParity = 1;
        // The character table and its key must be loaded before the four decodeChars calls below
        // read from it.
        initEncryptedStrings();
        // These platform calls take constant arguments and their results are dropped; no step
        // below reads them.
        TextUtils.lastIndexOf("", '0', 0);
        KeyEvent.getModifierMetaStateMask();
        TextUtils.indexOf("", "", 0);
        AudioTrack.getMinVolume();
        ImageFormat.getBitsPerPixel(0);
        KeyEvent.normalizeMetaState(0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.indexOf("", "");
        TextUtils.indexOf("", '0');
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getLongPressTimeout();
        TypedValue.complexToFloat(0);
        View.resolveSize(0, 0);
        android.os.Process.myPid();
        ExpandableListView.getPackedPositionType(0L);
        View.resolveSize(0, 0);
        KeyEvent.keyCodeFromString("");
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getEdgeSlop();
        MotionEvent.axisFromString("");
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getKeyRepeatTimeout();
        TextUtils.indexOf("", "");
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.lastIndexOf("", '0', 0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        ViewConfiguration.getZoomControlsTimeout();
        android.os.Process.getElapsedCpuTime();
        View.MeasureSpec.getMode(0);
        AudioTrack.getMinVolume();
        android.os.Process.getElapsedCpuTime();
        ImageFormat.getBitsPerPixel(0);
        Drawable.resolveOpacity(0, 0);
        KeyEvent.getModifierMetaStateMask();
        View.getDefaultSize(0, 0);
        PointF.length(0.0F, 0.0F);
        View.combineMeasuredStates(0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        KeyEvent.getModifierMetaStateMask();
        android.os.Process.getThreadPriority(0);
        android.os.Process.myPid();
        ViewConfiguration.getTouchSlop();
        android.os.Process.myTid();
        ViewConfiguration.getScrollDefaultDelay();
        View.MeasureSpec.getMode(0);
        TextUtils.getOffsetAfter("", 0);
        Color.rgb(0, 0, 0);
        View.getDefaultSize(0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getKeyRepeatTimeout();
        Color.blue(0);
        ViewConfiguration.getZoomControlsTimeout();
        SystemClock.elapsedRealtimeNanos();
        ViewConfiguration.getDoubleTapTimeout();
        ViewConfiguration.getPressedStateDuration();
        android.os.Process.getElapsedCpuTime();
        Color.argb(0, 0, 0, 0);
        // Decode arguments come from platform values: elapsedRealtime is positive on a running
        // device, so its sign is 1 and the offset is 376; getMaxKeyCode is far below 65536, so the
        // shift gives 0 and the length is 25; getMirror('0') returns '0' (48), so the key is 482.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 375;
        int length = 25 - (KeyEvent.getMaxKeyCode() >> 16);
        char key = (char) (AndroidCharacter.getMirror('0') + 434);
        Object[] result = new Object[1];
        decodeChars(offset, length, key, result);
        // The decoded text is interned and parsed once; later checks compare with Uri.equals, not
        // by identity.
        internalUri = Uri.parse(((String) result[0]).intern());
        long uptimeMillis = SystemClock.uptimeMillis();
        // uptimeMillis is positive, so the offset is 401; keyCodeFromString returns
        // KEYCODE_UNKNOWN (0) for a name it does not know, so the length is 38.
        int offset1 = 402 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int length1 = KeyEvent.keyCodeFromString("") + 38;
        char key1 = (char) (TextUtils.indexOf("", '0') + 1);
        Object[] result1 = new Object[1];
        decodeChars(offset1, length1, key1, result1);
        helpUri = Uri.parse(((String) result1[0]).intern());
        // getKeyRepeatDelay is far below 65536, so the offset is 439; lastIndexOf on empty text
        // finds nothing and returns -1, so the length is 45.
        int offset2 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 439;
        int length2 = TextUtils.lastIndexOf("", '0', 0, 0) + 46;
        char key2 = (char) (ExpandableListView.getPackedPositionGroup(0L) + 42050);
        Object[] result2 = new Object[1];
        decodeChars(offset2, length2, key2, result2);
        defaultUri = Uri.parse(((String) result2[0]).intern());
        // Color.green(0) and getOffsetBefore("", 0) are both 0, so the log tag is the 18
        // characters at offset 484.
        int offset3 = Color.green(0) + 484;
        int length3 = TextUtils.getOffsetBefore("", 0) + 18;
        char key3 = (char) (Color.red(0) + 10180);
        Object[] result3 = new Object[1];
        decodeChars(offset3, length3, key3, result3);
        toolbarTitleKey = ((String) result3[0]).intern();
        int counter = initCallCount + 81;
        initCallParity = counter % 128;
        int parity = counter % 2;
    }


    /**
     * controlFlowCounter and controlFlowSeed are stepped by the dispatch routes, each new value
     * taken modulo 128.
     */
    static int controlFlowCounter;

    static int controlFlowSeed;

    /**
     * Starts false. Route 14 shows the server's error dialog only when it is true; otherwise it
     * calls route 13, which sets it and opens the missing-info interstitial. So the first
     * missing-info error leads to the interstitial and later ones to a dialog.
     */
    private boolean showErrorDialog;


    // Routes a call to the member selected by the three key arguments.
    public static Object dispatch(Object[] args, int mask, int offset, int salt) {
        // Every route-selected call in this class enters here. Any Throwable from a route, checked
        // or not, is rethrown unchanged through sneakyThrow, so callers see the route's own
        // exception.
        try {
            int notMask = ~mask;
            int notSalt = ~salt;
            int notOffset = ~offset;
            int combined = ~(mask | notOffset | salt);
            Object result = null;
            // Taken bit by bit, the selector equals mask + offset for each combination of mask,
            // offset and salt bits; for bits 0, 1, 0 it is -712 - 713 + 1426 = 1. So salt never
            // affects the route: onCreate's -1902079049 + 1902079068 = 19 selects
            // setupDrawerToggle, and refreshTabs' -968608198 + 968608206 = 8 selects route 8.
            switch (mask * 714 + offset * -712 + (~(notMask | offset) | ~(notMask | notSalt) | combined) * -713 + combined * 1426 + ~(notOffset | notSalt) * 713) {
                case 1:
                    // Route 1 (runActivityAction): the partial-enrollment set-up in
                    // initializeScreen.
                    result = dispatchInitializeScreen(args);
                    break;
                case 2:
                    // Route 2 (showMissingInfo, and statuses 282 and 285): the missing-information
                    // dialog.
                    result = showMissingInfoDialog(args);
                    break;
                case 3:
                    // Route 3 (renderExperienceState): handles one experience view state.
                    result = handleExperienceState(args);
                    break;
                case 4:
                    // Route 4 (showResourceMessage) throws UnsupportedOperationException.
                    result = dispatchUnknownRoute(args, 4);
                    break;
                case 5:
                    // Route 5: returns the cached CreditSummaryFragment, which may be null.
                    result = dispatchGetSummaryFragment(args);
                    break;
                case 6:
                    {
                        // Route 6 (setForYouFragment): stores the For You fragment; the steps
                        // around it only move the counters.
                        CreditViewActivity activity = (CreditViewActivity) args[0];
                        ForYouFragment fragment = (ForYouFragment) args[1];
                        int zero = 2 % 2;
                        int seed = controlFlowSeed;
                        int step = seed + 27;
                        controlFlowCounter = step % 128;
                        int stepParity = step % 2;
                        activity.forYouFragment = fragment;
                        int nextStep = seed + 25;
                        controlFlowCounter = nextStep % 128;
                        int nextParity = nextStep % 2;
                        break;
                    }
                case 7:
                    // Route 7 (isTabVisible): returns protectFlag boxed as a Boolean.
                    result = getMediaFlag(args);
                    break;
                case 8:
                    // Route 8 (refreshTabs, onBackPressed, For You selection): pops the tagged
                    // experience page.
                    result = dispatchUpdateCurrentTab(args);
                    break;
                case 9:
                    // Route 9: runs selectTab again for the current page.
                    result = dispatchUpdateScoreChange(args);
                    break;
                case 10:
                    // Route 10 (refreshActivity): reloads the credit view through
                    // checkAuthAndLoad.
                    result = dispatchRefreshState(args);
                    break;
                case 11:
                    {
                        // Route 11 (updateTitle, handleExperienceState): adds an
                        // ExperienceFragment named by args[1] over the footer container as a
                        // back-stack entry. Its tag and back-stack name are decoded from table
                        // offset targetSdkVersion + 244, the offset refreshCurrentFragment also
                        // decodes to recognise the entry it pops.
                        CreditViewActivity activity = (CreditViewActivity) args[0];
                        String experienceName = (String) args[1];
                        int zero = 2 % 2;
                        int step = controlFlowCounter + 25;
                        controlFlowSeed = step % 128;
                        int stepParity = step % 2;
                        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                        int enterAnim = com.velberen.credittracker.R.anim.ArtificialStackFrames;
                        int exitAnim = com.velberen.credittracker.R.anim.ICustomTabsCallbackStub;
                        // The two-argument setCustomAnimations sets only enter and exit
                        // animations, so popping this entry runs no custom animation.
                        FragmentTransaction animated = transaction.setCustomAnimations(2130772054, 2130772055);
                        int containerId = activity.binding.footerContainer.getId();
                        // The page is created with true as its third argument; the pager adapter
                        // passes false for its tab pages.
                        ExperienceFragment fragment = ExperienceFragment.newInstance(experienceName, null, true);
                        // These arguments come from the running Application, fetched reflectively
                        // through ActivityThread.currentApplication: its target SDK and package
                        // name. Renaming the package or changing the target SDK shifts the decoded
                        // slice and changes the tag.
                        int firstOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 244;
                        int firstLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() - 18;
                        char firstKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion - 35);
                        Object[] firstResult = new Object[1];
                        decodeChars(firstOffset, firstLength, firstKey, firstResult);
                        FragmentTransaction withFragment = animated.add(containerId, fragment,
                                ((String) firstResult[0]).intern());
                        int secondOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 244;
                        int secondLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(19) - 95;
                        char secondKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion - 35);
                        Object[] secondResult = new Object[1];
                        decodeChars(secondOffset, secondLength, secondKey, secondResult);
                        // commit() runs asynchronously; a commit made after the activity has saved
                        // its state makes FragmentManager throw IllegalStateException.
                        withFragment.addToBackStack(((String) secondResult[0]).intern()).commit();
                        int nextStep = controlFlowSeed + 27;
                        controlFlowCounter = nextStep % 128;
                        int nextParity = nextStep % 2;
                        break;
                    }
                case 12:
                    // Route 12 (refreshAll and the pages callback): sets or clears the For You
                    // badge.
                    result = updateBadgeState(args);
                    break;
                case 13:
                    {
                        // Route 13 (sendEvent, and route 14 while showErrorDialog is false): sets
                        // showErrorDialog and opens the missing-info interstitial with the title,
                        // message and stored missingPersonalInfo.
                        CreditViewActivity activity = (CreditViewActivity) args[0];
                        String first = (String) args[1];
                        String second = (String) args[2];
                        int zero = 2 % 2;
                        int step = controlFlowSeed + 31;
                        controlFlowCounter = step % 128;
                        int stepParity = step % 2;
                        activity.showErrorDialog = true;
                        MissingPIIActivity.startForInterstitial(activity, first, second,
                                activity.missingPersonalInfo);
                        int nextStep = controlFlowSeed + 69;
                        controlFlowCounter = nextStep % 128;
                        int nextParity = nextStep % 2;
                        break;
                    }
                case 14:
                    {
                        // Route 14 (handleResponse, status 289): reads the missing fields from the
                        // error body, tracks the error code family, shows an error, and dismisses
                        // the progress dialog.
                        CreditViewActivity activity = (CreditViewActivity) args[0];
                        ApiResponse response = (ApiResponse) args[1];
                        int zero = 2 % 2;
                        // convertValue maps the untyped response body onto MissingPersonalInfo,
                        // and the result replaces any earlier value.
                        activity.missingPersonalInfo = RestClient.OBJECT_MAPPER.convertValue(response.getResponseObject(),
                                MissingPersonalInfo.class);
                        // Only keys of six or more characters are classified; a five-character key
                        // skips tracking but still reaches the error display below.
                        if (response.getErrorCodeKey() != null && response.getErrorCodeKey().length() >= 6) {
                            String codePrefix = response.getErrorCodeKey().substring(0, 6);
                            codePrefix.hashCode();
                            int matchIndex;
                            // The switch on the prefix's hash narrows the check to three
                            // candidates, and each case then compares the prefix with a decoded
                            // value, so another prefix with the same hash still gets matchIndex
                            // -1.
                            switch (codePrefix.hashCode()) {
                                case 1999890872:
                                    {
                                        int decodeOffset = ((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getPackageName().codePointAt(19) + 695;
                                        int decodeLength = ((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getResources().getString(2132018296)
                                                .substring(1, 2).codePointAt(0) - 105;
                                        char decodeKey = (char) (android.os.Process.myPid() >> 22);
                                        Object[] decoded = new Object[1];
                                        decodeChars(decodeOffset, decodeLength, decodeKey, decoded);
                                        if (!codePrefix.equals(((String) decoded[0]).intern())) {
                                            matchIndex = -1;
                                            break;
                                        }
                                        matchIndex = 0;
                                        break;
                                    }
                                case 1999890873:
                                    {
                                        int decodeOffset = ((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getResources().getString(2132018687)
                                                .substring(0, 4).codePointAt(0) + 716;
                                        int decodeLength = ((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getApplicationInfo().targetSdkVersion - 29;
                                        char decodeKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getResources().getString(2132018261)
                                                .substring(33, 34).codePointAt(0) - 32);
                                        Object[] decoded = new Object[1];
                                        decodeChars(decodeOffset, decodeLength, decodeKey, decoded);
                                        if (codePrefix.equals(((String) decoded[0]).intern())) {
                                            int step = controlFlowCounter + 101;
                                            controlFlowSeed = step % 128;
                                            int stepParity = step % 2;
                                            matchIndex = 1;
                                            break;
                                        }
                                        matchIndex = -1;
                                        break;
                                    }
                                case 1999891581:
                                    {
                                        // Color.rgb(0, 0, 0) is opaque black, -16777216, so the
                                        // offset is -16776428 + 16777216 = 788.
                                        int decodeOffset = -16776428 - Color.rgb(0, 0, 0);
                                        int decodeLength = ((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getApplicationInfo().targetSdkVersion - 29;
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char decodeKey = (char) (49442 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                        Object[] decoded = new Object[1];
                                        decodeChars(decodeOffset, decodeLength, decodeKey, decoded);
                                        if (codePrefix.equals(((String) decoded[0]).intern())) {
                                            matchIndex = 2;
                                            break;
                                        }
                                        matchIndex = -1;
                                        break;
                                    }
                                default:
                                    {
                                        int step = controlFlowCounter + 61;
                                        controlFlowSeed = step % 128;
                                        if (step % 2 == 0) {
                                            int filler = 2 / 2;
                                        }
                                        matchIndex = -1;
                                        break;
                                    }
                            }
                            // matchIndex 0, 1 and 2 track the primary, secondary and tertiary
                            // analytics strings; -1 tracks nothing.
                            if (matchIndex != 0) {
                                int step;
                                if (matchIndex != 1) {
                                    if (matchIndex == 2) {
                                        AnalyticsWrapper.trackStringResource(com.velberen.credittracker.R.string.analytics_missing_info_error_tertiary);
                                        step = controlFlowSeed + 69;
                                        controlFlowCounter = step % 128;
                                        int stepParity = step % 2;
                                    }
                                } else {
                                    AnalyticsWrapper.trackStringResource(com.velberen.credittracker.R.string.analytics_missing_info_error_secondary);
                                    step = controlFlowSeed + 69;
                                    controlFlowCounter = step % 128;
                                    int stepParity = step % 2;
                                }
                            } else {
                                AnalyticsWrapper.trackStringResource(com.velberen.credittracker.R.string.analytics_missing_info_error_primary);
                            }
                        }
                        if (activity.showErrorDialog) {
                            Object[] builderArgs = new Object[3];
                            // The builder carries the server's title, content and error code.
                            // CreditWiseDialogBuilder's own dispatcher takes the builder, a label
                            // resource id and the listener, and returns the builder that is then
                            // created and shown.
                            builderArgs[0] = new CreditWiseDialogBuilder(activity)
                                    .setTitle(response.getErrorTitle())
                                    .setMessage(response.getErrorContent()).setErrorCodeKey(response.getErrorCodeKey());
                            int buttonLabel = com.velberen.credittracker.R.string.error_dialog_button;
                            // Dismissing the dialog is handled by BaseActivity.dismissErrorDialog.
                            DialogInterface.OnClickListener listener = (dialogInterface, which) -> dismissErrorDialog(dialogInterface);
                            builderArgs[1] = 2132020456;
                            builderArgs[2] = listener;
                            ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(builderArgs, -1043033450,
                                    1043033453, 2132020456)).create().show();
                        } else {
                            // Without the flag, route 13 gets the response's title and content.
                            dispatch(new Object[]{activity, response.getErrorTitle(),
                                    response.getErrorContent()}, -132635510, 132635523,
                                    System.identityHashCode(activity));
                        }
                        // The progress dialog is dismissed after either path, so the error appears
                        // without the spinner behind it.
                        if (activity.progressDialog != null
                                && activity.progressDialog.isShowing()) {
                            activity.progressDialog.dismiss();
                        }
                        int step = controlFlowCounter + 93;
                        controlFlowSeed = step % 128;
                        int stepParity = step % 2;
                        break;
                    }
                case 15:
                    // Route 15 (reloadTabs, selectTab): starts pendingRunnable at most once.
                    result = startPendingRunnable(args);
                    break;
                case 16:
                    // Route 16 (handleAppBar): passes the AppBarLayout on to the summary header.
                    result = dispatchSetupAppBar(args);
                    break;
                case 17:
                    {
                        // Route 17 (dispatchIntent): selects the tab whose experience name is a
                        // query parameter of the intent's data URI. The intent must carry data;
                        // with null data the getQueryParameter call fails on null and the
                        // exception is rethrown.
                        Object[] dispatchArgs = new Object[2];
                        CreditViewActivity activity = (CreditViewActivity) args[0];
                        Intent intent = (Intent) args[1];
                        int zero = 2 % 2;
                        Uri data = intent.getData();
                        int decodeOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(5) + 677;
                        int decodeLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(22) - 100;
                        char decodeKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion + 58911);
                        Object[] decoded = new Object[1];
                        decodeChars(decodeOffset, decodeLength, decodeKey, decoded);
                        // A missing parameter gives null, and SelectTabByExperienceName(null) is
                        // still dispatched.
                        String queryParameter = data.getQueryParameter(((String) decoded[0]).intern());
                        NavPanelViewModel model = (NavPanelViewModel) (dispatchArgs[0] = activity.navPanelViewModel);
                        dispatchArgs[1] = new NavPanelAction.SelectTabByExperienceName(queryParameter);
                        model.dispatchAction((NavPanelAction) dispatchArgs[1]);
                        int step = controlFlowSeed + 83;
                        controlFlowCounter = step % 128;
                        int stepParity = step % 2;
                        break;
                    }
                case 18:
                    // Route 18 (deliverResponse and the subscriber fetch): the full credit view
                    // response handling.
                    result = dispatchHandleCreditViewResponse(args);
                    break;
                case 19:
                    // Route 19 (onCreate, loadTabs): creates the drawer toggle.
                    result = setupDrawerToggle(args);
                    break;
                case 20:
                    // Route 20: returns the cached ScoreChangeFragment, which may be null.
                    result = dispatchGetScoreChange(args);
                    break;
                case 21:
                    // Route 21 has no caller here and throws UnsupportedOperationException.
                    result = dispatchUnknownRoute(args, 21);
                    break;
                default:
                    // Route 0 and any other value (onRefreshRequested, the confirm dialog's
                    // action): refreshes the summary and protect fragments.
                    result = refreshFragments(args);
                    break;
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked exceptions from reflection and from the routes without
            // wrapping them.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * The table, key and step counters decodeChars reads; each decode reads length characters from
     * an offset into encodedChars.
     */
    private static long cipherSeed;

    private static char[] encodedChars;

    private static int decodeCounter;

    private static int decodeToggle;


    // Decodes `length` characters of encodedChars starting at `offset` through reflectively
    // resolved helpers and stores the resulting string in out[0].
    static void decodeChars(int offset, int length, char key, Object[] out) {
        // CallDispatcher's index is the loop position. It is advanced not by ++ but by a
        // reflectively resolved method (key -1967682321) given the dispatcher twice. Each table
        // character becomes a long through method 660603269 and is mixed with its position,
        // cipherSeed and key by method -2045371220; a second pass narrows the longs to chars.
        try {
            int unused = 2 % 2;
            CallDispatcher dispatcher = new CallDispatcher();
            // One long per output character; an offset plus length beyond the table's end throws
            // ArrayIndexOutOfBoundsException.
            long[] decoded = new long[length];
            dispatcher.index = 0;
            while (true) {
                Throwable failure;
                failed: {
                    // Second pass: each long keeps its low 16 bits as a char, and the index
                    // advances through the same resolved helper.
                    if (dispatcher.index >= length) {
                        char[] chars = new char[length];
                        dispatcher.index = 0;
                        while (dispatcher.index < length) {
                            chars[dispatcher.index] = (char) (int) decoded[dispatcher.index];
                            try {
                                Object[] args = {dispatcher, dispatcher};
                                // lookupMethod returns the Method cached under the key, or null;
                                // only then does resolveMethod build it.
                                Object method = MethodResolver.lookupMethod(-1967682321);
                                if (method == null) {
                                    // The three look-ups of this helper compute their arguments
                                    // differently but agree: the fling velocity shift, caps mode,
                                    // the packed child position's sign (negative, so 18 - 1) and
                                    // complexToFraction(0) all give start 17, span 2183 and seed
                                    // 32849, which is also 32897 minus getMirror('0'), 48.
                                    int start = 17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int span = 2183 - TextUtils.getCapsMode("", 0, 0);
                                    char seed = (char) (32849 - KeyEvent.keyCodeFromString(""));
                                    byte lowByte = (byte) 0;
                                    byte highByte = (byte) lowByte;
                                    method = MethodResolver.resolveMethod(start, span, seed, 1853807807, false,
                                            decryptString(lowByte, highByte, (byte) highByte),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            int step = decodeToggle + 27;
                            decodeCounter = step % 128;
                            int parity = step % 2;
                        }
                        // out[0] receives the decoded text; callers intern it before use.
                        out[0] = new String(chars);
                        return;
                    }
                    // The step's parity picks between two copies of the per-character work.
                    int step = decodeCounter + 67;
                    decodeToggle = step % 128;
                    if (step % 2 == 0) {
                        int position = dispatcher.index;
                        char encoded = encodedChars[offset / position];
                        long charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodResolver.lookupMethod(660603269);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int start = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 29;
                                // The scroll friction is positive and makeMeasureSpec(0, 0) is 0,
                                // so this look-up uses start 30 and span 771.
                                int span = View.MeasureSpec.makeMeasureSpec(0, 0) + 771;
                                char seed = (char) (38417 - (byte) KeyEvent.getModifierMetaStateMask());
                                byte lowByte = (byte) 0;
                                byte highByte = (byte) lowByte;
                                method = MethodResolver.resolveMethod(start, span, seed, -1012313643, false,
                                        decryptString(lowByte, highByte, (byte) (highByte + 1)),
                                        new Class[]{int.class});
                            }
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        long positionValue = position;
                        long seedValue = cipherSeed;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = seedValue;
                            args[1] = positionValue;
                            args[0] = charValue;
                            Object method = MethodResolver.lookupMethod(-2045371220);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                // complexToFloat(0) is 0.0, resolveSizeAndState(0, 0, 0) is 0 and
                                // lastIndexOf("", '0') is -1, giving start 32, span 192 and seed
                                // 65160.
                                method = MethodResolver.resolveMethod((complexToFloat > 0.0F ? 1
                                        : complexToFloat == 0.0F ? 0 : -1) + 32,
                                        192 - View.resolveSizeAndState(0, 0, 0),
                                        (char) (65159 - TextUtils.lastIndexOf("", '0')), 1658801404, false, "B",
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        decoded[position] = mixed;
                        try {
                            Object[] args = {dispatcher, dispatcher};
                            Object method = MethodResolver.lookupMethod(-1967682321);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int start = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 17;
                                int span = (KeyEvent.getMaxKeyCode() >> 16) + 2183;
                                char seed = (char) (32849 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte lowByte = (byte) 0;
                                byte highByte = (byte) lowByte;
                                method = MethodResolver.resolveMethod(start, span, seed, 1853807807, false,
                                        decryptString(lowByte, highByte, (byte) highByte),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    int position = dispatcher.index;
                    // With offset 376 and length 25, as for internalUri, table positions 376
                    // through 400 are read.
                    char encoded = encodedChars[offset + position];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MethodResolver.lookupMethod(660603269);
                        if (method == null) {
                            // This copy reaches the same start 30 and span 771: the pressed-state
                            // duration shifted by 16 is 0, and elapsedRealtime's sign is 1.
                            int start = (ViewConfiguration.getPressedStateDuration() >> 16) + 30;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int span = 772 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            char seed = (char) (38418 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte lowByte = (byte) 0;
                            byte highByte = (byte) lowByte;
                            method = MethodResolver.resolveMethod(start, span, seed, -1012313643, false,
                                    decryptString(lowByte, highByte, (byte) (highByte + 1)),
                                    new Class[]{int.class});
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    long positionValue = position;
                    long seedValue = cipherSeed;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seedValue;
                        args[1] = positionValue;
                        args[0] = charValue;
                        Object method = MethodResolver.lookupMethod(-2045371220);
                        if (method == null) {
                            // getMinVolume() and PointF.length(0, 0) are both 0, so this look-up
                            // also uses start 32, span 192 and seed 65160.
                            float minVolume = AudioTrack.getMinVolume();
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = MethodResolver.resolveMethod((minVolume > 0.0F ? 1
                                    : minVolume == 0.0F ? 0 : -1) + 32,
                                    192 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (char) (65160 - (ViewConfiguration.getPressedStateDuration() >> 16)), 1658801404,
                                    false, "B", new Class[]{long.class, long.class, long.class, int.class});
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    decoded[position] = mixed;
                    try {
                        Object[] args = {dispatcher, dispatcher};
                        Object method = MethodResolver.lookupMethod(-1967682321);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int start = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 18;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int span = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2183;
                            char seed = (char) (32897 - AndroidCharacter.getMirror('0'));
                            byte lowByte = (byte) 0;
                            byte highByte = (byte) lowByte;
                            method = MethodResolver.resolveMethod(start, span, seed, 1853807807, false,
                                    decryptString(lowByte, highByte, (byte) highByte),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // InvocationTargetException wraps the helper's own exception, so its cause is
                // rethrown and callers see the original.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }


    /**
     * The framework creates the activity through this no-argument constructor; all set-up happens
     * in onCreate.
     */
    public CreditViewActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
    }

    private static int cipherIndex;

    private static int cipherStep;

    /**
     * counterA and counterB are stepped modulo 128 by onCreate, verifyPackage, observeNavPanel,
     * resolveTab, handleDeepLink and the goal and summary helpers.
     */
    static int counterA;

    static int counterB;


    /**
     * Order matters: the transition is turned off and super.onCreate runs first (it injects
     * loadingDelegate), the binding is inflated and its views cached, route 19 builds the drawer
     * toggle from drawerLayout, and only then is the toolbar installed and the view models
     * observed. The fetch at the end reads only the alerts fragment reference on success and logs
     * on failure; onResume's checkAuthAndLoad does the load that renders the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int i = 2 % 2;
            // Disables the window animation for this launch.
            overridePendingTransition(0, 0);
            super.onCreate(savedInstanceState);
            // Transparent status and navigation bars; the toolbar and the bottom inset view are
            // then handed to Utils' dispatcher below.
            EdgeToEdge.enable(this, SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT));
            binding = ActivityCreditViewBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            loadingDelegate.showLoading(this);
            
            // ViewModelProvider(this) keeps these instances across configuration changes, so after
            // a rotation the observers below receive the retained state.
            experienceViewModel = new ViewModelProvider(this).get(ExperienceViewModel.class);
            navPanelViewModel = new ViewModelProvider(this).get(NavPanelViewModel.class);
            creditViewModel = new ViewModelProvider(this).get(CreditViewModel.class);
            // The view fields must be set before route 19, which reads drawerLayout.
            creditWiseToolbar = binding.toolbar;
            viewPager = binding.pager;
            composeView = binding.composeView;
            drawerLayout = binding.drawerLayout;
            navList = binding.listView;
            collapsingToolbar = binding.collapsingToolbar;
            appBarLayout = binding.appBar;
            summaryHeader = binding.summaryHeader.getCreditSummaryHeaderView();
            // Route 19 (-1902079049 + 1902079068); the resource-derived salt does not change it.
            dispatch(new Object[]{this}, -1902079049, 1902079068,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018478).substring(5, 6)
                    .codePointAt(0) + 876921189);
            
            setSupportActionBar(creditWiseToolbar);
            Utils.dispatch(new Object[]{binding.toolbar, getBottomInsetView()}, -1499455171, 1499455181,
                    (int) System.currentTimeMillis());
            
            // LiveData observers bound to the activity lifecycle receive the latest value once the
            // activity is started and are removed when it is destroyed.
            observeNavPanel(navPanelViewModel);
            observeExperience(experienceViewModel);
            // Records which content lookup key source is in use; see verifyPackage.
            verifyPackage();
            
            // The callback runs on the main executor, so it may touch views.
            Futures.addCallback(AuthenticationManager.getInstance().fetchCreditView(), new FutureCallback() {
                private static final byte[] EMPTY_BYTES = {};
                private static final int KEY_LENGTH = 101;
                private static int slotA = 0;
                private static int slotStep = 1;
                private static int cursorB = 0;
                private static int cursorA = 1;
                private static int slotB = 1474948555;

                // Decodes the given characters, shifting, transforming, rotating and optionally reversing them.
                private static void decodeChars(int rotation, char[] source, int length, boolean reverse, int shift,
                        Object[] out) {
                    int i3 = 2 % 2;
                    CipherState state = new CipherState();
                    // Each source char is shifted by shift, then passed with slotB to a resolved
                    // char transform whose result replaces it.
                    char[] result = new char[length];
                    state.index = 0;
                    int i4 = slotA + 97;
                    slotStep = i4 % 128;
                    int i5 = i4 % 2;
                    Throwable error;
                    decode: while (true) {
                        if (state.index >= length) {
                            // A positive rotation moves the first rotation characters to the end:
                            // with length 5 and rotation 2, "abcde" becomes "cdeab".
                            if (rotation > 0) {
                                int i6 = slotStep + 79;
                                slotA = i6 % 128;
                                int i7 = i6 % 2;
                                state.offset = rotation;
                                char[] copy = new char[length];
                                System.arraycopy(result, 0, copy, 0, length);
                                System.arraycopy(copy, 0, result, length - state.offset, state.offset);
                                System.arraycopy(copy, state.offset, result, 0, length - state.offset);
                            }
                            // reverse then reverses the whole result; the index again advances
                            // through a resolved helper rather than ++.
                            if (reverse) {
                                char[] reversed = new char[length];
                                state.index = 0;
                                while (state.index < length) {
                                    reversed[state.index] = result[length - state.index - 1];
                                    try {
                                        Object[] args = {state, state};
                                        Object method = MethodCache.lookup(491453738);
                                        if (method == null) {
                                            int i6 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 33;
                                            int i7 = 2112 - AndroidCharacter.getMirror('0');
                                            char c = (char) (20751 - Color.red(0));
                                            byte b = (byte) -1;
                                            byte b1 = (byte) -b;
                                            method = MethodCache.resolve(i6, i7, c, -108810886, false,
                                                    decodeString(b, b1, (byte) (b1 - 1)),
                                                    new Class[]{Object.class, Object.class});
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        error = t;
                                        break decode;
                                    }
                                }
                                result = reversed;
                            }
                            out[0] = new String(result);
                            return;
                        }
                        state.current = source[state.index];
                        result[state.index] = (char) (shift + state.current);
                        int position = state.index;
                        char c = result[position];
                        int key = slotB;
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = (int) c;
                            Object method = MethodCache.lookup(492690937);
                            if (method == null) {
                                int i7 = Color.rgb(0, 0, 0) + 16777284;
                                int i8 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1150;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char c1 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        + 41095);
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                method = MethodCache.resolve(i7, i8, c1, -107704919, false,
                                        decodeString(b, b1, (byte) b1), new Class[]{int.class, int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        result[position] = charValue;
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.lookup(491453738);
                            if (method == null) {
                                int i7 = (ViewConfiguration.getScrollBarSize() >> 8) + 33;
                                int i8 = 2064 - TextUtils.indexOf("", "", 0);
                                char c1 = (char) (TextUtils.indexOf("", '0', 0) + 20752);
                                byte b = (byte) -1;
                                byte b1 = (byte) -b;
                                method = MethodCache.resolve(i7, i8, c1, -108810886, false,
                                        decodeString(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                        }
                        break;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(error);
                }

                @Override
                public void onSuccess(Object result) {
                    int i = 2 % 2;
                    int i2 = cursorB + 77;
                    cursorA = i2 % 128;
                    int i3 = i2 % 2;
                    ApiResponse apiResponse = (ApiResponse) result;
                    refreshAlerts();
                    int i4 = cursorA + 65;
                    cursorB = i4 % 128;
                    if (i4 % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }

                // Reads the activity's alerts fragment through the static accessor; the returned
                // reference is dropped.
                private void refreshAlerts() {
                    int i = 2 % 2;
                    int i2 = cursorA + 35;
                    cursorB = i2 % 128;
                    int i3 = i2 % 2;
                    CreditViewActivity.getAlertsFragment(CreditViewActivity.this);
                    if (i3 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    int i4 = cursorB + 59;
                    cursorA = i4 % 128;
                    if (i4 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }

                @Override
                public void onFailure(Throwable th) {
                    int i = 2 % 2;
                    int i2 = cursorA + 33;
                    cursorB = i2 % 128;
                    int i3 = i2 % 2;
                    String logTag = CreditViewActivity.getLogTag();
                    // Thread priorities run from -20 to 19, so priority + 20 is below 64, the
                    // shift gives 0 and rotation stays 23.
                    int rotation = 23 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    char[] source = {};
                    int length = 23 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int shift = View.MeasureSpec.getMode(0) + 228;
                    Object[] decoded = new Object[1];
                    decodeChars(rotation, source, length, false, shift, decoded);
                    LogInstrumentation.e(logTag, ((String) decoded[0]).intern(), th);
                    int i6 = cursorB + 107;
                    cursorA = i6 % 128;
                    if (i6 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }

                // Both callers pass b = 0, so length is 1 and the loop writes 2 * i + 112 once and
                // returns before reading EMPTY_BYTES.
                private static String decodeString(short s, int i, byte b) {
                    int length = b * 2 + 1;
                    int value = i * 2 + 112;
                    byte[] source = EMPTY_BYTES;
                    int position = s + 4;
                    byte[] bArr = new byte[length];
                    int i4;
                    if (source == null) {
                        i4 = 0;
                        value = position + -length;
                    } else {
                        i4 = 0;
                    }
                    while (true) {
                        int i5 = i4 + 1;
                        position++;
                        bArr[i4] = (byte) value;
                        if (i5 == length) {
                            return new String(bArr, 0);
                        }
                        byte next = source[position];
                        i4 = i5;
                        value += -next;
                    }
                }
            }, ContextCompat.getMainExecutor(this));
            
            int i1 = counterA + 119;
            counterB = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    // Records whether the content lookup key matches the remote source.
    private static void verifyPackage() {
        // The application's dispatcher is given the app instance and a decoded name and returns a
        // string. An equalsIgnoreCase match with a second decoded value records
        // CONTENT_LOOKUP_KEY_REMOTE, anything else CONTENT_LOOKUP_KEY_LOCAL; only the event is
        // recorded, and a null result would fail at the comparison.
        try {
            int i = 2 % 2;
            int i2 = counterB + 89;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            Object[] os = new Object[2];
            os[0] = CreditTrackerApplication.getInstance();
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0, so the first offset is 348; MeasureSpec.getMode(0) and
            // getDefaultSize(0, 0) are both 0, so both keys are 8008.
            int i4 = 348 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int i5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(15) - 85;
            char c = (char) (8008 - View.MeasureSpec.getMode(0));
            Object[] os1 = new Object[1];
            decodeChars(i4, i5, c, os1);
            os[1] = ((String) os1[0]).intern();
            String s = (String) CreditTrackerApplication.dispatch(os, -1010840295, 1010840299,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(19) + 1231599194);
            int i6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 313;
            int i7 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(17) - 87;
            char c1 = (char) (View.getDefaultSize(0, 0) + 8008);
            Object[] os2 = new Object[1];
            decodeChars(i6, i7, c1, os2);
            if (s.equalsIgnoreCase(((String) os2[0]).intern())) {
                int i8 = counterA + 87;
                counterB = i8 % 128;
                if (i8 % 2 == 0) {
                    NewRelicUtils.recordEvent(NewRelicAppEvent.CONTENT_LOOKUP_KEY_REMOTE);
                    ((Object) null).hashCode();
                    throw null;
                }
                NewRelicUtils.recordEvent(NewRelicAppEvent.CONTENT_LOOKUP_KEY_REMOTE);
                return;
            }
            NewRelicUtils.recordEvent(NewRelicAppEvent.CONTENT_LOOKUP_KEY_LOCAL);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    /**
     * Each NavPanelState is rendered by bindNavState with this same view model while the
     * activity's lifecycle allows delivery.
     */
    private void observeNavPanel(final NavPanelViewModel navPanelViewModel) {
        int i = 2 % 2;
        ((LiveData) navPanelViewModel.getNavState())
                .observe(this, state -> bindNavState(navPanelViewModel, (NavPanelState) state));
        int i5 = counterB + 69;
        counterA = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
    }


    // Branch counters: evenFlowCounter is kept even and oddFlowCounter odd
    static int evenFlowCounter;

    static int oddFlowCounter;

    private int drawerIndex;

    /**
     * Read by bindNavState: with ITP active and ALERTS selected, a set flag hides the Compose
     * view, and moving onto ALERTS clears it.
     */
    private boolean alertsPanelHidden;


    /**
     * Renders one nav state: rebuilds the pager adapter when the tab list changes, moves the pager
     * to the current tab, sets the Compose view's visibility and redraws the nav panel with a
     * click handler.
     */
    void bindNavState(NavPanelViewModel viewModel, NavPanelState state) {
        try {
            int index = -1;
            // A native simulator fragment while the simulator tab is enabled means the page must
            // become an experience page, so the adapter is rebuilt even when the list is
            // unchanged.
            boolean isSis = currentFragment instanceof SisSimulatorFragment &&  viewModel.isTabEnabled(NavPanelTabEnum.SIMULATOR);
            // != compares list identity: a new list object with equal contents still rebuilds the
            // adapter, while the same object skips the rebuild.
            if (tabList != state.getTabs() || isSis) {
                if (isSis) currentFragment = null;
                tabList = state.getTabs();
                // The page listener is added only while no adapter exists, so later rebuilds do
                // not stack listeners.
                if (viewPager.getAdapter() == null) {
                    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // The view model hears of a swipe as SelectTabById for the tab at the
                            // new position of the latest list.
                            viewModel.dispatchAction(new NavPanelAction.SelectTabById(tabList.get(position)));
                        }
                    });
                }
                // A fresh adapter each time, since its tab count is fixed when it is built.
                viewPager.setAdapter(new CreditSummaryPagerAdapter(getSupportFragmentManager(), this, tabList));
            }
            if (state.getCurrentTab() != null) {
                // indexOf returns -1 for a tab missing from the list, which leaves the pager where
                // it is.
                switch (state.getCurrentTab()) {
                    case HOME:
                        index = tabList.indexOf(NavPanelTabEnum.HOME);
                        break;
                    case SIMULATOR:
                        index = tabList.indexOf(NavPanelTabEnum.SIMULATOR);
                        break;
                    case ACTIVITY:
                        index = tabList.indexOf(NavPanelTabEnum.ACTIVITY);
                        break;
                    case ALERTS:
                        index = tabList.indexOf(NavPanelTabEnum.ALERTS);
                        break;
                    case FOR_YOU:
                        index = tabList.indexOf(NavPanelTabEnum.FOR_YOU);
                        break;
                    // A tab outside the five known ones is logged with a decoded prefix and leaves
                    // index at -1.
                    default: {
                        String tag = CreditViewActivity.toolbarTitleKey;
                        int offset = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().length() + 822;
                        int length = 22 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().length() - 28);
                        Object[] decoded = new Object[1];
                        decodeChars(offset, length, key, decoded);
                        String message = ((String) decoded[0]).intern();
                        LogInstrumentation.e(tag,
                                new StringBuilder(message).append(state.getCurrentTab()).toString());
                    }
                }
            }

            // True only when the target page exists and is not the one already shown.
            boolean databaseItpActive = index != -1 && index != viewPager.getCurrentItem();
            boolean isActiveUser = (boolean) ItpUtils.dispatch(new Object[]{}, 1209978467, -1209978467, (int) System.currentTimeMillis());
            // With ITP active, moving onto the alerts tab clears alertsPanelHidden and shows the
            // Compose view.
            if (isActiveUser && databaseItpActive) {
                if (state.getCurrentTab() == NavPanelTabEnum.ALERTS) {
                    alertsPanelHidden = false;
                    composeView.setVisibility(View.VISIBLE);
                }
            }
            if (index != -1 && index != viewPager.getCurrentItem()) {
                // A smooth scroll; the page listener above then sends SelectTabById for the tab at
                // that position, and onPageSelected sets the tab up.
                viewPager.setCurrentItem(index, true);
            }
        // The Compose view is gone only when ITP is active, ALERTS is current and
        // alertsPanelHidden is set; with ITP off and ALERTS selected it stays visible.
        if (!(boolean) ItpUtils.dispatch(new Object[]{}, 1209978467, -1209978467, (int) System.currentTimeMillis())
                || state.getCurrentTab() != NavPanelTabEnum.ALERTS || !alertsPanelHidden) {
        composeView.setVisibility(View.VISIBLE);
    } else {
        composeView.setVisibility(View.GONE);
    }

            // The decorator comes from NavPanelDecorator's dispatcher given this activity and the
            // state; tab clicks go to selectTabAndTrack.
            NavPanelComponentKtKt.setNavPanelContent(binding.statusView, (NavPanelDecorator) NavPanelDecorator.Companion.dispatch(
                    new Object[]{this, state},
                    -345271036, 345271036, (int) System.currentTimeMillis()
                    ), (tab, tabName) -> selectTabAndTrack(viewModel, tab, tabName)
            );
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * The drawer selection is cleared, the view model selects the tab, and the tab name is tracked
     * as a screen; Unit is returned for the Kotlin click lambda.
     */
    private Unit selectTabAndTrack(NavPanelViewModel viewModel, NavPanelTabEnum tab, String tabName) {
        clearTabSelection();
        viewModel.dispatchAction(new NavPanelAction.SelectTabById(tab));

        AnalyticsWrapper.trackScreenName(tabName);
        return Unit.INSTANCE;
    }



    /**
     * Each experience view state becomes a handleExperienceState call with this activity and view
     * model.
     */
    private void observeExperience(ExperienceViewModel experienceViewModel) {
        experienceViewModel.getViewState()
                .observe(this,
                        state -> handleExperienceState(new Object[]{this, experienceViewModel, state}));
    }


    /**
     * Acts on one experience fetch state; the first matching case wins: nothing consumed, not
     * fetched (fetch on demand), failure (nothing), no metadata (route 11 page), then the flags
     * renderInPlace, renderFragment, renderModal and renderSelectTab, and otherwise route 11.
     * Metadata with renderFragment and renderModal both true only adds the page.
     */
    static Object handleExperienceState(Object[] args) {
        CreditViewActivity activity = (CreditViewActivity) args[0];
        ExperienceViewModel experienceViewModel = (ExperienceViewModel) args[1];
        ExperienceViewState experienceState = (ExperienceViewState) args[2];
        // Takes the fetch state out of the consumable event
        Object[] eventArgs = new Object[]{experienceState.getPayload()};
        // When consumeValue yields null, nothing else happens for this state.
        ExperienceFetchState data = (ExperienceFetchState) ((ConsumableEvent) eventArgs[0]).consumeValue();
        if (data == null) {
            return null;
        }
        if (data.isNotFetched()) {
            // The message is the experience name to fetch; the result comes back as a later state.
            experienceViewModel.dispatch(
                    new ExperienceAction.FetchExperienceOnDemand(data.getMessage())
            );
            return null;
        }
        if (data.isFailure()) {
            return null;
        }
        if (data.getExperience().getMetadata() == null) {
            dispatch(new Object[]{activity, data.getMessage()}, 2107765709, -2107765698, System.identityHashCode(activity));
            return null;
        }

        // A null flag maps to FALSE through the Optional, so only an explicit true selects a case.
        boolean renderInPlace = Optional.ofNullable(data.getExperience().getMetadata())
                .map(metadata -> metadata.getRenderInPlace()).orElse(Boolean.FALSE);
        boolean renderFragment = Optional.ofNullable(data.getExperience().getMetadata())
                .map(metadata -> metadata.getRenderFragment()).orElse(Boolean.FALSE);
        boolean renderModal = Optional.ofNullable(data.getExperience().getMetadata())
                .map(metadata -> metadata.getRenderModal()).orElse(Boolean.FALSE);
        boolean renderSelectTab = Optional.ofNullable(data.getExperience().getMetadata())
                .map(metadata -> metadata.getRenderSelectTab()).orElse(Boolean.FALSE);

        if (renderInPlace) {
            // The flag is reset to null on the metadata object, so a later pass over the same
            // experience no longer treats it as in place.
            data.getExperience().getMetadata().setRenderInPlace(null);
            return null;
        }

        if (renderFragment) {
            // Marks a component refresh as running before the page is added; onBackPressed reads
            // this state on the first page.
            BFFComponentStateManager.setRefreshing(true);
            dispatch(new Object[]{activity, data.getMessage()}, 2107765709, -2107765698, System.identityHashCode(activity));
            return null;
        }

        if (renderModal) {
            // Opens the experience as a modal through the utils repository, with this activity as
            // context and listener.
            new UtilsRepositoryImpl(activity).openExperience(activity, data.getExperience(), activity);
            return null;
        }

        if (renderSelectTab) {
            // Selects the tab that hosts the named experience.
            NavPanelViewModel navPanelViewModel = activity.navPanelViewModel;
            Object[] dispatchArgs = new Object[]{navPanelViewModel, new NavPanelAction.SelectTabByExperienceName(data.getMessage())};
            navPanelViewModel.dispatchAction((NavPanelAction) dispatchArgs[1]);
            return null;
        }
        dispatch(new Object[]{activity, data.getMessage()}, 2107765709, -2107765698, System.identityHashCode(activity));
        return null;
    }


    /**
     * Android calls this overload instead of onPostCreate(Bundle) only for activities with
     * persistableMode persistAcrossReboots; it syncs the drawer indicator with the drawer's open
     * state.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        drawerToggle.syncState();
    }


    /**
     * Route 19. The toggle gets the activity, the drawer and two string ids for its open and close
     * descriptions, and as drawer listener its indicator follows the slide.
     */
    private static Object setupDrawerToggle(Object[] args) {
        CreditViewActivity activity = (CreditViewActivity) args[0];
        activity.drawerToggle = new ActionBarDrawerToggle(
                activity,
                activity.drawerLayout,
                R.string.CascadingMenuPopup31,
                R.string.CascadingMenuPopup2
        );
        activity.drawerLayout.addDrawerListener(activity.drawerToggle);
        return null;
    }


    /**
     * Sets the decoded collapsing-toolbar title, fills navList from buildDrawerRows, and registers
     * this activity for row clicks, page changes and app bar offsets.
     */
    private void setupDrawer() {
        try {
            CollapsingToolbarLayout toolbar = collapsingToolbar;
            // makeMeasureSpec(0, 0) is 0, so the title is read from offset 872.
            int offset = 872 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020656).substring(0, 9)
                    .codePointAt(6) - 100;
            char key = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1) - 111);
            Object[] decoded = new Object[1];
            decodeChars(offset, length, key, decoded);
            toolbar.setTitle(((String) decoded[0]).intern());
            DrawerListAdapter drawerListAdapter = new DrawerListAdapter(this, R.layout.r8lambdacI7dwLT0wnPzJ9a3oRpjgUF1USM, buildDrawerRows());
            navList.setAdapter(drawerListAdapter);
            navList.setOnItemClickListener(this);
            viewPager.addOnPageChangeListener(this);
            appBarLayout.addOnOffsetChangedListener(this);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * Lets the summary header follow the app bar's collapse offset.
     */
    private void attachAppBar(AppBarLayout appBarLayout) {
        summaryHeader.updateHeaderOffset(appBarLayout);
    }


    /**
     * runOnUiThread runs the update at once when already on the main thread and posts it
     * otherwise.
     */
    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        runOnUiThread(() -> attachAppBar(appBarLayout));
    }


    // Works out which navigation tab the intent asks for and opens any screen it points to.
    private NavPanelTabEnum resolveTab(Intent intent) {
        // Extras are read only when present; with none the method logs and returns HOME. A found
        // alert wins, then an unknown alert id, then the data URI, then boolean extras; two extras
        // are removed at the end.
        try {
            int zero = 2 % 2;
            NavPanelTabEnum tab = NavPanelTabEnum.HOME;
            if (intent.getExtras() != null) {
                int detailsKeyOffset = TextUtils.getOffsetAfter("", 0) + 35;
                int detailsKeySize = 27 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char detailsKeySeed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() - 28);
                Object[] detailsKeyOut = new Object[1];
                decodeChars(detailsKeyOffset, detailsKeySize, detailsKeySeed, detailsKeyOut);
                // Extra forwarded to AlertDetailsActivity when the alert is found.
                String detailsExtra = intent.getStringExtra(((String) detailsKeyOut[0]).intern());
                float zeroLength = PointF.length(0.0F, 0.0F);
                int alertIdKeyOffset = zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1;
                int alertIdKeySize = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 12;
                char alertIdKeySeed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132017311)
                        .substring(0, 3).codePointAt(1) - 111);
                Object[] alertIdKeyOut = new Object[1];
                decodeChars(alertIdKeyOffset, alertIdKeySize, alertIdKeySeed, alertIdKeyOut);
                // The alert id is logged, then looked up among the response's alerts and,
                // separately, among the secondary summary's alerts; both look-ups need a loaded
                // creditViewResponse.
                String alertId = intent.getStringExtra(((String) alertIdKeyOut[0]).intern());
                String tag = toolbarTitleKey;
                int alertLogOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018868)
                        .substring(0, 2).length() + 500;
                int alertLogSize = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132020418)
                        .substring(0, 8).length() + 8;
                char alertLogSeed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 61449);
                Object[] alertLogOut = new Object[1];
                decodeChars(alertLogOffset, alertLogSize, alertLogSeed, alertLogOut);
                String alertLogPrefix = ((String) alertLogOut[0]).intern();
                LogInstrumentation.d(tag, new StringBuilder(alertLogPrefix).append(alertId).toString());
                CreditViewResponse response;
                Alert alert;
                // An empty or null id, or no loaded response, leaves alert null.
                if (!TextUtils.isEmpty(alertId) && (response = creditViewResponse) != null) {
                    alert = response.getAlert(alertId);
                } else {
                    alert = null;
                }
                ExperianAlert experianAlert;
                if (!TextUtils.isEmpty(alertId)) {
                    int counter = counterA + 49;
                    counterB = counter % 128;
                    if (counter % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    CreditViewResponse currentResponse = creditViewResponse;
                    if (currentResponse != null && currentResponse.getExperianSummary() != null) {
                        int nextCounter = counterB + 21;
                        counterA = nextCounter % 128;
                        if (nextCounter % 2 == 0) {
                            creditViewResponse.getExperianSummary().getExperianAlert(alertId);
                            throw null;
                        }
                        experianAlert = creditViewResponse.getExperianSummary().getExperianAlert(alertId);
                    } else {
                        experianAlert = null;
                    }
                } else {
                    experianAlert = null;
                }
                routing: {
                    // Neither alert found: a non-null id, even an empty one, selects ALERTS; a
                    // null id goes on to the URI and flag checks.
                    if (experianAlert == null && alert == null) {
                        if (alertId != null) {
                            tab = NavPanelTabEnum.ALERTS;
                            int dialogKeyOffset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion + 215;
                            int dialogKeySize = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() + 1;
                            char dialogKeySeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132020849).substring(54, 56).codePointAt(0) - 114);
                            Object[] dialogKeyOut = new Object[1];
                            decodeChars(dialogKeyOffset, dialogKeySize, dialogKeySeed, dialogKeyOut);
                            // Unless the decoded boolean extra is false (its default is true), a
                            // non-cancelable dialog offers to open alerts; the negative button
                            // only closes it.
                            if (intent.getBooleanExtra(((String) dialogKeyOut[0]).intern(), true)) {
                                Object[] buttonArgs = new Object[3];
                                CreditWiseDialogBuilder builder = (CreditWiseDialogBuilder) (buttonArgs[0] = new CreditWiseDialogBuilder(this)
                                        .setTitle(getString(com.velberen.credittracker.R.string.alert_dialog_title))
                                        .setMessage(getString(com.velberen.credittracker.R.string.alert_dialog_message)));
                                int positiveTextRes = com.velberen.credittracker.R.string.alert_dialog_positive;
                                buttonArgs[1] = getString(2132020867);
                                // The positive button opens the alerts tab.
                                buttonArgs[2] = (View.OnClickListener) view -> openAlerts();
                                Dialog dialog = ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs,
                                        -1331167166, 1331167166, System.identityHashCode(builder)))
                                        .setNegativeButton(getString(com.velberen.credittracker.R.string.alert_dialog_negative),
                                        null).setCancelable(false).create();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                                int counter = counterA + 61;
                                counterB = counter % 128;
                                int parity = counter % 2;
                            }
                        } else {
                            // Data equal to internalUri skips the checks below and falls through
                            // to openAlerts.
                            if (!internalUri.equals(intent.getData())) {
                                int counter = counterA + 49;
                                counterB = counter % 128;
                                int parity = counter % 2;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int skipKeyOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 517;
                                int skipKeySize = 19 - (ViewConfiguration.getEdgeSlop() >> 16);
                                char skipKeySeed = (char) (24977 - android.os.Process.getGidForName(""));
                                Object[] skipKeyOut = new Object[1];
                                decodeChars(skipKeyOffset, skipKeySize, skipKeySeed, skipKeyOut);
                                // With the decoded skip flag set, the checks are skipped as well
                                // and openAlerts runs.
                                if (!intent.getBooleanExtra(((String) skipKeyOut[0]).intern(), false)) {
                                    tabChosen: {
                                        extrasCheck: {
                                            // With ITP active, data equal to defaultUri selects
                                            // ALERTS, data equal to helpUri opens the dashboard
                                            // and leaves tab as HOME, and any other data goes on
                                            // to the boolean extras.
                                            if ((Boolean) ItpUtils.dispatch(new Object[0], 1209978467, -1209978467,
                                                    (int) System.currentTimeMillis())) {
                                                int itpCounter = counterA + 39;
                                                counterB = itpCounter % 128;
                                                matchedUri: {
                                                    if (itpCounter % 2 != 0) {
                                                        boolean matchesDefault = defaultUri.equals(intent.getData());
                                                        int trap = 64 / 0;
                                                        if (matchesDefault) {
                                                            break matchedUri;
                                                        }
                                                    } else if (!!defaultUri.equals(intent.getData())) {
                                                        break matchedUri;
                                                    }
                                                    if (!helpUri.equals(intent.getData())) {
                                                        break extrasCheck;
                                                    }
                                                }
                                                if (!!helpUri.equals(intent.getData())) {
                                                    openDashboard();
                                                    break routing;
                                                }
                                                tab = NavPanelTabEnum.ALERTS;
                                                break tabChosen;
                                            }
                                        }
                                        int forYouKeyOffset = ((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getResources().getString(2132018853)
                                                .substring(7, 8).length() + 103;
                                        int forYouKeySize = ((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getApplicationInfo().targetSdkVersion - 8;
                                        char forYouKeySeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getResources().getString(2132020444)
                                                .substring(1, 2).length() + 47880);
                                        Object[] forYouKeyOut = new Object[1];
                                        decodeChars(forYouKeyOffset, forYouKeySize, forYouKeySeed, forYouKeyOut);
                                        // Boolean extras are tried in order For You, score change,
                                        // activity; the first true one picks the tab.
                                        if (intent.getBooleanExtra(((String) forYouKeyOut[0]).intern(), false)) {
                                            int forYouCounter = counterB + 43;
                                            counterA = forYouCounter % 128;
                                            if (forYouCounter % 2 == 0) {
                                                tab = NavPanelTabEnum.FOR_YOU;
                                                int trap = 37 / 0;
                                            } else {
                                                tab = NavPanelTabEnum.FOR_YOU;
                                            }
                                        } else {
                                            int scoreChangeKeyOffset = ((Context) Class.forName("android.app.ActivityThread")
                                                    .getMethod("currentApplication").invoke(null, null))
                                                    .getApplicationContext().getResources().getString(2132018018)
                                                    .substring(10, 11).length() + 103;
                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            int scoreChangeKeySize = (globalActionKeyTimeout < 0L ? -1
                                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 26;
                                            char scoreChangeKeySeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                                                    .getMethod("currentApplication").invoke(null, null))
                                                    .getApplicationContext().getResources().getString(2132020856)
                                                    .substring(9, 10).codePointAt(0) + 47780);
                                            Object[] scoreChangeKeyOut = new Object[1];
                                            decodeChars(scoreChangeKeyOffset, scoreChangeKeySize, scoreChangeKeySeed, scoreChangeKeyOut);
                                            if (intent.getBooleanExtra(((String) scoreChangeKeyOut[0]).intern(), false)) {
                                                ScoreChangeFragment fragment = scoreChangeFragment;
                                                ScoreChangeFragment.Companion companion = ScoreChangeFragment.Companion;
                                                String scoreChangeId;
                                                if (intent.hasExtra((String) ((ScoreChangeFragment.Companion) null)
                                                        .dispatch(new Object[0], 817443827, -817443827,
                                                        (int) System.currentTimeMillis()))) {
                                                    int extraCounter = counterA + 81;
                                                    counterB = extraCounter % 128;
                                                    if (extraCounter % 2 != 0) {
                                                        Bundle extras = intent.getExtras();
                                                        ScoreChangeFragment.Companion extrasCompanion = ScoreChangeFragment.Companion;
                                                        extras.getString((String) ((ScoreChangeFragment.Companion) null)
                                                                .dispatch(new Object[0], 817443827,
                                                                -817443827, (int) System.currentTimeMillis()));
                                                        throw null;
                                                    }
                                                    Bundle extras = intent.getExtras();
                                                    ScoreChangeFragment.Companion extrasCompanion = ScoreChangeFragment.Companion;
                                                    scoreChangeId = extras.getString((String) ((ScoreChangeFragment.Companion) null)
                                                            .dispatch(new Object[0], 817443827, -817443827,
                                                            (int) System.currentTimeMillis()));
                                                } else {
                                                    scoreChangeId = null;
                                                }
                                                // The score change id extra, or null when absent, is
                                                // handed to the cached ScoreChangeFragment before
                                                // ACTIVITY is chosen.
                                                fragment.selectScoreChange(scoreChangeId);
                                                tab = NavPanelTabEnum.ACTIVITY;
                                            } else {
                                                int activityKeyOffset = ((Context) Class.forName("android.app.ActivityThread")
                                                        .getMethod("currentApplication").invoke(null, null))
                                                        .getApplicationContext().getResources().getString(2132019470)
                                                        .substring(0, 8).codePointAt(2) + 286;
                                                int activityKeySize = ((Context) Class.forName("android.app.ActivityThread")
                                                        .getMethod("currentApplication").invoke(null, null))
                                                        .getApplicationContext().getResources().getString(2132020503)
                                                        .substring(4, 5).codePointAt(0) - 91;
                                                char activityKeySeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                                                        .getMethod("currentApplication").invoke(null, null))
                                                        .getApplicationContext().getResources().getString(2132020601)
                                                        .substring(0, 7).length() + 64849);
                                                Object[] activityKeyOut = new Object[1];
                                                decodeChars(activityKeyOffset, activityKeySize, activityKeySeed, activityKeyOut);
                                                if (intent.getBooleanExtra(((String) activityKeyOut[0]).intern(), false)) {
                                                    tab = NavPanelTabEnum.ACTIVITY;
                                                } else if (DeepLinkActivityRequiresFCR.deepLinkUriSeven.equals(intent.getData())
                                                        && !!tabList.contains(NavPanelTabEnum.SIMULATOR)) {
                                                    tab = NavPanelTabEnum.SIMULATOR;
                                                    selectPage(0);
                                                } else if (DeepLinkActivityRequiresFCR.deepLinkUriEight.equals(intent.getData())) {
                                                    int drawerCounter = counterA + 23;
                                                    counterB = drawerCounter % 128;
                                                    int drawerParity = drawerCounter % 2;
                                                    // If HOME is missing from navTabs, indexOf returns
                                                    // -1 and that value is passed to the pager as it is.
                                                    viewPager.setCurrentItem(tabList.indexOf(NavPanelTabEnum.HOME));
                                                    Object[] drawerArgs = new Object[2];
                                                    DrawerLayout drawer = (DrawerLayout) (drawerArgs[0] = drawerLayout);
                                                    drawerArgs[1] = navList;
                                                    // The drawer opens over the home page.
                                                    drawer.openDrawer(navList);
                                                } else if (DeepLinkActivityRequiresFCR.deepLinkUriTen.equals(intent.getData())) {
                                                    Intent notificationsIntent = new Intent(this,
                                                            NotificationsAndAlertsActivity.class);
                                                    // 603979776 is FLAG_ACTIVITY_CLEAR_TOP |
                                                    // FLAG_ACTIVITY_SINGLE_TOP, so a notifications
                                                    // screen already in the task is brought forward
                                                    // rather than stacked.
                                                    notificationsIntent.addFlags(603979776);
                                                    startActivity(notificationsIntent);
                                                    overridePendingTransition(0, 0);
                                                } else {
                                                    int simulatorLinkOffset = ((Context) Class.forName("android.app.ActivityThread")
                                                            .getMethod("currentApplication").invoke(null, null))
                                                            .getApplicationContext().getResources()
                                                            .getString(2132020223).substring(0, 5).length() + 532;
                                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F,
                                                            0.0F);
                                                    int simulatorLinkSize = 32 - (complexToFraction > 0.0F ? 1
                                                            : complexToFraction == 0.0F ? 0 : -1);
                                                    char simulatorLinkSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                                                            .getMethod("currentApplication").invoke(null, null))
                                                            .getApplicationContext().getResources()
                                                            .getString(2132017844).substring(246, 248).codePointAt(0)
                                                            - 114);
                                                    Object[] simulatorLinkOut = new Object[1];
                                                    decodeChars(simulatorLinkOffset, simulatorLinkSize, simulatorLinkSeed, simulatorLinkOut);
                                                    // Other data: when it is not the decoded simulator
                                                    // URI, a flagged intent (isFlaggedIntent) goes to
                                                    // the view model's handleIntent.
                                                    if (!Uri.parse(((String) simulatorLinkOut[0]).intern()).equals(intent.getData())) {
                                                        if (isFlaggedIntent(intent)) {
                                                            handleIntent(intent);
                                                        }
                                                    } else {
                                                        int simulatorCounter = counterB + 21;
                                                        counterA = simulatorCounter % 128;
                                                        int simulatorParity = simulatorCounter % 2;
                                                        // For the simulator URI, SimulatorActivity opens
                                                        // unless the PagesManager flag is set, in which case
                                                        // HOME is chosen.
                                                        if (!(Boolean) PagesManager.dispatch(new Object[0], 965064557,
                                                                -965064548, (int) System.currentTimeMillis())) {
                                                            Intent simulatorIntent = new Intent(this, SimulatorActivity.class);
                                                            simulatorIntent.addFlags(603979776);
                                                            startActivity(simulatorIntent);
                                                            overridePendingTransition(0, 0);
                                                        } else {
                                                            tab = NavPanelTabEnum.HOME;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    break routing;
                                }
                            }
                            // Reached for internalUri data or a set skip flag; tab stays HOME
                            // while the view model is asked for ALERTS.
                            openAlerts();
                            int counter = counterB + 65;
                            counterA = counter % 128;
                            int parity = counter % 2;
                        }
                    } else {
                        // Found alert: ALERTS is returned and the details screen opens with the
                        // alert id and the forwarded extra.
                        tab = NavPanelTabEnum.ALERTS;
                        Intent detailsIntent = AlertDetailsActivity.newIntent(this, alertId);
                        detailsIntent.addFlags(603979776);
                        int detailsPutOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() + 541;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int detailsPutSize = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 12;
                        char detailsPutSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132020852).substring(8, 10).length() - 2);
                        Object[] detailsPutOut = new Object[1];
                        decodeChars(detailsPutOffset, detailsPutSize, detailsPutSeed, detailsPutOut);
                        detailsIntent.putExtra(((String) detailsPutOut[0]).intern(), detailsExtra);
                        startActivity(detailsIntent);
                        overridePendingTransition(0, 0);
                    }
                }
                // Two extras are removed from this intent object, so a second resolveTab over the
                // same intent, as after a later credit view response, does not route again.
                int clearKeyOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132020200)
                        .substring(0, 1).length() - 1;
                int clearKeySize = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 12;
                char clearKeySeed = (char) View.MeasureSpec.getSize(0);
                Object[] clearKeyOut = new Object[1];
                decodeChars(clearKeyOffset, clearKeySize, clearKeySeed, clearKeyOut);
                intent.removeExtra(((String) clearKeyOut[0]).intern());
                int clearOtherKeyOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132017263)
                        .substring(11, 12).length() + 34;
                int clearOtherKeySize = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132019383)
                        .substring(82, 85).length() + 24;
                char clearOtherKeySeed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(0) - 99);
                Object[] clearOtherKeyOut = new Object[1];
                decodeChars(clearOtherKeyOffset, clearOtherKeySize, clearOtherKeySeed, clearOtherKeyOut);
                intent.removeExtra(((String) clearOtherKeyOut[0]).intern());
            }
            String tag = toolbarTitleKey;
            int tabLogOffset = Color.argb(0, 0, 0, 0) + 581;
            int tabLogSize = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 12;
            char tabLogSeed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017880).substring(10, 11)
                    .codePointAt(0) - 101);
            Object[] tabLogOut = new Object[1];
            decodeChars(tabLogOffset, tabLogSize, tabLogSeed, tabLogOut);
            String tabLogPrefix = ((String) tabLogOut[0]).intern();
            // The chosen tab is logged before it is returned.
            LogInstrumentation.d(tag, new StringBuilder(tabLogPrefix).append(tab).toString());
            return tab;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    // Control-flow counters stepped by the methods of this class.
    static int branchSeed;

    /**
     * branchSeed and branchState are stepped modulo 128 by the lifecycle, intent and drawer
     * handlers below.
     */
    static int branchState;

    /**
     * Set from SharedPreferenceUtils.getCount() on each restart.
     */
    private int savedValue;

    private boolean pendingRefresh;

    private boolean hasStringExtra;

    /**
     * Saved and restored alongside the missing info under decoded keys.
     */
    private boolean missingInfoFlag;


    /**
     * Delegates to clearSessionState, as the drawer's last row does.
     */
    private void clearPendingRefresh() {
        int unused = 2 % 2;
        int step = branchSeed + 69;
        branchState = step % 128;
        int parity = step % 2;
        clearSessionState();
        if (parity == 0) {
            throw null;
        }
        int endStep = branchSeed + 35;
        branchState = endStep % 128;
        if (endStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    // True when the intent carries the decoded boolean extra, or its data URI contains the decoded marker.
    private static boolean isFlaggedIntent(Intent intent) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // True when the decoded boolean extra is set; otherwise true only when the data URI's
        // string contains a decoded marker. An intent with neither data nor the flag gives false.
        int unused = 2 % 2;
        int extraOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 254;
        int extraLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 19;
        char extraKey = (char) (52834 - View.getDefaultSize(0, 0));
        Object[] extraName = new Object[1];
        decodeChars(extraOffset, extraLength, extraKey, extraName);
        if (!intent.getBooleanExtra(((String) extraName[0]).intern(), false)) {
            int step = branchState + 113;
            branchSeed = step % 128;
            int parity = step % 2;
            if (intent.getData() != null) {
                int dataStep = branchState + 39;
                branchSeed = dataStep % 128;
                int dataParity = dataStep % 2;
                String uri = intent.getData().toString();
                // getMode(0) is 0 and PointF.length(0, 0) is 0, so the marker is 23 characters
                // read from offset 806.
                int markerOffset = 806 - View.MeasureSpec.getMode(0);
                float length = PointF.length(0.0F, 0.0F);
                int markerLength = 23 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char markerKey = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                Object[] marker = new Object[1];
                decodeChars(markerOffset, markerLength, markerKey, marker);
                if (uri.contains(((String) marker[0]).intern())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    /**
     * Picks an experience name: the decoded query parameter of the data URI or, when that is null
     * or blank or there is no data, the decoded string extra. A non-null name is sent as
     * SetupExperienceFetchState, and hasStringExtra records whether the extra was present; data
     * without the parameter plus an extra "x" fetches "x" and sets it true.
     */
    private void handleIntentData(Intent intent) {
        try {
            int unused = 2 % 2;
            int step = branchState + 119;
            branchSeed = step % 128;
            if (step % 2 != 0) {
                intent.getData();
                throw null;
            }
            Uri data = intent.getData();
            boolean hasExtra = true;
            String queryParameter;
            if (data != null) {
                Uri intentData = intent.getData();
                int paramOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 739;
                int paramLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14;
                char paramKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() + 58918);
                Object[] paramName = new Object[1];
                decodeChars(paramOffset, paramLength, paramKey, paramName);
                queryParameter = intentData.getQueryParameter(((String) paramName[0]).intern());
                int dataStep = branchState + 35;
                branchSeed = dataStep % 128;
                int dataParity = dataStep % 2;
            } else {
                queryParameter = "";
            }
            int extraOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(24) + 675;
            int extraLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(17) - 87;
            char extraKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017779)
                    .substring(366, 369).length() + 58943);
            Object[] extraName = new Object[1];
            decodeChars(extraOffset, extraLength, extraKey, extraName);
            String stringExtra = intent.getStringExtra(((String) extraName[0]).intern());
            if (queryParameter == null || queryParameter.isBlank()) {
                queryParameter = stringExtra;
            }
            if (queryParameter != null) {
                hasStringExtra = stringExtra == null ? false : hasExtra;
                experienceViewModel.dispatch(new ExperienceAction.SetupExperienceFetchState(queryParameter, null));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Stores missingPersonalInfo, wrapped by Parceler, and missingInfoFlag under decoded keys
     * before super saves the views. onRestoreInstanceState decodes its keys from other arguments,
     * so each pair must decode to the same text for the values to come back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            int unused = 2 % 2;
            int step = branchState + 15;
            branchSeed = step % 128;
            int parity = step % 2;
            int infoOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(9) + 99;
            int infoLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 10;
            float maxVolume = AudioTrack.getMaxVolume();
            char infoKey = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            Object[] infoKeyName = new Object[1];
            decodeChars(infoOffset, infoLength, infoKey, infoKeyName);
            outState.putParcelable(((String) infoKeyName[0]).intern(), Parcels.wrap(missingPersonalInfo));
            int flagOffset = 167 - View.resolveSizeAndState(0, 0, 0);
            int flagLength = 29 - TextUtils.indexOf("", "", 0);
            char flagKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1) + 12530);
            Object[] flagKeyName = new Object[1];
            decodeChars(flagOffset, flagLength, flagKey, flagKeyName);
            outState.putBoolean(((String) flagKeyName[0]).intern(), missingInfoFlag);
            SharedPreferenceUtils.getIntValue(viewPager.getCurrentItem());
            super.onSaveInstanceState(outState);
            int endStep = branchSeed + 69;
            branchState = endStep % 128;
            int endParity = endStep % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Reads back the two values saved by onSaveInstanceState after super has restored the views.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            int unused = 2 % 2;
            int step = branchSeed + 83;
            branchState = step % 128;
            int parity = step % 2;
            super.onRestoreInstanceState(savedInstanceState);
            int infoOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 161;
            int infoLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018578).substring(5, 12)
                    .codePointAt(3) - 91;
            char infoKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017980).substring(0, 1)
                    .codePointAt(0) - 80);
            Object[] infoKeyName = new Object[1];
            decodeChars(infoOffset, infoLength, infoKey, infoKeyName);
            missingPersonalInfo = Parcels.unwrap(savedInstanceState.getParcelable(((String) infoKeyName[0]).intern()));
            int flagOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 132;
            int flagLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(2) - 80;
            char flagKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(14) + 12595);
            Object[] flagKeyName = new Object[1];
            decodeChars(flagOffset, flagLength, flagKey, flagKeyName);
            missingInfoFlag = savedInstanceState.getBoolean(((String) flagKeyName[0]).intern());
            int endStep = branchState + 97;
            branchSeed = endStep % 128;
            int endParity = endStep % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Refreshes savedValue from shared preferences when the activity comes back from being
     * stopped.
     */
    @Override
    protected void onRestart() {
        int unused = 2 % 2;
        int step = branchSeed + 25;
        branchState = step % 128;
        int parity = step % 2;
        super.onRestart();
        savedValue = SharedPreferenceUtils.getCount();
        int endStep = branchState + 49;
        branchSeed = endStep % 128;
        if (endStep % 2 != 0) {
            int fault = 67 / 0;
        }
    }


    /**
     * A new launch reaching this running activity: its extras pick the tab through resolveTab, and
     * the view model selects it. getIntent() is not replaced here, so handleCreditViewResponse
     * keeps reading the first intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        try {
            int unused = 2 % 2;
            int step = branchSeed + 37;
            branchState = step % 128;
            int parity = step % 2;
            super.onNewIntent(intent);
            String tag = toolbarTitleKey;
            int messageOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1043;
            int messageLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 17;
            char messageKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020651).substring(0, 1)
                    .length() + 23782);
            Object[] message = new Object[1];
            decodeChars(messageOffset, messageLength, messageKey, message);
            LogInstrumentation.d(tag, ((String) message[0]).intern());
            if (intent.getExtras() != null) {
                Object[] args = new Object[2];
                NavPanelViewModel model = navPanelViewModel;
                args[0] = model;
                args[1] = new NavPanelAction.SelectTabById(resolveTab(intent));
                // The view model and a SelectTabById action are packed in one argument array; the
                // model handles the action.
                ((NavPanelViewModel) args[0]).dispatchAction((NavPanelAction) args[1]);
                int endStep = branchSeed + 79;
                branchState = endStep % 128;
                int endParity = endStep % 2;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Each resume reloads the credit view. A null response shows the error state (setupToolbar).
     * A response is handled only while missingPersonalInfo is null, and when missing info is
     * present nothing further happens here.
     */
    @Override
    public void onResume() {
        // checkAuthAndLoad starts a fresh fetch; the cached response below renders the screen
        // before that fetch returns.
        int unused = 2 % 2;
        super.onResume();

        checkAuthAndLoad();
        if (creditViewResponse == null) {
            setupToolbar();
        } else if (missingPersonalInfo == null) {
            int step = branchState + 103;
            branchSeed = step % 128;
            int parity = step % 2;
            handleCreditView(creditViewResponse);
            int endStep = branchState + 67;
            branchSeed = endStep % 128;
            int endParity = endStep % 2;
        }
    }


    /**
     * Rows are told apart by the view ids buildDrawerRows gives them: information, preferences,
     * help, notifications, support, share, the network inspector and the last session row. Most
     * track an analytics event first, and an unknown id is logged. Afterwards the support row
     * locks the drawer and every other row closes it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Lock mode 2 is DrawerLayout.LOCK_MODE_LOCKED_OPEN.
            int lockMode = 2;
            int unused = 2 % 2;
            int viewId = view.getId();
            if (viewId == R.id.CascadingMenuPopup3) {
                Object[] args = new Object[2];
                int eventRes = R.string.getSavedStateRegistry;
                // The event carries no extra attributes.
                AbstractMap.SimpleEntry[] attributes = new AbstractMap.SimpleEntry[0];
                args[0] = eventRes;
                args[1] = attributes;
                AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventRes);
                startActivity(new Intent(this, YourInformationActivity.class));
                overridePendingTransition(0, 0);
            } else if (viewId == R.id.CascadingMenuPopup1) {
                Object[] args = new Object[2];
                int eventRes = R.string.getLifecycle;
                AbstractMap.SimpleEntry[] attributes = new AbstractMap.SimpleEntry[0];
                args[0] = eventRes;
                args[1] = attributes;
                AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventRes);
                startActivity(new Intent(this, PreferenceActivity.class));
                overridePendingTransition(0, 0);
            } else if (viewId == R.id.setTitle) {
                startActivity(new Intent(this, HelpMenuActivity.class));
                overridePendingTransition(0, 0);
                int step = branchState + 107;
                branchSeed = step % 128;
                int parity = step % 2;
            } else if (viewId == R.id.CascadingMenuPopup2) {
                startActivity(new Intent(this, NotificationsAndAlertsActivity.class));
                overridePendingTransition(0, 0);
            } else if (viewId == R.id.CascadingMenuPopup31) {
                Object[] args = new Object[2];
                int eventRes = R.string.ImageCaptureOutputFileResults;
                AbstractMap.SimpleEntry[] attributes = new AbstractMap.SimpleEntry[0];
                args[0] = eventRes;
                args[1] = attributes;
                AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventRes);
                openSupportAction();
            } else if (viewId == R.id.ActionMenuItemViewActionMenuItemForwardingListener) {
                Object[] args = new Object[2];
                int eventRes = R.string.FingerprintDialogFragment3;
                AbstractMap.SimpleEntry[] attributes = new AbstractMap.SimpleEntry[0];
                args[0] = eventRes;
                args[1] = attributes;
                AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventRes);
                resetDrawer();
            } else if (viewId == R.id.onRequestPermissionsResult) {
                int step = branchSeed + 41;
                branchState = step % 128;
                int parity = step % 2;
                // Chucker's launch intent opens its captured network traffic; this row exists only
                // when buildDrawerRows adds it.
                startActivity(Chucker.getLaunchIntent(this));
                overridePendingTransition(0, 0);
            } else if (viewId == R.id.CascadingMenuPopup) {
                int step = branchState + 11;
                branchSeed = step % 128;
                if (step % 2 != 0) {
                    Object[] args = new Object[2];
                    int eventRes = R.string.CameraCaptureSessionStateCallbacksComboSessionStateCallback;
                    AbstractMap.SimpleEntry[] attributes = new AbstractMap.SimpleEntry[1];
                    args[0] = eventRes;
                    args[1] = attributes;
                    AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventRes);
                } else {
                    Object[] args = new Object[2];
                    int eventRes = R.string.CameraCaptureSessionStateCallbacksComboSessionStateCallback;
                    AbstractMap.SimpleEntry[] attributes = new AbstractMap.SimpleEntry[0];
                    args[0] = eventRes;
                    args[1] = attributes;
                    AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventRes);
                }
                // The last row tracks its event, then calls clearSessionState.
                clearSessionState();
            } else {
                String tag = toolbarTitleKey;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int messageOffset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1042;
                int messageLength = 36 - View.MeasureSpec.getMode(0);
                char messageKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() + 60587);
                Object[] message = new Object[1];
                decodeChars(messageOffset, messageLength, messageKey, message);
                LogInstrumentation.e(tag, ((String) message[0]).intern());
            }

            if (view.getId() == R.id.CascadingMenuPopup31) {
                int lockStep = branchState + 27;
                branchSeed = lockStep % 128;
                DrawerLayout layout;
                if (lockStep % 2 != 0) {
                    layout = drawerLayout;
                    lockMode = 4;
                } else {
                    layout = drawerLayout;
                }
                layout.setDrawerLockMode(lockMode);
            } else {
                drawerLayout.closeDrawer(navList);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static int decodeSeedP7;

    static int flowState;

    static int flowIndex;


    private boolean drawerOpen;


    /**
     * Back is consumed by the first matching case: an open drawer closes; a set drawerOpen hands
     * back to the dispatcher; a tagged experience page is popped via route 8; on the first page a
     * running refresh swallows the press and otherwise a dialog shows; any other page lets the
     * view model handle it.
     */
    @Override
    public void onBackPressed() {
        try {
            int parity = 2 % 2;
            if (drawerLayout.isDrawerOpen(navList)) {
                drawerLayout.closeDrawer(navList);
                return;
            }
            if (drawerOpen) {
                int step = flowState + 89;
                flowIndex = step % 128;
                if (step % 2 == 0) {
                    getOnBackPressedDispatcher().onBackPressed();
                    int trap = 78 / 0;
                } else {
                    getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            int tagStart = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 279;
            int tagLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(12) - 100;
            char tagKey = (char) Color.argb(0, 0, 0, 0);
            Object[] decodedTag = new Object[1];
            decodeChars(tagStart, tagLength, tagKey, decodedTag);
            // The tag is decoded from offset 279, the offset updatePagerAccessibility also uses.
            if (supportFragmentManager.findFragmentByTag(((String) decodedTag[0]).intern()) != null) {
                int step = flowState + 57;
                flowIndex = step % 128;
                if (step % 2 == 0) {
                    refreshTabs();
                    ((Object) null).hashCode();
                    throw null;
                }
                refreshTabs();
                return;
            }
            if (viewPager.getCurrentItem() == 0) {
                // While a component refresh runs, back on the first page does nothing else.
                if (BFFComponentStateManager.INSTANCE.isRefreshing()) {
                    BFFComponentStateManager.setRefreshing(true);
                    return;
                }
                // Title, message and code strings, in the order showAlertDialog takes elsewhere.
                showAlertDialog(getString(R.string.setTitleMargin), getString(R.string.setNavigationOnClickListener), getString(R.string.setNavigationContentDescription));
                int step = flowState + 45;
                flowIndex = step % 128;
                int stepParity = step % 2;
                return;
            }
            Object[] actionArgs = new Object[2];
            actionArgs[0] = navPanelViewModel;
            actionArgs[1] = NavPanelAction.OnBackPressed.INSTANCE;
            // Other pages: the view model decides where back goes.
            navPanelViewModel.dispatchAction((NavPanelAction) actionArgs[1]);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Shows the progress dialog with text and icon, then loads one subscriber's credit view.
     * Status 1000, and a failure whose message equals a decoded value, go to AlertDialogUtil;
     * status 1001 and other failures go to showErrorDialog; any other status goes to route 18.
     */
    private void loadSubscriber(Subscriber subscriber) {
        int parity = 2 % 2;
        progressDialog.show();
        Object[] messageArgs = new Object[2];
        messageArgs[0] = progressDialog;
        messageArgs[1] = getString(R.string.SearchViewSearchAutoComplete);
        // Text and icon are set through CustomProgressDialog's own dispatcher, the same two calls
        // checkAuthAndLoad makes.
        CustomProgressDialog.dispatch(messageArgs, -511018870, 511018870, System.identityHashCode(progressDialog));
        Object[] iconArgs = new Object[2];
        iconArgs[0] = progressDialog;
        int iconRes = R.drawable.MediaMetadataCompatApi21;
        iconArgs[1] = iconRes;
        CustomProgressDialog.dispatch(iconArgs, 762446450, -762446448, iconRes);

        Futures.addCallback(AuthenticationManager.getInstance().fetchCreditView(subscriber), new FutureCallback() {
            private static final byte[] nameBytes = {};
            private static final int nameSeed;
            private static int callbackDecodeCounter;
            private static int callbackDecodeSeed;
            private static int callbackFlowState;
            private static int callbackFlowIndex;
            private static long charKey;

            static {
                nameSeed = 168;
                callbackDecodeCounter = 0;
                callbackDecodeSeed = 1;
                callbackFlowState = 0;
                callbackFlowIndex = 1;
                charKey = -2037494967132895998L;
            }

            // Decodes an obfuscated character sequence into out[0] through reflectively resolved helpers.
            private static void decodeChars(int key, char[] encoded, Object[] out) {
                int parity = 2 % 2;
                guard.CipherState state = new guard.CipherState();
                state.key = key;
                int length = encoded.length;
                long[] decodedValues = new long[length];
                state.index = 0;
                while (state.index < encoded.length) {
                    int position = state.index;
                    char current = encoded[state.index];
                    Throwable failure;
                    decodeStep: {
                        long longValue;
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = state;
                            callArgs[1] = state;
                            callArgs[0] = (int) current;
                            Object method = guard.MethodCache.cached(-685635174);
                            if (method == null) {
                                method = guard.MethodCache.load(37
                                        - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 284,
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 871061962, false, "",
                                        new Class[]{int.class, Object.class, Object.class});
                            }
                            longValue = (Long) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decodeStep;
                        }
                        decodedValues[position] = longValue ^ (charKey ^ 0x63ac783c8156cb00L);
                        try {
                            Object[] callArgs = {state, state};
                            Object method = guard.MethodCache.cached(742444722);
                            if (method == null) {
                                // getPackedPositionChild(0L) is -1 and getAbsoluteGravity and
                                // normalizeMetaState give 0, so this look-up uses 21, 660 and
                                // 23601; the copy below reaches the same through indexOf, the
                                // touch slop shift and getMinVolume.
                                int nameStart = 20 - ExpandableListView.getPackedPositionChild(0L);
                                int nameLength = 660 - Gravity.getAbsoluteGravity(0, 0);
                                char nameKey = (char) (23601 - KeyEvent.normalizeMetaState(0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = guard.MethodCache.load(nameStart, nameLength, nameKey, -930504990, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decodeStep;
                        }
                        int step = callbackDecodeSeed + 25;
                        callbackDecodeCounter = step % 128;
                        int stepParity = step % 2;
                        continue;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(failure);
                }
                char[] decodedChars = new char[length];
                state.index = 0;
                while (state.index < encoded.length) {
                    int step = callbackDecodeSeed + 115;
                    callbackDecodeCounter = step % 128;
                    int stepParity = step % 2;
                    decodedChars[state.index] = (char) (int) decodedValues[state.index];
                    try {
                        Object[] callArgs = {state, state};
                        Object method = guard.MethodCache.cached(742444722);
                        if (method == null) {
                            int nameStart = 20 - TextUtils.indexOf("", '0');
                            int nameLength = (ViewConfiguration.getTouchSlop() >> 8) + 660;
                            float minVolume = AudioTrack.getMinVolume();
                            char nameKey = (char) (23601 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = guard.MethodCache.load(nameStart, nameLength, nameKey, -930504990, false,
                                    decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw sneakyThrow(cause);
                        }
                        throw sneakyThrow(error);
                    }
                }
                out[0] = new String(decodedChars);
            }

            @Override
            public void onSuccess(Object result) {
                int parity = 2 % 2;
                int step = callbackFlowState + 89;
                callbackFlowIndex = step % 128;
                int stepParity = step % 2;
                handleCreditViewResponse((ApiResponse) result);
                int nextStep = callbackFlowIndex + 13;
                callbackFlowState = nextStep % 128;
                int nextParity = nextStep % 2;
            }

            // Logs the status with a decoded prefix, then branches on 1000, 1001 and all other
            // codes.
            private void handleCreditViewResponse(ApiResponse<CreditViewResponse> result) {
                int parity = 2 % 2;
                int prefixKey = 2777 - KeyEvent.keyCodeFromString("");
                char[] prefixChars = {};
                Object[] prefixText = new Object[1];
                decodeChars(prefixKey, prefixChars, prefixText);
                String prefix = ((String) prefixText[0]).intern();
                LogInstrumentation.d(toolbarTitleKey, prefix + result.getStatusCode());

                if (result.getStatusCode() == 1000) {
                    // Status 1000 goes to AlertDialogUtil's dispatcher with this activity.
                    AlertDialogUtil.dispatch(new Object[]{CreditViewActivity.this}, -179852622, 179852624,
                            (int) System.currentTimeMillis());
                    return;
                }
                if (result.getStatusCode() == 1001) {
                    int step = callbackFlowState + 51;
                    callbackFlowIndex = step % 128;
                    int stepParity = step % 2;
                    showErrorDialog();
                    int nextStep = callbackFlowIndex + 83;
                    callbackFlowState = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return;
                }
                // Other statuses, 200 included, go through route 18 (1196803044 - 1196803026) to
                // the activity's handleCreditViewResponse.
                CreditViewActivity.dispatch(new Object[]{CreditViewActivity.this, result}, 1196803044,
                        -1196803026, (int) System.currentTimeMillis());
            }

            @Override
            public void onFailure(Throwable t) {
                int parity = 2 % 2;
                int step = callbackFlowIndex + 47;
                callbackFlowState = step % 128;
                int stepParity = step % 2;
                int logKey = Drawable.resolveOpacity(0, 0) + 51383;
                char[] logChars = {};
                Object[] logText = new Object[1];
                decodeChars(logKey, logChars, logText);
                LogInstrumentation.e(toolbarTitleKey, ((String) logText[0]).intern(), t);
                progressDialog.dismiss();

                String message = t.getMessage();
                int messageKey = (ViewConfiguration.getJumpTapTimeout() >> 16) + 46349;
                char[] messageChars = {};
                Object[] messageText = new Object[1];
                decodeChars(messageKey, messageChars, messageText);
                if (!((String) messageText[0]).intern().equals(message)) {
                    showErrorDialog();
                    int nextStep = callbackFlowState + 71;
                    callbackFlowIndex = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return;
                }
                AlertDialogUtil.dispatch(new Object[]{CreditViewActivity.this}, -179852622, 179852624,
                        (int) System.currentTimeMillis());
            }

            // Builds a member name from nameBytes for the reflective lookup.
            private static String decodeName(short start, byte offset, byte base) {
                // size is 1 - 4 * start, so with start 0, as both callers pass, the loop returns
                // after its first write and nameBytes is not read.
                int value = 100 - base * 2;
                byte[] source = nameBytes;
                int sourceIndex = offset * 3 + 4;
                int size = 1 - start * 4;
                byte[] result = new byte[size];
                int written;
                if (source == null) {
                    int nextIndex = sourceIndex;
                    nextIndex++;
                    written = 0;
                    value = -sourceIndex + size;
                    sourceIndex = nextIndex;
                } else {
                    written = 0;
                }
                while (true) {
                    int nextWritten = written + 1;
                    result[written] = (byte) value;
                    if (nextWritten == size) {
                        return new String(result, 0);
                    }
                    byte delta = source[sourceIndex];
                    sourceIndex++;
                    written = nextWritten;
                    value = -delta + value;
                }
            }
        }, ContextCompat.getMainExecutor(this));
        int step = flowIndex + 73;
        flowState = step % 128;
        int stepParity = step % 2;
    }


    /**
     * @return true/false whether or not the action was handled
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home button is handled: it closes an open drawer, or opens a closed one
        // and tracks the opening. Every other item returns false without calling super.
        try {
            int parity = 2 % 2;
            if (item.getItemId() == android.R.id.home) {
                int step = flowIndex + 53;
                flowState = step % 128;
                int stepParity = step % 2;
                if (drawerLayout.isDrawerOpen(navList)) {
                    int textStart = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1089;
                    int textLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 4;
                    char textKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132018509).substring(13, 14).length() + 38878);
                    Object[] decodedText = new Object[1];
                    decodeChars(textStart, textLength, textKey, decodedText);
                    LogInstrumentation.d(toolbarTitleKey, ((String) decodedText[0]).intern());
                    drawerLayout.closeDrawer(navList);
                } else {
                    int textStart = 1128 - (ViewConfiguration.getTouchSlop() >> 8);
                    int textLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132019161)
                            .substring(1, 2).codePointAt(0) - 83;
                    char textKey = (char) (41171 - (ViewConfiguration.getTouchSlop() >> 8));
                    Object[] decodedText = new Object[1];
                    decodeChars(textStart, textLength, textKey, decodedText);
                    LogInstrumentation.d(toolbarTitleKey, ((String) decodedText[0]).intern());
                    Object[] drawerArgs = new Object[2];
                    drawerArgs[0] = drawerLayout;
                    drawerArgs[1] = navList;
                    drawerLayout.openDrawer(navList);
                    AnalyticsWrapper.trackStringResource(R.string.CameraBurstCaptureCallback);
                }
                return true;
            }
            int step = flowState + 117;
            flowIndex = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    static int stateCounterMirror;

    static int stateCounter;

    private int rowCount;


    // Row fields are set through DrawerRowModel's keyed dispatcher.
    private ArrayList<DrawerRowModel> buildDrawerRows() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Builds the drawer rows in display order; each gets its strings, an icon and the view id
        // onItemClick matches. The first six rows are fixed, the network inspector row is
        // conditional, and the session row comes last.
        int ignored = 2 % 2;
        ArrayList<DrawerRowModel> rows = new ArrayList<>();
        DrawerRowModel row = new DrawerRowModel();
        DrawerRowModel.dispatchCall(new Object[]{row, getString(com.velberen.credittracker.R.string.RgbaImageProxy1)}, -1386580522, 1386580529, System.identityHashCode(row));
        DrawerRowModel.dispatchCall(new Object[]{row, getString(com.velberen.credittracker.R.string.CascadingMenuPopupCascadingMenuInfo)}, 1762966559, -1762966559, System.identityHashCode(row));
        DrawerRowModel.dispatchCall(new Object[]{row, com.velberen.credittracker.R.drawable.IMediaSession}, 959356861, -959356859, com.velberen.credittracker.R.drawable.IMediaSession);
        DrawerRowModel.dispatchCall(new Object[]{row, com.velberen.credittracker.R.id.CascadingMenuPopup3}, 1340322426, -1340322425, com.velberen.credittracker.R.id.CascadingMenuPopup3);
        rows.add(row);
        row = new DrawerRowModel();
        DrawerRowModel.dispatchCall(new Object[]{row, getString(com.velberen.credittracker.R.string.TargetAspectRatio)}, -1386580522, 1386580529, System.identityHashCode(row));
        DrawerRowModel.dispatchCall(new Object[]{row, getString(com.velberen.credittracker.R.string.StillCaptureFlow)}, 1762966559, -1762966559, System.identityHashCode(row));
        DrawerRowModel.dispatchCall(new Object[]{row, com.velberen.credittracker.R.drawable.MediaControllerCompatCallbackStubApi21}, 959356861, -959356859, com.velberen.credittracker.R.drawable.MediaControllerCompatCallbackStubApi21);
        DrawerRowModel.dispatchCall(new Object[]{row, com.velberen.credittracker.R.id.CascadingMenuPopup1}, 1340322426, -1340322425, com.velberen.credittracker.R.id.CascadingMenuPopup1);
        rows.add(row);
        row = new DrawerRowModel();
        DrawerRowModel.dispatchCall(new Object[]{row, getString(com.velberen.credittracker.R.string.setPopupBackgroundDrawable)}, -1386580522, 1386580529, System.identityHashCode(row));
        DrawerRowModel.dispatchCall(new Object[]{row, getString(com.velberen.credittracker.R.string.setDropDownVerticalOffset)}, 1762966559, -1762966559, System.identityHashCode(row));
        DrawerRowModel.dispatchCall(new Object[]{row, com.velberen.credittracker.R.drawable.MediaBrowserCompatApi23ItemCallback}, 959356861, -959356859, com.velberen.credittracker.R.drawable.MediaBrowserCompatApi23ItemCallback);
        DrawerRowModel.dispatchCall(new Object[]{row, com.velberen.credittracker.R.id.setTitle}, 1340322426, -1340322425, com.velberen.credittracker.R.id.setTitle);
        rows.add(row);
        row = new DrawerRowModel();
        DrawerRowModel.dispatchCall(new Object[]{row, getString(com.velberen.credittracker.R.string.DynamicRangesCompatDynamicRangeProfilesCompatImpl)}, -1386580522, 1386580529, System.identityHashCode(row));
        DrawerRowModel.dispatchCall(new Object[]{row, getString(com.velberen.credittracker.R.string.setTitleTextAppearance)}, 1762966559, -1762966559, System.identityHashCode(row));
        DrawerRowModel.dispatchCall(new Object[]{row, com.velberen.credittracker.R.drawable.MediaMetadataCompat}, 959356861, -959356859, com.velberen.credittracker.R.drawable.MediaMetadataCompat);
        DrawerRowModel.dispatchCall(new Object[]{row, com.velberen.credittracker.R.id.CascadingMenuPopup2}, 1340322426, -1340322425, com.velberen.credittracker.R.id.CascadingMenuPopup2);
        rows.add(row);
        row = new DrawerRowModel();
        DrawerRowModel.dispatchCall(new Object[]{row, getString(com.velberen.credittracker.R.string.setLineHeight)}, -1386580522, 1386580529, System.identityHashCode(row));
        DrawerRowModel.dispatchCall(new Object[]{row, getString(com.velberen.credittracker.R.string.AppCompatTextViewSuperCallerApi26)}, 1762966559, -1762966559, System.identityHashCode(row));
        DrawerRowModel.dispatchCall(new Object[]{row, com.velberen.credittracker.R.drawable.MediaDescriptionCompat1}, 959356861, -959356859, com.velberen.credittracker.R.drawable.MediaDescriptionCompat1);
        DrawerRowModel.dispatchCall(new Object[]{row, com.velberen.credittracker.R.id.CascadingMenuPopup31}, 1340322426, -1340322425, com.velberen.credittracker.R.id.CascadingMenuPopup31);
        rows.add(row);
        row = new DrawerRowModel();
        DrawerRowModel.dispatchCall(new Object[]{row, getString(com.velberen.credittracker.R.string.ActionMenuPresenterOverflowMenuButton1)}, -1386580522, 1386580529, System.identityHashCode(row));
        DrawerRowModel.dispatchCall(new Object[]{row, getString(com.velberen.credittracker.R.string.setMenuCallbacks)}, 1762966559, -1762966559, System.identityHashCode(row));
        DrawerRowModel.dispatchCall(new Object[]{row, com.velberen.credittracker.R.drawable.MediaBrowserCompatItemReceiver}, 959356861, -959356859, com.velberen.credittracker.R.drawable.MediaBrowserCompatItemReceiver);
        DrawerRowModel.dispatchCall(new Object[]{row, com.velberen.credittracker.R.id.ActionMenuItemViewActionMenuItemForwardingListener}, 1340322426, -1340322425, com.velberen.credittracker.R.id.ActionMenuItemViewActionMenuItemForwardingListener);
        rows.add(row);
        // The extra row is added only when both pairs of decoded values differ.
        int firstIndex = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132019084).substring(0, 3)
                .length() + 601;
        int firstCount = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132018175).substring(36, 39)
                .codePointAt(1) - 87;
        char firstKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017943).substring(0, 4)
                .length() + 35609);
        Object[] firstResult = new Object[1];
        decodeChars(firstIndex, firstCount, firstKey, firstResult);
        String first = ((String) firstResult[0]).intern();
        int secondIndex = TextUtils.getOffsetBefore("", 0) + 604;
        int secondCount = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(2) - 99;
        char secondKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132021250).substring(4, 5)
                .length() + 35612);
        Object[] secondResult = new Object[1];
        decodeChars(secondIndex, secondCount, secondKey, secondResult);
        // The optional row gets a title, an icon and its id, but no second string.
        if (!first.equals(((String) secondResult[0]).intern())) {
            int next = stateCounter + 31;
            stateCounterMirror = next % 128;
            int parity = next % 2;
            int thirdIndex = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019061).substring(4, 5)
                    .codePointAt(0) + 582;
            int thirdCount = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 28;
            char thirdKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019138).substring(10, 11)
                    .length() - 1);
            Object[] thirdResult = new Object[1];
            decodeChars(thirdIndex, thirdCount, thirdKey, thirdResult);
            String third = ((String) thirdResult[0]).intern();
            int fourthIndex = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 586;
            int fourthCount = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019009).substring(43, 44)
                    .length() + 16;
            char fourthKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 29431);
            Object[] fourthResult = new Object[1];
            decodeChars(fourthIndex, fourthCount, fourthKey, fourthResult);
            if (!third.equals(((String) fourthResult[0]).intern())) {
                row = new DrawerRowModel();
                DrawerRowModel.dispatchCall(new Object[]{row, getString(com.velberen.credittracker.R.string.SystemBarStyleCompanionlight1)}, -1386580522, 1386580529, System.identityHashCode(row));
                DrawerRowModel.dispatchCall(new Object[]{row, com.velberen.credittracker.R.drawable.MediaDescriptionCompatBuilder}, 959356861, -959356859, com.velberen.credittracker.R.drawable.MediaDescriptionCompatBuilder);
                DrawerRowModel.dispatchCall(new Object[]{row, com.velberen.credittracker.R.id.onRequestPermissionsResult}, 1340322426, -1340322425, com.velberen.credittracker.R.id.onRequestPermissionsResult);
                rows.add(row);
                int afterNext = stateCounter + 29;
                stateCounterMirror = afterNext % 128;
                int afterParity = afterNext % 2;
            }
        }
        row = new DrawerRowModel();
        DrawerRowModel.dispatchCall(new Object[]{row, getString(com.velberen.credittracker.R.string.ImmutableImageInfo)}, -1386580522, 1386580529, System.identityHashCode(row));
        DrawerRowModel.dispatchCall(new Object[]{row, com.velberen.credittracker.R.drawable.MediaControllerCompat}, 959356861, -959356859, com.velberen.credittracker.R.drawable.MediaControllerCompat);
        DrawerRowModel.dispatchCall(new Object[]{row, com.velberen.credittracker.R.id.CascadingMenuPopup}, 1340322426, -1340322425, com.velberen.credittracker.R.id.CascadingMenuPopup);
        rows.add(row);
        return rows;
    }


    /**
     * Shows the progress dialog, then sets its text and icon through CustomProgressDialog's keyed
     * dispatcher. When a user is logged in, a callback is attached to the auth future.
     */
    // The alert link's dialog button and the home link: the alerts tab, selected as the nav panel selects tabs.
    private void openAlerts() {
        navPanelViewModel.dispatchAction(new NavPanelAction.SelectTabById(NavPanelTabEnum.ALERTS));
    }


    // The credit link opens the dashboard: the home tab.
    private void openDashboard() {
        navPanelViewModel.dispatchAction(new NavPanelAction.SelectTabById(NavPanelTabEnum.HOME));
    }


    /**
     * Shows the progress dialog with its text and icon and, when a user is logged in, fetches the
     * credit view with CreditViewActivity$4 as callback on the main executor. With no user logged
     * in no fetch starts here.
     */
    void checkAuthAndLoad() {
        int ignored = 2 % 2;
        int next = stateCounter + 125;
        stateCounterMirror = next % 128;
        if (next % 2 == 0) {
            progressDialog.show();
            CustomProgressDialog.dispatch(new Object[]{progressDialog, getString(com.velberen.credittracker.R.string.SearchViewSearchAutoComplete)}, -511018870, 511018870, System.identityHashCode(progressDialog));
            CustomProgressDialog.dispatch(new Object[]{progressDialog, com.velberen.credittracker.R.drawable.MediaMetadataCompatApi21}, 762446450, -762446448, com.velberen.credittracker.R.drawable.MediaMetadataCompatApi21);
            if (AuthenticationManager.getInstance().isLoggedIn()) {
                Futures.addCallback(AuthenticationManager.getInstance().fetchCreditView(), new CreditViewActivity$4(this),
                        ContextCompat.getMainExecutor(this));
            }
            int afterNext = stateCounterMirror + 91;
            stateCounter = afterNext % 128;
            if (afterNext % 2 == 0) {
                int ignoredQuotient = 45 / 0;
            }
            return;
        }
        progressDialog.show();
        CustomProgressDialog.dispatch(new Object[]{progressDialog, getString(com.velberen.credittracker.R.string.SearchViewSearchAutoComplete)}, -511018870, 511018870, System.identityHashCode(progressDialog));
        CustomProgressDialog.dispatch(new Object[]{progressDialog, com.velberen.credittracker.R.drawable.MediaMetadataCompatApi21}, 762446450, -762446448, com.velberen.credittracker.R.drawable.MediaMetadataCompatApi21);
        AuthenticationManager.getInstance().isLoggedIn();
        throw null;
    }

    static int flowCounterMirror;

    static int flowCounter;

    /**
     * Stores the response body, routes the launch intent, then branches on status: 200 and 281
     * render through handleCreditView, 289 goes to route 14, 282 and 285 to route 2, 284 to the
     * terms screen, and any other code to an error dialog with the body cleared.
     */
    private void handleCreditViewResponse(ApiResponse<CreditViewResponse> creditViewResponse) {
        try {
            int flowSeed = 2 % 2;
            // Captured first; the tracking step at the end compares it with a decoded action.
            final String intentAction = getIntent().getAction();
            this.creditViewResponse = creditViewResponse.getResponseObject();
            if (getIntent().getExtras() != null) {
                // The tab picked from the extras replaces selectedTab, which handleCreditView then
                // selects.
                selectedTab = resolveTab(getIntent());
                handleIntentData(getIntent());
            }

            if (getIntent().getData() != null) {
                int step = flowCounter + 21;
                flowCounterMirror = step % 128;
                if (step % 2 != 0) {
                    handleDeepLink(getIntent().getData());
                    throw null;
                }
                // The data URI is routed again on each response while the activity keeps this
                // intent.
                handleDeepLink(getIntent().getData());
            }

            int statusCode = creditViewResponse.getStatusCode();
            if (statusCode != 200) {
                int step = flowCounterMirror + 109;
                int nextCounter = step % 128;
                flowCounter = nextCounter;
                int parity = step % 2;
                if (statusCode == 289) {
                    String tag = toolbarTitleKey;
                    int decodeOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132020319)
                            .substring(15, 16).length() + 686;
                    int decodeLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132019493)
                            .substring(15, 16).length() + 46;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char decodeKey = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                    Object[] decoded = new Object[1];
                    decodeChars(decodeOffset, decodeLength, decodeKey, decoded);
                    String prefix = ((String) decoded[0]).intern();
                    LogInstrumentation.e(tag, prefix + creditViewResponse.getStatusCode());
                    // Route 14 (914008303 - 914008289).
                    dispatch(new Object[]{this, creditViewResponse}, 914008303, -914008289,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132020630)
                            .substring(16, 17).length() - 1258268250);
                    return;
                }
                if (statusCode == 281) {
                    handleCreditView(this.creditViewResponse);
                    return;
                }
                if (statusCode == 282) {
                    // Status 282 carries no list, so one decoded field name is sent as the missing
                    // data.
                    List<String> missingPersonalInfo = new ArrayList<>(1);
                    int decodeOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 649;
                    int decodeLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132018207)
                            .substring(0, 4).codePointAt(0) - 75;
                    char decodeKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132020579).substring(0, 3).length() - 3);
                    Object[] decoded = new Object[1];
                    decodeChars(decodeOffset, decodeLength, decodeKey, decoded);
                    missingPersonalInfo.add(((String) decoded[0]).intern());
                    Object[] args = new Object[3];
                    args[0] = this;
                    MissingPersonalInfo personalInfo = new MissingPersonalInfo();
                    personalInfo.setMissingData(missingPersonalInfo);
                    args[1] = creditViewResponse.getErrorCodeKey();
                    args[2] = personalInfo;
                    // Route 2 (-2136004950 + 2136004952) with the error code and the built info.
                    dispatch(args, -2136004950, 2136004952,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132020521)
                            .substring(20, 22).codePointAt(0) - 1932951490);
                    return;
                }
                if (statusCode == 284) {
                    // The progress dialog goes first; finish() then ends this screen behind the
                    // terms activity.
                    if(progressDialog.isShowing()) {
                        int dismissStep = flowCounterMirror + 105;
                        flowCounter = dismissStep % 128;
                        if (dismissStep % 2 == 0) {
                            progressDialog.dismiss();
                            throw null;
                        }
                        progressDialog.dismiss();
                    }
                    startActivity(new Intent(this, UpdateTermsAndConditionsActivity.class));
                    finish();
                    overridePendingTransition(0, 0);
                    return;
                }
                nextCounter += 27;
                flowCounterMirror = nextCounter % 128;
                int nextParity = nextCounter % 2;
                if (statusCode == 285) {
                    // Route 2 again, now with null info, which the dialog's button passes on.
                    dispatch(new Object[]{this, creditViewResponse.getErrorCodeKey(), null}, -2136004950, 2136004952,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132020521)
                            .substring(20, 22).codePointAt(0) - 1932951490);
                    return;
                }
                String tag = toolbarTitleKey;
                int decodeOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 603;
                int decodeLength = KeyEvent.keyCodeFromString("") + 46;
                char decodeKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132020712)
                        .substring(51, 53).length() - 2);
                Object[] decoded = new Object[1];
                decodeChars(decodeOffset, decodeLength, decodeKey, decoded);
                LogInstrumentation.d(tag, ((String) decoded[0]).intern());
                // Cleared so onResume and selectTab treat the screen as not loaded.
                this.creditViewResponse = null;
                showAlertDialog(creditViewResponse.getErrorTitle(), creditViewResponse.getErrorContent(),
                        creditViewResponse.getErrorCodeKey());
                if(progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    return;
                }
            } else {
                CreditViewResponse current = this.creditViewResponse;
                // A stale response first shows a non-cancelable notice built from its interpolated
                // title and body; its button only dismisses it, and the screen renders either way.
                if (current != null && current.isStale()) {
                    String title = current.getStaleDataTitle().getInterpolatedContent().toString();
                    String message = current.getStaleDataBody().getInterpolatedContent().toString();
                    Object[] args = new Object[3];
                    CreditWiseDialogBuilder builder = (CreditWiseDialogBuilder) (args[0] = new CreditWiseDialogBuilder(this)
                            .setTitle(title)
                            .setMessage(message));
                    int buttonLabelRes = com.velberen.credittracker.R.string.stale_data_button;
                    args[1] = getString(2132020456);
                    args[2] = (DialogInterface.OnClickListener) (dialog, which) -> dismissDialog(dialog);
                    ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args, -1331167166, 1331167166,
                            System.identityHashCode(builder)))
                            .setCancelable(false)
                            .create().show();
                }
                handleCreditView(this.creditViewResponse);
                // Color.rgb(0, 0, 0) is -16777216, so the offset is -16776482 + 16777216 = 734.
                int decodeOffset = -16776482 - Color.rgb(0, 0, 0);
                int decodeLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018393)
                        .substring(5, 6).length() + 39;
                char decodeKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
                Object[] decoded = new Object[1];
                decodeChars(decodeOffset, decodeLength, decodeKey, decoded);
                // When the launching intent's action matches the decoded value, two
                // events are tracked in this order through trackKochavaEvent.
                if (((String) decoded[0]).intern().equals(intentAction)) {
                    int firstOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 206;
                    int firstLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 19;
                    float minVolume = AudioTrack.getMinVolume();
                    char firstKey = (char) (65184 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    Object[] firstDecoded = new Object[1];
                    decodeChars(firstOffset, firstLength, firstKey, firstDecoded);
                    trackKochavaEvent(((String) firstDecoded[0]).intern());
                    int secondOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 200;
                    int secondLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 22;
                    char secondKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 2935);
                    Object[] secondDecoded = new Object[1];
                    decodeChars(secondOffset, secondLength, secondKey, secondDecoded);
                    trackKochavaEvent(((String) secondDecoded[0]).intern());
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Dismisses the stale-data notice from its button.
     */
    static void dismissDialog(DialogInterface dialog) {
        int flowSeed = 2 % 2;
        int step = flowCounter + 117;
        flowCounterMirror = step % 128;
        int parity = step % 2;
        dialog.dismiss();
        int nextStep = flowCounter + 73;
        flowCounterMirror = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }


    /**
     * Only while the progress dialog shows, refetches pages through AuthenticationManager's
     * dispatcher; success is ignored here and a failure goes to logError.
     */
    @Override
    public final void refreshData() {
        int flowSeed = 2 % 2;
        int step = flowCounter + 63;
        flowCounterMirror = step % 128;
        int parity = step % 2;
        if (progressDialog.isShowing()) {
            Object[] args = new Object[1];
            Futures.addCallback((ListenableFuture) AuthenticationManager.dispatch(args,
                    -1597188717, 1597188720,
                    System.identityHashCode(args[0] = AuthenticationManager.getInstance())),
                    new FutureCallback<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            logError(throwable);
                        }
                    }, ContextCompat.getMainExecutor(this));
        }
        int nextStep = flowCounter + 99;
        flowCounterMirror = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }


    /**
     * The offer-banner flag is computed first so both outcomes can record it. On HTTP 200 the ITP
     * metadata is kept or cleared and, while the progress dialog shows, it is dismissed and a
     * present banner acknowledged; otherwise ITP metadata is cleared and an error dialog shows the
     * response's texts or defaults.
     */
    public final void handlePagesResponse(ApiResponse<PagesResponse> pagesResponse) {
        int flowSeed = 2 % 2;
        // Each step of the Optional chain guards against null; the banner check reads the summary page.
        boolean hasOfferBanner = Optional.ofNullable(pagesResponse)
                .map(ApiResponse::getResponseObject)
                .map(PagesResponse::getSummary)
                .map(CreditViewActivity::pageHasOfferBanner)
                .orElse(false);

        if (pagesResponse.getStatusCode() == HttpURLConnection.HTTP_OK) {
            // ITP metadata is read from the response's page metadata.
            Optional<ItpMetadata> itpMetadata =
                    Optional.ofNullable(pagesResponse)
                            .map(ApiResponse::getResponseObject)
                            .map(PagesResponse::getMetadata)
                            .map(new CreditViewActivity$$ExternalSyntheticLambda13());

            // Keep the ITP metadata for later use, or clear it when there is none.
            if(itpMetadata.isPresent()) {
                itpConfigurable.updateMetadata(itpMetadata.get());
            } else {
                itpConfigurable.clearItpMetadata();
            }

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();

                if (hasOfferBanner) {
                    NewRelicUtils.recordEvent(NewRelicAppEvent.CW_SUNDANCE_UI_READY);
                    creditViewModel.handleAction(CreditViewAction.HandleOfferAcknowledgement.INSTANCE);
                }
            }
        } else {
            if (hasOfferBanner) {
                NewRelicUtils.recordEvent(NewRelicAppEvent.CW_SUNDANCE_UI_FAILURE);
            }
            itpConfigurable.clearItpMetadata();
            // An empty or null title falls back to defaultTitle; message and code follow the same
            // rule with their own defaults.
            String title = TextUtils.isEmpty(pagesResponse.getErrorTitle())
                    ? defaultTitle : pagesResponse.getErrorTitle();
            String message;
            if (TextUtils.isEmpty(pagesResponse.getErrorContent())) {
                int step = flowCounterMirror + 71;
                flowCounter = step % 128;
                if (step % 2 == 0) {
                    String unusedMessage = defaultMessage;
                    throw null;
                }
                message = defaultMessage;
            } else {
                message = pagesResponse.getErrorContent();
            }
            String errorCode;
            if (TextUtils.isEmpty(pagesResponse.getErrorCodeKey())) {
                int step = flowCounterMirror + 101;
                flowCounter = step % 128;
                int parity = step % 2;
                errorCode = getString(com.velberen.credittracker.R.string.default_error_code);
                int nextStep = flowCounterMirror + 15;
                flowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            } else {
                errorCode = pagesResponse.getErrorCodeKey();
            }
            showAlertDialog(title, message, errorCode);
        }
    }


    /**
     * True when any component of the page is the target banner; a page with no components gives
     * false.
     */
    static Boolean pageHasOfferBanner(Page page) {
        int flowSeed = 2 % 2;
        Boolean hasBanner = page.getComponents().stream().anyMatch(CreditViewActivity::isTargetOfferBanner);
        int step = flowCounter + 69;
        flowCounterMirror = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hasBanner;
    }


    /**
     * A component counts only when it is an offer banner and its id equals the decoded id.
     */
    static boolean isTargetOfferBanner(Component component) {
        int flowSeed = 2 % 2;
        int step = flowCounterMirror + 73;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            component.isOfferBanner();
            throw null;
        }
        if (component.isOfferBanner()) {
            // axisFromString returns -1 for a name it does not know, so the id is read from offset
            // 829 with length 21.
            int decodeOffset = 828 - MotionEvent.axisFromString("");
            int decodeLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 21;
            char decodeKey = (char) TextUtils.getOffsetBefore("", 0);
            Object[] decoded = new Object[1];
            decodeChars(decodeOffset, decodeLength, decodeKey, decoded);
            if (((String) decoded[0]).intern().equals(component.getComponentId())) {
                int matchStep = flowCounterMirror + 87;
                flowCounter = matchStep % 128;
                int matchParity = matchStep % 2;
                return true;
            }
        }
        int endStep = flowCounter + 55;
        flowCounterMirror = endStep % 128;
        int endParity = endStep % 2;
        return false;
    }


    /**
     * Logs the throwable with a decoded message, then shows the default error dialog with a fixed
     * code string.
     */
    public final void logError(Throwable throwable) {
        try {
            int flowSeed = 2 % 2;
            int step = flowCounterMirror + 77;
            flowCounter = step % 128;
            int parity = step % 2;
            String tag = toolbarTitleKey;
            int decodeOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1) + 821;
            int decodeLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019044).substring(2, 3)
                    .length() + 27;
            char decodeKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(12) - 110);
            Object[] decoded = new Object[1];
            decodeChars(decodeOffset, decodeLength, decodeKey, decoded);
            LogInstrumentation.e(tag, ((String) decoded[0]).intern(), throwable);
            String title = defaultTitle;
            String message = defaultMessage;
            int errorCodeRes = com.velberen.credittracker.R.string.default_error_code;
            showAlertDialog(title, message, getString(2132017838));
            int nextStep = flowCounterMirror + 103;
            flowCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    // Routes a deep-link URI to the matching screen
    private void handleDeepLink(Uri uri) {
        // internalUri opens the educational content screen. With ITP active, defaultUri refreshes
        // the credit summary and helpUri moves the pager to the alerts page; any other URI, and
        // any URI while ITP is off, does nothing.
        int i2 = 2 % 2;
        int i3 = counterA + 43;
        counterB = i3 % 128;
        boolean isPrimary;
        if (i3 % 2 == 0) {
            isPrimary = internalUri.equals(uri);
            int i4 = 71 / 0;
        } else {
            isPrimary = internalUri.equals(uri);
        }
        if (isPrimary) {
            openEducationalContent();
            int i4 = counterA + 9;
            counterB = i4 % 128;
            if (i4 % 2 == 0) {
                int i6 = 0 / 0;
            }
            return;
        }
        if (((Boolean) ItpUtils.dispatch(new Object[0], 1209978467, -1209978467, (int) System.currentTimeMillis())).booleanValue()) {
            int i5 = counterA + 13;
            counterB = i5 % 128;
            if (i5 % 2 == 0) {
                helpUri.equals(uri);
                ((Object) null).hashCode();
                throw null;
            }
            if (!helpUri.equals(uri)) {
                int i6 = counterA + 79;
                counterB = i6 % 128;
                int i7 = i6 % 2;
                if (!defaultUri.equals(uri)) {
                    return;
                }
            }
            if (defaultUri.equals(uri)) {
                int i8 = counterB + 115;
                counterA = i8 % 128;
                int i9 = i8 % 2;
                refreshCreditSummary();
                int i10 = counterB + 119;
                counterA = i10 % 128;
                if (i10 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
            ViewPager viewPager2 = this.viewPager;
            // ViewPager clamps a -1 index, for a list without ALERTS, to page 0.
            viewPager2.setCurrentItem(this.tabList.indexOf(NavPanelTabEnum.ALERTS), true);
        }
    }


    /**
     * Asks the summary fragment, when one exists, to refresh through its own dispatcher.
     */
    private void refreshCreditSummary() {
        int i = 2 % 2;
        int i2 = counterA + 117;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        CreditSummaryFragment creditSummaryFragment2 = this.creditSummaryFragment;
        if (creditSummaryFragment2 != null) {
            CreditSummaryFragment.dispatch(new Object[]{creditSummaryFragment2}, 1614610949, -1614610948, System.identityHashCode(creditSummaryFragment2));
            int i3 = counterB + 55;
            counterA = i3 % 128;
            int i4 = i3 % 2;
        }
    }


    /**
     * Opens the goal details screen when the launch intent's decoded boolean extra is true,
     * passing GoalManager's should-show flag.
     */
    private void openGoalDetailsIfRequested() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = 2 % 2;
        if (getIntent() != null && getIntent().getExtras() != null) {
            int i2 = counterA + 83;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            Bundle extras = getIntent().getExtras();
            // getMirror('0') returns 48, so the offset is 214; the window touch slop shifted by 8
            // is 0, so the length is 21.
            int mirror = 262 - AndroidCharacter.getMirror('0');
            int windowTouchSlop = 21 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            char targetSdkVersion = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
            Object[] objArr = new Object[1];
            decodeChars(mirror, windowTouchSlop, targetSdkVersion, objArr);
            if (extras.getBoolean(((String) objArr[0]).intern(), false)) {
                GoalManager goalManager = GoalManager.INSTANCE;
                startActivity(GoalsDetailsActivity.createIntent(this, GoalManager.shouldShowGoal()));
                overridePendingTransition(0, 0);
                int i4 = counterB + 3;
                counterA = i4 % 128;
                int i5 = i4 % 2;
            }
        }
    }

	private static int decodeParity;

	static int flowRemainder;


	/**
	 * With a response: restricts tabs for a zero score, selects selectedTab, keeps pages attached,
	 * stores the full report, sets the alerts badge, fetches pages and posts route 9. With null:
	 * showErrorDialog. The options menu is rebuilt in both cases.
	 */
	private void handleCreditView( CreditViewResponse creditViewResponse )
	{
		if ( creditViewResponse != null )
		{
			// With the PagesManager flag on and a score object present, that object's zero flag
			// decides; otherwise isScoreZero does. A zero score leaves only HOME, ALERTS and
			// FOR_YOU enabled.
			if ( ( (Boolean) PagesManager.dispatch( new Object[0], 965064557, -965064548, (int) System.currentTimeMillis() ) ).booleanValue() && creditViewResponse.getFicoScore() != null )
			{
				if ( Boolean.TRUE.equals( creditViewResponse.getFicoScore().getScoreZero() ) )
				{
					navPanelViewModel.dispatchAction(new NavPanelAction.UpdateEnabledTabs( List.of( NavPanelTabEnum.HOME,NavPanelTabEnum.ALERTS, NavPanelTabEnum.FOR_YOU ) ));
				}
			}
			else if ( creditViewResponse.isScoreZero() )
			{
				navPanelViewModel.dispatchAction(new NavPanelAction.UpdateEnabledTabs( List.of( NavPanelTabEnum.HOME, NavPanelTabEnum.ALERTS, NavPanelTabEnum.FOR_YOU ) ));
			}

			navPanelViewModel.dispatchAction(new NavPanelAction.SelectTabById( selectedTab ));
			// A limit of 4 keeps four pages on each side of the current one, so with five tabs or
			// fewer every page stays attached.
			viewPager.setOffscreenPageLimit( 4 );
			ViewCompat.requestApplyInsets( this.drawerLayout );

			// The singleton is fetched, then given the full credit report, each through its
			// dispatcher.
			FCRSingleton fcrSingleton = (FCRSingleton) FCRSingleton.dispatch( new Object[0], -2073462488, 2073462490, (int) System.currentTimeMillis() );
			FCRSingleton.dispatch( new Object[] { fcrSingleton, creditViewResponse.getFullCreditReport() }, -1438857377, 1438857380, System.identityHashCode( fcrSingleton ) );

			boolean hasUnreadAlerts = false;

			if (creditViewResponse.getAlerts() != null) {
				int alertStep = flowCounter + 123;
				flowRemainder = alertStep % 128;
				// Alerts count toward the badge only while ItpUtils.canAccess() is false.
				if (!ItpUtils.canAccess()) {
					for (Alert alert : creditViewResponse.getAlerts()) {
						if (!alert.isRead()) {
							int unreadStep = flowRemainder + 31;
							flowCounter = unreadStep % 128;
							// only an even step counts the unread alert
							hasUnreadAlerts = unreadStep % 2 == 0;
							break;
						}
					}
				}
			}
			if (!hasUnreadAlerts) {
				// The secondary summary's alerts are checked only when the first list set no
				// badge.
				if (creditViewResponse.getExperianSummary() != null
						&& creditViewResponse.getExperianSummary().getExperianAlerts() != null
						&& !ItpUtils.canAccess()) {
					int experianStep = flowCounter + 39;
					flowRemainder = experianStep % 128;
					if (experianStep % 2 == 0) {
						int unused = 10 / 0;
					}
					for (ExperianAlert experianAlert : creditViewResponse.getExperianSummary().getExperianAlerts()) {
						if (!experianAlert.isRead()) {
							hasUnreadAlerts = true;
							break;
						}
					}
				}
			}

			if (!hasUnreadAlerts) {
				navPanelViewModel.dispatchAction(new NavPanelAction.SetBadgeState(NavPanelTabEnum.ALERTS, NavPanelBadgeEnum.NO_BADGE));
				int badgeStep = flowCounter + 3;
				flowRemainder = badgeStep % 128;
			}
			else {
				navPanelViewModel.dispatchAction(new NavPanelAction.SetBadgeState(NavPanelTabEnum.ALERTS, NavPanelBadgeEnum.UNREAD_NOTIFICATION_BADGE));
			}


			final CreditViewActivity activity = this;
			Object[] serviceArgs = new Object[1];
			// The pages request; its callback runs on the main executor with this activity
			// captured as activity.
			ListenableFuture futurePages = (ListenableFuture) AuthenticationManager.dispatch(serviceArgs, -1597188717, 1597188720, System.identityHashCode(serviceArgs[0] = AuthenticationManager.getInstance()));
			Futures.addCallback(futurePages, new FutureCallback() {
				private static final byte[] nameBytes = {};
				private static final int nameSeed;
				private static int cipherCounter;
				private static int cipherParity;
				private static int callbackFlowCounter;
				private static int callbackFlowRemainder;
				private static long cipherLongKey;
				private static int cipherIntKey;
				private static char cipherCharKey;

				static {
					nameSeed = 222;
					cipherCounter = 0;
					cipherParity = 1;
					callbackFlowCounter = 0;
					callbackFlowRemainder = 1;
					cipherLongKey = -2211835783358727520L;
					cipherIntKey = -412632416;
					cipherCharKey = '\u672e';
				}

				// Decodes the given characters and stores the resulting string in result[0]
				private static void decode(int shift, char[] input, char mask, char[] keyChars, char[] seedChars, Object[] result) throws Throwable {
					DecodeState state = new DecodeState();
					int seedLength = seedChars.length;
					char[] seed = new char[seedLength];
					int keyLength = keyChars.length;
					char[] key = new char[keyLength];
					System.arraycopy(seedChars, 0, seed, 0, seedLength);
					System.arraycopy(keyChars, 0, key, 0, keyLength);
					seed[0] ^= mask;
					key[2] += (char) shift;
					int inputLength = input.length;
					char[] output = new char[inputLength];
					state.index = 0;
					int startStep = cipherParity + 37;
					cipherCounter = startStep % 128;
					while (state.index < inputLength) {
						int loopStep = cipherCounter + 97;
						cipherParity = loopStep % 128;
						Throwable error;
						failed: {
							int keyIndex;
							int seedIndex;
							try {
								Object[] args = {state};
								Object method = MethodCache.get(-753666793);
								if (method == null) {
									method = MethodCache.resolve(16
											- (ViewConfiguration.getLongPressTimeout() >> 16),
											2246 - TextUtils.indexOf("", '0', 0),
											(char) ((ViewConfiguration.getScrollBarSize() >> 8) + 59293), 937076039,
											false, "", new Class[]{Object.class});
								}
								keyIndex = (Integer) ((Method) method).invoke(null, args);
								Object[] seedArgs = {state};
								Object seedMethod = MethodCache.get(-1634654498);
								if (seedMethod == null) {
									int nameSize = 15 - ExpandableListView.getPackedPositionType(0L);
									int nameOffset = 597 - TextUtils.indexOf("", "", 0);
									char nameChar = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54783);
									byte base = (byte) (nameBytes[3] - 1);
									byte next = (byte) (base + 2);
									seedMethod = MethodCache.resolve(nameSize, nameOffset, nameChar, 2052617870, false,
											buildName(base, next, (byte) (next - 2)), new Class[]{Object.class});
								}
								seedIndex = (Integer) ((Method) seedMethod).invoke(null, seedArgs);
							} catch (Throwable thrown) {
								error = thrown;
								break failed;
							}
							int mixed = seed[state.index % 4] * 32718;
							char keyChar = key[keyIndex];
							try {
								Object[] args = new Object[3];
								args[2] = (int) keyChar;
								args[1] = mixed;
								args[0] = state;
								Object method = MethodCache.get(2027879510);
								if (method == null) {
									int nameSize = 19 - (ViewConfiguration.getPressedStateDuration() >> 16);
									int nameOffset = ExpandableListView.getPackedPositionGroup(0L) + 801;
									char nameChar = (char) View.getDefaultSize(0, 0);
									byte base = nameBytes[3];
									byte next = (byte) base;
									method = MethodCache.resolve(nameSize, nameOffset, nameChar, -1676170234, false,
											buildName((byte) (base - 1), next, (byte) (next - 1)),
											new Class[]{Object.class, int.class, int.class});
								}
								((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								error = thrown;
								break failed;
							}
							int seedProduct = seed[seedIndex] * 32718;
							char pairedKey = key[keyIndex];
							char combined;
							try {
								Object[] args = new Object[2];
								args[1] = (int) pairedKey;
								args[0] = seedProduct;
								Object method = MethodCache.get(-1971348590);
								if (method == null) {
									int nameSize = 43 - Color.alpha(0);
									int nameOffset = KeyEvent.getDeadChar(0, 0) + 1259;
									char nameChar = (char) (TextUtils.getOffsetAfter("", 0) + 16855);
									byte base = (byte) (nameBytes[3] - 1);
									byte next = (byte) base;
									method = MethodCache.resolve(nameSize, nameOffset, nameChar, 1857473474, false,
											buildName(base, next, (byte) next), new Class[]{int.class, int.class});
								}
								combined = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								error = thrown;
								break failed;
							}
							key[seedIndex] = combined;
							seed[seedIndex] = state.current;
							int position = state.index;
							char inputChar = input[state.index];
							output[position] = (char) (int) (seed[seedIndex] ^ inputChar ^ (cipherLongKey ^ 0xe14dfb12e767baa0L)
									^ (int) (cipherIntKey ^ 0xe14dfb12e767baa0L)
									^ (char) (int) (cipherCharKey ^ 0xe14dfb12e767baa0L));
							state.index++;
							int endStep = cipherCounter + 91;
							cipherParity = endStep % 128;
							continue;
						}
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
					result[0] = new String(output);
				}

				@Override
				public void onSuccess(Object result) {
					int step = callbackFlowCounter + 119;
					callbackFlowRemainder = step % 128;
					int parity = step % 2;
					handlePagesResponse((ApiResponse) result);
					if (parity == 0) {
						int unused = 67 / 0;
					}
					int endStep = callbackFlowCounter + 89;
					callbackFlowRemainder = endStep % 128;
					if (endStep % 2 == 0) {
						throw null;
					}
				}

				// Applies the pages body to the nav panel and the For You badge, then hands the
				// result to the activity's handlePagesResponse while the progress dialog shows. A
				// null result or body goes straight to that last step.
				private void handlePagesResponse(ApiResponse<PagesResponse> result) {
					try {
						checked: {
							if (result != null) {
								int responseStep = callbackFlowRemainder + 115;
								callbackFlowCounter = responseStep % 128;
								if (responseStep % 2 != 0) {
									Object responseObject = result.getResponseObject();
									int unused = 77 / 0;
									if (responseObject == null) {
										break checked;
									}
								} else if (result.getResponseObject() == null) {
									break checked;
								}
								NavPanel navPanel = result.getResponseObject().getNavPanel();
								// The body's score flag is handed to PagesManager's dispatcher
								// before the panel is read.
								PagesManager.dispatch(new Object[]{Boolean.valueOf(result.getResponseObject().isFicoEnabled())}, -1393183437, 1393183448, (int) System.currentTimeMillis());

								if (navPanel != null) {
									int panelStep = callbackFlowRemainder + 107;
									callbackFlowCounter = panelStep % 128;
									// A tabFlag of 0 applies the server's panel and, for a zero
									// score, the restricted tab set; any other value uses the
									// default panel.
									if (CreditViewActivity.getTabFlag(activity) == 0) {
										activity.navPanelViewModel.dispatchAction(new NavPanelAction.UpdateNavPanel(navPanel));

										boolean isScoreZero;
										if (!(Boolean) PagesManager.dispatch(new Object[0], 965064557, -965064548, (int) System.currentTimeMillis())
												|| creditViewResponse.getFicoScore() == null) {
											isScoreZero = creditViewResponse.isScoreZero();
										} else {
											int ficoStep = callbackFlowCounter + 121;
											callbackFlowRemainder = ficoStep % 128;
											isScoreZero = Boolean.TRUE.equals(creditViewResponse.getFicoScore().getScoreZero());
											if (ficoStep % 2 == 0) {
												int unused = 19 / 0;
											}
										}

										if (isScoreZero) {
											activity.navPanelViewModel.dispatchAction(new NavPanelAction.UpdateEnabledTabs(
													List.of(NavPanelTabEnum.HOME, NavPanelTabEnum.ALERTS, NavPanelTabEnum.FOR_YOU)
											));
										}
									} else {
										CreditViewActivity.useDefaultNavPanel(activity);
										int fallbackStep = callbackFlowRemainder + 29;
										callbackFlowCounter = fallbackStep % 128;
									}
								}

								if (result.getResponseObject().getForYou() != null) {
									boolean displayNavBadge = result.getResponseObject().getForYou().getDisplayNavBadge();
									String tag = CreditViewActivity.getLogTag();
									int shift = TextUtils.indexOf("", "");
									char[] input = {};
									char mask = (char) (49708 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
									char[] keyChars = {};
									char[] seedChars = {};
									Object[] decoded = new Object[1];
									decode(shift, input, mask, keyChars, seedChars, decoded);
									String message = ((String) decoded[0]).intern();
									LogInstrumentation.d(tag, new StringBuilder(message).append(displayNavBadge).toString());
									// Route 12 with the badge flag.
									CreditViewActivity.dispatch(new Object[]{activity, displayNavBadge}, 1841579628, -1841579616,
											((Context) Class.forName("android.app.ActivityThread")
											.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
											.getPackageName().codePointAt(1) + 1431307869);
								}
							}
						}
						if (activity.progressDialog.isShowing()) {
							activity.handlePagesResponse(result);
						}
						int endStep = callbackFlowRemainder + 85;
						callbackFlowCounter = endStep % 128;
						if (endStep % 2 != 0) {
							int unused = 75 / 0;
						}
					} catch (Throwable thrown) {
						throw sneakyThrow(thrown);
					}
				}

				@Override
				public void onFailure(final Throwable thrown) {
					try {
						int step = callbackFlowRemainder + 99;
						callbackFlowCounter = step % 128;
						CreditViewActivity.useDefaultNavPanel(activity);
						CreditViewActivity.dispatch(new Object[]{activity, Boolean.valueOf(false)}, 1841579628, -1841579616,
								((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
								.invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1)
								+ 1431307869);
						if (activity.progressDialog.isShowing()) {
							activity.logError(thrown);
						}
						int endStep = callbackFlowRemainder + 31;
						callbackFlowCounter = endStep % 128;
					} catch (Throwable undeclared) {
						throw sneakyThrow(undeclared);
					}
				}

				// Builds a member name from nameBytes for reflective lookup
				private static String buildName(int count, int start, short offset) {
					// Writes last + 1 bytes starting from 69 - start, adding the deltas from
					// nameBytes.
					int value = 69 - start;
					byte[] data = nameBytes;
					int last = count * 3;
					int cursor = offset * 2 + 4;
					byte[] out = new byte[last + 1];
					int position;
					if (data == null) {
						int previous = cursor;
						position = 0;
						cursor++;
						value = previous + last;
					} else {
						position = 0;
					}
					while (true) {
						out[position] = (byte) value;
						if (position == last) {
							return new String(out, 0);
						}
						position++;
						byte delta = data[cursor];
						cursor++;
						value += delta;
					}
				}

				private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
					throw (T) thrown;
				}

			}, ContextCompat.getMainExecutor(activity));

			// The posted task runs route 9 from the pager's message queue, after the work already
			// queued there.
			viewPager.post(new CreditViewActivity$$ExternalSyntheticLambda15( this ));
		}
		else
		{
			showErrorDialog();
		}

		invalidateOptionsMenu();
	}

    static int seedA;

    static int seedB;


    /**
     * Only on the home page: if the tagged home fragment is absent, the app bar state is set and
     * cached components cleared before PagesManager reloads. The summary is refreshed on every
     * call.
     */
    private void ensureHomeTabLoaded() {
        try {
            int i = 2 % 2;
            int i1 = seedB + 43;
            seedA = i1 % 128;
            int i2 = i1 % 2;
            if (viewPager.getCurrentItem() == tabList.indexOf(NavPanelTabEnum.HOME)) {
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
                decodeChars(i5, i6, c, os);
                // A null lookup means the home fragment is not attached. The app bar state is set
                // before the cached page components are cleared, and the page dispatch comes last.
                if (supportFragmentManager.findFragmentByTag(((String) os[0]).intern()) == null) {
                    int i7 = seedB + 85;
                    seedA = i7 % 128;
                    if (i7 % 2 != 0) {
                        setAppBarState(true);
                        ComponentManager.clearComponents();
                        PagesManager.dispatch(new Object[0], 1163137272, -1163137257, (int) System.currentTimeMillis());
                    } else {
                        setAppBarState(false);
                        ComponentManager.clearComponents();
                        PagesManager.dispatch(new Object[0], 1163137272, -1163137257, (int) System.currentTimeMillis());
                    }
                }
            }
            refreshCreditSummary();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }


    /**
     * Route 12: true shows the For You new-notification badge and tracks it; false clears the
     * badge.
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
            model.dispatchAction((NavPanelAction) os1[1]);
            AnalyticsWrapper.trackEventResource(com.velberen.credittracker.R.string.analytics_for_you_badge_shown);
            return null;
        }
        Object[] os1 = new Object[2];
        NavPanelViewModel model = (NavPanelViewModel) (os1[0] = activity.navPanelViewModel);
        os1[1] = new NavPanelAction.SetBadgeState(NavPanelTabEnum.FOR_YOU, NavPanelBadgeEnum.NO_BADGE);
        model.dispatchAction((NavPanelAction) os1[1]);
        int i2 = seedB + 49;
        seedA = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }


    /**
     * Route 2: a missing-information dialog with the error code, whose button passes info to
     * onMissingInfo.
     */
    private static Object showMissingInfoDialog(Object[] os) {
        Object[] os1 = new Object[3];
        CreditViewActivity activity = (CreditViewActivity) os[0];
        String s = (String) os[1];
        MissingPersonalInfo info = (MissingPersonalInfo) os[2];
        int i = 2 % 2;
        os1[0] = new CreditWiseDialogBuilder(activity)
                .setTitle(activity.getString(com.velberen.credittracker.R.string.missing_info_dialog_title))
                .setMessage(activity.getString(com.velberen.credittracker.R.string.missing_info_dialog_message)).setErrorCodeKey(s);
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


    // The missing-info dialog's button (CreditViewActivity$$ExternalSyntheticLambda19).
    static void lambda$confirmMissingInfo$21(CreditViewActivity activity, MissingPersonalInfo info) {
        activity.onMissingInfo(info);
    }


    /**
     * Forwards to showMissingInfo.
     */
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
     * Dismisses the progress dialog if shown, then opens MissingPIIActivity through its dispatcher
     * with this activity and the info.
     */
    private void showMissingInfo(MissingPersonalInfo info) {
        int i = 2 % 2;
        if (progressDialog.isShowing()) {
            int i1 = seedB + 91;
            seedA = i1 % 128;
            if (i1 % 2 != 0) {
                progressDialog.dismiss();
                ((Object) null).hashCode();
                throw null;
            }
            progressDialog.dismiss();
        }
        MissingPIIActivity.dispatch(new Object[]{this, info}, -623453765, 623453767,
                (int) System.currentTimeMillis());
        int i1 = seedA + 15;
        seedB = i1 % 128;
        int i2 = i1 % 2;
    }


    /**
     * Fills the event with class and package names, a full-screen flag from the window size and,
     * once pages exist, a spoken title for the current tab; returns true.
     */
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
                    // Width and height of -1 are MATCH_PARENT; a window smaller in either
                    // direction is not full screen.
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
            if (viewPager.getAdapter() != null) {
                int i4 = seedB + 75;
                seedA = i4 % 128;
                if (i4 % 2 != 0) {
                    viewPager.getCurrentItem();
                    tabList.indexOf(NavPanelTabEnum.HOME);
                    ((Object) null).hashCode();
                    throw null;
                }
                int i5 = viewPager.getCurrentItem();
                if (i5 == tabList.indexOf(NavPanelTabEnum.HOME)) {
                    i3 = com.velberen.credittracker.R.string.tab_home;
                } else if (i5 == tabList.indexOf(NavPanelTabEnum.SIMULATOR)) {
                    i3 = com.velberen.credittracker.R.string.tab_simulator;
                } else if (i5 == tabList.indexOf(NavPanelTabEnum.ACTIVITY)) {
                    i3 = com.velberen.credittracker.R.string.tab_activity;
                } else if (i5 == tabList.indexOf(NavPanelTabEnum.ALERTS)) {
                    i3 = com.velberen.credittracker.R.string.tab_alerts;
                } else if (i5 == tabList.indexOf(NavPanelTabEnum.FOR_YOU)) {
                    i3 = com.velberen.credittracker.R.string.tab_for_you;
                } else {
                    String s = toolbarTitleKey;
                    int i6 = KeyEvent.getDeadChar(0, 0) + 131;
                    int i7 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132020855)
                            .substring(4, 5).length() + 35;
                    char c = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                    Object[] os1 = new Object[1];
                    decodeChars(i6, i7, c, os1);
                    String s1 = ((String) os1[0]).intern();
                    LogInstrumentation.e(s, new StringBuilder(s1).append(i5).toString());
                }
                // The title carries the tab name and its place among the pages.
                String s = getTabTitle(i3);
                event.getText().add(s);
                int i6 = seedB + 99;
                seedA = i6 % 128;
                int i7 = i6 % 2;
            }
            return true;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }


    /**
     * Formats in the default locale from the tab name, the 1-based position and the page count:
     * item 2 of five pages gives the name, 3 and 5. An adapter must exist, which the caller
     * checks.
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
        int i5 = viewPager.getAdapter().getCount();
        String s = String.format(locale, string1, string2, Integer.valueOf(i4 + 1), Integer.valueOf(i5));
        int i6 = seedB + 71;
        seedA = i6 % 128;
        int i7 = i6 % 2;
        return s;
    }


    /**
     * Closes the dialog, then shows missing info from the stored missingPersonalInfo.
     */
    private void dismissAndShowInfo(DialogInterface di) {
        int i = 2 % 2;
        int i1 = seedA + 71;
        seedB = i1 % 128;
        if (i1 % 2 == 0) {
            di.dismiss();
            showMissingInfo(missingPersonalInfo);
            throw null;
        }
        di.dismiss();
        showMissingInfo(missingPersonalInfo);
        int i2 = seedB + 45;
        seedA = i2 % 128;
        int i3 = i2 % 2;
    }


    /**
     * Lock mode 0 is LOCK_MODE_UNLOCKED, undoing the support row's lock, before the drawers close
     * and the share settings screen starts.
     */
    private void resetDrawer() {
        int i = 2 % 2;
        int i1 = seedA + 119;
        seedB = i1 % 128;
        int i2 = i1 % 2;
        drawerLayout.setDrawerLockMode(0);
        drawerLayout.closeDrawers();
        SettingsShareActivity.start((Context) this);
        int i3 = seedA + 51;
        seedB = i3 % 128;
        int i4 = i3 % 2;
    }


    /**
     * Expands or collapses the app bar with animation and sets its activated and enabled states.
     * The cast requires the app bar to sit in a CoordinatorLayout; a missing behavior is created
     * so the drag callback can be set.
     */
    private void setAppBarState(boolean z) {
        int i = 2 % 2;
        appBarLayout.setExpanded(z, true);
        appBarLayout.setActivated(z);
        appBarLayout.setEnabled(z);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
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

            public static Object dispatch(Object[] os, int i, int i1, int i2) {
                return canDragImpl(os);
            }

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
            public final boolean canDrag(AppBarLayout appBarLayout) {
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
     * Error state: a coded dialog with the error title, the CreditViewActivity$8 listener, an icon
     * and an action text, plus the error title and subtitle on the summary header.
     */
    private void setupToolbar() {
        int i = 2 % 2;
        String string1 = getString(com.velberen.credittracker.R.string.error_state_title);
        CreditViewActivity$8 listener = new CreditViewActivity$8(this);
        int i1 = com.velberen.credittracker.R.drawable.ic_floating_circle_exclamation_colored;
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


    /**
     * A confirm dialog with its text, the CreditViewActivity$9 listener and the flags true and
     * false.
     */
    private void setupHelpLink() {
        int i = 2 % 2;
        showConfirmDialog(getString(com.velberen.credittracker.R.string.confirm_dialog_text), new CreditViewActivity$9(this), true, false);
        int i1 = seedA + 25;
        seedB = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    /**
     * Tracks the event, then opens educational content for a key decoded from offset 916 with
     * length 16 (getMirror('0') is 48).
     */
    public final void openEducationalContent() {
        try {
            int i = 2 % 2;
            int i1 = seedB + 53;
            seedA = i1 % 128;
            int i2 = i1 % 2;
            AnalyticsWrapper.trackEventResource(com.velberen.credittracker.R.string.analytics_educational_content);
            int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018647).substring(0, 1)
                    .length() + 915;
            int i4 = AndroidCharacter.getMirror('0') - 32;
            char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] os = new Object[1];
            decodeChars(i3, i4, c, os);
            startActivity(EducationalContentActivity.newIntent(this, ((String) os[0]).intern()));
            overridePendingTransition(0, 0);
            int i5 = seedA + 41;
            seedB = i5 % 128;
            int i6 = i5 % 2;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rolling counters that drive the parity checks in the methods below
    static int slotA;

    static int slotB;

    /**
     * Set by selectPage and returned by getCurrentPosition.
     */
    private int currentTab;


    /**
     * Read by route 7 (isTabVisible) and reset by clearProtectFlag.
     */
    private boolean protectFlag;

    private boolean modalShown;


    // Hides the pager's content from accessibility while a fragment with the decoded tag is attached
    public final void updatePagerAccessibility() {
        // Importance 1 is IMPORTANT_FOR_ACCESSIBILITY_YES and 4 is
        // IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS.
        try {
            int zero = 2 % 2;
            ViewPager pager = viewPager;
            if (pager != null) {
                int tick = slotA + 67;
                slotB = tick % 128;
                int parity = tick % 2;
                FragmentManager fm = getSupportFragmentManager();
                int offset = 279 - Color.red(0);
                int length = ExpandableListView.getPackedPositionGroup(0L) + 10;
                char key = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018598)
                        .substring(42, 44).length() - 2);
                int importance = 1;
                Object[] decoded = new Object[1];
                decodeChars(offset, length, key, decoded);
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
            throw sneakyThrow(thrown);
        }
    }


    // The simulator tab's title, as the nav panel names it, kept for notifySimulatorUnavailable.
    private void setupSimulatorPage() {
        NavPanelState state = navPanelViewModel.getNavState().getValue();
        NavPanel panel = state == null ? null : state.getPanel();
        // A missing panel or simulator entry stores null for the tab.
        tabTitles.put(NavPanelTabEnum.SIMULATOR,
                panel == null || panel.getSimulator() == null ? null : panel.getSimulator().getTabName());
    }


    // The activity tab's title, as the nav panel names it.
    private void setupActivityPage() {
        NavPanelState state = navPanelViewModel.getNavState().getValue();
        NavPanel panel = state == null ? null : state.getPanel();
        tabTitles.put(NavPanelTabEnum.ACTIVITY,
                panel == null || panel.getActivity() == null ? null : panel.getActivity().getTabName());
    }


    /**
     * When the current page is an experience page that reports an error, the simulator title kept
     * in tabTitles is shown.
     */
    private void notifySimulatorUnavailable() {
        int zero = 2 % 2;
        int tick = slotB + 43;
        slotA = tick % 128;
        int parity = tick % 2;
        if (currentFragment instanceof ExperienceFragment) {
            String title = tabTitles.get(NavPanelTabEnum.SIMULATOR);
            if (((ExperienceFragment) currentFragment).getHasError()) {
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


    public final void hideTitleBar() {
        int zero = 2 % 2;
        int tick = slotA + 25;
        slotB = tick % 128;
        if (tick % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // 8 is View.GONE.
        View view = collapsingToolbar;
        if (view != null) {
            view.setVisibility(8);
            int tick2 = slotB + 37;
            slotA = tick2 % 128;
            int parity = tick2 % 2;
        }
    }


    public final void showTitleBar() {
        int zero = 2 % 2;
        int tick = slotB + 27;
        slotA = tick % 128;
        int parity = tick % 2;
        // 0 is View.VISIBLE; onPageSelected calls this before each tab set-up.
        collapsingToolbar.setVisibility(0);
    }


    /**
     * ExperienceFragment's: an experience page shows its own (detail) toolbar while the collapsing
     * toolbar is hidden (hideTitleBar); showTitleBar brings the main one back.
     */
    public final boolean isDetailToolbarShown() {
        return collapsingToolbar != null && collapsingToolbar.getVisibility() != View.VISIBLE;
    }


    /**
     * ExperienceFragment's (on resume and when its view goes): the collapsing toolbar's title shows
     * only while it stands as the main toolbar.
     */
    public final void setToolbarTitleVisibility() {
        if (collapsingToolbar != null) {
            collapsingToolbar.setTitleEnabled(!isDetailToolbarShown());
        }
    }


    /**
     * ExperienceToolbarListener's: an experience page's title, kept for its tab and shown while that
     * tab (or, for a page of no tab, the page itself) is on screen.
     */
    @Override
    public final void setToolbarText(String title, NavPanelTabEnum tabEnum) {
        // A title for ACTIVITY while HOME is selected is only stored; a title with no tab is shown
        // at once.
        if (tabEnum != null) {
            tabTitles.put(tabEnum, title);
        }
        if (tabEnum == null || tabEnum == selectedTab) {
            setTitleOrEmpty(title);
        }
    }


    // Route 9's job: selectTab does nothing until the response is in, so the page shown before it
    // arrived is set up once it has.
    private void setUpCurrentPage() {
        try {
            selectTab(viewPager.getCurrentItem());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    // The pages response brought no nav panel (or failed): the panel of no server items, which
    // gives the home tab alone.
    static void useDefaultNavPanel(CreditViewActivity activity) {
        // The empty NavPanel goes through UpdateNavPanel like a server panel.
        activity.navPanelViewModel.dispatchAction(new NavPanelAction.UpdateNavPanel(new NavPanel()));
    }


    // Before a nav panel tab is selected, the drawer row selection is dropped.
    private void clearTabSelection() {
        selectedPosition = -1;
        tabSelectionPending = false;
    }


    /**
     * The drawer's support row. What it opens stands nowhere in the code (its strings and the
     * screen are behind the emptied tables), so it throws rather than guess a screen.
     */
    private void openSupportAction() {
        throw new UnsupportedOperationException("drawer support row: its screen is not known");
    }


    /**
     * Dispatch routes 4 (a string from the summary's password-reset link and showResourceMessage)
     * and 21 (no caller) have no handler left and nothing that tells their job: they throw.
     */
    private static Object dispatchUnknownRoute(Object[] args, int route) {
        throw new UnsupportedOperationException("CreditViewActivity dispatch route " + route + ": handler not known");
    }


    // Pops the top back stack entry when it carries the decoded tag; restores the toolbar when it was the last one
    private void refreshCurrentFragment() {
        // The top entry is at count - 1, and an empty back stack ends the call. When its name
        // equals the decoded tag, a sole entry first restores the collapsing toolbar, the action
        // bar and the tab's set-up; then the entry is popped (asynchronously) and the experience
        // view model refreshes.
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
            String tag = fm.getBackStackEntryAt(topIndex).getName();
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
                if (topIndex == 0) {
                    View view = collapsingToolbar;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    setSupportActionBar(creditWiseToolbar);
                    selectTab(viewPager.getCurrentItem());
                    int tick2 = slotB + 117;
                    slotA = tick2 % 128;
                    int parity = tick2 % 2;
                }
                fm.popBackStack();
                experienceViewModel.refresh();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Returns the position selectPage stored.
     */
    @Override
    public final int getCurrentPosition() {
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


    /**
     * Only stores the position; the pager does not move.
     */
    @Override
    public final void selectPage(int tab) {
        int zero = 2 % 2;
        int tick = slotB + 123;
        slotA = tick % 128;
        int parity = tick % 2;
        this.currentTab = tab;
        if (parity != 0) {
            int trap = 63 / 0;
        }
    }


    /**
     * Lets fragments dispatch nav panel actions.
     */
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


    /**
     * Passes the intent to the view model and returns whether it handled it.
     */
    public final boolean handleIntent(Intent intent) {
        int zero = 2 % 2;
        int tick = slotB + 25;
        slotA = tick % 128;
        int parity = tick % 2;
        Object[] args = new Object[2];
        NavPanelViewModel model = this.navPanelViewModel;
        args[0] = model;
        args[1] = intent;
        int identityHashCode = System.identityHashCode(model);
        boolean handled;
        if (parity != 0) {
            handled = model.handleIntent((Intent) args[1]);
            int trap = 91 / 0;
        } else {
            handled = model.handleIntent((Intent) args[1]);
        }
        return handled;
    }


    public final void clearProtectFlag() {
        int zero = 2 % 2;
        int tick = slotB + 21;
        int next = slotA = tick % 128;
        int parity = tick % 2;
        // Only resets the flag; the protect tab's visibility is changed elsewhere by
        // setupHelpLink and hideTitleBar.
        this.protectFlag = false;
        int tick2 = next + 47;
        slotB = tick2 % 128;
        if (tick2 % 2 == 0) {
            throw null;
        }
    }


    /**
     * Route 7.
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


    /**
     * The app bar measures again after a page's layout changes.
     */
    @Override
    public final void onLayoutChanged(int layoutId) {
        int zero = 2 % 2;
        int tick = slotA + 3;
        slotB = tick % 128;
        int parity = tick % 2;
        appBarLayout.requestLayout();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    /**
     * Shows the title bar, logs the position, pops any tagged experience page, then sets up the
     * new tab; the pop runs first, so selectTab's app bar and title settings are the last applied.
     */
    @Override
    public final void onPageSelected(int pageIndex) {
        try {
            int zero = 2 % 2;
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
            LogInstrumentation.d(toolbarTitleKey, new StringBuilder(prefix).append(pageIndex).toString());
            refreshCurrentFragment();
            selectTab(pageIndex);
            int tick = slotB + 95;
            slotA = tick % 128;
            int parity = tick % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Nothing happens until a credit view has arrived. The position is matched against tabList in
     * the order HOME, SIMULATOR, ACTIVITY, ALERTS, FOR_YOU; each match sets selectedTab and the
     * app bar, and most start pendingRunnable (route 15). An unmatched position is logged, then
     * the app bar heights are logged and its layout requested.
     */
    private void selectTab(int tabPosition) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int zero = 2 % 2;
        int tick = slotB + 47;
        slotA = tick % 128;
        if (tick % 2 != 0) {
            CreditViewResponse response = this.creditViewResponse;
            int trap = 23 / 0;
            if (response == null) {
                return;
            }
        } else if (this.creditViewResponse == null) {
            return;
        }
        if (tabPosition == this.tabList.indexOf(NavPanelTabEnum.HOME)) {
            this.selectedTab = NavPanelTabEnum.HOME;
            setAppBarState(true);
            ensureHomeTabLoaded();
            // Reflective dispatch into another member of this activity
            dispatch(new Object[]{this}, -1553522739, 1553522754,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 128924516);
        } else if (tabPosition == this.tabList.indexOf(NavPanelTabEnum.SIMULATOR)) {
            int tick2 = slotA + 3;
            slotB = tick2 % 128;
            int parity = tick2 % 2;
            this.selectedTab = NavPanelTabEnum.SIMULATOR;
            setAppBarState(true);
            setupSimulatorPage();
            updatePagerAccessibility();
            notifySimulatorUnavailable();
            // With ITP access the terms helper returns a task kept in pendingRunnable; it starts
            // on a later selection that calls route 15.
            if (ItpUtils.canAccess()) {
                this.pendingRunnable = (Runnable) ItpLiteTermsAndConditionsModalHelper.dispatch(new Object[]{this,
                        new CreditViewActivity$$ExternalSyntheticLambda21(this)}, 1125244492, -1125244489,
                        (int) System.currentTimeMillis());
            }
        } else if (tabPosition == this.tabList.indexOf(NavPanelTabEnum.ACTIVITY)) {
            this.selectedTab = NavPanelTabEnum.ACTIVITY;
            setupActivityPage();
            setAppBarState(true);
            updatePagerAccessibility();
            dispatch(new Object[]{this}, -1553522739, 1553522754,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 128924516);
        } else if (tabPosition == this.tabList.indexOf(NavPanelTabEnum.ALERTS)) {
            this.selectedTab = NavPanelTabEnum.ALERTS;
            // The alerts app bar expands only with ITP active; ITP then shows the help link
            // dialog, and without it the title bar hides.
            setAppBarState(((Boolean) ItpUtils.dispatch(new Object[0], 1209978467, -1209978467,
                    (int) System.currentTimeMillis())).booleanValue());
            if ((Boolean) ItpUtils.dispatch(new Object[0], 1209978467, -1209978467, (int) System.currentTimeMillis())) {
                setupHelpLink();
            } else {
                hideTitleBar();
            }
            updatePagerAccessibility();
            dispatch(new Object[]{this}, -1553522739, 1553522754,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 128924516);
        } else if (tabPosition == this.tabList.indexOf(NavPanelTabEnum.FOR_YOU)) {
            this.selectedTab = NavPanelTabEnum.FOR_YOU;
            // For You collapses the app bar and pops any tagged experience page (route 8).
            setAppBarState(false);
            dispatch(new Object[]{this}, -968608198, 968608206, System.identityHashCode(this));
            updatePagerAccessibility();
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
            LogInstrumentation.e(toolbarTitleKey, new StringBuilder(prefix).append(tabPosition).toString());
            int tick3 = slotB + 51;
            slotA = tick3 % 128;
            int parity = tick3 % 2;
        }
        Object[] formatArgs = new Object[2];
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
        // The decoded format receives the app bar's height and minimum height.
        LogInstrumentation.d(toolbarTitleKey, String.format(((String) decoded[0]).intern(), formatArgs));
        this.appBarLayout.requestLayout();
    }

    static int sequenceCounter;

    private int selectedPage;

    private boolean dashboardVisible;


    /**
     * Route 15: starts the stored task on a new thread and drops it, so each task runs once.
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
        if (activity.pendingRunnable != null) {
            new Thread(activity.pendingRunnable).start();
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
     * Route 1: tracks partial enrollment, marks the session partially enrolled, starts a request
     * through AuthenticationManager's dispatcher whose future is not observed, shows the home page
     * and the promotion bottom sheet.
     */
    private void initializeScreen() {
        int i = 2 % 2;
        Object[] os = new Object[2];
        int i1 = com.velberen.credittracker.R.string.LensFacingUtil;
        AbstractMap.SimpleEntry[] entrys = new AbstractMap.SimpleEntry[0];
        os[0] = i1;
        os[1] = entrys;
        AnalyticsWrapper.dispatch(os, -1391956110, 1391956110, i1);
        NewRelicUtils.recordEvent(NewRelicAppEvent.CW_ENROLLMENT_CUSTOMER_PARTIAL);
        AuthenticationManager.getInstance().setPartialEnrollment(Boolean.TRUE);
        Object[] os1 = new Object[1];
        ListenableFuture future = (ListenableFuture) AuthenticationManager.dispatch(os1, -906114524,
                906114529, System.identityHashCode(os1[0] = AuthenticationManager.getInstance()));
        viewPager.setCurrentItem(tabList.indexOf(NavPanelTabEnum.HOME),
                true);
        ItpPromotionAcceptedBottomSheetJavaHelperKt.showItpPromotionAcceptedBottomSheet(new Object[]{this,
                (Function0<Unit>) CreditViewActivity::onPromotionBottomSheetClosed}, 328768792, -328768792,
                (int) System.currentTimeMillis());
        int i2 = stateCounter + 3;
        sequenceCounter = i2 % 128;
        int i3 = i2 % 2;
    }


    /**
     * The bottom sheet's close callback; it only returns Unit.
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


    /**
     * Logs and stores the flag, shows a confirm dialog with the flags !z and z whose action
     * refreshes the fragments, and hides the list view and Compose view while the dashboard is
     * visible.
     */
    @Override
    public final void onDashboardVisibilityChanged(boolean z) {
        try {
            int i = 2 % 2;
            String s = toolbarTitleKey;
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
            decodeChars(i1, i3, c1, os);
            String s1 = ((String) os[0]).intern();
            LogInstrumentation.d(s, new StringBuilder(s1).append(z).toString());
            dashboardVisible = z;
            int i4 = TextUtils.indexOf("", '0', 0, 0) + 1018;
            int i5 = 25 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            char c2 = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
            Object[] os1 = new Object[1];
            decodeChars(i4, i5, c2, os1);
            showConfirmDialog(((String) os1[0]).intern(), new CreditViewActivity$$ExternalSyntheticLambda6(this), !z, z);
            View view = findViewById(com.velberen.credittracker.R.id.AlertControllerRecycleListView);
            int i6;
            if (z) {
                int i7 = stateCounter + 57;
                sequenceCounter = i7 % 128;
                i6 = i7 % 2 != 0 ? 44 : 8;
            } else {
                i6 = 0;
            }
            view.setVisibility(i6);
            View view1 = composeView;
            if (view1 != null) {
                if (z) {
                    int i7 = stateCounter + 31;
                    sequenceCounter = i7 % 128;
                    i2 = i7 % 2 != 0 ? 20 : 8;
                }
                view1.setVisibility(i2);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Route 0: refreshes the summary fragment when present, and the protect fragment when ALERTS
     * is selected; returns Unit for callers that cast it.
     */
    private static Object refreshFragments(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        int i = 2 % 2;
        int i1 = stateCounter + 85;
        sequenceCounter = i1 % 128;
        l1: {
            CreditSummaryFragment fragment;
            if (i1 % 2 != 0) {
                fragment = activity.creditSummaryFragment;
                int i2 = 16 / 0;
                if (fragment == null) {
                    break l1;
                }
            } else {
                fragment = activity.creditSummaryFragment;
                if (fragment == null) {
                    break l1;
                }
            }
            CreditSummaryFragment.dispatch(new Object[]{fragment}, 1614610954, -1614610944, System.identityHashCode(fragment));
            int i2 = sequenceCounter + 21;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        if (activity.protectFragment != null && activity.selectedTab == NavPanelTabEnum.ALERTS) {
            Object[] os1 = new Object[1];
            ProtectFragment.dispatch(os1, 1652638636, -1652638636,
                    System.identityHashCode(os1[0] = activity.protectFragment));
        }
        return Unit.INSTANCE;
    }


    /**
     * The dashboard is gone: clears the flag, renders the cached response again if any, and shows
     * the Compose view.
     */
    public final void onDashboardHidden() {
        int i = 2 % 2;
        int i1 = stateCounter;
        int i2 = i1 + 63;
        sequenceCounter = i2 % 128;
        l1: {
            if (i2 % 2 != 0) {
                dashboardVisible = false;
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
            handleCreditView(creditViewResponse);
        }
        View view = composeView;
        if (view != null) {
            int i3 = stateCounter + 41;
            sequenceCounter = i3 % 128;
            int i4 = i3 % 2;
            view.setVisibility(0);
        }
        int i3 = sequenceCounter + 21;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }


    /**
     * Route 10 (the activity's refresh action): the credit view is loaded again.
     */
    private static Object dispatchRefreshState(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        int i = 2 % 2;
        int i1 = sequenceCounter + 5;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.checkAuthAndLoad();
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
     * Route 20.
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
     * Route 18.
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
     * Route 16.
     */
    private static Object dispatchSetupAppBar(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        AppBarLayout layout1 = (AppBarLayout) os[1];
        int i = 2 % 2;
        int i1 = sequenceCounter + 77;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.attachAppBar(layout1);
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }


    /**
     * Route 8 (the For You tab's set-up, and the back press over an experience page): the tagged
     * experience page on top is taken off (refreshCurrentFragment).
     */
    private static Object dispatchUpdateCurrentTab(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        int i = 2 % 2;
        int i1 = stateCounter + 57;
        sequenceCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.refreshCurrentFragment();
        if (i2 != 0) {
            throw null;
        }
        return null;
    }


    /**
     * Route 9 (posted on the pager once the credit view is in): the current page is set up again,
     * now with the response.
     */
    private static Object dispatchUpdateScoreChange(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        int i = 2 % 2;
        int i1 = stateCounter + 51;
        sequenceCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.setUpCurrentPage();
        int i3 = stateCounter + 25;
        sequenceCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return null;
    }


    /**
     * Route 5.
     */
    private static Object dispatchGetSummaryFragment(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        int i = 2 % 2;
        int i1 = sequenceCounter;
        int i2 = i1 + 1;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        CreditSummaryFragment fragment = activity.creditSummaryFragment;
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
     * Route 1.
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


    /**
     * stringCipherKey and encryptedChars are filled by initEncryptedStrings.
     */
    private static long stringCipherKey;


    private static char[] encryptedChars;


    static int branchCounter;


    static int branchCounterCopy;


    // Loads the encoded character table and the key used to decode it.
    static void initEncryptedStrings() {
        // asCharBuffer reads two big-endian bytes per char, so 1186 chars need 2372 bytes from
        // ISO-8859-1, which turns each source char into one byte.
        try {
            char[] chars = new char[1186];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1186);
            encryptedChars = chars;
            stringCipherKey = 5803215296077210657L;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }


    /**
     * The result is the parity of branchCounter + 41. From 0, branchCounter stays even (each call
     * adds 38 modulo 128: 0, 38, 76, 114, 24), so next is odd and the answer is true on each call
     * while nothing else writes branchCounter.
     */
    @Override
    protected final boolean isUpdateRequired() {
        int unused = 2 % 2;
        int next = branchCounter + 41;
        int wrapped = next % 128;
        branchCounterCopy = wrapped;
        boolean enabled = next % 2 != 0;
        wrapped += 125;
        branchCounter = wrapped % 128;
        int unusedParity = wrapped % 2;
        return enabled;
    }


    /**
     * Route 4 (-1176253188 + 1176253192), which throws.
     */
    public final void showResourceMessage(String message) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The dispatch selector is derived from a character of a string resource.
        dispatch(new Object[]{this, message}, -1176253188, 1176253192,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017925).substring(0, 6)
                .codePointAt(2) + 1683260967);
    }

    private static char[] charData;

    static int stateIndex;

    private int tabFlag;


    /**
     * Route 17 (1418654466 - 1418654449).
     */
    public final void dispatchIntent(Intent intent) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, intent}, 1418654466, -1418654449,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017833).substring(0, 3)
                .codePointAt(1) - 1958303332);
    }


    /**
     * Route 12 (1841579628 - 1841579616).
     */
    public final void refreshAll(boolean updateTitle) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, Boolean.valueOf(updateTitle)}, 1841579628, -1841579616,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1) + 1431307869);
    }


    /**
     * Scroll state changes need no work here.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }


    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        int i1 = 2 % 2;
        int i2 = stateCounter + 51;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }


    /**
     * Route 7 (-1799772585 + 1799772592): the protect flag.
     */
    public final boolean isTabVisible() throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (Boolean) dispatch(new Object[]{this}, -1799772585, 1799772592,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017247).substring(6, 7)
                .codePointAt(0) - 1274318647);
    }


    /**
     * Route 2.
     */
    private void showMissingInfo(String tag, MissingPersonalInfo missingPersonalInfo) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, tag, missingPersonalInfo}, -2136004950, 2136004952,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132020521).substring(20, 22)
                .codePointAt(0) - 1932951490);
    }


    /**
     * Route 13.
     */
    private void sendEvent(String eventKey, String eventValue) {
        dispatch(new Object[]{this, eventKey, eventValue}, -132635510, 132635523, System.identityHashCode(this));
    }


    /**
     * Route 19, the call onCreate makes.
     */
    private void loadTabs() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, -1902079049, 1902079068,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132018478).substring(5, 6)
                .codePointAt(0) + 876921189);
    }


    /**
     * Route 8.
     */
    private void refreshTabs() {
        dispatch(new Object[]{this}, -968608198, 968608206, System.identityHashCode(this));
    }


    /**
     * Route 11: adds the named experience page.
     */
    private void updateTitle(String title) {
        dispatch(new Object[]{this, title}, 2107765709, -2107765698, System.identityHashCode(this));
    }


    /**
     * Route 0.
     */
    private Unit onRefreshRequested() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (Unit) dispatch(new Object[]{this}, -2143405904, 2143405904,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 740939198);
    }


    /**
     * Route 3.
     */
    private void renderExperienceState(ExperienceViewModel model, ExperienceViewState state)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, model, state}, -382683861, 382683864,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 342311273);
    }


    /**
     * Route 14.
     */
    private void handleResponse(ApiResponse response) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, response}, 914008303, -914008289,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132020630).substring(16, 17)
                .length() - 1258268250);
    }


    /**
     * Route 15.
     */
    private void reloadTabs() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, -1553522739, 1553522754,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().length() - 128924516);
    }


    /**
     * The same tag getLogTag returns.
     */
    static String getToolbarTitle() {
        int i = 2 % 2;
        int i1 = stateCounter + 31;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return toolbarTitleKey;
    }


    /**
     * Reloads through checkAuthAndLoad.
     */
    static void callRefreshScreen(CreditViewActivity activity) {
        int i = 2 % 2;
        int i1 = stateIndex + 23;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.checkAuthAndLoad();
        if (i2 != 0) {
            throw null;
        }
    }


    /**
     * Route 10.
     */
    static void refreshActivity(CreditViewActivity activity) {
        dispatch(new Object[]{activity}, -1714007073, 1714007083, (int) System.currentTimeMillis());
    }


    /**
     * Route 18.
     */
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
        activity.scoreChangeFragment = fragment;
        if (i3 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i2 += 95;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i4 = 44 / 0;
        }
    }


    /**
     * tabFlag becomes 1 when stateCounter + 61 is even and 0 otherwise; with stateCounter 0 the
     * sum is 61, so 0, and the pages callback applies the server's panel.
     */
    static void updateTabFlag(CreditViewActivity activity) {
        int i = 2 % 2;
        int i1 = stateCounter;
        int i2 = i1 + 61;
        stateIndex = i2 % 128;
        activity.tabFlag = i2 % 2 == 0 ? 1 : 0;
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
        if (i3 == 0) {
            throw null;
        }
        i2 += 9;
        stateCounter = i2 % 128;
        int i4 = i2 % 2;
    }


    /**
     * Route 6.
     */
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
        int i4 = i1 + 27;
        stateIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }


    static void setHistoryFragment(CreditViewActivity activity, CreditHistoryFragment fragment) {
        int i = 2 % 2;
        int i1 = stateCounter + 125;
        int i2 = stateIndex = i1 % 128;
        int i3 = i1 % 2;
        activity.creditHistoryFragment = fragment;
        int i4 = i2 + 65;
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }


    static void setAlertsFragment(CreditViewActivity activity, Fragment fragment) {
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
        Fragment fragment = activity.currentFragment;
        int i4 = i1 + 85;
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fragment;
    }


    /**
     * Route 20.
     */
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


    static List getTabs(CreditViewActivity activity) {
        int i = 2 % 2;
        int i1 = stateCounter;
        int i2 = i1 + 79;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        List<NavPanelTabEnum> list = activity.tabList;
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
        if (i2 != 0) {
            throw null;
        }
        return response;
    }


    /**
     * Route 5.
     */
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


    static Fragment getAlertsFragment(CreditViewActivity activity) {
        int i = 2 % 2;
        int i1 = stateIndex;
        int i2 = i1 + 67;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        Fragment fragment = activity.alertsFragment;
        int i4 = i1 + 7;
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return fragment;
    }


    /**
     * The dialog action: dismisses and shows missing info.
     */
    public static void dispatchDialogAction(CreditViewActivity activity, DialogInterface di) {
        int i = 2 % 2;
        int i1 = stateCounter + 87;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        activity.dismissAndShowInfo(di);
        int i3 = stateCounter + 15;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    /**
     * Route 3, as renderExperienceState(model, state) uses.
     */
    public static void renderExperienceState(CreditViewActivity activity, ExperienceViewModel model,
            ExperienceViewState state) {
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
            throw sneakyThrow(undeclared);
        }
    }


    /**
     * Route 1.
     */
    public static void runActivityAction(CreditViewActivity activity) {
        dispatch(new Object[]{activity}, 1215288867, -1215288866, (int) System.currentTimeMillis());
    }


    /**
     * Route 16.
     */
    public static void handleAppBar(CreditViewActivity activity, AppBarLayout layout) {
        dispatch(new Object[]{activity, layout}, 1257953346, -1257953330, (int) System.currentTimeMillis());
    }


    /**
     * The nav panel click: selectTabAndTrack.
     */
    public static Unit handleNavPanelTab(CreditViewActivity activity, NavPanelViewModel model, NavPanelTabEnum tab,
            String value) {
        int i = 2 % 2;
        int i1 = stateCounter + 7;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            activity.selectTabAndTrack(model, tab, value);
            throw null;
        }
        Unit unit = activity.selectTabAndTrack(model, tab, value);
        int i2 = stateIndex + 51;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unit;
    }


    /**
     * One page per tab given at construction. The simulator tab gets an experience or native
     * simulator fragment kept in the activity's alertsFragment slot; every other position gets the
     * score change fragment when the response asks for it, or the history fragment. Fragments are
     * created once and reused from the activity's fields.
     */
    class CreditSummaryPagerAdapter extends FragmentStatePagerAdapter {
        private static char[] cipherChars;
        private static boolean cipherMode;
        private static int cipherKey;
        private static boolean cipherFlag;
        private static final byte[] stringTable = {};
        private static int guardState;
        private static int guardSeed;
        private static final String toolbarTitleKey = CreditViewActivity.getLogTag();
        private CreditViewActivity activity;
        private final int tabCount;
        private final List<NavPanelTabEnum> tabs;

        // Route 0 (getCount): the number of tabs the adapter was built for.
        public static Object dispatch(Object[] args, int mask, int offset, int salt) {
            // The route arguments are ignored; it returns tabCount boxed.
            return ((CreditSummaryPagerAdapter) args[0]).tabCount;
        }

        public CreditSummaryPagerAdapter(FragmentManager fm, CreditViewActivity activity,
                List<NavPanelTabEnum> tabs) {
            // BEHAVIOR_SET_USER_VISIBLE_HINT keeps setUserVisibleHint calls on page changes rather
            // than capping the lifecycle at RESUMED.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
            this.tabs = tabs;
            // The count is fixed here; a changed list needs a new adapter, which bindNavState
            // builds.
            tabCount = tabs.size();
            this.activity = activity;
        }

        @Override
        public final int getCount() {
            return ((Integer) dispatch(new Object[]{this}, -1237594786, 1237594786,
                    System.identityHashCode(this))).intValue();
        }

        /**
         * No page titles: null for every position.
         */
        @Override
        public final CharSequence getPageTitle(final int position) {
            int ignored = 2 % 2;
            int state = guardState;
            int next = state + 69;
            guardSeed = next % 128;
            int parity = next % 2;
            int second = state + 3;
            guardSeed = second % 128;
            int secondParity = second % 2;
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // Any tab other than SIMULATOR gets the summary slot.
            if (tabs.get(position) == NavPanelTabEnum.SIMULATOR) {
                return getSimulatorFragment();
            }
            return getSummaryFragment();
        }

        private Fragment getSimulatorFragment() {
            int ignored = 2 % 2;
            int next = guardSeed + 3;
            guardState = next % 128;
            int parity = next % 2;
            Object[] args = new Object[2];
            NavPanelViewModel model = (NavPanelViewModel) (args[0] = activity.navPanelViewModel);
            args[1] = NavPanelTabEnum.SIMULATOR;
            int step;
            // Enabled simulator tab: an ExperienceFragment for the tab's experience name replaces
            // an empty slot or a native simulator fragment. Disabled: a SisSimulatorFragment
            // replaces an empty slot or any other fragment.
            if (model.isTabEnabled((NavPanelTabEnum) args[1])) {
                if (CreditViewActivity.getAlertsFragment(activity) == null
                        || CreditViewActivity.getAlertsFragment(activity) instanceof SisSimulatorFragment) {
                    Object[] nameArgs = new Object[2];
                    NavPanelViewModel nameModel = (NavPanelViewModel) (nameArgs[0] = activity.navPanelViewModel);
                    nameArgs[1] = NavPanelTabEnum.SIMULATOR;
                    String trackerPageName = nameModel.getTabExperienceName((NavPanelTabEnum) nameArgs[1]);
                    CreditViewActivity.setAlertsFragment(activity,
                            ExperienceFragment.newInstance(trackerPageName, NavPanelTabEnum.SIMULATOR, false));
                    step = guardSeed + 15;
                    guardState = step % 128;
                    int stepParity = step % 2;
                }
            } else if (CreditViewActivity.getAlertsFragment(activity) == null
                    || !(CreditViewActivity.getAlertsFragment(activity) instanceof SisSimulatorFragment)) {
                CreditViewActivity.setAlertsFragment(activity, new SisSimulatorFragment());
                step = guardSeed + 123;
                guardState = step % 128;
                int stepParity = step % 2;
            }
            return CreditViewActivity.getAlertsFragment(activity);
        }

        private Fragment getSummaryFragment() {
            int ignored = 2 % 2;
            // A response asking for the score change summary gets the cached ScoreChangeFragment,
            // created on first use.
            if (CreditViewActivity.getCreditViewResponse(activity) != null) {
                int next = guardSeed + 95;
                guardState = next % 128;
                if (next % 2 != 0) {
                    CreditViewActivity.getCreditViewResponse(activity).isDisplayScoreChangeSummary();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (CreditViewActivity.getCreditViewResponse(activity).isDisplayScoreChangeSummary()) {
                    if ((ScoreChangeFragment) CreditViewActivity.dispatch(new Object[]{activity},
                            -1240961660, 1240961680, (int) System.currentTimeMillis()) == null) {
                        CreditViewActivity.setScoreChangeFragment(activity, new ScoreChangeFragment());
                    }
                    return (ScoreChangeFragment) CreditViewActivity.dispatch(new Object[]{activity},
                            -1240961660, 1240961680, (int) System.currentTimeMillis());
                }
            }

            // With no response an error is logged and recorded as TAB_NAVIGATION_FAILED, and the
            // history fragment is still returned.
            if (CreditViewActivity.getCreditViewResponse(activity) == null) {
                int next = guardSeed + 105;
                guardState = next % 128;
                int parity = next % 2;
                String tag = toolbarTitleKey;
                int length = 127 - TextUtils.indexOf("", "", 0, 0);
                byte[] data = {};
                Object[] out = new Object[1];
                // The adapter's own decoder is gone; the activity's reads the emptied table (and
                // throws there, as the decode would).
                decodeChars(0, length, (char) data.length, out);
                LogInstrumentation.e(tag, ((String) out[0]).intern());
                NewRelicError error = NewRelicError.TAB_NAVIGATION_FAILED;
                int errorLength = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                byte[] errorData = {};
                Object[] errorOut = new Object[1];
                decodeChars(0, errorLength, (char) errorData.length, errorOut);
                NewRelicUtils.recordError(error, ((String) errorOut[0]).intern());
            }

            //Default to showing history fragment if not ScoreChange
            if (CreditViewActivity.getCreditHistoryFragment(activity) == null) {
                CreditViewActivity.setHistoryFragment(activity, new CreditHistoryFragment());
            }
            return CreditViewActivity.getCreditHistoryFragment(activity);
        }

        // Sets up the tables used for decoding strings.
        static void initStatics() {
            // Sets the adapter's cipher fields.
            cipherChars = new char[]{};
            cipherKey = 1089839281;
            cipherFlag = true;
            cipherMode = true;
        }

        // Builds a string from the encoded byte table.
        private static String buildString(byte lengthKey, byte offsetKey, short valueKey) {
            // Writes 1 - 4 * lengthKey bytes from valueKey * 2 + 104, subtracting deltas from
            // stringTable starting at 4 - offsetKey * 3.
            byte[] table = stringTable;
            int scaledLength = lengthKey * 4;
            int value = valueKey * 2 + 104;
            int position = 4 - offsetKey * 3;
            byte[] out = new byte[1 - scaledLength];
            int last = 0 - scaledLength;
            int index;
            if (table == null) {
                index = 0;
                value += -last;
                position++;
            } else {
                index = 0;
            }
            while (true) {
                out[index] = (byte) value;
                if (index == last) {
                    return new String(out, 0);
                }
                index++;
                value += -table[position];
                position++;
            }
        }

    }

    // Rethrows any throwable unchecked; the pieces call it from their catch blocks.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at call sites, so checked
        // exceptions leave methods that do not declare them.
        throw (T) thrown;
    }

    // The confirm dialog's action (CreditViewActivity$$ExternalSyntheticLambda6): the fragments
    // refreshed, as the dispatch's default route does.
    static Unit invokeCallback(CreditViewActivity activity) {
        return (Unit) refreshFragments(new Object[]{activity});
    }
}
