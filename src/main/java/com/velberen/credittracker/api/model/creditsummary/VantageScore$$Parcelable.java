/*
 * Copies a VantageScore into an Android Parcel and rebuilds it, reading and setting its private
 * fields by name through InjectionUtil. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read methods. Those two must keep the
 * same order: an identity key, a nullable integer, a length-prefixed list of ScoreFactor records,
 * then two more nullable integers. A repeated object is stored only as its key. Field names and
 * one error message come from decode, which transforms a char array one character at a time
 * through methods looked up by MediaBrowserCompat.CoroutineDebuggingKt.
 */
package com.velberen.credittracker.api.model.creditsummary;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import codec.CharCursor;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one VantageScore so it can be written into a Parcel, and hands it back unchanged through
 * getParcel as ParcelWrapper requires.
 */
public class VantageScore$$Parcelable
    implements Parcelable, ParcelWrapper<VantageScore>
{

    private VantageScore vantageScore$$0;

    public VantageScore$$Parcelable(VantageScore vantageScore$$2) {
        vantageScore$$0 = vantageScore$$2;
    }

    @Override
    public int describeContents() {
        // Zero means the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each top-level write gets its own identity numbering, and createFromParcel likewise
        // starts a fresh collection, so the keys on both sides count up from the same start.
        write(vantageScore$$0, parcel, i, new IdentityCollection());
    }

    /**
     * The first int is either a key already assigned in this parcel, in which case nothing else
     * follows, or a newly assigned key followed by the fields. The same IdentityCollection is
     * passed to ScoreFactor$$Parcelable.write, so nested objects share one key numbering.
     */
    public static void write(VantageScore vantageScore$$2, Parcel parcel, int i, IdentityCollection identitycollection) {
        int j = identitycollection.getKey(vantageScore$$2);
        // getKey gives -1 for an object not seen yet; any other value marks a back-reference,
        // which read resolves from its own collection.
        if (j != -1) {
            parcel.writeInt(j);
        } else {
            // The key is assigned before the fields are written, so a reference back to this
            // object from inside its factor list is written as a key instead of recursing.
            parcel.writeInt(identitycollection.put(vantageScore$$2));
            int i1 = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
            char ac[] = {
                
            };
            Object aobj[] = new Object[1];
            // decode places the field name in aobj[0]; it is interned and given to InjectionUtil
            // to read the private field without a getter.
            decode(i1, ac, aobj);
            if (InjectionUtil.getField(Object.class, VantageScore.class, vantageScore$$2, ((String)aobj[0]).intern()) == null) {
                // A null Integer is written as the marker -1 alone; a present one is written as 1
                // followed by its value, and read treats any negative marker as null.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                i1 = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                char ac1[] = {
                    
                };
                Object aobj1[] = new Object[1];
                decode(i1, ac1, aobj1);
                parcel.writeInt(((Integer)InjectionUtil.getField(Object.class, VantageScore.class, vantageScore$$2, ((String)aobj1[0]).intern())).intValue());
            }
            new InjectionUtil.GenericType<>();
            int j1 = KeyEvent.getDeadChar(0, 0) + 1;
            char ac2[] = {
                
            };
            Object aobj2[] = new Object[1];
            decode(j1, ac2, aobj2);
            if (InjectionUtil.getField(Object.class, VantageScore.class, vantageScore$$2, ((String)aobj2[0]).intern()) == null) {
                // A null list is written as length -1 so read restores null; an empty list is
                // written as 0 and comes back as an empty ArrayList.
                parcel.writeInt(-1);
            } else {
                new InjectionUtil.GenericType<>();
                i1 = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                char ac3[] = {
                    
                };
                Object aobj3[] = new Object[1];
                decode(i1, ac3, aobj3);
                parcel.writeInt(((List)InjectionUtil.getField(Object.class, VantageScore.class, vantageScore$$2, ((String)aobj3[0]).intern())).size());
                new InjectionUtil.GenericType<>();
                i1 = 1 - View.combineMeasuredStates(0, 0);
                char ac8[] = {
                    
                };
                Object aobj8[] = new Object[1];
                decode(i1, ac8, aobj8);
                // The loop body is empty because each element is written in the update clause; for
                // a list of three factors this emits 3 and then three ScoreFactor records.
                for (Iterator iterator = ((List)InjectionUtil.getField(Object.class, VantageScore.class, vantageScore$$2, ((String)aobj8[0]).intern())).iterator(); iterator.hasNext(); ScoreFactor$$Parcelable.write((ScoreFactor)iterator.next(), parcel, i, identitycollection)) {
                }

            }
            double d = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            j1 = (d > 0.0 ? 1 : d == 0.0 ? 0 : -1) + 1;
            char ac4[] = {
                
            };
            Object aobj4[] = new Object[1];
            decode(j1, ac4, aobj4);
            if (InjectionUtil.getField(Object.class, VantageScore.class, vantageScore$$2, ((String)aobj4[0]).intern()) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                i1 = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                char ac5[] = {
                    
                };
                Object aobj5[] = new Object[1];
                decode(i1, ac5, aobj5);
                parcel.writeInt(((Integer)InjectionUtil.getField(Object.class, VantageScore.class, vantageScore$$2, ((String)aobj5[0]).intern())).intValue());
            }
            long l = SystemClock.elapsedRealtimeNanos();
            i1 = l < 0L ? -1 : l == 0L ? 0 : 1;
            char ac6[] = {
                
            };
            Object aobj6[] = new Object[1];
            decode(i1, ac6, aobj6);
            if (InjectionUtil.getField(Object.class, VantageScore.class, vantageScore$$2, ((String)aobj6[0]).intern()) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                i1 = -TextUtils.lastIndexOf("", '0', 0);
                char ac7[] = {
                    
                };
                Object aobj7[] = new Object[1];
                decode(i1, ac7, aobj7);
                parcel.writeInt(((Integer)InjectionUtil.getField(Object.class, VantageScore.class, vantageScore$$2, ((String)aobj7[0]).intern())).intValue());
            }
        }
    }

    @Override
    public VantageScore getParcel() {
        return vantageScore$$0;
    }

    /**
     * Mirrors write: the first int is a key, and a key not yet in the collection means a full
     * record follows.
     */
    public static VantageScore read(Parcel parcel, IdentityCollection identitycollection) {
        int i = parcel.readInt();
        if (!identitycollection.containsKey(i)) {
            // The slot is reserved and filled with the new, still empty instance before any field
            // is read.
            int k = identitycollection.reserve();
            VantageScore vantagescore1 = new VantageScore();
            identitycollection.put(k, vantagescore1);
            Integer integer;
            // Any negative marker means null; otherwise the next int is the value, matching the
            // -1/1 markers written by write.
            if (parcel.readInt() < 0) {
                integer = null;
            } else {
                integer = Integer.valueOf(parcel.readInt());
            }
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int j1 = cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1;
            char ac1[] = {
                
            };
            Object aobj1[] = new Object[1];
            decode(j1, ac1, aobj1);
            String s = ((String)aobj1[0]).intern();
            // The value is assigned by field name, so the class setters are not called.
            InjectionUtil.setField(VantageScore.class, vantagescore1, s, integer);
            int l = parcel.readInt();
            ArrayList arraylist = null;
            // A negative length leaves the list null; zero gives an empty list. Elements are read
            // in order through ScoreFactor$$Parcelable.read with the same collection, so
            // back-references inside factors resolve.
            if (l >= 0) {
                arraylist = new ArrayList(l);
                for (int k1 = 0; k1 < l; k1++) {
                    arraylist.add(ScoreFactor$$Parcelable.read(parcel, identitycollection));
                }

            }
            int i1 = -MotionEvent.axisFromString("");
            char ac3[] = {
                
            };
            Object aobj3[] = new Object[1];
            decode(i1, ac3, aobj3);
            InjectionUtil.setField(VantageScore.class, vantagescore1, ((String)aobj3[0]).intern(), arraylist);
            Integer integer1;
            if (parcel.readInt() < 0) {
                integer1 = null;
            } else {
                integer1 = Integer.valueOf(parcel.readInt());
            }
            long packed = ExpandableListView.getPackedPositionForGroup(0);
            j1 = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 1;
            char ac4[] = {
                
            };
            Object aobj4[] = new Object[1];
            decode(j1, ac4, aobj4);
            s = ((String)aobj4[0]).intern();
            InjectionUtil.setField(VantageScore.class, vantagescore1, s, integer1);
            Integer integer2;
            if (parcel.readInt() < 0) {
                integer2 = null;
            } else {
                integer2 = Integer.valueOf(parcel.readInt());
            }
            j1 = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            char ac5[] = {
                
            };
            Object aobj5[] = new Object[1];
            decode(j1, ac5, aobj5);
            s = ((String)aobj5[0]).intern();
            InjectionUtil.setField(VantageScore.class, vantagescore1, s, integer2);
            // Registering under the key taken from the parcel lets later back-references with that
            // key return this same instance.
            identitycollection.put(i, vantagescore1);
            return vantagescore1;
        } else {
            // A key that is reserved but not yet filled points at an object still being built, and
            // this throws ParcelerRuntimeException with a decoded message.
            if (identitycollection.isReserved(i)) {
                int j = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                char ac[] = {
                    
                };
                Object aobj[] = new Object[1];
                decode(j, ac, aobj);
                throw new ParcelerRuntimeException(((String)aobj[0]).intern());
            }
            // A filled key returns the instance built earlier, so shared references come back as
            // one object.
            return (VantageScore)identitycollection.get(i);
        }
    }

    // Decodes an encrypted string into aobj[0]; each character step runs through a reflectively resolved method.
    private static void decode(int i, char ac[], Object aobj[]) {
        try {
            CharCursor cryptanalyzer = new CharCursor();
            // The seed must already be set by the static initializer before this runs.
            char ac1[] = CharCursor.prepare(seed ^ 0xfd7ea5f3076c89feL, ac, i);
            cryptanalyzer.position = 4;
            while (cryptanalyzer.position < ac1.length) {
                // offset is the index in the output string and is passed as the second argument of
                // the per-character method.
                cryptanalyzer.offset = cryptanalyzer.position - 4;
                int index = cryptanalyzer.position;
                long l = ac1[cryptanalyzer.position] ^ ac1[cryptanalyzer.position % 4];
                long l1 = cryptanalyzer.offset;
                long l2 = seed;
                try {
                    Object args[] = new Object[] { l, l1, l2 };
                    // A null result means the method has not been resolved yet, so the longer
                    // overload resolves it by its descriptor and a name from dec_str.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                    if (method == null) {
                        float f = TypedValue.complexToFloat(0);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.indexOf("", "") + 25, 1834 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char)(38002 - (f > 0.0F ? 1 : f == 0.0F ? 0 : -1)), 1668763518, false, dec_str((byte)0, 0, (byte)0), new Class[] {
                            long.class, long.class, long.class
                        });
                    }
                    char c = ((Character)((Method)method).invoke(null, args)).charValue();
                    // The computed character overwrites the input in place, so the result is built
                    // in ac1 itself.
                    ac1[index] = c;
                    Object step = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                    // The loop never advances position itself; this second method, given the
                    // cursor twice, must move it forward or the loop never ends.
                    if (step == null) {
                        step = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31, 436 - (android.os.Process.myPid() >> 22), (char)(-16745442 - Color.rgb(0, 0, 0)), -2022676224, false, dec_str((byte)0, 1, (byte)0), new Class[] {
                            Object.class, Object.class
                        });
                    }
                    ((Method)step).invoke(null, new Object[] { cryptanalyzer, cryptanalyzer });
                } catch (Throwable e) {
                    // Reflection wraps the called method's exception, so its cause is rethrown to
                    // surface the original failure.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            aobj[0] = new String(ac1, 4, ac1.length - 4);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves decode unchanged without being declared.
            throw rethrow(thrown);
        }
    }

    public static final android.os.Parcelable.Creator<VantageScore$$Parcelable> CREATOR = new android.os.Parcelable.Creator<VantageScore$$Parcelable>() {

        @Override
        public VantageScore$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per parcel matches the fresh one used in writeToParcel.
            return new VantageScore$$Parcelable(VantageScore$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public VantageScore$$Parcelable[] newArray(int i) {
            return new VantageScore$$Parcelable[i];
        }

    };
    private static final int encodedLength = 192;
    private static final byte encodedData[] = new byte[0];
    private static long seed;

    static {
        initSeed();
    }

    static void initSeed() {
        // Runs once at class load, before any decode or dec_str call can use the value.
        seed = -5622834992402618483L;
    }

    // Builds a short name from encodedData, used to look up the decoding methods.
    private static String dec_str(byte byte0, int i, byte byte1) {
        // With byte1 zero, m is 0, so the loop stores one byte, l = 120 - 2*i, and returns before
        // reading encodedData.
        int k = 4 - byte0 * 2;
        int l = 120 - i * 2;
        int m = byte1 * 4;
        byte data[] = encodedData;
        byte out[] = new byte[m + 1];
        int n = -1;
        if (data == null) {
            l = k + -m;
            k++;
        }
        while (true) {
            n++;
            out[n] = (byte)l;
            if (n == m) {
                // The deprecated String(byte[], int) constructor makes each character from the
                // byte with high byte 0.
                return new String(out, 0);
            }
            l += -data[k];
            k++;
        }
    }

    /**
     * The unchecked cast to the generic type lets a checked Throwable be thrown without a throws
     * clause; the RuntimeException return type only allows callers to write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
