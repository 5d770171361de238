/*
 * Shows account rows in a RecyclerView and reports taps on a row. Each row's text comes from an
 * AccountListRowModel. The adapter inflates one row binding per view holder and fills its
 * TextViews on bind. On a click, it looks up the model at the holder's current position and passes
 * it to the listener, if one was given. The item list is shared with the caller by reference, so
 * its size and contents drive both getItemCount and binding.
 */
package com.velberen.credittracker.fcr.data.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.databinding.ItemAccountRowBinding;

import java.util.List;

public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountListViewHolder> {

   /**
    * This is the same list object the caller passed in, so later changes to it are seen here. The
    * adapter must be notified of those changes for the views to stay in step.
    */
   private final List<AccountListRowModel> items;
   private final OnAccountsListAdapterClickedListener listener;

   public class AccountListViewHolder extends RecyclerView.ViewHolder {

      TextView typeView;
      TextView subtitleView;
      TextView amountView;
      TextView titleView;
      TextView detailView;

      public AccountListViewHolder(ItemAccountRowBinding itemAccountRowBinding) {
         super(itemAccountRowBinding.getRoot());
         typeView = itemAccountRowBinding.balanceText;
         subtitleView = itemAccountRowBinding.subtitleText;
         amountView = itemAccountRowBinding.amountText;
         titleView = itemAccountRowBinding.titleText;
         detailView = itemAccountRowBinding.dateText;
         // The click handler is set once per holder at creation, so it reads the position at click
         // time rather than capturing the position the row was bound at.
         itemAccountRowBinding.getRoot().setOnClickListener(v -> notifyClick());
      }

      private void notifyClick() {
         // Does nothing when no listener was given. Otherwise it fetches the model at the holder's
         // current adapter position, so a row that has moved still reports its own model.
         if (listener != null) {
            AccountListRowModel model = items.get(getAdapterPosition());
            getAdapterPosition();
            listener.onAccountClicked(model);
         }
      }
   }

   public interface OnAccountsListAdapterClickedListener {
      void onAccountClicked(AccountListRowModel accountModel);
   }

   public AccountListAdapter(List<AccountListRowModel> items, OnAccountsListAdapterClickedListener listener) {
      this.items = items;
      this.listener = listener;
   }

   @Override
   public AccountListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createViewHolder(parent);
   }

   @Override
   public void onBindViewHolder(AccountListViewHolder holder, int position) {
      bindRow(holder, position);
   }

   @Override
   public int getItemCount() {
      return items.size();
   }

   /**
    * Fills the row's text from the model at the given position. The amount view shows the detail
    * text only when getDetail is neither null nor empty, and is set to GONE otherwise, so a
    * recycled row never keeps a previous row's amount.
    */
   private void bindRow(AccountListViewHolder holder, int position) {
      AccountListRowModel model = items.get(position);
      holder.typeView.setText(model.getTitle());
      holder.subtitleView.setText(model.getSubtitle());
      holder.detailView.setText(model.getType());
      holder.titleView.setText(model.getNote());
      if (!TextUtils.isEmpty(model.getDetail())) {
         holder.amountView.setVisibility(View.VISIBLE);
         String value = model.getDetail();
         holder.amountView.setText(value);
      } else {
         holder.amountView.setVisibility(View.GONE);
      }
   }

   private AccountListViewHolder createViewHolder(ViewGroup parent) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      ItemAccountRowBinding binding = ItemAccountRowBinding.inflate(inflater, parent);
      AccountListViewHolder holder = new AccountListViewHolder(binding);
      return holder;
   }

   /**
    * Immutable set of strings for one row. Its getters are final and return the stored values as
    * given, null included.
    */
   public static class AccountListRowModel {

      private final String title;
      private final String subtitle;
      private final String detail;
      private final String amountText;
      private final String note;
      private final String type;

      /**
       * Takes type before note, unlike the field order. Detail has no parameter and starts as
       * null.
       */
      public AccountListRowModel(String title, String subtitle, String type, String note, String amountText) {
         this.title = title;
         this.subtitle = subtitle;
         detail = null;
         this.note = note;
         this.type = type;
         this.amountText = amountText;
      }

      public final String getTitle() {
         return title;
      }

      public final String getSubtitle() {
         return subtitle;
      }

      public final String getDetail() {
         return detail;
      }

      public final String getType() {
         return type;
      }

      public final String getNote() {
         return note;
      }

      public final String getAmountText() {
         return amountText;
      }
   }

}
