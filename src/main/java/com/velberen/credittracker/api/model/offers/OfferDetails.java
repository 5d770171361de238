/*
 * Holds the details of one offer as read from JSON by Jackson. Each field maps to a same-named key
 * except schumerBoxContents, unknown keys are skipped on read, and null or empty values are left
 * out on write. @Parcel lets Parceler pack it into Android parcels. Each getter returns one field
 * but first updates two static counters shared by every instance, so whether a getter throws
 * depends on which getters ran before it.
 */
package com.velberen.credittracker.api.model.offers;

import com.velberen.credittracker.api.model.page.ContainerComponent;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcel
public class OfferDetails {

    @JsonProperty("applicationUrl")
    private String applicationUrl;

    @JsonProperty("approvalMessage")
    private String approvalMessage;

    @JsonProperty("approvalTitle")
    private String approvalTitle;

    @JsonProperty("content")
    private List<OfferContent> content;

    @JsonProperty("detailsCtaAccessibilityLabel")
    private String detailsCtaAccessibilityLabel;

    @JsonProperty("detailsCtaAnalyticsTag")
    private String detailsCtaAnalyticsTag;

    @JsonProperty("detailsCtaTitle")
    private String detailsCtaTitle;

    @JsonProperty("detailsTitle")
    private String detailsTitle;

    @JsonProperty("dismissAnalyticsTag")
    private String dismissAnalyticsTag;

    @JsonProperty("expirationDate")
    private String expirationDate;

    @JsonProperty("faqContent")
    private List<ContainerComponent> faqContent;

    @JsonProperty("imageUrl")
    private String imageUrl;

    @JsonProperty("optOutAnalyticsTag")
    private String optOutAnalyticsTag;

    @JsonProperty("presentedAnalyticsTag")
    private String presentedAnalyticsTag;

    @JsonProperty("productMessage")
    private String productMessage;

    @JsonProperty("productThumbnailImageUrl")
    private String productThumbnailImageUrl;

    /**
     * The JSON key schumerBox fills this field, whose name and getter use schumerBoxContents
     * instead.
     */
    @JsonProperty("schumerBox")
    private SchumerBoxContents schumerBoxContents;

    // Shared counters advanced by every getter; certain counter states make a getter throw.
    private static int callbackCounter = 0;
    /**
     * Each getter writes the counters modulo 128, so they stay in 0..127. The largest sum any
     * getter forms, 127 + 119, cannot overflow.
     */
    private static int frameCounter = 1;

    /**
     * From the starting counters, callbackCounter 0 gives i = 51. That is odd, so the branch is
     * skipped, frameCounter becomes 51 and the url is returned.
     */
    public String getApplicationUrl() {
        int i = callbackCounter + 51;
        frameCounter = i % 128;
        String url = this.applicationUrl;
        if (i % 2 == 0) {
            int unused = 24 / 0;
        }
        return url;
    }

    public String getApprovalMessage() {
        int i = callbackCounter;
        frameCounter = (i + 3) % 128;
        String message = this.approvalMessage;
        frameCounter = (i + 75) % 128;
        return message;
    }

    /**
     * Throws when callbackCounter is odd. From the starting value 0, i2 = 73 is odd, so the title
     * is returned and frameCounter is left at 89.
     */
    public String getApprovalTitle() {
        int i = callbackCounter;
        int i2 = i + 73;
        frameCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        String title = this.approvalTitle;
        frameCounter = (i + 89) % 128;
        return title;
    }

    /**
     * Never throws. From the starting counters, callbackCounter becomes (1 + 77) = 78 and
     * frameCounter becomes 85.
     */
    public List<OfferContent> getContent() {
        int i = frameCounter;
        callbackCounter = (i + 77) % 128;
        List<OfferContent> list = this.content;
        frameCounter = (callbackCounter + 7) % 128;
        return list;
    }

    public String getDetailsCtaAccessibilityLabel() {
        callbackCounter = (frameCounter + 33) % 128;
        int i = callbackCounter;
        String label = this.detailsCtaAccessibilityLabel;
        frameCounter = (i + 13) % 128;
        return label;
    }

    public String getDetailsCtaAnalyticsTag() {
        int i = callbackCounter;
        frameCounter = (i + 11) % 128;
        String tag = this.detailsCtaAnalyticsTag;
        frameCounter = (i + 43) % 128;
        return tag;
    }

    /**
     * The first write to callbackCounter is overwritten below. The getter throws when frameCounter
     * is even, because only then is frameCounter + 117 odd. The starting value 1 gives 118, so the
     * title is returned and callbackCounter is set to 118.
     */
    public String getDetailsCtaTitle() {
        int i = frameCounter;
        callbackCounter = (i + 59) % 128;
        String title = this.detailsCtaTitle;
        int i2 = i + 117;
        callbackCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return title;
    }

    public String getDetailsTitle() {
        frameCounter = (callbackCounter + 15) % 128;
        int i = frameCounter;
        String title = this.detailsTitle;
        callbackCounter = (i + 3) % 128;
        return title;
    }

    /**
     * Throws when callbackCounter is odd. From 0, i = 51, so the tag is returned and
     * callbackCounter becomes (51 + 105) % 128 = 28.
     */
    public String getDismissAnalyticsTag() {
        int i = callbackCounter + 51;
        frameCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        String tag = this.dismissAnalyticsTag;
        callbackCounter = (frameCounter + 105) % 128;
        return tag;
    }

    public String getExpirationDate() {
        int i = frameCounter;
        callbackCounter = (i + 53) % 128;
        String date = this.expirationDate;
        callbackCounter = (i + 119) % 128;
        return date;
    }

    /**
     * Throws when callbackCounter is odd. The starting value 0 gives 7, so the list is returned
     * and frameCounter becomes 7.
     */
    public List<ContainerComponent> getFaqContent() {
        int i = callbackCounter + 7;
        frameCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.faqContent;
    }

    public String getImageUrl() {
        int i = callbackCounter;
        frameCounter = (i + 65) % 128;
        String url = this.imageUrl;
        frameCounter = (i + 23) % 128;
        return url;
    }

    /**
     * Throws when frameCounter is even. The starting value 1 gives 52, so the contents are
     * returned and callbackCounter becomes 52.
     */
    public SchumerBoxContents getSchumerBoxContents() {
        int i = frameCounter + 51;
        callbackCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.schumerBoxContents;
    }

    /**
     * From the starting counters, frameCounter becomes 55 and i2 = 172 is even, so the tag is
     * returned with callbackCounter at 44.
     */
    public String getOptOutAnalyticsTag() {
        int i = callbackCounter + 55;
        frameCounter = i % 128;
        String tag = this.optOutAnalyticsTag;
        if (i % 2 == 0) {
            int unused = 38 / 0;
        }
        int i2 = frameCounter + 117;
        callbackCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return tag;
    }

    /**
     * Throws when callbackCounter is odd. From 0, i = 71, so the tag is returned.
     */
    public String getPresentedAnalyticsTag() {
        int i = callbackCounter + 71;
        frameCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.presentedAnalyticsTag;
    }

    public String getProductMessage() {
        int i = frameCounter;
        callbackCounter = (i + 113) % 128;
        String message = this.productMessage;
        callbackCounter = (i + 31) % 128;
        return message;
    }

    /**
     * Throws when callbackCounter is odd. Because % 128 keeps parity, an odd i leaves frameCounter
     * odd, so frameCounter + 27 is even and the second check never throws once the first passes.
     * From 0: frameCounter becomes 21, callbackCounter becomes 48, and the url is returned.
     */
    public String getProductThumbnailImageUrl() {
        int i = callbackCounter + 21;
        frameCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        String url = this.productThumbnailImageUrl;
        int i2 = frameCounter + 27;
        callbackCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return url;
    }
}
