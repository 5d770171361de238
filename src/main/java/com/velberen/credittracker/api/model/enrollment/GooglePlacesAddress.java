/*
 * Address entry holding one description. Jackson ignores unknown keys on read and leaves the field
 * out when it is null on write. Both accessors step branchState and check the parity of a sum.
 */
package com.velberen.credittracker.api.model.enrollment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GooglePlacesAddress {

    private String description;

    // Counters that drive the branch checks in the accessors.
    private static int lastAppServiceConnectLifecycleId = 0;
    private static int branchState = 1;

    public String getDescription() {
        int zero = 2 % 2;
        int i = lastAppServiceConnectLifecycleId;
        int sum = i + 21;
        branchState = sum % 128;
        // Neither accessor writes lastAppServiceConnectLifecycleId, so the sum stays 0 + 21 = 21,
        // which is odd, and the description is returned.
        if (sum % 2 == 0) {
            throw null;
        }
        return this.description;
    }

    public void setDescription(String description) {
        int i = 2 % 2;
        int i2 = lastAppServiceConnectLifecycleId;
        // (i2 ^ 27) + ((i2 & 27) << 1) equals i2 + 27, which is 27 here. Being odd, it lets the
        // setter finish after storing the value.
        int sum = (i2 ^ 27) + ((i2 & 27) << 1);
        branchState = sum % 128;
        int v = sum % 2;
        this.description = description;
        if (v == 0) {
            throw null;
        }
    }
}
