/*
 * Runs authentication work on a cached thread pool and bounds the wait by timeoutMillis.
 * Interruption, task failure and timeout become AuthProcessException tagged with the current step
 * code of a per-call AuthExecutorContext. authenticate runs preAuth and returns the device IP,
 * storing the descriptor in a shared field. authenticateUrl follows a redirect with a fresh client
 * and may return an encoded client error instead of throwing. The context is created before the
 * task, so the waiting thread can cancel it and read its step code.
 */
package com.torrinix.sdk.mobileauth.internal;

import com.torrinix.sdk.core.Logger;
import com.torrinix.sdk.core.LoggerFactory;
import com.torrinix.sdk.mobileauth.AuthProcessException;
import com.torrinix.sdk.mobileauth.Authenticator;
import com.torrinix.sdk.mobileauth.ErrorCode;
import com.torrinix.sdk.mobileauth.StepCode;
import com.torrinix.sdk.mobileauth.process.DeviceDescriptor;
import com.torrinix.sdk.mobileauth.process.HttpClient;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TimingOutAuthenticator<R> implements Authenticator<R> {
    private final AuthExecutor<R> authExecutor;
    /**
     * Written from the worker thread by each authenticate call, so it holds the descriptor of the
     * latest successful preAuth.
     */
    private DeviceDescriptor deviceDescriptor;
    private final DeviceDescriptorEncoder deviceDescriptorEncoder;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final boolean fallbackToClientError;
    private final HttpClientProvider httpClientProvider;
    private final boolean ignoreErrors;
    protected final Logger logger = LoggerFactory.getLogger("timing-out-authenticator");
    private final int timeoutMillis;

    public TimingOutAuthenticator(AuthExecutor<R> authExecutor, int timeoutMillis, boolean ignoreErrors, boolean fallbackToClientError, DeviceDescriptorEncoder deviceDescriptorEncoder, HttpClientProvider httpClientProvider) {
        this.authExecutor = authExecutor;
        this.timeoutMillis = timeoutMillis;
        this.ignoreErrors = ignoreErrors;
        this.fallbackToClientError = fallbackToClientError;
        this.deviceDescriptorEncoder = deviceDescriptorEncoder;
        this.httpClientProvider = httpClientProvider;
    }

    private <T> T runWithTimeout(final ContextCallable<T> callable, AuthExecutorContext ctx) throws AuthProcessException {
        Future future = this.executor.submit(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return callable.call();
            }
        });
        try {
            // A timeoutMillis of zero or below waits without limit.
            return this.timeoutMillis > 0 ? (T) future.get((long) this.timeoutMillis, TimeUnit.MILLISECONDS) : (T) future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AuthProcessException(ctx.getStepCode(), e);
        } catch (ExecutionException e2) {
            Throwable cause = e2.getCause();
            // An AuthProcessException from the task is rethrown as is, keeping its own step code;
            // any other cause is wrapped with the context's current step.
            if (cause instanceof AuthProcessException) {
                throw ((AuthProcessException) cause);
            }
            throw new AuthProcessException(ctx.getStepCode(), cause);
        } catch (TimeoutException e3) {
            // The Future itself is not cancelled; ctx.cancel() is the only signal passed to the
            // still-running task before GENERIC_TIMEOUT is thrown.
            ctx.cancel();
            throw new AuthProcessException(ctx.getStepCode(), new AuthLocalException(ErrorCode.GENERIC_TIMEOUT));
        }
    }

    @Override
    public final String authenticate() throws AuthProcessException {
        final AuthExecutorContext ctx = new AuthExecutorContext();
        return (String) runWithTimeout(new ContextCallable() {
            @Override
            public final Object call() throws Exception {
                return findMyCellularIp();
            }

            private String findMyCellularIp() throws Exception {
                TimingOutAuthenticator.this.logger.trace("findMyCellularIp", "");
                String str = "";
                try {
                    AuthExecutor.PreAuthResult preAuthResult = TimingOutAuthenticator.this.authExecutor.preAuth(ctx);
                    TimingOutAuthenticator.this.deviceDescriptor = preAuthResult.getDeviceDescriptor();
                    String result = TimingOutAuthenticator.this.deviceDescriptor.getIp();
                    // A null IP becomes an empty string.
                    return result != null ? result : str;
                } catch (Exception e) {
                    // With ignoreErrors, any exception from preAuth also yields an empty string. A
                    // timeout is still thrown, because it arises in runWithTimeout, outside this
                    // callable.
                    if (TimingOutAuthenticator.this.ignoreErrors) {
                        return str;
                    }
                    throw e;
                }
            }
        }, ctx);
    }

    @Override
    public final String authenticateUrl(final String redirect) throws AuthProcessException {
        final AuthExecutorContext ctx = new AuthExecutorContext();
        try {
            return (String) runWithTimeout(new ContextCallable() {
                @Override
                public final Object call() throws Exception {
                    return redirect();
                }

                private String redirect() throws Exception {
                    TimingOutAuthenticator.this.logger.trace("authenticateWithRedirect() redirect: " + redirect);
                    // No connectivity check here, unlike the provider call in the init step.
                    HttpClient httpClient = TimingOutAuthenticator.this.httpClientProvider.createHttpClient(false);
                    return TimingOutAuthenticator.this.authExecutor.authenticateWithRedirect2(ctx, redirect, httpClient);
                }
            }, ctx);
        } catch (AuthProcessException e) {
            // Fallback applies only when the failure is tagged StepCode.AUTHENTICATION, including
            // a timeout hit while the context was at that step. The result is then the ClientError
            // report instead of an exception.
            if (this.fallbackToClientError && e.getStepCode() == StepCode.AUTHENTICATION) {
                return ClientError.encodeError(e, ctx);
            }
            throw e;
        }
    }

    /**
     * Task body that runWithTimeout runs on the executor.
     */
    interface ContextCallable<T> {
        T call() throws Exception;
    }
}
