package com.velberen.credittracker.api.model.creditsummary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

import java.util.ArrayList;
import java.util.List;

/** A tradeline summary's accounts, by kind: real estate, auto and personal loans, cards, others. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class Accounts {

    /**
     * Each list starts empty, so an absent field gives an empty list. An explicit JSON null
     * replaces it with null, and null lists are left out when written.
     */
    @JsonProperty("realEstateLoans")
    List<AccountType> realEstateLoans = new ArrayList<>();
    @JsonProperty("autoLoans")
    List<AccountType> autoLoans = new ArrayList<>();
    @JsonProperty("personalLoans")
    List<AccountType> personalLoans = new ArrayList<>();
    @JsonProperty("creditCards")
    List<AccountType> creditCards = new ArrayList<>();
    @JsonProperty("other")
    List<AccountType> other = new ArrayList<>();

    /**
     * The getters return the lists themselves, so a caller's changes show in this object.
     */
    public List<AccountType> getRealEstateLoans() {
        return realEstateLoans;
    }

    public List<AccountType> getAutoLoans() {
        return autoLoans;
    }

    public List<AccountType> getPersonalLoans() {
        return personalLoans;
    }

    public List<AccountType> getCreditCards() {
        return creditCards;
    }

    public List<AccountType> getOther() {
        return other;
    }
}
