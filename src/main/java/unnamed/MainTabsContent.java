package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Compose content for the main tab screen, called with a constraints scope, the composer and an
 * int of change flags. Most fields are state holders that this class only passes on to the child
 * content lambdas; it reads a few of them directly.
 */
public final class MainTabsContent implements Function3 {
    public final boolean isTablet;
    public final ControlApi playback;
    public final MutableState selectedTab;
    public final MutableState selectedChannel;
    public final MutableState selectedCategory;
    public final MutableState selectedMovie;
    public final MutableState searchQuery;
    public final CoroutineScope scope;
    public final FocusRequester settings;
    public final MutableState t;
    public final MutableState u;
    public final MutableState v;
    public final MutableState w;
    public final MutableState x;
    public final MutableState y;
    public final MutableState z;
    public final MutableState A;
    public final MutableState B;
    public final MutableState C;
    public final MutableState D;
    public final MutableState E;
    public final MutableState F;
    public final MutableState G;
    public final MutableState H;
    public final SnapshotStateMap I;
    public final boolean J;
    public final List K;
    public final AtomicLong L;
    public final AtomicReference M;
    public final Label N;
    public final MutableState O;
    public final FocusRequester P;
    public final LazyListState Q;
    public final MutableState R;
    public final MutableState S;
    public final MutableState T;
    public final MutableState U;
    public final MutableState V;
    public final MutableState W;
    public final AtomicLong X;
    public final MutableState Y;
    public final MutableState Z;
    public final MutableState a0;
    public final MutableIntState b0;
    public final MutableState c0;
    public final MutableState d0;
    public final MutableState e0;
    public final MutableState f0;
    public final MutableState g0;
    public final MutableState h0;
    public final State i0;
    public final MutableState j0;
    public final MutableState k0;
    public final MutableState l0;
    public final MutableState m0;
    public final MutableState n0;
    public final MutableState o0;
    public final MutableState p0;
    public final MutableState q0;
    public final MutableState r0;
    public final MutableState s0;
    public final MutableState t0;
    public final MutableState u0;
    public final Context context;
    public final MutableState w0;
    public final MutableState x0;
    public final int y0;
    public final MutableIntState z0;
    public final MutableState A0;
    public final MutableState B0;
    public final MutableState C0;
    public final MutableState D0;
    public final Map E0;
    public final FocusRequester F0;
    public final MutableState G0;

    public MainTabsContent(boolean isTablet, ControlApi playback, MutableState selectedTab, MutableState selectedChannel,
       MutableState selectedCategory, MutableState selectedMovie, MutableState searchQuery, CoroutineScope scope,
       FocusRequester settings, MutableState t, MutableState u, MutableState v, MutableState w, MutableState x,
       MutableState y, MutableState z, MutableState A, MutableState B, MutableState C, MutableState D, MutableState E, MutableState F,
       MutableState G, MutableState H, SnapshotStateMap I, boolean J, List K, AtomicLong L,
       AtomicReference M, Label N, MutableState O, FocusRequester P, LazyListState Q, MutableState R, MutableState S, MutableState T,
       MutableState U, MutableState V, MutableState W, AtomicLong X, MutableState Y, MutableState Z, MutableState a0, MutableIntState b0,
       MutableState c0, MutableState d0, MutableState e0, MutableState f0, MutableState g0, MutableState h0, State i0,
       MutableState j0, MutableState k0, MutableState l0, MutableState m0, MutableState n0, MutableState o0, MutableState p0,
       MutableState q0, MutableState r0, MutableState s0, MutableState t0, MutableState u0, Context context, MutableState w0,
       MutableState x0, int y0, MutableIntState z0, MutableState A0, MutableState B0, MutableState C0,
       MutableState D0, Map E0, FocusRequester F0, MutableState G0) {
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
        BoxWithConstraintsScope constraints = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        constraints.getClass();
        // When the low flag bits are unset, the constraints' change state is worked out here. It
        // is 4 when composer.changed reports a change and 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(constraints) ? 4 : 2;
        }
        // The body runs unless the flags match the pattern 18 under mask 19. In that case skipToGroupEnd is
        // called instead and nothing below is composed.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // Width classes: below 600, 600 up to 840, and 840 or more
            boolean compact = Dp.compareTo(constraints.getMaxWidth(), 600f) < 0;
            // A width of exactly 600 counts as medium, and a width of exactly 840 counts as
            // expanded.
            boolean medium = (Dp.compareTo(constraints.getMaxWidth(), 600f) >= 0) && (Dp.compareTo(constraints.getMaxWidth(), 840f) < 0);
            boolean expanded = Dp.compareTo(constraints.getMaxWidth(), 840f) >= 0;

            // Tablets always get 28, whatever the width. Phones get 16 when compact and 24
            // otherwise.
            float horizontalPadding = isTablet ? 28f : (compact ? 16f : 24f);
            // Taken from 62% of the height, with 360 and 440 as the bounds. For a() of 600
            // the starting value is 372. Phones get null, so every reader of sidebarWidth must
            // handle null.
            Float sidebarWidth = isTablet ? (Float) RangesKt.coerceIn(
                    constraints.getMaxHeight() * 0.62f,
                    360f, 440f) : null;
            // Set only when the font scale is above 1.25. A value of exactly 1.25
            // does not count.
            boolean largeScale = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).fontScale > 1.25f;

            // These labels are matched against selectedTab by string equality below. A renamed
            // label must also be changed in every literal list in this method.
            List tabs = CollectionsKt.listOf("Início", "Canais TV", "Filmes", "Séries");

            // Runs only on the Início tab. Each branch passes its own key to startReplaceGroup, and both branches
            // are followed by the same endReplaceGroup(), so the calls stay paired whichever branch runs.
            if (Intrinsics.areEqual(selectedTab.getValue(), "Início")) {
                composer.startReplaceGroup(1230482321);
                TabHeaders.home((MediaItem) selectedChannel.getValue(), playback, (String) selectedCategory.getValue(), composer, 0);
            } else {
                composer.startReplaceGroup(-509718154);
            }
            composer.endReplaceGroup();

            // Same pairing as above, here for the Filmes and Séries tabs.
            if (CollectionsKt.listOf("Filmes", "Séries").contains(selectedTab.getValue())) {
                composer.startReplaceGroup(1230484955);
                TabHeaders.title((MediaItem) selectedMovie.getValue(), playback, (String) selectedCategory.getValue(), composer, 0);
            } else {
                composer.startReplaceGroup(-509626890);
            }
            composer.endReplaceGroup();

            Modifier startAlignment = SizeKt.wrapContentSize(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), Alignment.Companion.getTopStart(), false);
            MeasurePolicy columnMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            long compoundKey = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            // Folds the 64-bit key into an int by XOR of its two halves. For example, a key of
            // 0x0000000100000002 gives 3.
            int compositeKeyHash = (int) (compoundKey ^ (compoundKey >>> 32));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier layoutModifier = ComposedModifierKt.materializeModifier(composer, startAlignment);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(factory);
            else composer.useNode();
            Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnMeasurePolicy);
            Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(compositeKeyHash));
            Updaters.init(composer, ComposeUiNode.Companion.getApplyOnDeferredCompositeKeyHash());
            Updaters.set(ComposeUiNode.Companion.getSetModifier(), composer, layoutModifier);

            // The rail is composed only for the medium width class, never for compact or
            // expanded widths.
            if (medium) {
                composer.startReplaceGroup(-259405251);
                NavigationRailKt.NavigationRail(null, ColorPalette.railBackground, 0L, null, null,
                        ComposableLambdaKt.rememberComposableLambda(-1784550925, true,
                                new TabRailContent(tabs, selectedTab, searchQuery, this.scope, this.settings, this.t, this.u,
                                        this.v, this.w, this.x, this.playback, this.y, this.z, this.A,
                                        selectedCategory, this.B, this.C, this.D, this.E, this.F, this.G,
                                        this.H), composer, 54),
                        composer, 196656, 29);
            } else {
                composer.startReplaceGroup(548568818);
            }
            composer.endReplaceGroup();

            // Of the four tabs, only Canais TV gets the guide's background; the other three use the screen's.
            long containerColor = CollectionsKt.listOf("Início", "Filmes", "Séries").contains(selectedTab.getValue())
                    ? ColorPalette.screenBackground : ColorPalette.guideBackground;
            // The width flags, padding, sidebar width and largeScale computed above reach the
            // child content only through these constructor arguments.
            ScaffoldKt.Scaffold(new LayoutWeightElement(1.0f, true), null,
                    ComposableLambdaKt.rememberComposableLambda(1526815605, true,
                            new TabBarContent(compact, tabs, largeScale, selectedTab, searchQuery, this.scope, this.settings,
                                    this.t, this.u, this.v, this.w, this.x, this.playback, this.y, this.z,
                                    this.A, selectedCategory, this.B, this.C, this.D, this.E, this.F, this.G,
                                    this.H), composer, 54),
                    null, null, 0, containerColor, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-338298817, true,
                            new TabBodyContent(horizontalPadding, this.I, this.J, this.K, this.playback, compact, sidebarWidth,
                                    selectedTab, this.L, this.scope, this.M, isTablet, this.N, searchQuery,
                                    this.settings, this.t, this.u, this.v, this.w, this.x, this.O, this.P,
                                    this.Q, this.R, this.S, expanded, tabs, this.y, this.z, this.A,
                                    selectedCategory, this.B, this.C, this.D, this.E, this.F, this.G,
                                    this.H, this.T, this.U, this.V, this.W, this.X, this.Y, this.Z, this.a0,
                                    this.b0, this.c0, this.d0, this.e0, this.f0, this.g0, selectedMovie,
                                    selectedChannel, this.h0, this.i0, this.j0, this.k0, this.l0, this.m0,
                                    this.n0, this.o0, this.p0, this.q0, this.r0, this.s0, this.t0,
                                    this.u0, this.context, this.w0, this.x0, this.y0, this.z0, this.A0,
                                    this.B0, this.C0, this.D0, this.E0, this.F0, this.G0), composer, 54),
                    composer, 805306752, 442);

            // endNode closes the row, unlike the endReplaceGroup calls that close each conditional
            // branch above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
