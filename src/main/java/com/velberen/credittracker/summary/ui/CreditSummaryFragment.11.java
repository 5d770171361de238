package com.velberen.credittracker.summary.ui;
import android.widget.LinearLayout;
import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState;
import com.velberen.credittracker.api.model.page.Page;
import com.velberen.credittracker.authentication.ui.BiometricsUIAdapter;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.pushnotification.view.PushNotificationActivityResult;
import com.velberen.credittracker.shared.data.handler.AccountFeaturesResponseHandler;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.BFFComponentStateRepository;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.view.SingleRowCardView;
import com.velberen.credittracker.shared.ui.view.SummaryComponentBannerView;

import javax.inject.Inject;

import kotlin.Unit;

public class CreditSummaryFragment extends Hilt_CreditSummaryFragment implements AccountFeaturesResponseHandler,
        BiometricsUIAdapter.BiometricAuthenticationCallback, SingleRowCardView.SingleCardRowListener, ComponentViewListener, SummaryComponentBannerView.SummaryComponentClickBehavior {

    private static final byte[] videoMapData = {};

    static int branchCounter;

    static int branchState;

    @Inject
    AccountFeaturesRepository accountFeaturesRepository;

    @Inject
    BFFComponentStateRepository bffComponentStateRepository;

    @Inject
    AuthenticationManager authenticationManager;

    LinearLayout contentLayout;

    private BiometricsUIAdapter biometricsUIAdapter;

    private AccountFeatureState accountFeatureState;

    private ITPWebViewComposableHelper itpWebViewComposableHelper;

    @Inject
    AnalyticsRepository analyticsRepository;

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

    public static void onReloadContent(CreditSummaryFragment fragment) {
        int i = 2 % 2;
        int i1 = branchState + 25;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        fragment.reloadContent();
        if (i2 != 0) {
            throw null;
        }
    }

    public static void onPushNotificationResult(CreditSummaryFragment fragment, PushNotificationActivityResult result) {
        int i = 2 % 2;
        int i1 = branchCounter + 71;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        fragment.handlePushNotificationResult(result);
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

    public static void onRefreshComponents(CreditSummaryFragment fragment) {
        int i = 2 % 2;
        int i1 = branchState + 119;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        fragment.refreshComponents();
        int i3 = branchState + 5;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public static void onBooleanUpdate(CreditSummaryFragment fragment, Boolean b) {
        int i = 2 % 2;
        int i1 = branchCounter + 35;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        fragment.applyBooleanUpdate(b);
        if (i2 == 0) {
            int i3 = 70 / 0;
        }
        int i3 = branchState + 123;
        branchCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 82 / 0;
        }
    }

    public static void onShowPage(CreditSummaryFragment fragment, Page page) {
        int i = 2 % 2;
        int i1 = branchCounter + 61;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        fragment.showPage(page);
        if (i2 == 0) {
            throw null;
        }
        int i3 = branchCounter + 35;
        branchState = i3 % 128;
        int i4 = i3 % 2;
    }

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

    public static boolean checkDispatchedCondition(CreditSummaryFragment fragment, int i) {
        return (Boolean) dispatch(new Object[]{fragment, Integer.valueOf(i)}, 2053711632, -2053711620, i);
    }

    // Decodes an obfuscated string from videoMapData.
    private static String decryptString(byte start, int encryptedLength, byte length) {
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

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
