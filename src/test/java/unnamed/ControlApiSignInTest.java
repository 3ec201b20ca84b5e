/*
 * Checks how ControlApi registers a device, keeps and renews its session, and holds a continuity
 * permit, all against the ControlApiServer from StandInServer.startOnce(). That server is shared
 * by every test, so counters are compared as before-and-after differences, not absolute values.
 * Each test gets a new ControlApi on the Robolectric application. The device id ControlApi saved
 * under "id" in its prefs is how tests name the device to the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.security.keystore.SoftwareKeyStoreProvider;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servers.ControlApiServer;
import servers.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ControlApiSignInTest {

    /**
     * Lives across tests, so its registrations, sessions and accounts may already hold data from
     * earlier tests.
     */
    private ControlApiServer server;
    private ControlApi api;

    @Before
    public void setUp() {
        SoftwareKeyStoreProvider.register();
        server = StandInServer.startOnce().controlApi;
        api = new ControlApi(RuntimeEnvironment.getApplication());
    }

    @Test
    public void signInRegistersOnceAndKeepsItsToken() {
        // Read before signing in so only this test's calls are counted.
        int registrations = server.registrations();
        int sessions = server.sessionsIssued();
        api.ensureSession();
        // The second call reuses the stored token, which gives exactly one registration and one
        // session.
        api.ensureSession();
        String deviceId = api.prefs.getString("id", null);
        // The server links the api's device code to the id the api saved, so both sides agree on
        // the device.
        assertEquals(deviceId, server.deviceIdForCode(api.getDeviceCode()));
        assertEquals(registrations + 1, server.registrations());
        assertEquals(sessions + 1, server.sessionsIssued());
    }

    @Test
    public void forgottenDeviceRegistersAgain() {
        api.ensureSession();
        String first = api.prefs.getString("id", null);
        int registrations = server.registrations();
        // The server forgets the device and the api drops its token, so the next ensureSession
        // must register again and store a new id.
        server.forget(first);
        api.expireToken();
        api.ensureSession();
        assertNotEquals(first, api.prefs.getString("id", null));
        assertEquals(registrations + 1, server.registrations());
    }

    @Test
    public void expiredTokenIsRenewedOnceOn401() throws Exception {
        api.ensureSession();
        // Activating the device lets /v2/continuity answer with a payload instead of an error.
        server.activate(api.prefs.getString("id", null));
        int refusals = server.unauthorizedReplies();
        int sessions = server.sessionsIssued();
        // Expiring every token makes the next request get a 401. The api then starts one new
        // session and retries, as the counters below show: one refusal and one session.
        server.expireAllTokens();
        assertTrue(api.requestApi("GET", "/v2/continuity", null, "").has("payload"));
        assertEquals(refusals + 1, server.unauthorizedReplies());
        assertEquals(sessions + 1, server.sessionsIssued());
    }

    @Test
    public void placedPermitIsKeptWhileUnchangedAndThrottled() throws Exception {
        JSONObject permit = Gates.open(api, StandInServer.startOnce());
        // A forced refresh that finds nothing changed returns the same permit object, not a new
        // copy.
        assertSame(permit, api.refreshContinuity(true));
        // Within 60 s the server is not asked again, so a change there is not seen yet.
        server.setAccountActive(api.prefs.getString("id", null), false);
        assertSame(permit, api.refreshContinuity(false));
    }

    @Test
    public void accountStateErrorDropsThePermit() throws Exception {
        Gates.open(api, StandInServer.startOnce());
        server.setAccountActive(api.prefs.getString("id", null), false);
        try {
            api.refreshContinuity(true);
            fail("an inactive account keeps no permit");
        } catch (Exception e) {
            // The server's error code comes through on ProviderException.error. Any other
            // exception type fails the cast and so fails the test.
            assertEquals("account_inactive", ((ProviderException) e).error);
        }
        // The error also clears the stored permit, so no stale permit remains after the account
        // turns inactive.
        assertNull(api.jsonStore.currentPermit());
    }

    @Test
    public void pendingDeviceHasNoPermit() {
        try {
            // The device here was never activated, so even a forced refresh is refused with
            // device_pending.
            api.refreshContinuity(true);
            fail("a pending device gets no permit");
        } catch (Exception e) {
            assertEquals("device_pending", ((ProviderException) e).error);
        }
    }
}
