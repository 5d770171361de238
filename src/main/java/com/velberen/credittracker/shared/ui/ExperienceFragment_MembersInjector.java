/*
 * Stores dependencies into the fields of an ExperienceFragment. Each public inject method packs
 * the fragment and one dependency into an array and calls dispatch with a fixed key and mask,
 * using the current time as the seed. dispatch picks the assign method that writes
 * experienceManager, newRelicRepository or analytics. The two static counters are shared across
 * all three assign methods, so their values depend on call order.
 */
package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;

public final class ExperienceFragment_MembersInjector {
    /**
     * Written by assignManagerApi and assignNewRelicRepository and read by assignManagerApi and
     * assignAnalyticsRepository; it is never reset.
     */
    private static int dispatchSeed;
    private static int state = 1;

    public static Object dispatch(Object[] args, int key, int mask, int seed) {
        // Picks the target from the three key arguments
        int i3 = ~key;
        int i4 = key * -432 + mask * 434 + ~(~seed | i3 | mask) * 433 + (~(~mask | seed) | i3) * -433
                + (~(key | mask) | ~(seed | i3)) * 433;
        // A result of 1 selects experienceManager, 2 selects newRelicRepository, and any other
        // value selects analytics. The key and mask passed by the manager, New Relic and analytics
        // inject methods sum to 1, 2 and 0 respectively.
        return i4 != 1 ? i4 != 2 ? assignAnalyticsRepository(args) : assignNewRelicRepository(args) : assignManagerApi(args);
    }

    private static Object assignManagerApi(Object[] args) {
        ExperienceFragment fragment = (ExperienceFragment) args[0];
        ExperienceManagerApi api = (ExperienceManagerApi) args[1];
        int i = 2 % 2;
        int i1 = dispatchSeed;
        int i2 = i1 & 0x39;
        // Equals dispatchSeed + 57, so from the initial seed of 0 state becomes 57.
        int i3 = ((i1 | 0x39) & ~i2) - ~(i2 << 1) - 1;
        state = i3 % 128;
        int i4 = i3 % 2;
        fragment.experienceManager = api;
        if (i4 == 0) {
            int i5 = 13 / 0;
        }
        int i5 = state;
        int i6 = i5 & 0x1f;
        int i7 = -(-(i5 ^ 0x1f | i6));
        // i7 is state | 0x1f, and adding state & 0x1f gives state + 31; with state at 57,
        // dispatchSeed becomes 88.
        int i8 = (i6 & i7) + (i7 | i6);
        dispatchSeed = i8 % 128;
        if (i8 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static Object assignNewRelicRepository(Object[] args) {
        ExperienceFragment fragment = (ExperienceFragment) args[0];
        NewRelicRepository repository = (NewRelicRepository) args[1];
        int i = 2 % 2;
        // Stores state + 95 in dispatchSeed, which the step below overwrites with state + 27; with
        // the initial state of 1 the final value is 28.
        int i1 = state + 95;
        dispatchSeed = i1 % 128;
        int i2 = i1 % 2;
        fragment.newRelicRepository = repository;
        int i3 = state;
        int i4 = i3 & 0x1b;
        int i5 = i4 - ~-(-(i3 ^ 0x1b | i4)) - 1;
        dispatchSeed = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static Object assignAnalyticsRepository(Object[] args) {
        ExperienceFragment fragment = (ExperienceFragment) args[0];
        AnalyticsRepository repository = (AnalyticsRepository) args[1];
        int i = 2 % 2;
        int i1 = dispatchSeed;
        int i2 = i1 & ~0x61 | ~i1 & 0x61;
        int i3 = (i1 & 0x61) << 1;
        // i2 and i3 are the xor and the doubled and of dispatchSeed with 0x61, so i4 equals
        // dispatchSeed + 97.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        state = i4 % 128;
        int i5 = i4 % 2;
        fragment.analytics = repository;
        int i6 = dispatchSeed;
        int i7 = i6 & 0x4b;
        int i8 = (i6 ^ 0x4b | i7) << 1;
        int i9 = -((i6 | 0x4b) & ~i7);
        // i8 plus i9 is twice the or minus the xor, which equals dispatchSeed + 75. This
        // overwrites the state set above, so with dispatchSeed at 0 state ends at 75.
        int i10 = (i8 & i9) + (i9 | i8);
        state = i10 % 128;
        if (i10 % 2 == 0) {
            int i11 = 92 / 0;
        }
        return null;
    }

    public static void injectNewRelicRepository(ExperienceFragment instance, NewRelicRepository newRelicRepository) {
        dispatch(new Object[]{instance, newRelicRepository}, 762736370, -762736368,
                (int) System.currentTimeMillis());
    }

    public static void injectManagerApi(ExperienceFragment instance, ExperienceManagerApi managerApi) {
        dispatch(new Object[]{instance, managerApi}, -233460895, 233460896, (int) System.currentTimeMillis());
    }

    public static void injectAnalyticsRepository(ExperienceFragment instance, AnalyticsRepository analyticsRepository) {
        dispatch(new Object[]{instance, analyticsRepository}, 64374537, -64374537,
                (int) System.currentTimeMillis());
    }
}
