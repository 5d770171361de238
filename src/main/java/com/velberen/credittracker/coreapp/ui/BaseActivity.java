/*
 * Serves as the common parent of the app's screens and ties their lifecycle to logging, locale
 * handling, in-app updates, the session timeout, the top navigation bar and shared dialogs.
 * onCreate builds the REST client, the progress dialog, the Play update manager and the
 * TopNavigationViewModel, and records the locale. onResume registers the update listener, starts a
 * session refresh and checks the locale; when the locale is unchanged it also registers EventBus,
 * two local broadcast receivers and an optional biometrics prompt, and onPause and onDestroy undo
 * those registrations. Many helpers are reached through the static dispatch method, which picks a
 * route from the sum of two int keys. Update results come back through onActivityResult with
 * request code 101, together with the static finishOnResult flag that trackInstallState sets,
 * while subclasses adjust the flow through hooks such as isAllowed, isUpdateRequired, refresh,
 * restoreState and onStateChanged.
 */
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
import android.app.Dialog;
import android.content.IntentSender;
import android.view.View;
import android.widget.ExpandableListView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallState;
import com.google.common.util.concurrent.Futures;
import com.newrelic.agent.android.NewRelic;
import android.content.DialogInterface;
import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.CustomerPhoneNumberResponse;
import com.velberen.credittracker.api.model.enrollment.MissingPersonalInfo;
import com.velberen.credittracker.shared.data.manager.ExperienceManager;
import com.velberen.credittracker.shared.data.manager.FeatureManager;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.credittracker.shared.ui.MissingPIIActivity;
import com.velberen.credittracker.shared.ui.UpdateTermsAndConditionsActivity;
import com.velberen.credittracker.shared.util.BFFComponentStateManager;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.PreferencesManager;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.common.collect.Lists;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import protection.DecodeState;
import protection.MethodRegistry;
import android.net.Uri;
import android.os.SystemClock;
import com.velberen.credittracker.R;
import com.velberen.credittracker.api.SessionRequestInterceptor;
import com.velberen.credittracker.authentication.ui.LoginActivity;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.kochava.tracker.Tracker;
import com.kochava.tracker.TrackerApi;
import com.kochava.tracker.events.Event;
import com.kochava.tracker.events.EventApi;
import com.kochava.tracker.events.EventType;
import java.util.Map;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.shared.util.MapUtils;
import com.velberen.credittracker.shared.util.event.MapAddressEvent;
import com.google.common.util.concurrent.FutureCallback;
import internal.ReflectionCache;
import org.greenrobot.eventbus.Subscribe;
import android.view.MenuItem;
import com.velberen.credittracker.api.model.appversion.BootstrappingResponse;
import com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseActivity extends Hilt_BaseActivity {

    static boolean globalFlag;

    /**
     * Static, so it outlives any one activity and is shared by every instance in the process. This
     * class never clears it once it is set, so the callback registered with AppOpsManager stays
     * the one built from the main executor of the first activity that reached
     * registerOpNotedCallback.
     */
    private static AppOpsManager.OnOpNotedCallback mOpNoted;

    static int branchCounter;

    static int branchCounterShadow;

    /**
     * Simple name of BaseActivity itself, not of the subclass. The lifecycle logs use
     * getClass().getSimpleName() and so name the concrete screen, while logMessage, the update
     * launch error, the locale-change line, showAlertDialog and getTag always use this fixed
     * base-class tag.
     */
    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Set once in onCreate through setUpdateManager. registerUpdateListener, startUpdate and
     * onDestroy all call it without a null check, so none of them may run before onCreate has
     * reached that line.
     */
    private AppUpdateManager appUpdateManager;

    /**
     * Filled from string resources in onCreate and public so subclasses and callers can read them.
     * Both stay null until creation has run and hold the texts of the locale that was active when
     * the instance was created.
     */
    public String String_OverWriteNoNetwork;

    public String String_NoOverWrite;

    /**
     * Set only by setComposeView. readComposeView (dispatch route 1, behind getComposeView) and
     * getTopInsetView both return it as it is, so they return null until a subclass supplies a
     * view.
     */
    private ComposeView mComposeView;

    private String String_InfoText;

    /**
     * Built in onCreate with RestClient.Builder.create(). onPause calls cancelAll on it before the
     * parent pauses, and checkMissingPersonalInfo sends its phone-number request through it, so
     * that method needs onCreate to have run.
     */
    public RestClient restClient;

    /**
     * Holds the newest listener built by registerUpdateListener. startUpdate's failure path and
     * onDestroy unregister exactly this instance, and both are guarded by listenerRegistered.
     */
    private InstallStateUpdatedListener installStateUpdatedListener;

    /**
     * Created in onCreate with the ProgressDialogTheme style. onPause checks it for null, but
     * dismissProgressAndFinish, closeProgressAndFinish, dismissProgressDialog and the credit-view
     * failure callback call isShowing on it directly, so they rely on onCreate having created it.
     */
    public CustomProgressDialog progressDialog;

    /**
     * Locale captured at the end of onCreate. onResume compares it with Locale.getDefault(): for
     * example en_US captured and fr_FR now the default makes onResume log both and call recreate()
     * instead of doing its normal registration work.
     */
    private Locale currentLocale;

    /**
     * Ends the session through handleTimeout for any broadcast it receives. onResume registers it
     * for one action and onPause removes it, both only when isUpdateRequired returns true.
     */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleTimeout();
        }
    };

    /**
     * Registered beside stateReceiver for a second action. firstReceiver, secondReceiver,
     * broadcastReceiver and receiver all refer to these same two instances, and
     * LocalBroadcastManager matches receivers by identity, so unregistering through an alias
     * removes the registration made through the original field.
     */
    private final BroadcastReceiver timeoutReceiver = new BaseActivity$2(this);


    /**
     * Logs around the parent's onCreate and then builds the shared objects. The whole body sits in
     * one try, so a failed reflective lookup or any other checked exception leaves through
     * sneakyThrow as the original Throwable instead of being wrapped.
     */
    @Override
    public void onCreate(Bundle bundle) {
        try {
            int zero = 2 % 2;
            // Called before super.onCreate, so the window is set to draw behind the system bars
            // before the parent or any subclass sets content; getTopInsetView and
            // getBottomInsetView name the views that take the bar insets.
            EdgeToEdge.enable(this);
            String tag = getClass().getSimpleName();
            // The key for decodeChars is one character of an application string resource plus a
            // constant, and the application is reached by calling
            // ActivityThread.currentApplication through reflection. Editing that resource changes
            // the key and so the decoded text, and a resource shorter than the substring bounds
            // throws StringIndexOutOfBoundsException, which ends onCreate through the catch below.
            int key = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020418).substring(0, 8)
                    .codePointAt(2) + 1511;
            char[] data = {};
            Object[] out = new Object[1];
            decodeChars(key, data, out);
            // The decoded text is interned and logged under the concrete subclass name, so each
            // screen's creation shows up under its own tag.
            LogInstrumentation.d(tag, ((String) out[0]).intern());
            String tag1 = getClass().getSimpleName();
            int key1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018784).substring(42, 43)
                    .codePointAt(0) + 29412;
            char[] data1 = {};
            Object[] out1 = new Object[1];
            decodeChars(key1, data1, out1);
            String prefix = ((String) out1[0]).intern();
            // Logs a decoded prefix followed by the locale of this activity's resources. The next
            // log does the same for the application's resources, so comparing the two lines shows
            // whether the activity and the application resolve the same locale after
            // attachBaseContext.
            LogInstrumentation.d(tag1,
                    new StringBuilder(prefix).append(getResources().getConfiguration().locale).toString());
            String tag2 = getClass().getSimpleName();
            char[] data2 = {};
            int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132021185).substring(17, 18)
                    .codePointAt(0) - 89;
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 23;
            // getModifierMetaStateMask() is narrowed to a byte before the subtraction, so only its
            // low eight bits, read as a signed byte, take part in the key.
            int key2 = 140 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] out2;
            Object[] result2 = out2 = new Object[1];
            decodeWithKey(data2, offset, length, key2, true, out2);
            String prefix1 = ((String) result2[0]).intern();
            LogInstrumentation.d(tag2,
                    new StringBuilder(prefix1)
                    .append(CreditTrackerApplication.getInstance().getResources().getConfiguration().locale)
                    .toString());
            // The fields below are created only after the parent's onCreate returns, so nothing
            // running inside the parent's onCreate can use the client, the dialog or the update
            // manager.
            super.onCreate(bundle);
            // The update manager made here is the one onResume registers its listener with and
            // startUpdate launches the update flow through.
            setUpdateManager(AppUpdateManagerFactory.create(this));
            restClient = RestClient.Builder.create();
            Object[] dialogArgs = new Object[2];
            int style = com.velberen.credittracker.R.style.ProgressDialogTheme;
            // The new dialog is stored in progressDialog and also placed in the argument array,
            // next to the progress colour resource, that CustomProgressDialog.dispatch receives.
            dialogArgs[0] = progressDialog = new CustomProgressDialog(this, style);
            int color = com.velberen.credittracker.R.color.progress_dialog_color;
            dialogArgs[1] = color;
            CustomProgressDialog.dispatch(dialogArgs, 307575086, -307575085, color);
            // These three strings are read once per instance. A locale change reaches them only
            // when recreate() builds a new instance, as onResume and applyLocale do.
            String_OverWriteNoNetwork = getString(com.velberen.credittracker.R.string.overwrite_no_network);
            String_NoOverWrite = getString(com.velberen.credittracker.R.string.no_overwrite);
            String_InfoText = getString(com.velberen.credittracker.R.string.info_text);
            // A stored value of 0 means no time has been saved yet, so the current time in
            // milliseconds is written only once. On a fresh install 0 is read and the current time
            // is stored; every later creation reads a non-zero value and leaves it unchanged.
            if (SharedPreferenceUtils.INSTANCE.readSecondaryLong() == 0L) {
                int next = branchCounter + 89;
                branchCounterShadow = next % 128;
                int parity = next % 2;
                SharedPreferenceUtils.INSTANCE.saveSecondaryLong(Calendar.getInstance().getTimeInMillis());
                int next1 = branchCounter + 13;
                branchCounterShadow = next1 % 128;
                int parity1 = next1 % 2;
            }
            // ViewModelProvider scoped to this activity supplies the TopNavigationViewModel. Every
            // title and top-bar setter and setComposeView reads it through getViewModel without a
            // null check, so they need onCreate to have passed this line.
            setViewModel(new ViewModelProvider(this).get(TopNavigationViewModel.class));
            int key3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 1599;
            char[] data3 = {};
            Object[] out3 = new Object[1];
            decodeChars(key3, data3, out3);
            // logMessage appends the saved-state Bundle when one exists, so a first launch logs
            // the message alone and a restored instance also logs the bundle.
            logMessage(((String) out3[0]).intern(), bundle);
            // Captured last, after attachBaseContext has applied the stored locale, as the
            // baseline the next onResume compares against.
            currentLocale = LocaleHelper.getCurrentLocale();
        } catch (Throwable thrown) {
            // Any failure from the reflective lookups or from set-up is rethrown unchanged and is
            // neither logged nor swallowed, so a bad resource key makes creation fail.
            throw sneakyThrow(thrown);
        }
    }


    // Installs the app-op noted callback once for the whole process.
    private static Object registerOpNotedCallback(Object[] args) {
        // Dispatch route 8, reached from onResume and processPendingState. args[0] must be a
        // BaseActivity or the cast throws ClassCastException.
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
            // getSystemService can return null. In that case nothing is registered, but mOpNoted
            // is already set, so the null check above makes every later call skip registration.
            AppOpsManager appOpsManager = activity.getSystemService(AppOpsManager.class);
            if (appOpsManager != null) {
                int next1 = branchCounter + 103;
                branchCounterShadow = next1 % 128;
                int parity1 = next1 % 2;
                // The callback's methods run on the main thread through the activity's main
                // executor.
                appOpsManager.setOnOpNotedCallback(activity.getMainExecutor(), mOpNoted);
                if (parity1 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        }
        return null;
    }


    /**
     * Logs before and after the parent's onStart, the second line through logMessage with no
     * bundle. Both keys for the decoder come from the targetSdkVersion or from resource text, so
     * changing either changes what is passed to decodeWithKey.
     */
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
            decodeWithKey(data, offset, length, key, true, out);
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
            decodeWithKey(data1, offset1, length1, key1, true, out1);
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


    /**
     * Resume work runs in a fixed order: update listener, session refresh and app-op callback
     * first, then the locale check, which decides between the normal registrations and a recreate.
     */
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
            decodeWithKey(data, offset, length, key, false, out);
            LogInstrumentation.d(tag, ((String) result[0]).intern());
            super.onResume();
            // Runs on every resume, so each resume builds and registers a fresh install-state
            // listener and requests update info again; the fetched info reaches
            // handleUpdateStatus.
            registerUpdateListener();
            // The keys sum to 5, so dispatch starts AuthenticationManager.refreshSession and
            // attaches BaseActivity$6 on the main executor. The returned future is not used
            // further here, and the resource-derived fourth argument is ignored by dispatch.
            ListenableFuture future = (ListenableFuture) dispatch(new Object[]{this}, 1641073463, -1641073458,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017209).substring(11, 16)
                    .codePointAt(1) + 1142277183);
            // The keys sum to 8, which installs the process-wide app-op callback if none is set
            // yet; System.identityHashCode is only the ignored fourth argument.
            dispatch(new Object[]{this}, -2116739929, 2116739937, System.identityHashCode(this));
            // Only an unchanged locale continues with the normal resume work inside this block.
            // Otherwise the code after the block logs both locales and recreates, and this pass
            // skips EventBus, the receivers and the biometrics prompt.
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
                decodeWithKey(data1, offset1, length1, key1, false, out1);
                logMessage(((String) out1[0]).intern(), (Bundle) null);
                // The isRegistered check keeps EventBus from throwing when the same subscriber
                // registers twice. onPause unregisters, so subscriber methods such as
                // onLaunchAddressMap get events only while the activity is resumed.
                if (!EventBus.getDefault().isRegistered(this)) {
                    int next = branchCounterShadow + 63;
                    branchCounter = next % 128;
                    int parity = next % 2;
                    EventBus.getDefault().register(this);
                }
                // isUpdateRequired is true unless a subclass overrides it. onPause asks the same
                // method before unregistering, so an override must answer the same way in both
                // calls or the receivers stay registered after the pause.
                if (isUpdateRequired()) {
                    // If TimeoutUtils reports isSending, the session is ended at once through
                    // handleTimeout, before the receivers are set up for this resume.
                    if (TimeoutUtils.isSending()) {
                        int next = branchCounter + 49;
                        branchCounterShadow = next % 128;
                        if (next % 2 == 0) {
                            handleTimeout();
                            throw null;
                        }
                        handleTimeout();
                    }
                    // Both receivers are registered on this activity's LocalBroadcastManager, so
                    // only broadcasts sent through LocalBroadcastManager inside the process with
                    // the decoded actions reach them.
                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
                    BroadcastReceiver receiver = timeoutReceiver;
                    int key2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 37682;
                    char[] data2 = {};
                    Object[] out2 = new Object[1];
                    decodeChars(key2, data2, out2);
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
                    decodeWithKey(data3, offset3, length3, key3, false, out3);
                    String action1 = ((String) out3[0]).intern();
                    broadcastManager1.registerReceiver(receiver1, new IntentFilter(action1));
                }
                // When the decoded boolean extra on the launching Intent is true, a decoded extra
                // is written as false on that same Intent and BiometricsUIAdapter is shown for
                // this activity; an Intent without the extra reads false and shows nothing.
                Intent intent = getIntent();
                int key4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(11) + 49552;
                char[] data4 = {};
                Object[] out4 = new Object[1];
                decodeChars(key4, data4, out4);
                if (intent.getBooleanExtra(((String) out4[0]).intern(), false)) {
                    Intent intent1 = getIntent();
                    int key5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132018254)
                            .substring(1, 2).codePointAt(0) + 49566;
                    char[] data5 = {};
                    Object[] out5 = new Object[1];
                    decodeChars(key5, data5, out5);
                    intent1.putExtra(((String) out5[0]).intern(), false);
                    new BiometricsUIAdapter(this).show(this);
                }
                int next = branchCounterShadow + 43;
                branchCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                // The normal resume ends here, so the locale-change lines below run only when the
                // comparison above failed.
                return;
            }
            // The locale changed while the activity was in the background: log it and rebuild the UI.
            String logTag = TAG;
            Object[] formatArgs = {currentLocale, Locale.getDefault()};
            int key1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(22) + 33589;
            char[] data1 = {};
            Object[] out1 = new Object[1];
            decodeChars(key1, data1, out1);
            // String.format fills the decoded pattern with the captured locale first and the
            // current default second.
            LogInstrumentation.d(logTag, String.format(((String) out1[0]).intern(), formatArgs));
            // recreate() builds a new instance whose onCreate captures the new locale, so the next
            // onResume passes the comparison and does the normal work.
            recreate();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Setter for appUpdateManager, called once from onCreate with the manager from
     * AppUpdateManagerFactory.
     */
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
        // Each call replaces the field with a new listener, so only the newest instance can be
        // unregistered later through installStateUpdatedListener.
        InstallStateUpdatedListener listener = installStateUpdatedListener = new BaseActivity$$ExternalSyntheticLambda0();
        appUpdateManager.registerListener(listener);
        listenerRegistered = true;
        // The success listener hands the fetched AppUpdateInfo to handleUpdateStatus; no failure
        // listener is attached, so a failed request leads to no action.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> handleUpdateStatus(appUpdateInfo));
        int next = branchCounterShadow + 65;
        branchCounter = next % 128;
        int parity = next % 2;
    }


    /**
     * Holds the dialog last built by showMessageDialog with three strings, showAlertDialog,
     * showForceUpdateDialog, showOptionalUpdateDialog or showErrorDialog. onPause dismisses it, so
     * none of those dialogs stays open across a pause.
     */
    protected AlertDialog alertDialog;

    /**
     * handleTimeout dismisses it when it is showing; the null check covers the case where nothing
     * has assigned it.
     */
    AlertDialog timeoutDialog;

    static int counterB;

    public String pendingKey;


    /**
     * Static and so shared by all instances. trackInstallState sets it for install status 1 or 2,
     * and onActivityResult for request 101 reads it to decide whether to finish and then clears
     * it.
     */
    static boolean finishOnResult;


    /**
     * First flag handed to checkMissingPersonalInfo after a successful reauthentication with
     * request code 2; it is false until something assigns it.
     */
    boolean needsRefresh;


    private boolean writePending;

    static int counterA;


    private final BroadcastReceiver firstReceiver = stateReceiver;

    private final BroadcastReceiver secondReceiver = timeoutReceiver;


    /**
     * True from registerUpdateListener until startUpdate's failure path or onDestroy unregisters
     * the listener; both check it before unregistering and clear it afterwards.
     */
    private boolean listenerRegistered;


    // Remembers that an update install is pending or downloading.
    static void trackInstallState(InstallState state) {
        int i = 2 % 2;
        int i1 = counterA + 63;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        // Status 1 or 2 sets finishOnResult; any other status returns without touching it, so this
        // method never clears the flag and only onActivityResult does. For example status 2 sets
        // it, and a later status 11 leaves it true.
        if (state.installStatus() != 2) {
            int i3 = counterB + 61;
            counterA = i3 % 128;
            if (i3 % 2 != 0 ? state.installStatus() != 1 : state.installStatus() != 1) {
                int i4 = counterB + 37;
                counterA = i4 % 128;
                int i5 = i4 % 2;
                return;
            }
        }
        finishOnResult = true;
    }


    /**
     * Decides from the Play Core AppUpdateInfo whether to launch the immediate update flow, and is
     * also reached through the static updateStatus bridge.
     */
    void handleUpdateStatus(AppUpdateInfo appUpdateInfo) {
        int i = 2 % 2;
        int i1 = counterB + 43;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        // Availability 2 means an update is available. The flow starts only with priority 5 or
        // more and when update type 1, the immediate type, is allowed: priority 4 does nothing,
        // while priority 5 with immediate allowed calls startUpdate.
        if (appUpdateInfo.updateAvailability() == 2) {
            int i3 = counterA + 47;
            counterB = i3 % 128;
            int i4 = i3 % 2;
            if (appUpdateInfo.updatePriority() >= 5) {
                int i5 = counterB + 29;
                counterA = i5 % 128;
                if (i5 % 2 != 0) {
                    appUpdateInfo.isUpdateTypeAllowed(1);
                    ((Object) null).hashCode();
                    throw null;
                }
                if (appUpdateInfo.isUpdateTypeAllowed(1)) {
                    startUpdate(appUpdateInfo);
                }
            }
        }
        // Availability 3 means an update started by the app is already in progress, so the flow is
        // resumed whatever the priority. A value cannot be both 2 and 3, so one call starts at
        // most one flow.
        if (appUpdateInfo.updateAvailability() == 3) {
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
                // Launches the immediate update for result with request code 101, which the first
                // branch of onActivityResult handles.
                this.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this, 101);
                return;
            } catch (IntentSender.SendIntentException e) {
                String str = TAG;
                int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132020805)
                        .substring(0, 1).codePointAt(0) + 4005;
                char[] chars = {};
                Object[] result = new Object[1];
                decodeChars(i3, chars, result);
                LogInstrumentation.e(str, ((String) result[0]).intern(), e);
                NewRelic.recordHandledException(e);
                if (this.listenerRegistered) {
                    this.appUpdateManager.unregisterListener(this.installStateUpdatedListener);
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


    /**
     * Undoes the resume registrations in roughly reverse order, cancels running requests, then
     * lets the parent pause and finally closes the shared alert dialog.
     */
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
            // A showing progress dialog is closed on every pause; the null check lets onPause run
            // even when onCreate failed before creating the dialog.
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
            if (EventBus.getDefault().isRegistered(this)) {
                int i2 = counterB + 21;
                counterA = i2 % 128;
                int i3 = i2 % 2;
                EventBus.getDefault().unregister(this);
            }
            // Mirrors the registration in onResume. When the locale changed, onResume skipped
            // registering, and LocalBroadcastManager ignores removal of a receiver it does not
            // hold, so this does not fail in that case.
            if (isUpdateRequired()) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(this.secondReceiver);
                LocalBroadcastManager.getInstance(this).unregisterReceiver(this.firstReceiver);
            }
            this.restClient.cancelAll();
            super.onPause();
            // alertDialog is dismissed after the parent's onPause; dismissing a dialog that is not
            // showing has no effect.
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


    /**
     * The parent's onDestroy runs first, then the install listener is removed if it is still
     * registered, and the final log follows either way.
     */
    @Override
    public void onDestroy() {
        try {
            int i = 2 % 2;
            super.onDestroy();
            // IllegalArgumentException from unregisterListener is caught and its message logged
            // after a decoded prefix, so destruction continues even when the manager no longer
            // knows the listener.
            if (this.listenerRegistered) {
                int i1 = counterB + 77;
                counterA = i1 % 128;
                int i2 = i1 % 2;
                done: {
                    Throwable e;
                    failed: {
                        try {
                            if (i2 == 0) {
                                this.appUpdateManager.unregisterListener(this.installStateUpdatedListener);
                                break done;
                            }
                            this.appUpdateManager.unregisterListener(this.installStateUpdatedListener);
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
                // The flag is cleared whether or not unregistering succeeded, so no later path
                // tries again.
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
        // The context is wrapped by LocaleHelper.applyStoredLocale before the parent attaches it,
        // so this activity's resources resolve in the stored locale from the first lookup; this
        // step runs before onCreate.
        super.attachBaseContext(LocaleHelper.applyStoredLocale(context));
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
            // Android calls onUserInteraction for each key, touch or trackball event delivered to
            // the activity, so this call happens on every interaction, before the parent. The last
            // argument is the current time truncated to int, which wraps around.
            TimeoutUtils.scheduleTimeouts(new Object[0], 939607790, -939607790, (int) System.currentTimeMillis());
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
        // Request 101 is the update flow from startUpdate. Codes 0 and 1, cancelled or failed,
        // finish the activity unless finishOnResult is set, in which case only the flag is
        // cleared; -1, accepted, finishes only when the flag is set, and clears it. Example:
        // cancelled with the flag false closes the screen; accepted after status 2 set the flag
        // resets it and closes the screen.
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
            // Request 101 never falls through to the parent's onActivityResult.
            return;
        }
        // Request 2 with RESULT_OK tells AuthenticationManager the user reauthenticated and then
        // runs the phone-number check with needsRefresh and writeFlag.
        if (requestCode == 2 && resultCode == -1) {
            AuthenticationManager.getInstance().onReauthenticated();
            checkMissingPersonalInfo(this.needsRefresh, this.writeFlag);
            return;
        }
        // Request 1 cancelled ends the flow through finishFlow, which finishes by default and
        // which a subclass may override.
        if (1 == requestCode && resultCode == 0) {
            int i1 = counterB + 49;
            counterA = i1 % 128;
            int i2 = i1 % 2;
            finishFlow();
            return;
        }
        // Every other combination, including request 1000 from openUpdateTerms, goes to the
        // parent, so fragments and subclasses still receive those results.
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
            // A null tag skips the lookup and always replaces. commit() runs later and throws
            // IllegalStateException after state is saved, and because it runs later, two quick
            // calls with the same tag can both commit, since the first transaction has not
            // executed when the second looks up the tag.
            if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
                return;
            }
        }
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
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
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (i2 != 0) {
            transaction.remove(fragment).commitAllowingStateLoss();
            ((Object) null).hashCode();
            throw null;
        }
        // commitAllowingStateLoss lets the removal run even after onSaveInstanceState without
        // throwing, at the cost that the removal may be lost if the saved state is later restored.
        transaction.remove(fragment).commitAllowingStateLoss();
        int i3 = counterB + 99;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 72 / 0;
        }
    }


    /**
     * Reached from runDeferredCheck, which performStartupCheck runs through dispatch route 11.
     */
    protected final void setupUpdates() {
        int i = 2 % 2;
        Object[] args = new Object[1];
        AuthenticationManager manager = AuthenticationManager.getInstance();
        args[0] = manager;
        // AuthenticationManager.dispatch receives the manager itself as its only argument before
        // the update-info request is started.
        AuthenticationManager.dispatch(args, -1719888390, 1719888401, System.identityHashCode(manager));
        // BaseActivity$4 gets the update-info result on the main executor, with the activity and
        // the manager, so it runs on the UI thread.
        Futures.addCallback(manager.requestAppUpdateInfo(), new BaseActivity$4(this, manager),
                ContextCompat.getMainExecutor(this));
        int i1 = counterA + 119;
        counterB = i1 % 128;
        int i2 = i1 % 2;
    }

  static boolean retryFlag;

  private static int decodeCounter;

  private static int decodeParity;

  static int controlCounter;

  static int controlState;

  public String defaultTitle;

  public String defaultMessage;

  private boolean isUpdating;


  /**
   * Fetches the customer's OTP phone numbers; when none are listed the user is sent to
   * MissingPIIActivity, otherwise the check is completed and both flags go to onStateChanged
   * through callApplyFlags.
   */
  void checkMissingPersonalInfo(boolean isFinished, boolean closing) {
    int i = 2 % 2;
    BaseActivity activity = this;
    // The callback fires when the request completes; isFinished and closing are captured from the
    // parameters and this activity from the local variable.
    restClient.getOtpPhoneNumbers(new ApiCallback<CustomerPhoneNumberResponse>() {
      private static final byte[] nameBytes = {};
      private static final int nameSeed;
      private static int decodeCounter;
      private static int decodeParity;
      private static int controlCounter;
      private static int controlState;
      private static long decodeKey;

      static {
        nameSeed = 221;
        decodeCounter = 0;
        decodeParity = 1;
        controlCounter = 0;
        controlState = 1;
        decodeKey = -379252816326242982L;
      }

      // Decodes an obfuscated string and stores it in out[0].
      private static void decodeMessage(int length, char[] chars, Object[] out) {
        int i1 = 2 % 2;
        DecodeState state = new DecodeState();
        // The prepared buffer keeps its first four characters as a key block. Each later character
        // is XORed with the key-block character at index % 4 and then passed, with its position
        // after the block and decodeKey, to a reflectively resolved method whose result replaces
        // it.
        char[] decoded = DecodeState.prepare(decodeKey ^ 0xfd7ea5f3076c89feL, chars, length);
        state.index = 4;
        int i2 = decodeCounter + 39;
        decodeParity = i2 % 128;
        int i3 = i2 % 2;
        while (state.index < decoded.length) {
          int i4 = decodeCounter + 71;
          decodeParity = i4 % 128;
          int i5 = i4 % 2;
          state.offset = state.index - 4;
          int position = state.index;
          long l = decoded[state.index] ^ decoded[state.index % 4];
          long l1 = state.offset;
          long l2 = decodeKey;
          char charValue;
          try {
            Object[] args = new Object[3];
            args[2] = l2;
            args[1] = l1;
            args[0] = l;
            // MethodRegistry.lookup is tried first; only when it returns null is the method
            // resolved with values built from platform calls and a name from buildName.
            Object method = MethodRegistry.lookup(-2017583314);
            if (method == null) {
              int i7 = 25 - (ViewConfiguration.getLongPressTimeout() >> 16);
              int i8 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1834;
              char c = (char) (38002 - (android.os.Process.myPid() >> 22));
              byte b = (byte) (nameSeed & 3);
              byte b1 = (byte) -b;
              method = MethodRegistry.resolve(i7, i8, c, 1668763518, false,
                  buildName(b, b1, (byte) (b1 + 1)), new Class[]{long.class, long.class, long.class});
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Reflective calls wrap failures in InvocationTargetException, so the cause is
            // rethrown when present and the exception itself otherwise.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
          }
          decoded[position] = charValue;
          try {
            Object[] args = {state, state};
            // Nothing else in the loop moves state.index, so this second reflective call, which
            // receives the state twice, has to advance it for the loop to end.
            Object method = MethodRegistry.lookup(1673083216);
            if (method == null) {
              int i7 = 31 - Color.blue(0);
              double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              int i8 = 436 - (convertQuartSecToDecDegrees > 0.0 ? 1
                  : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
              char c = (char) (Color.alpha(0) + 31774);
              byte b = (byte) 0;
              byte b1 = (byte) (b - 1);
              method = MethodRegistry.resolve(i7, i8, c, -2022676224, false,
                  buildName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
          }
        }
        // The four key-block characters are dropped, so the result holds decoded.length - 4
        // characters.
        out[0] = new String(decoded, 4, decoded.length - 4);
      }

      @Override
      public final void onSuccess(ApiResponse<CustomerPhoneNumberResponse> apiResponse) {
        int i2 = 2 % 2;
        int i3 = controlCounter + 3;
        controlState = i3 % 128;
        // When the status check passes and the response lists no phone numbers, the user is sent
        // to MissingPIIActivity; with numbers present, or on any other status, the check completes
        // and onStateChanged receives both flags.
        if (i3 % 2 == 0 ? apiResponse.getStatusCode() == 2328 : apiResponse.getStatusCode() == 200) {
          if (CollectionUtils.isEmpty(apiResponse.getResponseObject().getCustomerPhoneNumbers())) {
            String tag = BaseActivity.getTag();
            int blue = Color.blue(0);
            char[] cs = {};
            Object[] os = new Object[1];
            decodeMessage(blue, cs, os);
            LogInstrumentation.e(tag, ((String) os[0]).intern());
            MissingPersonalInfo missingPersonalInfo = new MissingPersonalInfo();
            int i4 = -1 - TextUtils.lastIndexOf("", '0', 0);
            char[] cs1 = {};
            String[] missingData = new String[1];
            Object[] os1 = new Object[1];
            decodeMessage(i4, cs1, os1);
            missingData[0] = ((String) os1[0]).intern();
            // Lists.newArrayList copies the one-element array into a mutable list for
            // setMissingData.
            missingPersonalInfo.setMissingData(Lists.newArrayList(missingData));
            // Returns without completePhoneNumberCheck or callApplyFlags, so the flags passed in
            // are not used on this path.
            MissingPIIActivity.start(activity, missingPersonalInfo);
            int i5 = controlState + 9;
            controlCounter = i5 % 128;
            int i6 = i5 % 2;
            return;
          }
          String tag = BaseActivity.getTag();
          int i4 = ViewConfiguration.getKeyRepeatTimeout() >> 16;
          char[] cs = {};
          Object[] os = new Object[1];
          decodeMessage(i4, cs, os);
          LogInstrumentation.d(tag, ((String) os[0]).intern());
          AuthenticationManager.getInstance().completePhoneNumberCheck();
          BaseActivity.callApplyFlags(activity, isFinished, closing);
          return;
        }
        AuthenticationManager.getInstance().completePhoneNumberCheck();
        BaseActivity.callApplyFlags(activity, isFinished, closing);
      }

      @Override
      public final void onError(ApiResponse<CustomerPhoneNumberResponse> apiResponse) {
        int i2 = 2 % 2;
        int i3 = controlState + 73;
        controlCounter = i3 % 128;
        int i4 = i3 % 2;
        // An error response is treated like a success with phone numbers: the check completes and
        // both flags are passed on, so the flow continues.
        AuthenticationManager.getInstance().completePhoneNumberCheck();
        BaseActivity.callApplyFlags(activity, isFinished, closing);
        int i5 = controlCounter + 117;
        controlState = i5 % 128;
        int i6 = i5 % 2;
      }

      // Builds a reflective member name from the encoded byte table.
      private static String buildName(short s, int i, int i1) {
        int i2 = s * 2 + 118;
        byte[] bs = nameBytes;
        int i3 = i + 4;
        int i4 = i1 * 4;
        byte[] bs1 = new byte[1 - i4];
        int i5 = 0 - i4;
        int i6;
        if (bs == null) {
          i2 += -i3;
          i6 = 0;
        } else {
          i6 = 0;
        }
        while (true) {
          bs1[i6] = (byte) i2;
          i3++;
          if (i6 == i5) {
            return new String(bs1, 0);
          }
          i6++;
          i2 += -bs[i3];
        }
      }
    });
    int i1 = controlCounter + 99;
    controlState = i1 % 128;
    if (i1 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }


  /**
   * Opens the terms-update screen and passes showLater under a decoded extra key.
   */
  protected final void openUpdateTerms(boolean showLater) throws ClassNotFoundException, IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    int i = 2 % 2;
    Intent intent = new Intent(this, UpdateTermsAndConditionsActivity.class);
    int i1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
        .invoke(null, null)).getApplicationContext().getResources().getString(2132019683).substring(1, 4)
        .length() + 39340;
    char[] cs = {};
    Object[] os = new Object[1];
    decodeChars(i1, cs, os);
    intent.putExtra(((String) os[0]).intern(), showLater);
    // Request code 1000 has no branch in onActivityResult here and goes to the parent, so a
    // subclass that needs the result must handle 1000 itself.
    startActivityForResult(intent, 1000);
    int i2 = controlCounter + 87;
    controlState = i2 % 128;
    int i3 = i2 % 2;
  }


  /**
   * Logs out first, then clears stored preferences, sticky EventBus events, the application
   * session and the feature, component, experience and page state, and finally finishes. Reached
   * from dismissProgressAndFinish.
   */
  public final void clearSessionAndFinish() {
    int i = 2 % 2;
    int i1 = controlState + 49;
    controlCounter = i1 % 128;
    int i2 = i1 % 2;
    AuthenticationManager.getInstance().logout(this);
    SharedPreferenceUtils.clearAll();
    EventBus.getDefault().removeAllStickyEvents();
    CreditTrackerApplication.getInstance().resetSession();
    SharedPreferenceUtils.clearPending();
    SharedPreferenceUtils.dispatch(new Object[0], 208787423, -208787411,
        (int) System.currentTimeMillis());
    SharedPreferenceUtils.INSTANCE.clearPrimaryFlag();
    SharedPreferenceUtils.dispatch(new Object[0], 1355622751, -1355622736,
        (int) System.currentTimeMillis());
    SharedPreferenceUtils.clearCache();
    SharedPreferenceUtils.INSTANCE.resetFlag();
    SharedPreferenceUtils.clearIntValue();
    PreferencesManager.clear(this);
    FeatureManager.reset();
    BFFComponentStateManager.resetState();
    ExperienceManager.resetExperiences();
    PagesManager.dispatch(new Object[0], 1644060528, -1644060521, (int) System.currentTimeMillis());
    // Only this activity finishes; unlike handleTimeout, no sign-in screen is started here.
    finish();
    int i3 = controlState + 17;
    controlCounter = i3 % 128;
    if (i3 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }


  /**
   * Dispatch route 5: starts the session refresh, attaches BaseActivity$6 for this activity on the
   * main executor, and returns the same future to onResume or fetchBootstrapping.
   */
  private static Object addSessionRefreshCallback(Object[] os) {
    BaseActivity activity = (BaseActivity) os[0];
    int i = 2 % 2;
    ListenableFuture future = AuthenticationManager.getInstance().refreshSession();
    Futures.addCallback(future, new BaseActivity$6(activity),
        ContextCompat.getMainExecutor(activity));
    int i1 = controlCounter + 11;
    controlState = i1 % 128;
    if (i1 % 2 == 0) {
      int i2 = 30 / 0;
    }
    return future;
  }


  /**
   * Shows a dialog that back cannot close, with a title, a positive button whose text and
   * BaseActivity$$ExternalSyntheticLambda2 listener go through CreditWiseDialogBuilder.dispatch,
   * and a negative button; it is kept in alertDialog, so onPause dismisses it.
   */
  protected final void showMessageDialog(String title, String positiveText, String negativeText) {
    int i = 2 % 2;
    Object[] os = new Object[3];
    CreditWiseDialogBuilder builder = (CreditWiseDialogBuilder) (os[0] = new CreditWiseDialogBuilder(this)
        .setTitle(title));
    os[1] = positiveText;
    os[2] = new BaseActivity$$ExternalSyntheticLambda2(this);
    alertDialog = ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(os,
        -1331167166, 1331167166, System.identityHashCode(builder)))
        .setNegativeButton(negativeText, new BaseActivity$$ExternalSyntheticLambda3()).setCancelable(false)
        .create();
    // A finishing activity shows nothing, since showing a dialog on a window that is going away
    // can throw WindowManager.BadTokenException; the dialog is still built and stored.
    if (!isFinishing()) {
      int i1 = controlState + 75;
      controlCounter = i1 % 128;
      int i2 = i1 % 2;
      alertDialog.show();
      if (i2 != 0) {
        int i3 = 83 / 0;
      }
      int i3 = controlCounter + 83;
      controlState = i3 % 128;
      int i4 = i3 % 2;
    }
  }


  /**
   * Closes the progress dialog and then the given dialog before clearing the session and
   * finishing; reached through the static dismissDialog(BaseActivity, DialogInterface).
   */
  private void dismissProgressAndFinish(DialogInterface dialogInterface) {
    int i = 2 % 2;
    // isShowing is read without a null check, so this needs the progressDialog created in
    // onCreate.
    if (progressDialog.isShowing()) {
      int i1 = controlState + 11;
      controlCounter = i1 % 128;
      int i2 = i1 % 2;
      progressDialog.dismiss();
    }
    dialogInterface.dismiss();
    clearSessionAndFinish();
    int i1 = controlCounter + 71;
    controlState = i1 % 128;
    int i2 = i1 % 2;
  }


  /**
   * Dismisses only the given dialog and leaves the activity and its session untouched.
   */
  static void dismissDialog(DialogInterface dialogInterface) {
    int i = 2 % 2;
    int i1 = controlCounter + 13;
    controlState = i1 % 128;
    int i2 = i1 % 2;
    dialogInterface.dismiss();
    int i3 = controlState + 49;
    controlCounter = i3 % 128;
    if (i3 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }


  protected final void showAlertDialog(String title, String message, String detail) {
    try {
      int i = 2 % 2;
      String tag = TAG;
      int i1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
          .invoke(null, null)).getApplicationContext().getResources().getString(2132017184).substring(3, 4)
          .codePointAt(0) + 56965;
      char[] cs = {};
      Object[] os = new Object[1];
      decodeChars(i1, cs, os);
      String prefix = ((String) os[0]).intern();
      // The message is logged before the null fallback below, so a null message is logged as the
      // text null after the decoded prefix.
      LogInstrumentation.d(tag, new StringBuilder(prefix).append(message).toString());
      CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this);
      // Only null is replaced by defaultTitle or defaultMessage; an empty string is kept as it is.
      if (title == null) {
        title = defaultTitle;
        int i2 = controlCounter + 61;
        controlState = i2 % 128;
        int i3 = i2 % 2;
      }
      CreditWiseDialogBuilder titledBuilder = builder.setTitle(title);
      if (message == null) {
        message = defaultMessage;
        int i2 = controlState + 63;
        controlCounter = i2 % 128;
        int i3 = i2 % 2;
      }
      Object[] os1 = new Object[3];
      // detail becomes the builder's error code key. The positive button's text resource and its
      // BaseActivity$$ExternalSyntheticLambda7 listener are passed through
      // CreditWiseDialogBuilder.dispatch, and the dialog is stored in alertDialog.
      os1[0] = titledBuilder.setMessage(message).setErrorCodeKey(detail);
      int buttonText = com.velberen.credittracker.R.string.dialog_positive_button;
      BaseActivity$$ExternalSyntheticLambda7 listener = new BaseActivity$$ExternalSyntheticLambda7(this);
      os1[1] = buttonText;
      os1[2] = listener;
      alertDialog = ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(os1,
          -1043033450, 1043033453, buttonText)).create();
      if (!isFinishing()) {
        int i3 = controlState + 85;
        controlCounter = i3 % 128;
        int i4 = i3 % 2;
        alertDialog.show();
        if (i4 != 0) {
          throw null;
        }
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }


    static boolean sharedFlag;

    static int stateCounter;

    static int stepCounter;

    public String screenTitle;

    public String message;


    /**
     * Used by handleTimeout to close the progress dialog, clear the session and leave the current
     * screen.
     */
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
        // clearSessionState clears the authentication session, the application's user session and
        // sticky events before the activity finishes.
        clearSessionState();
        // The test is for the exact class, so LoginActivity itself stays open, while every other
        // class, subclasses of LoginActivity included, finishes.
        if (getClass() != LoginActivity.class) {
            finish();
        }
        int i1 = stateCounter + 19;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 5 / 0;
        }
    }


    /**
     * Builds an update dialog that neither back nor an outside touch can close; its positive
     * button is rewired after it is shown, so a click opens the store page without closing the
     * dialog.
     */
    void showForceUpdateDialog() {
        int i = 2 % 2;
        Object[] os = new Object[3];
        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                .setTitle(getString(R.string.force_update_title));
        CreditWiseDialogBuilder builder1 = (CreditWiseDialogBuilder) (os[0] = builder.setMessage(getString(2132018510)));
        os[1] = getString(2132021034);
        os[2] = (DialogInterface.OnClickListener) (dialogInterface, which) -> {
            // the button's action is set once the dialog is shown
        };
        (alertDialog = ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(os,
                -1331167166, 1331167166, System.identityHashCode(builder1))).setCancelable(false)
                .create()).setOnShowListener(dialogInterface -> forceUpdateDialogShown(new Object[]{this}));
        // Cancelable is set again on the dialog itself and outside touches are turned off, so
        // neither the back key nor a tap beside the dialog closes it.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            int i2 = stepCounter + 79;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            alertDialog.show();
            int i4 = stepCounter + 43;
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
        }
    }


    static Object forceUpdateDialogShown(Object[] os) {
        BaseActivity activity = (BaseActivity) os[0];
        int i = 2 % 2;
        // getButton(-1), the positive button, exists only once the dialog is shown, which is why
        // this runs from the OnShowListener. Setting the button's own View.OnClickListener
        // replaces AlertDialog's handler, which would otherwise dismiss the dialog after the
        // click.
        activity.alertDialog.getButton(-1)
                .setOnClickListener(view -> forceUpdateClicked(new Object[]{activity}));
        int i1 = stateCounter + 49;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }


    static Object forceUpdateClicked(Object[] os) {
        BaseActivity activity = (BaseActivity) os[0];
        int i = 2 % 2;
        int i1 = stateCounter + 81;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        // Logs the click and opens the store page without dismissing the dialog. Leaving for the
        // store pauses the activity, and onPause then dismisses alertDialog.
        activity.logEvent(R.string.event_force_update_clicked);
        activity.openHelpPage();
        int i3 = stepCounter + 67;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return null;
    }


    /**
     * Offers the update with accept and decline buttons; the back key may cancel it, an outside
     * touch may not.
     */
    void showOptionalUpdateDialog() {
        int i = 2 % 2;
        Object[] os = new Object[3];
        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                .setTitle(getString(R.string.optional_update_title));
        CreditWiseDialogBuilder builder1 = (CreditWiseDialogBuilder) (os[0] = builder.setMessage(getString(2132020901)));
        os[1] = getString(2132021034);
        // Accepting logs the event, opens the store page and then dismisses the dialog, through
        // onUpdateAccepted.
        os[2] = (DialogInterface.OnClickListener) (dialogInterface, which) -> onUpdateAccepted(dialogInterface);
        CreditWiseDialogBuilder builder2 = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(os,
                -1331167166, 1331167166, System.identityHashCode(builder1));
        (alertDialog = builder2.setNegativeButton(getString(2132017550),
                (dialogInterface, which) -> updateDeclined(new Object[]{this, dialogInterface})).create()).setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            int i4 = stepCounter + 53;
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
            alertDialog.show();
            int i6 = stepCounter + 85;
            stateCounter = i6 % 128;
            int i7 = i6 % 2;
        }
    }


    void onUpdateAccepted(DialogInterface di) {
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
        // Used by the decline button and by dispatch route 4: args[0] is the activity and args[1]
        // the dialog; it logs the decline and dismisses.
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
        // The primary intent uses a decoded action and a URI built from the store app prefix and
        // app id resources.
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
            // The web fallback is started without a resolve check, so startActivity throws
            // ActivityNotFoundException when nothing handles this intent either.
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


    public final void showErrorDialog() {
        int i = 2 % 2;
        // The analytics event is tracked before the isFinishing check, so it is recorded even when
        // the dialog is not shown.
        AnalyticsWrapper.trackEventResource(R.string.event_error_dialog_shown);
        Object[] os = new Object[3];
        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this);
        CreditWiseDialogBuilder builder1 = (CreditWiseDialogBuilder) (os[0] = builder.setMessage(getString(2132018094)));
        os[1] = getString(2132020456);
        // The single button only dismisses. No title is set and setCancelable is not called, so
        // the dialog keeps the default and back can cancel it.
        os[2] = (DialogInterface.OnClickListener) (dialogInterface, which) -> dismissErrorDialog(dialogInterface);
        alertDialog = ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(os,
                -1331167166, 1331167166, System.identityHashCode(builder1))).create();
        if (!isFinishing()) {
            int i2 = stateCounter + 111;
            stepCounter = i2 % 128;
            int i3 = i2 % 2;
            alertDialog.show();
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


    /**
     * The user id is read from SessionRequestInterceptor on the calling thread, and each call
     * starts a new plain thread for sending, so events from separate calls are not ordered with
     * respect to each other.
     */
    protected final void trackKochavaEvent(String eventName) {
        int i = 2 % 2;
        String userId = SessionRequestInterceptor.getInstance(this).getHeaderValue();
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
        // With a user id present, the identity link is registered under a decoded key before the
        // event is built, so the event is sent after the link on the same thread; a null user id
        // returned above with neither.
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
        // Map.of builds an immutable one-entry payload and rejects null keys and values; both
        // decoded strings come from new String, so neither is null.
        api.setPayload(Map.of(s2, ((String) os3[0]).intern())).send();
        int i7 = stepCounter + 19;
        stateCounter = i7 % 128;
        int i8 = i7 % 2;
    }


    private static Object trackDeeplinkAsync(Object[] os) {
        Uri uri = (Uri) os[0];
        int i = 2 % 2;
        // Dispatch route 7, reached by handleUri: the DEEPLINK event is sent on a new thread, so
        // the caller returns at once.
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
        // A null uri throws NullPointerException here on the background thread, and that failure
        // does not reach the caller.
        Event.buildWithEventType(EventType.DEEPLINK).setUri(uri.toString()).send();
        int i3 = stepCounter + 121;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }


    /**
     * Builds a dialog from the screenTitle and message fields with one dismissing button whose
     * text resource goes through CreditWiseDialogBuilder.dispatch.
     */
    private void showMessageDialog() {
        int i = 2 % 2;
        Object[] os = new Object[3];
        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                .setTitle(screenTitle).setMessage(message);
        // The error code key comes from a string resource. The dialog is shown at once without an
        // isFinishing check and is not kept in alertDialog, so onPause does not dismiss it.
        os[0] = builder.setErrorCodeKey(getString(2132019647));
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
        // String.split treats the decoded separator as a regular expression. Only split[0], the
        // text before the first match, is used; a value without the separator is used whole, and
        // an empty value gives an empty first part.
        String[] split = localeValue.split(((String) os2[0]).intern());
        // The locale is set on the application instance, not only on this activity.
        LocaleHelper.setLocale(CreditTrackerApplication.getApplicationInstance(), split[0]);
        ExperienceManager.resetExperiences();
        // Experiences are reset before recreate(), so the rebuilt activity starts with fresh
        // experience state and its onCreate records the new locale.
        recreate();
        int i5 = stepCounter + 5;
        stateCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    static boolean sessionChecked;

    static int resultCounter;

    static int mediaItemCounter;

    private static int callCounter;

    private static int callIndex;

    private static long lastTimestamp;


    /**
     * Dispatch route 3, reached through performPendingAction: hides the soft keyboard using the
     * focused view's window token.
     */
    private static Object hideKeyboard(Object[] args) {
        try {
            BaseActivity activity = (BaseActivity) args[0];
            int unused = 2 % 2;
            View currentFocus = activity.getCurrentFocus();
            // Without a focused view there is no window token, so nothing is hidden.
            if (currentFocus != null) {
                int step = mediaItemCounter + 77;
                resultCounter = step % 128;
                int parity = step % 2;
                char[] encoded = {};
                int first = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018583)
                        .substring(100, 102).codePointAt(0) - 20;
                int second = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018499)
                        .substring(8, 13).length() + 5;
                float complexToFloat = TypedValue.complexToFloat(0);
                int third = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 166;
                Object[] decoded = new Object[1];
                // The service looked up by the decoded name is cast to InputMethodManager, so any
                // other type throws ClassCastException. Flag 0 hides the keyboard whether it was
                // opened explicitly or implicitly.
                decodeWithKey(encoded, first, second, third, false, decoded);
                ((InputMethodManager) activity.getSystemService(((String) decoded[0]).intern()))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                int nextStep = mediaItemCounter + 25;
                resultCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int filler = 5 % 4;
                }
            }
            int finalStep = resultCounter + 5;
            mediaItemCounter = finalStep % 128;
            if (finalStep % 2 == 0) {
                throw null;
            }
            return null;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }


    /**
     * Without a threadMode, EventBus delivers on the posting thread. Events arrive only while the
     * activity is registered, between onResume and onPause, and the address is handed to
     * MapUtils.openUrl.
     */
    @Subscribe
    public void onLaunchAddressMap(MapAddressEvent event) {
        int unused = 2 % 2;
        int step = mediaItemCounter + 47;
        resultCounter = step % 128;
        int parity = step % 2;
        MapUtils.openUrl(this, event.getAddress());
        if (parity != 0) {
            throw null;
        }
    }


    /**
     * Sends the user to the login screen when there is neither a cached credit report nor an active
     * session; otherwise shows the progress dialog and waits for the authentication result.
     */
    private void handleSessionCheck(String response, Bundle savedInstanceState) {
        try {
            int unused = 2 % 2;
            // isAllowed is true in the base. A subclass that returns false skips the whole check,
            // so neither the login redirect nor the credit-view request happens.
            if (isAllowed()) {
                Object[] reportArgs = new Object[1];
                checkSession: {
                    // One FCRSingleton.dispatch call yields the FCRSingleton that becomes the
                    // argument of a second call, whose FullCreditReport result is tested for null.
                    // A missing report alone does not redirect; the user must also not be logged
                    // in.
                    if ((FullCreditReport) FCRSingleton.dispatch(reportArgs, -657901263, 657901268,
                            System.identityHashCode(reportArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                            -2073462488, 2073462490, (int) System.currentTimeMillis()))) == null) {
                        int step = resultCounter + 121;
                        mediaItemCounter = step % 128;
                        if (step % 2 == 0) {
                            AuthenticationManager.getInstance().isLoggedIn();
                            throw null;
                        }
                        if (!AuthenticationManager.getInstance().isLoggedIn()) {
                            String simpleName = getClass().getSimpleName();
                            int logSeed = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() + 36945;
                            char[] logChars = {};
                            Object[] logMessage = new Object[1];
                            decodeChars(logSeed, logChars, logMessage);
                            LogInstrumentation.d(simpleName, ((String) logMessage[0]).intern());
                            Intent intent = new Intent(this, LoginActivity.class);
                            char[] extraChars = {};
                            int extraFirst = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132020991).substring(0, 1).length() + 27;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int extraSecond = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 23;
                            int extraThird = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(24) + 67;
                            Object[] extraKey = new Object[1];
                            decodeWithKey(extraChars, extraFirst, extraSecond, extraThird, false, extraKey);
                            // The login intent carries this activity's class name under a decoded
                            // extra key, then fillIn copies fields from the current intent
                            // according to flag value 3, and the same flags as in handleTimeout
                            // start the login screen.
                            intent.putExtra(((String) extraKey[0]).intern(), getClass().getName());
                            intent.fillIn(getIntent(), 3);
                            intent.setFlags(335577088);
                            startActivity(intent);
                            // Breaking out of the labelled block skips only the progress dialog;
                            // the credit-view request below is still registered on this path.
                            break checkSession;
                        }
                    }
                    // Reached only when a report is cached or the user is logged in: the progress
                    // dialog shows with a message string and an icon drawable, both set through
                    // CustomProgressDialog.dispatch.
                    progressDialog.show();
                    Object[] messageArgs = new Object[2];
                    CustomProgressDialog dialog = (CustomProgressDialog) (messageArgs[0] = progressDialog);
                    messageArgs[1] = getString(com.velberen.credittracker.R.string.SearchViewSearchAutoComplete);
                    CustomProgressDialog.dispatch(messageArgs, -511018870, 511018870,
                            System.identityHashCode(dialog));
                    Object[] iconArgs = new Object[2];
                    iconArgs[0] = progressDialog;
                    int iconRes = com.velberen.credittracker.R.drawable.MediaMetadataCompatApi21;
                    iconArgs[1] = iconRes;
                    CustomProgressDialog.dispatch(iconArgs, 762446450, -762446448, iconRes);
                    int step = resultCounter + 47;
                    mediaItemCounter = step % 128;
                    int parity = step % 2;
                }
                // activityRef lets the callback reach this activity's overridable hooks; response
                // and savedInstanceState are captured from the parameters.
                BaseActivity activityRef = this;
                // fetchCreditView's result is delivered on the main executor, so refresh,
                // restoreState and navigateBack run on the UI thread.
                Futures.addCallback(AuthenticationManager.getInstance()
                        .fetchCreditView(), new FutureCallback() {
                    private static final byte[] keyBytes = {};
                    private static final int keyOffset;
                    private static int decodeCounter;
                    private static int decodeIndex;
                    private static int branchCounter;
                    private static int branchState;
                    private static long decodeKey;

                    static {
                        keyOffset = 107;
                        decodeCounter = 0;
                        decodeIndex = 1;
                        branchCounter = 0;
                        branchState = 1;
                        decodeKey = -3872328771439628431L;
                    }

                    // Turns each character through reflectively loaded helpers and stores the resulting string in out[0].
                    private static void decode(int seed, char[] cs, Object[] out) {
                        int unused = 2 % 2;
                        internal.DecodeState state = new internal.DecodeState();
                        state.seed = seed;
                        int length = cs.length;
                        long[] values = new long[length];
                        state.index = 0;
                        while (true) {
                            Throwable failure;
                            readChars: {
                                if (state.index < cs.length) {
                                    int index = state.index;
                                    char c = cs[state.index];
                                    long longValue;
                                    try {
                                        Object[] callArgs = new Object[3];
                                        callArgs[2] = state;
                                        callArgs[1] = state;
                                        callArgs[0] = (int) c;
                                        Object method = ReflectionCache.lookup(-685635174);
                                        if (method == null) {
                                            method = ReflectionCache.resolve(37
                                                    - TextUtils.getCapsMode("", 0, 0),
                                                    282 - ImageFormat.getBitsPerPixel(0),
                                                    (char) (ViewConfiguration.getTapTimeout() >> 16), 871061962, false,
                                                    "", new Class[]{int.class, Object.class, Object.class});
                                        }
                                        longValue = (Long) ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e1) {
                                        failure = e1;
                                        break readChars;
                                    }
                                    // Each long from the first reflective method is XORed with
                                    // decodeKey and a constant and stored; characters are built
                                    // only after every input character has gone through this pass.
                                    values[index] = longValue ^ (decodeKey ^ 0x63ac783c8156cb00L);
                                    try {
                                        Object[] callArgs = {state, state};
                                        Object method = ReflectionCache.lookup(742444722);
                                        if (method == null) {
                                            int first = ImageFormat.getBitsPerPixel(0) + 22;
                                            int second = 660 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                            char third = (char) (TextUtils.indexOf("", "", 0) + 23601);
                                            byte b = keyBytes[0];
                                            byte b1 = (byte) b;
                                            method = ReflectionCache.resolve(first, second, third, -930504990, false,
                                                    decodeName(b1, (byte) (b1 - 1), (byte) b),
                                                    new Class[]{Object.class, Object.class});
                                        }
                                        ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e1) {
                                        failure = e1;
                                        break readChars;
                                    }
                                    int step = decodeCounter + 41;
                                    decodeIndex = step % 128;
                                    int parity = step % 2;
                                    continue;
                                }
                                // The second pass narrows each stored long to a char, keeping its
                                // low 16 bits. A failure in either pass is rethrown through
                                // sneakyThrow, with the reflective wrapper's cause when there is
                                // one.
                                char[] chars = new char[length];
                                state.index = 0;
                                while (true) {
                                    if (state.index >= cs.length) {
                                        out[0] = new String(chars);
                                        return;
                                    }
                                    int step = decodeCounter + 55;
                                    decodeIndex = step % 128;
                                    if (step % 2 == 0) {
                                        chars[state.index] = (char) (int) values[state.index];
                                        try {
                                            Object[] callArgs = {state, state};
                                            Object method = ReflectionCache.lookup(742444722);
                                            if (method == null) {
                                                int first = 21 - Color.green(0);
                                                int second = 660 - Color.alpha(0);
                                                char third = (char) (ExpandableListView.getPackedPositionGroup(0L) + 23601);
                                                byte b = keyBytes[0];
                                                byte b1 = (byte) b;
                                                method = ReflectionCache.resolve(first, second, third, -930504990,
                                                        false, decodeName(b1, (byte) (b1 - 1), (byte) b),
                                                        new Class[]{Object.class, Object.class});
                                            }
                                            ((Method) method).invoke(null, callArgs);
                                        } catch (Throwable e1) {
                                            Throwable cause = e1.getCause();
                                            if (cause != null) {
                                                throw sneakyThrow(cause);
                                            }
                                            throw sneakyThrow(e1);
                                        }
                                        int filler = 51 / 0;
                                        continue;
                                    }
                                    chars[state.index] = (char) (int) values[state.index];
                                    try {
                                        Object[] callArgs = {state, state};
                                        Object method = ReflectionCache.lookup(742444722);
                                        if (method == null) {
                                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            int first = 21 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                            int second = ExpandableListView.getPackedPositionGroup(0L) + 660;
                                            char third = (char) (23601 - TextUtils.getOffsetAfter("", 0));
                                            byte b = keyBytes[0];
                                            byte b1 = (byte) b;
                                            method = ReflectionCache.resolve(first, second, third, -930504990, false,
                                                    decodeName(b1, (byte) (b1 - 1), (byte) b),
                                                    new Class[]{Object.class, Object.class});
                                        }
                                        ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e1) {
                                        failure = e1;
                                        break;
                                    }
                                }
                            }
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw sneakyThrow(cause);
                            }
                            throw sneakyThrow(failure);
                        }
                    }

                    @Override
                    public void onSuccess(Object value) {
                        int unused = 2 % 2;
                        int step = branchCounter + 47;
                        branchState = step % 128;
                        int parity = step % 2;
                        // The response value is cast but not inspected; any success runs
                        // dispatchAction.
                        ApiResponse result = (ApiResponse) value;
                        dispatchAction();
                        int nextStep = branchCounter + 37;
                        branchState = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }

                    // Runs the follow-up step that matches the requested action.
                    private void dispatchAction() {
                        int unused = 2 % 2;
                        int step = branchState + 17;
                        branchCounter = step % 128;
                        int parity = step % 2;
                        // refresh() runs for every successful fetch before the response string is
                        // matched, whatever action follows.
                        activityRef.refresh();
                        String s = response;
                        // The switch on hashCode picks a candidate and equals against a decoded
                        // string confirms it, so a string that only shares the hash ends with -1.
                        // A null response throws NullPointerException here.
                        int hashCode = s.hashCode();
                        int action;
                        if (hashCode != -1336895037) {
                            if (hashCode != 1046116283) {
                                if (hashCode != 1463983852) {
                                    action = -1;
                                } else {
                                    int seed = 26849 - Drawable.resolveOpacity(0, 0);
                                    char[] encoded = {};
                                    Object[] decoded = new Object[1];
                                    decode(seed, encoded, decoded);
                                    if (s.equals(((String) decoded[0]).intern())) {
                                        action = 2;
                                    } else {
                                        action = -1;
                                    }
                                }
                            } else {
                                int seed = 21269 - KeyEvent.keyCodeFromString("");
                                char[] encoded = {};
                                Object[] decoded = new Object[1];
                                decode(seed, encoded, decoded);
                                if (!s.equals(((String) decoded[0]).intern())) {
                                    action = -1;
                                } else {
                                    int branchStep = branchCounter + 61;
                                    branchState = branchStep % 128;
                                    if (branchStep % 2 != 0) {
                                        action = 1;
                                    } else {
                                        action = 0;
                                    }
                                }
                            }
                        } else {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int seed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 42820;
                            char[] encoded = {};
                            Object[] decoded = new Object[1];
                            decode(seed, encoded, decoded);
                            if (!s.equals(((String) decoded[0]).intern())) {
                                action = -1;
                            } else {
                                int branchStep = branchCounter + 51;
                                branchState = branchStep % 128;
                                int branchParity = branchStep % 2;
                                action = 0;
                            }
                        }
                        // Action 0 stops after the refresh; 1 restores from savedInstanceState,
                        // which may be null; 2, from the 1463983852 hash, goes back through the
                        // back dispatcher; anything else logs a warning under the base-class tag.
                        if (action != 0) {
                            if (action != 1) {
                                if (action != 2) {
                                    String tag = BaseActivity.getTag();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int seed = 10099 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    char[] encoded = {};
                                    Object[] decoded = new Object[1];
                                    decode(seed, encoded, decoded);
                                    LogInstrumentation.w(tag, ((String) decoded[0]).intern());
                                    return;
                                }
                                activityRef.navigateBack();
                                return;
                            }
                            activityRef.restoreState(savedInstanceState);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        int unused = 2 % 2;
                        int step = branchState + 27;
                        branchCounter = step % 128;
                        // A failed request only closes the progress dialog when it is showing; no
                        // error dialog or retry follows, and the activity stays on screen.
                        dismissDialog: {
                            if (step % 2 != 0) {
                                boolean showing = activityRef.progressDialog.isShowing();
                                int filler = 61 / 0;
                                if (!showing) {
                                    break dismissDialog;
                                }
                            } else if (!activityRef.progressDialog.isShowing()) {
                                break dismissDialog;
                            }
                            activityRef.progressDialog.dismiss();
                            int dismissStep = branchCounter + 49;
                            branchState = dismissStep % 128;
                            int dismissParity = dismissStep % 2;
                        }
                        int finalStep = branchCounter + 103;
                        branchState = finalStep % 128;
                        if (finalStep % 2 == 0) {
                            int filler = 57 / 0;
                        }
                    }

                    private static String decodeName(byte base, int offset, byte count) {
                        int position = offset + 5;
                        int last = count * 3;
                        byte[] source = keyBytes;
                        int value = base * 2 + 100;
                        byte[] result = new byte[last + 1];
                        int index;
                        if (source == null) {
                            value += position;
                            index = 0;
                        } else {
                            index = 0;
                        }
                        while (true) {
                            result[index] = (byte) value;
                            position++;
                            if (index == last) {
                                return new String(result, 0);
                            }
                            byte next = source[position];
                            index++;
                            value += next;
                        }
                    }
                }, ContextCompat.getMainExecutor(this));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public java.lang.String extraKey;

    public java.lang.String extraValue;

    private String pendingValue;

    private boolean stateChecked;

    private boolean stateHandled;

    private TopNavigationViewModel viewModel;

    /**
     * Second flag handed to checkMissingPersonalInfo after reauthentication; written through
     * setWriteFlag or dispatch route 10 and read through dispatchQuery.
     */
    private boolean writeFlag;

    public String formatArg;

    private final BroadcastReceiver broadcastReceiver = timeoutReceiver;


    static boolean legacyMode;

    private static long sessionId;

    private static int searchKey;


    static int stateCounterA;

    static int stateCounterB;


    /**
     * Reads isShowing without a null check, so it must not be called before onCreate has created
     * the dialog.
     */
    public void dismissProgressDialog() {
        int i = 2 % 2;
        com.velberen.credittracker.shared.ui.view.CustomProgressDialog dialog = this.progressDialog;
        if (dialog.isShowing()) {
            int i1 = stateCounterB + 81;
            stateCounterA = i1 % 128;
            int i2 = i1 % 2;
            this.progressDialog.dismiss();
            if (i2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
        int i1 = stateCounterA + 31;
        stateCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }


    /**
     * The resource is formatted twice, once with formatArg and once with an empty string, and both
     * results are tracked as screen names. With a resource Home %s and formatArg Tab it tracks
     * Home Tab and then Home with a trailing space; a null formatArg is formatted as null.
     */
    public final void logEvent(int i) {
        int i1 = 2 % 2;
        int i2 = stateCounterB + 3;
        stateCounterA = i2 % 128;
        int i3 = i2 % 2;
        java.lang.String str = this.getString((i), this.formatArg);
        com.velberen.credittracker.shared.util.AnalyticsWrapper.trackScreenName(str);
        java.lang.String str2 = this.getString((i), "");
        com.velberen.credittracker.shared.util.AnalyticsWrapper.trackScreenName(str2);
        int i4 = stateCounterA + 83;
        stateCounterB = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem menuItem) {
        int i = 2 % 2;
        int i1 = stateCounterA + 45;
        stateCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            menuItem.getItemId();
            ((Object) null).hashCode();
            throw null;
        }
        int id = menuItem.getItemId();
        // Only the Up button, android.R.id.home, is consumed, by onBackPressed and a true result;
        // every other item goes to the parent, whose answer is returned.
        if ((id) != android.R.id.home) {
            int i2 = stateCounterA + 69;
            stateCounterB = i2 % 128;
            if (i2 % 2 == 0) {
                super.onOptionsItemSelected(menuItem);
                throw null;
            }
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }


    /**
     * Returns the dialog created in onCreate, null only before creation.
     */
    public final com.velberen.credittracker.shared.ui.view.CustomProgressDialog getProgressDialog() {
        int i = 2 % 2;
        int i1 = stateCounterA + 71;
        int i2 = stateCounterB = i1 % 128;
        int i3 = i1 % 2;
        com.velberen.credittracker.shared.ui.view.CustomProgressDialog progressDialog = this.progressDialog;
        com.velberen.credittracker.shared.ui.view.CustomProgressDialog result = progressDialog;
        int i4 = i2 + 105;
        stateCounterA = i4 % 128;
        int i5 = i4 % 2;
        return result;
    }


    // Sets the activity title and pushes a matching top navigation state.
    public final void setScreenTitle(java.lang.String str) {
        int i = 2 % 2;
        int i1 = stateCounterA + 33;
        stateCounterB = i1 % 128;
        int i2 = i1 % 2;
        // TextUtils.isEmpty treats null and empty alike, so null becomes an empty title rather
        // than reaching setTitle and the top-bar state.
        if (android.text.TextUtils.isEmpty(str)) {
            str = "";
        }
        setTitle(str);
        java.lang.Object[] os = new java.lang.Object[2];
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel viewModel = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel) (os[0] = this.getViewModel());
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion companion = com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion;
        // BaseActivity$8, built for this activity, is the back-button action of the new top-bar
        // state.
        com.velberen.credittracker.coreapp.ui.BaseActivity$8 baseActivity$8 = new com.velberen.credittracker.coreapp.ui.BaseActivity$8(this);
        os[1] = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion.createTopBarNavigationWithTitleAndBackButton(str, baseActivity$8);
        ((com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel) os[0]).setState((com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) os[1]);
        int i3 = stateCounterA + 107;
        stateCounterB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }


    /**
     * Dispatch route 0, used by setTitleWithAction: works like setScreenTitle, but the back action
     * is the Function0 in args[2] and the title is args[1].
     */
    private static java.lang.Object applyTitleDialog(java.lang.Object[] argtuple) {
        java.lang.Object[] objArray;
        objArray = argtuple;
        com.velberen.credittracker.coreapp.ui.BaseActivity obj = (com.velberen.credittracker.coreapp.ui.BaseActivity) objArray[0];
        com.velberen.credittracker.coreapp.ui.BaseActivity baseActivity = (obj);
        java.lang.String str = (java.lang.String) objArray[1];
        java.lang.String str2 = str;
        kotlin.jvm.functions.Function0<kotlin.Unit> function0 = (kotlin.jvm.functions.Function0<kotlin.Unit>) objArray[2];
        kotlin.jvm.functions.Function0<kotlin.Unit> function02 = function0;
        int i = 2 % 2;
        int i1 = stateCounterB + 67;
        stateCounterA = i1 % 128;
        int i2 = i1 % 2;
        if (android.text.TextUtils.isEmpty(str2)) {
            int i3 = stateCounterA + 125;
            stateCounterB = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            str2 = "";
        }
        baseActivity.setTitle(str2);
        java.lang.Object[] os = new java.lang.Object[2];
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel topNavigationViewModel = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel) (os[0] = baseActivity.getViewModel());
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion companion = com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion;
        os[1] = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion.createTopBarNavigationWithTitleAndBackButton(str2, function02);
        ((com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel) os[0]).setState((com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) os[1]);
        return null;
    }


    /**
     * Sets the window title but pushes the summary top-bar state, which receives only the
     * Function0; the title text is not part of that state.
     */
    public final void showFunctionDialog(java.lang.String str,
    kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        int i = 2 % 2;
        int i1 = stateCounterB + 123;
        stateCounterA = i1 % 128;
        if (i1 % 2 != 0) {
            android.text.TextUtils.isEmpty(str);
            ((Object) null).hashCode();
            throw null;
        }
        if (android.text.TextUtils.isEmpty(str)) {
            int i2 = stateCounterB + 71;
            stateCounterA = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            str = "";
        }
        setTitle(str);
        java.lang.Object[] os = new java.lang.Object[2];
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel viewModel = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel) (os[0] = this.getViewModel());
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion companion = com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion;
        os[1] = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion.createSummaryTopBarNavigationState(function0);
        ((com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel) os[0]).setState((com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) os[1]);
    }


    /**
     * Pushes a title-only state, with no back button or action.
     */
    public final void setTitleOrEmpty(java.lang.String str) {
        int i = 2 % 2;
        java.lang.String str2 = str;
        if (android.text.TextUtils.isEmpty(str2)) {
            int i1 = stateCounterA + 45;
            stateCounterB = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 98 / 0;
            }
            str2 = "";
        }
        setTitle(str2);
        java.lang.Object[] os = new java.lang.Object[2];
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel topNavigationViewModel = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel) (os[0] = this.getViewModel());
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion companion = com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion;
        os[1] = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion.createNavTitleOnly(str2);
        ((com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel) os[0]).setState((com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) os[1]);
        int i1 = stateCounterA + 109;
        stateCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    public final void showIconDialog(java.lang.String str,
    kotlin.jvm.functions.Function0<kotlin.Unit> function0, int i,
    java.lang.String str2) {
        int i1 = 2 % 2;
        int i2 = stateCounterB + 121;
        stateCounterA = i2 % 128;
        int i3 = i2 % 2;
        java.lang.String str3 = str;
        if (android.text.TextUtils.isEmpty(str3)) {
            int i4 = stateCounterB + 95;
            stateCounterA = i4 % 128;
            int i5 = i4 % 2;
            str3 = "";
        }
        setTitle(str3);
        java.lang.Object[] os = new java.lang.Object[2];
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel viewModel = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel) (os[0] = this.getViewModel());
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion companion = com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion;
        kotlin.jvm.functions.Function0<kotlin.Unit> function02 = function0;
        // str2 travels unchanged as the last argument of the trailing-icon state factory, after
        // the title, the action and the fixed icon.
        java.lang.String str4 = str2;
        // The icon resource is fixed; the int parameter is not read.
        os[1] = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion.createTopBarNavigationWithTrailingIconAndAction(str3, function02,
                Integer.valueOf(2131233298), str4);
        ((com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel) os[0]).setState((com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) os[1]);
        int i4 = stateCounterB + 5;
        stateCounterA = i4 % 128;
        int i5 = i4 % 2;
    }


    /**
     * Like showIconDialog with the same fixed icon resource, but the state also has a back action,
     * BaseActivity$9, ahead of the trailing action.
     */
    public final void showCodedDialog(java.lang.String str,
    kotlin.jvm.functions.Function0<kotlin.Unit> function0, int i,
    java.lang.String str2) {
        int i1 = 2 % 2;
        int i2 = stateCounterB + 55;
        stateCounterA = i2 % 128;
        java.lang.String str3 = str;
        checkTitle: {
            if (i2 % 2 != 0) {
                boolean empty = android.text.TextUtils.isEmpty(str3);
                int i3 = 66 / 0;
                if (!empty) {
                    break checkTitle;
                }
            } else if (!android.text.TextUtils.isEmpty(str3)) {
                break checkTitle;
            }
            int i3 = stateCounterB + 41;
            stateCounterA = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            str3 = "";
        }
        setTitle(str3);
        java.lang.Object[] os = new java.lang.Object[2];
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel viewModel = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel) (os[0] = this.getViewModel());
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion companion = com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion;
        java.lang.String str4 = str3;
        com.velberen.credittracker.coreapp.ui.BaseActivity$9 baseActivity$9 = new com.velberen.credittracker.coreapp.ui.BaseActivity$9(this);
        kotlin.jvm.functions.Function0<kotlin.Unit> function02 = function0;
        java.lang.String str5 = str2;
        os[1] = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion.setupGravityToolbarWithTitleBackButtonAndTrailingIconAndAction(str4, baseActivity$9,
                function02, Integer.valueOf(2131233298), str5);
        ((com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel) os[0]).setState((com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) os[1]);
    }


    /**
     * Pushes the ITP-users top bar with BaseActivity$10, built from this activity and function0,
     * and both flags boxed as Booleans in their given order.
     */
    public final void showConfirmDialog(java.lang.String str,
    kotlin.jvm.functions.Function0<kotlin.Unit> function0, boolean flag, boolean flag2) {
        int i = 2 % 2;
        java.lang.String str2 = str;
        if (android.text.TextUtils.isEmpty(str2)) {
            int i1 = stateCounterB + 1;
            int i2 = stateCounterA = i1 % 128;
            int i3 = i1 % 2;
            str2 = "";
            int i4 = i2 + 43;
            stateCounterB = i4 % 128;
            int i5 = i4 % 2;
        }
        setTitle(str2);
        java.lang.Object[] os = new java.lang.Object[2];
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel viewModel = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel) (os[0] = this.getViewModel());
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion companion = com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion;
        java.lang.String str3 = str2;
        com.velberen.credittracker.coreapp.ui.BaseActivity$10 baseActivity$10 = new com.velberen.credittracker.coreapp.ui.BaseActivity$10(this, function0);
        boolean z = flag;
        boolean z2 = flag2;
        os[1] = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion.createTopBarNavigationForITPUsers(str3,
                baseActivity$10, Boolean.valueOf(z), Boolean.valueOf(z2));
        ((com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel) os[0]).setState((com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) os[1]);
    }


    /**
     * Dispatch route 1, behind getComposeView: returns mComposeView, which is null until
     * setComposeView runs.
     */
    private static java.lang.Object readComposeView(java.lang.Object[] argtuple) {
        java.lang.Object[] objArray;
        objArray = argtuple;
        com.velberen.credittracker.coreapp.ui.BaseActivity obj = (com.velberen.credittracker.coreapp.ui.BaseActivity) objArray[0];
        com.velberen.credittracker.coreapp.ui.BaseActivity baseActivity = (obj);
        int i = 2 % 2;
        int i1 = stateCounterA + 79;
        stateCounterB = i1 % 128;
        int i2 = i1 % 2;
        androidx.compose.ui.platform.ComposeView mComposeView = baseActivity.mComposeView;
        if (i2 == 0) {
            int i3 = 54 / 0;
        }
        return mComposeView;
    }


    /**
     * Stores the view and draws the top navigation bar into it. Passing null clears it.
     */
    public final void setComposeView(androidx.compose.ui.platform.ComposeView mComposeView) {
        int i = 2 % 2;
        int i1 = stateCounterB;
        int i2 = i1 + 47;
        stateCounterA = i2 % 128;
        int i3 = i2 % 2;
        this.mComposeView = mComposeView;
        // setTopNavigationContent receives the view model from getViewModel, so this must run
        // after onCreate has set it.
        if (mComposeView != null) com.velberen.credittracker.shared.ui.components.TopNavigationComponentKt.setTopNavigationContent(mComposeView, getViewModel());
        int i4 = i1 + 21;
        stateCounterA = i4 % 128;
        int i5 = i4 % 2;
    }


    /**
     * Null until onCreate reaches setViewModel; the top-bar setters call setState on the result
     * without a null check.
     */
    public final com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel getViewModel() {
        int i = 2 % 2;
        int i1 = stateCounterA + 97;
        int i2 = stateCounterB = i1 % 128;
        int i3 = i1 % 2;
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel viewModel = this.viewModel;
        int i4 = i2 + 83;
        stateCounterA = i4 % 128;
        int i5 = i4 % 2;
        return viewModel;
    }


    private void setViewModel(com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel topNavigationViewModel) {
        int i = 2 % 2;
        int i1 = stateCounterA + 49;
        stateCounterB = i1 % 128;
        int i2 = i1 % 2;
        this.viewModel = topNavigationViewModel;
        if (i2 == 0) {
            int i3 = 84 / 0;
        }
    }


    /**
     * Dispatch route 11, from performStartupCheck: calls the overridable runDeferredCheck.
     */
    private static java.lang.Object runDeferredCheckStatic(java.lang.Object[] argtuple) {
        java.lang.Object[] objArray;
        objArray = argtuple;
        com.velberen.credittracker.coreapp.ui.BaseActivity obj = (com.velberen.credittracker.coreapp.ui.BaseActivity) objArray[0];
        com.velberen.credittracker.coreapp.ui.BaseActivity baseActivity = (obj);
        int i = 2 % 2;
        int i1 = stateCounterA + 41;
        stateCounterB = i1 % 128;
        int i2 = i1 % 2;
        baseActivity.runDeferredCheck();
        int i3 = stateCounterB + 19;
        stateCounterA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return null;
    }


    /**
     * Dispatch route 6, from dispatchQuery: returns writeFlag boxed as a Boolean.
     */
    private static java.lang.Object readWriteFlag(java.lang.Object[] argtuple) {
        java.lang.Object[] objArray;
        objArray = argtuple;
        com.velberen.credittracker.coreapp.ui.BaseActivity obj = (com.velberen.credittracker.coreapp.ui.BaseActivity) objArray[0];
        com.velberen.credittracker.coreapp.ui.BaseActivity baseActivity = (obj);
        int i = 2 % 2;
        int i1 = stateCounterB + 55;
        int i2 = stateCounterA = i1 % 128;
        int i3 = i1 % 2;
        boolean z = baseActivity.writeFlag;
        int i4 = i2 + 45;
        stateCounterB = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return (java.lang.Object) z;
    }

    static void initStatics() {
        sessionId = 8665386048528648974L;
        searchKey = 1474948469;
    }


    // The dispatcher key is derived from a resource string of the running application.
    public final void setTitleWithAction(String s, Function0<Unit> function) {
        try {
            // The two keys sum to 0, so this reaches applyTitleDialog with the activity, title and
            // action. A resource shorter than 44 characters throws StringIndexOutOfBoundsException
            // before dispatch runs.
            dispatch(new Object[]{this, s, function}, 1027454968, -1027454968,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132021135).substring(38, 44)
                    .length() - 204237138);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Hook for handleSessionCheck; the base allows every screen, and the checked exceptions in the
     * signature let overrides make the same reflective lookups.
     */
    protected boolean isAllowed() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        int i = 2 % 2;
        int i1 = stateCounterA;
        int i2 = i1 + 39;
        stateCounterB = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i1 + 111;
        stateCounterB = i4 % 128;
        int i5 = i4 % 2;
        return true;
    }


    /**
     * Hook reached through callApplyFlags after the phone-number check; the base takes no action
     * for either flag.
     */
    protected void onStateChanged(boolean z, boolean z1) {
        int i = 2 % 2;
        int i1 = stateCounterB + 111;
        stateCounterA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    /**
     * Hook run first on every successful credit-view fetch and by refreshContent; empty in the
     * base.
     */
    public void refresh() {
        int i = 2 % 2;
        int i1 = stateCounterA + 39;
        stateCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    /**
     * Hook for action 1 of dispatchAction; receives the Bundle given to handleSessionCheck, which
     * may be null.
     */
    public void restoreState(Bundle bundle) {
        int i = 2 % 2;
        int i1 = stateCounterA + 117;
        stateCounterB = i1 % 128;
        int i2 = i1 % 2;
    }


    /**
     * The keys sum to 3, so this hides the soft keyboard through hideKeyboard; a failure in the
     * resource lookup is rethrown unchanged.
     */
    public final void performPendingAction() {
        try {
            dispatch(new Object[]{this}, -1292222705, 1292222708,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017892).substring(9, 11)
                    .codePointAt(1) - 103956669);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * The keys sum to 1, so this returns mComposeView through readComposeView.
     */
    public final ComposeView getComposeView() {
        try {
            return (ComposeView) dispatch(new Object[]{this}, -737299147, 737299148,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018674).substring(7, 8)
                    .length() + 672383423);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * The keys sum to 7: the deep link is tracked on a background thread and this returns at once.
     */
    protected static void handleUri(Uri uri) {
        dispatch(new Object[]{uri}, -687221840, 687221847, (int) System.currentTimeMillis());
    }


    /**
     * The keys sum to 11: runs runDeferredCheck, which calls setupUpdates unless overridden.
     */
    protected final void performStartupCheck() {
        try {
            dispatch(new Object[]{this}, -1623635858, 1623635869,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1405208743);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * The keys sum to 5, the route onResume also takes, so the returned future is the one from
     * AuthenticationManager.refreshSession with BaseActivity$6 attached.
     */
    public final ListenableFuture<ApiResponse<BootstrappingResponse>> fetchBootstrapping() throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (ListenableFuture) dispatch(new Object[]{this}, 1641073463, -1641073458,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017209).substring(11, 16)
                .codePointAt(1) + 1142277183);
    }


    /**
     * The keys sum to 8: installs the app-op callback if the process has none yet.
     */
    private void processPendingState() {
        dispatch(new Object[]{this}, -2116739929, 2116739937, System.identityHashCode(this));
    }


    /**
     * The keys sum to 4: logs the optional-update decline and dismisses the given dialog.
     */
    private void handleDialog(DialogInterface dialogInterface) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, dialogInterface}, 1772171492, -1772171488,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().length() + 215635886);
    }


    /**
     * The keys sum to 9, the same route as a force-update click: logs the event and opens the
     * store page.
     */
    private void runPendingTask() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        dispatch(new Object[]{this}, 1298839054, -1298839045,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().length() + 717608452);
    }


    /**
     * The keys sum to 2: reloadContent, which recreates the activity unless overridden.
     */
    private void clearPendingTask() {
        dispatch(new Object[]{this}, -1802649728, 1802649730, System.identityHashCode(this));
    }


    static void advanceCounters() {
        int i = 2 % 2;
        int i1 = stateCounterB + 25;
        stateCounterA = i1 % 128;
        int i2 = i1 % 2;
    }

    static boolean debugFlag;

    static int slotIndex;

    static int slotCounter;

    public String sessionToken;

    boolean itemCallbackFlag;

    private final BroadcastReceiver receiver = stateReceiver;


    private static final byte[] encodedBytes = {};

    private boolean customActionCallback;


    /**
     * Static access to TAG for the nested callbacks, so they log under the base-class name.
     */
    static String getTag() {
        int unused = 2 % 2;
        int step = slotCounter + 115;
        int next = slotIndex = step % 128;
        int parity = step % 2;
        String str = TAG;
        int step2 = next + 113;
        slotCounter = step2 % 128;
        if (step2 % 2 == 0) {
            int trap = 32 / 0;
        }
        return str;
    }


    /**
     * Target of route 12: calls the overridable refreshContent on the given activity.
     */
    static void callRefreshContent(BaseActivity baseActivity) {
        int unused = 2 % 2;
        int step = slotIndex + 63;
        slotCounter = step % 128;
        int parity = step % 2;
        baseActivity.refreshContent();
        int step2 = slotCounter + 23;
        slotIndex = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    /**
     * Target of route 2: calls the overridable reloadContent on the given activity.
     */
    static void callReloadContent(BaseActivity baseActivity) {
        int unused = 2 % 2;
        int step = slotCounter + 15;
        slotIndex = step % 128;
        int parity = step % 2;
        baseActivity.reloadContent();
        int step2 = slotCounter + 45;
        slotIndex = step2 % 128;
        int parity2 = step2 % 2;
    }


    /**
     * Static bridge the phone-number callback uses to reach the protected onStateChanged of the
     * activity it captured.
     */
    static void callApplyFlags(BaseActivity baseActivity, boolean z, boolean z1) {
        int unused = 2 % 2;
        int step = slotCounter + 53;
        slotIndex = step % 128;
        int parity = step % 2;
        baseActivity.onStateChanged(z, z1);
        int step2 = slotCounter + 25;
        slotIndex = step2 % 128;
        int parity2 = step2 % 2;
    }


    /**
     * Static setter for itemCallbackFlag on a given activity; getItemCallbackFlag reads it back
     * the same way.
     */
    static void setItemCallbackFlag(BaseActivity baseActivity, boolean z) {
        int unused = 2 % 2;
        int step = slotCounter + 37;
        int next = slotIndex = step % 128;
        int parity = step % 2;
        baseActivity.itemCallbackFlag = z;
        int step2 = next + 51;
        slotCounter = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    /**
     * The keys sum to 10: sets writeFlag on the given activity, with the Boolean unboxed inside
     * dispatch.
     */
    static void dispatchToggle(BaseActivity baseActivity, boolean z) {
        dispatch(new Object[]{baseActivity, Boolean.valueOf(z)}, -769198936, 769198946,
                (int) System.currentTimeMillis());
    }


    /**
     * The stored value is what checkMissingPersonalInfo receives as its second flag after
     * reauthentication and what readWriteFlag returns.
     */
    static void setWriteFlag(BaseActivity baseActivity, boolean writeFlag) {
        int unused = 2 % 2;
        int current = slotCounter;
        int step = current + 29;
        slotIndex = step % 128;
        int parity = step % 2;
        baseActivity.writeFlag = writeFlag;
        int step2 = current + 47;
        slotIndex = step2 % 128;
        if (step2 % 2 != 0) {
            int trap = 92 / 0;
        }
    }


    static boolean getItemCallbackFlag(BaseActivity baseActivity) {
        int unused = 2 % 2;
        int current = slotCounter;
        int step = current + 3;
        slotIndex = step % 128;
        int parity = step % 2;
        boolean z = baseActivity.itemCallbackFlag;
        int step2 = current + 69;
        slotIndex = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return z;
    }


    static boolean getCustomActionCallback(BaseActivity baseActivity) {
        int unused = 2 % 2;
        int step = slotIndex + 43;
        int next = slotCounter = step % 128;
        int parity = step % 2;
        boolean z = baseActivity.customActionCallback;
        int step2 = next + 83;
        slotIndex = step2 % 128;
        if (step2 % 2 != 0) {
            int trap = 41 / 0;
        }
        return z;
    }


    /**
     * The keys sum to 6: returns writeFlag, and the unboxing never meets null because
     * readWriteFlag boxes a primitive.
     */
    static boolean dispatchQuery(BaseActivity baseActivity) {
        return (Boolean) dispatch(new Object[]{baseActivity}, -1555294722, 1555294728,
                (int) System.currentTimeMillis());
    }


    /**
     * Both branches use keys summing to 2: reloadContent, recreate() by default.
     */
    public static void resetState(BaseActivity baseActivity) {
        int unused = 2 % 2;
        int step = slotIndex + 39;
        slotCounter = step % 128;
        if (step % 2 == 0) {
            dispatch(new Object[]{baseActivity}, -1802649728, 1802649730, System.identityHashCode(baseActivity));
            int trap = 46 / 0;
        } else {
            dispatch(new Object[]{baseActivity}, -1802649728, 1802649730, System.identityHashCode(baseActivity));
        }
        int step2 = slotCounter + 99;
        slotIndex = step2 % 128;
        int parity = step2 % 2;
    }


    /**
     * The keys sum to 9: the force-update click path; a failure in the package-name lookup is
     * rethrown unchanged.
     */
    public static void checkPackageName(BaseActivity baseActivity) {
        try {
            int unused = 2 % 2;
            int step = slotCounter + 93;
            slotIndex = step % 128;
            int parity = step % 2;
            dispatch(new Object[]{baseActivity}, 1298839054, -1298839045,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 717608452);
            int step2 = slotIndex + 55;
            slotCounter = step2 % 128;
            int parity2 = step2 % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Static bridge to handleUpdateStatus for a given activity and AppUpdateInfo.
     */
    public static void updateStatus(BaseActivity baseActivity, AppUpdateInfo appUpdateInfo) {
        int unused = 2 % 2;
        int step = slotIndex + 59;
        slotCounter = step % 128;
        int parity = step % 2;
        baseActivity.handleUpdateStatus(appUpdateInfo);
        int step2 = slotIndex + 73;
        slotCounter = step2 % 128;
        int parity2 = step2 % 2;
    }


    /**
     * Static bridge to dismissProgressAndFinish, which ends the session and finishes the activity.
     */
    public static void dismissDialog(BaseActivity baseActivity, DialogInterface dialogInterface) {
        int unused = 2 % 2;
        int step = slotCounter + 47;
        slotIndex = step % 128;
        int parity = step % 2;
        baseActivity.dismissProgressAndFinish(dialogInterface);
        int step2 = slotIndex + 89;
        slotCounter = step2 % 128;
        int parity2 = step2 % 2;
    }


    /**
     * The keys sum to 12: refreshContent, which calls the refresh hook unless overridden.
     */
    public static void refresh(BaseActivity baseActivity) {
        dispatch(new Object[]{baseActivity}, -595704737, 595704749, (int) System.currentTimeMillis());
    }


    /**
     * Static bridge to cancelDialog for a given activity and dialog.
     */
    public static void handleDialog(BaseActivity baseActivity, DialogInterface dialogInterface) {
        int unused = 2 % 2;
        int step = slotIndex + 17;
        slotCounter = step % 128;
        int parity = step % 2;
        baseActivity.cancelDialog(dialogInterface);
        int step2 = slotIndex + 71;
        slotCounter = step2 % 128;
        int parity2 = step2 % 2;
    }


    /**
     * The keys sum to 4: updateDeclined with the activity and dialog; the route is the same on
     * both branches.
     */
    public static void checkDialogPackage(BaseActivity baseActivity, DialogInterface dialogInterface) {
        try {
            int unused = 2 % 2;
            int step = slotIndex + 77;
            slotCounter = step % 128;
            int parity = step % 2;
            Object[] args = {baseActivity, dialogInterface};
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            if (parity == 0) {
                dispatch(args, 1772171492, -1772171488,
                        ((Context) activityThread.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getPackageName().length() + 215635886);
                int trap = 52 / 0;
            } else {
                dispatch(args, 1772171492, -1772171488,
                        ((Context) activityThread.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getPackageName().length() + 215635886);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    // Builds a string from the running sums over encodedBytes.
    private static String decryptString(byte seed, int start, short size) {
        byte[] data = encodedBytes;
        int scaled = size * 4;
        int offset = 4 - start * 4;
        int value = 114 - seed * 2;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        if (data == null) {
            value += last;
            offset++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            int nextPos = pos + 1;
            if (pos == last) {
                return new String(out, 0);
            }
            value += data[offset];
            offset++;
            pos = nextPos;
        }
    }


    // The class's string decoders: the obfuscator's runtime (protection.DecodeState) turns each
    // emptied table into its text, so a call stops there.
    private static void decodeChars(int seed, char[] data, Object[] out) {
        out[0] = new String(DecodeState.prepare(seed, data, data.length));
    }


    private static void decodeWithKey(char[] data, int offset, int length, int key, boolean reverse, Object[] out) {
        out[0] = new String(DecodeState.prepare(key, data, length));
    }


    /**
     * The two keys add up to the route: 0 sets the title with its action (activity, title,
     * action); 1 the compose view; 2 reloads the content; 3 hides the keyboard; 4 declines the
     * optional update (activity, dialog); 5 refreshes the session and returns its future; 6 the
     * write flag; 7 tracks the deep link (uri); 8 registers the app-op callback; 9 the force update
     * click; 10 sets the write flag (activity, flag); 11 runs the deferred check; 12 refreshes the
     * content.
     */
    public static Object dispatch(Object[] args, int code, int check, int identity) {
        // Only the sum of code and check picks the route, and identity is never read, so callers
        // that compute it from resources or the clock only pay for that work. Example: 1641073463
        // + -1641073458 = 5, the session refresh. The int sum wraps on overflow, and an unknown
        // sum throws IllegalArgumentException naming it.
        switch (code + check) {
            case 0:
                return applyTitleDialog(args);
            case 1:
                return readComposeView(args);
            case 2:
                callReloadContent((BaseActivity) args[0]);
                return null;
            case 3:
                return hideKeyboard(args);
            case 4:
                return updateDeclined(args);
            case 5:
                return addSessionRefreshCallback(args);
            case 6:
                return readWriteFlag(args);
            case 7:
                return trackDeeplinkAsync(args);
            case 8:
                return registerOpNotedCallback(args);
            case 9:
                return forceUpdateClicked(args);
            case 10:
                // args[1] must be a Boolean or the cast throws ClassCastException; a null there
                // fails with NullPointerException on unboxing.
                setWriteFlag((BaseActivity) args[0], (Boolean) args[1]);
                return null;
            case 11:
                return runDeferredCheckStatic(args);
            case 12:
                callRefreshContent((BaseActivity) args[0]);
                return null;
            default:
                throw new IllegalArgumentException(String.valueOf(code + check));
        }
    }


    /**
     * A null bundle logs the message alone; otherwise the bundle's toString is concatenated right
     * after the message with no separator.
     */
    protected void logMessage(String message, Bundle bundle) {
        LogInstrumentation.d(TAG, bundle == null ? message : message + bundle);
    }


    /** The session timed out: it ends here and the sign-in screen starts over the task. */
    protected void handleTimeout() {
        // The timeout dialog is closed first, before the session is cleared and the screen
        // finishes.
        if (timeoutDialog != null && timeoutDialog.isShowing()) {
            timeoutDialog.dismiss();
        }
        // closeProgressAndFinish clears the session and finishes every screen except
        // LoginActivity.
        closeProgressAndFinish();
        // On LoginActivity itself nothing new is started, so the sign-in screen stays; on any
        // other screen the flags start LoginActivity as the new task.
        if (getClass() != LoginActivity.class) {
            startActivity(new Intent(this, LoginActivity.class).setFlags(335577088));
        }
    }


    /**
     * Default for request 1 cancelled: finishes. Override it to keep the activity open.
     */
    protected void finishFlow() {
        finish();
    }


    /**
     * Unlike clearSessionAndFinish, this leaves preferences and the feature, experience and page
     * managers untouched and does not finish the activity.
     */
    protected void clearSessionState() {
        AuthenticationManager.getInstance().clearSession(this);
        CreditTrackerApplication.getInstance().clearUserSession();
        EventBus.getDefault().removeAllStickyEvents();
    }


    /**
     * Goes through the OnBackPressedDispatcher, so enabled back callbacks registered with it run
     * before the default back handling.
     */
    protected void navigateBack() {
        getOnBackPressedDispatcher().onBackPressed();
    }


    /** The view that the status bar's inset pads: the top navigation's ComposeView. */
    public final View getTopInsetView() {
        return mComposeView;
    }


    /** The view that the navigation bar's inset pads: the screen's content. */
    public final View getBottomInsetView() {
        return findViewById(android.R.id.content);
    }


    /** The deferred check: the account status and the app update. */
    protected void runDeferredCheck() {
        setupUpdates();
    }


    /**
     * Default body of route 12: calls the refresh hook.
     */
    protected void refreshContent() {
        refresh();
    }


    /**
     * Default body of route 2: a full recreate, which runs onCreate again and so re-reads the
     * strings and the locale.
     */
    protected void reloadContent() {
        recreate();
    }


    /**
     * cancel() runs the dialog's OnCancelListener before dismissing, which plain dismiss() does
     * not.
     */
    protected void cancelDialog(DialogInterface dialogInterface) {
        dialogInterface.cancel();
    }


    // Screens that don't say otherwise take part in the session timeout.
    protected boolean isUpdateRequired() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return true;
    }


    /**
     * The cast to the type variable is erased, so any Throwable, checked or not, is thrown as
     * itself without a throws clause; the declared RuntimeException return lets callers write
     * throw sneakyThrow(t) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
