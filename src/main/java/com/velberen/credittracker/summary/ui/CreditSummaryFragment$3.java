/*
 * Handles the reply to a login request made from a CreditSummaryFragment, using the fragment
 * passed to the constructor for its activity, strings and biometrics adapter. onSuccess checks the
 * status code and shows an error dialog on a mismatch. On a match it sets a session header from
 * the response, and it saves the response's access token only when idToken equals the string built
 * by decode. onError always logs an analytics event, then either hands status 1000 to
 * AlertDialogUtil or shows a dialog built from string resources. The static counters are rewritten
 * on most calls and stay within 0 to 127 because of the % 128 steps.
 */
package com.velberen.credittracker.summary.ui;

import android.content.DialogInterface;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.SessionRequestInterceptor;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.login.AlternativeLoginResponse;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;

import java.lang.reflect.Method;
import java.util.AbstractMap;

import runtime.CharCipher;
import runtime.MethodCache;

class CreditSummaryFragment$3 implements ApiCallback<AlternativeLoginResponse> {
    private static final byte[] nameBytes = {};
    private static final int nameSeed = 110;
    private static int decodeBase = 0;
    private static int decodeState = 1;
    static int branchCounter = 0;
    static int branchSeed = 1;
    private static long cipherKey = 5154731705460950712L;
    /**
     * Set only by the constructor; every callback reads its activity through requireActivity, so
     * the fragment must still be attached when a reply arrives.
     */
    private CreditSummaryFragment fragment;
    /**
     * Compared in onSuccess against the decoded string to decide whether the access token is
     * saved.
     */
    private String idToken;

    // Decodes a char array into a string through reflectively resolved helpers.
    private static void decode(int offset, char[] chars, Object[] result) {
        try {
            int i = 2 % 2;
            CharCipher cipher = new CharCipher();
            // The first four chars of the expanded buffer are never rewritten; they act as a
            // repeating mask through index % 4 and are dropped from the result.
            char[] buffer = CharCipher.expand(cipherKey ^ 0xfd7ea5f3076c89feL, chars, offset);
            cipher.index = 4;
            while (cipher.index < buffer.length) {
                int i2 = decodeBase + 83;
                decodeState = i2 % 128;
                int i3 = i2 % 2;
                cipher.position = cipher.index - 4;
                int target = cipher.index;
                // Each char from position 4 on is XORed with one of the four prefix chars in turn,
                // for example index 6 with buffer[2].
                long mixed = buffer[cipher.index] ^ buffer[cipher.index % 4];
                long position = cipher.position;
                long key = cipherKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = position;
                    args[0] = mixed;
                    // The helper is looked up by id and resolved only on a cache miss. It is
                    // invoked statically with (mixed, position, key), and its Character result
                    // replaces buffer[target].
                    Object method = MethodCache.lookup(-2017583314);
                    if (method == null) {
                        int first = 25 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1834;
                        char third = (char) (38002 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte start = (byte) 1;
                        byte length = (byte) (start - 1);
                        method = MethodCache.resolve(first, second, third, 1668763518, false,
                                decodeName(start, length, (byte) length), new Class[]{long.class, long.class, long.class});
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // A reflective call wraps the helper's own exception, so the cause is rethrown
                    // when there is one and the wrapper otherwise.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                buffer[target] = decoded;
                try {
                    // cipher.index is the loop variable, and nothing else in the loop changes it,
                    // so the loop moves forward only if this call updates cipher.index.
                    Object[] args = {cipher, cipher};
                    Object method = MethodCache.lookup(1673083216);
                    if (method == null) {
                        int first = AndroidCharacter.getMirror('0') - 17;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int second = 436 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        char third = (char) (31773 - ImageFormat.getBitsPerPixel(0));
                        byte start = (byte) 0;
                        byte length = (byte) start;
                        method = MethodCache.resolve(first, second, third, -2022676224, false,
                                decodeName(start, length, (byte) length), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i4 = decodeBase + 57;
                decodeState = i4 % 128;
                int i5 = i4 % 2;
            }
            // Skips the four mask chars, so a buffer of n chars yields a string of n - 4.
            result[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable undeclared) {
            // rethrow passes checked throwables from the helpers through a method that declares
            // none.
            throw rethrow(undeclared);
        }
    }

    CreditSummaryFragment$3(CreditSummaryFragment creditSummaryFragment, String str) {
        this.fragment = creditSummaryFragment;
        this.idToken = str;
    }

    @Override // com.velberen.credittracker.api.ApiCallback
    public final void onSuccess(ApiResponse<AlternativeLoginResponse> apiResponse) {
        int i = 2 % 2;
        int i1 = branchSeed + 39;
        branchCounter = i1 % 128;
        // The expected code depends on the parity of branchSeed + 39. With the initial branchSeed
        // of 1 this gives 40, which is even, so the reply must carry 200. Any other code shows the
        // response's own error title, content and key, logs an event, and returns before the
        // session is touched.
        if (i1 % 2 != 0 ? apiResponse.getStatusCode() != 22285 : apiResponse.getStatusCode() != 200) {
            new CreditWiseDialogBuilder(this.fragment.requireActivity()).setTitle(apiResponse.getErrorTitle()).setMessage(apiResponse.getErrorContent()).setErrorCodeKey(apiResponse.getErrorCodeKey()).create().show();
            AnalyticsWrapper.dispatch(new Object[]{Integer.valueOf(R.string.FingerprintDialogFragmentApi26Impl), new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.FingerprintDialogFragmentApi26Impl);
            return;
        }
        // The header is set before the token check, so it applies whether or not a token is saved.
        // This path needs a non-null response object.
        SessionRequestInterceptor.getInstance(this.fragment.requireActivity()).setExtraHeader(apiResponse.getResponseObject().getAlternativeAuthenticationAccessId());
        Object[] objArr = new Object[1];
        decode(ViewConfiguration.getKeyRepeatTimeout() >> 16, new char[]{}, objArr);
        // intern does not change the result of equals. The token is saved and the success event is
        // logged only on an exact match.
        if (((String) objArr[0]).intern().equals(this.idToken)) {
            String touchIdAccessToken = apiResponse.getResponseObject().getTouchIdAccessToken();
            CreditSummaryFragment.getBiometricsUIAdapter(this.fragment).saveTouchIdAccessToken(touchIdAccessToken);
            AnalyticsWrapper.dispatch(new Object[]{Integer.valueOf(R.string.FingerprintDialogFragment4), new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.FingerprintDialogFragment4);
            int i3 = branchSeed + 91;
            branchCounter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    @Override // com.velberen.credittracker.api.ApiCallback
    public final void onError(ApiResponse<AlternativeLoginResponse> apiResponse) {
        int i = 2 % 2;
        int i1 = branchSeed + 123;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        AnalyticsWrapper.dispatch(new Object[]{Integer.valueOf(R.string.FingerprintDialogFragmentApi26Impl), new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.FingerprintDialogFragmentApi26Impl);
        // Status 1000 skips the generic dialog entirely; the event at 142 has already been logged
        // for every error.
        if (apiResponse.getStatusCode() == 1000) {
            int i3 = branchSeed + 21;
            branchCounter = i3 % 128;
            int i4 = i3 % 2;
            AlertDialogUtil.dispatch(new Object[]{this.fragment.requireActivity()}, -179852622, 179852624, (int) System.currentTimeMillis());
            return;
        }
        Object[] objArr = new Object[3];
        // The builder's title, message and error key come from fixed string resources, not from
        // the response.
        objArr[0] = new CreditWiseDialogBuilder(this.fragment.requireActivity()).setTitle(this.fragment.getString(R.string.ViewPropertyAnimatorCompatSet)).setMessage(this.fragment.getString(R.string.SupportMenuInflaterInflatedOnMenuItemClickListener)).setErrorCodeKey(this.fragment.getString(R.string.setCheckable));
        CreditSummaryFragment$3$$ExternalSyntheticLambda0 lambda = new CreditSummaryFragment$3$$ExternalSyntheticLambda0();
        objArr[1] = R.string.OutputConfigurationCompat;
        objArr[2] = lambda;
        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(objArr, -1043033450, 1043033453, R.string.OutputConfigurationCompat)).create().show();
        int i5 = branchSeed + 37;
        branchCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Dismisses the given dialog and advances branchSeed from branchCounter.
     */
    static void access$1100(DialogInterface dialogInterface) {
        int i = 2 % 2;
        int i1 = branchCounter + 85;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
        dialogInterface.dismiss();
        if (i2 == 0) {
            throw null;
        }
    }

    /**
     * Produces length * 4 + 1 bytes. The first byte is start * 2 + 118, and each later byte adds
     * the next element of nameBytes, starting at index 4 - offset * 4. Both callers pass length 0,
     * so one byte is written and the loop returns before it reads nameBytes.
     */
    private static String decodeName(byte start, short length, byte offset) {
        byte[] source = nameBytes;
        int index = 3 - offset * 4;
        int value = start * 2 + 118;
        int last = length * 4;
        byte[] out = new byte[last + 1];
        int position = -1;
        if (source == null) {
            value += last;
        }
        while (true) {
            position++;
            index++;
            out[position] = (byte) value;
            if (position == last) {
                // The high-byte constructor turns each byte into a char with a zero high byte.
                return new String(out, 0);
            }
            value += source[index];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler asks for no throws
        // clause. The unchecked cast leaves the throwable itself unchanged, and the return type
        // lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
