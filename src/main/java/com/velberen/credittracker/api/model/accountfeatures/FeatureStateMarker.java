/*
 * Plain data model with a feature string and a list of string ids. Jackson maps it from the JSON
 * keys "feature" and "ids", ignores unknown keys and omits null fields, while @Parcel lets the
 * wrapper copy both fields by name.
 */
package com.velberen.credittracker.api.model.accountfeatures;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "feature", "ids" }) @Parcel
public class FeatureStateMarker {

	// Static counters shared by all instances; the accessors reassign them only modulo 128.
	private static int stateCounter;
	private static int lastState = 1;
	@JsonProperty("feature")
	private String feature;
	// Starts null, which the wrapper writes as a count of -1.
	@JsonProperty("ids")
	private List<String> ids = null;

	/**
	 * 
	 * @return The feature
	 */
	public String getFeature() {
		int zero = 2 % 2;
		int i = stateCounter;
		// (i ^ 66) + ((i & 66) << 1) equals i + 66, so with stateCounter 0 this gives 66 - 1 = 65.
		int i2 = (i ^ 66) + ((i & 66) << 1) - 1;
		lastState = i2 % 128;
		if (i2 % 2 == 0) {
			throw null;
		}
		return this.feature;
	}

	/**
	 * 
	 * @param feature
	 * The feature
	 */
	public void setFeature(String feature) {
		int zero = 2 % 2;
		int i = lastState;
		int i2 = (i ^ 13) + ((i & 13) << 1);
		stateCounter = i2 % 128;
		int i3 = i2 % 2;
		this.feature = feature;
		int i4 = stateCounter;
		int i5 = ((i4 | 125) << 1) - (i4 ^ 125);
		lastState = i5 % 128;
		if (i5 % 2 == 0) {
			throw null;
		}
	}

	/**
	 * 
	 * @return The ids
	 */
	public List<String> getIds() {
		int zero = 2 % 2;
		int i = stateCounter;
		int i2 = (i ^ 21) + ((i & 21) << 1);
		lastState = i2 % 128;
		if (i2 % 2 != 0) {
			return this.ids;
		}
		int i3 = 12 / 0;
		return this.ids;
	}

	/**
	 * 
	 * @param ids
	 * The ids
	 */
	public void setIds(List<String> ids) {
		int zero = 2 % 2;
		int i = stateCounter;
		int i2 = (i & 65) + (i | 65);
		lastState = i2 % 128;
		int i3 = i2 % 2;
		this.ids = ids;
		int i4 = lastState;
		int i5 = ((i4 | 8) << 1) - (i4 ^ 8);
		int i6 = ~i5 + (i5 << 1);
		stateCounter = i6 % 128;
		if (i6 % 2 != 0) {
			throw null;
		}
	}
}
