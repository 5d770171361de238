/*
 * Holds one PhoneNumber bound from JSON and exposed through a getter;
 * TelephoneNumberListDisplay$$Parcelable writes and reads its field reflectively to move the
 * object through a Parcel.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class TelephoneNumberListDisplay {
    // Counters driving the inserted parity checks.
    private static int getterCounter;
    private static int getterState = 1;

    @JsonProperty("phoneNumber")
    private PhoneNumber phoneNumber;

    /**
     * Returns the stored PhoneNumber, which is null when the JSON lacked it; the surrounding
     * arithmetic only updates getterCounter.
     */
    public PhoneNumber getPhoneNumber() {
        int ignored = 2 % 2;
        int state = getterState;
        int sum = (state ^ 0x34) + ((state & 0x34) << 1);
        int step = ~sum + (sum << 1);
        getterCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        PhoneNumber phoneNumber = this.phoneNumber;
        int masked = state & 0x25;
        int next = ((state ^ 0x25 | masked) << 1) - ((state | 0x25) & ~masked);
        getterCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 5 / 0;
        }
        return phoneNumber;
    }

}
