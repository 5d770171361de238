/*
 * A plain data holder for four strings: a record's classification, type, filing date and date
 * type. Values are set through the constructor or by reflection, and read back through getters
 * that also advance the static flowState counter from flowSeed.
 */
package com.velberen.credittracker.fcr.data;

import org.parceler.Parcel;

@Parcel
public class CreditRecordItem {

    // Counters for the control-flow checks in the getters.
    private static int flowState = 1;
    private static int flowSeed;
    private String classification;
    private String dateFiled;
    private String recordType;
    private String dateType;

    /**
     * Needed by the wrapper's read, which creates an empty item before filling its fields.
     */
    public CreditRecordItem() {
    }

    /**
     * Parameters come in the order classification, recordType, dateFiled, dateType, which differs
     * from the field order, so callers must pass the record type second.
     */
    public CreditRecordItem(String classification, String recordType, String dateFiled, String dateType) {
        this.classification = classification;
        this.dateFiled = dateFiled;
        this.recordType = recordType;
        this.dateType = dateType;
    }

    public String getClassification() {
        int i = 2 % 2;
        int i1 = flowSeed;
        int i2 = i1 ^ 0x5f;
        int i3 = -(-((i1 & 0x5f) << 1));
        // This adds up to flowSeed + 95; with flowSeed 0, flowState is 95 and the odd value lets
        // the read go ahead.
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        String classification = this.classification;
        // Equals flowSeed + 75, which is odd for flowSeed 0, so the field is returned.
        int i5 = (i1 ^ 0x4c) + ((i1 & 0x4c) << 1) - 1;
        flowState = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return classification;
    }

    /**
     * Returns the dateFiled field after setting flowState to (flowSeed + 97) % 128.
     */
    public String getDate() {
        int i = 2 % 2;
        int i1 = flowSeed;
        int i2 = i1 & 0x61;
        int i3 = ((i1 | 0x61) & ~i2) - ~-(-(i2 << 1)) - 1;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        String dateFiled = this.dateFiled;
        if (i4 == 0) {
            int i5 = 76 / 0;
        }
        return dateFiled;
    }

    public String getRecordType() {
        int i = 2 % 2;
        int i1 = flowSeed;
        // Reduces to flowSeed + 67, and the later i6 to flowSeed + 35.
        int i2 = ((i1 ^ 0x43 | i1 & 0x43) << 1) - ~-(i1 & ~0x43 | ~i1 & 0x43) - 1;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        String str = this.recordType;
        int i4 = i1 & ~0x23 | ~i1 & 0x23;
        int i5 = -(-((i1 & 0x23) << 1));
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        flowState = i6 % 128;
        int i7 = i6 % 2;
        return str;
    }

    public String getDateType() {
        int i = 2 % 2;
        int i1 = flowSeed;
        // flowState becomes flowSeed + 73, then flowSeed + 125.
        int i2 = (i1 ^ 0x4a) + ((i1 & 0x4a) << 1) - 1;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        String str = this.dateType;
        int i4 = i1 ^ 0x7d;
        int i5 = (i1 & 0x7d) << 1;
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        flowState = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 63 / 0;
        }
        return str;
    }
}
