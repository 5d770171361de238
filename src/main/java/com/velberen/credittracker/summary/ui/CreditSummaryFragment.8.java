package com.velberen.credittracker.summary.ui;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState;
import com.velberen.credittracker.api.model.appversion.Version;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.scorechange.ScoreChange;
import com.velberen.credittracker.authentication.ui.BiometricsUIAdapter;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.shared.data.handler.AccountFeaturesResponseHandler;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.BFFComponentStateRepository;
import com.velberen.credittracker.shared.data.repository.ComponentRepository;
import com.velberen.credittracker.shared.data.repository.SharedPreferencesRepository;
import com.velberen.credittracker.shared.data.repository.UtilsRepository;
import com.velberen.credittracker.shared.ui.AppRatingFragment;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.view.CustomSnackbar;
import com.velberen.credittracker.shared.ui.view.SingleRowCardView;
import com.velberen.credittracker.shared.ui.view.SummaryComponentBannerView;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * Summary screen fragment. It receives account-feature results, biometric callbacks, card-row
 * clicks, component events and banner clicks, and redraws once both account features and the
 * credit view response are available.
 */
public class CreditSummaryFragment extends Hilt_CreditSummaryFragment implements
    AccountFeaturesResponseHandler,
    BiometricsUIAdapter.BiometricAuthenticationCallback,
    SingleRowCardView.SingleCardRowListener,
    ComponentViewListener,
    SummaryComponentBannerView.SummaryComponentClickBehavior {
    private static final String TAG;

    @Inject
    AccountFeaturesRepository accountFeaturesRepository;
    @Inject
    BFFComponentStateRepository bffComponentStateRepository;
    @Inject
    SharedPreferencesRepository sharedPreferencesRepository;
    @Inject
    AuthenticationManager authenticationManager;
    @Inject
    AnalyticsRepository analyticsRepository;
    @Inject
    ComponentRepository componentRepository;
    @Inject
    UtilsRepository utilsRepository;
    /**
     * Set when account features arrive. It lets the state be dispatched later if the fragment was
     * not ready when they arrived.
     */
    private boolean hasPendingState;
    LinearLayout linearLayout;
    @Inject
    FCRSingleton fcrSingleton;
    private AccountFeatureState accountFeatureState;
    /**
     * Gates dispatching. Results that arrive before the fragment is ready are only stored.
     */
    private boolean isFragmentReady;
    private BiometricsUIAdapter biometricsUIAdapter;
    private ActivityResultLauncher<Boolean> permissionLauncher;
    private CustomSnackbar snackbar;
    /**
     * Records the latest banner click state even when no redraw follows.
     */
    private boolean isBannerExpanded;
    static int ratingCounter;
    static int mediaCounter;

    // Updates the launch count kept for the rating prompt and shows the prompt when it is due.
    private static Object checkScoreUpdate(Object[] objArr) {
        // Static entry point. objArr[0] must be the fragment whose repositories are read and
        // written.
        CreditSummaryFragment creditSummaryFragment = (CreditSummaryFragment) objArr[0];
        int i = 2 % 2;
        int i1 = mediaCounter + 7;
        ratingCounter = i1 % 128;
        int launchCount;
        long jTimeInMillis;
        // Both branches read the stored launch count and the current time. The method returns
        // early while compare() of install time and now is below the branch threshold, so nothing
        // is counted or shown shortly after install.
        if (i1 % 2 == 0) {
            launchCount = creditSummaryFragment.sharedPreferencesRepository.getAppLaunchCount();
            jTimeInMillis = Calendar.getInstance().getTimeInMillis();
            if (creditSummaryFragment.utilsRepository.compare(creditSummaryFragment.sharedPreferencesRepository.getInstallTime(),
                jTimeInMillis) < 79) {
                return null;
            }
        } else {
            launchCount = creditSummaryFragment.sharedPreferencesRepository.getAppLaunchCount();
            jTimeInMillis = Calendar.getInstance().getTimeInMillis();
            if (creditSummaryFragment.utilsRepository.compare(creditSummaryFragment.sharedPreferencesRepository.getInstallTime(),
                jTimeInMillis) < 7) {
                return null;
            }
        }
        // A count of 0 means counting has not started. The current time becomes the start of the
        // window and the count is written back before returning, so the next call enters the
        // windowed logic below.
        if (launchCount == 0) {
            int i3 = mediaCounter + 39;
            ratingCounter = i3 % 128;
            SharedPreferencesRepository sharedPreferencesRepository;
            int newLaunchCount;
            if (i3 % 2 == 0) {
                creditSummaryFragment.sharedPreferencesRepository.setLaunchCountStartTime(jTimeInMillis);
                sharedPreferencesRepository = creditSummaryFragment.sharedPreferencesRepository;
                newLaunchCount = launchCount % 1;
            } else {
                creditSummaryFragment.sharedPreferencesRepository.setLaunchCountStartTime(jTimeInMillis);
                sharedPreferencesRepository = creditSummaryFragment.sharedPreferencesRepository;
                newLaunchCount = launchCount + 1;
            }
            sharedPreferencesRepository.setAppLaunchCount(newLaunchCount);
            return null;
        }
        // From here, daysSinceStart is compare() of the window start and now, in whatever unit
        // compare() returns. For example, a start 10 units ago gives 10.
        long jTimeInMillis2 = Calendar.getInstance().getTimeInMillis();
        long launchCountStartTime = creditSummaryFragment.sharedPreferencesRepository.getLaunchCountStartTime();
        int daysSinceStart = creditSummaryFragment.utilsRepository.compare(launchCountStartTime, jTimeInMillis2);
        // Inside the 30-unit window, the prompt is shown once at least 3 launches have been
        // counted. When it is shown, the method returns without incrementing the count.
        if (daysSinceStart < 30) {
            int i3 = ratingCounter;
            int i4 = i3 + 67;
            mediaCounter = i4 % 128;
            int i5 = i4 % 2;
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
        // The window has expired, so counting restarts. The count becomes 1 (this launch) and the
        // window starts now; it does not go back to 0, which would re-enter the first-launch
        // branch.
        if (daysSinceStart >= 30) {
            creditSummaryFragment.sharedPreferencesRepository.setAppLaunchCount(1);
            creditSummaryFragment.sharedPreferencesRepository.setLaunchCountStartTime(jTimeInMillis2);
            return null;
        }
        // Inside the window with fewer than 3 launches: count this launch and keep the original
        // start time. For example, a count of 2 becomes 3 and the prompt shows on the next call.
        creditSummaryFragment.sharedPreferencesRepository.setAppLaunchCount(launchCount + 1);
        return null;
    }

    /**
     * Shows the rating dialog under a tag built from TAG plus a decoded suffix.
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
        decodeString(c, i1, i2, objArr);
        String string = sb.append(((String) objArr[0]).intern()).toString();
        try {
            // The dialog is added only when no fragment with this tag exists. Repeated calls
            // therefore never stack a second rating dialog.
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
            decodeString(c4, fadingEdgeLength, i4, objArr2);
            LogInstrumentation.e(str2, ((String) objArr2[0]).intern(), e);
        }
        int i5 = mediaCounter + 55;
        ratingCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Returns true when the stored token, parsed as a Version, is older than a decoded Version
     * according to isUpdateAvailable. With no stored token, no update is reported.
     */
    private boolean isUpdateRequired() {
        int i = 2 % 2;
        int i1 = ratingCounter + 119;
        mediaCounter = i1 % 128;
        if (i1 % 2 != 0) {
            sharedPreferencesRepository.getToken();
            throw null;
        }
        if (sharedPreferencesRepository.getToken() != null) {
            char c = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
            float fLength = PointF.length(0.0f, 0.0f);
            int i2 = (fLength > 0.0f ? 1 : (fLength == 0.0f ? 0 : -1)) + 7;
            int i3 = 205 - TextUtils.getOffsetBefore("", 0);
            Object[] objArr = new Object[1];
            decodeString(c, i2, i3, objArr);
            Version versionParse = Version.parse(((String) objArr[0]).intern());
            // getToken() is read a second time here. This relies on it still being non-null after
            // the check above.
            Version version = Version.parse(sharedPreferencesRepository.getToken());
            boolean zIsUpdateAvailable = utilsRepository.isUpdateAvailable(version, versionParse);
            int i4 = ratingCounter + 67;
            mediaCounter = i4 % 128;
            int i5 = i4 % 2;
            return zIsUpdateAvailable;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        int i = 2 % 2;
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 4 returns to the summary. With a credit view response present, the first-view
        // flag on the active score change is updated. Without one, the session is logged out.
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
            if ((CreditViewResponse) FCRSingleton.dispatch(objArr, -3677818, 3677822,
                System.identityHashCode(objArr[0] = fcrSingleton)) != null) {
                int i4 = ratingCounter + 45;
                mediaCounter = i4 % 128;
                int i5 = i4 % 2;
                Object[] objArr2 = new Object[1];
                // The boolean from the singleton selects which score-change object is used, the
                // fico score change or the plain score change. This is the same choice
                // shouldShowFirstView makes.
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
                // No credit view response means the summary cannot be shown, so the user is logged
                // out instead.
                authenticationManager.logout(CreditTrackerApplication.getInstance());
            }
        }
        // Request 1: resultCode 0 (Activity.RESULT_CANCELED) only logs and returns. Any other
        // result sets up biometrics.
        if (requestCode == 1) {
            if (resultCode == 0) {
                int i3 = ratingCounter + 101;
                mediaCounter = i3 % 128;
                int i4 = i3 % 2;
                char c = (char) (42025 - ImageFormat.getBitsPerPixel(0));
                int i5 = 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int threadPriority = 571 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] objArr = new Object[1];
                decodeString(c, i5, threadPriority, objArr);
                String str = ((String) objArr[0]).intern();
                char c2 = (char) (3702 - TextUtils.lastIndexOf("", '0'));
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int i7 = 9 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1));
                int i8 = Color.rgb(0, 0, 0) + 16777802;
                Object[] objArr2 = new Object[1];
                decodeString(c2, i7, i8, objArr2);
                LogInstrumentation.d(str, ((String) objArr2[0]).intern());
                return;
            }
            // The adapter is initialized with the host activity before this fragment is registered
            // with it as the callback. The dispatch call passes the adapter and this fragment in
            // that order.
            biometricsUIAdapter.initialize(requireActivity());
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
            decodeString(c, i18, i19, objArr2);
            String str = ((String) objArr2[0]).intern();
            char c3 = (char) KeyEvent.getDeadChar(0, 0);
            int i20 = 9 - ExpandableListView.getPackedPositionChild(0L);
            int i21 = 594 - KeyEvent.keyCodeFromString("");
            Object[] objArr3 = new Object[1];
            decodeString(c3, i20, i21, objArr3);
            LogInstrumentation.d(str, ((String) objArr3[0]).intern());
        }
    }

    /**
     * True only when a credit view response exists, its selected score change has changed
     * according to hasScoreChanged, and that change is still marked as first view.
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
            // With no response the score change is null, and it is then never passed on, because
            // the block below requires a non-null response.
            ficoScoreChange = creditViewResponse != null ? creditViewResponse.getFicoScore().getFicoScoreChange() : null;
        } else {
            ficoScoreChange = creditViewResponse != null ? creditViewResponse.getScoreChange() : null;
        }
        if (creditViewResponse != null) {
            int i3 = mediaCounter + 33;
            ratingCounter = i3 % 128;
            if (i3 % 2 == 0) {
                utilsRepository.hasScoreChanged(ficoScoreChange);
                throw null;
            }
            if (utilsRepository.hasScoreChanged(ficoScoreChange) && ficoScoreChange.isFirstView()) {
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
     * Callback for loaded account features. The state is always stored and marked pending; it is
     * dispatched right away only if the fragment is ready, otherwise later from the ready path.
     */
    @Override
    public final void onAccountFeaturesLoaded(AccountFeatureState accountFeatureState) {
        int i = 2 % 2;
        int i1 = mediaCounter + 107;
        ratingCounter = i1 % 128;
        int i2 = i1 % 2;
        String str = TAG;
        char c = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        int i3 = (ViewConfiguration.getScrollBarSize() >> 8) + 36;
        int i4 = 535 - TextUtils.getOffsetBefore("", 0);
        Object[] objArr = new Object[1];
        decodeString(c, i3, i4, objArr);
        LogInstrumentation.e(str, ((String) objArr[0]).intern());
        // The latest callback wins. An earlier pending state is replaced, not queued.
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
     * If both the credit view response and the account features are present, the screen is
     * rendered through dispatch. Otherwise the data is fetched again with refreshData.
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
        refreshData();
        int i3 = mediaCounter + 43;
        ratingCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Replaces the stored account features with a new, empty AccountFeatureState before rendering.
     * The state is therefore non-null for the dispatch, but its previous contents are discarded.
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
     * Banner click handler. It logs and records the expanded flag; the screen is reset and redrawn
     * only when the fragment is ready.
     */
    @Override
    public final void onBannerClick() {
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
            decodeString((char) 0, packedPositionType, i3, objArr);
            LogInstrumentation.e(str, ((String) objArr[0]).intern());
            // The flag is written before the readiness check, so a click while not ready is still
            // remembered.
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
            decodeString(packedPositionChild, packedPositionType, i3, objArr2);
            LogInstrumentation.e(str2, ((String) objArr2[0]).intern());
            this.isBannerExpanded = true;
            if (!this.isFragmentReady) {
                return;
            }
        }
        int i2 = ratingCounter + 107;
        mediaCounter = i2 % 128;
        int i3 = i2 % 2;
        // Redraw with a fresh feature state so the banner change is reflected.
        resetAndDispatch();
        int i4 = ratingCounter + 77;
        mediaCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 2 % 3;
        }
    }

    /**
     * Returns true only when the singleton holds a credit view response and this fragment holds a
     * non-null account feature state. A null response returns false without looking at the state.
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
}
