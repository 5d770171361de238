/*
 * Builds and runs the credit summary screen. onCreateView inflates the layout, starts the
 * account-features load and subscribes to two PagesManager LiveData streams, and renderPage fills
 * the LinearLayout container with component views. onResume fetches pages and then runs a pending
 * credit-summary load or notification permission request. Guava futures deliver page and
 * credit-view responses on the main executor, and their callbacks add score-zero cards, the goals
 * summary banner, dialogs, post-auth experiences or a session reset. Many steps go through the
 * static dispatch method, whose switch value is the sum of its first two selectors, and log text,
 * keys and URI parts come from the decode routines over static tables. The container's child
 * order, the timers map, several one-shot flags and the static step counters are state shared by
 * the methods.
 */
package com.velberen.credittracker.summary.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelProvider;
import com.velberen.credittracker.R;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState;
import com.velberen.credittracker.authentication.ui.BiometricsUIAdapter;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.databinding.FragmentCreditSummaryBinding;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.pushnotification.view.PushNotificationActivityResult;
import com.velberen.credittracker.pushnotification.view.PushNotificationActivityResultContract;
import com.velberen.credittracker.shared.data.SummaryComponentViewModel;
import com.velberen.credittracker.shared.data.Unbinder;
import com.velberen.credittracker.shared.data.handler.AccountFeaturesResponseHandler;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.BFFComponentStateRepository;
import com.velberen.credittracker.shared.data.repository.ComponentRepository;
import com.velberen.credittracker.shared.data.repository.FeatureRepository;
import com.velberen.credittracker.shared.data.repository.GoalRepository;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;
import com.velberen.credittracker.shared.data.repository.SharedPreferencesRepository;
import com.velberen.credittracker.shared.data.repository.UtilsRepository;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.view.AnnouncementBanner;
import com.velberen.credittracker.shared.ui.view.CustomSnackbar;
import com.velberen.credittracker.shared.ui.view.SingleRowCardView;
import com.velberen.credittracker.shared.ui.view.SummaryComponentBannerView;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.ViewTagAnalyticsTimer;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import dagger.hilt.android.AndroidEntryPoint;
import java.lang.reflect.Method;
import java.util.HashMap;
import javax.inject.Inject;
import kotlin.Unit;
import o.IntBox;
import runtime.ReflectionCache;
import android.util.TypedValue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.page.Page;
import com.velberen.credittracker.api.model.page.PagesResponse;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.credittracker.shared.ui.view.Presentable;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.shared.util.ViewTagAnalyticsManager;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Iterator;
import internal.DecodeState;
import internal.MethodResolver;
import android.content.DialogInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.velberen.credittracker.api.SessionRequestInterceptor;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.coreapp.ui.BaseActivity;
import com.velberen.credittracker.goal.ui.GoalsDetailsActivity;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.ExceptionLogger;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import java.util.AbstractMap;
import com.velberen.credittracker.api.model.page.Component;
import com.velberen.credittracker.api.model.util.ComponentViewFactoryImpl;
import com.velberen.credittracker.shared.data.manager.ExperienceManager;
import com.velberen.credittracker.shared.util.ExperienceFetchState;
import java.util.List;
import java.util.Optional;
import decoder.DecoderState;
import decoder.MethodRegistry;
import android.view.MotionEvent;
import com.velberen.credittracker.api.model.login.AlternativeAuthenticationRequest;
import com.velberen.credittracker.shared.data.manager.FeatureManager;
import com.velberen.credittracker.shared.mvp.view.CardDialogActivity;
import com.velberen.credittracker.shared.ui.view.ScoreZeroContentCardView;
import java.util.stream.IntStream;
import guard.CipherState;
import guard.MethodCache;
import android.content.Intent;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import androidx.fragment.app.FragmentManager;
import com.velberen.credittracker.api.model.appversion.Version;
import com.velberen.credittracker.api.model.scorechange.ScoreChange;
import com.velberen.credittracker.shared.ui.AppRatingFragment;
import java.util.Calendar;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import com.velberen.credittracker.auto.ui.ValueVehicleActivity;
import com.velberen.credittracker.coreapp.ui.CreditViewActivity;
import com.velberen.credittracker.shared.ui.ComponentAction;
import com.velberen.credittracker.shared.ui.ComponentActionHandlerKt;
import com.velberen.credittracker.shared.util.PreferencesManager;
import kotlin.jvm.functions.Function0;
import android.net.Uri;
import com.velberen.credittracker.navigation.viewmodel.NavPanelAction;
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel;
import com.velberen.credittracker.shared.ui.WebViewActivity;

public class CreditSummaryFragment
        extends com.velberen.credittracker.summary.ui.Hilt_CreditSummaryFragment
        implements AccountFeaturesResponseHandler, BiometricsUIAdapter.BiometricAuthenticationCallback,
        SingleRowCardView.SingleCardRowListener, ComponentViewListener, SummaryComponentBannerView.SummaryComponentClickBehavior {


    /**
     * Character source that decode reads, indexed as offset + position. initDecodeTable fills it
     * from the static initializer before the first decode call, because building TAG already needs
     * it.
     */
    private static char[] decodeTable;

    /**
     * Long passed as the third argument to decode's per-character transform. It is static, so
     * every decode call in this class mixes in the same value.
     */
    private static long decodeKey;

    private static final byte[] nameBytes = {};

    private static final int nameOffset;

    /**
     * decodeCounter and decodeSeed are set only inside decode, as (other + constant) % 128. Both
     * stay in 0..127 between calls.
     */
    private static int decodeCounter;

    private static int decodeSeed;

    /**
     * Step values shared by the static and instance methods below. Every write is (value +
     * constant) % 128, so they stay in 0..127, and the next line's parity picks between the branch
     * pairs that follow.
     */
    static int branchCounter;

    static int branchSeed;

    /**
     * Log tag for every LogInstrumentation call in this class and the prefix of the rating
     * dialog's fragment tag. It is built once in the static initializer from decode and then
     * interned.
     */
    private static final String TAG;


    @Inject
    AccountFeaturesRepository accountFeaturesRepository;


    @Inject
    BFFComponentStateRepository componentStateRepository;


    @Inject
    AuthenticationManager authenticationManager;


    /**
     * LinearLayout that holds every summary card. renderPage, populateCards, the banner case of
     * dispatch, addSingleRowCard, removeComponentView and onAction all insert or remove children
     * here. Child indexes therefore act as shared positions, and a method that inserts at an index
     * relies on what the others left there.
     */
    LinearLayout container;


    @Inject
    ComponentRepository componentRepository;


    @Inject
    FeatureRepository featureRepository;


    @Inject
    NewRelicRepository newRelicRepository;


    @Inject
    GoalRepository goalRepository;


    @Inject
    FCRSingleton fcrSingleton;


    /**
     * Injected, but onCreateView replaces it with RestClient.Builder.create().
     * submitAlternativeAuthentication therefore uses the builder's instance from the first view
     * creation on.
     */
    @Inject
    RestClient restClient;


    @Inject
    SharedPreferencesRepository sharedPreferencesRepository;


    /**
     * Handle returned by accountFeaturesRepository.loadFeatures(this) in onCreateView. onPause
     * calls unbind() on it when it is non-null.
     */
    private Unbinder unbinder;

    /**
     * Launcher for the runtime permission request, registered in onCreate. launchPermissionRequest
     * launches it, and the Boolean answer goes through handleBooleanResult to
     * handlePermissionResult.
     */
    private ActivityResultLauncher<String> permissionLauncher;

    private boolean pendingPermission;

    private AnnouncementBanner announcementBanner;

    /**
     * Built in onCreateView from the host activity. handleDeepLink uses it to check enrollment and
     * show the prompt, onActivityResult re-attaches it, and getBiometricsUIAdapter exposes it to
     * static callers.
     */
    private BiometricsUIAdapter biometricsUIAdapter;

    private boolean pendingRefresh;

    /**
     * Last state delivered through dispatch(AccountFeatureState), or a fresh empty state from
     * resetAndDispatch. populateCards reads feature interactions from it and
     * hasAccountFeatureState treats null as "not ready".
     */
    private AccountFeatureState accountFeatureState;

    /**
     * Helper that shows and hides the web view content in composeView. It is created together with
     * composeView in showItpWebView and cleared with it in onDestroyView.
     */
    private ITPWebViewComposableHelper webViewHelper;

    private boolean isLoaded;

    private boolean isFirstLoad;

    /**
     * ComposeView added to a view group of the activity, not of this fragment's layout.
     * onDestroyView must therefore remove it from its parent explicitly.
     */
    private ComposeView composeView;

    /**
     * View binding for the fragment layout. It is assigned in onCreateView, where scrollRoot,
     * container and announcementBanner are taken from it, and set to null in onDestroyView.
     */
    private com.velberen.credittracker.databinding.FragmentCreditSummaryBinding binding;

    /**
     * Scroll view at the root of the layout. handleBooleanUpdate adds a scroll listener to its
     * ViewTreeObserver, and refreshLayout passes it to ViewTagAnalyticsManager.updateLayout.
     */
    private ScrollView scrollRoot;

    private boolean notificationsEnabled;

    /**
     * Launcher for the push-notification contract, registered in onCreate. handleDeepLink launches
     * it with true for the refresh URI, and the result goes to onPushNotificationResult.
     */
    private ActivityResultLauncher<Boolean> notificationLauncher;

    private boolean isSynced;

    /**
     * Snackbar last shown by onRowSelected or onCardRowClicked. It is kept in a field so onPause
     * can dismiss it before the fragment leaves the foreground.
     */
    private CustomSnackbar snackbar;


    @Inject
    AnalyticsRepository analyticsRepository;


    @Inject
    UtilsRepository utilsRepository;


    private boolean itemFlag;

    /**
     * Timers keyed by view tag, shared with ViewTagAnalyticsManager. onStart and onResume clear
     * the map, handleBooleanUpdate resets it for the container, refreshLayout updates it on
     * scroll, and dispatch case 2 hands it to the pages callback.
     */
    private HashMap<String, ViewTagAnalyticsTimer> timers = new HashMap<>();


    static {
        // The counters are set first because decode, called a few lines below, reads and advances
        // decodeSeed and decodeCounter.
        nameOffset = 24;
        decodeCounter = 0;
        decodeSeed = 1;
        branchCounter = 0;
        branchSeed = 1;
        // Must come before the decode call: decode indexes decodeTable at offset + position and
        // would fail on an unset table.
        initDecodeTable();
        // Key, length and offset for TAG each come from a library call on a constant input plus a
        // fixed term. decode writes its result into out[0] because it returns nothing.
        char key = (char) View.MeasureSpec.getMode(0);
        int length = ImageFormat.getBitsPerPixel(0) + 22;
        int offset = Color.green(0);
        Object[] out = new Object[1];
        decode(key, length, offset, out);
        // intern() makes every later use of TAG share one String instance with any equal literal.
        TAG = ((String) out[0]).intern();
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getDoubleTapTimeout();
        android.os.Process.getGidForName("");
        View.MeasureSpec.getSize(0);
        ExpandableListView.getPackedPositionChild(0L);
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getEdgeSlop();
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getScrollBarFadeDuration();
        int i1 = branchCounter + 123;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 81 / 0;
        }
    }


    /**
     * Assigns the static table that decode reads. It runs once, from the static initializer.
     */
    private static void initDecodeTable() {
        decodeTable = new char[]{};
    }


    // Routes a call to the body picked by the three selector values.
    public static Object dispatch(Object[] args, int selectorA, int selectorB, int selectorC) {
        int notB = ~selectorB;
        Object result;
        // The switch value reduces to selectorA + selectorB, and selectorC drops out. For every
        // combination of one bit from each of the three inputs, the weighted terms 367, -366, -366
        // and 366 add up to that bit's a + b, so the whole expression equals the integer sum. For
        // example, -1076030319 and 1076030323 give 4, which reaches checkScoreUpdate, and
        // 1257914188 and -1257914185 give 3, the banner case.
        switch (selectorA * 367 + selectorB * 367 + (selectorA | selectorB) * -366
                + (~(notB | selectorC) | selectorA) * -366
                + (~(selectorA | notB | selectorC) | ~(selectorB | ~selectorA)) * 366) {
            // Sum 1, used by handleDeepLink for the default URI. args must be {fragment}.
            case 1:
                result = handleCreditView(args);
                break;
            case 2:
                // Sum 2 (for example 1818695660 + -1818695658): returns the fragment's timers map
                // itself, which the pages callback passes to
                // ViewTagAnalyticsManager.applyViewTags.
                result = invokeGetViewTagTimers(args);
                break;
            case 3:
                {
                    // Sum 3: args are {fragment, index, SummaryComponentViewModel}. A new
                    // SummaryComponentBannerView is set up with the model, the fragment as its
                    // click behaviour and the analytics repository.
                    CreditSummaryFragment fragment = (CreditSummaryFragment) args[0];
                    int index = ((Number) args[1]).intValue();
                    SummaryComponentViewModel model = (SummaryComponentViewModel) args[2];
                    int i = 2 % 2;
                    SummaryComponentBannerView view = new SummaryComponentBannerView(fragment.getContext());
                    view.setupView(model, fragment, fragment.analyticsRepository);
                    // Inserted at the given index with the banner's own layout params. The index
                    // must lie between 0 and the current child count, or LinearLayout.addView
                    // throws IndexOutOfBoundsException.
                    fragment.container.addView(view, index, view.createLayoutParams());
                    int i1 = branchSeed + 71;
                    branchCounter = i1 % 128;
                    int i2 = i1 % 2;
                    result = null;
                    break;
                }
            case 4:
                // Sum 4, called from the pages callback in onResume after a summary arrives. It
                // updates the rating-prompt launch count.
                result = checkScoreUpdate(args);
                break;
            case 5:
                // Sum 5, used by runDispatchedAction. It launches the notification permission
                // request.
                result = invokeLaunchPermissionRequest(args);
                break;
            case 6:
                // Sum 6: args {fragment, index}. It returns whether that child of container is
                // Presentable. invokeValueCheck also lands here.
                result = isChildPresentable(args);
                break;
            case 7:
                // Sum 7: reached from loadCreditSummary's callback, dispatchPendingState and
                // resetAndDispatch. The body logs an error and ends the session through the host
                // BaseActivity.
                result = injectFragment(args);
                break;
            case 8:
                // Sum 8, used by refreshComponent when goal data is loaded. args[1] carries an
                // index that this body does not read.
                result = showItpWebView(args);
                break;
            case 9:
                // Sum 9, evaluated by the post-auth callback. It returns a Boolean from
                // isBiometricReady.
                result = invokeIsBiometricReady(args);
                break;
            case 10:
                {
                    // Sum 10: runs loadCreditSummary and returns Unit.INSTANCE, so
                    // invokeUnitAction can hand the result to Kotlin code that expects a Unit.
                    CreditSummaryFragment fragment = (CreditSummaryFragment) args[0];
                    int i = 2 % 2;
                    int i1 = branchSeed + 107;
                    branchCounter = i1 % 128;
                    int i2 = i1 % 2;
                    fragment.loadCreditSummary();
                    result = Unit.INSTANCE;
                    int i3 = branchCounter + 45;
                    branchSeed = i3 % 128;
                    int i4 = i3 % 2;
                    break;
                }
            case 11:
                // Sum 11: args {fragment, position}. It builds the goals single-row card and
                // inserts it at that position.
                result = addSingleRowCard(args);
                break;
            case 12:
                // Sum 12, used by checkDispatchedCondition. invokeValueCheck in turn dispatches to
                // case 6.
                result = invokeValueCheck(args);
                break;
            default:
                // Sum 0 (handleBooleanResult passes 318891317 and -318891317). Any other sum
                // without a case also lands here, and the body then casts args[1] to Boolean.
                result = handlePermissionResult(args);
                break;
        }
        return result;
    }


    // Builds a string of the given length from the char table and stores it in out[0].
    private static void decode(char key, int length, int offset, Object[] out) {
        try {
            int i = 2 % 2;
            // The index lives in an IntBox because the advance step is a reflected static method
            // that receives the box and updates index.value in place. A local int could not be
            // changed by the callee.
            IntBox index = new IntBox();
            // One transformed long per output position. The first loop fills it and the second
            // loop narrows each entry to a char.
            long[] values = new long[length];
            index.value = 0;
            while (true) {
                Throwable error;
                step: {
                    // The first pass is done once the index reaches length. The second pass resets
                    // the index to 0 and copies values into chars.
                    if (index.value >= length) {
                        char[] chars = new char[length];
                        index.value = 0;
                        while (true) {
                            if (index.value >= length) {
                                // out[0] is the only way the result leaves this void method.
                                // Callers read it back and usually intern it.
                                out[0] = new String(chars);
                                return;
                            }
                            int i1 = decodeSeed + 91;
                            decodeCounter = i1 % 128;
                            if (i1 % 2 != 0) {
                                // The narrowing cast keeps the low 16 bits of the transformed long
                                // as the output character.
                                chars[index.value] = (char) (int) values[index.value];
                                try {
                                    Object[] args = {index, index};
                                    // ReflectionCache.get returns a cached Method for the integer
                                    // key, or null on first use. In that case resolve builds it
                                    // from the computed arguments and the parameter-type array,
                                    // and later calls reuse the cached Method.
                                    Object method = ReflectionCache.get(-1967682321);
                                    if (method == null) {
                                        int i2 = AndroidCharacter.getMirror('0') - 31;
                                        int i3 = ImageFormat.getBitsPerPixel(0) + 2184;
                                        char c = (char) (View.combineMeasuredStates(0, 0) + 32849);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        method = ReflectionCache.resolve(i2, i3, c, 1853807807, false,
                                                decryptString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    // Method.invoke wraps the callee's exception in
                                    // InvocationTargetException. Rethrowing getCause() surfaces
                                    // the original error, and the wrapper itself is rethrown only
                                    // when it has no cause.
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                int i2 = 87 / 0;
                                continue;
                            }
                            // Same copy-and-advance step as the branch above; which one runs
                            // depends on the parity of decodeSeed + 91.
                            chars[index.value] = (char) (int) values[index.value];
                            try {
                                Object[] args = {index, index};
                                Object method = ReflectionCache.get(-1967682321);
                                if (method == null) {
                                    int i2 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 17;
                                    int i3 = 2183 - Color.blue(0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    char c = (char) (32849 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = ReflectionCache.resolve(i2, i3, c, 1853807807, false,
                                            decryptString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                        }
                    } else {
                        int i1 = decodeSeed + 55;
                        decodeCounter = i1 % 128;
                        int i2 = i1 % 2;
                        int position = index.value;
                        // Reads decodeTable[offset + position], so offset + length must not exceed
                        // the table length, or the read throws ArrayIndexOutOfBoundsException.
                        char c = decodeTable[offset + position];
                        long charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.get(660603269);
                            if (method == null) {
                                int i3 = 30 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                int i4 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 771;
                                char c1 = (char) (38417 - TextUtils.lastIndexOf("", '0'));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                method = ReflectionCache.resolve(i3, i4, c1, -1012313643, false,
                                        decryptString(b, b1, (byte) b1), new Class[]{int.class});
                            }
                            // First transform: the character's code is passed as an int and a Long
                            // comes back, unboxed here.
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break step;
                        }
                        long positionValue = position;
                        long keyValue = decodeKey;
                        long decodedValue;
                        try {
                            // Second transform receives (charValue, position, decodeKey, key), in
                            // the order of its parameter types long, long, long, int. The output
                            // therefore depends on the character's position as well as its value.
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = keyValue;
                            args[1] = positionValue;
                            args[0] = charValue;
                            Object method = ReflectionCache.get(-2045371220);
                            if (method == null) {
                                int i3 = -16777184 - Color.rgb(0, 0, 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ReflectionCache.resolve(i3,
                                        193 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 65159), 1658801404, false, "",
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            decodedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break step;
                        }
                        // The transformed value is stored at the position read before the advance
                        // call, so the later increment does not shift the slot.
                        values[position] = decodedValue;
                        try {
                            Object[] args = {index, index};
                            Object method = ReflectionCache.get(-1967682321);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int i3 = 18 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                int i4 = 2183 - Gravity.getAbsoluteGravity(0, 0);
                                char c1 = (char) (32849 - KeyEvent.normalizeMetaState(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = ReflectionCache.resolve(i3, i4, c1, 1853807807, false,
                                        decryptString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // continue restarts the outer loop with the advanced index. Falling
                            // past the try means the advance call threw.
                            continue;
                        } catch (Throwable t) {
                            error = t;
                        }
                    }
                }
                // Shared error exit for the first pass. One level of wrapping is removed before
                // rethrowing.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable t) {
            // rethrow lets any Throwable, checked or not, leave decode without a throws clause.
            // Callers see the original type.
            throw rethrow(t);
        }
    }


    /**
     * Returns the superclass context, which is null while the fragment is detached. It supplies
     * the context for the banner, card builders, goal intents and the main executors of the
     * futures.
     */
    @Override // android.app.Fragment
    public Context getContext() {
        int i = 2 % 2;
        int i1 = branchSeed + 25;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        Context context = super.getContext();
        int i3 = branchSeed + 53;
        branchCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return context;
    }


    /**
     * Returns the superclass factory unchanged, so view models here come from whatever factory the
     * superclass supplies.
     */
    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int i = 2 % 2;
        int i1 = branchCounter + 103;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        if (i2 == 0) {
            int i3 = 77 / 0;
        }
        return defaultViewModelProviderFactory;
    }


    /**
     * Both onAttach overloads only forward to super, keeping the superclass's attach handling in
     * place.
     */
    @Override // android.app.Fragment
    public void onAttach(Activity activity) {
        int i = 2 % 2;
        int i1 = branchSeed + 21;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        super.onAttach(activity);
        int i3 = branchCounter + 41;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
    }


    @Override // android.app.Fragment
    public void onAttach(Context context) {
        int i = 2 % 2;
        int i1 = branchSeed + 89;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        super.onAttach(context);
        int i3 = branchCounter + 11;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
    }


    /**
     * Forwards to super and returns its inflater, which onCreateView receives.
     */
    @Override // android.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = 2 % 2;
        int i1 = branchCounter + 7;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        int i3 = branchCounter + 27;
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 82 / 0;
        }
        return onGetLayoutInflater;
    }


    /**
     * Both launchers are registered in onCreate because the Activity Result API allows
     * registration only before the fragment reaches STARTED.
     */
    @Override // android.app.Fragment
    public void onCreate(Bundle bundle) {
        int i = 2 % 2;
        super.onCreate(bundle);
        // The RequestPermission contract yields a Boolean. handleBooleanResult forwards it to
        // dispatch with sum 0, which ends in handlePermissionResult.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                granted -> handleBooleanResult(this, granted));
        // The custom contract yields a PushNotificationActivityResult, handled by
        // onPushNotificationResult.
        this.notificationLauncher = registerForActivityResult(new PushNotificationActivityResultContract(),
                this::onPushNotificationResult);
        int i1 = branchCounter + 1;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
    }


    /**
     * Permission answer handler (dispatch sum 0). It records a granted or denied analytics event
     * and then, whichever the answer, clears a preference flag and calls
     * utilsRepository.refresh(). A null Boolean throws NullPointerException when unboxed in the
     * if.
     */
    private static Object handlePermissionResult(Object[] args) {
        CreditSummaryFragment fragment = (CreditSummaryFragment) args[0];
        Boolean granted = (Boolean) args[1];
        int i = 2 % 2;
        int i1 = branchSeed + 77;
        branchCounter = i1 % 128;
        if (i1 % 2 != 0) {
            granted.booleanValue();
            throw null;
        }
        if (granted) {
            AnalyticsWrapper.trackEventResource(R.string.analytics_permission_granted);
            int i2 = branchCounter + 109;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
        } else {
            AnalyticsWrapper.trackEventResource(R.string.analytics_permission_denied);
        }
        fragment.sharedPreferencesRepository.clearFlag();
        fragment.utilsRepository.refresh();
        return null;
    }


    /**
     * Turns on push notifications only when the result reports the prompt as visible and the user
     * allowed it. requireContext() throws IllegalStateException if the fragment is no longer
     * attached.
     */
    private void onPushNotificationResult(PushNotificationActivityResult pushNotificationActivityResult) {
        int i = 2 % 2;
        int i1 = branchSeed + 9;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        if (pushNotificationActivityResult.isVisible()) {
            int i3 = branchSeed + 53;
            branchCounter = i3 % 128;
            if (i3 % 2 != 0) {
                pushNotificationActivityResult.isAllowed();
                throw null;
            }
            if (pushNotificationActivityResult.isAllowed()) {
                this.accountFeaturesRepository.enablePushNotifications(requireContext(), null);
            }
        }
    }


    /**
     * The order matters: the binding is inflated before scrollRoot, container and the banner are
     * taken from it, and those are set before the LiveData observers are added, since renderPage
     * and handleBooleanUpdate use container and scrollRoot.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i = 2 % 2;
        String tag = TAG;
        char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        int length = android.os.Process.getGidForName("") + 44;
        int offset = KeyEvent.normalizeMetaState(0) + 871;
        Object[] out = new Object[1];
        decode(key, length, offset, out);
        // Debug log of a decoded message under TAG; the key, length and offset come from constant
        // library calls.
        LogInstrumentation.d(tag, ((String) out[0]).intern());
        // Records the session analytics event before the view exists. It reads only injected
        // fields and the app context.
        initAnalytics();
        // The two-argument inflate takes the container as parent, and the binding's root becomes
        // the fragment view.
        this.binding = com.velberen.credittracker.databinding.FragmentCreditSummaryBinding.inflate(layoutInflater, viewGroup);
        new RestClient.Builder();
        // Replaces the injected client with one from RestClient.Builder.create(). Later calls in
        // this fragment use this instance.
        this.restClient = RestClient.Builder.create();
        // requireActivity() is safe to call here because onCreateView runs only while the fragment
        // is attached.
        this.biometricsUIAdapter = new BiometricsUIAdapter(requireActivity());
        this.scrollRoot = this.binding.scrollView;
        this.container = this.binding.linearLayout;
        this.announcementBanner = this.binding.banner;
        // Registers this fragment as the AccountFeaturesResponseHandler, so
        // dispatch(AccountFeatureState) and flush() are its callbacks. The returned Unbinder is
        // released in onPause.
        this.unbinder = this.accountFeaturesRepository.loadFeatures(this);
        // Type 4 is LayoutTransition.CHANGING, which animates layout changes of the remaining
        // children when cards are added or removed. This line needs the layout to give container a
        // LayoutTransition, because getLayoutTransition() returns null otherwise.
        this.container.getLayoutTransition().enableTransitionType(4);
        // Both observers are added with the view lifecycle owner, so LiveData removes them when
        // the view is destroyed.
        observePages();
        observePagesP5();
        // Returns the binding's root scroll view as the fragment view.
        ScrollView view = this.binding.getScrollRoot();
        int i1 = branchSeed + 7;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        return view;
    }

    private static final byte[] stringTable = {};

    private static int flowCounterA;

    private static int flowCounterB;

    static int stateCounter;

    static int stateCounterNext;


    /**
     * When set at resume time, onResume clears it and launches the notification permission
     * request.
     */
    private boolean needsRefresh;

    private boolean wasResumed;

    private boolean launched;

    /**
     * When set at resume time, onResume clears it and runs loadCreditSummary. It is checked before
     * needsRefresh, so when both are set only this one runs on that resume.
     */
    private boolean launchPending;


    /**
     * Clears the timers each time the fragment starts, so visibility timing starts fresh after the
     * fragment returns to the foreground.
     */
    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        int ignored = 2 % 2;
        int next = stateCounter + 61;
        stateCounterNext = next % 128;
        if (next % 2 == 0) {
            super.onStart();
            timers.clear();
            int unused = 82 / 0;
        } else {
            super.onStart();
            timers.clear();
        }
    }


    /**
     * Resets tracking, fetches pages, then handles at most one pending task and the one-time
     * preference event.
     */
    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        int ignored = 2 % 2;
        super.onResume();
        // Timers and view-tag tracking are cleared before the page request, so the callback's
        // applyViewTags starts from an empty map.
        timers.clear();
        ViewTagAnalyticsManager.clearTracking();
        Object[] args = new Object[1];
        CreditSummaryFragment fragment = this;
        // AuthenticationManager.dispatch receives the manager as args[0] and returns a
        // ListenableFuture of the pages response. System.identityHashCode(args[0] = ...) stores
        // the manager first and then hashes it as the third selector.
        Futures.addCallback((ListenableFuture) AuthenticationManager.dispatch(args, -1597188717
                , 1597188720
                , System.identityHashCode(args[0] = this.authenticationManager))
                , new FutureCallback<ApiResponse<PagesResponse>>() {
            private static short[] encodedShorts;
            private static final byte[] encodedBytes = {};
            private static final int keySeed;

            private static int stateCounterB;
            private static int stateCounterA;
            private static int stateIndex;
            private static int stepIndex;

            // Keys XORed with a 64-bit constant and truncated to int before use in decodeMessage's
            // length and index arithmetic.
            private static int valueOne;
            private static int valueTwo;
            private static int valueThree;
            private static byte[] encodedData;

            static {
                keySeed = 252;
                stateCounterB = 0;
                stateCounterA = 1;
                stateIndex = 0;
                stepIndex = 1;
                valueOne = -462472103;
                valueTwo = 200541950;
                valueThree = 2019587667;
                encodedData = new byte[]{};
            }

            // Rethrows any throwable without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
                throw (T) error;
            }

            // Decodes one obfuscated string and stores it in out[0].
            private static void decodeMessage(byte xorKey, int startIndex, short shift, int seed, int lengthSeed, Object[] out) {
                int ignored = 2 % 2;
                DecodeState state = new DecodeState();
                StringBuilder builder = new StringBuilder();
                int lengthKey = valueTwo;
                Throwable error;
                decode: {
                    int length;
                    try {
                        Object[] lengthArgs = new Object[2];
                        lengthArgs[1] = lengthKey;
                        lengthArgs[0] = lengthSeed;
                        // The output length comes from a reflected method applied to lengthSeed
                        // and valueTwo. A result of -1 switches to a length taken from the byte or
                        // short tables.
                        Object lengthMethod = MethodResolver.cached(-1843677316);
                        if (lengthMethod == null) {
                            int classIndex = 41 - TextUtils.indexOf("", "", 0, 0);
                            int offset = KeyEvent.normalizeMetaState(0) + 1218;
                            char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            byte nameBase = (byte) 3;
                            byte nameOffset = (byte) (nameBase - 4);
                            lengthMethod = MethodResolver.resolve(classIndex, offset, key, 1993533228, false,
                                    decode(nameBase, nameOffset, (byte) (nameOffset + 1)), new Class[]{int.class, int.class});
                        }
                        length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    int fromTable;
                    // fromTable records whether the length came from the tables. It later adds 1
                    // to the starting index.
                    if (length == -1) {
                        int next = stateCounterA + 75;
                        stateCounterB = next % 128;
                        int parity = next % 2;
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                    if (fromTable != 0) {
                        int next = stateCounterB + 115;
                        stateCounterA = next % 128;
                        int parity = next % 2;
                        // The byte table is first transformed element by element through a
                        // reflected method; each decoded byte replaces the original in a new
                        // array.
                        byte[] data = encodedData;
                        if (data != null) {
                            int size = data.length;
                            byte[] decoded = new byte[size];
                            for (int j = 0; j < size; j++) {
                                int step = stateCounterA + 111;
                                stateCounterB = step % 128;
                                int stepParity = step % 2;
                                byte value = data[j];
                                byte decodedValue;
                                try {
                                    Object[] byteArgs = {(int) value};
                                    Object byteMethod = MethodResolver.cached(821933093);
                                    if (byteMethod == null) {
                                        int classIndex = (android.os.Process.myTid() >> 22) + 34;
                                        int offset = 1982 - android.os.Process.getGidForName("");
                                        char key = (char) (8567 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                        byte nameBase = (byte) 2;
                                        byte nameOffset = (byte) (nameBase - 3);
                                        byteMethod = MethodResolver.resolve(classIndex, offset, key, -734731147, false,
                                                decode(nameBase, nameOffset, (byte) (nameOffset + 1)), new Class[]{int.class});
                                    }
                                    decodedValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                decoded[j] = decodedValue;
                            }
                            data = decoded;
                        }
                        if (data != null) {
                            int tableStep = stateCounterB + 85;
                            stateCounterA = tableStep % 128;
                            int tableParity = tableStep % 2;
                            byte[] table = encodedData;
                            int indexKey = valueOne;
                            int tableIndex;
                            try {
                                Object[] indexArgs = new Object[2];
                                indexArgs[1] = indexKey;
                                indexArgs[0] = startIndex;
                                Object indexMethod = MethodResolver.cached(-1843677316);
                                if (indexMethod == null) {
                                    int classIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 41;
                                    int offset = 1218 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    char key = (char) (-1 - TextUtils.indexOf("", '0'));
                                    byte nameBase = (byte) 3;
                                    byte nameOffset = (byte) (nameBase - 4);
                                    indexMethod = MethodResolver.resolve(classIndex, offset, key, 1993533228, false,
                                            decode(nameBase, nameOffset, (byte) (nameOffset + 1)), new Class[]{int.class, int.class});
                                }
                                tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            // The long XOR is followed by an int cast, which keeps the low 32
                            // bits, and a byte cast, which keeps the low 8. The resulting length
                            // is therefore limited to the byte range.
                            length = (byte) ((byte) (int) (table[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                    + (int) (valueTwo ^ 0x386a4e3d0bf406c7L));
                        } else {
                            length = (short) ((short) (int) (encodedShorts[startIndex
                                    + (int) (valueOne ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                    + (int) (valueTwo ^ 0x386a4e3d0bf406c7L));
                        }
                    }
                    // A length of zero or below skips the loop entirely, and an empty builder
                    // gives an empty string.
                    if (length > 0) {
                        // The start index points at the last element to read. The loop below reads
                        // with state.index--, so the tables are walked backwards.
                        state.index = startIndex + length - 2
                                + (int) (valueOne ^ 0x386a4e3d0bf406c7L) + (fromTable != 1 ? 0 : 1);
                        int stateKey = valueThree;
                        Object firstResult;
                        try {
                            Object[] firstArgs = new Object[4];
                            firstArgs[3] = builder;
                            firstArgs[2] = stateKey;
                            firstArgs[1] = seed;
                            firstArgs[0] = state;
                            Object firstMethod = MethodResolver.cached(1530849184);
                            if (firstMethod == null) {
                                int classIndex = Color.red(0) + 21;
                                int offset = 2042 - android.os.Process.getGidForName("");
                                char key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12290);
                                byte nameBase = (byte) 0;
                                byte nameOffset = (byte) (nameBase - 1);
                                firstMethod = MethodResolver.resolve(classIndex, offset, key, -1074284560, false,
                                        decode(nameBase, nameOffset, (byte) (nameOffset + 1)),
                                        new Class[]{Object.class, int.class, int.class, Object.class});
                            }
                            // The first character comes from a reflected call that fills
                            // state.current and returns the builder it was given.
                            firstResult = ((Method) firstMethod).invoke(null, firstArgs);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        ((StringBuilder) firstResult).append(state.current);
                        state.previous = state.current;
                        byte[] data = encodedData;
                        if (data != null) {
                            int size = data.length;
                            byte[] decoded = new byte[size];
                            for (int j = 0; j < size; j++) {
                                decoded[j] = (byte) (int) (data[j] ^ 0x386a4e3d0bf406c7L);
                            }
                            data = decoded;
                        }
                        int useBytes;
                        if (data != null) {
                            int next = stateCounterA + 73;
                            stateCounterB = next % 128;
                            int parity = next % 2;
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                        // Each further character is previous + ((value + shift) ^ xorKey), with
                        // the char cast wrapping to 16 bits. For example, previous 65, value +
                        // shift 3 and xorKey 0 give 68.
                        state.count = 1;
                        while (state.count < length) {
                            int next = stateCounterA + 47;
                            stateCounterB = next % 128;
                            int parity = next % 2;
                            // useBytes chooses between the byte table and the short table for
                            // every remaining character.
                            if ((useBytes ^ 1) != 1) {
                                byte value = (byte) (int) (encodedData[state.index--] ^ 0x386a4e3d0bf406c7L);
                                state.current = (char) (state.previous + ((byte) (value + shift) ^ xorKey));
                                int step = stateCounterB + 15;
                                stateCounterA = step % 128;
                                if (step % 2 == 0) {
                                    int unused = 4 / 4;
                                }
                            } else {
                                short value = (short) (int) (encodedShorts[state.index--] ^ 0x386a4e3d0bf406c7L);
                                state.current = (char) (state.previous + ((short) (value + shift) ^ xorKey));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.count++;
                        }
                    }
                    // The result is returned only through out[0].
                    out[0] = builder.toString();
                    return;
                }
                // Error exit for all reflected calls above. The cause is rethrown when present,
                // otherwise the wrapper itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Accepts a null response, which handleResponse ignores.
            @Override
            public void onSuccess(@Nullable ApiResponse<PagesResponse> apiResponse) {
                int ignored = 2 % 2;
                int next = stateIndex + 5;
                stepIndex = next % 128;
                int parity = next % 2;
                handleResponse(apiResponse);
                if (parity == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            // Acts only when the response, its body and the summary are all non-null; any missing
            // level makes the callback do nothing.
            private void handleResponse(ApiResponse<PagesResponse> apiResponse) {
                int ignored = 2 % 2;
                if (apiResponse != null) {
                    int next = stateIndex + 71;
                    stepIndex = next % 128;
                    if (next % 2 == 0) {
                        apiResponse.getResponseObject();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (apiResponse.getResponseObject() != null) {
                        int summaryStep = stateIndex + 93;
                        stepIndex = summaryStep % 128;
                        if (summaryStep % 2 == 0) {
                            apiResponse.getResponseObject().getSummary();
                            throw null;
                        }
                        if (apiResponse.getResponseObject().getSummary() != null) {
                            // Dispatch sum 4: updates the rating-prompt count each time a summary
                            // arrives.
                            CreditSummaryFragment.dispatch(new Object[]{fragment}, -1076030319
                                    , 1076030323, (int) System.currentTimeMillis());
                            // Passes the response's FICO-enabled flag to PagesManager through its
                            // dispatch.
                            PagesManager.dispatch(new Object[]{Boolean.valueOf(apiResponse.getResponseObject().isFicoEnabled())}, -1393183437
                                    , 1393183448, (int) System.currentTimeMillis());
                            // Components are synced and then refreshed, in that order.
                            fragment.componentRepository.syncComponents();
                            fragment.componentRepository.refreshComponents();
                            // View tags and presentation need children. A null or empty container
                            // skips tracking for this response.
                            if (fragment.container != null && fragment.container.getChildCount() > 0) {
                                int containerStep = stepIndex + 111;
                                stateIndex = containerStep % 128;
                                int containerParity = containerStep % 2;
                                // Dispatch sum 2 supplies this fragment's timers map, the same map
                                // that onStart and onResume clear and refreshLayout updates.
                                ViewTagAnalyticsManager.applyViewTags(fragment.container, (HashMap) CreditSummaryFragment.dispatch(new Object[]{fragment}, 1818695660
                                        , -1818695658, (int) System.currentTimeMillis()));
                                int i = 0;
                                // PagesManager.dispatch returns the page LiveData. getValue() is
                                // null before the first emission, and then the page tags are
                                // skipped.
                                Page page = (Page) ((LiveData) PagesManager.dispatch(new Object[0], 952693040
                                        , -952693040, (int) System.currentTimeMillis())).getValue();
                                if (page != null) {
                                    int pageStep = stepIndex + 29;
                                    stateIndex = pageStep % 128;
                                    int pageParity = pageStep % 2;
                                    if (page.getPresentedAnalyticsTags() != null) {
                                        // Each presented analytics tag of the page is sent as its
                                        // own event.
                                        Iterator<String> iterator = page.getPresentedAnalyticsTags().iterator();
                                        while (iterator.hasNext()) {
                                            int tagStep = stateIndex + 21;
                                            stepIndex = tagStep % 128;
                                            if (tagStep % 2 == 0) {
                                                AnalyticsWrapper.trackEvent(iterator.next());
                                                continue;
                                            }
                                            AnalyticsWrapper.trackEvent(iterator.next());
                                        }
                                    }
                                }
                                // present() is called on every Presentable child in container
                                // order; other children are left alone.
                                for (; i < fragment.container.getChildCount(); i++) {
                                    if (fragment.container.getChildAt(i) instanceof Presentable) {
                                        int childStep = stateIndex + 27;
                                        stepIndex = childStep % 128;
                                        if (childStep % 2 == 0) {
                                            ((Presentable) fragment.container.getChildAt(i)).present();
                                            throw null;
                                        }
                                        ((Presentable) fragment.container.getChildAt(i)).present();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Logs a decoded message under the fragment's TAG. The Throwable itself is not logged.
            @Override
            public void onFailure(@NonNull Throwable th) {
                int ignored = 2 % 2;
                int next = stateIndex + 103;
                stepIndex = next % 128;
                int parity = next % 2;
                String tag = CreditSummaryFragment.TAG;
                byte xorKey = (byte) Color.argb(0, 0, 0, 0);
                int startIndex = 275039587 + TextUtils.lastIndexOf("", '0', 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                short shift = (short) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2);
                int seed = -1939107920 + ExpandableListView.getPackedPositionChild(0L);
                int lengthSeed = -11 - Color.blue(0);
                Object[] message = new Object[1];
                decodeMessage(xorKey, startIndex, shift, seed, lengthSeed, message);
                LogInstrumentation.e(tag, ((String) message[0]).intern());
                int endStep = stepIndex + 45;
                stateIndex = endStep % 128;
                int endParity = endStep % 2;
            }

            // Builds a string of count * 3 + 1 bytes. The first byte is 111 - base, and each next
            // byte subtracts the following table entry from the running value, so a count of 0
            // gives one character.
            private static String decode(short base, int offset, short count) {
                byte[] source = encodedBytes;
                int value = 111 - base;
                int position = offset + 4;
                int last = count * 3;
                byte[] result = new byte[last + 1];
                int index = -1;
                if (source == null) {
                    value = last + -position;
                    index = -1;
                }
                while (true) {
                    position++;
                    index++;
                    result[index] = (byte) value;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    value += -source[position];
                }
            }
        }, ContextCompat.getMainExecutor(getContext()));
        // Set only after the pages callback is registered, so pending work below runs after the
        // request has started.
        this.launched = true;
        if (this.launchPending) {
            int next = stateCounterNext + 47;
            stateCounter = next % 128;
            int parity = next % 2;
            this.launchPending = false;
            loadCreditSummary();
        } else if (this.needsRefresh) {
            this.needsRefresh = false;
            launchPermissionRequest();
            int next = stateCounterNext + 9;
            stateCounter = next % 128;
            int parity = next % 2;
        }
        // Sends the one-time preferences event if it has not yet been recorded.
        trackPreferencesOnce();
        this.wasResumed = true;
    }


    /**
     * sequenceCounter and lastSequence are written as (other + constant) % 128 and stay in 0..127.
     */
    static int sequenceCounter;

    static int lastSequence = 1;

    /**
     * isTracking and isTrackingView are set to false in onPause.
     */
    private boolean isTracking;

    private boolean isTrackingView;


    // Records a New Relic event with attributes of the current session.
    private void initAnalytics() {
        int unused = 2 % 2;
        // Holds three attributes: the session header value and two pairs whose keys and values are
        // decoded below.
        AbstractMap attributes = new HashMap<>();
        char headerKeySeed = (char) (ViewConfiguration.getTapTimeout() >> 16);
        int headerKeyLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 13;
        int headerKeyOffset = (KeyEvent.getMaxKeyCode() >> 16) + 302;
        Object[] headerKey = new Object[1];
        decode(headerKeySeed, headerKeyLength, headerKeyOffset, headerKey);
        // The session header comes from SessionRequestInterceptor for the application context, so
        // it does not depend on this fragment's lifecycle.
        attributes.put(((String) headerKey[0]).intern(),
                SessionRequestInterceptor.getInstance(CreditTrackerApplication.getAppContext())
                .getHeaderValue());
        // Each key or value is decoded separately with its own key, length and offset and then
        // interned.
        char secondKeySeed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 14381);
        int secondKeyLength = View.resolveSizeAndState(0, 0, 0) + 9;
        int secondKeyOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 315;
        Object[] secondKeyOut = new Object[1];
        decode(secondKeySeed, secondKeyLength, secondKeyOffset, secondKeyOut);
        String secondKey = ((String) secondKeyOut[0]).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        char secondValueSeed = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 23278);
        int secondValueLength = Color.argb(0, 0, 0, 0) + 15;
        int secondValueOffset = Color.green(0) + 324;
        Object[] secondValue = new Object[1];
        decode(secondValueSeed, secondValueLength, secondValueOffset, secondValue);
        attributes.put(secondKey, ((String) secondValue[0]).intern());
        char thirdKeySeed = (char) Gravity.getAbsoluteGravity(0, 0);
        int thirdKeyLength = TextUtils.indexOf("", '0') + 12;
        int thirdKeyOffset = 339 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] thirdKeyOut = new Object[1];
        decode(thirdKeySeed, thirdKeyLength, thirdKeyOffset, thirdKeyOut);
        String thirdKey = ((String) thirdKeyOut[0]).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char thirdValueSeed = (char) (47746 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        int thirdValueLength = 18 - (ViewConfiguration.getScrollBarSize() >> 8);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int thirdValueOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 22;
        Object[] thirdValue = new Object[1];
        decode(thirdValueSeed, thirdValueLength, thirdValueOffset, thirdValue);
        attributes.put(thirdKey, ((String) thirdValue[0]).intern());
        NewRelicRepository repository = newRelicRepository;
        char eventSeed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 23279);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int eventLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14;
        int eventOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 325;
        Object[] eventName = new Object[1];
        decode(eventSeed, eventLength, eventOffset, eventName);
        // The event name is decoded last. The whole map is passed to
        // NewRelicRepository.recordEvent in one call.
        repository.recordEvent(((String) eventName[0]).intern(), attributes);
        int exitStep = lastSequence + 7;
        sequenceCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
    }


    /**
     * Releases the feature listener and dismisses the snackbar before super.onPause(), then clears
     * both tracking flags.
     */
    @Override
    public void onPause() {
        int unused = 2 % 2;
        // A null check is needed because unbinder is set only in onCreateView.
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            int unbindStep = lastSequence + 7;
            sequenceCounter = unbindStep % 128;
            int unbindParity = unbindStep % 2;
            unbinder.unbind();
        }
        // snackbar is assigned only when a goals snackbar was shown, so it can be null here.
        BaseTransientBottomBar bar = snackbar;
        if (bar != null) {
            int barStep = sequenceCounter + 21;
            lastSequence = barStep % 128;
            int barParity = barStep % 2;
            bar.dismiss();
        }
        super.onPause();
        isTrackingView = false;
        isTracking = false;
    }


    /**
     * Credit view handler (dispatch sum 1). With a cached response that has a full credit report,
     * it adds score-zero cards and the goals banner as needed, then loads the post-auth
     * experience. Otherwise it shows an error dialog, or, when detached, logs the error and clears
     * the session.
     */
    private static Object handleCreditView(Object[] args) {
        Object[] singletonArgs = new Object[1];
        CreditSummaryFragment fragment = (CreditSummaryFragment) args[0];
        int unused = 2 % 2;
        // FCRSingleton.dispatch, given the injected singleton as args[0], returns the cached
        // CreditViewResponse or null.
        CreditViewResponse response = (CreditViewResponse) FCRSingleton.dispatch(singletonArgs, -3677818, 3677822,
                System.identityHashCode(singletonArgs[0] = fragment.fcrSingleton));
        // Each break out of this block means "no usable report" and leads to the error path below.
        hasReport: {
            if (response != null) {
                int reportStep = sequenceCounter + 81;
                lastSequence = reportStep % 128;
                if (reportStep % 2 == 0) {
                    FullCreditReport fullCreditReport = response.getFullCreditReport();
                    int crash = 76 / 0;
                    if (fullCreditReport == null) {
                        break hasReport;
                    }
                } else if (response.getFullCreditReport() == null) {
                    break hasReport;
                }
                int scoreStep = sequenceCounter + 85;
                lastSequence = scoreStep % 128;
                int scoreParity = scoreStep % 2;
                boolean scoreZero;
                // When the PagesManager flag is true and a FICO score exists, the FICO score's
                // flag decides; Boolean.TRUE.equals treats a null flag as false. Otherwise the
                // response-level isScoreZero() decides.
                if ((Boolean) PagesManager.dispatch(new Object[0], 965064557, -965064548, (int) System.currentTimeMillis())
                        && response.getFicoScore() != null) {
                    int ficoStep = lastSequence + 47;
                    sequenceCounter = ficoStep % 128;
                    if (ficoStep % 2 != 0) {
                        Boolean.TRUE.equals(response.getFicoScore().getScoreZero());
                        throw null;
                    }
                    scoreZero = Boolean.TRUE.equals(response.getFicoScore().getScoreZero());
                } else {
                    scoreZero = response.isScoreZero();
                }
                if (scoreZero) {
                    int zeroStep = sequenceCounter + 43;
                    lastSequence = zeroStep % 128;
                    int zeroParity = zeroStep % 2;
                    // A score-zero response adds the three explanation cards.
                    fragment.populateCards();
                }
                // The banner is added only while goals are enabled and the stored preference is
                // false.
                if (fragment.shouldShowSummaryComponent()) {
                    int componentStep = lastSequence + 111;
                    sequenceCounter = componentStep % 128;
                    if (componentStep % 2 != 0) {
                        Object[] componentArgs = new Object[3];
                        GoalRepository repository = fragment.goalRepository;
                        componentArgs[0] = fragment;
                        SummaryComponentViewModel model = repository.getSummary(fragment.requireContext());
                        componentArgs[1] = 1;
                        componentArgs[2] = model;
                        // Dispatch sum 3 inserts the banner. This branch inserts at index 1 and
                        // the other at index 0.
                        dispatch(componentArgs, 1257914188, -1257914185, 1);
                    } else {
                        Object[] componentArgs = new Object[3];
                        GoalRepository repository = fragment.goalRepository;
                        componentArgs[0] = fragment;
                        SummaryComponentViewModel model = repository.getSummary(fragment.requireContext());
                        componentArgs[1] = 0;
                        componentArgs[2] = model;
                        dispatch(componentArgs, 1257914188, -1257914185, 0);
                    }
                }
                // Runs on every successful path, whether or not cards or the banner were added.
                fragment.loadPostAuthExperience();
                return null;
            }
        }
        // The dialog is built only when an activity is attached, since the builder needs it as its
        // context.
        if (fragment.getActivity() != null) {
            Object[] dialogArgs = new Object[3];
            FragmentActivity activity = fragment.getActivity();
            CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(activity)
                    .setTitle(R.string.credit_view_error_title);
            // dialogArgs holds the builder with the message set, a button text id and the
            // listener. CreditWiseDialogBuilder.dispatch returns the builder used to create and
            // show the dialog.
            dialogArgs[0] = builder.setMessage(2132017891);
            // This listener clears the session when its button is pressed
            // (handleDialogButtonClick).
            DialogInterface.OnClickListener listener = new CreditSummaryFragment$$ExternalSyntheticLambda1(fragment);
            dialogArgs[1] = 2132020456;
            dialogArgs[2] = listener;
            ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(dialogArgs, -1043033450, 1043033453,
                    2132020456)).create().show();
            return null;
        }
        // Detached case: nothing can be shown, so the error is logged and the session cleared at
        // once.
        Object[] logArgs = new Object[2];
        char errorSeed = (char) (KeyEvent.getMaxKeyCode() >> 16);
        int errorLength = View.combineMeasuredStates(0, 0) + 16;
        int errorOffset = TextUtils.getCapsMode("", 0, 0) + 280;
        Object[] errorTextOut = new Object[1];
        decode(errorSeed, errorLength, errorOffset, errorTextOut);
        String errorText = ((String) errorTextOut[0]).intern();
        Throwable error = new RuntimeException(errorText);
        // The stack trace is replaced with the current thread's trace, so the logged error points
        // at this call site.
        error.setStackTrace(Thread.currentThread().getStackTrace());
        char loggerKeySeed = (char) Color.blue(0);
        int loggerKeyLength = KeyEvent.keyCodeFromString("") + 6;
        int loggerKeyOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 296;
        Object[] loggerKey = new Object[1];
        decode(loggerKeySeed, loggerKeyLength, loggerKeyOffset, loggerKey);
        logArgs[0] = ((String) loggerKey[0]).intern();
        logArgs[1] = error;
        ((Boolean) ExceptionLogger.dispatch(logArgs, 2111802893, -2111802891, (int) System.currentTimeMillis())).booleanValue();
        fragment.authenticationManager.clearSession(CreditTrackerApplication.getAppContext());
        return null;
    }


    /**
     * args[0] must be a CreditSummaryFragment whose activity is a BaseActivity. Otherwise the cast
     * throws, and a detached fragment (null activity) fails on clearSessionAndFinish. The error is
     * logged before the session is cleared.
     */
    private static Object injectFragment(Object[] args) {
        Fragment fragment = (CreditSummaryFragment) args[0];
        int unused = 2 % 2;
        // The error text and logger key are decoded here with their own parameters, in the same
        // steps as the error path of handleCreditView.
        Object[] logArgs = new Object[2];
        char errorSeed = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int errorLength = 16 - Color.blue(0);
        int errorOffset = 280 - KeyEvent.getDeadChar(0, 0);
        Object[] errorTextOut = new Object[1];
        decode(errorSeed, errorLength, errorOffset, errorTextOut);
        String errorText = ((String) errorTextOut[0]).intern();
        Throwable error = new RuntimeException(errorText);
        // The trace is taken from the current thread so the report shows where the session reset
        // began.
        error.setStackTrace(Thread.currentThread().getStackTrace());
        char loggerKeySeed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int loggerKeyLength = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        int loggerKeyOffset = 296 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] loggerKey = new Object[1];
        decode(loggerKeySeed, loggerKeyLength, loggerKeyOffset, loggerKey);
        logArgs[0] = ((String) loggerKey[0]).intern();
        logArgs[1] = error;
        ((Boolean) ExceptionLogger.dispatch(logArgs, 2111802893, -2111802891, (int) System.currentTimeMillis())).booleanValue();
        ((BaseActivity) fragment.getActivity()).clearSessionAndFinish();
        int exitStep = sequenceCounter + 111;
        lastSequence = exitStep % 128;
        if (exitStep % 2 == 0) {
            int crash = 70 / 0;
        }
        return null;
    }


    /**
     * Returns true only while goals are enabled and sharedPreferencesRepository.readBoolean() is
     * false. Both handleCreditView and the summary banner rely on this check.
     */
    private boolean shouldShowSummaryComponent() {
        int unused = 2 % 2;
        int entryStep = lastSequence + 71;
        sequenceCounter = entryStep % 128;
        int entryParity = entryStep % 2;
        if (!goalRepository.isEnabled() || sharedPreferencesRepository.readBoolean()) {
            return false;
        }
        int exitStep = lastSequence + 117;
        sequenceCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return true;
    }


    /**
     * Handles the goals row: tracks the click, then opens the goals details or explains through a
     * snackbar that goals are unavailable. Any other view id is only logged.
     */
    @Override
    public final void onRowSelected(int viewId) {
        int unused = 2 % 2;
        if (viewId == R.id.SearchViewSavedState) {
            int clickStep = sequenceCounter + 65;
            lastSequence = clickStep % 128;
            goalsEnabled: {
                if (clickStep % 2 == 0) {
                    Object[] eventArgs = new Object[2];
                    int eventName = R.string.goal_component_click_event;
                    AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                    eventArgs[0] = eventName;
                    eventArgs[1] = entries;
                    // Sends the click event resource id with an empty attribute array through
                    // AnalyticsWrapper.dispatch.
                    AnalyticsWrapper.dispatch(eventArgs, -1391956110, 1391956110, eventName);
                    // Enabled goals break out of the labelled block to the activity launch below;
                    // disabled goals fall through to the snackbar.
                    if (goalRepository.isEnabled()) {
                        break goalsEnabled;
                    }
                } else {
                    Object[] eventArgs = new Object[2];
                    int eventName = R.string.goal_component_click_event;
                    AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                    eventArgs[0] = eventName;
                    eventArgs[1] = entries;
                    AnalyticsWrapper.dispatch(eventArgs, -1391956110, 1391956110, eventName);
                    if (goalRepository.isEnabled()) {
                        break goalsEnabled;
                    }
                }
                Object[] showArgs = new Object[2];
                Object[] snackbarArgs = new Object[1];
                // The snackbar is anchored at R.id.snackbar_anchor in container with the "goals
                // unavailable" text. Three CustomSnackbar.dispatch calls build it, pass it on and
                // return the instance whose show() is called.
                CustomSnackbar created = (CustomSnackbar) CustomSnackbar.dispatch(new Object[]{container.findViewById(R.id.snackbar_anchor),
                        getString(R.string.goals_unavailable)}, -379860773, 379860782, (int) System.currentTimeMillis());
                // Kept in the field so onPause can dismiss it.
                snackbar = created;
                snackbarArgs[0] = created;
                showArgs[0] = (CustomSnackbar) CustomSnackbar.dispatch(snackbarArgs, 821724362, -821724343,
                        System.identityHashCode(created));
                showArgs[1] = 1;
                ((CustomSnackbar) CustomSnackbar.dispatch(showArgs, 412811016, -412811011, 1)).show();
                return;
            }
            // No activity means nothing to start from, so the click is dropped.
            if (getActivity() != null) {
                int openStep = lastSequence + 31;
                sequenceCounter = openStep % 128;
                int openParity = openStep % 2;
                // The goal repository's visibility flag is passed into the details intent.
                boolean goalShown = goalRepository.isVisible();
                getActivity().startActivity(GoalsDetailsActivity.createIntent(getContext(), goalShown));
            }
            return;
        }
        // Unknown row id: logs a decoded prefix with the id appended.
        String tag = TAG;
        char prefixSeed = (char) (61693 - View.MeasureSpec.getSize(0));
        int prefixLength = 25 - TextUtils.lastIndexOf("", '0', 0, 0);
        int prefixOffset = 999 - View.combineMeasuredStates(0, 0);
        Object[] prefixOut = new Object[1];
        decode(prefixSeed, prefixLength, prefixOffset, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        LogInstrumentation.e(tag, new StringBuilder(prefix).append(viewId).toString());
    }


    /**
     * Replaces the summary component at the given index. With goal data loaded, it dispatches sum
     * 8, which runs showItpWebView. Otherwise it rebuilds the goals banner from a fresh summary
     * model and inserts it at that index.
     */
    private void refreshComponent(int index) {
        int unused = 2 % 2;
        int entryStep = lastSequence + 35;
        sequenceCounter = entryStep % 128;
        loaded: {
            if (entryStep % 2 != 0) {
                boolean hasData = goalRepository.isLoaded();
                int crash = 9 / 0;
                if (!hasData) {
                    break loaded;
                }
            } else if (!goalRepository.isLoaded()) {
                break loaded;
            }
            int dataStep = lastSequence + 5;
            sequenceCounter = dataStep % 128;
            if (dataStep % 2 != 0) {
                // -531882210 + 531882218 = 8, the showItpWebView case. The index in args is not
                // read by that case.
                dispatch(new Object[]{this, Integer.valueOf(index)}, -531882210, 531882218, index);
                int crash = 94 / 0;
            } else {
                dispatch(new Object[]{this, Integer.valueOf(index)}, -531882210, 531882218, index);
            }
            return;
        }
        Object[] componentArgs = new Object[3];
        GoalRepository repository = goalRepository;
        componentArgs[0] = this;
        // getContext() is used here, so this path expects an attached fragment when it builds the
        // model.
        SummaryComponentViewModel model = repository.getSummary(getContext());
        componentArgs[1] = index;
        componentArgs[2] = model;
        dispatch(componentArgs, 1257914188, -1257914185, index);
        int exitStep = sequenceCounter + 85;
        lastSequence = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
    }


    /**
     * Finds the first child whose id is R.id.summary_component or the goals row id, removes it and
     * rebuilds the component at that same index. Containers without such a child are left
     * unchanged.
     */
    private void removeComponentView() {
        int unused = 2 % 2;
        int index = 0;
        while (index < container.getChildCount()) {
            int loopStep = sequenceCounter + 91;
            lastSequence = loopStep % 128;
            if (loopStep % 2 == 0) {
                container.getChildAt(index).getId();
                int summaryComponentId = R.id.summary_component;
                ((Object) null).hashCode();
                throw null;
            }
            // Only the first matching child is handled. break stops the loop, so a second copy
            // further down stays.
            if (container.getChildAt(index).getId() == R.id.summary_component
                    || container.getChildAt(index).getId() == R.id.SearchViewSavedState) {
                ViewGroup group = container;
                // Removing first keeps the indexes right: the replacement goes in at the same
                // index. For example, a match at index 2 is removed and refreshComponent(2)
                // inserts the new view at index 2.
                group.removeView(group.getChildAt(index));
                refreshComponent(index);
                break;
            }
            int current = sequenceCounter;
            int advanceStep = current + 47;
            lastSequence = advanceStep % 128;
            if (advanceStep % 2 == 0) {
                index += 10;
            } else {
                index++;
            }
            current += 99;
            lastSequence = current % 128;
            int parity = current % 2;
        }
    }


    private static char[] charTable;


    private boolean enabledFlag = false;

    static int mediaCounter = 0;

    static int ratingCounter;


    // Builds the single-row card through the builder's dispatch entry points and inserts it at the given position.
    private static Object addSingleRowCard(Object[] args) {
        CreditSummaryFragment fragment = (CreditSummaryFragment) args[0];
        int position = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        Context context = fragment.getContext();
        int cardId = R.id.single_row_card;
        int iconResId;
        // The double negation is the same as goalRepository.isEnabled().
        if (!!fragment.goalRepository.isEnabled()) {
            int counter = ratingCounter + 99;
            mediaCounter = counter % 128;
            if (counter % 2 != 0) {
                iconResId = R.drawable.ic_goal_enabled;
                int trap = 62 / 0;
            } else {
                iconResId = R.drawable.ic_goal_enabled;
            }
        } else {
            iconResId = R.drawable.ic_goal_disabled;
            int counter = mediaCounter + 69;
            ratingCounter = counter % 128;
            if (counter % 2 == 0) {
                int quotient = 4 / 3;
            }
        }
        int titleResId;
        if (fragment.goalRepository.isEnabled()) {
            int counter = mediaCounter + 67;
            ratingCounter = counter % 128;
            int parity = counter % 2;
            titleResId = R.string.goal_enabled_title;
        } else {
            titleResId = R.string.goal_disabled_title;
        }
        Object[] buildArgs = new Object[1];
        Object[] configureArgs = new Object[1];
        Object[] listenerArgs = new Object[2];
        Object[] createArgs = new Object[1];
        // The builder is made with the context, a fixed view id, the icon and the title. The
        // builder and the fragment, which implements SingleRowCardView.SingleCardRowListener, go
        // to the next dispatch.
        SingleRowCardView.Builder builder = (SingleRowCardView.Builder) (listenerArgs[0] = (SingleRowCardView.Builder) SingleRowCardView.Builder.dispatch(createArgs,
                -2039431033, 2039431036,
                System.identityHashCode(createArgs[0] = new SingleRowCardView.Builder(context, 2131364372, iconResId, titleResId))));
        listenerArgs[1] = fragment;
        // The dispatch calls are nested, so the listener step runs first, then the configure step,
        // and its result becomes buildArgs[0] for the final build.
        SingleRowCardView.Builder configuredBuilder = (SingleRowCardView.Builder) (buildArgs[0] = (SingleRowCardView.Builder) SingleRowCardView.Builder.dispatch(configureArgs,
                -2015920478, 2015920484,
                System.identityHashCode(configureArgs[0] = (SingleRowCardView.Builder) SingleRowCardView.Builder.dispatch(listenerArgs,
                        1072396133, -1072396132, System.identityHashCode(builder)))));
        // The final dispatch returns the SingleRowCardView, inserted at position with card
        // margins.
        fragment.container.addView((SingleRowCardView) SingleRowCardView.Builder.dispatch(buildArgs,
                1296955191, -1296955184, System.identityHashCode(configuredBuilder)), position,
                fragment.buildCardLayoutParams());
        return null;
    }


    /**
     * -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height. The card_margin dimension is applied
     * left, right and bottom, with no top margin.
     */
    private LinearLayout.LayoutParams buildCardLayoutParams() {
        final int zero = 2 % 2;
        int margin = getResources().getDimensionPixelSize(R.dimen.card_margin);
        LinearLayout.LayoutParams summaryCardLayoutParams = new LinearLayout.LayoutParams(
                -1, -2);
        summaryCardLayoutParams.setMargins(margin, 0, margin, margin);
        int i = mediaCounter + 89;
        ratingCounter = i % 128;
        int parity = i % 2;
        return summaryCardLayoutParams;
    }


    /**
     * Same size rules as buildCardLayoutParams, but card_margin is applied only on top.
     * populateCards gives each score-zero card its own instance.
     */
    private LinearLayout.LayoutParams buildTopMarginLayoutParams() {
        final int margin = 2 % 2;
        final int marginValue = getResources().getDimensionPixelSize(R.dimen.card_margin);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                -1,
                -2);
        params.setMargins(0, marginValue, 0, 0);
        int i = ratingCounter + 17;
        mediaCounter = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return params;
    }


    private static final byte[] DECODE_TABLE = {};

    private static int DECODE_OFFSET;

    private static int decodeRoundA;

    private static int decodeRoundB;

    private boolean experiencesRequested;

    private boolean pageRendered;


    /**
     * Requests pages again. The callback may show the first-view card dialog or the permission
     * request and then handles failed experiences.
     */
    private void loadPostAuthExperience() {
        int zero = 2 % 2;
        Object[] args = new Object[1];
        // Same AuthenticationManager request as in onResume, delivered on the main executor so the
        // callbacks may start activities and touch views.
        Futures.addCallback((ListenableFuture) AuthenticationManager.dispatch(args, -1597188717,
                        1597188720, System.identityHashCode(args[0] = authenticationManager)),
                new FutureCallback<ApiResponse<PagesResponse>>() {
                    private static final byte[] DECODE_TABLE = {};
                    private static final int DECODE_OFFSET;
                    private static int decodeRoundA;
                    private static int decodeRoundB;
                    private static int callbackCounterA;
                    private static int callbackCounterB;
                    // 64-bit key mixed into each decoded value, in a different form in each branch
                    // of decode below.
                    private static long cipherKey;

                    static {
                        DECODE_OFFSET = 118;
                        decodeRoundA = 0;
                        decodeRoundB = 1;
                        callbackCounterA = 0;
                        callbackCounterB = 1;
                        cipherKey = 8973058919824800802L;
                    }

                    // Decodes an encoded string and stores it in out[0].
                    private static void decode(int key, char[] chars, Object[] out) {
                        int zero = 2 % 2;
                        DecoderState state = new DecoderState();
                        // state.seed holds the key argument, and state.index walks the input
                        // characters.
                        state.seed = key;
                        int length = chars.length;
                        long[] values = new long[length];
                        state.index = 0;
                        Throwable error;
                        while (true) {
                            if (state.index >= chars.length) {
                                char[] result = new char[length];
                                state.index = 0;
                                int round = decodeRoundA + 99;
                                decodeRoundB = round % 128;
                                int roundParity = round % 2;
                                while (true) {
                                    if (state.index >= chars.length) {
                                        out[0] = new String(result);
                                        return;
                                    }
                                    result[state.index] = (char) (int) values[state.index];
                                    try {
                                        Object[] stepArgs = {state, state};
                                        Object step = MethodRegistry.lookup(742444722);
                                        if (step == null) {
                                            int first = 20 - android.os.Process.getGidForName("");
                                            int second = 660 - ExpandableListView.getPackedPositionType(0L);
                                            char marker = (char) (23601 - TextUtils.getOffsetAfter("", 0));
                                            byte base = (byte) 0;
                                            byte count = (byte) base;
                                            step = MethodRegistry.resolve(first, second, marker, -930504990, false,
                                                    decodeName(base, count, (byte) count),
                                                    new Class[]{Object.class, Object.class});
                                        }
                                        ((Method) step).invoke(null, stepArgs);
                                    } catch (Throwable e) {
                                        error = e;
                                        break;
                                    }
                                }
                                break;
                            }
                            int round = decodeRoundB + 67;
                            decodeRoundA = round % 128;
                            if (round % 2 != 0) {
                                int position = state.index;
                                // Each input character goes through a reflected mix call together
                                // with the state, which returns a long.
                                char current = chars[state.index];
                                long mixed;
                                try {
                                    Object[] mixArgs = new Object[3];
                                    mixArgs[2] = state;
                                    mixArgs[1] = state;
                                    mixArgs[0] = (int) current;
                                    Object mix = MethodRegistry.lookup(-685635174);
                                    if (mix == null) {
                                        mix = MethodRegistry.resolve(37 - (android.os.Process.myTid() >> 22),
                                                283 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                (char) (TextUtils.indexOf("", '0', 0, 0) + 1), 871061962, false, "",
                                                new Class[]{int.class, Object.class, Object.class});
                                    }
                                    mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    break;
                                }
                                // + binds tighter than ^, so this is mixed ^ (cipherKey +
                                // constant), not (mixed ^ cipherKey) + constant.
                                values[position] = mixed ^ cipherKey + 7182247707012418304L;
                                try {
                                    Object[] stepArgs = {state, state};
                                    Object step = MethodRegistry.lookup(742444722);
                                    if (step == null) {
                                        int first = 21 - Color.red(0);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int second = 660 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                        char marker = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 23601);
                                        byte base = (byte) 0;
                                        byte count = (byte) base;
                                        step = MethodRegistry.resolve(first, second, marker, -930504990, false,
                                                decodeName(base, count, (byte) count),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) step).invoke(null, stepArgs);
                                    continue;
                                } catch (Throwable e) {
                                    error = e;
                                }
                            } else {
                                int position = state.index;
                                char current = chars[state.index];
                                long mixed;
                                try {
                                    Object[] mixArgs = new Object[3];
                                    mixArgs[2] = state;
                                    mixArgs[1] = state;
                                    mixArgs[0] = (int) current;
                                    Object mix = MethodRegistry.lookup(-685635174);
                                    if (mix == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        int first = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 36;
                                        int second = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 283;
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        mix = MethodRegistry.resolve(first, second,
                                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                                        - 1), 871061962, false, "",
                                                new Class[]{int.class, Object.class, Object.class});
                                    }
                                    mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    break;
                                }
                                // The other branch XORs with cipherKey ^ constant. Which branch
                                // runs depends on the parity of decodeRoundB + 67.
                                values[position] = mixed ^ (cipherKey ^ 0x63ac783c8156cb00L);
                                try {
                                    Object[] stepArgs = {state, state};
                                    Object step = MethodRegistry.lookup(742444722);
                                    if (step == null) {
                                        int first = KeyEvent.normalizeMetaState(0) + 21;
                                        int second = (byte) KeyEvent.getModifierMetaStateMask() + 661;
                                        char marker = (char) (Color.blue(0) + 23601);
                                        byte base = (byte) 0;
                                        byte count = (byte) base;
                                        step = MethodRegistry.resolve(first, second, marker, -930504990, false,
                                                decodeName(base, count, (byte) count),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) step).invoke(null, stepArgs);
                                    continue;
                                } catch (Throwable e) {
                                    error = e;
                                }
                            }
                            break;
                        }
                        // Error exit: rethrows the cause if there is one, else the error, without
                        // a throws clause.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            rethrow(cause);
                        }
                        rethrow(error);
                    }

                    // Rethrows the throwable unchanged without declaring it.
                    @SuppressWarnings("unchecked")
                    private static <T extends Throwable> void rethrow(Throwable error) throws T {
                        throw (T) error;
                    }

                    // onSuccess only forwards to handleResponse and advances the counters.
                    @Override
                    public void onSuccess(ApiResponse<PagesResponse> response) {
                        int zero = 2 % 2;
                        int next = callbackCounterB + 77;
                        callbackCounterA = next % 128;
                        int nextParity = next % 2;
                        handleResponse(response);
                        int after = callbackCounterB + 67;
                        callbackCounterA = after % 128;
                        int afterParity = after % 2;
                    }

                    // Needs a response with a body. The first-view and permission checks run only
                    // for status 200 with no post-auth experience, but fetchExperiences runs for
                    // any response with a body.
                    private void handleResponse(ApiResponse<PagesResponse> response) {
                        int zero = 2 % 2;
                        if (null != response && null != response.getResponseObject()) {
                            if (200 == response.getStatusCode() && null == response.getResponseObject().getPostAuthExperience()) {
                                // The card dialog takes priority; the permission check runs only
                                // when it is not shown.
                                if (CreditSummaryFragment.this.shouldShowFirstView()) {
                                    int next = callbackCounterA + 25;
                                    callbackCounterB = next % 128;
                                    if (next % 2 == 0) {
                                        CreditSummaryFragment.this.showCardDialog();
                                        ((Object) null).hashCode();
                                        throw null;
                                    }
                                    CreditSummaryFragment.this.showCardDialog();
                                    int after = callbackCounterB + 13;
                                    callbackCounterA = after % 128;
                                    int afterParity = after % 2;
                                } else if ((Boolean) CreditSummaryFragment.dispatch(
                                        new Object[]{CreditSummaryFragment.this}, -1430496715,
                                        1430496724, (int) System.currentTimeMillis())) {
                                    int next = callbackCounterA + 41;
                                    callbackCounterB = next % 128;
                                    if (next % 2 == 0) {
                                        CreditSummaryFragment.runDispatchedAction(CreditSummaryFragment.this);
                                        throw null;
                                    }
                                    CreditSummaryFragment.runDispatchedAction(CreditSummaryFragment.this);
                                }
                            }
                            fetchExperiences();
                        }
                    }

                    // Reads the current ExperienceManager state and acts only on a failure. A
                    // non-empty message opens the failed experience, and a message that mentions
                    // "pages" refreshes the pages; both can happen for the same message.
                    private void fetchExperiences() {
                        int zero = 2 % 2;
                        ExperienceFetchState state = (ExperienceFetchState) ExperienceManager.INSTANCE.getStateLiveData()
                                .getValue();
                        if (null != state && state.isFailure()) {
                            // Optional.of needs a non-null message. A failure state with a null
                            // message throws NullPointerException here.
                            boolean failure = (Boolean) Optional.of(state.getMessage())
                                    .map(message -> !message.isEmpty()).orElse(Boolean.FALSE);
                            // The message is lower-cased first, so "Pages" and "PAGES" also match.
                            boolean pagesFailure = (Boolean) Optional.of(state.getMessage())
                                    .map(message -> message.toLowerCase().contains("pages")).orElse(Boolean.FALSE);
                            if (failure) {
                                // Opens the failed experience with this fragment passed along,
                                // then removes a decoded experience id and resets the experiences.
                                utilsRepository.openExperience(requireActivity(),
                                        state.getExperience(),
                                        CreditSummaryFragment.this);
                                int key = 1987 - Color.green(0);
                                char[] chars = {};
                                Object[] decoded = new Object[1];
                                decode(key, chars, decoded);
                                ExperienceManager.removeExperience(((String) decoded[0]).intern());
                                ExperienceManager.resetExperiences();
                            }
                            // Runs independently of the branch above: pages are refreshed, then
                            // the decoded id is removed and the experiences reset.
                            if (pagesFailure) {
                                int next = callbackCounterB + 95;
                                callbackCounterA = next % 128;
                                Object message;
                                if (next % 2 != 0) {
                                    PagesManager.refreshPages();
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 2.0F);
                                    int key = (complexToFraction > 1.0F ? 1 : complexToFraction == 1.0F ? 0 : -1) + 11453;
                                    char[] chars = {};
                                    Object[] decoded = new Object[1];
                                    decode(key, chars, decoded);
                                    message = decoded[0];
                                } else {
                                    PagesManager.refreshPages();
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int key = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1987;
                                    char[] chars = {};
                                    Object[] decoded = new Object[1];
                                    decode(key, chars, decoded);
                                    message = decoded[0];
                                }
                                ExperienceManager.removeExperience(((String) message).intern());
                                ExperienceManager.resetExperiences();
                            }
                        }
                        int next = callbackCounterA + 87;
                        callbackCounterB = next % 128;
                        if (next % 2 == 0) {
                            int trap = 12 / 0;
                        }
                    }

                    // Logs a decoded message under the fragment's TAG. The Throwable itself is not
                    // logged.
                    @Override
                    public void onFailure(Throwable t) {
                        int zero = 2 % 2;
                        int next = callbackCounterB + 73;
                        callbackCounterA = next % 128;
                        String tag;
                        Object message;
                        if (next % 2 != 0) {
                            tag = CreditSummaryFragment.TAG;
                            int key = 62273 % (ViewConfiguration.getMinimumFlingVelocity() * 60);
                            char[] chars = {};
                            Object[] decoded = new Object[1];
                            decode(key, chars, decoded);
                            message = decoded[0];
                        } else {
                            tag = CreditSummaryFragment.TAG;
                            int key = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 62273;
                            char[] chars = {};
                            Object[] decoded = new Object[1];
                            decode(key, chars, decoded);
                            message = decoded[0];
                        }
                        LogInstrumentation.e(tag, ((String) message).intern());
                    }

                    // Builds count * 3 + 1 bytes starting from 100 - base * 3. Each next byte adds
                    // the following DECODE_TABLE entry, read from index 4 - offset * 4.
                    private static String decodeName(byte base, int offset, byte count) {
                        int position = 4 - offset * 4;
                        byte[] table = DECODE_TABLE;
                        int last = count * 3;
                        int value = 100 - base * 3;
                        byte[] bytes = new byte[last + 1];
                        int index;
                        if (table == null) {
                            int step = position;
                            index = 0;
                            position++;
                            value += step;
                        } else {
                            index = 0;
                        }
                        while (true) {
                            bytes[index] = (byte) value;
                            if (index == last) {
                                return new String(bytes, 0);
                            }
                            index++;
                            byte delta = table[position];
                            position++;
                            value += delta;
                        }
                    }
                }, ContextCompat.getMainExecutor(getContext()));
        int next = flowCounterA + 81;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            int trap = 63 / 0;
        }
    }


    /**
     * PagesManager.dispatch returns the page LiveData. The view lifecycle owner makes LiveData
     * drop the observer at onDestroyView, so renderPage never runs against a destroyed view.
     */
    private void observePages() {
        int zero = 2 % 2;
        ((LiveData) PagesManager.dispatch(new Object[0], 952693040, -952693040, (int) System.currentTimeMillis()))
                .observe(getViewLifecycleOwner(), values -> renderPage((Page) values));
        int next = flowCounterB + 91;
        flowCounterA = next % 128;
        if (next % 2 != 0) {
            int trap = 72 / 0;
        }
    }


    /**
     * Renders the page's components into container once. After pageRendered is set, later page
     * emissions are ignored by this method.
     */
    private void renderPage(Page page) {
        int zero = 2 % 2;
        int next = flowCounterA + 11;
        flowCounterB = next % 128;
        int nextParity = next % 2;
        // A null page or a page without components leaves the current views in place and
        // pageRendered unset, so a later emission can still render.
        if (page != null && page.getComponents() != null && !this.pageRendered) {
            this.pageRendered = true;
            List<Component> components = page.getComponents();
            // Clears any earlier cards, such as score-zero cards, before the factory's views go
            // in.
            container.removeAllViews();
            List<View> viewList = new ComponentViewFactoryImpl()
                    .getComponentViews(getContext(), components, this);
            // i counts only added views, so skipped views leave no gaps. For components A, B and C
            // with B skipped, A goes to index 0 and C to index 1.
            int i = 0;
            for (View view : viewList) {
                int step = flowCounterB + 81;
                flowCounterA = step % 128;
                int stepParity = step % 2;
                // A view is skipped when its tag under R.id.removeOnNewIntentListener is a key
                // already held by sharedPreferencesRepository.
                if (sharedPreferencesRepository.containsKey((String) view.getTag(R.id.removeOnNewIntentListener))) {
                    continue;
                }
                int check = flowCounterB + 91;
                flowCounterA = check % 128;
                if (check % 2 != 0) {
                    boolean presentable = view instanceof Presentable;
                    ((Object) null).hashCode();
                    throw null;
                }
                // Presentable views bring their own layout params; other views get the container's
                // defaults.
                if (view instanceof Presentable) {
                    container.addView(
                            view, i++, ((Presentable) view).layoutParams());
                } else {
                    container.addView(view, i++);
                }
            }
        }
        int after = flowCounterA + 79;
        flowCounterB = after % 128;
        if (after % 2 == 0) {
            int trap = 98 / 0;
        }
    }

    private static char[] encodedChars;

    static int rotatingIndex;

    static int rotatingState;

    /**
     * Makes showCardDialog start the dialog activity at most once per fragment instance.
     */
    private boolean cardDialogShown;

    private boolean viewStateFlag;

    /**
     * Passed to ViewTagAnalyticsManager.updateLayout on every scroll change.
     */
    private boolean trackViewTags;


    /**
     * Observes the Boolean LiveData from PagesManager with the view lifecycle owner and routes
     * each value to handleBooleanUpdate.
     */
    private void observePagesP5() {
        int i = 2 % 2;
        ((LiveData<Boolean>) PagesManager.dispatch(new Object[0], -2086519197, 2086519211, (int) System.currentTimeMillis()))
                .observe(getViewLifecycleOwner(), this::handleBooleanUpdate);
        int i2 = rotatingState + 17;
        rotatingIndex = i2 % 128;
        int i3 = i2 % 2;
    }


    /**
     * Resets the timers for the current children on every emission. A true value with the decoded
     * feature enabled also adds a scroll listener.
     */
    private void handleBooleanUpdate(Boolean bool) {
        int i = 2 % 2;
        // Runs before the flag check, so timers reset on false values too.
        ViewTagAnalyticsManager.resetTimers(this.container, this.timers);
        if (bool) {
            int i2 = rotatingIndex + 77;
            rotatingState = i2 % 128;
            int i3 = i2 % 2;
            char c = (char) View.getDefaultSize(0, 0);
            int indexOf = TextUtils.indexOf("", '0', 0) + 22;
            int capsMode = 259 - TextUtils.getCapsMode("", 0, 0);
            Object[] objArr = new Object[1];
            decode(c, indexOf, capsMode, objArr);
            if (FeatureManager.isFeatureEnabled(((String) objArr[0]).intern())) {
                // refreshLayout runs on every scroll change of the root scroll view. Each
                // qualifying true emission adds one more listener.
                this.scrollRoot.getViewTreeObserver().addOnScrollChangedListener(this::refreshLayout);
                int i4 = rotatingIndex + 49;
                rotatingState = i4 % 128;
                int i5 = i4 % 2;
            }
        }
    }


    /**
     * Passes the tracking flag, container, timers and scroll root to ViewTagAnalyticsManager,
     * which updates the timers for the views now on screen.
     */
    private void refreshLayout() {
        int i = 2 % 2;
        int i2 = rotatingIndex + 81;
        rotatingState = i2 % 128;
        if (i2 % 2 == 0) {
            ViewTagAnalyticsManager.updateLayout(this.trackViewTags, this.container, this.timers, this.scrollRoot);
            throw null;
        }
        ViewTagAnalyticsManager.updateLayout(this.trackViewTags, this.container, this.timers, this.scrollRoot);
        int i3 = rotatingState + 15;
        rotatingIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 60 / 0;
        }
    }


    /**
     * Sends an AlternativeAuthenticationRequest carrying the given method name. The outcome goes
     * to the CreditSummaryFragment$3 callback, which also receives the name.
     */
    private void submitAlternativeAuthentication(String str) {
        int i = 2 % 2;
        AlternativeAuthenticationRequest alternativeAuthenticationRequest = new AlternativeAuthenticationRequest();
        alternativeAuthenticationRequest.setAuthenticationMethod(str);
        this.restClient.authenticateDevice(alternativeAuthenticationRequest, new CreditSummaryFragment$3(this, str));
        int i2 = rotatingIndex + 11;
        rotatingState = i2 % 128;
        int i3 = i2 % 2;
    }


    /**
     * Logs the success, refreshes utilities, then submits alternative authentication with a
     * decoded method name.
     */
    @Override
    public final void onAuthenticationSucceeded() {
        int i = 2 % 2;
        int i2 = rotatingIndex + 71;
        rotatingState = i2 % 128;
        int i3 = i2 % 2;
        char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        int axisFromString = 69 - MotionEvent.axisFromString("");
        int tapTimeout = (ViewConfiguration.getTapTimeout() >> 16) + 604;
        Object[] objArr = new Object[1];
        decode(c, axisFromString, tapTimeout, objArr);
        LogInstrumentation.d(TAG, ((String) objArr[0]).intern());
        // The refresh runs before the network request starts.
        this.utilsRepository.refresh();
        char c2 = (char) (MotionEvent.axisFromString("") + 50770);
        int tapTimeout2 = 8 - (ViewConfiguration.getTapTimeout() >> 16);
        int packedPositionType = 674 - ExpandableListView.getPackedPositionType(0L);
        Object[] objArr2 = new Object[1];
        decode(c2, tapTimeout2, packedPositionType, objArr2);
        submitAlternativeAuthentication(((String) objArr2[0]).intern());
        int i4 = rotatingIndex + 3;
        rotatingState = i4 % 128;
        int i5 = i4 % 2;
    }


    /**
     * Logs a decoded prefix with the system's error text appended, then refreshes. The numeric
     * error code is not logged.
     */
    @Override
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        int i2 = 2 % 2;
        char c = (char) ((android.os.Process.myPid() >> 22) + 64539);
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        int complexToFraction = 25 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1);
        long threadTime = SystemClock.currentThreadTimeMillis();
        int currentThreadTimeMillis = 915 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        Object[] objArr = new Object[1];
        decode(c, complexToFraction, currentThreadTimeMillis, objArr);
        LogInstrumentation.e(TAG, ((String) objArr[0]).intern() + charSequence);
        this.utilsRepository.refresh();
        int i3 = rotatingIndex + 117;
        rotatingState = i3 % 128;
        int i4 = i3 % 2;
    }


    /**
     * Refreshes first and then logs a decoded message.
     */
    @Override
    public final void onAuthenticationFailed() {
        int i = 2 % 2;
        int i2 = rotatingIndex + 93;
        rotatingState = i2 % 128;
        int i3 = i2 % 2;
        this.utilsRepository.refresh();
        char c = (char) TextUtils.getTrimmedLength("");
        int resolveSize = View.resolveSize(0, 0) + 24;
        int edgeSlop = (ViewConfiguration.getEdgeSlop() >> 16) + 682;
        Object[] objArr = new Object[1];
        decode(c, resolveSize, edgeSlop, objArr);
        LogInstrumentation.e(TAG, ((String) objArr[0]).intern());
        int i4 = rotatingIndex + 81;
        rotatingState = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    /**
     * Key invalidation only refreshes and logs; no new biometric setup starts from here.
     */
    @Override
    public final void onKeyInvalidated() {
        int i = 2 % 2;
        int i2 = rotatingIndex + 3;
        rotatingState = i2 % 128;
        int i3 = i2 % 2;
        this.utilsRepository.refresh();
        char c = (char) (8820 - Gravity.getAbsoluteGravity(0, 0));
        float maxVolume = AudioTrack.getMaxVolume();
        int volumeSign = 25 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1);
        int fadingEdgeLength = 975 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] objArr = new Object[1];
        decode(c, volumeSign, fadingEdgeLength, objArr);
        LogInstrumentation.e(TAG, ((String) objArr[0]).intern());
        int i4 = rotatingState + 107;
        rotatingIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }


    /**
     * Cancellation only refreshes, with no log.
     */
    @Override
    public final void onAuthenticationCancelled() {
        int i = 2 % 2;
        int i2 = rotatingIndex + 115;
        rotatingState = i2 % 128;
        int i3 = i2 % 2;
        this.utilsRepository.refresh();
        if (i3 == 0) {
            int i4 = 52 / 0;
        }
        int i5 = rotatingIndex + 101;
        rotatingState = i5 % 128;
        int i6 = i5 % 2;
    }


    /**
     * Shows the score-zero view. It may start the card dialog activity, clears container unless a
     * Presentable child exists, then appends three ScoreZeroContentCardView cards.
     * accountFeatureState must already be set, or the first lookup throws NullPointerException.
     */
    private void populateCards() {
        int i = 2 % 2;
        int i2 = rotatingState + 99;
        rotatingIndex = i2 % 128;
        boolean hasInteraction;
        if (i2 % 2 != 0) {
            char c = (char) (47998 >>> (ViewConfiguration.getTouchSlop() >> 52));
            int capsMode = 89 - TextUtils.getCapsMode("", 1, 0);
            int offsetAfter = 20312 >> TextUtils.getOffsetAfter("", 1);
            Object[] objArr = new Object[1];
            decode(c, capsMode, offsetAfter, objArr);
            // A feature interaction under the decoded name means the dialog has been handled
            // before.
            hasInteraction = this.accountFeatureState.getFeatureInteraction(((String) objArr[0]).intern()) != null;
        } else {
            char c = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 47998);
            int capsMode = 10 - TextUtils.getCapsMode("", 0, 0);
            int offsetAfter = TextUtils.getOffsetAfter("", 0) + 350;
            Object[] objArr = new Object[1];
            decode(c, capsMode, offsetAfter, objArr);
            hasInteraction = this.accountFeatureState.getFeatureInteraction(((String) objArr[0]).intern()) != null;
        }
        if (!hasInteraction) {
            int i3 = rotatingState + 7;
            rotatingIndex = i3 % 128;
            int i4 = i3 % 2;
            FragmentActivity activity = getActivity();
            char c = (char) ((-1) - TextUtils.lastIndexOf("", '0'));
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0) + 10;
            int offsetAfter = 360 - TextUtils.getOffsetAfter("", 0);
            Object[] objArr = new Object[1];
            decode(c, absoluteGravity, offsetAfter, objArr);
            // With no recorded interaction, the card dialog activity starts and the singleton
            // repository's feature state is set with a decoded name.
            CardDialogActivity.start(activity, ((String) objArr[0]).intern());
            AccountFeaturesRepository instance = AccountFeaturesRepository.getInstance();
            char c2 = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 47998);
            int combineMeasuredStates = 10 - View.combineMeasuredStates(0, 0);
            int minimumFlingVelocity = 350 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] objArr2 = new Object[1];
            decode(c2, combineMeasuredStates, minimumFlingVelocity, objArr2);
            instance.setFeatureState(((String) objArr2[0]).intern());
        }
        // The PagesManager flag picks the title and body text of the cards.
        boolean booleanValue = (Boolean) PagesManager.dispatch(new Object[0], 965064557, -965064548, (int) System.currentTimeMillis());
        // Checks every child through isChildPresentable. With no Presentable child the container
        // is cleared, and otherwise the cards are appended after the existing views.
        if (!IntStream.range(0, this.container.getChildCount())
                .anyMatch(index -> (Boolean) isChildPresentable(new Object[]{this, index}))) {
            int i4 = rotatingIndex + 125;
            rotatingState = i4 % 128;
            if (i4 % 2 == 0) {
                this.container.removeAllViews();
                int i5 = 12 / 0;
            } else {
                this.container.removeAllViews();
            }
        }
        ViewGroup group = this.container;
        FragmentActivity activity = getActivity();
        int iconRes = R.drawable.MediaControllerCompatApi21PlaybackInfo;
        int titleRes = booleanValue ? R.string.ForwardingImageProxy : R.string.ImageAnalysisExternalSyntheticLambda1;
        int bodyRes;
        if (!booleanValue) {
            bodyRes = R.string.ImageAnalysisExternalSyntheticLambda0;
        } else {
            int i6 = rotatingIndex + 33;
            rotatingState = i6 % 128;
            int i7 = i6 % 2;
            bodyRes = R.string.ExtendableBuilder;
        }
        // The first card's title and body both follow the flag. The ViewModel takes an image id
        // and the two text ids.
        ScoreZeroContentCardView.ViewModel model = new ScoreZeroContentCardView.ViewModel(2131233997, titleRes, bodyRes);
        char c = (char) (Color.argb(0, 0, 0, 0) + 20392);
        int keyCode = KeyEvent.keyCodeFromString("") + 30;
        int indexOf = TextUtils.indexOf("", '0', 0) + 371;
        Object[] objArr = new Object[1];
        decode(c, keyCode, indexOf, objArr);
        String analyticsTag = ((String) objArr[0]).intern();
        // Cards are appended in a fixed order, each with a top-margin LayoutParams and its own
        // decoded analytics tag.
        group.addView(new ScoreZeroContentCardView(activity, model, analyticsTag), buildTopMarginLayoutParams());
        ViewGroup group1 = this.container;
        FragmentActivity activity1 = getActivity();
        int iconRes1 = R.drawable.MediaSessionCompatResultReceiverWrapper;
        int titleRes1 = R.string.ImageAnalysis;
        // The second card has a fixed title; only its body follows the flag.
        int bodyRes1 = booleanValue ? R.string.DynamicRange : R.string.ForwardingImageProxyOnImageCloseListener;
        ScoreZeroContentCardView.ViewModel model1 = new ScoreZeroContentCardView.ViewModel(2131234000, 2132020784, bodyRes1);
        char c1 = (char) (9062 - TextUtils.indexOf("", '0', 0, 0));
        int lastIndexOf = TextUtils.lastIndexOf("", '0') + 34;
        int measuredStates = View.combineMeasuredStates(0, 0) + 400;
        Object[] objArr1 = new Object[1];
        decode(c1, lastIndexOf, measuredStates, objArr1);
        String analyticsTag1 = ((String) objArr1[0]).intern();
        group1.addView(new ScoreZeroContentCardView(activity1, model1, analyticsTag1), buildTopMarginLayoutParams());
        ViewGroup group2 = this.container;
        FragmentActivity activity2 = getActivity();
        int iconRes2 = R.drawable.MediaControllerCompatApi21Callback;
        int titleRes2 = R.string.ImageAnalysisBackpressureStrategy;
        // The third card's body follows the flag as well.
        int bodyRes2;
        if (booleanValue) {
            bodyRes2 = R.string.CompositionSettings;
        } else {
            bodyRes2 = R.string.ImageAnalysisExternalSyntheticLambda2;
            int i8 = rotatingIndex + 97;
            rotatingState = i8 % 128;
            int i9 = i8 % 2;
        }
        ScoreZeroContentCardView.ViewModel model2 = new ScoreZeroContentCardView.ViewModel(2131233996, 2132020785, bodyRes2);
        char c2 = (char) (android.os.Process.getGidForName("") + 29249);
        int red = 30 - Color.red(0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        int threadTimeSign = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 432;
        Object[] objArr2 = new Object[1];
        decode(c2, red, threadTimeSign, objArr2);
        String analyticsTag2 = ((String) objArr2[0]).intern();
        group2.addView(new ScoreZeroContentCardView(activity2, model2, analyticsTag2), buildTopMarginLayoutParams());
    }


    // Arguments: the fragment and the index of the child view to check.
    private static Object isChildPresentable(Object[] objArr) {
        CreditSummaryFragment fragment = (CreditSummaryFragment) objArr[0];
        int index = ((Number) objArr[1]).intValue();
        int i = 2 % 2;
        int i2 = rotatingIndex + 111;
        rotatingState = i2 % 128;
        int i3 = i2 % 2;
        boolean z = fragment.container.getChildAt(index) instanceof Presentable;
        int i4 = rotatingState + 97;
        rotatingIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return z;
    }


    /**
     * Starts the card dialog activity once, with request code 4 and a decoded argument. The result
     * is handled in onActivityResult.
     */
    private void showCardDialog() {
        int i = 2 % 2;
        int i2 = rotatingIndex + 109;
        int i3 = i2 % 128;
        rotatingState = i3;
        int i4 = i2 % 2;
        if (!this.cardDialogShown) {
            i3 += 49;
            rotatingIndex = i3 % 128;
            int i5 = i3 % 2;
            // The flag is set before the start, so a repeated call skips the launch.
            this.cardDialogShown = true;
            FragmentActivity activity = getActivity();
            char c = (char) (38786 - Gravity.getAbsoluteGravity(0, 0));
            int trimmedLength = TextUtils.getTrimmedLength("") + 12;
            int jumpTapTimeout = 523 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] objArr = new Object[1];
            decode(c, trimmedLength, jumpTapTimeout, objArr);
            startActivityForResult(CardDialogActivity.newIntent(activity, ((String) objArr[0]).intern()), 4);
            int i6 = rotatingIndex + 45;
            rotatingState = i6 % 128;
            int i7 = i6 % 2;
        }
        int i8 = rotatingState + 77;
        rotatingIndex = i8 % 128;
        if (i8 % 2 != 0) {
            throw null;
        }
    }


    private static final byte[] NAME_BYTES = {};

    private static int NAME_SEED;

    private static int decodeState;

    private static int decodeStep;

    static int branchState;


    /**
     * True when the preference flag is absent and either no version string is stored or
     * isUpdateRequired() reports an update. loadCreditSummary's callback then dispatches sum 7 to
     * end the session.
     */
    private boolean shouldRedirectToLogin() {
        int ignored = 2 % 2;
        int step = branchCounter + 115;
        branchState = step % 128;
        int parity = step % 2;
        if (!sharedPreferencesRepository.hasFlag() && (sharedPreferencesRepository.readStringOrNull() == null || isUpdateRequired())) {
            return true;
        }
        int nextStep = branchState + 37;
        branchCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return false;
    }


    /**
     * Logs, then requests the credit view from the AuthenticationManager singleton. On a full
     * credit report the callback may end the session; otherwise it logs an error.
     */
    private void loadCreditSummary() {
        int ignored = 2 % 2;
        String tag = TAG;
        char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        int length = 12 - TextUtils.lastIndexOf("", '0', 0);
        int offset = android.os.Process.getGidForName("") + 213;
        Object[] decoded = new Object[1];
        decode(key, length, offset, decoded);
        LogInstrumentation.d(tag, ((String) decoded[0]).intern());
        CreditSummaryFragment fragment = this;

        FutureCallback callback = new FutureCallback() {
            private static final byte[] NAME_BYTES = {};
            private static final int NAME_SEED;
            private static int decodeState;
            private static int decodeStep;
            private static int callbackState;
            private static int callbackStep;
            private static char[] alphabet;
            private static char gridWidth;

            static {
                NAME_SEED = 204;
                decodeState = 0;
                decodeStep = 1;
                callbackState = 0;
                callbackStep = 1;
                alphabet = new char[]{};
                gridWidth = '\ucfcc';
            }

            // Decodes an obfuscated string into out[0]
            private static void decode(int length, byte shift, char[] input, Object[] out) {
                int ignored = 2 % 2;
                CipherState state = new CipherState();
                // The alphabet table is first mapped character by character through a reflected
                // method, and gridWidth through the same method gives the row width.
                char[] table = alphabet;
                Throwable error;
                decoding: {
                    if (table != null) {
                        int tableLength = table.length;
                        char[] decodedTable = new char[tableLength];
                        for (int i = 0; i < tableLength; i++) {
                            char c = table[i];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = MethodCache.lookup(-1302920988);
                                if (method == null) {
                                    int nameLength = 41 - TextUtils.getCapsMode("", 0, 0);
                                    int nameOffset = 1218 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    char nameKey = (char) Color.red(0);
                                    byte zero = (byte) 0;
                                    method = MethodCache.load(nameLength, nameOffset, nameKey, 1453215924, false,
                                            buildName(zero, (byte) zero, (byte) NAME_BYTES.length), new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decoding;
                            }
                            decodedTable[i] = charValue;
                        }
                        table = decodedTable;
                    }
                    char c = gridWidth;
                    char width;
                    try {
                        Object[] args = {(int) c};
                        Object method = MethodCache.lookup(-1302920988);
                        if (method == null) {
                            int nameLength = 89 - AndroidCharacter.getMirror('0');
                            int nameOffset = KeyEvent.getDeadChar(0, 0) + 1218;
                            char nameKey = (char) Color.red(0);
                            byte zero = (byte) 0;
                            method = MethodCache.load(nameLength, nameOffset, nameKey, 1453215924, false,
                                    buildName(zero, (byte) zero, (byte) NAME_BYTES.length), new Class[]{int.class});
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break decoding;
                    }
                    char[] output = new char[length];
                    int end;
                    // An odd length handles the last character alone, so the pair loop covers only
                    // an even prefix.
                    if (length % 2 != 0) {
                        int step = decodeState + 69;
                        decodeStep = step % 128;
                        if (step % 2 == 0) {
                            end = length + 1;
                            output[end] = (char) (input[end] >> shift);
                        } else {
                            end = length - 1;
                            output[end] = (char) (input[end] - shift);
                        }
                    } else {
                        end = length;
                    }
                    // The pair loop runs only when more than one character remains to pair.
                    if (end > 1) {
                        int step = decodeStep + 41;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            state.index = 1;
                        } else {
                            state.index = 0;
                        }
                        while (state.index < end) {
                            state.firstChar = input[state.index];
                            state.secondChar = input[state.index + 1];
                            // Equal characters in a pair are each reduced by shift, with no table
                            // lookup.
                            if (state.firstChar == state.secondChar) {
                                int pairStep = decodeStep + 51;
                                decodeState = pairStep % 128;
                                int pairParity = pairStep % 2;
                                output[state.index] = (char) (state.firstChar - shift);
                                output[state.index + 1] = (char) (state.secondChar - shift);
                            } else {
                                int located;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) width;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) width;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) width;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.lookup(655524774);
                                    if (method == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        int nameLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 22;
                                        int nameOffset = 1926 - Color.blue(0);
                                        char nameKey = (char) (4345 - KeyEvent.normalizeMetaState(0));
                                        byte zero = (byte) 0;
                                        byte base = (byte) zero;
                                        method = MethodCache.load(nameLength, nameOffset, nameKey, -1009003530, false,
                                                buildName(zero, base, (byte) (base + 1)),
                                                new Class[]{Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class});
                                    }
                                    located = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decoding;
                                }
                                // When the located value equals the second column, a reflected
                                // call gives the first index and the second comes from secondRow *
                                // width + secondColumn.
                                if (located == state.secondColumn) {
                                    int firstIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) width;
                                        args[8] = state;
                                        args[7] = (int) width;
                                        args[6] = (int) width;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) width;
                                        args[2] = (int) width;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = MethodCache.lookup(41266691);
                                        if (method == null) {
                                            int nameLength = View.MeasureSpec.getMode(0) + 68;
                                            int nameOffset = Gravity.getAbsoluteGravity(0, 0) + 1150;
                                            char nameKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 41097);
                                            byte zero = (byte) 0;
                                            byte base = (byte) zero;
                                            method = MethodCache.load(nameLength, nameOffset, nameKey, -423821741, false,
                                                    buildName(zero, base, (byte) base),
                                                    new Class[]{Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class});
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        error = t;
                                        break decoding;
                                    }
                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                    output[state.index] = table[firstIndex];
                                    output[state.index + 1] = table[secondIndex];
                                } else if (state.firstRow == state.secondRow) {
                                    state.firstColumn = (state.firstColumn + width - 1) % width;
                                    state.secondColumn = (state.secondColumn + width - 1) % width;
                                    int firstIndex = state.firstRow * width + state.firstColumn;
                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                    output[state.index] = table[firstIndex];
                                    output[state.index + 1] = table[secondIndex];
                                } else {
                                    int firstIndex = state.firstRow * width + state.secondColumn;
                                    int secondIndex = state.secondRow * width + state.firstColumn;
                                    output[state.index] = table[firstIndex];
                                    output[state.index + 1] = table[secondIndex];
                                }
                            }
                            state.index += 2;
                        }
                    }
                    // A final pass XORs every output character with a constant before the string
                    // is built.
                    int i = 0;
                    while (i < length) {
                        int step = decodeStep + 73;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            output[i] ^= 0x6c98;
                            i += 95;
                            continue;
                        }
                        output[i] ^= 0x359a;
                        i++;
                    }
                    out[0] = new String(output);
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Rethrows any throwable without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }

            // Raw FutureCallback, so the result is cast to ApiResponse here.
            @Override
            public void onSuccess(Object result) {
                int ignored = 2 % 2;
                int step = callbackStep + 83;
                callbackState = step % 128;
                int parity = step % 2;
                handleResponse((ApiResponse) result);
                if (parity != 0) {
                    throw null;
                }
                int nextStep = callbackStep + 125;
                callbackState = nextStep % 128;
                if (nextStep % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            // Logs a decoded message under the fragment's TAG. The Throwable is not logged.
            @Override
            public void onFailure(Throwable t) {
                int ignored = 2 % 2;
                int step = callbackStep + 51;
                callbackState = step % 128;
                String tag;
                Object message;
                if (step % 2 != 0) {
                    tag = CreditSummaryFragment.TAG;
                    int length = 113 >> (ViewConfiguration.getEdgeSlop() >> 3);
                    byte shift = (byte) (19 % TextUtils.indexOf("", ""));
                    char[] input = {};
                    Object[] out = new Object[1];
                    decode(length, shift, input, out);
                    message = out[0];
                } else {
                    tag = CreditSummaryFragment.TAG;
                    int length = 44 - (ViewConfiguration.getEdgeSlop() >> 16);
                    byte shift = (byte) (TextUtils.indexOf("", "") + 84);
                    char[] input = {};
                    Object[] out = new Object[1];
                    decode(length, shift, input, out);
                    message = out[0];
                }
                LogInstrumentation.e(tag, ((String) message).intern());
                int nextStep = callbackStep + 105;
                callbackState = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int crash = 15 / 0;
                }
            }

            // Logs receipt, then checks the body. A null body or a body without a full credit
            // report falls to the error log at the end, and a report leads to the login check.
            private void handleResponse(ApiResponse<CreditViewResponse> result) {
                int ignored = 2 % 2;
                int step = callbackStep + 89;
                callbackState = step % 128;
                checked: {
                    if (step % 2 != 0) {
                        String tag = CreditSummaryFragment.TAG;
                        int length = 28 % View.resolveSize(1, 0);
                        byte shift = (byte) (android.os.Process.myTid() + 147);
                        char[] input = {};
                        Object[] out = new Object[1];
                        decode(length, shift, input, out);
                        LogInstrumentation.d(tag, ((String) out[0]).intern());
                        if (result.getResponseObject() == null) {
                            break checked;
                        }
                    } else {
                        String tag = CreditSummaryFragment.TAG;
                        int length = View.resolveSize(0, 0) + 31;
                        byte shift = (byte) (36 - (android.os.Process.myTid() >> 22));
                        char[] input = {};
                        Object[] out = new Object[1];
                        decode(length, shift, input, out);
                        LogInstrumentation.d(tag, ((String) out[0]).intern());
                        if (result.getResponseObject() == null) {
                            break checked;
                        }
                    }
                    // With a full report, a true shouldRedirectToLogin() dispatches sum 7
                    // (1873890379 + -1873890372) to end the session.
                    if (result.getResponseObject().getFullCreditReport() != null) {
                        int nextStep = callbackState + 89;
                        callbackStep = nextStep % 128;
                        if (nextStep % 2 == 0) {
                            fragment.shouldRedirectToLogin();
                            throw null;
                        }
                        if (fragment.shouldRedirectToLogin()) {
                            Object[] args = new Object[1];
                            CreditSummaryFragment.dispatch(args, 1873890379, -1873890372, System.identityHashCode(args[0] = fragment));
                        }
                        // The return skips the error log, whether or not the session was ended.
                        return;
                    }
                }
                String tag = CreditSummaryFragment.TAG;
                int length = TextUtils.indexOf("", '0') + 47;
                byte shift = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 123);
                char[] input = {};
                Object[] out = new Object[1];
                decode(length, shift, input, out);
                LogInstrumentation.e(tag, ((String) out[0]).intern());
            }

            // Builds count * 4 + 1 bytes. It starts from 121 - seed * 2 and subtracts successive
            // NAME_BYTES entries, read from index 4 - start * 4.
            private static String buildName(short count, byte start, short seed) {
                int value = 121 - seed * 2;
                int length = count * 4 + 1;
                int index = 4 - start * 4;
                byte[] source = NAME_BYTES;
                byte[] bytes = new byte[length];
                building: {
                    int delta;
                    int written;
                    int position;
                    if (source == null) {
                        delta = value;
                        written = 0;
                        position = index;
                    } else {
                        int first = 0;
                        written = first + 1;
                        bytes[first] = (byte) value;
                        if (written == length) {
                            break building;
                        }
                        delta = source[index];
                        position = index;
                        index = value;
                    }
                    while (true) {
                        position++;
                        int slot = written;
                        index += -delta;
                        written = slot + 1;
                        bytes[slot] = (byte) index;
                        if (written == length) {
                            break;
                        }
                        delta = source[position];
                    }
                }
                return new String(bytes, 0);
            }
        };
        // Uses the AuthenticationManager singleton, not the injected field.
        ListenableFuture<ApiResponse<CreditViewResponse>> creditViewAPI = AuthenticationManager.getInstance().fetchCreditView();
        // Main executor, so the callback may dispatch into UI code.
        Futures.addCallback(creditViewAPI, callback, ContextCompat.getMainExecutor(getContext()));

        int step = branchCounter + 45;
        branchState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Set when dispatch(AccountFeatureState) stores a new state.
     */
    private boolean hasPendingState;

    /**
     * Gates dispatch(AccountFeatureState) and flush(): while it is false they only store state and
     * flags.
     */
    private boolean isFragmentReady;

    /**
     * Set by flush(), false in one branch and true in the other.
     */
    private boolean isBannerExpanded;


    // Updates the launch count kept for the rating prompt and shows the prompt when it is due.
    private static Object checkScoreUpdate(Object[] objArr) {
        CreditSummaryFragment creditSummaryFragment = (CreditSummaryFragment) objArr[0];
        int i = 2 % 2;
        int i1 = mediaCounter + 7;
        ratingCounter = i1 % 128;
        int launchCount;
        long jTimeInMillis;
        if (i1 % 2 == 0) {
            // launchCount is read from preferences. The early return below skips everything while
            // the compare result for the stored time is under the branch's threshold (7 in the
            // else branch).
            launchCount = creditSummaryFragment.sharedPreferencesRepository.getInt();
            jTimeInMillis = Calendar.getInstance().getTimeInMillis();
            if (creditSummaryFragment.utilsRepository.compare(creditSummaryFragment.sharedPreferencesRepository.getLong(),
                jTimeInMillis) < 79) {
                return null;
            }
        } else {
            launchCount = creditSummaryFragment.sharedPreferencesRepository.getInt();
            jTimeInMillis = Calendar.getInstance().getTimeInMillis();
            if (creditSummaryFragment.utilsRepository.compare(creditSummaryFragment.sharedPreferencesRepository.getLong(),
                jTimeInMillis) < 7) {
                return null;
            }
        }
        // First counted run: the current time is stored with putLong and the count set. In the
        // else branch 0 becomes 1.
        if (launchCount == 0) {
            int i3 = mediaCounter + 39;
            ratingCounter = i3 % 128;
            SharedPreferencesRepository sharedPreferencesRepository;
            int newLaunchCount;
            if (i3 % 2 == 0) {
                creditSummaryFragment.sharedPreferencesRepository.putLong(jTimeInMillis);
                sharedPreferencesRepository = creditSummaryFragment.sharedPreferencesRepository;
                newLaunchCount = launchCount % 1;
            } else {
                creditSummaryFragment.sharedPreferencesRepository.putLong(jTimeInMillis);
                sharedPreferencesRepository = creditSummaryFragment.sharedPreferencesRepository;
                newLaunchCount = launchCount + 1;
            }
            sharedPreferencesRepository.setInt(newLaunchCount);
            return null;
        }
        // daysSinceStart compares the start time read by getLongValue with now.
        long jTimeInMillis2 = Calendar.getInstance().getTimeInMillis();
        long launchCountStartTime = creditSummaryFragment.sharedPreferencesRepository.getLongValue();
        int daysSinceStart = creditSummaryFragment.utilsRepository.compare(launchCountStartTime, jTimeInMillis2);
        if (daysSinceStart < 30) {
            int i3 = ratingCounter;
            int i4 = i3 + 67;
            mediaCounter = i4 % 128;
            int i5 = i4 % 2;
            // Within 30, a count of 3 or more shows the rating dialog and leaves the count
            // unchanged. For example, a count of 3 shows it again on each later qualifying call
            // until the window ends.
            if (launchCount >= 3) {
                i3 += 51;
                mediaCounter = i3 % 128;
                int i6 = i3 % 2;
                creditSummaryFragment.showAppRatingDialog();
                int i7 = ratingCounter + 119;
                mediaCounter = i7 % 128;
                if (i7 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return null;
            }
        }
        // At 30 or more, the count is reset to 1 and the current time stored, starting a new
        // window.
        if (daysSinceStart >= 30) {
            creditSummaryFragment.sharedPreferencesRepository.setInt(1);
            creditSummaryFragment.sharedPreferencesRepository.putLong(jTimeInMillis2);
            return null;
        }
        // Otherwise the count goes up by one, for example 2 to 3, which makes the next qualifying
        // call show the dialog.
        creditSummaryFragment.sharedPreferencesRepository.setInt(launchCount + 1);
        return null;
    }


    /**
     * The fragment tag is TAG plus a decoded suffix. Checking for an existing fragment with that
     * tag keeps a second rating dialog from being added.
     */
    private void showAppRatingDialog() {
        int i = 2 % 2;
        FragmentManager parentFragmentManager = getParentFragmentManager();
        StringBuilder sb = new StringBuilder().append(TAG);
        char c = (char) (View.resolveSizeAndState(0, 0, 0) + 55029);
        float fComplexToFloat = TypedValue.complexToFloat(0);
        int i1 = 18 - (fComplexToFloat > 0.0f ? 1 : (fComplexToFloat == 0.0f ? 0 : -1));
        float minVolume = AudioTrack.getMinVolume();
        int i2 = (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 463;
        Object[] objArr = new Object[1];
        decode(c, i1, i2, objArr);
        String string = sb.append(((String) objArr[0]).intern()).toString();
        try {
            if (parentFragmentManager.findFragmentByTag(string) == null) {
                int i3 = ratingCounter + 39;
                mediaCounter = i3 % 128;
                int i4 = i3 % 2;
                ((AppRatingFragment) AppRatingFragment.dispatch(new Object[0], -1836233059, 1836233059, (int) System.currentTimeMillis())).show(parentFragmentManager, string);
                return;
            }
        } catch (Exception e) {
            String str2 = TAG;
            char c4 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 19106);
            int fadingEdgeLength = 42 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            long jElapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int i4 = (jElapsedRealtimeNanos < 0L ? -1 : (jElapsedRealtimeNanos == 0L ? 0 : 1)) + 480;
            Object[] objArr2 = new Object[1];
            decode(c4, fadingEdgeLength, i4, objArr2);
            LogInstrumentation.e(str2, ((String) objArr2[0]).intern(), e);
        }
        int i5 = mediaCounter + 55;
        ratingCounter = i5 % 128;
        int i6 = i5 % 2;
    }


    /**
     * False when no version string is stored. Otherwise the stored version and a decoded version
     * are parsed and compared by utilsRepository.isUpdateAvailable.
     */
    private boolean isUpdateRequired() {
        int i = 2 % 2;
        int i1 = ratingCounter + 119;
        mediaCounter = i1 % 128;
        if (i1 % 2 != 0) {
            sharedPreferencesRepository.readStringOrNull();
            throw null;
        }
        if (sharedPreferencesRepository.readStringOrNull() != null) {
            char c = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
            float fLength = PointF.length(0.0f, 0.0f);
            int i2 = (fLength > 0.0f ? 1 : (fLength == 0.0f ? 0 : -1)) + 7;
            int i3 = 205 - TextUtils.getOffsetBefore("", 0);
            Object[] objArr = new Object[1];
            decode(c, i2, i3, objArr);
            Version versionParse = Version.parse(((String) objArr[0]).intern());
            Version version = Version.parse(sharedPreferencesRepository.readStringOrNull());
            boolean zIsUpdateAvailable = utilsRepository.isUpdateAvailable(version, versionParse);
            int i4 = ratingCounter + 67;
            mediaCounter = i4 % 128;
            int i5 = i4 % 2;
            return zIsUpdateAvailable;
        }
        return false;
    }


    /**
     * Request code 4 comes from showCardDialog. Request code 1 covers biometric setup: a cancelled
     * result only logs, and any other result attaches the adapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        int i = 2 % 2;
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 4) {
            int i3 = ratingCounter + 29;
            mediaCounter = i3 % 128;
            if (i3 % 2 != 0) {
                Object[] objArr = new Object[1];
                CreditViewResponse creditViewResponse = (CreditViewResponse) FCRSingleton.dispatch(objArr, -3677818,
                    3677822, System.identityHashCode(objArr[0] = fcrSingleton));
                ((Object) null).hashCode();
                throw null;
            }
            Object[] objArr = new Object[1];
            // A cached credit view is needed. Without one the user is logged out.
            if ((CreditViewResponse) FCRSingleton.dispatch(objArr, -3677818, 3677822,
                System.identityHashCode(objArr[0] = fcrSingleton)) != null) {
                int i4 = ratingCounter + 45;
                mediaCounter = i4 % 128;
                int i5 = i4 % 2;
                Object[] objArr2 = new Object[1];
                // The FCRSingleton flag chooses which score change gets the first-view flag: the
                // FICO one or the plain one. In this else branch both are set to false, so the
                // first-view dialog is not offered again.
                if ((Boolean) FCRSingleton.dispatch(objArr2, 1049120514, -1049120514,
                    System.identityHashCode(objArr2[0] = fcrSingleton))) {
                    int i6 = ratingCounter + 111;
                    mediaCounter = i6 % 128;
                    if (i6 % 2 != 0) {
                        Object[] objArr3 = new Object[1];
                        ((CreditViewResponse) FCRSingleton.dispatch(objArr3, -3677818, 3677822,
                            System.identityHashCode(objArr3[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                                -2073462488, 2073462490, (int) System.currentTimeMillis())))).getFicoScore()
                            .getFicoScoreChange().setFirstView(true);
                    } else {
                        Object[] objArr3 = new Object[1];
                        ((CreditViewResponse) FCRSingleton.dispatch(objArr3, -3677818, 3677822,
                            System.identityHashCode(objArr3[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                                -2073462488, 2073462490, (int) System.currentTimeMillis())))).getFicoScore()
                            .getFicoScoreChange().setFirstView(false);
                    }
                } else {
                    Object[] objArr3 = new Object[1];
                    ((CreditViewResponse) FCRSingleton.dispatch(objArr3, -3677818, 3677822,
                        System.identityHashCode(objArr3[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                            -2073462488, 2073462490, (int) System.currentTimeMillis())))).getScoreChange()
                        .setFirstView(false);
                }
            } else {
                authenticationManager.logout(CreditTrackerApplication.getInstance());
            }
        }
        if (requestCode == 1) {
            // 0 is Activity.RESULT_CANCELED. It logs a decoded tag and message and returns before
            // any biometric setup.
            if (resultCode == 0) {
                int i3 = ratingCounter + 101;
                mediaCounter = i3 % 128;
                int i4 = i3 % 2;
                char c = (char) (42025 - ImageFormat.getBitsPerPixel(0));
                int i5 = 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int threadPriority = 571 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] objArr = new Object[1];
                decode(c, i5, threadPriority, objArr);
                String str = ((String) objArr[0]).intern();
                char c2 = (char) (3702 - TextUtils.lastIndexOf("", '0'));
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int i7 = 9 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1));
                int i8 = Color.rgb(0, 0, 0) + 16777802;
                Object[] objArr2 = new Object[1];
                decode(c2, i7, i8, objArr2);
                LogInstrumentation.d(str, ((String) objArr2[0]).intern());
                return;
            }
            // The adapter is attached to the current activity before this fragment is registered
            // as its callback through BiometricsUIAdapter.dispatch.
            biometricsUIAdapter.attach(requireActivity());
            Object[] objArr = new Object[2];
            BiometricsUIAdapter adapter = (BiometricsUIAdapter) (objArr[0] = biometricsUIAdapter);
            objArr[1] = this;
            BiometricsUIAdapter.dispatch(objArr, 243665415, -243665414, System.identityHashCode(adapter));
            char c = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 42026);
            float maxVolume = AudioTrack.getMaxVolume();
            int i18 = (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 14;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int i19 = 571 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1));
            Object[] objArr2 = new Object[1];
            decode(c, i18, i19, objArr2);
            String str = ((String) objArr2[0]).intern();
            char c3 = (char) KeyEvent.getDeadChar(0, 0);
            int i20 = 9 - ExpandableListView.getPackedPositionChild(0L);
            int i21 = 594 - KeyEvent.keyCodeFromString("");
            Object[] objArr3 = new Object[1];
            decode(c3, i20, i21, objArr3);
            LogInstrumentation.d(str, ((String) objArr3[0]).intern());
        }
    }


    /**
     * True only when a cached response exists, canDecode accepts its score change and that
     * change's isFirstView() is true. The FCRSingleton flag decides between the FICO score change
     * and the plain score change.
     */
    private boolean shouldShowFirstView() {
        int i = 2 % 2;
        int i1 = ratingCounter + 49;
        mediaCounter = i1 % 128;
        int i2 = i1 % 2;
        Object[] objArr = new Object[1];
        CreditViewResponse creditViewResponse = (CreditViewResponse) FCRSingleton.dispatch(objArr, -3677818, 3677822,
            System.identityHashCode(objArr[0] = fcrSingleton));
        Object[] objArr2 = new Object[1];
        ScoreChange ficoScoreChange;
        if ((Boolean) FCRSingleton.dispatch(objArr2, 1049120514, -1049120514,
            System.identityHashCode(objArr2[0] = fcrSingleton))) {
            int i3 = ratingCounter + 71;
            mediaCounter = i3 % 128;
            int i4 = i3 % 2;
            // With the flag set, the FICO score change is used; the plain score change is used
            // otherwise.
            ficoScoreChange = creditViewResponse != null ? creditViewResponse.getFicoScore().getFicoScoreChange() : null;
        } else {
            ficoScoreChange = creditViewResponse != null ? creditViewResponse.getScoreChange() : null;
        }
        if (creditViewResponse != null) {
            int i3 = mediaCounter + 33;
            ratingCounter = i3 % 128;
            if (i3 % 2 == 0) {
                utilsRepository.canDecode(ficoScoreChange);
                throw null;
            }
            if (utilsRepository.canDecode(ficoScoreChange) && ficoScoreChange.isFirstView()) {
                int i4 = mediaCounter + 23;
                ratingCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = 64 / 0;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Handler callback from loadFeatures. It logs, stores the state and marks it pending, and
     * dispatches it at once only when isFragmentReady is true.
     */
    @Override
    public final void dispatch(AccountFeatureState accountFeatureState) {
        int i = 2 % 2;
        int i1 = mediaCounter + 107;
        ratingCounter = i1 % 128;
        int i2 = i1 % 2;
        String str = TAG;
        char c = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        int i3 = (ViewConfiguration.getScrollBarSize() >> 8) + 36;
        int i4 = 535 - TextUtils.getOffsetBefore("", 0);
        Object[] objArr = new Object[1];
        decode(c, i3, i4, objArr);
        LogInstrumentation.e(str, ((String) objArr[0]).intern());
        this.accountFeatureState = accountFeatureState;
        this.hasPendingState = true;
        if (this.isFragmentReady) {
            int i5 = ratingCounter + 57;
            mediaCounter = i5 % 128;
            int i6 = i5 % 2;
            dispatchPendingState();
        }
    }


    /**
     * With a cached credit view and a stored state, dispatches sum 7 to end the session. Otherwise
     * it starts the credit summary load.
     */
    private void dispatchPendingState() {
        int i = 2 % 2;
        int i1 = mediaCounter + 85;
        ratingCounter = i1 % 128;
        int i2 = i1 % 2;
        if (hasAccountFeatureState()) {
            dispatch(new Object[]{this}, 1873890379, -1873890372, System.identityHashCode(this));
            return;
        }
        loadCreditSummary();
        int i3 = mediaCounter + 43;
        ratingCounter = i3 % 128;
        int i4 = i3 % 2;
    }


    /**
     * Replaces the stored state with an empty AccountFeatureState, so hasAccountFeatureState sees
     * a non-null state, then dispatches sum 7.
     */
    private void resetAndDispatch() {
        int i = 2 % 2;
        this.accountFeatureState = new AccountFeatureState();
        dispatch(new Object[]{this}, 1873890379, -1873890372, System.identityHashCode(this));
        int i1 = ratingCounter + 25;
        mediaCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 75 / 0;
        }
    }


    /**
     * Handler callback: logs and sets isBannerExpanded, and when isFragmentReady is true, resets
     * the state through resetAndDispatch.
     */
    @Override
    public final void flush() {
        int i = 2 % 2;
        int i1 = mediaCounter + 35;
        ratingCounter = i1 % 128;
        if (i1 % 2 == 0) {
            String str = TAG;
            ExpandableListView.getPackedPositionChild(1L);
            int packedPositionType = ExpandableListView.getPackedPositionType(1L) * 119;
            double dConvertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int i3 = 2839 >>> (dConvertQuartSecToDecDegrees > 0.0d ? 1 : (dConvertQuartSecToDecDegrees == 0.0d ? 0 : -1));
            Object[] objArr = new Object[1];
            decode((char) 0, packedPositionType, i3, objArr);
            LogInstrumentation.e(str, ((String) objArr[0]).intern());
            this.isBannerExpanded = false;
            if (!this.isFragmentReady) {
                return;
            }
        } else {
            String str2 = TAG;
            char packedPositionChild = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
            int packedPositionType = ExpandableListView.getPackedPositionType(0L) + 36;
            double dConvertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int i3 = (dConvertQuartSecToDecDegrees > 0.0d ? 1 : (dConvertQuartSecToDecDegrees == 0.0d ? 0 : -1)) + 939;
            Object[] objArr2 = new Object[1];
            decode(packedPositionChild, packedPositionType, i3, objArr2);
            LogInstrumentation.e(str2, ((String) objArr2[0]).intern());
            this.isBannerExpanded = true;
            if (!this.isFragmentReady) {
                return;
            }
        }
        int i2 = ratingCounter + 107;
        mediaCounter = i2 % 128;
        int i3 = i2 % 2;
        resetAndDispatch();
        int i4 = ratingCounter + 77;
        mediaCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 2 % 3;
        }
    }


    /**
     * Requires both a credit view from the FCRSingleton instance and a non-null
     * accountFeatureState. A missing credit view returns false before the state is checked.
     */
    private boolean hasAccountFeatureState() {
        int i = 2 % 2;
        Object[] objArr = new Object[1];
        if ((CreditViewResponse) FCRSingleton.dispatch(objArr, -3677818, 3677822,
            System.identityHashCode(objArr[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                -2073462488, 2073462490, (int) System.currentTimeMillis()))) != null) {
            int i1 = ratingCounter + 31;
            int i2 = i1 % 128;
            mediaCounter = i2;
            int i3 = i1 % 2;
            AccountFeatureState state = this.accountFeatureState;
            if (i3 != 0) {
                int i4 = 41 / 0;
                if (state == null) {
                    return false;
                }
            } else if (state == null) {
                return false;
            }
            i2 += 5;
            ratingCounter = i2 % 128;
            int i4 = i2 % 2;
            return true;
        }
        return false;
    }


    // Branch counters shared by all members of this class
    static int flowState;

    static int flowStep;

    /**
     * Set to true by trackPreferencesOnce once the event is sent, so later resumes skip the
     * PreferencesManager check.
     */
    private boolean pending;

    private boolean preferencesChecked;


    /**
     * Attaches the ITP web view overlay to the activity's container (once) and shows it.
     */
    private static Object showItpWebView(Object[] args) {
        boolean flag = false;
        CreditSummaryFragment fragment = (CreditSummaryFragment) args[0];
        int zero = 2 % 2;
        int next = flowState + 19;
        flowStep = next % 128;
        int parity = next % 2;
        if (fragment.getActivity() != null) {
            // The web view is placed in a view group found in the activity's hierarchy. Without an
            // activity or that group nothing happens.
            ViewGroup group = (ViewGroup) fragment.getActivity().findViewById(R.id.setSubtitle);
            if (group != null) {
                // The ComposeView and helper are created together only once. Later calls reuse
                // them and only call show() again.
                if (fragment.composeView == null) {
                    fragment.webViewHelper = new ITPWebViewComposableHelper();
                    (fragment.composeView = new ComposeView(fragment.requireContext()))
                            .setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    // Compositions are disposed when the view tree's lifecycle owner is destroyed.
                    // onDestroyView also detaches the view.
                    fragment.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
                    group.addView(fragment.composeView);
                    Object[] contentArgs = new Object[4];
                    contentArgs[0] = fragment.composeView;
                    ITPWebViewComposableHelper helper = fragment.webViewHelper;
                    contentArgs[1] = fragment;
                    contentArgs[2] = helper;
                    // The close callback given to setupItpWebView hides the helper through
                    // hideComposableHelper and returns Unit.INSTANCE, as Function0<Unit> requires.
                    contentArgs[3] = (Function0<Unit>) () -> {
                        fragment.hideComposableHelper();
                        return Unit.INSTANCE;
                    };
                    ITPWebViewComposableHelperKt.setupItpWebView((ComposeView) contentArgs[0], (androidx.fragment.app.Fragment) contentArgs[1],
                            (ITPWebViewComposableHelper) contentArgs[2], (Function0<Unit>) contentArgs[3]);
                    int step = flowState + 91;
                    flowStep = step % 128;
                    int stepParity = step % 2;
                }
                Object[] helperArgs = new Object[1];
                helperArgs[0] = fragment.webViewHelper;
                ((ITPWebViewComposableHelper) helperArgs[0]).show();
                if (fragment.getActivity() instanceof CreditViewActivity) {
                    int step = flowStep + 101;
                    flowState = step % 128;
                    int stepParity = step % 2;
                    ((CreditViewActivity) fragment.getActivity()).onDashboardVisibilityChanged(stepParity == 0 ? true : flag);
                    int last = flowState + 93;
                    flowStep = last % 128;
                    if (last % 2 == 0) {
                        int lastParity = 4 % 2;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Hides the web view and tells a CreditViewActivity host that the dashboard was hidden. Before
     * showItpWebView has run, webViewHelper is null and nothing happens.
     */
    public final void hideComposableHelper() {
        int zero = 2 % 2;
        ITPWebViewComposableHelper helper = webViewHelper;
        if (helper != null) {
            int next = flowStep + 83;
            flowState = next % 128;
            int parity = next % 2;
            helper.hide();
            if (getActivity() instanceof CreditViewActivity) {
                int step = flowStep + 73;
                flowState = step % 128;
                int stepParity = step % 2;
                CreditViewActivity activity = (CreditViewActivity) getActivity();
                if (stepParity != 0) {
                    activity.onDashboardHidden();
                    throw null;
                }
                activity.onDashboardHidden();
            }
        }
        int last = flowState + 19;
        flowStep = last % 128;
        int lastParity = last % 2;
    }


    /**
     * The ComposeView belongs to an activity view group, so it must be removed here or it would
     * stay after this fragment's view is gone. Both references are cleared so a later
     * showItpWebView builds new ones.
     */
    @Override
    public void onDestroyView() {
        int zero = 2 % 2;
        super.onDestroyView();
        View view = composeView;
        if (view != null) {
            int next = flowState + 91;
            flowStep = next % 128;
            if (next % 2 == 0) {
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                throw null;
            }
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(composeView);
            }
            composeView = null;
            webViewHelper = null;
            int step = flowState + 99;
            flowStep = step % 128;
            int stepParity = step % 2;
        }
        // The binding is dropped last, after the ComposeView has been removed.
        binding = null;
    }


    /**
     * Compares the id with two decoded values. The first enables a preference setting; the second
     * tracks an event and disables an option. Any other id is logged with the id appended.
     */
    @Override
    public final void onSummaryComponentClicked(String subscriberId) {
        int zero = 2 % 2;
        int next = flowState + 37;
        flowStep = next % 128;
        int parity = next % 2;
        char key = (char) (TextUtils.indexOf("", "") + 4918);
        int length = 18 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int offset = 706 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] decoded = new Object[1];
        decode(key, length, offset, decoded);
        // equals is called on subscriberId, so a null id throws NullPointerException.
        if (!subscriberId.equals(((String) decoded[0]).intern())) {
            int step = flowStep + 87;
            flowState = step % 128;
            matched: {
                if (step % 2 != 0) {
                    char otherKey = (char) View.resolveSize(0, 1);
                    int otherLength = 46 >> (android.os.Process.getThreadPriority(1) >>> 66) + 46;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int otherOffset = 20627 % (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    Object[] otherDecoded = new Object[1];
                    decode(otherKey, otherLength, otherOffset, otherDecoded);
                    if (subscriberId.equals(((String) otherDecoded[0]).intern())) {
                        break matched;
                    }
                } else {
                    char otherKey = (char) View.resolveSize(0, 0);
                    int otherLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 17;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int otherOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 723;
                    Object[] otherDecoded = new Object[1];
                    decode(otherKey, otherLength, otherOffset, otherDecoded);
                    if (subscriberId.equals(((String) otherDecoded[0]).intern())) {
                        break matched;
                    }
                }
                String tag = TAG;
                char messageKey = (char) (AndroidCharacter.getMirror('0') + 52533);
                int messageLength = TextUtils.lastIndexOf("", '0') + 48;
                int messageOffset = (android.os.Process.myPid() >> 22) + 795;
                Object[] messageDecoded = new Object[1];
                decode(messageKey, messageLength, messageOffset, messageDecoded);
                String message = ((String) messageDecoded[0]).intern();
                LogInstrumentation.e(tag, new StringBuilder(message).append(subscriberId).toString());
                return;
            }
            AnalyticsWrapper.dispatch(new Object[]{R.string.onActivityResult, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.onActivityResult);
            sharedPreferencesRepository.disableOption();
            return;
        }
        sharedPreferencesRepository.enableSetting();
    }


    /**
     * Compares the row item with decoded names. The first opens ValueVehicleActivity. The second
     * opens the goals details when goals are enabled and shows a snackbar when they are not. Any
     * other value is logged with the item appended.
     */
    @Override
    public final void onCardRowClicked(String goalsItem) {
        int zero = 2 % 2;
        int next = flowStep + 43;
        flowState = next % 128;
        if (next % 2 != 0) {
            char key = (char) (9340 / (android.os.Process.myTid() >> 92));
            int length = ViewConfiguration.getLongPressTimeout() * 30 + 73;
            long uptimeMillis = SystemClock.uptimeMillis();
            int offset = (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1) * 17785;
            Object[] decoded = new Object[1];
            decode(key, length, offset, decoded);
            if (goalsItem.equals(((String) decoded[0]).intern())) {
                startActivity(ValueVehicleActivity.newIntent(getContext()));
                return;
            }
        } else {
            char key = (char) (4918 - (android.os.Process.myTid() >> 22));
            int length = 18 - (ViewConfiguration.getLongPressTimeout() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 705;
            Object[] decoded = new Object[1];
            decode(key, length, offset, decoded);
            if (goalsItem.equals(((String) decoded[0]).intern())) {
                startActivity(ValueVehicleActivity.newIntent(getContext()));
                return;
            }
        }
        char key = (char) KeyEvent.keyCodeFromString("");
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = 18 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        float minVolume = AudioTrack.getMinVolume();
        int offset = 724 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decode(key, length, offset, decoded);
        if (!goalsItem.equals(((String) decoded[0]).intern())) {
            String tag = TAG;
            char messageKey = (char) View.combineMeasuredStates(0, 0);
            int messageLength = Color.argb(0, 0, 0, 0) + 54;
            int messageOffset = View.getDefaultSize(0, 0) + 741;
            Object[] messageDecoded = new Object[1];
            decode(messageKey, messageLength, messageOffset, messageDecoded);
            String message = ((String) messageDecoded[0]).intern();
            LogInstrumentation.e(tag, new StringBuilder(message).append(goalsItem).toString());
            return;
        }
        // Disabled goals: builds and shows a snackbar anchored inside container and keeps it in
        // snackbar for onPause.
        if (!goalRepository.isEnabled()) {
            this.snackbar = (CustomSnackbar) CustomSnackbar.dispatch(new Object[]{this.container.findViewById(R.id.AppCompatToggleButton), getString(R.string.setImageResource)}, -379860773, 379860782, (int) System.currentTimeMillis());
            ((CustomSnackbar) CustomSnackbar.dispatch(new Object[]{(CustomSnackbar) CustomSnackbar.dispatch(new Object[]{this.snackbar}, 821724362, -821724343, System.identityHashCode(this.snackbar)), 1}, 412811016, -412811011, 1)).show();
            return;
        }
        // Enabled goals: tracks the click, runs goalRepository.setup, then opens the details with
        // false as the visibility argument.
        AnalyticsWrapper.dispatch(new Object[]{R.string.onBackPressed, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.onBackPressed);
        goalRepository.setup(getContext());
        startActivity(GoalsDetailsActivity.createIntent(getContext(), false));
        int last = flowStep + 29;
        flowState = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
    }


    /**
     * Returns the injected analytics repository to component views that report through this
     * listener.
     */
    @Override
    public final AnalyticsRepository getAnalyticsRepository() {
        int zero = 2 % 2;
        int next = flowStep + 41;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.analyticsRepository;
    }


    /**
     * HandleIntent with a null intent is logged. An intent with data goes to handleDeepLink, and
     * any other intent is started directly. Close removes the view and saves its token. Other
     * actions go to ComponentActionHandlerKt.dispatch.
     */
    @Override
    public final void onAction(ComponentAction action) {
        int zero = 2 % 2;
        if (action instanceof ComponentAction.HandleIntent) {
            int next = flowState + 107;
            flowStep = next % 128;
            int parity = next % 2;
            Intent intent = ((ComponentAction.HandleIntent) action).getIntent();
            if (intent == null) {
                int step = flowState + 101;
                flowStep = step % 128;
                if (step % 2 == 0) {
                    String tag = TAG;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char key = (char) ((globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1) - 1);
                    float minVolume = AudioTrack.getMinVolume();
                    int length = 26 - (minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int offset = 19956 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    Object[] decoded = new Object[1];
                    decode(key, length, offset, decoded);
                    LogInstrumentation.e(tag, ((String) decoded[0]).intern());
                    return;
                }
                String tag = TAG;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                float minVolume = AudioTrack.getMinVolume();
                int length = 29 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 841;
                Object[] decoded = new Object[1];
                decode(key, length, offset, decoded);
                LogInstrumentation.e(tag, ((String) decoded[0]).intern());
            } else if (intent.getData() != null) {
                handleDeepLink(intent);
            } else {
                startActivity(intent);
            }
        } else if (action instanceof ComponentAction.Close) {
            ComponentAction.Close closeAction = (ComponentAction.Close) action;
            View view = closeAction.getView();
            String token = closeAction.getToken();
            // The view is removed before the token is saved.
            container.removeView(view);
            sharedPreferencesRepository.saveString(token);
        } else {
            ComponentActionHandlerKt.dispatch(new Object[]{this, action}, 1751359999, -1751359999, (int) System.currentTimeMillis());
        }
    }


    /**
     * Sends the preferences event at most once: preferencesChecked stops repeats in this instance,
     * and PreferencesManager.wasTracked stops repeats across instances.
     */
    private void trackPreferencesOnce() {
        int zero = 2 % 2;
        if (!preferencesChecked) {
            int next = flowState + 61;
            flowStep = next % 128;
            if (next % 2 == 0) {
                PreferencesManager.wasTracked(this);
                throw null;
            }
            if (!PreferencesManager.wasTracked(this)) {
                preferencesChecked = true;
                AnalyticsWrapper.dispatch(new Object[]{R.string.values, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.values);
                PreferencesManager.markTracked(this);
                int step = flowStep + 11;
                flowState = step % 128;
                int stepParity = step % 2;
            }
        }
    }



    /**
     * Works out flags from the URI first (contains checks for home and password reset, equals
     * checks for authenticate and refresh), then acts on the first match in order: home,
     * authenticate, refresh, accounts, password reset, then other URIs.
     */
    private void handleDeepLink(Intent intent) {
        try {
            int padding = 2 % 2;
            Uri uri = Uri.parse(intent.getData().toString());
            String homeUriText = uri.toString();
            char homeKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
            long threadTime = SystemClock.currentThreadTimeMillis();
            int homeLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 15;
            int homeOffset = 39 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] homeDecoded = new Object[1];
            decode(homeKey, homeLength, homeOffset, homeDecoded);
            // contains matches the decoded text anywhere in the URI, while the authenticate and
            // refresh checks below need an exact equals.
            boolean navigateHome = homeUriText.contains(((String) homeDecoded[0]).intern());
            String authUriText = uri.toString();
            char authKey = (char) (KeyEvent.getDeadChar(0, 0) + 10860);
            int authLength = 33 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int authOffset = 66 - Color.green(0);
            Object[] authDecoded = new Object[1];
            decode(authKey, authLength, authOffset, authDecoded);
            boolean authenticate = authUriText.equals(((String) authDecoded[0]).intern());
            String refreshUriText = uri.toString();
            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            char refreshKey = (char) (42105 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1));
            int refreshLength = 36 - TextUtils.indexOf("", "", 0);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int refreshOffset = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 98;
            Object[] refreshDecoded = new Object[1];
            decode(refreshKey, refreshLength, refreshOffset, refreshDecoded);
            boolean refresh = refreshUriText.equals(((String) refreshDecoded[0]).intern());
            String resetUriText = uri.toString();
            char resetKey = (char) View.MeasureSpec.getMode(0);
            int resetLength = (ViewConfiguration.getEdgeSlop() >> 16) + 23;
            int resetOffset = KeyEvent.normalizeMetaState(0) + 135;
            Object[] resetDecoded = new Object[1];
            decode(resetKey, resetLength, resetOffset, resetDecoded);
            boolean pwdReset = resetUriText.contains(((String) resetDecoded[0]).intern());

            boolean launchedWithAccountsURI;
            accountsCheck: {
                // A CreditViewActivity host gets the first chance to handle the intent; its true
                // result marks the intent as an accounts URI.
                if (getActivity() instanceof CreditViewActivity) {
                    int step = branchCounter + 81;
                    branchSeed = step % 128;
                    if (step % 2 == 0) {
                        boolean handled = ((CreditViewActivity) getActivity()).handleIntent(intent);
                        int trap = 48 / 0;
                        if (handled) {
                            launchedWithAccountsURI = true;
                            break accountsCheck;
                        }
                    } else if (((CreditViewActivity) getActivity()).handleIntent(intent)) {
                        launchedWithAccountsURI = true;
                        break accountsCheck;
                    }
                }
                int step = branchCounter + 55;
                branchSeed = step % 128;
                int parity = step % 2;
                launchedWithAccountsURI = false;
            }

            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            char sourceKey = (char) (124 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1));
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int sourceLength = 14 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
            int sourceOffset = TextUtils.indexOf("", "", 0) + 158;
            Object[] sourceDecoded = new Object[1];
            decode(sourceKey, sourceLength, sourceOffset, sourceDecoded);
            // The source extra is read before branching; only the fallback branch uses it.
            String source = intent.getStringExtra(((String) sourceDecoded[0]).intern());

            if (navigateHome) {
                char componentKey = (char) Gravity.getAbsoluteGravity(0, 0);
                int componentLength = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                int componentOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 55;
                Object[] componentDecoded = new Object[1];
                decode(componentKey, componentLength, componentOffset, componentDecoded);
                // The home link removes the component state named by a decoded query parameter.
                // getQueryParameter returns null when the parameter is absent.
                String componentId = uri.getQueryParameter(((String) componentDecoded[0]).intern());
                componentStateRepository.removeComponentState(componentId);
                return;
            }
            if (authenticate) {
                // With biometrics enrolled, the prompt is shown, this fragment registered as the
                // callback and the event tracked. Otherwise a dialog offers a dismiss button and a
                // button that opens settings.
                if (biometricsUIAdapter.hasEnrolledBiometrics()) {
                    int step = branchCounter + 123;
                    branchSeed = step % 128;
                    int parity = step % 2;
                    biometricsUIAdapter.show(requireActivity());
                    Object[] callbackArgs = new Object[2];
                    BiometricsUIAdapter adapter = (BiometricsUIAdapter) (callbackArgs[0] = biometricsUIAdapter);
                    callbackArgs[1] = this;
                    BiometricsUIAdapter.dispatch(callbackArgs, 243665415, -243665414,
                            System.identityHashCode(adapter));

                    AnalyticsWrapper.trackEventResource(R.string.CustomTabsClient);
                } else {
                    Object[] buttonArgs = new Object[3];
                    buttonArgs[0] = new CreditWiseDialogBuilder(requireActivity())
                            .setTitle(R.string.CameraManagerCompatAvailabilityCallbackExecutorWrapperExternalSyntheticLambda0)
                            .setNegativeButton(R.string.CameraManagerCompatAvailabilityCallbackExecutorWrapperExternalSyntheticLambda1, null)
                            .setPositiveButton(R.string.setIcon, (dialog, which) -> dismissDialog(dialog));
                    int negativeTextId = R.string.ActionMenuItem;
                    // handleDialogAction runs openSettings when this button is pressed.
                    DialogInterface.OnClickListener settingsListener = new CreditSummaryFragment$$ExternalSyntheticLambda7(this);
                    buttonArgs[1] = 2132017910;
                    buttonArgs[2] = settingsListener;
                    ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs, -1043033450,
                            1043033453, 2132017910)).create().show();
                }
                // The refresh runs on both paths of the authenticate link.
                utilsRepository.refresh();
                int doneStep = branchCounter + 103;
                branchSeed = doneStep % 128;
                int doneParity = doneStep % 2;
                return;
            }
            if (refresh) {
                // Launches the push-notification prompt with true, then refreshes.
                notificationLauncher.launch(true);
                utilsRepository.refresh();
                return;
            }
            if (launchedWithAccountsURI) {
                if (getActivity() instanceof CreditViewActivity) {
                    // The intent is handed back to CreditViewActivity through its dispatch.
                    CreditViewActivity.dispatch(new Object[]{(CreditViewActivity) getActivity(), intent},
                            1418654466, -1418654449,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132017833)
                            .substring(0, 3).codePointAt(1) - 1958303332);
                    return;
                }
            } else if (pwdReset) {
                float pointLength = PointF.length(0.0F, 0.0F);
                char tokenKey = (char) (6671 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                int tokenLength = 14 - View.MeasureSpec.getSize(0);
                int tokenOffset = 171 - Color.argb(0, 0, 0, 0);
                Object[] tokenDecoded = new Object[1];
                decode(tokenKey, tokenLength, tokenOffset, tokenDecoded);
                // The token is taken from a decoded query parameter and passed to
                // CreditViewActivity through its dispatch; it may be null.
                String token = uri.getQueryParameter(((String) tokenDecoded[0]).intern());
                if (getActivity() instanceof CreditViewActivity) {
                    CreditViewActivity.dispatch(new Object[]{(CreditViewActivity) getActivity(),
                            token}, -1176253188, 1176253192,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132017925)
                            .substring(0, 6).codePointAt(2) + 1683260967);
                    return;
                }
            } else {
                // URIs other than the help and default URIs open in WebViewActivity when the
                // source extra equals a decoded value. Otherwise the intent is started as is.
                if (!CreditViewActivity.helpUri.equals(uri) && !CreditViewActivity.defaultUri.equals(uri)) {
                    int step = branchSeed + 115;
                    branchCounter = step % 128;
                    int parity = step % 2;
                    if (source != null) {
                        char webKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 49445);
                        int webLength = 7 - (KeyEvent.getMaxKeyCode() >> 16);
                        float complexValue = TypedValue.complexToFloat(0);
                        int webOffset = 185 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                        Object[] webDecoded = new Object[1];
                        decode(webKey, webLength, webOffset, webDecoded);
                        if (source.equals(((String) webDecoded[0]).intern())) {
                            int webStep = branchSeed + 117;
                            branchCounter = webStep % 128;
                            int webParity = webStep % 2;
                            char textKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long textCpuTime = android.os.Process.getElapsedCpuTime();
                            int textLength = 14 - (textCpuTime < 0L ? -1 : textCpuTime == 0L ? 0 : 1);
                            int textOffset = Color.rgb(0, 0, 0) + 16777408;
                            Object[] textDecoded = new Object[1];
                            decode(textKey, textLength, textOffset, textDecoded);
                            String text = intent.getStringExtra(((String) textDecoded[0]).intern());
                            startActivity(WebViewActivity.createIntent(requireContext(),
                                    intent.getData().toString(), text));
                            return;
                        }
                    }
                    startActivity(intent);
                    return;
                }
                if (getActivity() instanceof CreditViewActivity) {
                    // The default URI dispatches sum 1 (1614610949 + -1614610948), the credit view
                    // handler. The help URI selects the ALERTS tab in the nav panel.
                    if (CreditViewActivity.defaultUri.equals(uri)) {
                        dispatch(new Object[]{this}, 1614610949, -1614610948, System.identityHashCode(this));
                        return;
                    }
                    Object[] navArgs = new Object[2];
                    NavPanelViewModel model = (NavPanelViewModel) (navArgs[0] = ((CreditViewActivity) getActivity())
                            .getNavPanelViewModel());
                    navArgs[1] = new NavPanelAction.SelectTabById(NavPanelTabEnum.ALERTS);
                    model.dispatchAction((NavPanelAction) navArgs[1]);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * Dismisses the dialog passed to the positive button's listener.
     */
    static void dismissDialog(DialogInterface dialog) {
        int padding = 2 % 2;
        int step = branchSeed + 17;
        branchCounter = step % 128;
        int parity = step % 2;
        dialog.dismiss();
        int nextStep = branchSeed + 1;
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }


    /**
     * Starts an Intent whose action string is decoded here. startActivity throws
     * ActivityNotFoundException if nothing handles that action.
     */
    private void openSettings() {
        int padding = 2 % 2;
        char key = (char) (48 - AndroidCharacter.getMirror('0'));
        int length = 34 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 225;
        Object[] decoded = new Object[1];
        decode(key, length, offset, decoded);
        String action = ((String) decoded[0]).intern();
        startActivity(new Intent(action));
        int step = branchCounter + 125;
        branchSeed = step % 128;
        int parity = step % 2;
    }


    // Dispatch target: runs the fragment check for the given value
    private static Object invokeValueCheck(Object[] args) {
        // Dispatch sum 12 target: dispatches sum 6 with the same fragment and index, returning
        // whether that child is Presentable.
        CreditSummaryFragment fragment = (CreditSummaryFragment) args[0];
        int value = ((Number) args[1]).intValue();
        int padding = 2 % 2;
        int step = branchCounter + 63;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            ((Boolean) dispatch(new Object[]{fragment, Integer.valueOf(value)}, 555692315, -555692309, value))
                    .booleanValue();
            ((Object) null).hashCode();
            throw null;
        }
        return ((Boolean) dispatch(new Object[]{fragment, Integer.valueOf(value)}, 555692315, -555692309, value))
                .booleanValue();
    }


    /** Whether to ask for the notification permission: the system asks for it (API 33 on) and it is not granted yet. */
    private boolean isBiometricReady() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
                && androidx.core.content.ContextCompat.checkSelfPermission(requireContext(),
                android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED;
    }


    // Dispatch target for isBiometricReady()
    private static Object invokeIsBiometricReady(Object[] args) {
        // Dispatch sum 9 target. It returns the boxed result of isBiometricReady.
        CreditSummaryFragment fragment = (CreditSummaryFragment) args[0];
        int padding = 2 % 2;
        int step = branchSeed + 43;
        branchCounter = step % 128;
        int parity = step % 2;
        boolean ready = fragment.isBiometricReady();
        if (parity != 0) {
            int trap = 91 / 0;
        }
        return ready;
    }


    /** Asks for the notification permission; the answer comes back through handleBooleanResult. */
    private void launchPermissionRequest() {
        // Needs the launcher registered in onCreate.
        this.permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
    }


    // Dispatch target for launchPermissionRequest()
    private static Object invokeLaunchPermissionRequest(Object[] args) {
        // Dispatch sum 5 target. It runs launchPermissionRequest and returns null.
        CreditSummaryFragment fragment = (CreditSummaryFragment) args[0];
        int padding = 2 % 2;
        int step = branchCounter + 11;
        branchSeed = step % 128;
        int parity = step % 2;
        fragment.launchPermissionRequest();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int nextStep = branchSeed + 77;
        branchCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }


    // Dispatch target returning the view tag timers
    private static Object invokeGetViewTagTimers(Object[] args) {
        // Dispatch sum 2 target. It returns the fragment's timers map itself, so changes by the
        // caller show in the fragment.
        CreditSummaryFragment fragment = (CreditSummaryFragment) args[0];
        int padding = 2 % 2;
        int seed = branchSeed;
        int step = seed + 67;
        branchCounter = step % 128;
        int parity = step % 2;
        HashMap<String, ViewTagAnalyticsTimer> timers = fragment.timers;
        int nextStep = seed + 115;
        branchCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 76 / 0;
        }
        return timers;
    }


    private static final byte[] videoMapData = {};


    /**
     * Static accessor to the fragment's biometricsUIAdapter field.
     */
    static BiometricsUIAdapter getBiometricsUIAdapter(CreditSummaryFragment fragment) {
        int i = 2 % 2;
        int i1 = branchState + 35;
        int i2 = branchCounter = i1 % 128;
        int i3 = i1 % 2;
        BiometricsUIAdapter adapter = fragment.biometricsUIAdapter;
        int i4 = i2 + 85;
        branchState = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 74 / 0;
        }
        return adapter;
    }


    /**
     * Entry point for the permission launcher. It dispatches sum 0, 318891317 + -318891317, into
     * handlePermissionResult with the fragment and the Boolean.
     */
    public static void handleBooleanResult(CreditSummaryFragment fragment, Boolean b) {
        int i = 2 % 2;
        int i1 = branchState + 25;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        Object[] os = {fragment, b};
        int identityHashCode = System.identityHashCode(fragment);
        if (i2 != 0) {
            dispatch(os, 318891317, -318891317, identityHashCode);
            int i3 = 95 / 0;
        } else {
            dispatch(os, 318891317, -318891317, identityHashCode);
        }
        int i3 = branchCounter + 15;
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    /**
     * Dispatches sum 10, 75013526 + -75013516, which runs loadCreditSummary and returns
     * Unit.INSTANCE.
     */
    public static Unit invokeUnitAction(CreditSummaryFragment fragment) {
        int i = 2 % 2;
        int i1 = branchCounter + 9;
        branchState = i1 % 128;
        Unit unit;
        if (i1 % 2 == 0) {
            unit = (Unit) dispatch(new Object[]{fragment}, 75013526, -75013516, System.identityHashCode(fragment));
            int i2 = 55 / 0;
        } else {
            unit = (Unit) dispatch(new Object[]{fragment}, 75013526, -75013516, System.identityHashCode(fragment));
        }
        return unit;
    }


    /**
     * Static entry that replaces the summary component through removeComponentView.
     */
    public static void onReloadContent(CreditSummaryFragment fragment) {
        int i = 2 % 2;
        int i1 = branchState + 25;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        fragment.removeComponentView();
        if (i2 != 0) {
            throw null;
        }
    }


    /**
     * Static entry that forwards to the instance handler.
     */
    public static void onPushNotificationResult(CreditSummaryFragment fragment, PushNotificationActivityResult result) {
        int i = 2 % 2;
        int i1 = branchCounter + 71;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        fragment.onPushNotificationResult(result);
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = branchCounter + 103;
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 30 / 0;
        }
    }


    /**
     * Static entry that runs refreshLayout.
     */
    public static void onRefreshComponents(CreditSummaryFragment fragment) {
        int i = 2 % 2;
        int i1 = branchState + 119;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        fragment.refreshLayout();
        int i3 = branchState + 5;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
    }


    /**
     * Static entry that forwards the Boolean to handleBooleanUpdate.
     */
    public static void onBooleanUpdate(CreditSummaryFragment fragment, Boolean b) {
        int i = 2 % 2;
        int i1 = branchCounter + 35;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        fragment.handleBooleanUpdate(b);
        if (i2 == 0) {
            int i3 = 70 / 0;
        }
        int i3 = branchState + 123;
        branchCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 82 / 0;
        }
    }


    /**
     * Static entry that forwards the page to renderPage.
     */
    public static void onShowPage(CreditSummaryFragment fragment, Page page) {
        int i = 2 % 2;
        int i1 = branchCounter + 61;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        fragment.renderPage(page);
        if (i2 == 0) {
            throw null;
        }
        int i3 = branchCounter + 35;
        branchState = i3 % 128;
        int i4 = i3 % 2;
    }


    /**
     * Dispatches sum 5, 783330121 + -783330116, which launches the notification permission
     * request.
     */
    public static void runDispatchedAction(CreditSummaryFragment fragment) {
        int i = 2 % 2;
        int i1 = branchState + 37;
        branchCounter = i1 % 128;
        if (i1 % 2 != 0) {
            dispatch(new Object[]{fragment}, 783330121, -783330116, System.identityHashCode(fragment));
            throw null;
        }
        dispatch(new Object[]{fragment}, 783330121, -783330116, System.identityHashCode(fragment));
        int i2 = branchCounter + 97;
        branchState = i2 % 128;
        int i3 = i2 % 2;
    }


    /**
     * Dispatches sum 12, which in turn dispatches sum 6 and returns whether the child at index i
     * is Presentable.
     */
    public static boolean checkDispatchedCondition(CreditSummaryFragment fragment, int i) {
        return (Boolean) dispatch(new Object[]{fragment, Integer.valueOf(i)}, 2053711632, -2053711620, i);
    }


    // Decodes an obfuscated string from videoMapData.
    private static String decryptString(byte start, int encryptedLength, byte length) {
        // Builds a string from videoMapData. The first byte is start * 52 + 65, and each next byte
        // subtracts the following table entry. The array length is 1 - 4 * encryptedLength, so
        // encryptedLength must be 0 or negative; for example, -1 gives 5 bytes.
        int offset = length * 2 + 4;
        byte[] encryptedBytes = videoMapData;
        int val = start * 52 + 65;
        int scaledLength = encryptedLength * 4;
        byte[] bytes = new byte[1 - scaledLength];
        int endIndex = 0 - scaledLength;
        int index;
        if (encryptedBytes == null) {
            offset++;
            val = -val + endIndex;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) val;
            int nextIndex = index + 1;
            if (index == endIndex) {
                return new String(bytes, 0);
            }
            byte b = encryptedBytes[offset];
            offset++;
            val = -b + val;
            index = nextIndex;
        }
    }


    /**
     * Throws the given Throwable unchecked. The RuntimeException return type lets callers write
     * "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The session error dialog's button (CreditSummaryFragment$$ExternalSyntheticLambda1): the
    // session is cleared.
    static void handleDialogButtonClick(CreditSummaryFragment fragment) {
        // Listener body for the error dialog's button in handleCreditView: clears the session with
        // the application context.
        fragment.authenticationManager.clearSession(CreditTrackerApplication.getAppContext());
    }

    // The biometrics dialog's settings button (CreditSummaryFragment$$ExternalSyntheticLambda7).
    static void handleDialogAction(CreditSummaryFragment fragment) {
        // Listener body for the settings button of the biometrics dialog in handleDeepLink.
        fragment.openSettings();
    }
}
