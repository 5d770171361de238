/*
 * Adapts a two-argument converter into a one-argument callback. invoke passes the instance and a
 * ContactlessResult to convertResult. That method has ContactlessChallengeImpl.callConverter apply
 * the stored converter to the result, then returns the Unit it yields. Static stateA and stateB
 * are stepped before and after that call.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.contactless;

import com.velberen.android.identity.contactless.ContactlessResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactlessResultLambda implements Function1 {
    private static int stateA;
    private static int stateB = 1;
    private Function2 converter;

    public ContactlessResultLambda(Function2 converter) {
        this.converter = converter;
    }

    // Forwards to the implementation; the integer arguments are not used.
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        return convertResult(args);
    }

    @Override
    public Object invoke(Object p1) {
        return dispatch(new Object[]{this, p1}, -1342604571, 1342604571, System.identityHashCode(this));
    }

    private static Object convertResult(Object[] args) {
        Object[] converterArgs = new Object[2];
        ContactlessResultLambda lambda = (ContactlessResultLambda) args[0];
        Object result = args[1];
        int n2 = 2 % 2;
        
        int s1 = stateA + 4;
        // ~s1 + 2*s1 is s1 - 1, so stateB becomes (stateA + 3) % 128; from the initial 0 that is
        // 3.
        int s2 = ~s1 + (s1 << 1);
        stateB = s2 % 128;
        int n3 = s2 % 2;

        converterArgs[0] = lambda.converter;
        // The cast throws ClassCastException if the callback receives anything other than a
        // ContactlessResult.
        converterArgs[1] = (ContactlessResult) result;
        Unit unit = (Unit) ContactlessChallengeImpl.callConverter(converterArgs, -745514947, 745514950,
                (int) System.currentTimeMillis());
        
        int s3 = stateB;
        int s4 = s3 & 85;
        int s5 = s3 ^ 85 | s4;
        // The expression reduces to s3 + 85, so stateA becomes stateB + 85, which is 88 on the
        // first call. stateA starts at 0 and each call adds 88 mod 128, so it stays even and unit
        // is returned.
        int next = ((s4 | s5) << 1) - (s5 ^ s4);
        stateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode(); // Throws NPE
            throw null;
        }
        return unit;
    }
}
