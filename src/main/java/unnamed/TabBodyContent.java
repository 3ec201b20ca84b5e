package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The main tabs' body (the scaffold's content): the selected tab's page. Início is a lazy column of
 * ComposeContent's sections; Canais TV, Filmes and Séries are the pages of ChannelsPageContent,
 * CategoryPageContent and SeriesListContent (TabPageContent composes them). It holds the screen's
 * states in MainTabsContent's order and hands each page the ones it reads.
 */
public final class TabBodyContent implements Function3 {
    public final float horizontalPadding;
    public final SnapshotStateMap I;
    public final boolean J;
    public final List K;
    public final ControlApi playback;
    public final boolean compact;
    public final Float sidebarWidth;
    public final MutableState selectedTab;
    public final AtomicLong L;
    public final CoroutineScope scope;
    public final AtomicReference M;
    public final boolean isTablet;
    public final Label N;
    public final MutableState searchQuery;
    public final FocusRequester settings;
    public final MutableState t;
    public final MutableState u;
    public final MutableState v;
    public final MutableState w;
    public final MutableState x;
    public final MutableState O;
    public final FocusRequester P;
    public final LazyListState Q;
    public final MutableState R;
    public final MutableState S;
    public final boolean expanded;
    public final List tabs;
    public final MutableState y;
    public final MutableState z;
    public final MutableState A;
    public final MutableState selectedCategory;
    public final MutableState B;
    public final MutableState C;
    public final MutableState D;
    public final MutableState E;
    public final MutableState F;
    public final MutableState G;
    public final MutableState H;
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
    public final MutableState selectedMovie;
    public final MutableState selectedChannel;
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

    public TabBodyContent(float horizontalPadding, SnapshotStateMap I, boolean J, List K, ControlApi playback, boolean compact,
            Float sidebarWidth, MutableState selectedTab, AtomicLong L, CoroutineScope scope, AtomicReference M, boolean isTablet,
            Label N, MutableState searchQuery, FocusRequester settings, MutableState t, MutableState u, MutableState v,
            MutableState w, MutableState x, MutableState O, FocusRequester P, LazyListState Q, MutableState R,
            MutableState S, boolean expanded, List tabs, MutableState y, MutableState z, MutableState A,
            MutableState selectedCategory, MutableState B, MutableState C, MutableState D, MutableState E, MutableState F,
            MutableState G, MutableState H, MutableState T, MutableState U, MutableState V, MutableState W,
            AtomicLong X, MutableState Y, MutableState Z, MutableState a0, MutableIntState b0, MutableState c0,
            MutableState d0, MutableState e0, MutableState f0, MutableState g0, MutableState selectedMovie, MutableState selectedChannel,
            MutableState h0, State i0, MutableState j0, MutableState k0, MutableState l0, MutableState m0,
            MutableState n0, MutableState o0, MutableState p0, MutableState q0, MutableState r0, MutableState s0,
            MutableState t0, MutableState u0, Context context, MutableState w0, MutableState x0, int y0,
            MutableIntState z0, MutableState A0, MutableState B0, MutableState C0, MutableState D0, Map E0,
            FocusRequester F0, MutableState G0) {
        this.horizontalPadding = horizontalPadding;
        this.I = I;
        this.J = J;
        this.K = K;
        this.playback = playback;
        this.compact = compact;
        this.sidebarWidth = sidebarWidth;
        this.selectedTab = selectedTab;
        this.L = L;
        this.scope = scope;
        this.M = M;
        this.isTablet = isTablet;
        this.N = N;
        this.searchQuery = searchQuery;
        this.settings = settings;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.O = O;
        this.P = P;
        this.Q = Q;
        this.R = R;
        this.S = S;
        this.expanded = expanded;
        this.tabs = tabs;
        this.y = y;
        this.z = z;
        this.A = A;
        this.selectedCategory = selectedCategory;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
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
        this.selectedMovie = selectedMovie;
        this.selectedChannel = selectedChannel;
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
    public final Object invoke(Object paddingValues, Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        int flags = (Integer) changed;
        if ((flags & 6) == 0) {
            flags |= composer.changed(paddingValues) ? 4 : 2;
        }
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            String tab = (String) this.selectedTab.getValue();
            Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            if (tab.equals("In\u00edcio")) {
                composer.startReplaceGroup(-2139614566);
                boolean changedInputs = composer.changedInstance(this.K) | composer.changed(this.N) | composer.changed(this.compact) | composer.changed(this.expanded);
                Object content = composer.rememberedValue();
                if (changedInputs || content == Composer.Companion.getEmpty()) {
                    content = new ComposeContent(this.isTablet, this.K, this.playback, this.expanded, this.Q, this.selectedTab, this.L, this.scope, this.M, this.t, this.u,
                            this.i0, this.v, this.selectedChannel, this.selectedMovie, this.O, this.w, this.x, this.y, this.z, this.A, this.B, this.C, this.D, this.E, this.F,
                            this.G, this.H, this.R, this.S, this.T, this.U, this.V, this.Y, this.horizontalPadding, this.compact, this.searchQuery, this.y, this.N, this.W,
                            this.settings, this.Z, this.a0, this.c0, this.d0, this.e0, this.f0, this.g0, this.h0, this.j0, this.k0, this.l0, this.m0, this.n0);
                    composer.updateRememberedValue(content);
                }
                LazyDslKt.LazyColumn(fill, null, null, false, null, null, null, true, (Function1) content, composer, 6, 254);
                composer.endReplaceGroup();
            } else {
                // The other tabs' pages: the guide, and the films' and series' lists and details.
                composer.startReplaceGroup(-2138922412);
                TabPageContent.page(this, tab, composer);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
