// Stand-in for a class of the MireNix card-tap SDK that the source lacks: the Parcelable creator of NfcAntenna.
package app.nfc.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirenix.model.NfcAntenna;

public final class NfcAntennaCreator implements Parcelable.Creator<NfcAntenna> {

    @Override
    public NfcAntenna createFromParcel(Parcel source) {
        return new NfcAntenna(source);
    }

    @Override
    public NfcAntenna[] newArray(int size) {
        return new NfcAntenna[size];
    }
}
