package com.velberen.credittracker.api.model.offers;

import android.os.Parcel;
import android.os.Parcelable;

import com.velberen.credittracker.api.model.page.ContainerComponent;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Parcel wrapper of {@link OfferDetails}, as Parceler writes them: its fields in declaration order. */
@SuppressWarnings("unchecked")
public class OfferDetails$$Parcelable implements Parcelable, ParcelWrapper<OfferDetails> {

    public static final Creator<OfferDetails$$Parcelable> CREATOR = new Creator<OfferDetails$$Parcelable>() {
        @Override
        public OfferDetails$$Parcelable createFromParcel(Parcel parcel) {
            // Fresh IdentityCollection per top-level read, so identities match only within one
            // parcel.
            return new OfferDetails$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public OfferDetails$$Parcelable[] newArray(int size) {
            return new OfferDetails$$Parcelable[size];
        }
    };

    private final OfferDetails value;

    public OfferDetails$$Parcelable(OfferDetails value) {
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
    public OfferDetails getParcel() {
        return value;
    }

    /**
     * Order on the wire: three strings, the content list, six strings, the faqContent list, five
     * strings, then schumerBoxContents. read() must follow the same sequence, because nothing in
     * the parcel names a field.
     */
    public static void write(OfferDetails value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(value));
        parcel.writeString((String) InjectionUtil.getField(Object.class, OfferDetails.class, value, "applicationUrl"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, OfferDetails.class, value, "approvalMessage"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, OfferDetails.class, value, "approvalTitle"));
        {
            // A null list is written as -1, otherwise its size and then each item. Items share
            // identityMap, so an item appearing twice is written the second time as its identity
            // only.
            List<OfferContent> list = (List<OfferContent>) InjectionUtil.getField(Object.class, OfferDetails.class, value, "content");
            if (list == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(list.size());
                for (OfferContent item : list) {
                    OfferContent$$Parcelable.write((OfferContent) item, parcel, flags, identityMap);
                }
            }
        }
        parcel.writeString((String) InjectionUtil.getField(Object.class, OfferDetails.class, value, "detailsCtaAccessibilityLabel"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, OfferDetails.class, value, "detailsCtaAnalyticsTag"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, OfferDetails.class, value, "detailsCtaTitle"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, OfferDetails.class, value, "detailsTitle"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, OfferDetails.class, value, "dismissAnalyticsTag"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, OfferDetails.class, value, "expirationDate"));
        {
            List<ContainerComponent> list = (List<ContainerComponent>) InjectionUtil.getField(Object.class, OfferDetails.class, value, "faqContent");
            if (list == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(list.size());
                for (ContainerComponent item : list) {
                    // FAQ items go through the Component wrapper; read() takes them back through
                    // the same wrapper and casts each one to ContainerComponent.
                    com.velberen.credittracker.api.model.page.Component$$Parcelable.write(item, parcel, flags, identityMap);
                }
            }
        }
        parcel.writeString((String) InjectionUtil.getField(Object.class, OfferDetails.class, value, "imageUrl"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, OfferDetails.class, value, "optOutAnalyticsTag"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, OfferDetails.class, value, "presentedAnalyticsTag"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, OfferDetails.class, value, "productMessage"));
        parcel.writeString((String) InjectionUtil.getField(Object.class, OfferDetails.class, value, "productThumbnailImageUrl"));
        // Written last and read last, through its own wrapper with the shared identityMap.
        SchumerBoxContents$$Parcelable.write((SchumerBoxContents) InjectionUtil.getField(Object.class, OfferDetails.class, value, "schumerBoxContents"), parcel, flags, identityMap);
    }

    /**
     * Mirrors write(): every field is read in the order it was written.
     */
    public static OfferDetails read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity is an instance still being built, so a reference back to it
            // cannot be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whilst building Parcelable.");
            }
            return identityMap.get(identity);
        }
        // The new instance takes a reserved slot before its fields are read. It is keyed by the
        // parcel's identity only at the end.
        int reservation = identityMap.reserve();
        OfferDetails value = new OfferDetails();
        identityMap.put(reservation, value);
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(OfferDetails.class, value, "applicationUrl", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(OfferDetails.class, value, "approvalMessage", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(OfferDetails.class, value, "approvalTitle", field);
        }
        {
            List<OfferContent> field;
            {
                // A negative size means a null list was written. 0 gives an empty list, so null
                // and empty stay distinct.
                int size12 = parcel.readInt();
                if (size12 < 0) {
                    field = null;
                } else {
                    // Sized from the parcel; a list of 3 gets capacity 3 and exactly three item
                    // reads.
                    ArrayList<OfferContent> list12 = new ArrayList<>(size12);
                    for (int i12 = 0; i12 < size12; i12++) {
                        OfferContent item12;
                        item12 = OfferContent$$Parcelable.read(parcel, identityMap);
                        list12.add(item12);
                    }
                    field = list12;
                }
            }
            InjectionUtil.setField(OfferDetails.class, value, "content", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(OfferDetails.class, value, "detailsCtaAccessibilityLabel", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(OfferDetails.class, value, "detailsCtaAnalyticsTag", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(OfferDetails.class, value, "detailsCtaTitle", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(OfferDetails.class, value, "detailsTitle", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(OfferDetails.class, value, "dismissAnalyticsTag", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(OfferDetails.class, value, "expirationDate", field);
        }
        {
            List<ContainerComponent> field;
            {
                int size12 = parcel.readInt();
                if (size12 < 0) {
                    field = null;
                } else {
                    ArrayList<ContainerComponent> list12 = new ArrayList<>(size12);
                    for (int i12 = 0; i12 < size12; i12++) {
                        ContainerComponent item12;
                        // The wrapper returns a Component; this cast fails if an entry written
                        // here was not a ContainerComponent.
                        item12 = (ContainerComponent) com.velberen.credittracker.api.model.page.Component$$Parcelable.read(parcel, identityMap);
                        list12.add(item12);
                    }
                    field = list12;
                }
            }
            InjectionUtil.setField(OfferDetails.class, value, "faqContent", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(OfferDetails.class, value, "imageUrl", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(OfferDetails.class, value, "optOutAnalyticsTag", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(OfferDetails.class, value, "presentedAnalyticsTag", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(OfferDetails.class, value, "productMessage", field);
        }
        {
            String field;
            field = parcel.readString();
            InjectionUtil.setField(OfferDetails.class, value, "productThumbnailImageUrl", field);
        }
        {
            SchumerBoxContents field;
            field = SchumerBoxContents$$Parcelable.read(parcel, identityMap);
            InjectionUtil.setField(OfferDetails.class, value, "schumerBoxContents", field);
        }
        // From here, a later reference to this identity returns this same instance.
        identityMap.put(identity, value);
        return value;
    }
}
