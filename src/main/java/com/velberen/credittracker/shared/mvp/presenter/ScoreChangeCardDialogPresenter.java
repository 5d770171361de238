/*
 * Builds the card list for a score-change dialog and reports analytics as the user moves through
 * and leaves it. loadCards passes the presenter and a Context through dispatch into buildCards.
 * buildCards reads the current credit response from FCRSingleton and, when that response is not
 * stale and its score change is valid, builds the list: an intro card, one card per field change,
 * then a feedback card. It stores the list and calls view.showCards. The view then reads cards
 * through getCount and getCard. onCardViewed, onDismiss and onEvent use the highest viewed
 * position and the card types to choose analytics entries and the activity result. Text for
 * titles, names and labels comes either from decodeText or from decryptChars, and the static
 * counters are shared by every instance.
 */
package com.velberen.credittracker.shared.mvp.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.velberen.credittracker.shared.data.CardIntroViewModel;
import com.velberen.credittracker.shared.data.CardViewModel;
import com.velberen.credittracker.shared.data.ScoreChangeCardViewModel;
import com.velberen.credittracker.shared.mvp.contract.CardContract;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.ScoreUtils;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.shared.util.event.CardLearnMoreBtnClickEvent;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import cipher.CipherState;
import cipher.MethodResolver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every instance shares the static keys and counters below, while cards, selectedIndex,
 * scoreChange and feedbackCount belong to one dialog.
 */
public class ScoreChangeCardDialogPresenter implements CardContract.CardPresenter {
    /**
     * initKeys fills these three keys. In decryptChars, each key is xored with the same 64-bit
     * mask, and the results are folded into every output character.
     */
    private static long cipherKeyLong;
    private static int cipherKeyInt;
    private static char cipherKeyChar;
    /**
     * buildCipherString reads this byte table and walks it from a caller-chosen start position.
     */
    private static final byte[] cipherTable = {};
    /**
     * decryptChars uses this seed when it resolves its second helper. It takes only the low three
     * bits, and 113 & 7 is 1, so that helper's start byte is 1.
     */
    private static final int cipherSeed;
    // Control-flow counters: the "even" ones always hold even values, the "odd" ones odd values.
    private static int decryptEvenCounter;
    private static int decryptOddCounter;
    private static int evenCounter;
    private static int oddCounter;
    /**
     * decodeText xors each decoded byte with this key. -16 is 0xF0 as a byte, so the xor flips the
     * high four bits and leaves the low four unchanged.
     */
    private static byte xorKey;
    /**
     * buildCards raises this count by one for each field-change card. The count then goes into the
     * feedback card, so it matches the number of field-change cards built on the first load.
     */
    private int feedbackCount;
    /**
     * buildCards sets this from the FICO or non-FICO score change before it checks staleness, so
     * it is set even when no cards are built.
     */
    private ScoreChange scoreChange;
    /**
     * Empty until buildCards runs, so getCount returns 0 and any getCard call fails before
     * loadCards. buildCards replaces the whole list and never edits it in place.
     */
    private List<CardViewModel> cards = new ArrayList<>();
    /**
     * Holds the highest position passed to onCardViewed, or -1 when no card has been viewed.
     * onDismiss compares it with the last index.
     */
    private int selectedIndex = -1;
    /**
     * The constructor sets this view. Card display, through showCards, and the activity result
     * both go to it.
     */
    private CardContract.View view;

    static {
        cipherSeed = 113;
        decryptEvenCounter = 0;
        decryptOddCounter = 1;
        evenCounter = 0;
        oddCounter = 1;
        initKeys();
        xorKey = -16;
        // With oddCounter at 1, next is 98 and evenCounter becomes 98. 98 % 2 is 0, so the branch
        // below is skipped during class initialisation.
        int next = oddCounter + 97;
        evenCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Ignores key, check and hash and passes args straight to buildCards. args must therefore hold
     * the presenter at index 0 and a Context at index 1. The return value is always null.
     */
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return buildCards(args);
    }

    // Base64-decodes the text, reverses it and xors each byte with xorKey; the result goes to dst[0].
    private void decodeText(String encoded, Object[] dst) {
        int zero = 2 % 2;
        int next = evenCounter + 59;
        oddCounter = next % 128;
        byte[] decoded;
        int length;
        // Both branches decode the same way, with flag 0, which is Base64.DEFAULT. Text that is
        // not valid Base64 makes Base64.decode throw IllegalArgumentException, and nothing here
        // catches it.
        if (next % 2 == 0) {
            decoded = Base64.decode(encoded, 0);
            length = decoded.length;
        } else {
            decoded = Base64.decode(encoded, 0);
            length = decoded.length;
        }
        // Output byte i is decoded byte length-1-i xored with xorKey. For decoded bytes [a, b, c]
        // the result is [c^0xF0, b^0xF0, a^0xF0], so the order is reversed as well as masked.
        byte[] reversed = new byte[length];
        for (int index = 0; index < decoded.length; index++) {
            reversed[index] = (byte) (decoded[decoded.length - index - 1] ^ xorKey);
        }
        // The bytes are read as UTF-8, so any invalid sequence becomes a replacement character
        // instead of an exception.
        String text = new String(reversed, StandardCharsets.UTF_8);
        int nextCheck = oddCounter + 3;
        evenCounter = nextCheck % 128;
        if (nextCheck % 2 != 0) {
            int failure = 54 / 0;
            dst[0] = text;
            return;
        }
        // The result goes back through the one-element array, not as a return value. Callers read
        // holder[0] and intern it.
        dst[0] = text;
    }

    /**
     * Registers with the default EventBus so that onEvent receives CardLearnMoreBtnClickEvent.
     * onEvent is the only place that unregisters, so the presenter stays registered until a
     * learn-more click arrives.
     */
    public ScoreChangeCardDialogPresenter(CardContract.View view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    /**
     * Returns the card at position from the current list. A position outside 0..getCount()-1
     * throws IndexOutOfBoundsException, and so does any position before loadCards has filled the
     * list.
     */
    @Override
    public final CardViewModel getCard(int position) {
        int zero = 2 % 2;
        int next = oddCounter + 95;
        evenCounter = next % 128;
        int parity = next % 2;
        CardViewModel model = cards.get(position);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int nextCheck = evenCounter + 85;
        oddCounter = nextCheck % 128;
        int checkParity = nextCheck % 2;
        return model;
    }

    /**
     * Size of the list that buildCards last stored. It is 0 before loading, and also when the
     * response was stale or the score change was not valid.
     */
    @Override
    public final int getCount() {
        int zero = 2 % 2;
        int next = oddCounter + 65;
        evenCounter = next % 128;
        int parity = next % 2;
        List<CardViewModel> list = cards;
        if (parity != 0) {
            list.size();
            throw null;
        }
        int size = list.size();
        int nextCheck = evenCounter + 121;
        oddCounter = nextCheck % 128;
        if (nextCheck % 2 == 0) {
            int failure = 42 / 0;
        }
        return size;
    }

    private static Object buildCards(Object[] args) {
        // The array layout is fixed by loadCards: the presenter is at index 0 and the Context,
        // used for the string resources, at index 1.
        ScoreChangeCardDialogPresenter presenter = (ScoreChangeCardDialogPresenter) args[0];
        Context context = (Context) args[1];
        int zero = 2 % 2;
        // The new list is assigned to presenter.cards only near the end, so the view keeps seeing
        // the old list until showCards is called.
        List<CardViewModel> cardList = new ArrayList<>();
        Object[] toggleArgs = new Object[1];
        // The boolean comes from FCRSingleton.dispatch, called on the singleton instance that the
        // inner dispatch returns. It picks the FICO score change or the plain one here, and
        // getCurrentFicoScore or getCurrentVantageScore below.
        boolean useFicoScore = (Boolean) FCRSingleton.dispatch(toggleArgs, -1713860389, 1713860391,
                System.identityHashCode(toggleArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0], 1645513437,
                -1645513436, (int) System.currentTimeMillis())));
        ScoreChange selectedChange;
        if (useFicoScore) {
            Object[] responseArgs = new Object[1];
            selectedChange = ((CreditViewResponse) FCRSingleton.dispatch(responseArgs, -552474331, 552474336,
                    System.identityHashCode(responseArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                    1645513437, -1645513436, (int) System.currentTimeMillis())))).getFicoScore().getFicoScoreChange();
        } else {
            Object[] responseArgs = new Object[1];
            selectedChange = ((CreditViewResponse) FCRSingleton.dispatch(responseArgs, -552474331, 552474336,
                    System.identityHashCode(responseArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                    1645513437, -1645513436, (int) System.currentTimeMillis())))).getScoreChange();
        }
        presenter.scoreChange = selectedChange;
        Object[] staleArgs = new Object[1];
        // When the response is stale, no cards are built. An empty list is still stored and
        // showCards is still called, so the view shows nothing.
        if (!((CreditViewResponse) FCRSingleton.dispatch(staleArgs, -552474331, 552474336,
                System.identityHashCode(staleArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0], 1645513437,
                -1645513436, (int) System.currentTimeMillis())))).isStale()) {
            int next = evenCounter + 93;
            oddCounter = next % 128;
            int parity = next % 2;
            // Utils.isValid gates the whole build. An invalid score change also leaves the list
            // empty.
            if (Utils.isValid(presenter.scoreChange)) {
                int nextCheck = evenCounter + 91;
                oddCounter = nextCheck % 128;
                if (nextCheck % 2 == 0) {
                    throw null;
                }
                int currentScore;
                if (useFicoScore) {
                    // getCurrentFicoScore is unboxed with intValue, so it must be non-null
                    // whenever the FICO flag is set.
                    currentScore = presenter.scoreChange.getCurrentFicoScore().intValue();
                } else {
                    currentScore = presenter.scoreChange.getCurrentVantageScore();
                    int vantageCheck = evenCounter + 75;
                    oddCounter = vantageCheck % 128;
                    if (vantageCheck % 2 == 0) {
                        int three = 3 % 2;
                    }
                }
                int introIconResId = R.drawable.score_change_intro_icon;
                int introTitleResId = R.string.score_change_intro_title;
                String introTitle = context.getString(2132020735);
                char[] introPrefixInput = {};
                // TextUtils.indexOf on an empty string returns -1, so this offset is -1 - (-1) =
                // 0.
                int introPrefixOffset = -1 - TextUtils.indexOf("", '0');
                char[] introPrefixKeys = {};
                // Gravity.getAbsoluteGravity(0, 0) returns 0, so the key is 7547.
                char introPrefixKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 7547);
                char[] introPrefixStates = {};
                Object[] introPrefixResult;
                Object[] introPrefixHolder = introPrefixResult = new Object[1];
                // decryptChars writes a prefix into the holder. If the title begins with that
                // prefix, the characters from index 4 onward are run through decodeText and
                // replace the title. Otherwise the resource text is used as is.
                decryptChars(introPrefixInput, introPrefixOffset, introPrefixKeys, introPrefixKey, introPrefixStates,
                        introPrefixResult);
                if (introTitle.startsWith(((String) introPrefixHolder[0]).intern())) {
                    int prefixCheck = oddCounter + 27;
                    evenCounter = prefixCheck % 128;
                    int prefixParity = prefixCheck % 2;
                    String encoded = introTitle.substring(4);
                    Object[] decodedHolder = new Object[1];
                    presenter.decodeText(encoded, decodedHolder);
                    introTitle = ((String) decodedHolder[0]).intern();
                    int decodedCheck = oddCounter + 125;
                    evenCounter = decodedCheck % 128;
                    int decodedParity = decodedCheck % 2;
                }
                // Intro body text is the score change's intro content, with interpolation switched
                // on, as a Spanned.
                Spanned introContent = presenter.scoreChange.getIntroContent().getInterpolatedContent(true);
                char[] introNameInput = {};
                int introNameOffset = 1676610531 - View.combineMeasuredStates(0, 0);
                char[] introNameKeys = {};
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // On a running device elapsedRealtimeNanos is positive, so the sign term is 1 and
                // the key works out to 53887.
                char introNameKey = (char) (53888 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                char[] introNameStates = {};
                Object[] introNameHolder = new Object[1];
                decryptChars(introNameInput, introNameOffset, introNameKeys, introNameKey, introNameStates,
                        introNameHolder);
                String introName = ((String) introNameHolder[0]).intern();
                String scoreText = String.valueOf(currentScore);
                // The list is still empty at this point, so index 0 is simply the first slot. The
                // intro card shows the chosen current score as text, for example "712" for a score
                // of 712.
                cardList.add(0, new CardIntroViewModel(introName, 2131234010, introTitle, introContent, scoreText));
                // Field cards follow the order of getFieldChanges, which must not be null. Each
                // card takes its icon from the status style through ScoreUtils and its body from
                // the interpolated short body content.
                for (FieldChanges field : presenter.scoreChange.getFieldChanges()) {
                    String fieldName = field.getFieldName();
                    int statusIcon = ScoreUtils.getIconForKey(field.getStatusStyle());
                    String titleContent = field.getTitleContent();
                    Spanned bodyContent = field.getShortBodyContent().getInterpolatedContent(true);
                    String statusStyle = field.getStatusStyle();
                    boolean shouldShowLearnLink = field.shouldShowLearnLink();
                    ScoreChangeCardViewModel viewModel = new ScoreChangeCardViewModel(fieldName, statusIcon,
                            titleContent, bodyContent, statusStyle, shouldShowLearnLink);
                    presenter.feedbackCount++;
                    cardList.add(viewModel);
                }
                int feedbackIconResId = R.drawable.score_change_feedback_icon;
                int feedbackTitleResId = R.string.score_change_feedback_title;
                // The feedback title goes through the same prefix test and decodeText step as the
                // intro title.
                String feedbackTitle = context.getString(2132020734);
                char[] titlePrefixInput = {};
                int titlePrefixOffset = TextUtils.indexOf("", '0', 0, 0) + 1;
                char[] titlePrefixKeys = {};
                char titlePrefixKey = (char) (TextUtils.getOffsetBefore("", 0) + 7547);
                char[] titlePrefixStates = {};
                Object[] titlePrefixResult;
                Object[] titlePrefixHolder = titlePrefixResult = new Object[1];
                decryptChars(titlePrefixInput, titlePrefixOffset, titlePrefixKeys, titlePrefixKey, titlePrefixStates,
                        titlePrefixResult);
                if (feedbackTitle.startsWith(((String) titlePrefixHolder[0]).intern())) {
                    String encoded = feedbackTitle.substring(4);
                    Object[] decodedHolder = new Object[1];
                    presenter.decodeText(encoded, decodedHolder);
                    feedbackTitle = ((String) decodedHolder[0]).intern();
                }
                int feedbackLabelResId = R.string.score_change_feedback_label;
                char[] feedbackNameInput = {};
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                char[] feedbackNameKeys = {};
                char feedbackNameKey = (char) (TextUtils.lastIndexOf("", '0') + 1);
                char[] feedbackNameStates = {};
                Object[] feedbackNameResult;
                Object[] feedbackNameHolder = feedbackNameResult = new Object[1];
                decryptChars(feedbackNameInput, packedPositionGroup, feedbackNameKeys, feedbackNameKey,
                        feedbackNameStates, feedbackNameResult);
                String feedbackName = ((String) feedbackNameHolder[0]).intern();
                // The feedback body gets the same treatment. It is then wrapped in a
                // SpannableString so the feedback card receives Spanned content, like the other
                // cards.
                String feedbackBody = context.getString(2132020728);
                char[] bodyPrefixInput = {};
                int bodyPrefixOffset = 48 - AndroidCharacter.getMirror('0');
                char[] bodyPrefixKeys = {};
                char bodyPrefixKey = (char) (7547 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                char[] bodyPrefixStates = {};
                Object[] bodyPrefixResult;
                Object[] bodyPrefixHolder = bodyPrefixResult = new Object[1];
                decryptChars(bodyPrefixInput, bodyPrefixOffset, bodyPrefixKeys, bodyPrefixKey, bodyPrefixStates,
                        bodyPrefixResult);
                if (feedbackBody.startsWith(((String) bodyPrefixHolder[0]).intern())) {
                    String encoded = feedbackBody.substring(4);
                    Object[] decodedHolder = new Object[1];
                    presenter.decodeText(encoded, decodedHolder);
                    feedbackBody = ((String) decodedHolder[0]).intern();
                }
                SpannableString feedbackContent = SpannableString.valueOf(feedbackBody);
                char[] styleInput = {};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int styleOffset = -148469873 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                char[] styleKeys = {};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char styleKey = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                char[] styleStates = {};
                Object[] styleResult;
                Object[] styleHolder = styleResult = new Object[1];
                decryptChars(styleInput, styleOffset, styleKeys, styleKey, styleStates, styleResult);
                String feedbackStyle = ((String) styleHolder[0]).intern();
                int count = presenter.feedbackCount;
                // The feedback card always goes last. With three field changes the list is intro,
                // three field cards and feedback, which is five cards, with the feedback card at
                // position 4 and a count of 3.
                cardList.add(new CardFeedBackViewModel(feedbackName, 2131234009, feedbackTitle, feedbackContent,
                        feedbackStyle, count));
            }
        }
        // The list is stored before showCards so that the view's getCount and getCard calls see
        // the new cards.
        presenter.cards = cardList;
        presenter.view.showCards();
        return null;
    }

    // Decrypts the input characters with the keys and reflective helpers; the result goes to dst[0].
    private static void decryptChars(char[] input, int offset, char[] keyTable, char key, char[] stateTable,
                                     Object[] dst) {
        try {
            int zero = 2 % 2;
            // CipherState carries the loop position in index and a running value. The reflective
            // helpers read and update both, so they must share this one instance.
            CipherState state = new CipherState();
            int keyLength = keyTable.length;
            char[] keys = new char[keyLength];
            int stateLength = stateTable.length;
            char[] states = new char[stateLength];
            // Both tables are copied before they change, so the caller's arrays stay as they were.
            // Only the copies get keys[0] ^= key and states[2] += offset.
            System.arraycopy(keyTable, 0, keys, 0, keyLength);
            System.arraycopy(stateTable, 0, states, 0, stateLength);
            keys[0] ^= key;
            states[2] += (char) offset;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            state.index = 0;
            // state.index is both the loop counter and the input/output position. It rises by one
            // only after a character has been fully produced.
            while (state.index < inputLength) {
                int next = decryptEvenCounter + 39;
                decryptOddCounter = next % 128;
                int parity = next % 2;
                Throwable failure;
                round: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {state};
                        // MethodResolver.getCached returns a Method for the id, or null. On null
                        // the helper is resolved from length, key, offset and a name from
                        // buildCipherString, and then invoked statically with the state.
                        Object firstMethod = MethodResolver.getCached(-191625897);
                        if (firstMethod == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int nameLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 60;
                            char nameKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                            int nameOffset = TextUtils.indexOf("", '0') + 1409;
                            byte start = (byte) 3;
                            byte step = (byte) (start - 4);
                            firstMethod = MethodResolver.resolve(nameLength, nameKey, nameOffset, 1628535714, false,
                                    buildCipherString(start, step, (byte) (step + 1)), new Class[]{Object.class});
                        }
                        // The first helper returns the index into states and the second returns
                        // the index into keys. Both results must lie within the copied tables or
                        // the array reads below throw.
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = MethodResolver.getCached(694307626);
                        if (secondMethod == null) {
                            int nameLength = 41 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            char nameKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 5445);
                            int nameOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1488;
                            byte start = (byte) (cipherSeed & 7);
                            byte step = (byte) -start;
                            secondMethod = MethodResolver.resolve(nameLength, nameKey, nameOffset, -1125698081, false,
                                    buildCipherString(start, step, (byte) (step + 1)), new Class[]{Object.class});
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break round;
                    }
                    // keys[state.index % 4] cycles through the first four key slots. keys needs at
                    // least four entries once the input is four characters long.
                    int mixed = keys[state.index % 4] * 32718;
                    char stateChar = states[firstIndex];
                    try {
                        Object[] mixArgs = new Object[3];
                        mixArgs[2] = (int) stateChar;
                        mixArgs[1] = mixed;
                        mixArgs[0] = state;
                        Object mixMethod = MethodResolver.getCached(-1554994236);
                        if (mixMethod == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            mixMethod = MethodResolver.resolve((elapsedRealtime < 0L ? -1
                                    : elapsedRealtime == 0L ? 0 : 1) + 31, (char) (18189 - Color.alpha(0)),
                                    Color.argb(0, 0, 0, 0) + 20, 919983409, false, "",
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break round;
                    }
                    // The third helper combines the scaled key at secondIndex with the state
                    // character and returns a Character, which replaces states[secondIndex].
                    int product = keys[secondIndex] * 32718;
                    char nextStateChar = states[firstIndex];
                    char charValue;
                    try {
                        Object[] charArgs = new Object[2];
                        charArgs[1] = (int) nextStateChar;
                        charArgs[0] = product;
                        Object charMethod = MethodResolver.getCached(-565855552);
                        if (charMethod == null) {
                            int nameLength = 21 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            char nameKey = (char) View.resolveSize(0, 0);
                            int nameOffset = android.os.Process.getGidForName("") + 1899;
                            byte start = (byte) 0;
                            byte step = (byte) (start - 1);
                            charMethod = MethodResolver.resolve(nameLength, nameKey, nameOffset, 1270924341, false,
                                    buildCipherString(start, step, (byte) (step + 1)), new Class[]{int.class, int.class});
                        }
                        charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break round;
                    }
                    states[secondIndex] = charValue;
                    // state.value, updated by the mix helper, becomes the new key at secondIndex.
                    // Each character therefore depends on the ones before it.
                    keys[secondIndex] = state.value;
                    int outputIndex = state.index;
                    char inputChar = input[state.index];
                    // The output character is the updated key xored with the input character and
                    // with the three static keys, each taken after its own mask. The long result
                    // is cut down to a char.
                    output[outputIndex] = (char) (int) (keys[secondIndex] ^ inputChar ^ (cipherKeyLong ^ 0x7362222b24674055L)
                            ^ (int) (cipherKeyInt ^ 0x7362222b24674055L)
                            ^ (char) (int) (cipherKeyChar ^ 0x7362222b24674055L));
                    state.index++;
                    continue;
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Rethrowing the cause lets callers see the original
                // exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String text = new String(output);
            int next = decryptOddCounter + 33;
            decryptEvenCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            dst[0] = text;
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves through rethrow unchanged, so the
            // method needs no throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onDialogShown() {
        int zero = 2 % 2;
        int next = oddCounter + 85;
        evenCounter = next % 128;
        int parity = next % 2;
        int stateResId = R.string.analytics_score_change_state;
        CreditTrackerApplication application = CreditTrackerApplication.getInstance();
        char[] input = {};
        // The tap timeout is far below 65536 ms, so shifting it right by 16 gives 0 and the offset
        // stays 1676610531.
        int offset = 1676610531 - (ViewConfiguration.getTapTimeout() >> 16);
        char[] keyTable = {};
        char key = (char) (TextUtils.getOffsetBefore("", 0) + 53887);
        char[] stateTable = {};
        Object[] result;
        Object[] resultHolder = result = new Object[1];
        decryptChars(input, offset, keyTable, key, stateTable, result);
        AnalyticsWrapper.trackStringResource(stateResId, buildEntries(application, ((String) resultHolder[0]).intern(), 0));
        int nextCheck = oddCounter + 35;
        evenCounter = nextCheck % 128;
        int checkParity = nextCheck % 2;
    }

    @Override
    public final void onCardViewed(int position) {
        int zero = 2 % 2;
        if (position > selectedIndex) {
            int next = evenCounter + 53;
            oddCounter = next % 128;
            int parity = next % 2;
            selectedIndex = position;
        }
        // The card type picks the action string for the analytics event. A card matches at most
        // one of the three instanceof checks below, and each match reports the viewed position.
        CardViewModel viewModel = getCard(position);
        if (viewModel instanceof CardIntroViewModel) {
            int stateResId = R.string.analytics_score_change_state;
            CreditTrackerApplication application = CreditTrackerApplication.getInstance();
            Object[] result;
            decryptChars(new char[]{},
                    ViewConfiguration.getWindowTouchSlop() >> 8, new char[]{},
                    (char) TextUtils.getCapsMode("", 0, 0), new char[]{}, result = new Object[1]);
            AnalyticsWrapper.trackStringResource(stateResId,
                    buildEntries(application, ((String) result[0]).intern(), position));
        }
        // Both branches decrypt an action with arguments worked out in different ways, then track
        // the same state resource with the viewed position.
        if (viewModel instanceof CardFeedBackViewModel) {
            int next = oddCounter + 73;
            evenCounter = next % 128;
            if (next % 2 != 0) {
                int stateResId = R.string.analytics_score_change_state;
                CreditTrackerApplication application = CreditTrackerApplication.getInstance();
                char[] input = {};
                int offset = 16777216 >>> Color.rgb(0, 1, 1);
                char[] keyTable = {};
                char key = (char) KeyEvent.getDeadChar(1, 1);
                char[] stateTable = {};
                Object[] result;
                Object[] resultHolder = result = new Object[1];
                decryptChars(input, offset, keyTable, key, stateTable, result);
                AnalyticsWrapper.trackStringResource(stateResId,
                        buildEntries(application, ((String) resultHolder[0]).intern(), position));
            } else {
                int stateResId = R.string.analytics_score_change_state;
                CreditTrackerApplication application = CreditTrackerApplication.getInstance();
                char[] input = {};
                int offset = Color.rgb(0, 0, 0) + 16777216;
                char[] keyTable = {};
                char key = (char) KeyEvent.getDeadChar(0, 0);
                char[] stateTable = {};
                Object[] result;
                Object[] resultHolder = result = new Object[1];
                decryptChars(input, offset, keyTable, key, stateTable, result);
                AnalyticsWrapper.trackStringResource(stateResId,
                        buildEntries(application, ((String) resultHolder[0]).intern(), position));
            }
            int nextCheck = evenCounter + 29;
            oddCounter = nextCheck % 128;
            if (nextCheck % 2 == 0) {
                int one = 2 / 2;
            }
        }
        if (viewModel instanceof ScoreChangeCardViewModel) {
            int next = evenCounter + 57;
            oddCounter = next % 128;
            int parity = next % 2;
            Object[] args = new Object[1];
            // A field-change card reports the string that CardViewModel.dispatchCall returns for
            // that card, not a decrypted constant.
            ScoreChangeCardViewModel scoreCard = (ScoreChangeCardViewModel) (args[0] = (ScoreChangeCardViewModel) getCard(position));
            AnalyticsWrapper.trackStringResource(R.string.analytics_score_change_state,
                    buildEntries(CreditTrackerApplication.getInstance(),
                    (String) CardViewModel.dispatchCall(args, -499806073, 499806076,
                    System.identityHashCode(scoreCard)), position));
        }
    }

    @Override
    public final void onDismiss() {
        int zero = 2 % 2;
        CardContract.View cardView = view;
        int resultCode;
        if (selectedIndex == getCount() - 1) {
            int counter = evenCounter;
            int next = counter + 25;
            oddCounter = next % 128;
            int parity = next % 2;
            int nextCheck = counter + 75;
            oddCounter = nextCheck % 128;
            int checkParity = nextCheck % 2;
            resultCode = -1;
        } else {
            resultCode = 0;
        }
        cardView.setActivityResult(resultCode);
    }

    /**
     * Returns three entries in a fixed order: a card-name label with action, a position label with
     * cardPosition, and a count label with getCount(). Each label starts empty and is replaced by
     * decodeText output when the decrypted prefix test passes.
     */
    private AbstractMap.SimpleEntry<String, Object>[] buildEntries(Context context, String action, int cardPosition) {
        int zero = 2 % 2;
        AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[3];
        int nameKeyResId = R.string.analytics_key_card_name;
        char[] nameInput = {};
        int nameOffset = KeyEvent.normalizeMetaState(0);
        char[] nameKeys = {};
        char nameKey = (char) (7547 - (android.os.Process.myPid() >> 22));
        char[] nameStates = {};
        Object[] nameResult;
        Object[] nameHolder = nameResult = new Object[1];
        decryptChars(nameInput, nameOffset, nameKeys, nameKey, nameStates, nameResult);
        String namePrefix = ((String) nameHolder[0]).intern();
        String nameLabel = "";
        if ("".startsWith(namePrefix)) {
            Object[] decodedHolder = new Object[1];
            decodeText("", decodedHolder);
            nameLabel = ((String) decodedHolder[0]).intern();
            int next = evenCounter + 15;
            oddCounter = next % 128;
            int parity = next % 2;
        }
        entries[0] = new AbstractMap.SimpleEntry<>(nameLabel, action);
        int positionKeyResId = R.string.analytics_key_card_position;
        char[] positionInput = {};
        int positionOffset = View.resolveSize(0, 0);
        char[] positionKeys = {};
        char positionKey = (char) (7547 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        char[] positionStates = {};
        Object[] positionResult;
        Object[] positionHolder = positionResult = new Object[1];
        decryptChars(positionInput, positionOffset, positionKeys, positionKey, positionStates, positionResult);
        String positionPrefix = ((String) positionHolder[0]).intern();
        String positionLabel = "";
        if ("".startsWith(positionPrefix)) {
            Object[] decodedHolder = new Object[1];
            decodeText("", decodedHolder);
            positionLabel = ((String) decodedHolder[0]).intern();
            int next = evenCounter + 119;
            oddCounter = next % 128;
            int parity = next % 2;
        }
        Integer position = cardPosition;
        entries[1] = new AbstractMap.SimpleEntry<>(positionLabel, position);
        int countKeyResId = R.string.analytics_key_card_count;
        char[] countInput = {};
        int countOffset = ViewConfiguration.getScrollDefaultDelay() >> 16;
        char[] countKeys = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char countKey = (char) (7548 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        char[] countStates = {};
        Object[] countResult;
        Object[] countHolder = countResult = new Object[1];
        decryptChars(countInput, countOffset, countKeys, countKey, countStates, countResult);
        String countPrefix = ((String) countHolder[0]).intern();
        String countLabel = "";
        if ("".startsWith(countPrefix)) {
            Object[] decodedHolder = new Object[1];
            decodeText("", decodedHolder);
            countLabel = ((String) decodedHolder[0]).intern();
        }
        // The count is read when the call runs, so it reflects whatever list buildCards stored
        // last.
        Integer cardCount = getCount();
        entries[2] = new AbstractMap.SimpleEntry<>(countLabel, cardCount);
        return entries;
    }

    @Subscribe
    public void onEvent(CardLearnMoreBtnClickEvent event) {
        int zero = 2 % 2;
        int next = oddCounter + 101;
        evenCounter = next % 128;
        int parity = next % 2;
        CardViewModel viewModel = event.getViewModel();
        // indexOf compares with equals. A card that is not in the current list gives -1, which
        // skips the analytics but not the unregister and result steps below.
        int cardIndex = cards.indexOf(viewModel);
        if (cardIndex >= 0) {
            int nextCheck = evenCounter + 9;
            oddCounter = nextCheck % 128;
            if (nextCheck % 2 == 0) {
                boolean isScoreChange = viewModel instanceof ScoreChangeCardViewModel;
                throw null;
            }
            if (viewModel instanceof ScoreChangeCardViewModel) {
                int actionResId = R.string.analytics_learn_more_action;
                AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[3];
                CreditTrackerApplication.getInstance();
                int nameKeyResId = R.string.analytics_key_card_name;
                char[] nameInput = {};
                int nameOffset = View.resolveSizeAndState(0, 0, 0);
                char[] nameKeys = {};
                char nameKey = (char) (7547 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                char[] nameStates = {};
                Object[] nameResult;
                Object[] nameHolder = nameResult = new Object[1];
                decryptChars(nameInput, nameOffset, nameKeys, nameKey, nameStates, nameResult);
                String namePrefix = ((String) nameHolder[0]).intern();
                String nameLabel = "";
                if ("".startsWith(namePrefix)) {
                    Object[] decodedHolder = new Object[1];
                    decodeText("", decodedHolder);
                    nameLabel = ((String) decodedHolder[0]).intern();
                }
                String cardName = (String) CardViewModel.dispatchCall(new Object[]{viewModel}, -499806073,
                        499806076, System.identityHashCode(viewModel));
                entries[0] = new AbstractMap.SimpleEntry<>(nameLabel, cardName);
                CreditTrackerApplication.getInstance();
                int positionKeyResId = R.string.analytics_key_card_position;
                char[] positionInput = {};
                int deadChar = KeyEvent.getDeadChar(0, 0);
                char[] positionKeys = {};
                char positionKey = (char) (7547 - KeyEvent.normalizeMetaState(0));
                char[] positionStates = {};
                Object[] positionResult;
                Object[] positionHolder = positionResult = new Object[1];
                decryptChars(positionInput, deadChar, positionKeys, positionKey, positionStates, positionResult);
                String positionPrefix = ((String) positionHolder[0]).intern();
                String positionLabel = "";
                if ("".startsWith(positionPrefix)) {
                    Object[] decodedHolder = new Object[1];
                    decodeText("", decodedHolder);
                    positionLabel = ((String) decodedHolder[0]).intern();
                }
                Integer position = cardIndex;
                entries[1] = new AbstractMap.SimpleEntry<>(positionLabel, position);
                CreditTrackerApplication.getInstance();
                int countKeyResId = R.string.analytics_key_card_count;
                char[] countInput = {};
                int countOffset = android.os.Process.getThreadPriority(0) + 20 >> 6;
                char[] countKeys = {};
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char countKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 7547);
                char[] countStates = {};
                Object[] countResult;
                Object[] countHolder = countResult = new Object[1];
                decryptChars(countInput, countOffset, countKeys, countKey, countStates, countResult);
                String countPrefix = ((String) countHolder[0]).intern();
                String countLabel = "";
                if ("".startsWith(countPrefix)) {
                    Object[] decodedHolder = new Object[1];
                    decodeText("", decodedHolder);
                    countLabel = ((String) decodedHolder[0]).intern();
                }
                Integer cardCount = cards.size();
                entries[2] = new AbstractMap.SimpleEntry<>(countLabel, cardCount);
                // trackEventResource is used here, unlike the state tracking elsewhere, with the
                // resource id given as a literal and the three entries built above.
                AnalyticsWrapper.trackEventResource(2132021203, entries);
            }
        }
        // After this line no further learn-more events reach the presenter, even if the dialog
        // stays open.
        EventBus.getDefault().unregister(this);
        view.setActivityResult(-1);
        int lastCheck = oddCounter + 47;
        evenCounter = lastCheck % 128;
        int lastParity = lastCheck % 2;
    }

    /**
     * The static initialiser calls this before xorKey is set. decryptChars needs these keys, so
     * they must be set before any card text or analytics label is decrypted.
     */
    static void initKeys() {
        cipherKeyLong = 8314245430769041493L;
        cipherKeyInt = 610746453;
        cipherKeyChar = '\u2ed1';
    }

    @Override
    public final void loadCards(Context context) {
        dispatch(new Object[]{this, context}, -1851696687, 1851696687, System.identityHashCode(this));
    }

    // Builds a method name for reflective lookup from cipherTable.
    private static String buildCipherString(int start, byte offset, short count) {
        // The table is read from position offset+5 onward, because position is incremented before
        // each read.
        int position = offset + 4;
        byte[] table = cipherTable;
        int value = 111 - start;
        // count*4+1 bytes are produced. With a count of 0 the length is 1, so the loop writes only
        // the first byte, 111 - start, and returns without reading the table.
        int length = count * 4 + 1;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            value = -value + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            bytes[index] = (byte) value;
            if (nextIndex == length) {
                // This String constructor treats each byte as the low eight bits of a char, with a
                // high byte of 0, so every char lies between 0 and 255.
                return new String(bytes, 0);
            }
            position++;
            // Each later byte is the running value minus the next table byte, kept in an int and
            // cut to a byte only when stored.
            value = -table[position] + value;
            index = nextIndex;
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast is erased, so any Throwable
     * is thrown as is without a throws clause. The method never returns normally; callers write
     * throw rethrow(t) so the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
