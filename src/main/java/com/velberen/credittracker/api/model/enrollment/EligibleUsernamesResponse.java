/*
 * Response body listing usernames under the JSON key usernames, with unknown keys ignored on read.
 * The getter returns the field itself after stepping two static counters.
 */
package com.velberen.credittracker.api.model.enrollment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.Lists;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EligibleUsernamesResponse {
    @JsonProperty("usernames")
    private List<String> usernames;
    // Counters that drive the branch check in the getter.
    private static int branchState = 1;
    private static int lastCode = 0;
    public EligibleUsernamesResponse() {
        // Starts as an empty list rather than null.
        this.usernames = Lists.newArrayList();
    }

    public List<String> getUsernames() {
        int zero = 2 % 2;
        int i = lastCode + 109;
        int next = i % 128;
        branchState = next;
        int parity = i % 2;
        List<String> list = this.usernames;
        int i2 = next + 57;
        lastCode = i2 % 128;
        // lastCode 0 gives 109, then 166, which is even, so the division by zero is skipped and
        // the list is returned.
        if (i2 % 2 != 0) {
            int i3 = 24 / 0;
        }
        return list;
    }
}
