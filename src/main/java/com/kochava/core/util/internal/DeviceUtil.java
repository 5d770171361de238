/*
 * Static helpers that fetch Android system services and answer package, signature and network
 * questions for callers holding a Context. Each service getter checks the needed permission first,
 * where it has one, and turns a missing permission or a null service into an
 * UnsupportedOperationException. The boolean checks catch failures and return a fixed default
 * instead of throwing. The telephony service name is not written as a literal: decodeChars
 * produces it, with help from decodeString and rethrow. All fields are constants, so calls share
 * no mutable state and need no particular order.
 */
package com.kochava.core.util.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

import o.MediaBrowserCompatItemCallback;
import o.read;

@SuppressWarnings("all")
public final class DeviceUtil
{
    /**
     * Checks the ACCESS_NETWORK_STATE permission before the lookup, so callers get one exception
     * type for both a missing permission and an unavailable service.
     */
    public static @NonNull ConnectivityManager getConnectivityManager(@NonNull final Context context) throws UnsupportedOperationException
    {
        if (!(AppUtil.isPermissionGranted(context, "android.permission.ACCESS_NETWORK_STATE"))) {
            throw new UnsupportedOperationException("Missing permission ACCESS_NETWORK_STATE");
        }
        final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            return connectivityManager;
        } else {
            throw new UnsupportedOperationException("Unable to get ConnectivityManager");
        }
    }
    public static @NonNull DisplayMetrics getDisplayMetrics(@NonNull final Context context) throws UnsupportedOperationException
    {
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (displayMetrics != null) {
            return displayMetrics;
        } else {
            throw new UnsupportedOperationException("Cannot retrieve DisplayMetrics");
        }
    }

    /**
     * Callers must gate on API 28 or higher, because SigningInfo and GET_SIGNING_CERTIFICATES
     * exist only from then on. The result is the certificate history, and it is an empty array
     * when signingInfo is null or any lookup fails, for example for an unknown package.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    public static @Nullable Signature[] getPackageInfoSignatures(@NonNull final Context context, @NonNull final String packageName)
    {
        try {
            // API 33 added the PackageInfoFlags overload, and the int-flag overload is deprecated
            // from that level, so both branches ask for the same flag by different calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES));

                final SigningInfo signingInfo = packageInfo.signingInfo;

                if (signingInfo != null) {
                    return signingInfo.getSigningCertificateHistory();
                }
            } else {
                final SigningInfo signingInfo = context.getPackageManager().getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;

                if (signingInfo != null) {
                    return signingInfo.getSigningCertificateHistory();
                }
            }
        } catch (final Throwable ignore) {}

        return new Signature[] {};
    }
    public static @NonNull TelephonyManager getTelephonyManager(@NonNull final Context context) throws UnsupportedOperationException
    {
        // decodeChars has no return value and writes its result into slot 0 of this array.
        final Object[] serviceName = new Object[1];
        DeviceUtil.decodeChars(5, new char[] {}, serviceName);
        // The decoded name is interned before it is passed to getSystemService.
        final TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(((String) serviceName[0]).intern());
        if (telephonyManager != null) {
            return telephonyManager;
        } else {
            throw new UnsupportedOperationException("Cannot retrieve TelephonyManager");
        }
    }
    @Deprecated
    @SuppressWarnings("deprecation")
    public static @NonNull WifiManager getWifiManager(@NonNull final Context context) throws UnsupportedOperationException
    {
        if (!(AppUtil.isPermissionGranted(context, "android.permission.ACCESS_WIFI_STATE"))) {
            throw new UnsupportedOperationException("Missing permission ACCESS_WIFI_STATE");
        }
        // The WifiManager is taken from the application context rather than the given one, which
        // keeps the service from holding a shorter-lived context such as an Activity.
        final WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            return wifiManager;
        } else {
            throw new UnsupportedOperationException("Unable to get WifiManager");
        }
    }
    public static @NonNull WindowManager getWindowManager(@NonNull final Context context) throws UnsupportedOperationException
    {
        final WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            return windowManager;
        } else {
            throw new UnsupportedOperationException("Cannot retrieve WindowManager");
        }
    }

    /**
     * Errs toward reporting a connection: a missing permission or any failure while reading the
     * network returns true, and only a readable, absent or disconnected active network returns
     * false.
     */
    public static boolean isNetworkConnected(@NonNull final Context context)
    {
        if (!(AppUtil.isPermissionGranted(context, "android.permission.ACCESS_NETWORK_STATE"))) {
            // Missing permission
            return true;
        }
        try {
            final ConnectivityManager connectivityManager = DeviceUtil.getConnectivityManager(context);

            final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return (activeNetwork != null && activeNetwork.isConnected());
        } catch (final Throwable ignore) {
            // Do not fault when unable to read network.
            return true;
        }
    }
    /**
     * An unknown package returns false and any other failure returns true. A package that is found
     * but disabled also returns false, because the enabled flag is the result.
     */
    public static boolean isPackageInstalled(@NonNull final Context context, @NonNull final String packageName)
    {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (final PackageManager.NameNotFoundException ignore) {
            return false;
        } catch (final Throwable ignore) {
            return true;
        }
    }

    /**
     * A blank fingerprint accepts any package that has at least one signing certificate. Otherwise
     * a certificate matches only if its toCharsString form equals the argument exactly, including
     * letter case. A null signature array fails the length check inside the try block and yields
     * false.
     */
    public static boolean isPackageInstalledAndSignatureValid(@NonNull final Context context, @NonNull final String packageName, @NonNull final String certificateSha256Fingerprint)
    {
        try {
            final Signature[] signatures = DeviceUtil.getPackageInfoSignatures(context, packageName);
            if (signatures.length > 0) {
                if (TextUtil.isNullOrBlank(certificateSha256Fingerprint)) {
                    return true;
                }
                for (final Signature signature : signatures) {
                    if (certificateSha256Fingerprint.equals(signature.toCharsString())) {
                        return true;
                    }
                }
            }
            return false;
        } catch (final Throwable ignore) {
            return false;
        }
    }

    public static boolean openUri(@NonNull final Context context, @NonNull final Uri uri)
    {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
            return true;
        } catch (final Throwable ignore) {
            return false;
        }
    }

    /**
     * decodeString reads its source bytes from this array.
     */
    private static final byte[] ENCODED_DATA = {};
    private static final int ENCODED_KEY = 62;
    /**
     * keyThree and keyFour feed the first half-round, and keyOne and keyTwo feed the second.
     */
    private static final char keyOne = '\u4385';
    private static final char keyTwo = '\u05a2';
    private static final char keyThree = '\u45d0';
    private static final char keyFour = '\u1b32';

    // Decodes the given chars two at a time over 16 rounds, using reflected helpers for each half-round.
    private static void decodeChars(int size, char[] chars, Object[] result)
    {
        // Precondition: chars must have an even length, since each block reads two adjacent slots,
        // and size must not exceed chars.length, since only the first size decoded chars are kept.
        try {
            read binaryArray = new read();
            char[] resultChars = new char[chars.length];
            binaryArray.ICustomTabsCallback = 0;
            char[] block = new char[2];
            // The loop ends only because the reflected call at the end of each block advances this
            // cursor field; if that call did not move it, the loop would never finish.
            while (binaryArray.ICustomTabsCallback < chars.length) {
                block[0] = chars[binaryArray.ICustomTabsCallback];
                block[1] = chars[binaryArray.ICustomTabsCallback + 1];
                // The round value starts at 58224 and drops by 40503 each round, so round two uses
                // 17721 and round three uses -22782. It stays an int, so it can go negative.
                int deltaShift = 58224;
                for (int i = 0; i < 16; i++) {
                    char second = block[1];
                    char first = block[0];
                    // Because + binds tighter than ^, this computes (first + deltaShift) XOR
                    // ((first << 4) + key). The cast to char keeps only the low 16 bits of the key
                    // mixed with the long constant.
                    int mixin = first + deltaShift ^ (first << 4) + (char) (int) (DeviceUtil.keyThree ^ 0xea21819997490931L);
                    char mixedSecond;
                    try {
                        // The helper Method is fetched by a numeric id and, when that yields null,
                        // obtained from a with fixed arguments. It is then invoked statically with
                        // four ints, and its result is unboxed as a Character.
                        Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-1948964367);
                        if (method == null) {
                            method = MediaBrowserCompatItemCallback.a(29, (char) 26731, 309, 508581636, false,
                                    DeviceUtil.decodeString((byte) 0, (byte) 0, (byte) 0),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        mixedSecond = (Character) ((Method) method).invoke(null,
                                new Object[]{(int) second, mixin, first >>> 5, (int) DeviceUtil.keyFour});
                    } catch (final Throwable err) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to expose the real
                        // failure.
                        Throwable cause = err.getCause();
                        throw cause != null ? cause : err;
                    }
                    block[1] = mixedSecond;

                    char current = block[0];
                    // The second half-round mirrors the first, but it mixes the freshly updated
                    // second char into the first char.
                    int mixin2 = mixedSecond + deltaShift ^ (mixedSecond << 4) + (char) (int) (DeviceUtil.keyOne ^ 0xea21819997490931L);
                    char mixedFirst;
                    try {
                        Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-1948964367);
                        if (method == null) {
                            method = MediaBrowserCompatItemCallback.a(29, (char) 26731, 309, 508581636, false,
                                    DeviceUtil.decodeString((byte) 0, (byte) 0, (byte) 0),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        mixedFirst = (Character) ((Method) method).invoke(null,
                                new Object[]{(int) current, mixin2, mixedSecond >>> 5, (int) DeviceUtil.keyTwo});
                    } catch (final Throwable err) {
                        Throwable cause = err.getCause();
                        throw cause != null ? cause : err;
                    }
                    block[0] = mixedFirst;
                    deltaShift -= 40503;
                }
                resultChars[binaryArray.ICustomTabsCallback] = block[0];
                resultChars[binaryArray.ICustomTabsCallback + 1] = block[1];
                // Moves the cursor on to the next block.
                try {
                    // This helper has a different id and takes two Object parameters, and it
                    // receives the cursor holder in both positions.
                    Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(874229177);
                    if (method == null) {
                        method = MediaBrowserCompatItemCallback.a(42, (char) 0, 156, -1583426740, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, new Object[]{binaryArray, binaryArray});
                } catch (final Throwable err) {
                    Throwable cause = err.getCause();
                    throw cause != null ? cause : err;
                }
            }
            // Characters past size are dropped, so a decoded block's second slot can act as
            // padding.
            result[0] = new String(resultChars, 0, size);
        } catch (final Throwable err) {
            // Any failure, checked or not, leaves as an unchecked throw, so the method needs no
            // throws clause.
            throw DeviceUtil.rethrow(err);
        }
    }

    private static String decodeString(short keyData, byte keyData2, int keyData3)
    {
        // The output holds 1 - 3*keyData3 bytes. For keyData3 = -1 that gives four bytes and
        // lastIndex 3. The first byte is the starting value, and each later byte adds the next
        // data byte to a running total.
        int value = keyData * 3 + 121;
        byte[] data = DeviceUtil.ENCODED_DATA;
        int scaled = keyData3 * 3;
        int dataIndex = keyData2 * 2 + 4;
        byte[] decoded = new byte[1 - scaled];
        int lastIndex = 0 - scaled;
        int index = 0;
        if (data == null) {
            dataIndex++;
            value += lastIndex;
        }
        while (true) {
            decoded[index] = (byte) value;
            if (index == lastIndex) {
                // The deprecated hibyte constructor sets each char's high byte to 0 and takes its
                // low byte from the matching decoded byte.
                return new String(decoded, 0);
            }
            byte next = data[dataIndex];
            index++;
            dataIndex++;
            value += next;
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Because T is erased, the cast is unchecked and the compiler does not require checked
        // exceptions to be declared. The RuntimeException return type lets callers write throw
        // rethrow(err), so the compiler treats that path as ending.
        throw (T) thrown;
    }

}
