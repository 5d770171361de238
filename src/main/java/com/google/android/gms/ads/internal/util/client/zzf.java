/*
 * Gathers helpers used by the ads client. They convert between density-independent units and
 * pixels, read memory info, detect an emulator, hash a device identifier, find the app class that
 * called loadAd, turn Bundles, Maps, Collections and arrays into JSON, send a ping URL through a
 * zze, and draw a placeholder label into a container. Several entry points do not do their work
 * directly: they pack their arguments into an Object[] and call the dispatcher a(Object[], int,
 * int, int), whose switch picks one of five private routines. Strings needed at runtime come from
 * b, which mixes three static keys into each char; the static initializer sets those keys before
 * anything else runs. Bundle and Map conversion sends each key-value pair through the dispatcher
 * to CoroutineDebuggingKt(Object[]), which calls back into the Bundle, Map, Collection and array
 * converters for nested values.
 */
package com.google.android.gms.ads.internal.util.client;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.ads.zzbbz;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzber;
import com.google.android.gms.internal.ads.zzfml;
import com.google.android.gms.internal.ads.zzfqf;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.UUID;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class zzf {

    /**
     * Cached display density used by a(Context, int); a negative value means it has not been read
     * yet, so the first successful call stores the density and later calls reuse it.
     */
    private float ICustomTabsCallbackStubProxy = -1.0f;

    /**
     * One of three keys, together with ICustomTabsServiceStub and ICustomTabsCallback_Parcel, that
     * b XORs into every decoded char; all three are assigned by ArtificialStackFrames() from the
     * static block.
     */
    private static char ICustomTabsService_Parcel;

    private static int ICustomTabsServiceStub;

    private static long ICustomTabsCallback_Parcel;

    /**
     * Byte table read by $$c. Every call in b passes count 0, and $$c then returns after writing
     * its first byte, so no element of this table is ever indexed.
     */
    private static final byte[] $$a = {};

    /**
     * Public handler bound to the main looper, so code holding it can post work to the UI thread.
     */
    public static final Handler ICustomTabsCallbackStub;

    /**
     * These six class names are matched case-insensitively against stack frames named loadAd when
     * the calling app class is searched for.
     */
    private static final String ICustomTabsServiceStubProxy;
    private static final String ArtificialStackFrames;
    private static final String CoroutineDebuggingKt;
    private static final String ICustomTabsCallback;
    private static final String a;
    private static final String ICustomTabsService;

    static {
        // Loads the decode keys first, so that any later call to b sees them set.
        ArtificialStackFrames();
        ICustomTabsCallbackStub = new zzfqf(Looper.getMainLooper());
        ICustomTabsCallback = AdView.class.getName();
        a = InterstitialAd.class.getName();
        ArtificialStackFrames = AdManagerAdView.class.getName();
        CoroutineDebuggingKt = AdManagerInterstitialAd.class.getName();
        ICustomTabsService = zzfml.class.getName();
        ICustomTabsServiceStubProxy = AdLoader.class.getName();
    }

    /**
     * Converts a dp value to pixels with this context's display metrics by delegating to
     * a(DisplayMetrics, int).
     */
    public static final int ArtificialStackFrames(Context context, int value) {
        return a(context.getResources().getDisplayMetrics(), value);
    }

    /**
     * Returns null when the context or the activity service is missing. If getMemoryInfo throws a
     * NullPointerException, the error is logged and the MemoryInfo is returned unfilled rather
     * than null.
     */
    public static ActivityManager.MemoryInfo ArtificialStackFrames(Context context) {
        if (context == null)
            return null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null)
            return null;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        try {
            activityManager.getMemoryInfo(memoryInfo);
        } catch (NullPointerException unused) {
            zzo.a("Error retrieving the memory information.");
        }

        return memoryInfo;
    }

    /**
     * Dispatcher case 4, reached from a(Context). It reads the secure android_id and uses the
     * literal "emulator" instead when the id is null or ICustomTabsCallback() reports an emulator,
     * then returns the hash from a(String, String), which can be null.
     */
    private static Object ArtificialStackFrames(Object[] param) {
        Context context = (Context) param[0];
        ContentResolver contentResolver = context.getContentResolver();
        String nameStr = null;
        if (contentResolver != null) {
            nameStr = Settings.Secure.getString(contentResolver, "android_id");
        }
        if (nameStr == null || ICustomTabsCallback()) {
            nameStr = "emulator";
        }
        return a(nameStr, "");
    }

    /*
        Finds the class that called loadAd on one of the ad classes, or null when there is
        none or its name contains the shortened form of param.
    */
    public static final String ArtificialStackFrames(StackTraceElement[] caller, String param) {
        // The caller keeps the full name in param; only the local copy is shortened further down.
        String localAdRequestClassName = param;
        int i = 0;

        String fullClassName = null;
        // Walks the frames from the top of the stack and stops at the first loadAd frame whose
        // class matches one of the six stored names.
        while (true) {
            int j = i + 1;

            int k = caller.length;
            // Stops one frame short of the end, because a match reads the next frame, caller[j],
            // as the caller's class; with fewer than two frames nothing is searched.
            if (j >= k) break;
            StackTraceElement stackTraceElement = caller[i];
            String className = stackTraceElement.getClassName();

            if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName())) {
                // An AdView frame and a frame from any of the other five classes lead to the same
                // result, the class of the frame just below it.
                if (!ICustomTabsCallback.equalsIgnoreCase(className)) {
                    if (a.equalsIgnoreCase(className) ||
                            ArtificialStackFrames.equalsIgnoreCase(className) ||
                            CoroutineDebuggingKt.equalsIgnoreCase(className) ||
                            ICustomTabsService.equalsIgnoreCase(className) ||
                            ICustomTabsServiceStubProxy.equalsIgnoreCase(className)
                    ) {
                        fullClassName = caller[j].getClassName();
                        break;
                    }
                } else {
                    fullClassName = caller[j].getClassName();
                    break;
                }
            }
            i = j;
        }

        // When param is null the method returns null even if a caller class was found.
        if (param != null) {
            Object[] delimiter = new Object[1];
            // Decodes the token delimiter into delimiter[0] through b.
            b(-796173141 - TextUtils.getOffsetAfter("", 0), new char[]{'\ua67b'},
                    (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 61991), new char[]{}, new char[]{},
                    delimiter);
            StringTokenizer localStringTokenizer = new StringTokenizer(param, ((String) delimiter[0]).intern());
            StringBuilder stringBuilder = new StringBuilder();

            // If param holds no tokens, localAdRequestClassName stays equal to param.
            if (localStringTokenizer.hasMoreElements()) {
                stringBuilder.append(localStringTokenizer.nextToken());
                // Appends at most two more tokens, each after a decoded separator, so the prefix
                // keeps at most three tokens however many param has.
                for (int i3 = 2; i3 > 0; i3--) {
                    if (!localStringTokenizer.hasMoreElements()) {
                        break;
                    }
                    Object[] separator = new Object[1];
                    b(-796173141 - TextUtils.getCapsMode("", 0, 0), new char[]{'\ua67b'},
                            (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 61991), new char[]{},
                            new char[]{}, separator);
                    stringBuilder.append(((String) separator[0]).intern());
                    stringBuilder.append(localStringTokenizer.nextToken());
                }

                localAdRequestClassName = stringBuilder.toString();
            }
            if (fullClassName != null) {
                // A plain substring test: a caller class inside the shortened prefix is treated as
                // internal and hidden by returning null.
                if (fullClassName.contains(localAdRequestClassName)) {
                    return null;
                }
                return fullClassName;
            }
        }

        return null;
    }

    /**
     * Compares loopers, so the result is true only on the main thread.
     */
    public static final boolean a() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        return false;
    }

    /**
     * Converts a Bundle by sending each key and value to dispatcher case 1 (1965639035 +
     * -1965639034 = 1), which writes the value into jsonObject in its converted form. A
     * JSONException thrown inside escapes unwrapped because of rethrow$.
     */
    public final JSONObject ArtificialStackFrames(Bundle bundle) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        Iterator<String> iterator = bundle.keySet().iterator();

        int idListVal = 1965639035, secondArgIdListVal = -1965639034;

        while (iterator.hasNext()) {
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = jsonObject;
            args[2] = iterator.next();
            args[3] = bundle.get((String) args[2]);
            a(args, idListVal, secondArgIdListVal, System.identityHashCode(this));
        }

        return jsonObject;
    }

    /**
     * Returns a random decimal id. The fallback is the low 64 bits of a fresh UUID read as
     * unsigned: toByteArray gives the minimal two's-complement bytes, so bits of -1 become the
     * single byte 0xFF and print as 255.
     */
    public static String CoroutineDebuggingKt() {
        UUID uuid = UUID.randomUUID();
        byte[] leastBytes = BigInteger.valueOf(uuid.getLeastSignificantBits()).toByteArray();
        byte[] mostBytes = BigInteger.valueOf(uuid.getMostSignificantBits()).toByteArray();
        String bigInteger = new BigInteger(1, leastBytes).toString();

        int attempt = 0;
        // Each of the two passes recomputes the value independently. A pass whose digest lookup
        // fails leaves the value unchanged; a pass that succeeds replaces it with the first 8
        // digest bytes read as an unsigned number.
        while (attempt < 2) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("");
                messageDigest.update(leastBytes);
                messageDigest.update(mostBytes);
                byte[] digestBytes = new byte[8];
                System.arraycopy(messageDigest.digest(), 0, digestBytes, 0, 8);
                bigInteger = new BigInteger(1, digestBytes).toString();
            } catch (NoSuchAlgorithmException unused) {
            }
            attempt++;
        }

        return bigInteger;
    }

    /**
     * Returns false for null or empty input; otherwise it checks whether param starts with the
     * configured prefix string read through zzber.
     */
    public static boolean CoroutineDebuggingKt(String param) {
        if (TextUtils.isEmpty(param)) {
            return false;
        } else {
            boolean isSuccessStart = param.startsWith((String) zzber.ICustomTabsCallback.ICustomTabsCallbackStub());
            return isSuccessStart;
        }
    }

    /**
     * Dispatcher case 2. It fills upperKeyBundle with the OS release, API level, package name and
     * an identifier, then copies every bundle entry into the query of an https URI and hands the
     * finished URL string to dispatcher. The caller's Bundle keeps these added entries.
     */
    private static Object ICustomTabsCallback(Object[] param) {
        Context context = (Context) param[0];
        String keyStr = (String) param[1];
        String upperKeyStr = (String) param[2];
        Bundle upperKeyBundle = (Bundle) param[3];
        ((Boolean) param[4]).booleanValue();
        zze dispatcher = (zze) param[5];

        // Prefers the application context for the package name and falls back to the given context
        // when that is null.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }

        String str = Build.VERSION.RELEASE;
        String str1 = String.valueOf(Build.VERSION.SDK_INT);

        String packageName = appContext.getPackageName();

        String identifierStr;

        // Without an explicit key, the identifier is a value GoogleApiAvailabilityLight derives
        // from the context, turned into a string by concatenation.
        if (keyStr == null) {
            identifierStr = GoogleApiAvailabilityLight.ICustomTabsCallbackStub().ICustomTabsCallbackStub(context) + "";
        } else {
            identifierStr = keyStr;
        }
        upperKeyBundle.putString("", str);
        upperKeyBundle.putString("api", str1);
        upperKeyBundle.putString("appid", packageName);
        upperKeyBundle.putString("", identifierStr);
        Uri.Builder tmpObj = new Uri.Builder().scheme("https").path("//pagead2.googlesyndication.com/pagead/gen_204");
        Object[] keyName = new Object[1];
        // Decodes the name of the first query parameter through b; that parameter always carries
        // the value "gmob-apps".
        b(TextUtils.indexOf("", "", 0), new char[]{'\u1369', '\u0e19'},
                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 52694), new char[]{}, new char[]{}, keyName);
        Uri.Builder nameObj = tmpObj.appendQueryParameter(((String) keyName[0]).intern(), "gmob-apps");

        // Entries are appended in the Bundle's key-set iteration order, after the fixed parameter.
        Iterator<?> iter = upperKeyBundle.keySet().iterator();

        while (iter.hasNext()) {
            String tmpStr = (String) iter.next();
            String value = upperKeyBundle.getString(tmpStr);
            nameObj.appendQueryParameter(tmpStr, value);
        }

        dispatcher.ICustomTabsCallback(nameObj.toString());
        return null;
    }

    /**
     * Hashes param with an algorithm name decoded through b. The result is null when that
     * algorithm is unavailable in both attempts.
     */
    public static String ICustomTabsCallback(String param) {
        Object[] algorithm = new Object[1];
        b(1127611127 - (ViewConfiguration.getWindowTouchSlop() >> 8), new char[]{},
                (char) KeyEvent.normalizeMetaState(0), new char[]{}, new char[]{}, algorithm);
        String aStr = ((String) algorithm[0]).intern();
        return a(param, aStr);
    }

    /**
     * Converts each element through ArtificialStackFrames(JSONArray, Object), so nested Bundles,
     * Maps, Collections and object arrays become nested JSON.
     */
    private final JSONArray ICustomTabsCallback(Collection collection) throws JSONException {
        JSONArray jsonArray = new JSONArray();

        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            ArtificialStackFrames(jsonArray, iterator.next());
        }
        return jsonArray;
    }

    /**
     * The flag is read on every call, but it only matters at API 31 and above.
     */
    public static final boolean ICustomTabsCallback() {
        zzbbz CustomIsEmu = zzbci.getCustomSelectionActionModeCallback;
        boolean getBol = ((Boolean) zzbd.ICustomTabsCallback().ICustomTabsCallbackStub(CustomIsEmu)).booleanValue();
        boolean val = false;

        // Below API 31 only a Build.DEVICE prefix of "generic" counts.
        if (Build.VERSION.SDK_INT < 31) {
            if (Build.DEVICE.startsWith("generic")) {
                val = true;
            } else {
                val = false;
            }
            return val;
        }

        // From API 31, a fingerprint containing "generic" or "emulator" returns true at once;
        // otherwise the "ranchu" hardware test is applied only when the flag is on.
        if ((!Build.FINGERPRINT.contains("generic"))) {
            if ((!Build.FINGERPRINT.contains("emulator"))) {
                if ((getBol)) {
                    return Build.HARDWARE.contains("ranchu");
                }
                return false;
            }
        }

        return true;
    }

    /**
     * True exactly when GoogleApiAvailabilityLight returns result code 0 for the given minimum
     * version.
     */
    public static final boolean ICustomTabsCallback(Context context, int minVersion) {
        boolean bol = false;

        if (GoogleApiAvailabilityLight.ICustomTabsCallbackStub().ArtificialStackFrames(context, minVersion) == 0) {
            bol = true;
        } else {
            bol = false;
        }

        return bol;
    }

    /**
     * Returns the two-argument a result for param, which is null when that hash cannot be
     * computed.
     */
    public static String ICustomTabsCallbackStub(String param) {
        String algorithm = "";
        param = a(param, algorithm);

        return param;
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so value is scaled by density and truncated: 3 dp at
     * density 1.5 gives 4.5, stored as 4.
     */
    public static final int a(DisplayMetrics metrics, int value) {
        int parsePx = (int) TypedValue.applyDimension(1, value, metrics);
        return parsePx;
    }

    /*
        @param map A map instance.
        @param paramA Key to retrieve the value from.
        @param paramB Value returned when the key is absent.
        @return the value in map associated with paramA, or paramB.
    */
    public static Object a(Map map, Object paramA, Object paramB) {
        // Uses containsKey so that a key mapped to null returns null rather than paramB.
        if (map.containsKey(paramA)) {
            return map.get(paramA);
        }
        return paramB;
    }

    /**
     * Dispatcher case 3: checks availability against minimum version 12451000 and returns TRUE for
     * result code 0 or 2, otherwise FALSE.
     */
    private static Object a(Object[] param) {
        Context context = (Context) param[0];

        Boolean result = null;

        int res = GoogleApiAvailabilityLight.ICustomTabsCallbackStub().ArtificialStackFrames(context, 12451000);
        if (res == 0) {
            result = true;
        } else {
            result = (res == 2) ? true : false;
        }

        return result;
    }

    // Runs the operation selected by the encoded opA/opB/seed values.
    public static Object a(Object[] arrObj, int opA, int opB, int seed) {
        Object func;
        int notA = ~opA;
        int notB = ~opB;
        // For every seed this selector equals opA + opB in 32-bit arithmetic; checking all eight
        // bit combinations of opA, opB and seed gives opA + opB each time. So seed never changes
        // the case, and -1458364975 + 1458364978 = 3 selects case 3.
        switch (opA * -947 + opB * 949 + (~(notB | seed) | notA) * -948 + ~(~seed | (notA | notB)) * -948
                + (opA | notB) * 948) {
            case 1:
                func = CoroutineDebuggingKt(arrObj);
                break;
            case 3:
                func = a(arrObj);
                break;
            case 2:
                func = ICustomTabsCallback(arrObj);
                break;
            case 4:
                func = ArtificialStackFrames(arrObj);
                break;
            // Any sum other than 1 to 4 comes here; the view helpers pass opposite codes, such as
            // -1268700229 and 1268700229, whose sum is 0.
            default:
                    // Adds a centered label inside a colored frame to an empty container.
                    ViewGroup viewGroup = (ViewGroup) arrObj[0];
                    com.google.android.gms.ads.internal.client.zzr size = (com.google.android.gms.ads.internal.client.zzr) arrObj[1];
                    String annotation = (String) arrObj[2];
                    int number1 = ((Number) arrObj[3]).intValue();
                    int number2 = ((Number) arrObj[4]).intValue();

                    // Draws only into an empty container, so calling it again on the same view
                    // adds nothing more.
                    if (viewGroup.getChildCount() != 0) {
                        func = null;
                    } else {
                        Context context = viewGroup.getContext();
                        TextView editor = new TextView(context);
                        editor.setGravity(17);
                        editor.setText(annotation);
                        editor.setTextColor(number1);
                        editor.setBackgroundColor(number2);
                        FrameLayout frame = new FrameLayout(context);
                        frame.setBackgroundColor(number1);
                        // A 3 dp border. For a 320 x 50 size at density 2, border is 6, so the
                        // label is 314 x 44 and centered, and the frame's number1 color shows
                        // around it.
                        int border = ArtificialStackFrames(context, 3);
                        int width = size.ICustomTabsService;
                        int height = size.a;
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width - border, height - border, 17);
                        frame.addView(editor, layoutParams);
                        viewGroup.addView(frame, width, height);

                        func = null;
                    }
                    break;
        }
        return func;
    }

    /**
     * Puts one value into the array. Bundles, Maps, Collections and object arrays are converted
     * recursively; everything else, including primitive arrays, is stored as-is.
     */
    private final void ArtificialStackFrames(JSONArray jsonArray, Object value)
            throws JSONException {
        if (value instanceof Bundle) {
            jsonArray.put(ArtificialStackFrames((Bundle) value));
            return;

        }
        if (value instanceof Map) {
            jsonArray.put(ICustomTabsCallbackStub((Map) value));
        } else {
            if (value instanceof Collection) {
                jsonArray.put(ICustomTabsCallback((Collection) value));
                return;
            }
            if (!(value instanceof Object[])) {
                jsonArray.put(value);
                return;
            }
            jsonArray.put(ICustomTabsCallbackStub((Object[]) value));
        }
    }

    /**
     * Converts pixels to dp with rounding: 3 px at density 2.0 gives 1.5, which rounds to 2.
     */
    public static final int CoroutineDebuggingKt(DisplayMetrics metrics, int value) {
        return Math.round(value / metrics.density);
    }

    /**
     * Dispatcher case 1: writes a single key and value into param[1], converting nested containers
     * through the zzf instance in param[0]. Any Throwable, including JSONException, is rethrown
     * unchanged.
     */
    private static Object CoroutineDebuggingKt(Object[] param) {
        try {
            int i = 0;
            zzf localAdUtilities = (zzf) param[0];
            JSONObject localJSONObject = (JSONObject) param[1];
            String annotation = (String) param[2];
            Object obj = param[3];
            zzbbz instanceObj = zzbci.setOrientation;
            // When the flag is on, String.valueOf turns a null key into the text "null" before the
            // put.
            if (((Boolean) zzbd.ICustomTabsCallback().ICustomTabsCallbackStub(instanceObj)).booleanValue()) {
                annotation = String.valueOf(annotation);
            }
            if (obj instanceof Bundle) {
                localJSONObject.put(annotation, localAdUtilities.ArtificialStackFrames((Bundle) obj));
                return null;
            }
            if (obj instanceof Map) {
                localJSONObject.put(annotation, localAdUtilities.ICustomTabsCallbackStub((Map) obj));
                return null;
            }
            if (obj instanceof Collection) {
                // This branch applies String.valueOf whether or not the flag is on.
                localJSONObject.put(String.valueOf(annotation), localAdUtilities.ICustomTabsCallback((Collection) obj));
                return null;
            }
            if (obj instanceof Object[]) {
                // Object arrays are wrapped with Arrays.asList and handled like any Collection.
                localJSONObject.put(annotation, localAdUtilities.ICustomTabsCallback(Arrays.asList((Object[]) obj)));
                return null;
            }
            // Primitive arrays are boxed element by element into wrapper arrays, so
            // ICustomTabsCallbackStub(Object[]) can convert them; the int, double, long and
            // boolean cases each do this.
            if (obj instanceof int[]) {
                int[] cost = (int[]) obj;
                Integer[] boxed;
                if (cost == null) {
                    boxed = new Integer[0];
                } else {
                    int length = cost.length;
                    boxed = new Integer[length];
                    for (; i < length; i++) {
                        boxed[i] = cost[i];
                    }
                }
                localJSONObject.put(annotation, localAdUtilities.ICustomTabsCallbackStub(boxed));
                return null;
            }
            if (obj instanceof double[]) {
                double[] arrDouble = (double[]) obj;
                Double[] boxed;
                if (arrDouble == null) {
                    boxed = new Double[0];
                } else {
                    int length = arrDouble.length;
                    boxed = new Double[length];
                    for (; i < length; i++) {
                        boxed[i] = arrDouble[i];
                    }
                }
                localJSONObject.put(annotation, localAdUtilities.ICustomTabsCallbackStub(boxed));
                return null;
            }
            if (obj instanceof long[]) {
                long[] ash = (long[]) obj;
                Long[] boxed;
                if (ash == null) {
                    boxed = new Long[0];
                } else {
                    int length = ash.length;
                    boxed = new Long[length];
                    for (; i < length; i++) {
                        boxed[i] = ash[i];
                    }
                }
                localJSONObject.put(annotation, localAdUtilities.ICustomTabsCallbackStub(boxed));
                return null;
            }
            // Any other value, including Strings, numbers and null, is stored unchanged.
            if (!(obj instanceof boolean[])) {
                localJSONObject.put(annotation, obj);
                return null;
            }
            boolean[] arrBoolean = (boolean[]) obj;
            Boolean[] boxed;
            if (arrBoolean == null) {
                boxed = new Boolean[0];
            } else {
                int length = arrBoolean.length;
                boxed = new Boolean[length];
                for (; i < length; i++) {
                    boxed[i] = arrBoolean[i];
                }
            }
            localJSONObject.put(annotation, localAdUtilities.ICustomTabsCallbackStub(boxed));
            return null;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // Builds a string of count * 4 + 1 bytes from the offsets stored in $$a.
    private static String $$c(byte count, short seed, int offset) {
        // The first output byte is 69 - seed; each following byte subtracts the next $$a entry
        // from the running value. With count 0, the length is 1 and the loop returns after one
        // byte.
        int value = 69 - seed;
        int length = count * 4 + 1;
        byte[] table = $$a;
        int index = offset * 4 + 4;
        byte[] out = new byte[length];
        int pos = 0;
        if (table == null) {
            value += -index;
            index++;
        }
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            if (next == length) {
                // Uses the String(byte[], int hibyte) constructor, so each char is the byte masked
                // to 8 bits with a zero high byte.
                return new String(out, 0);
            }
            pos = next;
            value += -table[index];
            index++;
        }
    }

    // Decodes the encoded characters and stores the resulting string in out[0].
    private static void b(int offset, char[] encoded, char mask, char[] table, char[] state, Object[] out) {
        // Works on copies of state and table, so the caller's arrays are never changed by the
        // mixing steps.
        try {
            ICustomTabsService_Parcel cursor = new ICustomTabsService_Parcel();
            int stateLength = state.length;
            char[] stateCopy = new char[stateLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];

            System.arraycopy(state, 0, stateCopy, 0, stateLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);

            stateCopy[0] ^= mask;
            tableCopy[2] += (char) offset;

            int length = encoded.length;
            char[] decoded = new char[length];

            // The cursor's CoroutineDebuggingKt field is the index of the char being decoded; the
            // reflected helpers also read the cursor and update its ArtificialStackFrames field.
            cursor.CoroutineDebuggingKt = 0;
            while (cursor.CoroutineDebuggingKt < length) {
                try {
                    Object[] firstArgs = {cursor};
                    // Each of the four helper methods is first looked up in MediaBrowserCompat's
                    // cache by id; only on a cache miss is it resolved with the extra name
                    // arguments built below.
                    Object firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (firstMethod == null) {
                        int nameLength = 16 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength,
                                2247 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1),
                                (char) (59293 - Color.green(0)), 937076039, false, "", new Class[]{Object.class});
                    }
                    int first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);

                    Object[] secondArgs = {cursor};
                    Object secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (secondMethod == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int nameLength = 16 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        int nameOffset = ExpandableListView.getPackedPositionGroup(0L) + 597;
                        char nameKey = (char) (54782 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte zero = (byte) 0;
                        byte two = (byte) (zero + 2);
                        secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                2052617870, false, $$c(zero, two, (byte) (two - 2)), new Class[]{Object.class});
                    }
                    int second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);

                    // The fourth helper's char result is stored in the working table, and the
                    // cursor value set by the third helper is stored in the working state, both at
                    // the slot chosen by the second helper.
                    int mixed = stateCopy[cursor.CoroutineDebuggingKt % 4] * 32718;
                    char tableChar = tableCopy[first];
                    Object[] thirdArgs = new Object[3];
                    thirdArgs[2] = (int) tableChar;
                    thirdArgs[1] = mixed;
                    thirdArgs[0] = cursor;
                    Object thirdMethod = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (thirdMethod == null) {
                        int nameLength = KeyEvent.keyCodeFromString("") + 19;
                        int nameOffset = 801 - TextUtils.indexOf("", "", 0, 0);
                        char nameKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        thirdMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                -1676170234, false, $$c(zero, one, (byte) (one - 1)),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) thirdMethod).invoke(null, thirdArgs);

                    int mixed2 = stateCopy[second] * 32718;
                    char tableChar2 = tableCopy[first];
                    Object[] fourthArgs = new Object[2];
                    fourthArgs[1] = (int) tableChar2;
                    fourthArgs[0] = mixed2;
                    Object fourthMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (fourthMethod == null) {
                        int nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 43;
                        float minVolume = AudioTrack.getMinVolume();
                        int nameOffset = (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 1259;
                        char nameKey = (char) (16855 - (ViewConfiguration.getTapTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        fourthMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                1857473474, false, $$c(zero, same, (byte) same), new Class[]{int.class, int.class});
                    }
                    char charValue = (Character) ((Method) fourthMethod).invoke(null, fourthArgs);

                    tableCopy[second] = charValue;
                    stateCopy[second] = cursor.ArtificialStackFrames;
                    int position = cursor.CoroutineDebuggingKt;
                    char encodedChar = encoded[cursor.CoroutineDebuggingKt];
                    // Each output char is the input char XORed with the updated state entry and
                    // the three static keys, so the decoded text depends on
                    // ArtificialStackFrames() having run.
                    decoded[position] = (char) (int) (stateCopy[second] ^ encodedChar
                            ^ (ICustomTabsCallback_Parcel ^ 0xe14dfb12e767baa0L)
                            ^ (int) (ICustomTabsServiceStub ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (ICustomTabsService_Parcel ^ 0xe14dfb12e767baa0L));
                    cursor.CoroutineDebuggingKt++;
                } catch (Throwable th) {
                    // Reflective calls wrap a helper's exception; rethrowing its cause lets the
                    // helper's own exception reach the caller.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            out[0] = new String(decoded);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Static ping entry: the codes sum to 2, so it runs dispatcher case 2 with the given zze as
     * the URL consumer.
     */
    public static final void ICustomTabsCallbackStub(Context context, String identifier, String name, Bundle params, boolean b, zze dispatcher) {
        a(new Object[] { context, identifier, name, params, Boolean.valueOf(b), dispatcher }, -691097006, 691097008, (int) System.currentTimeMillis());
    }

    // Sets the keys used by b to decode strings.
    static void ArtificialStackFrames() {
        // The static initializer calls this before anything else runs.
        ICustomTabsCallback_Parcel = -2211835783358727520L;
        ICustomTabsServiceStub = -412632416;
        ICustomTabsService_Parcel = '\u17b7';
    }

    /**
     * Codes sum to 3, so it unboxes the Boolean from dispatcher case 3.
     */
    public static final boolean ICustomTabsCallbackStub(Context context) {
        return ((Boolean) a(new Object[] { context }, -1458364975, 1458364978, (int) System.currentTimeMillis())).booleanValue();
    }

    /**
     * Codes sum to 4, so it returns the hashed device id from case 4, which can be null.
     */
    public static final String a(Context context) {
        return (String) a(new Object[] { context }, -1489114022, 1489114026, (int) System.currentTimeMillis());
    }

    /**
     * Codes sum to 0, so the placeholder view is built in the dispatcher's default branch.
     */
    private static final void a(ViewGroup viewGroup, com.google.android.gms.ads.internal.client.zzr size, String str, int textColor, int backgroundColor) {
        a(new Object[] { viewGroup, size, str, Integer.valueOf(textColor), Integer.valueOf(backgroundColor)}, -1268700229, 1268700229, textColor);
    }

    private final void ArtificialStackFrames(JSONObject jsonObject, String key, Object value) throws JSONException {
        // Writes one key and value through dispatcher case 1, the same path the Bundle and Map
        // converters use.
        a(new Object[] { this, jsonObject, key, value }, 1965639035, -1965639034, System.identityHashCode(this));
    }

    /**
     * The input's bytes use the platform's default charset. An unavailable algorithm is retried
     * once before null is returned, and an ArithmeticException returns null at once.
     */
    private static String a(String input, String algorithm) {
        int attempt = 0;
        while (attempt < 2) {
            try {
                Object[] formatArgs = new Object[]{new BigInteger(1, MessageDigest.getInstance(algorithm).digest(input.getBytes()))};
                return String.format(Locale.US, "", formatArgs);
            } catch (NoSuchAlgorithmException e) {
                ++attempt;
            } catch (ArithmeticException e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Converts each Map entry through dispatcher case 1. A key that is not a String, such as
     * Integer 5, fails the cast, and that ClassCastException is reported as a JSONException
     * carrying its message.
     */
    public final JSONObject ICustomTabsCallbackStub(Map map) throws JSONException {
        try {
            JSONObject jsonObject = new JSONObject();
            Iterator keyIter = map.keySet().iterator();

            int hashCode = System.identityHashCode(this);
            while (keyIter.hasNext()) {
                String str = (String) keyIter.next();
                Object obj2 = map.get(str);
                Object[] args = new Object[]{this, jsonObject, str, obj2};
                a(args, 1965639035, -1965639034, hashCode);
            }

            return jsonObject;
        } catch (ClassCastException e) {
            throw new JSONException("Could not convert map to JSON: " + e.getMessage());
        }
    }

    public final void ArtificialStackFrames(ViewGroup container, com.google.android.gms.ads.internal.client.zzr size, String text, String message)
    {
        // A null message skips the log, but the placeholder is drawn either way.
        if (message != null) {
            zzo.a(message);
        }

        // Opaque red, used as both the text color and the frame color, so the black label gets a
        // red border.
        final int rgb_int_red = 0xFFFF0000;

        a(new Object[] { container, size, text, Integer.valueOf(rgb_int_red), Integer.valueOf(Color.BLACK) }, -1268700229, 1268700229, rgb_int_red);
    }

    public final void CoroutineDebuggingKt(ViewGroup container, com.google.android.gms.ads.internal.client.zzr size, String text)
    {
        // Draws the fixed label "Ads by Google" in black text on white inside a black frame.
        a(new Object[] { container, size, "Ads by Google", Integer.valueOf(Color.BLACK), Integer.valueOf(Color.WHITE) }, -1268700229, 1268700229, Color.BLACK);
    }

    public final void ICustomTabsCallbackStub(Context context, String identifier, String name, Bundle params, boolean b) {
        // Sends the ping with a zzc bound to this instance as the URL consumer, through dispatcher
        // case 2.
        a(new Object[] { context, identifier, "gmob-apps", params, Boolean.valueOf(true), new zzc(this) }, -691097006, 691097008, (int) System.currentTimeMillis());
    }

    public final int a(Context context, int pixels) {
        // Double-checked: the lock is taken only while the density is unset, and it is checked
        // again inside so that only one thread fills it.
        if (ICustomTabsCallbackStubProxy < 0.0f) {
            synchronized (this) {
                if (ICustomTabsCallbackStubProxy < 0.0f) {
                    WindowManager windowManager = (WindowManager) context.getSystemService("window");
                    if (windowManager == null) {
                        // Returns 0 without caching anything when no WindowManager is available,
                        // so a later call tries again.
                        return 0;
                    }
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    DisplayMetrics metrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(metrics);
                    ICustomTabsCallbackStubProxy = metrics.density;
                }
            }
        }
        // For example, 90 px at a cached density of 3.0 returns 30.
        return Math.round(pixels / ICustomTabsCallbackStubProxy);
    }

    /**
     * Returns null for a null bundle. A conversion error is logged and also yields null.
     */
    public final JSONObject ICustomTabsCallback(Bundle bundle, JSONObject fallback) {
        JSONObject bundleJSON = null;

        if (bundle != null) {
            try {
                bundleJSON = ArtificialStackFrames(bundle);
            } catch (JSONException e) {
                zzo.ArtificialStackFrames("Error converting Bundle to JSON", e);
                return null;
            }
        }
        return bundleJSON;
    }

    /**
     * Converts each element in index order through ArtificialStackFrames(JSONArray, Object); an
     * empty array gives an empty JSONArray.
     */
    final JSONArray ICustomTabsCallbackStub(Object[] values)
            throws JSONException {
        JSONArray jsonArray = new JSONArray();
        int i = values.length;

        int i1 = 0;
        while (i1 < i) {
            Object obj = values[i1];
            ArtificialStackFrames(jsonArray, obj);
            i1++;
        }

        return jsonArray;
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause. The method
     * always throws, and its return type lets callers write throw rethrow$(t).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
