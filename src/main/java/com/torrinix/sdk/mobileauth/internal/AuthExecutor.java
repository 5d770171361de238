/*
 * Runs the authentication flow in two phases over a shared AuthExecutorContext. preAuth() runs the
 * init step, which yields an HttpClient that is stored in the reuse strategy. It then runs the
 * device-descriptor step with that client and returns both in a PreAuthResult.
 * authenticateWithRedirect2() takes a URL and a client, merges any features parsed from the URL
 * into the context, and runs the authentication step. Each step goes through executeStep: it
 * checks for cancellation, records the step code, blocks on the step's future and turns any
 * failure into an AuthProcessException tagged with that step's code.
 */
package com.torrinix.sdk.mobileauth.internal;

import com.torrinix.sdk.core.Features;
import com.torrinix.sdk.core.Logger;
import com.torrinix.sdk.core.LoggerFactory;
import com.torrinix.sdk.mobileauth.AuthConfig;
import com.torrinix.sdk.mobileauth.AuthProcessException;
import com.torrinix.sdk.mobileauth.ErrorCode;
import com.torrinix.sdk.mobileauth.StepCode;
import com.torrinix.sdk.mobileauth.process.AuthenticationStep;
import com.torrinix.sdk.mobileauth.process.DeviceDescriptor;
import com.torrinix.sdk.mobileauth.process.DeviceDescriptorStep;
import com.torrinix.sdk.mobileauth.process.FinishStep;
import com.torrinix.sdk.mobileauth.process.HttpClient;
import com.torrinix.sdk.mobileauth.process.InitStep;
import com.torrinix.sdk.mobileauth.process.StartStep;
import com.torrinix.sdk.mobileauth.process.Step;

import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Authentication process executor.
 */
public final class AuthExecutor<R> {
    private static final Logger logger = LoggerFactory.getLogger("auth");

    private final ReuseNetworkStrategy reuseNetworkStrategy;
    private final InitStep initStep;
    private final DeviceDescriptorStep deviceDescriptorStep;
    private final StartStep startStep;
    private final AuthenticationStep authenticationStep;
    private final FinishStep<R> finishStep;
    private final AuthConfig config;

    /**
     * Create new executor instance using specified options.
     */
    public AuthExecutor(
            final AuthConfig config,
            final ReuseNetworkStrategy reuseNetworkStrategy,
            final InitStep initStep,
            final DeviceDescriptorStep deviceDescriptorStep,
            final StartStep startStep,
            final AuthenticationStep authenticationStep,
            final FinishStep<R> finishStep) {
        logger.trace("AuthExecutor::ctor(): ");
        this.config = config;
        this.reuseNetworkStrategy = reuseNetworkStrategy;
        this.initStep = initStep;
        this.deviceDescriptorStep = deviceDescriptorStep;
        this.startStep = startStep;
        this.authenticationStep = authenticationStep;
        this.finishStep = finishStep;
    }

    /**
     * Cancellation is checked before every step except FINISH. A cancelled context therefore stops
     * at the next step boundary with GENERIC_TIMEOUT, while a finish step can still run. The step
     * code is set only after the check, so a rejected step is never recorded as current.
     */
    private static void updateContext(final StepCode code, final AuthExecutorContext context)
            throws AuthLocalException {

        logger.trace("AuthExecutor::updateContext(): " + code);
        if (code != StepCode.FINISH && context.isCancelled()) {
            throw new AuthLocalException(ErrorCode.GENERIC_TIMEOUT);
        }
        context.setStepCode(code);
    }

    /**
     * get() blocks, so the calling thread waits for each step to complete before the next begins.
     */
    private static <I, O> O executeStep(
            final StepCode code, final Step<I, O> step,
            final I input,
            final AuthExecutorContext context) throws AuthProcessException {

        try {
            updateContext(code, context);
            logger.trace("AuthExecutor::executeStep(): " + code);
            final O output = step.run(input, context).get();
            return output;
        } catch (ExecutionException e) {
            throw new AuthProcessException(code, e.getCause());
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // for callers further up.
            Thread.currentThread().interrupt();
            throw new AuthProcessException(code, e);
        } catch (Exception e) {
            throw new AuthProcessException(code, e);
        }
    }


    /**
     * Perform a check of internet connectivity and obtain a device descriptor.
     *
     * @param context authentication context
     * @return a PreAuthResult instance
     * @throws AuthProcessException if a step failed
     */
    public final PreAuthResult preAuth(final AuthExecutorContext context)
            throws AuthProcessException {
        logger.trace("AuthExecutor::preauth()");
        // The init step is offered the client the reuse strategy currently holds, read only when
        // the step calls getHttpClient(). The client it returns is used from here on.
        final HttpClient httpClient = this.executeStep(StepCode.PRE_CHECK, initStep, new InitStep.Input() {
            @Override
            public HttpClient getHttpClient() {
                return reuseNetworkStrategy.getClient();
            }
        }, context);

        // The client is stored before the descriptor step runs, so the strategy holds the newest
        // client even if that step fails.
        reuseNetworkStrategy.setClient(httpClient);

        DeviceDescriptor deviceDescriptor = this.executeStep(
                StepCode.DEVICE_DESCRIPTOR, deviceDescriptorStep, new DeviceDescriptorStep.Input() {
                    // Stays null, so the descriptor step is never handed an earlier descriptor.
                    private DeviceDescriptor deviceDescriptor = null;

                    @Override
                    public HttpClient getHttpClient() {
                        return httpClient;
                    }

                    @Override
                    public DeviceDescriptor getDescriptor() {
                        return deviceDescriptor;
                    }
                }, context);

        return new PreAuthResult(httpClient, deviceDescriptor);
    }

    /**
     * Authenticate at the chosen authentication url.
     * @param context authentication context
     * @param kycUrl authentication URL
     * @return authentication result
     * @throws AuthProcessException if process failed due to an error
     */
    public final String authenticateWithRedirect2(final AuthExecutorContext context,
                                          final String kycUrl,
                                          final HttpClient httpClient)
            throws AuthProcessException {

        try {
            logger.trace("AuthExecutor::authenticateWithRedirect() auth url=" + kycUrl);

            // A null result leaves the context's features as they are. Otherwise the context gets
            // a copy built by copyWith from the parsed map, so later steps see the merged set.
            final Map<String, Object> dataNetworkFeatures = RemoteFeatures.parseFeatures(kycUrl);

            if (dataNetworkFeatures != null) {
                logger.trace("AuthExecutor::authenticateWithRedirect() use remote features: " + dataNetworkFeatures);
                final Features features = context.getFeatures().copyWith(dataNetworkFeatures);
                context.setFeatures(features);
            }

            final String vfp = this.executeStep(
                    StepCode.AUTHENTICATION, authenticationStep,
                    new AuthenticationStep.Input() {
                        @Override
                        public HttpClient getHttpClient() {
                            return httpClient;
                        }

                        @Override
                        public String getToken() {
                            return kycUrl;
                        }
                    }, context);

            logger.trace("AuthExecutor::authenticateWithRedirect() vfp=" + vfp);
            return vfp;
        } catch (final AuthProcessException e) {
            reuseNetworkStrategy.release();
            throw e;
        }
    }

    /**
     * Carries the client and descriptor produced by preAuth. The constructor is package-private,
     * so instances are created within this package.
     */
    public static class PreAuthResult {
        private final HttpClient httpClient;
        private final DeviceDescriptor deviceDescriptor;

        PreAuthResult(final HttpClient httpClient, final DeviceDescriptor deviceDescriptor) {
            this.httpClient = httpClient;
            this.deviceDescriptor = deviceDescriptor;
        }

        public final DeviceDescriptor getDeviceDescriptor() { return deviceDescriptor; }
    }
}
