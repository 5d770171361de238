/*
 * Describes an ad slot by a width, a height and a format name, and turns those into pixel sizes
 * using the display. Negative numbers act as markers: width -1 and height -2 are measured from the
 * display, and width -3 with height -4 is the fluid size, for which both pixel getters return -1.
 * The two-argument constructor builds the format name with buildFormat, which gets its separator
 * from b; b reads the static table and key that the static block fills in. toString,
 * CoroutineDebuggingKt() and ArtificialStackFrames(int) do not touch fields directly: they pass
 * keys to ICustomTabsCallback, whose selector works out to the sum of the first two keys. Most
 * methods also update two static counters modulo 128 as they run.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

import com.google.android.gms.ads.internal.client.zzbb;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzf;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

public final class AdSize {
    /**
     * Substitution table read by b, filled by ICustomTabsServiceStubProxy. Before b uses the
     * entries, it passes each one through a method found by reflection and works on the results in
     * a fresh local array.
     */
    private static char[] MediaBrowserCompatCustomActionCallback;
    /**
     * Key character that b passes through the same reflective method to get width, the number of
     * columns used when a row and a column are turned into a table index.
     */
    private static char MediaBrowserCompatItemCallbackStubApi23;
    private static final byte[] $$a = new byte[]{};
    private static final int $$b = 207;
    /**
     * Counters updated only inside b, each as (other + constant) % 128, so they always stay in
     * 0..127.
     */
    private static int $10 = 0;
    private static int $11 = 1;
    /**
     * Counters shared by the instance and static methods outside b, updated the same way, so they
     * also stay in 0..127.
     */
    private static int MediaBrowserCompatMediaItem1 = 0;
    private static int MediaBrowserCompatSearchResultReceiver = 1;
    /**
     * The predefined sizes use the three-argument constructor with an empty format. equals tells
     * them apart by width and height, but they all share one hash code.
     */
    public static final AdSize BANNER = new AdSize(320, 50, "");
    public static final AdSize FULL_BANNER = new AdSize(468, 60, "");
    public static final AdSize LARGE_BANNER = new AdSize(320, 100, "");
    public static final AdSize LEADERBOARD = new AdSize(728, 90, "");
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "");
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, "");
    @Deprecated
    public static final AdSize SMART_BANNER = new AdSize(-1, -2, "smart_banner");
    /**
     * The fluid size (-3, -4). isFluid is true for it, and both pixel getters return -1.
     */
    public static final AdSize a = new AdSize(-3, -4, "fluid");
    /**
     * Passes validation because the constructor only checks negative values. Its width of 0 is
     * handed to zzf.ArtificialStackFrames like any other number.
     */
    public static final AdSize INVALID = new AdSize(0, 0, "invalid");
    public static final AdSize ICustomTabsServiceStub = new AdSize(50, 50, "");
    /**
     * Per-instance flags and ints written by the package-private setters below and read back by
     * matching getters. equals and hashCode ignore all of them.
     */
    private boolean ICustomTabsService_Parcel;
    private boolean MediaBrowserCompat_2;
    private int MediaBrowserCompatCustomActionResultReceiver;
    private int MediaBrowserCompatItemCallback;
    private boolean RemoteActionCompatParcelizer;
    /**
     * Width as given. -1 and -3 are the only negative values the constructor accepts.
     */
    private final int write;
    /**
     * Height as given. -2 is accepted, and -4 is accepted on the constructor's usual path.
     */
    private final int IconCompatParcelizer;
    /**
     * Format name. Equality and the hash code depend on it, and toString returns it.
     */
    private final String read;

    static {
        // Static fields and static blocks run in textual order, so the constants above already
        // exist before the table is filled. That works because the three-argument constructor
        // never calls b. Two-argument construction from outside runs after class initialization
        // and finds the table set.
        ICustomTabsServiceStubProxy();
        new AdSize(-3, 0, "search_v2");
        int next = MediaBrowserCompatMediaItem1 + 39;
        MediaBrowserCompatSearchResultReceiver = next % 128;
        int parity = next % 2;
    }

    /**
     * The format is derived from the numbers. For example, new AdSize(320, 50) is not equal to
     * BANNER: width and height match, but "320" plus separator plus "50" differs from BANNER's
     * empty format.
     */
    public AdSize(int width, int height) {
        this(width, height, buildFormat(width, height));
    }

    // Builds the "<width><separator><height>" name used by the two-argument constructor.
    private static String buildFormat(int width, int height) {
        String widthText;
        // Width -1 is written as FULL instead of a number.
        if (width == -1) {
            int counter = MediaBrowserCompatMediaItem1;
            int next = counter + 111;
            MediaBrowserCompatSearchResultReceiver = next % 128;
            int parity = next % 2;
            int nextAgain = counter + 109;
            MediaBrowserCompatSearchResultReceiver = nextAgain % 128;
            int parityAgain = nextAgain % 2;
            int zero = 2 % 2;
            widthText = "FULL";
        } else {
            widthText = String.valueOf(width);
        }
        String heightText;
        // Height -2 is written as AUTO.
        if (height == -2) {
            int next = MediaBrowserCompatSearchResultReceiver + 43;
            MediaBrowserCompatMediaItem1 = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            heightText = "AUTO";
        } else {
            heightText = String.valueOf(height);
            int zero = 2 % 2;
        }
        StringBuilder builder = new StringBuilder().append(widthText);
        // The length and shift passed to b are computed at run time from ViewConfiguration
        // results. b reads exactly length characters of encoded.
        int length = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        byte shift = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 107);
        char[] encoded = {'\u364d'};
        Object[] decoded = new Object[1];
        b(length, shift, encoded, decoded);
        // The separator that b stored in decoded[0] is interned and placed between the width and
        // height text. The trailing empty append adds nothing.
        return builder.append(((String) decoded[0]).intern()).append(heightText).append("").toString();
    }

    // Routes to one of the argument-array accessors, chosen by a selector computed from the keys.
    public static Object ICustomTabsCallback(Object[] args, int first, int second, int salt) {
        int either = first | second;
        int notFirst = ~first;
        int mixed = notFirst | ~salt;
        int neither = ~(salt | either);
        // The terms reduce to first + second. The last two products add up to -502 times (first &
        // second), and (first | second) + (first & second) equals first + second, so salt never
        // changes the choice. For example, toString passes 1336063657 and -1336063657, which sum
        // to 0.
        int selector = first * 503 + second * 503 + either * -502 + (~(~second | notFirst) | ~mixed | neither) * -502
                + (~(mixed | second) | neither) * 502;
        // Selector 1 stores a value through CoroutineDebuggingKt(Object[]), and 2 reads the
        // height. Any other value, 0 included, returns the format string.
        return selector != 1 ? selector != 2 ? ArtificialStackFrames(args) : ICustomTabsCallbackStub(args)
                : CoroutineDebuggingKt(args);
    }

    /**
     * Width -3 gives -1, and width -1 gives displayMetrics.widthPixels. Any other width is passed
     * to zzf.ArtificialStackFrames with the context, after a call to zzbb.ICustomTabsCallbackStub.
     */
    public final int getWidthInPixels(Context context) {
        int zero = 2 % 2;
        int counter = MediaBrowserCompatSearchResultReceiver;
        int next = counter + 65;
        MediaBrowserCompatMediaItem1 = next % 128;
        int parity = next % 2;
        int width = this.write;
        if (width != -3) {
            counter += 109;
            MediaBrowserCompatMediaItem1 = counter % 128;
            if (counter % 2 != 0) {
                int trap = 32 / 0;
                if (width != -1) {
                    zzbb.ICustomTabsCallbackStub();
                    return zzf.ArtificialStackFrames(context, width);
                }
            } else if (width != -1) {
                zzbb.ICustomTabsCallbackStub();
                return zzf.ArtificialStackFrames(context, width);
            }
            // Reached for width -1. The stored number is ignored and the display's current width
            // in pixels is returned.
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            Parcelable.Creator<zzr> creator = zzr.CREATOR;
            int widthPixels = displayMetrics.widthPixels;
            int after = MediaBrowserCompatMediaItem1 + 75;
            MediaBrowserCompatSearchResultReceiver = after % 128;
            int afterParity = after % 2;
            return widthPixels;
        }
        counter += 113;
        MediaBrowserCompatMediaItem1 = counter % 128;
        int fluidParity = counter % 2;
        return -1;
    }

    /**
     * Height -4 or -3 gives -1, and height -2 gives the value that zzr.ICustomTabsCallbackStub
     * computes from the display metrics. Any other height goes to zzf.ArtificialStackFrames
     * together with the context.
     */
    public final int getHeightInPixels(Context context) {
        int zero = 2 % 2;
        int height = IconCompatParcelizer;
        if (height != -4 && height != -3) {
            int next = MediaBrowserCompatSearchResultReceiver + 121;
            MediaBrowserCompatMediaItem1 = next % 128;
            if (next % 2 != 0 ? height != 2 : height != -2) {
                zzbb.ICustomTabsCallbackStub();
                return zzf.ArtificialStackFrames(context, height);
            }
            // The marker height is measured from the display, not from the stored number.
            return zzr.ICustomTabsCallbackStub(context.getResources().getDisplayMetrics());
        }
        int next = MediaBrowserCompatMediaItem1 + 113;
        MediaBrowserCompatSearchResultReceiver = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return -1;
    }

    /**
     * Two sizes are equal only when width, height and format string all match. The flags and ints
     * set later are not compared.
     */
    @Override
    public final boolean equals(Object obj) {
        int zero = 2 % 2;
        // A null argument is never equal.
        if (obj == null) {
            int next = MediaBrowserCompatSearchResultReceiver + 5;
            MediaBrowserCompatMediaItem1 = next % 128;
            int parity = next % 2;
            return false;
        }
        if (obj == this) {
            int next = MediaBrowserCompatSearchResultReceiver + 29;
            MediaBrowserCompatMediaItem1 = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return true;
        }
        // AdSize is final, so passing this check means obj is exactly an AdSize.
        if (!(obj instanceof AdSize)) {
            int next = MediaBrowserCompatMediaItem1 + 1;
            MediaBrowserCompatSearchResultReceiver = next % 128;
            int parity = next % 2;
            return false;
        }
        AdSize adSize = (AdSize) obj;
        if (write == adSize.write) {
            int next = MediaBrowserCompatSearchResultReceiver + 103;
            MediaBrowserCompatMediaItem1 = next % 128;
            if (next % 2 != 0) {
                int ownHeight = IconCompatParcelizer;
                int otherHeight = adSize.IconCompatParcelizer;
                int trap = 74 / 0;
                if (ownHeight != otherHeight) {
                    return false;
                }
            } else if (IconCompatParcelizer != adSize.IconCompatParcelizer) {
                return false;
            }
            // Width and height already match here, so the format string decides the result. This
            // is why a two-argument size differs from a predefined one with the same numbers.
            if (read.equals(adSize.read)) {
                int after = MediaBrowserCompatMediaItem1 + 53;
                MediaBrowserCompatSearchResultReceiver = after % 128;
                int afterParity = after % 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Hashes only the format string, which keeps it consistent with equals because equal sizes
     * share a format. Sizes with the same format but different numbers, such as BANNER and
     * LEADERBOARD, collide.
     */
    @Override
    public final int hashCode() {
        int zero = 2 % 2;
        int next = MediaBrowserCompatSearchResultReceiver + 13;
        MediaBrowserCompatMediaItem1 = next % 128;
        int parity = next % 2;
        int hashCode = read.hashCode();
        int after = MediaBrowserCompatMediaItem1 + 13;
        MediaBrowserCompatSearchResultReceiver = after % 128;
        int afterParity = after % 2;
        return hashCode;
    }

    AdSize(int width, int height, String format) {
        // Negative widths other than -1 and -3 are rejected. For example, width -5 throws
        // IllegalArgumentException with the message "Invalid width for AdSize: -5".
        if (width < 0 && width != -1 && width != -3) {
            StringBuilder builder = new StringBuilder("Invalid width for AdSize: ").append(width);
            throw new IllegalArgumentException(builder.toString());
        }
        // Any non-negative height passes, and -2 passes without the check below. Other negative
        // heights are tested against the marker chosen on that branch.
        if (height < 0 && height != -2) {
            int next = MediaBrowserCompatSearchResultReceiver + 113;
            MediaBrowserCompatMediaItem1 = next % 128;
            if (next % 2 != 0 ? height != 19 : height != -4) {
                StringBuilder builder = new StringBuilder("Invalid height for AdSize: ").append(height);
                throw new IllegalArgumentException(builder.toString());
            }
        }
        // These three fields are final, so a size's numbers and name never change after
        // construction. Only the flags and ints can be changed later.
        this.write = width;
        this.IconCompatParcelizer = height;
        this.read = format;
        int next = MediaBrowserCompatSearchResultReceiver + 85;
        MediaBrowserCompatMediaItem1 = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Decodes the character pairs of input with the substitution table and stores the text in output[0].
    private static void b(int length, byte shift, char[] input, Object[] output) {
        try {
            int zero = 2 % 2;
            // state carries the pair loop index and the row and column fields that the reflective
            // helpers fill. The branches below read those fields to build table indices.
            ICustomTabsService state = new ICustomTabsService();
            char[] table = MediaBrowserCompatCustomActionCallback;
            // Without a table, this step is skipped and the raw static array is used as it stands.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    char entry = table[i];
                    char decodedEntry;
                    try {
                        Object[] callArgs = {(int) entry};
                        // The method is looked up by number first. The longer overload, with
                        // computed arguments and a name built by $$c, runs only when that lookup
                        // returns null.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                        if (method == null) {
                            int first = Color.rgb(0, 0, 0) + 16777257;
                            int second = 1218 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            char third = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            byte nameKey = (byte) 0;
                            byte nameKeyCopy = (byte) nameKey;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1453215924, false,
                                    $$c(nameKey, nameKeyCopy, (byte) nameKeyCopy), new Class[]{int.class});
                        }
                        decodedEntry = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        // Reflection wraps what the invoked method throws, so the cause is
                        // rethrown when there is one, and the wrapper otherwise.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[i] = decodedEntry;
                }
                table = decodedTable;
            }
            // The transformed key becomes width. Every table index below is row * width + column.
            char key = MediaBrowserCompatItemCallbackStubApi23;
            Throwable failure;
            // Any failure in a reflective call is stored in failure and breaks out of this block
            // to the code after it, which unwraps and rethrows it.
            decode: {
                char width;
                try {
                    Object[] callArgs = {(int) key};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int first = 40 - android.os.Process.getGidForName("");
                        int second = android.os.Process.getGidForName("") + 1219;
                        char third = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        byte nameKey = (byte) 0;
                        byte nameKeyCopy = (byte) nameKey;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1453215924, false,
                                $$c(nameKey, nameKeyCopy, (byte) nameKeyCopy), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] result = new char[length];
                int pairEnd;
                // With an odd length the last character has no partner, so it is only shifted down
                // by shift, and pairing stops one short. For example, with length 3 the pair 0-1
                // goes through the table and character 2 is only shifted.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (input[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    int start = $11 + 69;
                    $10 = start % 128;
                    if (start % 2 != 0) {
                        state.ICustomTabsCallbackStub = 1;
                    } else {
                        state.ICustomTabsCallbackStub = 0;
                    }
                    // Walks the input two characters at a time, writing both result positions each
                    // time.
                    while (state.ICustomTabsCallbackStub < pairEnd) {
                        state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub];
                        state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1];
                        // A pair of two equal characters skips the table and both characters are
                        // shifted by shift.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            result[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - shift);
                            result[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - shift);
                        } else {
                            int position;
                            try {
                                // Arguments go in the order that the Class array below declares,
                                // mixing state and width. The helper's int result is compared with
                                // state.ICustomTabsService.
                                Object[] callArgs = new Object[13];
                                callArgs[12] = state;
                                callArgs[11] = (int) width;
                                callArgs[10] = state;
                                callArgs[9] = state;
                                callArgs[8] = (int) width;
                                callArgs[7] = state;
                                callArgs[6] = state;
                                callArgs[5] = (int) width;
                                callArgs[4] = state;
                                callArgs[3] = state;
                                callArgs[2] = (int) width;
                                callArgs[1] = state;
                                callArgs[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    int first = 23 - Drawable.resolveOpacity(0, 0);
                                    int second = 1926 - TextUtils.indexOf("", "");
                                    char third = (char) (4344 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte nameKey = (byte) 0;
                                    byte nameKeyCopy = (byte) nameKey;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1009003530,
                                            false, $$c(nameKey, nameKeyCopy, (byte) (nameKeyCopy + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // On a match, the first table index comes from a second helper call.
                            // The second index is built from state.ArtificialStackFrames and
                            // state.ICustomTabsService.
                            if (position == state.ICustomTabsService) {
                                int step = $10 + 75;
                                $11 = step % 128;
                                int stepParity = step % 2;
                                int firstIndex;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = state;
                                    callArgs[9] = (int) width;
                                    callArgs[8] = state;
                                    callArgs[7] = (int) width;
                                    callArgs[6] = (int) width;
                                    callArgs[5] = state;
                                    callArgs[4] = state;
                                    callArgs[3] = (int) width;
                                    callArgs[2] = (int) width;
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int first = 68 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                        int second = Drawable.resolveOpacity(0, 0) + 1150;
                                        char third = (char) (AndroidCharacter.getMirror('0') + 41048);
                                        byte nameKey = (byte) 0;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third,
                                                -423821741, false, $$c(nameKey, (byte) nameKey, (byte) $$a.length),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                                int done = $11 + 7;
                                $10 = done % 128;
                                int doneParity = done % 2;
                            } else if (state.a == state.ArtificialStackFrames) {
                                int step = $11 + 123;
                                $10 = step % 128;
                                int stepParity = step % 2;
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width - 1)
                                        % width;
                                state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width;
                                int firstIndex = state.a * width + state.ICustomTabsCallbackStubProxy;
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.a * width + state.ICustomTabsService;
                                int secondIndex = state.ArtificialStackFrames * width
                                        + state.ICustomTabsCallbackStubProxy;
                                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        // Moves to the next pair. The loop ends once the index reaches pairEnd.
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                // As a last step, every output character is XORed with the same constant,
                // including the ones that were only shifted.
                for (int i = 0; i < length; i++) {
                    result[i] ^= 0x359a;
                }
                // The text is returned through output[0] because the method is void. buildFormat
                // reads decoded[0] after the call.
                output[0] = new String(result);
                return;
            }
            // Reached only through a break from the decode block, so failure is always set here.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow$ lets checked throwables leave this method, which declares no throws clause.
            throw rethrow$(thrown);
        }
    }

    /**
     * Dispatcher target for selector 2. It returns the height boxed as an Integer, which
     * CoroutineDebuggingKt() unboxes.
     */
    private static Object ICustomTabsCallbackStub(Object[] args) {
        AdSize adSize = (AdSize) args[0];
        int zero = 2 % 2;
        int next = MediaBrowserCompatMediaItem1 + 47;
        int counter = MediaBrowserCompatSearchResultReceiver = next % 128;
        int parity = next % 2;
        int height = adSize.IconCompatParcelizer;
        int after = counter + 57;
        MediaBrowserCompatMediaItem1 = after % 128;
        int afterParity = after % 2;
        return height;
    }

    /**
     * Dispatcher target for selector 1. It writes args[1] as an int into
     * MediaBrowserCompatItemCallback, which ArtificialStackFrames() reads back, and returns null.
     */
    private static Object CoroutineDebuggingKt(Object[] args) {
        AdSize adSize = (AdSize) args[0];
        int value = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        int counter = MediaBrowserCompatSearchResultReceiver;
        int next = counter + 115;
        MediaBrowserCompatMediaItem1 = next % 128;
        int parity = next % 2;
        adSize.MediaBrowserCompatItemCallback = value;
        if (parity != 0) {
            throw null;
        }
        counter += 101;
        MediaBrowserCompatMediaItem1 = counter % 128;
        int counterParity = counter % 2;
        return null;
    }

    /**
     * Dispatcher target for every selector other than 1 and 2. It returns the format string, which
     * toString passes on unchanged.
     */
    private static Object ArtificialStackFrames(Object[] args) {
        AdSize adSize = (AdSize) args[0];
        int zero = 2 % 2;
        int next = MediaBrowserCompatMediaItem1 + 111;
        int counter = next % 128;
        MediaBrowserCompatSearchResultReceiver = counter;
        int parity = next % 2;
        String format = adSize.read;
        if (parity == 0) {
            int trap = 3 / 0;
        }
        counter += 113;
        MediaBrowserCompatMediaItem1 = counter % 128;
        if (counter % 2 != 0) {
            int trap = 63 / 0;
        }
        return format;
    }

    /**
     * Sets the table and key that b reads. It is called only from the static block.
     */
    static void ICustomTabsServiceStubProxy() {
        MediaBrowserCompatCustomActionCallback = new char[]{'\ufa28'};
        MediaBrowserCompatItemCallbackStubApi23 = '\ucfcb';
    }

    /**
     * Returns the flag that CoroutineDebuggingKt(boolean) sets.
     */
    final boolean ICustomTabsCallback_Parcel() {
        int zero = 2 % 2;
        int counter = MediaBrowserCompatSearchResultReceiver;
        int next = counter + 55;
        MediaBrowserCompatMediaItem1 = next % 128;
        int parity = next % 2;
        boolean flag = MediaBrowserCompat_2;
        int after = counter + 95;
        MediaBrowserCompatMediaItem1 = after % 128;
        int afterParity = after % 2;
        return flag;
    }

    /**
     * Returns the flag that ArtificialStackFrames(boolean) sets.
     */
    final boolean ICustomTabsServiceStub() {
        int zero = 2 % 2;
        int next = MediaBrowserCompatSearchResultReceiver + 111;
        int counter = MediaBrowserCompatMediaItem1 = next % 128;
        int parity = next % 2;
        boolean flag = ICustomTabsService_Parcel;
        int after = counter + 125;
        MediaBrowserCompatSearchResultReceiver = after % 128;
        int afterParity = after % 2;
        return flag;
    }

    final boolean ICustomTabsCallbackStubProxy() {
        int zero = 2 % 2;
        int next = MediaBrowserCompatMediaItem1 + 19;
        MediaBrowserCompatSearchResultReceiver = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return RemoteActionCompatParcelizer;
    }

    /**
     * Sets the flag that ICustomTabsCallback_Parcel returns to true.
     */
    final void CoroutineDebuggingKt(boolean enabled) {
        int zero = 2 % 2;
        int next = MediaBrowserCompatSearchResultReceiver + 111;
        MediaBrowserCompatMediaItem1 = next % 128;
        int parity = next % 2;
        MediaBrowserCompat_2 = true;
    }

    /**
     * Sets the flag that ICustomTabsServiceStub returns to true.
     */
    final void ArtificialStackFrames(boolean enabled) {
        int zero = 2 % 2;
        int next = MediaBrowserCompatSearchResultReceiver + 75;
        int counter = MediaBrowserCompatMediaItem1 = next % 128;
        int parity = next % 2;
        ICustomTabsService_Parcel = true;
        int after = counter + 67;
        MediaBrowserCompatSearchResultReceiver = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Stores the value that a() returns.
     */
    final void ICustomTabsCallbackStub(int value) {
        int zero = 2 % 2;
        int counter = MediaBrowserCompatMediaItem1;
        int next = counter + 95;
        MediaBrowserCompatSearchResultReceiver = next % 128;
        int parity = next % 2;
        MediaBrowserCompatCustomActionResultReceiver = value;
        int after = counter + 103;
        MediaBrowserCompatSearchResultReceiver = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * The keys sum to 1, so the dispatcher picks CoroutineDebuggingKt(Object[]), which stores
     * value for ArtificialStackFrames() to return. The value also goes in as salt, which has no
     * effect on the choice.
     */
    final void ArtificialStackFrames(int value) {
        ICustomTabsCallback(new Object[]{this, Integer.valueOf(value)}, -1108653665, 1108653666, value);
    }

    /**
     * Returns the value that ArtificialStackFrames(int) stored through the dispatcher. It is 0
     * until that setter runs.
     */
    final int ArtificialStackFrames() {
        int zero = 2 % 2;
        int counter = MediaBrowserCompatMediaItem1;
        int next = counter + 91;
        MediaBrowserCompatSearchResultReceiver = next % 128;
        int parity = next % 2;
        int value = MediaBrowserCompatItemCallback;
        int after = counter + 101;
        MediaBrowserCompatSearchResultReceiver = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Returns the value that ICustomTabsCallbackStub(int) stored. It is 0 until that setter runs.
     */
    final int a() {
        int zero = 2 % 2;
        int counter = MediaBrowserCompatSearchResultReceiver;
        int next = counter + 123;
        MediaBrowserCompatMediaItem1 = next % 128;
        int parity = next % 2;
        int value = MediaBrowserCompatCustomActionResultReceiver;
        int after = counter + 45;
        MediaBrowserCompatMediaItem1 = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * The keys sum to 0, so the format string is returned. For the constants built with an empty
     * format, that is the empty string. identityHashCode only feeds salt.
     */
    @Override
    public final String toString() {
        return (String) ICustomTabsCallback(new Object[]{this}, 1336063657, -1336063657, System.identityHashCode(this));
    }

    /**
     * True only for width -3 paired with the fluid height -4. Width -3 with another height, which
     * the constructor allows, is not fluid.
     */
    public final boolean isFluid() {
        int zero = 2 % 2;
        int counter = MediaBrowserCompatMediaItem1;
        int next = counter + 25;
        MediaBrowserCompatSearchResultReceiver = next % 128;
        int parity = next % 2;
        if (write == -3) {
            counter += 99;
            MediaBrowserCompatSearchResultReceiver = counter % 128;
            int counterParity = counter % 2;
            int height = IconCompatParcelizer;
            if (counterParity == 0 ? height == 9 : height == -4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the stored width, including the markers -1 and -3, unlike getWidthInPixels.
     */
    public final int getWidth() {
        int zero = 2 % 2;
        int next = MediaBrowserCompatMediaItem1 + 11;
        int counter = next % 128;
        MediaBrowserCompatSearchResultReceiver = counter;
        int parity = next % 2;
        int width = this.write;
        if (parity == 0) {
            int trap = 12 / 0;
        }
        counter += 39;
        MediaBrowserCompatMediaItem1 = counter % 128;
        int counterParity = counter % 2;
        return width;
    }

    /**
     * The keys sum to 2, so the dispatcher returns the stored height, including the markers -2 and
     * -4.
     */
    public final int CoroutineDebuggingKt() {
        return ((Integer) ICustomTabsCallback(new Object[]{this}, -910229686, 910229688, System.identityHashCode(this)))
                .intValue();
    }

    // Builds a short string from the $$a byte table.
    private static String $$c(int offset, int count, int base) {
        int value = base * 2 + 113;
        int scaled = count * 3;
        byte[] source = $$a;
        int index = 4 - offset * 2;
        // The output holds 1 - 3 * count bytes. The first byte is base * 2 + 113, and each later
        // byte adds the next entry of $$a, starting at index 4 - 2 * offset.
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (source == null) {
            value += last;
            index++;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The loop ends once position reaches last, which equals the final index of bytes.
                // new String(bytes, 0) makes each char from one byte with a zero high byte.
                return new String(bytes, 0);
            }
            value += source[index];
            index++;
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, leaves without a
     * throws clause. The RuntimeException return type lets callers write throw rethrow$(e) so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
