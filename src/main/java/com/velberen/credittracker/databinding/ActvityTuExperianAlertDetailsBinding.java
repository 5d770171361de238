/*
 * Wraps the inflated R.layout.actvity_tu_experian_alert_details LinearLayout in typed references
 * to its child views and nested bindings. inflate inflates that layout with no parent and hands
 * the root through inflateInternal and dispatch to bindInternal, which finds each child in a fixed
 * order and wraps nested views in their own binding classes. getRoot and getRootLayout hand back
 * the stored root view. getRoot, getRootLayout, inflate, inflateInternal and bindInternal advance
 * the shared static counters flowKey and flowOffset modulo 128 and throw on some parities, so each
 * result depends on the calls made before it. decode builds the text for the missing-view message
 * from encodedChars through reflectively resolved character methods.
 */
package com.velberen.credittracker.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;

import java.lang.reflect.Method;

import runtime.DecodeCursor;
import runtime.ReflectionCache;

public final class ActvityTuExperianAlertDetailsBinding implements ViewBinding {
    /**
     * Byte table that buildName reads when it needs more than one output byte.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int SEED;
    /**
     * decodeFlowKey and decodeFlowOffset are advanced only inside decode, separately from the
     * flowKey/flowOffset pair shared by the binding methods.
     */
    private static int decodeFlowKey;
    private static int decodeFlowOffset;
    private static int flowKey;
    private static int flowOffset;
    /**
     * Source characters for decode, which maps every entry through a resolved method before
     * slicing out a range.
     */
    private static char[] encodedChars;
    private final LinearLayout rootView;
    /**
     * bindInternal passes the same root LinearLayout for both rootView and rootContainer, so the
     * two fields refer to one view.
     */
    private LinearLayout rootContainer;
    public final TuExperianAlertDetailsListViewBinding alertDetailsList;
    public final ImageView alertDetailsIcon;
    public final TuExperianAlertDetailHeaderViewBinding alertDetailsHeader;
    public final ContentRaterBinding contentRater;
    public final ViewStub detailsStub;
    public final FcrSeeSomethingWrongLayoutBinding seeSomethingWrong;
    public final CreditWiseToolbar toolbar;

    static {
        SEED = 215;
        // Starting state: flowKey 0 and flowOffset 1, and likewise for the decode pair; the parity
        // checks below are traced from these values.
        decodeFlowKey = 0;
        decodeFlowOffset = 1;
        flowKey = 0;
        flowOffset = 1;
        encodedChars = new char[]{};
    }

    /**
     * key, negatedKey and time are ignored; every call goes straight to bindInternal with args,
     * whose first element must be the root View.
     */
    public static Object dispatch(Object[] args, int key, int negatedKey, int time) {
        return bindInternal(args);
    }

    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        // First call from the starting state: 1 + 17 = 18, flowKey becomes 18, and the even sum
        // skips the throwing branch.
        int next = flowOffset + 17;
        flowKey = next % 128;
        if (next % 2 != 0) {
            getRootLayout();
            throw null;
        }
        // The nested call advances the same counters again; from the starting state getRootLayout
        // leaves flowOffset at 83, then the next step sets it to 18 + 47 = 65.
        LinearLayout root = getRootLayout();
        int after = flowKey + 47;
        flowOffset = after % 128;
        int parity = after % 2;
        return root;
    }

    private ActvityTuExperianAlertDetailsBinding(LinearLayout rootView, LinearLayout rootContainer,
            TuExperianAlertDetailsListViewBinding alertDetailsList, ImageView alertDetailsIcon,
            TuExperianAlertDetailHeaderViewBinding alertDetailsHeader, ContentRaterBinding contentRater,
            ViewStub detailsStub, FcrSeeSomethingWrongLayoutBinding seeSomethingWrong, CreditWiseToolbar toolbar) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.alertDetailsList = alertDetailsList;
        this.alertDetailsIcon = alertDetailsIcon;
        this.alertDetailsHeader = alertDetailsHeader;
        this.contentRater = contentRater;
        this.detailsStub = detailsStub;
        this.seeSomethingWrong = seeSomethingWrong;
        this.toolbar = toolbar;
    }

    /**
     * Returns rootView, but first moves flowKey to (flowOffset + 17) % 128 and flowOffset to
     * (flowKey + 65) % 128.
     */
    public final LinearLayout getRootLayout() {
        int unused = 2 % 2;
        int next = flowOffset + 17;
        int key = flowKey = next % 128;
        int parity = next % 2;
        LinearLayout root = rootView;
        int after = key + 65;
        flowOffset = after % 128;
        // From the starting state after = 18 + 65 = 83, which is odd, so the root is returned; an
        // even sum ends in a NullPointerException from calling hashCode on null.
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Public entry point; it returns only when flowOffset + 79, read after inflateInternal has
     * run, comes out even.
     */
    public static ActvityTuExperianAlertDetailsBinding inflate(LayoutInflater inflater) {
        int unused = 2 % 2;
        int next = flowKey + 81;
        flowOffset = next % 128;
        int parity = next % 2;
        ActvityTuExperianAlertDetailsBinding binding = inflateInternal(inflater);
        int after = flowOffset + 79;
        flowKey = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return binding;
    }

    private static ActvityTuExperianAlertDetailsBinding inflateInternal(LayoutInflater inflater) {
        int unused = 2 % 2;
        int next = flowOffset + 31;
        flowKey = next % 128;
        int parity = next % 2;
        // Inflates with a null parent and attachToRoot false, so the returned root is detached; it
        // is bound through dispatch, and the timestamp argument has no effect there.
        ActvityTuExperianAlertDetailsBinding binding = (ActvityTuExperianAlertDetailsBinding) dispatch(new Object[]{inflater.inflate(R.layout.actvity_tu_experian_alert_details,
                null, false)}, 1946511727, -1946511727, (int) System.currentTimeMillis());
        int after = flowOffset + 25;
        flowKey = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    // Looks up every child view; a missing one ends in an exception naming its resource.
    private static Object bindInternal(Object[] args) {
        // args[0] must be a LinearLayout, or the cast below throws ClassCastException.
        View view = (View) args[0];
        int unused = 2 % 2;
        LinearLayout rootView = (LinearLayout) view;
        // missingId always holds the id of the view being looked up next, so when any lookup
        // returns null the code falls through to the message step with that id.
        int missingId = R.id.alert_details_list;
        View listView = ViewBindings.findChildViewById(view, 2131361960);
        if (listView != null) {
            int next = flowKey + 67;
            flowOffset = next % 128;
            // On an even sum the list binding is built and the icon looked up, then the method
            // throws instead of going on; the same pattern repeats for the rater and
            // see-something-wrong steps.
            if (next % 2 == 0) {
                TuExperianAlertDetailsListViewBinding.bind(listView);
                int iconId = R.id.alert_details_icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131361961);
                throw null;
            }
            // Nested layouts are wrapped by their own bind methods; plain views such as the icon,
            // stub and toolbar are kept as found.
            TuExperianAlertDetailsListViewBinding alertDetailsList = TuExperianAlertDetailsListViewBinding.bind(listView);
            missingId = R.id.alert_details_icon;
            ImageView alertDetailsIcon = (ImageView) ViewBindings.findChildViewById(view, 2131361961);
            if (alertDetailsIcon != null) {
                missingId = R.id.alert_details_header;
                View headerView = ViewBindings.findChildViewById(view, 2131361962);
                if (headerView != null) {
                    TuExperianAlertDetailHeaderViewBinding alertDetailsHeader = TuExperianAlertDetailHeaderViewBinding.bind(headerView);
                    missingId = R.id.content_rater;
                    View raterView = ViewBindings.findChildViewById(view, 2131362256);
                    if (raterView != null) {
                        int raterNext = flowKey + 119;
                        flowOffset = raterNext % 128;
                        if (raterNext % 2 == 0) {
                            ContentRaterBinding.bind(raterView);
                            int stubId = R.id.details_stub;
                            ViewStub stub = (ViewStub) ViewBindings.findChildViewById(view, 2131362322);
                            throw null;
                        }
                        ContentRaterBinding contentRater = ContentRaterBinding.bind(raterView);
                        missingId = R.id.details_stub;
                        ViewStub detailsStub = (ViewStub) ViewBindings.findChildViewById(view, 2131362322);
                        if (detailsStub != null) {
                            missingId = R.id.see_something_wrong;
                            View wrongView = ViewBindings.findChildViewById(view, 2131363443);
                            if (wrongView != null) {
                                int wrongNext = flowOffset + 79;
                                flowKey = wrongNext % 128;
                                if (wrongNext % 2 != 0) {
                                    FcrSeeSomethingWrongLayoutBinding.bind(wrongView);
                                    int toolbarId = R.id.toolbar;
                                    CreditWiseToolbar toolbar = (CreditWiseToolbar) ViewBindings.findChildViewById(view,
                                            2131364257);
                                    throw null;
                                }
                                FcrSeeSomethingWrongLayoutBinding seeSomethingWrong = FcrSeeSomethingWrongLayoutBinding.bind(wrongView);
                                missingId = R.id.toolbar;
                                CreditWiseToolbar toolbar = (CreditWiseToolbar) ViewBindings.findChildViewById(view,
                                        2131364257);
                                if (toolbar != null) {
                                    // Reached only when all seven lookups returned non-null views;
                                    // the root is passed twice, filling both rootView and
                                    // rootContainer.
                                    return new ActvityTuExperianAlertDetailsBinding(rootView, rootView, alertDetailsList, alertDetailsIcon,
                                            alertDetailsHeader, contentRater, detailsStub, seeSomethingWrong, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if missingId has no resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        byte[] flags = {};
        int[] params = {};
        Object[] result = new Object[1];
        // decode writes its String into result[0]; a failure inside decode comes out of this call
        // unchecked through sneakyThrow.
        decode(flags, true, params, result);
        // The decoded prefix is interned and then joined with the full resource name of the
        // missing view.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a string from the shared character table using the given flags and parameters.
    private static void decode(byte[] flags, boolean reverse, int[] params, Object[] out) {
        // Everything below sits in one try, so any failure, checked or not, leaves through
        // sneakyThrow without being declared.
        try {
            int unused = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // params must hold at least four entries: start offset into the table, character
            // count, per-character shift and rotation amount; fewer entries throw
            // ArrayIndexOutOfBoundsException here.
            int start = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            Throwable failure;
            decoding: {
                // When the table exists, every entry is replaced by the result of a one-argument
                // static method looked up by key, giving a mapped copy so encodedChars itself is
                // never changed.
                if (table != null) {
                    int next = decodeFlowOffset + 43;
                    decodeFlowKey = next % 128;
                    int length;
                    char[] mapped;
                    if (next % 2 != 0) {
                        length = table.length;
                        mapped = new char[length];
                    } else {
                        length = table.length;
                        mapped = new char[length];
                    }
                    for (int i = 0; i < length; i++) {
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            Object method = ReflectionCache.cached(1596916003);
                            // Resolution happens only on a cache miss; the arguments mix constants
                            // with platform readings, and the Method obtained is then invoked
                            // statically.
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int tableOffset = 41 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int tableLength = 118 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ReflectionCache.resolve(tableOffset, tableLength,
                                        (char) (31113 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        -1142533773, false, "", new Class[]{int.class});
                            }
                            // Method.invoke wraps an exception thrown by the target in
                            // InvocationTargetException; the failure path below unwraps one level.
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaving the labelled block skips all remaining steps and jumps to
                            // the rethrow after it.
                            break decoding;
                        }
                        mapped[i] = charValue;
                    }
                    table = mapped;
                }
                char[] chars = new char[count];
                // Copies count characters starting at start; start + count past the table length
                // throws IndexOutOfBoundsException.
                System.arraycopy(table, start, chars, 0, count);
                if (flags != null) {
                    char[] buffer = new char[count];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < count) {
                        // Each flag chooses which of two two-argument methods transforms the
                        // character; both receive the current character and the previous output
                        // character, so each output depends on the one before it.
                        if (flags[cursor.index] == 1) {
                            int next = decodeFlowOffset + 49;
                            decodeFlowKey = next % 128;
                            int parity = next % 2;
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.cached(-1572799673);
                                if (method == null) {
                                    int tableOffset = 35 - TextUtils.lastIndexOf("", '0');
                                    int tableLength = 532 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    char tableKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionCache.resolve(tableOffset, tableLength, tableKey, 1183427351, false,
                                            buildName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            buffer[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.cached(953205604);
                                if (method == null) {
                                    int tableOffset = (android.os.Process.myTid() >> 22) + 24;
                                    int tableLength = (KeyEvent.getMaxKeyCode() >> 16) + 345;
                                    char tableKey = (char) (View.MeasureSpec.getMode(0) + 3705);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionCache.resolve(tableOffset, tableLength, tableKey, -602303692, false,
                                            buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            buffer[position] = charValue;
                        }
                        // previous is taken from the output buffer, not from the input, which
                        // chains the transform forward.
                        previous = buffer[cursor.index];
                        try {
                            // The loop body never increments cursor.index itself, so the only
                            // change to it in this loop can come from this call, which receives
                            // the cursor twice.
                            Object[] callArgs = {cursor, cursor};
                            Object method = ReflectionCache.cached(-898039892);
                            if (method == null) {
                                int tableOffset = 29 - TextUtils.indexOf("", '0', 0, 0);
                                int tableLength = 253 - (ViewConfiguration.getTapTimeout() >> 16);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ReflectionCache.resolve(tableOffset, tableLength,
                                        (char) (1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        783396860, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    chars = buffer;
                }
                // Left rotation: with count 5 and rotation 2, copy[0..1] lands at positions 3..4
                // and copy[2..4] at 0..2, so "abcde" becomes "cdeab"; rotation larger than count
                // makes split negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses the working characters, for example "abc" to "cba"; decode's only
                // caller in this class passes true here.
                if (reverse) {
                    char[] reversed = new char[count];
                    cursor.index = 0;
                    int next = decodeFlowOffset + 103;
                    decodeFlowKey = next % 128;
                    if (next % 2 != 0) {
                        int filler = 3 % 4;
                    }
                    while (cursor.index < count) {
                        reversed[cursor.index] = chars[count - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from each character, for example 'd' minus 3 gives 'a'; a
                // zero or negative shift leaves the characters as they are.
                if (shift > 0) {
                    int next = decodeFlowKey + 71;
                    decodeFlowOffset = next % 128;
                    int parity = next % 2;
                    cursor.index = 0;
                    while (cursor.index < count) {
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        cursor.index++;
                    }
                }
                String decoded = new String(chars);
                int next = decodeFlowKey + 101;
                decodeFlowOffset = next % 128;
                int parity = next % 2;
                out[0] = decoded;
                return;
            }
            // Rethrows the wrapped cause when there is one, so callers see the target method's own
            // exception instead of InvocationTargetException.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // sneakyThrow itself throws, so this throw statement is never executed; it only lets
            // the compiler treat the path as ending.
            throw sneakyThrow(error);
        }
    }

    /**
     * Binds an already inflated root view through the same dispatch path as inflateInternal.
     */
    private static ActvityTuExperianAlertDetailsBinding bind(View view) {
        return (ActvityTuExperianAlertDetailsBinding) dispatch(new Object[]{view}, 1946511727, -1946511727,
                (int) System.currentTimeMillis());
    }

    /**
     * Builds a string of lengthSeed * 4 + 1 bytes, reading table entries from index 4 - offsetSeed
     * * 2 onward and subtracting each one from a running value.
     */
    private static String buildName(byte offsetSeed, short lengthSeed, int valueSeed) {
        int last = lengthSeed * 4;
        int position = 4 - offsetSeed * 2;
        byte[] table = NAME_BYTES;
        int value = valueSeed + 105;
        byte[] result = new byte[last + 1];
        int index;
        // If NAME_BYTES were null the start value would come from the position and length instead
        // of valueSeed, and the position would advance by one.
        if (table == null) {
            int nextPosition = position;
            nextPosition++;
            index = 0;
            value = -position + last;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            // The running value is written before the end check, so lengthSeed 0 gives one byte
            // and returns without reading the table.
            result[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // The two-argument String(byte[], int) constructor uses each byte as the low eight
                // bits of a char and the 0 as the high eight bits.
                return new String(result, 0);
            }
            byte delta = table[position];
            position++;
            index = nextIndex;
            // Each step subtracts the next table byte from the running value, and the new value is
            // written at the following index.
            value = -delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so any Throwable, checked ones included,
        // propagates without a throws clause.
        throw (T) thrown;
    }
}
