/*
 * Shows one account's creditor name, creditor description and account number. The child views are
 * inflated into this layout when it is constructed. They are filled each time setAccountDetails
 * receives non-null details. Tapping the account number opens the definitions screen with a fixed
 * title and the account's number-description text, which are read from the details stored by the
 * last setAccountDetails call.
 */
package com.velberen.credittracker.fcr.ui.view.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.AccountDetails;
import com.velberen.credittracker.api.model.fullcreditreport.CreditorInfo;
import com.velberen.credittracker.databinding.ViewAccountDetailsNameBinding;
import com.velberen.credittracker.fcr.ui.FCRDefinitionsActivity;

public class AccountDetailsNameView extends LinearLayout {

    private TextView nameView;
    private TextView descriptionView;
    private TextView accountNumberView;

    private AccountDetails accountDetails;

    public AccountDetailsNameView(Context context) {
        super(context);
        bindViews();
    }

    public AccountDetailsNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public AccountDetailsNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    private void bindViews() {
        // Passing this as parent attaches the inflated views directly under this layout. Every
        // constructor calls this method, so all three fields are set before refresh can run.
        ViewAccountDetailsNameBinding binding = ViewAccountDetailsNameBinding.inflate(LayoutInflater.from(getContext()), this);

        nameView = binding.detailView;
        descriptionView = binding.nameView;
        accountNumberView = binding.valueView;

        accountNumberView.setOnClickListener(new AccountDetailsNameView$$ExternalSyntheticLambda0(this));
    }

    public void setAccountDetails(AccountDetails accountDetails) {
        // Null is ignored, so the details stored and shown earlier stay in place.
        if (accountDetails == null) return;
        this.accountDetails = accountDetails;

        refresh();
    }

    private void refresh() {
        CreditorInfo creditorInfo = accountDetails.getCreditorInfo();
        // Without creditor info, the name and description views keep whatever text they already
        // had.
        if (creditorInfo != null) {
            nameView.setText(creditorInfo.getNameDisplay());
            descriptionView.setText(creditorInfo.getCreditorDescription());
            // Only null hides the description; an empty string leaves it visible but blank.
            descriptionView.setVisibility(creditorInfo.getCreditorDescription() == null ? GONE : VISIBLE);
        }

        // isEmpty treats null and "" alike, so either one hides the account number instead of
        // showing blank text.
        if (!TextUtils.isEmpty(accountDetails.getAccountNumberDisplay())) {
            accountNumberView.setText(accountDetails.getAccountNumberDisplay());
        } else {
            accountNumberView.setVisibility(GONE);
        }
    }

    private void showDefinitions() {
        // Null goes in the first and last arguments; the title comes from string resources and the
        // body from the stored account details.
        FCRDefinitionsActivity.launch(getContext(), null, getContext().getString(R.string.account_number_description_title), accountDetails.getAccountNumberDescriptionContent(), null);
    }

    private void onAccountNumberClicked() {
        showDefinitions();
    }

    // Click handler of the account number view
    public static void handleClick(AccountDetailsNameView accountDetailsNameView) {
        accountDetailsNameView.onAccountNumberClicked();
    }
}
