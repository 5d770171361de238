package com.velberen.credittracker.summary.ui;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;

import com.velberen.credittracker.R;
import com.velberen.credittracker.authentication.ui.BiometricsUIAdapter;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.coreapp.ui.CreditViewActivity;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.navigation.viewmodel.NavPanelAction;
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel;
import com.velberen.credittracker.shared.data.handler.AccountFeaturesResponseHandler;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.BFFComponentStateRepository;
import com.velberen.credittracker.shared.data.repository.UtilsRepository;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.WebViewActivity;
import com.velberen.credittracker.shared.ui.view.SingleRowCardView;
import com.velberen.credittracker.shared.ui.view.SummaryComponentBannerView;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.ViewTagAnalyticsTimer;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Main <code>Fragment</code> class for showing "Credit Summary" feature
 */
public class CreditSummaryFragment extends Hilt_CreditSummaryFragment implements
        AccountFeaturesResponseHandler, BiometricsUIAdapter.BiometricAuthenticationCallback, SingleRowCardView.SingleCardRowListener,
        ComponentViewListener, SummaryComponentBannerView.SummaryComponentClickBehavior {

    // Counters driving the obfuscated control flow
    static int branchCounter;
    static int branchSeed;
    private static final String TAG;
    @Inject
    BFFComponentStateRepository bffComponentStateRepository;
    @Inject
    AuthenticationManager authenticationManager;
    LinearLayout container;
    @Inject
    FCRSingleton fcrSingleton;

    private ActivityResultLauncher<String> permissionLauncher;
    private BiometricsUIAdapter biometricsUIAdapter;
    private ActivityResultLauncher<Boolean> biometricLauncher;

    @Inject
    AnalyticsRepository analyticsRepository;

    @Inject
    UtilsRepository utilsRepository;

    private HashMap<String, ViewTagAnalyticsTimer> viewTagTimers = new HashMap<>();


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
            decodeString(homeKey, homeLength, homeOffset, homeDecoded);
            boolean navigateHome = homeUriText.contains(((String) homeDecoded[0]).intern());
            String authUriText = uri.toString();
            char authKey = (char) (KeyEvent.getDeadChar(0, 0) + 10860);
            int authLength = 33 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int authOffset = 66 - Color.green(0);
            Object[] authDecoded = new Object[1];
            decodeString(authKey, authLength, authOffset, authDecoded);
            boolean authenticate = authUriText.equals(((String) authDecoded[0]).intern());
            String refreshUriText = uri.toString();
            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            char refreshKey = (char) (42105 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1));
            int refreshLength = 36 - TextUtils.indexOf("", "", 0);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int refreshOffset = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 98;
            Object[] refreshDecoded = new Object[1];
            decodeString(refreshKey, refreshLength, refreshOffset, refreshDecoded);
            boolean refresh = refreshUriText.equals(((String) refreshDecoded[0]).intern());
            String resetUriText = uri.toString();
            char resetKey = (char) View.MeasureSpec.getMode(0);
            int resetLength = (ViewConfiguration.getEdgeSlop() >> 16) + 23;
            int resetOffset = KeyEvent.normalizeMetaState(0) + 135;
            Object[] resetDecoded = new Object[1];
            decodeString(resetKey, resetLength, resetOffset, resetDecoded);
            boolean pwdReset = resetUriText.contains(((String) resetDecoded[0]).intern());

            boolean launchedWithAccountsURI;
            accountsCheck: {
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
            decodeString(sourceKey, sourceLength, sourceOffset, sourceDecoded);
            String source = intent.getStringExtra(((String) sourceDecoded[0]).intern());

            if (navigateHome) {
                char componentKey = (char) Gravity.getAbsoluteGravity(0, 0);
                int componentLength = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                int componentOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 55;
                Object[] componentDecoded = new Object[1];
                decodeString(componentKey, componentLength, componentOffset, componentDecoded);
                String componentId = uri.getQueryParameter(((String) componentDecoded[0]).intern());
                bffComponentStateRepository.removeComponentState(componentId);
                return;
            }
            if (authenticate) {
                if (biometricsUIAdapter.isAvailable()) {
                    int step = branchCounter + 123;
                    branchSeed = step % 128;
                    int parity = step % 2;
                    biometricsUIAdapter.authenticate(requireActivity());
                    Object[] callbackArgs = new Object[2];
                    BiometricsUIAdapter adapter = (BiometricsUIAdapter) (callbackArgs[0] = biometricsUIAdapter);
                    callbackArgs[1] = this;
                    BiometricsUIAdapter.dispatch(callbackArgs, 243665415, -243665414,
                            System.identityHashCode(adapter));

                    AnalyticsWrapper.logEvent(R.string.CustomTabsClient);
                } else {
                    Object[] buttonArgs = new Object[3];
                    buttonArgs[0] = new CreditWiseDialogBuilder(requireActivity())
                            .setTitle(R.string.CameraManagerCompatAvailabilityCallbackExecutorWrapperExternalSyntheticLambda0)
                            .setNegativeText(R.string.CameraManagerCompatAvailabilityCallbackExecutorWrapperExternalSyntheticLambda1)
                            .setPositiveButton(R.string.setIcon, (dialog, which) -> dismissDialog(dialog));
                    int negativeTextId = R.string.ActionMenuItem;
                    DialogInterface.OnClickListener settingsListener = (dialog, which) -> openSettings();
                    buttonArgs[1] = 2132017910;
                    buttonArgs[2] = settingsListener;
                    ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs, -1043033450,
                            1043033453, 2132017910)).create().show();
                }
                utilsRepository.refresh();
                int doneStep = branchCounter + 103;
                branchSeed = doneStep % 128;
                int doneParity = doneStep % 2;
                return;
            }
            if (refresh) {
                biometricLauncher.launch(true);
                utilsRepository.refresh();
                return;
            }
            if (launchedWithAccountsURI) {
                if (getActivity() instanceof CreditViewActivity) {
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
                decodeString(tokenKey, tokenLength, tokenOffset, tokenDecoded);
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
                if (!CreditViewActivity.historyUri.equals(uri) && !CreditViewActivity.defaultUri.equals(uri)) {
                    int step = branchSeed + 115;
                    branchCounter = step % 128;
                    int parity = step % 2;
                    if (source != null) {
                        char webKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 49445);
                        int webLength = 7 - (KeyEvent.getMaxKeyCode() >> 16);
                        float complexValue = TypedValue.complexToFloat(0);
                        int webOffset = 185 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                        Object[] webDecoded = new Object[1];
                        decodeString(webKey, webLength, webOffset, webDecoded);
                        if (source.equals(((String) webDecoded[0]).intern())) {
                            int webStep = branchSeed + 117;
                            branchCounter = webStep % 128;
                            int webParity = webStep % 2;
                            char textKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long textCpuTime = android.os.Process.getElapsedCpuTime();
                            int textLength = 14 - (textCpuTime < 0L ? -1 : textCpuTime == 0L ? 0 : 1);
                            int textOffset = Color.rgb(0, 0, 0) + 16777408;
                            Object[] textDecoded = new Object[1];
                            decodeString(textKey, textLength, textOffset, textDecoded);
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
                    if (CreditViewActivity.defaultUri.equals(uri)) {
                        dispatch(new Object[]{this}, 1614610949, -1614610948, System.identityHashCode(this));
                        return;
                    }
                    Object[] navArgs = new Object[2];
                    NavPanelViewModel model = (NavPanelViewModel) (navArgs[0] = ((CreditViewActivity) getActivity())
                            .getNavPanelViewModel());
                    navArgs[1] = new NavPanelAction.SelectTabById(NavPanelTabEnum.ALERTS);
                    NavPanelViewModel.dispatch(navArgs, 1351162472, -1351162462, System.identityHashCode(model));
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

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

    private void openSettings() {
        int padding = 2 % 2;
        char key = (char) (48 - AndroidCharacter.getMirror('0'));
        int length = 34 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 225;
        Object[] decoded = new Object[1];
        decodeString(key, length, offset, decoded);
        String action = ((String) decoded[0]).intern();
        startActivity(new Intent(action));
        int step = branchCounter + 125;
        branchSeed = step % 128;
        int parity = step % 2;
    }

    // Dispatch target: runs the fragment check for the given value
    private static Object invokeValueCheck(Object[] args) {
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

    // Dispatch target for isBiometricReady()
    private static Object invokeIsBiometricReady(Object[] args) {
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

    // Dispatch target for launchPermissionRequest()
    private static Object invokeLaunchPermissionRequest(Object[] args) {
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
        CreditSummaryFragment fragment = (CreditSummaryFragment) args[0];
        int padding = 2 % 2;
        int seed = branchSeed;
        int step = seed + 67;
        branchCounter = step % 128;
        int parity = step % 2;
        HashMap<String, ViewTagAnalyticsTimer> timers = fragment.viewTagTimers;
        int nextStep = seed + 115;
        branchCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 76 / 0;
        }
        return timers;
    }
}
