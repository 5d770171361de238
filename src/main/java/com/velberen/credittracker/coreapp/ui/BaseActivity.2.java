package com.velberen.credittracker.coreapp.ui;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.view.View;
import android.widget.ExpandableListView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.LocaleHelper;
import com.velberen.credittracker.shared.util.TimeoutUtils;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.common.util.concurrent.Futures;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends Hilt_BaseActivity {

    protected AlertDialog alertDialog;

    private AppUpdateManager appUpdateManager;
    private static final String LOG_TAG;
    static int counterB;
    public String pendingKey;
    private InstallStateUpdatedListener installStateListener;

    static boolean finishOnResult;

    boolean needsRefresh;

    private boolean writePending;
    static int counterA;

    private final BroadcastReceiver firstReceiver;
    private final BroadcastReceiver secondReceiver;

    private boolean listenerRegistered;
    private Locale locale;
    public RestClient restClient;

    public CustomProgressDialog progressDialog;

    // Remembers that an update install is pending or downloading.
    static void trackInstallState(InstallState state) {
        int i = 2 % 2;
        int i1 = counterA + 63;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        if (state.CoroutineDebuggingKt() != 2) {
            int i3 = counterB + 61;
            counterA = i3 % 128;
            if (i3 % 2 != 0 ? state.CoroutineDebuggingKt() != 1 : state.CoroutineDebuggingKt() != 1) {
                int i4 = counterB + 37;
                counterA = i4 % 128;
                int i5 = i4 % 2;
                return;
            }
        }
        finishOnResult = true;
    }

    private void handleUpdateStatus(AppUpdateInfo appUpdateInfo) {
        int i = 2 % 2;
        int i1 = counterB + 43;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        if (appUpdateInfo.ArtificialStackFrames() == 2) {
            int i3 = counterA + 47;
            counterB = i3 % 128;
            int i4 = i3 % 2;
            if (appUpdateInfo.a() >= 5) {
                int i5 = counterB + 29;
                counterA = i5 % 128;
                if (i5 % 2 != 0) {
                    appUpdateInfo.ICustomTabsCallback();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (appUpdateInfo.ICustomTabsCallback()) {
                    startUpdate(appUpdateInfo);
                }
            }
        }
        if (appUpdateInfo.ArtificialStackFrames() == 3) {
            startUpdate(appUpdateInfo);
        }
    }

    private void startUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            int i = 2 % 2;
            int i1 = counterA + 83;
            counterB = i1 % 128;
            int i2 = i1 % 2;
            try {
                this.appUpdateManager.CoroutineDebuggingKt(appUpdateInfo, 1, this);
                return;
            } catch (IntentSender.SendIntentException e) {
                String str = LOG_TAG;
                int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132020805)
                        .substring(0, 1).codePointAt(0) + 4005;
                char[] chars = {};
                Object[] result = new Object[1];
                decodeChars(i3, chars, result);
                LogInstrumentation.e(str, ((String) result[0]).intern(), e);
                NewRelic.recordHandledException(e);
                if (this.listenerRegistered) {
                    this.appUpdateManager.CoroutineDebuggingKt(this.installStateListener);
                    this.listenerRegistered = false;
                    int i4 = counterA + 97;
                    counterB = i4 % 128;
                    int i5 = i4 % 2;
                }
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onPause() {
        try {
            int i = 2 % 2;
            String simpleName = getClass().getSimpleName();
            int i1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 38121;
            char[] chars = {};
            Object[] result = new Object[1];
            decodeChars(i1, chars, result);
            LogInstrumentation.d(simpleName, ((String) result[0]).intern());
            Dialog dialog = this.progressDialog;
            if (dialog != null) {
                int i2 = counterB + 119;
                counterA = i2 % 128;
                if (i2 % 2 != 0) {
                    dialog.isShowing();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (dialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            }
            if (EventBus.CoroutineDebuggingKt().CoroutineDebuggingKt(this)) {
                int i2 = counterB + 21;
                counterA = i2 % 128;
                int i3 = i2 % 2;
                EventBus.CoroutineDebuggingKt().ICustomTabsService(this);
            }
            if (hasReceivers()) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(this.secondReceiver);
                LocalBroadcastManager.getInstance(this).unregisterReceiver(this.firstReceiver);
            }
            this.restClient.pause();
            super.onPause();
            Dialog dialog2 = this.alertDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            int i2 = counterB + 41;
            counterA = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onStop() {
        int i = 2 % 2;
        int i1 = counterA + 95;
        counterB = i1 % 128;
        String simpleName;
        Object decoded;
        if (i1 % 2 == 0) {
            super.onStop();
            simpleName = getClass().getSimpleName();
            int i2 = 1003 - android.os.Process.myTid() * 77;
            char[] chars = {};
            Object[] result = new Object[1];
            decodeChars(i2, chars, result);
            decoded = result[0];
        } else {
            super.onStop();
            simpleName = getClass().getSimpleName();
            int i2 = (android.os.Process.myTid() >> 22) + 19979;
            char[] chars = {};
            Object[] result = new Object[1];
            decodeChars(i2, chars, result);
            decoded = result[0];
        }
        LogInstrumentation.d(simpleName, ((String) decoded).intern());
        int i2 = counterA + 125;
        counterB = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onDestroy() {
        try {
            int i = 2 % 2;
            super.onDestroy();
            if (this.listenerRegistered) {
                int i1 = counterB + 77;
                counterA = i1 % 128;
                int i2 = i1 % 2;
                done: {
                    Throwable e;
                    failed: {
                        try {
                            if (i2 == 0) {
                                this.appUpdateManager.CoroutineDebuggingKt(this.installStateListener);
                                break done;
                            }
                            this.appUpdateManager.CoroutineDebuggingKt(this.installStateListener);
                        } catch (IllegalArgumentException e1) {
                            e = e1;
                            break failed;
                        }
                        try {
                            try {
                                ((Object) null).hashCode();
                                throw null;
                            } catch (IllegalArgumentException e1) {
                                e = e1;
                            }
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                    String simpleName = getClass().getSimpleName();
                    int i3 = 42281 - View.MeasureSpec.getMode(0);
                    char[] chars = {};
                    Object[] result = new Object[1];
                    decodeChars(i3, chars, result);
                    String prefix = ((String) result[0]).intern();
                    LogInstrumentation.d(simpleName, new StringBuilder(prefix).append(e.getMessage()).toString());
                }
                this.listenerRegistered = false;
                int i3 = counterB + 13;
                counterA = i3 % 128;
                int i4 = i3 % 2;
            }
            String simpleName = getClass().getSimpleName();
            char[] chars = {};
            int i1 = android.os.Process.getGidForName("") + 10;
            int i2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 28;
            int i3 = 165 - ExpandableListView.getPackedPositionType(0L);
            Object[] result = new Object[1];
            decodeWithKey(chars, i1, i2, i3, true, result);
            LogInstrumentation.d(simpleName, ((String) result[0]).intern());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onRestart() {
        try {
            int i = 2 % 2;
            int i1 = counterA + 123;
            counterB = i1 % 128;
            int i2 = i1 % 2;
            super.onRestart();
            String simpleName = getClass().getSimpleName();
            int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017855).substring(4, 5)
                    .length() + 19180;
            char[] chars = {};
            Object[] result = new Object[1];
            decodeChars(i3, chars, result);
            LogInstrumentation.d(simpleName, ((String) result[0]).intern());
            int i4 = counterA + 39;
            counterB = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        int i = 2 % 2;
        int i1 = counterA + 11;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        super.attachBaseContext(LocaleHelper.wrapContext(context));
        int i3 = counterB + 55;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 50 / 0;
        }
    }

    @Override
    public void onUserInteraction() {
        try {
            int i = 2 % 2;
            int i1 = counterA + 3;
            counterB = i1 % 128;
            int i2 = i1 % 2;
            String simpleName = getClass().getSimpleName();
            int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 39362;
            char[] chars = {};
            Object[] result = new Object[1];
            decodeChars(i3, chars, result);
            LogInstrumentation.d(simpleName, ((String) result[0]).intern());
            TimeoutUtils.scheduleTimeout(new Object[0], 939607790, -939607790, (int) System.currentTimeMillis());
            super.onUserInteraction();
            int i4 = counterB + 101;
            counterA = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 45 / 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        int i = 2 % 2;
        if (requestCode == 101) {
            int i1 = counterA + 39;
            counterB = i1 % 128;
            int i2 = i1 % 2;
            if (resultCode == 0 || resultCode == 1) {
                if (!finishOnResult) {
                    finish();
                } else {
                    finishOnResult = false;
                }
            }
            if (resultCode == -1) {
                int i3 = counterB + 107;
                counterA = i3 % 128;
                if (i3 % 2 != 0) {
                    boolean z = finishOnResult;
                    int i4 = 50 / 0;
                    if (!z) {
                        return;
                    }
                } else if (!finishOnResult) {
                    return;
                }
                finishOnResult = false;
                finish();
            }
            return;
        }
        if (requestCode == 2 && resultCode == -1) {
            AuthenticationManager.getInstance().onReauthenticated();
            checkMissingPersonalInfo(this.needsRefresh, this.writePending);
            return;
        }
        if (1 == requestCode && resultCode == 0) {
            int i1 = counterB + 49;
            counterA = i1 % 128;
            int i2 = i1 % 2;
            finishFlow();
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public final void showFragment(int containerId, Fragment fragment, String tag) {
        int i = 2 % 2;
        int i1 = counterA + 21;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        replaceFragment(containerId, fragment, tag);
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Skips the transaction when a fragment with the same tag is already present.
    private void replaceFragment(int containerId, Fragment fragment, String tag) {
        int i = 2 % 2;
        int i1 = counterA;
        int i2 = i1 + 19;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        if (tag != null) {
            i1 += 29;
            counterB = i1 % 128;
            if (i1 % 2 == 0) {
                getSupportFragmentManager().findFragmentByTag(tag);
                ((Object) null).hashCode();
                throw null;
            }
            if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
                return;
            }
        }
        getSupportFragmentManager().ArtificialStackFrames().a(containerId, fragment, tag).ICustomTabsCallback();
        int i4 = counterB + 73;
        counterA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public final void removeFragment(Fragment fragment) {
        int i = 2 % 2;
        int i1 = counterB + 111;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        FragmentTransaction transaction = getSupportFragmentManager().ArtificialStackFrames();
        if (i2 != 0) {
            transaction.ICustomTabsCallback(fragment).ICustomTabsCallbackStub();
            ((Object) null).hashCode();
            throw null;
        }
        transaction.ICustomTabsCallback(fragment).ICustomTabsCallbackStub();
        int i3 = counterB + 99;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 72 / 0;
        }
    }

    protected final void setupUpdates() {
        int i = 2 % 2;
        Object[] args = new Object[1];
        AuthenticationManager manager = AuthenticationManager.getInstance();
        args[0] = manager;
        AuthenticationManager.dispatch(args, -1719888390, 1719888401, System.identityHashCode(manager));
        Futures.ICustomTabsCallbackStub(manager.requestAppUpdateInfo(), new AppUpdateInfoCallback(this, manager),
                ContextCompat.CoroutineDebuggingKt(this));
        int i1 = counterA + 119;
        counterB = i1 % 128;
        int i2 = i1 % 2;
    }
}
