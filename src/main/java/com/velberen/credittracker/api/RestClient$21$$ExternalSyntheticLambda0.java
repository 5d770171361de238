/*
 * A Runnable that holds a Response and an ApiCallback. When run, it passes itself through dispatch
 * to runImpl, which hands both values to RestClient$21.access$1100. dispatch ignores its key,
 * check and hash arguments. After that call, runImpl compares two values derived only from the
 * lambda's identity hash and fixed constants.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final /* synthetic */ class RestClient$21$$ExternalSyntheticLambda0 implements Runnable {
    /**
     * Shared by all instances; runImpl writes flowState from it but never updates flowCounter.
     */
    private static int flowCounter;
    private static int flowState = 1;
    private Response response;
    private ApiCallback f$0;

    public /* synthetic */ RestClient$21$$ExternalSyntheticLambda0(Response response, ApiCallback callback) {
        this.response = response;
        this.f$0 = callback;
    }

    /**
     * Only args is used, and the result is null because runImpl returns null.
     */
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return runImpl(args);
    }

    @Override
    public final void run() {
        // Wrapping this in an array matches the Object[] shape that runImpl unpacks at args[0].
        dispatch(new Object[]{this}, -712076539, 712076539, System.identityHashCode(this));
    }

    private static Object runImpl(Object[] args) {
        RestClient$21$$ExternalSyntheticLambda0 lambda = (RestClient$21$$ExternalSyntheticLambda0) args[0];
        int i = 2 % 2;
        int counter = flowCounter;
        // Since (a&b)+(a|b) equals a+b and 2(x|y)-(x^y) equals x+y, next is flowCounter + 0x4d;
        // with flowCounter at 0, flowState becomes 77.
        int doubled = (counter | 0x4d) << 1;
        int negatedXor = -(~counter & 0x4d | counter & ~0x4d);
        int next = (doubled & negatedXor) + (negatedXor | doubled);
        flowState = next % 128;
        int parity = next % 2;
        // The callback work runs before the identity check below, so it happens whatever the
        // comparison gives.
        RestClient$21.access$1100(lambda.response, lambda.f$0);
        // Obfuscated check on the identity hash; divides by zero when the comparison holds.
        int identityHashCode = System.identityHashCode(lambda);
        int xorPart = 0x377d6ce ^ identityHashCode;
        int andPart = 0x377d6ce & identityHashCode;
        int notOr = ~(xorPart & andPart | xorPart ^ andPart);
        int scaled = -~-(-((notOr & 0x2402df00 | 0x2402df00 ^ notOr) * 262));
        int shifted = -2 - ~((0xbfd5b3c & scaled) + (scaled | 0xbfd5b3c));
        int shiftedMask = shifted & 0x77e45e00;
        int leftSum = ((shifted ^ 0x77e45e00 | shiftedMask) << 1) - ~-((shifted | 0x77e45e00) & ~shiftedMask) - 1;
        int inverted = (identityHashCode | ~identityHashCode) & ~identityHashCode;
        int invertedMask = 0x377d6ce & inverted;
        int invertedNot = ~((inverted | 0x377d6ce) & ~invertedMask | invertedMask);
        int bitMask = invertedNot & 0x2d600;
        int merged = (invertedNot | 0x2d600) & ~bitMask | bitMask;
        int mergedScaled = (merged & 0x24000900 | merged ^ 0x24000900) * 262;
        int sumXor = ~mergedScaled & leftSum | ~leftSum & mergedScaled;
        int sumCarry = -(-((mergedScaled & leftSum) << 1));
        int left = (sumXor & sumCarry) + (sumCarry | sumXor);
        // Both sides of the comparison use only the lambda's identity hash, read twice, and
        // constants, so the outcome is fixed for a given instance.
        int secondHash = System.identityHashCode(lambda);
        int highAnd = 0xd8fc0d37 & secondHash;
        int highXor = ~highAnd & (0xd8fc0d37 | secondHash);
        int secondInverted = ~secondHash;
        int highNot = ~(highAnd & highXor | highXor ^ highAnd);
        int highScaled = -1050196229 - ~((highNot & 0xecfd12b4 | 0xecfd12b4 ^ highNot) * 398);
        int highXorConst = highScaled ^ 0xa03cb4a8;
        int highDoubled = (0xa03cb4a8 & highScaled | highXorConst) << 1;
        int highNegated = -highXorConst;
        int highSum = (highDoubled ^ highNegated) + ((highDoubled & highNegated) << 1);
        int lowXor = ~secondInverted & 0xd8fc0d37 | 0x2703f2c8 & secondInverted;
        int lowAnd = secondInverted & 0xd8fc0d37;
        int lowNot = ~(lowAnd & lowXor | lowXor ^ lowAnd);
        int lowOr = lowNot & 0xc8fc0034 | lowNot ^ 0xc8fc0034;
        int lowXorConst = lowOr ^ 0x24011280;
        int lowAndConst = lowOr & 0x24011280;
        int lowScaled = (lowAndConst & lowXorConst | lowXorConst ^ lowAndConst) * 398;
        int rightDoubled = (highSum | lowScaled) << 1;
        int rightNegated = -(lowScaled ^ highSum);
        if (left > ((rightDoubled | rightNegated) << 1) - (rightNegated ^ rightDoubled)) {
            int trap = 46 / 0;
        }
        return null;
    }
}
