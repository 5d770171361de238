package com.velberen.credittracker.summary.ui;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState;
import com.velberen.credittracker.api.model.login.AlternativeAuthenticationRequest;
import com.velberen.credittracker.authentication.ui.BiometricsUIAdapter;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.shared.data.handler.AccountFeaturesResponseHandler;
import com.velberen.credittracker.shared.data.manager.FeatureManager;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.data.repository.FeatureRepository;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;
import com.velberen.credittracker.shared.data.repository.UtilsRepository;
import com.velberen.credittracker.shared.mvp.view.CardDialogActivity;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.view.Presentable;
import com.velberen.credittracker.shared.ui.view.ScoreZeroContentCardView;
import com.velberen.credittracker.shared.ui.view.SingleRowCardView;
import com.velberen.credittracker.shared.ui.view.SummaryComponentBannerView;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.shared.util.ViewTagAnalyticsTimer;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import java.util.HashMap;
import java.util.stream.IntStream;

import javax.inject.Inject;

/**
 * This will be what is shown to the user when they are on the Dashboard.
 */
public class CreditSummaryFragment extends Hilt_CreditSummaryFragment implements AccountFeaturesResponseHandler,
        BiometricsUIAdapter.BiometricAuthenticationCallback, SingleRowCardView.SingleCardRowListener,
        ComponentViewListener, SummaryComponentBannerView.SummaryComponentClickBehavior {
    /**
     * Key material handed to decodeString, which writes its decoded result into element 0 of the
     * array it is given.
     */
    private static char[] encodedChars;
    private static long decodeKey;
    /**
     * This and rotatingState are shared by every instance and kept in 0..127 by the "% 128" after
     * each update. Their parity picks the branch at several points below.
     */
    static int rotatingIndex;
    static int rotatingState;
    private static final String TAG;
    @Inject
    AuthenticationManager authenticationManager;
    LinearLayout container;
    @Inject
    FeatureRepository featureRepository;
    @Inject
    NewRelicRepository newRelicRepository;
    @Inject
    FCRSingleton fcrSingleton;
    @Inject
    RestClient restClient;
    private boolean cardDialogShown;
    private AccountFeatureState accountFeatureState;
    private ITPWebViewComposableHelper itpHelper;
    private boolean viewStateFlag;
    private boolean trackViewTags;
    private ScrollView scrollView;
    @Inject
    UtilsRepository utilsRepository;
    private HashMap<String, ViewTagAnalyticsTimer> viewTagTimers = new HashMap<>();

    /**
     * Observes with the view lifecycle owner, so delivery stops when the fragment's view is
     * destroyed and resumes with a new view.
     */
    private void observePages() {
        int i = 2 % 2;
        ((LiveData<Boolean>) PagesManager.dispatch(new Object[0], -2086519197, 2086519211, (int) System.currentTimeMillis()))
                .observe(getViewLifecycleOwner(), this::handleBooleanUpdate);
        int i2 = rotatingState + 17;
        rotatingIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * View tags are reset on every update, whether the value is true or false. Scroll tracking is
     * attached only when the value is true and the decoded feature flag is enabled.
     */
    private void handleBooleanUpdate(Boolean bool) {
        int i = 2 % 2;
        Utils.resetViewTags(this.container, this.viewTagTimers);
        if (bool) {
            int i2 = rotatingIndex + 77;
            rotatingState = i2 % 128;
            int i3 = i2 % 2;
            // These platform calls return fixed values here: getDefaultSize(0, 0) gives 0, indexOf
            // on "" gives -1 (so 21), and getCapsMode on "" gives 0 (so 259).
            char c = (char) View.getDefaultSize(0, 0);
            int indexOf = TextUtils.indexOf("", '0', 0) + 22;
            int capsMode = 259 - TextUtils.getCapsMode("", 0, 0);
            Object[] objArr = new Object[1];
            decodeString(c, indexOf, capsMode, objArr);
            // The decoded name is interned so that equal flag names share one String instance.
            if (FeatureManager.isFeatureEnabled(((String) objArr[0]).intern())) {
                // Adds a listener to the scroll view's tree observer, so refreshLayout runs on
                // each scroll change while it stays registered.
                this.scrollView.getViewTreeObserver().addOnScrollChangedListener(this::refreshLayout);
                int i4 = rotatingIndex + 49;
                rotatingState = i4 % 128;
                int i5 = i4 % 2;
            }
        }
    }

    /**
     * Recomputes layout-based view tags for the container on scroll, using trackViewTags to decide
     * whether tags are timed.
     */
    private void refreshLayout() {
        int i = 2 % 2;
        int i2 = rotatingIndex + 81;
        rotatingState = i2 % 128;
        if (i2 % 2 == 0) {
            Utils.updateLayout(this.trackViewTags, this.container, this.viewTagTimers, this.scrollView);
            throw null;
        }
        Utils.updateLayout(this.trackViewTags, this.container, this.viewTagTimers, this.scrollView);
        int i3 = rotatingState + 15;
        rotatingIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 60 / 0;
        }
    }

    /**
     * Sends the chosen method to the server. The callback gets this fragment and the same method
     * string, so it can report which method the result belongs to.
     */
    private void submitAlternativeAuthentication(String str) {
        int i = 2 % 2;
        AlternativeAuthenticationRequest alternativeAuthenticationRequest = new AlternativeAuthenticationRequest();
        alternativeAuthenticationRequest.setAuthenticationMethod(str);
        this.restClient.authenticateAlternative(alternativeAuthenticationRequest, new AlternativeAuthenticationCallback(this, str));
        int i2 = rotatingIndex + 11;
        rotatingState = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onAuthenticationSucceeded() {
        int i = 2 % 2;
        int i2 = rotatingIndex + 71;
        rotatingState = i2 % 128;
        int i3 = i2 % 2;
        // A long-press timeout under 65536 ms shifted right by 16 gives 0. axisFromString("")
        // gives -1, so the length argument is 70.
        char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        int axisFromString = 69 - MotionEvent.axisFromString("");
        int tapTimeout = (ViewConfiguration.getTapTimeout() >> 16) + 604;
        Object[] objArr = new Object[1];
        decodeString(c, axisFromString, tapTimeout, objArr);
        LogInstrumentation.d(TAG, ((String) objArr[0]).intern());
        this.utilsRepository.checkAppVersion();
        char c2 = (char) (MotionEvent.axisFromString("") + 50770);
        int tapTimeout2 = 8 - (ViewConfiguration.getTapTimeout() >> 16);
        int packedPositionType = 674 - ExpandableListView.getPackedPositionType(0L);
        Object[] objArr2 = new Object[1];
        decodeString(c2, tapTimeout2, packedPositionType, objArr2);
        submitAlternativeAuthentication(((String) objArr2[0]).intern());
        int i4 = rotatingIndex + 3;
        rotatingState = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        int i2 = 2 % 2;
        // Shifting a process id right by 22 gives 0 for any pid under 4194304, so the key is
        // 64539.
        char c = (char) ((android.os.Process.myPid() >> 22) + 64539);
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // complexToFraction(0, 0, 0) gives 0.0, so the sign term is 0 and the value is 25.
        int complexToFraction = 25 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never below -1, so the term is 1 and the value is 914.
        int currentThreadTimeMillis = 915 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        Object[] objArr = new Object[1];
        decodeString(c, complexToFraction, currentThreadTimeMillis, objArr);
        LogInstrumentation.e(TAG, ((String) objArr[0]).intern() + charSequence);
        this.utilsRepository.checkAppVersion();
        int i3 = rotatingIndex + 117;
        rotatingState = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onAuthenticationFailed() {
        int i = 2 % 2;
        int i2 = rotatingIndex + 93;
        rotatingState = i2 % 128;
        int i3 = i2 % 2;
        this.utilsRepository.checkAppVersion();
        char c = (char) TextUtils.getTrimmedLength("");
        int resolveSize = View.resolveSize(0, 0) + 24;
        int edgeSlop = (ViewConfiguration.getEdgeSlop() >> 16) + 682;
        Object[] objArr = new Object[1];
        decodeString(c, resolveSize, edgeSlop, objArr);
        LogInstrumentation.e(TAG, ((String) objArr[0]).intern());
        int i4 = rotatingIndex + 81;
        rotatingState = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final void onSingleRowCardClick() {
        int i = 2 % 2;
        int i2 = rotatingIndex + 3;
        rotatingState = i2 % 128;
        int i3 = i2 % 2;
        this.utilsRepository.checkAppVersion();
        char c = (char) (8820 - Gravity.getAbsoluteGravity(0, 0));
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() is positive, so the sign term is 1 and the value is 24.
        int volumeSign = 25 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1);
        int fadingEdgeLength = 975 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] objArr = new Object[1];
        decodeString(c, volumeSign, fadingEdgeLength, objArr);
        LogInstrumentation.e(TAG, ((String) objArr[0]).intern());
        int i4 = rotatingState + 107;
        rotatingIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onSummaryBannerClick() {
        int i = 2 % 2;
        int i2 = rotatingIndex + 115;
        rotatingState = i2 % 128;
        int i3 = i2 % 2;
        this.utilsRepository.checkAppVersion();
        if (i3 == 0) {
            int i4 = 52 / 0;
        }
        int i5 = rotatingIndex + 101;
        rotatingState = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Opens a card dialog and loads the feature only when the account has no recorded interaction
     * for the decoded feature name. It then rebuilds the three score-zero cards.
     */
    private void populateCards() {
        int i = 2 % 2;
        int i2 = rotatingState + 99;
        rotatingIndex = i2 % 128;
        boolean hasInteraction;
        // Both branches pass fixed values to decodeString and differ only in how the arguments are
        // derived.
        if (i2 % 2 != 0) {
            char c = (char) (47998 >>> (ViewConfiguration.getTouchSlop() >> 52));
            int capsMode = 89 - TextUtils.getCapsMode("", 1, 0);
            int offsetAfter = 20312 >> TextUtils.getOffsetAfter("", 1);
            Object[] objArr = new Object[1];
            decodeString(c, capsMode, offsetAfter, objArr);
            // A null interaction means none was recorded. Any non-null value, even an empty one,
            // counts as an interaction.
            hasInteraction = this.accountFeatureState.getFeatureInteraction(((String) objArr[0]).intern()) != null;
        } else {
            char c = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 47998);
            int capsMode = 10 - TextUtils.getCapsMode("", 0, 0);
            int offsetAfter = TextUtils.getOffsetAfter("", 0) + 350;
            Object[] objArr = new Object[1];
            decodeString(c, capsMode, offsetAfter, objArr);
            hasInteraction = this.accountFeatureState.getFeatureInteraction(((String) objArr[0]).intern()) != null;
        }
        if (!hasInteraction) {
            int i3 = rotatingState + 7;
            rotatingIndex = i3 % 128;
            int i4 = i3 % 2;
            // getActivity() may be null if the fragment is detached. This call passes whatever it
            // returns.
            FragmentActivity activity = getActivity();
            char c = (char) ((-1) - TextUtils.lastIndexOf("", '0'));
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0) + 10;
            int offsetAfter = 360 - TextUtils.getOffsetAfter("", 0);
            Object[] objArr = new Object[1];
            decodeString(c, absoluteGravity, offsetAfter, objArr);
            CardDialogActivity.launch(activity, ((String) objArr[0]).intern());
            AccountFeaturesRepository instance = AccountFeaturesRepository.getInstance();
            char c2 = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 47998);
            int combineMeasuredStates = 10 - View.combineMeasuredStates(0, 0);
            int minimumFlingVelocity = 350 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] objArr2 = new Object[1];
            decodeString(c2, combineMeasuredStates, minimumFlingVelocity, objArr2);
            instance.loadFeature(((String) objArr2[0]).intern());
        }
        // This flag selects the title and body text of the cards below. True and false select
        // different string sets.
        boolean booleanValue = (Boolean) PagesManager.dispatch(new Object[0], 965064557, -965064548, (int) System.currentTimeMillis());
        // The container is cleared only when none of its children is Presentable. If any
        // Presentable child exists, the new cards are appended after the existing views.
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
        // Cards are added in a fixed order, and each gets its own decoded analytics tag.
        // Reordering the blocks changes the display order.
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
        ScoreZeroContentCardView.ViewModel model = new ScoreZeroContentCardView.ViewModel(2131233997, titleRes, bodyRes);
        char c = (char) (Color.argb(0, 0, 0, 0) + 20392);
        // keyCodeFromString("") gives 0 (KEYCODE_UNKNOWN), so the length argument is 30.
        int keyCode = KeyEvent.keyCodeFromString("") + 30;
        int indexOf = TextUtils.indexOf("", '0', 0) + 371;
        Object[] objArr = new Object[1];
        decodeString(c, keyCode, indexOf, objArr);
        String analyticsTag = ((String) objArr[0]).intern();
        group.addView(new ScoreZeroContentCardView(activity, model, analyticsTag), createLayoutParams());
        ViewGroup group1 = this.container;
        FragmentActivity activity1 = getActivity();
        int iconRes1 = R.drawable.MediaSessionCompatResultReceiverWrapper;
        int titleRes1 = R.string.ImageAnalysis;
        int bodyRes1 = booleanValue ? R.string.DynamicRange : R.string.ForwardingImageProxyOnImageCloseListener;
        ScoreZeroContentCardView.ViewModel model1 = new ScoreZeroContentCardView.ViewModel(2131234000, 2132020784, bodyRes1);
        // indexOf on "" gives -1, so the key is 9063.
        char c1 = (char) (9062 - TextUtils.indexOf("", '0', 0, 0));
        int lastIndexOf = TextUtils.lastIndexOf("", '0') + 34;
        int measuredStates = View.combineMeasuredStates(0, 0) + 400;
        Object[] objArr1 = new Object[1];
        decodeString(c1, lastIndexOf, measuredStates, objArr1);
        String analyticsTag1 = ((String) objArr1[0]).intern();
        group1.addView(new ScoreZeroContentCardView(activity1, model1, analyticsTag1), createLayoutParams());
        ViewGroup group2 = this.container;
        FragmentActivity activity2 = getActivity();
        int iconRes2 = R.drawable.MediaControllerCompatApi21Callback;
        int titleRes2 = R.string.ImageAnalysisBackpressureStrategy;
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
        // getGidForName("") returns -1 when no group matches, giving a key of 29248.
        char c2 = (char) (android.os.Process.getGidForName("") + 29249);
        int red = 30 - Color.red(0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Thread time is never below -1, so the term is 1 and the value is 433.
        int threadTimeSign = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 432;
        Object[] objArr2 = new Object[1];
        decodeString(c2, red, threadTimeSign, objArr2);
        String analyticsTag2 = ((String) objArr2[0]).intern();
        group2.addView(new ScoreZeroContentCardView(activity2, model2, analyticsTag2), createLayoutParams());
    }

    // Arguments: the fragment and the index of the child view to check.
    private static Object isChildPresentable(Object[] objArr) {
        CreditSummaryFragment fragment = (CreditSummaryFragment) objArr[0];
        int index = ((Number) objArr[1]).intValue();
        int i = 2 % 2;
        int i2 = rotatingIndex + 111;
        rotatingState = i2 % 128;
        int i3 = i2 % 2;
        // getChildAt returns null for an index outside the child range, and instanceof on null is
        // false.
        boolean z = fragment.container.getChildAt(index) instanceof Presentable;
        int i4 = rotatingState + 97;
        rotatingIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return z;
    }

    /**
     * cardDialogShown makes this start the dialog at most once per fragment instance. The result
     * comes back under request code 4.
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
            // The flag is set before the activity is started, so a re-entrant call during startup
            // cannot launch a second dialog.
            this.cardDialogShown = true;
            FragmentActivity activity = getActivity();
            char c = (char) (38786 - Gravity.getAbsoluteGravity(0, 0));
            int trimmedLength = TextUtils.getTrimmedLength("") + 12;
            int jumpTapTimeout = 523 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] objArr = new Object[1];
            decodeString(c, trimmedLength, jumpTapTimeout, objArr);
            startActivityForResult(CardDialogActivity.createIntent(activity, ((String) objArr[0]).intern()), 4);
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
}
