package com.velberen.credittracker.api.model.login;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A sign-in with a user name and either the password or the device's biometrics (touch ID).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AlternativeLoginRequest {

    /**
     * Jackson writes these by name, so renaming an entry changes the value the sign-in request
     * sends.
     */
    public enum AuthenticationMethod {
        PASSWORD, TOUCHID
    }

    /**
     * With NON_NULL, any field left null is omitted from the JSON body.
     */
    @JsonProperty("authenticationMethod")
    private AuthenticationMethod authenticationMethod;

    @JsonProperty("userName")
    private String userName;

    @JsonProperty("password")
    private String password;

    /**
     * There is no getter; Jackson writes this field through its annotation. It is left out of the
     * body while unset.
     */
    @JsonProperty("touchIdAccessToken")
    private String touchIdAccessToken;

    public AuthenticationMethod getAuthenticationMethod() {
        return authenticationMethod;
    }

    public void setAuthenticationMethod(AuthenticationMethod authenticationMethod) {
        this.authenticationMethod = authenticationMethod;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTouchIdAccessToken(String touchIdAccessToken) {
        this.touchIdAccessToken = touchIdAccessToken;
    }
}
