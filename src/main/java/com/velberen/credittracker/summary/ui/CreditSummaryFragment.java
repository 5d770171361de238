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

@AndroidEntryPoint
public class CreditSummaryFragment
        extends com.velberen.credittracker.summary.ui.Hilt_CreditSummaryFragment
        implements AccountFeaturesResponseHandler, BiometricsUIAdapter.BiometricAuthenticationCallback,
        SingleRowCardView.SingleCardRowListener, ComponentViewListener, SummaryComponentBannerView.SummaryComponentClickBehavior {

    private static char[] decodeTable;
    private static long decodeKey;
    private static final byte[] nameBytes = {};
    private static final int nameOffset;
    private static int decodeCounter;
    private static int decodeSeed;
    static int branchCounter;
    static int branchSeed;
    private static final String TAG;

    @Inject
    AccountFeaturesRepository accountFeaturesRepository;

    @Inject
    BFFComponentStateRepository componentStateRepository;

    @Inject
    AuthenticationManager authenticationManager;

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

    @Inject
    RestClient restClient;

    @Inject
    SharedPreferencesRepository sharedPreferencesRepository;

    private Unbinder unbinder;
    private ActivityResultLauncher<String> permissionLauncher;
    private boolean pendingPermission;
    private AnnouncementBanner announcementBanner;
    private BiometricsUIAdapter biometricsUIAdapter;
    private boolean pendingRefresh;
    private AccountFeatureState accountFeatureState;
    private ITPWebViewComposableHelper webViewHelper;
    private boolean isLoaded;
    private boolean isFirstLoad;
    private ComposeView composeView;
    private com.velberen.credittracker.databinding.FragmentCreditSummaryBinding binding;
    private ScrollView scrollRoot;
    private boolean notificationsEnabled;
    private ActivityResultLauncher<Boolean> notificationLauncher;
    private boolean isSynced;
    private CustomSnackbar snackbar;

    @Inject
    AnalyticsRepository analyticsRepository;

    @Inject
    UtilsRepository utilsRepository;

    private boolean itemFlag;
    private HashMap<String, ViewTagAnalyticsTimer> timers = new HashMap<>();

    static {
        nameOffset = 24;
        decodeCounter = 0;
        decodeSeed = 1;
        branchCounter = 0;
        branchSeed = 1;
        initDecodeTable();
        char key = (char) View.MeasureSpec.getMode(0);
        int length = ImageFormat.getBitsPerPixel(0) + 22;
        int offset = Color.green(0);
        Object[] out = new Object[1];
        decode(key, length, offset, out);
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

    // Routes a call to the body picked by the three selector values.
    public static Object dispatch(Object[] args, int selectorA, int selectorB, int selectorC) {
        int notB = ~selectorB;
        Object result;
        switch (selectorA * 367 + selectorB * 367 + (selectorA | selectorB) * -366
                + (~(notB | selectorC) | selectorA) * -366
                + (~(selectorA | notB | selectorC) | ~(selectorB | ~selectorA)) * 366) {
            case 1:
                result = dispatchCaseOne(args);
                break;
            case 2:
                result = dispatchCaseTwo(args);
                break;
            case 3:
                {
                    CreditSummaryFragment fragment = (CreditSummaryFragment) args[0];
                    int index = ((Number) args[1]).intValue();
                    SummaryComponentViewModel model = (SummaryComponentViewModel) args[2];
                    int i = 2 % 2;
                    SummaryComponentBannerView view = new SummaryComponentBannerView(fragment.getContext());
                    view.setupView(model, fragment, fragment.analyticsRepository);
                    fragment.container.addView(view, index, view.createLayoutParams());
                    int i1 = branchSeed + 71;
                    branchCounter = i1 % 128;
                    int i2 = i1 % 2;
                    result = null;
                    break;
                }
            case 4:
                result = dispatchCaseFour(args);
                break;
            case 5:
                result = dispatchCaseFive(args);
                break;
            case 6:
                result = dispatchCaseSix(args);
                break;
            case 7:
                result = dispatchCaseSeven(args);
                break;
            case 8:
                result = dispatchCaseEight(args);
                break;
            case 9:
                result = dispatchCaseNine(args);
                break;
            case 10:
                {
                    CreditSummaryFragment fragment = (CreditSummaryFragment) args[0];
                    int i = 2 % 2;
                    int i1 = branchSeed + 107;
                    branchCounter = i1 % 128;
                    int i2 = i1 % 2;
                    fragment.refreshSummary();
                    result = Unit.INSTANCE;
                    int i3 = branchCounter + 45;
                    branchSeed = i3 % 128;
                    int i4 = i3 % 2;
                    break;
                }
            case 11:
                result = dispatchCaseEleven(args);
                break;
            case 12:
                result = dispatchCaseTwelve(args);
                break;
            default:
                result = handlePermissionResult(args);
                break;
        }
        return result;
    }

    // Builds a string of the given length from the char table and stores it in out[0].
    private static void decode(char key, int length, int offset, Object[] out) {
        try {
            int i = 2 % 2;
            IntBox index = new IntBox();
            long[] values = new long[length];
            index.value = 0;
            while (true) {
                Throwable error;
                step: {
                    if (index.value >= length) {
                        char[] chars = new char[length];
                        index.value = 0;
                        while (true) {
                            if (index.value >= length) {
                                out[0] = new String(chars);
                                return;
                            }
                            int i1 = decodeSeed + 91;
                            decodeCounter = i1 % 128;
                            if (i1 % 2 != 0) {
                                chars[index.value] = (char) (int) values[index.value];
                                try {
                                    Object[] args = {index, index};
                                    Object method = ReflectionCache.get(-1967682321);
                                    if (method == null) {
                                        int i2 = AndroidCharacter.getMirror('0') - 31;
                                        int i3 = ImageFormat.getBitsPerPixel(0) + 2184;
                                        char c = (char) (View.combineMeasuredStates(0, 0) + 32849);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        method = ReflectionCache.resolve(i2, i3, c, 1853807807, false,
                                                resolveName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                int i2 = 87 / 0;
                                continue;
                            }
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
                                            resolveName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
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
                                        resolveName(b, b1, (byte) b1), new Class[]{int.class});
                            }
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break step;
                        }
                        long positionValue = position;
                        long keyValue = decodeKey;
                        long decodedValue;
                        try {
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
                                        resolveName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                        }
                    }
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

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

    @Override // android.app.Fragment
    public void onCreate(Bundle bundle) {
        int i = 2 % 2;
        super.onCreate(bundle);
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                this::onPermissionResult);
        this.notificationLauncher = registerForActivityResult(new PushNotificationActivityResultContract(),
                this::onPushNotificationResult);
        int i1 = branchCounter + 1;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
    }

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
            AnalyticsWrapper.trackEvent(R.string.analytics_permission_granted);
            int i2 = branchCounter + 109;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
        } else {
            AnalyticsWrapper.trackEvent(R.string.analytics_permission_denied);
        }
        fragment.sharedPreferencesRepository.markPermissionPromptHandled();
        fragment.utilsRepository.refreshPermissionState();
        return null;
    }

    private void onPushNotificationResult(PushNotificationActivityResult pushNotificationActivityResult) {
        int i = 2 % 2;
        int i1 = branchSeed + 9;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        if (pushNotificationActivityResult.hasResult()) {
            int i3 = branchSeed + 53;
            branchCounter = i3 % 128;
            if (i3 % 2 != 0) {
                pushNotificationActivityResult.isPermissionGranted();
                throw null;
            }
            if (pushNotificationActivityResult.isPermissionGranted()) {
                this.accountFeaturesRepository.enablePushNotifications(requireContext(), null);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i = 2 % 2;
        String tag = TAG;
        char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        int length = android.os.Process.getGidForName("") + 44;
        int offset = KeyEvent.normalizeMetaState(0) + 871;
        Object[] out = new Object[1];
        decode(key, length, offset, out);
        LogInstrumentation.d(tag, ((String) out[0]).intern());
        initViews();
        this.binding = com.velberen.credittracker.databinding.FragmentCreditSummaryBinding.inflate(layoutInflater, viewGroup);
        new RestClient.Builder();
        this.restClient = (RestClient) RestClient.Builder.dispatch(new Object[0], -1972938684, 1972938684, (int) System.currentTimeMillis());
        this.biometricsUIAdapter = new BiometricsUIAdapter(requireActivity());
        this.scrollRoot = this.binding.scrollView;
        this.container = this.binding.componentContainer;
        this.announcementBanner = this.binding.announcementBanner;
        this.unbinder = this.accountFeaturesRepository.bind(this);
        this.container.getLayoutTransition().enableTransitionType(4);
        bindComponents();
        setupBanner();
        ScrollView view = this.binding.getRoot();
        int i1 = branchSeed + 7;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        return view;
    }
}
