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

/** Parcel wrapper of {@link TaxLien}, as Parceler writes them: its fields in declaration order. */
@SuppressWarnings("unchecked")
public class TaxLien$$Parcelable implements Parcelable, ParcelWrapper<TaxLien> {

    public static final Creator<TaxLien$$Parcelable> CREATOR = new Creator<TaxLien$$Parcelable>() {
        @Override
        public TaxLien$$Parcelable createFromParcel(Parcel parcel) {
            // Fresh IdentityCollection per top-level read, so identities match only within one
            // parcel.
            return new TaxLien$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TaxLien$$Parcelable[] newArray(int size) {
            return new TaxLien$$Parcelable[size];
        }
    };

    private final TaxLien value;

    public TaxLien$$Parcelable(TaxLien value) {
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
    public TaxLien getParcel() {
        return value;
    }

    /**
     * Writes four strings in a fixed order: amountDescriptionContent, amountDisplay,
     * dateReleasedDescriptionContent, dateReleasedDisplay. The strings carry no labels, so
     * swapping two here or in read() silently swaps their values.
     */
    public static void write(TaxLien value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(value));
        // Null strings go through writeString and come back as null from readString.
        parcel.writeString((String) InjectionUtil.getField(Object.class, TaxLien.class, value, "amountDescriptionContent"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, TaxLien.class, value, "amountDisplay"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, TaxLien.class, value, "dateReleasedDescriptionContent"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, TaxLien.class, value, "dateReleasedDisplay"));
    }

    /**
     * Must read the four strings in the same order write() wrote them.
     */
    public static TaxLien read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity is an instance whose fields are still being read; a reference
            // back into it cannot be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whilst building Parcelable.");
            }
            return identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        TaxLien value = new TaxLien();
        identityMap.put(reservation, value);
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(TaxLien.class, value, "amountDescriptionContent", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(TaxLien.class, value, "amountDisplay", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(TaxLien.class, value, "dateReleasedDescriptionContent", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(TaxLien.class, value, "dateReleasedDisplay", field);
        }
        // Keyed by the written identity only once all four fields are set.
        identityMap.put(identity, value);
        return value;
    }
}
