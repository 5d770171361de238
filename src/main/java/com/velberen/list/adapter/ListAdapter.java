/*
 * Backs a list with ListRow items that build their own views: getView fetches the row at a
 * position and hands it the shared inflater and context to inflate and bind, while setRows and
 * getRows replace or copy out the whole set.
 */
package com.velberen.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An interesting and useful adapter that assists with passing off any calls dealing with
 * adapter rows (such as the inflation process) to something more maintainable.
 */

public class ListAdapter extends ArrayAdapter {
	private final LayoutInflater inflater;
	private final Context context;
	
	public ListAdapter(Context context, int resourceId) {
		super(context, resourceId);
		inflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	@Override
	@SuppressWarnings("all")
	public View getView(int position, View convertedView, ViewGroup viewGroup) {
		final ListRow row = getRow(position);
		
		if (row == null) {
			throw new IllegalStateException("Unable to grab a row instance for position - " + position );
		}
		
		return row.getView(inflater, convertedView, viewGroup, context);
	}
	
	@SuppressWarnings("all")
	public final ListRow getRow(int position) {
		// Reads through super.getItem rather than this.getItem, because the getItem override below
		// calls back here. A position at or past getCount yields null, which getView turns into an
		// IllegalStateException.
		return (position < getCount()) ? (ListRow) super.getItem(position) : null;
	}
	
	@SuppressWarnings("all")
	public final void setRows(Collection<? extends ListRow> rows) {
		// Notifications are off during clear, so listeners hear a single change, fired by addAll
		// once notify-on-change is back on.
		setNotifyOnChange(false);
		clear();
		setNotifyOnChange(true);
		addAll(rows);
	}
	
	@SuppressWarnings("all")
	public final List<ListRow> getRows() {
		final int itemCount = getCount();
		// An empty adapter returns null here, not an empty list.
		if (itemCount <= 0) {
			return null;
		}
		
		final List<ListRow> rows = new ArrayList<>();
		for (int position = 0; position < itemCount; position++) {
			rows.add(getRow(position));
		}
		
		return rows;
	}

    @Override
    public Object getItem(int position) {
        return getRow(position);
    }
}
