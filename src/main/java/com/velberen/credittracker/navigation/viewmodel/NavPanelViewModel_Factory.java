/*
 * Serves NavPanelViewModel instances and one shared factory through a single static dispatch
 * method that picks a worker from its selector ints. get() reaches checkElements, which dispatches
 * to createModelB, which dispatches to createModel, where the model is actually constructed.
 * create() reaches instanceHolder, which returns the lazily built factory. The static flag and
 * stateCounter fields are advanced modulo 128 along each path and are shared by all callers.
 */
package com.velberen.credittracker.navigation.viewmodel;

import dagger.internal.Factory;

public final class NavPanelViewModel_Factory implements Factory {
    private static int flag = 1;
    private static int stateCounter;

    public static Object dispatch(Object[] args, int first, int second, int seed) {
        int notFirst = ~first;
        int notSecond = ~second;
        int notSeed = ~seed;
        // the selector works out to first + second
        int selector = first * 69 + second * -67
                + (~(first | second) | ~(notFirst | notSecond | notSeed) | ~(seed | second)) * -68
                + ~(notFirst | notSeed | second) * -68
                + (~(notSecond | notSeed) | notFirst) * 68;
        // Worked values: get passes 2101225930 and -2101225928, which sum to 2. create sums to 1.
        // newHiltModels and createModelB's own calls sum to 3. newInstance and checkElements sum
        // to 0, so they fall to the default.
        switch (selector) {
            case 1:
                return instanceHolder(args);
            case 2:
                return checkElements(args);
            case 3:
                return createModel(args);
            default:
                return createModelB(args);
        }
    }

    private static Object checkElements(Object[] args) {
        // The factory is cast from args[0], but the returned model never depends on it.
        NavPanelViewModel_Factory factory = (NavPanelViewModel_Factory) args[0];
        int unused = 2 % 2;
        int state = stateCounter;
        int common = state & 47;
        int mixed = ((state ^ 47 | common) << 1) - ((state | 47) & ~common);
        flag = mixed % 128;
        int parity = mixed % 2;
        // Selector 0 routes to createModelB, so this model still comes from createModel two hops
        // later.
        NavPanelViewModel navPanelViewModel = (NavPanelViewModel) dispatch(new Object[0], -1180911330, 1180911330,
                (int) System.currentTimeMillis());
        int current = flag;
        int next = ((current | 3) << 1) - (current ^ 3);
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return navPanelViewModel;
    }

    private static Object createModelB(Object[] args) {
        int unused = 2 % 2;
        int current = flag;
        int doubled = (current ^ 79 | current & 79) << 1;
        int negated = -(~current & 79 | current & ~79);
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        stateCounter = sum % 128;
        NavPanelViewModel navPanelViewModel;
        if (sum % 2 != 0) {
            navPanelViewModel = (NavPanelViewModel) dispatch(new Object[0], 1851340556, -1851340553,
                    (int) System.currentTimeMillis());
            int failure = 24 / 0;
        } else {
            navPanelViewModel = (NavPanelViewModel) dispatch(new Object[0], 1851340556, -1851340553,
                    (int) System.currentTimeMillis());
        }
        return navPanelViewModel;
    }

    private static Object instanceHolder(Object[] args) {
        int unused = 2 % 2;
        int current = flag;
        int mixed = ((current | 44) << 1) - (current ^ 44);
        int next = ~mixed + (mixed << 1);
        stateCounter = next % 128;
        int parity = next % 2;
        // Reading InstanceHolder.instance runs that holder's class initialization on first use, so
        // the factory is created lazily and the same object is returned on every call.
        NavPanelViewModel_Factory factory = InstanceHolder.instance;
        int state = stateCounter;
        int common = state & 11;
        int combined = -(-(state ^ 11 | common));
        int sum = (common & combined) + (combined | common);
        flag = sum % 128;
        if (sum % 2 == 0) {
            int failure = 17 / 0;
        }
        return factory;
    }

    private static Object createModel(Object[] args) {
        int unused = 2 % 2;
        // This is the one spot in the class that constructs a NavPanelViewModel, and each call
        // returns a new one.
        NavPanelViewModel navPanelViewModel = new NavPanelViewModel();
        int current = flag;
        int common = current & 73;
        int sum = common - ~-(-(current ^ 73 | common)) - 1;
        stateCounter = sum % 128;
        int parity = sum % 2;
        return navPanelViewModel;
    }

    @Override
    public final Object get() {
        // The identity hash is passed as the seed and does not change which worker is chosen.
        Object model = dispatch(new Object[]{this}, 2101225930, -2101225928, System.identityHashCode(this));
        return model;
    }

    private static NavPanelViewModel newInstance() {
        return (NavPanelViewModel) dispatch(new Object[0], -1180911330, 1180911330, (int) System.currentTimeMillis());
    }

    private static NavPanelViewModel newHiltModels() {
        return (NavPanelViewModel) dispatch(new Object[0], 1851340556, -1851340553, (int) System.currentTimeMillis());
    }

    public static NavPanelViewModel_Factory create() {
        // The two ints sum to 1, which selects instanceHolder.
        return (NavPanelViewModel_Factory) dispatch(new Object[0], -293547070, 293547071, (int) System.currentTimeMillis());
    }

    static final class InstanceHolder {
        private static int holderFlag = 1;
        /**
         * The JVM runs this initializer once, on first access to InstanceHolder, which gives a
         * lazily created singleton without explicit locking.
         */
        static final NavPanelViewModel_Factory instance = new NavPanelViewModel_Factory();
        private static int holderState;

        static {
            int state = holderFlag;
            int common = state & 51;
            int combined = -(-(state ^ 51 | common));
            int sum = (common & combined) + (combined | common);
            holderState = sum % 128;
            if (sum % 2 != 0) {
                int failure = 95 / 0;
            }
        }
    }
}
