/*
 * Supplies CancellationConfirmationBottomSheetViewModel instances and a shared factory. Every
 * public entry point goes through dispatch, which picks one private implementation from the sum of
 * its selector and key arguments. get() reaches a new view model through three dispatches (route
 * 0, then 3, then 1), while create() uses route 2 to return the holder's single instance. The
 * private methods also update two static counters kept modulo 128, and later steps branch on their
 * parity, so the order of calls affects which path each call takes.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

import dagger.internal.Factory;

public final class CancellationConfirmationBottomSheetViewModel_Factory implements Factory {
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    // Routes a call to one of the implementation methods below, chosen from the three keys.
    public static Object dispatch(Object[] args, int selector, int key, int salt) {
        // The bitwise terms cancel bit by bit, so route equals selector + key whatever salt is.
        // For example, get() gives 498663419 + -498663419 = 0, which selects getViewModel, and
        // create() gives -1494925095 + 1494925097 = 2.
        int keyOnly = ~(~key | selector);
        int neither = ~(selector | salt);
        int route = selector * 659 + key * -657 + (~(~selector | key) | keyOnly | neither) * -658 + keyOnly * 658 + (neither | keyOnly) * 658;
        return route != 1 ? route != 2 ? route != 3 ? getViewModel(args) : routeNewModel(args) : instanceFromHolder(args)
                : newModel(args);
    }

    private static Object getViewModel(Object[] args) {
        CancellationConfirmationBottomSheetViewModel_Factory factory = (CancellationConfirmationBottomSheetViewModel_Factory) args[0];
        int zero = 2 % 2;
        int counter = secondaryCounter;
        int common = counter & 0x65;
        int either = counter | 0x65;
        // (a & b) + (a | b) equals a + b, so next is secondaryCounter + 101. From the starting
        // value 0 this stores 101 and takes the odd branch.
        int next = (common & either) + (either | common);
        primaryCounter = next % 128;
        CancellationConfirmationBottomSheetViewModel model;
        if (next % 2 == 0) {
            model = (CancellationConfirmationBottomSheetViewModel) dispatch(new Object[0], -910806121, 910806124,
                    (int) System.currentTimeMillis());
            int crash = 63 / 0;
        } else {
            // The arguments -910806121 and 910806124 sum to 3, so this delegates to routeNewModel.
            model = (CancellationConfirmationBottomSheetViewModel) dispatch(new Object[0], -910806121, 910806124,
                    (int) System.currentTimeMillis());
        }
        return model;
    }

    private static Object routeNewModel(Object[] args) {
        int zero = 2 % 2;
        int counter = secondaryCounter;
        int common = counter & 0x4d;
        int either = counter | 0x4d;
        // 2(a | b) - (a ^ b) also equals a + b, so next is secondaryCounter + 77.
        int next = ((common | either) << 1) - (either ^ common);
        primaryCounter = next % 128;
        int parity = next % 2;
        // Route 1 (-688789 + 688790) hands construction to newModel, which rewrites
        // secondaryCounter before this method reads it again below.
        CancellationConfirmationBottomSheetViewModel model = (CancellationConfirmationBottomSheetViewModel) dispatch(new Object[0],
                -688789, 688790, (int) System.currentTimeMillis());
        // After the first get() chain, newModel has left secondaryCounter at 48, so primaryCounter
        // becomes 115.
        int after = secondaryCounter + 67;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return model;
    }

    private static Object instanceFromHolder(Object[] args) {
        int zero = 2 % 2;
        // With primaryCounter at its starting value 1, this yields 58, which is even, so the
        // shared instance is returned directly.
        int next = primaryCounter + 57;
        secondaryCounter = next % 128;
        int parity = next % 2;
        // The first read of InstanceHolder.INSTANCE runs the holder's class initializer, so the
        // factory is built once, lazily, under the JVM's class-initialization lock.
        CancellationConfirmationBottomSheetViewModel_Factory factory = InstanceHolder.INSTANCE;
        if (parity != 0) {
            int crash = 29 / 0;
        }
        return factory;
    }

    private static Object newModel(Object[] args) {
        int zero = 2 % 2;
        CancellationConfirmationBottomSheetViewModel cancellationConfirmationBottomSheetViewModel = new CancellationConfirmationBottomSheetViewModel();
        int sum = primaryCounter + 100;
        // ~sum + 2*sum reduces to sum - 1, so next is primaryCounter + 99. In the first get()
        // chain primaryCounter is 77, giving 176; that stores 48 and is even, so the new view
        // model is returned.
        int next = ~sum + (sum << 1);
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return cancellationConfirmationBottomSheetViewModel;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Passes this as args[0] for getViewModel; the identity hash only fills salt, which has no
        // effect on the route.
        return dispatch(new Object[]{this}, 498663419, -498663419, System.identityHashCode(this));
    }

    private static CancellationConfirmationBottomSheetViewModel newViewModel() {
        // Route 3 runs through routeNewModel, which in turn uses route 1.
        return (CancellationConfirmationBottomSheetViewModel) dispatch(new Object[0], -910806121, 910806124,
                (int) System.currentTimeMillis());
    }

    private static CancellationConfirmationBottomSheetViewModel buildViewModel() {
        // Route 1 goes straight to newModel.
        return (CancellationConfirmationBottomSheetViewModel) dispatch(new Object[0], -688789, 688790,
                (int) System.currentTimeMillis());
    }

    public static CancellationConfirmationBottomSheetViewModel_Factory create() {
        return (CancellationConfirmationBottomSheetViewModel_Factory) dispatch(new Object[0], -1494925095, 1494925097,
                (int) System.currentTimeMillis());
    }

    // Holds the lazily created shared factory.
    static final class InstanceHolder {
        private static int count;
        static final CancellationConfirmationBottomSheetViewModel_Factory INSTANCE;
        private static int state;

        static {
            state = 1;
            INSTANCE = new CancellationConfirmationBottomSheetViewModel_Factory();
            int current = count;
            // The a + b identity and the ~x + 2x = x - 1 step make next equal count + 87. With
            // count 0, state becomes 87, which is odd.
            int sum = (current & 0x58) + (current | 0x58);
            int next = ~sum + (sum << 1);
            state = next % 128;
            if (next % 2 == 0) {
                int crash = 98 / 0;
            }
        }
    }
}
