package com.velberen.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Representation of a standard, non-recyclable row for use with logic inside
 * {@link ListAdapter}
 */
public abstract class ListRow {
	
	/**
	 * Retrieves a common view for this row that the adapter can choose to run logic against.
	 * 
	 * @param inflater
	 *          in use for this service
	 * @return the fully built view that has a type attached to the base view's tag
	 */
	final View getView(final LayoutInflater inflater, View target, ViewGroup container, Context context) {
		Object tag = null;

		final String tagClassName = getTagClassName();
		// A recycled view is reused only when its tag's canonical class name matches this row's; a
		// null view, a missing tag or a tag from another row type causes a fresh inflate.
		if ((target == null) || (target.getTag() == null) || !tagClassName.equals(target.getTag().getClass().getCanonicalName())) {
			// Inflated with attachToRoot false because the list attaches the returned view itself.
			target = inflater.inflate(getLayoutId(), container, false);
			// The tag holder is built once per inflate and stored on the view so later reuse skips
			// lookups.
			tag = createTag(target);
			target.setTag(tag);
		} else {
			// Reused views keep their old holder; bindTag must overwrite every field it shows, or
			// stale data from the previous row stays visible.
			tag = target.getTag();
		}

		// fill out any views contained inside
		bindTag(tag, context);
		return target;
	}

	/**
	 * Implementing class should grab all the inner components of the particular view to ultimately
	 * be used in this list (such as TextView, ImageView, ProgressView, etc.).
	 * 
	 * @param target
	 *          the freshly inflated row view
	 * @return the tag holding the inner components
	 */
	public abstract Object createTag(View target);

	/**
	 * Implementing class should bind the model inside to the tag in such a way that the underlying
	 * view can be reloaded with current information.
	 * 
	 * NOTE: The tag object should be the same logical object that is returned from {@link #createTag(View)}.
	 * 
	 * @param tag
	 *          that needs to be rendered
	 */
	public abstract void bindTag(Object tag, Context context);

	/**
	 * The base layout ID for the base inflater to inflate for a row.
	 * 
	 * @return layout identifier
	 */
	public abstract int getLayoutId();

	/**
	 * The fully qualified (canonical) class name for the type of tag this row provides.
	 * 
	 * @return class name for the tag this row implementation uses.
	 */
	public abstract String getTagClassName();
}
