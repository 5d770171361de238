/*
 * Rebuilds a VersionInfoParcel from a Parcel in SafeParcel format: it reads the object header to
 * find where the data ends, reads fields by id until that point, then checks the end was reached
 * exactly.
 */
package com.google.android.gms.ads.internal.util.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzy implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        boolean z = false;
        // Fields absent from the parcel keep these defaults: a null string, zero ints and false
        // flags.
        int i = 0;
        int i2 = 0;
        boolean z2 = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    z2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel carrying extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the end found from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 2 to 6 in order, so id 5 arrives through z and id 6 through
        // z2.
        return new VersionInfoParcel(str, i, i2, z, z2);
    }

    public final Object[] newArray(int i) {
        return new VersionInfoParcel[i];
    }
}
