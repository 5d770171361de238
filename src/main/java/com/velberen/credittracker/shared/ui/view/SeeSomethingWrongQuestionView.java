/*
 * Builds a vertical card for one FAQ question: the constructor inflates the layout and caches the
 * title, body and link-container views, and bindQuestion fills them from a
 * SeeSomethingWrongQuestion. Each link becomes a TextView appended to linksContainer. Its click
 * handler either starts an activity with a composed URI or goes through dispatch to one of two
 * handlers that log the click with AnalyticsUtils before starting an intent. Intent actions, the
 * URI prefix and the icon keys come from decryptString, which rebuilds strings from the static
 * tables that the static initializer sets up through initCipherData.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.seesomethingwrong.DetailLink;
import com.velberen.credittracker.api.model.seesomethingwrong.IconLink;
import com.velberen.credittracker.api.model.seesomethingwrong.SeeSomethingWrongQuestion;
import com.velberen.credittracker.databinding.SomethingWrongFaqLayoutBinding;
import com.velberen.credittracker.shared.util.AnalyticsLinkMovementMethod;
import com.velberen.credittracker.shared.util.AnalyticsUtils;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

/**
 * Shows one FAQ question with its title, description and links.
 */
public class SeeSomethingWrongQuestionView extends LinearLayout {

    /**
     * Drawables for the title, indexed by the question's position; there are six entries, so
     * questions at position six or later get no icon.
     */
    private static final int[] iconResIds = { R.drawable.MediaControllerCompatMediaControllerImplApi21, R.drawable.MediaControllerCompatApi21CallbackProxy, R.drawable.MediaControllerCompatCallbackStubCompat, R.drawable.MediaControllerCompatMediaControllerImplApi21ExtraCallback, R.drawable.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver, R.drawable.MediaControllerCompatPlaybackInfo };

    /**
     * Every add*Link method inflates into this container and then reads its last child, so link
     * views must be appended only here for that lookup to find the new view.
     */
    private LinearLayout linksContainer;

    private TextView titleView;
    private TextView descriptionView;

    /**
     * Passing this as the inflate root attaches the layout's children directly into this
     * LinearLayout; the binding fields then point at views that already live inside it.
     */
    public SeeSomethingWrongQuestionView(Context context) {
        super(context);
        SomethingWrongFaqLayoutBinding binding =
                SomethingWrongFaqLayoutBinding.inflate(LayoutInflater.from(context), this);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.MediaBrowserCompat));
        setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.MediaDescriptionCompatApi21Builder);
        // Padding is applied on the left, top and right only; the bottom stays zero.
        setPadding(padding, padding, padding, 0);
        titleView = binding.titleText;
        linksContainer = binding.container;
        descriptionView = binding.bodyText;
    }

    /**
     * The detail-link section takes precedence, and icon links are used only when it is null. An
     * icon link whose icon matches neither decoded key adds nothing. Links are appended to
     * whatever linksContainer already holds, so each call adds views to any earlier ones.
     */
    public final void bindQuestion(
            int position,
            SeeSomethingWrongQuestion question) {
        setTitleIcon(position);
        setTitle(question.getTitle());
        setDescription(question.getDescription());
        if (question.getDetailLinkSection() != null) {
            for (DetailLink detailLink : question.getDetailLinkSection().getLinks()) {
                addDetailLink(detailLink.getLabel(), detailLink.getJsonFileName());
            }
        } else if (question.getIconLinkSection() != null) {
            for (IconLink iconLink : question.getIconLinkSection().getLinks()) {
                String icon = iconLink.getIcon();
                Object[] urlIcon = new Object[1];
                // The icon key is decoded on every iteration and compared with equals, so intern
                // only makes the returned string canonical and does not affect the match.
                decryptString(Color.rgb(0, 0, 0) + 16777219, (byte) (View.combineMeasuredStates(0, 0) + 108), new char[]{}, urlIcon);
                if (icon.equals(((String) urlIcon[0]).intern())) {
                    addUriLink(Uri.parse(iconLink.getUrl()), iconLink.getLabel());
                } else {
                    // This second key is decoded only when the first key did not match, so an icon
                    // equal to the first key never reaches the phone branch.
                    Object[] phoneIcon = new Object[1];
                    decryptString(5 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 54), new char[]{}, phoneIcon);
                    if (icon.equals(((String) phoneIcon[0]).intern())) {
                        addPhoneLink(Uri.parse(iconLink.getPhone()), iconLink.getLabel());
                    }
                }
            }
        }
    }

    /**
     * Expects position to be zero or more: a position of six or more skips the icon, but a
     * negative one would index the array out of bounds.
     */
    private void setTitleIcon(int position) {
        if (position < iconResIds.length) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(
                    iconResIds[position], 0, 0, 0);
        }
    }

    private void setTitle(String title) {
        titleView.setText(title);
    }

    private void setDescription(String content) {
        // Html.fromHtml turns the HTML description into styled text; the movement method set next
        // is what makes its links respond to taps.
        descriptionView.setText(Html.fromHtml(content));
        descriptionView.setMovementMethod((MovementMethod) AnalyticsLinkMovementMethod.create(new Object[0],
                1580713150, -1580713150, (int) System.currentTimeMillis()));
    }

    private void addDetailLink(String label, String fileName) {
        // inflate with linksContainer as root attaches the new view to the end of the container,
        // which is why the next line fetches child count minus one. The layout's root view must be
        // a TextView for the cast to work.
        inflate(getContext(), R.layout.OnBackPressedDispatcher2, linksContainer);
        TextView linkView = (TextView) linksContainer
                .getChildAt(linksContainer.getChildCount() - 1);
        linkView.setText(label);
        // The lambda captures fileName, so each link opens its own detail file when tapped.
        linkView.setOnClickListener(view -> openDetailLink(SeeSomethingWrongQuestionView.this, fileName));
    }

    /**
     * Static bridge used by the click listener; it forwards the file name to startTextIntent.
     */
    public static void openDetailLink(SeeSomethingWrongQuestionView seeSomethingWrongQuestionView, String str) {
        seeSomethingWrongQuestionView.startTextIntent(str);
    }

    /**
     * Routes to one of the link handlers; the expression equals key1 + key2.
     */
    public static Object dispatch(Object[] args, int key1, int key2, int seed) {
        // The seed cancels out of the expression, so only key1 + key2 chooses the branch: a sum
        // other than 1 runs invokeOpenUri. Checked bit by bit, the a|s, (a&b)|(b&~s) and ~a&~b&s
        // terms reduce to a+b for every combination of bits. Trace: openPhoneUriFromView passes
        // -1034460 and 1034460, which sum to 0, so invokeOpenUri runs; openUriFromView passes
        // -1617370601 and 1617370602, which sum to 1, so invokeTrackAndOpenUri runs.
        int notKey2 = ~key2;
        return key1 * -103 + key2 * -103 + (~(~key1 | notKey2) | ~(notKey2 | seed)) * 104 + ~(key2 | (~seed | key1)) * -104 + (key1 | seed) * 104 != 1
                ? invokeOpenUri(args) : invokeTrackAndOpenUri(args);
    }

    private static Object invokeTrackAndOpenUri(Object[] objArr) {
        // Expects args[0] to be the view and args[1] the Uri, matching the arrays built by
        // openPhoneUriFromView and openUriFromView.
        SeeSomethingWrongQuestionView seeSomethingWrongQuestionView = (SeeSomethingWrongQuestionView) objArr[0];
        Uri uri = (Uri) objArr[1];
        seeSomethingWrongQuestionView.trackAndOpenUri(uri);
        return null;
    }

    /**
     * The URI is the decoded prefix followed by str (the detail file name), and the activity is
     * started with the decoded action.
     */
    private void startTextIntent(String str) {
        Object[] action = new Object[1];
        decryptString(AndroidCharacter.getMirror('0') - 22, (byte) (Color.rgb(0, 0, 0) + 16777241), new char[]{}, action);
        Object[] prefix = new Object[1];
        decryptString(44 - TextUtils.getCapsMode("", 0, 0), (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 44), new char[]{}, prefix);
        Uri uri = Uri.parse(((String) prefix[0]).intern() + str);
        getContext().startActivity(new Intent(((String) action[0]).intern(), uri));
    }

    private void addPhoneLink(Uri uri, String content) {
        // Phone links use their own row layout. Their clicks go through openPhoneUriFromView,
        // dispatch, invokeOpenUri and finally openUri.
        inflate(getContext(), R.layout.OnBackPressedDispatcherApi33Impl, linksContainer);
        TextView linkView = (TextView) linksContainer
                .getChildAt(linksContainer.getChildCount() - 1);
        linkView.setText(content);
        linkView.setOnClickListener(view ->
                openPhoneUriFromView(SeeSomethingWrongQuestionView.this, uri));
    }

    private void openUri(Uri uri) {
        // The click is logged before the intent is started, so it is recorded even if
        // startActivity then throws.
        AnalyticsUtils.trackLinkClick(uri.toString());
        Object[] action = new Object[1];
        decryptString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 26, (byte) (25 - KeyEvent.normalizeMetaState(0)), new char[]{}, action);
        Intent intent = new Intent(((String) action[0]).intern(), uri);
        getContext().startActivity(intent);
    }

    private void addUriLink(final Uri uri, final String label) {
        // URI links use a third row layout. Their clicks go through openUriFromView, dispatch,
        // invokeTrackAndOpenUri and finally trackAndOpenUri.
        inflate(getContext(), R.layout.OnBackPressedDispatcher4, linksContainer);
        TextView linkView = (TextView) linksContainer
                .getChildAt(linksContainer.getChildCount() - 1);
        linkView.setText(label);
        linkView.setOnClickListener(v -> openUriFromView(SeeSomethingWrongQuestionView.this, uri));
    }

    public static void openPhoneUriFromView(SeeSomethingWrongQuestionView seeSomethingWrongQuestionView, Uri uri) {
        // These keys sum to 0, so dispatch always routes phone links to invokeOpenUri.
        dispatch(new Object[]{seeSomethingWrongQuestionView, uri}, -1034460, 1034460, (int) System.currentTimeMillis());
    }

    public static void openUriFromView(SeeSomethingWrongQuestionView seeSomethingWrongQuestionView, Uri uri) {
        // These keys sum to 1, so dispatch always routes URI links to invokeTrackAndOpenUri.
        dispatch(new Object[]{seeSomethingWrongQuestionView, uri}, -1617370601, 1617370602, (int) System.currentTimeMillis());
    }

    /**
     * Unpacks the same two-element array layout as invokeTrackAndOpenUri; the null return only
     * satisfies dispatch's Object result.
     */
    private static Object invokeOpenUri(Object[] objArr) {
        SeeSomethingWrongQuestionView seeSomethingWrongQuestionView = (SeeSomethingWrongQuestionView) objArr[0];
        Uri uri = (Uri) objArr[1];
        seeSomethingWrongQuestionView.openUri(uri);
        return null;
    }

    /**
     * Same shape as openUri, but the action string is decoded from different arguments.
     */
    private void trackAndOpenUri(Uri uri) {
        AnalyticsUtils.trackLinkClick(uri.toString());
        Object[] action = new Object[1];
        decryptString(26 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (byte) (ImageFormat.getBitsPerPixel(0) + 26), new char[]{}, action);
        Intent intent = new Intent(((String) action[0]).intern(), uri);
        getContext().startActivity(intent);
    }

    /**
     * Decodes an obfuscated string of n characters and stores it in out[0].
     */
    private static void decryptString(int n, byte b, char[] cipherText, Object[] out) {
        try {
            // The state object carries the pair index and the comparison fields that the
            // reflective calls below read and update across loop iterations.
            ICustomTabsService state = new ICustomTabsService();
            char[] table = cipherTable;
            Throwable error;
            // Any reflective failure stores the throwable in error and breaks out of this block,
            // skipping the normal return; the code after the block then rethrows it.
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] temp = new char[tableLength];
                    // Each table character is mapped through a method fetched by
                    // MediaBrowserCompat.CoroutineDebuggingKt. If the lookup by key returns null,
                    // it is requested again with a name from decodeMethodName and an int parameter
                    // type. A null cipherTable skips this step.
                    for (int i = 0; i < tableLength; i++) {
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.lastIndexOf("", '0', 0) + 42,
                                        1218 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), 1453215924, false,
                                        decodeMethodName((short) 0, 0, 0), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        temp[i] = charValue;
                    }
                    table = temp;
                }
                // key comes from trailingKey through the same lookup. It serves as the row width
                // of the table, since every table index below has the form row * key + offset.
                char key;
                try {
                    Object[] args = {(int) trailingKey};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(View.combineMeasuredStates(0, 0) + 41,
                                (ViewConfiguration.getScrollBarSize() >> 8) + 1218,
                                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 1453215924, false,
                                decodeMethodName((short) 0, 0, 0), new Class[]{int.class});
                    }
                    key = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                char[] decoded = new char[n];
                int pairLength;
                // With an odd n, the last character is decoded alone by subtracting b, and pairs
                // cover the rest. Example: n = 5 gives pairLength 4, decoded[4] = cipherText[4] -
                // b, and pairs (0,1) and (2,3).
                if (n % 2 != 0) {
                    pairLength = n - 1;
                    decoded[pairLength] = (char) (cipherText[pairLength] - b);
                } else {
                    pairLength = n;
                }
                if (pairLength > 1) {
                    state.ICustomTabsCallbackStub = 0;
                    while (state.ICustomTabsCallbackStub < pairLength) {
                        state.CoroutineDebuggingKt = cipherText[state.ICustomTabsCallbackStub];
                        state.ICustomTabsCallback = cipherText[state.ICustomTabsCallbackStub + 1];
                        // Two equal characters in a pair skip the table and are only shifted down
                        // by b.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            decoded[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - b);
                            decoded[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - b);
                        } else {
                            int firstResult;
                            try {
                                // The reflective result is compared with state.ICustomTabsService
                                // to choose between the three table lookups below.
                                Object[] args = {state, state, (int) key, state, state, (int) key, state, state,
                                        (int) key, state, state, (int) key, state};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(android.os.Process.getGidForName("") + 24,
                                            1926 - View.MeasureSpec.getMode(0),
                                            (char) (View.resolveSize(0, 0) + 4345), -1009003530, false,
                                            decodeMethodName((short) 0, 0, 3),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                                    Object.class, int.class, Object.class, Object.class, int.class,
                                                    Object.class, Object.class, int.class, Object.class});
                                }
                                firstResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            if (firstResult == state.ICustomTabsService) {
                                int secondResult;
                                try {
                                    Object[] args = {state, state, (int) key, (int) key, state, state, (int) key,
                                            (int) key, state, (int) key, state};
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        method = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getScrollBarSize() >> 8) + 68,
                                                (KeyEvent.getMaxKeyCode() >> 16) + 1150,
                                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 41096), -423821741, false,
                                                decodeMethodName((short) 0, 0, (byte) encodedData.length),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                        Object.class, Object.class, int.class, int.class, Object.class,
                                                        int.class, Object.class});
                                    }
                                    secondResult = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                // The second character is read at the offset ICustomTabsService
                                // within row ArtificialStackFrames, while the first uses the index
                                // returned by the second reflective call.
                                int secondIndex = state.ArtificialStackFrames * key + state.ICustomTabsService;
                                decoded[state.ICustomTabsCallbackStub] = table[secondResult];
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (state.a == state.ArtificialStackFrames) {
                                // (x + key - 1) % key moves one step back and wraps within a row
                                // of width key; for example, with key 5 an offset of 0 becomes 4
                                // and an offset of 3 becomes 2.
                                state.ICustomTabsCallbackStubProxy = ((state.ICustomTabsCallbackStubProxy + key) - 1) % key;
                                state.ICustomTabsService = ((state.ICustomTabsService + key) - 1) % key;
                                decoded[state.ICustomTabsCallbackStub] = table[(state.a * key) + state.ICustomTabsCallbackStubProxy];
                                decoded[state.ICustomTabsCallbackStub + 1] = table[(state.ArtificialStackFrames * key) + state.ICustomTabsService];
                            } else {
                                decoded[state.ICustomTabsCallbackStub] = table[(state.a * key) + state.ICustomTabsService];
                                decoded[state.ICustomTabsCallbackStub + 1] = table[(state.ArtificialStackFrames * key) + state.ICustomTabsCallbackStubProxy];
                            }
                        }
                        // Advances to the next pair; the loop stops at pairLength, so an odd
                        // trailing character is never read as part of a pair.
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                // The final XOR applies to every character, including the odd trailing one decoded
                // before the pair loop.
                for (int i = 0; i < n; i++) {
                    decoded[i] ^= 0x359a;
                }
                out[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in an InvocationTargetException,
            // so the cause is rethrown when present so that the underlying exception reaches the
            // caller.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Sends every throwable on unchecked, so this method can throw checked exceptions
            // without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a byte string: the first byte is seed * 2 + 113, and each next byte adds data[index]
     * to the previous one, with index starting at offset * 2 + 4. The length is 1 - 3 * lengthKey,
     * so lengthKey 0 gives one byte and lengthKey -1 gives four.
     */
    private static String decodeMethodName(short offset, int lengthKey, int seed) {
        byte[] data = encodedData;
        int value = seed * 2 + 113;
        int index = offset * 2 + 4;
        int length = 1 - lengthKey * 3;
        byte[] result = new byte[length];
        int count = 0;
        if (data == null) {
            value += length;
            index++;
        }
        while (true) {
            result[count] = (byte) value;
            // With length 1 the method returns after writing the first byte, before data is ever
            // read.
            if (++count == length) {
                // The two-argument String constructor with hibyte 0 maps each byte to the
                // character byte & 0xff.
                return new String(result, 0);
            }
            value += data[index];
            index++;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Static initializers run in source order, so this call runs before encodedData below gets
        // its value; initCipherData therefore must not read encodedData.
        initCipherData();
    }

    /**
     * Read only by decodeMethodName, as the step values added to each following byte.
     */
    private static final byte[] encodedData = {};
    /**
     * Assigned only in initCipherData and read by decryptString as the lookup table for decoded
     * pairs.
     */
    private static char[] cipherTable;
    /**
     * Assigned in initCipherData; decryptString maps it through a reflective call to get the row
     * width key.
     */
    private static char trailingKey;

    /**
     * Initializes the data used to decode obfuscated strings.
     */
    private static void initCipherData() {
        cipherTable = new char[]{};
        trailingKey = '\ucfcc';
    }
}
