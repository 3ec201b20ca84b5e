/*
 * Checks that CompositionKey(21, false) publishes an EC public key as Base64 X.509 text and signs
 * a "device:nonce" challenge with SHA256withECDSA, after a software keystore provider is
 * registered. The key is published, used for signing and read back through three separate
 * instances, so it must outlive any one of them. deviceSeed must return the same string as
 * publicKey.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.security.keystore.SoftwareKeyStoreProvider;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceKeyTest {

    @Test
    public void challengeSignedByTheDeviceVerifiesWithItsPublishedKey() throws Exception {
        SoftwareKeyStoreProvider.register();
        String published = new CompositionKey(21, false).publicKey();
        String signature = new CompositionKey(21, false).sign("device-1", "nonce-1");

        PublicKey key = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.decode(published, Base64.NO_WRAP)));
        // The signature verifies only over the exact colon-joined text; changing the nonce makes
        // verification fail.
        assertTrue(verifies(key, "device-1:nonce-1", signature));
        assertFalse(verifies(key, "device-1:nonce-2", signature));
        assertEquals(published, new CompositionKey(21, false).deviceSeed());
    }

    /**
     * Decodes the signature from Base64 without line wrapping and checks it against the UTF-8
     * bytes of text using the given public key.
     */
    private static boolean verifies(PublicKey key, String text, String signature) throws Exception {
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(key);
        verifier.update(text.getBytes(StandardCharsets.UTF_8));
        return verifier.verify(Base64.decode(signature, Base64.NO_WRAP));
    }
}
