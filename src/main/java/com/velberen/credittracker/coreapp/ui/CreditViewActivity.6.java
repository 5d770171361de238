package com.velberen.credittracker.coreapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import com.velberen.credittracker.alert.ui.AlertDetailsActivity;
import com.velberen.credittracker.alert.ui.ProtectFragment;
import com.velberen.credittracker.alert.util.ItpUtils;
import com.velberen.credittracker.api.model.creditsummary.Alert;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.creditsummary.ExperianAlert;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.improve.simulator.ui.SimulatorActivity;
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.DeepLinkActivityRequiresFCR;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.shared.ui.NotificationsAndAlertsActivity;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.summary.mvp.view.ScoreChangeFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class CreditViewActivity extends Hilt_CreditViewActivity implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener, ScoreChangeFragment.ScoreChangeActivityIndicatorHandler, SisSimulatorFragment.SisSimulatorPageHandler, ExperienceFragment.ExperienceToolbarListener, ComponentViewListener, ProtectFragment.DashboardVisibilityListener {
    private static final String logTag;
    public static final Uri defaultUri;
    private static Uri homeUri;
    public static final Uri creditUri;
    static int counterA;
    static int counterB;
    private CreditViewResponse creditViewResponse;
    DrawerLayout drawerLayout;
    ListView listView;
    private List<NavPanelTabEnum> navTabs = new ArrayList<>();
    private ScoreChangeFragment scoreChangeFragment;

    // Works out which navigation tab the intent asks for and opens any screen it points to.
    private NavPanelTabEnum resolveTab(Intent intent) {
        // Every step runs inside one try block, so any exception from the reflective context
        // lookups, the decoded keys or the dialog calls reaches the catch below and is rethrown
        // through rethrow.
        try {
            int zero = 2 % 2;
            // HOME is the result whenever the intent carries no extras, or when no branch below
            // picks another tab.
            NavPanelTabEnum tab = NavPanelTabEnum.HOME;
            // Only an intent that carries extras is routed here; one without extras skips straight
            // to logging and returns HOME.
            if (intent.getExtras() != null) {
                int detailsKeyOffset = TextUtils.getOffsetAfter("", 0) + 35;
                int detailsKeySize = 27 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char detailsKeySeed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() - 28);
                Object[] detailsKeyOut = new Object[1];
                // decodeChars writes its result into slot 0 of the one-element array, and the
                // extra key is read from there.
                decodeChars(detailsKeyOffset, detailsKeySize, detailsKeySeed, detailsKeyOut);
                // The value is kept only so it can be passed on to the alert details screen
                // further down.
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
                // A missing alert id extra gives null here, and every later check treats null and
                // empty the same way through TextUtils.isEmpty.
                String alertId = intent.getStringExtra(((String) alertIdKeyOut[0]).intern());
                String tag = logTag;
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
                // The alert id is appended as it stands, so a missing id is logged as the text
                // "null".
                LogInstrumentation.d(tag, new StringBuilder(alertLogPrefix).append(alertId).toString());
                CreditViewResponse response;
                Alert alert;
                // The general alert lookup needs both a non-empty id and a loaded response;
                // without either, alert stays null.
                if (!TextUtils.isEmpty(alertId) && (response = creditViewResponse) != null) {
                    alert = response.getAlert(alertId);
                } else {
                    alert = null;
                }
                ExperianAlert experianAlert;
                if (!TextUtils.isEmpty(alertId)) {
                    // counterA and counterB are shared static state that is updated on many paths
                    // in this method; the result of each step depends on both earlier values.
                    int counter = counterA + 49;
                    counterB = counter % 128;
                    // An odd sum throws here, so this path depends on counterA holding an even
                    // value when it is reached.
                    if (counter % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    CreditViewResponse currentResponse = creditViewResponse;
                    // The Experian lookup needs a loaded response that also has an Experian
                    // summary; otherwise experianAlert stays null.
                    if (currentResponse != null && currentResponse.getExperianSummary() != null) {
                        int nextCounter = counterB + 21;
                        counterA = nextCounter % 128;
                        // An even sum throws here, so this path continues only when counterB is
                        // even at this point.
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
                // Any branch that breaks out of this block skips the remaining routing and goes
                // straight to clearing the two extras below.
                routing: {
                    // Details are opened only when at least one lookup found an alert; this branch
                    // covers an id that matched nothing, and an intent with no id at all.
                    if (experianAlert == null && alert == null) {
                        // An id that matched no alert still selects the alerts tab and may show a
                        // dialog about it.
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
                            // This boolean extra defaults to true, so the dialog appears unless
                            // the sender explicitly sets it to false.
                            if (intent.getBooleanExtra(((String) dialogKeyOut[0]).intern(), true)) {
                                Object[] buttonArgs = new Object[3];
                                CreditWiseDialogBuilder builder = (CreditWiseDialogBuilder) (buttonArgs[0] = new CreditWiseDialogBuilder(this)
                                        .setTitle(getString(com.velberen.credittracker.R.string.alert_dialog_title))
                                        .setMessage(getString(com.velberen.credittracker.R.string.alert_dialog_message)));
                                int positiveTextRes = com.velberen.credittracker.R.string.alert_dialog_positive;
                                buttonArgs[1] = getString(2132020867);
                                buttonArgs[2] = (View.OnClickListener) view -> openAlerts();
                                // The dialog has no cancel by back key or outside touch, so the
                                // user has to choose one of its two buttons. The positive button
                                // calls openAlerts and the negative button has no listener.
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
                            // An intent whose data equals homeUri skips all deep link handling and
                            // falls through to openAlerts below.
                            if (!homeUri.equals(intent.getData())) {
                                int counter = counterA + 49;
                                counterB = counter % 128;
                                int parity = counter % 2;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int skipKeyOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 517;
                                int skipKeySize = 19 - (ViewConfiguration.getEdgeSlop() >> 16);
                                char skipKeySeed = (char) (24977 - android.os.Process.getGidForName(""));
                                Object[] skipKeyOut = new Object[1];
                                decodeChars(skipKeyOffset, skipKeySize, skipKeySeed, skipKeyOut);
                                // When this boolean extra is true, the deep link checks are
                                // skipped and openAlerts runs instead.
                                if (!intent.getBooleanExtra(((String) skipKeyOut[0]).intern(), false)) {
                                    tabChosen: {
                                        extrasCheck: {
                                            // The default and credit URIs are checked only when
                                            // this ItpUtils call returns true; otherwise routing
                                            // goes on to the boolean extras.
                                            if ((Boolean) ItpUtils.dispatch(new Object[0], 1209978467, -1209978467,
                                                    (int) System.currentTimeMillis())) {
                                                int itpCounter = counterA + 39;
                                                counterB = itpCounter % 128;
                                                matchedUri: {
                                                    if (itpCounter % 2 != 0) {
                                                        boolean matchesDefault = defaultUri.equals(intent.getData());
                                                        // Integer division by zero always throws
                                                        // ArithmeticException, so the odd-counter path ends
                                                        // here.
                                                        int trap = 64 / 0;
                                                        if (matchesDefault) {
                                                            break matchedUri;
                                                        }
                                                    } else if (!!defaultUri.equals(intent.getData())) {
                                                        break matchedUri;
                                                    }
                                                    // When the data matches neither defaultUri nor
                                                    // creditUri, the ITP check does not apply, and
                                                    // routing goes on to the boolean extras.
                                                    if (!creditUri.equals(intent.getData())) {
                                                        break extrasCheck;
                                                    }
                                                }
                                                // The credit URI opens the dashboard and ends
                                                // routing. The default URI selects the alerts tab
                                                // instead.
                                                if (!!creditUri.equals(intent.getData())) {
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
                                        // The boolean extras are tried in a fixed order: for you,
                                        // score change, activity. The first one that is true wins.
                                        if (intent.getBooleanExtra(((String) forYouKeyOut[0]).intern(), false)) {
                                            int forYouCounter = counterB + 43;
                                            counterA = forYouCounter % 128;
                                            // An even sum divides by zero and throws after setting
                                            // the tab, so only the odd path returns FOR_YOU.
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
                                                // This is the held field, so it has to be set before
                                                // a score change link arrives, or the call below
                                                // fails.
                                                ScoreChangeFragment fragment = scoreChangeFragment;
                                                ScoreChangeFragment.Companion companion = ScoreChangeFragment.Companion;
                                                String scoreChangeId;
                                                // The score change id is read only if the intent has
                                                // that extra; otherwise null is passed, and the
                                                // fragment gets no specific change.
                                                if (intent.hasExtra((String) ((ScoreChangeFragment.Companion) null)
                                                        .dispatch(new Object[0], 817443827, -817443827,
                                                        (int) System.currentTimeMillis()))) {
                                                    int extraCounter = counterA + 81;
                                                    counterB = extraCounter % 128;
                                                    // An odd sum throws right after the read, so the id
                                                    // is only kept on the even path.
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
                                                } else if (DeepLinkActivityRequiresFCR.simulatorUri.equals(intent.getData())
                                                        && !!navTabs.contains(NavPanelTabEnum.SIMULATOR)) {
                                                    tab = NavPanelTabEnum.SIMULATOR;
                                                    // Page 0 is selected as well as the tab, so the
                                                    // simulator link always opens on its first page.
                                                    setCurrentPage(0);
                                                } else if (DeepLinkActivityRequiresFCR.homeTabUri.equals(intent.getData())) {
                                                    int drawerCounter = counterA + 23;
                                                    counterB = drawerCounter % 128;
                                                    int drawerParity = drawerCounter % 2;
                                                    // If HOME is missing from navTabs, indexOf returns
                                                    // -1 and that value is passed to showTab as it is.
                                                    showTab(navTabs.indexOf(NavPanelTabEnum.HOME));
                                                    Object[] drawerArgs = new Object[2];
                                                    DrawerLayout drawer = (DrawerLayout) (drawerArgs[0] = drawerLayout);
                                                    drawerArgs[1] = listView;
                                                    DrawerLayout.ICustomTabsCallbackStub(drawerArgs, 707225395, -707225394,
                                                            System.identityHashCode(drawer));
                                                } else if (DeepLinkActivityRequiresFCR.notificationsUri.equals(intent.getData())) {
                                                    Intent notificationsIntent = new Intent(this,
                                                            NotificationsAndAlertsActivity.class);
                                                    // 603979776 is FLAG_ACTIVITY_CLEAR_TOP plus
                                                    // FLAG_ACTIVITY_SINGLE_TOP (0x04000000 |
                                                    // 0x20000000). An existing instance is reused and
                                                    // the screens above it are closed.
                                                    notificationsIntent.addFlags(603979776);
                                                    startActivity(notificationsIntent);
                                                    // Passing 0 and 0 turns off the transition animation
                                                    // for the screen just started.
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
                                                    // Any data that matches none of the known links is
                                                    // handed to handleIntent, but only when
                                                    // isSupportedIntent accepts it.
                                                    if (!Uri.parse(((String) simulatorLinkOut[0]).intern()).equals(intent.getData())) {
                                                        if (isSupportedIntent(intent)) {
                                                            handleIntent(intent);
                                                        }
                                                    } else {
                                                        int simulatorCounter = counterB + 21;
                                                        counterA = simulatorCounter % 128;
                                                        int simulatorParity = simulatorCounter % 2;
                                                        // The simulator screen is started only when this
                                                        // PagesManager call returns false; when it returns
                                                        // true, the tab stays HOME.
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
                                    // All deep link and extra paths end routing here, so
                                    // openAlerts below runs only for homeUri or for the skip flag.
                                    break routing;
                                }
                            }
                            // This runs for an intent with no alert id whose data is homeUri, or
                            // whose skip extra is true.
                            openAlerts();
                            int counter = counterB + 65;
                            counterA = counter % 128;
                            int parity = counter % 2;
                        }
                    } else {
                        tab = NavPanelTabEnum.ALERTS;
                        // A matched alert opens its details screen and also selects the alerts tab
                        // behind it.
                        Intent detailsIntent = AlertDetailsActivity.createIntent(this, alertId);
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
                        // The value read at the start is passed on under a second key, so the
                        // details screen receives it even though the original key is removed
                        // below.
                        detailsIntent.putExtra(((String) detailsPutOut[0]).intern(), detailsExtra);
                        startActivity(detailsIntent);
                        overridePendingTransition(0, 0);
                    }
                }
                // These two extras are removed after routing, so the same intent is not routed
                // again if it is handled a second time.
                int clearKeyOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132020200)
                        .substring(0, 1).length() - 1;
                int clearKeySize = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 12;
                char clearKeySeed = (char) View.MeasureSpec.getSize(0);
                Object[] clearKeyOut = new Object[1];
                decodeChars(clearKeyOffset, clearKeySize, clearKeySeed, clearKeyOut);
                // Removal happens after every routing path inside the extras branch, including
                // those that broke out of the routing block early.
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
            String tag = logTag;
            int tabLogOffset = Color.argb(0, 0, 0, 0) + 581;
            int tabLogSize = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 12;
            char tabLogSeed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017880).substring(10, 11)
                    .codePointAt(0) - 101);
            Object[] tabLogOut = new Object[1];
            decodeChars(tabLogOffset, tabLogSize, tabLogSeed, tabLogOut);
            String tabLogPrefix = ((String) tabLogOut[0]).intern();
            // The chosen tab is logged whether or not the intent had extras.
            LogInstrumentation.d(tag, new StringBuilder(tabLogPrefix).append(tab).toString());
            return tab;
        } catch (Throwable thrown) {
            // A checked exception from the reflective calls is passed to rethrow, so callers never
            // have to declare it.
            throw rethrow(thrown);
        }
    }
}
