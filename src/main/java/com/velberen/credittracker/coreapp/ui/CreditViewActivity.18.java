package com.velberen.credittracker.coreapp.ui;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.alert.config.ITPConfigurable;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.shared.ui.view.CreditSummaryHeaderView;
import com.velberen.credittracker.shared.util.LoadingDelegateApi;
import com.velberen.credittracker.shared.util.NewRelicError;
import com.velberen.credittracker.shared.util.NewRelicUtils;
import com.velberen.credittracker.summary.mvp.view.CreditHistoryFragment;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import java.util.List;

import javax.inject.Inject;

public class CreditViewActivity extends Hilt_CreditViewActivity implements AdapterView.OnItemClickListener,
        ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener,
        ScoreChangeFragment.ScoreChangeActivityIndicatorHandler,
        SisSimulatorFragment.SisSimulatorPageHandler,
        ExperienceFragment.ExperienceToolbarListener, ComponentViewListener,
        ProtectFragment.DashboardVisibilityListener {

    public static final Uri fallbackUri;
    public static final Uri defaultUri;

    ListView listView;

    DrawerLayout drawerLayout;

    CreditSummaryHeaderView summaryHeader;

    @Inject
    ITPConfigurable itpConfigurable;

    @Inject
    LoadingDelegateApi loadingDelegate;

    NavPanelViewModel navPanelViewModel;

    class CreditSummaryPagerAdapter extends FragmentStatePagerAdapter {
        private static char[] cipherChars;
        private static boolean cipherMode;
        private static int cipherKey;
        private static boolean cipherFlag;
        private static final byte[] stringTable = {};
        private static int guardState;
        private static int guardSeed;
        private static final String TAG;
        private CreditViewActivity activity;
        private final int tabCount;
        private final List<NavPanelTabEnum> tabs;

        public CreditSummaryPagerAdapter(FragmentManager fm, CreditViewActivity activity,
                List<NavPanelTabEnum> tabs) {
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
            this.tabs = tabs;
            tabCount = tabs.size();
            this.activity = activity;
        }

        @Override
        public final int getCount() {
            return ((Integer) dispatch(new Object[]{this}, -1237594786, 1237594786,
                    System.identityHashCode(this))).intValue();
        }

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
            if ((Boolean) NavPanelViewModel.dispatch(args, -1031979686, 1031979689, System.identityHashCode(model))) {
                if (CreditViewActivity.getAlertsFragment(activity) == null
                        || CreditViewActivity.getAlertsFragment(activity) instanceof SisSimulatorFragment) {
                    Object[] nameArgs = new Object[2];
                    NavPanelViewModel nameModel = (NavPanelViewModel) (nameArgs[0] = activity.navPanelViewModel);
                    nameArgs[1] = NavPanelTabEnum.SIMULATOR;
                    String trackerPageName = (String) NavPanelViewModel.dispatch(nameArgs, -1117443540, 1117443541,
                            System.identityHashCode(nameModel));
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

            if (CreditViewActivity.getCreditViewResponse(activity) == null) {
                int next = guardSeed + 105;
                guardState = next % 128;
                int parity = next % 2;
                String tag = TAG;
                int length = 127 - TextUtils.indexOf("", "", 0, 0);
                byte[] data = {};
                Object[] out = new Object[1];
                decodeString(null, length, data, null, out);
                LogInstrumentation.e(tag, ((String) out[0]).intern());
                NewRelicError error = NewRelicError.TAB_NAVIGATION_FAILED;
                int errorLength = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                byte[] errorData = {};
                Object[] errorOut = new Object[1];
                decodeString(null, errorLength, errorData, null, errorOut);
                NewRelicUtils.recordError(error, ((String) errorOut[0]).intern());
            }

            //Default to showing history fragment if not ScoreChange
            if (CreditViewActivity.getHistoryFragment(activity) == null) {
                CreditViewActivity.setHistoryFragment(activity, new CreditHistoryFragment());
            }
            return CreditViewActivity.getHistoryFragment(activity);
        }

        // Sets up the tables used for decoding strings.
        static void initStatics() {
            cipherChars = new char[]{};
            cipherKey = 1089839281;
            cipherFlag = true;
            cipherMode = true;
        }

        // Builds a string from the encoded byte table.
        private static String buildString(byte lengthKey, byte offsetKey, short valueKey) {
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
}
