/*
 * Carries the CardViewModel for a learn-more button click. The getter returns the stored model and
 * also updates two static counters.
 */
package com.velberen.credittracker.shared.util.event;

import com.velberen.credittracker.shared.data.CardViewModel;

public class CardLearnMoreBtnClickEvent {

    private static int stateValue = 0;
    private static int stateIndex = 1;
    private final CardViewModel viewModel;
    
    public CardLearnMoreBtnClickEvent(CardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public CardViewModel getViewModel() {
        int zero = 2 % 2;
        int current = stateIndex;
        int both = 79 & current;
        int either = (current | 79) & (~both);
        int carry = both << 1;
        // The bitwise steps add 79 to current: either is current ^ 79 and carry is (current & 79)
        // << 1. Starting from stateIndex 1, sum is 80, so stateValue becomes 80 and parity is 0.
        int sum = (either & carry) + (carry | either);
        stateValue = sum % 128;
        int parity = sum % 2;
        CardViewModel model = viewModel;
        if (parity != 0) {
            int trap = 42 / 0;
        }
        int common = current & 51;
        int combined = (current ^ 51) | common;
        // The same add-without-plus pattern gives current + 51.
        int total = (common ^ combined) + ((combined & common) << 1);
        stateValue = total % 128;
        int totalParity = total % 2;
        return model;
    }
}
