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

public class CreditViewActivity extends Hilt_CreditViewActivity implements AdapterView.OnItemClickListener,
        ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener, ScoreChangeFragment.ScoreChangeActivityIndicatorHandler,
        SisSimulatorFragment.SisSimulatorPageHandler, ExperienceFragment.ExperienceToolbarListener, ComponentViewListener,
        ProtectFragment.DashboardVisibilityListener {
    private static long decodeSeed;
    private static char[] decodeTable;
    private static int decodeCallCount;
    private static int decodeCallParity;
    static int initCallCount;
    static int initCallParity;
    private static Uri internalUri;
    public static final Uri helpUri;
    public static final Uri defaultUri;
    private static final String toolbarTitleKey;

    DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;


    private Fragment currentFragment;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private CreditWiseToolbar creditWiseToolbar;
    private ViewPager viewPager;
    private ActivityCreditViewBinding binding;
    private boolean composeVisible;
    ListView navList;
    private boolean drawerOpened;
    private int selectedPosition;
    private boolean tabSelectionPending;
    CreditSummaryHeaderView summaryHeader;

    private static final byte[] emptyBytes = {};
    private static final int INITIAL_OFFSET;

    @Inject
    ITPConfigurable itpConfigurable;

    @Inject
    LoadingDelegateApi loadingDelegate;

    private boolean pagesLoaded;
    private CreditViewModel creditViewModel;
    private CreditViewResponse creditViewResponse;


    private MissingPersonalInfo missingPersonalInfo;
    private int pageIndex;
    private ExperienceViewModel experienceViewModel;
    private Runnable pendingRunnable;

    private ComposeView composeView;

    private CreditSummaryFragment creditSummaryFragment;
    private CreditHistoryFragment creditHistoryFragment;
    private ScoreChangeFragment scoreChangeFragment;
    private ProtectFragment protectFragment;
    private AlertsFragment alertsFragment;
    private ForYouFragment forYouFragment;

    NavPanelViewModel navPanelViewModel;

    private List<NavPanelTabEnum> tabList = new ArrayList<>();

    private final Map<NavPanelTabEnum, String> tabTitles = new HashMap<>();
    private NavPanelTabEnum selectedTab = NavPanelTabEnum.HOME;

    // Decodes the URIs and the key from the encoded string table.
    static {
        INITIAL_OFFSET = 104;
        decodeCallCount = 0;
        decodeCallParity = 1;
        initCallCount = 0;
        initCallParity = 1;
        initDecoder();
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
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 375;
        int length = 25 - (KeyEvent.getMaxKeyCode() >> 16);
        char key = (char) (AndroidCharacter.getMirror('0') + 434);
        Object[] result = new Object[1];
        decodeString(offset, length, key, result);
        internalUri = Uri.parse(((String) result[0]).intern());
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset1 = 402 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int length1 = KeyEvent.keyCodeFromString("") + 38;
        char key1 = (char) (TextUtils.indexOf("", '0') + 1);
        Object[] result1 = new Object[1];
        decodeString(offset1, length1, key1, result1);
        helpUri = Uri.parse(((String) result1[0]).intern());
        int offset2 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 439;
        int length2 = TextUtils.lastIndexOf("", '0', 0, 0) + 46;
        char key2 = (char) (ExpandableListView.getPackedPositionGroup(0L) + 42050);
        Object[] result2 = new Object[1];
        decodeString(offset2, length2, key2, result2);
        defaultUri = Uri.parse(((String) result2[0]).intern());
        int offset3 = Color.green(0) + 484;
        int length3 = TextUtils.getOffsetBefore("", 0) + 18;
        char key3 = (char) (Color.red(0) + 10180);
        Object[] result3 = new Object[1];
        decodeString(offset3, length3, key3, result3);
        toolbarTitleKey = ((String) result3[0]).intern();
        int counter = initCallCount + 81;
        initCallParity = counter % 128;
        int parity = counter % 2;
    }
}
