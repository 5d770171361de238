/*
 * Holds one alert from a credit summary as a bean that Jackson reads and Parceler marks, with two
 * nested beans for its detail groups and their label/value fields. Jackson fills type, date, id
 * and the other annotated fields directly. Three private setter methods take the nested
 * ssnTraceDetail, creditAlertDetail and cyberAgentDetail objects as maps and copy their entries
 * into flat fields. Every map key, public constant and toString label is produced at run time by
 * private static decoders, which fetch helper methods reflectively and write their result into a
 * one-element out array. Getters, setters and decoders all update private static counter pairs
 * modulo 128, and several of them throw when the new value has the wrong parity, so a call's
 * outcome can depend on which calls ran before it in the same class.
 */
package com.velberen.credittracker.api.model.creditsummary;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import cipher.DecodeCursor;
import o.ICustomTabsServiceStub;
import o.ICustomTabsServiceStubProxy;
import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

import org.parceler.Parcel;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"type", "date", "id"})
@Parcel
public class ExperianAlert {

    // Key words for decodeBlock. initKeys assigns them, and each decodeBlock call passes them
    // through a reflective int-to-int method into new arrays, so the static array itself is only
    // read.
    private static int[] blockKeys;
    // Source chars for decodeChars, also assigned by initKeys; each decodeChars call converts
    // every entry through a reflective method and then copies a slice of count chars out of the
    // converted copy.
    private static char[] charTable;
    // Bytes that buildMethodName adds to its running value; every call in this class asks for a
    // one-byte name, so none of these entries is read.
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Step counters used only inside decodeBlock and decodeChars; each update takes the other
    // counter plus a constant, modulo 128.
    private static int decodeState;
    private static int decodeCounter;
    // Counters shared by the static block, the setters and every getter, across all instances;
    // they are plain statics without locking, so concurrent calls interleave their updates.
    private static int flowState;
    private static int flowCounter;

    // Blank finals that the static block fills once from the decoders and interns; Java requires
    // each to be assigned exactly once there, so a decode failure aborts class initialisation with
    // ExceptionInInitializerError.
    public static final String TITLE_KEY;
    public static final String SUMMARY_KEY;
    public static final String SUBTITLE_KEY;

    // Assigned in the static block in declaration order, alternating between decodeBlock and
    // decodeChars as the source of each value.
    public static final String SSN_TRACKER_NAME;
    public static final String SSN_TRACKER_GENERIC;
    public static final String SSN_TRACKER_ADDRESS;
    public static final String SSN_TRACE_REPORT;
    public static final String SSN_TRACE_ALERT;

    // Same pattern as the groups above; the JSON mapping methods in this class never read these
    // constants.
    public static final String EXP_NEW_INQUIRY;
    public static final String EXP_NEW_ACCOUNT;
    public static final String EXP_DEROGATORY;
    public static final String EXP_DELINQUENT;

    public static final String DATE_DISPLAY_KEY;

    // DARK_WEB_EMAIL is the only constant in this group decoded with a non-empty flags array.
    public static final String DARK_WEB_SSN;
    public static final String DARK_WEB_GENERIC;
    public static final String DARK_WEB_EMAIL;

    // CREDIT_ALERT uses a twelve-entry flags array; CATEGORY_KEY closes the static block.
    public static final String CYBERAGENT_REPORT;
    public static final String CYBERAGENT_ALERT;
    public static final String CREDIT_ALERT;
    public static final String CATEGORY_KEY;

    // Read only from the top-level JSON; none of the flatten methods touch type, date or id.
    @JsonProperty("type")
    private String type;

    @JsonProperty("date")
    private String date;

    @JsonProperty("id")
    private String id;

    // title, subtitle, summary, dateDisplay, nameDisplay, dateFoundDisplay and category can come
    // from top-level JSON and from a flatten method. Whichever is applied last wins, and a flatten
    // method stores null when its map lacks the key.
    @JsonProperty("title")
    private String title;

    @JsonProperty("subtitle")
    private String subtitle;

    @JsonProperty("summary")
    private String summary;

    @JsonProperty("dateDisplay")
    private String dateDisplay;

    // flattenCyberAlertDetail replaces this with a fresh LinkedList; it stays null if that method
    // never runs.
    @JsonProperty("details")
    private List<CyberAlertDetail> details;

    // Filled by the top-level property or by the ssnTraceDetail and creditAlertDetail setters;
    // flattenCyberAlertDetail leaves it unchanged.
    @JsonProperty("nameDisplay")
    private String nameDisplay;

    @JsonProperty("dateFoundDisplay")
    private String dateFoundDisplay;

    // All three flatten methods overwrite this, so a nested object that lacks the category key
    // clears a top-level value.
    @JsonProperty("category")
    private String category;

    // These fields carry no Jackson annotation and, in this class, are assigned only by the
    // flatten methods.
    private String addressDisplay;
    // Stays false unless flattenCreditAlertDetail sets it; Boolean.parseBoolean gives true only
    // for a case-insensitive "true" and false for null.
    private boolean fraudIndicator;
    private String phone;
    private String amount;
    private String breachedSite;
    // userId and password come only from cyberAgentDetail, and toString leaves them out.
    private String userId;
    private String password;
    // New instances start as read; only setRead changes this field.
    private boolean read = true;

    static {
        // Starting counter values; the end of this block leaves flowCounter at 15 while flowState
        // stays 0.
        nameSeed = 150;
        decodeState = 0;
        decodeCounter = 1;
        flowState = 0;
        flowCounter = 1;
        // Must run before the first decodeBlock or decodeChars call below, because both decoders
        // read the tables it assigns.
        initKeys();
        // The length passed to decodeBlock is how many of the decoded chars are kept.
        int titleLength = android.os.Process.getGidForName("") + 6;
        int[] titleData = {};
        Object[] titleOut = new Object[1];
        // decodeBlock returns nothing and writes its String into titleOut[0], so each decode here
        // allocates a fresh one-element array.
        decodeBlock(titleLength, titleData, titleOut);
        // intern returns the canonical pooled instance, so the constant is the same object as any
        // equal literal or interned string.
        TITLE_KEY = ((String) titleOut[0]).intern();
        int summaryLength = TextUtils.indexOf("", "", 0) + 7;
        int[] summaryData = {};
        Object[] summaryOut = new Object[1];
        decodeBlock(summaryLength, summaryData, summaryOut);
        SUMMARY_KEY = ((String) summaryOut[0]).intern();
        byte[] subtitleFlags = {};
        int[] subtitleParams = {};
        Object[] subtitleOut = new Object[1];
        // decodeChars takes a flags array, a reverse switch and a params array whose first four
        // entries are start, count, shift and rotation.
        decodeChars(subtitleFlags, false, subtitleParams, subtitleOut);
        SUBTITLE_KEY = ((String) subtitleOut[0]).intern();
        byte[] trackerNameFlags = {};
        int[] trackerNameParams = {};
        Object[] trackerNameOut = new Object[1];
        decodeChars(trackerNameFlags, false, trackerNameParams, trackerNameOut);
        SSN_TRACKER_NAME = ((String) trackerNameOut[0]).intern();
        byte[] trackerGenericFlags = {};
        int[] trackerGenericParams = {};
        Object[] trackerGenericOut = new Object[1];
        decodeChars(trackerGenericFlags, false, trackerGenericParams, trackerGenericOut);
        SSN_TRACKER_GENERIC = ((String) trackerGenericOut[0]).intern();
        int trackerAddressLength = 19 - (android.os.Process.myPid() >> 22);
        int[] trackerAddressData = {};
        Object[] trackerAddressOut = new Object[1];
        decodeBlock(trackerAddressLength, trackerAddressData, trackerAddressOut);
        SSN_TRACKER_ADDRESS = ((String) trackerAddressOut[0]).intern();
        int traceReportLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 16;
        int[] traceReportData = {};
        Object[] traceReportOut = new Object[1];
        decodeBlock(traceReportLength, traceReportData, traceReportOut);
        SSN_TRACE_REPORT = ((String) traceReportOut[0]).intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The nested conditional turns the packed long into -1, 0 or 1, and that sign is added to
        // 15.
        int traceAlertLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15;
        int[] traceAlertData = {};
        Object[] traceAlertOut = new Object[1];
        decodeBlock(traceAlertLength, traceAlertData, traceAlertOut);
        SSN_TRACE_ALERT = ((String) traceAlertOut[0]).intern();
        byte[] newInquiryFlags = {};
        int[] newInquiryParams = {};
        Object[] newInquiryOut = new Object[1];
        decodeChars(newInquiryFlags, false, newInquiryParams, newInquiryOut);
        EXP_NEW_INQUIRY = ((String) newInquiryOut[0]).intern();
        int newAccountLength = View.resolveSizeAndState(0, 0, 0) + 15;
        int[] newAccountData = {};
        Object[] newAccountOut = new Object[1];
        decodeBlock(newAccountLength, newAccountData, newAccountOut);
        EXP_NEW_ACCOUNT = ((String) newAccountOut[0]).intern();
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, i.e. -16777216, so the length here is
        // -16777216 + 16777230 = 14.
        int derogatoryLength = Color.rgb(0, 0, 0) + 16777230;
        int[] derogatoryData = {};
        Object[] derogatoryOut = new Object[1];
        decodeBlock(derogatoryLength, derogatoryData, derogatoryOut);
        EXP_DEROGATORY = ((String) derogatoryOut[0]).intern();
        int delinquentLength = View.getDefaultSize(0, 0) + 14;
        int[] delinquentData = {};
        Object[] delinquentOut = new Object[1];
        decodeBlock(delinquentLength, delinquentData, delinquentOut);
        EXP_DELINQUENT = ((String) delinquentOut[0]).intern();
        int dateDisplayLength = ExpandableListView.getPackedPositionType(0L) + 11;
        int[] dateDisplayData = {};
        Object[] dateDisplayOut = new Object[1];
        decodeBlock(dateDisplayLength, dateDisplayData, dateDisplayOut);
        DATE_DISPLAY_KEY = ((String) dateDisplayOut[0]).intern();
        int darkWebSsnLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 12;
        int[] darkWebSsnData = {};
        Object[] darkWebSsnOut = new Object[1];
        decodeBlock(darkWebSsnLength, darkWebSsnData, darkWebSsnOut);
        DARK_WEB_SSN = ((String) darkWebSsnOut[0]).intern();
        int darkWebGenericLength = 15 - TextUtils.indexOf("", '0', 0, 0);
        int[] darkWebGenericData = {};
        Object[] darkWebGenericOut = new Object[1];
        decodeBlock(darkWebGenericLength, darkWebGenericData, darkWebGenericOut);
        DARK_WEB_GENERIC = ((String) darkWebGenericOut[0]).intern();
        // decodeChars reads one flag per output char, so this fourteen-entry array covers a string
        // of up to fourteen chars.
        byte[] darkWebEmailFlags = {0, 1, 1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1};
        int[] darkWebEmailParams = {};
        Object[] darkWebEmailOut = new Object[1];
        decodeChars(darkWebEmailFlags, false, darkWebEmailParams, darkWebEmailOut);
        DARK_WEB_EMAIL = ((String) darkWebEmailOut[0]).intern();
        int cyberReportLength = View.MeasureSpec.getMode(0) + 17;
        int[] cyberReportData = {};
        Object[] cyberReportOut = new Object[1];
        decodeBlock(cyberReportLength, cyberReportData, cyberReportOut);
        CYBERAGENT_REPORT = ((String) cyberReportOut[0]).intern();
        int cyberAlertLength = Color.green(0) + 16;
        int[] cyberAlertData = {};
        Object[] cyberAlertOut = new Object[1];
        decodeBlock(cyberAlertLength, cyberAlertData, cyberAlertOut);
        CYBERAGENT_ALERT = ((String) cyberAlertOut[0]).intern();
        byte[] creditAlertFlags = {1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0};
        int[] creditAlertParams = {};
        Object[] creditAlertOut = new Object[1];
        decodeChars(creditAlertFlags, false, creditAlertParams, creditAlertOut);
        CREDIT_ALERT = ((String) creditAlertOut[0]).intern();
        float minVolume = AudioTrack.getMinVolume();
        int categoryLength = 8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int[] categoryData = {};
        Object[] categoryOut = new Object[1];
        decodeBlock(categoryLength, categoryData, categoryOut);
        CATEGORY_KEY = ((String) categoryOut[0]).intern();
        // Uses flowState 0 from above, so flowCounter ends at 15. Every later getter example in
        // this class starts from that value.
        int step = flowState + 15;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    // Jackson calls this as the setter for the ssnTraceDetail property, passing the JSON object as
    // a string map. Each entry is looked up with a key decoded on this call and copied into a flat
    // field, so a second call overwrites the first.
    @JsonProperty("ssnTraceDetail")
    private void flattenSsnTraceDetail(Map<String, String> ssnTraceDetail) {
        int zero = 2 % 2;
        int step = flowState + 11;
        flowCounter = step % 128;
        int parity = step % 2;
        // Each key's length, like every other length here, is a constant adjusted by a platform
        // call.
        int titleLength = 4 - TextUtils.indexOf("", '0', 0);
        int[] titleData = {};
        Object[] titleOut = new Object[1];
        decodeBlock(titleLength, titleData, titleOut);
        // A missing key gives null from Map.get, which overwrites any title already set; a null
        // map fails on this first get with NullPointerException.
        this.title = ssnTraceDetail.get(((String) titleOut[0]).intern());
        byte[] subtitleFlags = {};
        int[] subtitleParams = {};
        Object[] subtitleOut = new Object[1];
        decodeChars(subtitleFlags, false, subtitleParams, subtitleOut);
        // Values are stored as given; the map is typed to strings, so no cast happens here.
        this.subtitle = ssnTraceDetail.get(((String) subtitleOut[0]).intern());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int summaryLength = 8 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int[] summaryData = {};
        Object[] summaryOut = new Object[1];
        decodeBlock(summaryLength, summaryData, summaryOut);
        this.summary = ssnTraceDetail.get(((String) summaryOut[0]).intern());

        int dateDisplayLength = 11 - View.resolveSize(0, 0);
        int[] dateDisplayData = {};
        Object[] dateDisplayOut = new Object[1];
        decodeBlock(dateDisplayLength, dateDisplayData, dateDisplayOut);
        // dateDisplay also feeds isEnriched, so a missing key here can turn a previously enriched
        // alert into an unenriched one.
        this.dateDisplay = ssnTraceDetail.get(((String) dateDisplayOut[0]).intern());

        int dateFoundLength = 16 - View.resolveSizeAndState(0, 0, 0);
        int[] dateFoundData = {};
        Object[] dateFoundOut = new Object[1];
        decodeBlock(dateFoundLength, dateFoundData, dateFoundOut);
        this.dateFoundDisplay = ssnTraceDetail.get(((String) dateFoundOut[0]).intern());
        byte[] nameFlags = {};
        int[] nameParams = {};
        Object[] nameOut = new Object[1];
        decodeChars(nameFlags, false, nameParams, nameOut);
        this.nameDisplay = ssnTraceDetail.get(((String) nameOut[0]).intern());
        int categoryLength = (ViewConfiguration.getEdgeSlop() >> 16) + 8;
        int[] categoryData = {};
        Object[] categoryOut = new Object[1];
        decodeBlock(categoryLength, categoryData, categoryOut);
        this.category = ssnTraceDetail.get(((String) categoryOut[0]).intern());
        byte[] addressFlags = {};
        int[] addressParams = {};
        Object[] addressOut = new Object[1];
        // addressDisplay is the one key in this method decoded with reverse set to true.
        decodeChars(addressFlags, true, addressParams, addressOut);
        this.addressDisplay = ssnTraceDetail.get(((String) addressOut[0]).intern());
        // From a fresh state, the entry step 0 + 11 left flowCounter at 11, so endStep is 44,
        // flowState becomes 44 and the method returns. An odd endStep throws NullPointerException
        // after all fields have already been written.
        int endStep = flowCounter + 33;
        flowState = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
    }

    // Setter for creditAlertDetail. It fills the same display fields as the SSN setter, plus
    // fraudIndicator, phone and amount, and it has no parity check that throws at its end.
    @JsonProperty("creditAlertDetail")
    private void flattenCreditAlertDetail(Map<String, String> creditAlertDetail) {
        int zero = 2 % 2;
        int step = flowCounter + 7;
        flowState = step % 128;
        int parity = step % 2;
        int titleLength = 5 - View.resolveSize(0, 0);
        int[] titleData = {};
        Object[] titleOut = new Object[1];
        decodeBlock(titleLength, titleData, titleOut);
        // Like the SSN setter, every assignment overwrites, and keys missing from this map leave
        // nulls behind.
        this.title = creditAlertDetail.get(((String) titleOut[0]).intern());
        byte[] subtitleFlags = {};
        int[] subtitleParams = {};
        Object[] subtitleOut = new Object[1];
        decodeChars(subtitleFlags, false, subtitleParams, subtitleOut);
        this.subtitle = creditAlertDetail.get(((String) subtitleOut[0]).intern());
        int summaryLength = 7 - (android.os.Process.myPid() >> 22);
        int[] summaryData = {};
        Object[] summaryOut = new Object[1];
        decodeBlock(summaryLength, summaryData, summaryOut);
        this.summary = creditAlertDetail.get(((String) summaryOut[0]).intern());
        int dateDisplayLength = 11 - View.MeasureSpec.getMode(0);
        int[] dateDisplayData = {};
        Object[] dateDisplayOut = new Object[1];
        decodeBlock(dateDisplayLength, dateDisplayData, dateDisplayOut);
        this.dateDisplay = creditAlertDetail.get(((String) dateDisplayOut[0]).intern());

        byte[] dateFoundFlags = {};
        int[] dateFoundParams = {};
        Object[] dateFoundOut = new Object[1];
        // dateFoundDisplay's key is decoded with reverse set, unlike in the SSN setter.
        decodeChars(dateFoundFlags, true, dateFoundParams, dateFoundOut);
        this.dateFoundDisplay = creditAlertDetail.get(((String) dateFoundOut[0]).intern());
        int nameLength = 12 - Color.blue(0);
        int[] nameData = {};
        Object[] nameOut = new Object[1];
        decodeBlock(nameLength, nameData, nameOut);
        this.nameDisplay = creditAlertDetail.get(((String) nameOut[0]).intern());
        int categoryLength = ExpandableListView.getPackedPositionGroup(0L) + 8;
        int[] categoryData = {};
        Object[] categoryOut = new Object[1];
        decodeBlock(categoryLength, categoryData, categoryOut);
        this.category = creditAlertDetail.get(((String) categoryOut[0]).intern());

        byte[] fraudFlags = {};
        int[] fraudParams = {};
        Object[] fraudOut = new Object[1];
        decodeChars(fraudFlags, true, fraudParams, fraudOut);
        // Any value other than a case-insensitive "true", including a missing key, leaves
        // fraudIndicator false.
        this.fraudIndicator = Boolean.parseBoolean(creditAlertDetail.get(((String) fraudOut[0]).intern()));
        int phoneLength = 13 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int[] phoneData = {};
        Object[] phoneOut = new Object[1];
        decodeBlock(phoneLength, phoneData, phoneOut);
        this.phone = creditAlertDetail.get(((String) phoneOut[0]).intern());
        // Six flags cover a key of up to six chars.
        byte[] amountFlags = {0, 0, 1, 0, 0, 0};
        int[] amountParams = {};
        Object[] amountOut = new Object[1];
        decodeChars(amountFlags, true, amountParams, amountOut);
        this.amount = creditAlertDetail.get(((String) amountOut[0]).intern());
        byte[] addressFlags = {};
        int[] addressParams = {};
        Object[] addressOut = new Object[1];
        decodeChars(addressFlags, false, addressParams, addressOut);
        this.addressDisplay = creditAlertDetail.get(((String) addressOut[0]).intern());
        int endStep = flowCounter + 91;
        flowState = endStep % 128;
        int endParity = endStep % 2;
    }

    // Setter for cyberAgentDetail. Values are typed Object because the details entry holds nested
    // lists; each plain field is cast to String, so a JSON number or object under one of those
    // keys throws ClassCastException.
    @JsonProperty("cyberAgentDetail")
    private void flattenCyberAlertDetail(Map<String, Object> cyberAlertDetail) {
        int zero = 2 % 2;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // getPackedPositionForChild's sign is folded into the title key's length the same way the
        // static block handles other longs.
        int titleLength = 4 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        int[] titleData = {};
        Object[] titleOut = new Object[1];
        decodeBlock(titleLength, titleData, titleOut);
        this.title = (String) cyberAlertDetail.get(((String) titleOut[0]).intern());
        byte[] subtitleFlags = {};
        int[] subtitleParams = {};
        Object[] subtitleOut = new Object[1];
        decodeChars(subtitleFlags, false, subtitleParams, subtitleOut);
        this.subtitle = (String) cyberAlertDetail.get(((String) subtitleOut[0]).intern());
        long uptimeMillis = SystemClock.uptimeMillis();
        int summaryLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6;
        int[] summaryData = {};
        Object[] summaryOut = new Object[1];
        decodeBlock(summaryLength, summaryData, summaryOut);
        this.summary = (String) cyberAlertDetail.get(((String) summaryOut[0]).intern());
        int dateDisplayLength = 11 - Color.argb(0, 0, 0, 0);
        int[] dateDisplayData = {};
        Object[] dateDisplayOut = new Object[1];
        decodeBlock(dateDisplayLength, dateDisplayData, dateDisplayOut);
        this.dateDisplay = (String) cyberAlertDetail.get(((String) dateDisplayOut[0]).intern());

        int dateFoundLength = 16 - ExpandableListView.getPackedPositionType(0L);
        int[] dateFoundData = {};
        Object[] dateFoundOut = new Object[1];
        decodeBlock(dateFoundLength, dateFoundData, dateFoundOut);
        this.dateFoundDisplay = (String) cyberAlertDetail.get(((String) dateFoundOut[0]).intern());
        int categoryLength = 8 - TextUtils.indexOf("", "", 0, 0);
        int[] categoryData = {};
        Object[] categoryOut = new Object[1];
        decodeBlock(categoryLength, categoryData, categoryOut);
        this.category = (String) cyberAlertDetail.get(((String) categoryOut[0]).intern());
        byte[] breachedSiteFlags = {0, 0, 1, 0, 0, 1, 1, 1, 1, 0, 1, 1};
        int[] breachedSiteParams = {};
        Object[] breachedSiteOut = new Object[1];
        decodeChars(breachedSiteFlags, false, breachedSiteParams, breachedSiteOut);
        this.breachedSite = (String) cyberAlertDetail.get(((String) breachedSiteOut[0]).intern());
        int userIdLength = 6 - Color.alpha(0);
        int[] userIdData = {};
        Object[] userIdOut = new Object[1];
        decodeBlock(userIdLength, userIdData, userIdOut);
        this.userId = (String) cyberAlertDetail.get(((String) userIdOut[0]).intern());
        int passwordLength = 8 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int[] passwordData = {};
        Object[] passwordOut = new Object[1];
        decodeBlock(passwordLength, passwordData, passwordOut);
        this.password = (String) cyberAlertDetail.get(((String) passwordOut[0]).intern());
        // details is replaced rather than appended to, so a second call drops earlier groups. It
        // is non-null after this method even when the JSON has no detail list.
        this.details = new LinkedList<>();
        byte[] detailsFlags = {0, 1, 1, 0, 1, 1, 1};
        int[] detailsParams = {};
        Object[] detailsOut = new Object[1];
        decodeChars(detailsFlags, true, detailsParams, detailsOut);
        // Unchecked cast: the declared element type is not verified here, so a wrongly shaped
        // entry fails later, when the loop reads or casts an element.
        List<Map<String, Object>> experianDetails = (List<Map<String, Object>>) cyberAlertDetail.get(((String) detailsOut[0]).intern());
        // When the key is absent the loop is skipped and details remains an empty list.
        if (experianDetails != null) {
            Iterator<Map<String, Object>> iterator = experianDetails.iterator();
            int step = flowState + 77;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                int half = 3 / 2;
            }
            // Each element map becomes one CyberAlertDetail, whose category and fields are written
            // directly through the nested class's private fields.
            while (iterator.hasNext()) {
                Map<String, Object> experianDetail = iterator.next();
                CyberAlertDetail detail = new CyberAlertDetail();
                byte[] detailCategoryFlags = {};
                int[] detailCategoryParams = {};
                Object[] detailCategoryOut = new Object[1];
                decodeChars(detailCategoryFlags, true, detailCategoryParams, detailCategoryOut);
                detail.category = (String) experianDetail.get(((String) detailCategoryOut[0]).intern());
                // fields is set before the lookup, so it is non-null even when the group has no
                // field list.
                detail.fields = new LinkedList<>();
                int fieldsLength = 5 - TextUtils.lastIndexOf("", '0');
                int[] fieldsData = {};
                Object[] fieldsOut = new Object[1];
                decodeBlock(fieldsLength, fieldsData, fieldsOut);
                List<Map<String, String>> experianFields = (List<Map<String, String>>) experianDetail.get(((String) fieldsOut[0]).intern());
                // A missing field list leaves this group with an empty fields list.
                if (experianFields != null) {
                    // Each field map becomes one CyberAlertField holding its label and value
                    // strings.
                    for (Map<String, String> experianField : experianFields) {
                        CyberAlertField field = new CyberAlertField();
                        byte[] labelFlags = {};
                        int[] labelParams = {};
                        Object[] labelOut = new Object[1];
                        decodeChars(labelFlags, true, labelParams, labelOut);
                        field.label = experianField.get(((String) labelOut[0]).intern());
                        int valueLength = 5 - (ViewConfiguration.getScrollBarSize() >> 8);
                        int[] valueData = {};
                        Object[] valueOut = new Object[1];
                        decodeBlock(valueLength, valueData, valueOut);
                        // A field map lacking either key yields a CyberAlertField with null in
                        // that slot.
                        field.value = experianField.get(((String) valueOut[0]).intern());
                        detail.fields.add(field);
                        int fieldStep = flowState + 99;
                        flowCounter = fieldStep % 128;
                        int fieldParity = fieldStep % 2;
                    }
                }
                // Groups are added in JSON order, and LinkedList keeps that order for getDetails
                // and toString.
                this.details.add(detail);
            }
        }
    }

    // Returns type after updating the shared counters: flowCounter + 117 goes to flowState, and an
    // odd sum throws NullPointerException before the field is read. From flowCounter 15 the sum is
    // 132, flowState becomes 4, and then 15 + 61 leaves flowState at 76.
    public String getType() {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 117;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        String type = this.type;
        counter += 61;
        flowState = counter % 128;
        int parity = counter % 2;
        return type;
    }

    // Here an even step throws. From flowState 0 the step is 115, which is odd, so flowCounter
    // becomes 115 and flowState ends at (115 + 53) % 128 = 40.
    public String getDate() {
        int zero = 2 % 2;
        int step = flowState + 115;
        int counter = step % 128;
        flowCounter = counter;
        if (step % 2 == 0) {
            throw null;
        }
        String date = this.date;
        counter += 53;
        flowState = counter % 128;
        int parity = counter % 2;
        return date;
    }

    // Returns the id field. Both updates come from the flowState read on entry and land in
    // flowCounter, so the second overwrites the first. If state + 21 is even, 62 / 0 throws
    // ArithmeticException: entering with flowState 1 gives 22 and throws, while 0 gives 21 and
    // returns.
    public String getWatchAlertId() {
        int zero = 2 % 2;
        int state = flowState;
        int step = state + 65;
        flowCounter = step % 128;
        int parity = step % 2;
        String id = this.id;
        int endStep = state + 21;
        flowCounter = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 62 / 0;
        }
        return id;
    }

    // The field is read before the check: if flowCounter + 15 is odd, ArithmeticException is
    // thrown. Entering with 15 gives 30, which returns normally and leaves flowState at 30.
    public String getTitle() {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 101;
        flowState = step % 128;
        int parity = step % 2;
        String title = this.title;
        int endStep = counter + 15;
        flowState = endStep % 128;
        if (endStep % 2 != 0) {
            int trap = 27 / 0;
        }
        return title;
    }

    // Two checks apply. An odd first step throws ArithmeticException; then that step's remainder
    // plus 7 being even throws NullPointerException. From flowCounter 15: 76 passes, 83 passes,
    // and flowCounter ends at 83.
    public String getSubtitle() {
        int zero = 2 % 2;
        int step = flowCounter + 61;
        int state = step % 128;
        flowState = state;
        int parity = step % 2;
        String subtitle = this.subtitle;
        if (parity != 0) {
            int trap = 58 / 0;
        }
        state += 7;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return subtitle;
    }

    // flowCounter + 27 goes to flowState, then flowCounter + 91 overwrites it; an odd second sum
    // throws NullPointerException. From 15 the second sum is 106, so flowState ends at 106.
    public String getSummary() {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 27;
        flowState = step % 128;
        int parity = step % 2;
        String summary = this.summary;
        int endStep = counter + 91;
        flowState = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
        return summary;
    }

    // flowState + 57 becomes flowCounter, and that plus 51 being odd throws NullPointerException.
    // From flowState 0: 57, then 108, so the call returns and flowState becomes 108.
    public String getNameDisplay() {
        int zero = 2 % 2;
        int step = flowState + 57;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        String nameDisplay = this.nameDisplay;
        int endStep = counter + 51;
        flowState = endStep % 128;
        if (endStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return nameDisplay;
    }

    // An odd flowCounter + 111 throws before the field is read. From 15 it is 126, so flowState
    // becomes 126 and flowCounter ends at (126 + 65) % 128 = 63.
    public String getDateFoundDisplay() {
        int zero = 2 % 2;
        int step = flowCounter + 111;
        int state = step % 128;
        flowState = state;
        if (step % 2 != 0) {
            throw null;
        }
        String dateFoundDisplay = this.dateFoundDisplay;
        state += 65;
        flowCounter = state % 128;
        int parity = state % 2;
        return dateFoundDisplay;
    }

    // An even flowState + 117 throws NullPointerException. From 0 the sum is 117, so the call
    // returns and flowCounter becomes 117.
    public String getCategory() {
        int zero = 2 % 2;
        int step = flowState + 117;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this.category;
    }

    // An odd flowCounter + 13 throws. From 15 it is 28, so flowState becomes 28 and flowCounter
    // ends at (28 + 107) % 128 = 7.
    public String getAddressDisplay() {
        int zero = 2 % 2;
        int step = flowCounter + 13;
        int state = step % 128;
        flowState = state;
        if (step % 2 != 0) {
            throw null;
        }
        String addressDisplay = this.addressDisplay;
        state += 107;
        flowCounter = state % 128;
        int parity = state % 2;
        return addressDisplay;
    }

    // Both checks add a constant to the same entry counter and throw on odd. Because 105 and 19
    // differ by 86, an even number, the two sums always share parity, so the second check passes
    // whenever the first does. From 15: 120, then 34.
    public boolean isFraudIndicator() {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 105;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        boolean fraudIndicator = this.fraudIndicator;
        counter += 19;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fraudIndicator;
    }

    // flowState + 57 becomes flowCounter, and that plus 121 being odd throws ArithmeticException.
    // From flowState 0: 57, then 178, leaving flowState at 50.
    public String getPhone() {
        int zero = 2 % 2;
        int step = flowState + 57;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        String phone = this.phone;
        int endStep = counter + 121;
        flowState = endStep % 128;
        if (endStep % 2 != 0) {
            int trap = 66 / 0;
        }
        return phone;
    }

    // Both sums start from the entry flowState and end in flowCounter; an even second sum throws
    // ArithmeticException. From 0: 11, then 119, which is odd, so the call returns and flowCounter
    // becomes 119.
    public String getAmount() {
        int zero = 2 % 2;
        int state = flowState;
        int step = state + 11;
        flowCounter = step % 128;
        int parity = step % 2;
        String amount = this.amount;
        int endStep = state + 119;
        flowCounter = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 32 / 0;
        }
        return amount;
    }

    // The only getter in this class with no parity check; it just sets flowState twice, ending at
    // (flowCounter + 3) % 128.
    public String getBreachedSite() {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 47;
        flowState = step % 128;
        int parity = step % 2;
        String breachedSite = this.breachedSite;
        int endStep = counter + 3;
        flowState = endStep % 128;
        int endParity = endStep % 2;
        return breachedSite;
    }

    // flowCounter + 23 goes to flowState, and that plus 65 being even throws ArithmeticException.
    // From 15: 38, then 103, leaving flowCounter at 103.
    public String getUserId() {
        int zero = 2 % 2;
        int step = flowCounter + 23;
        int state = flowState = step % 128;
        int parity = step % 2;
        String userId = this.userId;
        int endStep = state + 65;
        flowCounter = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 44 / 0;
        }
        return userId;
    }

    // An odd flowCounter + 23 throws before the field is read. From 15 it is 38, so the call
    // returns and flowState becomes 38.
    public String getPassword() {
        int zero = 2 % 2;
        int step = flowCounter + 23;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.password;
    }

    // Returns the stored list itself, so changes a caller makes to it show up in this alert. An
    // odd flowCounter + 39 throws ArithmeticException; from 15: 54 passes, and flowCounter ends at
    // 73.
    public List<CyberAlertDetail> getDetails() {
        int zero = 2 % 2;
        int step = flowCounter + 39;
        int state = step % 128;
        flowState = state;
        int parity = step % 2;
        List<CyberAlertDetail> details = this.details;
        if (parity != 0) {
            int trap = 40 / 0;
        }
        state += 19;
        flowCounter = state % 128;
        int endParity = state % 2;
        return details;
    }

    // Both checks throw on odd and use sums 72 apart, so they agree. From flowCounter 15: 60, then
    // 132, leaving flowState at 4.
    public String getDateDisplay() {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 45;
        flowState = step % 128;
        int parity = step % 2;
        String dateDisplay = this.dateDisplay;
        if (parity != 0) {
            int trap = 13 / 0;
        }
        counter += 117;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            int trap = 57 / 0;
        }
        return dateDisplay;
    }

    // True only when title and dateDisplay are both non-empty; TextUtils.isEmpty treats null and
    // "" alike. An odd flowCounter + 23 throws before the test, and on the true path an odd
    // flowCounter + 19 throws too. From 15: 38, then 34, so the method returns the comparison
    // result.
    public boolean isEnriched() {
        int zero = 2 % 2;
        int step = flowCounter + 23;
        flowState = step % 128;
        if (step % 2 != 0) {
            TextUtils.isEmpty(this.title);
            throw null;
        }
        if (!TextUtils.isEmpty(this.title) && !TextUtils.isEmpty(this.dateDisplay)) {
            int enrichedStep = flowCounter + 19;
            flowState = enrichedStep % 128;
            if (enrichedStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        return false;
    }

    // flowState + 97 becomes flowCounter, and that plus 119 being odd throws NullPointerException.
    // From flowState 0: 97, then 216, leaving flowState at 88.
    public boolean isRead() {
        int zero = 2 % 2;
        int step = flowState + 97;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        boolean isRead = read;
        int endStep = counter + 119;
        flowState = endStep % 128;
        if (endStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return isRead;
    }

    // The field is written before the check, so a caller that gets ArithmeticException from an odd
    // flowCounter + 17 still has the new value stored. From 15 the sum is 32.
    public void setRead(boolean read) {
        int zero = 2 % 2;
        int step = flowCounter + 17;
        flowState = step % 128;
        int parity = step % 2;
        this.read = read;
        if (parity != 0) {
            int trap = 57 / 0;
        }
    }

    // Builds a readable dump by appending a decoded label before each field in a fixed order and
    // closing with a decoded suffix. Labels are decoded on every call rather than cached.
    @Override
    public String toString() {
        int zero = 2 % 2;
        int typeLength = 20 - ExpandableListView.getPackedPositionType(0L);
        int[] typeData = {};
        Object[] typeOut = new Object[1];
        decodeBlock(typeLength, typeData, typeOut);
        String prefix = ((String) typeOut[0]).intern();
        // StringBuilder.append writes "null" for null fields, so a partly filled alert still
        // renders.
        StringBuilder withType = new StringBuilder(prefix).append(type);
        byte[] dateFlags = {};
        int[] dateParams = {};
        Object[] dateOut = new Object[1];
        decodeChars(dateFlags, false, dateParams, dateOut);
        StringBuilder withDate = withType.append(((String) dateOut[0]).intern()).append(date);
        byte[] idFlags = {};
        int[] idParams = {};
        Object[] idOut = new Object[1];
        decodeChars(idFlags, true, idParams, idOut);
        StringBuilder withId = withDate.append(((String) idOut[0]).intern()).append(id);
        int titleLength = 10 - TextUtils.indexOf("", "", 0, 0);
        int[] titleData = {};
        Object[] titleOut = new Object[1];
        decodeBlock(titleLength, titleData, titleOut);
        StringBuilder withTitle = withId.append(((String) titleOut[0]).intern()).append(title);
        int subtitleLength = android.os.Process.getGidForName("") + 14;
        int[] subtitleData = {};
        Object[] subtitleOut = new Object[1];
        decodeBlock(subtitleLength, subtitleData, subtitleOut);
        StringBuilder withSubtitle = withTitle.append(((String) subtitleOut[0]).intern()).append(subtitle);
        int summaryLength = TextUtils.indexOf("", "", 0, 0) + 12;
        int[] summaryData = {};
        Object[] summaryOut = new Object[1];
        decodeBlock(summaryLength, summaryData, summaryOut);
        StringBuilder withSummary = withSubtitle.append(((String) summaryOut[0]).intern()).append(summary);
        int dateDisplayLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 16;
        int[] dateDisplayData = {};
        Object[] dateDisplayOut = new Object[1];
        decodeBlock(dateDisplayLength, dateDisplayData, dateDisplayOut);
        StringBuilder withDateDisplay = withSummary.append(((String) dateDisplayOut[0]).intern()).append(dateDisplay);
        byte[] detailsFlags = {};
        int[] detailsParams = {};
        Object[] detailsOut = new Object[1];
        decodeChars(detailsFlags, true, detailsParams, detailsOut);
        // Appending the list calls its toString, which wraps the elements'
        // CyberAlertDetail.toString results in brackets, or writes "null" when details was never
        // set.
        StringBuilder withDetails = withDateDisplay.append(((String) detailsOut[0]).intern()).append(details);
        byte[] nameFlags = {};
        int[] nameParams = {};
        Object[] nameOut = new Object[1];
        decodeChars(nameFlags, false, nameParams, nameOut);
        StringBuilder withName = withDetails.append(((String) nameOut[0]).intern()).append(nameDisplay);
        byte[] dateFoundFlags = {};
        int[] dateFoundParams = {};
        Object[] dateFoundOut = new Object[1];
        decodeChars(dateFoundFlags, false, dateFoundParams, dateFoundOut);
        StringBuilder withDateFound = withName.append(((String) dateFoundOut[0]).intern()).append(dateFoundDisplay);
        byte[] categoryFlags = {};
        int[] categoryParams = {};
        Object[] categoryOut = new Object[1];
        decodeChars(categoryFlags, false, categoryParams, categoryOut);
        StringBuilder withCategory = withDateFound.append(((String) categoryOut[0]).intern()).append(category);
        int addressLength = 18 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int[] addressData = {};
        Object[] addressOut = new Object[1];
        decodeBlock(addressLength, addressData, addressOut);
        StringBuilder withAddress = withCategory.append(((String) addressOut[0]).intern()).append(addressDisplay);
        byte[] fraudFlags = {};
        int[] fraudParams = {};
        Object[] fraudOut = new Object[1];
        decodeChars(fraudFlags, true, fraudParams, fraudOut);
        // The boolean appends as "true" or "false".
        StringBuilder withFraud = withAddress.append(((String) fraudOut[0]).intern()).append(fraudIndicator);
        byte[] phoneFlags = {};
        int[] phoneParams = {};
        Object[] phoneOut = new Object[1];
        decodeChars(phoneFlags, true, phoneParams, phoneOut);
        StringBuilder withPhone = withFraud.append(((String) phoneOut[0]).intern()).append(phone);
        byte[] amountFlags = {};
        int[] amountParams = {};
        Object[] amountOut = new Object[1];
        decodeChars(amountFlags, false, amountParams, amountOut);
        StringBuilder withAmount = withPhone.append(((String) amountOut[0]).intern()).append(amount);
        byte[] breachedSiteFlags = {};
        int[] breachedSiteParams = {};
        Object[] breachedSiteOut = new Object[1];
        decodeChars(breachedSiteFlags, true, breachedSiteParams, breachedSiteOut);
        StringBuilder withBreachedSite = withAmount.append(((String) breachedSiteOut[0]).intern()).append(breachedSite);
        int suffixLength = ImageFormat.getBitsPerPixel(0) + 3;
        // Two ints decode to at most four chars, and suffixLength keeps the leading ones.
        int[] suffixData = {-13455997, -1133811271};
        Object[] suffixOut = new Object[1];
        decodeBlock(suffixLength, suffixData, suffixOut);
        // userId and password are never appended, so the text omits them.
        String text = withBreachedSite.append(((String) suffixOut[0]).intern()).toString();
        // Counters are updated after the text is built, with no parity check here.
        int step = flowCounter + 111;
        flowState = step % 128;
        int parity = step % 2;
        return text;
    }

    // Decodes a block-enciphered string of the given length into out[0].
    private static void decodeBlock(int length, int[] data, Object[] out) {
        // Every failure inside reaches the outer catch and is re-raised through rethrow, so
        // callers see the original Throwable without a throws clause.
        try {
            int zero = 2 % 2;
            ICustomTabsServiceStub stub = new ICustomTabsServiceStub();
            char[] block = new char[4];
            // Each int of data yields two chars, so the buffer holds data.length * 2; length above
            // that makes the String constructor throw StringIndexOutOfBoundsException.
            char[] decoded = new char[data.length * 2];
            // keys starts as the static array but is replaced by a converted copy; blockKeys
            // itself is not written here.
            int[] keys = blockKeys;
            Throwable failure;
            decode: {
                // Converts the stored keys through a reflective int-to-int method. The method is
                // fetched through MediaBrowserCompat.CoroutineDebuggingKt by a fixed int and, when
                // that returns null, fetched again with extra arguments, a name from
                // buildMethodName and the parameter types.
                if (keys != null) {
                    int step = decodeCounter + 103;
                    decodeState = step % 128;
                    int keyCount;
                    int[] resolvedKeys;
                    if (step % 2 != 0) {
                        keyCount = keys.length;
                        resolvedKeys = new int[keyCount];
                    } else {
                        keyCount = keys.length;
                        resolvedKeys = new int[keyCount];
                    }
                    int index = 0;
                    while (index < keyCount) {
                        int flow = decodeState + 37;
                        decodeCounter = flow % 128;
                        if (flow % 2 == 0) {
                            int key = keys[index];
                            int keyValue;
                            try {
                                Object[] args = {key};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                                if (method == null) {
                                    int nameLength = AndroidCharacter.getMirror('0') - 33;
                                    int nameOffset = ImageFormat.getBitsPerPixel(0) + 598;
                                    char nameKey = (char) (54782 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                    byte seed = (byte) -1;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1512481468, false,
                                            buildMethodName((byte) 5, seed, (byte) (seed + 1)), new Class[]{int.class});
                                }
                                // Method.invoke wraps an exception from the target in
                                // InvocationTargetException; the catch stores it and leaves the
                                // labelled block, where getCause unwraps it.
                                keyValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            resolvedKeys[index] = keyValue;
                            continue;
                        }
                        int key = keys[index];
                        int keyValue;
                        try {
                            Object[] args = {key};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int nameLength = 16 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                int nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 597;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                char nameKey = (char) (54783
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                byte seed = (byte) -1;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1512481468, false,
                                        buildMethodName((byte) 5, seed, (byte) (seed + 1)), new Class[]{int.class});
                            }
                            keyValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        resolvedKeys[index] = keyValue;
                        index++;
                    }
                    // From here keys only supplies keyLength; its converted values are not copied
                    // anywhere.
                    keys = resolvedKeys;
                }
                int keyLength = keys.length;
                int[] roundKeys = new int[keyLength];
                // Second pass: converts blockKeys again into resolvedSource, and these values, not
                // the first pass's, become the round keys.
                int[] sourceKeys = blockKeys;
                if (sourceKeys != null) {
                    int step = decodeCounter + 21;
                    decodeState = step % 128;
                    int sourceCount;
                    int[] resolvedSource;
                    int index;
                    if (step % 2 != 0) {
                        sourceCount = sourceKeys.length;
                        resolvedSource = new int[sourceCount];
                        index = 1;
                    } else {
                        sourceCount = sourceKeys.length;
                        resolvedSource = new int[sourceCount];
                        index = 0;
                    }
                    for (; index < sourceCount; index++) {
                        int key = sourceKeys[index];
                        int keyValue;
                        try {
                            Object[] args = {key};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                int nameLength = 15 - (KeyEvent.getMaxKeyCode() >> 16);
                                int nameOffset = TextUtils.getOffsetBefore("", 0) + 597;
                                char nameKey = (char) (54782 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte seed = (byte) -1;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1512481468, false,
                                        buildMethodName((byte) 5, seed, (byte) (seed + 1)), new Class[]{int.class});
                            }
                            keyValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        resolvedSource[index] = keyValue;
                    }
                    sourceKeys = resolvedSource;
                }
                // Copies keyLength converted keys into roundKeys. The rounds and final whitening
                // read indexes 0 to 17, so at least eighteen keys are required.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
                // stub.ICustomTabsCallback is the position of the current pair of ints in data.
                // Nothing in this loop increments it, so the loop moves on only if the reflective
                // call at the end of each block changes it.
                stub.ICustomTabsCallback = 0;
                blocks: while (true) {
                    // Each block reads data at the position and the position plus one, so data
                    // needs an even length.
                    if (stub.ICustomTabsCallback < data.length) {
                        int step = decodeState + 27;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        // Splits two ints into four 16-bit chars, high half first. For example,
                        // 0x00410042 becomes 0x0041 and 0x0042, and (0x0041 << 16) + 0x0042
                        // rebuilds 0x00410042.
                        block[0] = (char) (data[stub.ICustomTabsCallback] >> 16);
                        block[1] = (char) data[stub.ICustomTabsCallback];
                        block[2] = (char) (data[stub.ICustomTabsCallback + 1] >> 16);
                        block[3] = (char) data[stub.ICustomTabsCallback + 1];
                        // ArtificialStackFrames carries the left 32-bit half and a the right half
                        // through the rounds.
                        stub.ArtificialStackFrames = (block[0] << 16) + block[1];
                        stub.a = (block[2] << 16) + block[3];
                        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
                        // Sixteen Feistel-style rounds. Each XORs the left half with round key i,
                        // passes it through the static mixing function and a reflective combine,
                        // then swaps so the old right half becomes the left.
                        for (int round = 0; round < 16; round++) {
                            stub.ArtificialStackFrames ^= roundKeys[round];
                            int mixed = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames);
                            int roundValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = stub;
                                args[2] = stub;
                                args[1] = mixed;
                                args[0] = stub;
                                // Arguments are the stub, the mixed value and the stub twice,
                                // matching the (Object, int, Object, Object) signature requested
                                // by the fallback lookup.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int nameLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 28;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int nameOffset = 1755 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    float keyFriction = ViewConfiguration.getScrollFriction();
                                    char nameKey = (char) (1 - (keyFriction > 0.0F ? 1 : keyFriction == 0.0F ? 0 : -1));
                                    byte seed = (byte) -1;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 240249545, false,
                                            buildMethodName((byte) 10, seed, (byte) (seed + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                roundValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            // The reflective result becomes the new right half, while the old
                            // right half moves to the left.
                            stub.ArtificialStackFrames = stub.a;
                            stub.a = roundValue;
                        }
                        // Undoes the last round's swap, then whitens the halves with round keys 16
                        // and 17 to finish the block.
                        int swap = stub.ArtificialStackFrames;
                        stub.ArtificialStackFrames = stub.a;
                        stub.a = swap;
                        stub.a ^= roundKeys[16];
                        stub.ArtificialStackFrames ^= roundKeys[17];
                        int left = stub.ArtificialStackFrames;
                        int right = stub.a;
                        // The unsigned shift keeps the sign bit out of the high char; the low char
                        // is a plain narrowing cast.
                        block[0] = (char) (stub.ArtificialStackFrames >>> 16);
                        block[1] = (char) stub.ArtificialStackFrames;
                        block[2] = (char) (stub.a >>> 16);
                        block[3] = (char) stub.a;
                        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
                        // The pair at position i lands at chars 2i to 2i+3, matching the
                        // two-chars-per-int sizing of decoded.
                        decoded[stub.ICustomTabsCallback * 2] = block[0];
                        decoded[stub.ICustomTabsCallback * 2 + 1] = block[1];
                        decoded[stub.ICustomTabsCallback * 2 + 2] = block[2];
                        decoded[stub.ICustomTabsCallback * 2 + 3] = block[3];
                        // This reflective call on the stub must advance the position. Unlike the
                        // round calls, its failure is unwrapped and rethrown right here instead of
                        // leaving the labelled block.
                        try {
                            Object[] args = {stub, stub};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                            if (method == null) {
                                int nameLength = TextUtils.indexOf("", '0') + 25;
                                int nameOffset = 914 - Drawable.resolveOpacity(0, 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char nameKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 51741);
                                byte seed = (byte) -1;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1629930826, false,
                                        buildMethodName((byte) 11, seed, (byte) (seed + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    // Keeps only the first length chars, which trims padding from the last block;
                    // for example, two ints give four chars and length 3 keeps three.
                    out[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // Reached only through break decode or break blocks. getCause unwraps an
            // InvocationTargetException so the caller gets the target's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // rethrow never returns; the throw keyword only lets the compiler treat this path as
            // ending.
            throw rethrow(error);
        }
    }

    // Decodes a substitution-enciphered string from the char table into out[0].
    private static void decodeChars(byte[] flags, boolean reverse, int[] params, Object[] out) {
        // Same error handling as decodeBlock: failures leave the labelled block and are unwrapped
        // and rethrown unchecked.
        try {
            int zero = 2 % 2;
            IconCompatParcelizer cursor = new IconCompatParcelizer();
            // params supplies start, count, shift and rotation in its first four slots, and one
            // shift branch also reads params[4], so callers must pass enough entries.
            int start = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            Throwable failure;
            decode: {
                // Converts every table char through a reflective int-to-char method into a new
                // array, leaving charTable unchanged.
                if (table != null) {
                    int tableLength = table.length;
                    char[] resolved = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int step = decodeCounter + 57;
                        decodeState = step % 128;
                        int parity = step % 2;
                        char source = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) source};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(View.combineMeasuredStates(0, 0) + 40,
                                        TextUtils.lastIndexOf("", '0', 0) + 119,
                                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 31112), -1142533773,
                                        false, "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        resolved[index] = charValue;
                    }
                    int step = decodeCounter + 49;
                    decodeState = step % 128;
                    int parity = step % 2;
                    table = resolved;
                }
                // Copies count chars starting at start; start + count past the table's end throws
                // IndexOutOfBoundsException.
                char[] chars = new char[count];
                System.arraycopy(table, start, chars, 0, count);
                // With flags present, each char is remapped by one of two reflective (char,
                // previous) methods. flags needs at least count entries, and each output char
                // becomes previous for the next, so outputs chain together.
                if (flags != null) {
                    char[] mixed = new char[count];
                    cursor.ArtificialStackFrames = 0;
                    char previous = '\0';
                    while (cursor.ArtificialStackFrames < count) {
                        int step = decodeState + 65;
                        decodeCounter = step % 128;
                        // Step parity decides how a flag is read: on an even step a 0 flag picks
                        // the first method, and on an odd step a 1 flag does.
                        if (step % 2 == 0 ? flags[cursor.ArtificialStackFrames] == 0
                                : flags[cursor.ArtificialStackFrames] == 1) {
                            int position = cursor.ArtificialStackFrames;
                            char current = chars[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                // The previous output char goes in the second argument; it starts
                                // as '\0' for the first position.
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    int nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 36;
                                    int nameOffset = TextUtils.indexOf("", "", 0, 0) + 532;
                                    char nameKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    byte seed = (byte) 1;
                                    byte negatedSeed = (byte) -seed;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1183427351, false,
                                            buildMethodName(seed, negatedSeed, (byte) (negatedSeed + 1)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed[position] = charValue;
                        } else {
                            int position = cursor.ArtificialStackFrames;
                            char current = chars[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int nameLength = 25
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                    int nameOffset = 344 - TextUtils.lastIndexOf("", '0');
                                    char nameKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3705);
                                    byte seed = (byte) 0;
                                    byte lowerSeed = (byte) (seed - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -602303692, false,
                                            buildMethodName(seed, lowerSeed, (byte) (lowerSeed + 1)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed[position] = charValue;
                        }
                        // Reads the char just written, so the chain uses the remapped value, not
                        // the table char.
                        previous = mixed[cursor.ArtificialStackFrames];
                        // Nothing else in this loop changes cursor.ArtificialStackFrames, so the
                        // loop moves on only if this reflective call changes it.
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = MediaBrowserCompat.CoroutineDebuggingKt((elapsedCpuTime < 0L ? -1
                                        : elapsedCpuTime == 0L ? 0 : 1) + 29,
                                        ExpandableListView.getPackedPositionType(0L) + 253,
                                        (char) (ViewConfiguration.getLongPressTimeout() >> 16), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    // After remapping, later steps work on the mixed chars.
                    chars = mixed;
                }
                // Rotates left by rotation: abcde with rotation 2 copies ab to the end and cde to
                // the front, giving cdeab. rotation must not exceed count.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int tail = count - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Reversal runs after rotation, so a rotated string is flipped as a whole.
                if (reverse) {
                    char[] reversed = new char[count];
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < count) {
                        reversed[cursor.ArtificialStackFrames] = chars[count - cursor.ArtificialStackFrames - 1];
                        cursor.ArtificialStackFrames++;
                    }
                    chars = reversed;
                }
                // When shift is positive, the even-step branch subtracts params[2] from each char
                // and moves forward; with shift 3, for example, char code 68 becomes 65.
                if (shift > 0) {
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < count) {
                        int step = decodeCounter + 99;
                        decodeState = step % 128;
                        int next;
                        if (step % 2 != 0) {
                            chars[cursor.ArtificialStackFrames] = (char) (chars[cursor.ArtificialStackFrames]
                                    << params[4]);
                            next = cursor.ArtificialStackFrames - 1;
                        } else {
                            chars[cursor.ArtificialStackFrames] = (char) (chars[cursor.ArtificialStackFrames]
                                    - params[2]);
                            next = cursor.ArtificialStackFrames + 1;
                        }
                        cursor.ArtificialStackFrames = next;
                    }
                }
                // Wraps the finished chars; count fixes the String's length.
                out[0] = new String(chars);
                return;
            }
            // Same unwrap-and-rethrow as decodeBlock, reached only from the break decode jumps.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Assigns both decoder tables. The static block calls this first so decodeBlock and
    // decodeChars see non-null arrays, and each call replaces the arrays with new ones.
    static void initKeys() {
        blockKeys = new int[]{};
        charTable = new char[]{};
    }

    // Builds a reflective method name from the name bytes.
    private static String buildMethodName(byte offset, short start, byte lengthSeed) {
        // The running byte starts at offset + 105, and each later byte adds the next nameBytes
        // entry, read from start + 5 onward because position increments before the read.
        int value = offset + 105;
        int position = start + 4;
        byte[] source = nameBytes;
        // Length is 1 - 4 * lengthSeed. Every call in this class passes lengthSeed 0, so the loop
        // writes just the starting byte and returns without reading nameBytes.
        int length = 1 - lengthSeed * 4;
        byte[] result = new byte[length];
        int index;
        if (source == null) {
            index = 0;
            value = position + length;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (++index == length) {
                // new String(byte[], int hibyte) puts each byte in the low 8 bits of a char whose
                // high byte is the given 0.
                return new String(result, 0);
            }
            value += source[position];
        }
    }

    // Generic rethrow: T is inferred as RuntimeException at call sites and the cast is erased, so
    // any Throwable, checked or not, escapes unchanged. The RuntimeException return type lets
    // callers write throw rethrow(e).
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Bean for one group in a cyberAgentDetail list: a category label plus its label/value fields.
    // Jackson can fill it from categoryDisplay and fields, and flattenCyberAlertDetail writes both
    // fields directly. It keeps its own counters and decoder, separate from the outer class.
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Parcel
    public static class CyberAlertDetail {
        private static final byte[] nameBytes = {};
        private static final int nameSeed;
        private static int decodeState;
        private static int decodeCounter;
        private static int flowState;
        private static int flowCounter;
        /**
         * Passed with every char to the reflective transform in decode; it is set once in the
         * static block.
         */
        private static int charKey;

        /**
         * The JSON name categoryDisplay differs from the field name, and getCategoryDisplay
         * exposes it.
         */
        @JsonProperty("categoryDisplay")
        private String category;

        /**
         * Holds the group's fields; the getter returns this list itself rather than a copy.
         */
        @JsonProperty("fields")
        private List<CyberAlertField> fields;

        static {
            nameSeed = 163;
            decodeState = 0;
            decodeCounter = 1;
            flowState = 0;
            flowCounter = 1;
            // The static block sets these counters and charKey before any decode call.
            charKey = 1474948399;
        }

        // Decodes an offset-enciphered string into out[0].
        private static void decode(int rotation, char[] source, int length, boolean reverse, int offset, Object[] out) {
            // Builds length chars. Each is offset plus the source char, passed with charKey
            // through a reflective (int, int) method; afterwards the buffer is rotated left by
            // rotation and reversed if requested.
            try {
                int zero = 2 % 2;
                DecodeCursor cursor = new DecodeCursor();
                // source must have at least length chars, because each output index reads the same
                // source index.
                char[] decoded = new char[length];
                cursor.index = 0;
                int step = decodeState + 117;
                decodeCounter = step % 128;
                int parity = step % 2;
                Throwable failure;
                // One char per pass; once the index reaches length, the finishing steps run and
                // the method returns.
                chars: while (true) {
                    if (cursor.index >= length) {
                        // Same left rotation as the outer decoder: copy[0..shift) moves to the end
                        // and the rest to the front.
                        if (rotation > 0) {
                            int rotateStep = decodeCounter + 123;
                            decodeState = rotateStep % 128;
                            int rotateParity = rotateStep % 2;
                            cursor.shift = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(decoded, 0, copy, 0, length);
                            System.arraycopy(copy, 0, decoded, length - cursor.shift,
                                    cursor.shift);
                            System.arraycopy(copy, cursor.shift, decoded, 0,
                                    length - cursor.shift);
                        }
                        // The reverse loop body only copies chars, so it moves on only through the
                        // reflective call on cursor.
                        if (reverse) {
                            char[] reversed = new char[length];
                            cursor.index = 0;
                            while (cursor.index < length) {
                                reversed[cursor.index] = decoded[length - cursor.index - 1];
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                    if (method == null) {
                                        int nameLength = 32 - TextUtils.lastIndexOf("", '0', 0);
                                        int nameOffset = Color.red(0) + 2064;
                                        char nameKey = (char) (20751 - (ViewConfiguration.getScrollBarSize() >> 8));
                                        byte seed = (byte) 0;
                                        byte seedCopy = (byte) seed;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -108810886, false,
                                                buildMethodName(seed, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break chars;
                                }
                            }
                            int reverseStep = decodeState + 115;
                            decodeCounter = reverseStep % 128;
                            int reverseParity = reverseStep % 2;
                            decoded = reversed;
                        }
                        // Reached only after every char is transformed, rotated and optionally
                        // reversed.
                        out[0] = new String(decoded);
                        return;
                    }
                    int charStep = decodeState + 71;
                    decodeCounter = charStep % 128;
                    int charParity = charStep % 2;
                    cursor.current = source[cursor.index];
                    // offset is added before the reflective transform; for example, offset 195 and
                    // source char 5 make 200 the input.
                    decoded[cursor.index] = (char) (offset + cursor.current);
                    int position = cursor.index;
                    char shifted = decoded[position];
                    int key = charKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        // Arguments are the shifted char as int, then charKey, matching the (int,
                        // int) signature of the fallback lookup.
                        args[0] = (int) shifted;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                        if (method == null) {
                            int nameLength = TextUtils.getCapsMode("", 0, 0) + 68;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int nameOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1149;
                            char nameKey = (char) (Drawable.resolveOpacity(0, 0) + 41096);
                            // nameSeed is 163, and 163 & 5 is 1, so lowerSeed is 0 and
                            // buildMethodName gets lengthSeed 0, producing a one-byte name.
                            byte seed = (byte) (nameSeed & 5);
                            byte lowerSeed = (byte) (seed - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -107704919, false,
                                    buildMethodName(seed, lowerSeed, (byte) lowerSeed), new Class[]{int.class, int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // The transformed char overwrites the shifted one in place.
                    decoded[position] = charValue;
                    // Advances the cursor. The loop continues only when this call succeeds; a
                    // failure breaks out to the rethrow below.
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            int nameLength = 33 - TextUtils.getOffsetBefore("", 0);
                            int nameOffset = Color.green(0) + 2064;
                            char nameKey = (char) (20799 - AndroidCharacter.getMirror('0'));
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -108810886, false,
                                    buildMethodName(seed, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                    break;
                }
                // Unwraps the reflective wrapper before rethrowing, as the outer decoders do.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable error) {
                throw rethrow(error);
            }
        }

        /**
         * Returns the category with no parity check. From this class's own starting flowCounter 1:
         * flowState becomes 30, then flowCounter (30 + 117) % 128 = 19.
         */
        public String getCategoryDisplay() {
            int zero = 2 % 2;
            int step = flowCounter + 29;
            int state = flowState = step % 128;
            int parity = step % 2;
            String category = this.category;
            int endStep = state + 117;
            flowCounter = endStep % 128;
            int endParity = endStep % 2;
            return category;
        }

        /**
         * Returns the live list. An even flowState + 85 throws ArithmeticException; from flowState
         * 0 the sum is 85, and flowCounter ends at 9.
         */
        public List<CyberAlertField> getFields() {
            int zero = 2 % 2;
            int state = flowState;
            int step = state + 85;
            flowCounter = step % 128;
            int parity = step % 2;
            List<CyberAlertField> fields = this.fields;
            if (parity == 0) {
                int trap = 62 / 0;
            }
            state += 9;
            flowCounter = state % 128;
            int endParity = state % 2;
            return fields;
        }

        /**
         * Renders a decoded prefix, the category, a second decoded label, the fields list, which
         * calls each CyberAlertField.toString, and a closing brace. An odd flowCounter + 17
         * afterwards throws ArithmeticException; from 1 the sum is 18.
         */
        @Override
        public String toString() {
            int zero = 2 % 2;
            // Color.blue(0) is 0, so the first label is decoded with rotation 1.
            int categoryRotation = Color.blue(0) + 1;
            char[] categorySource = {};
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int categoryLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 28;
            int categoryOffset = Color.argb(0, 0, 0, 0) + 195;
            Object[] categoryOut = new Object[1];
            decode(categoryRotation, categorySource, categoryLength, false, categoryOffset, categoryOut);
            String prefix = ((String) categoryOut[0]).intern();
            // A null category is appended as "null".
            StringBuilder builder = new StringBuilder(prefix).append(category);
            int fieldsRotation = 9 - (byte) KeyEvent.getModifierMetaStateMask();
            char[] fieldsSource = {};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int fieldsLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9;
            int fieldsOffset = ExpandableListView.getPackedPositionType(0L) + 176;
            Object[] fieldsOut = new Object[1];
            decode(fieldsRotation, fieldsSource, fieldsLength, false, fieldsOffset, fieldsOut);
            // Appending the list uses its own toString, brackets and comma separators included.
            String text = builder.append(((String) fieldsOut[0]).intern()).append(fields).append('}').toString();
            int step = flowCounter + 17;
            flowState = step % 128;
            if (step % 2 != 0) {
                int trap = 10 / 0;
            }
            return text;
        }

        // Builds a reflective method name from the name bytes.
        private static String buildMethodName(byte offset, int start, byte lengthSeed) {
            // The starting byte is 114 - 2 * offset, the length is 4 * lengthSeed + 1, and reads
            // start at position 3 * start + 4.
            int value = 114 - offset * 2;
            // Calls here pass lengthSeed 0, so the loop writes only the starting byte and never
            // reads nameBytes.
            int length = lengthSeed * 4 + 1;
            int position = start * 3 + 4;
            byte[] source = nameBytes;
            byte[] result = new byte[length];
            int index;
            if (source == null) {
                value = length + position;
                position++;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                int next = index + 1;
                result[index] = (byte) value;
                if (next == length) {
                    // As in the outer builder, each byte becomes the low half of a char with high
                    // byte 0.
                    return new String(result, 0);
                }
                value += source[position];
                position++;
                index = next;
            }
        }

        /**
         * Same unchecked rethrow as the outer class, kept private to this nested class.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    // Bean for one label/value pair, read from labelContent and value; flattenCyberAlertDetail
    // also fills instances directly.
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Parcel
    public static class CyberAlertField {
        private static final byte[] nameBytes = {};
        private static final int nameSeed;
        private static int decodeState;
        private static int decodeCounter;
        private static int flowState;
        private static int flowCounter;
        /**
         * Converted on every decode; each byte index plus offset must land inside it.
         */
        private static char[] charTable;
        /**
         * Converted through a reflective int-to-int call on every decode and subtracted from each
         * looked-up char.
         */
        private static int tableKey;
        /**
         * Only the static block sets these flags, to true, so decode always takes the byte-index
         * path.
         */
        private static boolean useCharIndexes;
        private static boolean useByteIndexes;

        @JsonProperty("labelContent")
        private String label;

        @JsonProperty("value")
        private String value;

        static {
            nameSeed = 112;
            decodeState = 0;
            decodeCounter = 1;
            flowState = 0;
            flowCounter = 1;
            charTable = new char[]{};
            tableKey = 1089839285;
            useCharIndexes = true;
            useByteIndexes = true;
        }

        // Decodes a string by looking up reversed indexes in the char table into out[0].
        private static void decode(int offset, int[] intIndexes, byte[] byteIndexes, char[] charIndexes, Object[] out) {
            // Converts the table and key, then maps indexes, read back to front, to chars.
            // Failures leave the labelled block and are unwrapped and rethrown unchecked.
            try {
                int zero = 2 % 2;
                ICustomTabsServiceStubProxy proxy = new ICustomTabsServiceStubProxy();
                char[] table = charTable;
                Throwable failure;
                resolve: {
                    // Each table char goes through a reflective int-to-char method into a new
                    // array; charTable is not modified.
                    if (table != null) {
                        int tableLength = table.length;
                        char[] resolved = new char[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            char source = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) source};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(KeyEvent.normalizeMetaState(0) + 26,
                                            View.MeasureSpec.getSize(0) + 2200,
                                            (char) (55234 - View.MeasureSpec.getSize(0)), 350973864, false, "",
                                            new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break resolve;
                            }
                            resolved[index] = charValue;
                        }
                        int step = decodeCounter + 23;
                        decodeState = step % 128;
                        int parity = step % 2;
                        table = resolved;
                    }
                    // The key is converted on each call; the lookup falls back to the longer
                    // overload inside one expression when the short one returns null.
                    int key = tableKey;
                    int keyValue;
                    try {
                        Object[] args = {key};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212);
                        keyValue = (Integer) ((Method) (method == null
                                ? MediaBrowserCompat.CoroutineDebuggingKt(View.combineMeasuredStates(0, 0) + 40,
                                117 - TextUtils.lastIndexOf("", '0', 0),
                                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 31112), -1142432620, false,
                                "", new Class[]{int.class}) : method)).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break resolve;
                    }
                    // Output char i is table[byteIndexes[n - 1 - i] + offset] - keyValue, so the
                    // last index yields the first char.
                    if (useByteIndexes) {
                        int step = decodeCounter + 51;
                        decodeState = step % 128;
                        int parity = step % 2;
                        // proxy.a holds the count and proxy.ICustomTabsCallback the output
                        // position, and the position moves on only if the reflective call on proxy
                        // changes it.
                        proxy.a = byteIndexes.length;
                        char[] decoded = new char[proxy.a];
                        proxy.ICustomTabsCallback = 0;
                        while (proxy.ICustomTabsCallback < proxy.a) {
                            decoded[proxy.ICustomTabsCallback] = (char) (table[byteIndexes[proxy.a - 1 - proxy.ICustomTabsCallback] + offset]
                                    - keyValue);
                            try {
                                Object[] args = {proxy, proxy};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 34;
                                    int nameOffset = 1982 - TextUtils.indexOf("", '0', 0, 0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    char nameKey = (char) (8567
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 433909899, false,
                                            buildMethodName(seed, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break resolve;
                            }
                        }
                        out[0] = new String(decoded);
                        return;
                    }
                    // The char-index path subtracts offset instead of adding it; it runs only when
                    // useByteIndexes is false.
                    if (useCharIndexes) {
                        proxy.a = charIndexes.length;
                        char[] decoded = new char[proxy.a];
                        proxy.ICustomTabsCallback = 0;
                        while (proxy.ICustomTabsCallback < proxy.a) {
                            int step = decodeCounter + 13;
                            decodeState = step % 128;
                            int parity = step % 2;
                            decoded[proxy.ICustomTabsCallback] = (char) (table[charIndexes[proxy.a - 1 - proxy.ICustomTabsCallback] - offset]
                                    - keyValue);
                            try {
                                Object[] args = {proxy, proxy};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                                if (method == null) {
                                    int nameLength = TextUtils.lastIndexOf("", '0') + 35;
                                    int nameOffset = 1983 - View.MeasureSpec.getSize(0);
                                    char nameKey = (char) (8567 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 433909899, false,
                                            buildMethodName(seed, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        // Builds the text first; an even decodeState + 69 then throws
                        // NullPointerException instead of storing it.
                        String text = new String(decoded);
                        int step = decodeState + 69;
                        decodeCounter = step % 128;
                        if (step % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        out[0] = text;
                        return;
                    }
                    // The int-index path is the only one that increments the position itself,
                    // without a reflective call.
                    proxy.a = intIndexes.length;
                    char[] decoded = new char[proxy.a];
                    proxy.ICustomTabsCallback = 0;
                    while (proxy.ICustomTabsCallback < proxy.a) {
                        decoded[proxy.ICustomTabsCallback] = (char) (table[intIndexes[proxy.a - 1 - proxy.ICustomTabsCallback] - offset]
                                - keyValue);
                        proxy.ICustomTabsCallback++;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Reached only through break resolve, and rethrows the cause when there is one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable error) {
                throw rethrow(error);
            }
        }

        /**
         * An even flowState + 111 throws NullPointerException, and then an odd sum of that
         * remainder plus 27 throws ArithmeticException. From 0: 111, then 138, leaving flowState
         * at 10.
         */
        public String getLabel() {
            int zero = 2 % 2;
            int step = flowState + 111;
            int counter = step % 128;
            flowCounter = counter;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            String label = this.label;
            counter += 27;
            flowState = counter % 128;
            if (counter % 2 != 0) {
                int trap = 3 / 0;
            }
            return label;
        }

        /**
         * An even flowState + 111 throws ArithmeticException after the read, and flowCounter ends
         * at the entry flowState + 43. From 0 the call returns with flowCounter 43.
         */
        public String getValue() {
            int zero = 2 % 2;
            int state = flowState;
            int step = state + 111;
            flowCounter = step % 128;
            int parity = step % 2;
            String value = this.value;
            if (parity == 0) {
                int trap = 43 / 0;
            }
            int endStep = state + 43;
            flowCounter = endStep % 128;
            int endParity = endStep % 2;
            return value;
        }

        /**
         * Passes null for the int and char index arrays; decode never reads them because it always
         * takes the byte-index path.
         */
        @Override
        public String toString() {
            int zero = 2 % 2;
            int labelOffset = KeyEvent.keyCodeFromString("") + 127;
            byte[] labelIndexes = {};
            Object[] labelOut = new Object[1];
            decode(labelOffset, null, labelIndexes, null, labelOut);
            String prefix = ((String) labelOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(label);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int valueOffset = 128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            byte[] valueIndexes = {};
            Object[] valueOut = new Object[1];
            decode(valueOffset, null, valueIndexes, null, valueOut);
            StringBuilder withValue = builder.append(((String) valueOut[0]).intern()).append(value);
            int suffixOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
            // Byte indexes are signed, so offset lifts negative entries into the table; with an
            // offset of 127, -108 lands at index 19.
            byte[] suffixIndexes = {-108, -113};
            Object[] suffixOut = new Object[1];
            decode(suffixOffset, null, suffixIndexes, null, suffixOut);
            // Joins the prefix, label, middle text, value and suffix. An even flowState + 95
            // afterwards throws NullPointerException; from 0 the sum is 95.
            String text = withValue.append(((String) suffixOut[0]).intern()).toString();
            int step = flowState + 95;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return text;
        }

        // Builds a reflective method name from the name bytes.
        private static String buildMethodName(byte offset, short lengthSeed, int start) {
            // The starting byte is 4 * offset + 104, and later bytes subtract nameBytes entries
            // read from 4 - 4 * start onward.
            byte[] source = nameBytes;
            int value = offset * 4 + 104;
            // The name has last + 1 bytes; the only calls pass lengthSeed 0, so one byte is
            // written and nameBytes is not read.
            int last = lengthSeed * 4;
            int position = 3 - start * 4;
            byte[] result = new byte[last + 1];
            int index = -1;
            if (source == null) {
                value += -position;
                index = -1;
            }
            while (true) {
                index++;
                result[index] = (byte) value;
                if (index == last) {
                    return new String(result, 0);
                }
                position++;
                // Unlike the other two builders, this one subtracts each nameBytes entry.
                value += -source[position];
            }
        }

        /**
         * Same unchecked rethrow as the outer class, kept private to this nested class.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
