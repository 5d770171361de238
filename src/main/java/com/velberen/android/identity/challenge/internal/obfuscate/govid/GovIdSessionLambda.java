/*
 * Captures the dependencies needed by GovIdSelfieControllerImpl.selfie and builds its
 * GovIdSelfieChallenge2 on demand. The constructor stores sixteen values, and invoke passes the
 * instance to createSelfie. createSelfie copies each field into a sixteen-slot array in a fixed
 * order, makes the selfie call and returns what it gets. Between the field reads, static stateA
 * and stateB are stepped through add-and-mod-128 updates, and the parities of those values choose
 * the branch.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.govid;

import android.content.Context;

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler;
import com.velberen.android.identity.challenge.internal.logic.ChallengeStatusRepo;
import com.velberen.android.identity.dispatchers.IdentityDispatchers;
import com.velberen.android.identity.dpop.sdk.DpopSdk;
import com.velberen.android.identity.events.KeyPairEventHandler;
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry;
import com.velberen.android.identity.gravity.GravityThemeRepo;
import com.velberen.android.identity.keepalive.KeepAlive;
import com.velberen.android.identity.logging.IdentityLogger;
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes;
import com.velberen.nucleus.net.NetworkStack;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class GovIdSessionLambda implements Function0 {
    /**
     * stateA is only written in this class; every branch decision depends on stateB alone.
     */
    private static int stateA = 1;
    private static int stateB;
    private CoroutineScope scope;
    private Context context;
    private NetworkStack configProvider;
    private String host;
    private String key;
    private IdentityAnalyticsHandler analytics;
    private KeyPairEventHandler keyReady;
    private KeepAlive keepAlive;
    private IdentityFeatureRegistry features;
    private IdentityDispatchers dispatchers;
    /**
     * Boxed to a Boolean for slot 11 of the selfie arguments.
     */
    private boolean isKycEnabled;
    private SmartStepUpRemotes remotes;
    private DpopSdk dpop;
    private IdentityLogger logger;
    private GravityThemeRepo theme;
    private ChallengeStatusRepo status;

    /**
     * Parameters arrive in the same order as the selfie slots, which is not the field declaration
     * order; clientConfig is stored as configProvider.
     */
    public GovIdSessionLambda(CoroutineScope scope, Context context, NetworkStack clientConfig, String host, String key,
                              IdentityAnalyticsHandler analytics, KeyPairEventHandler keyReady, KeepAlive keepAlive,
                              IdentityFeatureRegistry features, IdentityDispatchers dispatchers, SmartStepUpRemotes remotes,
                              boolean isKycEnabled, GravityThemeRepo theme, DpopSdk dpop, ChallengeStatusRepo status,
                              IdentityLogger logger) {
        this.scope = scope;
        this.context = context;
        this.configProvider = clientConfig;
        this.host = host;
        this.key = key;
        this.analytics = analytics;
        this.keyReady = keyReady;
        this.keepAlive = keepAlive;
        this.features = features;
        this.dispatchers = dispatchers;
        this.remotes = remotes;
        this.isKycEnabled = isKycEnabled;
        this.theme = theme;
        this.dpop = dpop;
        this.status = status;
        this.logger = logger;
    }

    // Forwards to the implementation; the integer arguments are not used.
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        return createSelfie(args);
    }

    @Override
    public Object invoke() {
        return dispatch(new Object[]{this}, 1175639434, -1175639434, System.identityHashCode(this));
    }

    private static Object createSelfie(Object[] args) {
        GovIdSessionLambda lambda = (GovIdSessionLambda) args[0];
        int n2 = 2 % 2;
        
        // From the initial stateB of 0, currentState is 103, which is also written to stateA.
        int n1 = stateB + 103;
        int currentState = n1 % 128;
        stateA = currentState;
        int n3 = n1 % 2;

        CoroutineScope scope = lambda.scope;
        Context context = lambda.context;
        NetworkStack configProvider = lambda.configProvider;
        int m1 = currentState & 119;
        // m2 equals currentState + 119, which is 222 on the first call, so stateB becomes 94.
        int m2 = m1 + (currentState ^ 119 | m1);
        stateB = m2 % 128;
        int m3 = m2 % 2;
        String host = lambda.host;
        String key = lambda.key;
        IdentityAnalyticsHandler analytics = lambda.analytics;
        int k1 = currentState & 3;
        // k2 is currentState ^ 3 and k3 is twice currentState & 3, so k4 is currentState + 3,
        // which is 106 on the first call.
        int k2 = (currentState | 3) & ~k1;
        int k3 = k1 << 1;
        int k4 = (k2 ^ k3) + ((k3 & k2) << 1);
        // Every value written to stateB is even. stateB starts at 0, so currentState, (even + 103)
        // % 128, is odd, and both m2 and k4 add an odd constant to it. Hence seed is always even.
        int seed = k4 % 128;
        stateB = seed;
        int k5 = k4 % 2;
        KeyPairEventHandler keyReady = lambda.keyReady;
        KeepAlive keepAlive = lambda.keepAlive;
        IdentityFeatureRegistry features = lambda.features;
        // ~ applied to seed | 39 gives -(seed | 39) - 1, so p1 reduces to seed + 39. For an even
        // seed p1 is odd, and the throwing branch is skipped; the first call gives 145 and stateA
        // 17.
        int p1 = (seed & 39) - ~-(-(seed | 39)) - 1;
        stateA = p1 % 128;
        if (p1 % 2 == 0) {
            IdentityDispatchers dispatchers = lambda.dispatchers;
            SmartStepUpRemotes remotes = lambda.remotes;
            boolean isKyc = lambda.isKycEnabled;
            throw null;
        }
        IdentityDispatchers dispatchers = lambda.dispatchers;
        SmartStepUpRemotes remotes = lambda.remotes;
        boolean isKyc = lambda.isKycEnabled;
        GravityThemeRepo theme = lambda.theme;
        DpopSdk dpop = lambda.dpop;
        ChallengeStatusRepo status = lambda.status;
        // q1 is seed + 29, odd for the even seed, so the branch below runs; the first call gives
        // 135 and stateA 7.
        int q1 = (seed ^ 29) + ((seed & 29) << 1);
        stateA = q1 % 128;

        if (q1 % 2 != 0) {
            IdentityLogger logger = lambda.logger;
            // Passes the fields positionally, from scope in slot 0 to logger in slot 15, with
            // isKycEnabled boxed to a Boolean.
            GovIdSelfieChallenge2 result = (GovIdSelfieChallenge2) GovIdSelfieControllerImpl.selfie(new Object[]{scope,
                    context, configProvider, host, key, analytics, keyReady, keepAlive, features, dispatchers, remotes,
                    Boolean.valueOf(isKyc), theme, dpop, status, logger}, 288525343, -288525342,
                    (int) System.currentTimeMillis());
            int r1 = stateB;
            // r2 is stateB + 123, so stateA ends at 101 after the first call; the value has no
            // effect on the returned challenge.
            int r2 = (r1 ^ 123) + ((r1 & 123) << 1);
            stateA = r2 % 128;
            int r3 = r2 % 2;
            return result;
        }
        // Fills the same sixteen slots in the same order as the call above.
        Object[] selfieArgs = new Object[16];
        selfieArgs[0] = scope;
        selfieArgs[1] = context;
        selfieArgs[2] = configProvider;
        selfieArgs[3] = host;
        selfieArgs[4] = key;
        selfieArgs[5] = analytics;
        IdentityLogger logger = lambda.logger;
        Boolean kycFlag = isKyc;
        selfieArgs[6] = keyReady;
        selfieArgs[7] = keepAlive;
        selfieArgs[8] = features;
        selfieArgs[9] = dispatchers;
        selfieArgs[10] = remotes;
        selfieArgs[11] = kycFlag;
        selfieArgs[12] = theme;
        selfieArgs[13] = dpop;
        selfieArgs[14] = status;
        selfieArgs[15] = logger;
        GovIdSelfieChallenge2 result = (GovIdSelfieChallenge2) GovIdSelfieControllerImpl.selfie(selfieArgs, 288525343,
                -288525342, (int) System.currentTimeMillis());
        ((Object) null).hashCode();
        throw null;
    }
}
