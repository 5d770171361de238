/*
 * Binds one title row in a RecyclerView of account balances. The row's title text goes into one of
 * two text views, chosen by the item's flag.
 */
package com.velberen.credittracker.fcr.ui.view.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.databinding.RowAccountBalanceTitleBinding;
import com.velberen.credittracker.fcr.data.account.AccountsBalancesTitle;

public class AccountTitleViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView subtitleView;

    public AccountTitleViewHolder(RowAccountBalanceTitleBinding binding) {
        super(binding.getRoot());
        titleView = binding.titleText;
        subtitleView = binding.balanceText;
    }

    public final void bind(AccountsBalancesTitle accountsBalancesTitle) {
        // Exactly one of the two views is visible after bind, so a recycled row never shows its
        // previous item's text in the other view.
        if (accountsBalancesTitle.isFlagged()) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(accountsBalancesTitle.getTitle());
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(accountsBalancesTitle.getTitle());
            // The icon is placed on the left at its intrinsic size; the flagged branch leaves any
            // earlier icon on the hidden title view.
            titleView.setCompoundDrawablesWithIntrinsicBounds(accountsBalancesTitle.getIcon(), null, null, null);
            subtitleView.setVisibility(View.GONE);
        }
    }
}
