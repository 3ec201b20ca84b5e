package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.ui.platform.AndroidComposeView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import servers.StandInServer;

/**
 * The run harness: starts the stand-in servers, launches MainActivity under Robolectric and reads
 * commands from standard input (dump, click TEXT, key NAME, type TEXT, wait MS, behind-gates,
 * provider down|up, plays: the control-API stand-in's plays and their states), printing the
 * screen after each.
 */
public final class Harness {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        // Failures go to standard error, so standard output holds only the command echoes and
        // screen dumps.
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** A television's screen: 960 by 540 dp, landscape. */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w960dp-h540dp-land-television",
            shadows = {ApkDigestShadows.ParsedSigningInfo.class, ApkDigestShadows.NoIncrementalFiles.class, ApkDigestShadows.ChannelDataSource.class})
    public static class Session {

        @Test
        public void run() throws Exception {
            StandInServer.startOnce();
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            AndroidComposeView view = activity.composeView;
            // Lets the first composition and startup work run before any command is read.
            settle(200);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                // Splits at the first space only, so click and type keep spaces in their argument;
                // a command without one gets an empty argument.
                String[] parts = line.split(" ", 2);
                String arg = parts.length > 1 ? parts[1] : "";
                String outcome;
                switch (parts[0]) {
                    case "dump":
                        outcome = "";
                        break;
                    case "click":
                        outcome = view.click(arg) ? "clicked" : "nothing to click: " + arg;
                        break;
                    case "key":
                        outcome = view.key(arg) ? "handled" : "not handled: " + arg;
                        break;
                    case "type":
                        outcome = view.type(arg) ? "typed" : "no text input focused";
                        break;
                    case "behind-gates":
                        // Opens the gates, with an active provider line, for the activity's own
                        // ControlApi.
                        Gates.openWithActiveLine(activity.api, StandInServer.startOnce());
                        outcome = "device active, permit placed, provider line active";
                        break;
                    case "provider":
                        StandInServer.startOnce().provider.setDown(arg.equals("down"));
                        outcome = arg.equals("down") ? "the provider answers 503" : "the provider answers";
                        break;
                    case "offer-update":
                        AppUpdateTest.offerSignedRelease(StandInServer.startOnce());
                        // Pausing and resuming sends the activity through the background, with 100
                        // ms of looper time in between.
                        controller.pause();
                        settle(100);
                        controller.resume();
                        outcome = "version 10.0.2 offered; the app went to the background and came back";
                        break;
                    case "plays":
                        outcome = plays(StandInServer.startOnce());
                        break;
                    case "wait":
                        // A non-numeric argument throws here and ends the whole session.
                        settle(Long.parseLong(arg));
                        outcome = "";
                        break;
                    default:
                        outcome = "unknown command: " + parts[0];
                }
                // Every command, dump included, gets 100 ms of looper time before the screen is
                // printed.
                settle(100);
                // The outcome appears in parentheses only when it is not empty.
                System.out.println("> " + line + (outcome.isEmpty() ? "" : " (" + outcome + ")"));
                System.out.print(view.dump());
                System.out.flush();
            }
        }

        /** The control-API stand-in's plays, oldest first: title and state. */
        private static String plays(StandInServer server) {
            StringBuilder out = new StringBuilder();
            // Titles and states are joined with "; " in the order plays returns them.
            for (org.json.JSONObject play : server.controlApi.plays()) {
                out.append(out.length() > 0 ? "; " : "").append(play.optString("title")).append(": ").append(play.optString("state"));
            }
            return out.length() > 0 ? "plays: " + out : "no plays";
        }

        /** Runs the main looper for the given time, frame by frame, letting background work go on. */
        private static void settle(long millis) throws InterruptedException {
            // Advances in 16 ms frames, rounding up: 100 ms runs 7 frames, 112 ms of looper time,
            // and 200 ms runs 13. The 2 ms real sleep per frame gives other threads time to move
            // between frames.
            for (long done = 0; done < millis; done += 16) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                Thread.sleep(2);
            }
        }
    }
}
