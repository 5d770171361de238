/*
 * Builds a lookup table from each PlaceholderType ordinal to a case number from 1 to 5, for use as
 * a switch map. Each constant is mapped in its own labelled block that catches NoSuchFieldError
 * and breaks out, so a constant missing at run time leaves its slot at 0 while the remaining
 * mappings still run. After each mapping the static counters branchSeed and branchState are
 * updated.
 */
package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.api.model.page.PlaceholderType;

class UpdateTermsAndConditionsActivity$6 {
    private static int branchSeed = 1;
    /**
     * Sized from PlaceholderType.values(), so every ordinal is a valid index; slots that are never
     * mapped stay 0.
     */
    static final int[] placeholderTypeSwitch = new int[PlaceholderType.values().length];
    private static int branchState;

    static {
        mapEnrollmentComplete: {
            PlaceholderType type;
            NoSuchFieldError error;
            try {
                type = PlaceholderType.ENROLLMENT_COMPLETE;
            } catch (NoSuchFieldError caught) {
                error = caught;
                // Breaking here skips the ENROLLMENT_COMPLETE mapping and its counter update, but
                // not the blocks after it.
                break mapEnrollmentComplete;
            }
            int seed = branchSeed;
            int sum = (seed ^ 0x6e) + ((seed & 0x6e) << 1);
            // step is sum - 1, because ~sum is -sum - 1; with branchSeed 1, sum is 111 and step is
            // 110.
            int step = ~sum + (sum << 1);
            branchState = step % 128;
            int parity = step % 2;
            try {
                placeholderTypeSwitch[type.ordinal()] = 1;
            } catch (NoSuchFieldError caught) {
                error = caught;
                break mapEnrollmentComplete;
            }
            int next = branchSeed + 47;
            branchState = next % 128;
            if (next % 2 == 0) {
                int zero = 2 % 2;
            }
        }
        mapMissingEmail: {
            try {
                placeholderTypeSwitch[PlaceholderType.MISSING_EMAIL.ordinal()] = 2;
            } catch (NoSuchFieldError error) {
                break mapMissingEmail;
            }
            int seed = branchSeed;
            int flipped = seed & ~0x61 | ~seed & 0x61;
            int carry = (seed & 0x61) << 1;
            // The same xor-plus-shifted-carry addition, giving seed + 0x61.
            int step = (flipped ^ carry) + ((carry & flipped) << 1);
            branchState = step % 128;
            if (step % 2 == 0) {
                int zero = 2 % 2;
            }
        }
        mapIneligibleAltCredentials: {
            try {
                placeholderTypeSwitch[PlaceholderType.INELIGIBLE_ALT_CREDENTIALS.ordinal()] = 3;
            } catch (NoSuchFieldError error) {
                break mapIneligibleAltCredentials;
            }
            int seed = branchSeed;
            int step = (seed & ~0x75 | ~seed & 0x75) + ((seed & 0x75) << 1);
            branchState = step % 128;
            int parity = step % 2;
            int zero = 2 % 2;
        }
        mapInsufficientAccess: {
            try {
                placeholderTypeSwitch[PlaceholderType.INSUFFICIENT_ACCESS.ordinal()] = 4;
            } catch (NoSuchFieldError error) {
                break mapInsufficientAccess;
            }
            int seed = branchSeed;
            // The ~-(-x) - 1 terms cancel to +x, so step is seed + 0x33.
            int step = (seed & 0x33) - ~-(-(seed | 0x33)) - 1;
            branchState = step % 128;
            int parity = step % 2;
            int zero = 2 % 2;
        }
        mapFallbackToLegacy: {
            try {
                placeholderTypeSwitch[PlaceholderType.FALLBACK_TO_LEGACY.ordinal()] = 5;
            } catch (NoSuchFieldError error) {
                break mapFallbackToLegacy;
            }
            int seed = branchSeed;
            int low = seed & 0x4d;
            int high = -(-(seed | 0x4d));
            // low is a subset of high, so this reduces to high + low, which is seed + 0x4d.
            int step = ((low | high) << 1) - (high ^ low);
            branchState = step % 128;
            if (step % 2 != 0) {
                int quotient = 96 / 0;
            }
        }
    }
}
