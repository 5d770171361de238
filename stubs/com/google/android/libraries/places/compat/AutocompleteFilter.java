// Stand-in for the places query filter (places-compat is not served): the country and place type a query is limited to.
package com.google.android.libraries.places.compat;

public class AutocompleteFilter {
    private final String country;
    private final int typeFilter;

    AutocompleteFilter(String country, int typeFilter) {
        this.country = country;
        this.typeFilter = typeFilter;
    }

    public String getCountry() {
        return country;
    }

    public int getTypeFilter() {
        return typeFilter;
    }

    public static class Builder {
        private String country;
        private int typeFilter;

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(country, typeFilter);
        }
    }
}
