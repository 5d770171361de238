package com.velberen.credittracker.api.model.fullcreditreport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler's wrapper of PersonalInformation (the personal information of a full credit report):
 * its alias description and its address, birth date, score, employer, name and telephone lists.
 */
public class PersonalInformation$$Parcelable implements Parcelable, ParcelWrapper<PersonalInformation> {

    public static final Parcelable.Creator<PersonalInformation$$Parcelable> CREATOR =
            new Parcelable.Creator<PersonalInformation$$Parcelable>() {
                @Override
                public PersonalInformation$$Parcelable createFromParcel(Parcel parcel) {
                    // Each top-level read starts a fresh IdentityCollection, so shared instances
                    // are matched only within one parcel, never across parcels.
                    return new PersonalInformation$$Parcelable(read(parcel, new IdentityCollection()));
                }

                @Override
                public PersonalInformation$$Parcelable[] newArray(int size) {
                    return new PersonalInformation$$Parcelable[size];
                }
            };

    private final PersonalInformation personalInformation;

    public PersonalInformation$$Parcelable(PersonalInformation personalInformation) {
        this.personalInformation = personalInformation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per top-level write: identities count from scratch for every
        // parcel.
        write(personalInformation, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an instance once. The first time, it writes a new identity and then every field.
     * Every later time, it writes only that identity, so the reader hands back the same object.
     * The field order here must match read() exactly, because the parcel carries no field names.
     */
    public static void write(PersonalInformation info, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not been written yet in this parcel.
        int identity = identityMap.getKey(info);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The identity is written and registered before the fields. A nested reference back to
        // this instance then writes just its identity instead of recursing.
        parcel.writeInt(identityMap.put(info));
        parcel.writeString(InjectionUtil.getField(String.class, PersonalInformation.class, info, "aliasNameDescriptionContent"));
        List<Address> current = list(info, "currentAddressDisplay");
        // A null list is written as size -1 and an empty list as 0, so read() can tell the two
        // apart.
        writeSize(parcel, current);
        if (current != null) {
            for (Address address : current) {
                Address$$Parcelable.write(address, parcel, flags, identityMap);
            }
        }
        List<Address> previous = list(info, "previousAddressDisplay");
        writeSize(parcel, previous);
        if (previous != null) {
            for (Address address : previous) {
                Address$$Parcelable.write(address, parcel, flags, identityMap);
            }
        }
        List<BirthDateListDisplay> birthDates = list(info, "birthDateListDisplay");
        writeSize(parcel, birthDates);
        if (birthDates != null) {
            for (BirthDateListDisplay birthDate : birthDates) {
                BirthDateListDisplay$$Parcelable.write(birthDate, parcel, flags, identityMap);
            }
        }
        List<CreditScoreList> scores = list(info, "creditScoreList");
        writeSize(parcel, scores);
        if (scores != null) {
            for (CreditScoreList score : scores) {
                CreditScoreList$$Parcelable.write(score, parcel, flags, identityMap);
            }
        }
        List<EmployerList> employers = list(info, "employerList");
        writeSize(parcel, employers);
        if (employers != null) {
            for (EmployerList employer : employers) {
                EmployerList$$Parcelable.write(employer, parcel, flags, identityMap);
            }
        }
        // The three name lists go out in this array's order. read() walks the same array, so
        // reordering either array makes one list land in another's field.
        for (String field : new String[]{"secondaryNameDisplay", "primaryNameDisplay", "aliasNameDisplay"}) {
            List<PrimaryNameDisplay> names = list(info, field);
            writeSize(parcel, names);
            if (names != null) {
                for (PrimaryNameDisplay name : names) {
                    PrimaryNameDisplay$$Parcelable.write(name, parcel, flags, identityMap);
                }
            }
        }
        List<TelephoneNumberListDisplay> phones = list(info, "telephoneNumberListDisplay");
        writeSize(parcel, phones);
        if (phones != null) {
            for (TelephoneNumberListDisplay phone : phones) {
                TelephoneNumberListDisplay$$Parcelable.write(phone, parcel, flags, identityMap);
            }
        }
    }

    /**
     * Reads fields in exactly the order write() put them. A repeated identity returns the instance
     * already built.
     */
    public static PersonalInformation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an instance whose fields are still being read. A
            // reference back to it cannot be resolved, so reading stops.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected while building Parcelable and deserialization cannot continue.");
            }
            return identityMap.get(identity);
        }
        // The new instance takes a reserved slot before any field is read. It is keyed by the
        // parcel's identity only at the end, once every field is set.
        int reservation = identityMap.reserve();
        PersonalInformation info = new PersonalInformation();
        identityMap.put(reservation, info);
        InjectionUtil.setField(PersonalInformation.class, info, "aliasNameDescriptionContent", parcel.readString());
        int size = parcel.readInt();
        // A negative size gives a null list; 0 gives an empty list. Elements are only read when
        // size > 0.
        List<Address> current = size < 0 ? null : new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            current.add(Address$$Parcelable.read(parcel, identityMap));
        }
        InjectionUtil.setField(PersonalInformation.class, info, "currentAddressDisplay", current);
        size = parcel.readInt();
        List<Address> previous = size < 0 ? null : new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            previous.add(Address$$Parcelable.read(parcel, identityMap));
        }
        InjectionUtil.setField(PersonalInformation.class, info, "previousAddressDisplay", previous);
        size = parcel.readInt();
        List<BirthDateListDisplay> birthDates = size < 0 ? null : new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            birthDates.add(BirthDateListDisplay$$Parcelable.read(parcel, identityMap));
        }
        InjectionUtil.setField(PersonalInformation.class, info, "birthDateListDisplay", birthDates);
        size = parcel.readInt();
        List<CreditScoreList> scores = size < 0 ? null : new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            scores.add(CreditScoreList$$Parcelable.read(parcel, identityMap));
        }
        InjectionUtil.setField(PersonalInformation.class, info, "creditScoreList", scores);
        size = parcel.readInt();
        List<EmployerList> employers = size < 0 ? null : new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            employers.add(EmployerList$$Parcelable.read(parcel, identityMap));
        }
        InjectionUtil.setField(PersonalInformation.class, info, "employerList", employers);
        for (String field : new String[]{"secondaryNameDisplay", "primaryNameDisplay", "aliasNameDisplay"}) {
            size = parcel.readInt();
            List<PrimaryNameDisplay> names = size < 0 ? null : new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                names.add(PrimaryNameDisplay$$Parcelable.read(parcel, identityMap));
            }
            InjectionUtil.setField(PersonalInformation.class, info, field, names);
        }
        size = parcel.readInt();
        List<TelephoneNumberListDisplay> phones = size < 0 ? null : new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            phones.add(TelephoneNumberListDisplay$$Parcelable.read(parcel, identityMap));
        }
        InjectionUtil.setField(PersonalInformation.class, info, "telephoneNumberListDisplay", phones);
        // From here, a later reference to this identity returns this same instance.
        identityMap.put(identity, info);
        return info;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(PersonalInformation info, String field) {
        // Unchecked cast. A list holding the wrong element type fails at the caller's loop, not
        // here.
        return (List<T>) InjectionUtil.getField(List.class, PersonalInformation.class, info, field);
    }

    private static void writeSize(Parcel parcel, List<?> list) {
        // -1 stands for null; any size of 0 or more is a real list, empty included.
        parcel.writeInt(list == null ? -1 : list.size());
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public PersonalInformation getParcel() {
        return personalInformation;
    }
}
