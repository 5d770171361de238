// Stand-in for a class of the MireNix card-tap SDK that the source lacks: holds the NfcManager that BaseMireNix asks.
package app.nfc.manager;

import android.content.Context;

import com.mirenix.nfc.BaseNfcManager;
import com.mirenix.nfc.NfcManager;

public final class NfcManagerHolder implements NfcController {

    public final NfcManager nfcManager;

    public NfcManagerHolder(Context context) {
        this.nfcManager = new BaseNfcManager();
    }
}
