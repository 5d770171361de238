/*
 * Handles the result of an address lookup for a SignupFragment by first dismissing the fragment's
 * progress dialog and then passing exactly one address to fragment.onAddressSelected. On a 200
 * response whose first result has components, it uses that result's delivery line, city, state
 * abbreviation and zipcode. In every other case it falls back to the line1, city and state given
 * to the constructor, with a null zip.
 */
package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.SmartyStreetAddressDetails;
import com.velberen.credittracker.api.model.enrollment.SmartyStreetsAddress;

import java.util.List;

class SignupFragment$1 implements ApiCallback<List<SmartyStreetAddressDetails>> {
    private String city;
    private SignupFragment fragment;
    private String line1;
    private String state;

    @Override
    public final void onSuccess(ApiResponse<List<SmartyStreetAddressDetails>> response) {
        // Dismissing before any branch closes the dialog on non-200 results too.
        SignupFragment.getProgressDialog(this.fragment).dismiss();
        int statusCode = response.getStatusCode();
        if (statusCode != 200) {
            // Fall back to the address as the user entered it
            this.fragment.onAddressSelected(this.line1, this.city, this.state, null);
            return;
        }
        List<SmartyStreetAddressDetails> list = response.getResponseObject();
        if (list != null && !list.isEmpty()) {
            // Only the first entry is used; any further matches are ignored.
            SmartyStreetsAddress components = list.get(0).getComponents();
            if (components != null) {
                this.fragment.onAddressSelected(list.get(0).getDeliveryLine1(), components.getCityName(), components.getStateAbbreviation(), components.getZipcode());
                return;
            }
            // Null components leave no city, state or zip to use, so the entered address is kept.
            this.fragment.onAddressSelected(this.line1, this.city, this.state, null);
            return;
        }
        // Reached when the list is null or empty.
        this.fragment.onAddressSelected(this.line1, this.city, this.state, null);
    }

    @Override
    public final void onError(ApiResponse<List<SmartyStreetAddressDetails>> response) {
        SignupFragment.getProgressDialog(this.fragment).dismiss();
        // Errors take the same fallback as a non-200 status.
        this.fragment.onAddressSelected(this.line1, this.city, this.state, null);
    }

    /**
     * Arguments are stored in the order line1, city, state, and the fallback calls pass them on in
     * that order.
     */
    SignupFragment$1(SignupFragment signupFragment, String str, String str2, String str3) {
        this.fragment = signupFragment;
        this.line1 = str;
        this.city = str2;
        this.state = str3;
    }
}
