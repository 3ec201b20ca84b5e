/*
 * Every method reaches the pair through openKeyStore, which creates the pair on first use.
 * publicKey, sign and deviceSeed can therefore be called in any order on a fresh install. An
 * instance holds only kind and no key material, and all instances share the one pair under ALIAS.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

/**
 * The device's key pair: an EC P-256 pair in AndroidKeyStore, made on first use. The control API
 * registers its public key and takes challenges signed with its private key.
 */
public final class CompositionKey {
    /**
     * The code looks up only this alias, so a different value makes a new pair on next use, and
     * the public key and the seed change with it.
     */
    public static final String ALIAS = "device-key-v1";

    /**
     * Which of the classes merged into this one the instance is; the callers build only kind 21,
     * the device key.
     */
    public final int kind;

    /**
     * @param kind the merged class's case, 21 for the device key
     * @param unused a flag of the merged constructor that the device key does not read
     */
    public CompositionKey(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Base64 (no wrapping) of the public key's X.509 SubjectPublicKeyInfo encoding.
     */
    public final String publicKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        KeyStore keyStore = openKeyStore();
        // The public key comes from the certificate that AndroidKeyStore stores alongside a
        // generated pair.
        byte[] encoded = keyStore.getCertificate(ALIAS).getPublicKey().getEncoded();
        return Base64.encodeToString(encoded, Base64.NO_WRAP);
    }

    /**
     * Base64 (no wrapping) of a SHA256withECDSA signature over the UTF-8 bytes of
     * {@code deviceId + ":" + nonce}.
     */
    public final String sign(String deviceId, String nonce) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = openKeyStore();
        // AndroidKeyStore keys take no password, hence null.
        PrivateKey privateKey = (PrivateKey) keyStore.getKey(ALIAS, null);
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(privateKey);
        // For example, device id "d1" and nonce "n9" sign the bytes of "d1:n9", so the verifier
        // must rebuild exactly that string.
        signature.update((deviceId + ":" + nonce).getBytes(StandardCharsets.UTF_8));
        // ECDSA gives a different signature on each call even for the same input, so the other
        // side must verify it rather than compare it. Java's SHA256withECDSA returns the
        // DER-encoded form.
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    /**
     * A seed that stays the same for this device: the published public key.
     */
    public final String deviceSeed() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        // The seed changes only if the pair under ALIAS is replaced.
        return publicKey();
    }

    /**
     * Loads the keystore and makes the pair under ALIAS if it is not there yet. Synchronized on
     * the class so that two instances never make two pairs.
     */
    public static synchronized KeyStore openKeyStore() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // An AndroidKeyStore must be loaded, here with a null parameter, before any lookup.
        keyStore.load(null);
        if (!keyStore.containsAlias(ALIAS)) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");
            // The key may only sign, with SHA-256 as its digest; the curve is left to the
            // provider's EC default.
            generator.initialize(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_SIGN)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .build());
            // The keystore stores the generated pair under ALIAS itself, so the returned pair
            // object is not kept.
            generator.generateKeyPair();
        }
        return keyStore;
    }
}
