/*
 * Stores JSON records on disk, encrypted with an AES-GCM key from the Android keystore, and gates
 * cached reads on an RSA-signed permit. writeSigned and readCached turn a request key plus the
 * current endpoint into a file named by a SHA-256 hex digest, and writeEncrypted and readEncrypted
 * hold each file as IV then ciphertext through AtomicFile. storePermit verifies a permit before
 * saving it, and currentPermit loads and reverifies it once, then returns it only while its scope
 * matches the endpoint. now mixes the supplied clock, elapsed realtime and a persisted high-water
 * mark.
 */
package unnamed;

import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.AtomicFile;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import life.boxtv.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContinuityStore {
    public final Context context;
    public final ClientCallback deviceIdProvider;
    public final ClientCallback endpointProvider;
    public final ClientCallback clockProvider;
    public final SharedPreferences preferences;
    public final File storageDir;
    /**
     * Once true, currentPermit no longer reads the permit file; it is set after a load attempt
     * whether or not a valid permit was found, and again by storePermit.
     */
    public boolean permitLoaded;
    /**
     * Holds the verified payload object, not the signed wrapper that is written to disk; null
     * means no valid permit.
     */
    public JSONObject cachedPermit;
    /**
     * Last value this instance wrote to preferences; it starts at 0, so the first now call whose
     * result exceeds 60000 persists it.
     */
    public long lastHighWater;
    public long bootElapsed;
    public long bootTime;

    public ContinuityStore(Context context, ClientCallback deviceIdProvider, ClientCallback endpointProvider, ClientCallback clockProvider) {
        this.context = context;
        this.deviceIdProvider = deviceIdProvider;
        this.endpointProvider = endpointProvider;
        this.clockProvider = clockProvider;
        File directory = new File(context.getNoBackupFilesDir(), "continuity-v1");
        directory.mkdirs();
        this.storageDir = directory;
        this.preferences = context.getSharedPreferences("continuity-clock-v1", Context.MODE_PRIVATE);
        this.bootElapsed = SystemClock.elapsedRealtime();
        this.bootTime = ((Number) clockProvider.get()).longValue();
    }

    /**
     * Returns the keystore entry under the fixed alias when it is a SecretKey, and otherwise
     * generates a new AES key under that alias for GCM without padding. Files written under an
     * earlier key fail GCM authentication, and readEncrypted returns null for them.
     */
    public static SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key existingKey = keyStore.getKey("boxtv-continuity-v1", null);
        SecretKey secretKey = null;
        if (existingKey instanceof SecretKey) {
            secretKey = (SecretKey) existingKey;
        }
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        int purposes = KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT;
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("boxtv-continuity-v1", purposes);
        // Keystore keys require a randomized IV by default, which is why writeEncrypted lets the
        // cipher pick the IV and reads it back.
        keyGenerator.init(builder.setBlockModes("GCM").setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE).build());
        SecretKey newKey = keyGenerator.generateKey();
        newKey.getClass();
        return newKey;
    }

    public final void writeSigned(String key, JSONObject payload) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        payload.getClass();
        String host = (String) this.endpointProvider.get();
        // Only /v2/ and /v3/ keys lose their query string: "/v2/list?page=2" becomes "/v2/list",
        // while "/v1/list?page=2" stays whole. Prefixing the endpoint keeps the same path on
        // different hosts in separate files.
        String cleanKey = key.startsWith("/v2/") || key.startsWith("/v3/") ? StringsKt.substringBefore(key, '?', key) : key;
        writeEncrypted(host + ":" + cleanKey, payload);
    }

    public final JSONObject readCached(String key) {
        // Unlike writeSigned, reading needs a permit whose scope matches the current endpoint;
        // without one it returns null and touches no file.
        if (currentPermit() != null) {
            String host = (String) this.endpointProvider.get();
            String cleanKey = key.startsWith("/v2/") || key.startsWith("/v3/") ? StringsKt.substringBefore(key, '?', key) : key;
            return readEncrypted(host + ":" + cleanKey);
        }
        return null;
    }

    /**
     * Names the file by the SHA-256 of the UTF-8 key in lowercase hex, two characters per byte, so
     * any key maps to a 64-character name inside storageDir; the empty-string appends add nothing.
     */
    public final File fileFor(String key) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = key.getBytes(Charsets.UTF_8);
        bytes.getClass();
        byte[] hash = digest.digest(bytes);
        hash.getClass();
        StringBuilder hexBuilder = new StringBuilder();
        hexBuilder.append((CharSequence) "");
        int length = hash.length;
        int index = 0;
        int byteCount = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            byte value = hash[index];
            index++;
            byteCount++;
            if (byteCount > 1) {
                hexBuilder.append((CharSequence) "");
            }
            String hexByte = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
            hexBuilder.append((CharSequence) hexByte);
        }
        hexBuilder.append((CharSequence) "");
        String fileName = hexBuilder.toString();
        File directory = this.storageDir;
        return new File(directory, fileName);
    }

    /**
     * Any failure, including a missing file, a short file, a wrong key, a failed GCM tag check or
     * bad JSON, is caught and turned into null, so callers cannot tell these cases apart.
     */
    public final synchronized JSONObject readEncrypted(String key) {
        Object result;
        try {
            File file = fileFor(key);
            AtomicFile atomicFile = new AtomicFile(file);
            byte[] bytes = atomicFile.readFully();
            // A valid file needs more than 28 bytes: a 12-byte IV plus the 16-byte (128-bit) GCM
            // tag, plus at least one byte of JSON.
            if (bytes.length > 28) {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                SecretKey secretKey = getOrCreateKey();
                ArraysKt.copyOfRangeToIndexCheck(12, bytes.length);
                byte[] iv = Arrays.copyOfRange(bytes, 0, 12);
                iv.getClass();
                cipher.init(2, secretKey, new GCMParameterSpec(128, iv));
                int length = bytes.length;
                ArraysKt.copyOfRangeToIndexCheck(length, bytes.length);
                byte[] ciphertext = Arrays.copyOfRange(bytes, 12, length);
                ciphertext.getClass();
                byte[] decrypted = cipher.doFinal(ciphertext);
                decrypted.getClass();
                String plaintext = new String(decrypted, Charsets.UTF_8);
                JSONObject jsonValue = new JSONObject(plaintext);
                result = jsonValue;
            } else {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } catch (Throwable error) {
            result = new Result.Failure(error);
        }
        return (JSONObject) (result instanceof Result.Failure ? null : result);
    }

    public final synchronized String storePermit(JSONObject permit) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, UnrecoverableKeyException, CertificateException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {

        // Verification runs first, so a permit that fails it throws here and leaves both the file
        // and the cached state as they were.
        JSONObject verified = verifyPermit(permit);

        // The whole signed permit goes to disk, so currentPermit can verify it again on a later
        // load; the file key "permit" carries no endpoint prefix.
        writeEncrypted("permit", permit);

        this.cachedPermit = verified;
        this.permitLoaded = true;

        // scope is read after the write and the cache update, so a verified payload without scope
        // is already saved when getString throws.
        String scope = verified.getString("scope");
        scope.getClass();
        return scope;
    }

    public final synchronized void writeEncrypted(String key, JSONObject json) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(1, getOrCreateKey());
        byte[] iv = cipher.getIV();
        iv.getClass();
        String jsonText = json.toString();
        jsonText.getClass();
        byte[] serialized = jsonText.getBytes(Charsets.UTF_8);
        serialized.getClass();
        byte[] encrypted = cipher.doFinal(serialized);
        encrypted.getClass();
        int ivLength = iv.length;
        int encryptedLength = encrypted.length;
        // The file is the IV followed by ciphertext with its tag; readEncrypted splits at 12
        // bytes, so it relies on the cipher producing a 12-byte IV.
        byte[] combined = Arrays.copyOf(iv, ivLength + encryptedLength);
        System.arraycopy(encrypted, 0, combined, ivLength, encryptedLength);

        byte[] finalBytes = combined;

        File file = fileFor(key);
        AtomicFile atomicFile = new AtomicFile(file);
        // AtomicFile writes to a separate file and swaps it in on finishWrite; on an Exception,
        // failWrite discards it and the old contents stay readable before the error is rethrown.
        FileOutputStream output = atomicFile.startWrite();
        try {
            output.write(finalBytes);
            atomicFile.finishWrite(output);
        } catch (Exception e) {
            atomicFile.failWrite(output);
            throw e;
        }
    }

    /**
     * Returns the largest of the supplied clock, the boot-time estimate and the stored mark. The
     * store is rewritten only when the result is more than 60000 past lastHighWater: with
     * lastHighWater 950000, a result of 1000000 is returned but not saved, so after a restart
     * results can be up to 60000 below the last one returned.
     */
    public final synchronized long now() {
        long providerTime = ((Number) this.clockProvider.get()).longValue();
        long base = this.bootTime;
        long elapsedTime = SystemClock.elapsedRealtime();
        long estimated = base + (elapsedTime - this.bootElapsed);
        long latest = Math.max(providerTime, estimated);
        long highWater = Math.max(latest, this.preferences.getLong("high-water", 0L));
        boolean persist = false;
        if (highWater - this.lastHighWater > 60000) {
            persist = true;
        }
        if (persist) {
            this.preferences.edit().putLong("high-water", highWater).apply();
            this.lastHighWater = highWater;
        }
        return highWater;
    }

    /**
     * Loads lazily: the first call reads and reverifies the stored permit, and any failure leaves
     * cachedPermit null. Later calls reuse that result without touching disk until storePermit
     * replaces it.
     */
    public final synchronized JSONObject currentPermit() {
        if (!this.permitLoaded) {
            JSONObject permit = null;
            JSONObject storedPermit = readEncrypted("permit");
            if (storedPermit != null) {
                Object verified;
                try {
                    verified = verifyPermit(storedPermit);
                } catch (Throwable error) {
                    verified = new Result.Failure(error);
                }
                permit = (JSONObject) (verified instanceof Result.Failure ? null : verified);
            }

            this.cachedPermit = permit;
            this.permitLoaded = true;
        }
        JSONObject cached = this.cachedPermit;
        // The scope is compared with the endpoint on every call, so switching endpoint hides the
        // permit without clearing it, and switching back shows it again.
        if (cached == null) {
            return null;
        } else if (!Intrinsics.areEqual(cached.optString("scope"), (String) this.endpointProvider.get())) {
            return null;
        } else {
            return cached;
        }
    }

    /**
     * Loads the RSA public key from a PEM raw resource, checks the SHA256withRSA signature over
     * the Base64-decoded payload, then checks the payload's version, device id and key hash. The
     * payload object is returned only when all of them pass; otherwise Failures.failRequirement is
     * called.
     */
    public final JSONObject verifyPermit(JSONObject permit) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, CertificateException, InvalidKeySpecException, JSONException {
        InputStream publicKeyStream = this.context.getResources().openRawResource(R.raw.continuity_public);
        publicKeyStream.getClass();
        InputStreamReader publicKeyReader = new InputStreamReader(publicKeyStream, Charsets.UTF_8);
        BufferedReader bufferedKeyReader = new BufferedReader(publicKeyReader, 8192);
        String pemText;
        // The reader is closed on both paths: with the error attached through closeFinally when
        // reading fails, or by the plain close below.
        try {
            pemText = TextStreamsKt.readText(bufferedKeyReader);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(bufferedKeyReader, error);
            }
        }
        bufferedKeyReader.close();

        String sanitizedKey = StringsKt.replace(StringsKt.replace(pemText, "-----BEGIN PUBLIC KEY-----", "", false), "-----END PUBLIC KEY-----", "", false);
        byte[] rawKeyBytes = Base64.decode(sanitizedKey, 0);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(rawKeyBytes));

        String encodedPayload = permit.getString("payload");
        byte[] payloadBytes = Base64.decode(encodedPayload, 0);
        Signature sig = Signature.getInstance("SHA256withRSA");
        sig.initVerify(publicKey);
        sig.update(payloadBytes);
        String encodedSignature = permit.getString("signature");
        byte[] signatureBytes = Base64.decode(encodedSignature, 0);
        boolean signatureValid = sig.verify(signatureBytes);
        if (signatureValid) {
            String payloadText = new String(Objects.requireNonNull(payloadBytes), Charsets.UTF_8);
            JSONObject payloadJSON = new JSONObject(payloadText);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // key_sha256 must equal the hex SHA-256 of the device seed from CompositionKey, built
            // with the same two-digit-per-byte loop as fileFor.
            byte[] seedBytes = new CompositionKey(21, false).deviceSeed().getBytes(Charsets.UTF_8);
            seedBytes.getClass();
            byte[] calculatedHash = digest.digest(seedBytes);
            calculatedHash.getClass();
            StringBuilder hexBuilder = new StringBuilder();
            hexBuilder.append((CharSequence) "");
            int len = calculatedHash.length;
            int index = 0;
            int byteCount = 0;
            while (true) {
                if (index >= len) {
                    break;
                }
                byte value = calculatedHash[index];
                index++;
                byteCount++;
                if (byteCount > 1) {
                    hexBuilder.append((CharSequence) "");
                }
                String hexByte = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
                hexBuilder.append((CharSequence) hexByte);
            }
            hexBuilder.append((CharSequence) "");
            String keySha256Actual = hexBuilder.toString();
            // The checks short-circuit in order: a payload with v 1 fails without reading
            // device_id, while a missing v, or a missing device_id when v is 2, makes getInt or
            // getString throw JSONException.
            boolean valid = payloadJSON.getInt("v") == 2 && Intrinsics.areEqual(payloadJSON.getString("device_id"), this.deviceIdProvider.get()) && Intrinsics.areEqual(payloadJSON.getString("key_sha256"), keySha256Actual);
            if (valid) {
                return payloadJSON;
            } else {
                Failures.failRequirement("Failed requirement.");
                return null;
            }
        } else {
            Failures.failRequirement("Failed requirement.");
            return null;
        }
    }
}
