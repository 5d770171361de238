// Stand-in for a class of the MireNix card-tap SDK that the source lacks: the Parcelable creator of NfcDeviceInfo.
package app.nfc.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirenix.model.NfcDeviceInfo;

public final class NfcDeviceInfoCreator implements Parcelable.Creator<NfcDeviceInfo> {

    @Override
    public NfcDeviceInfo createFromParcel(Parcel source) {
        return new NfcDeviceInfo(source);
    }

    @Override
    public NfcDeviceInfo[] newArray(int size) {
        return new NfcDeviceInfo[size];
    }
}
