/*
 * Address entry for the personal-info list, keeping street, city, state and postal code exactly as
 * passed to the constructor, null included. Its fixed view type 5 makes the adapter inflate the
 * address layout and bind the entry through PersonalInfoAddressViewHolder.
 */
package com.velberen.credittracker.fcr.data.personalinfo;

public class PersonalInfoAddressRow extends BasePersonalInfoRow {

    private final String street;
    private final String city;
    private final String state;
    private final String postalCode;

    public PersonalInfoAddressRow(String street, String city, String state, String postalCode) {
        // 5 is the address view type
        super(5);
        this.street = street;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
    }

    public final String getStreet() {
        return street;
    }

    public final String getCity() {
        return city;
    }

    public final String getState() {
        return state;
    }

    public final String getPostalCode() {
        return postalCode;
    }
}
