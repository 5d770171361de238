/*
 * Serializes an EnrollmentVerificationAnswers object into an Android Parcel and rebuilds it from
 * one, wrapping the object so it can travel as a Parcelable. writeToParcel and CREATOR each start
 * a fresh IdentityCollection and hand off to the static write and read. Those exchange an identity
 * key first and then, for a new object, a string field, a list of answers and a second string
 * field, always in that order. Field names are produced at run time by $getObjectValue from
 * tokens$3 and seedLong, and the fields are then read or set by name through InjectionUtil. The
 * static initializer fills those arrays and the seed before any of this runs.
 */
package com.velberen.credittracker.api.model.enrollment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import o.IntBox;
import runtime.ReflectionLoader;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EnrollmentVerificationAnswers$$Parcelable
        implements Parcelable, ParcelWrapper<com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationAnswers>
{

    /**
     * Entry point Android uses to rebuild the wrapper; each createFromParcel call decodes a whole
     * object graph with its own IdentityCollection, so shared references are resolved only within
     * one parcel read.
     */
    public static final Parcelable.Creator<EnrollmentVerificationAnswers$$Parcelable> CREATOR = new Parcelable.Creator<EnrollmentVerificationAnswers$$Parcelable>() {


        public EnrollmentVerificationAnswers$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new EnrollmentVerificationAnswers$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        // Only allocates an array of the requested size with null slots, as the Parcelable
        // contract asks.
        public EnrollmentVerificationAnswers$$Parcelable[] newArray(int size) {
            return new EnrollmentVerificationAnswers$$Parcelable[size] ;
        }

    }
    ;
    /**
     * The wrapped model object, held as given to the constructor; writeToParcel serializes it and
     * getParcel returns it.
     */
    private com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationAnswers enrollmentVerificationAnswers$$0;
    public EnrollmentVerificationAnswers$$Parcelable(EnrollmentVerificationAnswers enrollmentVerificationAnswers$$2) {
        this.enrollmentVerificationAnswers$$0 = enrollmentVerificationAnswers$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Every top-level write begins with an empty IdentityCollection; nested answers written
        // during this call share it, so a repeated object is written once and later referenced by
        // key.
        write(enrollmentVerificationAnswers$$0, parcel$$0, flags, new IdentityCollection());
    }


    public EnrollmentVerificationAnswers getParcelInternal() {
        return enrollmentVerificationAnswers$$0;
    }
    /**
     * Byte deltas consumed by decodeString; assigned in the static block.
     */
    private static final byte[] encodedBytes;
    /**
     * Seed passed to the second helper for every character $getObjectValue produces; set by
     * initKeys.
     */
    private static long seedLong;
    /**
     * Writes an int identity first. If the object was already written in this pass, getKey returns
     * its existing key (anything but -1) and only that key is written, so read hands back the
     * earlier instance. Otherwise a new key is written, followed by the fields as string, list,
     * string, the exact order read consumes them in.
     */
    public static void write(EnrollmentVerificationAnswers enrollmentVerificationAnswers, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identity = identity$$0.getKey(enrollmentVerificationAnswers);
        if (identity != -1) {

            parcel$$1.writeInt(identity);
        } else {


            // put registers the object before its fields are written, so a later occurrence of the
            // same object within this write is emitted as a key instead of being written again.
            parcel$$1.writeInt(identity$$0.put(enrollmentVerificationAnswers));

            // The key, length and offset for $getObjectValue are built from platform calls on
            // fixed arguments combined with constants; each conditional expression reduces a value
            // to its sign, -1, 0 or 1.
            char c2 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int measureMode = View.MeasureSpec.getMode(0);
            Object[] objectArray = new Object[1];
            $getObjectValue(c2, (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 11, measureMode + 169, objectArray);
            // Reads the named String field reflectively and writes it with writeString, which also
            // carries null.
            parcel$$1.writeString((String) InjectionUtil.getField(Object.class, EnrollmentVerificationAnswers.class, enrollmentVerificationAnswers, ((String) objectArray[0]).intern()));
            {
                new InjectionUtil.GenericType<List<EnrollmentVerificationAnswer>>();
                double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Object[] nullCheckName = new Object[1];
                $getObjectValue((char) (TextUtils.indexOf("", '0', 0, 0) + 1), (ViewConfiguration.getJumpTapTimeout() >> 16) + 7, 179 - (quartSec > 0.0 ? 1 : (quartSec == 0.0 ? 0 : -1)), nullCheckName);
                // A null list is encoded as size -1 with no elements; read maps any negative size
                // back to null.
                if (((List) InjectionUtil.getField(Object.class, EnrollmentVerificationAnswers.class, enrollmentVerificationAnswers, ((String) nullCheckName[0]).intern())) == null) {

                    parcel$$1.writeInt(-1);
                } else {

                    new InjectionUtil.GenericType<List<EnrollmentVerificationAnswer>>();
                    Object[] sizeName = new Object[1];
                    $getObjectValue((char) TextUtils.getCapsMode("", 0, 0), 7 - Color.green(0), 179 - (ViewConfiguration.getLongPressTimeout() >> 16), sizeName);
                    // Otherwise the size goes first, then each element. Example: a list of two
                    // answers writes 2 followed by two element records; an empty list writes 0 and
                    // reads back as an empty ArrayList rather than null.
                    parcel$$1.writeInt((((List) InjectionUtil.getField(Object.class, EnrollmentVerificationAnswers.class, enrollmentVerificationAnswers, ((String) sizeName[0]).intern())).size()));
                    new InjectionUtil.GenericType<List<EnrollmentVerificationAnswer>>();
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Object[] itemsName = new Object[1];
                    $getObjectValue((char) ExpandableListView.getPackedPositionType(0L), 7 - TextUtils.getOffsetBefore("", 0), 180 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)), itemsName);
                    // Each element goes through EnrollmentVerificationAnswer$$Parcelable.write
                    // with the same flags and IdentityCollection, so identity keys are shared
                    // across the whole graph; the list is fetched again by a separately produced
                    // name.
                    for (EnrollmentVerificationAnswer enrollmentVerificationAnswer$$7 : ((List<EnrollmentVerificationAnswer> ) InjectionUtil.getField(Object.class, EnrollmentVerificationAnswers.class, enrollmentVerificationAnswers, ((String) itemsName[0]).intern()))) {
                        EnrollmentVerificationAnswer$$Parcelable.write(enrollmentVerificationAnswer$$7, parcel$$1, flags, identity$$0);
                    }
                }
            }

            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] lastName = new Object[1];
            $getObjectValue((char) (quartSec > 0.0 ? 1 : (quartSec == 0.0 ? 0 : -1)), 15 + (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)), 186 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), lastName);
            // The last String field follows the list; read sets its matching field in the same
            // position.
            parcel$$1.writeString((String) InjectionUtil.getField(Object.class, EnrollmentVerificationAnswers.class, enrollmentVerificationAnswers, ((String) lastName[0]).intern()));
        }
    }
    // Decodes length chars of tokens$3 starting at offset through reflectively loaded helpers
    private static void $getObjectValue(char key, int length, int offset, Object[] ret) {
        // Two passes over position: the first fills decoded[current] for each index from
        // tokens$3[offset + current], the second narrows each long to a char. In both passes
        // position is moved on only by the reflectively invoked helper, and each loop runs until
        // position.value reaches length. The String comes back through ret[0] because the method
        // returns nothing.
        try {
            IntBox position = new IntBox();
            long[] decoded = new long[length];
            position.value = 0;
            while (position.value < length) {
                int current = position.value;
                // Each source char is turned into a long by one helper, then combined with its
                // index, seedLong and key by a second; offset + length - 1 must stay inside
                // tokens$3.
                char encoded = tokens$3[offset + current];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    // Methods are looked up by integer id; when getCached returns null the method
                    // comes from ReflectionLoader.load, whose numeric arguments again come from
                    // platform calls on fixed inputs and whose name argument comes from
                    // decodeString.
                    Object method = ReflectionLoader.getCached(660603269);
                    if (method == null) {
                        int loadFirst = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 30;
                        float maxVolume = AudioTrack.getMaxVolume();
                        int loadSecond = 772 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        char loadKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 38418);
                        byte b = (byte) 0;
                        byte b1 = b;
                        method = ReflectionLoader.load(loadFirst, loadSecond, loadKey, -1012313643, false,
                                decodeString(b, b1, b1), new Class[]{int.class});
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long value;
                try {
                    Object[] args = {mixed, (long) current, seedLong, (int) key};
                    Object method = ReflectionLoader.getCached(-2045371220);
                    if (method == null) {
                        int loadFirst = ExpandableListView.getPackedPositionChild(0L) + 33;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ReflectionLoader.load(loadFirst,
                                193 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 65160), 1658801404, false,
                                "", new Class[]{long.class, long.class, long.class, int.class});
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[current] = value;
                // Advances position through the loaded helper
                try {
                    // The same IntBox is passed as both arguments.
                    Object[] args = {position, position};
                    Object method = ReflectionLoader.getCached(-1967682321);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int loadFirst = 17 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        int loadSecond = 2182 - TextUtils.lastIndexOf("", '0', 0);
                        char loadKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 32849);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        method = ReflectionLoader.load(loadFirst, loadSecond, loadKey, 1853807807, false,
                                decodeString(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] token = new char[length];
            position.value = 0;
            while (position.value < length) {
                // Each long is narrowed to its low 16 bits as a char.
                token[position.value] = (char) decoded[position.value];
                try {
                    Object[] args = {position, position};
                    // Uses the same method id as the first pass to move position on.
                    Object method = ReflectionLoader.getCached(-1967682321);
                    if (method == null) {
                        int loadFirst = 17 - KeyEvent.normalizeMetaState(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int loadSecond = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2182;
                        char loadKey = (char) (32849 - (android.os.Process.myPid() >> 22));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        method = ReflectionLoader.load(loadFirst, loadSecond, loadKey, 1853807807, false,
                                decodeString(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            ret[0] = new String(token);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves the method as is through sneakyThrow; the
            // leading throw ends the path because sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Source characters indexed through offset in $getObjectValue; set in initKeys.
     */
    private static char[] tokens$3;
    /**
     * Reads the identity int first. A key already present means the object was met earlier in this
     * read: a reserved key raises ParcelerRuntimeException with a message built by
     * $getObjectValue, any other returns the stored instance without reading fields. For a new key
     * a slot is reserved and the fresh object stored in it before its fields are read, so nested
     * reads sharing identity$$1 can find it.
     */
    public static EnrollmentVerificationAnswers read(Parcel parcel$$2, IdentityCollection identity$$1) {
        int identity = parcel$$2.readInt();
        if (identity$$1.containsKey(identity)) {
            if (identity$$1.isReserved(identity)) {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] message = new Object[1];
                $getObjectValue((char) (-1 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1))), Color.green(0) + 169, (android.os.Process.getThreadPriority(0) + 20) >> 6, message);
                throw new ParcelerRuntimeException(((String) message[0]).intern());
            }
            return (EnrollmentVerificationAnswers) identity$$1.get(identity);
        }
        int reservation = identity$$1.reserve();
        // Relies on the no-argument constructor; fields are then set reflectively by name.
        EnrollmentVerificationAnswers enrollmentVerificationAnswers= new EnrollmentVerificationAnswers();
        identity$$1.put(reservation, enrollmentVerificationAnswers);
        {
            List<EnrollmentVerificationAnswer> answers = null;
            float minVolume = AudioTrack.getMinVolume();
            char c = (char)(minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1));
            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
            int i = (elapsedNanos < 0L ? -1 : (elapsedNanos == 0L ? 0 : 1)) + 9;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] object = new Object[1];
            $getObjectValue(c, i,  170 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)),object);
            // First field: a String read with readString, matching the first writeString in write.
            InjectionUtil.setField(EnrollmentVerificationAnswers.class, enrollmentVerificationAnswers, ((java.lang.String) object[0]).intern(), parcel$$2.readString());

            // A negative size means the list was null; otherwise exactly size answers are read,
            // each through EnrollmentVerificationAnswer$$Parcelable.read with the shared
            // collection.
            int size = parcel$$2.readInt();
            if (size < 0) {
                answers = null;
            } else {
                // Presized to size; a size of 0 gives an empty, non-null list.
                answers = new ArrayList<EnrollmentVerificationAnswer>(size);
                for (int i$$0 = 0; i$$0 < size; i$$0++) {
                    answers.add((EnrollmentVerificationAnswer) EnrollmentVerificationAnswer$$Parcelable.read(parcel$$2, identity$$1));
                }
            }
            char c$0 = (char)((android.os.Process.getThreadPriority(0) + 20)>> 6);
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int width$$0 = 8 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1));
            int width$$1 =  179 - Gravity.getAbsoluteGravity(0, 0);
            Object[] object$$0 = new Object[1];
            $getObjectValue(c$0, width$$0, width$$1,object$$0);
            // The list is stored even when null, so a null written by write comes back as null.
            InjectionUtil.setField(EnrollmentVerificationAnswers.class, enrollmentVerificationAnswers, ((java.lang.String) object$$0[0]).intern(), answers);
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            char c$1 = (char)(fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1));
            int width$$2 = 16 - TextUtils.indexOf("", "", 0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            int width$$3 =  185 + (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1));
            Object[] object$$1 = new Object[1];
            $getObjectValue(c$1, width$$2,  width$$3,object$$1);
            // Last String field, read after all list elements.
            InjectionUtil.setField(EnrollmentVerificationAnswers.class, enrollmentVerificationAnswers, ((java.lang.String) object$$1[0]).intern(), parcel$$2.readString());
        }
        // Also registers the object under the key read from the parcel, so a later occurrence of
        // that key in the same read returns this instance.
        identity$$1.put(identity, enrollmentVerificationAnswers);
        return enrollmentVerificationAnswers;
    }

    static {
        // Runs when the class is initialized, before write, read or any helper, so decodeString
        // and $getObjectValue find their arrays and seed set.
        encodedBytes = new byte[]{};
        initKeys();
    }

    public EnrollmentVerificationAnswers getParcel() {
        // Returns the wrapped object, same as getParcelInternal.
        return getParcelInternal();
    }

    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }
    /**
     * Fills tokens$3 and seedLong; called from the static block after encodedBytes is assigned.
     */
    static void initKeys() {
        tokens$3 = new char[]{};
        seedLong = 5440928188616381938L;
    }
    /**
     * Builds a String whose length is 1 - 4 * interval. The first character is the start value 117
     * - 52 * seed, and each later one is the previous value plus the next byte of encodedBytes,
     * read from offset number * 3 + 4 onward. With interval 0 the result has one character and
     * source is never read; with interval -1 it has five.
     */
    private static String decodeString(int number,byte seed,short interval) {
        int length = 1 - interval * 4;
        byte[] source = encodedBytes;
        int offset = number * 3 + 4;
        int index = 117 - seed * 52;
        byte[] size = new byte[length];
        int position = 0;
        if (source == null) {
            index += offset;
            offset++;
        }
        while (true) {
            int next = position + 1;
            size[position] = (byte) index;
            if (next == length) {
                // new String(bytes, 0) uses 0 as the high byte, so each char is the unsigned value
                // of one byte; running sums wrap within a byte.
                return new String(size, 0);
            }
            // source advances by one byte for each character after the first.
            index += source[offset];
            offset++;
            position = next;
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and does nothing at run time, so the original throwable is
        // thrown as it is; the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
