package com.velberen.credittracker.coreapp.ui;
import android.content.Context;
import android.widget.AdapterView;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;

public class CreditViewActivity extends Hilt_CreditViewActivity implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener, ScoreChangeFragment.ScoreChangeActivityIndicatorHandler, SisSimulatorFragment.SisSimulatorPageHandler, ExperienceFragment.ExperienceToolbarListener, ComponentViewListener, ProtectFragment.DashboardVisibilityListener {

    private static long stringCipherKey;

    private static char[] encryptedChars;

    static int branchCounter;

    static int branchCounterCopy;

    DrawerLayout drawerLayout;

    private ComposeView composeView;

    // Loads the encoded character table and the key used to decode it.
    static void initEncryptedStrings() {
        try {
            char[] chars = new char[1186];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1186);
            encryptedChars = chars;
            stringCipherKey = 5803215296077210657L;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    protected final boolean isFeatureEnabled() {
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

    public final void showResourceMessage(String message) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The dispatch selector is derived from a character of a string resource.
        invokeMethod(new Object[]{this, message}, -1176253188, 1176253192,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017925).substring(0, 6)
                .codePointAt(2) + 1683260967);
    }
}
