/*
 * Holds a setUp and an alternative object, which Jackson fills from the JSON keys "setup" and
 * "alternative" while ignoring unknown keys; @Parcel lets the Parceler wrapper carry it.
 */
package com.velberen.credittracker.api.model.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
public class Authentication {
	@JsonProperty("setup")
	private SetUp setUp;
	@JsonProperty("alternative")
	private Alternative alternative;

	public SetUp getSetUp() {
		return setUp;
	}

	public Alternative getAlternative() {
		return alternative;
	}
}
