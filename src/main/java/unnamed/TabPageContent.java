package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The pages of Canais TV, Filmes and Séries in the main tabs' body: the guide
 * (ChannelsPageContent, in a box that reports its constraints), the category list
 * (CategoryPageContent's rows in a lazy column) and, while a search runs, the results grid
 * (SeriesListContent as the column's one item). The body's states go where each page reads them.
 */
public final class TabPageContent {
    private TabPageContent() {
    }

    public static void page(TabBodyContent body, String tab, Composer composer) {
        Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
        List items = body.K;
        if (tab.equals("Canais TV")) {
            composer.startReplaceGroup(-1876402212);
            MutableState search = body.searchQuery;
            ChannelsPageContent guide = new ChannelsPageContent(body.isTablet, (MutableLongState) body.i0, body.z0, (Boolean) body.w0.getValue(),
                    (String) search.getValue(), (Function1) value -> {
                        search.setValue(value);
                        return Unit.INSTANCE;
                    }, ChannelCatalog.forGroup(ChannelCatalog.forCategory(tab, items), (String) body.d0.getValue(), (String) search.getValue()), body.playback,
                    (String) body.d0.getValue(), body.P, (Function0) () -> {
                        body.w0.setValue(!(Boolean) body.w0.getValue());
                        return Unit.INSTANCE;
                    }, (Function0) () -> {
                        search.setValue("");
                        return Unit.INSTANCE;
                    }, body.S, body.c0);
            BoxWithConstraintsKt.BoxWithConstraints(fill, null, false, ComposableLambdaKt.rememberComposableLambda(-1155734372, true, guide, composer, 54), composer, 3078, 6);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1875470733);
            String query = (String) body.searchQuery.getValue();
            List titles = ChannelCatalog.forCategory(tab, items);
            Function1 content;
            if (query == null || query.trim().isEmpty()) {
                ArrayList sections = new ArrayList(body.playback.getNamesForKind(ChannelCatalog.kindOf(tab)));
                content = new CategoryPageContent(sections, titles, body.selectedTab, body.selectedMovie, body.U, new ArrayList(ChannelCatalog.forCategory("S\u00e9ries", items)),
                        body.searchQuery, body.u, body.playback, !body.J, body.L, body.scope, body.M, body.t, body.v, body.w, body.x, body.y, body.z, body.A, body.B, body.C,
                        body.D, body.E, body.F, body.G, body.H, body.O, body.R, body.S, body.T, body.V, body.W, body.Y, body.Z, body.a0, body.expanded, body.c0, body.e0,
                        body.f0, body.g0, body.h0, body.j0, body.k0, body.F0, body.l0, body.m0);
            } else {
                SeriesListContent results = new SeriesListContent(ChannelCatalog.forCategory("S\u00e9ries", items), titles, body.playback, body.isTablet, body.selectedTab,
                        body.L, body.scope, body.M, body.searchQuery, body.t, body.u, body.v, body.w, body.x, body.y, body.z, body.A, body.B, body.C, body.D, body.E,
                        body.F, body.G, body.H, body.O, body.R, body.S, body.T, body.U, body.V, body.W);
                content = scope -> {
                    ((LazyListScope) scope).item(null, null, ComposableLambdaKt.composableLambdaInstance(1630373151, true, results));
                    return Unit.INSTANCE;
                };
            }
            LazyDslKt.LazyColumn(fill, null, null, false, null, null, null, true, content, composer, 6, 254);
            composer.endReplaceGroup();
        }
    }
}
