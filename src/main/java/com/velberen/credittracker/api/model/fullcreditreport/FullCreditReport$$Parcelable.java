package com.velberen.credittracker.api.model.fullcreditreport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler's wrapper of FullCreditReport (the credit view's full report): its summaries, personal
 * information, inquiry, public record and account lists and the account maps built from them.
 */
public class FullCreditReport$$Parcelable implements Parcelable, ParcelWrapper<FullCreditReport> {

    public static final Parcelable.Creator<FullCreditReport$$Parcelable> CREATOR =
            new Parcelable.Creator<FullCreditReport$$Parcelable>() {
                @Override
                public FullCreditReport$$Parcelable createFromParcel(Parcel parcel) {
                    return new FullCreditReport$$Parcelable(read(parcel, new IdentityCollection()));
                }

                @Override
                public FullCreditReport$$Parcelable[] newArray(int size) {
                    return new FullCreditReport$$Parcelable[size];
                }
            };

    private final FullCreditReport fullCreditReport;

    public FullCreditReport$$Parcelable(FullCreditReport fullCreditReport) {
        this.fullCreditReport = fullCreditReport;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(fullCreditReport, parcel, flags, new IdentityCollection());
    }

    /**
     * Stream order: the identity, the credit report summary, the inquiries, the personal
     * information, the summary, the supplemental summary, the public records, the open then closed
     * account lists, and the open then closed account maps. read follows the same order, so any
     * change here needs the matching change there.
     */
    public static void write(FullCreditReport report, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(report);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(report));
        // Nested objects go through their own wrappers with the same identityMap. An object
        // reached twice is written once and read back as one instance.
        CreditReportSummary$$Parcelable.write(InjectionUtil.getField(CreditReportSummary.class, FullCreditReport.class,
                report, "creditReportSummary"), parcel, flags, identityMap);
        List<InquiryList> inquiries = list(report, "inquiryList");
        writeSize(parcel, inquiries);
        if (inquiries != null) {
            for (InquiryList inquiry : inquiries) {
                InquiryList$$Parcelable.write(inquiry, parcel, flags, identityMap);
            }
        }
        PersonalInformation$$Parcelable.write(InjectionUtil.getField(PersonalInformation.class, FullCreditReport.class,
                report, "personalInformation"), parcel, flags, identityMap);
        Summary$$Parcelable.write(InjectionUtil.getField(Summary.class, FullCreditReport.class, report, "summary"),
                parcel, flags, identityMap);
        SupplementalSummary$$Parcelable.write(InjectionUtil.getField(SupplementalSummary.class, FullCreditReport.class,
                report, "supplementalSummary"), parcel, flags, identityMap);
        List<PublicRecordsList> records = list(report, "publicRecordsList");
        writeSize(parcel, records);
        if (records != null) {
            for (PublicRecordsList record : records) {
                PublicRecordsList$$Parcelable.write(record, parcel, flags, identityMap);
            }
        }
        // The array fixes the stream order. read lists the same names in the same order, and the
        // two must stay in step.
        for (String field : new String[]{"openAccountsList", "closedAccountsList"}) {
            List<AccountsList> accounts = list(report, field);
            writeSize(parcel, accounts);
            if (accounts != null) {
                for (AccountsList account : accounts) {
                    AccountsList$$Parcelable.write(account, parcel, flags, identityMap);
                }
            }
        }
        for (String field : new String[]{"openAccountsMap", "closedAccountsMap"}) {
            @SuppressWarnings("unchecked")
            Map<String, List<AccountDetails>> map = InjectionUtil.getField(Map.class, FullCreditReport.class, report, field);
            // A map is written as its entry count (or -1 for null), then each entry's key string
            // and its list, written like the other lists.
            parcel.writeInt(map == null ? -1 : map.size());
            if (map != null) {
                // Entries go in the map's iteration order. read puts them into a LinkedHashMap, so
                // that order survives the round trip.
                for (Map.Entry<String, List<AccountDetails>> entry : map.entrySet()) {
                    parcel.writeString(entry.getKey());
                    List<AccountDetails> details = entry.getValue();
                    writeSize(parcel, details);
                    if (details != null) {
                        for (AccountDetails detail : details) {
                            AccountDetails$$Parcelable.write(detail, parcel, flags, identityMap);
                        }
                    }
                }
            }
        }
    }

    public static FullCreditReport read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected while building Parcelable and deserialization cannot continue.");
            }
            return identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        FullCreditReport report = new FullCreditReport();
        identityMap.put(reservation, report);
        InjectionUtil.setField(FullCreditReport.class, report, "creditReportSummary",
                CreditReportSummary$$Parcelable.read(parcel, identityMap));
        int size = parcel.readInt();
        // A negative size gives a null list, and the loop then does not run, so add is never
        // called on null.
        List<InquiryList> inquiries = size < 0 ? null : new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            inquiries.add(InquiryList$$Parcelable.read(parcel, identityMap));
        }
        InjectionUtil.setField(FullCreditReport.class, report, "inquiryList", inquiries);
        InjectionUtil.setField(FullCreditReport.class, report, "personalInformation",
                PersonalInformation$$Parcelable.read(parcel, identityMap));
        InjectionUtil.setField(FullCreditReport.class, report, "summary", Summary$$Parcelable.read(parcel, identityMap));
        InjectionUtil.setField(FullCreditReport.class, report, "supplementalSummary",
                SupplementalSummary$$Parcelable.read(parcel, identityMap));
        size = parcel.readInt();
        List<PublicRecordsList> records = size < 0 ? null : new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            records.add(PublicRecordsList$$Parcelable.read(parcel, identityMap));
        }
        InjectionUtil.setField(FullCreditReport.class, report, "publicRecordsList", records);
        for (String field : new String[]{"openAccountsList", "closedAccountsList"}) {
            size = parcel.readInt();
            List<AccountsList> accounts = size < 0 ? null : new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                accounts.add(AccountsList$$Parcelable.read(parcel, identityMap));
            }
            InjectionUtil.setField(FullCreditReport.class, report, field, accounts);
        }
        for (String field : new String[]{"openAccountsMap", "closedAccountsMap"}) {
            size = parcel.readInt();
            // As with the lists, a negative count gives a null map and no entries are read. An
            // empty map comes back empty, not null.
            Map<String, List<AccountDetails>> map = size < 0 ? null : new LinkedHashMap<>();
            for (int i = 0; i < size; i++) {
                String key = parcel.readString();
                int count = parcel.readInt();
                List<AccountDetails> details = count < 0 ? null : new ArrayList<>(count);
                for (int j = 0; j < count; j++) {
                    details.add(AccountDetails$$Parcelable.read(parcel, identityMap));
                }
                map.put(key, details);
            }
            InjectionUtil.setField(FullCreditReport.class, report, field, map);
        }
        identityMap.put(identity, report);
        return report;
    }

    /**
     * The cast is unchecked; the element type comes from the caller's variable.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> list(FullCreditReport report, String field) {
        return (List<T>) InjectionUtil.getField(List.class, FullCreditReport.class, report, field);
    }

    /**
     * -1 marks null, which keeps null apart from an empty list (0).
     */
    private static void writeSize(Parcel parcel, List<?> list) {
        parcel.writeInt(list == null ? -1 : list.size());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FullCreditReport getParcel() {
        return fullCreditReport;
    }
}
