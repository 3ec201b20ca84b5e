/*
 * Holds static helpers that share no state: a Compose card with a button that opens an installed
 * app by a fixed package name, a one-byte range check, a video URL opener that follows redirects
 * by hand and vets every hop before requesting it, a reader of the 33-bit clock base from a
 * transport stream packet, and a resolver that turns a partly set TextStyle into a fully set one.
 * None of these helpers calls another in this class.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import androidx.compose.runtime.Composer;

import android.content.Context;
import androidx.media3.common.util.ParsableByteArray;
import com.google.common.base.Preconditions;
import android.content.Intent;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.unit.LayoutDirection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class LaunchAndNetUtils {
    /**
     * Composable: changedFlags carries the caller's change bits, key only decides when the cached
     * launch intent is looked up again, and isTv picks which launcher entry is tried first.
     */
    public static final void LaunchAppPrompt(final int key, final int changedFlags, Composer composer, final boolean isTv) {
        composer.startRestartGroup(-645433269);
        // Builds the change mask: the isTv slot gets 4 when Compose reports a change and 2
        // otherwise, the key slot 32 or 16. For example, a changed isTv and an unchanged key with
        // changedFlags 0 give 4 | 16 = 20.
        int dirty = changedFlags | (composer.changed(isTv) ? 4 : 2) | (composer.changed(key) ? 32 : 16);
        // Masking with 19 keeps both unchanged bits and bit 0; a result of 18 means both arguments
        // are known unchanged and allows the body to be skipped, while 20 & 19 = 16 runs it.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            final Context context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            // True only when the key slot holds the changed bit 32; a slot value of 16 or 0 leaves
            // the cached intent in place.
            boolean keyChanged = (dirty & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            Object compositionKey = Composer.Companion.getEmpty();
            // The package lookup runs on the first composition, while the slot is still empty, and
            // again only when key changes; a change to isTv alone reuses the cached result.
            if (keyChanged || rememberedValue == compositionKey) {
                if (isTv) {
                    // Prefer the TV launcher entry, fall back to the regular one
                    rememberedValue = context.getPackageManager().getLeanbackLaunchIntentForPackage("com.cloudflare.onedotonedotonedotone");
                    if (rememberedValue == null) {
                        rememberedValue = context.getPackageManager().getLaunchIntentForPackage("com.cloudflare.onedotonedotonedotone");
                    }
                } else {
                    rememberedValue = context.getPackageManager().getLaunchIntentForPackage("com.cloudflare.onedotonedotonedotone");
                }
                composer.updateRememberedValue(rememberedValue);
            }
            // The package manager returns null when no launcher entry exists, so intent may be
            // null here and is handed as is to the click and icon actions.
            final Intent intent = (Intent) rememberedValue;
            // Lays the children out in a column with 6 dp between them, aligned to the start; the
            // trailing 6 is the change mask for this call.
            MeasurePolicy cardColors = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(6.0f), Alignment.Companion.getStart(), composer, 6);
            long groupKey = composer.getCompoundKeyHash();
            // Folds the 64-bit compound key hash into an int by XORing its upper and lower halves.
            int compositeKeyHash = (int) (groupKey ^ (groupKey >>> 32));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // The layout node is created while the composer is inserting new content and reused
            // otherwise; the Updaters calls that follow push measure policy, locals, key hash and
            // modifier onto it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, cardColors);
            Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(compositeKeyHash));
            Updaters.init(composer, ComposeUiNode.Companion.getApplyOnDeferredCompositeKeyHash());
            Updaters.set(ComposeUiNode.Companion.getSetModifier(), composer, modifier);
            // A fixed title followed by a line telling the user to open the app to switch
            // protection on or off on this device.
            TextKt.Text("Cloudflare WARP", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            TextKt.Text("Abre o WARP para ligares ou desligares a prote\u00e7\u00e3o neste aparelho.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            // The click action is rebuilt only when intent or context change, so the button keeps
            // one stable callback across recompositions.
            boolean changed = composer.changed(intent) | composer.changed(context);
            Object clickAction = composer.rememberedValue();
            if (changed || clickAction == compositionKey) {
                clickAction = new LaunchAction(24, intent, context);
                composer.updateRememberedValue(clickAction);
            }
            // The button's content is a remembered composable lambda built around the same intent.
            ButtonKt.Button((Function0) clickAction, null, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(484761443, true, new LaunchIconAction(9, intent), composer, 54), composer, 805306368, 510);
            composer.endNode();
        } else {
            // Nothing changed, so the whole group, node included, is skipped.
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, Compose later reruns this composable through ScopeUpdater
        // with the same key, flags and isTv.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ScopeUpdater(key, changedFlags, isTv));
        }
    }

    /**
     * Accepts 0 to 255 only: value >> 8 is zero just in that range, since any negative value
     * shifts to -1. For example 200 casts to the byte -56, while 256 or -1 make Guava's
     * checkArgument throw IllegalArgumentException.
     */
    public static byte longToByte(long value) {
        Preconditions.checkArgument(value >> 8 == 0, "out of range: %s", value);
        return (byte) value;
    }

    /**
     * Opens a connection for traceRequest.url, following at most six hops itself so each new URL
     * is vetted before it is requested, and returns the first connection whose status is not a
     * redirect, error statuses included. A wrong scheme, user info, fragment or line break ends in
     * Failures.fail with a null return; cleartext and redirect problems throw ProviderException
     * with code 424.
     */
    public static final HttpURLConnection openVideoConnection(PlaybackSource traceRequest, ControlApi api, Map initialResponse, String streamedHttpStatus, Function1 block) throws IOException, ProviderException {
        boolean sourceTrusted = false;
        // Null checks: getClass throws NullPointerException when api or streamedHttpStatus is
        // null.
        api.getClass();
        streamedHttpStatus.getClass();
        URL url = new URL(traceRequest.url);
        JSONObject payload = api.repository.getUserInfo();
        Object parsedSource;
        // A malformed streamedHttpStatus is caught and wrapped in Result.Failure, which then
        // becomes a null videoOrigin instead of an exception.
        try {
            parsedSource = new URL(streamedHttpStatus);
        } catch (Throwable cause) {
            parsedSource = new Result.Failure(cause);
        }
        URL videoOrigin = (URL) (parsedSource instanceof Result.Failure ? null : parsedSource);
        Object parsedOrigin;
        try {
            String origin;
            // A missing payload or origin falls back to an empty string before parsing; any parse
            // failure leaves redirectUri null.
            if (payload == null || (origin = payload.optString("origin")) == null) {
                origin = "";
            }
            parsedOrigin = new URL(origin);
        } catch (Throwable cause) {
            parsedOrigin = new Result.Failure(cause);
        }
        URL redirectUri = (URL) (parsedOrigin instanceof Result.Failure ? null : parsedOrigin);
        // The optional https_hosts array lists further hosts the source may use; it is null when
        // the payload or the key is missing.
        JSONArray videoFramingConfiguration = payload != null ? payload.optJSONArray("https_hosts") : null;
        // The source counts as trusted when it is an https URL on the configured origin or one of the listed hosts
        if (traceRequest.redirectsAllowed && Intrinsics.areEqual(videoOrigin != null ? videoOrigin.getProtocol() : null, "https") && videoOrigin.getUserInfo() == null && CollectionsKt.listOf(new Integer[]{-1, 443}).contains(videoOrigin.getPort())) {
            // Example: an https source with no port whose host equals the origin's host is trusted
            // at once; one on port 8443 fails the port check above and stays untrusted whatever
            // the host list says.
            if (Intrinsics.areEqual(videoOrigin.getHost(), redirectUri != null ? redirectUri.getHost() : null)) {
                sourceTrusted = true;
            } else if (videoFramingConfiguration != null) {
                // Scans indices 0 to length-1 and stops at the first entry whose string equals the
                // source host exactly; an empty array leaves the source untrusted.
                IntRange range = RangesKt.until(0, videoFramingConfiguration.length());
                if (!(((Object) range) instanceof Collection) || !((Collection) (Object) range).isEmpty()) {
                    Iterator iterator = range.iterator();
                    while (true) {
                        IntIterator rangeIterator = (IntIterator) iterator;
                        if (!rangeIterator.hasNext()) {
                            break;
                        }
                        if (Intrinsics.areEqual(videoFramingConfiguration.optString(rangeIterator.nextInt()), videoOrigin.getHost())) {
                            sourceTrusted = true;
                            break;
                        }
                    }
                }
            }
        }
        // currentUrl advances along each Location; the trust verdict above stays fixed for the
        // whole chain while every hop is checked again.
        URL currentUrl = url;
        // Six passes allow the first request plus five redirects; a sixth redirect leaves the loop
        // and throws invalid_video_redirect.
        for (int hop = 0; hop < 6; hop++) {
            // Only http or https URLs with no user info and no fragment are followed.
            if (CollectionsKt.listOf(new String[]{"https", "http"}).contains(currentUrl.getProtocol()) && currentUrl.getUserInfo() == null && currentUrl.getRef() == null) {
                String urlText = currentUrl.toString();
                urlText.getClass();
                // A carriage return or line feed anywhere in the URL text stops the chain before
                // any connection is made.
                for (int charIndex = 0; charIndex < urlText.length(); charIndex++) {
                    char charAt = urlText.charAt(charIndex);
                    if (charAt == '\r' || charAt == '\n') {
                        Failures.fail("Invalid video destination");
                        return null;
                    }
                }
                // A hop counts as trusted only when the source was trusted and
                // ResponseConstraints.isAllowed accepts this URL.
                boolean trustedHop = sourceTrusted && ResponseConstraints.isAllowed(currentUrl);
                // Plain http is refused with secure_video_destination_required unless the hop is
                // trusted or the platform permits it: from API 24 the system network security
                // policy for the host decides; below that the host must be in cleartextHosts with
                // port 80 or no port.
                if (Intrinsics.areEqual(currentUrl.getProtocol(), "http") && (Build.VERSION.SDK_INT >= 24
                        ? !NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(currentUrl.getHost())
                        : !ResponseConstraints.cleartextHosts.contains(currentUrl.getHost()) || !CollectionsKt.listOf(new Integer[]{-1, 80}).contains(currentUrl.getPort())) && !trustedHop) {
                    throw new ProviderException("secure_video_destination_required", 424);
                }
                HttpURLConnection connection;
                // Plain http goes through CustomHttpConnection, told whether the hop is trusted,
                // when the hop is trusted or the device is below API 24; every other case uses the
                // platform connection from openConnection.
                if (Intrinsics.areEqual(currentUrl.getProtocol(), "http") && (Build.VERSION.SDK_INT < 24 || trustedHop)) {
                    connection = new CustomHttpConnection(currentUrl, trustedHop);
                } else {
                    URLConnection urlConnection = currentUrl.openConnection();
                    connection = (HttpURLConnection) urlConnection;
                }
                // Automatic redirects are off so every Location comes back through the checks
                // above; caching is off, and identity encoding asks for an uncompressed body.
                connection.setInstanceFollowRedirects(false);
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(20000);
                connection.setUseCaches(false);
                connection.setRequestProperty("User-Agent", "boxtv/agent1.1");
                connection.setRequestProperty("Accept-Encoding", "identity");
                // Headers from _authHeader are set first and initialResponse second; MapsKt.plus
                // lets the second map win on a duplicate name, so a caller's header replaces an
                // auth header of the same name.
                for (Map.Entry entry : (Set<Map.Entry>) MapsKt.plus(api._authHeader(traceRequest), initialResponse).entrySet()) {
                    connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
                // block can add to or change the connection before getResponseCode below sends the
                // request.
                block.invoke(connection);
                // The first getResponseCode call sends the request; any status outside the five
                // redirect codes, errors included, returns the connection to the caller.
                if (!CollectionsKt.listOf(new Integer[]{301, 302, 303, 307, 308}).contains(connection.getResponseCode())) {
                    // Status is recorded only for a non-blank id equal to status.playId, under a
                    // lock on status. Example: 404 stores httpCode 404 and sets playState to
                    // failed; 204 stores 204 and leaves playState alone; a code outside 100 to 599
                    // stores null and marks failed.
                    if (!StringsKt.isBlank(traceRequest.id)) {
                        ApiStatus status = api.status;
                        String requestId = traceRequest.id;
                        int responseCode = connection.getResponseCode();
                        synchronized (status) {
                            requestId.getClass();
                            if (requestId.equals(status.playId)) {
                                status.httpCode = 100 <= responseCode && responseCode < 600 ? Integer.valueOf(responseCode) : null;
                                if (200 > responseCode || responseCode >= 300) {
                                    status.playState = "failed";
                                }
                            }
                        }
                    }
                    return connection;
                }
                // Location is read before disconnect releases the connection.
                String location = connection.getHeaderField("Location");
                connection.disconnect();
                // A redirect is followed only when the request allows redirects and supplies a
                // non-blank Location.
                if (!traceRequest.redirectsAllowed || location == null || StringsKt.isBlank(location)) {
                    throw new ProviderException("invalid_video_redirect", 424);
                }
                // Location is resolved against the current URL, so a relative path keeps the
                // current scheme, host and port.
                currentUrl = new URL(currentUrl, location);
            } else {
                Failures.fail("Invalid video destination");
                return null;
            }
        }
        throw new ProviderException("invalid_video_redirect", 424);
    }

    /**
     * Reads the program clock reference base from one transport stream packet at startPosition
     * when the packet carries pid, returning Long.MIN_VALUE + 1 when it has none.
     */
    public static long readPcrFromPacket(ParsableByteArray packet, int startPosition, int pid) {
        packet.setPosition(startPosition);
        // Needs the 4-byte header plus the adaptation field length byte.
        if (packet.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int header = packet.readInt();
        // Rejects the packet when the transport error bit (0x800000) is set, the 13-bit PID under
        // mask 0x1FFF00 differs from pid, there is no adaptation field (0x20), the field is
        // shorter than 7 bytes, fewer than 7 bytes remain, or the flags byte lacks the PCR flag
        // 0x10.
        if ((8388608 & header) != 0 || ((2096896 & header) >> 8) != pid || (header & 32) == 0 || packet.readUnsignedByte() < 7 || packet.bytesLeft() < 7 || (packet.readUnsignedByte() & 16) != 16) {
            return -9223372036854775807L;
        }
        byte[] pcrBytes = new byte[6];
        packet.readBytes(pcrBytes, 0, 6);
        // Builds the 33-bit base from the first four bytes and the top bit of the fifth; the
        // extension bits are dropped. Example: bytes 00 00 00 01 80 give (1 << 1) | 1 = 3.
        return (pcrBytes[0] & 255L) << 25 | (pcrBytes[1] & 255L) << 17 | (pcrBytes[2] & 255L) << 9 | (pcrBytes[3] & 255L) << 1 | (pcrBytes[4] & 255L) >> 7;
    }

    /**
     * Returns a copy of style with every unset span and paragraph field replaced by a default and
     * the text direction resolved against layoutDirection.
     */
    public static final TextStyle mergeStyle(TextStyle style, LayoutDirection layoutDirection) {
        Object defaultStyle = TextStyle.DEFAULT;
        SpanStyleHolder span = style.spanStyle;
        FontFamilyHolder defaultFontFamily = TextDefaults.DEFAULT_FONT_FAMILY;
        FontFamilyHolder fontFamily = span.fontFamily.takeOrElse(new FontFamilyDefault(13));
        long fontSizeValue = span.fontSize;
        FontHolder[] fonts = FontDefaults.FONTS;
        // TextUnit values keep their unit type in bits 32 to 39; a zero type means unspecified, so
        // the default size is used.
        long fontSize = (fontSizeValue & 0xff00000000L) == 0L ? TextDefaults.DEFAULT_FONT_SIZE : fontSizeValue;
        FontWeightHolder fontWeightValue = span.fontWeight;
        FontWeightHolder fontWeight = fontWeightValue == null ? FontWeightHolder.DEFAULT : fontWeightValue;
        FontStyleHolder fontStyleValue = span.fontStyle;
        // A missing font style becomes 0 and, below, a missing synthesis becomes 65535.
        FontStyleHolder fontStyle = new FontStyleHolder(fontStyleValue != null ? fontStyleValue.value : 0);
        FontSynthesisHolder fontSynthesisValue = span.fontSynthesis;
        FontSynthesisHolder fontSynthesis = new FontSynthesisHolder(fontSynthesisValue != null ? fontSynthesisValue.value : 65535);
        TextDecorationHolder decorationValue = span.textDecoration;
        TextDecorationHolder textDecoration = decorationValue == null ? TextDecorationHolder.DEFAULT : decorationValue;
        String settingsValue = span.fontFeatureSettings;
        String fontFeatureSettings = settingsValue == null ? "" : settingsValue;
        long spacingValue = span.letterSpacing;
        long letterSpacing = (spacingValue & 0xff00000000L) == 0L ? TextDefaults.DEFAULT_LETTER_SPACING : spacingValue;
        BaselineShift shiftValue = span.baselineShift;
        float shift = shiftValue != null ? shiftValue.value : 0.0F;
        // A missing or NaN shift becomes 0.
        BaselineShift baselineShift = new BaselineShift(!Float.isNaN(shift) ? shift : 0.0F);
        TextGeometricTransformHolder transformValue = span.geometricTransform;
        TextGeometricTransformHolder geometricTransform = transformValue == null ? TextGeometricTransformHolder.DEFAULT : transformValue;
        LocaleListHolder localeList = span.localeList;
        // A null locale list takes the current locales from TextDefaults2.
        if (localeList == null) {
            LocaleListHolder defaultLocales = LocaleListHolder.DEFAULT;
            localeList = TextDefaults2.INSTANCE.currentLocaleList();
        }
        long backgroundValue = span.background;
        // Background 16 is replaced by the default background; any other value is kept.
        long background = backgroundValue == 16L ? TextDefaults.DEFAULT_BACKGROUND : backgroundValue;
        ShadowHolder shadowValue = span.shadow;
        ShadowHolder shadow = shadowValue == null ? ShadowHolder.NONE : shadowValue;
        DrawStyleHolder drawStyleValue = span.drawStyle;
        DrawStyleHolder drawStyle = drawStyleValue == null ? DrawStyleHolder.NONE : drawStyleValue;
        TextAlignHolder textAlign = span.textAlign;
        ShadowDefaults defaultsValue = span.shadowDefaults;
        ShadowDefaults shadowDefaults = defaultsValue == null ? FillStyle.INSTANCE : defaultsValue;
        SpanStyleHolder resolvedSpan = new SpanStyleHolder(fontFamily, fontSize, fontWeight, fontStyle, fontSynthesis, textDecoration, fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, localeList, background, shadow, drawStyle, textAlign, shadowDefaults);
        ParagraphHolder paragraph = style.paragraphStyle;
        int unspecified = ParagraphDefaults.UNSPECIFIED;
        int alignmentValue = paragraph.alignment;
        // Alignment 0 becomes 5; any other value is kept.
        int alignment = alignmentValue == 0 ? 5 : alignmentValue;
        int directionValue = paragraph.direction;
        int direction = 5;
        // Resolve the content-relative directions against the layout direction
        if (directionValue == 3) {
            // Trace: direction 3 becomes 4 under the first layout direction and stays 5 under the
            // second; direction 0 becomes 1 or 2 respectively; any other value passes through.
            // LayoutDirection has only these two ordinals.
            int ordinal = layoutDirection.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Failures.unreachable();
                    return null;
                }
            } else {
                direction = 4;
            }
        } else if (directionValue == 0) {
            int ordinal = layoutDirection.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Failures.unreachable();
                    return null;
                }
                direction = 2;
            } else {
                direction = 1;
            }
        } else {
            direction = directionValue;
        }
        long lineHeightValue = paragraph.lineHeight;
        // Same unit-type test as for font size.
        long lineHeight = (lineHeightValue & 0xff00000000L) == 0L ? ParagraphDefaults.DEFAULT_LINE_HEIGHT : lineHeightValue;
        TextIndentHolder indentValue = paragraph.textIndent;
        TextIndentHolder textIndent = indentValue == null ? TextIndentHolder.NONE : indentValue;
        LineHeightHolder lineHeightStyle = paragraph.lineHeightStyle;
        TextDirectionHolder directionStyle = paragraph.directionStyle;
        int lineBreakValue = paragraph.lineBreak;
        // Line break 0 takes LineBreakDefaults.DEFAULT and hyphens 0 becomes 1; lineHeightStyle
        // and directionStyle stay as given, null included.
        int lineBreak = lineBreakValue == 0 ? LineBreakDefaults.DEFAULT : lineBreakValue;
        int hyphensValue = paragraph.hyphens;
        int hyphens = hyphensValue == 0 ? 1 : hyphensValue;
        TextMotionHolder motionValue = paragraph.textMotion;
        TextMotionHolder textMotion = motionValue == null ? TextMotionHolder.DEFAULT : motionValue;
        ParagraphHolder resolvedParagraph = new ParagraphHolder(alignment, direction, lineHeight, textIndent, lineHeightStyle, directionStyle, lineBreak, hyphens, textMotion);
        // The platform style passes through unchanged.
        ParagraphIntrinsics platformStyle = style.platformStyle;
        return new TextStyle(resolvedSpan, resolvedParagraph, platformStyle);
    }
}
