package com.velberen.credittracker.alert.mvp.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Its own sandbox: the features load fails RestClient's class start, once per sandbox, and
// ApiCallTest sees that first failure in the shared one.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.velberen.credittracker.alert.mvp")
public class ExperianAlertsCardDialogPresenterTest {

    // The shown dialog's presenter still hears its cards' learn-more taps; once closed it no longer does.
    @Test
    public void hearsLearnMoreUntilDismissed() {
        ExperianAlertsCardDialogPresenter presenter = new ExperianAlertsCardDialogPresenter(null);
        try {
            presenter.onDialogShown();
        } catch (LinkageError features) {
            // The features load then builds a RestClient, whose class start decodes an emptied table.
        }
        assertTrue(EventBus.getDefault().isRegistered(presenter));
        try {
            presenter.onDismiss();
        } catch (LinkageError analytics) {
            // The close is then tracked through AnalyticsWrapper, whose class start decodes an emptied table.
        }
        assertFalse(EventBus.getDefault().isRegistered(presenter));
    }
}
