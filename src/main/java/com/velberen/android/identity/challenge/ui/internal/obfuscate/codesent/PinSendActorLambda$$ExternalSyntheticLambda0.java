/*
 * Wraps a CodeSentModel captured at construction as a Kotlin Function0. Its result is
 * PinSendActorLambda.CREATOR_NAME applied to that model. invoke packs the instance into an array
 * and routes it through dispatch to call, which updates a static counter before the call.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class PinSendActorLambda$$ExternalSyntheticLambda0 implements Function0 {
    private static int flowSeed = 1;
    private static int flowCounter;
    /**
     * The constructor sets this once, and call reads it on every invoke.
     */
    private /* synthetic */ CodeSentModel model;

    // The integer arguments are not used; only the packed arguments matter.
    public static Object dispatch(Object[] args, int code, int negatedCode, int hash) {
        return call(args);
    }

    @Override
    public final Object invoke() {
        Object object = PinSendActorLambda$$ExternalSyntheticLambda0.dispatch(new Object[]{this}, -1162890453, 1162890453, System.identityHashCode(this));
        return object;
    }

    public /* synthetic */ PinSendActorLambda$$ExternalSyntheticLambda0(CodeSentModel codeSentModel) {
        this.model = codeSentModel;
    }

    private static Object call(Object[] args) {
        PinSendActorLambda$$ExternalSyntheticLambda0 lambda = (PinSendActorLambda$$ExternalSyntheticLambda0) args[0];
        int unused = 2 % 2;
        // Scrambled update of the flow counter
        int state = flowSeed;
        int both = state & 0x6b;
        // This adds state and 0x6b by splitting shared bits from the rest. flowSeed stays 1, so
        // next is 106 + 2 = 108 and parity is 0.
        int next = ((state | 0x6b) & ~both) + (both << 1);
        flowCounter = next % 128;
        int parity = next % 2;
        CodeSentModel codeSentModel = lambda.model;
        if (parity != 0) {
            PinSendActorLambda.CREATOR_NAME(codeSentModel);
            ((Object) null).hashCode();
            throw null;
        }
        // With parity 0, the model is passed straight to CREATOR_NAME, and its result becomes
        // invoke's result.
        return PinSendActorLambda.CREATOR_NAME(codeSentModel);
    }
}
