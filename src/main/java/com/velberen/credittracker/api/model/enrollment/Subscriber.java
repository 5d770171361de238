package com.velberen.credittracker.api.model.enrollment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class Subscriber {

    @JsonProperty("firstName")
    private String firstName;
    @JsonProperty("middleName")
    private String middleName;
    @JsonProperty("lastName")
    private String lastName;
    @JsonProperty("dateOfBirth")
    private String dateOfBirth;
    @JsonProperty("ssn")
    private String ssn;
    @JsonProperty("phoneNumber")
    private String phoneNumber;
    @JsonProperty("phoneType")
    private String phoneType;
    @JsonProperty("emailAddress")
    private String emailAddress;
    @JsonProperty("addressLine1")
    private String addressLine1;
    @JsonProperty("addressLine2")
    private String addressLine2;
    @JsonProperty("city")
    private String city;
    @JsonProperty("stateCode")
    private String stateCode;
    @JsonProperty("postalCode")
    private String postalCode;
    @JsonProperty("languageCode")
    private String languageCode;

    /**
     * @return The firstName
     */
    public String getFirstName() {
        return this.firstName;
    }

    /**
     * @param firstName The firstName
     */
    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    /**
     * @return The middleName
     */
    public String getMiddleName() {
        return this.middleName;
    }

    /**
     * @param middleName The middleName
     */
    public void setMiddleName(final String middleName) {
        this.middleName = middleName;
    }

    /**
     * @return The lastName
     */
    public String getLastName() {
        return this.lastName;
    }

    /**
     * @param lastName The lastName
     */
    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    /**
     * @return The dateOfBirth
     */
    public String getDateOfBirth() {
        return this.dateOfBirth;
    }

    /**
     * @param dateOfBirth The dateOfBirth
     */
    public void setDateOfBirth(final String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * @return The ssn
     */
    public String getSsn() {
        return this.ssn;
    }

    /**
     * @param ssn The ssn
     */
    public void setSsn(final String ssn) {
        this.ssn = ssn;
    }

    /**
     * @return The phoneNumber
     */
    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    /**
     * @param phoneNumber The phoneNumber
     */
    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * @return The phoneType
     */
    public String getPhoneType() {
        return this.phoneType;
    }

    /**
     * @param phoneType The phoneType
     */
    public void setPhoneType(final String phoneType) {
        this.phoneType = phoneType;
    }

    /**
     * @return The emailAddress
     */
    public String getEmailAddress() {
        return this.emailAddress;
    }

    /**
     * @param emailAddress The emailAddress
     */
    public void setEmailAddress(final String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * @return The addressLine1
     */
    public String getAddressLine1() {
        return this.addressLine1;
    }

    /**
     * @param addressLine1 The addressLine1
     */
    public void setAddressLine1(final String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    /**
     * @return The addressLine2
     */
    public String getAddressLine2() {
        return this.addressLine2;
    }

    /**
     * @param addressLine2 The addressLine2
     */
    public void setAddressLine2(final String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    /**
     * @return The city
     */
    public String getCity() {
        return this.city;
    }

    /**
     * @param city The city
     */
    public void setCity(final String city) {
        this.city = city;
    }

    /**
     * @return The stateCode
     */
    public String getStateCode() {
        return this.stateCode;
    }

    /**
     * @param stateCode The stateCode
     */
    public void setStateCode(final String stateCode) {
        this.stateCode = stateCode;
    }

    /**
     * @return The postalCode
     */
    public String getPostalCode() {
        return this.postalCode;
    }

    /**
     * @param postalCode The PostalCode
     */
    public void setPostalCode(final String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * @return The languageCode
     */
    public String getLanguageCode() {
        return this.languageCode;
    }

    /**
     * @param languageCode The languageCode
     */
    public void setLanguageCode(final String languageCode) {
        this.languageCode = languageCode;
    }

}
