package com.velberen.credittracker.fcr.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport;
import com.velberen.credittracker.databinding.CreditReportAccountsBalancesRedesignBinding;
import com.velberen.credittracker.fcr.ui.FCRAccountsBalancesActivity;

import java.util.List;

/**
 * The credit report's accounts and balances card: how many accounts are open and closed; a tap
 * opens the accounts and balances screen.
 */
public class CreditReportAccountsBalancesView extends LinearLayout {
    private CreditReportAccountsBalancesRedesignBinding binding;

    public CreditReportAccountsBalancesView(Context context) {
        super(context);
    }

    public CreditReportAccountsBalancesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The binding is made only here, after inflation from XML, so
        // setAccountsBalancesViewContent must not run before this.
        binding = CreditReportAccountsBalancesRedesignBinding.bind(this);
        setOnClickListener(new CreditReportAccountsBalancesView$$ExternalSyntheticLambda0(this));
    }

    public final void setAccountsBalancesViewContent(FullCreditReport fullCreditReport) {
        binding.textView2.setText(String.valueOf(count(fullCreditReport.getOpenAccountsList())));
        binding.textView3.setText(String.valueOf(count(fullCreditReport.getClosedAccountsList())));
    }

    /**
     * Opens the accounts and balances screen from the view's own context, with no extras.
     */
    public static void handleClick(CreditReportAccountsBalancesView view) {
        view.getContext().startActivity(new Intent(view.getContext(), FCRAccountsBalancesActivity.class));
    }

    /**
     * A missing list counts as zero accounts, so the card shows "0" instead of failing.
     */
    private static int count(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
