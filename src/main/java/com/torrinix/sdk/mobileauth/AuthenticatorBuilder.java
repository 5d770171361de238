/*
 * Assembles an Authenticator from an AuthConfig and a set of steps. build() turns the config into
 * a network type, an optional connectivity probe and an HTTP client provider. It then wires the
 * init, descriptor, start, authentication and finish steps into an AuthExecutor and wraps that in
 * a TimingOutAuthenticator, which also gets the retry settings. Options without a setter here keep
 * their field defaults. Step fields that are never set reach the executor as null, except the
 * descriptor step, which build() supplies.
 */
package com.torrinix.sdk.mobileauth;

import android.content.Context;

import com.torrinix.sdk.core.LogWriter;
import com.torrinix.sdk.mobileauth.internal.AuthExecutor;
import com.torrinix.sdk.mobileauth.internal.DefaultDescriptorStep;
import com.torrinix.sdk.mobileauth.internal.DefaultHttpClientProvider;
import com.torrinix.sdk.mobileauth.internal.DefaultInitStep;
import com.torrinix.sdk.mobileauth.internal.DeviceDescriptorEncoder;
import com.torrinix.sdk.mobileauth.internal.TimingOutAuthenticator;
import com.torrinix.sdk.mobileauth.internal.WarmUpNetworkStrategy;
import com.torrinix.sdk.mobileauth.internal.auth.DefaultAuthenticationStep;
import com.torrinix.sdk.mobileauth.internal.http.ConnectivityValidator;
import com.torrinix.sdk.mobileauth.internal.http.DefaultConnectivityValidator;
import com.torrinix.sdk.mobileauth.internal.network.NetworkType;
import com.torrinix.sdk.mobileauth.internal.network.NetworkUtils;
import com.torrinix.sdk.mobileauth.process.AuthenticationStep;
import com.torrinix.sdk.mobileauth.process.DeviceDescriptorStep;
import com.torrinix.sdk.mobileauth.process.FinishStep;
import com.torrinix.sdk.mobileauth.process.StartStep;

/** Utility class for building {@link Authenticator} instances. */
public class AuthenticatorBuilder<T> {
    private final Context context;
    private final AuthConfig config;
    private String descriptorUrl;
    /**
     * Passed unchanged to DefaultHttpClientProvider.
     */
    private boolean sslEnabled = true;
    /**
     * With the default of 0, TimingOutAuthenticator receives no retry allowance unless
     * withMaxRetries is called.
     */
    private int maxRetries = 0;
    private LogWriter logWriter;
    private Boolean cacheEnabled;
    /**
     * When true, build() creates a DefaultConnectivityValidator. When false, it uses
     * ConnectivityValidator.NONE.
     */
    private boolean validateConnectivity = true;
    /**
     * Becomes the probe's host. It stays null unless assigned elsewhere.
     */
    private String connectivityHost;
    private StartStep startStep;
    private FinishStep<T> finishStep;
    private DeviceDescriptorStep deviceDescriptorStep;
    /**
     * Both failFast and retryOnFailure are handed to TimingOutAuthenticator as they stand.
     */
    private boolean failFast = false;
    private boolean retryOnFailure = true;

    private AuthenticatorBuilder(
            final Context context,
            final AuthConfig config) {

        this.context = context;
        this.config = config;
    }

    /**
     * Create new instance of AuthenticatorBuilder.
     *
     * @param context application context
     * @return new instance of AuthenticatorBuilder
     */
    public static AuthenticatorBuilder<Object> create(final Context context) {
        // The type argument is fixed to Object, so a builder from create() yields an
        // Authenticator<Object>.
        return new AuthenticatorBuilder<Object>(context, AuthConfig.defaults());
    }

    /**
     * Sets the maximum number of retries.
     * @param maxRetries The maximum number of retries to perform.
     * @return AuthenticatorBuilder
     */
    public final AuthenticatorBuilder<T> withMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    /**
     * Disables the connectivity check performed by the SDK before the authentication flow starts.
     * @return AuthenticatorBuilder.
     */
    public final AuthenticatorBuilder<T> withoutConnectivityValidation() {
        this.validateConnectivity = false;
        return this;
    }


    /**
     * Build and return effective instance of Authenticator.
     *
     * @return authentication instance
     */
    public final Authenticator<T> build() {

        // Every later step reads config, so a null config is rejected here with an AssertionError
        // instead of failing partway through wiring.
        if (config == null) {
            throw new AssertionError("use withConfig");
        }

        final NetworkUtils networkUtils = new NetworkUtils(context);
        final DeviceDescriptorEncoder descriptorEncoder = new DeviceDescriptorEncoder(context);
        // With defaults() the flag is false, so this yields CELLULAR.
        final NetworkType networkType = config.isWifi() ? NetworkType.WIFI : NetworkType.CELLULAR;
        // The probe reuses the connect timeout, for example 10000 ms with defaults.
        final ConnectivityValidator connectivityValidator = validateConnectivity ?
            new DefaultConnectivityValidator(connectivityHost, config.getTimeouts().getConnectTimeoutMillis())
            : ConnectivityValidator.NONE
            ;

        // One provider instance goes to both the init step and the TimingOutAuthenticator, so both
        // work through the same client source.
        final DefaultHttpClientProvider httpClientProvider = new DefaultHttpClientProvider(
                sslEnabled,
                networkUtils,
                networkType,
                config.getTimeouts(),
                connectivityValidator
        );
        final DefaultInitStep initStep = new DefaultInitStep(httpClientProvider);

        final AuthenticationStep authStep = defaultAuthenticationStep();

        // The default is written back into the field, so a second build() reuses the
        // DefaultDescriptorStep created by the first call. A descriptorUrl that is never set is
        // passed as null.
        if (deviceDescriptorStep == null) {
            this.deviceDescriptorStep = new DefaultDescriptorStep(descriptorUrl);
        }
        // Receives the overall budget, 120000 ms with defaults.
        final WarmUpNetworkStrategy reuseNetworkStrategy = new WarmUpNetworkStrategy(config.getTotalTimeoutMillis());

        final AuthExecutor<T> executor = new AuthExecutor<>(
                config,
                reuseNetworkStrategy,
                initStep,
                deviceDescriptorStep,
                startStep,
                authStep,
                finishStep
        );
        return new TimingOutAuthenticator<>(
            executor,
            maxRetries,
            failFast,
            retryOnFailure,
            descriptorEncoder,
            httpClientProvider
            );
    }

    private static AuthenticationStep defaultAuthenticationStep() {
        return new DefaultAuthenticationStep();
    }
}
