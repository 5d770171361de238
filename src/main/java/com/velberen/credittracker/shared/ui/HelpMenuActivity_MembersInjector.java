/*
 * Stores an AnalyticsRepository into the analyticsRepository field of a HelpMenuActivity.
 * injectAnalyticsRepository packs both objects into an array, and dispatch ignores its key, mask
 * and seed and forwards the array to assignAnalyticsRepository. That method makes the assignment,
 * updates the static state counter, and then compares two values derived from the current time.
 */
package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;

public final class HelpMenuActivity_MembersInjector {
    /**
     * Never assigned in this class, so it keeps its default of 0.
     */
    private static int dispatchSeed;
    private static int state = 1;

    public static Object dispatch(Object[] args, int key, int mask, int seed) {
        return assignAnalyticsRepository(args);
    }

    private static Object assignAnalyticsRepository(Object[] args) {
        HelpMenuActivity activity = (HelpMenuActivity) args[0];
        AnalyticsRepository repository = (AnalyticsRepository) args[1];
        int i = 2 % 2;
        int i1 = dispatchSeed;
        int i2 = i1 | 0xf;
        // Computes dispatchSeed + 15 using or, and and subtraction. Because dispatchSeed is always
        // 0, state is always set to 15 and i4 is always 1.
        int i3 = (i2 << 1) - (~(i1 & 0xf) & i2);
        state = i3 % 128;
        int i4 = i3 % 2;
        activity.analyticsRepository = repository;
        if (i4 == 0) {
            throw null;
        }
        // The left side of the comparison below is built from this time reading. The right side
        // calls currentTimeMillis again, so the two sides can come from different milliseconds.
        int i5 = (int) System.currentTimeMillis();
        int i6 = 0x360a773c & i5;
        int i7 = (0x360a773c | i5) & ~i6;
        int i8 = ~(i7 & i6 | i7 ^ i6);
        int i9 = ~i8 & 0x3605d404 | 0xc9fa2bfb & i8;
        int i10 = i8 & 0x3605d404;
        int i11 = -2 - ~(-2101130915 - ~-~-(-((i10 & i9 | i9 ^ i10) * -948)));
        int i12 = ~i5;
        int i13 = ~i12 & 0x360ff73c | 0xc9f008c3 & i12;
        int i14 = i12 & 0x360ff73c;
        int i15 = ~(i14 & i13 | i13 ^ i14) * -948;
        int i16 = (i11 ^ i15 | i11 & i15) << 1;
        int i17 = -(i15 & ~i11 | ~i15 & i11);
        int i18 = ((i16 | i17) << 1) - (i17 ^ i16);
        int i19 = ((i18 | 0xeba1fc4d) << 1) - (0xeba1fc4d ^ i18) - 1;
        int i20 = ~(int) System.currentTimeMillis();
        int i21 = i20 & 0xfd8ec1ca | ~i20 & 0x2713e35;
        int i22 = i20 & 0x2713e35;
        int i23 = ~(i21 & i22 | i21 ^ i22);
        int i24 = 0x2113630 & i23;
        int i25 = -(-(((i23 | 0x2113630) & ~i24 | i24) * -970));
        int i26 = ~i25 & 0xba425c82 | 0x45bda37d & i25;
        int i27 = (i25 & 0xba425c82) << 1;
        int i28 = i20 & 0x2713e35 | (0xfd8ec1ca & i20 | ~i20 & 0x2713e35);
        int i29 = (i28 | ~i28) & ~i28;
        int i30 = 0x600805 & i29;
        int i31 = (i29 | 0x600805) & ~i30;
        if (i19 > ((i26 | i27) << 1) - (i27 ^ i26) + 1593039144 + (i31 & i30 | i31 ^ i30) * 970) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    public static void injectAnalyticsRepository(HelpMenuActivity instance, AnalyticsRepository analyticsRepository) {
        dispatch(new Object[]{instance, analyticsRepository}, 767795996, -767795996,
                (int) System.currentTimeMillis());
    }
}
