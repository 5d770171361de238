/*
 * Builds the display state for one alert detail screen from either a standard alert or an Experian
 * alert. The constructor gets the current CreditViewResponse through two nested
 * FCRSingleton.dispatch calls and looks the id up among standard alerts first and Experian alerts
 * second. It then hands the match to applyAlert or applyExperianAlert, which fill the shared
 * display fields, the extraFields row map and the resource ids the layout reads. Getters return
 * those fields, four of them by routing through the static dispatch selector to a reader.
 * Comparison literals, separators and defaults come from decodeChars and unscramble, which read
 * static tables that initTables assigns in the static initializer.
 */
package com.velberen.credittracker.alert.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.creditsummary.Alert;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.creditsummary.ExperianAlert;
import com.velberen.credittracker.api.model.creditsummary.ExperianSummary;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.shared.util.Utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import runtime.CharCursor;
import o.IntBox;
import runtime.MethodCache;

/**
 * View model for a single alert detail page.
 * Transforms an {@link Alert} or {@link ExperianAlert}
 * into display-ready strings, sets the read flag,
 * and provides the resources the layout needs.
 */
public class AlertDetailViewModel {

    // Encoded character tables and key used by the string decoders below.
    private static char[] decodeTable;
    /**
     * Source characters for unscramble; when this is non-null, every entry is first mapped through
     * a resolved method before the requested slice is copied out.
     */
    private static char[] scrambleTable;
    /**
     * Passed unchanged as the third argument of the per-character method in decodeChars, together
     * with the character's position and the caller's seed.
     */
    private static long decodeKey;
    /**
     * Only indexed by buildName when its count argument is non-zero; every buildName call in this
     * class passes a count of zero.
     */
    private static final byte[] nameBytes = {};
    /**
     * Assigned in the static initializer; unscramble derives the first buildName argument for its
     * two character transforms as nameBase - 4 and nameBase - 3.
     */
    private static final int nameBase;

    // Opaque counters that select the guarded branches throughout this class.
    private static int decodeCounter;
    /**
     * decodeCounter and decodeState are stepped only by decodeChars and unscramble; every write
     * adds a constant and reduces modulo 128, so both stay in 0..127.
     */
    private static int decodeState;
    /**
     * branchCounter and branchState are stepped by the constructor, the apply methods, most
     * getters and the static readers, each write being a sum reduced modulo 128 and shared by
     * every instance.
     */
    private static int branchCounter;
    private static int branchState;

    /**
     * Raw type string of the source alert; applyExperianAlert reads it from getType and applyAlert
     * from getAlertType.
     */
    private String alertType;

    /**
     * String resource id for the title label; applyExperianAlert chooses among several ids by type
     * index and category, applyAlert uses one id.
     */
    private int titleResId;

    /**
     * Each apply method assigns its own single fixed id here; it stays zero when neither ran.
     */
    private int typeResId;

    /**
     * applyAlert resolves this from the alert's type string resource, while applyExperianAlert
     * copies the source title.
     */
    private String title;

    /**
     * First copied from the source and then possibly replaced by a fixed label, depending on the
     * type and on which name and address values are present.
     */
    private String subtitle;

    /**
     * Preformatted date text taken directly from the source alert.
     */
    private String dateDisplay;

    /**
     * Definition text for standard alerts, or the source summary for Experian alerts.
     */
    private String summary;

    /**
     * Formatted address for standard alerts; on the Experian breach path it instead holds the
     * breach lines joined by a decoded separator.
     */
    private String addressDisplay;

    /**
     * Set by applyAlert and by the Experian type with index 1; left null otherwise.
     */
    private String phone;

    /**
     * Either a name taken from the alert or a fixed label chosen by the alert's type.
     */
    private String nameDisplay;

    /**
     * A LinkedHashMap, so rows come out in the order the apply methods insert them; a second put
     * with the same id would replace the value in its original position.
     */
    private Map<Integer, String> extraFields;

    /**
     * Starts as a decoded default in the constructor; applyAlert overwrites it with the alert
     * type, and applyExperianAlert with the alert's category or a decoded fallback when that is
     * empty.
     */
    private String category;
    /**
     * Set true by the constructor, then recomputed by applyExperianAlert and cleared by one
     * applyAlert branch. isRead returns it, and markRead never changes it, unlike the source read
     * state used by isAlertRead.
     */
    private boolean readFlag;
    /**
     * Copied from whichever source alert matched; null when neither apply method ran.
     */
    private String watchAlertId;
    /**
     * Only the apply method that runs assigns its source object, so after construction at most one
     * of experianAlert and alert is set; isAlertRead and markRead check each for null.
     */
    private ExperianAlert experianAlert;
    private Alert alert;
    /**
     * Contents of a string array resource picked per alert type.
     */
    private String[] arrayNames;
    /**
     * Assigned only on the Experian breach path (type index 0 or 4); null for every other case.
     */
    private List<ExperianAlert.CyberAlertDetail> details;
    /**
     * Formatted statement or comment text; null when the alert supplies none, because the local
     * value it is copied from starts as null.
     */
    private String detailText;

    static {
        nameBase = 15;
        decodeCounter = 0;
        decodeState = 1;
        branchCounter = 0;
        branchState = 1;
        // Must run here, before any constructor or reader calls decodeChars or unscramble, because
        // both read the tables and key it assigns.
        initTables();
        // The return values of these platform calls are not used.
        SystemClock.uptimeMillis();
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.indexOf("", '0', 0);
        // With branchState just set to 1, next is 120, so branchCounter becomes 120 and the even
        // sum skips the branch below during class initialization.
        int next = branchState + 119;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Populates this model from whichever alert source contains {@code alertId}.
     */
    public AlertDetailViewModel(Context context, String alertId) {
        // Key, length and offset are derived from platform calls; the decoded text becomes the
        // default category, which an apply method later replaces.
        char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
        int length = 16 - TextUtils.indexOf("", "");
        int offset = TextUtils.indexOf("", "");
        Object[] result = new Object[1];
        decodeChars(key, length, offset, result);
        category = ((String) result[0]).intern();
        // The starting value; applyExperianAlert recomputes it and applyAlert only clears it for
        // one type.
        readFlag = true;
        // The inner dispatch returns an FCRSingleton, which is stored in the holder and whose
        // identity hash is passed to the outer dispatch that yields the CreditViewResponse;
        // getAlert then searches its standard alerts for the id.
        Object[] singletonHolder = new Object[1];
        Alert alert = ((CreditViewResponse) FCRSingleton.dispatch(singletonHolder, -3677818, 3677822,
                System.identityHashCode(singletonHolder[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                -2073462488, 2073462490, (int) System.currentTimeMillis())))).getAlert(alertId);
        // Standard alerts take priority: when one matches, the Experian summary is never read.
        if (alert != null) {
            applyAlert(context, alert);
            return;
        }
        // Same two-step lookup as above, this time to reach the Experian summary.
        Object[] summaryHolder = new Object[1];
        ExperianSummary experianSummary = ((CreditViewResponse) FCRSingleton.dispatch(summaryHolder, -3677818,
                3677822,
                System.identityHashCode(summaryHolder[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                -2073462488, 2073462490, (int) System.currentTimeMillis())))).getExperianSummary();
        // Without an Experian summary no apply method runs, so every display field except category
        // and readFlag keeps its default value.
        if (experianSummary != null) {
            int next = branchCounter + 111;
            branchState = next % 128;
            int parity = next % 2;
            applyExperianAlert(context, experianSummary.getExperianAlert(alertId));
            int zero = 2 % 2;
        }
        int done = branchState + 31;
        branchCounter = done % 128;
        int doneParity = done % 2;
    }

    /**
     * Maps an {@link ExperianAlert} (credit-monitoring alerts from Experian)
     * into display fields. Each alert type uses different labels and layout.
     */
    private void applyExperianAlert(Context context, ExperianAlert alert) {
        int zero = 2 % 2;
        // Keeping the source object lets isAlertRead and markRead reach its read state later.
        experianAlert = alert;

        // These fields are copied for every type before the type-specific branches run, so they
        // are set even when the type is not recognized.
        alertType = alert.getType();
        title = alert.getTitle();
        subtitle = alert.getSubtitle();
        dateDisplay = alert.getDateDisplay();

        summary = alert.getSummary();

        // Every Experian alert uses this one type label.
        typeResId = R.string.ActionBarBackgroundDrawableApi21Impl;

        String categoryText;
        // TextUtils.isEmpty treats null and empty alike, so either falls back to a decoded default
        // category.
        if (TextUtils.isEmpty(alert.getCategory())) {
            char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
            int length = MotionEvent.axisFromString("") + 17;
            int offset = ViewConfiguration.getLongPressTimeout() >> 16;
            Object[] result = new Object[1];
            decodeChars(key, length, offset, result);
            categoryText = ((String) result[0]).intern();
        } else {
            categoryText = alert.getCategory();
        }
        category = categoryText;
        // Based on the source category rather than categoryText, so readFlag is false exactly when
        // the decoded fallback was used.
        readFlag = !TextUtils.isEmpty(alert.getCategory());

        watchAlertId = alert.getWatchAlertId();
        String type = alert.getType();
        int typeIndex;
        // Matches the type in two steps, as a string switch does: hashCode picks a case and equals
        // against a decoded literal confirms it, since different strings can share a hash. The
        // result is an index from 0 to 4, or -1 for any other type.
        switch (type.hashCode()) {
            case -2065961337: {
                byte[] flags = {};
                int[] params = {};
                Object[] result = new Object[1];
                unscramble(flags, true, params, result);
                if (type.equals(((String) result[0]).intern())) {
                    typeIndex = 0;
                    break;
                }
                typeIndex = -1;
                break;
            }
            case -1890732938: {
                byte[] flags = {0, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1};
                int[] params = {};
                Object[] result = new Object[1];
                unscramble(flags, true, params, result);
                if (!type.equals(((String) result[0]).intern())) {
                    typeIndex = -1;
                    break;
                }
                typeIndex = 1;
                break;
            }
            case -1146754863: {
                byte[] flags = {};
                int[] params = {};
                Object[] result = new Object[1];
                unscramble(flags, true, params, result);
                if (type.equals(((String) result[0]).intern())) {
                    typeIndex = 2;
                    break;
                }
                typeIndex = -1;
                break;
            }
            case -709106625: {
                char key = (char) (9791 - Color.red(0));
                int length = View.MeasureSpec.getSize(0) + 16;
                int offset = 31 - (byte) KeyEvent.getModifierMetaStateMask();
                Object[] result = new Object[1];
                decodeChars(key, length, offset, result);
                if (!type.equals(((String) result[0]).intern())) {
                    typeIndex = -1;
                    break;
                }
                int next = branchState + 107;
                branchCounter = next % 128;
                int parity = next % 2;
                typeIndex = 3;
                break;
            }
            case 1857516937: {
                char key = (char) (ImageFormat.getBitsPerPixel(0) + 39015);
                int length = 16 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int offset = Color.rgb(0, 0, 0) + 16777232;
                Object[] result = new Object[1];
                decodeChars(key, length, offset, result);
                if (type.equals(((String) result[0]).intern())) {
                    int next = branchState + 53;
                    branchCounter = next % 128;
                    int parity = next % 2;
                    typeIndex = 4;
                    break;
                }
                typeIndex = -1;
                break;
            }
            default:
                typeIndex = -1;
                break;
        }
        // Index 1 fills address and phone, indexes 2 and 3 share the name and address layout,
        // indexes 0 and 4 continue to the breach layout after this block, and -1 returns with only
        // the common fields set.
        if (typeIndex != 0) {
            if (typeIndex == 1) {
                // Index 1 adds up to two rows, date found first and amount second, each only when
                // non-empty.
                addressDisplay = alert.getAddressDisplay();
                phone = alert.getPhone();
                extraFields = new LinkedHashMap<>();
                if (!TextUtils.isEmpty(alert.getDateFoundDisplay())) {
                    extraFields.put(R.string.IMediaControllerCallbackStubProxy, alert.getDateFoundDisplay());
                }
                if (!TextUtils.isEmpty(alert.getAmount())) {
                    extraFields.put(R.string.MediaMetadataCompat, alert.getAmount());
                }
                titleResId = R.string.ActionBarContainer;
                arrayNames = context.getResources().getStringArray(R.array.MediaBrowserCompatSearchCallback);
                return;
            }
            // The subtitle depends on which of name and address are present; at most one of the
            // three checks below can match, and when both are empty the subtitle copied from the
            // alert is kept.
            if (typeIndex == 2 || typeIndex == 3) {
                nameDisplay = alert.getNameDisplay();
                addressDisplay = alert.getAddressDisplay();
                // Both name and address are present.
                if (!TextUtils.isEmpty(alert.getNameDisplay()) && !TextUtils.isEmpty(alert.getAddressDisplay())) {
                    subtitle = context.getString(R.string.CameraAccessExceptionCompat);
                }
                // Name present, address empty.
                if (!TextUtils.isEmpty(alert.getNameDisplay()) && TextUtils.isEmpty(alert.getAddressDisplay())) {
                    int next = branchState + 11;
                    branchCounter = next % 128;
                    if (next % 2 != 0) {
                        subtitle = context.getString(R.string.CameraCaptureSessionCompat);
                        int crash = 46 / 0;
                    } else {
                        subtitle = context.getString(R.string.CameraCaptureSessionCompat);
                    }
                }
                // Address present, name empty.
                if (!TextUtils.isEmpty(alert.getAddressDisplay()) && TextUtils.isEmpty(alert.getNameDisplay())) {
                    int next = branchCounter + 7;
                    branchState = next % 128;
                    if (next % 2 == 0) {
                        subtitle = context.getString(R.string.MediaDescriptionCompatBuilder);
                        int crash = 98 / 0;
                    } else {
                        subtitle = context.getString(R.string.MediaDescriptionCompatBuilder);
                    }
                }
                // Indexes 2 and 3 show at most one row, the date found.
                extraFields = new LinkedHashMap<>();
                if (!TextUtils.isEmpty(alert.getDateFoundDisplay())) {
                    extraFields.put(R.string.setPrimaryBackground, alert.getDateFoundDisplay());
                }
                titleResId = R.string.setSplitBackground;
                arrayNames = context.getResources().getStringArray(R.array.MediaBrowserCompatItemReceiver);
                return;
            }
            // Index -1 returns here; index 4 continues, as does index 0, which skipped this whole
            // block.
            if (typeIndex != 4) {
                return;
            }
        }
        // Each piece is one formatted line built from a format string resource and a value,
        // collected only when the category equals a decoded literal; otherwise pieces stays empty
        // and TextUtils.join yields an empty addressDisplay.
        List<String> pieces = new ArrayList<>();
        char categoryKey = (char) Color.argb(0, 0, 0, 0);
        int categoryLength = ExpandableListView.getPackedPositionChild(0L) + 15;
        int categoryOffset = 48 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] categoryResult = new Object[1];
        decodeChars(categoryKey, categoryLength, categoryOffset, categoryResult);
        if (((String) categoryResult[0]).intern().equals(alert.getCategory())) {
            // The breached site and user id lines are each added only when their value is
            // non-empty.
            if (!TextUtils.isEmpty(alert.getBreachedSite())) {
                pieces.add(context.getString(2132018010, alert.getBreachedSite()));
            }
            if (!TextUtils.isEmpty(alert.getUserId())) {
                int next = branchState + 49;
                branchCounter = next % 128;
                int parity = next % 2;
                pieces.add(context.getString(2132018011, alert.getUserId()));
            }
            // A password line is always added on this path with one of two labels, depending on
            // whether the alert carries a password; only the label is passed to getString, never
            // the password value.
            if (!TextUtils.isEmpty(alert.getPassword())) {
                pieces.add(context.getString(2132018009, context.getString(R.string.setHideOnContentScrollEnabled)));
            } else {
                pieces.add(context.getString(2132018009, context.getString(R.string.CameraManagerCompatBaseImpl)));
            }
        }
        // The separator placed between the lines is a decoded string.
        byte[] separatorFlags = {0};
        int[] separatorParams = {};
        Object[] separatorResult = new Object[1];
        unscramble(separatorFlags, true, separatorParams, separatorResult);
        addressDisplay = TextUtils.join(((String) separatorResult[0]).intern(), pieces);
        extraFields = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(alert.getDateFoundDisplay())) {
            extraFields.put(R.string.TwilightManager, alert.getDateFoundDisplay());
        }
        // The list reference from the alert is stored here without a copy and returned by
        // getDetails.
        details = alert.getDetails();
        // Default title for the breach layout, replaced below when the category equals a second
        // decoded literal.
        titleResId = R.string.AbsActionBarViewVisibilityAnimListener;
        char stackedKey = (char) (65013 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        float pointLength = PointF.length(0.0F, 0.0F);
        int stackedLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 12;
        int stackedOffset = 61 - TextUtils.lastIndexOf("", '0', 0);
        Object[] stackedResult = new Object[1];
        decodeChars(stackedKey, stackedLength, stackedOffset, stackedResult);
        if (((String) stackedResult[0]).intern().equals(alert.getCategory())) {
            titleResId = R.string.setStackedBackground;
        }
        // The breach layout always uses this array resource, whichever title was chosen.
        arrayNames = context.getResources().getStringArray(R.array.MediaBrowserCompatMediaItem);
    }

    /**
     * Maps an {@link Alert} into display fields.
     * Multiple alert types share the same layout with minor label changes.
     */
    private void applyAlert(Context context, Alert alert) {
        int zero = 2 % 2;
        int next = branchState + 49;
        branchCounter = next % 128;
        int parity = next % 2;
        String statement = null;
        if (parity != 0) {
            this.alert = alert;
            alertType = alert.getAlertType();
            TextUtils.isEmpty(context.getString(alert.getAlertTypeStringId()));
            throw null;
        }
        // Keeping the source lets isAlertRead and markRead reach its read flag later.
        this.alert = alert;

        alertType = alert.getAlertType();
        // getString runs twice here: once to test whether the type's text is empty, choosing a
        // generic title resource in that case, and once to resolve the chosen id.
        title = context.getString(TextUtils.isEmpty(context.getString(alert.getAlertTypeStringId()))
                ? R.string.MediaMetadataCompatApi21 : alert.getAlertTypeStringId());
        // New-employment alerts override that title whatever their type string id is.
        if (alert.getAlertTypeEnum().equals(Alert.AlertTypeEnum.NEW_EMPLOYMENT)) {
            title = context.getString(R.string.CameraDeviceCompatCameraDeviceCompatImpl);
        }

        // A fresh map for this model; the branches below only add rows to it.
        extraFields = new LinkedHashMap<>();
        subtitle = alert.getName();
        typeResId = R.string.UseCaseTypeCompanionWhenMappings;
        dateDisplay = alert.getFormattedProcessedDate();
        titleResId = R.string.ActionBarContainer;
        // Resolves the alert's definition string resource, so the alert must carry a valid
        // resource id or getString throws Resources.NotFoundException.
        summary = context.getString(alert.getDefinitionStringId());
        // The address is formatted by Utils.formatAddress with a decoded separator.
        byte[] separatorFlags = {0};
        int[] separatorParams = {};
        Object[] separatorResult = new Object[1];
        unscramble(separatorFlags, true, separatorParams, separatorResult);
        addressDisplay = Utils.formatAddress(alert, ((String) separatorResult[0]).intern());
        phone = alert.getPhoneNumber();
        nameDisplay = alert.getNameType();
        // Replaces the decoded default category the constructor set.
        category = alert.getAlertType();
        watchAlertId = alert.getWatchAlertId();
        arrayNames = context.getResources().getStringArray(R.array.MediaBrowserCompatSearchCallback);

        // Ids 2132020359, getSupportCompoundDrawablesTintMode and WindowCallbackWrapperApi24Impl
        // reach the account rows at the end.
        // CameraDeviceCompatStateCallbackExecutorWrapperExternalSyntheticLambda1 and any id the
        // chain below does not list return with only the common fields. Each other listed id has
        // its own branch that returns.
        int alertTypeStringId = alert.getAlertTypeStringId();
        if (alertTypeStringId != 2132020359
                && alert.getAlertTypeStringId() != R.string.getSupportCompoundDrawablesTintMode) {
            int check = branchState + 35;
            branchCounter = check % 128;
            if (check % 2 != 0) {
                alert.getAlertTypeStringId();
                ((Object) null).hashCode();
                throw null;
            }
            // WindowCallbackWrapperApi24Impl skips this block without returning, so it also
            // reaches the account rows.
            if (alert.getAlertTypeStringId() != R.string.WindowCallbackWrapperApi24Impl) {
                if (alert.getAlertTypeStringId()
                        != R.string.CameraDeviceCompatStateCallbackExecutorWrapperExternalSyntheticLambda1) {
                    // This type swaps both subtitle and name for fixed labels.
                    if (alert.getAlertTypeStringId() == R.string.CameraCaptureSessionCompatApi28Impl) {
                        subtitle = context.getString(R.string.RatingCompat);
                        nameDisplay = context.getString(R.string.MediaControllerCompatCallbackMessageHandler);
                        return;
                    }
                    // This type changes only the name label.
                    if (alert.getAlertTypeStringId() == R.string.CameraCharacteristicsCompat) {
                        nameDisplay = context.getString(R.string.MediaControllerCompat);
                        return;
                    }
                    // Up to eight optional rows, inserted and therefore shown in this order:
                    // reported date, closing date, name type, reference number, record status,
                    // plaintiff, liability amount and asset amount.
                    if (alert.getAlertTypeStringId() == R.string.CameraDeviceCompatApi24Impl) {
                        int step = branchCounter + 71;
                        branchState = step % 128;
                        int stepParity = step % 2;
                        nameDisplay = context.getString(R.string.IMediaControllerCallback);
                        if (!TextUtils.isEmpty(alert.getFormattedReportedDate())) {
                            int inner = branchState + 67;
                            branchCounter = inner % 128;
                            int innerParity = inner % 2;
                            extraFields.put(R.string.IMediaControllerCallbackStubProxy,
                                    alert.getFormattedReportedDate());
                        }
                        if (!TextUtils.isEmpty(alert.getClosingDate())) {
                            extraFields.put(R.string.IMediaControllerCallbackStub, alert.getClosingDate());
                        }
                        if (!TextUtils.isEmpty(alert.getNameType())) {
                            int inner = branchState + 91;
                            branchCounter = inner % 128;
                            int innerParity = inner % 2;
                            extraFields.put(R.string.MediaControllerCompatApi21CallbackProxy, alert.getNameType());
                        }
                        if (!TextUtils.isEmpty(alert.getReferenceNumber())) {
                            int inner = branchCounter + 21;
                            branchState = inner % 128;
                            if (inner % 2 == 0) {
                                extraFields.put(R.string.MediaControllerCompatCallbackStubCompat,
                                        alert.getReferenceNumber());
                                ((Object) null).hashCode();
                                throw null;
                            }
                            extraFields.put(R.string.MediaControllerCompatCallbackStubCompat,
                                    alert.getReferenceNumber());
                        }
                        if (!TextUtils.isEmpty(alert.getPublicRecordStatus())) {
                            extraFields.put(R.string.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver,
                                    alert.getPublicRecordStatus());
                        }
                        if (!TextUtils.isEmpty(alert.getPlaintiffName())) {
                            int inner = branchCounter + 75;
                            branchState = inner % 128;
                            int innerParity = inner % 2;
                            extraFields.put(R.string.MediaControllerCompatMediaControllerImplApi21ExtraCallback,
                                    alert.getPlaintiffName());
                        }
                        // Amounts are checked for null rather than emptiness and shown through
                        // String.valueOf, so the row text is whatever the amount's toString
                        // produces.
                        if (alert.getLiabilityAmount() != null) {
                            extraFields.put(R.string.MediaControllerCompatCallback,
                                    String.valueOf(alert.getLiabilityAmount()));
                        }
                        if (alert.getAssetAmount() != null) {
                            extraFields.put(R.string.IMediaSessionStub, String.valueOf(alert.getAssetAmount()));
                            return;
                        }
                        return;
                    }
                    // The subtitle reuses the type label resource, the comment becomes detailText
                    // when present, and this is the only branch that clears readFlag.
                    if (alert.getAlertTypeStringId() == R.string.setCustomSelectionActionModeCallback) {
                        int step = branchState + 7;
                        branchCounter = step % 128;
                        int stepParity = step % 2;
                        subtitle = context.getString(R.string.UseCaseTypeCompanionWhenMappings);
                        nameDisplay = context.getString(R.string.IMediaSession);
                        if (!TextUtils.isEmpty(alert.getComment())) {
                            int inner = branchState + 9;
                            branchCounter = inner % 128;
                            int innerParity = inner % 2;
                            statement = context.getString(2132017267, alert.getComment());
                        }
                        detailText = statement;
                        readFlag = false;
                        if (!TextUtils.isEmpty(alert.getFormattedReportedDate())) {
                            extraFields.put(R.string.IMediaControllerCallbackStubProxy,
                                    alert.getFormattedReportedDate());
                            return;
                        }
                        return;
                    }
                    if (alert.getAlertTypeStringId() == R.string.CameraCharacteristicsApi28Impl) {
                        nameDisplay = alert.getNameType();
                        return;
                    }
                }
                return;
            }
        }
        // The account rows: the consumer statement, when present, is formatted into detailText,
        // followed by up to three rows for payment status, account balance and delinquent amount.
        if (!TextUtils.isEmpty(alert.getConsumerStatement())) {
            statement = context.getString(2132017268, alert.getConsumerStatement());
        }
        detailText = statement;
        if (!TextUtils.isEmpty(alert.getPaymentStatus())) {
            extraFields.put(R.string.MediaControllerCompatPlaybackInfo, alert.getPaymentStatus());
        }
        if (alert.getAccountBalance() != null) {
            extraFields.put(R.string.MediaMetadataCompat, String.valueOf(alert.getAccountBalance()));
        }
        if (alert.getDelinquentAmount() != null) {
            extraFields.put(R.string.MediaMetadataCompat1, String.valueOf(alert.getDelinquentAmount()));
        }
    }

    public final String getTitle() {
        int zero = 2 % 2;
        int next = branchState + 97;
        int wrapped = next % 128;
        branchCounter = wrapped;
        if (next % 2 != 0) {
            throw null;
        }
        // Null when neither apply method ran.
        String title = this.title;
        wrapped += 57;
        branchState = wrapped % 128;
        if (wrapped % 2 == 0) {
            throw null;
        }
        return title;
    }

    public final String getSubtitle() {
        int zero = 2 % 2;
        int next = branchCounter + 41;
        int wrapped = branchState = next % 128;
        int parity = next % 2;
        // May be a fixed label chosen by the apply methods rather than the source subtitle.
        String subtitle = this.subtitle;
        int after = wrapped + 69;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return subtitle;
    }

    public final String getNameDisplay() {
        // 1405242194 plus -1405242191 is 3, so dispatch selects readNameDisplay.
        return (String) dispatch(new Object[]{this}, 1405242194, -1405242191, System.identityHashCode(this));
    }

    public final String getAddressDisplay() {
        int zero = 2 % 2;
        int next = branchState + 1;
        int wrapped = next % 128;
        branchCounter = wrapped;
        int parity = next % 2;
        // On the Experian breach path this holds the joined breach lines rather than an address.
        String addressDisplay = this.addressDisplay;
        if (parity != 0) {
            int crash = 97 / 0;
        }
        wrapped += 125;
        branchState = wrapped % 128;
        if (wrapped % 2 == 0) {
            int crash = 93 / 0;
        }
        return addressDisplay;
    }

    public final String getPhone() {
        int zero = 2 % 2;
        int next = branchState + 11;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // Null for Experian types other than index 1.
        return phone;
    }

    /**
     * Extra detail values keyed by their label string resource (e.g. delinquent amount, account balance).
     */
    public final Map<Integer, String> getExtraFields() {
        // 1811126414 plus -1811126412 is 2, so dispatch selects readExtraFields, which returns the
        // map held by this model; it is null when neither apply method ran.
        return (Map) dispatch(new Object[]{this}, 1811126414, -1811126412, System.identityHashCode(this));
    }

    public final String getDateDisplay() {
        int zero = 2 % 2;
        int state = branchCounter;
        int next = state + 83;
        branchState = next % 128;
        int parity = next % 2;
        // Copied directly from the source alert by both apply methods.
        String dateDisplay = this.dateDisplay;
        int after = state + 93;
        branchState = after % 128;
        int afterParity = after % 2;
        return dateDisplay;
    }

    public final String getSummary() {
        // 1822620812 plus -1822620812 is 0, which is none of 1 to 3, so dispatch falls through to
        // readSummary.
        return (String) dispatch(new Object[]{this}, 1822620812, -1822620812, System.identityHashCode(this));
    }

    public final int getTitleResId() {
        int zero = 2 % 2;
        int state = branchCounter;
        int next = state + 121;
        branchState = next % 128;
        int parity = next % 2;
        // Zero when neither apply method ran, since int fields default to zero.
        int titleResId = this.titleResId;
        int after = state + 17;
        branchState = after % 128;
        int afterParity = after % 2;
        return titleResId;
    }

    /**
     * Extra text field; not every alert type populates this.
     */
    public final String getDetailText() {
        int zero = 2 % 2;
        int next = branchCounter + 9;
        int wrapped = branchState = next % 128;
        int parity = next % 2;
        // Null unless one of the statement or comment branches found text.
        String detailText = this.detailText;
        int after = wrapped + 25;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return detailText;
    }

    public final String getAlertType() {
        int zero = 2 % 2;
        int state = branchState;
        int next = state + 15;
        branchCounter = next % 128;
        int parity = next % 2;
        String alertType = this.alertType;
        int after = state + 19;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return alertType;
    }

    /**
     * String resource id for the alert type label.
     */
    public final int getTypeResId() {
        int zero = 2 % 2;
        int state = branchState;
        int next = state + 91;
        branchCounter = next % 128;
        int parity = next % 2;
        // Zero when neither apply method ran.
        int typeResId = this.typeResId;
        int after = state + 69;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return typeResId;
    }

    /**
     * Cyber alert detail items; only set for Experian alerts.
     */
    public final List<ExperianAlert.CyberAlertDetail> getDetails() {
        int zero = 2 % 2;
        int state = branchCounter;
        int next = state + 55;
        branchState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Null unless the Experian breach path ran.
        List<ExperianAlert.CyberAlertDetail> details = this.details;
        state += 45;
        branchState = state % 128;
        int parity = state % 2;
        return details;
    }

    public final String getCategory() {
        int zero = 2 % 2;
        int next = branchState + 3;
        int wrapped = next % 128;
        branchCounter = wrapped;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Holds the constructor's decoded default unless an apply method replaced it.
        String category = this.category;
        wrapped += 53;
        branchState = wrapped % 128;
        int parity = wrapped % 2;
        return category;
    }

    /**
     * Category in lower case with one decoded substring replaced by another.
     */
    public final String getNormalizedCategory() {
        // -1905253012 plus 1905253013 is 1, so dispatch selects readNormalizedCategory.
        return (String) dispatch(new Object[]{this}, -1905253012, 1905253013, System.identityHashCode(this));
    }

    public final boolean isRead() {
        int zero = 2 % 2;
        int next = branchState + 47;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // The value computed during construction; markRead does not update it.
        return readFlag;
    }

    public final String getWatchAlertId() {
        int zero = 2 % 2;
        int next = branchCounter + 85;
        branchState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Null when neither apply method ran.
        return watchAlertId;
    }

    /**
     * True if either the {@link Alert} or the {@link ExperianAlert} is marked read.
     */
    public final boolean isAlertRead() {
        int zero = 2 % 2;
        // The standard alert is checked first; a read standard alert returns true without looking
        // at the Experian one.
        Alert alert = this.alert;
        if (alert != null) {
            int next = branchState + 73;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                alert.isRead();
                throw null;
            }
            if (alert.isRead()) {
                int found = branchState + 125;
                branchCounter = found % 128;
                int foundParity = found % 2;
                return true;
            }
        }
        // Reached when there is no standard alert or it is unread; a missing Experian alert counts
        // as unread.
        ExperianAlert experianAlert = this.experianAlert;
        if (experianAlert == null || !experianAlert.isRead()) {
            return false;
        }
        int found = branchState + 125;
        branchCounter = found % 128;
        int foundParity = found % 2;
        return true;
    }

    public final void markRead(boolean read) {
        int zero = 2 % 2;
        // Writes the flag through to the source objects this model references; readFlag itself is
        // left unchanged.
        int state = branchState;
        int next = state + 55;
        branchCounter = next % 128;
        update: {
            Alert alert;
            if (next % 2 != 0) {
                alert = this.alert;
                int crash = 59 / 0;
                if (alert == null) {
                    break update;
                }
            } else {
                alert = this.alert;
                if (alert == null) {
                    break update;
                }
            }
            state += 105;
            branchCounter = state % 128;
            if (state % 2 != 0) {
                alert.setRead(read);
                throw null;
            }
            alert.setRead(read);
        }
        // Updated independently of the standard alert, so both would be written if both were set.
        ExperianAlert experianAlert = this.experianAlert;
        if (experianAlert != null) {
            experianAlert.setRead(read);
        }
    }

    public final String[] getArrayNames() {
        int zero = 2 % 2;
        int state = branchState;
        int next = state + 27;
        branchCounter = next % 128;
        int parity = next % 2;
        // Returns the array reference held by this model without copying it.
        String[] arrayNames = this.arrayNames;
        int after = state + 3;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return arrayNames;
    }

    static void initTables() {
        // Called from the static initializer; decodeChars and unscramble read these three values,
        // so they must be assigned before the first decode.
        decodeTable = new char[]{};
        decodeKey = -7437275379718052292L;
        scrambleTable = new char[]{};
    }

    /**
     * Routes to one of the static readers below; the selector works out to {@code first + second}.
     */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        // Checked bit by bit, the five terms reduce to first + second for every salt. With first,
        // second and salt bits all 1: -55 - 55 + 56 - 0 + 56 = 2. With only the first bit set: -55
        // + 0 - 0 + 56 = 1. So salt never changes the choice.
        int selector = first * -55 + second * -55 + (~(first | salt) | second) * 56 + ~(first | second) * -56
                + (first | ~(second | ~salt)) * 56;
        // Selector 1 reads the normalized category, 2 the extra fields, 3 the name display, and
        // any other value, including 0, the summary.
        return selector != 1 ? selector != 2 ? selector != 3 ? readSummary(args) : readNameDisplay(args)
                : readExtraFields(args) : readNormalizedCategory(args);
    }

    private static Object readNameDisplay(Object[] args) {
        // args[0] must be an AlertDetailViewModel, or the cast throws ClassCastException; every
        // reader below follows the same rule.
        AlertDetailViewModel model = (AlertDetailViewModel) args[0];
        int zero = 2 % 2;
        int state = branchState;
        int next = state + 53;
        branchCounter = next % 128;
        int parity = next % 2;
        String nameDisplay = model.nameDisplay;
        if (parity != 0) {
            throw null;
        }
        state += 3;
        branchCounter = state % 128;
        int stateParity = state % 2;
        return nameDisplay;
    }

    private static Object readSummary(Object[] args) {
        AlertDetailViewModel model = (AlertDetailViewModel) args[0];
        int zero = 2 % 2;
        int state = branchState;
        int next = state + 45;
        branchCounter = next % 128;
        int parity = next % 2;
        // Returns the model's summary field as stored.
        String summary = model.summary;
        int after = state + 75;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            int crash = 27 / 0;
        }
        return summary;
    }

    private static Object readExtraFields(Object[] args) {
        AlertDetailViewModel model = (AlertDetailViewModel) args[0];
        int zero = 2 % 2;
        int state = branchCounter;
        int next = state + 65;
        branchState = next % 128;
        int parity = next % 2;
        // The map reference is returned as stored, so changes made by a caller are visible through
        // this model.
        Map<Integer, String> extraFields = model.extraFields;
        if (parity == 0) {
            int crash = 9 / 0;
        }
        state += 57;
        branchState = state % 128;
        int stateParity = state % 2;
        return extraFields;
    }

    private static Object readNormalizedCategory(Object[] args) {
        AlertDetailViewModel model = (AlertDetailViewModel) args[0];
        int zero = 2 % 2;
        int next = branchState + 99;
        branchCounter = next % 128;
        int parity = next % 2;
        String lowered = model.category.toLowerCase(Locale.getDefault());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char targetKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7368);
        int targetLength = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
        float maxVolume = AudioTrack.getMaxVolume();
        int targetOffset = 75 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] targetResult = new Object[1];
        // The target and the replacement are both decoded strings whose key, length and offset are
        // derived from platform values.
        decodeChars(targetKey, targetLength, targetOffset, targetResult);
        String target = ((String) targetResult[0]).intern();
        char replacementKey = (char) (57735 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        int replacementLength = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
        int replacementOffset = ExpandableListView.getPackedPositionChild(0L) + 76;
        Object[] replacementResult = new Object[1];
        decodeChars(replacementKey, replacementLength, replacementOffset, replacementResult);
        // String.replace substitutes every occurrence of the target, not just the first.
        String normalized = lowered.replace(target, ((String) replacementResult[0]).intern());
        int after = branchState + 13;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            int crash = 88 / 0;
        }
        return normalized;
    }

    /**
     * Decodes {@code length} characters of {@link #decodeTable} starting at {@code offset}
     * and stores the resulting string in {@code result[0]}.
     */
    private static void decodeChars(char seed, int length, int offset, Object[] result) {
        try {
            int zero = 2 % 2;
            // cursor is a shared object handed to resolved methods as both arguments; this method
            // only resets cursor.value to 0 and never increments it.
            IntBox cursor = new IntBox();
            // The first pass stores one long per output character; the second pass narrows each
            // one to a char.
            long[] decoded = new long[length];
            cursor.value = 0;
            Throwable failure;
            // Once cursor.value reaches length the second pass runs and returns from inside the
            // loop, so every exit by break means a resolved method threw and failure holds its
            // throwable.
            decode: while (true) {
                if (cursor.value >= length) {
                    char[] chars = new char[length];
                    cursor.value = 0;
                    while (cursor.value < length) {
                        int next = decodeCounter + 25;
                        decodeState = next % 128;
                        if (next % 2 == 0) {
                            chars[cursor.value] = (char) (int) decoded[cursor.value];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodCache.get(-1967682321);
                                if (method == null) {
                                    int nameLength = 16 - TextUtils.indexOf("", '0', 0, 0);
                                    int nameOffset = 2183 - Color.green(0);
                                    char nameKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32849);
                                    byte zeroByte = (byte) 0;
                                    method = MethodCache.resolve(nameLength, nameOffset, nameKey, 1853807807, false,
                                            buildName((byte) 52, zeroByte, (byte) zeroByte),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            throw null;
                        }
                        // The (char)(int) cast keeps only the low 16 bits of each decoded long.
                        chars[cursor.value] = (char) (int) decoded[cursor.value];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.get(-1967682321);
                            if (method == null) {
                                int nameLength = 17 - TextUtils.getOffsetAfter("", 0);
                                int nameOffset = Gravity.getAbsoluteGravity(0, 0) + 2183;
                                char nameKey = (char) ((android.os.Process.myTid() >> 22) + 32849);
                                byte zeroByte = (byte) 0;
                                method = MethodCache.resolve(nameLength, nameOffset, nameKey, 1853807807, false,
                                        buildName((byte) 52, zeroByte, (byte) zeroByte),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        int after = decodeCounter + 19;
                        decodeState = after % 128;
                        int afterParity = after % 2;
                    }
                    // The string is handed back through result[0]; every caller interns it before
                    // use.
                    result[0] = new String(chars);
                    return;
                }
                int next = decodeState + 33;
                decodeCounter = next % 128;
                int parity = next % 2;
                int index = cursor.value;
                // Reads decodeTable at offset + index, so offset + length must not exceed the
                // table length, or an ArrayIndexOutOfBoundsException reaches the outer catch and
                // is rethrown.
                char encoded = decodeTable[offset + index];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    // Each resolved method is fetched from MethodCache by a fixed number and
                    // passed to resolve only when get returns null.
                    Object method = MethodCache.get(660603269);
                    if (method == null) {
                        int nameLength = 29 - TextUtils.lastIndexOf("", '0', 0);
                        int nameOffset = 771 - View.MeasureSpec.getSize(0);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char nameKey = (char) (38418 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                        byte zeroByte = (byte) 0;
                        byte sameByte = (byte) zeroByte;
                        method = MethodCache.resolve(nameLength, nameOffset, nameKey, -1012313643, false,
                                buildName(zeroByte, sameByte, (byte) sameByte), new Class[]{int.class});
                    }
                    // The invoke result is unboxed as a Long, so any other return type throws
                    // ClassCastException.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                long position = index;
                long key = decodeKey;
                long value;
                try {
                    Object[] args = new Object[4];
                    // Argument order is the mixed value, the position, decodeKey and then the
                    // seed.
                    args[3] = (int) seed;
                    args[2] = key;
                    args[1] = position;
                    args[0] = mixed;
                    Object method = MethodCache.get(-2045371220);
                    if (method == null) {
                        method = MethodCache.resolve((ViewConfiguration.getPressedStateDuration() >> 16) + 32,
                                192 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 65160), 1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                decoded[index] = value;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = MethodCache.get(-1967682321);
                    if (method == null) {
                        int nameLength = Color.argb(0, 0, 0, 0) + 17;
                        int nameOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2183;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char nameKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 32848);
                        byte zeroByte = (byte) 0;
                        method = MethodCache.resolve(nameLength, nameOffset, nameKey, 1853807807, false,
                                buildName((byte) 52, zeroByte, (byte) zeroByte),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause, when present, is rethrown to surface the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow passes any Throwable, checked or not, out of this method unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Rebuilds a string from {@link #scrambleTable} as described by {@code params} and {@code flags}
     * and stores it in {@code result[0]}.
     */
    private static void unscramble(byte[] flags, boolean reverse, int[] params, Object[] result) {
        try {
            int zero = 2 % 2;
            CharCursor cursor = new CharCursor();
            // params is read as start, length, shift and rotation, so it must hold at least four
            // entries.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = scrambleTable;
            // Mapping writes into a new array, so scrambleTable itself is never modified.
            if (table != null) {
                int tableLength = table.length;
                char[] converted = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char original = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) original};
                        Object method = MethodCache.get(1596916003);
                        if (method == null) {
                            int nameLength = 40 - Color.blue(0);
                            int nameOffset = TextUtils.indexOf("", '0', 0, 0) + 119;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = MethodCache.resolve(nameLength, nameOffset,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 31111),
                                    -1142533773, false, "", new Class[]{int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    converted[index] = charValue;
                }
                table = converted;
            }
            char[] chars = new char[length];
            // Copies table positions start to start + length - 1; that range must lie inside the
            // table, or arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length);
            // With flags, each position passes through one of two resolved transforms, chosen by
            // whether its flag is 1, with the previous output character (starting from '\0') as
            // the second argument; flags must be at least length long.
            if (flags != null) {
                char[] mixed = new char[length];
                cursor.position = 0;
                char previous = '\0';
                while (cursor.position < length) {
                    Throwable failure;
                    step: {
                        if (flags[cursor.position] == 1) {
                            int index = cursor.position;
                            char current = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.get(-1572799673);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 36;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    int nameOffset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 531;
                                    char nameKey = (char) Color.red(0);
                                    byte nameSeed = (byte) (nameBase - 4);
                                    byte zeroByte = (byte) 0;
                                    method = MethodCache.resolve(nameLength, nameOffset, nameKey, 1183427351, false,
                                            buildName(nameSeed, zeroByte, (byte) zeroByte),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break step;
                            }
                            mixed[index] = charValue;
                        } else {
                            int index = cursor.position;
                            char current = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.get(953205604);
                                if (method == null) {
                                    int nameLength = 72 - AndroidCharacter.getMirror('0');
                                    int nameOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 345;
                                    char nameKey = (char) (3705 - TextUtils.getOffsetAfter("", 0));
                                    byte nameSeed = (byte) (nameBase - 3);
                                    byte zeroByte = (byte) 0;
                                    method = MethodCache.resolve(nameLength, nameOffset, nameKey, -602303692, false,
                                            buildName(nameSeed, zeroByte, (byte) zeroByte),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mixed[index] = charValue;
                        }
                        // previous holds the transformed character, so each output depends on
                        // every earlier one.
                        previous = mixed[cursor.position];
                        // As in decodeChars, cursor.position is not advanced here; the cursor goes
                        // to a resolved method, and a failure there ends the loop through the
                        // rethrow below.
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.get(-898039892);
                            if (method == null) {
                                int nameLength = TextUtils.indexOf("", "", 0) + 30;
                                int nameOffset = 253 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = MethodCache.resolve(nameLength, nameOffset,
                                        (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                chars = mixed;
            }
            if (rotation > 0) {
                int next = decodeState + 19;
                decodeCounter = next % 128;
                if (next % 2 != 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 1, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length + rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length * rotation);
                } else {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Left rotation by rotation places: for length 5 and rotation 2, split is 3,
                    // copy[0] and copy[1] land at positions 3 and 4, and copy[2..4] fill positions
                    // 0 to 2, so abcde becomes cdeab.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
            }
            if (reverse) {
                int next = decodeState + 111;
                decodeCounter = next % 128;
                int parity = next % 2;
                char[] reversed = new char[length];
                cursor.position = 0;
                while (cursor.position < length) {
                    int step = decodeState + 85;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                    // Position i takes the character at length - 1 - i, so abc becomes cba.
                    reversed[cursor.position] = chars[length - cursor.position - 1];
                    cursor.position++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                cursor.position = 0;
                while (cursor.position < length) {
                    // Each char is lowered by params[2], the same value as shift, so with shift 3
                    // the letter d becomes a; the char cast keeps the low 16 bits if a value drops
                    // below zero.
                    chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
                    cursor.position++;
                }
            }
            // The finished characters are handed back through result[0].
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a method name from {@link #nameBytes}.
     */
    private static String buildName(byte base, int position, int count) {
        // value starts as 117 - base and becomes the first output byte.
        int value = 117 - base;
        int scaled = count * 4;
        byte[] source = nameBytes;
        int sourceIndex = 4 - position * 3;
        // With count 0, as every caller here passes, out holds one byte and end is 0, so the loop
        // writes value once and returns before nameBytes or position is used.
        byte[] out = new byte[1 - scaled];
        int end = 0 - scaled;
        int index;
        if (source == null) {
            index = 0;
            value += end;
            sourceIndex++;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == end) {
                // String(byte[], int) is the legacy constructor that uses each byte as the low
                // half of a char, with the given high byte, here 0.
                return new String(out, 0);
            }
            index++;
            value += source[sourceIndex];
            sourceIndex++;
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
