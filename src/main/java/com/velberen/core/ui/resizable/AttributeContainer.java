/*
 * Records, for one text layout, the text sizes it starts with and the sizes found after adjusting.
 * Records are keyed by parent width, size ratio, starting total text width and starting sizes. A
 * process-wide cache of them is filled from the resizable_attribute_containers.json asset the
 * first time find runs on an empty cache, and register adds more at runtime. Each record
 * serialises to a JSON object, which is both the asset's entry format and the string written into
 * a Parcel, so restoreFromJson and toJson must stay in step.
 */
package com.velberen.core.ui.resizable;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velberen.core.utils.AssetFileLoader;
import com.velberen.core.utils.CollectionUtils;
import com.velberen.core.utils.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AttributeContainer implements Parcelable {

    private int parentWidth;
    /**
     * Stays 1.0 when a container is built from a null parcel or JSON object.
     */
    private float textSizeRatio = 1.0f;
    /**
     * Indexed by ResizableTextAttributeState.getIndex: slot 0 holds the starting total width, slot
     * 1 the adjusted one.
     */
    private int[] totalTextWidths = new int[ResizableTextAttributeState.values().length];
    /**
     * One two-element row per text size: index 0 holds the starting size and index 1 the adjusted
     * size, which is -1 until set. Sizes 12 and 14 give [[12,-1],[14,-1]].
     */
    private List<float[]> textSizeRows = new ArrayList<float[]>();

    /**
     * Shared across threads through synchronized blocks on the set itself; find, register and
     * loadCache each lock it.
     */
    private static final Set<AttributeContainer> cache = new HashSet<AttributeContainer>();
    public static final Parcelable.Creator<AttributeContainer> CREATOR = new Parcelable.Creator<AttributeContainer>() {
        @Override
        public AttributeContainer createFromParcel(Parcel parcel) {
            return new AttributeContainer(parcel);
        }

        @Override
        public AttributeContainer[] newArray(int size) {
            return new AttributeContainer[size];
        }
    };

    enum ResizableTextAttributeState {
        STARTING(0),
        ADJUSTED(1);

        final int index;

        ResizableTextAttributeState(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return index;
        }
    }

    /**
     * Reads back the single JSON string writeToParcel wrote; a null parcel leaves all defaults.
     */
    public AttributeContainer(Parcel parcel) {
        if (parcel == null) {
            return;
        }

        restoreFromString(parcel.readString());
    }

    public AttributeContainer(int parentWidth, float textSizeRatio, int startingTotalTextWidth, float... startingTextSizes) {
        this.parentWidth = parentWidth;
        this.textSizeRatio = textSizeRatio;
        setStartingTotalTextWidth(startingTotalTextWidth);
        // Each starting size becomes a new row with an unset adjusted size.
        addTextSizes(startingTextSizes);
    }

    public AttributeContainer(int parentWidth, int startingTotalTextWidth, float... startingTextSizes) {
        this(parentWidth, 1.0f, startingTotalTextWidth, startingTextSizes);
    }

    private AttributeContainer(JSONObject json) {
        if (json == null) {
            return;
        }

        restoreFromString(json.toString());
    }

    private int getParentWidth() {
        return parentWidth;
    }

    public final float getTextSizeRatio() {
        return textSizeRatio;
    }

    private int getStartingTotalTextWidth() {
        return totalTextWidths[ResizableTextAttributeState.STARTING.getIndex()];
    }

    private void setStartingTotalTextWidth(int startingTotalTextWidth) {
        this.totalTextWidths[ResizableTextAttributeState.STARTING.getIndex()] = startingTotalTextWidth;
    }

    private int getAdjustedTotalTextWidth() {
        return totalTextWidths[ResizableTextAttributeState.ADJUSTED.getIndex()];
    }

    public final void setAdjustedTotalTextWidth(int adjustedTotalTextWidth) {
        this.totalTextWidths[ResizableTextAttributeState.ADJUSTED.getIndex()] = adjustedTotalTextWidth;
    }

    public final float[] getStartingTextSizes() {
        return getTextSizes(ResizableTextAttributeState.STARTING.getIndex());
    }

    private void addTextSizes(float... startingTextSizes) {
        for (float startingTextSize : startingTextSizes) {
            textSizeRows.add(new float[]{
                    startingTextSize,//STARTING
                    -1f//ADJUSTED
            });
        }
    }

    public final float getAdjustedTextSize() {
        // Requires at least one row; with none, indexing the empty array throws.
        return getAdjustedTextSizes()[0];
    }

    public final float[] getAdjustedTextSizes() {
        return getTextSizes(ResizableTextAttributeState.ADJUSTED.getIndex());
    }

    private float[] getTextSizes(int index) {
        float[] textSizes = new float[textSizeRows.size()];
        int i = 0;
        for (float[] textSizeRow : textSizeRows) {
            textSizes[i++] = textSizeRow[index];
        }
        return textSizes;
    }

    public final void setAdjustedTextSizes(float... adjustedTextSizes) {
        // Fills rows from the first one on; passing more sizes than there are rows throws
        // IndexOutOfBoundsException, and passing fewer leaves the later rows unchanged.
        for (int i = 0; i < adjustedTextSizes.length; i++) {
            textSizeRows.get(i)[ResizableTextAttributeState.ADJUSTED.getIndex()] = adjustedTextSizes[i];
        }
    }

    private boolean matches(int parentWidth, float textSizeRatio, float startingTotalTextWidth, float[] startingTextSizes) {
        // Only starting values take part; adjusted widths and sizes are ignored, so a cached
        // record can be found before or after adjustment. The int starting width is compared as a
        // float.
        return getParentWidth() == parentWidth
                && Float.compare(getTextSizeRatio(), textSizeRatio) == 0
                && Float.compare(getStartingTotalTextWidth(), startingTotalTextWidth) == 0
                && matchesTextSizes(startingTextSizes);
    }

    private boolean matchesTextSizes(float... startingTextSizes) {
        if (CollectionUtils.isNullOrEmpty(textSizeRows)
                && CollectionUtils.isNullOrEmpty(startingTextSizes)) {
            // Both sides empty count as a match.
            return true;
        }

        if (CollectionUtils.isNullOrEmpty(startingTextSizes)
                || textSizeRows.size() != startingTextSizes.length) {
            return false;
        }

        int index = 0;
        for (float[] textSizeRow : textSizeRows) {
            if (Float.compare(textSizeRow[ResizableTextAttributeState.STARTING.getIndex()], startingTextSizes[index++]) != 0) {
                return false;
            }
        }
        return true;
    }

    private void restoreFromString(String jsonString) {
        try {
            // Any failure while parsing, including a missing array or an unparsable ratio, ends
            // here and leaves the fields that were set before it failed.
            restoreFromJson(new JSONObject(jsonString));
        } catch (Exception exception) {
            Log.drainException();
        }
    }

    private void restoreFromJson(JSONObject json) {
        parentWidth = json.optInt("parentWidth");
        // A missing key gives an empty string, and Float.valueOf then throws, caught by
        // restoreFromString.
        textSizeRatio = Float.valueOf(json.optString("textSizeRatio"));
        setStartingTotalTextWidth(json.optInt("startingTotalTextWidth"));
        setAdjustedTotalTextWidth(json.optInt("adjustedTotalTextWidth"));
        // Starting sizes must be added before adjusted ones are set, since setAdjustedTextSizes
        // writes into the rows this creates.
        addTextSizes(parseTextSizes(json.optJSONArray("startingTextSizes")));
        setAdjustedTextSizes(parseTextSizes(json.optJSONArray("adjustedTextSizes")));
    }

    private static float[] parseTextSizes(JSONArray jsonArray) {
        // jsonArray must not be null; a missing key makes optJSONArray return null and this line
        // throw.
        float[] textSizes = new float[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); ++i) {
            textSizes[i] = Float.valueOf(jsonArray.optString(i));
        }
        return textSizes;
    }

    @Override
    public boolean equals(Object compare) {
        if (compare instanceof AttributeContainer) {
            final AttributeContainer attrs = (AttributeContainer) compare;
            // Equality uses the same starting-value comparison as matches, so two containers that
            // differ only in adjusted values are equal.
            return matches(attrs.getParentWidth(), attrs.getTextSizeRatio(), attrs.getStartingTotalTextWidth(), attrs.getStartingTextSizes());

        }

        return false;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + parentWidth;
        result = 31 * result + Arrays.hashCode(totalTextWidths);
        return result;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    private JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            json.put("parentWidth", parentWidth);
            json.put("textSizeRatio", textSizeRatio);
            json.put("startingTotalTextWidth", getStartingTotalTextWidth());
            json.put("adjustedTotalTextWidth", getAdjustedTotalTextWidth());
            // arrays are wrapped so they are written as JSON arrays that restoreFromJson can read
            json.put("startingTextSizes", new JSONArray(getStartingTextSizes()));
            json.put("adjustedTextSizes", new JSONArray(getAdjustedTextSizes()));
        } catch (JSONException exception) {
            Log.drainException();
        }
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The whole state travels as one JSON string, read back by the Parcel constructor.
        parcel.writeString(toString());
    }

    static AttributeContainer findWithDefaultRatio(Context context, int parentWidth, int startingTotalTextWidth, float... startingTextSizes) {
        // Same as find with a ratio of 1.
        return find(context, 1f, parentWidth, startingTotalTextWidth, startingTextSizes);
    }

    static AttributeContainer find(Context context, float textSizeRatio, int parentWidth, int startingTotalTextWidth, float... startingTextSizes) {
        synchronized (cache) {
            // Loading happens only while the set is empty, so a container registered before the
            // first find keeps the asset from being read, and an asset that yields nothing is read
            // again on each find.
            if (cache.isEmpty()) {
                loadCache(context);
            }

            // HashSet order is unspecified, so when several records match, any one of them may be
            // returned; the result is null when none matches.
            for (AttributeContainer attributeContainer : cache) {
                if (attributeContainer != null
                        && attributeContainer.matches(parentWidth, textSizeRatio, startingTotalTextWidth, startingTextSizes)) {
                    return attributeContainer;
                }
            }
        }
        return null;
    }

    static void register(AttributeContainer attrs) {
        if (attrs == null) {
            return;
        }

        synchronized (cache) {
            cache.add(attrs);
        }
    }

    private static void loadCache(Context context) {
        synchronized (cache) {
            final String resizableJSONString = AssetFileLoader.load(context, "resizable_attribute_containers.json");
            if (TextUtils.isEmpty(resizableJSONString)) {
                return;
            }

            JSONArray containers;
            try {
                containers = new JSONArray(resizableJSONString);
                for (int i = 0; i < containers.length(); i++) {
                    JSONObject container = containers.optJSONObject(i);
                    // Entries that are not JSON objects come back null from optJSONObject and
                    // yield a container with default fields.
                    cache.add(new AttributeContainer(container));
                }
            } catch (JSONException e) {
                Log.drainException();
            }
        }
    }
}
