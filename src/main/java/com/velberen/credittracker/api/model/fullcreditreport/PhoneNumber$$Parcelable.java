package com.velberen.credittracker.api.model.fullcreditreport;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Parcel wrapper of {@link PhoneNumber}, as Parceler writes them: its fields in declaration order. */
@SuppressWarnings("unchecked")
public class PhoneNumber$$Parcelable implements Parcelable, ParcelWrapper<PhoneNumber> {

    public static final Creator<PhoneNumber$$Parcelable> CREATOR = new Creator<PhoneNumber$$Parcelable>() {
        @Override
        public PhoneNumber$$Parcelable createFromParcel(Parcel parcel) {
            // Fresh IdentityCollection per top-level read, so identities match only within one
            // parcel.
            return new PhoneNumber$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PhoneNumber$$Parcelable[] newArray(int size) {
            return new PhoneNumber$$Parcelable[size];
        }
    };

    private final PhoneNumber value;

    public PhoneNumber$$Parcelable(PhoneNumber value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(value, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PhoneNumber getParcel() {
        return value;
    }

    /**
     * A repeated instance writes only its identity. A new one writes its identity, then its single
     * field.
     */
    public static void write(PhoneNumber value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(value));
        // The only field. read() takes exactly one string after the identity, so adding a field
        // means adding it to both methods in the same position.
        parcel.writeString((String) InjectionUtil.getField(Object.class, PhoneNumber.class, value, "numberDisplay"));
    }

    public static PhoneNumber read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity is an instance still being built; a reference back to it cannot
            // be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whilst building Parcelable.");
            }
            return identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        PhoneNumber value = new PhoneNumber();
        identityMap.put(reservation, value);
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(PhoneNumber.class, value, "numberDisplay", field);
        }
        // Registered under the written identity only after its field is set.
        identityMap.put(identity, value);
        return value;
    }
}
