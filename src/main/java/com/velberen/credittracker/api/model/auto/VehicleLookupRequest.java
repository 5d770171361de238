/*
 * Request body for a vehicle lookup that Jackson writes under the keys "state", "license" and
 * "vin". Any field left null is dropped from the JSON.
 */
package com.velberen.credittracker.api.model.auto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "UnusedDeclaration"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class VehicleLookupRequest {

    @JsonProperty("state")
    private String state;

    @JsonProperty("license")
    private String license;

    @JsonProperty("vin")
    private String vin;

    // Any argument may be null, and that key is then left out of the JSON instead of being sent as
    // null.
    public VehicleLookupRequest(String state, String license, String vin) {
        this.state = state;
        this.license = license;
        this.vin = vin;
    }

}
