/*
 * Shows the details screen for one Offer passed in through its Intent as a Parceler-wrapped extra.
 * restoreState inflates the layout and caches the views, then loadOffer copies the offer's detail
 * fields into instance fields and bindOffer fills the views from them. A progress dialog covers
 * the hero image until Picasso reports success or failure. FAQ components and content items are
 * added as child views, and the call-to-action button opens WebViewActivity on the offer's
 * application URL, with analytics sent on screen view, button press and back press. Extra keys,
 * log messages and a locale code come from decodeString, and the static dispatch picks between the
 * content renderer and the web view opener from its first two integer arguments.
 */
package com.velberen.credittracker.offer.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.widget.AppCompatButton;

import com.velberen.credittracker.api.model.offers.Offer;
import com.velberen.credittracker.api.model.offers.OfferContent;
import com.velberen.credittracker.api.model.page.ContainerComponent;
import com.velberen.credittracker.api.model.util.ContainerViewFactory;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.databinding.ActivityOfferDetailsBinding;
import com.velberen.credittracker.offer.ui.view.OfferContentItemView;
import com.velberen.credittracker.shared.ComponentData;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.WebViewActivity;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.ui.view.PicassoImageView;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.LocaleHelper;
import com.velberen.credittracker.shared.util.Utils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.squareup.picasso.Callback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import runtime.DecodeCursor;
import runtime.MethodCache;

import org.parceler.Parcels;

/**
 * Implements ComponentViewListener, and this activity is passed into each ComponentData built in
 * renderFaq.
 */
public class OfferDetailsActivity extends Hilt_OfferDetailsActivity implements ComponentViewListener {

    private AppCompatButton ctaButton;
    private PicassoImageView imageView;
    private TextView valueLabelView, detailsValue, messageView;
    private LinearLayout contentContainer, faqContainer;
    private TextView languageNoticeView;
    private CustomProgressDialog detailsDialog;

    /**
     * Offer detail fields copied in by loadOffer; they stay null when the intent carries no offer
     * or the offer has no details, and bindOffer reads them only after loadOffer has set them.
     */
    private List<OfferContent> offerContents;
    private List<ContainerComponent> faqContent;
    private String imageUrl,
            expirationDate,
            productMessage,
            ctaUrl,
            ctaTitle,
            ctaAccessibilityLabel,
            presentedAnalyticsTag,
            detailsCtaAnalyticsTag,
            dismissTag;
    /**
     * Tag for every error logged here; it gets its one value in the static initializer from
     * decodeString.
     */
    private static final String logTag;

    public OfferDetailsActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {}

    /**
     * The offer is wrapped with Parcels.wrap and stored under a key decoded from the same
     * arguments loadOffer uses to read it back, so writer and reader stay in step only while those
     * arguments match.
     */
    public static Intent createIntent(Context context, Offer offer) {
        Intent intent = new Intent(context, OfferDetailsActivity.class);
        int[] key = new int[] {};
        byte[] data = new byte[] {};
        Object[] objArr = new Object[1];
        decodeString(key, false, data, objArr);
        intent.putExtra(((String) objArr[0]).intern(), Parcels.wrap(offer));
        return intent;
    }

    /**
     * Enables edge-to-edge with transparent bars, inflates the layout and caches the views; the
     * caching must come before loadOffer because bindOffer writes straight into these view fields.
     */
    @Override
    public final void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));

        ActivityOfferDetailsBinding binding = ActivityOfferDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComposeView(binding.composeView);
        imageView = binding.imageView;
        valueLabelView = binding.firstTextView;
        detailsValue = binding.secondTextView;
        messageView = binding.thirdTextView;
        contentContainer = binding.firstLinearLayout;
        languageNoticeView = binding.fourthTextView;
        faqContainer = binding.secondLinearLayout;
        ctaButton = binding.button;

        // If the offer or its details are missing, loadOffer only logs, leaving every view at its
        // layout default.
        loadOffer();
        Utils.dispatch(
                new Object[]{getTopInsetView(), getBottomInsetView()},
                -1499455171, 1499455181, (int) System.currentTimeMillis()
        );

        Intent intent = getIntent();
        int[] key = new int[] {};
        byte[] data = new byte[] {};
        Object[] objArr = new Object[1];
        decodeString(key, false, data, objArr);
        setScreenTitle(intent.getStringExtra(((String) objArr[0]).intern()));

        // presentedAnalyticsTag is set by loadOffer, so the screen-name event has to come after
        // that call.
        AnalyticsWrapper.trackScreenName(presentedAnalyticsTag);
    }

    /**
     * Reads the offer back with Parcels.unwrap; only when both the offer and its details exist are
     * the fields copied and bound, and every other case ends in one error log under logTag.
     */
    private void loadOffer() {
        int[] key = new int[] {};
        byte[] data = new byte[] {};
        Object[] objArr = new Object[1];
        decodeString(key, false, data, objArr);
        Offer offer = (Offer) Parcels.unwrap(
                getIntent().getParcelableExtra(((String) objArr[0]).intern())
        );

        if (offer != null) {
            if (offer.getDetails() != null) {
                imageUrl = offer.getDetails().getImageUrl();
                expirationDate = offer.getDetails().getExpirationDate();
                productMessage = offer.getDetails().getProductMessage();
                offerContents = offer.getDetails().getContent();
                ctaUrl = offer.getDetails().getApplicationUrl();
                presentedAnalyticsTag = offer.getDetails().getPresentedAnalyticsTag();
                detailsCtaAnalyticsTag = offer.getDetails().getDetailsCtaAnalyticsTag();
                dismissTag = offer.getDetails().getDismissAnalyticsTag();
                faqContent = offer.getDetails().getFaqContent();
                ctaTitle = offer.getDetails().getDetailsCtaTitle();
                ctaAccessibilityLabel = offer.getDetails().getDetailsCtaAccessibilityLabel();
                bindOffer();
                return;
            }
        }

        // Reached only when the offer or its details are null; the message is decoded with fromEnd
        // set, so its characters are reversed after rotation.
        String str = logTag;
        int[] logKey = new int[] {};
        byte[] logData = new byte[] {};
        Object[] logArr = new Object[1];
        decodeString(logKey, true, logData, logArr);
        LogInstrumentation.e(str, ((String) logArr[0]).intern());
    }

    /**
     * Any Throwable here, including the checked reflection exceptions from the target-SDK lookup,
     * is rethrown unwrapped through sneakyThrow.
     */
    private void bindOffer() {
        try {
            // The image URL goes through CreditTrackerApplication.dispatch, and the String
            // returned is what showProgress loads.
            showProgress(
                    (String) CreditTrackerApplication.dispatch(
                            new Object[]{imageUrl},
                            -936434542, 936434544, (int) System.currentTimeMillis()
                    )
            );

            // A null or empty expiration date hides both the label and the value instead of
            // showing an empty row.
            if (expirationDate != null && !expirationDate.isEmpty()) {
                detailsValue.setText(expirationDate);
            } else {
                valueLabelView.setVisibility(View.GONE);
                detailsValue.setVisibility(View.GONE);
            }

            messageView.setText(productMessage);

            // Title and accessibility label replace the layout defaults only when non-empty.
            if (ctaTitle != null && !ctaTitle.isEmpty()) {
                ctaButton.setText(ctaTitle);
            }

            if (ctaAccessibilityLabel != null && !ctaAccessibilityLabel.isEmpty()) {
                ctaButton.setContentDescription(ctaAccessibilityLabel);
            }

            // A click goes through verifyTargetSdk, whose first two dispatch arguments sum to 1
            // and so reach invokeOpenWebView and then openDetailsWebView.
            ctaButton.setOnClickListener(v -> verifyTargetSdk(this));

            updateLanguageVisibility();

            // Missing FAQ content is logged but does not stop the rest of the binding.
            if (faqContent != null) {
                renderFaq();
            } else {
                String str = logTag;
                int[] arg = new int[] {};
                byte[] dataArr = new byte[] {};
                Object[] objLog = new Object[1];
                decodeString(arg, true, dataArr, objLog);
                LogInstrumentation.e(str, ((String) objLog[0]).intern());
            }

            // Here 1294514219 plus -1294514219 is 0, which dispatch routes to renderOfferContents;
            // the target-SDK-based third argument plays no part in that choice.
            if (offerContents != null) {
                dispatch(new Object[]{this}, 1294514219, -1294514219,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1937051335);
                return;
            }

            // Reached only when offerContents is null.
            String str = logTag;
            int[] keyIv = new int[] {};
            byte[] key = new byte[] {};
            Object[] objKey = new Object[1];
            decodeString(keyIv, false, key, objKey);
            LogInstrumentation.e(str, ((String) objKey[0]).intern());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Shows a new progress dialog, sets its text through CustomProgressDialog.dispatch, then
     * starts the image load through PicassoImageView.dispatch with a callback that dismisses the
     * dialog.
     */
    private void showProgress(String imageUrl) {
        // Kept in a field because the Picasso callback reads detailsDialog when it fires; a second
        // call would replace it, and a pending callback would then dismiss the newer dialog.
        detailsDialog = new CustomProgressDialog(
                this, com.velberen.credittracker.R.style.MediaDescriptionCompatApi21Builder
        );
        detailsDialog.show();
        CustomProgressDialog dialog = detailsDialog;
        CustomProgressDialog.dispatch(
                new Object[]{dialog, getString(com.velberen.credittracker.R.string.SuggestionsAdapterChildViewCache)},
                -511018870, 511018870, System.identityHashCode(dialog)
        );
        PicassoImageView.dispatch(
                new Object[]{imageView, imageUrl, new Callback() {
                    // Dismissing on both success and error keeps a failed image load from leaving
                    // the dialog on screen.
                    @Override
                    public void onSuccess() {
                        detailsDialog.dismiss();
                    }

                    @Override
                    public void onError(Exception e) {
                        detailsDialog.dismiss();
                    }
                }},
                583283916, -583283916, System.identityHashCode(imageView)
        );
    }

    /**
     * Character table decodeString copies from; set by initCipherChars in the static initializer,
     * which must run before any decodeString call.
     */
    private static char[] cipherChars;

    /**
     * Increments buildName adds to its running byte value; read only when the requested name is
     * longer than one byte.
     */
    private static final byte[] encodedBytes =
            new byte[] {};

    private static final int tableLength = 85;

    private static void initCipherChars() {
        cipherChars = new char[] {};
    }

    // Decodes an obfuscated string and stores it in output[0].
    private static void decodeString(int[] keyIv, boolean fromEnd, byte[] rawBytes, Object[] output) {
        // Every failure, including those raised inside the reflected calls, leaves through the
        // outer catch and sneakyThrow.
        try {
            DecodeCursor helper = new DecodeCursor();
            // keyIv carries four values in order: start index into the table, output length,
            // character shift and left rotation; every later step works on exactly length
            // characters.
            int keyIndex = keyIv[0];
            int length = keyIv[1];
            int shift = keyIv[2];
            int rotation = keyIv[3];

            // Step one maps each table character through a method fetched from MethodCache by id
            // and resolved with computed arguments on a cache miss.
            char[] decodedChars = cipherChars;
            Throwable error;
            // A reflected failure breaks out of this labelled block with error set, skipping the
            // output write; the code after the block rethrows the error's cause when there is one,
            // which unwraps the InvocationTargetException that Method.invoke raises.
            decoding: {
                if (decodedChars != null) {
                    int count = decodedChars.length;
                    char[] converted = new char[count];
                    int index = 0;
                    while (index < count) {
                        char source = decodedChars[index];
                        char val;
                        try {
                            Object[] obj = {(int) source};
                            Object m = MethodCache.getCached(1596916003);
                            if (m == null) {
                                // Color.argb(0, 0, 0, 0) and View.MeasureSpec.makeMeasureSpec(0,
                                // 0) both return 0, so the first and third arguments come to 40
                                // and 31112.
                                m = MethodCache.resolve(40 - Color.argb(0, 0, 0, 0),
                                        118 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (char) (31112 - View.MeasureSpec.makeMeasureSpec(0, 0)), -1142533773, false,
                                        "", new Class[]{int.class});
                            }
                            val = (Character) ((Method) m).invoke(null, obj);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        converted[index] = val;
                        index++;
                    }
                    decodedChars = converted;
                }

                char[] workingBuffer = new char[length];
                // Step two takes length characters starting at keyIndex from the mapped table.
                System.arraycopy(decodedChars, keyIndex, workingBuffer, 0, length);

                // Step three, only with rawBytes: each position is mapped by one of two
                // two-argument methods, chosen by whether rawBytes there is 1, and fed the current
                // character plus the previous output character, so each result depends on the one
                // before it.
                if (rawBytes != null) {
                    char[] byteBuffer = new char[length];
                    helper.position = 0;
                    char prevByte = '\0';

                    // The loop body never advances helper.position itself; the third reflected
                    // call, which receives helper, is what moves the loop on.
                    while (helper.position < length) {
                        if (rawBytes[helper.position] == 1) {
                            int ix = helper.position;
                            char carriedByte = workingBuffer[helper.position];
                            char shiftedByte;
                            try {
                                Object[] cryptoArgs = new Object[2];
                                cryptoArgs[1] = (int) prevByte;
                                cryptoArgs[0] = (int) carriedByte;
                                Object det = MethodCache.getCached(-1572799673);
                                if (det == null) {
                                    // TextUtils.indexOf on an empty string returns -1, so
                                    // resolveStart is 36.
                                    int resolveStart = TextUtils.indexOf("", '0', 0) + 37;
                                    int resolveEnd = 532 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char resolveSeed = (char) ((actionKeyTimeout < 0L ? -1
                                            : actionKeyTimeout == 0L ? 0 : 1) - 1);
                                    byte base = (byte) 0;
                                    byte next = base;
                                    det = MethodCache.resolve(resolveStart, resolveEnd, resolveSeed, 1183427351, false,
                                            buildName(base, next, next), new Class[]{int.class, int.class});
                                }
                                shiftedByte = (Character) ((Method) det).invoke(null, cryptoArgs);
                            } catch (Throwable t) {
                                error = t;
                                break decoding;
                            }
                            byteBuffer[ix] = shiftedByte;
                        } else {
                            int ix = helper.position;
                            char carriedByte = workingBuffer[helper.position];
                            char shiftedByte;
                            try {
                                Object[] cryptoArgs = new Object[2];
                                cryptoArgs[1] = (int) prevByte;
                                cryptoArgs[0] = (int) carriedByte;
                                Object det = MethodCache.getCached(953205604);
                                if (det == null) {
                                    // A child packed position sets the top bit, so packedChild is
                                    // negative and resolveStart is 24; TextUtils.lastIndexOf on an
                                    // empty string returns -1, making resolveEnd 345.
                                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int resolveStart = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 25;
                                    int resolveEnd = 344 - TextUtils.lastIndexOf("", '0');
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char resolveSeed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3704);
                                    byte base = (byte) 0;
                                    byte next = (byte) (base + 1);
                                    det = MethodCache.resolve(resolveStart, resolveEnd, resolveSeed, -602303692, false,
                                            buildName(base, next, (byte) (next - 1)), new Class[]{int.class, int.class});
                                }
                                shiftedByte = (Character) ((Method) det).invoke(null, cryptoArgs);
                            } catch (Throwable t) {
                                error = t;
                                break decoding;
                            }
                            byteBuffer[ix] = shiftedByte;
                        }

                        // The character just written becomes prevByte for the next position.
                        prevByte = byteBuffer[helper.position];
                        try {
                            Object[] hashArgs = {helper, helper};
                            Object hashMeth = MethodCache.getCached(-898039892);
                            if (hashMeth == null) {
                                // ImageFormat.getBitsPerPixel(0) returns -1, so resolveStart is
                                // 30, and a group packed position for 0 is 0, giving a seed of 0.
                                int resolveStart = 29 - ImageFormat.getBitsPerPixel(0);
                                int resolveEnd = (ViewConfiguration.getTapTimeout() >> 16) + 253;
                                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                hashMeth = MethodCache.resolve(resolveStart, resolveEnd,
                                        (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                                        783396860, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) hashMeth).invoke(null, hashArgs);
                        } catch (Throwable locked) {
                            error = locked;
                            break decoding;
                        }
                    }
                    workingBuffer = byteBuffer;
                }

                // Step four rotates left: with length 5 and rotation 2, split is 3, the first two
                // characters move to the end and abcde becomes cdeab.
                if (rotation > 0) {
                    char[] rot = new char[length];
                    System.arraycopy(workingBuffer, 0, rot, 0, length);
                    int split = length - rotation;
                    System.arraycopy(rot, 0, workingBuffer, split, rotation);
                    System.arraycopy(rot, rotation, workingBuffer, 0, split);
                }

                // Step five reverses the buffer when fromEnd is set.
                if (fromEnd) {
                    char[] reversed = new char[length];
                    helper.position = 0;
                    while (helper.position < length) {
                        reversed[helper.position] = workingBuffer[length - helper.position - 1];
                        helper.position = helper.position + 1;
                    }
                    workingBuffer = reversed;
                }

                // Step six subtracts keyIv[2] from every character when it is positive; zero or
                // negative leaves them as they are.
                if (shift > 0) {
                    helper.position = 0;
                    while (helper.position < length) {
                        workingBuffer[helper.position] = (char) (workingBuffer[helper.position] - keyIv[2]);
                        helper.position++;
                    }
                }

                output[0] = new String(workingBuffer);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Builds a reflective method name from encodedBytes.
    private static String buildName(int s, short runOffset, int lengthLeft) {
        // Produces s * 3 + 1 bytes, the first being 106 minus runOffset and each later one the
        // previous plus the next encodedBytes entry from index 4 on; both callers pass s as 0, so
        // they get a single byte, never read the table, and differ only by runOffset 0 versus 1.
        byte[] array = encodedBytes;
        int length = s * 3 + 1;
        int value = 106 - runOffset;
        int byteIndex = 3 - lengthLeft * 4;
        byte[] arr = new byte[length];
        int idx;
        // With a null table the start value becomes length plus the start index instead.
        if (array == null) {
            value = length + byteIndex;
            idx = 0;
        } else {
            idx = 0;
        }
        while (true) {
            byteIndex++;
            arr[idx] = (byte) value;
            if (++idx == length) {
                // The String(byte[], int) constructor places each byte in the low half of a char
                // whose high byte is 0.
                return new String(arr, 0);
            }
            value += array[byteIndex];
        }
    }

    /**
     * Target of dispatch when i + i2 equals 1; it takes the activity from params[0] and returns
     * null, which its callers ignore.
     */
    private static Object invokeOpenWebView(Object[] params) {
        OfferDetailsActivity activity = (OfferDetailsActivity) params[0];
        activity.openDetailsWebView();
        return null;
    }

    /**
     * Opens the offer's application URL in WebViewActivity, then records detailsCtaAnalyticsTag.
     */
    private void openDetailsWebView() {
        startActivity(
                WebViewActivity.createIntent(this, ctaUrl, null)
        );
        AnalyticsWrapper.trackEvent(detailsCtaAnalyticsTag);
    }

    /**
     * Clears the container first so a repeated call replaces the FAQ views instead of adding to
     * them; each component gets its view from a new ContainerViewFactory.
     */
    private void renderFaq() {
        faqContainer.removeAllViews();

        for (ContainerComponent faqComponent : faqContent) {
            View view = new ContainerViewFactory().createView(this, new ComponentData(faqComponent, this, false, ""));
            faqContainer.addView(view);
        }
    }

    /**
     * Target of dispatch when i + i2 is not 1; it adds one OfferContentItemView per entry without
     * clearing contentContainer, and bindOffer calls it only after checking offerContents is
     * non-null.
     */
    private static Object renderOfferContents(Object[] params) {
        OfferDetailsActivity activity = (OfferDetailsActivity) params[0];

        for (OfferContent detail : activity.offerContents) {
            final OfferContentItemView offerContentItemView = new OfferContentItemView(activity);
            offerContentItemView.setOfferContent(detail.getHeader(), detail.getContent());
            // generateViewId gives each item an id distinct from other generated ids at runtime.
            offerContentItemView.setId(View.generateViewId());
            activity.contentContainer.addView(offerContentItemView);
        }

        return null;
    }

    /**
     * Shows the language notice only when the current locale's language code equals a decoded
     * code; rawBytes 1 then 0 picks the first transform for position 0 and the second for position
     * 1.
     */
    private void updateLanguageVisibility() {
        final String locale = LocaleHelper.getCurrentLocale().getLanguage();
        int[] localeArgs = new int[] {};
        byte[] localeBytes = new byte[] {1, 0};
        Object[] bridgeArr = new Object[1];
        decodeString(localeArgs, true, localeBytes, bridgeArr);
        if (locale.equals(((String) bridgeArr[0]).intern())) {
            languageNoticeView.setVisibility(View.VISIBLE);
        } else {
            languageNoticeView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true on every call without checking any state.
     */
    public final boolean isComponentActionEnabled() {
        return true;
    }

    /**
     * Records dismissTag before handing the back press to the default handling.
     */
    @Override
    public void onBackPressed() {
        AnalyticsWrapper.trackEvent(dismissTag);
        super.onBackPressed();
    }

    /**
     * Its first two constants sum to 1, so dispatch sends it to invokeOpenWebView, as with
     * verifyTargetSdk.
     */
    private void checkTargetSdkParcel() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[] { this }, -1501805478, 1501805479,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 767121157);
    }

    /**
     * Its first two constants sum to 0, so dispatch sends it to renderOfferContents, as bindOffer
     * does.
     */
    private void checkTargetSdkStub() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[] { this }, 1294514219, -1294514219,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1937051335);
    }

    // Routes to the offer content renderer or to the web view opener, depending on the arguments.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        // Bit by bit the weighted sum works out to the bit of i plus the bit of i2 whatever i3
        // holds, so the expression equals i + i2 in int arithmetic; exactly 1 opens the web view
        // and any other sum renders the contents.
        int notI = ~i;
        int either = i2 | i3;
        return i * -464 + i2 * -929 + (~either | notI) * -465 + (i2 | ~(i3 | notI)) * 930 + (notI | either) * 465 != 1
                ? renderOfferContents(objArr) : invokeOpenWebView(objArr);
    }

    /**
     * Takes the app's targetSdkVersion via ActivityThread.currentApplication for the third
     * argument, which dispatch does not use in its choice, and rethrows reflection failures
     * unchecked.
     */
    public static void verifyTargetSdk(OfferDetailsActivity object) {
        try {
            Object[] args = {object};
            dispatch(args, -1501805478, 1501805479,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 767121157);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // initCipherChars has to run first because decodeString reads cipherChars; logTag is final
        // and gets its only value here.
        initCipherChars();
        int[] key = new int[] {};
        byte[] keyBytes = new byte[] {};
        Object[] decoded = new Object[1];
        decodeString(key, false, keyBytes, decoded);
        logTag = ((String) decoded[0]).intern();
    }
}
