package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

/**
 * b() builds the default value for the variant picked by kind. Kinds 6, 20 and 27, and any value
 * outside 0 to 28, throw instead of returning.
 */
public final class DefaultProviders implements cq0 {
    public final int kind;

    public DefaultProviders(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                // reading the field makes its class initialize; the value itself is unused
                ct1 ignored = i4.a;
                return s70.a;
            }
            case 1:
                return new kj2(ye1.c(1308617531));
            case 2: {
                // This is the same initialization-only field read as in case 0. Cases 4, 5, 18,
                // 19, 21, 22, 23 and 28 do the same.
                nl2 ignored = lj.a;
                return null;
            }
            case 3: {
                long colorZ = ns.z;
                long colorJ = ns.j;
                long colorUpperA = ns.A;
                long colorK = ns.k;
                long colorE = ns.e;
                long colorUpperE = ns.E;
                long colorN = ns.n;
                long colorUpperF = ns.F;
                long colorO = ns.o;
                long colorUpperR = ns.R;
                long colorT = ns.t;
                long colorUpperS = ns.S;
                long colorU = ns.u;
                long colorA = ns.a;
                long colorG = ns.g;
                long colorUpperI = ns.I;
                long colorR = ns.r;
                long colorUpperQ = ns.Q;
                long colorS = ns.s;
                long colorF = ns.f;
                long colorD = ns.d;
                long colorB = ns.b;
                long colorH = ns.h;
                long colorC = ns.c;
                long colorI = ns.i;
                long colorX = ns.x;
                long colorY = ns.y;
                long colorUpperD = ns.D;
                long colorUpperJ = ns.J;
                long colorUpperK = ns.K;
                long colorUpperL = ns.L;
                long colorUpperM = ns.M;
                long colorUpperN = ns.N;
                long colorUpperO = ns.O;
                long colorUpperP = ns.P;
                long colorUpperB = ns.B;
                long colorUpperC = ns.C;
                long colorL = ns.l;
                long colorM = ns.m;
                long colorUpperG = ns.G;
                long colorUpperH = ns.H;
                long colorP = ns.p;
                long colorQ = ns.q;
                long colorUpperT = ns.T;
                long colorUpperU = ns.U;
                long colorV = ns.v;
                long colorW = ns.w;
                // Argument position, not read order, decides which qs parameter each value fills.
                // colorZ is passed both first and twentieth.
                return new qs(colorZ, colorJ, colorUpperA, colorK, colorE, colorUpperE, colorN, colorUpperF, colorO, colorUpperR, colorT, colorUpperS, colorU, colorA, colorG, colorUpperI, colorR, colorUpperQ, colorS, colorZ, colorF, colorD, colorB, colorH, colorC, colorI, colorX, colorY, colorUpperD, colorUpperJ, colorUpperP, colorUpperK, colorUpperL, colorUpperM, colorUpperN, colorUpperO, colorUpperB, colorUpperC, colorL, colorM, colorUpperG, colorUpperH, colorP, colorQ, colorUpperT, colorUpperU, colorV, colorW);
            }
            case 4: {
                nl2 ignored = ss.a;
                return Boolean.TRUE;
            }
            case 5: {
                nl2 ignored = hx.a;
                return null;
            }
            case 6:
                vw.b("Unexpected call to default provider");
                throw new yu();
            case 7:
                return nc0.L("live");
            case 8:
                return nc0.L("Todas");
            case 9:
                return nc0.L(Boolean.FALSE);
            case 10:
                return nc0.L("Mais recentes");
            case 11:
                return nc0.L(null);
            case 12:
                return nc0.L(null);
            case 13:
                return nc0.L(null);
            case 14:
                return nc0.L("In\u00edcio");
            case 15:
                return nc0.L("In\u00edcio");
            case 16:
                return nc0.L("");
            case 17:
                return nc0.L("Todos os g\u00e9neros");
            case 18: {
                float ignored = cf0.a;
                return Boolean.TRUE;
            }
            case 19: {
                int ignored = yv0.b;
                return ay2.a;
            }
            case 20:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 21: {
                qx ignored = ez0.a;
                return v70.a;
            }
            case 22: {
                nl2 ignored = c11.a;
                return null;
            }
            case 23: {
                ew0 ignored = w11.a;
                return Boolean.TRUE;
            }
            case 24:
                return new ae0(48.0F);
            case 25:
                return new u61(0, 0);
            case 26: {
                // true when a non-software "video/avc" decoder exists and the hardware is not an emulator
                Object hardwareDecoder;
                try {
                    boolean found = false;
                    // The label lets a match end both loops at once, so the first qualifying
                    // decoder settles the result.
                    search:
                    for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                        // Encoders never count, even when they list video/avc.
                        if (info.isEncoder()) {
                            continue;
                        }
                        for (String type : info.getSupportedTypes()) {
                            if (dm2.e0(type, "video/avc")) {
                                String name = info.getName();
                                if (!name.startsWith("OMX.google.") && !name.startsWith("c2.android.") && !wl2.l0(name, "goldfish", true)) {
                                    found = true;
                                    break search;
                                }
                                // Only the first video/avc entry of each decoder is judged. A
                                // rejected software or goldfish decoder moves straight on to the
                                // next codec.
                                break;
                            }
                        }
                    }
                    hardwareDecoder = found;
                } catch (Throwable e) {
                    hardwareDecoder = new g82(e);
                }
                Boolean fallback = Boolean.FALSE;
                // Both conditions must hold. Build.HARDWARE must not be one of "ranchu" or
                // "goldfish".
                return Boolean.valueOf(((Boolean) (hardwareDecoder instanceof g82 ? fallback : hardwareDecoder)).booleanValue() && !f21.O(new String[]{"ranchu", "goldfish"}).contains(Build.HARDWARE));
            }
            case 27:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 28: {
                nl2 ignored = jc1.a;
                return j4.T;
            }
            default:
                // Reached for every kind not handled above, including negative values and values
                // above 28.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
        }
    }
}
