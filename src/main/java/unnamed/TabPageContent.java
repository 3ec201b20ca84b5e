/*
 * Composes the page for any main tab other than Início, chosen by the tab name that TabBodyContent
 * passes in. It first remembers a pair of play-request states, plus a LaunchedEffect that hands a
 * requested channel and programme to the function in body.openChannel and then clears them. Canais
 * TV shows either the programme list of body.programmeListChannel or the guide. Every other name
 * gets a remembered set of thirty states per tab and shows either the open item's details or a
 * search field over a lazy list of filtered catalogue rows.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The pages of Canais TV, Filmes and Séries in the main tabs' body: the guide
 * (ChannelsPageContent, in a box that reports its constraints), the category list
 * (CategoryPageContent's rows in a lazy column, filtered by the page's category, genre, sort and
 * the tab's search field) and an open item's details. The body's states go where each page reads them.
 */
public final class TabPageContent {
    /**
     * Only the static page is used, so the class is never instantiated.
     */
    private TabPageContent() {
    }

    /**
     * Must be called inside composition on every recomposition of the body, because the remembered
     * slots and groups below rely on the same call order each time.
     */
    public static void page(TabBodyContent body, String tab, Composer composer) {
        Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
        List items = body.catalogueItems;
        // The guide's play requests: the channel, and a programme when one is asked again. The
        // playback entry that the root keeps in openChannel takes them and opens the player.
        Object requested = composer.rememberedValue();
        if (requested == Composer.Companion.getEmpty()) {
            requested = new MutableState[]{SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy())};
            composer.updateRememberedValue(requested);
        }
        MutableState[] request = (MutableState[]) requested;
        Object channel = request[0].getValue();
        // The effect restarts whenever the requested channel changes. After a play, clearing both
        // states lets the same channel be requested again, since a later write of it differs from
        // null.
        EffectsKt.LaunchedEffect(channel, (Function2) (scope, continuation) -> {
            // The relaunch that follows the clearing sees null and does nothing.
            if (channel != null) {
                ((Function2) body.openChannel.getValue()).invoke(channel, request[1].getValue());
                request[0].setValue(null);
                request[1].setValue(null);
            }
            return Unit.INSTANCE;
        }, composer, 0);
        // An open programme list takes the place of the guide; closing it falls through to the
        // guide branch on the next composition.
        if (tab.equals("Canais TV") && body.programmeListChannel.getValue() != null) {
            // A channel's programme list, over the guide until it is closed; its play requests go
            // where the root plays from.
            composer.startReplaceGroup(-1876402213);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                // Holds fourteen states. The first two are the shared request pair, so the panel's
                // plays go through the effect above; the rest start null and are remembered only
                // in this group.
                MutableState[] created = new MutableState[14];
                created[0] = request[0];
                created[1] = request[1];
                for (int i = 2; i < created.length; i++) {
                    created[i] = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                }
                remembered = created;
                composer.updateRememberedValue(remembered);
            }
            new ProgrammeListPanel((MediaItem) body.programmeListChannel.getValue(), body.api, (String) body.group.getValue(), () -> {
                // Closing clears the channel, which returns the page to the guide.
                body.programmeListChannel.setValue(null);
                return Unit.INSTANCE;
            }, body.openRequestCounter, body.scope, composer.consume(CompositionLocalsKt.LocalFocusManager), (MutableState[]) remembered).invoke(composer, 0);
            composer.endReplaceGroup();
        } else if (tab.equals("Canais TV")) {
            composer.startReplaceGroup(-1876402212);
            MutableState search = body.searchQuery;
            // The clock cast needs body.clock to hold a MutableLongState.
            ChannelsPageContent guide = new ChannelsPageContent(body.isTablet, (MutableLongState) body.clock, body.guideSlot, (Boolean) body.channelSearchVisible.getValue(),
                    (String) search.getValue(), (Function1) value -> {
                        search.setValue(value);
                        return Unit.INSTANCE;
                    }, ChannelCatalog.forGroup(ChannelCatalog.forCategory(tab, items), (String) body.group.getValue(), (String) search.getValue()), body.api,
                    (String) body.group.getValue(), body.contentFocus, (Function0) () -> {
                        // Flips the visibility; a null value would fail on unboxing.
                        body.channelSearchVisible.setValue(!(Boolean) body.channelSearchVisible.getValue());
                        return Unit.INSTANCE;
                    }, (Function0) () -> {
                        search.setValue("");
                        return Unit.INSTANCE;
                    }, request[0], body.programmeListChannel);
            BoxWithConstraintsKt.BoxWithConstraints(fill, null, false, ComposableLambdaKt.rememberComposableLambda(-1155734372, true, guide, composer, 54), composer, 3078, 6);
            composer.endReplaceGroup();
        } else {
            // Any tab name other than Filmes, not only Séries, lands in the second group.
            composer.startReplaceGroup(tab.equals("Filmes") ? -1875470733 : -1875470735);
            // Filmes and Séries each keep their own choices and details states across compositions, in a
            // group of each tab, so that selecting one from the other starts from its defaults:
            // 0 category, 1 genre, 2 sort, 3 open item, 4 episodes, 5 checkpoint, 6 season,
            // 7 details loading, 8 catalogue loading, 9 details error, 10 error code, 11 unlock
            // token, 12 continue watching, the rest carried for the pages' other rows.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                MutableState[] created = new MutableState[30];
                for (int i = 0; i < created.length; i++) {
                    created[i] = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                }
                // Only these slots get defaults. Slots 3, 5, 9, 10 and 13 onward start null, and a
                // null slot 3 means no item is open.
                created[0].setValue(CatalogFilters.ALL_CATEGORIES);
                created[1].setValue(CatalogFilters.ALL_GENRES);
                created[2].setValue(CatalogFilters.SORT_ORDERS.get(0));
                created[4].setValue(EmptyList.INSTANCE);
                created[6].setValue("");
                created[7].setValue(false);
                created[8].setValue(false);
                created[11].setValue("");
                created[12].setValue(EmptyList.INSTANCE);
                remembered = created;
                composer.updateRememberedValue(remembered);
            }
            MutableState[] st = (MutableState[]) remembered;
            MutableState query = body.searchQuery;
            // While an item is open, its details replace both the search field and the list.
            if (st[3].getValue() != null) {
                // An open item shows its details; its play request goes where the root plays from.
                DetailsScreen.details(body.api, st[3], st[4], st[5], st[6], st[7], st[9], st[11], !body.isTablet, (Function2) body.openChannel.getValue(), () -> {
                    // Clearing the open item returns to the list with the tab's category, genre
                    // and sort unchanged.
                    st[3].setValue(null);
                    return Unit.INSTANCE;
                }, composer, 0);
                // The group is closed before the early return so that the composer's groups stay
                // balanced.
                composer.endReplaceGroup();
                return;
            }
            List ofTab = CatalogFilters.ofTab(items, tab);
            // Items are first limited to the tab, then filtered by slots 0 to 2 and the shared
            // query. For example, changing the genre in slot 1 changes this list on the next
            // composition.
            List filtered = CatalogFilters.filter(ofTab, (String) st[0].getValue(), (String) st[1].getValue(), (String) st[2].getValue(), (String) query.getValue());
            FocusManager focus = composer.consume(CompositionLocalsKt.LocalFocusManager);
            // Rebuilt on every composition, so it always gets the current filtered list and
            // states. The Séries items are passed whichever tab is open.
            Function1 content = new CategoryPageContent(CatalogFilters.sections(body.api, tab), filtered, body.selectedTab, st[0], st[1],
                    CatalogFilters.ofTab(items, "S\u00e9ries"), query, filtered, body.api, false, body.openRequestCounter, body.scope, focus, query,
                    st[3], st[4], st[5], st[6], st[7], st[8], st[9], st[10], SnapshotStateKt.mutableStateOf(items, SnapshotStateKt.structuralEqualityPolicy()),
                    st[12], st[11], st[13], st[14], st[15], st[16], st[17], st[18], st[19], st[20], st[21], st[22], st[29], body.isTablet,
                    st[0], st[1], st[2], st[23], st[24], st[25], st[26], body.contentFocus, st[27], st[28]);
            // The tab's search, which the pages read through the shared query.
            TextFieldKt.TextField((String) query.getValue(), (Function1) typed -> {
                // Typing writes the shared query, which re-filters the list above and also the
                // guide's channels, since both read it.
                query.setValue(typed);
                return Unit.INSTANCE;
            }, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), true, false, null, ComposableLambdaKt.rememberComposableLambda(-1875470734, true,
                    new TextContent("Pesquisar em " + tab), composer, 54), null, null, null, null, null, null, false, null, null, null, true, 1, 1, null, null, null,
                    composer, 0, 0, 0, 0);
            // The page's rows are built lazily by the CategoryPageContent function, under the
            // search field.
            LazyDslKt.LazyColumn(fill, null, null, false, null, null, null, true, content, composer, 6, 254);
            composer.endReplaceGroup();
        }
    }
}
