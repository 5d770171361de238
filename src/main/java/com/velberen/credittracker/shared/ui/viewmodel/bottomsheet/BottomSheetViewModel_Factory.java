/*
 * Dagger provider for BottomSheetViewModel in which get, create and the private helpers all pass
 * through the static dispatch, whose seed arithmetic picks one of four handlers. The shared
 * factory sits in InstanceHolder and is built when that holder class is first used. instantiate is
 * the only handler that calls the view model's constructor; the other view-model handlers get
 * theirs by re-entering dispatch. Each handler also updates the static index and guard counters,
 * reduced modulo 128.
 */
package com.velberen.credittracker.shared.ui.viewmodel.bottomsheet;

import dagger.internal.Factory;

public final class BottomSheetViewModel_Factory implements Factory<BottomSheetViewModel> {
    // Chooses the handler from the seeds: 1 get, 2 factory instance, 3 new view model, anything else obtain.
    public static Object dispatch(Object[] args, int seedA, int seedB, int seedC) {
        // Any sum other than 1, 2 or 3 falls through to obtainViewModel.
        switch (seedA * 530 + 1058 + seedB * 530 + (~(~seedC | seedA) | ~(seedA | seedB)) * 529 + (~(seedA | seedC) | ~seedB) * 529) {
            case 1:
                return createViewModel(args);
            case 2:
                return getInstance(args);
            case 3:
                return instantiate(args);
        }
        return obtainViewModel(args);
    }

    private static int index = 1;
    private static int guard;

    public static BottomSheetViewModel_Factory create() {
        return (BottomSheetViewModel_Factory) dispatch(new Object[0], -827762644, 827762646, (int) System.currentTimeMillis());
    }

    private static Object getInstance(Object[] args) {
        int ignored = 2 % 2;
        int current = index;
        int low = current & 0x75;
        int high = (current | 0x75) & ~low;
        int doubled = -(-(low << 1));
        // low and high split current into the bits it shares with 0x75 and the bits that differ,
        // and the shift-and-subtract adds them back, so next is index + 117; from index 1, guard
        // becomes 118.
        int next = ((high | doubled) << 1) - (high ^ doubled);
        guard = next % 128;
        int parity = next % 2;
        // Reading INSTANCE runs InstanceHolder's static initializer on first use, so the factory
        // is created lazily and only once per class loader.
        BottomSheetViewModel_Factory instance = InstanceHolder.INSTANCE;
        int tempGuard = index;
        int mixed = tempGuard ^ 0x19;
        // ~-mixed is mixed - 1, so last works out to index + 25.
        int last = ((tempGuard & 0x19 | mixed) << 1) - ~-mixed - 1;
        guard = last % 128;
        if (last % 2 != 0) {
            int crash = 97 / 0;
        }
        return instance;
    }

    private static Object instantiate(Object[] args) {
        int ignored = 2 % 2;
        // Each call builds a fresh view model with the no-argument constructor.
        BottomSheetViewModel instance = new BottomSheetViewModel();
        int current = guard;
        int combined = current | 0x69;
        // The expression reduces to guard + 105, kept modulo 128 in index.
        int next = (combined << 1) - ~-(~(current & 0x69) & combined) - 1;
        index = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return instance;
    }

    private static Object createViewModel(Object[] args) {
        BottomSheetViewModel_Factory factory = (BottomSheetViewModel_Factory) args[0];
        int ignored = 2 % 2;
        // Within this handler, factory is only passed to identityHashCode; the view model comes
        // from the nested dispatch, not from this instance.
        System.identityHashCode(factory);
        System.identityHashCode(factory);
        // Uses the same seeds as obtain(), so both paths reach the same handler.
        BottomSheetViewModel result = (BottomSheetViewModel) dispatch(new Object[0], -968095841, 968095841, (int) System.currentTimeMillis());
        int current = guard;
        // The expression reduces to guard + 17.
        int next = ((current ^ 0x11 | current & 0x11) << 1) - ~-(~current & 0x11 | current & ~0x11) - 1;
        index = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    static final class InstanceHolder {

        private static int guardCounter;

        static final BottomSheetViewModel_Factory INSTANCE;

        private static int holderIndex;

        static {
            holderIndex = 1;
            INSTANCE = new BottomSheetViewModel_Factory();

            int counter = guardCounter;
            int flipped = counter & ~0x23 | ~counter & 0x23;
            int carried = (counter & 0x23) << 1;
            // flipped + carried rebuilds counter + 35; guardCounter starts at 0, so next is 35 and
            // holderIndex becomes 35.
            int next = (flipped & carried) + (carried | flipped);
            holderIndex = next % 128;
            if (next % 2 == 0) {
                int crash = 66 / 0;
            }
        }
    }

    private static Object obtainViewModel(Object[] args) {
        int ignored = 2 % 2;
        // -2 - ~x is x - 1, so next is index + 45; from index 1, guard becomes 46.
        int next = -2 - ~(index + 46);
        guard = next % 128;
        int parity = next % 2;
        // Uses the same seeds as newInstance().
        BottomSheetViewModel result = (BottomSheetViewModel) dispatch(new Object[0], -1545371781, 1545371784, (int) System.currentTimeMillis());
        int tempGuard = guard;
        int low = tempGuard & 0x59;
        int high = (tempGuard | 0x59) & ~low;
        int doubled = -(-(low << 1));
        // high and doubled are added back together, giving guard + 89 modulo 128.
        int after = (high ^ doubled) + ((high & doubled) << 1);
        index = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return result;
    }

    @Override
    public final BottomSheetViewModel get() {
        // The cast expects the handler chosen by these seeds to return a BottomSheetViewModel.
        return (BottomSheetViewModel) dispatch(new Object[]{this}, -1262910027, 1262910028, System.identityHashCode(this));
    }

    private static BottomSheetViewModel obtain() {
        return (BottomSheetViewModel) dispatch(new Object[0], -968095841, 968095841, (int) System.currentTimeMillis());
    }

    private static BottomSheetViewModel newInstance() {
        return (BottomSheetViewModel) dispatch(new Object[0], -1545371781, 1545371784, (int) System.currentTimeMillis());
    }

}
