/*
 * Holds one employer entry of a full credit report, bound by Jackson and carried between Android
 * components by Parceler. Jackson fills the seven private fields by their @JsonProperty keys,
 * skips unknown keys and leaves out null fields when writing JSON. EmployerList$$Parcelable writes
 * and reads five strings and two nested objects reflectively, the same mix of types as these
 * fields. With no setters, values arrive only through those two reflective paths, and the getters
 * return the stored references.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * The implicit no-argument constructor is the one EmployerList$$Parcelable.read calls, so adding a
 * constructor with parameters would also need an explicit no-argument one.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel
public class EmployerList {

	// Control-flow counters; odd/even results decide whether a getter aborts
	private static int guardCounter = 1;
	/**
	 * Paired with guardCounter: each getter mixes a constant into one of them and stores the
	 * result modulo 128 in one or both.
	 */
	private static int guardState;

	/**
	 * The only AddressDisplay field; in parcels it is written by AddressDisplay$$Parcelable as a
	 * nested object rather than as a string.
	 */
	@JsonProperty("addressDisplay")
	private AddressDisplay addressDisplay;
	@JsonProperty("dateReportedDisplay")
	private String dateReportedDisplay;
	@JsonProperty("dateUpdatedDisplay")
	private String dateUpdatedDisplay;
	@JsonProperty("nameDisplay")
	private String nameDisplay;
	@JsonProperty("socialSecurityNumberDisplay")
	private String socialSecurityNumberDisplay;
	@JsonProperty("telephoneNumberDisplay")
	private String telephoneNumberDisplay;
	/**
	 * The only TelephoneNumberListDisplay field, parcelled by its own generated class with the
	 * shared identity collection.
	 */
	@JsonProperty("telephoneNumberListDisplay")
	private TelephoneNumberListDisplay telephoneNumberListDisplay;

	/**
	*
	* @return
	* The addressDisplay
	*/
	public AddressDisplay getAddressDisplay() {
		int i = 2 % 2;
		int i1 = guardCounter;
		int i2 = i1 & 0x4f;
		int i3 = -(-(i1 ^ 0x4f | i2));
		int i4 = (i2 & i3) + (i2 | i3);
		guardState = i4 % 128;
		if (i4 % 2 != 0) {
			throw null;
		}
		// Returns the stored reference, so callers share the object with this list; it stays null
		// when the JSON lacked the key.
		AddressDisplay addressDisplay = this.addressDisplay;
		int i5 = -2 - ~(((i1 | 0x2e) << 1) - (i1 ^ 0x2e));
		guardState = i5 % 128;
		if (i5 % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return addressDisplay;
	}


	/**
	*
	* @return
	* The dateReportedDisplay
	*/
	public String getDateReportedDisplay() {
		int i = 2 % 2;
		int i1 = guardCounter;
		int i2 = i1 + 99;
		guardState = i2 % 128;
		if (i2 % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		String dateReportedDisplay = this.dateReportedDisplay;
		int i3 = i1 & 0x1d;
		int i4 = i1 ^ 0x1d | i3;
		int i5 = (i3 & i4) + (i4 | i3);
		guardState = i5 % 128;
		if (i5 % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return dateReportedDisplay;
	}


	/**
	*
	* @return
	* The dateUpdatedDisplay
	*/
	public String getDateUpdatedDisplay() {
		int i = 2 % 2;
		int i1 = guardState;
		int i2 = i1 & 0x4d;
		int i3 = i2 + (i1 ^ 0x4d | i2);
		int i4 = i3 % 128;
		guardCounter = i4;
		int i5 = i3 % 2;
		String dateUpdatedDisplay = this.dateUpdatedDisplay;
		int i6 = ((i4 | 0x55) << 1) - (i4 ^ 0x55);
		guardState = i6 % 128;
		if (i6 % 2 != 0) {
			throw null;
		}
		return dateUpdatedDisplay;
	}


	/**
	*
	* @return
	* The nameDisplay
	*/
	public String getNameDisplay() {
		int i = 2 % 2;
		int i1 = guardCounter + 33;
		int i2 = i1 % 128;
		guardState = i2;
		int i3 = i1 % 2;
		String nameDisplay = this.nameDisplay;
		int i4 = i2 & 0x29;
		int i5 = i2 ^ 0x29 | i4;
		int i6 = (i4 & i5) + (i4 | i5);
		guardCounter = i6 % 128;
		int i7 = i6 % 2;
		return nameDisplay;
	}


	/**
	*
	* @return
	* The socialSecurityNumberDisplay
	*/
	public String getSocialSecurityNumberDisplay() {
		int i = 2 % 2;
		int i1 = guardState;
		int i2 = (i1 ^ 0x53 | i1 & 0x53) << 1;
		int i3 = -(~i1 & 0x53 | i1 & ~0x53);
		int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
		int i5 = i4 % 128;
		guardCounter = i5;
		if (i4 % 2 == 0) {
			throw null;
		}
		// The value is returned exactly as Jackson or the parcel reader set it; no masking or
		// formatting happens here.
		String socialSecurityNumberDisplay = this.socialSecurityNumberDisplay;
		int i6 = (i5 ^ 0x60) + ((i5 & 0x60) << 1) - 1;
		guardState = i6 % 128;
		if (i6 % 2 != 0) {
			throw null;
		}
		return socialSecurityNumberDisplay;
	}


	/**
	*
	* @return
	* The telephoneNumberDisplay
	*/
	public String getTelephoneNumberDisplay() {
		int i = 2 % 2;
		int i1 = guardState + 24;
		int i2 = ~i1 + (i1 << 1);
		int i3 = i2 % 128;
		guardCounter = i3;
		if (i2 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		String telephoneNumberDisplay = this.telephoneNumberDisplay;
		int i4 = (i3 & 8) + (i3 | 8) - 1;
		guardState = i4 % 128;
		if (i4 % 2 != 0) {
			throw null;
		}
		return telephoneNumberDisplay;
	}


	/**
	*
	* @return
	* The telephoneNumberListDisplay
	*/
	public TelephoneNumberListDisplay getTelephoneNumberListDisplay() {
		int i = 2 % 2;
		int i1 = guardState;
		int i2 = i1 & ~0x59 | ~i1 & 0x59;
		int i3 = -(-((i1 & 0x59) << 1));
		int i4 = (i2 & i3) + (i2 | i3);
		guardCounter = i4 % 128;
		int i5 = i4 % 2;
		TelephoneNumberListDisplay telephoneNumberListDisplay = this.telephoneNumberListDisplay;
		int i6 = (i1 ^ 0x6d) + ((i1 & 0x6d) << 1);
		guardCounter = i6 % 128;
		if (i6 % 2 == 0) {
			int i7 = 64 / 0;
		}
		return telephoneNumberListDisplay;
	}

}
