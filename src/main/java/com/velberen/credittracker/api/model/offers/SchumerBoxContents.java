/*
 * Holds a title and a list of OfferContent items, filled from JSON by Jackson; unknown keys are
 * ignored and null or empty values are left out of output. SchumerBoxContents$$Parcelable sets
 * these fields by reflection.
 */
package com.velberen.credittracker.api.model.offers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcel
public class SchumerBoxContents {

    @JsonProperty("title")
    private String title;

    @JsonProperty("content")
    private List<OfferContent> content;

    // Default constructor required for deserialization
    public SchumerBoxContents() { }

    /**
     * The list reference is stored as given, so later changes to it show through getContent.
     */
    public SchumerBoxContents(String title, List<OfferContent> content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public List<OfferContent> getContent() {
        return content;
    }

}
