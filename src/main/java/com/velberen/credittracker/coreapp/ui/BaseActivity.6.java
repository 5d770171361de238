package com.velberen.credittracker.coreapp.ui;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import androidx.compose.ui.platform.ComposeView;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.appversion.BootstrappingResponse;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel;
import com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base for the app's screens. Title and top navigation updates all go through getViewModel(), so
 * it must be set before any title setter runs.
 */
public abstract class BaseActivity extends Hilt_BaseActivity {
    /**
     * A single callback shared by every instance of this class.
     */
    private static AppOpsManager.OnOpNotedCallback opNotedCallback;
    public com.velberen.credittracker.api.RestClient restClient;
    public com.velberen.credittracker.shared.ui.view.CustomProgressDialog progressDialog;
    private AppUpdateManager appUpdateManager;
    public java.lang.String extraKey;
    public java.lang.String extraValue;
    private ComposeView composeView;
    private String pendingValue;
    private boolean stateChecked;
    private boolean stateHandled;
    private TopNavigationViewModel viewModel;
    private Locale currentLocale;
    private boolean writeFlag;
    public String formatArg;
    private final BroadcastReceiver broadcastReceiver;

    /**
     * Throws NullPointerException if progressDialog has not been assigned yet, because isShowing()
     * is called without a null check.
     */
    public void dismissProgressDialog() {
        int i = 2 % 2;
        com.velberen.credittracker.shared.ui.view.CustomProgressDialog dialog = this.progressDialog;
        if (dialog.isShowing()) {
            // stateCounterA and stateCounterB are static and shared by all instances. Each update
            // keeps the value in 0..127 by taking it modulo 128.
            int i1 = stateCounterB + 81;
            stateCounterA = i1 % 128;
            int i2 = i1 % 2;
            this.progressDialog.dismiss();
            // The dismiss has already run before this parity check, so a throw here comes after
            // the dialog is gone.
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
     * Tracks the screen name twice. The first call formats resource i with formatArg, the second
     * with an empty string. The resource must accept one format argument.
     */
    public final void logEvent(int i) {
        int i1 = 2 % 2;
        int i2 = stateCounterB + 3;
        stateCounterA = i2 % 128;
        int i3 = i2 % 2;
        // If formatArg is null, the argument is formatted as "null" rather than skipped.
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

    /**
     * Only the Up/home item is handled here. It maps to onBackPressed and consumes the event.
     * Every other item goes to the superclass.
     */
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
        // Uses != on the item id, so only the exact android.R.id.home value takes the back path.
        if ((id) != android.R.id.home) {
            int i2 = stateCounterA + 69;
            stateCounterB = i2 % 128;
            if (i2 % 2 == 0) {
                super.onOptionsItemSelected(menuItem);
                throw null;
            }
            // Returning the superclass result lets fragments or subclasses still claim the item.
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    /**
     * Returns the field as it is, so the result is null until progressDialog is assigned.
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
        // Null and "" are both turned into "", so setTitle and the view state never get null.
        if (android.text.TextUtils.isEmpty(str)) {
            str = "";
        }
        setTitle(str);
        java.lang.Object[] os = new java.lang.Object[2];
        // The target view model is stored in os[0] and the new state in os[1]. setViewState reads
        // them as that pair.
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel viewModel = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel) (os[0] = this.getViewModel());
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion companion = com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion;
        // A new BaseActivity$8 is built for each call. It holds this activity, so the view state
        // keeps a reference to it.
        com.velberen.credittracker.coreapp.ui.BaseActivity$8 baseActivity$8 = new com.velberen.credittracker.coreapp.ui.BaseActivity$8(this);
        os[1] = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion.invoke(new java.lang.Object[]{str, baseActivity$8},
                1950403367, -1950403360, (int) System.currentTimeMillis());
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel.setViewState(os, 104347474, -104347474, System.identityHashCode(viewModel));
        int i3 = stateCounterA + 107;
        stateCounterB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Static helper that takes its arguments as an array: [0] the activity, [1] the title, [2] the
     * action callback. The casts throw ClassCastException if the order or types differ.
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
        // The title is applied to the activity before the view state is pushed. This keeps both in
        // step even if setViewState throws.
        baseActivity.setTitle(str2);
        java.lang.Object[] os = new java.lang.Object[2];
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel topNavigationViewModel = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel) (os[0] = baseActivity.getViewModel());
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion companion = com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion;
        // Unlike setScreenTitle, this passes the caller's callback through directly rather than a
        // BaseActivity$8.
        os[1] = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion.invoke(new java.lang.Object[]{str2, function02},
                1950403367, -1950403360, (int) System.currentTimeMillis());
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel.setViewState(os, 104347474, -104347474, System.identityHashCode(topNavigationViewModel));
        return null;
    }

    /**
     * The view state is built from the callback alone. The title only reaches setTitle, not the
     * navigation state.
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
        // A null or empty title becomes "", so setTitle never receives null.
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
        os[1] = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion.invoke(new java.lang.Object[]{function0},
                2024715615, -2024715610, (int) System.currentTimeMillis());
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel.setViewState(os, 104347474, -104347474, System.identityHashCode(viewModel));
    }

    /**
     * Pushes a state that carries only the title, with no action callback.
     */
    public final void setTitleOrEmpty(java.lang.String str) {
        int i = 2 % 2;
        java.lang.String str2 = str;
        // A null title is treated like an empty one.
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
        os[1] = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion.invoke(new java.lang.Object[]{str2},
                764280283, -764280279, (int) System.currentTimeMillis());
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel.setViewState(os, 104347474, -104347474, System.identityHashCode(topNavigationViewModel));
        int i1 = stateCounterA + 109;
        stateCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The title, the callback and str2 go into the state. The icon resource is a fixed constant
     * rather than the int parameter.
     */
    public final void showIconDialog(java.lang.String str,
    kotlin.jvm.functions.Function0<kotlin.Unit> function0, int i,
    java.lang.String str2) {
        int i1 = 2 % 2;
        int i2 = stateCounterB + 121;
        stateCounterA = i2 % 128;
        int i3 = i2 % 2;
        java.lang.String str3 = str;
        // A null or empty title becomes "" before use.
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
        java.lang.String str4 = str2;
        // The icon resource is fixed; the int parameter is not read.
        os[1] = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion.invoke(new java.lang.Object[]{str3, function02,
                Integer.valueOf(2131233298), str4}, 860856231, -860856229, 2131233298);
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel.setViewState(os, 104347474, -104347474, System.identityHashCode(viewModel));
        int i4 = stateCounterB + 5;
        stateCounterA = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Same inputs as showIconDialog, plus a BaseActivity$9 built from this activity. It is placed
     * ahead of the caller's callback, so the state holds two actions.
     */
    public final void showCodedDialog(java.lang.String str,
    kotlin.jvm.functions.Function0<kotlin.Unit> function0, int i,
    java.lang.String str2) {
        int i1 = 2 % 2;
        int i2 = stateCounterB + 55;
        stateCounterA = i2 % 128;
        java.lang.String str3 = str;
        // The labelled block decides whether the title is blank. Leaving it by break keeps a
        // non-empty title unchanged.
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
        // BaseActivity$9 holds this activity, so the pushed state keeps the activity reachable.
        com.velberen.credittracker.coreapp.ui.BaseActivity$9 baseActivity$9 = new com.velberen.credittracker.coreapp.ui.BaseActivity$9(this);
        kotlin.jvm.functions.Function0<kotlin.Unit> function02 = function0;
        java.lang.String str5 = str2;
        os[1] = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion.invoke(new java.lang.Object[]{str4, baseActivity$9,
                function02, Integer.valueOf(2131233298), str5}, 1219761971, -1219761965, 2131233298);
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel.setViewState(os, 104347474, -104347474, System.identityHashCode(viewModel));
    }

    /**
     * The caller's callback is wrapped in BaseActivity$10 together with this activity. flag and
     * flag2 are boxed and passed in that order.
     */
    public final void showConfirmDialog(java.lang.String str,
    kotlin.jvm.functions.Function0<kotlin.Unit> function0, boolean flag, boolean flag2) {
        int i = 2 % 2;
        java.lang.String str2 = str;
        // A null or empty title becomes "".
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
        os[1] = (com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState) com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState.Companion.invoke(new java.lang.Object[]{str3,
                baseActivity$10, Boolean.valueOf(z), Boolean.valueOf(z2)}, 1922811721, -1922811721,
                (int) System.currentTimeMillis());
        com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel.setViewState(os, 104347474, -104347474, System.identityHashCode(viewModel));
    }

    /**
     * Static accessor that takes its arguments as an array, with the activity at [0]. It returns
     * the composeView field, which may be null if setComposeView was never called.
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
        androidx.compose.ui.platform.ComposeView composeView = baseActivity.composeView;
        if (i2 == 0) {
            int i3 = 54 / 0;
        }
        return composeView;
    }

    /**
     * Stores the view without checks. Passing null clears it.
     */
    public final void setComposeView(androidx.compose.ui.platform.ComposeView composeView) {
        int i = 2 % 2;
        // stateCounterB is read once and reused for both updates, so the second update does not
        // see any change made between them.
        int i1 = stateCounterB;
        int i2 = i1 + 47;
        stateCounterA = i2 % 128;
        int i3 = i2 % 2;
        this.composeView = composeView;
        int i4 = i1 + 21;
        stateCounterA = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * May return null before setViewModel runs. The title setters would then hand a null target to
     * setViewState.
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

    /**
     * Private setter. It is the only place in the class that assigns viewModel.
     */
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
     * Static entry that takes its arguments as an array, with the activity at [0], and forwards to
     * that activity's runDeferredCheck().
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
     * Returns writeFlag boxed as a Boolean, with the activity taken from [0].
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

    static boolean legacyMode;
    private static long sessionId;
    private static int searchKey;
    /**
     * Sets sessionId and searchKey. Until it runs, both keep their default value of zero.
     */
    static void initStatics() {
        sessionId = 8665386048528648974L;
        searchKey = 1474948469;
    }

    static int stateCounterA;
    static int stateCounterB;

    // The dispatcher key is derived from a resource string of the running application.
    public final void setTitleWithAction(String s, Function0<Unit> function) {
        // Reflection finds the current Application through ActivityThread. If it is missing or no
        // application exists yet, the call fails before dispatch runs.
        try {
            dispatch(new Object[]{this, s, function}, 1027454968, -1027454968,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132021135).substring(38, 44)
                    .length() - 204237138);
        } catch (Throwable thrown) {
            // Any failure, including reflection errors, goes through rethrow so the caller gets it
            // unchecked.
            throw rethrow(thrown);
        }
    }

    /**
     * The declared reflection exceptions are never thrown here, and the result is always true.
     * Subclasses may narrow it.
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
     * The base version ignores both flags. Overriding subclasses decide what a state change does.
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
     * Empty hook for subclasses. The base does no refresh work.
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
     * The bundle is not read here. Subclasses restore their own state.
     */
    public void restoreState(Bundle bundle) {
        int i = 2 % 2;
        int i1 = stateCounterA + 117;
        stateCounterB = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * The key depends on resource string 2132017892 having at least 11 characters. Otherwise
     * substring throws before dispatch.
     */
    public final void performPendingAction() {
        try {
            dispatch(new Object[]{this}, -1292222705, 1292222708,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017892).substring(9, 11)
                    .codePointAt(1) - 103956669);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The result comes back through dispatch and is cast to ComposeView. A null is passed through
     * as null.
     */
    public final ComposeView getComposeView() {
        try {
            return (ComposeView) dispatch(new Object[]{this}, -737299147, 737299148,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018674).substring(7, 8)
                    .length() + 672383423);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static, so no activity is passed. The last argument varies with the clock on each call.
     */
    protected static void handleUri(Uri uri) {
        dispatch(new Object[]{uri}, -687221840, 687221847, (int) System.currentTimeMillis());
    }

    /**
     * The key is taken from the application's targetSdkVersion, so it follows the installed
     * build's manifest.
     */
    protected final void performStartupCheck() {
        try {
            dispatch(new Object[]{this}, -1623635858, 1623635869,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1405208743);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reflection exceptions are declared rather than wrapped, so callers must handle them.
     */
    public final ListenableFuture<ApiResponse<BootstrappingResponse>> fetchBootstrapping() throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (ListenableFuture) dispatch(new Object[]{this}, 1641073463, -1641073458,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017209).substring(11, 16)
                .codePointAt(1) + 1142277183);
    }

    /**
     * Keyed by this instance's identity hash, so the value differs between instances.
     */
    private void processPendingState() {
        dispatch(new Object[]{this}, -2116739929, 2116739937, System.identityHashCode(this));
    }

    /**
     * The key depends on the length of the package name. The dialog is passed second, after the
     * activity.
     */
    private void handleDialog(DialogInterface dialogInterface) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, dialogInterface}, 1772171492, -1772171488,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().length() + 215635886);
    }

    /**
     * Uses the same package-name-length scheme as handleDialog, with a different offset.
     */
    private void runPendingTask() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        dispatch(new Object[]{this}, 1298839054, -1298839045,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().length() + 717608452);
    }

    /**
     * Keyed by identity hash, as in processPendingState.
     */
    private void clearPendingTask() {
        dispatch(new Object[]{this}, -1802649728, 1802649730, System.identityHashCode(this));
    }

    /**
     * Only updates stateCounterA from stateCounterB. It has no other effect.
     */
    static void advanceCounters() {
        int i = 2 % 2;
        int i1 = stateCounterB + 25;
        stateCounterA = i1 % 128;
        int i2 = i1 % 2;
    }

}
