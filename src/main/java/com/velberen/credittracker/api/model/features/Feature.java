/*
 * Carries a feature flag's on/off state and variation key for JSON binding, with unknown keys
 * ignored and a null key left out. Its getters also step two static counters shared by all
 * instances, and neither getter throws.
 */
package com.velberen.credittracker.api.model.features;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Feature {

    // Rolling counters stepped by every accessor.
    private static int counter = 1;
    private static int altCounter;
    @JsonProperty("enabled")
    private boolean enabled;
    @JsonProperty("variationKey")
    private String variationKey;

    public Feature(boolean enabled, String variationKey) {
        this.enabled = enabled;
        this.variationKey = variationKey;
    }

    /**
     * Leaves enabled false and variationKey null, so Jackson can build the object before filling
     * its fields.
     */
    public Feature() {
    }

    public boolean isEnabled() {
        altCounter = (counter + 47) % 128;
        boolean enabled = this.enabled;
        altCounter = (counter + 113) % 128;
        return enabled;
    }

    public String getVariationKey() {
        int next = (altCounter + 51) % 128;
        counter = next;
        String variationKey = this.variationKey;
        altCounter = (next + 103) % 128;
        return variationKey;
    }

}
