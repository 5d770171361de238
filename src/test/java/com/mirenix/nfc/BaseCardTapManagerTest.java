package com.mirenix.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;

import com.mirenix.model.AirKeyCardReadParameters;
import com.mirenix.model.AirKeyLaunchParameters;
import com.mirenix.model.CardReadCallback;
import com.mirenix.model.CardReadCallback.CardReadStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A card tapped while BaseCardTapManager waits is read from its NDEF text record. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseCardTapManagerTest {

    private static final String AIRKEY =
            "020A0123454147090226122306532222FFFFFFF580489DF3F988BA1CF19A9DB4351801F64793764D";

    /**
     * JUnit makes a new test instance per test method, so both lists start empty in each test and
     * only collect callbacks from that test's own tap.
     */
    private final List<CardReadStatus> statuses = new ArrayList<>();
    private final List<String> payloads = new ArrayList<>();

    @Test
    public void readsTheAirKeyPayloadOfATappedCard() {
        assertEquals(AIRKEY, tap(AIRKEY));
        // Only the last status is checked. Earlier progress statuses may come in any number or
        // order without failing this.
        assertEquals(CardReadStatus.AIRKEY_PAYLOAD_RETRIEVED, statuses.get(statuses.size() - 1));
    }

    @Test
    public void aCardWithOtherTextIsNoAirKey() {
        // A null here means onCardRead was never called, because tap returns null when no payload
        // arrived.
        assertEquals(null, tap("hello"));
        assertEquals(CardReadStatus.ERROR_PAYLOAD_NOT_AIRKEY, statuses.get(statuses.size() - 1));
    }

    private String tap(String text) {
        // Robolectric reports no NFC by default. Both the hardware flag and the system feature
        // must be set, or getDefaultAdapter returns null and no reader can be enabled.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        shadowOf(adapter).setEnabled(true);
        BaseCardTapManager manager = new BaseCardTapManager(new AirKeyLaunchParameters(
                CardTapMode.STANDARD_NDEF_FALLBACK_APDU, null, false,
                AirKeyCardReadParameters.AirKeyPayloadConfig.NO_UPDATE, new byte[8]));
        CardReadCallback callback = new CardReadCallback() {
            @Override
            public void onStatusChanged(CardReadStatus status) {
                statuses.add(status);
            }

            @Override
            public void onCardRead(String cardPayload) {
                payloads.add(cardPayload);
            }
        };

        // Reading must be enabled before the tag is dispatched, or the tag reaches no reader. A
        // false return means the adapter was unavailable.
        assertTrue(manager.enableReading(activity, callback));
        shadowOf(adapter).dispatchTagDiscovered(ndefTag(NdefRecord.createTextRecord("en", text)));
        // Callbacks may be posted to the main looper, so it is idled before the payloads are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first payload is returned; any later ones are ignored.
        return payloads.isEmpty() ? null : payloads.get(0);
    }

    /**
     * Builds a tag whose only technology is NDEF, holding the one record. Ndef takes the message
     * in the extras as the tag's cached message. The tag is a read-only type 4 with room for 256
     * bytes.
     */
    private static Tag ndefTag(NdefRecord record) {
        Bundle extras = new Bundle();
        extras.putParcelable(Ndef.EXTRA_NDEF_MSG, new NdefMessage(record));
        extras.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 256);
        extras.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_ONLY);
        extras.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_4);
        return Tag.createMockTag(new byte[] {1, 2, 3, 4}, new int[] {TagTechnology.NDEF},
                new Bundle[] {extras}, 0L);
    }
}
