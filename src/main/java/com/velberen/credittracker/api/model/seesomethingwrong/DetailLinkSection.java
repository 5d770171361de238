/*
 * Read-only titled group of DetailLink entries that Jackson fills from the title and links keys;
 * getLinks hands out the stored list itself, not a copy.
 */
package com.velberen.credittracker.api.model.seesomethingwrong;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class DetailLinkSection {

    @JsonProperty("title")
    private String title;

    @JsonProperty("links")
    private List<DetailLink> links;

    public String getTitle() {
        return title;
    }

    public List<DetailLink> getLinks() {
        return links;
    }
}
