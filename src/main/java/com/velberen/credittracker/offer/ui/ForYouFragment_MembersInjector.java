/*
 * Sets the pagesManager, componentRepository and authenticationManager fields of a ForYouFragment.
 * Each public inject method packs the fragment and the value into an array and calls dispatch with
 * a fixed pair of integers and the current time, and dispatch runs the matching private setter.
 * Every setter also advances the shared static counters length and n, which never decide which
 * field is written.
 */
package com.velberen.credittracker.offer.ui;

import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.shared.data.manager.PagesManagerApi;
import com.velberen.credittracker.shared.data.repository.ComponentRepository;

public final class ForYouFragment_MembersInjector {
    private static int length = 0;
    private static int n = 1;

    public static Object dispatch(Object[] args, int offset, int length2, int key) {
        int notOffset = ~offset;
        int notLength = ~length2;
        // Picks the setter to run from the mixed key arguments.
        int selector = offset * 70 + length2 * -68 + (~(notOffset | notLength | key) | ~(offset | length2 | key)) * 69
                + (~(length2 | key) | (~(notOffset | key) | ~(notOffset | length2))) * -69 + ~(offset | notLength) * 69;
        // Checked bit by bit, the formula reduces to offset + length2, and key drops out.
        // injectPagesManager gives 676646814 - 676646813 = 1, injectComponentRepository gives 2,
        // and injectAuthenticationManager gives 0, which falls to the default case.
        switch (selector) {
            case 1:
                return injectMembers(args);
            case 2:
                return setComponentRepository(args);
            default:
                return setAuthenticationManager(args);
        }
    }

    /**
     * Writes only pagesManager. n becomes (length + 67) % 128 and then (length + 77) % 128, so
     * with length at 0 n ends at 77.
     */
    private static Object injectMembers(Object[] args) {
        ForYouFragment instance = (ForYouFragment) args[0];
        PagesManagerApi pagesManager = (PagesManagerApi) args[1];
        int i = 2 % 2;
        int i2 = length;
        int i3 = (i2 ^ 67) + ((i2 & 67) << 1);
        n = i3 % 128;
        int i4 = i3 % 2;
        instance.pagesManager = pagesManager;
        int i5 = length;
        int i6 = (i5 & 77) + (i5 | 77);
        n = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }

    public static void injectPagesManager(ForYouFragment forYouFragment, PagesManagerApi pagesManagerApi) {
        dispatch(new Object[]{forYouFragment, pagesManagerApi}, 676646814, -676646813, (int) System.currentTimeMillis());
    }

    private static Object setComponentRepository(Object[] args) {
        ForYouFragment instance = (ForYouFragment) args[0];
        ComponentRepository componentRepository = (ComponentRepository) args[1];
        int i = 2 % 2;
        int i2 = n;
        int i3 = i2 & 25;
        int i4 = (i2 ^ 25) | i3;
        // (n & 25) + (n | 25) equals n + 25, and the later steps add 111. From n = 1, length
        // becomes 26 and n becomes 9. Every step adds a positive constant to a value already
        // reduced modulo 128, so both counters stay in 0..127.
        int i5 = (i4 & i3) + (i3 | i4);
        length = i5 % 128;
        int i6 = i5 % 2;
        instance.componentRepository = componentRepository;
        int i7 = length;
        int i8 = i7 & 111;
        int i9 = ((i7 ^ 111) | i8) << 1;
        int i10 = -((i7 | 111) & ~i8);
        int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
        n = i11 % 128;
        int i12 = i11 % 2;
        return null;
    }

    public static void injectComponentRepository(ForYouFragment forYouFragment, ComponentRepository componentRepository) {
        dispatch(new Object[]{forYouFragment, componentRepository}, -1401904726, 1401904728, (int) System.currentTimeMillis());
    }

    private static Object setAuthenticationManager(Object[] args) {
        ForYouFragment instance = (ForYouFragment) args[0];
        AuthenticationManager authenticationManager = (AuthenticationManager) args[1];
        int i = 2 % 2;
        // n becomes (length + 25) % 128, and then length becomes (n + 55) % 128. From length 0, n
        // is 25 and length ends at 80.
        int i2 = length + 25;
        n = i2 % 128;
        int i3 = i2 % 2;
        instance.authenticationManager = authenticationManager;
        int i4 = n;
        int i5 = (i4 & ~55 | ~i4 & 55) + ((i4 & 55) << 1);
        length = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }

    public static void injectAuthenticationManager(ForYouFragment forYouFragment, AuthenticationManager authenticationManager) {
        dispatch(new Object[]{forYouFragment, authenticationManager}, 1651515522, -1651515522, (int) System.currentTimeMillis());
    }
}
