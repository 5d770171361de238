/*
 * Read-only link model that Jackson fills from JSON; the detailJsonFile key lands in jsonFileName,
 * and null values are skipped when it is written back out.
 */
package com.velberen.credittracker.api.model.seesomethingwrong;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class DetailLink {

    @JsonProperty("label")
    private String label;

    @JsonProperty("detailJsonFile")
    private String jsonFileName;

    public String getLabel() {
        return label;
    }

    public String getJsonFileName() {
        return jsonFileName;
    }
}
