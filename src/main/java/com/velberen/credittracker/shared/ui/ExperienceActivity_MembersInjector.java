/*
 * Stores dependencies into the fields of an ExperienceActivity. Each public inject method packs
 * the activity and one dependency into an array and calls dispatch with a fixed key and mask,
 * using the current time as the seed. dispatch routes the call to the matching assign method,
 * which writes analyticsRepository, newRelicRepository or managerApi directly. The assign methods
 * read and advance the two static counters between them, so the values those counters reach depend
 * on the order in which the inject methods are called.
 */
package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;

public final class ExperienceActivity_MembersInjector {
    /**
     * Shared by all three assign methods and never reset; only assignManagerApi writes it.
     */
    private static int state;
    private static int dispatchSeed = 1;

    public static Object dispatch(Object[] args, int key, int mask, int seed) {
        // Picks the target from the three key arguments
        int i3 = ~key;
        int i4 = ~(i3 | mask);
        int i5 = ~mask;
        int i6 = ~seed;
        int i7 = key * 615 + mask * -613 + (seed | i4 | ~(i5 | key)) * 614 + (i4 | ~(i3 | i6) | ~(i6 | mask)) * -1228
                + (~(key | i6 | mask) | ~(i3 | i5 | i6)) * 614;
        // A result of 1 selects analyticsRepository, 2 selects newRelicRepository, and any other
        // value selects managerApi. The key and mask passed by the analytics, New Relic and
        // manager inject methods sum to 1, 2 and 0 respectively.
        return i7 != 1 ? i7 != 2 ? assignManagerApi(args) : assignNewRelicRepository(args) : assignAnalyticsRepository(args);
    }

    private static Object assignManagerApi(Object[] args) {
        ExperienceActivity activity = (ExperienceActivity) args[0];
        ExperienceManagerApi api = (ExperienceManagerApi) args[1];
        int i = 2 % 2;
        int i1 = dispatchSeed;
        int i2 = i1 & 0x4f;
        // Equals dispatchSeed + 79, so the initial seed of 1 gives 80. state becomes 80, and the
        // lines below then set dispatchSeed to state + 1, which is 81.
        int i3 = i2 + (i1 ^ 0x4f | i2);
        state = i3 % 128;
        int i4 = i3 % 2;
        activity.managerApi = api;
        int i5 = state;
        int i6 = i5 & 1;
        int i7 = i6 + (i5 ^ 1 | i6);
        dispatchSeed = i7 % 128;
        int i8 = i7 % 2;
        return null;
    }

    private static Object assignNewRelicRepository(Object[] args) {
        ExperienceActivity activity = (ExperienceActivity) args[0];
        NewRelicRepository repository = (NewRelicRepository) args[1];
        int i = 2 % 2;
        int i1 = state;
        // Equals state + 21. The second step below works out to state + 113, and since state is
        // not changed in between, both values share the parity of state + 1; with state at 0 they
        // are 21 and 113.
        int i2 = (i1 & 0x15) + (i1 | 0x15);
        dispatchSeed = i2 % 128;
        int i3 = i2 % 2;
        activity.newRelicRepository = repository;
        if (i3 == 0) {
            int i4 = 41 / 0;
        }
        int i4 = state;
        int i5 = -2 - ~((i4 & 0x72) + (i4 | 0x72));
        dispatchSeed = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 83 / 0;
        }
        return null;
    }

    private static Object assignAnalyticsRepository(Object[] args) {
        ExperienceActivity activity = (ExperienceActivity) args[0];
        AnalyticsRepository repository = (AnalyticsRepository) args[1];
        int i = 2 % 2;
        // Reads state, which only assignManagerApi writes, so the value here depends on whether
        // and when that method ran; with state at 0, dispatchSeed becomes 69.
        int i1 = state + 69;
        dispatchSeed = i1 % 128;
        int i2 = i1 % 2;
        activity.analyticsRepository = repository;
        if (i2 == 0) {
            throw null;
        }
        return null;
    }

    public static void injectNewRelicRepository(ExperienceActivity instance, NewRelicRepository newRelicRepository) {
        dispatch(new Object[]{instance, newRelicRepository}, 1891667316, -1891667314, (int) System.currentTimeMillis());
    }

    public static void injectManagerApi(ExperienceActivity instance, ExperienceManagerApi managerApi) {
        dispatch(new Object[]{instance, managerApi}, -49190674, 49190674, (int) System.currentTimeMillis());
    }

    public static void injectAnalyticsRepository(ExperienceActivity instance, AnalyticsRepository analyticsRepository) {
        dispatch(new Object[]{instance, analyticsRepository}, -2142663299, 2142663300, (int) System.currentTimeMillis());
    }
}
