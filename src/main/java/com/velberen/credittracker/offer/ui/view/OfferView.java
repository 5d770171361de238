/*
 * Renders one offer as a rounded card: init inflates the card layout into its view fields, then
 * fills the header, subtitle, price, image, body, buttons and footer from an OfferViewDecorator.
 * Clicks either hand the offer's click intent to the ComponentViewListener, or, for one experience
 * and program type, fetch an experience and open its redirect link. Several steps go through the
 * static dispatch, which picks disclaimer, image loading or view binding from a value computed
 * from three integer keys. Constant strings, including the log tag and the comparison values, come
 * from decode, which relies on packedSeed being set first by the static initializer.
 */
package com.velberen.credittracker.offer.ui.view;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.page.Experience;
import com.velberen.credittracker.api.model.page.Redirect;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.databinding.OfferCardViewTilev2Binding;
import com.velberen.credittracker.offer.data.OfferViewDecorator;
import com.velberen.credittracker.shared.data.manager.ExperienceManager;
import com.velberen.credittracker.shared.ui.ComponentAction;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.SpanishOfferDisclaimerActivity;
import com.velberen.credittracker.shared.ui.view.PicassoImageView;
import com.velberen.credittracker.shared.ui.view.Presentable;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import kotlin.Unit;

import runtime.DecodeState;
import runtime.MethodResolver;

/**
 * A CardView that must have init called before any binding; the Presentable methods are its public
 * entry points.
 */
public class OfferView extends CardView implements Presentable {

    /**
     * Set once by initSeed and XORed into every value decode produces, so it must be assigned
     * before the first decode call.
     */
    private static long packedSeed;
    private static final byte[] encodedBytes = {};
    /**
     * Filled once in the static initializer from decode and used as the log tag when an experience
     * result cannot be used.
     */
    private static final String TAG;

    /**
     * The view fields below are null until bindViews assigns them from the inflated layout, and
     * every bind method dereferences them.
     */
    private TextView headerView;
    private TextView subtitleView;
    private TextView priceView;
    private ImageView imageView;
    private TextView bodyView;
    private Button actionButton;
    private Button secondaryButton;
    private View divider;
    private TextView statusView;
    /**
     * May be null; handleClick checks it, but onExperience and openDisclaimer call it directly.
     */
    private ComponentViewListener listener;

    static {
        // Must come first, because decode reads packedSeed.
        initSeed();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // Subtracts the sign (-1, 0 or 1) of the packed position from 25408 to form the decode
        // seed.
        int key = 25408 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        Object[] objectArray = new Object[1];
        decode(key, new char[]{}, objectArray);
        // Interned so that later equals checks and log calls share one canonical instance.
        TAG = ((String) objectArray[0]).intern();
    }

    /**
     * Code-only constructor; delegates with null attributes so both paths run the same super
     * constructor.
     */
    public OfferView(Context context) {
        this(context, null);
    }

    public OfferView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //region Presentable methods
    public final void init(Context context, OfferViewDecorator presentable, ComponentViewListener listener) {
        // Must run before the bind calls, because it is what inflates the layout and assigns the
        // view fields they use.
        dispatchContext(context);
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.offer_card_background));
        setPreventCornerOverlap(true);
        // The radius set here is replaced if createLayoutParams runs afterwards, since that sets
        // the radius to the vertical margin.
        setRadius(getResources().getDimensionPixelSize(R.dimen.offer_card_radius));

        // Stored before the click listeners are set; the listeners read this field at click time,
        // not at bind time.
        this.listener = listener;

        bindContent(presentable);
        loadImage(presentable);
        bindText(presentable);
        bindDivider(presentable);
    }

    /**
     * Intentionally does nothing: no listeners or image requests are released when the card is
     * cleared.
     */
    @Override
    public final void clear() {
    }
    //endregion

    //region Views binding
    private void bindDivider(final OfferViewDecorator presentable) {
        // The footer text comes from a decorator dispatch that is given the context and is cast
        // straight to String.
        divider.setVisibility(presentable.showDivider() ? View.VISIBLE : View.GONE);
        statusView.setText((String) OfferViewDecorator.dispatch(new Object[]{presentable, getContext()}, -1294547643, 1294547645, System.identityHashCode(presentable)));
    }

    @Override
    public final LinearLayout.LayoutParams createLayoutParams() {
        // The vertical margin dimension doubles as the corner radius below, so changing it changes
        // both.
        final int marginEight = getResources().getDimensionPixelSize(R.dimen.card_margin_vertical);
        final int marginSixteen = getResources().getDimensionPixelSize(R.dimen.card_margin_horizontal);

        // Full width and content height, with the horizontal dimension on left and right and the
        // vertical one on top and bottom.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setUseCompatPadding(true);
        setRadius(marginEight);
        setElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation));
        layoutParams.setMargins(marginSixteen, marginEight, marginSixteen, marginEight);

        return layoutParams;
    }
    //endregion

    private void bindContent(final OfferViewDecorator presentable) {
        // The Boolean from dispatch decides header visibility; unboxing means a null result would
        // throw instead of hiding the header.
        if ((Boolean) OfferViewDecorator.dispatch(new Object[]{presentable}, -1238604809, 1238604810, System.identityHashCode(presentable))) {
            headerView.setVisibility(VISIBLE);
            headerView.setText((String) OfferViewDecorator.dispatch(new Object[]{presentable}, -119056172, 119056172, System.identityHashCode(presentable)));
        } else {
            headerView.setVisibility(GONE);
        }

        if (presentable.hasSubtitle()) {
            subtitleView.setVisibility(VISIBLE);
            subtitleView.setText(presentable.getSubtitle());
        } else {
            subtitleView.setVisibility(GONE);
        }

        if (presentable.hasPrice()) {
            priceView.setVisibility(VISIBLE);
            priceView.setText(presentable.getPrice());
        } else {
            priceView.setVisibility(GONE);
        }

        // The image is always exposed to accessibility, even when no URL loads anything into it.
        imageView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        imageView.setContentDescription(presentable.getImageContentDescription());
    }

    private void loadImage(final OfferViewDecorator presentable) {
        final String bitmapUrl = presentable.getImageUrl();
        // A null URL returns here and an empty one skips the call below, so only non-empty URLs
        // reach logEvent.
        if (bitmapUrl == null) return;
        if (!bitmapUrl.isEmpty())
            logEvent(bitmapUrl);
    }

    private void logEvent(String bitmapUrl) {
        // Passes the view and the URL through dispatch, whose computed selector picks the handler
        // that runs.
        dispatch(new Object[]{this, bitmapUrl}, -1845678080, 1845678082, System.identityHashCode(this));
    }

    private static Object loadImageInto(Object[] objectArray) {
        OfferView offerView = (OfferView) objectArray[0];
        String bitmapUrl = (String) objectArray[1];
        // Only a PicassoImageView can load a URL; any other ImageView is left as the layout drew
        // it.
        if (!(offerView.imageView instanceof PicassoImageView)) {
            return null;
        }
        PicassoImageView picassoImageView = (PicassoImageView) offerView.imageView;
        // The URL is first transformed by CreditTrackerApplication.dispatch, and the result is
        // handed to PicassoImageView.dispatch with a null third argument.
        PicassoImageView.dispatch(new Object[]{picassoImageView, (String) CreditTrackerApplication.dispatch(new Object[]{bitmapUrl}, -936434542, 936434544, (int) System.currentTimeMillis()), null}, 583283916, -583283916, System.identityHashCode(picassoImageView));
        return null;
    }

    private void bindText(final OfferViewDecorator presentable) {
        // The body is treated as HTML, so markup in it is rendered as styled text rather than
        // shown literally.
        bodyView.setText(Html.fromHtml(presentable.getBody()));
        actionButton.setText(presentable.getButtonText());
        actionButton.setContentDescription(presentable.getButtonContentDescription());
        // The lambda captures presentable, so each click acts on the offer this view was last
        // bound to.
        actionButton.setOnClickListener(view -> onButtonClick(OfferView.this, presentable));
        // No else branch: when this returns false the secondary button keeps the visibility it
        // already had.
        if ((Boolean) OfferViewDecorator.dispatch(new Object[]{presentable, getResources()}, 643293372, -643293369, System.identityHashCode(presentable))) {
            secondaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setOnClickListener(view -> handleButton(OfferView.this, presentable));
        }
    }

    //region click handler
    public static void onButtonClick(OfferView offerView, OfferViewDecorator presentable) {
        offerView.handleClick(presentable);
    }

    private void handleClick(final OfferViewDecorator offer) {

        // tracking analytics
        String analyticsEvent = offer.getAnalyticsTag();
        // The listener's analytics is used only when the listener, its analytics and a non-empty
        // tag all exist; otherwise AnalyticsWrapper gets the tag, even if it is null or empty.
        if (listener != null && listener.getAnalytics() != null && (analyticsEvent != null
                && !analyticsEvent.isEmpty())) {
            listener.getAnalytics().trackEvent(analyticsEvent);
        } else {
            AnalyticsWrapper.trackEvent(analyticsEvent);
        }

        // Without a listener a click only records analytics.
        if (listener != null) {
            if (offer.getExperience() != null) {
                String experienceName = offer.getExperience().getExperienceName();
                Object[] experienceNameOut = new Object[1];
                // The decoded value is the experience name that routes the click to an experience
                // fetch instead of the click intent.
                decode(30467 - (ViewConfiguration.getJumpTapTimeout() >> 16), new char[]{}, experienceNameOut);
                if (experienceName.equals(((String) experienceNameOut[0]).intern())) {
                    String programType = offer.getProgramType();
                    Object[] programTypeOut = new Object[1];
                    decode(28297 - View.resolveSize(0, 0), new char[]{}, programTypeOut);
                    // Both the experience name and the program type must match; if either differs,
                    // control falls through to the default intent.
                    if (programType.equals(((String) programTypeOut[0]).intern())) {
                        // A null endpoint skips the fetch, yet the return below still runs, so
                        // such a click fires no intent at all.
                        if (null != offer.getExperience().getEndpoint()) {
                            ExperienceManager.fetchExperience(offer.getExperience().getEndpoint(),
                                    experience -> onExperienceResult(OfferView.this, offer, (Experience) experience));
                        }
                        return;
                    }
                }
            }
            // default behaviour
            listener.onAction(new ComponentAction.HandleIntent(offer.getClickIntent()));
        }
    }

    /**
     * Static bridge that gives the fetch callback a Unit-returning function, as a Kotlin function
     * type expects.
     */
    public static Unit onExperienceResult(OfferView offerView, OfferViewDecorator offer, Experience experience) {
        return offerView.onExperience(experience);
    }

    /**
     * Returns null in place of Unit, and the caller does not use the value.
     */
    private Unit onExperience(Experience experience) {

        if (experience != null) {

            // A redirect needs both metadata and a redirect; any other experience result is only
            // logged.
            if (experience.getMetadata() != null &&
                    experience.getMetadata().getRedirect() != null) {
                Redirect redirect = experience.getMetadata().getRedirect();

                AnalyticsWrapper.trackEvent(redirect.getAnalyticsTag());

                // The redirect link becomes an intent that is sent through the same listener path
                // as a normal click.
                final Intent intent = OfferViewDecorator.createIntent(redirect.getLink());
                listener.onAction(new ComponentAction.HandleIntent(intent));

            } else {
                // Non-null experience without a usable redirect: the decoded message is logged
                // under TAG.
                Object[] messageOut = new Object[1];
                decode(20849 - ExpandableListView.getPackedPositionGroup(0L), new char[]{}, messageOut);
                LogInstrumentation.e(TAG, ((String) messageOut[0]).intern());
            }
        } else {
            // Null experience result: a different decoded message is logged.
            Object[] messageOut = new Object[1];
            decode(KeyEvent.keyCodeFromString("") + 62383, new char[]{}, messageOut);
            LogInstrumentation.e(TAG, ((String) messageOut[0]).intern());
        }
        return null;
    }

    public static void handleButton(OfferView offerView, OfferViewDecorator presentable) {
        // The current time, narrowed to int, is the third key, so the handler dispatch picks is
        // computed from that time together with the two fixed keys.
        dispatch(new Object[]{offerView, presentable}, -1574767985, 1574767986, (int) System.currentTimeMillis());
    }

    private void openDisclaimer(final OfferViewDecorator presentable) {
        // The disclaimer tag is tracked before the disclaimer screen is requested.
        AnalyticsWrapper.trackEvent(presentable.getSpanishDisclaimerAnalyticsTag());
        listener.onAction(new ComponentAction.HandleIntent(SpanishOfferDisclaimerActivity.buildIntent(getContext(), presentable.getSpanishDisclaimerText())));
    }
    //endregion

    private void dispatchContext(Context context) {
        // Routes the context to dispatch together with this view, so view binding goes through the
        // same selector as the other handlers.
        dispatch(new Object[]{this, context}, 716255102, -716255102, System.identityHashCode(this));
    }

    private static Object bindViews(Object[] objectArray) {
        OfferView offerView = (OfferView) objectArray[0];
        Context context = (Context) objectArray[1];
        // Inflates with this card as parent, so the tile's views become children of the card.
        OfferCardViewTilev2Binding binding = OfferCardViewTilev2Binding.inflate(LayoutInflater.from(context), offerView);
        offerView.headerView = binding.offerHeader;
        offerView.subtitleView = binding.offerSubtitle;
        offerView.priceView = binding.offerPrice;
        offerView.imageView = binding.offerImage;
        offerView.bodyView = binding.offerBody;
        offerView.actionButton = binding.offerButton;
        offerView.secondaryButton = binding.offerSecondaryButton;
        // The divider is the whole footer root, while statusView is the text inside it, so hiding
        // the divider also hides the status text.
        offerView.divider = binding.offerFooter.getRoot();
        offerView.statusView = binding.offerFooter.footerText;
        return null;
    }

    // Selects the handler from the three keys: 1 opens the disclaimer, 2 loads the image, anything else binds the views
    public static Object dispatch(Object[] objectArray, int firstKey, int secondKey, int thirdKey) {
        int notFirst = ~firstKey;
        int notThird = ~thirdKey;
        // Mixes the keys with arithmetic and bitwise terms; only the results 1 and 2 are singled
        // out.
        int u = firstKey * -563 + secondKey * 565
                + (~(~secondKey | notThird) | notFirst | ~(secondKey | thirdKey)) * -564
                + ~(thirdKey | (notFirst | secondKey)) * 1128
                + (~(firstKey | secondKey) | ~(notFirst | notThird)) * 564;

        Object objectValue;
        // Every other result, including an unexpected one, falls through to bindViews.
        if (u != 1)
            if (u != 2)
                objectValue = bindViews(objectArray);
            else
                objectValue = loadImageInto(objectArray);
        else {
            OfferView offerView = (OfferView) objectArray[0];
            OfferViewDecorator presentable = (OfferViewDecorator) objectArray[1];
            offerView.openDisclaimer(presentable);
            objectValue = null;
        }
        return objectValue;
    }

    static void initSeed() {
        // A fixed value, so every decode in this class uses the same XOR mask.
        packedSeed = -2147187915052512685L;
    }

    // Decodes the encoded characters with the given seed and stores the resulting string in out[0]
    private static void decode(int seed, char[] encoded, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            state.seed = seed;
            // The output has one char per encoded char, so an empty input yields an empty result
            // without entering either loop.
            int length = encoded.length;
            long[] values = new long[length];
            state.index = 0;
            // The loop never increments state.index itself; it ends only if the method invoked
            // below advances it.
            while (state.index < encoded.length) {
                int index = state.index;
                char c = encoded[state.index];
                long value;
                try {
                    Object[] args = {(int) c, state, state};
                    // The resolved Method is looked up in a cache by key, and resolve runs only on
                    // a cache miss.
                    Object method = MethodResolver.getCached(-685635174);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        method = MethodResolver.resolve(37
                                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                283 - TextUtils.getOffsetBefore("", 0),
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 871061962, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // Invoked as a static method with the char code and the shared state; the
                    // result must be a Long.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps target exceptions, so the cause is rethrown when present
                    // to surface the real failure.
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
                // Each produced value is XORed with packedSeed mixed with a constant before it is
                // stored.
                values[index] = value ^ (packedSeed ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {state, state};
                    Object method = MethodResolver.getCached(742444722);
                    if (method == null) {
                        // These arguments shift system values right by many bits and add fixed
                        // offsets to build the resolve parameters.
                        int first = 21 - (android.os.Process.myPid() >> 22);
                        int second = (ViewConfiguration.getScrollBarSize() >> 8) + 660;
                        char third = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23601);
                        byte zero = (byte) 0;
                        method = MethodResolver.resolve(first, second, third, -930504990, false,
                                methodName(zero, zero, zero), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            }
            // Second pass: each long is narrowed to a char, keeping only its low 16 bits.
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < encoded.length) {
                chars[state.index] = (char) (int) values[state.index];
                try {
                    // The same state-advancing method as in the first pass moves this loop
                    // forward.
                    Object[] args = {state, state};
                    Object method = MethodResolver.getCached(742444722);
                    if (method == null) {
                        int first = 21 - View.combineMeasuredStates(0, 0);
                        int second = (KeyEvent.getMaxKeyCode() >> 16) + 660;
                        char third = (char) (23601 - (android.os.Process.myTid() >> 22));
                        byte zero = (byte) 0;
                        method = MethodResolver.resolve(first, second, third, -930504990, false,
                                methodName(zero, zero, zero), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves decode unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    // Builds the name of a reflectively resolved method from the encoded bytes
    private static String methodName(short lengthKey, short offsetKey, short baseKey) {
        // Result length is 1 - 2 * lengthKey; with all zero keys the length is 1, so one byte is
        // written and the loop returns before source is read.
        int value = baseKey * 4 + 100;
        int length = 1 - lengthKey * 2;
        byte[] source = encodedBytes;
        int position = 3 - offsetKey * 3;
        byte[] result = new byte[length];
        int index;
        // A null source lowers the starting value by the length; otherwise it starts at baseKey *
        // 4 + 100.
        if (source == null) {
            value += -length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            // Each following byte is the previous value minus the next source byte, read starting
            // after position 3 - 3 * offsetKey.
            result[index] = (byte) value;
            if (next == length) {
                // The hibyte constructor puts 0 in every char's high byte, so each byte becomes
                // one character.
                return new String(result, 0);
            }
            value += -source[position];
            index = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
