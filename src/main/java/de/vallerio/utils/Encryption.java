/*
 * Protects strings with an AES key that createNewSymmetricKeys generates and stores through
 * UserHelper, after creating an RSA key pair in the AndroidKeyStore under the package name plus
 * KEY_ALIAS. Encrypt needs only the stored AES key and returns Base64 text. Decrypt also needs the
 * RSA pair, reads it by alias in an API-dependent way and passes the AES key through it before
 * decrypting. Without a stored key both return null, and caught errors are printed and become null
 * results or failure flags.
 */
package de.vallerio.utils;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import de.vallerio.helper.UserHelper;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public class Encryption {

    /**
     * Loaded lazily; null when the AndroidKeyStore cannot be opened, which every later lookup
     * checks.
     */
    private KeyStore keyStore;
    private final static String KEY_ALIAS = "KEY_PAIR_ALIAS";

    /**
     * Captured once so Decrypt can build the alias without a Context; it gives the same alias
     * createNewSymmetricKeys builds.
     */
    private String packageName;

    public Encryption(Context context) {
        packageName = context.getPackageName();
    }

    public void createNewSymmetricKeys(Context context) {

        // Reassigned on every call, replacing any store loaded earlier.
        keyStore = createAndroidKeyStore();
        try {
            // Keys are made only when the store opened and the alias is absent; an existing alias
            // also takes the failure path, which sets keyCreated false and saves a null secret
            // key.
            if (keyStore != null && !keyStore.containsAlias(context.getPackageName()+ KEY_ALIAS)) {
                // RSA Schlüsselpaar im AndroidKeyStore erzeugen
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // The self-signed certificate is valid from now until one year later.
                end.add(Calendar.YEAR, 1);
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias(context.getPackageName()+ KEY_ALIAS)
                        .setSubject(new X500Principal("CN=shdaj213hvbx1, O=931bsx1bh2"))
                        .setSerialNumber(BigInteger.ONE)
                        .setKeySize(2048)
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();

                // The pair is generated inside AndroidKeyStore under the alias; the returned pair
                // is not kept because Decrypt reads it back by alias.
                KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                kpg.initialize(spec);
                kpg.generateKeyPair();

                // The 128-bit AES key comes from the default provider, not the keystore, and is
                // handed to UserHelper to store.
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                Objects.requireNonNull(keyGenerator).init(128);
                SecretKey secretKey = keyGenerator.generateKey();
                if (secretKey != null) {
                    UserHelper.setKeyCreated(true);
                    UserHelper.saveSecretKey(secretKey);
                }else {
                    failedToGenerateKeys();
                }
            } else {
                failedToGenerateKeys();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one from key pair generation, marks the attempt as tried
            // and failed.
            failedToGenerateKeys();
        }
    }

    /**
     * Records a failed attempt: keyCreated false, keyTriedToCreate true and the stored secret key
     * cleared.
     */
    private void failedToGenerateKeys() {
        UserHelper.setKeyCreated(false);
        UserHelper.setKeyTriedToCreate(true);
        UserHelper.saveSecretKey(null);
    }

    private KeyStore createAndroidKeyStore() {
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore must be loaded before use, with null as it takes no stream or
            // password.
            ks.load(null);
            return ks;
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns Base64 of the AES ciphertext, or null when no secret key is stored or the cipher
     * fails; the RSA pair plays no part here.
     */
    public String Encrypt(String data) {

        String encryptedDataB64 = null;

        try {
            checkIfKeyStoreIsCreated();
            SecretKey key = UserHelper.getSecretKey();

            if (key != null) {
                // Encrypt the text
                Cipher c = Cipher.getInstance("AES");
                c.init(Cipher.ENCRYPT_MODE, key);

                // getBytes uses the platform default charset, and Decrypt builds its String with
                // the same default.
                byte[] encodedBytes = c.doFinal(data.getBytes());
                encryptedDataB64 = Base64.encodeToString(encodedBytes, Base64.DEFAULT);
            }
        }catch (IllegalArgumentException | NoSuchAlgorithmException | BadPaddingException | IllegalBlockSizeException | NoSuchPaddingException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return encryptedDataB64;
    }

    public String Decrypt(String data) {

        String decryptedData = null;

        try {
            checkIfKeyStoreIsCreated();
            PublicKey pubKey = null;
            PrivateKey privateKey = null;
            // ab API 28 Schlüssel direkt lesen, sonst über den PrivateKeyEntry
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The certificate is null when the alias is missing, e.g. key generation failed.
                Certificate certificate = (keyStore != null)? keyStore.getCertificate(packageName+KEY_ALIAS) : null;
                pubKey = (certificate != null)? certificate.getPublicKey() : null;
                // getKey and getEntry take null as password or protection, since AndroidKeyStore
                // entries need none.
                privateKey = (PrivateKey) ((keyStore != null)? keyStore.getKey(packageName+KEY_ALIAS, null) : null);
            }else {
                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)((keyStore != null)? keyStore.getEntry(packageName+KEY_ALIAS, null) : null);
                pubKey = (privateKeyEntry != null)? privateKeyEntry.getCertificate().getPublicKey() : null;
                privateKey = (privateKeyEntry != null)? privateKeyEntry.getPrivateKey() : null;
            }

            if (privateKey != null && pubKey != null) {
                SecretKey key = UserHelper.getSecretKey();
                if (key != null) {

                    Cipher inputCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    inputCipher.init(Cipher.ENCRYPT_MODE, pubKey);

                    // The AES key bytes are RSA-encrypted and decrypted again with the keystore
                    // pair, so the data is decrypted only after the pair has handled the key.
                    byte[] encryptedKey = inputCipher.doFinal(key.getEncoded());
                    inputCipher.init(Cipher.DECRYPT_MODE, privateKey);
                    byte[] decryptedKey = inputCipher.doFinal(encryptedKey);

                    // The round-tripped bytes equal the stored key's encoding and become the AES
                    // key.
                    SecretKeySpec sk = new SecretKeySpec(decryptedKey, 0, decryptedKey.length, "AES");
                    Cipher c = Cipher.getInstance("AES");
                    c.init(Cipher.DECRYPT_MODE, sk);

                    // Input must be Base64 as Encrypt produces it; malformed Base64 throws
                    // IllegalArgumentException, which is caught and gives null.
                    byte[] decodedData = Base64.decode(data, Base64.DEFAULT);
                    byte[] decryptedBytes = c.doFinal(decodedData);
                    decryptedData = new String(decryptedBytes);
                }
            }
        }catch (IllegalArgumentException | NoSuchAlgorithmException | BadPaddingException | IllegalBlockSizeException | NoSuchPaddingException | InvalidKeyException | UnrecoverableEntryException | KeyStoreException e) {
            e.printStackTrace();
        }
        return decryptedData;
    }

    /**
     * Opens the store only if no earlier call did, so a store that failed to open is tried again
     * on the next call.
     */
    private void checkIfKeyStoreIsCreated() {
        if (keyStore == null) {
            keyStore = createAndroidKeyStore();
        }
    }
}
