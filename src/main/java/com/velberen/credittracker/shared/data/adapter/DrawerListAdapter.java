package com.velberen.credittracker.shared.data.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velberen.credittracker.shared.data.DrawerRowModel;

import java.util.List;

/**
 * The navigation drawer's rows (CreditViewActivity): each row shows its title beside its icon and
 * takes its item's view id, by which the activity routes a click.
 */
public class DrawerListAdapter extends ArrayAdapter<DrawerRowModel> {

    public DrawerListAdapter(Context context, int layoutResId, List<DrawerRowModel> rows) {
        super(context, layoutResId, rows);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout given to the constructor must have a TextView as its root, or this cast
        // throws.
        TextView view = (TextView) super.getView(position, convertView, parent);
        DrawerRowModel row = getItem(position);
        view.setText(row.getTitle());
        // getRowLevel is used as the start drawable's resource id, and 0 shows no icon.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(row.getRowLevel(), 0, 0, 0);
        // The activity routes a click by this id, so each row needs its own getRowIndex.
        view.setId(row.getRowIndex());
        return view;
    }
}
