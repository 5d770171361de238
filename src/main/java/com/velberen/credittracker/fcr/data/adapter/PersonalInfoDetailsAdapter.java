/*
 * Feeds a RecyclerView from a list of personal-info rows, where each row's own view type number
 * picks both the layout that gets built and the way it is filled. getItemViewType reads the number
 * from the row, onCreateViewHolder inflates a matching binding and remembers the parent's context,
 * and onBindViewHolder casts the holder and row to the classes that number implies before passing
 * the row data in.
 */
package com.velberen.credittracker.fcr.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.databinding.RowPersonalInfoAddressBinding;
import com.velberen.credittracker.databinding.RowPersonalInfoHeaderBinding;
import com.velberen.credittracker.databinding.RowPersonalInfoSectionHeaderBinding;
import com.velberen.credittracker.databinding.RowPersonalInfoTwoColBinding;
import com.velberen.credittracker.databinding.RowPersonalInfoTwoRowBinding;
import com.velberen.credittracker.fcr.data.personalinfo.BasePersonalInfoRow;
import com.velberen.credittracker.fcr.data.personalinfo.PersonalInfoAddressRow;
import com.velberen.credittracker.fcr.data.personalinfo.PersonalInfoRow;
import com.velberen.credittracker.fcr.data.personalinfo.PersonalInfoSectionHeaderRow;
import com.velberen.credittracker.fcr.ui.view.personalinfo.PersonalInfoAddressViewHolder;
import com.velberen.credittracker.fcr.ui.view.personalinfo.PersonalInfoNameValueViewHolder;
import com.velberen.credittracker.fcr.ui.view.personalinfo.PersonalInfoSectionHeaderViewHolder;

import java.util.ArrayList;

public class PersonalInfoDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list given to the constructor is kept by reference, and its order is the display order:
     * position n shows rows.get(n).
     */
    private final ArrayList<BasePersonalInfoRow> rows;
    /**
     * Set on each onCreateViewHolder call from the parent view; RecyclerView creates a holder
     * before binding it, so this is filled by the time onBindViewHolder hands it to name/value
     * rows.
     */
    private Context context;

    public PersonalInfoDetailsAdapter(ArrayList<BasePersonalInfoRow> rows) {
        this.rows = rows;
    }

    /**
     * The holder's view type came from getItemViewType for this same position, so the row there
     * must be of the class that type implies, or the cast throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // View types: 0 = section header, 5 = address, anything else = name/value row
        switch (holder.getItemViewType()) {
            case 0:
                PersonalInfoSectionHeaderViewHolder personalInfoSectionHeaderViewHolder = (PersonalInfoSectionHeaderViewHolder) holder;
                personalInfoSectionHeaderViewHolder.setTitle(((PersonalInfoSectionHeaderRow) rows.get(position)).getTitle());
                break;
            default:
                PersonalInfoNameValueViewHolder personalInfoNameValueViewHolder = (PersonalInfoNameValueViewHolder) holder;
                PersonalInfoRow row = (PersonalInfoRow) rows.get(position);
                personalInfoNameValueViewHolder.bind(context, row);
                break;
            // Case order does not matter in a Java switch, so type 5 lands here and not in the
            // default above.
            case 5:
                PersonalInfoAddressViewHolder personalInfoAddressViewHolder = (PersonalInfoAddressViewHolder) holder;
                PersonalInfoAddressRow addressRow = (PersonalInfoAddressRow) rows.get(position);
                personalInfoAddressViewHolder.bind(addressRow);
                break;
        }
    }

    /**
     * Types 1, 2 and 3 share PersonalInfoNameValueViewHolder but inflate different layouts, type 5
     * builds the address holder, and any other value, 0 included, builds a section header holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 2:
                RowPersonalInfoTwoColBinding twoColBinding = RowPersonalInfoTwoColBinding.inflate(layoutInflater, parent);
                viewHolder = new PersonalInfoNameValueViewHolder(twoColBinding);
                break;
            case 1:
                RowPersonalInfoTwoRowBinding twoRowBinding = RowPersonalInfoTwoRowBinding.inflate(layoutInflater, parent);
                viewHolder = new PersonalInfoNameValueViewHolder(twoRowBinding);
                break;
            case 3:
                RowPersonalInfoHeaderBinding headerBinding = RowPersonalInfoHeaderBinding.inflate(layoutInflater, parent);
                viewHolder = new PersonalInfoNameValueViewHolder(headerBinding);
                break;
            case 5:
                RowPersonalInfoAddressBinding addressBinding = RowPersonalInfoAddressBinding.inflate(layoutInflater, parent);
                viewHolder = new PersonalInfoAddressViewHolder(addressBinding);
                break;
            default:
                RowPersonalInfoSectionHeaderBinding sectionHeaderBinding = RowPersonalInfoSectionHeaderBinding.inflate(layoutInflater, parent);
                viewHolder = new PersonalInfoSectionHeaderViewHolder(sectionHeaderBinding);
                break;
        }
        return viewHolder;

    }

    /**
     * Example: a PersonalInfoAddressRow reports 5, so this returns 5, onCreateViewHolder inflates
     * the address layout, and onBindViewHolder binds that row through
     * PersonalInfoAddressViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return rows.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 items.
        return rows == null ? 0 : rows.size();
    }
}
