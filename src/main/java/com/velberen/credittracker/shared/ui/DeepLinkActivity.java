package com.velberen.credittracker.shared.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.velberen.credittracker.shared.util.LinkUtil;
import com.velberen.onetag.catalog.OneTagCatalog;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.reflect.InvocationTargetException;

import javax.inject.Inject;

/**
 * Entry of the app's deep links (the goals notification starts it): forwards the link it is
 * started with to the screen {@link LinkUtil} builds for it and closes itself.
 */
@AndroidEntryPoint
public class DeepLinkActivity extends Hilt_DeepLinkActivity {
    /**
     * The link the goals notification carries. The code names no route for it among LinkUtil's
     * links, so it is the empty link, which LinkUtil resolves like any link it does not know.
     */
    public static final Uri deepLinkUri = Uri.EMPTY;

    @Inject
    OneTagCatalog queryParamUri;

    public DeepLinkActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // This comes before super, so the trampoline screen opens without an animation.
        overridePendingTransition(0, 0);
        super.restoreState(savedInstanceState);
        Uri link = getIntent().getData();
        // With no link data, the activity closes without starting anything.
        if (link == null) {
            finish();
            return;
        }
        Intent intent = LinkUtil.buildIntent(this, link);
        startActivity(intent);
        // Called after startActivity, this suppresses the animation of the forwarded screen too.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public final boolean isUpdateRequired() {
        // This returns false, so a deep link is forwarded without the update check the content
        // screens ask for.
        return false;
    }
}
