/*
 * Data holder for a platform code and its description, mapped to and from JSON by Jackson and
 * marked for Parceler. Unknown JSON properties are ignored, null fields are left out on output,
 * and the two properties are written in the listed order. There are no setters: Jackson fills the
 * annotated fields directly, and Platform$$Parcelable sets them reflectively.
 */
package com.velberen.credittracker.api.model.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
@JsonPropertyOrder({
    "platformCode",
    "platformCodeDescription"
})
public class Platform {

    @JsonProperty("platformCode")
    private String platformCode;
    @JsonProperty("platformCodeDescription")
    private String platformCodeDescription;

    @JsonProperty("platformCode")
    public String getPlatformCode() {
        return platformCode;
    }

    @JsonProperty("platformCodeDescription")
    public String getPlatformCodeDescription() {
        return platformCodeDescription;
    }

}
