package com.velberen.credittracker.api.model.appversion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/** A domain the app talks to and the certificate hashes it is pinned to. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DomainInfo {

    @JsonProperty("domain")
    private String domain;
    /**
     * An empty list when the JSON has no hashes field. An explicit null still sets null.
     */
    @JsonProperty("hashes")
    private List<String> hashes = new ArrayList<>();

    public String getDomain() {
        return domain;
    }

    public List<String> getHashes() {
        return hashes;
    }
}
