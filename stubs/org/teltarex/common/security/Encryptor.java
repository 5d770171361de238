// Stand-in for a class of the guarded-string library (org.teltarex, not served) that the source lacks: what EncryptorImpl implements.
package org.teltarex.common.security;

public interface Encryptor {
    byte[] encrypt(byte[] clearBytes);

    byte[] decrypt(byte[] encryptedBytes);
}
