/*
 * Holds one bankruptcy entry of a full credit report as plain strings that Jackson reads from
 * JSON, and Parceler lets it be passed between Android components in a Parcel. Nine subjects, from
 * court number through third party, each have a Display string and a DescriptionContent string.
 * There are no setters, so values arrive only through deserialization into the annotated private
 * fields. The getters return fields as stored, except the two liability getters, which turn null
 * or empty into "".
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * Unknown JSON keys are skipped instead of failing deserialization, and null fields are left out
 * when this object is written back to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class Bankruptcy {

	/**
	 * Each JSON key matches its field name, so renaming a field leaves the mapping unchanged as
	 * long as the annotation value stays the same.
	 */
	@JsonProperty("courtNumberDisplay")
	private String courtNumberDisplay;
	@JsonProperty("courtNumberDescriptionContent")
	private String courtNumberDescriptionContent;
	@JsonProperty("divisionDisplay")
	private String divisionDisplay;
	@JsonProperty("divisionDescriptionContent")
	private String divisionDescriptionContent;
	@JsonProperty("assetAmountDisplay")
	private String assetAmountDisplay;
	@JsonProperty("assetAmountDescriptionContent")
	private String assetAmountDescriptionContent;
	@JsonProperty("dateResolvedDisplay")
	private String dateResolvedDisplay;
	@JsonProperty("dateResolvedDescriptionContent")
	private String dateResolvedDescriptionContent;
	@JsonProperty("exemptAmountDisplay")
	private String exemptAmountDisplay;
	@JsonProperty("exemptAmountDescriptionContent")
	private String exemptAmountDescriptionContent;
	@JsonProperty("liabilityAmountDisplay")
	private String liabilityAmountDisplay;
	@JsonProperty("liabilityAmountDescriptionContent")
	private String liabilityAmountDescriptionContent;
	@JsonProperty("trusteeDisplay")
	private String trusteeDisplay;
	@JsonProperty("trusteeDescriptionContent")
	private String trusteeDescriptionContent;
	@JsonProperty("companyDisplay")
	private String companyDisplay;
	@JsonProperty("companyDescriptionContent")
	private String companyDescriptionContent;
	@JsonProperty("thirdPartyDisplay")
	private String thirdPartyDisplay;
	@JsonProperty("thirdPartyDescriptionContent")
	private String thirdPartyDescriptionContent;

	/**
	 * 
	 * @return The courtNumberDisplay
	 */
	public String getCourtNumberDisplay() {
		// Returns null when the JSON had no courtNumberDisplay key or gave it as null, so callers
		// must check before using it.
		return courtNumberDisplay;
	}


	/**
	 * 
	 * @return The courtNumberDescriptionContent
	 */
	public String getCourtNumberDescriptionContent() {
		return courtNumberDescriptionContent;
	}

	/**
	 * 
	 * @return The divisionDisplay
	 */
	public String getDivisionDisplay() {
		return divisionDisplay;
	}


	/**
	 * 
	 * @return The divisionDescriptionContent
	 */
	public String getDivisionDescriptionContent() {
		return divisionDescriptionContent;
	}


	/**
	 * 
	 * @return The assetAmountDisplay
	 */
	public String getAssetAmountDisplay() {
		return assetAmountDisplay;
	}


	/**
	 * 
	 * @return The assetAmountDescriptionContent
	 */
	public String getAssetAmountDescriptionContent() {
		return assetAmountDescriptionContent;
	}

	/**
	 * 
	 * @return The dateResolvedDisplay
	 */
	public String getDateResolvedDisplay() {
		return dateResolvedDisplay;
	}


	/**
	 * 
	 * @return The dateResolvedDescriptionContent
	 */
	public String getDateResolvedDescriptionContent() {
		return dateResolvedDescriptionContent;
	}


	/**
	 * 
	 * @return The exemptAmountDisplay
	 */
	public String getExemptAmountDisplay() {
		return exemptAmountDisplay;
	}


	/**
	 * 
	 * @return The exemptAmountDescriptionContent
	 */
	public String getExemptAmountDescriptionContent() {
		return exemptAmountDescriptionContent;
	}


	/**
	 * 
	 * @return The liabilityAmountDisplay
	 */
	public String getLiabilityAmountDisplay() {
		// TextUtils.isEmpty is true for both null and a zero-length string, so a missing
		// liabilityAmountDisplay key comes back as "" and never as null.
		if(TextUtils.isEmpty(liabilityAmountDisplay)){
			return "";
		}else{
			return liabilityAmountDisplay;
		}
	}


	/**
	 * 
	 * @return The liabilityAmountDescriptionContent
	 */
	public String getLiabilityAmountDescriptionContent() {
		// Same normalization as the display value. For example, JSON with
		// "liabilityAmountDescriptionContent": null yields "", and "N/A" yields "N/A" unchanged.
		if(TextUtils.isEmpty(liabilityAmountDescriptionContent)){
			return "";
		}else{
			return liabilityAmountDescriptionContent;
		}
	}


	/**
	 * 
	 * @return The trusteeDisplay
	 */
	public String getTrusteeDisplay() {
		// Unlike the liability getters, this one has no empty check and can return null.
		return trusteeDisplay;
	}


	/**
	 * 
	 * @return The trusteeDescriptionContent
	 */
	public String getTrusteeDescriptionContent() {
		return trusteeDescriptionContent;
	}


	/**
	 * 
	 * @return The companyDisplay
	 */
	public String getCompanyDisplay() {
		return companyDisplay;
	}


	/**
	 * 
	 * @return The companyDescriptionContent
	 */
	public String getCompanyDescriptionContent() {
		return companyDescriptionContent;
	}


	/**
	 * 
	 * @return The thirdPartyDisplay
	 */
	public String getThirdPartyDisplay() {
		// Can return null when the key is absent, like the other getters without an empty check.
		return thirdPartyDisplay;
	}


	/**
	 * 
	 * @return The thirdPartyDescriptionContent
	 */
	public String getThirdPartyDescriptionContent() {
		// Last field of the pair; returns null when the key is missing, with no default applied.
		return thirdPartyDescriptionContent;
	}

}
