/*
 * Holds one account's per-feature state as maps keyed by feature name: interactions, state
 * markers, placeholders, goals, an experience state, and two personalization maps. Jackson fills
 * and writes it as JSON, and Parceler can wrap it for Android parcels. The static initializer
 * builds the eleven public feature-key constants by running decodeBlocks or decodeChars over the
 * static tables and reading each result from a one-element Object array. Both decoders map their
 * table entries through methods obtained from MethodCache and invoked by reflection, and they
 * unwrap any failure through rethrow. Every accessor also advances the shared static flow counters
 * modulo 128 around its plain map or field access.
 */
package com.velberen.credittracker.api.model.accountfeatures;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import guard.BlockCipherState;
import guard.CharCursor;
import guard.MethodCache;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"featureInteractions", "featureStateMarkers"})
@Parcel
public class AccountFeatureState {

    // Tables and counters used by the string decoding routines below
    private static char[] charTable;
    // Key words for decodeBlocks; each entry is passed through a reflectively invoked int-to-int
    // method before use as a round key, and entries 0 to 17 are read per block, so the table needs
    // at least 18 entries.
    private static int[] keyTable;
    // Per-step byte deltas that methodName adds to a running value to build each byte of a method
    // name.
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Counters shared by both decoders, stepped by a fixed odd amount and reduced modulo 128 at
    // each branch point; being static, they are shared by every call on every thread.
    private static int decodeCounter;
    private static int decodeState;
    // Counters stepped modulo 128 by the instance accessors; static, so every AccountFeatureState
    // instance updates the same two values.
    private static int flowCounter;
    private static int flowState;

    // Carries no members; with no @Retention it is kept in class files but is not readable by
    // reflection at run time.
    public @interface FeatureKey {}

    // Keyed by the value each interaction reports from getFeature, so lookups must use that same
    // string.
    @JsonProperty("featureInteractions")
    private Map<String, FeatureInteraction> featureInteractions;

    // Keyed by the string the caller passes to setFeatureStateMarker, not by anything read from
    // the marker itself.
    @JsonProperty("featureStateMarkers")
    private Map<String, FeatureStateMarker> featureStateMarkers;

    // Each constant is assigned exactly once in the static initializer from decoded text and
    // interned, so it is the same String object as any equal literal.
    public static final String VANTAGE_SCORE;
    public static final String OFFERS_SEEN_STATE_MARKER;
    public static final String NEW_FEATURES_SEEN_INDICATOR;
    public static final String FEEDBACK_OPTION;
    public static final String FEATURE_SCORE_ZERO_FTUX;
    public static final String FEATURE_SCORE_CHANGE_INDICATOR;
    public static final String FEATURE_DAILY_SCORE_REFRESH;
    public static final String FEATURE_ALERTS;
    public static final String EXPERIAN_ALERTS_FTUX;
    public static final String DSR_MODAL_SEEN;
    public static final String DSR_MODAL_DISMISSED;

    static {
        // The counters are seeded before any decoder runs because both decoders read and overwrite
        // them on their first step.
        nameSeed = 154;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        // Must run before the first decode call, because the decoders read keyTable and charTable,
        // and a null table skips the mapping step those entries need.
        initTables();
        // Becomes decodeBlocks' textLength, the number of chars kept from the decoded buffer; it
        // must not exceed twice the block count.
        int vantageScoreLength = 11 - (byte) KeyEvent.getModifierMetaStateMask();
        int[] vantageScoreBlocks = {};
        Object[] vantageScoreResult = new Object[1];
        // The decoders return through element 0 of a one-slot array; the next line casts it to
        // String, so a decoder that returns without writing it makes that cast yield null and
        // intern throw NullPointerException.
        decodeBlocks(vantageScoreLength, vantageScoreBlocks, vantageScoreResult);
        // Interning gives every reference to this key one shared instance.
        VANTAGE_SCORE = ((String) vantageScoreResult[0]).intern();
        // One entry per output char: 1 sends that char through one two-argument method and any
        // other value through a different one, so the mask needs at least as many entries as the
        // slice length in params.
        byte[] offersSeenMask = {1, 1, 0, 1, 1, 1, 0, 0, 0, 0, 1};
        int[] offersSeenParams = {};
        Object[] offersSeenResult = new Object[1];
        // false keeps the chars in their rotated order, with no reversal pass.
        decodeChars(offersSeenMask, false, offersSeenParams, offersSeenResult);
        OFFERS_SEEN_STATE_MARKER = ((String) offersSeenResult[0]).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        int newFeaturesLength = 28 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int[] newFeaturesBlocks = {};
        Object[] newFeaturesResult = new Object[1];
        decodeBlocks(newFeaturesLength, newFeaturesBlocks, newFeaturesResult);
        NEW_FEATURES_SEEN_INDICATOR = ((String) newFeaturesResult[0]).intern();
        int feedbackLength = 15 - Drawable.resolveOpacity(0, 0);
        int[] feedbackBlocks = {};
        Object[] feedbackResult = new Object[1];
        decodeBlocks(feedbackLength, feedbackBlocks, feedbackResult);
        FEEDBACK_OPTION = ((String) feedbackResult[0]).intern();
        byte[] scoreZeroMask = {};
        int[] scoreZeroParams = {};
        Object[] scoreZeroResult = new Object[1];
        // true reverses the chars after any rotation and before any shift.
        decodeChars(scoreZeroMask, true, scoreZeroParams, scoreZeroResult);
        FEATURE_SCORE_ZERO_FTUX = ((String) scoreZeroResult[0]).intern();
        int scoreChangeLength = 19 - (ViewConfiguration.getTouchSlop() >> 8);
        int[] scoreChangeBlocks = {};
        Object[] scoreChangeResult = new Object[1];
        decodeBlocks(scoreChangeLength, scoreChangeBlocks, scoreChangeResult);
        FEATURE_SCORE_CHANGE_INDICATOR = ((String) scoreChangeResult[0]).intern();
        int dailyRefreshLength = TextUtils.lastIndexOf("", '0') + 20;
        int[] dailyRefreshBlocks = {};
        Object[] dailyRefreshResult = new Object[1];
        decodeBlocks(dailyRefreshLength, dailyRefreshBlocks, dailyRefreshResult);
        FEATURE_DAILY_SCORE_REFRESH = ((String) dailyRefreshResult[0]).intern();
        int alertsLength = 5 - ExpandableListView.getPackedPositionChild(0L);
        int[] alertsBlocks = {};
        Object[] alertsResult = new Object[1];
        decodeBlocks(alertsLength, alertsBlocks, alertsResult);
        FEATURE_ALERTS = ((String) alertsResult[0]).intern();
        int experianAlertsLength = 20 - Color.red(0);
        int[] experianAlertsBlocks = {};
        Object[] experianAlertsResult = new Object[1];
        decodeBlocks(experianAlertsLength, experianAlertsBlocks, experianAlertsResult);
        EXPERIAN_ALERTS_FTUX = ((String) experianAlertsResult[0]).intern();
        byte[] modalSeenMask = {};
        int[] modalSeenParams = {};
        Object[] modalSeenResult = new Object[1];
        decodeChars(modalSeenMask, true, modalSeenParams, modalSeenResult);
        DSR_MODAL_SEEN = ((String) modalSeenResult[0]).intern();
        // Seventeen entries, so the slice for this key may be at most seventeen chars long.
        byte[] modalDismissedMask = {0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0};
        int[] modalDismissedParams = {};
        Object[] modalDismissedResult = new Object[1];
        decodeChars(modalDismissedMask, false, modalDismissedParams, modalDismissedResult);
        DSR_MODAL_DISMISSED = ((String) modalDismissedResult[0]).intern();
        // Final counter step, taken once after all eleven constants are set.
        int step = flowState + 47;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    // Keyed by each placeholder's getFeature value, the same way setFeatureStatePlaceHolder stores
    // it.
    @JsonProperty("featureStatePlaceHolders")
    private Map<String, FeatureStatePlaceHolder> featureStatePlaceHolders;

    // Filled from the JSON "goals" property and read one entry at a time by getFeatureGoals.
    @JsonProperty("goals")
    private Map<String, FeatureGoal> featureGoals;

    @JsonProperty("experienceState")
    private ExperienceState experienceState;

    // READ_ONLY means Jackson writes this map out as "personalizationInteractions" but ignores
    // that property on input, so it only holds what setPersonalizationRankIds stores.
    @JsonProperty(value = "personalizationInteractions", access = JsonProperty.Access.READ_ONLY)
    private Map<String, ArrayList<String>> personalizationInteractionsMap;

    // WRITE_ONLY means Jackson fills this map from incoming "personalizationInteractions" but
    // never writes it back out; sharing one JSON name with the field above splits inbound and
    // outbound data.
    @JsonProperty(value = "personalizationInteractions", access = JsonProperty.Access.WRITE_ONLY)
    private Map<String, ArrayList<String>> personalizationInteractionsMapFromBackend;

    // Every map starts empty and non-null, so the getters return null for an absent key instead of
    // throwing; Jackson uses this constructor and then replaces only the fields present in the
    // JSON.
    public AccountFeatureState() {
        featureInteractions = new HashMap<>();
        featureStateMarkers = new HashMap<>();
        featureStatePlaceHolders = new HashMap<>();
        featureGoals = new HashMap<>();
        experienceState = new ExperienceState();
        personalizationInteractionsMap = new HashMap<>();
        personalizationInteractionsMapFromBackend = new HashMap<>();
    }

    // Returns null when no interaction was stored under this name; the key must equal the
    // getFeature value used when storing.
    public FeatureInteraction getFeatureInteraction(String feature) {
        int ignored = 2 % 2;
        int step = flowCounter + 25;
        flowState = step % 128;
        int parity = step % 2;
        FeatureInteraction interaction = featureInteractions.get(feature);
        int nextStep = flowCounter + 59;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return interaction;
    }

    // Stores under featureInteraction.getFeature(), replacing any earlier entry with the same
    // feature; a null argument throws NullPointerException before the map is touched.
    public void setFeatureInteraction(FeatureInteraction featureInteraction) {
        int ignored = 2 % 2;
        int step = flowCounter + 51;
        flowState = step % 128;
        int parity = step % 2;
        featureInteractions.put(featureInteraction.getFeature(), featureInteraction);
        int nextStep = flowState + 41;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    // Returns null when no marker was stored under this feature name.
    public FeatureStateMarker getFeatureStateMarker(String feature) {
        int ignored = 2 % 2;
        int step = flowCounter + 33;
        flowState = step % 128;
        int parity = step % 2;
        FeatureStateMarker marker = featureStateMarkers.get(feature);
        if (parity == 0) {
            int trap = 71 / 0;
        }
        int nextStep = flowCounter + 11;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return marker;
    }

    // The key is taken from the caller, so a marker can be stored under any name; HashMap accepts
    // a null key or value here.
    public void setFeatureStateMarker(String feature, FeatureStateMarker featureStateMarker) {
        int ignored = 2 % 2;
        int step = flowCounter + 13;
        flowState = step % 128;
        int parity = step % 2;
        featureStateMarkers.put(feature, featureStateMarker);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Returns null when no placeholder was stored under this feature name.
    public FeatureStatePlaceHolder getFeatureStatePlaceHolder(String feature) {
        int ignored = 2 % 2;
        int step = flowCounter + 49;
        flowState = step % 128;
        int parity = step % 2;
        FeatureStatePlaceHolder holder = featureStatePlaceHolders.get(feature);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int nextStep = flowCounter + 87;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 16 / 0;
        }
        return holder;
    }

    // Like setFeatureInteraction, this keys the entry by the object's own getFeature value and
    // replaces any earlier entry with that key.
    public void setFeatureStatePlaceHolder(FeatureStatePlaceHolder featureStatePlaceHolder) {
        int ignored = 2 % 2;
        int step = flowCounter + 55;
        flowState = step % 128;
        int parity = step % 2;
        Map<String, FeatureStatePlaceHolder> featureStatePlaceHolders = this.featureStatePlaceHolders;
        if (parity == 0) {
            featureStatePlaceHolders.put(featureStatePlaceHolder.getFeature(), featureStatePlaceHolder);
            throw null;
        }
        featureStatePlaceHolders.put(featureStatePlaceHolder.getFeature(), featureStatePlaceHolder);
        int nextStep = flowState + 113;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Despite the plural name, returns the single goal stored under goalName, or null if the JSON
    // "goals" map had no such entry.
    public FeatureGoal getFeatureGoals(String goalName) {
        int ignored = 2 % 2;
        int step = flowCounter + 29;
        flowState = step % 128;
        int parity = step % 2;
        FeatureGoal goal = featureGoals.get(goalName);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int nextStep = flowState + 123;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return goal;
    }

    // Starts as a new ExperienceState; setExperienceState never swaps in null, though Jackson can
    // still set null from an explicit JSON null.
    public ExperienceState getExperienceState() {
        int ignored = 2 % 2;
        int step = flowCounter + 61;
        int stepState = flowState = step % 128;
        int parity = step % 2;
        ExperienceState experienceState = this.experienceState;
        int nextStep = stepState + 113;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return experienceState;
    }

    // Decodes a string from pairs of 32-bit blocks with a 16-round Feistel network
    private static void decodeBlocks(int textLength, int[] blocks, Object[] out) {
        // Any Throwable from a reflective call lands in failure and leaves the labelled block
        // early, so out[0] is written only on full success.
        try {
            int ignored = 2 % 2;
            // Holds the current left and right 32-bit halves plus state.index, the position of the
            // current block pair in blocks.
            BlockCipherState state = new BlockCipherState();
            char[] halves = new char[4];
            // Two chars per input int: each pair of ints yields four 16-bit chars.
            char[] decoded = new char[blocks.length * 2];
            int[] keys = AccountFeatureState.keyTable;
            Throwable failure;
            failed: {
                // Each raw key is mapped through the int-to-int method before the mapped array
                // replaces keys; keys then sets the round-key count.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] resolvedKeys = new int[keyCount];
                    int keyIndex = 0;
                    while (keyIndex < keyCount) {
                        int step = decodeState + 55;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            int key = keys[keyIndex];
                            int value;
                            try {
                                Object[] args = {key};
                                // The method is looked up by a fixed integer id, and
                                // MethodCache.load is called to obtain it only when get returns
                                // null.
                                Object method = MethodCache.get(-1091570964);
                                if (method == null) {
                                    int classLength = 14 - MotionEvent.axisFromString("");
                                    int classOffset = ImageFormat.getBitsPerPixel(0) + 598;
                                    char classKey = (char) (-16722434 - Color.rgb(0, 0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.load(classLength, classOffset, classKey, 1512481468, false,
                                            methodName(zero, zeroCopy, (byte) (zeroCopy | 6)), new Class[]{int.class});
                                }
                                // Static invocation with a null receiver; the Integer result is
                                // unboxed into the mapped key.
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            resolvedKeys[keyIndex] = value;
                            continue;
                        }
                        int key = keys[keyIndex];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.get(-1091570964);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int classLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14;
                                int classOffset = 597 - TextUtils.getCapsMode("", 0, 0);
                                char classKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54782);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.load(classLength, classOffset, classKey, 1512481468, false,
                                        methodName(zero, zeroCopy, (byte) (zeroCopy | 6)), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        resolvedKeys[keyIndex] = value;
                        keyIndex++;
                    }
                    // From here on keys is the mapped copy; its length sizes roundKeys.
                    keys = resolvedKeys;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // A second pass maps keyTable again; its result, not the first one, is copied into
                // roundKeys.
                int[] sourceKeys = AccountFeatureState.keyTable;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] copiedKeys = new int[sourceCount];
                    int keyIndex = 0;
                    while (keyIndex < sourceCount) {
                        int step = decodeCounter + 101;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            int key = sourceKeys[keyIndex];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = MethodCache.get(-1091570964);
                                if (method == null) {
                                    int classLength = Drawable.resolveOpacity(0, 0) + 15;
                                    int classOffset = 597 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    char classKey = (char) (Color.blue(0) + 54782);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.load(classLength, classOffset, classKey, 1512481468, false,
                                            methodName(zero, zeroCopy, (byte) (zeroCopy | 6)), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            copiedKeys[keyIndex] = value;
                            keyIndex = 0;
                        } else {
                            int key = sourceKeys[keyIndex];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = MethodCache.get(-1091570964);
                                if (method == null) {
                                    int classLength = TextUtils.getTrimmedLength("") + 15;
                                    int classOffset = TextUtils.indexOf("", "", 0, 0) + 597;
                                    char classKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54782);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.load(classLength, classOffset, classKey, 1512481468, false,
                                            methodName(zero, zeroCopy, (byte) (zeroCopy | 6)), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            copiedKeys[keyIndex] = value;
                            keyIndex++;
                        }
                    }
                    sourceKeys = copiedKeys;
                }
                // roundKeys is then a private working copy that permuteKeys can change without
                // touching keyTable.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                blocksLoop: while (true) {
                    if (state.index < blocks.length) {
                        // Splits each int into its high and low 16 bits; 0x12345678 gives halves
                        // 0x1234 and 0x5678.
                        halves[0] = (char) (blocks[state.index] >> 16);
                        halves[1] = (char) blocks[state.index];
                        halves[2] = (char) (blocks[state.index + 1] >> 16);
                        halves[3] = (char) blocks[state.index + 1];
                        // Rejoins the halves, so left equals blocks[state.index] again: (0x1234 <<
                        // 16) + 0x5678 = 0x12345678.
                        state.left = (halves[0] << 16) + halves[1];
                        state.right = (halves[2] << 16) + halves[3];
                        // permuteKeys runs once before and once after each block's rounds, so the
                        // key order each block sees depends on every block decoded before it.
                        BlockCipherState.permuteKeys(roundKeys);
                        // Each of the 16 rounds XORs left with roundKeys[round], runs the round
                        // function, and lets the reflective method combine that with state to give
                        // the new right half.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = BlockCipherState.round(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodCache.get(-359089511);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int classLength = 29
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                    int classOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1754;
                                    char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.load(classLength, classOffset, classKey, 240249545, false,
                                            methodName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                // The four-argument method receives state three times plus the
                                // round output; its Integer result becomes the new right half.
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocksLoop;
                            }
                            // Moves the halves one step: the old right becomes left and the
                            // computed value becomes right.
                            state.left = state.right;
                            state.right = value;
                        }
                        // Swaps the halves back after the final round and then XORs in
                        // roundKeys[16] and roundKeys[17], the two keys after the sixteen round
                        // keys.
                        int swapped = state.left;
                        state.left = state.right;
                        state.right = swapped;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftCopy = state.left;
                        int rightCopy = state.right;
                        // Unsigned shifts keep the sign bit from spreading into the high char;
                        // 0x80000001 gives 0x8000 and 0x0001.
                        halves[0] = (char) (state.left >>> 16);
                        halves[1] = (char) state.left;
                        halves[2] = (char) (state.right >>> 16);
                        halves[3] = (char) state.right;
                        BlockCipherState.permuteKeys(roundKeys);
                        // Writes the four chars for this block pair starting at state.index * 2;
                        // with index 0 that fills positions 0 to 3.
                        decoded[state.index * 2] = halves[0];
                        decoded[state.index * 2 + 1] = halves[1];
                        decoded[state.index * 2 + 2] = halves[2];
                        decoded[state.index * 2 + 3] = halves[3];
                        try {
                            // Nothing else in this loop changes state.index, so this call must
                            // move it forward or the loop would decode the same pair forever.
                            Object[] args = {state, state};
                            Object method = MethodCache.get(-2047896294);
                            if (method == null) {
                                int classLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 24;
                                int classOffset = KeyEvent.normalizeMetaState(0) + 914;
                                char classKey = (char) (Color.green(0) + 51742);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.load(classLength, classOffset, classKey, 1629930826, false,
                                        methodName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        int step = decodeCounter + 125;
                        decodeState = step % 128;
                        int parity = step % 2;
                        continue;
                    }
                    // Only the first textLength chars are kept; textLength larger than
                    // decoded.length throws StringIndexOutOfBoundsException.
                    String text = new String(decoded, 0, textLength);
                    int step = decodeState + 59;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    out[0] = text;
                    return;
                }
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so the underlying cause is thrown when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Passes any Throwable, checked or not, to rethrow so it escapes without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    // Reads from the map Jackson filled from the backend, not from the outbound map that
    // getPersonalizationInteractionsMap returns.
    public List<String> getPersonalizationInteractions(String interactionKey) {
        int ignored = 2 % 2;
        int step = flowCounter + 39;
        flowState = step % 128;
        int parity = step % 2;
        List<String> interactions = personalizationInteractionsMapFromBackend.get(interactionKey);
        int nextStep = flowCounter + 37;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return interactions;
    }

    // Returns the outbound map that Jackson serializes, as the field itself, so changes through
    // the returned reference change this object.
    public Map<String, ArrayList<String>> getPersonalizationInteractionsMap() {
        int ignored = 2 % 2;
        int step = flowState + 65;
        int stepState = flowCounter = step % 128;
        int parity = step % 2;
        Map<String, ArrayList<String>> personalizationInteractionsMap = this.personalizationInteractionsMap;
        int nextStep = stepState + 85;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return personalizationInteractionsMap;
    }

    // Replaces the inbound map outright; passing null makes later getPersonalizationInteractions
    // calls throw NullPointerException.
    public void setPersonalizationInteractionsMapFromBackend(Map<String, ArrayList<String>> personalizationInteractions) {
        int ignored = 2 % 2;
        int step = flowCounter + 105;
        int stepState = step % 128;
        flowState = stepState;
        int parity = step % 2;
        personalizationInteractionsMapFromBackend = personalizationInteractions;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        stepState += 59;
        flowCounter = stepState % 128;
        int nextParity = stepState % 2;
    }

    // Replaces the outbound map that Jackson writes as "personalizationInteractions"; it does not
    // affect what getPersonalizationInteractions returns.
    public void setPersonalizationRankIds(Map<String, ArrayList<String>> personalizationInteractions) {
        int ignored = 2 % 2;
        int step = flowCounter + 41;
        flowState = step % 128;
        int parity = step % 2;
        personalizationInteractionsMap = personalizationInteractions;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setExperienceState(ExperienceState experienceState) {
        int ignored = 2 % 2;
        int stepState = flowState;
        int step = stepState + 5;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // A null argument leaves the current experience state in place.
        if (experienceState != null) {
            stepState += 97;
            flowCounter = stepState % 128;
            int parity = stepState % 2;
            this.experienceState = experienceState;
            if (parity != 0) {
                throw null;
            }
        }
    }

    // Decodes a string from a slice of the character table, with optional masking, rotation, reversal and shift
    private static void decodeChars(byte[] mask, boolean reverse, int[] params, Object[] out) {
        // params must hold at least four values: slice offset, slice length, shift amount and
        // rotation, in that order.
        try {
            int ignored = 2 % 2;
            CharCursor cursor = new CharCursor();
            int offset = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            Throwable failure;
            failed: {
                // Each table char is mapped through a reflectively invoked int-to-char method
                // before a slice is taken.
                if (table != null) {
                    int tableLength = table.length;
                    char[] resolvedTable = new char[tableLength];
                    int tableIndex = 0;
                    while (tableIndex < tableLength) {
                        int step = decodeCounter + 103;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            char source = table[tableIndex];
                            char value;
                            try {
                                Object[] args = {(int) source};
                                Object method = MethodCache.get(1596916003);
                                if (method == null) {
                                    int classLength = 40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    int classOffset = ExpandableListView.getPackedPositionChild(0L) + 119;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = MethodCache.load(classLength, classOffset,
                                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 31111),
                                            -1142533773, false, "", new Class[]{int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            resolvedTable[tableIndex] = value;
                            tableIndex--;
                            continue;
                        }
                        char source = table[tableIndex];
                        char value;
                        try {
                            Object[] args = {(int) source};
                            Object method = MethodCache.get(1596916003);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int classLength = 41 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                int classOffset = ExpandableListView.getPackedPositionType(0L) + 118;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = MethodCache.load(classLength, classOffset,
                                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 31113), -1142533773, false, "", new Class[]{int.class});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        resolvedTable[tableIndex] = value;
                        tableIndex++;
                    }
                    table = resolvedTable;
                }
                // Copies count chars starting at offset; offset + count beyond the table length
                // throws ArrayIndexOutOfBoundsException.
                char[] chars = new char[count];
                System.arraycopy(table, offset, chars, 0, count);
                if (mask != null) {
                    char[] masked = new char[count];
                    cursor.position = 0;
                    // previous holds the last output char and feeds the next position's call, so
                    // each char's result depends on the one before; the first char gets '\0'.
                    char previous = '\0';
                    while (cursor.position < count) {
                        int step = decodeState + 9;
                        decodeCounter = step % 128;
                        // Both sides of the ternary test the same thing: mask value 1 selects the
                        // method with id -1572799673, and any other value selects id 953205604.
                        if (step % 2 != 0 ? mask[cursor.position] == 1
                                : mask[cursor.position] == 1) {
                            int innerStep = decodeCounter + 13;
                            decodeState = innerStep % 128;
                            if (innerStep % 2 == 0) {
                                int target = cursor.position;
                                char current = chars[cursor.position];
                                char value;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = MethodCache.get(-1572799673);
                                    if (method == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        int classLength = 37 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                        int classOffset = View.MeasureSpec.getMode(0) + 532;
                                        char classKey = (char) ExpandableListView.getPackedPositionType(0L);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = MethodCache.load(classLength, classOffset, classKey, 1183427351, false,
                                                methodName(zero, zeroCopy, (byte) (zeroCopy | 0xa)), new Class[]{int.class, int.class});
                                    }
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                                masked[target] = value;
                                throw null;
                            }
                            int target = cursor.position;
                            char current = chars[cursor.position];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.get(-1572799673);
                                if (method == null) {
                                    int classLength = TextUtils.getOffsetAfter("", 0) + 36;
                                    int classOffset = View.resolveSize(0, 0) + 532;
                                    char classKey = (char) ExpandableListView.getPackedPositionType(0L);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.load(classLength, classOffset, classKey, 1183427351, false,
                                            methodName(zero, zeroCopy, (byte) (zeroCopy | 0xa)), new Class[]{int.class, int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            masked[target] = value;
                        } else {
                            int target = cursor.position;
                            char current = chars[cursor.position];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.get(953205604);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int classLength = 25 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    int classOffset = 345 - (KeyEvent.getMaxKeyCode() >> 16);
                                    char classKey = (char) (3705 - (ViewConfiguration.getTapTimeout() >> 16));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.load(classLength, classOffset, classKey, -602303692, false,
                                            methodName(zero, zeroCopy, (byte) (zeroCopy | 0xb)), new Class[]{int.class, int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            masked[target] = value;
                        }
                        // Taken from masked, the output, so the chain uses already-transformed
                        // chars.
                        previous = masked[cursor.position];
                        try {
                            // The cursor is passed twice to this method, and nothing else in the
                            // loop moves cursor.position, so this call is what advances to the
                            // next char.
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.get(-898039892);
                            if (method == null) {
                                method = MethodCache.load(View.MeasureSpec.makeMeasureSpec(0, 0) + 30,
                                        (android.os.Process.myPid() >> 22) + 253,
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 783396860, false,
                                        "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                    int step = decodeCounter + 51;
                    decodeState = step % 128;
                    int parity = step % 2;
                    // The masked chars replace the slice before rotation, reversal and shift.
                    chars = masked;
                }
                // Rotates left by rotation places: with count 5 and rotation 2, "abcde" gives
                // split 3 and becomes "cdeab"; rotation above count gives a negative split and an
                // exception.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses the current order, so "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[count];
                    cursor.position = 0;
                    while (cursor.position < count) {
                        reversed[cursor.position] = chars[count - cursor.position - 1];
                        cursor.position++;
                    }
                    chars = reversed;
                }
                // On the path that moves the cursor, each char is lowered by shift; with shift 3,
                // 'd' (100) becomes 'a' (97).
                if (shift > 0) {
                    shifting: while (true) {
                        cursor.position = 0;
                        while (cursor.position < count) {
                            int step = decodeState + 19;
                            decodeCounter = step % 128;
                            if (step % 2 != 0) {
                                chars[cursor.position] = (char) (chars[cursor.position]
                                        >>> params[2]);
                                int shiftedIndex = cursor.position;
                                continue shifting;
                            }
                            chars[cursor.position] = (char) (chars[cursor.position]
                                    - params[2]);
                            cursor.position++;
                        }
                        break;
                    }
                }
                // The full count chars become the result, with no trimming as in decodeBlocks.
                out[0] = new String(chars);
                return;
            }
            // Unwraps InvocationTargetException the same way decodeBlocks does, so callers see the
            // underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Replaces both decoder tables; the static initializer calls it before any decode, and a later
    // call would change what any further decode reads.
    static void initTables() {
        keyTable = new int[]{};
        charTable = new char[]{};
    }

    // Builds a reflective method name from the byte table
    private static String methodName(short offsetSeed, int lengthSeed, int baseSeed) {
        // Start position in nameBytes, moving back three entries per unit of offsetSeed.
        int index = 4 - offsetSeed * 3;
        byte[] source = nameBytes;
        // The result has last + 1 bytes; with lengthSeed 1 that is 5 bytes, a start byte followed
        // by four running sums.
        int last = lengthSeed * 4;
        // First output byte; each later byte adds the next nameBytes delta to the previous value,
        // truncated to a byte on store.
        int current = 116 - baseSeed;
        byte[] result = new byte[last + 1];
        int position;
        // With no byte table, the start value becomes index + last and the index moves forward one
        // place; the loop below then reads the table at once, so this path only suits the one-byte
        // result where last is 0.
        if (source == null) {
            position = 0;
            current = index + last;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            // Stores before the length check, so the final byte is written before the loop
            // returns.
            result[position] = (byte) current;
            if (position == last) {
                // The deprecated String(byte[], int hibyte) constructor makes each char (hibyte <<
                // 8) | (b & 0xff); with hibyte 0 every char lies in the range 0 to 255.
                return new String(result, 0);
            }
            position++;
            current += source[index];
            index++;
        }
    }

    // The unchecked cast to a type parameter lets any Throwable, checked ones included, leave
    // without a throws clause; callers write "throw rethrow(...)" only so the compiler sees the
    // path end, since this method never returns.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
