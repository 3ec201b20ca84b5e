package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * List content for the tab screen. Apart from selectedTab and searchQuery, the am1 fields are only
 * handed to the click handler.
 */
public final class SeriesListContent implements ComposeLambda2 {
    public final List seriesList;
    public final List list;
    public final PlaybackViewModel playback;
    public final boolean isTablet;
    public final am1 selectedTab;
    public final AtomicLong shortPressReady;
    public final f50 scope;
    public final nm1 drawerState;
    public final am1 searchQuery;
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
    public final am1 I;
    public final am1 J;
    public final am1 K;
    public final am1 L;
    public final am1 M;
    public final am1 N;
    public final am1 O;

    public SeriesListContent(List seriesList, List list, PlaybackViewModel playback, boolean isTablet,
       am1 selectedTab, AtomicLong shortPressReady, f50 scope,
       nm1 drawerState, am1 searchQuery, am1 t, am1 u, am1 v, am1 w,
       am1 x, am1 y, am1 z, am1 A, am1 B, am1 C, am1 D, am1 E,
       am1 F, am1 G, am1 H, am1 I, am1 J, am1 K, am1 L,
       am1 M, am1 N, am1 O) {
        this.seriesList = seriesList;
        this.list = list;
        this.playback = playback;
        this.isTablet = isTablet;
        this.selectedTab = selectedTab;
        this.shortPressReady = shortPressReady;
        this.scope = scope;
        this.drawerState = drawerState;
        this.searchQuery = searchQuery;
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
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ListScope listScope = (ListScope) obj;
        Composer2 composer = (Composer2) obj2;
        int intValue = (Integer) obj3;
        listScope.getClass();
        if (composer.T(intValue & 1, (intValue & 17) != 16)) {
            // The Séries tab shows seriesList; every other tab, including an unknown value, shows
            // list.
            List displayList = Objects2.i(selectedTab.getValue(), "Séries") ? seriesList : list;
            String query = (String) searchQuery.getValue();
            String tab = (String) selectedTab.getValue();
            // The non-short-circuit | makes every f and h call run on each pass. With ||, the
            // calls after the first true one would be skipped.
            boolean changed = composer.f(selectedTab) | composer.h(shortPressReady) | composer.h(scope)
                    | composer.h(drawerState) | composer.h(playback);

            // Reuse the remembered click handler unless one of its inputs changed
            Object remembered = composer.Q();
            // Only the five inputs above decide whether the handler is rebuilt. If only the other
            // captured fields change, the old handler is kept.
            if (changed || remembered == tw.a) {
                ey clickHandler = new ey(scope, selectedTab, shortPressReady, t, u, v, w, x, playback, y, drawerState,
                        searchQuery, z, A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, 5);
                composer.l0(clickHandler);
                remembered = clickHandler;
            }
            eq0 onClick = (eq0) remembered;

            IconCache.i(displayList, playback, query, isTablet, tab, 0.0, false, false, false, 0L, null, false, null, onClick, null, composer, 0, 0, 24544);
        } else {
            composer.W();
        }
        return ay2.a;
    }
}
