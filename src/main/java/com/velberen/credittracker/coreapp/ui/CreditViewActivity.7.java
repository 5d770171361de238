package com.velberen.credittracker.coreapp.ui;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.enrollment.MissingPersonalInfo;
import com.velberen.credittracker.coreapp.viewmodel.CreditViewModel;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.navigation.viewmodel.NavPanelAction;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel;
import com.velberen.credittracker.preference.ui.PreferenceActivity;
import com.velberen.credittracker.preference.ui.YourInformationActivity;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.shared.ui.HelpMenuActivity;
import com.velberen.credittracker.shared.ui.NotificationsAndAlertsActivity;
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel;
import com.velberen.credittracker.shared.ui.viewmodel.experience.component.ExperienceAction;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.chuckerteam.chucker.api.Chucker;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.util.AbstractMap;

import org.parceler.Parcels;

/**
 * Main screen host that wires the navigation drawer, pager, app bar and several fragment callbacks
 * into one activity, and keeps the missing-info state across recreation.
 */
public class CreditViewActivity extends Hilt_CreditViewActivity implements AdapterView.OnItemClickListener,
        ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener,
        ScoreChangeFragment.ScoreChangeActivityIndicatorHandler, SisSimulatorFragment.SisSimulatorPageHandler, ExperienceFragment.ExperienceToolbarListener, ComponentViewListener,
        ProtectFragment.DashboardVisibilityListener{

    // Control-flow counters stepped by the methods of this class.
    static int branchSeed;
    static int branchState;

    public static final Uri creditViewUri;
    public static final Uri defaultUri;

    /**
     * Tag shared by the debug log in onNewIntent and the error log for unknown drawer items.
     */
    private static final String logTag;

    NavPanelViewModel navPanelViewModel;
    private CreditViewModel creditViewModel;
    private ExperienceViewModel experienceViewModel;
    private ActionBarDrawerToggle drawerToggle;
    ListView listView;
    DrawerLayout drawerLayout;
    private ViewPager viewPager;
    private int savedValue;
    private boolean pendingRefresh;
    private boolean hasStringExtra;

    private ProtectFragment protectFragment;

    private MissingPersonalInfo missingPersonalInfo;
    private boolean missingInfoFlag;
    private CreditViewResponse creditViewResponse;

    private void clearPendingRefresh() {
        int unused = 2 % 2;
        int step = branchSeed + 69;
        branchState = step % 128;
        int parity = step % 2;
        resetCreditState();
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
        int unused = 2 % 2;
        // Offset, length and key for the extra name come from the running app's targetSdkVersion
        // and from View defaults. Changing the targetSdkVersion changes the decoded name, so the
        // extra would no longer be found.
        int extraOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 254;
        int extraLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 19;
        char extraKey = (char) (52834 - View.getDefaultSize(0, 0));
        Object[] extraName = new Object[1];
        decodeString(extraOffset, extraLength, extraKey, extraName);
        // A true boolean extra returns true at once, and the data URI is then never read.
        if (!intent.getBooleanExtra(((String) extraName[0]).intern(), false)) {
            int step = branchState + 113;
            branchSeed = step % 128;
            int parity = step % 2;
            // With no data URI and no true extra, the result is false.
            if (intent.getData() != null) {
                int dataStep = branchState + 39;
                branchSeed = dataStep % 128;
                int dataParity = dataStep % 2;
                String uri = intent.getData().toString();
                int markerOffset = 806 - View.MeasureSpec.getMode(0);
                float length = PointF.length(0.0F, 0.0F);
                int markerLength = 23 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char markerKey = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                Object[] marker = new Object[1];
                decodeString(markerOffset, markerLength, markerKey, marker);
                if (uri.contains(((String) marker[0]).intern())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Picks the experience id for the view model. The URI query parameter wins, and the string
     * extra is used only when the parameter is absent or blank. When both are null, nothing is
     * dispatched and hasStringExtra is left unchanged.
     */
    private void handleIntent(Intent intent) {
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
                // The parameter name's inputs depend on the targetSdkVersion, the key repeat
                // timeout and the package name length. Renaming the package or changing the SDK
                // target changes which query parameter is read.
                int paramOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 739;
                int paramLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14;
                char paramKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() + 58918);
                Object[] paramName = new Object[1];
                decodeString(paramOffset, paramLength, paramKey, paramName);
                queryParameter = intentData.getQueryParameter(((String) paramName[0]).intern());
                int dataStep = branchState + 35;
                branchSeed = dataStep % 128;
                int dataParity = dataStep % 2;
            } else {
                // An intent without data falls through to the extra, because an empty string
                // counts as blank below.
                queryParameter = "";
            }
            // codePointAt(24) and codePointAt(17) require a package name of at least 25
            // characters. A shorter one throws here and reaches rethrowUnchecked.
            int extraOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(24) + 675;
            int extraLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(17) - 87;
            // substring(366, 369) requires that resource string to be at least 369 characters
            // long.
            char extraKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017779)
                    .substring(366, 369).length() + 58943);
            Object[] extraName = new Object[1];
            decodeString(extraOffset, extraLength, extraKey, extraName);
            String stringExtra = intent.getStringExtra(((String) extraName[0]).intern());
            // isBlank also treats a whitespace-only parameter as missing.
            if (queryParameter == null || queryParameter.isBlank()) {
                queryParameter = stringExtra;
            }
            if (queryParameter != null) {
                // Records whether the string extra was present at all, even when the chosen value
                // came from the URI.
                hasStringExtra = stringExtra == null ? false : hasExtra;
                experienceViewModel.dispatch(new ExperienceAction.SetupExperienceFetchState(queryParameter, null));
            }
        } catch (Throwable thrown) {
            // Every failure lands here, including the checked exceptions from the reflective
            // ActivityThread lookups.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Writes missingPersonalInfo, wrapped with Parcels, and missingInfoFlag under decoded keys.
     * onRestoreInstanceState derives its keys differently, so both sides must decode to the same
     * names. Otherwise the restore sees a missing entry, and getBoolean then yields false.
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
            decodeString(infoOffset, infoLength, infoKey, infoKeyName);
            outState.putParcelable(((String) infoKeyName[0]).intern(), Parcels.wrap(missingPersonalInfo));
            int flagOffset = 167 - View.resolveSizeAndState(0, 0, 0);
            int flagLength = 29 - TextUtils.indexOf("", "", 0);
            char flagKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1) + 12530);
            Object[] flagKeyName = new Object[1];
            decodeString(flagOffset, flagLength, flagKey, flagKeyName);
            outState.putBoolean(((String) flagKeyName[0]).intern(), missingInfoFlag);
            // This reads a preference value with the pager result as the argument and discards it.
            SharedPreferenceUtils.getIntValue(viewPager.ICustomTabsCallback());
            // The fields go into the bundle before the framework adds its own view state.
            super.onSaveInstanceState(outState);
            int endStep = branchSeed + 69;
            branchState = endStep % 128;
            int endParity = endStep % 2;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            int unused = 2 % 2;
            int step = branchSeed + 83;
            branchState = step % 128;
            int parity = step % 2;
            // The framework view state is restored first, and then the two fields are rebuilt from
            // the same bundle.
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
            decodeString(infoOffset, infoLength, infoKey, infoKeyName);
            missingPersonalInfo = Parcels.unwrap(savedInstanceState.getParcelable(((String) infoKeyName[0]).intern()));
            int flagOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 132;
            int flagLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(2) - 80;
            char flagKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(14) + 12595);
            Object[] flagKeyName = new Object[1];
            decodeString(flagOffset, flagLength, flagKey, flagKeyName);
            // An absent key leaves missingInfoFlag false, since the default getBoolean is used.
            missingInfoFlag = savedInstanceState.getBoolean(((String) flagKeyName[0]).intern());
            int endStep = branchState + 97;
            branchSeed = endStep % 128;
            int endParity = endStep % 2;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    protected void onRestart() {
        int unused = 2 % 2;
        int step = branchSeed + 25;
        branchState = step % 128;
        int parity = step % 2;
        super.onRestart();
        // The saved rating is reloaded every time the activity comes back from stopped, so changes
        // made on other screens are picked up.
        savedValue = SharedPreferenceUtils.getSavedRating();
        int endStep = branchState + 49;
        branchSeed = endStep % 128;
        if (endStep % 2 != 0) {
            int fault = 67 / 0;
        }
    }

    /**
     * Runs for an existing instance receiving a new intent. The tab is reselected only when the
     * intent carries extras; a bare intent keeps the current tab.
     */
    @Override
    public void onNewIntent(Intent intent) {
        try {
            int unused = 2 % 2;
            int step = branchSeed + 37;
            branchState = step % 128;
            int parity = step % 2;
            super.onNewIntent(intent);
            String tag = logTag;
            int messageOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1043;
            int messageLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 17;
            char messageKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020651).substring(0, 1)
                    .length() + 23782);
            Object[] message = new Object[1];
            decodeString(messageOffset, messageLength, messageKey, message);
            LogInstrumentation.d(tag, ((String) message[0]).intern());
            if (intent.getExtras() != null) {
                Object[] args = new Object[2];
                NavPanelViewModel model = navPanelViewModel;
                args[0] = model;
                args[1] = new NavPanelAction.SelectTabById(resolveTab(intent));
                // The view model and a SelectTabById action are passed in one argument array,
                // together with the model's identity hash.
                NavPanelViewModel.invokeAction(args, 1351162472, -1351162462, System.identityHashCode(model));
                int endStep = branchSeed + 79;
                branchState = endStep % 128;
                int endParity = endStep % 2;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Each resume reloads the credit view. A null response shows the empty state. A response is
     * handled only while missingPersonalInfo is null, and when missing info is present nothing
     * further happens here.
     */
    @Override
    public void onResume() {
        int unused = 2 % 2;
        super.onResume();

        loadCreditView();
        if (creditViewResponse == null) {
            showEmptyState();
        } else if (missingPersonalInfo == null) {
            int step = branchState + 103;
            branchSeed = step % 128;
            int parity = step % 2;
            handleCreditViewResponse(creditViewResponse);
            int endStep = branchState + 67;
            branchSeed = endStep % 128;
            int endParity = endStep % 2;
        }
    }

    /**
     * Drawer item clicks are routed by the view id, not by position. Analytics events go out
     * before navigating, and each event uses an empty attribute array, except in one branch of the
     * last item.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            int lockMode = 2;
            int unused = 2 % 2;
            int viewId = view.getId();
            if (viewId == R.id.CascadingMenuPopup3) {
                Object[] args = new Object[2];
                int eventRes = R.string.getSavedStateRegistry;
                AbstractMap.SimpleEntry[] attributes = new AbstractMap.SimpleEntry[0];
                args[0] = eventRes;
                args[1] = attributes;
                AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventRes);
                startActivity(new Intent(this, YourInformationActivity.class));
                // Passing 0 and 0 turns off the enter and exit animations, so drawer destinations
                // open without a transition.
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
                // Support opens in place rather than starting an activity, and it is the only item
                // that changes the drawer lock mode below.
                openSupportAction();
            } else if (viewId == R.id.ActionMenuItemViewActionMenuItemForwardingListener) {
                Object[] args = new Object[2];
                int eventRes = R.string.FingerprintDialogFragment3;
                AbstractMap.SimpleEntry[] attributes = new AbstractMap.SimpleEntry[0];
                args[0] = eventRes;
                args[1] = attributes;
                AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventRes);
                openDrawerMenu();
            } else if (viewId == R.id.onRequestPermissionsResult) {
                int step = branchSeed + 41;
                branchState = step % 128;
                int parity = step % 2;
                // Opens the Chucker HTTP inspector screen.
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
                // This item resets the credit state after its event instead of navigating.
                resetCreditState();
            } else {
                // Unknown ids are only logged as errors, and the drawer handling after the chain
                // still runs for them.
                String tag = logTag;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // A zero quarter-second input makes the sign term 0, so the offset is 1042.
                int messageOffset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1042;
                int messageLength = 36 - View.MeasureSpec.getMode(0);
                char messageKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() + 60587);
                Object[] message = new Object[1];
                decodeString(messageOffset, messageLength, messageKey, message);
                LogInstrumentation.e(tag, ((String) message[0]).intern());
            }

            // Runs after the navigation chain for every click. lockMode starts at 2, which is
            // DrawerLayout.LOCK_MODE_LOCKED_OPEN.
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
                drawerLayout.a(listView);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

}
