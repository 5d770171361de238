package com.velberen.credittracker.authentication.ui;

import android.text.TextWatcher;
import android.view.View;
import com.velberen.credittracker.shared.util.CTTextUtils;
import java.nio.ByteBuffer;

public class LoginActivity extends Hilt_LoginActivity implements View.OnClickListener, TextWatcher,
        CTTextUtils.OnClickableSpanListener, BiometricsUIAdapter.BiometricAuthenticationCallback {

    private static long decodeKey;
    private static char[] decodeTable;

    // Fills the decode table from an encoded string and sets the decode key.
    static void initDecodeTable() {
        try {
            char[] cs = new char[1354];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1354);
            decodeTable = cs;
            decodeKey = 5772354170319534297L;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
