/*
 * Robolectric tests that call checkActivation directly and block until it finishes. They then read
 * the message and flags it wrote back into the snapshot states held as fields. Each test starts
 * with a fresh ControlApi against the shared server. The first test points it at a device whose
 * registered key the app does not hold; the second stops the server for the length of the check.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.security.keystore.SoftwareKeyStoreProvider;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.util.Base64;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.ControlApiServer;
import servers.StandInServer;

/** The activation check's failures: a refused session (401) against an API that cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class ActivationCheckTest {

    private ControlApi api;
    private final MutableState message = state(null);
    private final MutableState code = state(null);
    private final MutableState activated = state(false);
    private final MutableState checking = state(true);
    private final MutableState busy = state(true);
    /**
     * JUnit builds a new instance for each test, so these states start fresh every time and no
     * values carry over.
     */
    private final MutableIntState refreshKey = SnapshotIntStateKt.mutableIntStateOf(0);

    @Before
    public void setUp() {
        // Order matters: the provider and the shared server are set up before ControlApi is built
        // with the test application.
        SoftwareKeyStoreProvider.register();
        StandInServer.startOnce();
        api = new ControlApi(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aRefusedSessionSaysSo() throws Exception {
        // A device registered with another key: the app's signed challenge is refused (401).
        api.prefs.edit().putString("id", registerForeignDevice()).commit();
        check();
        assertEquals("Não conseguimos confirmar o acesso deste equipamento. Fala com o teu revendedor.", message.getValue());
        assertFalse((Boolean) activated.getValue());
        assertFalse((Boolean) busy.getValue());
    }

    @Test
    public void anUnreachableApiAsksToCheckTheConnection() throws Exception {
        // Restarted in finally, so later tests that share the server still find it even if the
        // check throws.
        StandInServer.stopShared();
        try {
            check();
        } finally {
            StandInServer.startOnce();
        }
        assertEquals("Não conseguimos verificar agora. Confere a ligação à Internet e tenta outra vez.", message.getValue());
        assertFalse((Boolean) activated.getValue());
    }

    private void check() throws InterruptedException {
        // runBlocking drives the suspending check to completion on the test thread, so the states
        // hold their final values when the assertions run.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ActivationCheckKt.checkActivation(api, message, code, activated, checking, refreshKey, busy, continuation));
    }

    /**
     * Registers a device with a fresh EC 256-bit public key through POST /v1/devices and returns
     * its device_id. The private key is discarded, so the app holds no matching key for that
     * device.
     */
    private static String registerForeignDevice() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        String key = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        HttpURLConnection connection = (HttpURLConnection) new URL(ControlApiServer.BASE + "/v1/devices").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("public_key", key).toString().getBytes(StandardCharsets.UTF_8));
        }
        // The response body is parsed as JSON, and only device_id is read from it.
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("device_id");
    }

    private static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
