/*
 * Builds the intent for the autocomplete action and reads results back from a returned intent. The
 * two static helpers pass a result intent to inherited zzb methods to get a Place or a Status.
 * IntentBuilder fills the Intent it inherits as CoroutineDebuggingKt: each setter removes or
 * replaces one extra and returns the builder, and a(Activity) yields the finished intent. Some
 * extra keys are built at run time by b, whose rounds call a method resolved by reflection. Two
 * static counters shared by all builders are advanced in most methods, and their parity picks the
 * path taken.
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLngBounds;

import java.lang.reflect.Method;

import runtime.DecodeCursor;
import runtime.MethodResolver;

@Deprecated
public class PlaceAutocomplete extends zzb {
    /**
     * Delegates to zzb.a to get a Place out of a result intent.
     */
    public static Place ICustomTabsCallback(Context context, Intent intent) {
        return zzb.a(context, intent);
    }

    /**
     * Delegates to zzb.CoroutineDebuggingKt to get the Status out of a result intent.
     */
    public static Status ICustomTabsCallbackStub(Context context, Intent intent) {
        return zzb.CoroutineDebuggingKt(context, intent);
    }

    public static class IntentBuilder extends zzc {
        /**
         * Table read by $$c; $$b minus 2 gives 0, the value every caller of $$c passes as both
         * first and count.
         */
        private static final byte[] $$a = {};

        private static final int $$b = 2;
        private static int $10 = 0;
        private static int $11 = 1;
        /**
         * Each method adds a constant to one counter, stores the sum modulo 128 in the other, and
         * lets the sum's parity choose a path.
         */
        private static int ICustomTabsService = 0;
        private static int ICustomTabsServiceStubProxy = 1;
        /**
         * Chars fed into b's rounds: ICustomTabsCallback and a are mixed into the two halves, and
         * ICustomTabsCallbackStub and ArtificialStackFrames go in as the round method's last
         * argument.
         */
        private static char a = 63796;
        private static char ArtificialStackFrames = 56169;
        private static char ICustomTabsCallback = 55342;
        private static char ICustomTabsCallbackStub = 1399;

        public IntentBuilder() {
            super("com.google.android.gms.location.places.ui.AUTOCOMPLETE");
            // Every builder starts with the client version from GoogleApiAvailability and mode 2
            // before any setter runs.
            CoroutineDebuggingKt.putExtra("gmscore_client_jar_version", GoogleApiAvailability.CoroutineDebuggingKt);
            CoroutineDebuggingKt.putExtra("mode", 2);
            Intent intent = CoroutineDebuggingKt;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            // A long's sign term is -1, 0 or 1, so length is 5, 6 or 7 and caps how many decoded
            // chars form the key.
            int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 6;
            char[] encoded = {};
            Object[] out = new Object[1];
            // b returns its result through out[0]; intern makes equal keys share one String.
            b(length, encoded, out);
            intent.putExtra(((String) out[0]).intern(), 2);
        }

        /**
         * Sets or clears the search bounds: the old extra is removed first, so null leaves none.
         * From the starting counters, op is 0 + 79, odd, so the first branch runs; op2 is 79 + 23
         * = 102, even, so the builder is returned for chaining.
         */
        public final IntentBuilder CoroutineDebuggingKt(LatLngBounds bounds) {
            int rem = 2 % 2;
            int op = ICustomTabsService + 79;
            ICustomTabsServiceStubProxy = op % 128;
            if (op % 2 != 0) {
                CoroutineDebuggingKt.removeExtra("bounds");
            } else {
                CoroutineDebuggingKt.removeExtra("bounds");
                int i = 53 / 0;
            }
            if (bounds != null) {
                CoroutineDebuggingKt.putExtra("bounds", bounds);
            }
            int op2 = ICustomTabsServiceStubProxy + 23;
            ICustomTabsService = op2 % 128;
            if (op2 % 2 != 0) {
                ((Object) null).hashCode();
                return null;
            }
            return this;
        }

        /**
         * Replaces the filter extra, and a null filter just removes the old one. From the start,
         * op is 1 + 113 = 114, even, which reaches the replacement.
         */
        public final IntentBuilder ICustomTabsCallbackStub(AutocompleteFilter filter) {
            int rem = 2 % 2;
            int op = ICustomTabsServiceStubProxy + 113;
            ICustomTabsService = op % 128;
            if (op % 2 != 0) {
                CoroutineDebuggingKt.removeExtra("filter");
                ((Object) null).hashCode();
                return null;
            }
            CoroutineDebuggingKt.removeExtra("filter");
            if (filter != null) {
                CoroutineDebuggingKt.putExtra("filter", filter);
            }
            return this;
        }

        /**
         * Writes a key built by b with value 0 or 1, chosen by the parity of ICustomTabsService +
         * 33; from the start the sum is 33, odd, so 1 is written.
         */
        public final IntentBuilder CoroutineDebuggingKt() {
            int rem = 2 % 2;
            int op = ICustomTabsService + 33;
            ICustomTabsServiceStubProxy = op % 128;
            if (op % 2 == 0) {
                Intent intent = CoroutineDebuggingKt;
                // Thread priorities run from -20 to 19; a negative one shifted unsigned by 16
                // keeps at most 16 bits, which >> 24 clears, so length is 118.
                int length = 118 - (android.os.Process.getThreadPriority(0) >>> 16 >> 24);
                char[] encoded = {};
                Object[] out = new Object[1];
                b(length, encoded, out);
                intent.putExtra(((String) out[0]).intern(), 0);
            } else {
                Intent intent = CoroutineDebuggingKt;
                // Adding 20 moves the priority into 0..39, which >> 6 turns into 0, so length is
                // 6.
                int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6;
                char[] encoded = {};
                Object[] out = new Object[1];
                b(length, encoded, out);
                intent.putExtra(((String) out[0]).intern(), 1);
            }
            int op2 = ICustomTabsService + 87;
            ICustomTabsServiceStubProxy = op2 % 128;
            int i = op2 % 2;
            return this;
        }

        /**
         * Stores query under initial_query, or removes that extra when query is null, so a later
         * null call undoes an earlier one.
         */
        public final IntentBuilder CoroutineDebuggingKt(String query) {
            int rem = 2 % 2;
            int op = ICustomTabsServiceStubProxy + 63;
            ICustomTabsService = op % 128;
            if (op % 2 != 0) {
                ((Object) null).hashCode();
                return null;
            }
            if (query != null) {
                CoroutineDebuggingKt.putExtra("initial_query", query);
                return this;
            }
            CoroutineDebuggingKt.removeExtra("initial_query");
            int op2 = ICustomTabsService + 41;
            ICustomTabsServiceStubProxy = op2 % 128;
            int i2 = op2 % 2;
            return this;
        }

        /**
         * Delegates to zzc's a, which may throw the Play Services repairable or not-available
         * exceptions; when both parity checks come out even, its intent is returned unchanged.
         */
        @Override
        public Intent a(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            int rem = 2 % 2;
            int op = ICustomTabsServiceStubProxy + 125;
            ICustomTabsService = op % 128;
            if (op % 2 != 0) {
                super.a(activity);
                ((Object) null).hashCode();
                return null;
            }
            Intent intentResult = super.a(activity);
            int op2 = ICustomTabsServiceStubProxy + 3;
            ICustomTabsService = op2 % 128;
            if (op2 % 2 != 0) {
                ((Object) null).hashCode();
                return null;
            }
            return intentResult;
        }

        // Decodes an obfuscated string into out[0], two chars per round of reflective calls.
        private static void b(int length, char[] encoded, Object[] out) {
            try {
                int rem = 2 % 2;
                DecodeCursor cursor = new DecodeCursor();
                // encoded is read two chars at a time, so its length must be even; decoded mirrors
                // it position by position.
                char[] decoded = new char[encoded.length];
                cursor.value = 0;
                char[] pair = new char[2];
                // cursor.value changes only through the reflective call at the end of each pass,
                // so the loop ends only if that call moves it forward.
                while (cursor.value < encoded.length) {
                    int op = $10 + 53;
                    $11 = op % 128;
                    int parity = op % 2;
                    pair[0] = encoded[cursor.value];
                    pair[1] = encoded[cursor.value + 1];
                    int op2 = $10 + 101;
                    $11 = op2 % 128;
                    int parity2 = op2 % 2;
                    // sum starts at 58224 and drops by 40503 after each of the 16 rounds: it is
                    // 17721 after one round, -22782 after two and -589824 at the end.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char high = pair[1];
                        char low = pair[0];
                        // Because + binds tighter than ^, this is (low + sum) XOR ((low << 4) +
                        // k), where k keeps only the low 16 bits of the long constant XORed with
                        // the static char.
                        int mixed = low + sum ^ (low << 4) + (char) (int) (ICustomTabsCallback ^ 0x234a556318e91bf6L);
                        int shifted = low >>> 5;
                        char key = ICustomTabsCallbackStub;
                        char result;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) high;
                            // The round method is looked up by id and loaded on first use; it
                            // takes the other half, the mixed and shifted values and a key char as
                            // ints, and returns the new half as a Character.
                            Object method = MethodResolver.findMethod(-20413153);
                            if (method == null) {
                                // These framework calls give fixed results: getBitsPerPixel(0) is
                                // -1, while getPackedPositionGroup(0L) and Color.alpha(0) are 0,
                                // so first is 35, second 695 and third 10528.
                                int first = ImageFormat.getBitsPerPixel(0) + 36;
                                int second = ExpandableListView.getPackedPositionGroup(0L) + 695;
                                char third = (char) (Color.alpha(0) + 10528);
                                byte start = (byte) ($$b - 2);
                                byte count = (byte) start;
                                method = MethodResolver.loadMethod(first, second, third, 436327759, false,
                                        $$c(start, count, (byte) (count + 1)),
                                        new Class[]{int.class, int.class, int.class, int.class});
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // pair[1] is updated first and the second step reads that new value to
                        // update pair[0], so the two steps can't swap order.
                        pair[1] = result;
                        char other = pair[0];
                        int mixed2 = result + sum ^ (result << 4) + (char) (int) (a ^ 0x234a556318e91bf6L);
                        int shifted2 = result >>> 5;
                        char key2 = ArtificialStackFrames;
                        char result2;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key2;
                            args[2] = shifted2;
                            args[1] = mixed2;
                            args[0] = (int) other;
                            Object method = MethodResolver.findMethod(-20413153);
                            if (method == null) {
                                // resolveOpacity(0, 0) and makeMeasureSpec(0, 0) are both 0, so
                                // this lookup asks for the same method with the same arguments as
                                // the first one.
                                int first = 35 - Drawable.resolveOpacity(0, 0);
                                int second = ExpandableListView.getPackedPositionGroup(0L) + 695;
                                char third = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 10528);
                                byte start = (byte) ($$b - 2);
                                byte count = (byte) start;
                                method = MethodResolver.loadMethod(first, second, third, 436327759, false,
                                        $$c(start, count, (byte) (count + 1)),
                                        new Class[]{int.class, int.class, int.class, int.class});
                            }
                            result2 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        pair[0] = result2;
                        sum -= 40503;
                    }
                    decoded[cursor.value] = pair[0];
                    decoded[cursor.value + 1] = pair[1];
                    try {
                        Object[] swapArgs = {cursor, cursor};
                        Object method = MethodResolver.findMethod(180711233);
                        if (method == null) {
                            // getCapsMode on an empty string with no modes requested gives 0 and
                            // PointF.length(0, 0) is 0, so first is 25 and second 1809.
                            int first = TextUtils.getCapsMode("", 0, 0) + 25;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int second = 1809 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            char third = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            byte start = (byte) ($$b - 2);
                            byte count = (byte) start;
                            method = MethodResolver.loadMethod(first, second, third, -301187311, false,
                                    $$c(start, count, (byte) count), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, swapArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                out[0] = new String(decoded, 0, length);
            } catch (Throwable thrown) {
                // Every failure, checked or not, leaves through rethrow$ unchanged, so b needs no
                // throws clause.
                throw rethrow$(thrown);
            }
        }

        // Builds a string from the $$a table.
        private static String $$c(byte first, byte count, int precomputed) {
            byte[] table = $$a;
            // Every caller passes first and count as 0, so offset is 3, last is 0 and the buffer
            // holds one byte, set to 99 - precomputed.
            int offset = 3 - first * 2;
            int value = 99 - precomputed;
            int last = count * 4;
            byte[] buf = new byte[last + 1];
            int idx;
            if (table == null) {
                idx = 0;
                value = offset + -last;
            } else {
                idx = 0;
            }
            // With last at 0 the loop returns on its first pass before reading table; each further
            // char would subtract the next table byte from value.
            while (true) {
                buf[idx] = (byte) value;
                offset++;
                if (idx == last) {
                    return new String(buf, 0);
                }
                idx++;
                value += -table[offset];
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast to T is erased, so the throwable leaves unchanged and unchecked; the method
            // never returns, and its RuntimeException return type only lets callers write throw
            // rethrow$(...).
            throw (T) thrown;
        }
    }
}
