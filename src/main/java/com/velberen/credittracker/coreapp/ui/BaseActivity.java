package com.velberen.credittracker.coreapp.ui;
import android.app.AppOpsManager;
import android.app.AsyncNotedAppOp;
import android.app.SyncNotedAppOp;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.activity.EdgeToEdge;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.authentication.ui.BiometricsUIAdapter;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel;
import com.velberen.credittracker.shared.util.LocaleHelper;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.velberen.credittracker.shared.util.TimeoutUtils;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.common.util.concurrent.ListenableFuture;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends Hilt_BaseActivity {
    static boolean globalFlag;
    private static AppOpsManager.OnOpNotedCallback mOpNoted;
    static int branchCounter;
    static int branchCounterShadow;
    private static final String TAG;
    private AppUpdateManager appUpdateManager;
    public String String_OverWriteNoNetwork;
    public String String_NoOverWrite;
    private ComposeView mComposeView;
    private String String_InfoText;
    public RestClient restClient;
    private InstallStateUpdatedListener installStateUpdatedListener;
    private boolean hasUpdateContextBeenFound;
    public CustomProgressDialog progressDialog;
    private Locale currentLocale;
    private final BroadcastReceiver stateReceiver;
    private final BroadcastReceiver timeoutReceiver;

    @Override
    public void onCreate(Bundle bundle) {
        try {
            int zero = 2 % 2;
            EdgeToEdge.enable(this);
            String tag = getClass().getSimpleName();
            int key = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020418).substring(0, 8)
                    .codePointAt(2) + 1511;
            char[] data = {};
            Object[] out = new Object[1];
            decodeString(key, data, out);
            LogInstrumentation.d(tag, ((String) out[0]).intern());
            String tag1 = getClass().getSimpleName();
            int key1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018784).substring(42, 43)
                    .codePointAt(0) + 29412;
            char[] data1 = {};
            Object[] out1 = new Object[1];
            decodeString(key1, data1, out1);
            String prefix = ((String) out1[0]).intern();
            LogInstrumentation.d(tag1,
                    new StringBuilder(prefix).append(getResources().getConfiguration().locale).toString());
            String tag2 = getClass().getSimpleName();
            char[] data2 = {};
            int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132021185).substring(17, 18)
                    .codePointAt(0) - 89;
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 23;
            int key2 = 140 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] out2;
            Object[] result2 = out2 = new Object[1];
            decryptString(data2, offset, length, key2, true, out2);
            String prefix1 = ((String) result2[0]).intern();
            LogInstrumentation.d(tag2,
                    new StringBuilder(prefix1)
                    .append(CreditTrackerApplication.getInstance().getResources().getConfiguration().locale)
                    .toString());
            super.onCreate(bundle);
            setUpdateManager(AppUpdateManagerFactory.create(this));
            new RestClient.Builder();
            restClient = (RestClient) RestClient.Builder.dispatch(new Object[0],
                    -1972938684, 1972938684, (int) System.currentTimeMillis());
            Object[] dialogArgs = new Object[2];
            int style = com.velberen.credittracker.R.style.ProgressDialogTheme;
            dialogArgs[0] = progressDialog = new CustomProgressDialog(this, style);
            int color = com.velberen.credittracker.R.color.progress_dialog_color;
            dialogArgs[1] = color;
            CustomProgressDialog.dispatch(dialogArgs, 307575086, -307575085, color);
            String_OverWriteNoNetwork = getString(com.velberen.credittracker.R.string.overwrite_no_network);
            String_NoOverWrite = getString(com.velberen.credittracker.R.string.no_overwrite);
            String_InfoText = getString(com.velberen.credittracker.R.string.info_text);
            if (SharedPreferenceUtils.getFirstLaunchTime() == 0L) {
                int next = branchCounter + 89;
                branchCounterShadow = next % 128;
                int parity = next % 2;
                SharedPreferenceUtils.setFirstLaunchTime(Calendar.getInstance().getTimeInMillis());
                int next1 = branchCounter + 13;
                branchCounterShadow = next1 % 128;
                int parity1 = next1 % 2;
            }
            setViewModel(new ViewModelProvider(this).get(TopNavigationViewModel.class));
            int key3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 1599;
            char[] data3 = {};
            Object[] out3 = new Object[1];
            decodeString(key3, data3, out3);
            logMessage(((String) out3[0]).intern(), bundle);
            currentLocale = LocaleHelper.getCurrentLocale();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Installs the app-op noted callback once for the whole process.
    private static Object registerOpNotedCallback(Object[] args) {
        BaseActivity activity = (BaseActivity) args[0];
        int zero = 2 % 2;
        int next = branchCounterShadow + 91;
        branchCounter = next % 128;
        int parity = next % 2;
        if (mOpNoted == null) {
            mOpNoted = new AppOpsManager.OnOpNotedCallback() {
                @Override
                public void onNoted(SyncNotedAppOp op) {
                }

                @Override
                public void onSelfNoted(SyncNotedAppOp op) {
                }

                @Override
                public void onAsyncNoted(AsyncNotedAppOp op) {
                }
            };
            AppOpsManager appOpsManager = activity.getSystemService(AppOpsManager.class);
            if (appOpsManager != null) {
                int next1 = branchCounter + 103;
                branchCounterShadow = next1 % 128;
                int parity1 = next1 % 2;
                appOpsManager.setOnOpNotedCallback(activity.getMainExecutor(), mOpNoted);
                if (parity1 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        }
        return null;
    }

    @Override
    public void onStart() {
        try {
            int zero = 2 % 2;
            int next = branchCounter + 7;
            branchCounterShadow = next % 128;
            int parity = next % 2;
            String tag = getClass().getSimpleName();
            char[] data = {};
            int offset = 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 31;
            int key = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 129;
            Object[] out;
            Object[] result = out = new Object[1];
            decryptString(data, offset, length, key, true, out);
            LogInstrumentation.d(tag, ((String) result[0]).intern());
            super.onStart();
            char[] data1 = {};
            int offset1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018134).substring(8, 10)
                    .codePointAt(0) - 25;
            int length1 = (KeyEvent.getMaxKeyCode() >> 16) + 4;
            int key1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019385).substring(2, 3)
                    .length() + 163;
            Object[] out1 = new Object[1];
            decryptString(data1, offset1, length1, key1, true, out1);
            logMessage(((String) out1[0]).intern(), (Bundle) null);
            int next1 = branchCounterShadow + 3;
            branchCounter = next1 % 128;
            if (next1 % 2 != 0) {
                int quotient = 54 / 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume() {
        try {
            int zero = 2 % 2;
            String tag = getClass().getSimpleName();
            char[] data = {};
            int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018167).substring(0, 6)
                    .codePointAt(5) - 106;
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018632).substring(5, 6)
                    .length();
            int key = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 128;
            Object[] out;
            Object[] result = out = new Object[1];
            decryptString(data, offset, length, key, false, out);
            LogInstrumentation.d(tag, ((String) result[0]).intern());
            super.onResume();
            registerUpdateListener();
            ListenableFuture future = (ListenableFuture) decodeObject(new Object[]{this}, 1641073463, -1641073458,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017209).substring(11, 16)
                    .codePointAt(1) + 1142277183);
            decodeObject(new Object[]{this}, -2116739929, 2116739937, System.identityHashCode(this));
            if (currentLocale.equals(Locale.getDefault())) {
                char[] data1 = {};
                int offset1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132020579)
                        .substring(0, 3).length() + 5;
                int length1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(15) - 98;
                int key1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132019074)
                        .substring(0, 34).codePointAt(11) + 61;
                Object[] out1 = new Object[1];
                decryptString(data1, offset1, length1, key1, false, out1);
                logMessage(((String) out1[0]).intern(), (Bundle) null);
                if (!EventBus.getDefault().CoroutineDebuggingKt(this)) {
                    int next = branchCounterShadow + 63;
                    branchCounter = next % 128;
                    int parity = next % 2;
                    EventBus.getDefault().ICustomTabsCallback(this);
                }
                if (checkSession()) {
                    if (TimeoutUtils.isTimedOut()) {
                        int next = branchCounter + 49;
                        branchCounterShadow = next % 128;
                        if (next % 2 == 0) {
                            handleTimeout();
                            throw null;
                        }
                        handleTimeout();
                    }
                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
                    BroadcastReceiver receiver = timeoutReceiver;
                    int key2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 37682;
                    char[] data2 = {};
                    Object[] out2 = new Object[1];
                    decodeString(key2, data2, out2);
                    String action = ((String) out2[0]).intern();
                    broadcastManager.registerReceiver(receiver, new IntentFilter(action));
                    LocalBroadcastManager broadcastManager1 = LocalBroadcastManager.getInstance(this);
                    BroadcastReceiver receiver1 = stateReceiver;
                    char[] data3 = {};
                    int offset3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132018397)
                            .substring(5, 6).codePointAt(0) - 99;
                    int length3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(22) - 104;
                    int key3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132017856)
                            .substring(141, 144).codePointAt(1) + 45;
                    Object[] out3 = new Object[1];
                    decryptString(data3, offset3, length3, key3, false, out3);
                    String action1 = ((String) out3[0]).intern();
                    broadcastManager1.registerReceiver(receiver1, new IntentFilter(action1));
                }
                Intent intent = getIntent();
                int key4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(11) + 49552;
                char[] data4 = {};
                Object[] out4 = new Object[1];
                decodeString(key4, data4, out4);
                if (intent.getBooleanExtra(((String) out4[0]).intern(), false)) {
                    Intent intent1 = getIntent();
                    int key5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132018254)
                            .substring(1, 2).codePointAt(0) + 49566;
                    char[] data5 = {};
                    Object[] out5 = new Object[1];
                    decodeString(key5, data5, out5);
                    intent1.putExtra(((String) out5[0]).intern(), false);
                    new BiometricsUIAdapter(this).show(this);
                }
                int next = branchCounterShadow + 43;
                branchCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return;
            }
            // The locale changed while the activity was in the background: log it and rebuild the UI.
            String logTag = TAG;
            Object[] formatArgs = {currentLocale, Locale.getDefault()};
            int key1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(22) + 33589;
            char[] data1 = {};
            Object[] out1 = new Object[1];
            decodeString(key1, data1, out1);
            LogInstrumentation.d(logTag, String.format(((String) out1[0]).intern(), formatArgs));
            recreate();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void setUpdateManager(AppUpdateManager manager) {
        int zero = 2 % 2;
        int counter = branchCounter;
        int next = counter + 7;
        branchCounterShadow = next % 128;
        int parity = next % 2;
        appUpdateManager = manager;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        counter += 81;
        branchCounterShadow = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Registers the install state listener and requests the current app update info.
     */
    private void registerUpdateListener() {
        int zero = 2 % 2;
        InstallStateUpdatedListener listener = installStateUpdatedListener = installState -> {
        };
        appUpdateManager.ICustomTabsCallback(listener);
        hasUpdateContextBeenFound = true;
        appUpdateManager.a().ICustomTabsCallback(appUpdateInfo -> handleAppUpdateInfo(appUpdateInfo));
        int next = branchCounterShadow + 65;
        branchCounter = next % 128;
        int parity = next % 2;
    }
}
