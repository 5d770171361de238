/*
 * A data model that holds a list of ExperianAlert objects plus seven boolean status flags, filled
 * by Jackson from JSON and carried across components by the generated Parceler wrapper. The
 * accessors return fields directly and also update two static counters that every instance shares.
 * `getExperianAlert` searches the list by watch alert id.
 */
package com.velberen.credittracker.api.model.creditsummary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Jackson skips unknown JSON keys and omits null values when writing. The four named properties
 * come first in output, and the remaining ones follow.
 */
@Parcel
@JsonPropertyOrder({"experianAlertSummaries", "enrolledInNonCreditAlerts", "pinnedAtBureauForCreditAlerts", "pinningInProgress"})
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExperianSummary {

    // Counters stirred by the branch arithmetic in the accessors.
    private static int stateMix;
    // Both counters are static, so every instance's accessor calls update the same pair of values.
    private static int stateSeed = 1;

    // The list starts empty rather than null, so a fresh instance can be searched before any JSON
    // is bound. The Parceler read can still set it to null.
    @JsonProperty("experianAlertSummaries")
    private List<ExperianAlert> experianAlerts = new LinkedList<ExperianAlert>();

    @JsonProperty("enrolledInNonCreditAlerts")
    private boolean enrolledInNonCreditAlerts;
    @JsonProperty("pinnedAtBureauForCreditAlerts")
    private boolean pinnedAtBureauForCreditAlerts;
    @JsonProperty("pinningInProgress")
    private boolean pinningInProgress;
    // These three flags and `newlyEnrolled` and `summarySuccess` are absent from the property
    // order, so Jackson writes them after the ordered four.
    @JsonProperty("creditDetailsSuccess")
    private boolean creditDetailsSuccess;
    @JsonProperty("nonCreditDetailsSuccess")
    private boolean nonCreditDetailsSuccess;
    @JsonProperty("newlyEnrolled")
    private boolean newlyEnrolled;
    @JsonProperty("summarySuccess")
    private boolean summarySuccess;

    // `(s^k) + 2*(s&k)` equals `s+k`, so the sum is `stateSeed+95`. For example, the initial seed
    // of 1 gives 96 and an even parity.
    public List<ExperianAlert> getExperianAlerts() {
        int zero = 2 % 2;
        int seed = stateSeed;
        int flipped = seed & ~0x5f | ~seed & 0x5f;
        int carry = (seed & 0x5f) << 1;
        int sum = (flipped & carry) + (carry | flipped);
        stateMix = sum % 128;
        int parity = sum % 2;
        List<ExperianAlert> alerts = this.experianAlerts;
        if (parity != 0) {
            int trap = 30 / 0;
        }
        return alerts;
    }

    // Walks the list in order and returns the first alert whose watch alert id equals `alertId`. A
    // null `alertId` never matches, so the result is null.
    public ExperianAlert getExperianAlert(String alertId) {
        int zero = 2 % 2;
        int sum = stateMix + 31;
        stateSeed = sum % 128;
        int parity = sum % 2;
        Iterator<ExperianAlert> iterator = experianAlerts.iterator();
        int next = stateSeed + 87;
        stateMix = next % 128;
        int nextParity = next % 2;
        while (iterator.hasNext()) {
            int seed = stateSeed;
            int step = (seed & 5) + (seed | 5);
            stateMix = step % 128;
            ExperianAlert experianAlert;
            String watchAlertId;
            if (step % 2 != 0) {
                experianAlert = iterator.next();
                watchAlertId = experianAlert.getWatchAlertId();
                int trap = 48 / 0;
            } else {
                experianAlert = iterator.next();
                watchAlertId = experianAlert.getWatchAlertId();
            }
            // The call is made on the alert's id, so an alert whose `getWatchAlertId` returns null
            // throws NullPointerException.
            if (watchAlertId.equals(alertId)) {
                int current = stateSeed;
                int masked = current & 0x11;
                int doubled = (current ^ 0x11 | masked) << 1;
                int negated = -((current | 0x11) & ~masked);
                // `(d^n) + ((n&d)<<1)` equals `d+n`, which reduces to `stateSeed+17` when a match
                // is found.
                int total = (doubled ^ negated) + ((negated & doubled) << 1);
                int mix = total % 128;
                stateMix = mix;
                if (total % 2 != 0) {
                    int trap = 16 / 0;
                }
                int result = (mix ^ 0x25) + ((mix & 0x25) << 1);
                stateSeed = result % 128;
                if (result % 2 == 0) {
                    throw null;
                }
                return experianAlert;
            }
        }
        int seed = stateSeed;
        int flipped = seed ^ 0xf;
        // `2*(s|15) - (s^15)` equals `s+15`. This path is reached when the list is empty or
        // nothing matched, and it returns null.
        int end = ((seed & 0xf | flipped) << 1) - flipped;
        stateMix = end % 128;
        int endParity = end % 2;
        return null;
    }

    public boolean isEnrolledInNonCreditAlerts() {
        int zero = 2 % 2;
        int mix = stateMix;
        int masked = mix & 0x57;
        // `~masked & (mix|0x57)` is `mix^0x57`, and the remaining terms add `2*(mix&0x57)`, so the
        // sum reduces to `stateMix+87`.
        int sum = (~masked & (mix | 0x57)) - ~-(-(masked << 1)) - 1;
        stateSeed = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        boolean enrolled = this.enrolledInNonCreditAlerts;
        mix += 71;
        stateSeed = mix % 128;
        if (mix % 2 == 0) {
            int trap = 10 / 0;
        }
        return enrolled;
    }

    public boolean isPinnedAtBureauForCreditAlerts() {
        int zero = 2 % 2;
        int seed = stateSeed;
        int low = seed & 1;
        // `low - ~(s^1 | low) - 1` equals `(s&1) + (s|1)`, which is `stateSeed+1`. The later step
        // adds 85 to the result.
        int sum = low - ~(seed ^ 1 | low) - 1;
        int mix = sum % 128;
        stateMix = mix;
        int parity = sum % 2;
        boolean pinned = this.pinnedAtBureauForCreditAlerts;
        int masked = mix & 0x55;
        int merged = -(-(mix | 0x55));
        int next = (masked ^ merged) + ((merged & masked) << 1);
        stateSeed = next % 128;
        int nextParity = next % 2;
        return pinned;
    }

    public boolean isPinningInProgress() {
        int zero = 2 % 2;
        int sum = stateSeed + 89;
        int mix = sum % 128;
        stateMix = mix;
        int parity = sum % 2;
        boolean pinning = this.pinningInProgress;
        if (parity != 0) {
            int trap = 0 / 0;
        }
        // `(m&k) + (m|k)` equals `m+k`, so the next seed is `mix+67`.
        int next = (mix & 0x43) + (mix | 0x43);
        stateSeed = next % 128;
        int nextParity = next % 2;
        return pinning;
    }

    public boolean isCreditDetailsSuccess() {
        int zero = 2 % 2;
        int seed = stateSeed;
        int flipped = seed ^ 0x4d;
        int doubled = (seed & 0x4d | flipped) << 1;
        int negated = -flipped;
        // The sum reduces to `stateSeed+77`. The two identity hash calls discard their results and
        // leave the flag untouched.
        int sum = (doubled & negated) + (doubled | negated);
        stateMix = sum % 128;
        int parity = sum % 2;
        boolean success = this.creditDetailsSuccess;
        System.identityHashCode(this);
        System.identityHashCode(this);
        return success;
    }

    public boolean isNonCreditDetailsSuccess() {
        int zero = 2 % 2;
        // Adds 115 to `stateMix` and stores the remainder modulo 128 in `stateSeed`.
        int sum = stateMix + 115;
        stateSeed = sum % 128;
        int parity = sum % 2;
        boolean success = this.nonCreditDetailsSuccess;
        if (parity == 0) {
            int trap = 47 / 0;
        }
        return success;
    }

    public boolean isNewlyEnrolled() {
        int zero = 2 % 2;
        int seed = stateSeed;
        int flipped = seed ^ 0x77;
        int carry = (seed & 0x77) << 1;
        // `2*(f|c) - (f^c)` equals `f+c`, so the sum is `stateSeed+119`. The next line reduces to
        // `mix+69`.
        int sum = ((flipped | carry) << 1) - (carry ^ flipped);
        int mix = sum % 128;
        stateMix = mix;
        int parity = sum % 2;
        boolean enrolled = this.newlyEnrolled;
        int next = -2 - ~((mix & 0x46) + (mix | 0x46));
        stateSeed = next % 128;
        int nextParity = next % 2;
        return enrolled;
    }

    public boolean isSummarySuccess() {
        int zero = 2 % 2;
        int seed = stateSeed;
        // The first sum is `stateSeed+3`. The second starts again from the original seed and gives
        // `seed+85`, and both are stored in `stateMix`.
        int sum = (seed & 4) + (seed | 4) - 1;
        stateMix = sum % 128;
        int parity = sum % 2;
        boolean success = this.summarySuccess;
        int masked = seed & 0x55;
        int merged = seed ^ 0x55 | masked;
        int next = ((masked | merged) << 1) - (merged ^ masked);
        stateMix = next % 128;
        int nextParity = next % 2;
        return success;
    }
}
