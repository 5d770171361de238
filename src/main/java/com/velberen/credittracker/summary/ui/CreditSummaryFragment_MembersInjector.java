/*
 * Sets the dependency fields of a CreditSummaryFragment, one field per public inject method. Each
 * inject method puts the fragment in slot 0 and the dependency in slot 1 of a two-element array,
 * then passes a key pair to dispatch. Dispatch routes the call to a private assign method, which
 * casts both slots and writes the matching field. Each assign method also moves the two shared
 * static counters forward by fixed steps modulo 128, so their values depend on every earlier
 * inject call in the process and on the order of those calls.
 */
package com.velberen.credittracker.summary.ui;

import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.BFFComponentStateRepository;
import com.velberen.credittracker.shared.data.repository.ComponentRepository;
import com.velberen.credittracker.shared.data.repository.FeatureRepository;
import com.velberen.credittracker.shared.data.repository.GoalRepository;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;
import com.velberen.credittracker.shared.data.repository.SharedPreferencesRepository;
import com.velberen.credittracker.shared.data.repository.UtilsRepository;

public final class CreditSummaryFragment_MembersInjector {
    /**
     * Shared counter read and written by the assign methods. It starts at 1, and every update adds
     * a positive constant to a value in 0..127 and then takes % 128, so it stays within 0..127.
     */
    private static int __updaterSeed = 1;
    /**
     * Second shared counter. It starts at 0 and is kept in 0..127 by the same add-then-% 128
     * updates.
     */
    private static int __benchSeed;

    // Obfuscated selector: the two keys pick which field assignment runs.
    public static Object dispatch(Object[] args, int first, int second, int time) {
        // These complemented and combined values feed only the switch selector below. None of them
        // is read after the switch.
        int notFirst = ~first;
        int notTime = ~time;
        int neither = ~(first | second);
        int notBoth = notFirst | ~second;
        Object result;
        // Checked bit by bit, this selector reduces to first + second: the time argument cancels
        // out, so the clock never affects which case runs. For example, the keys -1081532369 and
        // 1081532370 sum to 1, which selects case 1.
        switch (first * -716 + second * 1435 + (second | notFirst) * -1434 + (~(notTime | second) | neither | ~(notBoth | time)) * 717
                + (neither | ~(notBoth | notTime) | ~(second | time)) * 717) {
            case 1:
                result = assignUtilsRepository(args);
                break;
            case 2:
                result = assignGoalRepository(args);
                break;
            case 3:
                result = assignNewRelicRepository(args);
                break;
            case 4:
                result = assignSharedPreferencesRepository(args);
                break;
            case 5:
                result = assignBffComponentStateRepository(args);
                break;
            case 6:
                result = assignRestClient(args);
                break;
            case 7:
                result = assignAnalyticsRepository(args);
                break;
            case 8:
                result = assignComponentRepository(args);
                break;
            case 9:
                result = assignFcrSingleton(args);
                break;
            case 10:
                result = assignAccountFeaturesRepository(args);
                break;
            case 11:
                result = assignAuthenticationManager(args);
                break;
            // Any key sum outside 1..11 lands here. The keys passed by injectFeatureRepository,
            // -1443446080 and 1443446080, sum to 0.
            default:
                result = assignFeatureRepository(args);
                break;
        }
        // Each assign method returns null when it completes normally, so this result is null
        // whenever dispatch returns, and every inject method ignores it.
        return result;
    }

    /**
     * The order in which the two slots are filled does not matter. What matters is that slot 0
     * holds the fragment and slot 1 the dependency, because the assign methods cast by position.
     */
    public static void injectUtilsRepository(CreditSummaryFragment target, UtilsRepository repo) {
        Object[] args = new Object[2];
        args[1] = repo;
        args[0] = target;
        // The keys sum to 1, which routes to the utils-repository assignment in case 1.
        int key = -1081532369;
        int sub_key = 1081532370;
        dispatch(args, key, sub_key, (int) System.currentTimeMillis());
    }

    public static void injectSharedPreferencesRepository(CreditSummaryFragment target, SharedPreferencesRepository repo) {
        Object[] args = new Object[2];
        args[0] = target;
        args[1] = repo;
        // The keys sum to 4, which routes to case 4.
        int key = -1627311602;
        int subKey = 1627311606;
        dispatch(args, key, subKey, (int) System.currentTimeMillis());
    }

    public static void injectRestClient(CreditSummaryFragment target, RestClient restClient) {
        Object[] args = new Object[2];
        args[0] = target;
        args[1] = restClient;
        // The keys sum to 6, which routes to the rest-client assignment.
        int x = -437873911;
        int y = 437873917;
        dispatch(args, x, y, (int) System.currentTimeMillis());
    }

    public static void injectNewRelicRepository(CreditSummaryFragment instance, NewRelicRepository relic) {
        Object[] dynamicArgs = new Object[2];
        dynamicArgs[0] = instance;
        dynamicArgs[1] = relic;
        // The keys sum to 3, which routes to case 3.
        int key = -634693700;
        int subKey = 634693703;
        dispatch(dynamicArgs, key, subKey, (int) System.currentTimeMillis());
    }

    public static void injectGoalRepository(CreditSummaryFragment instance, GoalRepository goal) {
        Object[] args = new Object[2];
        args[1] = goal;
        args[0] = instance;
        // The keys sum to 2, which routes to the goal-repository assignment.
        int key = 1635763087;
        int subKey = -1635763085;
        dispatch(args, key, subKey, (int) System.currentTimeMillis());
    }

    public static void injectFeatureRepository(CreditSummaryFragment instance, FeatureRepository repository) {
        Object[] args = new Object[2];
        args[1] = repository;
        args[0] = instance;
        // The keys sum to 0, which matches no case and reaches the default branch.
        int first = -1443446080;
        int second = 1443446080;
        dispatch(args, first, second, (int) System.currentTimeMillis());
    }

    public static void injectFcrSingleton(CreditSummaryFragment instance, FCRSingleton fcrSingleton) {
        Object[] flowData = new Object[2];
        flowData[1] = fcrSingleton;
        flowData[0] = instance;
        // The keys sum to 9, which routes to case 9.
        int key = -1995420176;
        int subKey = 1995420185;
        dispatch(flowData, key, subKey, (int) System.currentTimeMillis());
    }

    public static void injectComponentRepository(CreditSummaryFragment object, ComponentRepository repository) {
        Object[] args = new Object[2];
        args[1] = repository;
        args[0] = object;
        // The keys sum to 8, which routes to the component-repository assignment.
        int key = -389391399;
        int subKey = 389391407;
        dispatch(args, key, subKey, (int) System.currentTimeMillis());
    }

    public static void injectBffComponentStateRepository(CreditSummaryFragment object, BFFComponentStateRepository repository) {
        Object[] args = new Object[2];
        args[0] = object;
        args[1] = repository;
        // The keys sum to 5, which routes to case 5.
        int key = 943374238;
        int subKey = -943374233;
        dispatch(args, key, subKey, (int) System.currentTimeMillis());
    }

    public static void injectAuthenticationManager(CreditSummaryFragment object, AuthenticationManager manager) {
        Object[] args = new Object[2];
        args[1] = manager;
        args[0] = object;
        // The keys sum to 11, which routes to the authentication-manager assignment.
        int key = 1407571945;
        int subKey = -1407571934;
        dispatch(args, key, subKey, (int) System.currentTimeMillis());
    }

    public static void injectAnalyticsRepository(CreditSummaryFragment object, AnalyticsRepository repository) {
        Object[] args = new Object[2];
        args[0] = object;
        args[1] = repository;
        // The keys sum to 7, which routes to case 7.
        int key = -1146142298;
        int subKey = 1146142305;
        dispatch(args, key, subKey, (int) System.currentTimeMillis());
    }

    public static void injectAccountFeaturesRepository(CreditSummaryFragment object, AccountFeaturesRepository repository) {
        Object[] items = new Object[2];
        items[1] = repository;
        items[0] = object;
        // The keys sum to 10, which routes to the account-features assignment.
        int key = 1459367202;
        int subKey = -1459367192;
        dispatch(items, key, subKey, (int) System.currentTimeMillis());
    }

    private static Object assignUtilsRepository(Object[] data) {
        // If either slot holds the wrong type, the cast throws ClassCastException before any field
        // or counter changes.
        CreditSummaryFragment instance = (CreditSummaryFragment) data[0];
        UtilsRepository access = (UtilsRepository) data[1];
        int unused = 2 % 2;
        int __ctr = __updaterSeed;
        // (c & 67) + (c | 67) equals c + 67, so __benchSeed becomes (__updaterSeed + 67) % 128.
        // With __updaterSeed at its initial 1, that gives 68.
        int __calc = (__ctr & 67) + (__ctr | 67);
        __benchSeed = __calc % 128;
        int caught = __calc % 2;
        instance.utilsRepository = access;
        __ctr = __benchSeed;
        int __armed = __ctr & 123;
        // The double negation leaves c | 123 unchanged. __busy is then (c & 123) + (c | 123) = c +
        // 123, so __updaterSeed becomes (__benchSeed + 123) % 128; for example, 68 gives 191 % 128
        // = 63.
        int __guard = -(-(__ctr ^ 123 | __armed));
        int __busy = (__armed & __guard) + (__guard | __armed);
        __updaterSeed = __busy % 128;
        if (__busy % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static Object assignAccountFeaturesRepository(Object[] data) {
        CreditSummaryFragment fragment = (CreditSummaryFragment) data[0];
        AccountFeaturesRepository repo = (AccountFeaturesRepository) data[1];
        int init_val = 2 % 2;
        int temp_val = __benchSeed;
        int mask_val = temp_val & 81;
        // inv_val is 2·(t | 81) and sum_val is -(t ^ 81). The carry-add on the next line yields
        // their sum, which equals t + 81, so __updaterSeed becomes (__benchSeed + 81) % 128.
        int inv_val = (temp_val ^ 81 | mask_val) << 1;
        int sum_val = -(~temp_val & 81 | temp_val & ~81);
        int total_val = (inv_val ^ sum_val) + ((sum_val & inv_val) << 1);
        __updaterSeed = total_val % 128;
        int final_val = total_val % 2;
        fragment.accountFeaturesRepository = repo;
        if (final_val == 0) {
            int unreachable_val = 57 / 0;
        }
        int check_val = __benchSeed;
        int base_val = check_val & 115;
        // (c ^ 115) + 2·(c & 115) equals c + 115. That value replaces the __updaterSeed written a
        // few lines earlier.
        int calc_val = (check_val & ~115 | ~check_val & 115) + (base_val << 1);
        __updaterSeed = calc_val % 128;
        if (calc_val % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object assignSharedPreferencesRepository(Object[] args) {
        CreditSummaryFragment target = (CreditSummaryFragment) args[0];
        SharedPreferencesRepository repository = (SharedPreferencesRepository) args[1];
        int unused = 2 % 2;
        int phase = __benchSeed;
        // (p & 22) + (p | 22) - 1 equals p + 21, so __updaterSeed becomes (__benchSeed + 21) %
        // 128; for example, 68 gives 89.
        int match = (phase & 22) + (phase | 22) - 1;
        __updaterSeed = match % 128;
        int remainder = match % 2;
        target.sharedPreferencesRepository = repository;
        // Opaque check derived from the current time.
        int now = (int) System.currentTimeMillis();
        int notNow = ~now;
        int lowMask = 0xe3c2f46c & notNow;
        int mixA = ~((notNow | 0xe3c2f46c) & ~lowMask | lowMask);
        int maskA = 0xb574b26b & mixA;
        int xorA = (mixA | 0xb574b26b) & ~maskA;
        int scaledA = (xorA & maskA | xorA ^ maskA) * -235;
        int maskB = 0xe1faee61 & scaledA;
        int xorB = (scaledA | 0xe1faee61) & ~maskB;
        int carryB = maskB << 1;
        int sumB = ((xorB | carryB) << 1) - (xorB ^ carryB);
        int maskC = 0xe3c2f46c & now;
        int xorC = (0xe3c2f46c | now) & ~maskC;
        int mixC = ~(maskC & xorC | xorC ^ maskC);
        int xorD = ~mixC & 0xb574b26b | 0x4a8b4d94 & mixC;
        int maskD = mixC & 0xb574b26b;
        int scaledD = -~-(-((maskD & xorD | xorD ^ maskD) * -470));
        int sumD = -2 - ~((sumB & scaledD) + (scaledD | sumB));
        int orE = now & 0xf7f6f66f | 0xf7f6f66f ^ now;
        int notE = (orE | ~orE) & ~orE;
        int maskE = 0xa140b068 & notE;
        int scaledE = ((notE | 0xa140b068) & ~maskE | maskE) * 235;
        int maskF = sumD & scaledE;
        int left = ((scaledE | sumD) & ~maskF) + (maskF << 1);
        int later = (int) System.currentTimeMillis();
        int notLater = ~later;
        int xorG = 0x7c023c02 & notLater | 0x83fdc3fd & later;
        int maskG = later & 0x7c023c02;
        int mixG = ~(maskG & xorG | xorG ^ maskG);
        int xorH = 0x856ff9ec ^ mixG;
        int maskH = mixG & 0x856ff9ec;
        int scaledH = (maskH & xorH | xorH ^ maskH) * 191;
        int maskI = notLater & 0x7c023c02;
        int xorI = ~maskI & (notLater | 0x7c023c02);
        int mixI = ~(maskI & xorI | xorI ^ maskI);
        int xorJ = ~mixI & 0x816dc1ec | 0x7e923e13 & mixI;
        int maskJ = mixI & 0x816dc1ec;
        if (left > (~scaledH & 0xf8918517 | 0x76e7ae8 & scaledH) - ~((scaledH & 0xf8918517) << 1) - 1
                - ~-~((maskJ & xorJ | xorJ ^ maskJ) * 191) - 2) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static Object assignFeatureRepository(Object[] args) {
        CreditSummaryFragment instance = (CreditSummaryFragment) args[0];
        FeatureRepository repository = (FeatureRepository) args[1];
        int init_value = 2 % 2;
        int state = __benchSeed;
        int step = state & 29;
        // step | (s ^ 29) equals s | 29, and step - ~x - 1 equals step + x. The result is (s & 29)
        // + (s | 29) = s + 29.
        int calc = step - ~(step | (state ^ 29)) - 1;
        __updaterSeed = calc % 128;
        int check = calc % 2;
        instance.featureRepository = repository;
        if (check == 0) {
            throw null;
        }
        return null;
    }

    private static Object assignGoalRepository(Object[] args) {
        CreditSummaryFragment instance = (CreditSummaryFragment) args[0];
        GoalRepository repo = (GoalRepository) args[1];
        int unused = 2 % 2;
        int state = __benchSeed;
        int flipped = state ^ 43;
        // doubled is 2·(s | 43) and negated is -(s ^ 43). orShifted - xored adds them, giving s +
        // 43.
        int doubled = ((state & 43) | flipped) << 1;
        int negated = -flipped;
        int orShifted = (doubled | negated) << 1;
        int xored = doubled ^ negated;
        int next = orShifted - xored;
        __updaterSeed = next % 128;
        int parity = next % 2;
        instance.goalRepository = repo;
        int current = __updaterSeed;
        // Starting from the __updaterSeed value just written, either + (both << 1) equals current
        // + 93, so __benchSeed becomes (__updaterSeed + 93) % 128.
        int both = current & 93;
        int either = (current | 93) & ~both;
        int sum = either + (both << 1);
        __benchSeed = sum % 128;
        int sumParity = sum % 2;
        return null;
    }

    private static Object assignRestClient(Object[] args) {
        CreditSummaryFragment target = (CreditSummaryFragment) args[0];
        RestClient client = (RestClient) args[1];
        int unused = 2 % 2;
        int state = __benchSeed;
        // merged is s | 11. Adding both and either sums 2·(s | 11) and -(s ^ 11), which gives s +
        // 11.
        int flipped = state ^ 11;
        int merged = (state & 11) | flipped;
        int negated = -flipped;
        int both = (merged << 1) & negated;
        int either = (merged << 1) | negated;
        int next = both + either;
        __updaterSeed = next % 128;
        int parity = next % 2;
        target.restClient = client;
        if (parity != 0) {
            int current = __benchSeed;
            // (c ^ 77) + 2·(c & 77) equals c + 77. Inside this branch it replaces the
            // __updaterSeed written above.
            int xored = current ^ 77;
            int carry = (current & 77) << 1;
            int sum = xored + carry;
            __updaterSeed = sum % 128;
            if (sum % 2 == 0) {
                int unreachable = 48 / 0;
            }
            return null;
        }
        throw null;
    }

    private static Object assignAnalyticsRepository(Object[] data) {
        CreditSummaryFragment fragment = (CreditSummaryFragment) data[0];
        AnalyticsRepository repository = (AnalyticsRepository) data[1];
        int unused = 2 % 2;
        int step = 7;
        // A plain step of 7 from __benchSeed; for example, 68 gives __updaterSeed 75.
        int next = __benchSeed + step;
        __updaterSeed = next % 128;
        int parity = next % 2;
        fragment.analyticsRepository = repository;
        if (parity == 0) {
            throw null;
        }
        return null;
    }

    private static Object assignFcrSingleton(Object[] data) {
        CreditSummaryFragment fragment = (CreditSummaryFragment) data[0];
        FCRSingleton singleton = (FCRSingleton) data[1];
        int unused = 2 % 2;
        int state = __updaterSeed;
        // both is a subset of either, so the next line computes 2·(s | 53) - (s ^ 53) = s + 53 and
        // stores it in __benchSeed.
        int both = state & 53;
        int either = -(-(state ^ 53 | both));
        int sum = ((both | either) << 1) - (either ^ both);
        __benchSeed = sum % 128;
        int parity = sum % 2;
        fragment.fcrSingleton = singleton;
        // This overwrites __benchSeed with (__updaterSeed + 77) % 128. The value derived above is
        // discarded before anything reads it.
        int next = __updaterSeed + 77;
        __benchSeed = next % 128;
        if (next % 2 != 0) {
            int unreachable = 65 / 0;
        }
        return null;
    }

    private static Object assignBffComponentStateRepository(Object[] data) {
        CreditSummaryFragment context = (CreditSummaryFragment) data[0];
        BFFComponentStateRepository repo = (BFFComponentStateRepository) data[1];
        int dummy = 2 % 2;
        int base = __benchSeed;
        // (b ^ 55) + 2·(b & 55) equals b + 55, so __updaterSeed becomes (__benchSeed + 55) % 128.
        int xored = base ^ 55;
        int next = xored + ((base & 55) << 1);
        __updaterSeed = next % 128;
        int parity = next % 2;
        // The dependency goes into the field componentStateRepository, whose name differs from the
        // parameter type.
        context.componentStateRepository = repo;
        int shift = __benchSeed;
        int mask = shift & 115;
        // inv is 2·(s | 115) and delta is -(s ^ 115), so their sum is s + 115. That value replaces
        // the earlier __updaterSeed.
        int inv = (shift ^ 115 | mask) << 1;
        int comp = shift | 115;
        int delta = -(comp & ~mask);
        int sum = inv + delta;
        __updaterSeed = sum % 128;
        int finalCheck = sum % 2;
        if (finalCheck == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static Object assignNewRelicRepository(Object[] args) {
        CreditSummaryFragment fragment = (CreditSummaryFragment) args[0];
        NewRelicRepository repo = (NewRelicRepository) args[1];
        int unused = 2 % 2;
        int state = __updaterSeed;
        int both = state & 115;
        // (s ^ 115 | both) equals s | 115, and adding s & 115 gives s + 115, stored in
        // __benchSeed.
        int sum = (state ^ 115 | both) + both;
        __benchSeed = sum % 128;
        int parity = sum % 2;
        fragment.newRelicRepository = repo;
        int current = __benchSeed;
        int overlap = current & 86;
        // (c & 86) + (c | 86) - 1 equals c + 85; for example, 10 gives __updaterSeed 95.
        int next = overlap + (current | 86) - 1;
        __updaterSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object assignComponentRepository(Object[] data) {
        CreditSummaryFragment fragment = (CreditSummaryFragment) data[0];
        ComponentRepository repo = (ComponentRepository) data[1];
        int unused = 2 % 2;
        int state = __benchSeed;
        // 2·(s | 99) - (s ^ 99) equals s + 99, so __updaterSeed becomes (__benchSeed + 99) % 128.
        int sum = ((state ^ 99 | state & 99) << 1) - (~state & 99 | state & ~99);
        __updaterSeed = sum % 128;
        int parity = sum % 2;
        fragment.componentRepository = repo;
        int current = __benchSeed;
        int both = current & 39;
        // either is c | 39, so next is (c & 39) + (c | 39) = c + 39. It overwrites the
        // __updaterSeed set above, since both read the same __benchSeed.
        int either = -(-(current ^ 39 | both));
        int next = (both & either) + (either | both);
        __updaterSeed = next % 128;
        int nextParity = next % 2;
        return null;
    }

    private static Object assignAuthenticationManager(Object[] data) {
        CreditSummaryFragment fragment = (CreditSummaryFragment) data[0];
        AuthenticationManager manager = (AuthenticationManager) data[1];
        int unused = 2 % 2;
        int markerA = __updaterSeed;
        int markerB = markerA & 91;
        // markerC is 2·(a | 91) and markerD is -(a ^ 91). Their sum markerE equals a + 91, so
        // __benchSeed becomes (__updaterSeed + 91) % 128.
        int markerC = (markerA ^ 91 | markerB) << 1;
        int markerD = -((markerA | 91) & ~markerB);
        int markerE = (markerC & markerD) + (markerC | markerD);
        __benchSeed = markerE % 128;
        int markerF = markerE % 2;
        fragment.authenticationManager = manager;
        if (markerF != 0) {
            throw null;
        }
        return null;
    }
}
