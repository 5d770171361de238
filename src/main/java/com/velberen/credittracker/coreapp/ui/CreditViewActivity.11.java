package com.velberen.credittracker.coreapp.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.alert.util.ItpUtils;
import com.velberen.credittracker.goal.data.manager.GoalManager;
import com.velberen.credittracker.goal.ui.GoalsDetailsActivity;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.velberen.credittracker.summary.ui.CreditSummaryFragment;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class CreditViewActivity extends Hilt_CreditViewActivity implements AdapterView.OnItemClickListener , ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener , ScoreChangeFragment.ScoreChangeActivityIndicatorHandler, SisSimulatorFragment.SisSimulatorPageHandler , ExperienceFragment.ExperienceToolbarListener , ComponentViewListener , ProtectFragment.DashboardVisibilityListener {
    private static Uri primaryUri;
    public static final Uri alertUri;
    static int counterA;
    static int counterB;
    public static final Uri defaultUri;
    DrawerLayout drawerLayout;
    private CreditSummaryFragment creditSummaryFragment;
    private List<NavPanelTabEnum> tabs = new ArrayList<>();
    private ViewPager viewPager;

    // Routes a deep-link URI to the matching screen
    private void handleDeepLink(Uri uri) {
        int i2 = 2 % 2;
        int i3 = counterA + 43;
        counterB = i3 % 128;
        boolean isPrimary;
        if (i3 % 2 == 0) {
            isPrimary = primaryUri.equals(uri);
            int i4 = 71 / 0;
        } else {
            isPrimary = primaryUri.equals(uri);
        }
        // A primary match opens its destination and returns, so the other checks never run for it.
        if (isPrimary) {
            openPrimaryDestination();
            int i4 = counterA + 9;
            counterB = i4 % 128;
            if (i4 % 2 == 0) {
                int i6 = 0 / 0;
            }
            return;
        }
        // The alert and default routes apply only when this dispatch call returns true. Otherwise
        // no URI except the primary one has any effect.
        if (((Boolean) ItpUtils.dispatch(new Object[0], 1209978467, -1209978467, (int) System.currentTimeMillis())).booleanValue()) {
            int i5 = counterA + 13;
            counterB = i5 % 128;
            if (i5 % 2 == 0) {
                alertUri.equals(uri);
                ((Object) null).hashCode();
                throw null;
            }
            // A URI that matches neither alertUri nor defaultUri returns here without changing the
            // screen.
            if (!alertUri.equals(uri)) {
                int i6 = counterA + 79;
                counterB = i6 % 128;
                int i7 = i6 % 2;
                if (!defaultUri.equals(uri)) {
                    return;
                }
            }
            // The default URI refreshes the summary in place. Only alertUri reaches the tab switch
            // below.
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
            // The page index is wherever ALERTS sits in tabs, so changing the tab order changes
            // which page this selects.
            viewPager2.setCurrentItem(this.tabs.indexOf(NavPanelTabEnum.ALERTS), true);
        }
    }

    private void refreshCreditSummary() {
        int i = 2 % 2;
        int i2 = counterA + 117;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The summary fragment may not exist yet. When it is null, the refresh is skipped rather
        // than failing.
        CreditSummaryFragment creditSummaryFragment2 = this.creditSummaryFragment;
        if (creditSummaryFragment2 != null) {
            CreditSummaryFragment.dispatch(new Object[]{creditSummaryFragment2}, 1614610949, -1614610948, System.identityHashCode(creditSummaryFragment2));
            int i3 = counterB + 55;
            counterA = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    private void openGoalDetailsIfRequested() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = 2 % 2;
        // Both the intent and its extras must be non-null before any key is read.
        if (getIntent() != null && getIntent().getExtras() != null) {
            int i2 = counterA + 83;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            Bundle extras = getIntent().getExtras();
            // These three values feed decodeChars, which builds the extras key at runtime.
            // Changing any input changes the key that is looked up.
            int mirror = 262 - AndroidCharacter.getMirror('0');
            int windowTouchSlop = 21 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            // The application context is obtained by reflection, so lookup failures surface as the
            // checked exceptions this method declares.
            char targetSdkVersion = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
            Object[] objArr = new Object[1];
            decodeChars(mirror, windowTouchSlop, targetSdkVersion, objArr);
            // A missing key counts as false, so the goal screen opens only when the flag was set
            // explicitly.
            if (extras.getBoolean(((String) objArr[0]).intern(), false)) {
                GoalManager goalManager = GoalManager.INSTANCE;
                startActivity(GoalsDetailsActivity.createIntent(this, GoalManager.getDefaultGoal()));
                // Passing 0 for both animations makes the switch to goal details happen without a
                // transition.
                overridePendingTransition(0, 0);
                int i4 = counterB + 3;
                counterA = i4 % 128;
                int i5 = i4 % 2;
            }
        }
    }
}
