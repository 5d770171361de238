package com.velberen.core.ui.drawer;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.velberen.core.ui.activity.CoreActivity;
import com.velberen.core.ui.bitmap.BitmapLoader;
import com.velberen.core.ui.components.StandardButton;
import com.velberen.core.ui.ux.R;
import com.velberen.list.adapter.ListRow;

/**
 * A ListRow binds views with data.
 * This class in particular is for the drawer header layout and creates the view for the top visual
 * section of the navigation drawer.
 */
public class DrawerHeaderRow extends ListRow {

    /**
     * ViewHolder for the Drawer Header contents.
     */
    static class ViewHolder {
        private ImageView drawerProfilePic;
        private StandardButton drawerSignOutButton;
    }

    /**
     * This is a required method that all instances of {@link ListRow} must implement.
     *
     * @return The resource identifier of the layout that this item requires.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.drawer_header;
    }

    /**
     * Binds the data to the views of the holder.
     *
     * @param holder  is the view holder.
     * @param context is the context needed for the asset management and resource retrieval.
     */
    @Override
    public final void bindViewHolder(final Object holder, final Context context) {
        // The holder must be the ViewHolder made by createHolder; any other object makes this cast
        // throw.
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The sign-out button is bound first and reads a string through its own view's context.
        bindSignOutButton(viewHolder);
        loadProfilePic(viewHolder, context);
        bindProfilePic(viewHolder);
    }

    /**
     * Adds a listener to the Profile Image button to collapse the drawer and navigate to the Profile Screen
     * @param viewHolder contains the drawer row content.
     */
    private void bindProfilePic(final ViewHolder viewHolder) {
        if (viewHolder.drawerProfilePic == null) {
            return;
        }
        viewHolder.drawerProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CoreActivity activity = findActivity(view);
                if (activity == null) {
                    return;
                }
                activity.onDrawerAction(R.string.drawer_action_profile);
            }
        });


    }

    /**
     * Adds a listener to the Sign Out button to collapse the drawer and sign out of the app.
     *
     * @param viewHolder contains the drawer row content.
     */
    private void bindSignOutButton(final ViewHolder viewHolder) {
        if (viewHolder.drawerSignOutButton == null) {
            return;
        }
        // The description is read through the button's own context, which is always present.
        viewHolder.drawerSignOutButton.setContentDescription(
                viewHolder.drawerSignOutButton.getContext().getString(R.string.drawer_sign_out_description));
        viewHolder.drawerSignOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CoreActivity activity = findActivity(view);
                if (activity == null) {
                    return;
                }
                activity.onDrawerAction(R.string.drawer_action_sign_out);
            }
        });
    }

    /**
     * Will attempt to find CoreActivity from the view's context.
     *
     * @param view having CoreActivity as its context.
     * @return null or the CoreActivity context.
     */
    private static CoreActivity findActivity(View view) {
        // A view's context may be the activity itself or one wrapper around it; only one level of
        // wrapping is unwrapped.
        if (view == null) {
            return null;
        }

        final Context context = view.getContext();
        if (context instanceof CoreActivity) {
            return (CoreActivity) context;
        } else if (context instanceof ContextWrapper) {
            final Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof CoreActivity) {
                return (CoreActivity) baseContext;
            }
        }

        // Callers treat null as "no CoreActivity host" and skip the drawer action.
        return null;

    }

    /**
     * Loads the user's profile pic from the app's files into the proper image view.
     *
     * @param viewHolder contains the drawer row content.
     */
    private static void loadProfilePic(ViewHolder viewHolder, Context context) {

        // Width and height both come from one dimension so the profile picture loads as a square
        // at the drawer's size.
        Resources resources = context.getResources();
        int size = (int)resources.getDimension(R.dimen.drawer_profile_pic_size);

        // The image is read from a fixed file name in the app's private files directory.
        new BitmapLoader.Builder()
            .resources(resources)
            .fileName("updated_temp_pic.jpg")
            .filePath(context.getFileStreamPath("updated_temp_pic.jpg").getAbsolutePath())
            .imageView(viewHolder.drawerProfilePic)
            .width(size)
            .height(size)
            .load();
    }

    /**
     * Creates a view holder with its member variables bound to their appropriate resources.
     *
     * @param inflatedView the inflated layout view
     * @return view holder with member variables bound to their appropriate resoures based on the created inflated view
     */
    private static ViewHolder createHolder(View inflatedView) {
        //Create holder and bind it to the appropriate resources.
        final ViewHolder holder = new ViewHolder();
        holder.drawerSignOutButton = (StandardButton) inflatedView.findViewById(R.id.drawer_sign_out_button);
        holder.drawerProfilePic = (ImageView) inflatedView.findViewById(R.id.drawer_profile_pic);
        return holder;
    }

    /**
     * This is a required method that all instances of {@link ListRow} must implement.
     *
     * @param inflatedView is the inflated view.
     * @return the view holder for the inflated view.
     */
    @Override
    public final Object createViewHolder(final View inflatedView) {
        return createHolder(inflatedView);
    }

    /**
     * This is a required method that all instances of {@link ListRow} must implement.
     *
     * @return The canonical name of the view holder class of this item.
     */
    @Override
    public final String getViewHolderClassName() {
        return ViewHolder.class.getCanonicalName();
    }
}
