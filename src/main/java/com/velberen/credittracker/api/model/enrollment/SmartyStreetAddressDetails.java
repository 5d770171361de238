package com.velberen.credittracker.api.model.enrollment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One candidate of the SmartyStreets street look-up: its first delivery line and its components.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SmartyStreetAddressDetails {

    /**
     * The key is snake_case, so it is named explicitly. Other keys of the candidate are ignored.
     */
    @JsonProperty("delivery_line_1")
    private String deliveryLine1;

    @JsonProperty("components")
    private SmartyStreetsAddress components;

    public String getDeliveryLine1() {
        return deliveryLine1;
    }

    public SmartyStreetsAddress getComponents() {
        return components;
    }
}
