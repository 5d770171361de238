/*
 * Holds one address from a full credit report as city, state code, unparsed street and postal
 * code. Jackson fills the fields from the matching JSON keys and Parceler carries the object. Each
 * getter steps two static counters shared by all instances and checks their parity before
 * returning its field unchanged.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**.
 *
 * Model for the full credit report's address data object
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class AddressDisplay {

    // Counters stepped by the getters' obfuscated control flow
    private static int state = 0;
    /**
     * getCity, getStateCode and getPostalCode need stateCopy odd and write even values to state.
     * getUnparsedStreet needs state even and writes odd values to stateCopy. Every call therefore
     * keeps the starting parities for the next one.
     */
    private static int stateCopy = 1;

    /**.
     * The city for the address
     */
    @JsonProperty("city")
    private String city;

    /**.
     * The state code for the address
     * For example, "NY"
     */
    @JsonProperty("stateCode")
    private String stateCode;

    /**.
     * The unparsed street name for the address
     */
    @JsonProperty("unparsedStreet")
    private String unparsedStreet;


    /**.
     * The postal code for the address
     */
    @JsonProperty("postalCode")
    private String postalCode;


    /**
     * Both sums start from stateCopy. From 1, state becomes 58, then 72.
     */
    public String getCity() {
        int i = stateCopy;
        int i2 = i & 57;
        int i3 = (~i2 & (i | 57)) - ~(i2 << 1) - 1;
        state = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        String str = city;
        int i4 = i & 71;
        int i5 = (i | 71) & ~i4;
        int i6 = i4 << 1;
        int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
        state = i7 % 128;
        if (i7 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * From stateCopy 1, state becomes 88, then 38.
     */
    public String getStateCode() {
        int i = stateCopy;
        int i2 = i + 87;
        state = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String str = stateCode;
        i += 37;
        state = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * This is the only writer of stateCopy, setting it to state + 9. From state 0 it becomes 9.
     */
    public String getUnparsedStreet() {
        int i = state;
        int i2 = i & 9;
        int i3 = (i | 9) & (~i2);
        int i4 = i2 << 1;
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        stateCopy = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String str = unparsedStreet;
        System.identityHashCode(this);
        System.identityHashCode(this);
        return str;
    }

    /**
     * state = stateCopy + 123, which is even for odd stateCopy, so the division is skipped. From 1
     * it is 124.
     */
    public String getPostalCode() {
        int var;
        int i = stateCopy;
        int i2 = (i & 123) + (i | 123);
        state = i2 % 128;
        int i3 = i2 % 2;
        String str = postalCode;
        if (i3 != 0) {
            var = 44 / 0;
        }
        return str;
    }

}
