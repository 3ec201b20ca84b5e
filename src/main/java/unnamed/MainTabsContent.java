package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Compose content for the main tab screen, called with a constraints scope, the composer and an
 * int of change flags. Most fields are state holders that this class only passes on to the child
 * content lambdas; it reads a few of them directly.
 */
public final class MainTabsContent implements ComposeLambda2 {
    public final boolean isTablet;
    public final PlaybackViewModel playback;
    public final am1 selectedTab;
    public final am1 selectedChannel;
    public final am1 selectedCategory;
    public final am1 selectedMovie;
    public final am1 searchQuery;
    public final f50 scope;
    public final PlaybackSettings settings;
    public final am1 t;
    public final am1 u;
    public final am1 v;
    public final am1 w;
    public final am1 x;
    public final am1 y;
    public final am1 z;
    public final am1 A;
    public final am1 B;
    public final am1 C;
    public final am1 D;
    public final am1 E;
    public final am1 F;
    public final am1 G;
    public final am1 H;
    public final y81 I;
    public final boolean J;
    public final List K;
    public final AtomicLong L;
    public final nm1 M;
    public final zv0 N;
    public final am1 O;
    public final yn0 P;
    public final o01 Q;
    public final am1 R;
    public final am1 S;
    public final am1 T;
    public final am1 U;
    public final am1 V;
    public final am1 W;
    public final AtomicLong X;
    public final am1 Y;
    public final am1 Z;
    public final am1 a0;
    public final rt1 b0;
    public final am1 c0;
    public final am1 d0;
    public final am1 e0;
    public final am1 f0;
    public final am1 g0;
    public final am1 h0;
    public final dl2 i0;
    public final am1 j0;
    public final am1 k0;
    public final am1 l0;
    public final am1 m0;
    public final am1 n0;
    public final am1 o0;
    public final am1 p0;
    public final am1 q0;
    public final am1 r0;
    public final am1 s0;
    public final am1 t0;
    public final am1 u0;
    public final Context context;
    public final am1 w0;
    public final am1 x0;
    public final int y0;
    public final rt1 z0;
    public final am1 A0;
    public final am1 B0;
    public final am1 C0;
    public final am1 D0;
    public final Map E0;
    public final yn0 F0;
    public final am1 G0;

    public MainTabsContent(boolean isTablet, PlaybackViewModel playback, am1 selectedTab, am1 selectedChannel,
       am1 selectedCategory, am1 selectedMovie, am1 searchQuery, f50 scope,
       PlaybackSettings settings, am1 t, am1 u, am1 v, am1 w, am1 x,
       am1 y, am1 z, am1 A, am1 B, am1 C, am1 D, am1 E, am1 F,
       am1 G, am1 H, y81 I, boolean J, List K, AtomicLong L,
       nm1 M, zv0 N, am1 O, yn0 P, o01 Q, am1 R, am1 S, am1 T,
       am1 U, am1 V, am1 W, AtomicLong X, am1 Y, am1 Z, am1 a0, rt1 b0,
       am1 c0, am1 d0, am1 e0, am1 f0, am1 g0, am1 h0, dl2 i0,
       am1 j0, am1 k0, am1 l0, am1 m0, am1 n0, am1 o0, am1 p0,
       am1 q0, am1 r0, am1 s0, am1 t0, am1 u0, Context context, am1 w0,
       am1 x0, int y0, rt1 z0, am1 A0, am1 B0, am1 C0,
       am1 D0, Map E0, yn0 F0, am1 G0) {
        this.isTablet = isTablet;
        this.playback = playback;
        this.selectedTab = selectedTab;
        this.selectedChannel = selectedChannel;
        this.selectedCategory = selectedCategory;
        this.selectedMovie = selectedMovie;
        this.searchQuery = searchQuery;
        this.scope = scope;
        this.settings = settings;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.P = P;
        this.Q = Q;
        this.R = R;
        this.S = S;
        this.T = T;
        this.U = U;
        this.V = V;
        this.W = W;
        this.X = X;
        this.Y = Y;
        this.Z = Z;
        this.a0 = a0;
        this.b0 = b0;
        this.c0 = c0;
        this.d0 = d0;
        this.e0 = e0;
        this.f0 = f0;
        this.g0 = g0;
        this.h0 = h0;
        this.i0 = i0;
        this.j0 = j0;
        this.k0 = k0;
        this.l0 = l0;
        this.m0 = m0;
        this.n0 = n0;
        this.o0 = o0;
        this.p0 = p0;
        this.q0 = q0;
        this.r0 = r0;
        this.s0 = s0;
        this.t0 = t0;
        this.u0 = u0;
        this.context = context;
        this.w0 = w0;
        this.x0 = x0;
        this.y0 = y0;
        this.z0 = z0;
        this.A0 = A0;
        this.B0 = B0;
        this.C0 = C0;
        this.D0 = D0;
        this.E0 = E0;
        this.F0 = F0;
        this.G0 = G0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConstraintsScope constraints = (ConstraintsScope) obj;
        Composer2 composer = (Composer2) obj2;
        int intValue = (Integer) obj3;
        constraints.getClass();
        // When the low flag bits are unset, the constraints' change state is worked out here. It
        // is 4 when composer.f reports a change and 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(constraints) ? 4 : 2;
        }
        // The body runs unless the flags match the pattern 18 under mask 19. In that case W is
        // called instead and nothing below is composed.
        if (composer.T(intValue & 1, (intValue & 19) != 18)) {
            // Width classes: below 600, 600 up to 840, and 840 or more
            boolean compact = ae0.a(constraints.b(), 600f) < 0;
            // A width of exactly 600 counts as medium, and a width of exactly 840 counts as
            // expanded.
            boolean medium = (ae0.a(constraints.b(), 600f) >= 0) && (ae0.a(constraints.b(), 840f) < 0);
            boolean expanded = ae0.a(constraints.b(), 840f) >= 0;

            // Tablets always get 28, whatever the width. Phones get 16 when compact and 24
            // otherwise.
            float horizontalPadding = isTablet ? 28f : (compact ? 16f : 24f);
            // Taken from 62% of constraints.a(), with 360 and 440 as the bounds. For a() of 600
            // the starting value is 372. Phones get null, so every reader of sidebarWidth must
            // handle null.
            ae0 sidebarWidth = isTablet ? (ae0) xd0.k(
                    new ae0(constraints.a() * 0.62f),
                    new ae0(360f), new ae0(440f)) : null;
            // Set only when n() of the value read with ox.h is above 1.25. A value of exactly 1.25
            // does not count.
            boolean largeScale = ((xb0) composer.j(ox.h)).n() > 1.25f;

            // These labels are matched against selectedTab by string equality below. A renamed
            // label must also be changed in every literal list in this method.
            List tabs = Arrays2.O("Início", "Canais TV", "Filmes", "Séries");

            // Runs only on the Início tab. Each branch passes its own key to b0, and both branches
            // are followed by the same p(false), so the calls stay paired whichever branch runs.
            if (Objects2.i(selectedTab.getValue(), "Início")) {
                composer.b0(1230482321);
                ye1.j((x32) selectedChannel.getValue(), playback, (String) selectedCategory.getValue(), composer, 0);
            } else {
                composer.b0(-509718154);
            }
            composer.p(false);

            // Same pairing as above, here for the Filmes and Séries tabs.
            if (Arrays2.O("Filmes", "Séries").contains(selectedTab.getValue())) {
                composer.b0(1230484955);
                bp.a((x32) selectedMovie.getValue(), playback, (String) selectedCategory.getValue(), composer, 0);
            } else {
                composer.b0(-509626890);
            }
            composer.p(false);

            dj1 startAlignment = xf.Q(bh2.c, xf.r);
            p92 columnMeasurePolicy = o92.a(o60.g, ModifierKeys.u, composer, 0);
            long compoundKey = composer.T;
            // Folds the 64-bit key into an int by XOR of its two halves. For example, a key of
            // 0x0000000100000002 gives 3.
            int compositeKeyHash = (int) (compoundKey ^ (compoundKey >>> 32));
            fv1 localMap = composer.l();
            dj1 layoutModifier = xf.D(composer, startAlignment);
            nx factory = mw.b;
            composer.e0();
            if (composer.S) composer.k(factory);
            else composer.o0();
            tt2.d(mw.e, composer, columnMeasurePolicy);
            tt2.d(mw.d, composer, localMap);
            tt2.d(mw.f, composer, Integer.valueOf(compositeKeyHash));
            tt2.c(composer, mw.g);
            tt2.d(mw.c, composer, layoutModifier);

            // The nn1.a block is composed only for the medium width class, never for compact or
            // expanded widths.
            if (medium) {
                composer.b0(-259405251);
                nn1.a(null, z10.b, 0L, null,
                        Objects2.H(-1784550925,
                                new fy(tabs, selectedTab, searchQuery, this.scope, this.settings, this.t, this.u,
                                        this.v, this.w, this.x, this.playback, this.y, this.z, this.A,
                                        selectedCategory, this.B, this.C, this.D, this.E, this.F, this.G,
                                        this.H), composer),
                        composer, 196656);
            } else {
                composer.b0(548568818);
            }
            composer.p(false);

            // Of the four tabs, only Canais TV gets z10.a; the other three use ColorPalette.g.
            long containerColor = Arrays2.O("Início", "Filmes", "Séries").contains(selectedTab.getValue())
                    ? ColorPalette.g : z10.a;
            // The width flags, padding, sidebar width and largeScale computed above reach the
            // child content only through these constructor arguments.
            bc0.g(new t51(1.0f, true), null,
                    Objects2.H(1526815605,
                            new gy(compact, tabs, largeScale, selectedTab, searchQuery, this.scope, this.settings,
                                    this.t, this.u, this.v, this.w, this.x, this.playback, this.y, this.z,
                                    this.A, selectedCategory, this.B, this.C, this.D, this.E, this.F, this.G,
                                    this.H), composer),
                    null, null, 0, containerColor, 0L, null,
                    Objects2.H(-338298817,
                            new hy(horizontalPadding, this.I, this.J, this.K, this.playback, compact, sidebarWidth,
                                    selectedTab, this.L, this.scope, this.M, isTablet, this.N, searchQuery,
                                    this.settings, this.t, this.u, this.v, this.w, this.x, this.O, this.P,
                                    this.Q, this.R, this.S, expanded, tabs, this.y, this.z, this.A,
                                    selectedCategory, this.B, this.C, this.D, this.E, this.F, this.G,
                                    this.H, this.T, this.U, this.V, this.W, this.X, this.Y, this.Z, this.a0,
                                    this.b0, this.c0, this.d0, this.e0, this.f0, this.g0, selectedMovie,
                                    selectedChannel, this.h0, this.i0, this.j0, this.k0, this.l0, this.m0,
                                    this.n0, this.o0, this.p0, this.q0, this.r0, this.s0, this.t0,
                                    this.u0, this.context, this.w0, this.x0, this.y0, this.z0, this.A0,
                                    this.B0, this.C0, this.D0, this.E0, this.F0, this.G0), composer),
                    composer, 805306752);

            // Called with true, unlike the p(false) calls that close each conditional branch
            // above.
            composer.p(true);
        } else {
            composer.W();
        }
        return ay2.a;
    }
}
