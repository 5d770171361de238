/*
 * An OkHttp interceptor whose intercept call packs itself and the chain into an argument array and
 * passes it through dispatch to execute. execute returns the Response produced by a static
 * RestClient helper applied to the chain. The two guard fields only feed a counter whose parity
 * chooses between two call paths; neither path carries request data.
 */
package com.velberen.credittracker.api;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RestClient$$ExternalSyntheticLambda0 implements Interceptor {
    private static int guardState;
    private static int guardCounter = 1;

    // Entry point for the obfuscated call sites; the trailing arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int salt) {
        // args must hold this lambda at index 0 and the chain at index 1, the layout execute
        // unpacks.
        return execute(args);
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        return (Response) dispatch(new Object[]{this, chain}, 362908125, -362908125,
                System.identityHashCode(this));
    }

    private static Object execute(Object[] args) {
        // A checked exception from the helper is caught and passed to rethrow, so it propagates
        // unchanged even though intercept declares none.
        try {
            RestClient$$ExternalSyntheticLambda0 lambda = (RestClient$$ExternalSyntheticLambda0) args[0];
            Interceptor.Chain chain = (Interceptor.Chain) args[1];
            int i = 2 % 2;
            // guardCounter is never written in this class, so step is always 1 + 87 = 88. That is
            // even, so the plain return path runs and guardState receives 88.
            int step = guardCounter + 87;
            guardState = step % 128;
            // Opaque branch: the odd path fails after running the interceptor.
            if (step % 2 != 0) {
                RestClient.addSmartyStreetsHeader(chain);
                throw null;
            }
            return RestClient.addSmartyStreetsHeader(chain);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The generic cast lets a checked Throwable escape without a throws clause; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
