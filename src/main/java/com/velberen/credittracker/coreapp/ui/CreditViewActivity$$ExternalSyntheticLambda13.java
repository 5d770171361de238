/*
 * Function adapter that returns the ITP metadata held by a PagesMetadata argument. apply packs
 * itself and the argument, getOrDefault forwards to getItpMetadata, which reads getItp() and only
 * afterwards updates stubCounter from dispatchCounter before returning the value.
 */
package com.velberen.credittracker.coreapp.ui;

import com.velberen.credittracker.api.model.page.ItpMetadata;
import com.velberen.credittracker.api.model.page.PagesMetadata;

import java.util.function.Function;

public final class CreditViewActivity$$ExternalSyntheticLambda13 implements Function {
    private static int stubCounter = 1;
    private static int dispatchCounter;

    // Packed-argument entry point; the int parameters are not used.
    public static Object getOrDefault(Object[] objArr, int i, int i2, int i3) {
        return getItpMetadata(objArr);
    }

    @Override
    public final Object apply(Object obj) {
        Object result = getOrDefault(new Object[]{this, obj}, 133843356, -133843356,
                System.identityHashCode(this));
        Object obj2 = (Object) result;
        return result;
    }

    private static Object getItpMetadata(Object[] objArr) {
        CreditViewActivity$$ExternalSyntheticLambda13 creditViewActivity$$ExternalSyntheticLambda13 = (CreditViewActivity$$ExternalSyntheticLambda13) objArr[0];
        Object obj = objArr[1];
        int i = 2 % 2;
        // Both identity-hash calls discard their result and change no state.
        System.identityHashCode(creditViewActivity$$ExternalSyntheticLambda13);
        System.identityHashCode(creditViewActivity$$ExternalSyntheticLambda13);
        ItpMetadata itp = ((PagesMetadata) obj).getItp();
        // The counter arithmetic only updates the static counters.
        int counter = dispatchCounter;
        // (c & 0x48) + (c | 0x48) is c + 72, and minus 1 gives c + 71; dispatchCounter keeps its
        // initial 0 here, so i1 is 71 and stubCounter becomes 71.
        int i1 = (counter & 0x48) + (counter | 0x48) - 1;
        stubCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return itp;
    }
}
