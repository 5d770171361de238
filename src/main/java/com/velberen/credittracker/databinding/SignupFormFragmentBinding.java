/*
 * Binds the views of a signup form layout into typed fields. inflate inflates the layout without
 * attaching it and passes the root to bind, which looks up each child by id, wraps the three
 * nested sections in their own binding classes and builds the instance. When a child is missing,
 * bind builds a message from decode's output plus the missing view's resource name and throws
 * NullPointerException. decode and buildName build strings through methods found via
 * ReflectionCache and called reflectively, and rethrow lets them pass on any Throwable unchecked.
 * Static counters, shared by all instances and methods, are updated modulo 128 on each call.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import internal.CharCursor;
import internal.ReflectionCache;

public final class SignupFormFragmentBinding implements ViewBinding {

    /**
     * Built by AcceptTermConditionBinding.bind from the child with id ICustomTabsService, the
     * first view bind looks up.
     */
    public final AcceptTermConditionBinding acceptTermCondition;

    public final AddressFormBinding addressForm;

    /**
     * The child with id ComponentActivity4, cast to AppCompatButton; a view of another type there
     * would fail the cast in bind.
     */
    public final AppCompatButton button;

    /**
     * The child with id MenuPopupWindowApi23Impl, passed to the constructor as textView2.
     */
    public final TextView footerText;

    /**
     * The child with id ResourceManagerInternalColorFilterLruCache, the last view bind looks up.
     */
    public final TextView hintText;

    public final PersonalInfoFormBinding personalInfo;

    /**
     * The inflated layout root itself, returned by getRootView and, through it, by getRoot.
     */
    private final ScrollView rootView;

    /**
     * Holds the same ScrollView object as rootView, because bind passes the cast root for both
     * constructor parameters.
     */
    private ScrollView scrollView;
    /**
     * decodeStep and decodeRound are used only by decode; each update adds a constant to one
     * counter and stores the remainder modulo 128, so values stay in 0..127.
     */
    private static int decodeStep = 0;
    private static int decodeRound = 1;
    /**
     * Counters for the binding methods; inflate, for example, sets bindRound to (bindStep + 45) %
     * 128, which is 45 when bindStep is 0.
     */
    private static int bindStep = 0;
    private static int bindRound = 1;
    private static final int NAME_SEED = 55;
    /**
     * Bytes read by buildName, one per output byte after the first, starting at index start * 2 +
     * 4.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Table that decode indexes into; when it is non-null, decode maps each entry through a
     * reflective call into a new local array and leaves this field unchanged.
     */
    private static char[] charTable = {};
    /**
     * Passed to a reflective call in decode, whose returned int is then combined with every table
     * entry read.
     */
    private static int charKey = 1089839341;
    /**
     * decode checks useByteSource before useCharSource, so the char source is used only when the
     * byte flag is false; nothing in this class assigns either flag.
     */
    private static boolean useCharSource = true;
    private static boolean useByteSource = true;

    public final TextView subtitleText;

    /**
     * Meets the ViewBinding contract by returning getRootView's result after updating the
     * counters.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int parity = 2 % 2;
        int next = bindStep + 37;
        bindRound = next % 128;
        if (next % 2 == 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        ScrollView rootView = getRootView();
        int after = bindStep + 71;
        bindRound = after % 128;
        int afterParity = after % 2;
        return rootView;
    }

    /**
     * Private and only stores references; bind is the one caller, after it has checked every child
     * for null.
     */
    private SignupFormFragmentBinding(ScrollView scrollView, AcceptTermConditionBinding acceptTermConditionBinding, AddressFormBinding addressFormBinding, AppCompatButton appCompatButton, TextView textView, PersonalInfoFormBinding personalInfoFormBinding, ScrollView scrollView2, TextView textView2, TextView textView3) {
        this.rootView = scrollView;
        this.acceptTermCondition = acceptTermConditionBinding;
        this.addressForm = addressFormBinding;
        this.button = appCompatButton;
        this.subtitleText = textView;
        this.personalInfo = personalInfoFormBinding;
        this.scrollView = scrollView2;
        this.footerText = textView2;
        this.hintText = textView3;
    }

    /**
     * Reads the counter before both updates, so with bindRound 1 bindStep becomes 122 and then 26,
     * and only the second value remains.
     */
    public final ScrollView getRootView() {
        int parity = 2 % 2;
        int round = bindRound;
        int next = round + 121;
        bindStep = next % 128;
        int nextParity = next % 2;
        ScrollView scrollView = this.rootView;
        int after = round + 25;
        bindStep = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return scrollView;
    }

    /**
     * Typical entry point for a fragment: pass its inflater and container, then add getRoot() to
     * the hierarchy.
     */
    public static SignupFormFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int parity = 2 % 2;
        int next = bindStep + 45;
        bindRound = next % 128;
        int nextParity = next % 2;
        // attachToParent is false, so the container only supplies layout parameters and the
        // returned root is not yet added to it.
        SignupFormFragmentBinding signupFormFragmentBinding = bind(layoutInflater.inflate(R.layout.getEnabledChangedCallbackactivity_release, viewGroup, false));
        int after = bindRound + 85;
        bindStep = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return signupFormFragmentBinding;
    }

    /**
     * Private, so callers must go through inflate; a missing child makes it throw instead of
     * returning a partial binding.
     */
    private static SignupFormFragmentBinding bind(View view) {
        int parity = 2 % 2;
        // id is reassigned before each lookup, so when a lookup returns null, id still names that
        // view and the message at the end reports it.
        int id = R.id.ICustomTabsService;
        View acceptTermConditionView = ViewBindings.findChildViewById(view, R.id.ICustomTabsService);
        if (acceptTermConditionView != null) {
            int next = bindStep + 97;
            bindRound = next % 128;
            int nextParity = next % 2;
            AcceptTermConditionBinding acceptTermCondition = AcceptTermConditionBinding.bind(acceptTermConditionView);
            id = R.id.MediaMetadataCompatApi21;
            View addressFormView = ViewBindings.findChildViewById(view, R.id.MediaMetadataCompatApi21);
            if (addressFormView != null) {
                AddressFormBinding addressForm = AddressFormBinding.bind(addressFormView);
                id = R.id.ComponentActivity4;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.ComponentActivity4);
                if (appCompatButton != null) {
                    id = R.id.setUiOptions;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.setUiOptions);
                    if (textView != null) {
                        int then = bindStep + 99;
                        bindRound = then % 128;
                        int thenParity = then % 2;
                        id = R.id.ActionBarOverlayLayoutNoSystemUiLayoutFlagView;
                        View personalInfoView = ViewBindings.findChildViewById(view, R.id.ActionBarOverlayLayoutNoSystemUiLayoutFlagView);
                        if (personalInfoView != null) {
                            int later = bindRound + 17;
                            bindStep = later % 128;
                            int laterParity = later % 2;
                            PersonalInfoFormBinding personalInfo = PersonalInfoFormBinding.bind(personalInfoView);
                            // The layout root must itself be a ScrollView; another root type would
                            // raise ClassCastException here.
                            ScrollView scrollView = (ScrollView) view;
                            id = R.id.MenuPopupWindowApi23Impl;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.MenuPopupWindowApi23Impl);
                            if (textView2 != null) {
                                int last = bindRound + 53;
                                bindStep = last % 128;
                                if (last % 2 != 0) {
                                    int ignoredId = R.id.ResourceManagerInternalColorFilterLruCache;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.ResourceManagerInternalColorFilterLruCache);
                                    throw null;
                                }
                                id = R.id.ResourceManagerInternalColorFilterLruCache;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.ResourceManagerInternalColorFilterLruCache);
                                if (textView3 != null) {
                                    // Reached only when all seven child lookups succeeded; the
                                    // root goes in twice, as rootView and as scrollView.
                                    return new SignupFormFragmentBinding(scrollView, acceptTermCondition, addressForm, appCompatButton, textView, personalInfo, scrollView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into its full resource name, and throws
        // Resources.NotFoundException if the id has none.
        String resourceName = view.getResources().getResourceName(id);
        int offset = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        byte[] bytes = {};
        Object[] result = new Object[1];
        // decode writes its string into result[0]; bind passes null for ints and chars, so decode
        // must take its byte branch here.
        decode(offset, null, bytes, null, result);
        // The decoded prefix is interned and the resource name appended, giving the exception
        // text.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(int offset, int[] ints, byte[] bytes, char[] chars, Object[] result) {
        // Every reflective failure inside the labeled block breaks out to the code after it with
        // failure set; success returns from inside the block.
        try {
            int parity = 2 % 2;
            CharCursor cursor = new CharCursor();
            char[] table = charTable;
            Throwable failure;
            decoding: {
                // A null charTable skips this mapping and the later loops index into null.
                if (table != null) {
                    int next = decodeStep + 39;
                    decodeRound = next % 128;
                    int length;
                    char[] decoded;
                    int position;
                    if (next % 2 == 0) {
                        length = table.length;
                        decoded = new char[length];
                        position = 1;
                    } else {
                        length = table.length;
                        decoded = new char[length];
                        position = 0;
                    }
                    for (; position < length; position++) {
                        char original = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.lookup(-266190856);
                            if (method == null) {
                                method = ReflectionCache.resolve(26 - TextUtils.indexOf("", "", 0),
                                        View.MeasureSpec.getSize(0) + 2200,
                                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 55234), 350973864,
                                        false, "", new Class[]{int.class});
                            }
                            // invoke with a null receiver calls a static method; its boxed
                            // Character result is unboxed into the new table.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        decoded[position] = charValue;
                    }
                    int after = decodeStep + 85;
                    decodeRound = after % 128;
                    if (after % 2 == 0) {
                        int afterParity = 4 % 2;
                    }
                    // Only the local reference changes, so the mapping runs again on every call.
                    table = decoded;
                }
                int key = SignupFormFragmentBinding.charKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.lookup(1596886212);
                    // Uses the cached Method when lookup finds one and otherwise resolves it; the
                    // Integer result is unboxed into keyValue.
                    keyValue = (Integer) ((Method) (method == null
                            ? ReflectionCache.resolve(40
                            - (ViewConfiguration.getScrollBarFadeDuration() >> 16), Color.blue(0) + 118,
                            (char) (31112 - (ViewConfiguration.getTouchSlop() >> 8)), -1142432620, false, "",
                            new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                // Byte branch: its length sets the output size and cursor.second, and cursor.index
                // starts at 0.
                if (useByteSource) {
                    int next = decodeStep + 111;
                    decodeRound = next % 128;
                    int nextParity = next % 2;
                    cursor.second = bytes.length;
                    char[] decoded = new char[cursor.second];
                    cursor.index = 0;
                    // The loop body never increments cursor.index itself, so the loop relies on
                    // the reflective call taking the cursor to move it forward.
                    while (cursor.index < cursor.second) {
                        int step = decodeStep + 63;
                        decodeRound = step % 128;
                        if (step % 2 == 0) {
                            int index = cursor.index;
                            int count = cursor.second;
                            decoded[index] = (char) (table[bytes[cursor.index] << offset] >>> keyValue);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.lookup(-48914213);
                                if (method == null) {
                                    int start = ImageFormat.getBitsPerPixel(0) + 35;
                                    int size = 1983 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    float complexValue = TypedValue.complexToFloat(0);
                                    char marker = (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)
                                            + 8567);
                                    byte base = (byte) 0;
                                    byte count2 = (byte) base;
                                    method = ReflectionCache.resolve(start, size, marker, 433909899, false,
                                            buildName(base, count2, (byte) count2), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                        } else {
                            // Reads the source backwards: with length 3, decoded[0] comes from
                            // bytes[2] and decoded[2] from bytes[0]; the byte plus offset picks a
                            // table entry, and keyValue is subtracted from it.
                            decoded[cursor.index] = (char) (table[bytes[cursor.second - 1 - cursor.index] + offset]
                                    - keyValue);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.lookup(-48914213);
                                if (method == null) {
                                    int start = 34 - Color.blue(0);
                                    int size = ExpandableListView.getPackedPositionChild(0L) + 1984;
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    char marker = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 8567);
                                    byte base = (byte) 0;
                                    byte count2 = (byte) base;
                                    method = ReflectionCache.resolve(start, size, marker, 433909899, false,
                                            buildName(base, count2, (byte) count2), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                        }
                    }
                    // The char array becomes the result string and decode returns at once,
                    // skipping the char and int branches.
                    result[0] = new String(decoded);
                    return;
                }
                // Char branch: like the byte branch, but offset is subtracted from the source
                // value before indexing.
                if (useCharSource) {
                    int next = decodeRound + 111;
                    decodeStep = next % 128;
                    int nextParity = next % 2;
                    cursor.second = chars.length;
                    char[] decoded = new char[cursor.second];
                    cursor.index = 0;
                    while (cursor.index < cursor.second) {
                        decoded[cursor.index] = (char) (table[chars[cursor.second - 1 - cursor.index] - offset]
                                - keyValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.lookup(-48914213);
                            if (method == null) {
                                int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 34;
                                int size = View.resolveSizeAndState(0, 0, 0) + 1983;
                                char marker = (char) (8567 - ExpandableListView.getPackedPositionType(0L));
                                byte base = (byte) 0;
                                byte count2 = (byte) base;
                                method = ReflectionCache.resolve(start, size, marker, 433909899, false,
                                        buildName(base, count2, (byte) count2), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Fallback when both flags are false; unlike the other branches it advances
                // cursor.index directly instead of through a reflective call.
                cursor.second = ints.length;
                char[] decoded = new char[cursor.second];
                cursor.index = 0;
                while (cursor.index < cursor.second) {
                    int next = decodeStep + 47;
                    decodeRound = next % 128;
                    int nextParity = next % 2;
                    decoded[cursor.index] = (char) (table[ints[cursor.second - 1 - cursor.index] - offset]
                            - keyValue);
                    cursor.index++;
                }
                String str = new String(decoded);
                int after = decodeStep + 115;
                decodeRound = after % 128;
                if (after % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                result[0] = str;
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is thrown when present, otherwise failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Sends the failure on through rethrow, so decode can pass on checked throwables
            // without declaring them.
            throw rethrow(thrown);
        }
    }

    // Builds a reflection lookup name from NAME_BYTES.
    private static String buildName(short base, byte count, short start) {
        // out gets count * 2 + 1 bytes: the first is base * 2 + 104, and each later one subtracts
        // the next NAME_BYTES entry from the running value; with count 0, as every caller here
        // passes, the loop writes one byte and never reads source.
        int position = start * 2 + 4;
        int current = base * 2 + 104;
        byte[] source = NAME_BYTES;
        int last = count * 2;
        byte[] out = new byte[last + 1];
        int index = -1;
        // When there is no source array, the start value is lowered by last and the read position
        // moved on by one.
        if (source == null) {
            current += -last;
            position++;
        }
        while (true) {
            index++;
            out[index] = (byte) current;
            if (index == last) {
                // The hibyte constructor String(byte[], int) makes each char from its byte's low
                // eight bits with a zero high byte, so the output never depends on the platform
                // charset.
                return new String(out, 0);
            }
            current += -source[position];
            position++;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause; it never
     * returns, and the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
