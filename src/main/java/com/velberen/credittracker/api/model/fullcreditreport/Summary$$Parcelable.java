/*
 * Wraps a Summary so it can be written to and rebuilt from an Android Parcel, with its five fields
 * always handled in one fixed order. writeToParcel passes the wrapped object to write, and
 * CREATOR.createFromParcel goes through read. Both carry an IdentityCollection, so an object met
 * twice in one graph is written in full once and afterwards only as its integer key. Field names
 * are never written as literals: decode rebuilds each one at runtime from a length and key pair,
 * and InjectionUtil.getField or setField then reaches the private field. Many methods also advance
 * shared static counters and branch on their parity.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;

import decoder.CipherState;
import decoder.ReflectionCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Summary$$Parcelable implements Parcelable, ParcelWrapper
{
    /**
     * The wrapped instance, set only by the constructor; writeToParcel serializes it, and
     * getParcel and getSummary hand it back.
     */
    private Summary summary;
    /**
     * Filled by initCipher during class initialization, before any decode can run; decode maps
     * every entry into a fresh array and leaves this one unchanged.
     */
    private static char[] cipherTable;
    /**
     * Mapped through the same reflective call as the table entries to give the row width used by
     * decode's grid indices.
     */
    private static char encodedWidth;
    /**
     * Bytes that methodName adds up to build reflective method names; its length is also passed in
     * as a seed.
     */
    private static final byte[] methodNameData = new byte[]{
    };
    private static final int length = 240;
    /**
     * Static counter pairs shared by every instance, updated mod 128 and branched on by parity:
     * decodeGuard and decodeStep inside decode, parcelGuard and parcelStep in the parcel methods.
     */
    private static int decodeGuard = 0;
    private static int decodeStep = 1;
    private static int parcelGuard = 0;
    private static int parcelStep = 1;

    static {
        // Static initializers run in textual order, so the cipher fields are set before CREATOR is
        // built and before the later static block.
        initCipher();
    }

    /**
     * Android finds this public static field to rebuild wrappers; createFromParcel delegates to
     * createSummaryParcelable, which calls read with a new IdentityCollection.
     */
    public static final Creator<Summary$$Parcelable> CREATOR = new Creator<Summary$$Parcelable>()
    {
        private static int creatorGuard;
        private static int creatorStep = 1;

        @Override
        public Summary$$Parcelable createFromParcel(Parcel parcel)
        {
            int zero = 2 % 2;
            int step = creatorStep;
            // (step & 0x27) + (step | 0x27) equals step + 0x27, because the AND and the OR of two
            // numbers always sum to their plain sum; with the starting step of 1 this gives 40,
            // which is even.
            int next = (step & 0x27) + (step | 0x27);
            creatorGuard = next % 128;
            int parity = next % 2;
            Summary$$Parcelable parcelable = createSummaryParcelable(parcel);
            int current = creatorStep;
            int either = current | 0x59;
            int doubled = either << 1;
            int negated = -(~(current & 0x59) & either);
            // The expression reduces to current + 0x59 through 2·(a|b) − (a^b) = a + b; for
            // example 1 + 89 = 90, which is stored mod 128. An odd sum enters the branch below
            // before the wrapper is returned.
            int after = ((doubled | negated) << 1) - (negated ^ doubled);
            creatorGuard = after % 128;
            if (after % 2 != 0) {
                int trap = 89 / 0;
            }
            return parcelable;
        }

        @Override
        public Summary$$Parcelable[] newArray(int size)
        {
            int zero = 2 % 2;
            int step = creatorStep;
            // This reduces to step + 0x5d. An odd sum builds an array and throws instead of
            // returning, so only an even sum reaches the normal path.
            int next = ((step ^ 0x5d | step & 0x5d) << 1) - ~-(~step & 0x5d | step & ~0x5d) - 1;
            creatorGuard = next % 128;
            if (next % 2 != 0) {
                newSummaryArray(size);
                throw null;
            }
            Summary$$Parcelable[] parcelables = newSummaryArray(size);
            int after = creatorStep + 73;
            creatorGuard = after % 128;
            int parity = after % 2;
            return parcelables;
        }

        public Summary$$Parcelable createSummaryParcelable(Parcel parcel)
        {
            int zero = 2 % 2;
            // The IdentityCollection is new for each parcel, so back-references resolve only
            // within this one read.
            Summary$$Parcelable parcelable = new Summary$$Parcelable(Summary$$Parcelable.read(parcel, new IdentityCollection()));
            int next = creatorGuard + 43;
            creatorStep = next % 128;
            int parity = next % 2;
            return parcelable;
        }

        public Summary$$Parcelable[] newSummaryArray(int size)
        {
            int zero = 2 % 2;
            int step = creatorStep;
            // The tail −~−(−2·(step & 0x2d)) − 1 leaves 2·(step & 0x2d), and adding step ^ 0x2d
            // gives step + 0x2d.
            int next = (step & ~0x2d | ~step & 0x2d) - ~-(-((step & 0x2d) << 1)) - 1;
            int low = next % 128;
            creatorGuard = low;
            int parity = next % 2;
            // The size comes from the Android caller; a negative size makes the array creation
            // throw NegativeArraySizeException.
            Summary$$Parcelable[] parcelables = new Summary$$Parcelable[size];
            int after = (low & 9) + (low | 9);
            creatorStep = after % 128;
            int afterParity = after % 2;
            return parcelables;
        }
    };

    static {
        // This runs after CREATOR is built. parcelGuard is still 0, so next is 69, parcelStep
        // becomes 69, and the odd value skips the throw.
        int next = parcelGuard + 69;
        parcelStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Trace after class initialization, with parcelStep at 69: next is 106, which is even.
     * getSummary then computes 69 + 89 = 158 (parcelGuard 30) and 69 + 79 = 148, both even, so the
     * wrapped Summary is returned.
     */
    @Override
    public Object getParcel() {
        int zero = 2 % 2;
        int next = parcelStep + 37;
        parcelGuard = next % 128;
        int parity = next % 2;
        Summary summary = getSummary();
        if (parity != 0) {
            int trap = 4 / 0;
        }
        return summary;
    }

    /**
     * No copy is made: the wrapper holds the caller's reference, and a null value is simply
     * stored.
     */
    public Summary$$Parcelable(Summary summary) {
        this.summary = summary;
    }

    /**
     * Each call starts a new IdentityCollection, and flags is passed on unchanged to the nested
     * wrappers' write methods.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int zero = 2 % 2;
        write(this.summary, parcel, flags, new IdentityCollection());
        int next = parcelGuard + 59;
        parcelStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Writes the identity int first, then security summary, message list, inquiry summary,
     * accounts summary and public-record summary. read consumes these in exactly this order, so
     * any reordering here must be matched there.
     */
    public static void write(Summary summary, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int zero = 2 % 2;
        int next = parcelGuard + 79;
        parcelStep = next % 128;
        if (next % 2 == 0) {
            identityCollection.getKey(summary);
            ((Object) null).hashCode();
            throw null;
        }
        // A key other than −1 means this object was already written earlier in the same graph, so
        // only the key goes out and the fields are skipped.
        int key = identityCollection.getKey(summary);
        if (key != -1) {
            int step = parcelStep + 123;
            parcelGuard = step % 128;
            int parity = step % 2;
            parcel.writeInt(key);
            return;
        }
        // The key that put assigns is written before the fields so that read can register the
        // object under the same number.
        parcel.writeInt(identityCollection.put(summary));
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so its sign is 0 and the name length is 15; the key is 108
        // plus the sign of the minimum volume.
        int securityLength = 15 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        float minVolume = AudioTrack.getMinVolume();
        byte securityKey = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 108);
        char[] securityChars = {};
        Object[] securityName = new Object[1];
        // decode leaves the rebuilt name in securityName[0]; it is interned and then used to read
        // the private field reflectively.
        decode(securityLength, securityKey, securityChars, securityName);
        SecuritySummary$$Parcelable.write((SecuritySummary) InjectionUtil.getField(Object.class, Summary.class, summary,
                ((String) securityName[0]).intern()), parcel, flags, identityCollection);
        new InjectionUtil.GenericType<>();
        int messagesLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11;
        byte messagesKey = (byte) (61 - TextUtils.indexOf("", "", 0));
        char[] messagesChars = {};
        Object[] messagesName = new Object[1];
        decode(messagesLength, messagesKey, messagesChars, messagesName);
        // A null list is written as a count of −1 with no entries. A list of "a" and "b" becomes
        // 2, "a", "b", and read reverses this.
        if (InjectionUtil.getField(Object.class, Summary.class, summary, ((String) messagesName[0]).intern()) == null) {
            int step = parcelStep + 79;
            parcelGuard = step % 128;
            if (step % 2 != 0) {
                parcel.writeInt(-1);
                ((Object) null).hashCode();
                throw null;
            }
            parcel.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            int sizeLength = 10 - TextUtils.indexOf("", '0', 0, 0);
            byte sizeKey = (byte) (TextUtils.indexOf("", "", 0) + 61);
            char[] sizeChars = {};
            Object[] sizeName = new Object[1];
            decode(sizeLength, sizeKey, sizeChars, sizeName);
            // The field is looked up again under a separately decoded name before the strings are
            // written one by one after the size.
            parcel.writeInt(((ArrayList) InjectionUtil.getField(Object.class, Summary.class, summary,
                    ((String) sizeName[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            int listLength = (ViewConfiguration.getTapTimeout() >> 16) + 11;
            byte listKey = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 61);
            char[] listChars = {};
            Object[] listName = new Object[1];
            decode(listLength, listKey, listChars, listName);
            for (String message : (ArrayList<String>) (ArrayList) InjectionUtil.getField(Object.class, Summary.class, summary,
                    ((String) listName[0]).intern())) {
                parcel.writeString(message);
            }
        }
        long threadTime = SystemClock.currentThreadTimeMillis();
        // currentThreadTimeMillis is never below −1, so the comparison gives 1 and the length is
        // 14.
        int inquiryLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 13;
        byte inquiryKey = (byte) (28 - TextUtils.lastIndexOf("", '0', 0));
        char[] inquiryChars = {};
        Object[] inquiryName = new Object[1];
        decode(inquiryLength, inquiryKey, inquiryChars, inquiryName);
        InquirySummary$$Parcelable.write((InquirySummary) InjectionUtil.getField(Object.class, Summary.class, summary,
                ((String) inquiryName[0]).intern()), parcel, flags, identityCollection);
        float complexValue = TypedValue.complexToFloat(0);
        int accountsLength = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 15;
        float complexValue2 = TypedValue.complexToFloat(0);
        byte accountsKey = (byte) ((complexValue2 > 0.0F ? 1 : complexValue2 == 0.0F ? 0 : -1) + 72);
        char[] accountsChars = {};
        Object[] accountsName = new Object[1];
        decode(accountsLength, accountsKey, accountsChars, accountsName);
        AccountsSummary$$Parcelable.write((AccountsSummary) InjectionUtil.getField(Object.class, Summary.class, summary,
                ((String) accountsName[0]).intern()), parcel, flags, identityCollection);
        // '0' has no mirror character, so getMirror returns it unchanged (48) and the length is 48
        // − 29 = 19.
        int publicRecordLength = AndroidCharacter.getMirror('0') - 29;
        byte publicRecordKey = (byte) (103 - (ViewConfiguration.getTouchSlop() >> 8));
        char[] publicRecordChars = {};
        Object[] publicRecordName = new Object[1];
        decode(publicRecordLength, publicRecordKey, publicRecordChars, publicRecordName);
        PublicRecordSummary$$Parcelable.write((PublicRecordSummary) InjectionUtil.getField(Object.class, Summary.class,
                summary, ((String) publicRecordName[0]).intern()), parcel, flags, identityCollection);
    }

    /**
     * Starting from parcelStep 69, both sums (158 and 148) are even, so neither throwing branch
     * runs and the field is returned.
     */
    public Summary getSummary() {
        int zero = 2 % 2;
        int step = parcelStep;
        int next = step + 89;
        parcelGuard = next % 128;
        int parity = next % 2;
        Summary summary = this.summary;
        if (parity != 0) {
            int trap = 11 / 0;
        }
        step += 79;
        parcelGuard = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return summary;
    }

    /**
     * Mirrors write: it reads the identity int and then either returns a known instance or builds
     * a new Summary from the fields that follow, in write's order.
     */
    public static Summary read(Parcel parcel, IdentityCollection identityCollection) {
        int zero = 2 % 2;
        int next = parcelGuard + 33;
        parcelStep = next % 128;
        if (next % 2 == 0) {
            identityCollection.containsKey(parcel.readInt());
            throw null;
        }
        int identity = parcel.readInt();
        // A known identity that is not reserved returns the instance built earlier, so shared
        // references stay shared. A reserved identity means that object is still being read, which
        // would be a cycle, and a ParcelerRuntimeException is thrown instead.
        if (identityCollection.containsKey(identity)) {
            int step = parcelGuard + 19;
            parcelStep = step % 128;
            if (step % 2 == 0) {
                identityCollection.isReserved(identity);
                throw null;
            }
            if (!identityCollection.isReserved(identity)) {
                return (Summary) identityCollection.get(identity);
            }
            // Process IDs below 4194304 shift down to 0, so the message length is 169;
            // elapsedRealtime is positive, so the key is 51 − 1 = 50.
            int loopLength = (android.os.Process.myPid() >> 22) + 169;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            byte loopKey = (byte) (51 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            char[] loopChars = {};
            Object[] loopMessage = new Object[1];
            decode(loopLength, loopKey, loopChars, loopMessage);
            String message = ((String) loopMessage[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // The empty Summary is placed in a reserved slot before the nested reads start, and it is
        // registered under its identity only after every field is set.
        int reservation = identityCollection.reserve();
        Summary summary = new Summary();
        identityCollection.put(reservation, summary);
        SecuritySummary securitySummary = SecuritySummary$$Parcelable.read(parcel, identityCollection);
        // Timeouts below 65536 ms shift down to 0, and the group of packed position 0 is 0, so
        // this gives 15 and 108, the same pair write uses for this field.
        int securityLength = 15 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        byte securityKey = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 108);
        char[] securityChars = {};
        Object[] securityName = new Object[1];
        decode(securityLength, securityKey, securityChars, securityName);
        InjectionUtil.setField(Summary.class, summary, ((String) securityName[0]).intern(), securitySummary);
        int messageCount = parcel.readInt();
        AbstractCollection messageList;
        // A negative count is the −1 that write emits for a null list, so the field is set to
        // null.
        if (messageCount < 0) {
            int step = parcelStep + 71;
            parcelGuard = step % 128;
            int parity = step % 2;
            messageList = null;
        } else {
            // The list is sized to the count, and exactly that many strings are read so the
            // following fields start at the right position.
            messageList = new ArrayList<>(messageCount);
            for (int index = 0; index < messageCount; index++) {
                messageList.add(parcel.readString());
            }
        }
        int messagesLength = (ViewConfiguration.getTouchSlop() >> 8) + 11;
        // Thread priorities range from −20 to 19, so adding 20 gives 0 to 39 and shifting by 6
        // gives 0, which keeps the key at 61 as on the write side.
        byte messagesKey = (byte) (61 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        char[] messagesChars = {};
        Object[] messagesName = new Object[1];
        decode(messagesLength, messagesKey, messagesChars, messagesName);
        InjectionUtil.setField(Summary.class, summary, ((String) messagesName[0]).intern(), messageList);
        // Each nested read consumes the next bytes of the parcel, which is why the field order
        // must match write.
        InquirySummary inquirySummary = InquirySummary$$Parcelable.read(parcel, identityCollection);
        int inquiryLength = 13 - TextUtils.lastIndexOf("", '0', 0, 0);
        byte inquiryKey = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 29);
        char[] inquiryChars = {};
        Object[] inquiryName = new Object[1];
        decode(inquiryLength, inquiryKey, inquiryChars, inquiryName);
        InjectionUtil.setField(Summary.class, summary, ((String) inquiryName[0]).intern(), inquirySummary);
        AccountsSummary accountsSummary = AccountsSummary$$Parcelable.read(parcel, identityCollection);
        int accountsLength = 15 - Color.alpha(0);
        byte accountsKey = (byte) (71 - TextUtils.indexOf("", '0', 0));
        char[] accountsChars = {};
        Object[] accountsName = new Object[1];
        decode(accountsLength, accountsKey, accountsChars, accountsName);
        InjectionUtil.setField(Summary.class, summary, ((String) accountsName[0]).intern(), accountsSummary);
        PublicRecordSummary publicRecordSummary = PublicRecordSummary$$Parcelable.read(parcel, identityCollection);
        int publicRecordLength = 19 - TextUtils.getOffsetBefore("", 0);
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte publicRecordKey = (byte) (104 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1));
        char[] publicRecordChars = {};
        Object[] publicRecordName = new Object[1];
        decode(publicRecordLength, publicRecordKey, publicRecordChars, publicRecordName);
        InjectionUtil.setField(Summary.class, summary, ((String) publicRecordName[0]).intern(), publicRecordSummary);
        // After this put, later references to the same identity return this now fully populated
        // instance.
        identityCollection.put(identity, summary);
        return summary;
    }

    /*
     * Decodes the given characters with the cipher table and stores the resulting String in result[0].
     */
    private static void decode(int count, byte key, char[] encoded, Object[] result) {
        // Every reflective step below is wrapped; if any of them throws, control breaks out of the
        // decoding block to the rethrow at the end.
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            char[] table = cipherTable;
            Throwable failure;
            decoding: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char decodedEntry;
                        try {
                            Object[] args = {(int) entry};
                            // The method is looked up in ReflectionCache by an int key, and when
                            // it is absent it is loaded with a name built by methodName and a
                            // single int parameter.
                            Object method = ReflectionCache.get(-1302920988);
                            if (method == null) {
                                int nameLength = 41 - ExpandableListView.getPackedPositionGroup(0L);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int nameOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1218;
                                char nameKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                                byte zeroByte = (byte) 0;
                                method = ReflectionCache.load(nameLength, nameOffset, nameKey, 1453215924, false,
                                        methodName(zeroByte, (byte) zeroByte, (byte) methodNameData.length), new Class[]{int.class});
                            }
                            // The invoke target is null, so the call is to a static method; its
                            // Character result is unboxed into the new table.
                            decodedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        decodedTable[index] = decodedEntry;
                    }
                    table = decodedTable;
                }
                // The grid width is mapped the same way as each table entry before any pair is
                // handled.
                char width = encodedWidth;
                char decodedWidth;
                try {
                    Object[] args = {(int) width};
                    Object method = ReflectionCache.get(-1302920988);
                    if (method == null) {
                        int nameLength = (ViewConfiguration.getEdgeSlop() >> 16) + 41;
                        int nameOffset = 1218 - Drawable.resolveOpacity(0, 0);
                        char nameKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        byte zeroByte = (byte) 0;
                        method = ReflectionCache.load(nameLength, nameOffset, nameKey, 1453215924, false,
                                methodName(zeroByte, (byte) zeroByte, (byte) methodNameData.length), new Class[]{int.class});
                    }
                    decodedWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                char[] decoded = new char[count];
                int pairEnd;
                // An odd count leaves the last character without a partner, so it is decoded by
                // subtracting the key. With a count of 15, index 14 is handled here and pairs
                // cover indices 0 to 13.
                if (count % 2 != 0) {
                    pairEnd = count - 1;
                    decoded[pairEnd] = (char) (encoded[pairEnd] - key);
                } else {
                    pairEnd = count;
                }
                if (pairEnd > 1) {
                    state.position = 0;
                    while (state.position < pairEnd) {
                        state.firstChar = encoded[state.position];
                        state.secondChar = encoded[state.position + 1];
                        // Two equal characters in a pair skip the grid lookup entirely.
                        if (state.firstChar == state.secondChar) {
                            int step = decodeGuard + 29;
                            decodeStep = step % 128;
                            if (step % 2 == 0) {
                                decoded[state.position] = (char) (state.firstChar - key);
                                int position = state.position;
                                decoded[0] = (char) (state.secondChar / key);
                            } else {
                                decoded[state.position] = (char) (state.firstChar - key);
                                decoded[state.position + 1] = (char) (state.secondChar - key);
                            }
                        } else {
                            // For a pair of different characters, a reflective call over state and
                            // the width returns a column, which is then compared with
                            // state.secondColumn.
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) decodedWidth;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) decodedWidth;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) decodedWidth;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) decodedWidth;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.get(655524774);
                                if (method == null) {
                                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int nameLength = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 22;
                                    int nameOffset = (android.os.Process.myPid() >> 22) + 1926;
                                    char nameKey = (char) (TextUtils.getOffsetAfter("", 0) + 4345);
                                    byte zeroByte = (byte) 0;
                                    byte start = (byte) zeroByte;
                                    method = ReflectionCache.load(nameLength, nameOffset, nameKey, -1009003530, false,
                                            methodName(zeroByte, start, (byte) (start + 1)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            // When the columns match, a second reflective call gives the first
                            // table index, while the second index is computed row-major as
                            // row·width + column.
                            if (column == state.secondColumn) {
                                int tableIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) decodedWidth;
                                    args[8] = state;
                                    args[7] = (int) decodedWidth;
                                    args[6] = (int) decodedWidth;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) decodedWidth;
                                    args[2] = (int) decodedWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.get(41266691);
                                    if (method == null) {
                                        int nameLength = 68 - (android.os.Process.myPid() >> 22);
                                        int nameOffset = 1150 - Color.blue(0);
                                        char nameKey = (char) (41096 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                        byte zeroByte = (byte) 0;
                                        byte start = (byte) zeroByte;
                                        method = ReflectionCache.load(nameLength, nameOffset, nameKey, -423821741, false,
                                                methodName(zeroByte, start, (byte) start),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * decodedWidth + state.secondColumn;
                                decoded[state.position] = table[tableIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int step = decodeStep + 3;
                                decodeGuard = step % 128;
                                int parity = step % 2;
                                state.firstColumn = (state.firstColumn + decodedWidth
                                        - 1) % decodedWidth;
                                state.secondColumn = (state.secondColumn + decodedWidth - 1) % decodedWidth;
                                int firstIndex = state.firstRow * decodedWidth + state.firstColumn;
                                int secondIndex = state.secondRow * decodedWidth + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * decodedWidth + state.secondColumn;
                                int secondIndex = state.secondRow * decodedWidth
                                        + state.firstColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            }
                        }
                        // The position advances by two, one step per pair, until it reaches
                        // pairEnd.
                        state.position += 2;
                        int after = decodeStep + 91;
                        decodeGuard = after % 128;
                        if (after % 2 != 0) {
                            int trap = 3 / 4;
                        }
                    }
                }
                // Every character, including an odd tail, is XORed with the same fixed mask before
                // the String is built.
                for (int index = 0; index < count; index++) {
                    decoded[index] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // An exception that carries a cause, such as an InvocationTargetException from invoke,
            // is unwrapped so the underlying throwable is what propagates.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape a method that declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    static void initCipher() {
        // Runs once, from the static initializer, before any decode.
        cipherTable = new char[]{};
        encodedWidth = '\ucfcc';
    }

    @Override
    public int describeContents() {
        int zero = 2 % 2;
        // It always returns 0, meaning the parcel holds no file descriptors; the counter
        // arithmetic does not change the return value.
        int next = parcelGuard + 35;
        int low = parcelStep = next % 128;
        int parity = next % 2;
        int after = low + 55;
        parcelGuard = after % 128;
        if (after % 2 != 0) {
            int trap = 12 / 0;
        }
        return 0;
    }

    // Builds a reflective method name from methodNameData.
    private static String methodName(byte offset, int start, byte seed) {
        // The output array holds 1 − 2·offset bytes. With offset 0 it holds one byte, position
        // equals last (0) on the first pass, and the string returns right after storing the
        // starting value 121 − 2·seed.
        int doubled = offset * 2;
        byte[] data = methodNameData;
        int index = 3 - start * 4;
        int value = 121 - seed * 2;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (data == null) {
            position = 0;
            value = last + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            out[position] = (byte) value;
            if (position == last) {
                return new String(out, 0);
            }
            position++;
            value += data[index];
        }
    }

    // Rethrows a checked Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown unchanged; the
        // RuntimeException return type lets callers write "throw sneakyThrow(…)".
        throw (T) thrown;
    }

}
