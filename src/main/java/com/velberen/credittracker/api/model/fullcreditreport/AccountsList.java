/*
 * Jackson- and Parceler-annotated model holding one AccountDetails under the JSON key
 * accountDetails. Unknown JSON properties are ignored, and a null accountDetails is left out when
 * serialized.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class AccountsList {
    // Control-flow counters; they never change the returned value.
    private static int flowState = 1;
    private static int flowIndex;
    @JsonProperty("accountDetails")
    private AccountDetails accountDetails;

    public AccountDetails getAccountDetails() {
        int unused = 2 % 2;
        int index = flowIndex;
        // (a ^ b) plus twice (a & b) is a + b, so next is flowIndex + 115; from 0 it is 115.
        int next = (index ^ 0x73) + ((index & 0x73) << 1);
        flowState = next % 128;
        int parity = next % 2;
        AccountDetails accountDetails = this.accountDetails;
        int after = (index & 3) + (index | 3);
        flowState = after % 128;
        int afterParity = after % 2;
        return accountDetails;
    }
}
