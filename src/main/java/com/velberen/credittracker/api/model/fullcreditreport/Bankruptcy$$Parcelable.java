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

/** Parcel wrapper of {@link Bankruptcy}, as Parceler writes them: its fields in declaration order. */
@SuppressWarnings("unchecked")
public class Bankruptcy$$Parcelable implements Parcelable, ParcelWrapper<Bankruptcy> {

    /**
     * Each parcel is read with a fresh IdentityCollection, so shared instances are kept only
     * within one parcel.
     */
    public static final Creator<Bankruptcy$$Parcelable> CREATOR = new Creator<Bankruptcy$$Parcelable>() {
        @Override
        public Bankruptcy$$Parcelable createFromParcel(Parcel parcel) {
            return new Bankruptcy$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Bankruptcy$$Parcelable[] newArray(int size) {
            return new Bankruptcy$$Parcelable[size];
        }
    };

    private final Bankruptcy value;

    public Bankruptcy$$Parcelable(Bankruptcy value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(value, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // 0, since no file descriptors are written.
        return 0;
    }

    @Override
    public Bankruptcy getParcel() {
        return value;
    }

    /**
     * Writes the identity int, then eighteen strings: the display text and the description content
     * of each item, in a fixed order. An object already in identityMap is written as its key
     * alone. Adding, removing or moving a field needs the same change in read, or every later
     * string lands in the wrong field.
     */
    public static void write(Bankruptcy value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(value));
        // writeString takes null and readString returns it as null, so these fields need no
        // presence flag.
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "courtNumberDisplay"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "courtNumberDescriptionContent"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "divisionDisplay"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "divisionDescriptionContent"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "assetAmountDisplay"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "assetAmountDescriptionContent"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "dateResolvedDisplay"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "dateResolvedDescriptionContent"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "exemptAmountDisplay"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "exemptAmountDescriptionContent"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "liabilityAmountDisplay"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "liabilityAmountDescriptionContent"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "trusteeDisplay"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "trusteeDescriptionContent"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "companyDisplay"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "companyDescriptionContent"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "thirdPartyDisplay"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, Bankruptcy.class, value, "thirdPartyDescriptionContent"));
    }

    /**
     * Takes the strings back in the order that write put them.
     */
    public static Bankruptcy read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means this object is still being built; meeting it again would be a
            // loop.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whilst building Parcelable.");
            }
            return identityMap.get(identity);
        }
        // The reservation is made before the fields are read, so a reference back to this object
        // is caught as a loop.
        int reservation = identityMap.reserve();
        Bankruptcy value = new Bankruptcy();
        identityMap.put(reservation, value);
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "courtNumberDisplay", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "courtNumberDescriptionContent", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "divisionDisplay", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "divisionDescriptionContent", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "assetAmountDisplay", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "assetAmountDescriptionContent", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "dateResolvedDisplay", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "dateResolvedDescriptionContent", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "exemptAmountDisplay", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "exemptAmountDescriptionContent", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "liabilityAmountDisplay", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "liabilityAmountDescriptionContent", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "trusteeDisplay", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "trusteeDescriptionContent", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "companyDisplay", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "companyDescriptionContent", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "thirdPartyDisplay", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(Bankruptcy.class, value, "thirdPartyDescriptionContent", field);
        }
        // Registers the finished object under the identity from the stream, so later references in
        // the same parcel get this instance.
        identityMap.put(identity, value);
        return value;
    }
}
