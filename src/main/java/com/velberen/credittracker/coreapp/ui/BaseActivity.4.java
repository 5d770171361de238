package com.velberen.credittracker.coreapp.ui;

import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.appcompat.app.AlertDialog;
import com.velberen.credittracker.R;
import com.velberen.credittracker.api.SessionRequestInterceptor;
import com.velberen.credittracker.authentication.ui.LoginActivity;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.shared.data.manager.ExperienceManager;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.LocaleHelper;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.kochava.tracker.Tracker;
import com.kochava.tracker.TrackerApi;
import com.kochava.tracker.events.Event;
import com.kochava.tracker.events.EventApi;
import com.kochava.tracker.events.EventType;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.Map;

public abstract class BaseActivity extends Hilt_BaseActivity {

    static boolean sharedFlag;
    private static AppOpsManager.OnOpNotedCallback opNotedCallback;
    static int stateCounter;
    static int stepCounter;
    private static final String logTag;
    // fields
    private AppUpdateManager appUpdateManager;
    public String screenTitle;
    public String message;
    protected AlertDialog dialog;
    public CustomProgressDialog progressDialog;
    private Locale locale;
    private final BroadcastReceiver firstReceiver;
    private final BroadcastReceiver secondReceiver;

    private void closeProgressAndFinish() {
        int i = 2 % 2;
        if (progressDialog.isShowing()) {
            int i1 = stepCounter + 73;
            stateCounter = i1 % 128;
            if (i1 % 2 != 0) {
                progressDialog.dismiss();
                int i2 = 22 / 0;
            } else {
                progressDialog.dismiss();
            }
        }
        clearSessionState();
        if (getClass() != LoginActivity.class) {
            finish();
        }
        int i1 = stateCounter + 19;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 5 / 0;
        }
    }

    private void showForceUpdateDialog() {
        int i = 2 % 2;
        Object[] os = new Object[3];
        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                .setTitle(getString(R.string.force_update_title));
        CreditWiseDialogBuilder builder1 = (CreditWiseDialogBuilder) (os[0] = builder.setMessage(getString(2132018510)));
        os[1] = getString(2132021034);
        os[2] = (DialogInterface.OnClickListener) (dialogInterface, which) -> {
            // the button's action is set once the dialog is shown
        };
        (dialog = ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(os,
                -1331167166, 1331167166, System.identityHashCode(builder1))).setCancelable(false)
                .create()).setOnShowListener(dialogInterface -> forceUpdateDialogShown(new Object[]{this}));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            int i2 = stepCounter + 79;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            dialog.show();
            int i4 = stepCounter + 43;
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    private static Object forceUpdateDialogShown(Object[] os) {
        BaseActivity activity = (BaseActivity) os[0];
        int i = 2 % 2;
        activity.dialog.getButton(-1)
                .setOnClickListener(view -> forceUpdateClicked(new Object[]{activity}));
        int i1 = stateCounter + 49;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static Object forceUpdateClicked(Object[] os) {
        BaseActivity activity = (BaseActivity) os[0];
        int i = 2 % 2;
        int i1 = stateCounter + 81;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.logEvent(R.string.event_force_update_clicked);
        activity.openHelpPage();
        int i3 = stepCounter + 67;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return null;
    }

    private void showOptionalUpdateDialog() {
        int i = 2 % 2;
        Object[] os = new Object[3];
        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                .setTitle(getString(R.string.optional_update_title));
        CreditWiseDialogBuilder builder1 = (CreditWiseDialogBuilder) (os[0] = builder.setMessage(getString(2132020901)));
        os[1] = getString(2132021034);
        os[2] = (DialogInterface.OnClickListener) (dialogInterface, which) -> onUpdateAccepted(dialogInterface);
        CreditWiseDialogBuilder builder2 = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(os,
                -1331167166, 1331167166, System.identityHashCode(builder1));
        (dialog = builder2.setNegativeButton(getString(2132017550),
                (dialogInterface, which) -> updateDeclined(new Object[]{this, dialogInterface})).create()).setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            int i4 = stepCounter + 53;
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
            dialog.show();
            int i6 = stepCounter + 85;
            stateCounter = i6 % 128;
            int i7 = i6 % 2;
        }
    }

    private void onUpdateAccepted(DialogInterface di) {
        int i = 2 % 2;
        int i1 = stepCounter + 11;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            logEvent(R.string.event_optional_update_accepted);
            openHelpPage();
            di.dismiss();
            throw null;
        }
        logEvent(R.string.event_optional_update_accepted);
        openHelpPage();
        di.dismiss();
    }

    private static Object updateDeclined(Object[] os) {
        BaseActivity activity = (BaseActivity) os[0];
        DialogInterface di = (DialogInterface) os[1];
        int i = 2 % 2;
        int i1 = stateCounter + 27;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.logEvent(R.string.event_optional_update_declined);
        di.dismiss();
        int i3 = stateCounter + 29;
        stepCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 75 / 0;
        }
        return null;
    }

    public final void openHelpPage() {
        int i = 2 % 2;
        int i1 = TextUtils.getOffsetBefore("", 0) + 16649;
        char[] cs = {};
        Object[] os = new Object[1];
        decodeChars(i1, cs, os);
        String s = ((String) os[0]).intern();
        Intent intent = new Intent(s);
        intent.setData(Uri.parse(new StringBuilder()
                .append(getString(R.string.store_app_uri_prefix))
                .append(getString(R.string.store_app_id))
                .toString()));
        // Falls back to the web address when no installed app handles the store link
        if (getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            int i2 = 16649 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char[] cs1 = {};
            Object[] os1 = new Object[1];
            decodeChars(i2, cs1, os1);
            String s1 = ((String) os1[0]).intern();
            Uri uri = Uri.parse(new StringBuilder()
                    .append(getString(R.string.store_web_uri_prefix))
                    .append(getString(R.string.store_app_id))
                    .toString());
            startActivity(new Intent(s1, uri));
            return;
        }
        int i2 = stateCounter + 37;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            startActivity(intent);
            int i3 = 1 / 0;
        } else {
            startActivity(intent);
        }
        int i3 = stateCounter + 79;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    protected final void showErrorDialog() {
        int i = 2 % 2;
        AnalyticsWrapper.trackEvent(R.string.event_error_dialog_shown);
        Object[] os = new Object[3];
        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this);
        CreditWiseDialogBuilder builder1 = (CreditWiseDialogBuilder) (os[0] = builder.setMessage(getString(2132018094)));
        os[1] = getString(2132020456);
        os[2] = (DialogInterface.OnClickListener) (dialogInterface, which) -> dismissErrorDialog(dialogInterface);
        dialog = ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(os,
                -1331167166, 1331167166, System.identityHashCode(builder1))).create();
        if (!isFinishing()) {
            int i2 = stateCounter + 111;
            stepCounter = i2 % 128;
            int i3 = i2 % 2;
            dialog.show();
        }
        int i2 = stepCounter + 65;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    static void dismissErrorDialog(DialogInterface di) {
        int i = 2 % 2;
        int i1 = stateCounter + 11;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        di.dismiss();
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = stateCounter + 55;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    protected final void trackKochavaEvent(String eventName) {
        int i = 2 % 2;
        String userId = SessionRequestInterceptor.getInstance(this).getUserId();
        new Thread(() -> sendKochavaEvent(userId, eventName)).start();
        int i1 = stepCounter + 101;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    static void sendKochavaEvent(String userId, String eventName) {
        int i = 2 % 2;
        int i1 = stateCounter + 59;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 97 / 0;
            if (userId == null) {
                int i3 = stepCounter + 19;
                stateCounter = i3 % 128;
                int i4 = i3 % 2;
                return;
            }
        } else if (userId == null) {
            int i2 = stepCounter + 19;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        TrackerApi instance = Tracker.getInstance();
        char[] cs = {};
        int i2 = (ViewConfiguration.getEdgeSlop() >> 16) + 9;
        int i3 = Color.alpha(0) + 7;
        int i4 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 164;
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeWithKey(cs, i2, i3, i4, true, os);
        instance.registerIdentityLink(((String) os1[0]).intern(), userId);
        EventApi api = Event.buildWithEventName(eventName);
        long uptimeMillis = SystemClock.uptimeMillis();
        int i5 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 63996;
        char[] cs1 = {};
        Object[] os2 = new Object[1];
        decodeChars(i5, cs1, os2);
        String s2 = ((String) os2[0]).intern();
        int i6 = 52432 - ExpandableListView.getPackedPositionChild(0L);
        char[] cs2 = {};
        Object[] os3 = new Object[1];
        decodeChars(i6, cs2, os3);
        api.setPayload(Map.of(s2, ((String) os3[0]).intern())).send();
        int i7 = stepCounter + 19;
        stateCounter = i7 % 128;
        int i8 = i7 % 2;
    }

    private static Object trackDeeplinkAsync(Object[] os) {
        Uri uri = (Uri) os[0];
        int i = 2 % 2;
        new Thread(() -> sendDeeplinkEvent(uri)).start();
        int i1 = stateCounter + 11;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 0 / 0;
        }
        return null;
    }

    static void sendDeeplinkEvent(Uri uri) {
        int i = 2 % 2;
        int i1 = stateCounter + 117;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        Event.buildWithEventType(EventType.DEEPLINK).setUri(uri.toString()).send();
        int i3 = stepCounter + 121;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    public final void showMessageDialog() {
        int i = 2 % 2;
        Object[] os = new Object[3];
        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                .setTitle(screenTitle).setMessage(message);
        os[0] = builder.setDescription(getString(2132019647));
        DialogInterface.OnClickListener listener = (dialogInterface, which) -> dismissMessageDialog(dialogInterface);
        os[1] = 2132020456;
        os[2] = listener;
        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(os, -1043033450, 1043033453, 2132020456))
                .create().show();
        int i2 = stateCounter + 107;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    static void dismissMessageDialog(DialogInterface di) {
        int i = 2 % 2;
        int i1 = stateCounter + 31;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        di.dismiss();
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = stateCounter + 95;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public void applyLocale(String localeValue) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int i = 2 % 2;
        String simpleName = getClass().getSimpleName();
        int i1 = Color.green(0) + 46183;
        char[] cs = {};
        Object[] os = new Object[1];
        decodeChars(i1, cs, os);
        String s1 = ((String) os[0]).intern();
        LogInstrumentation.d(simpleName, new StringBuilder(s1).append(localeValue).toString());
        char[] cs1 = {'\0'};
        int i2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 34;
        int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 34;
        int i4 = 152 - ExpandableListView.getPackedPositionChild(0L);
        Object[] os1;
        Object[] os2 = os1 = new Object[1];
        decodeWithKey(cs1, i2, i3, i4, true, os1);
        String[] split = localeValue.split(((String) os2[0]).intern());
        LocaleHelper.setLocale(CreditTrackerApplication.getApplicationInstance(), split[0]);
        ExperienceManager.resetExperiences();
        recreate();
        int i5 = stepCounter + 5;
        stateCounter = i5 % 128;
        int i6 = i5 % 2;
    }
}
