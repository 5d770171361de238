/*
 * Loads the cached credit view response and presents why the user's score changed. load() decides
 * between the FICO and the Vantage score change, lets buildCards() fill the card list and the
 * joined field names, then sends scores, ratings, the difference text, the intro and the cards to
 * the view. When the change is not valid, load() shows either a stale report or the next refresh
 * date, and it shows an error when there is no response. decodeString() turns char arrays into
 * strings through helper methods looked up by reflection, and decodeName() builds the names for
 * those lookups. scoreChange, changedFieldNames and cardViewModels are written by load() and
 * buildCards() and read back by load(), so buildCards() must run before the view is filled.
 */
package com.velberen.credittracker.summary.mvp.presenter;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.scorechange.FieldChanges;
import com.velberen.credittracker.api.model.scorechange.ScoreChange;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.shared.data.CardFeedBackViewModel;
import com.velberen.credittracker.shared.data.CardViewModel;
import com.velberen.credittracker.shared.data.ScoreChangeCardViewModel;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.ScoreUtils;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.summary.mvp.contract.WhyContract;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

/**
 * Presenter of the "why did my score change" screen.
 */
public class WhyPresenter implements WhyContract.Presenter {
    /**
     * Byte source read by decodeName(); after the first output byte, each further position
     * subtracts the next byte here from a running value.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int decodeCounter;
    private static int decodeState;
    private static int branchCounter;
    private static int branchState;
    /**
     * Combined with a fixed constant by XOR and then XORed into every mixed value that
     * decodeString() stores.
     */
    private static long decodeKey;
    /**
     * Set by load() before buildCards() runs, because buildCards() validates this field and reads
     * its field changes.
     */
    private ScoreChange scoreChange;
    /**
     * Field names of the score change cards joined with '|', for example "A|B"; it stays null when
     * buildCards() skips a stale response.
     */
    private String changedFieldNames;
    /**
     * buildCards() appends one card per field change and then the feedback card; load() hands them
     * to the view in that order.
     */
    private List<CardViewModel> cardViewModels = new ArrayList<>();
    private WhyContract.View view;

    static {
        NAME_SEED = 243;
        decodeCounter = 0;
        decodeState = 1;
        branchCounter = 0;
        branchState = 1;
        decodeKey = -6792953651405179428L;
    }

    /**
     * Creates the presenter for the given view.
     *
     * @param view view driven by this presenter
     */
    public WhyPresenter(WhyContract.View view) {
        this.view = view;
    }

    /**
     * Loads the score change from the cached credit view response and shows it on the view.
     */
    @Override
    public final void load() {
        int unusedRemainder = 2 % 2;
        int branch = branchCounter + 55;
        branchState = branch % 128;
        if (branch % 2 == 0) {
            Object[] args = new Object[1];
            CreditViewResponse response = (CreditViewResponse) FCRSingleton.dispatch(args, -3677818, 3677822,
                    System.identityHashCode(args[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                    -2073462488, 2073462490, (int) System.currentTimeMillis())));
            ((Object) null).hashCode();
            throw null;
        }
        // The inner dispatch returns the FCRSingleton instance, which goes into args[0] and also
        // feeds the identity hash argument; the outer dispatch then returns the cached
        // CreditViewResponse.
        Object[] args = new Object[1];
        CreditViewResponse response = (CreditViewResponse) FCRSingleton.dispatch(args, -3677818, 3677822,
                System.identityHashCode(args[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                -2073462488, 2073462490, (int) System.currentTimeMillis())));
        if (response != null) {
            // useFico is true only when the PagesManager flag is set and the response carries a
            // FICO score; it selects both the ScoreChange and the score getters used below.
            boolean useFico = (Boolean) PagesManager.dispatch(new Object[0], 965064557, -965064548,
                    (int) System.currentTimeMillis()) && response.getFicoScore() != null;
            ScoreChange change;
            if (useFico) {
                change = response.getFicoScore().getFicoScoreChange();
            } else {
                change = response.getScoreChange();
            }
            this.scoreChange = change;
            // Only a change that passes Utils.isValid gets the full score screen; any other change
            // falls through to the stale or refresh-date handling.
            if (Utils.isValid(change)) {
                // Must come before the analytics entry and the addCard loop, which both read
                // changedFieldNames and cardViewModels filled here.
                buildCards();
                // The event carries one entry: a key from a string resource and the joined field
                // names as its value.
                AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[1];
                String fieldsKey = CreditTrackerApplication.getAppContext().getString(R.string.setForceShowIcon);
                String fieldNames = this.changedFieldNames;
                entries[0] = new AbstractMap.SimpleEntry<>(fieldsKey, fieldNames);
                AnalyticsWrapper.trackEventResource(R.string.NoMetadataImageReaderExternalSyntheticLambda0, entries);
                int previousScore;
                if (useFico) {
                    // Unboxing with intValue() requires getPreviousFicoScore() to be non-null
                    // whenever useFico is true.
                    previousScore = this.scoreChange.getPreviousFicoScore().intValue();
                } else {
                    previousScore = this.scoreChange.getPreviousVantageScore();
                    int counter = branchCounter + 87;
                    branchState = counter % 128;
                    int counterRemainder = counter % 2;
                }
                int currentScore;
                if (useFico) {
                    int counter = branchState + 1;
                    branchCounter = counter % 128;
                    if (counter % 2 != 0) {
                        this.scoreChange.getCurrentFicoScore().intValue();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    currentScore = this.scoreChange.getCurrentFicoScore().intValue();
                } else {
                    currentScore = this.scoreChange.getCurrentVantageScore();
                }
                this.view.showPreviousScore(previousScore);
                this.view.showCurrentScore(currentScore);
                // The rating labels are looked up from the numeric scores through
                // ScoreUtils.getRangeLabelId.
                this.view.showCurrentScoreRating(ScoreUtils.getRangeLabelId(currentScore));
                this.view.showPreviousScoreRating(ScoreUtils.getRangeLabelId(previousScore));
                // For a previous score of 700 and a current score of 712 the difference is 12 and
                // takes the first resource; from 712 to 700 it is -12, formatted as 12 with the
                // second resource; a difference of zero also uses the second resource.
                int difference = currentScore - previousScore;
                Context context = CreditTrackerApplication.getAppContext();
                String differenceText;
                if (difference > 0) {
                    differenceText = context.getString(R.string.CameraXExternalSyntheticLambda0,
                            Integer.valueOf(difference));
                } else {
                    differenceText = context.getString(R.string.CameraX, Integer.valueOf(Math.abs(difference)));
                }
                this.view.showScoreDifference(differenceText);
                // The intro content is interpolated with the flag true before it is shown.
                this.view.showIntroContent(this.scoreChange.getIntroContent().getInterpolatedContent(true));
                // Cards are added one by one with the same field-name string, and showCards() is
                // called once after the last one.
                for (CardViewModel model : this.cardViewModels) {
                    this.view.addCard(model, this.changedFieldNames);
                }
                this.view.showCards();
                return;
            }
            // An invalid change leads here: the response is fetched again only to ask whether it
            // is stale.
            Object[] staleArgs = new Object[1];
            if (((CreditViewResponse) FCRSingleton.dispatch(staleArgs, -3677818, 3677822,
                    System.identityHashCode(staleArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                    -2073462488, 2073462490, (int) System.currentTimeMillis())))).isStale()) {
                int counter = branchState + 57;
                branchCounter = counter % 128;
                if (counter % 2 != 0) {
                    AnalyticsWrapper.trackStringResource(R.string.JpegImage2Result);
                    // A stale response logs the event and shows the stale report; nothing else is
                    // sent to the view.
                    this.view.showStaleReport();
                    return;
                }
                AnalyticsWrapper.trackStringResource(R.string.JpegImage2Result);
                this.view.showStaleReport();
                return;
            }
            // The response is not stale, so the same event is logged and the next refresh date
            // from the credit report is shown instead.
            AnalyticsWrapper.trackStringResource(R.string.JpegImage2Result);
            Object[] reportArgs = new Object[1];
            Date nextRefreshDate = Utils.parseDate(((CreditViewResponse) FCRSingleton.dispatch(reportArgs,
                    -3677818, 3677822,
                    System.identityHashCode(reportArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                    -2073462488, 2073462490, (int) System.currentTimeMillis())))).getCreditReport().getNextRefreshDate());
            // resolveSize with a measure spec of 0 (UNSPECIFIED) returns the size 0, so this seed
            // evaluates to 12953.
            int seed = View.resolveSize(0, 0) + 12953;
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(seed, encoded, decoded);
            // The decoded string serves as the SimpleDateFormat pattern, applied in the default
            // locale.
            String pattern = ((String) decoded[0]).intern();
            Locale locale = Locale.getDefault();
            DateFormat format = new SimpleDateFormat(pattern, locale);
            this.view.showNextRefreshDate(format.format(nextRefreshDate));
            return;
        }
        // Reached only when no cached response exists.
        this.view.showError();
    }

    // Decodes an encoded string into result[0]; the helper methods are resolved reflectively.
    private static void decodeString(int seed, char[] encoded, Object[] result) {
        // Works in two passes over the parcelizer index a: the first maps each input char through
        // a reflective mix method and an XOR with decodeKey, the second narrows each long to a
        // char; the index is never incremented here, so each pass moves on only through the
        // reflective step method.
        try {
            int unusedRemainder = 2 % 2;
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            // The seed is not passed to the helpers directly; it rides on the parcelizer, which
            // every reflective call in this method receives.
            parcelizer.ArtificialStackFrames = seed;
            int length = encoded.length;
            long[] values = new long[length];
            parcelizer.a = 0;
            Throwable failure;
            while (true) {
                if (parcelizer.a >= encoded.length) {
                    char[] chars = new char[length];
                    parcelizer.a = 0;
                    while (true) {
                        if (parcelizer.a >= encoded.length) {
                            // The finished string is stored in result[0] instead of being
                            // returned, matching how callers read decoded[0].
                            String text = new String(chars);
                            int counter = decodeCounter + 87;
                            decodeState = counter % 128;
                            if (counter % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            result[0] = text;
                            return;
                        }
                        int counter = decodeCounter + 65;
                        decodeState = counter % 128;
                        if (counter % 2 == 0) {
                            chars[parcelizer.a] = (char) (int) values[parcelizer.a];
                            try {
                                Object[] stepArgs = {parcelizer, parcelizer};
                                // The step method is first looked up by a numeric id, and a null
                                // result makes the code resolve it by name from decodeName() with
                                // two Object parameters.
                                Object step = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                                if (step == null) {
                                    int first = 21 - Color.alpha(0);
                                    int second = (ViewConfiguration.getLongPressTimeout() >> 16) + 660;
                                    char marker = (char) (23601 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    step = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -930504990, false,
                                            decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) step).invoke(null, stepArgs);
                            } catch (Throwable thrown) {
                                // A failed step leaves the inner loop; the break that follows the
                                // loop then leaves the outer loop and reaches the rethrow code.
                                failure = thrown;
                                break;
                            }
                            throw null;
                        }
                        chars[parcelizer.a] = (char) (int) values[parcelizer.a];
                        try {
                            Object[] stepArgs = {parcelizer, parcelizer};
                            Object step = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (step == null) {
                                int first = 21 - KeyEvent.keyCodeFromString("");
                                int second = KeyEvent.keyCodeFromString("") + 660;
                                char marker = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 23601);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                step = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -930504990, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) step).invoke(null, stepArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached only after a failure, because the successful path has already
                    // returned with result[0] set.
                    break;
                }
                int counter = decodeCounter + 53;
                decodeState = counter % 128;
                int counterRemainder = counter % 2;
                // The index is saved before the reflective calls, so the mixed value is stored at
                // the position of the char that produced it.
                int index = parcelizer.a;
                char current = encoded[parcelizer.a];
                long mixed;
                try {
                    Object[] mixArgs = new Object[3];
                    mixArgs[2] = parcelizer;
                    mixArgs[1] = parcelizer;
                    mixArgs[0] = (int) current;
                    // The mix method takes the char code and the parcelizer twice and returns a
                    // Long; if the lookup by id yields null, it is resolved with parameter types
                    // int, Object and Object.
                    Object mix = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (mix == null) {
                        int first = TextUtils.getOffsetBefore("", 0) + 37;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        mix = MediaBrowserCompat.CoroutineDebuggingKt(first,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 282,
                                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // For example, a mixed value of 5 with an XOR key of 3 stores 6; the second pass
                // keeps only the low 16 bits of that stored value as the char.
                values[index] = mixed ^ (decodeKey ^ 0x63ac783c8156cb00L);
                try {
                    Object[] stepArgs = {parcelizer, parcelizer};
                    Object step = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (step == null) {
                        int first = KeyEvent.getDeadChar(0, 0) + 21;
                        int second = 660 - Color.red(0);
                        char marker = (char) (23601 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        step = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -930504990, false,
                                decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) step).invoke(null, stepArgs);
                    // After a successful step the loop reads the next input char; a failing step
                    // breaks out to the rethrow code.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException, so
            // the cause, when present, is rethrown to surface the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow() throws the Throwable unchanged without requiring a throws clause, and the
            // throw statement here tells the compiler that the method ends.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds the score change cards and the feedback card from the cached credit view response.
     */
    private void buildCards() {
        int unusedRemainder = 2 % 2;
        // Collects every field name followed by '|'; the trailing separator is cut off at the end.
        StringBuilder builder = new StringBuilder("");
        Object[] args = new Object[1];
        // Cards are built only for a response that is not stale and a score change that is valid;
        // otherwise the list and changedFieldNames stay untouched.
        if (!((CreditViewResponse) FCRSingleton.dispatch(args, -3677818, 3677822,
                System.identityHashCode(args[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                -2073462488, 2073462490, (int) System.currentTimeMillis())))).isStale()
                && Utils.isValid(this.scoreChange)) {
            int counter = branchState + 103;
            branchCounter = counter % 128;
            Iterator<FieldChanges> iterator;
            int position;
            // position starts at 0 or 1 and grows by one per field change, so starting at 0 with
            // three changes gives the feedback card position 3.
            if (counter % 2 != 0) {
                iterator = this.scoreChange.getFieldChanges().iterator();
                position = 1;
            } else {
                iterator = this.scoreChange.getFieldChanges().iterator();
                position = 0;
            }
            int loopCounter = branchState + 9;
            branchCounter = loopCounter % 128;
            int loopRemainder = loopCounter % 2;
            while (iterator.hasNext()) {
                FieldChanges changes = iterator.next();
                String fieldName = changes.getFieldName();
                // The icon and the style both come from the same status style key; the last
                // constructor argument is always false here.
                int statusIcon = ScoreUtils.getIconForKey(changes.getStatusStyle());
                String titleContent = changes.getTitleContent();
                Spanned interpolatedContent = changes.getBodyContent().getInterpolatedContent(true);
                String statusStyle = changes.getStatusStyle();
                ScoreChangeCardViewModel model = new ScoreChangeCardViewModel(fieldName, statusIcon, titleContent,
                        interpolatedContent, statusStyle, false);
                // With fields A and B the builder holds "A|B|" after the loop.
                builder.append(changes.getFieldName());
                builder.append('|');
                this.cardViewModels.add(model);
                position++;
                int stepCounter = branchCounter + 61;
                branchState = stepCounter % 128;
                int stepRemainder = stepCounter % 2;
            }
            List<CardViewModel> list = this.cardViewModels;
            String title = CreditTrackerApplication.getAppContext().getString(R.string.CameraIdentifier);
            float maxVolume = AudioTrack.getMaxVolume();
            // The sign of AudioTrack.getMaxVolume() (-1, 0 or 1) is added to 8676 to form the
            // seed.
            int firstSeed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8676;
            char[] firstEncoded = {};
            Object[] firstDecoded = new Object[1];
            // The two decoded strings become the first and fifth constructor arguments of the
            // feedback card.
            decodeString(firstSeed, firstEncoded, firstDecoded);
            String feedbackCardId = ((String) firstDecoded[0]).intern();
            SpannableString body = SpannableString.valueOf(CreditTrackerApplication.getAppContext()
                    .getString(R.string.CameraIdentifierCompanion));
            int secondSeed = 55921 - View.MeasureSpec.makeMeasureSpec(0, 0);
            char[] secondEncoded = {};
            Object[] secondDecoded = new Object[1];
            decodeString(secondSeed, secondEncoded, secondDecoded);
            String feedbackCardTag = ((String) secondDecoded[0]).intern();
            // The feedback card goes after every score change card and takes the position counted
            // in the loop.
            list.add(new CardFeedBackViewModel(feedbackCardId, R.drawable.ParcelableVolumeInfo, title, body,
                    feedbackCardTag, position));
            // Cutting off the last character removes the trailing '|', turning "A|B|" into "A|B".
            this.changedFieldNames = builder.substring(0, builder.length() - 1);
        }
    }

    // Builds a method name from NAME_BYTES for the reflective lookups in decodeString.
    private static String decodeName(int first, int second, int third) {
        // The output holds 1 - first * 4 bytes, the first byte is 100 - second * 2, and each later
        // byte is the previous one minus the next source byte, starting at index third * 3 + 4.
        byte[] source = NAME_BYTES;
        int offset = first * 4;
        int value = 100 - second * 2;
        int index = third * 3 + 4;
        byte[] out = new byte[1 - offset];
        int last = 0 - offset;
        int position;
        // Without a source array, the start index moves forward by one and the start value is
        // reduced by the old index.
        if (source == null) {
            int next = index;
            next++;
            value += -index;
            index = next;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            int nextPosition = position + 1;
            // The loop stops after writing position last; new String(out, 0) makes each char from
            // one byte with a zero high byte.
            if (position == last) {
                return new String(out, 0);
            }
            byte current = source[index];
            index++;
            value += -current;
            position = nextPosition;
        }
    }

    /**
     * Relies on generic erasure: the cast to T is unchecked, so any Throwable, checked ones
     * included, leaves here unchanged while callers need no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
