package com.velberen.core.ui.drawer;

import android.content.Context;
import android.content.res.Resources;

import com.velberen.core.ui.ux.R;
import com.velberen.list.adapter.ListRow;

import java.util.ArrayList;
import java.util.List;

/**
 * DrawerListRowBuilder's buildRows method constructs ListRow objects and populates them with information based on the context and DrawerFragmentListener.
 * The ListRows included are a DrawerHeaderRow and a DrawerListRow for each drawer menu entry.
 * Each DrawerListRow can contain other information and images in order to display the correct content.
 */
public final class DrawerListRowBuilder {

    /**
     * @param context                     the current {@link Context} used for initializing row information as appropriate.
     * @param fragmentListener            the Drawer Fragment Listener which can provide needed information when creating rows.
     * @param isAccountSwitchUnSupported  when true, rows get no content and use the divider layout.
     * @return a list of Drawer Menu Row elements.
     */
    public static List<ListRow> buildRows(final Context context, final DrawerFragment.DrawerFragmentListener fragmentListener, final boolean isAccountSwitchUnSupported) {
        // Every early exit returns an empty, mutable list rather than null.
        final List<ListRow> rows = new ArrayList<>();

        if (context == null) {
            return rows;
        }
        final Resources resources = context.getResources();

        if (resources == null || fragmentListener == null) {
            return rows;
        }

        final String[] iconNames = resources.getStringArray(R.array.drawer_icon_names);
        final String[] drawerTitles = resources.getStringArray(R.array.drawer_titles);
        // With account switching unsupported, subtitles are never read, so content stays null on
        // every row.
        final String[] drawerSubtitles = isAccountSwitchUnSupported ? null : resources.getStringArray(R.array.drawer_subtitles);
        final String[] drawerContents = resources.getStringArray(R.array.drawer_contents);
        final String[] drawerTargets = resources.getStringArray(R.array.drawer_targets);

        //check if there are any titles
        if (drawerTitles == null || drawerTitles.length == 0) {
            return rows;
        }

        //add the header row
        rows.add(new DrawerHeaderRow());

        // grab the data for a drawer row if the fragment says it is good.
        for (int i = 0; i < drawerTitles.length; i++) {
            // isEnabled is asked once per title and applies to all rows alike; it cannot pick out
            // single entries.
            if (drawerTitles[i] != null && fragmentListener.isEnabled()) {
                String iconName = iconNames[i];
                String content = null;
                if (drawerSubtitles != null) {
                    String subtitle = drawerSubtitles[i];
                    // Every row gets the same content from the listener; the subtitle read from
                    // the array is never used.
                    content = fragmentListener.getContent();
                }
                // The drawer_contents entry is passed as the row's subtitle argument, and the
                // listener content as its content.
                final String description = drawerContents[i];
                final String target = drawerTargets[i];

                rows.add(new DrawerListRow(iconName, drawerTitles[i], content, description, target, isAccountSwitchUnSupported));


            }
        }
        return rows;


    }
}
