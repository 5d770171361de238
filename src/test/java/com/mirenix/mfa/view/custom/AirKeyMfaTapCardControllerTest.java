package com.mirenix.mfa.view.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mirenix.R;
import com.mirenix.mfa.model.AirKeyMfaLaunchParameters;
import com.mirenix.mfa.model.AirKeyMfaResult;
import com.mirenix.mfa.model.AirKeyMfaResultCode;
import com.mirenix.mfa.model.CustomizationModel;
import com.mirenix.mfa.view.presenter.ViewPresenter;
import com.mirenix.model.CardReadCallback;
import com.mirenix.nfc.BaseCardTapManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The MFA tap-card controller turns the tap view's events into its dialogs and ends with a result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AirKeyMfaTapCardControllerTest {

    private AppCompatActivity activity;
    private FrameLayout container;
    private final List<Bundle> received = new ArrayList<>();
    private AirKeyMfaTapCardController controller;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                assertEquals(48703, resultCode);
                received.add(resultData);
            }
        };
        CardReadCallback reads = new CardReadCallback() {
            @Override
            public void onStatusChanged(CardReadStatus status) {
            }

            @Override
            public void onCardRead(String cardPayload) {
            }
        };
        controller = new AirKeyMfaTapCardController(activity, reads, new AirKeyMfaLaunchParameters(),
                new BaseCardTapManager(), new ViewPresenter(container), receiver, new CustomizationModel());
    }

    @Test
    public void aReadCardEndsTheScreenWithItsPayloadOnceTheUserClosesTheDialog() {
        // Until a result is delivered, leaving the screen reports a cancellation.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        controller.onPayloadRead("AK-PAYLOAD");
        settle();
        TextView title = container.findViewById(R.id.messageTitle);
        assertEquals(activity.getString(R.string.success_title), title.getText().toString());
        assertEquals(View.GONE, container.findViewById(R.id.primaryButton).getVisibility());
        assertFalse(activity.isFinishing());

        container.findViewById(R.id.secondaryButton).performClick();
        settle();

        assertEquals(0, container.getChildCount());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("AK-PAYLOAD", result.getStringExtra("com.mirenix.mfa.sdk.EXTRA_AIRKEY_PAYLOAD"));
        AirKeyMfaResult last = received.get(received.size() - 1).getParcelable("com.mirenix.mfa.sdk.KEY_AIRKEY_RESULT");
        assertTrue(last != null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theReceiverIsToldOfTheDefaultCancellationOnConstruction() {
        assertEquals(1, received.size());
    }

    @Test
    public void cancellingTheWrongCardDialogReportsTheCancellation() {
        controller.onPayloadNotAirKey();
        settle();
        TextView cancel = container.findViewById(R.id.primaryButton);
        assertEquals(activity.getString(R.string.cancel), cancel.getText().toString());

        cancel.performClick();
        settle();

        assertEquals(AirKeyMfaResultCode.USER_CANCELED.getCode(), shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
