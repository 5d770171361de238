/*
 * Shows a help detail screen built from JSON carried in the launching intent's data URI: a title,
 * an HTML description and grouped lists of tappable links. restoreState reads one query parameter,
 * whose name it decodes at run time with decryptValue, parses it into SeeSomethingWrongDetails and
 * builds the link list. It routes each link to addUrlLink or addPhoneLink by comparing the link's
 * icon with two more decoded strings. Each added link gets a click listener that records the URL
 * through AnalyticsUtils and starts an activity for it, using an intent action decoded by that
 * listener's own decodeString. Every decoder calls helper methods through reflection, fetched by
 * numeric id from MethodCache and loaded when absent, and rethrows the cause of a failed
 * invocation unchecked.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.seesomethingwrong.IconLink;
import com.velberen.credittracker.api.model.seesomethingwrong.IconLinkSection;
import com.velberen.credittracker.api.model.seesomethingwrong.SeeSomethingWrongDetails;
import com.velberen.credittracker.databinding.ActivitySeeSomethingWrongDetailsBinding;
import com.velberen.credittracker.shared.util.AnalyticsLinkMovementMethod;
import com.velberen.credittracker.shared.util.AnalyticsUtils;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.JsonUtil;
import com.velberen.credittracker.shared.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import decoding.CharState;
import decoding.KeyState;
import decoding.MethodCache;
import decoding.ShiftState;

/**
 * Does its setup in the restoreState override rather than in a constructor. linksContainer and
 * descriptionView are assigned only there, so addUrlLink and addPhoneLink expect restoreState to
 * have run first.
 */
public class SeeSomethingWrongDetailActivity extends Hilt_SeeSomethingWrongDetailActivity {
    private static final byte[] byteTable = {};
    private static final int byteTableSeed;
    private static int roundA;
    private static int roundB;
    private static int stateA;
    private static int stateB;
    /**
     * Character table that decryptValue slices with its params array. A non-null table is first
     * passed whole through a per-character reflective transform before any slice is taken.
     */
    private static char[] encodedChars;
    /**
     * Receives section title views and one indented vertical layout per section. It comes from the
     * binding's container view in restoreState.
     */
    private LinearLayout linksContainer;
    /**
     * Shows the HTML description. It comes from the binding's textView in restoreState.
     */
    private TextView descriptionView;

    /**
     * Builds the whole screen in one pass: window setup, layout inflation, payload parsing, header
     * text, then one block per link section. Because the payload is read from the intent here, the
     * activity cannot show anything without a data URI carrying the expected parameter.
     */
    @Override
    public final void restoreState(Bundle savedInstanceState) {
        int i = 2 % 2;
        int i0 = stateB + 115;
        stateA = i0 % 128;
        int i1 = i0 % 2;
        // Passing 0 for both animations suppresses the window transition. The click listeners make
        // the same call after startActivity, so moving in and out of this screen is not animated.
        overridePendingTransition(0, 0);
        // Both system bars get transparent backgrounds, with automatic light or dark icons. This
        // is set before super.restoreState and setContentView, so the window is already edge to
        // edge when content is attached.
        EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
        super.restoreState(savedInstanceState);
        // Inflated with the activity's own inflater and not attached to a parent. The next line
        // turns it into the content view.
        ActivitySeeSomethingWrongDetailsBinding inflate = ActivitySeeSomethingWrongDetailsBinding.inflate(getLayoutInflater());
        // The content view is whatever rootDispatch returns for this binding, cast to
        // LinearLayout. A different return type would fail here with ClassCastException.
        setContentView((LinearLayout) ActivitySeeSomethingWrongDetailsBinding.rootDispatch(new Object[]{inflate}, 799335127, -799335127, System.identityHashCode(inflate)));
        // The binding's compose view is handed to the base class through setComposeView.
        setComposeView(inflate.composeView);
        // Both views are kept in fields so that later link building can reach them without the
        // binding.
        this.linksContainer = inflate.container;
        this.descriptionView = inflate.textView;
        int[] iArr = {};
        byte[] bArr = {0, 0, 0, 1, 1, 1, 1, 1, 0, 1, 0, 1};
        Object[] objArr = new Object[1];
        // decryptValue writes its result into objArr[0]. The interned string is the name of the
        // query parameter that holds the JSON payload.
        decryptValue(iArr, true, bArr, objArr);
        // getData() must be non-null or this line throws NullPointerException. getQueryParameter
        // returns null when the parameter is absent. The code below dereferences the parsed object
        // directly, so the parameter must hold JSON that JsonUtil.fromJson can turn into
        // SeeSomethingWrongDetails.
        SeeSomethingWrongDetails seeSomethingWrongDetails = (SeeSomethingWrongDetails) JsonUtil.fromJson(this, getIntent().getData().getQueryParameter(((String) objArr[0]).intern()), SeeSomethingWrongDetails.class);
        Object[] startupArgs = new Object[2];
        startupArgs[0] = getTopInsetView();
        startupArgs[1] = getBottomInsetView();
        // Utils.dispatch is given the top and bottom inset views from the base class, in that
        // order.
        Utils.dispatch(startupArgs, -1499455171, 1499455181, (int) System.currentTimeMillis());
        setScreenTitle(seeSomethingWrongDetails.getTitle());
        // The single-argument Html.fromHtml parses the description in legacy mode. Links in it
        // become URL spans that the movement method on the next line handles.
        this.descriptionView.setText(Html.fromHtml(seeSomethingWrongDetails.getDescription()));
        // The object from AnalyticsLinkMovementMethod.create becomes the TextView's movement
        // method. A TextView's movement method decides how touches on the spans in its text are
        // handled.
        this.descriptionView.setMovementMethod((MovementMethod) AnalyticsLinkMovementMethod.create(new Object[0], 1580713150, -1580713150, (int) System.currentTimeMillis()));
        // The screen is recorded under the payload's title, the same text passed to
        // setScreenTitle.
        AnalyticsWrapper.trackScreenName(seeSomethingWrongDetails.getTitle());
        // A payload without sections leaves linksContainer empty. Each section's own link list is
        // not null-checked, so getLinks() must return a list.
        if (seeSomethingWrongDetails.getIconLinkSections() != null) {
            int i3 = stateA + 95;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            for (IconLinkSection iconLinkSection : seeSomethingWrongDetails.getIconLinkSections()) {
                // The section header is optional. When the title is null, the indented block is
                // added with no heading above it.
                if (iconLinkSection.getTitle() != null) {
                    int i5 = stateA + 37;
                    stateB = i5 % 128;
                    int i6 = i5 % 2;
                    // inflate with a root attaches the new view and returns the root, not the new
                    // view. The header is therefore read back as the container's last child, and
                    // the layout's root must be a TextView for the cast to succeed.
                    LayoutInflater.from(this).inflate((int) R.layout.item_link_section_title, (ViewGroup) this.linksContainer);
                    ((TextView) (this.linksContainer.getChildAt(this.linksContainer.getChildCount() - 1))).setText(iconLinkSection.getTitle());
                }
                // Each section gets its own vertical layout, indented on the left by the
                // link_section_indent dimension, so links sit under their header.
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setPadding(getResources().getDimensionPixelSize(R.dimen.link_section_indent), 0, 0, 0);
                // Orientation value 1 is LinearLayout.VERTICAL.
                linearLayout.setOrientation(1);
                // The -2 width and height are ViewGroup.LayoutParams.WRAP_CONTENT.
                this.linksContainer.addView(linearLayout, -2, -2);
                // Links keep their payload order inside the section layout. Each link adds at most
                // one view.
                for (IconLink iconLink : iconLinkSection.getLinks()) {
                    String icon = iconLink.getIcon();
                    // A null icon throws NullPointerException here, before any comparison, so
                    // every link must carry an icon.
                    icon.hashCode();
                    int[] iArr2 = {};
                    byte[] bArr2 = {};
                    Object[] objArr3 = new Object[1];
                    decryptValue(iArr2, false, bArr2, objArr3);
                    // Icons equal to the first decoded string go to addUrlLink in the else branch.
                    // Other icons are tested against a second decoded string and become phone
                    // links. An icon matching neither adds nothing.
                    if (!icon.equals(((String) objArr3[0]).intern())) {
                        int[] iArr3 = {};
                        byte[] bArr3 = {};
                        Object[] objArr4 = new Object[1];
                        decryptValue(iArr3, true, bArr3, objArr4);
                        if (icon.equals(((String) objArr4[0]).intern())) {
                            // The phone field is parsed as a Uri and launched as given, so it must
                            // already be a complete URI. Uri.parse throws NullPointerException on
                            // a null string.
                            addPhoneLink(linearLayout, Uri.parse(iconLink.getPhone()), iconLink.getLabel());
                        }
                    } else {
                        // The url field is used only for URL-type icons, and the phone field only
                        // for the phone type.
                        addUrlLink(linearLayout, Uri.parse(iconLink.getUrl()), iconLink.getLabel());
                        int i7 = stateB + 45;
                        stateA = i7 % 128;
                        if (i7 % 2 != 0) {
                            int i8 = 2 % 4;
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends one URL row to a section layout and wires its tap to analytics and an external
     * launch. The uri is captured by the listener, so each row opens its own target.
     */
    private void addUrlLink(LinearLayout linearLayout, final Uri url, String str) {
        int i = 2 % 2;
        // The view is attached to the section layout and read back as the last child, as with the
        // section titles. item_url_link's root must be a TextView.
        LayoutInflater.from(this).inflate((int) R.layout.item_url_link, (ViewGroup) linearLayout);
        final TextView textView = (TextView) linearLayout.getChildAt(linearLayout.getChildCount() - 1);
        textView.setText(str);
        // Holds the activity for the anonymous listener, which needs it to call startActivity and
        // overridePendingTransition.
        final SeeSomethingWrongDetailActivity activity = this;
        textView.setOnClickListener(new View.OnClickListener() {
            private static final byte[] byteTable = {};
            private static final int byteTableSeed;
            private static int roundA;
            private static int roundB;
            private static int clickStateA;
            private static int clickStateB;
            // Key mixed into each value decodeString computes. Which combination is applied
            // depends on the branch taken for that character.
            private static long decodeKey;

            static {
                byteTableSeed = 226;
                roundA = 0;
                roundB = 1;
                clickStateA = 0;
                clickStateB = 1;
                decodeKey = -7448173387240903657L;
            }

            // Decodes a string from the given characters with the listener's key.
            private static void decodeString(int seed, char[] input, Object[] result) {
                // Decodes in two passes over input. The first pass turns each char into a long
                // through a reflective call that also receives the KeyState, seeded with the seed
                // argument, and combines it with decodeKey. The second pass narrows each long to a
                // char and builds the string. An empty input yields an empty array and skips both
                // passes.
                try {
                    int i1 = 2 % 2;
                    KeyState state = new KeyState();
                    state.key = seed;
                    int length = input.length;
                    long[] values = new long[length];
                    state.index = 0;
                    Throwable e;
                    while (true) {
                        // The first pass ends once state.index reaches the input length. The index
                        // is then reset to 0 for the second pass over the same positions.
                        if (state.index >= input.length) {
                            char[] chars = new char[length];
                            state.index = 0;
                            while (true) {
                                if (state.index >= input.length) {
                                    String s = new String(chars);
                                    int i2 = roundA + 37;
                                    roundB = i2 % 128;
                                    if (i2 % 2 == 0) {
                                        ((Object) null).hashCode();
                                        throw null;
                                    }
                                    result[0] = s;
                                    return;
                                }
                                int i2 = roundB + 23;
                                roundA = i2 % 128;
                                int i3 = i2 % 2;
                                // Casting the long to char keeps only its low 16 bits, so each
                                // stored value is cut down to one UTF-16 unit.
                                chars[state.index] = (char) (int) values[state.index];
                                try {
                                    Object[] args = {state, state};
                                    // The loop advances only through this reflective call taking
                                    // the state twice. Nothing in this method increments
                                    // state.index itself, so that helper must move it forward for
                                    // either pass to end.
                                    Object method = MethodCache.get(742444722);
                                    if (method == null) {
                                        int i4 = 20 - (byte) KeyEvent.getModifierMetaStateMask();
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int i5 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 661;
                                        char c = (char) (23601 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        method = MethodCache.load(i4, i5, c, -930504990, false, decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                            }
                            break;
                        }
                        int i2 = roundA + 19;
                        roundB = i2 % 128;
                        // The branch depends on the counter's parity. Both sides fetch the same
                        // helper for the current char, but this side reduces the result modulo a
                        // value derived from decodeKey, while the other side XORs it with a value
                        // derived from decodeKey.
                        if (i2 % 2 == 0) {
                            int position = state.index;
                            char c = input[state.index];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) c;
                                Object method = MethodCache.get(-685635174);
                                if (method == null) {
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = MethodCache.load(37 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), 283 - TextUtils.indexOf("", ""), (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), 871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                                }
                                // The helper gets the char as an int plus the state twice, and
                                // must return a Long, since the result is unboxed through that
                                // cast.
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            // The position is saved before the reflective calls, so the value
                            // lands where the char was read even though the helpers may change
                            // state.index.
                            values[position] = longValue % (decodeKey / 7182247707012418304L);
                            try {
                                Object[] args = {state, state};
                                Object method = MethodCache.get(742444722);
                                if (method == null) {
                                    int i3 = 20 - TextUtils.lastIndexOf("", '0', 0);
                                    int i4 = TextUtils.indexOf("", '0', 0) + 661;
                                    char c1 = (char) (23601 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodCache.load(i3, i4, c1, -930504990, false, decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e1) {
                                e = e1;
                            }
                        } else {
                            int position = state.index;
                            char c = input[state.index];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) c;
                                Object method = MethodCache.get(-685635174);
                                if (method == null) {
                                    method = MethodCache.load(37 - View.MeasureSpec.getMode(0), 283 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (ViewConfiguration.getEdgeSlop() >> 16), 871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            // Same store as the modulo branch, but combined by XOR. Each position
                            // takes exactly one of the two forms, depending on the counter at that
                            // step.
                            values[position] = longValue ^ (decodeKey ^ 0x63ac783c8156cb00L);
                            try {
                                Object[] args = {state, state};
                                Object method = MethodCache.get(742444722);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int i3 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 21;
                                    int i4 = 660 - TextUtils.getCapsMode("", 0, 0);
                                    char c1 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 23602);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodCache.load(i3, i4, c1, -930504990, false, decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e1) {
                                e = e1;
                            }
                        }
                        break;
                    }
                    // Method.invoke wraps an exception thrown by the helper in
                    // InvocationTargetException. Rethrowing the cause makes the helper's own
                    // exception surface instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable thrown) {
                    // Every throwable, checked or not, leaves through rethrow. That lets the
                    // method declare no checked exceptions while still passing failures out.
                    throw rethrow(thrown);
                }
            }

            // Records the tap, then launches the captured URL with a decoded intent action and no
            // transition. Any ActivityNotFoundException from startActivity is not caught here.
            @Override
            public void onClick(View view) {
                int i2 = 2 % 2;
                // The URL is recorded before the launch, so the click is tracked even if
                // startActivity then fails.
                AnalyticsUtils.trackLinkClick(url.toString());
                // The seed is a constant plus the result of a platform call on fixed arguments.
                // decodeString receives it as the initial key in its KeyState.
                int seed = TextUtils.lastIndexOf("", '0', 0) + 36654;
                char[] chars = {};
                Object[] result = new Object[1];
                decodeString(seed, chars, result);
                // The decoded action is interned, matching how the other decoded strings in this
                // class are handled.
                String action = ((String) result[0]).intern();
                // The intent pairs the decoded action with the clicked URL as its data. The system
                // picks the receiving activity.
                activity.startActivity(new Intent(action, url));
                activity.overridePendingTransition(0, 0);
                int i3 = clickStateA + 1;
                clickStateB = i3 % 128;
                int i4 = i3 % 2;
            }

            // Builds a method name from the byte table.
            private static String decodeName(byte b, int i, short s) {
                // Builds 2*i+1 bytes. The first byte comes from s; each later byte is the previous
                // one minus the next byteTable entry, starting one past the start index. A null
                // table changes only how the first value is computed. The callers pass zeros,
                // which gives a one-byte result.
                int value = 100 - s * 2;
                int last = i * 2;
                byte[] table = byteTable;
                int index = 3 - b * 2;
                byte[] out = new byte[last + 1];
                int pos;
                if (table == null) {
                    pos = 0;
                    value = -index + last;
                } else {
                    pos = 0;
                }
                while (true) {
                    out[pos] = (byte) value;
                    if (pos == last) {
                        // String(byte[], int hibyte) puts each byte in the low half of a char with
                        // high byte 0, so each byte yields one char and no charset is applied.
                        return new String(out, 0);
                    }
                    index++;
                    pos++;
                    value = -table[index] + value;
                }
            }
        });
        int i2 = stateB + 57;
        stateA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Appends one phone row to a section layout. It works like addUrlLink but inflates
     * item_phone_link and uses the phone listener's decoder for the intent action.
     */
    private void addPhoneLink(LinearLayout linearLayout, final Uri url, String str) {
        int i = 2 % 2;
        // The inflated view is again read back as the layout's last child, so item_phone_link's
        // root must be a TextView.
        LayoutInflater.from(this).inflate((int) R.layout.item_phone_link, (ViewGroup) linearLayout);
        final TextView textView = (TextView) linearLayout.getChildAt(linearLayout.getChildCount() - 1);
        textView.setText(str);
        final SeeSomethingWrongDetailActivity activity = this;
        textView.setOnClickListener(new View.OnClickListener() {
            private static final byte[] byteTable = {};
            private static final int byteTableSeed;
            private static int roundA;
            private static int roundB;
            private static int clickStateB;
            private static int clickStateA;
            private static long decodeKey;

            static {
                byteTableSeed = 188;
                roundA = 0;
                roundB = 1;
                clickStateB = 0;
                clickStateA = 1;
                decodeKey = 5667481324805751991L;
            }

            // Decodes a string from the given characters with the listener's key.
            private static void decodeString(int seed, char[] input, Object[] result) {
                try {
                    int i1 = 2 % 2;
                    ShiftState state = new ShiftState();
                    // ShiftState.unpack turns the input and seed into a working array using a
                    // value derived from decodeKey. Its first four chars act as a repeating key
                    // and are not part of the result.
                    char[] chars = ShiftState.unpack(decodeKey ^ 0xfd7ea5f3076c89feL, input, seed);
                    // Decoding starts after the four key chars. offset counts positions from 0
                    // within the decoded part.
                    state.index = 4;
                    while (state.index < chars.length) {
                        int i2 = roundB + 51;
                        roundA = i2 % 128;
                        int i3 = i2 % 2;
                        state.offset = state.index - 4;
                        int position = state.index;
                        // Each char is XORed with one of the four key chars, picked by index
                        // modulo 4. For example, index 6 uses chars[2] and index 9 uses chars[1].
                        long value = chars[state.index] ^ chars[state.index % 4];
                        long offset = state.offset;
                        long key = decodeKey;
                        Throwable e;
                        failed: {
                            char charValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = key;
                                args[1] = offset;
                                args[0] = value;
                                Object method = MethodCache.get(-2017583314);
                                if (method == null) {
                                    int i5 = View.getDefaultSize(0, 0) + 25;
                                    int i6 = Color.green(0) + 1834;
                                    char c = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 38002);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodCache.load(i5, i6, c, 1668763518, false, decodeName(b, b1, (byte) b1), new Class[]{long.class, long.class, long.class});
                                }
                                // The helper maps the XORed value, its offset and decodeKey to one
                                // char. The result overwrites the same slot in place, which the
                                // next key lookups do not read, because they only touch indexes 0
                                // to 3.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            chars[position] = charValue;
                            try {
                                Object[] args = {state, state};
                                // Advancing state.index is left to this reflective helper. Without
                                // it the loop would repeat the same position.
                                Object method = MethodCache.get(1673083216);
                                if (method == null) {
                                    int i5 = 31 - Color.red(0);
                                    int i6 = View.resolveSizeAndState(0, 0, 0) + 436;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 31773);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 1);
                                    method = MethodCache.load(i5, i6, c, -2022676224, false, decodeName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            int i5 = roundA + 101;
                            roundB = i5 % 128;
                            int i6 = i5 % 2;
                            continue;
                        }
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The four key chars are dropped. A working array of 9 chars gives a 5-char
                    // string.
                    result[0] = new String(chars, 4, chars.length - 4);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public void onClick(View view) {
                int i2 = 2 % 2;
                AnalyticsUtils.trackLinkClick(url.toString());
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // The seed is the sign of comparing the thread's CPU time with -1: -1, 0 or 1. It
                // is passed to ShiftState.unpack.
                int seed = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
                char[] chars = {};
                Object[] result = new Object[1];
                decodeString(seed, chars, result);
                String action = ((String) result[0]).intern();
                // Uses the same launch pattern as URL links: decoded action plus the captured Uri,
                // then no transition.
                activity.startActivity(new Intent(action, url));
                activity.overridePendingTransition(0, 0);
                int i3 = clickStateA + 115;
                clickStateB = i3 % 128;
                if (i3 % 2 != 0) {
                    int i4 = 42 / 0;
                }
            }

            // Builds a method name from the byte table.
            private static String decodeName(int i, byte b, int i1) {
                // Builds 1-2*i bytes, where the first value depends on b and each later one
                // subtracts the next table entry. The callers pass zeros, which gives one byte.
                // With a null table, the first value and start index are adjusted before the loop.
                int index = 4 - i1 * 2;
                byte[] table = byteTable;
                int value = 120 - b * 2;
                int doubled = i * 2;
                byte[] out = new byte[1 - doubled];
                int last = 0 - doubled;
                int pos = -1;
                if (table == null) {
                    value = last + -index;
                    index++;
                    pos = -1;
                }
                while (true) {
                    pos++;
                    out[pos] = (byte) value;
                    if (pos == last) {
                        return new String(out, 0);
                    }
                    value += -table[index];
                    index++;
                }
            }
        });
        int i2 = stateB + 97;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns true on every call. The counter update before it does not affect the result.
     */
    @Override
    public final boolean isUpdateRequired() {
        int i = 2 % 2;
        int i1 = stateB + 111;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        return true;
    }

    // Decodes a string from the encoded character table.
    private static void decryptValue(int[] params, boolean reverse, byte[] mask, Object[] result) {
        // Decodes in fixed stages: transform the whole table if present, slice it, apply the
        // mask-driven per-char transform, rotate, optionally reverse, then shift down. The order
        // matters, because rotation and reversal act on the masked chars and the shift acts on the
        // final order.
        try {
            int i = 2 % 2;
            CharState state = new CharState();
            // params must hold at least four ints: start, length, shift and rotation, in that
            // order. A shorter array throws ArrayIndexOutOfBoundsException.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable e;
            failed: {
                // Each table char goes through a one-argument reflective helper, and the decoded
                // copy replaces source. The static table itself is never modified.
                if (source != null) {
                    int i5 = roundA + 65;
                    roundB = i5 % 128;
                    int i6 = i5 % 2;
                    int sourceLength = source.length;
                    char[] decoded = new char[sourceLength];
                    for (int i7 = 0; i7 < sourceLength; i7++) {
                        char c = source[i7];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodCache.get(1596916003);
                            if (method == null) {
                                method = MethodCache.load(40 - ExpandableListView.getPackedPositionGroup(0L), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 118, (char) (View.getDefaultSize(0, 0) + 31112), -1142533773, false, "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        decoded[i7] = charValue;
                    }
                    source = decoded;
                }
                char[] chars = new char[length];
                // start+length must lie within the table, or arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(source, start, chars, 0, length);
                // mask needs at least length entries. Each output char is computed from the
                // current char and the previous output char, with '\0' before the first one.
                if (mask != null) {
                    char[] masked = new char[length];
                    state.index = 0;
                    char previous = '\0';
                    while (true) {
                        if (state.index >= length) {
                            chars = masked;
                            break;
                        }
                        // A mask value of 1 selects one reflective helper; any other value selects
                        // a different helper. Both take the current and previous chars as ints.
                        if (mask[state.index] == 1) {
                            int i5 = roundB + 65;
                            roundA = i5 % 128;
                            if (i5 % 2 != 0) {
                                int position = state.index;
                                char current = chars[state.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = MethodCache.get(-1572799673);
                                    if (method == null) {
                                        int i7 = View.MeasureSpec.makeMeasureSpec(0, 0) + 36;
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int i8 = 533 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                        char c2 = (char) Color.blue(0);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) (b + 1);
                                        method = MethodCache.load(i7, i8, c2, 1183427351, false, decodeBytes(b, b1, (byte) (b1 - 1)), new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break failed;
                                }
                                masked[position] = charValue;
                                throw null;
                            }
                            int position = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.get(-1572799673);
                                if (method == null) {
                                    int i7 = View.MeasureSpec.getSize(0) + 36;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int i8 = 532 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    char c2 = (char) KeyEvent.keyCodeFromString("");
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 1);
                                    method = MethodCache.load(i7, i8, c2, 1183427351, false, decodeBytes(b, b1, (byte) (b1 - 1)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // This path unwraps the reflective failure on the spot and
                                // rethrows the helper's own exception. The outer catch then passes
                                // it through rethrow.
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            masked[position] = charValue;
                        } else {
                            int position = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.get(953205604);
                                if (method == null) {
                                    int i6 = TextUtils.getOffsetAfter("", 0) + 24;
                                    int i7 = 344 - ExpandableListView.getPackedPositionChild(0L);
                                    char c2 = (char) (3705 - View.resolveSizeAndState(0, 0, 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodCache.load(i6, i7, c2, -602303692, false, decodeBytes(b, b1, (byte) b1), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            masked[position] = charValue;
                        }
                        // The output char, not the input char, becomes previous. Each decoded char
                        // therefore depends on every char decoded before it.
                        previous = masked[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.get(-898039892);
                            if (method == null) {
                                method = MethodCache.load(29 - TextUtils.indexOf("", '0', 0, 0), TextUtils.getOffsetBefore("", 0) + 253, (char) View.resolveSizeAndState(0, 0, 0), 783396860, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                    }
                }
                // Rotates left by rotation places. For length 5 and rotation 2, "abcde" is copied
                // and becomes "cdeab": copy[0..1] goes to positions 3 and 4, and copy[2..4] goes
                // to positions 0 to 2. rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses into a new array. For example, "cdeab" becomes "baedc" when reverse is
                // true.
                if (reverse) {
                    int i5 = roundB + 111;
                    roundA = i5 % 128;
                    int i6 = i5 % 2;
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1];
                        state.index++;
                    }
                    int i7 = roundA + 95;
                    roundB = i7 % 128;
                    int i8 = i7 % 2;
                    chars = reversed;
                }
                // Subtracts params[2] from every char after all earlier stages. A shift of 3 turns
                // 'd' into 'a'. A zero or negative shift skips this stage.
                if (shift > 0) {
                    state.index = 0;
                    while (state.index < length) {
                        chars[state.index] = (char) (chars[state.index] - params[2]);
                        state.index++;
                        int i5 = roundB + 13;
                        roundA = i5 % 128;
                        if (i5 % 2 != 0) {
                            int i6 = 3 % 5;
                        }
                    }
                }
                result[0] = new String(chars);
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the byte table.
    private static String decodeBytes(short s, short s1, int i) {
        // Builds 1-4*s bytes. The first value is s1+105, and each later byte adds the next
        // byteTable entry, starting at 4-2*i. The callers pass s as 0, which gives one byte.
        int value = s1 + 105;
        int index = 4 - i * 2;
        int scaled = s * 4;
        byte[] table = byteTable;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos = -1;
        if (table == null) {
            value = last + value;
            index++;
        }
        while (true) {
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            value += table[index];
            index++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T makes the compiler treat the throw as unchecked, so checked
        // throwables pass without being declared. The RuntimeException return type exists only so
        // callers can write throw rethrow(t) and end the branch.
        throw (T) thrown;
    }

    /**
     * Declares checked reflection exceptions, so code that calls this constructor directly must
     * handle them. The body itself does nothing.
     */
    public SeeSomethingWrongDetailActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    }

    static {
        // Resets the static counters and sets encodedChars, which decryptValue reads on every
        // call.
        byteTableSeed = 135;
        roundA = 0;
        roundB = 1;
        stateA = 0;
        stateB = 1;
        encodedChars = new char[]{};
    }
}
