/*
 * Forwards each observed value to LoginActivity.reportFetch. onChanged packs the observer and the
 * value into an array, and dispatch hands that array to handleChange, which unpacks the captured
 * activity and casts the value to ExperienceFetchState.
 */
package com.velberen.credittracker.authentication.ui;

import androidx.lifecycle.Observer;

import com.velberen.credittracker.shared.util.ExperienceFetchState;

/**
 * Observer that passes each LiveData value on to LoginActivity.reportFetch for the
 * captured activity.
 */
public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda7 implements Observer {
    // Branch state; the parity of the computed value picks the path taken.
    private static int seed = 1;
    private static int counter;
    private LoginActivity f$0;

    public /* synthetic */ LoginActivity$$ExternalSyntheticLambda7(LoginActivity loginActivity) {
        this.f$0 = loginActivity;
    }

    /**
     * The key, check and hash arguments play no part here. The call always goes to handleChange,
     * so the only contract is the array layout built in onChanged: observer first, value second.
     */
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleChange(args);
    }

    @Override
    public final void onChanged(Object obj) {
        dispatch(new Object[]{this, obj}, -1821489915, 1821489915, System.identityHashCode(this));
    }

    private static Object handleChange(Object[] objArr) {
        LoginActivity loginActivity = ((LoginActivity$$ExternalSyntheticLambda7) objArr[0]).f$0;
        Object value = objArr[1];
        int zero = 2 % 2;
        // seed is never written in this class, so it stays 1. That gives masked 1, mixed 0x21 (33)
        // and sum (33 << 1) - 32 = 34, which is even, so entryParity is 0 here.
        int entry = seed;
        int entryMasked = entry & 0x21;
        int entryMixed = entry ^ 0x21 | entryMasked;
        int entrySum = ((entryMasked | entryMixed) << 1) - (entryMixed ^ entryMasked);
        counter = entrySum % 128;
        int entryParity = entrySum % 2;
        ExperienceFetchState experienceFetchState = (ExperienceFetchState) value;
        if (entryParity != 0) {
            LoginActivity.reportFetch(loginActivity, experienceFetchState);
            throw null;
        }
        LoginActivity.reportFetch(loginActivity, experienceFetchState);
        return null;
    }
}
