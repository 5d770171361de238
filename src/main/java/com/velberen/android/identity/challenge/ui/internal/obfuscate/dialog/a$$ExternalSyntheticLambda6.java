/*
 * Forwards a dialog dismissal to DialogDispatcher with the stored Function0 as the sole argument.
 * onDismiss wraps itself and the dialog, and dispatch hands them to handleDismiss. There, a
 * comparison of two values computed from the listener's identity hash selects which of two
 * identical dispatch calls runs. No static counters are kept, so each call depends only on that
 * hash.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class a$$ExternalSyntheticLambda6 implements DialogInterface.OnDismissListener {
    private Function0 action;

    // Entry point; the integer arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int nonce) {
        return handleDismiss(args);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dispatch(new Object[]{this, dialogInterface}, 669379052, -669379052, System.identityHashCode(this));
    }

    public a$$ExternalSyntheticLambda6(Function0 function0) {
        action = function0;
    }

    private static Object handleDismiss(Object[] args) {
        a$$ExternalSyntheticLambda6 lambda = (a$$ExternalSyntheticLambda6) args[0];
        DialogInterface dialogInterface = (DialogInterface) args[1];
        int i = 2 % 2;
        // Opaque predicate over the identity hash; when it holds, the call is followed by a division by zero.
        int hash = System.identityHashCode(lambda);
        int hashAndKey = 0x2a5ec0ad & hash;
        int hashXorKey = ~hashAndKey & (0x2a5ec0ad | hash);
        int invertedHash = ~hash;
        // hashAndKey is hash & key and hashXorKey is hash ^ key, so their or is hash | key, which
        // makes this ~(hash | 0x2a5ec0ad).
        int notHashOrKey = ~(hashAndKey & hashXorKey | hashXorKey ^ hashAndKey);
        // The paired negations cancel, the or-with-xor form is a plain or, and the product wraps
        // on int overflow.
        int scaledLeft = -(-((notHashOrKey & 0x8946d8a9 | 0x8946d8a9 ^ notHashOrKey) * 262));
        int leftXor = 0xaae11f75 ^ scaledLeft;
        int leftCarry = (scaledLeft & 0xaae11f75 | leftXor) << 1;
        int negatedXor = -leftXor;
        // This is leftCarry + negatedXor, that is 2(s | C) - (s ^ C), which equals scaledLeft +
        // 0xaae11f75 with int wraparound.
        int leftSum = ((leftCarry | negatedXor) << 1) - (leftCarry ^ negatedXor);
        int leftTotal = (leftSum ^ 0xedb65000) + ((0xedb65000 & leftSum) << 1);
        int invertedAndKey = 0x2a5ec0ad & invertedHash;
        int invertedXorKey = (invertedHash | 0x2a5ec0ad) & ~invertedAndKey;
        int invertedOrKey = invertedXorKey & invertedAndKey | invertedXorKey ^ invertedAndKey;
        int notInvertedOrKey = (invertedOrKey | ~invertedOrKey) & ~invertedOrKey;
        // 0xf7b93f56 and 0x846c0a9 are bitwise complements, so this selection is an xor with
        // 0x846c0a9. Or-ing its mask back in at the next step gives value | 0x846c0a9.
        int selected = 0xf7b93f56 & notInvertedOrKey | ~notInvertedOrKey & 0x846c0a9;
        int selectedMask = notInvertedOrKey & 0x846c0a9;
        int combined = selectedMask & selected | selected ^ selectedMask;
        int combinedXor = combined ^ 0x81001800;
        int combinedAnd = combined & 0x81001800;
        // The two inner negations cancel, and -~y is y + 1.
        int scaledRight = -~-(-((combinedAnd & combinedXor | combinedXor ^ combinedAnd) * 262));
        // -2 - ~x equals x - 1, so leftSide is leftTotal + scaledRight - 1, which cancels the + 1
        // above.
        int leftSide = -2 - ~((leftTotal ^ scaledRight) + ((scaledRight & leftTotal) << 1));
        int hashAgain = System.identityHashCode(lambda);
        int allBits = ~hashAgain | hashAgain;
        int notHashAgain = ~hashAgain & allBits;
        // These two constants are also complements, so merged is ~hash | 0xec21aa90.
        int swapped = 0x13de556f & notHashAgain | ~notHashAgain & 0xec21aa90;
        int swappedMask = notHashAgain & 0xec21aa90;
        int merged = swappedMask & swapped | swapped ^ swappedMask;
        int notMerged = ~(merged & 0x35c39e57 | merged ^ 0x35c39e57);
        int notMergedAnd = 0x24018a10 & notMerged;
        int notMergedXor = (notMerged | 0x24018a10) & ~notMergedAnd;
        int scaledFirst = -(-((notMergedXor & notMergedAnd | notMergedXor ^ notMergedAnd) * -828));
        int scaledAnd = 0xc37d140b & scaledFirst;
        // (x & H) + (x | H) is x + H.
        int firstSum = scaledAnd + (scaledFirst ^ 0xc37d140b | scaledAnd);
        int notHashRepeat = ~hashAgain & allBits;
        int repeatAnd = 0xfde3bed7 & notHashRepeat;
        int scaledSecond = ((notHashRepeat | 0xfde3bed7) & ~repeatAnd | repeatAnd) * -828;
        int rightSum = (firstSum & scaledSecond) + (scaledSecond | firstSum);
        int rightAnd = rightSum & 0xd362bd60;
        int rightXor = (0xd362bd60 | rightSum) & ~rightAnd;
        int rightCarry = rightAnd << 1;
        // (x & y) + (x | y) equals x + y, so the right side is rightSum + 0xd362bd60, and the
        // comparison uses signed ints after any wraparound.
        if (leftSide <= (rightXor & rightCarry) + (rightCarry | rightXor)) {
            DialogDispatcher.dispatch(new Object[]{lambda.action}, 1233981284, -1233981272,
                    (int) System.currentTimeMillis());
            int crash = 91 / 0;
        } else {
            DialogDispatcher.dispatch(new Object[]{lambda.action}, 1233981284, -1233981272,
                    (int) System.currentTimeMillis());
        }
        return null;
    }
}
