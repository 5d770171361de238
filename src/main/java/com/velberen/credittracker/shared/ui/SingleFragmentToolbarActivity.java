/*
 * Hosts one fragment, picked by class name from the launching intent, under a collapsing toolbar
 * with a credit summary header. createIntent stores the class name, three header texts and two
 * boolean flags under keys built by decode, and onCreate reads them back by decoding the same
 * keys. onCreate then creates the fragment by reflection and fills the header. App bar scroll
 * offsets are forwarded to the header, and system bar insets pad the coordinator and app bar;
 * onResume asks for those insets to be applied again. decode rebuilds every key, the log tag and
 * the collapsed title from the static encodedChars table, using helper methods fetched through
 * ReflectionCache.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.velberen.credittracker.databinding.ActivitySingleFragmentToolbarBinding;
import com.velberen.credittracker.shared.ui.view.CreditSummaryHeaderView;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;
import com.velberen.credittracker.shared.util.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import runtime.DecodeState;
import runtime.ReflectionCache;

public class SingleFragmentToolbarActivity extends Hilt_SingleFragmentToolbarActivity implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Character table that decode slices. When it is non-null, decode first maps every character
     * through a cached helper, so the static initializer must fill it before the first decode
     * call.
     */
    private static char[] encodedChars;
    /**
     * Byte source that buildName walks, after its first byte, to build the names passed to
     * ReflectionCache.load.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * decodeRound and decodeStep are counters that decode rewrites at each stage. Both stay in
     * 0..127 because every update is taken modulo 128.
     */
    private static int decodeRound;
    private static int decodeStep;
    /**
     * Tag decoded once at class load and reused for the error logged when the fragment cannot be
     * created.
     */
    private static String logTag;
    /**
     * The four view fields are taken from the binding in onCreate; only summaryHeader is used
     * again later, by onOffsetChanged.
     */
    private CollapsingToolbarLayout collapsingToolbar;
    private CreditWiseToolbar toolbar;
    private AppBarLayout appBarLayout;
    private CreditSummaryHeaderView summaryHeader;

    static {
        // The counters and the table must be set before decode runs, because decode reads
        // encodedChars and decodeRound.
        decodeRound = 0;
        decodeStep = 1;
        initEncodedChars();
        Object[] tagHolder = new Object[1];
        decode(new int[]{}, false, new byte[]{}, tagHolder);
        logTag = ((String) tagHolder[0]).intern();
    }

    /**
     * Views are bound in onCreate, so the constructor has no work to do.
     */
    public SingleFragmentToolbarActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    }

    /**
     * Builds the launch intent by putting six extras under decoded keys: the fragment class name,
     * the title and its content description, the up content description, the first flag set to
     * true and the second set to false. Each key is decoded with the same arguments onCreate uses,
     * which is what lets onCreate find the values again.
     */
    public static Intent createIntent(Context context, String className, CharSequence title, CharSequence titleContentDescription, CharSequence upContentDescription) {
        final Intent intent = new Intent(context, SingleFragmentToolbarActivity.class);
        Object[] classNameKey = new Object[1];
        decode(new int[]{}, false, new byte[]{}, classNameKey);
        intent.putExtra(((String) classNameKey[0]).intern(), className);
        Object[] titleKey = new Object[1];
        decode(new int[]{}, false, new byte[]{}, titleKey);
        intent.putExtra(((String) titleKey[0]).intern(), title);
        Object[] titleDescriptionKey = new Object[1];
        decode(new int[]{}, false, new byte[]{}, titleDescriptionKey);
        intent.putExtra(((String) titleDescriptionKey[0]).intern(), titleContentDescription);
        Object[] upDescriptionKey = new Object[1];
        decode(new int[]{}, false, new byte[]{}, upDescriptionKey);
        intent.putExtra(((String) upDescriptionKey[0]).intern(), upContentDescription);
        Object[] firstFlagKey = new Object[1];
        // This key uses reverse order and a 16-entry flags array; decode indexes flags for each
        // output character, so the decoded length must not exceed 16. onCreate repeats these exact
        // arguments when it reads the flag.
        decode(new int[]{}, true, new byte[]{1, 1, 1, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 0}, firstFlagKey);
        intent.putExtra(((String) firstFlagKey[0]).intern(), true);
        Object[] secondFlagKey = new Object[1];
        decode(new int[]{}, false, new byte[]{}, secondFlagKey);
        intent.putExtra(((String) secondFlagKey[0]).intern(), false);
        return intent;
    }

    /**
     * Order matters: the layout and action bar are set up first, then the fragment is built and
     * shown, and then the header and insets listeners are configured.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes both system bars transparent and lets content draw behind them, which is why the
        // insets listeners below add padding themselves.
        EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
        Object[] rootArgs = new Object[1];
        ActivitySingleFragmentToolbarBinding binding = ActivitySingleFragmentToolbarBinding.inflate(getLayoutInflater());
        rootArgs[0] = binding;
        // The root view comes from the binding's dispatch call and is cast to CoordinatorLayout
        // before it becomes the content view.
        setContentView((CoordinatorLayout) ActivitySingleFragmentToolbarBinding.dispatch(rootArgs, -1878964055, 1878964055, System.identityHashCode(binding)));
        toolbar = binding.toolbar;
        collapsingToolbar = binding.collapsingToolbar;
        appBarLayout = binding.appBar;
        summaryHeader = binding.header.getCreditSummaryHeaderView();
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar, so these two
        // lines must stay in this order.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Object[] collapsedTitle = new Object[1];
        decode(new int[]{}, false, new byte[]{1}, collapsedTitle);
        collapsingToolbar.setTitle(((String) collapsedTitle[0]).intern());
        // Registers this activity so each app bar scroll reaches onOffsetChanged and, from there,
        // the header.
        appBarLayout.addOnOffsetChangedListener(this);
        final Intent intent = getIntent();
        Object[] classNameKey = new Object[1];
        decode(new int[]{}, false, new byte[]{}, classNameKey);
        final String className = intent.getStringExtra(((String) classNameKey[0]).intern());
        Fragment fragment;
        try {
            // Reflection needs a public no-argument constructor on the named class. If it fails,
            // the error is logged, the activity finishes and fragment is left null, but the lines
            // below still run.
            fragment = (Fragment) Class.forName(className).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            Object[] message = new Object[1];
            decode(new int[]{}, false, new byte[]{}, message);
            LogInstrumentation.e(logTag, ((String) message[0]).intern(), e);
            finish();
            fragment = null;
        }
        Utils.dispatch(new Object[]{getTopInsetView(), getBottomInsetView()}, -1499455171, 1499455181, (int) System.currentTimeMillis());
        // Puts the fragment into the initDelegate container and uses the class name as its tag.
        showFragment(com.velberen.credittracker.R.id.initDelegate, fragment, className);
        Object[] scrollingKey = new Object[1];
        decode(new int[]{}, false, new byte[]{}, scrollingKey);
        setTitleOrEmpty(getIntent().getStringExtra(((String) scrollingKey[0]).intern()));
        Object[] titleKey = new Object[1];
        decode(new int[]{}, false, new byte[]{}, titleKey);
        final String headerTitle = getIntent().getStringExtra(((String) titleKey[0]).intern());
        Object[] titleDescriptionKey = new Object[1];
        decode(new int[]{}, false, new byte[]{}, titleDescriptionKey);
        final String headerTitleDescription = getIntent().getStringExtra(((String) titleDescriptionKey[0]).intern());
        Object[] upDescriptionKey = new Object[1];
        decode(new int[]{}, false, new byte[]{}, upDescriptionKey);
        final String headerUpDescription = getIntent().getStringExtra(((String) upDescriptionKey[0]).intern());
        Object[] firstFlagKey = new Object[1];
        decode(new int[]{}, true, new byte[]{1, 1, 1, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 0}, firstFlagKey);
        // A missing extra reads as false; createIntent always writes true here.
        final boolean firstFlag = getIntent().getBooleanExtra(((String) firstFlagKey[0]).intern(), false);
        Object[] secondFlagKey = new Object[1];
        decode(new int[]{}, false, new byte[]{}, secondFlagKey);
        // The second flag is read inline under its decoded key and also defaults to false when
        // absent.
        summaryHeader.setTitleAndSubtitle(headerTitle, headerTitleDescription, headerUpDescription, firstFlag, getIntent().getBooleanExtra(((String) secondFlagKey[0]).intern(), false));
        // The coordinator takes left, right and bottom system bar padding but no top padding. The
        // top inset goes to the app bar listener below, so it is not applied twice.
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinator, (view, windowInsetsCompat) -> {
            final Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).toPlatformInsets();
            view.setPadding(insets.left, 0, insets.right, insets.bottom);
            // Returning the insets unchanged leaves them available for the app bar's own listener.
            return windowInsetsCompat;
        });
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, (view, windowInsetsCompat) -> {
            // Pads only the top of the app bar by the status bar height, so the toolbar sits below
            // a bar it is drawn behind.
            view.setPadding(0, windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).toPlatformInsets().top, 0, 0);
            return windowInsetsCompat;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-dispatching insets on resume runs both listeners from onCreate again for the current
        // window.
        setupWindowInsetsListener();
    }

    /** Has the insets listeners set in onCreate pad the layout again for the resumed window. */
    private void setupWindowInsetsListener() {
        ViewCompat.requestApplyInsets(getWindow().getDecorView());
    }

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        // Posts the header update to the UI thread and passes the app bar, from which the header
        // computes its offset.
        runOnUiThread(() -> summaryHeader.updateHeaderOffset(appBarLayout));
    }

    // Rebuilds an encoded string from the shared character table and stores it in out[0].
    private static void decode(int[] params, boolean reverse, byte[] flags, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            // params must hold at least four values, in this order: start offset in the table,
            // output length, character shift and rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decoding: {
                // Mapping stage, which runs only when the table is set. It produces a fresh array,
                // so encodedChars itself is never modified.
                if (source != null) {
                    int round = decodeRound + 89;
                    decodeStep = round % 128;
                    int sourceLength;
                    char[] mapped;
                    int index;
                    // The parity of round picks the starting index: when round is even, mapping
                    // starts at 1 and mapped[0] stays '\0'.
                    if (round % 2 == 0) {
                        sourceLength = source.length;
                        mapped = new char[sourceLength];
                        index = 1;
                    } else {
                        sourceLength = source.length;
                        mapped = new char[sourceLength];
                        index = 0;
                    }
                    for (; index < sourceLength; index++) {
                        char encoded = source[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) encoded};
                            // Looks up the mapping helper by id and loads it only when it is not
                            // cached yet; it is then invoked statically with the character as an
                            // int.
                            Object method = ReflectionCache.get(1596916003);
                            if (method == null) {
                                method = ReflectionCache.load(39 - TextUtils.lastIndexOf("", '0'),
                                        118 - View.resolveSize(0, 0), (char) (Color.green(0) + 31112), -1142533773,
                                        false, "", new Class[]{int.class});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // A helper failure leaves the labeled block, skipping the output and
                            // jumping to the rethrow at its end.
                            break decoding;
                        }
                        mapped[index] = mappedChar;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Takes length characters starting at offset, so offset plus length must fit
                // within the table.
                System.arraycopy(source, offset, chars, 0, length);
                // Per-character stage: flags[i] equal to 1 selects one helper, and any other value
                // selects the second. Each helper receives the current character and the
                // previously decoded one.
                if (flags != null) {
                    decodeRound = (decodeStep + 73) % 128;
                    char[] decoded = new char[length];
                    state.index = 0;
                    char previous = '\0';
                    while (state.index < length) {
                        if (flags[state.index] == 1) {
                            int position = state.index;
                            char current = chars[state.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.get(-1572799673);
                                if (method == null) {
                                    int first = TextUtils.indexOf("", '0', 0) + 37;
                                    int second = 532 - (KeyEvent.getMaxKeyCode() >> 16);
                                    char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    byte zero = (byte) 0;
                                    byte seed = (byte) zero;
                                    method = ReflectionCache.load(first, second, key, 1183427351, false,
                                            buildName(zero, seed, (byte) (seed + 1)), new Class[]{int.class, int.class});
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            decoded[position] = result;
                        } else {
                            int position = state.index;
                            char current = chars[state.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.get(953205604);
                                if (method == null) {
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int first = 23
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                    int second = KeyEvent.keyCodeFromString("") + 345;
                                    char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 3705);
                                    byte zero = (byte) 0;
                                    byte seed = (byte) zero;
                                    method = ReflectionCache.load(first, second, key, -602303692, false,
                                            buildName(zero, seed, (byte) seed), new Class[]{int.class, int.class});
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            decoded[position] = result;
                        }
                        // Chains the stage: the next character's helper sees this decoded result
                        // as previous, so the output depends on order.
                        previous = decoded[state.index];
                        try {
                            // Advances state.index.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.get(-898039892);
                            if (method == null) {
                                method = ReflectionCache.load(30 - View.resolveSize(0, 0),
                                        253 - TextUtils.getCapsMode("", 0, 0),
                                        (char) (ViewConfiguration.getScrollBarSize() >> 8), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places. With length 5 and rotation 2, "abcde" becomes
                // "cde" followed by "ab", that is "cdeab"; rotation must not exceed length.
                if (rotation > 0) {
                    decodeRound = (decodeStep + 67) % 128;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses the whole result, so the last character comes first; this runs after
                // rotation.
                if (reverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1];
                        state.index++;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every character, so a shift of 3 turns 'd' into 'a'. A
                // zero or negative shift skips this step.
                if (shift > 0) {
                    decodeRound = (decodeStep + 49) % 128;
                    state.index = 0;
                    while (state.index < length) {
                        chars[state.index] = (char) (chars[state.index] - params[2]);
                        state.index++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Helpers are invoked reflectively, so their exceptions arrive wrapped. Rethrowing the
            // cause gives callers the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // Rethrows any throwable, checked ones included, without wrapping it.
            throw sneakyThrow(error);
        }
    }

    /**
     * Fills the table decode reads. The static initializer calls it before any decode call.
     */
    static void initEncodedChars() {
        encodedChars = new char[]{};
    }

    /**
     * Always reports true, whatever the activity's state.
     */
    @Override
    public final boolean isUpdateRequired() {
        return true;
    }

    /**
     * Builds a string of 1 - 3 * lengthSeed bytes. The first byte is start + 105, and each later
     * byte subtracts the next NAME_BYTES entry, read from index 4 - 3 * base onward. The hibyte of
     * 0 in the String constructor makes each char equal its byte's low eight bits.
     */
    private static String buildName(short base, byte lengthSeed, short start) {
        int length = 1 - lengthSeed * 3;
        int position = 3 - base * 3;
        byte[] source = NAME_BYTES;
        int value = start + 105;
        byte[] result = new byte[length];
        int index;
        if (source == null) {
            value = -value + length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            position++;
            if (++index == length) {
                return new String(result, 0);
            }
            value = -source[position] + value;
        }
    }

    /**
     * Type erasure lets the cast to T pass unchecked, so a checked throwable escapes without being
     * declared. The return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
