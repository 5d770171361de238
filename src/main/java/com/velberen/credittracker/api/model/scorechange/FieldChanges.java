/*
 * Holds one field change read from JSON by Jackson: a field name, a style string, a title, two
 * interpolated bodies (full and short) and a learn-link flag. Parceler can wrap it, and getters
 * expose each value.
 */
package com.velberen.credittracker.api.model.scorechange;

import com.velberen.credittracker.api.model.creditsummary.InterpolatedContent;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * Keys the model does not declare are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
@Parcel
public class FieldChanges {


    @JsonProperty("fieldName")
    private String fieldName;

    @JsonProperty("statusStyle")
    private String statusStyle;

    @JsonProperty("titleContent")
    private String titleContent;

    @JsonProperty("bodyContent")
    private InterpolatedContent bodyContent;

    @JsonProperty("shortBodyContent")
    private InterpolatedContent shortBodyContent;

    /**
     * The JSON key is "link", not the field name; when it is absent the flag stays false.
     */
    @JsonProperty("link")
    private boolean showLearnLink;

    public String getFieldName() {
        return fieldName;
    }

    public String getStatusStyle() {
        return statusStyle;
    }

    public String getTitleContent() {
        return titleContent;
    }

    public InterpolatedContent getBodyContent() {
        return bodyContent;
    }

    public InterpolatedContent getShortBodyContent() {
        return shortBodyContent;
    }

    public boolean shouldShowLearnLink() {
        return showLearnLink;
    }
}
