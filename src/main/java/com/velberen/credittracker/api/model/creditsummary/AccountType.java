/*
 * Holds one account type in a credit summary: a name and a boxed balance. Jackson writes name
 * before balance, omits nulls and ignores unknown keys on input. @Parcel lets
 * AccountType$$Parcelable pass it between Android components.
 */
package com.velberen.credittracker.api.model.creditsummary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.parceler.Parcel;

@SuppressWarnings("UnusedDeclaration")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"name", "balance"})
@Parcel
public class AccountType {

    @JsonProperty("name")
    private String name;
    // Boxed so a missing balance stays null, which the parcel wrapper writes as the flag -1.
    @JsonProperty("balance")
    private Integer balance;


    @JsonProperty("name")
    public String getName() {
        return this.name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("balance")
    public Integer getBalance() {
        return this.balance;
    }

    @JsonProperty("balance")
    public void setBalance(Integer balance) {
        this.balance = balance;
    }

}
