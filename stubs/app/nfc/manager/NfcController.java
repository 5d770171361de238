// Stand-in for a class of the MireNix card-tap SDK that the source lacks: what BaseMireNix holds to reach the NFC adapter.
package app.nfc.manager;

public interface NfcController {
}
