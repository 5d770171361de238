// Stand-in for a class of the guarded-string library (org.teltarex, not served) that the source lacks: keeps a secret encrypted with the library's EncryptorImpl and hands its characters out only to an Accessor.
package org.teltarex.common.security;

import org.teltarex.common.security.impl.EncryptorImpl;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class GuardedString {
    private static Encryptor encryptor;

    private final byte[] encryptedBytes;

    public GuardedString() {
        this(new char[0]);
    }

    public GuardedString(char[] clearChars) {
        ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(clearChars));
        byte[] clearBytes = Arrays.copyOfRange(buffer.array(), buffer.position(), buffer.limit());
        Arrays.fill(buffer.array(), (byte) 0);
        try {
            encryptedBytes = encryptor().encrypt(clearBytes);
        } finally {
            Arrays.fill(clearBytes, (byte) 0);
        }
    }

    /** Gives the accessor the clear characters, which are wiped once it returns. */
    public void access(Accessor accessor) {
        byte[] clearBytes = encryptor().decrypt(encryptedBytes);
        CharBuffer buffer = StandardCharsets.UTF_8.decode(ByteBuffer.wrap(clearBytes));
        char[] clearChars = Arrays.copyOfRange(buffer.array(), buffer.position(), buffer.limit());
        Arrays.fill(buffer.array(), '\0');
        try {
            accessor.access(clearChars);
        } finally {
            Arrays.fill(clearChars, '\0');
            Arrays.fill(clearBytes, (byte) 0);
        }
    }

    private static synchronized Encryptor encryptor() {
        if (encryptor == null) {
            encryptor = new EncryptorImpl(false);
        }
        return encryptor;
    }

    public interface Accessor {
        void access(char[] clearChars);
    }
}
