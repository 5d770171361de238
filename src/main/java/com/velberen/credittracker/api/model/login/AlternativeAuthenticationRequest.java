/*
 * Carries an authentication method name and a pattern value, serialized through Jackson with plain
 * getters and setters.
 */
package com.velberen.credittracker.api.model.login;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * NON_NULL omits only unset fields. Unlike NON_EMPTY on the goal models, an empty string set here
 * is still written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AlternativeAuthenticationRequest {

    @JsonProperty("authenticationMethod")
    private String authenticationMethod;

    @JsonProperty("pattern")
    private String pattern;

    /**
     * A no-argument constructor lets Jackson instantiate the class and lets callers fill it
     * through the setters.
     */
    public AlternativeAuthenticationRequest(){}

    public String getAuthenticationMethod() {
        return authenticationMethod;
    }

    public void setAuthenticationMethod(String authenticationMethod) {
        this.authenticationMethod = authenticationMethod;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }
}
