/*
 * Jackson reads a vehicle lookup reply into this class. The "vehicles" array becomes a list of
 * VehicleDetail, and unknown keys are skipped instead of failing the parse.
 */
package com.velberen.credittracker.api.model.auto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@SuppressWarnings("UnusedDeclaration")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class VehicleLookupResponse {

    @JsonProperty("vehicles")
    private List<VehicleDetail> vehicleDetails;

    public VehicleLookupResponse() {
        // no args for jackson
    }

    /**
     * Returns null when the reply had no "vehicles" key, because nothing sets the list except
     * Jackson.
     */
    public List<VehicleDetail> getVehicleDetails() {
        return vehicleDetails;
    }
}
