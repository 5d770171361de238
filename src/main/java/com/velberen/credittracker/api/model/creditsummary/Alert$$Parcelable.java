package com.velberen.credittracker.api.model.creditsummary;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Alert$$Parcelable implements Parcelable, ParcelWrapper<Alert> {
    public static final Parcelable.Creator<Alert$$Parcelable> CREATOR = new Parcelable.Creator<Alert$$Parcelable>() {
        @Override
        public Alert$$Parcelable createFromParcel(Parcel parcel) {
            return new Alert$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Alert$$Parcelable[] newArray(int size) {
            return new Alert$$Parcelable[size];
        }
    };
    private final Alert alert;

    public Alert$$Parcelable(Alert alert) {
        this.alert = alert;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(alert, parcel, flags, new IdentityCollection());
    }

    public static void write(Alert alert, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An alert already written to this parcel is written again only as its identity key.
        // Repeated references then read back as one object.
        int identity = identityMap.getKey(alert);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(alert));
        parcel.writeString(InjectionUtil.getField(String.class, Alert.class, alert, "watchAlertId"));
        parcel.writeString(InjectionUtil.getField(String.class, Alert.class, alert, "alertType"));
        parcel.writeString(InjectionUtil.getField(String.class, Alert.class, alert, "name"));
        parcel.writeString(InjectionUtil.getField(String.class, Alert.class, alert, "nameType"));
        Address address = InjectionUtil.getField(Address.class, Alert.class, alert, "address");
        // A presence int comes before the address: 0 for none, or 1 followed by the address.
        parcel.writeInt(address == null ? 0 : 1);
        if (address != null) {
            Address$$Parcelable.write(address, parcel, flags, identityMap);
        }
        parcel.writeString(InjectionUtil.getField(String.class, Alert.class, alert, "reportedDate"));
        parcel.writeString(InjectionUtil.getField(String.class, Alert.class, alert, "processedDate"));
        parcel.writeInt(InjectionUtil.getField(boolean.class, Alert.class, alert, "read") ? 1 : 0);
    }

    public static Alert read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected while building the Alert Parcelable.");
            }
            return identityMap.get(identity);
        }
        // The slot is reserved before the fields are read. A reference back to this alert during
        // the read finds it reserved and throws, instead of looping.
        int reservation = identityMap.reserve();
        Alert alert = new Alert();
        identityMap.put(reservation, alert);
        // Fields are read in exactly the order write puts them. Adding or reordering a field means
        // changing both methods.
        InjectionUtil.setField(Alert.class, alert, "watchAlertId", parcel.readString());
        InjectionUtil.setField(Alert.class, alert, "alertType", parcel.readString());
        InjectionUtil.setField(Alert.class, alert, "name", parcel.readString());
        InjectionUtil.setField(Alert.class, alert, "nameType", parcel.readString());
        InjectionUtil.setField(Alert.class, alert, "address", parcel.readInt() == 1 ? Address$$Parcelable.read(parcel, identityMap) : null);
        InjectionUtil.setField(Alert.class, alert, "reportedDate", parcel.readString());
        InjectionUtil.setField(Alert.class, alert, "processedDate", parcel.readString());
        InjectionUtil.setField(Alert.class, alert, "read", parcel.readInt() == 1);
        // Records the alert under the key read from the parcel, so later references to that key
        // return this instance.
        identityMap.put(identity, alert);
        return alert;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Alert getParcel() {
        return alert;
    }
}
