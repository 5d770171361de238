package com.torrinix.sdk.mobileauth.process;

/**
 * Final Step in the Authentication flow.
 */
public interface FinishStep<R> extends Step<Object, R> {
}
