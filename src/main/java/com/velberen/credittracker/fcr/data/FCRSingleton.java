/*
 * Keeps one process-wide FCRSingleton that holds the latest credit view response and full credit
 * report. Each public method packs its receiver and argument into an Object array and calls
 * dispatch. dispatch folds three integers into a selector and runs one private operation: lazy
 * creation, a store or read of one of the two fields, or the FICO-change check. The private
 * operations also read and rewrite two static counters shared by all callers, so the counter
 * values depend on the order of earlier calls.
 */
package com.velberen.credittracker.fcr.data;

import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport;
import com.velberen.credittracker.shared.data.manager.PagesManager;

public class FCRSingleton {

    // Shared counters mixed on every call; an unexpected parity ends in a throw.
    private static int flowMix;
    /**
     * volatile, so a thread that sees a non-null reference outside the lock also sees the fully
     * constructed object.
     */
    private static volatile FCRSingleton instance;
    private static int flowSeed = 1;
    /**
     * Both fields stay null until their store operation runs.
     */
    private CreditViewResponse creditViewResponse;
    private FullCreditReport fullCreditReport;

    // Selects the operation encoded by the three integer arguments.
    public static Object dispatch(Object[] args, int code, int offset, int noise) {
        int notCode = ~code;
        int notNoise = ~noise;
        // A linear mix of bitwise terms over the three arguments; only results 1 to 5 pick a
        // specific operation.
        int selector = code * 302 + offset * 603 + (~(notCode | notNoise) | offset) * -602
                + (~(code | notNoise | offset) | (~(noise | notCode) | ~(~offset | notCode))) * -301
                + ~(notNoise | offset) * 301;
        // Selector 1 stores the credit view, 2 returns the lazy instance, 3 stores the full
        // report, 4 reads the credit view and 5 reads the full report. Any other value, negatives
        // included, runs the FICO-change check.
        return selector != 1
                ? selector != 2
                ? selector != 3 ? selector != 4 ? selector != 5 ? readCreditViewImpl(args) : readFullCreditReport(args) : readCreditView(args)
                : storeFullCreditReport(args) : lazyInstance(args) : storeCreditView(args);
    }

    private FCRSingleton() {
    }

    private static Object lazyInstance(Object[] args) {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two racing threads from each constructing one.
        if (instance == null) {
            synchronized (FCRSingleton.class) {
                if (instance == null) {
                    instance = new FCRSingleton();
                }
            }
        }
        return instance;
    }

    private static Object readFullCreditReport(Object[] args) {
        // args[0] must be an FCRSingleton, otherwise the cast throws ClassCastException.
        FCRSingleton singleton = (FCRSingleton) args[0];
        int zero = 2 % 2;
        int seed = FCRSingleton.flowSeed;
        // Equals seed + 115, because twice the OR minus the XOR is the plain sum.
        int mixed = ((seed | 0x73) << 1) - (seed ^ 0x73);
        flowMix = mixed % 128;
        int parity = mixed % 2;
        FullCreditReport report = singleton.fullCreditReport;
        int both = seed & 0x13;
        int either = (seed | 0x13) & ~both;
        int carry = -(-(both << 1));
        int sum = (either & carry) + (either | carry);
        flowMix = sum % 128;
        if (sum % 2 != 0) {
            int trap = 85 / 0;
        }
        return report;
    }

    /**
     * Stores args[1] as the report; a null passes the cast and clears the field.
     */
    private static Object storeFullCreditReport(Object[] args) {
        FCRSingleton singleton = (FCRSingleton) args[0];
        FullCreditReport report = (FullCreditReport) args[1];
        int zero = 2 % 2;
        int mixSeed = flowMix;
        int toggled = mixSeed & ~0x3b | ~mixSeed & 0x3b;
        int carry = (mixSeed & 0x3b) << 1;
        int sum = ((toggled | carry) << 1) - (carry ^ toggled);
        int reduced = sum % 128;
        flowSeed = reduced;
        int parity = sum % 2;
        // The field is written before either parity check, so it is already set when a later check
        // throws.
        singleton.fullCreditReport = report;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        reduced += 80;
        int next = ~reduced + (reduced << 1);
        flowMix = next % 128;
        if (next % 2 != 0) {
            int trap = 13 / 0;
        }
        return null;
    }

    private static Object readCreditView(Object[] args) {
        FCRSingleton singleton = (FCRSingleton) args[0];
        int zero = 2 % 2;
        int mixSeed = flowMix;
        int sum = mixSeed + 103;
        flowSeed = sum % 128;
        int parity = sum % 2;
        CreditViewResponse response = singleton.creditViewResponse;
        int both = mixSeed & 0x3b;
        // The XOR and the AND share no bits, so their OR is their sum and next works out to
        // mixSeed + 59.
        int next = both + (mixSeed ^ 0x3b | both);
        flowSeed = next % 128;
        int nextParity = next % 2;
        return response;
    }

    private static Object storeCreditView(Object[] args) {
        FCRSingleton singleton = (FCRSingleton) args[0];
        CreditViewResponse response = (CreditViewResponse) args[1];
        int zero = 2 % 2;
        int seed = FCRSingleton.flowSeed;
        int mixed = ((seed | 0x22) << 1) - (seed ^ 0x22) - 1;
        flowMix = mixed % 128;
        int parity = mixed % 2;
        // Written before the parity test, so the stored value stays even when that test throws.
        singleton.creditViewResponse = response;
        int next = seed + 33;
        flowMix = next % 128;
        if (next % 2 != 0) {
            int trap = 90 / 0;
        }
        return null;
    }

    /**
     * Returns true only when PagesManager's dispatch yields true, the stored credit view has a
     * FICO score, and that score has a non-null change; every other path returns false.
     */
    private static Object readCreditViewImpl(Object[] args) {
        FCRSingleton singleton = (FCRSingleton) args[0];
        int zero = 2 % 2;
        int sum = FCRSingleton.flowSeed + 105;
        flowMix = sum % 128;
        if (sum % 2 != 0) {
            ((Boolean) PagesManager.dispatch(new Object[0], 965064557, -965064548, (int) System.currentTimeMillis()))
                    .booleanValue();
            throw null;
        }
        // A null result would throw on unboxing. When the result is true, creditViewResponse must
        // already be set, or getFicoScore throws NullPointerException.
        if ((Boolean) PagesManager.dispatch(new Object[0], 965064557, -965064548, (int) System.currentTimeMillis())) {
            int mixSeed = flowMix;
            int both = mixSeed & 0x25;
            int doubled = (mixSeed ^ 0x25 | both) << 1;
            int negated = -((mixSeed | 0x25) & ~both);
            // Works out to mixSeed + 37, since doubled is twice the OR and negated is minus the
            // XOR.
            int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
            FCRSingleton.flowSeed = mixed % 128;
            int parity = mixed % 2;
            if (singleton.creditViewResponse.getFicoScore() != null) {
                int seed = FCRSingleton.flowSeed;
                int seedBoth = seed & 0x49;
                int seedDoubled = (seed ^ 0x49 | seedBoth) << 1;
                int seedNegated = -((seed | 0x49) & ~seedBoth);
                int seedMixed = (seedDoubled & seedNegated) + (seedNegated | seedDoubled);
                flowMix = seedMixed % 128;
                if (seedMixed % 2 != 0) {
                    singleton.creditViewResponse.getFicoScore().getFicoScoreChange();
                    throw null;
                }
                if (singleton.creditViewResponse.getFicoScore().getFicoScoreChange() != null) {
                    int current = flowMix;
                    int high = (current ^ 0x61 | current & 0x61) << 1;
                    int low = -(~current & 0x61 | current & ~0x61);
                    int result = (high ^ low) + ((low & high) << 1);
                    FCRSingleton.flowSeed = result % 128;
                    if (result % 2 == 0) {
                        throw null;
                    }
                    return true;
                }
            }
        }
        int seed = FCRSingleton.flowSeed;
        int finalMix = (seed & ~0x69 | ~seed & 0x69) + ((seed & 0x69) << 1);
        flowMix = finalMix % 128;
        if (finalMix % 2 != 0) {
            throw null;
        }
        return false;
    }

    public final boolean hasFicoScoreChange() {
        // The Boolean cast requires the operation this code triple selects to return a Boolean;
        // the identity hash only fills the third argument.
        return (Boolean) dispatch(new Object[]{this}, 1049120514, -1049120514, System.identityHashCode(this));
    }

    public final void setFullCreditReport(FullCreditReport fullCreditReport) {
        dispatch(new Object[]{this, fullCreditReport}, -1438857377, 1438857380, System.identityHashCode(this));
    }

    public final void setCreditViewResponse(CreditViewResponse creditViewResponse) {
        dispatch(new Object[]{this, creditViewResponse}, 982127338, -982127337, System.identityHashCode(this));
    }

    public final FullCreditReport getFullCreditReport() {
        return (FullCreditReport) dispatch(new Object[]{this}, -657901263, 657901268, System.identityHashCode(this));
    }

    public final CreditViewResponse getCreditViewResponse() {
        return (CreditViewResponse) dispatch(new Object[]{this}, -3677818, 3677822, System.identityHashCode(this));
    }

    public static FCRSingleton getInstance() {
        // No receiver is needed, so an empty array is passed along with the current time truncated
        // to int.
        return (FCRSingleton) dispatch(new Object[0], -2073462488, 2073462490, (int) System.currentTimeMillis());
    }
}
