/*
 * Supplies default values on demand. Each instance holds a kind fixed at construction, and every
 * invoke() runs the matching switch case. The cases return constants or nulls, a light-token
 * ColorScheme, fresh MutableState holders with structural equality seeded with text, false or
 * null, a Dp of 48, the result of an H.264 decoder probe, or throw IllegalStateException with a
 * CompositionLocal message. No state is kept between calls, so case 3, the state cases and case 26
 * build new objects or repeat the codec scan on every call.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.tokens.ColorLightTokens;
import androidx.compose.runtime.PreconditionsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;
import kotlin.KotlinNothingValueException;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * invoke() builds the default value for the variant picked by kind. Kinds 6, 20 and 27, and any value
 * outside 0 to 28, throw instead of returning.
 */
public final class DefaultProviders implements Function0 {
    /**
     * Set by the caller and never changed, so one instance always runs the same case; for example,
     * kind 24 always returns a Dp of 48 and kind 99 always throws from the default branch.
     */
    public final int kind;

    public DefaultProviders(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // No case falls through: every branch ends in return or throw, so the result depends only
        // on kind and, for case 26, on the device.
        switch (this.kind) {
            case 0: {
                return s70.a;
            }
            case 1:
                // A new kj2 object is built on each call from a color made from the packed int;
                // kinds 0, 21 and 28 instead return the same static field every time.
                return new kj2(ColorKt.Color(1308617531));
            case 2: {
                // Kinds 2, 5 and 22 all return null as their default.
                return null;
            }
            case 3: {
                // Every color comes from the Material light token set, so this default is always
                // the light palette, and each call returns a new ColorScheme.
                long colorZ = ColorLightTokens.Primary;
                long colorJ = ColorLightTokens.OnPrimary;
                long colorUpperA = ColorLightTokens.PrimaryContainer;
                long colorK = ColorLightTokens.OnPrimaryContainer;
                long colorE = ColorLightTokens.InversePrimary;
                long colorUpperE = ColorLightTokens.Secondary;
                long colorN = ColorLightTokens.OnSecondary;
                long colorUpperF = ColorLightTokens.SecondaryContainer;
                long colorO = ColorLightTokens.OnSecondaryContainer;
                long colorUpperR = ColorLightTokens.Tertiary;
                long colorT = ColorLightTokens.OnTertiary;
                long colorUpperS = ColorLightTokens.TertiaryContainer;
                long colorU = ColorLightTokens.OnTertiaryContainer;
                long colorA = ColorLightTokens.Background;
                long colorG = ColorLightTokens.OnBackground;
                long colorUpperI = ColorLightTokens.Surface;
                long colorR = ColorLightTokens.OnSurface;
                long colorUpperQ = ColorLightTokens.SurfaceVariant;
                long colorS = ColorLightTokens.OnSurfaceVariant;
                long colorF = ColorLightTokens.InverseSurface;
                long colorD = ColorLightTokens.InverseOnSurface;
                long colorB = ColorLightTokens.Error;
                long colorH = ColorLightTokens.OnError;
                long colorC = ColorLightTokens.ErrorContainer;
                long colorI = ColorLightTokens.OnErrorContainer;
                long colorX = ColorLightTokens.Outline;
                long colorY = ColorLightTokens.OutlineVariant;
                long colorUpperD = ColorLightTokens.Scrim;
                long colorUpperJ = ColorLightTokens.SurfaceBright;
                long colorUpperK = ColorLightTokens.SurfaceContainer;
                long colorUpperL = ColorLightTokens.SurfaceContainerHigh;
                long colorUpperM = ColorLightTokens.SurfaceContainerHighest;
                long colorUpperN = ColorLightTokens.SurfaceContainerLow;
                long colorUpperO = ColorLightTokens.SurfaceContainerLowest;
                long colorUpperP = ColorLightTokens.SurfaceDim;
                long colorUpperB = ColorLightTokens.PrimaryFixed;
                long colorUpperC = ColorLightTokens.PrimaryFixedDim;
                long colorL = ColorLightTokens.OnPrimaryFixed;
                long colorM = ColorLightTokens.OnPrimaryFixedVariant;
                long colorUpperG = ColorLightTokens.SecondaryFixed;
                long colorUpperH = ColorLightTokens.SecondaryFixedDim;
                long colorP = ColorLightTokens.OnSecondaryFixed;
                long colorQ = ColorLightTokens.OnSecondaryFixedVariant;
                long colorUpperT = ColorLightTokens.TertiaryFixed;
                long colorUpperU = ColorLightTokens.TertiaryFixedDim;
                long colorV = ColorLightTokens.OnTertiaryFixed;
                long colorW = ColorLightTokens.OnTertiaryFixedVariant;
                // Argument position, not read order, decides which ColorScheme parameter each value fills.
                // colorZ is passed both first and twentieth.
                return new ColorScheme(colorZ, colorJ, colorUpperA, colorK, colorE, colorUpperE, colorN, colorUpperF, colorO, colorUpperR, colorT, colorUpperS, colorU, colorA, colorG, colorUpperI, colorR, colorUpperQ, colorS, colorZ, colorF, colorD, colorB, colorH, colorC, colorI, colorX, colorY, colorUpperD, colorUpperJ, colorUpperP, colorUpperK, colorUpperL, colorUpperM, colorUpperN, colorUpperO, colorUpperB, colorUpperC, colorL, colorM, colorUpperG, colorUpperH, colorP, colorQ, colorUpperT, colorUpperU, colorV, colorW);
            }
            case 4: {
                return Boolean.TRUE;
            }
            case 5: {
                return null;
            }
            case 6:
                // throwIllegalStateException never returns normally; the throw that follows only
                // gives Java a statement that ends the case.
                PreconditionsKt.throwIllegalStateException("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 7:
                // Each state case creates a new holder per call with the structural equality
                // policy, so setting a value equal by equals() to the current one, such as another
                // "live" string, is not treated as a change.
                return SnapshotStateKt.mutableStateOf("live", SnapshotStateKt.structuralEqualityPolicy());
            case 8:
                return SnapshotStateKt.mutableStateOf("Todas", SnapshotStateKt.structuralEqualityPolicy());
            case 9:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                return SnapshotStateKt.mutableStateOf("Mais recentes", SnapshotStateKt.structuralEqualityPolicy());
            case 11:
                // Kinds 11 to 13 start out holding null until something writes a value.
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 12:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 13:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 14:
                return SnapshotStateKt.mutableStateOf("In\u00edcio", SnapshotStateKt.structuralEqualityPolicy());
            case 15:
                return SnapshotStateKt.mutableStateOf("In\u00edcio", SnapshotStateKt.structuralEqualityPolicy());
            case 16:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 17:
                return SnapshotStateKt.mutableStateOf("Todos os g\u00e9neros", SnapshotStateKt.structuralEqualityPolicy());
            case 18: {
                return Boolean.TRUE;
            }
            case 19: {
                return Unit.INSTANCE;
            }
            case 20:
                // Kinds 20, 27 and the default branch report that a required local had no
                // provider, and the message names which one.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 21: {
                return v70.a;
            }
            case 22: {
                return null;
            }
            case 23: {
                // reading the field makes InteractiveComponentSizeKt initialize, which creates this
                // default's local; the value itself is unused
                ProvidableCompositionLocal ignored = InteractiveComponentSizeKt.primary;
                return Boolean.TRUE;
            }
            case 24:
                // A new Dp wrapping 48 dp is returned on each call.
                return new Dp(48.0F);
            case 25:
                return new u61(0, 0);
            case 26: {
                // true when a non-software "video/avc" decoder exists and the hardware is not an emulator
                Object hardwareDecoder;
                try {
                    // found stays false unless a qualifying decoder is seen, so a device with no
                    // video/avc decoder at all yields false.
                    boolean found = false;
                    search:
                    for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                        // Encoders are skipped because only decoding capability is probed.
                        if (info.isEncoder()) {
                            continue;
                        }
                        for (String type : info.getSupportedTypes()) {
                            if (StringsKt.equals(type, "video/avc", true)) {
                                String name = info.getName();
                                // Names starting with OMX.google. or c2.android., or containing
                                // goldfish in any case, are rejected; for example,
                                // OMX.google.h264.decoder is passed over while
                                // c2.vendor.avc.decoder sets found.
                                if (!name.startsWith("OMX.google.") && !name.startsWith("c2.android.") && !StringsKt.contains(name, "goldfish", true)) {
                                    found = true;
                                    // The labelled break leaves both loops at the first match, so
                                    // later codecs are never examined.
                                    break search;
                                }
                                // A rejected video/avc codec stops the scan of its own remaining
                                // types and moves on to the next codec.
                                break;
                            }
                        }
                    }
                    hardwareDecoder = found;
                } catch (Throwable e) {
                    // Any Throwable from building or reading the codec list is captured instead of
                    // propagated.
                    hardwareDecoder = new Result.Failure(e);
                }
                Boolean fallback = Boolean.FALSE;
                // A captured failure maps to false; otherwise the scan result is combined with the
                // hardware check, so found true on ranchu hardware still returns false.
                return Boolean.valueOf(((Boolean) (hardwareDecoder instanceof Result.Failure ? fallback : hardwareDecoder)).booleanValue() && !SetsKt.setOf(new String[]{"ranchu", "goldfish"}).contains(Build.HARDWARE));
            }
            case 27:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 28: {
                return j4.T;
            }
            default:
                // Reached alike for kind 29 and above and for negative kinds.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
        }
    }
}
