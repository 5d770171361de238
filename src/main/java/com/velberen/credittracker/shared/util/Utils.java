package com.velberen.credittracker.shared.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.biometric.BiometricManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;

import com.velberen.credittracker.api.model.appversion.Version;
import com.velberen.credittracker.api.model.page.Experience;
import com.velberen.credittracker.api.model.page.ExperienceMetadata;
import com.velberen.credittracker.api.model.fullcreditreport.AddressDisplay;
import com.velberen.credittracker.api.model.fullcreditreport.PrimaryNameDisplay;
import com.velberen.credittracker.api.model.scorechange.ScoreChange;
import com.velberen.credittracker.shared.ui.ComponentViewListener;

import org.teltarex.common.security.GuardedString;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's shared helpers: dates, links, text fields, keyboard, insets and the small formatting of
 * the credit report's names and addresses.
 */
public final class Utils {
    /** The server's dates (the models' pullDate, nextRefreshDate, ...). */
    private static final String SERVER_DATE = "yyyy-MM-dd";
    /**
     * The area code may have parentheses and an optional separator after it; the separator before
     * the last four digits is required. "(555) 123-4567" and "555.123.4567" match, "5551234567"
     * does not.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("\\(?\\d{3}\\)?[-. ]?\\d{3}[-. ]\\d{4}");

    private Utils() {
    }

    /**
     * The two keys of a call add up to its route: 1 writes the "city, state postal code" line of the
     * address args[0]; 2 gives the intent args[1] to start from the context args[0] (a chooser where
     * no screen takes it); 5 gives the phone number pattern; 6 writes the name args[0] in full;
     * 10 lays the views args[0] (top) and args[1] (bottom) out clear of the system bars; 12 opens the
     * link args[1] (a String or Uri) from the context args[0]; 13 guards the text args[0].
     */
    public static Object dispatch(Object[] args, int code, int check, int identity) {
        // Only the sum counts, so keys 2 and 3 reach the same route as 4 and 1; identity is never
        // read.
        switch (code + check) {
            case 1:
                return cityLine((AddressDisplay) args[0]);
            case 2:
                return startableIntent((Context) args[0], (Intent) args[1]);
            case 5:
                return PHONE_NUMBER;
            case 6:
                return fullName((PrimaryNameDisplay) args[0]);
            case 10:
                applyInsets(args[0], args[1]);
                return null;
            case 12:
                // String.valueOf turns a Uri into its text and a null into the string "null".
                openLink((Context) args[0], String.valueOf(args[1]));
                return null;
            case 13:
                // A null text gives an empty guarded string instead of throwing.
                return new GuardedString(args[0] == null ? new char[0] : ((String) args[0]).toCharArray());
            default:
                // An unknown sum throws with the sum as its message.
                throw new IllegalArgumentException(String.valueOf(code + check));
        }
    }

    private static String cityLine(AddressDisplay address) {
        return cityLine(address.getCity(), address.getStateCode(), address.getPostalCode());
    }

    /** "city, state postal code", skipping the parts that are missing. */
    private static String cityLine(String city, String state, String postalCode) {
        StringBuilder line = new StringBuilder();
        if (city != null) {
            line.append(city);
        }
        if (state != null) {
            // The comma goes in only after a city: ("Springfield", "IL", "62701") gives
            // "Springfield, IL 62701", and (null, "IL", "62701") gives "IL 62701".
            line.append(line.length() > 0 ? ", " : "").append(state);
        }
        if (postalCode != null) {
            // The space goes in only when something precedes the postal code; a postal code alone
            // is returned bare.
            line.append(line.length() > 0 ? " " : "").append(postalCode);
        }
        return line.toString();
    }

    private static String fullName(PrimaryNameDisplay name) {
        StringBuilder full = new StringBuilder();
        for (String part : new String[]{name.getFirst(), name.getMiddle(), name.getLast()}) {
            // Null and empty parts are skipped, so a missing middle name leaves one space between
            // first and last.
            if (part != null && !part.isEmpty()) {
                full.append(full.length() > 0 ? " " : "").append(part);
            }
        }
        return full.toString();
    }

    private static Intent startableIntent(Context context, Intent intent) {
        // An intent with an explicit component is returned unchecked. Otherwise a chooser stands
        // in when no activity resolves the intent.
        if (intent.getComponent() != null || intent.resolveActivity(context.getPackageManager()) != null) {
            return intent;
        }
        return Intent.createChooser(intent, null);
    }

    /** Pads the top view by the status bar and the bottom view by the navigation bar. */
    public static void applyInsets(Object top, Object bottom) {
        // Anything that is not a View, null included, is skipped.
        if (top instanceof View) {
            ViewCompat.setOnApplyWindowInsetsListener((View) top, (view, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // The top padding is replaced by the bar's inset, not added to; the other sides
                // keep their padding.
                view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), view.getPaddingBottom());
                // The insets are returned unconsumed so children still receive them.
                return insets;
            });
        }
        if (bottom instanceof View) {
            ViewCompat.setOnApplyWindowInsetsListener((View) bottom, (view, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
                return insets;
            });
        }
    }

    /** Whether a shown value only stands in for a missing one (empty or blank). */
    public static boolean isPlaceholderValue(Context context, String value) {
        // Null, empty and whitespace-only values all count.
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            // A new formatter per call, since SimpleDateFormat isn't thread-safe. Locale.US keeps
            // parsing independent of the device. Text after a valid date is ignored, and
            // out-of-range fields roll over because parsing is lenient.
            return new SimpleDateFormat(SERVER_DATE, Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The server's date in the given pattern; the date as it came where it doesn't parse. */
    public static String formatDate(String date, String pattern) {
        Date parsed = parseDate(date);
        // The output uses the device locale; the input always uses Locale.US.
        return parsed == null ? date : new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
    }

    /** Below zero when the date lies before today, zero on today, above zero after it. */
    public static int compareDates(String date) {
        Calendar today = Calendar.getInstance();
        // Today at local midnight, matching the parsed date's midnight, so today's date compares
        // as zero.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Date parsed = parseDate(date);
        // A missing or unparsable date gives -1, the same as a past date.
        return parsed == null ? -1 : parsed.compareTo(today.getTime());
    }

    /** A field (Calendar.YEAR, ...) of the server's date, -1 where it doesn't parse. */
    public static int getDateField(String date, int field) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return -1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        // Calendar.MONTH is zero-based, so January gives 0.
        return calendar.get(field);
    }

    /** Whole years from the date to today. */
    public static int getAge(Date birthDate) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year comes off when the birthday hasn't come yet this year. For example, born on day
        // 200 and today on day 100, thirty calendar years later, gives 29.
        if (today.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    /** Whole days from the time x to the time y (milliseconds). */
    public static int compare(long x, long y) {
        // Truncated toward zero and negative when y precedes x; for example, 36 hours apart gives
        // 1.
        return (int) TimeUnit.MILLISECONDS.toDays(y - x);
    }

    /** Whether the installed version is older than the one the server asks for. */
    public static boolean isUpdateAvailable(Version current, Version compatibilityVersion, int minimumSteps) {
        // Either version null gives false; otherwise compareTo's result must reach minimumSteps.
        return current != null && compatibilityVersion != null && compatibilityVersion.compareTo(current) >= minimumSteps;
    }

    /** Whether the score change has a change to show. */
    public static boolean isValid(ScoreChange scoreChange) {
        // A null change and a zero change are both invalid.
        return scoreChange != null && scoreChange.getScoreChangeValue() != null && scoreChange.getScoreChangeValue() != 0;
    }

    public static String normalize(String username) {
        // Unlike sanitize, a null username stays null.
        return username == null ? null : username.trim();
    }

    public static String sanitize(String text) {
        return text == null ? "" : text.trim();
    }

    public static String getText(TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    /** The digits of an amount field as a whole number ("$1,500" is 1500), 0 when it has none. */
    public static int parseAmount(String amount) {
        // Every non-digit is dropped, so "-5" gives 5 and "1.50" gives 150. More digits than an
        // int holds throw NumberFormatException.
        String digits = amount == null ? "" : amount.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public static String reveal(GuardedString guarded) {
        StringBuilder clear = new StringBuilder();
        guarded.access(chars -> clear.append(chars));
        return clear.toString();
    }

    public static Uri parseLink(String link) {
        // A null link throws; surrounding whitespace is trimmed before parsing.
        return Uri.parse(link.trim());
    }

    /** The first web address in the text, the part that is shown as a link; empty when there is none. */
    public static String getLinkText(String text) {
        java.util.regex.Matcher matcher = android.util.Patterns.WEB_URL.matcher(text == null ? "" : text);
        // A null text is treated as empty.
        return matcher.find() ? matcher.group() : "";
    }

    /** An e-mail to report the message shown. */
    public static Uri buildReport(String message) {
        // A null message gives an empty body; the body is percent-encoded.
        return Uri.parse("mailto:").buildUpon().appendQueryParameter("body", message == null ? "" : message).build();
    }

    /** Opens the link in the screen the system has for it. */
    public static void openLink(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Starting an activity from a non-activity context needs a new task, or startActivity
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // When no app can open the link, it is logged and nothing else happens.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            android.util.Log.w("Utils", link, e);
        }
    }

    /** Only web and the app's own links load in its web view. */
    public static boolean isAllowedUrl(String url) {
        UriScheme scheme = UriScheme.of(url == null ? null : Uri.parse(url).getScheme());
        // Scheme matching ignores case; http, tel, mailto and a missing scheme are refused.
        return scheme == UriScheme.HTTPS || scheme == UriScheme.CREDITWISE;
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Without an input method service there is nothing to hide.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void requestAccessibilityFocus(Activity activity, View view) {
        view.requestFocus();
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /** Whether the device can sign in with biometrics, as the server's header names it. */
    public static BiometricsCapability getBiometricsCapability(Context context) {
        // Only strong biometrics count. Missing or unavailable hardware, or any other status,
        // gives NONE.
        switch (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                return BiometricsCapability.ENROLLED;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                return BiometricsCapability.NOT_ENROLLED;
            default:
                return BiometricsCapability.NONE;
        }
    }

    public enum BiometricsCapability {
        NONE, NOT_ENROLLED, ENROLLED;

        public String toHeader() {
            // Locale.US keeps lower-casing independent of the device locale; NOT_ENROLLED becomes
            // "not_enrolled".
            return name().toLowerCase(Locale.US);
        }
    }

    /** The link schemes that the web view handles itself. */
    public enum UriScheme {
        TEL("tel"), MAILTO("mailto"), CREDITWISE("creditwise"), HTTPS("https"), HTTP("http"), OTHER(null);

        public static final Companion Companion = new Companion();

        private final String scheme;

        UriScheme(String scheme) {
            this.scheme = scheme;
        }

        static UriScheme of(String scheme) {
            for (UriScheme value : values()) {
                // OTHER has no scheme and never matches, so null and unknown schemes fall through
                // to it.
                if (value.scheme != null && value.scheme.equalsIgnoreCase(scheme)) {
                    return value;
                }
            }
            return OTHER;
        }

        public static final class Companion {
            private Companion() {
            }

            /** Route 0: the scheme of the name args[0]. */
            public Object dispatch(Object[] args, int code, int check, int identity) {
                // The keys are ignored; args[0] may be null.
                return of((String) args[0]);
            }
        }
    }

    /** Asks for the notification permission through the launcher and counts the request. */
    public static void requestPermission(Activity activity, ActivityResultLauncher<String> launcher) {
        // Counted before launching, so a dismissed or refused prompt still counts.
        SharedPreferenceUtils.setPermissionRequestCount(SharedPreferenceUtils.getPermissionRequestCount() + 1);
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Whether the notification permission is still refused and the system asks to explain it first. */
    public static boolean shouldShowPermissionRationale(Context context, Activity activity) {
        // A granted permission always gives false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * The app the member picked in a share chooser (SettingsShareActivity's and CardDialogActivity's
     * chooser receivers). Nothing reads it back, so nothing is kept.
     */
    public static void recordShareTarget(String appLabel) {
    }

    /** Whether the feedback card may offer its share actions: only until a card dialog has shown them once. */
    public static boolean canShowActions() {
        // A last action time of zero means no card dialog has shown the actions yet.
        return SharedPreferenceUtils.getLastActionTime() == 0L;
    }

    /**
     * ComponentActionHandler's ShowBottomSheet: the sheet over the activity's screen, with the given
     * content (a composable; else the experience's components) under the title (else the experience's
     * page title), at the given height share (else the sheet's default) and tracked under the given
     * screen name (else the experience's). The sheet has no place for the subtitle, progress and footer. While it shows, the
     * screen under it is hidden from accessibility (UtilsShowAsBottomSheet31OnDispose gives it back).
     */
    @SuppressWarnings("unchecked")
    public static void showBottomSheet(FragmentActivity activity, Object content, ComponentViewListener listener,
            String title, String subtitle, Float progress, Object footer, Experience experience,
            Float heightPercentage, String analyticsTag) {
        ViewGroup parent = activity.findViewById(android.R.id.content);
        // The content frame's first child is the screen hidden below; an empty frame is used
        // itself.
        View rootView = parent.getChildCount() > 0 ? parent.getChildAt(0) : parent;
        ComposeView sheet = new ComposeView(activity);
        // A non-null content must be a composable function, or the cast throws ClassCastException.
        Function2<Composer, Integer, Unit> body = content != null ? (Function2<Composer, Integer, Unit>) content
                : (composer, changed) -> {
                    new UtilsShowAsBottomSheet1(listener, experience).invoke(composer, 0);
                    return Unit.INSTANCE;
                };
        ExperienceMetadata metadata = experience != null ? experience.getMetadata() : null;
        // A given title or analytics tag wins. The experience's metadata fills only a null one,
        // and without metadata the null stays.
        UtilsShowAsBottomSheet31 sheetContent = new UtilsShowAsBottomSheet31(
                title != null || metadata == null ? title : metadata.getPageTitle(), parent, sheet, body,
                analyticsTag != null || metadata == null ? analyticsTag : metadata.getViewAnalyticsTag(),
                heightPercentage, rootView);
        sheet.setContent((Function2<Composer, Integer, Unit>) (composer, changed) -> {
            sheetContent.invoke(composer, 0);
            return Unit.INSTANCE;
        });
        rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        parent.addView(sheet);
        // Only the latest sheet is remembered; after a second call, hideBottomSheet removes only
        // the second sheet.
        bottomSheetView = sheet;
    }

    /**
     * ComponentActionHandler's ShowPopup: the experience as a popover modal over the activity's screen
     * (a compose view added to its content, which the modal takes off again when dismissed).
     */
    public static void showPopup(FragmentActivity activity, Experience experience, ComponentViewListener listener) {
        ViewGroup parent = activity.findViewById(android.R.id.content);
        ComposeView popover = new ComposeView(activity);
        UtilsShowAsPopoverModal21 content = new UtilsShowAsPopoverModal21(parent, popover, experience, listener);
        popover.setContent((Function2<Composer, Integer, Unit>) (composer, changed) -> {
            content.invoke(composer, 0);
            return Unit.INSTANCE;
        });
        parent.addView(popover);
        // Only the latest popover is remembered; after a second call, dismissOverlay removes only
        // the second popover.
        popoverView = popover;
    }

    /** ComponentActionHandler's CloseOverheadView: takes the popover showPopup added off the screen. */
    public static void dismissOverlay() {
        View popover = popoverView;
        // Cleared before removal, so a repeated call does nothing.
        popoverView = null;
        removeFromParent(popover);
    }

    /**
     * ComponentActionHandler's HideBottomSheet: takes the bottom sheet showBottomSheet added off the screen.
     */
    public static void hideBottomSheet() {
        View sheet = bottomSheetView;
        bottomSheetView = null;
        removeFromParent(sheet);
    }

    /** Takes an overlay that showPopup or showBottomSheet added off the screen, if it is still on it. */
    private static void removeFromParent(View overlay) {
        // A null or already detached overlay, such as a modal that removed itself, is ignored.
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    /** The bottom sheet showBottomSheet last added, which hideBottomSheet takes off. */
    private static View bottomSheetView;

    /** The popover showPopup last added, which dismissOverlay takes off. */
    private static View popoverView;
    /**
     * AlertDetailViewModel's address line of a TransUnion alert: the street line and the
     * "city, state postal code" line joined by the separator, skipping parts the alert lacks.
     */
    public static String formatAddress(com.velberen.credittracker.api.model.creditsummary.Alert alert, String separator) {
        com.velberen.credittracker.api.model.creditsummary.Address address = alert.getAddress();
        if (address == null) {
            // No address gives null, unlike an address without parts, which gives an empty string.
            return null;
        }
        String cityLine = cityLine(address.getCity(), address.getState(), address.getPostalCode());
        StringBuilder full = new StringBuilder(address.getLine1() == null ? "" : address.getLine1());
        if (!cityLine.isEmpty()) {
            // The separator goes in only when both the street line and the city line are present.
            full.append(full.length() > 0 ? separator : "").append(cityLine);
        }
        return full.toString();
    }

    /**
     * The enrolment steps' SSN encryption: encrypts the text with the server's X.509 public key
     * (Base64) under the given cipher transformation and gives the result in Base64, URL-safe when
     * asked; no text or no key gives null.
     */
    public static String encrypt(String text, String publicKey, String transformation, boolean urlSafe) {
        if (text == null || publicKey == null) {
            return null;
        }
        try {
            // The key must be Base64 X.509 for RSA; bad Base64 throws IllegalArgumentException,
            // caught below.
            java.security.PublicKey key = java.security.KeyFactory.getInstance("RSA").generatePublic(
                    new java.security.spec.X509EncodedKeySpec(android.util.Base64.decode(publicKey, android.util.Base64.DEFAULT)));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(transformation);
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
            // The text is encrypted as its UTF-8 bytes.
            byte[] encrypted = cipher.doFinal(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // NO_WRAP keeps the result on one line; URL_SAFE uses - and _ in place of + and /.
            int flags = android.util.Base64.NO_WRAP | (urlSafe ? android.util.Base64.URL_SAFE : 0);
            return android.util.Base64.encodeToString(encrypted, flags);
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            // Every key, cipher or Base64 failure surfaces as IllegalStateException, never as
            // null.
            throw new IllegalStateException(e);
        }
    }

    /** Opens the soft keyboard on the view (the one-time code field once its page shows). */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** An amount in whole dollars with grouping, without the currency sign the amount views draw. */
    public static String formatAmount(double amount) {
        // Grouped the Locale.US way whatever the device; halves round up, so 1499.5 gives "1,500".
        return java.text.NumberFormat.getIntegerInstance(Locale.US).format(Math.round(amount));
    }

    /** An amount in whole dollars with grouping, without the currency sign the amount views draw. */
    public static String formatAmount(int amount) {
        // Every int is exact as a double, so nothing is lost on the way.
        return formatAmount((double) amount);
    }

    /** What a screen reader says for a formatted amount. */
    public static String describe(Context context, String amount) {
        // The formatted amount fills the string's format argument.
        return context.getString(com.velberen.credittracker.R.string.amount_description, amount);
    }
}
