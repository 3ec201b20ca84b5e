/*
 * Draws Início's banner: one pick at a time from a daily selection, with a counter, a title,
 * details, a plot and a button. The picks are computed once per catalogue list and remembered. A
 * keyed effect runs BannerRotation, which advances the banner's LazyListState, and each
 * recomposition reads that state's first visible index to choose the pick to show. The button only
 * writes the shown pick into the selected Início item and does not open it. Only a few of the
 * captured values are read here.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Início's banner (ComposeContent's header): the day's picks (ControlApi.pickDaily), one at a time,
 * turning every 8 seconds through the banner's list state while the next one's image is fetched
 * (RandomItemLoader); "Ver detalhes" makes the shown pick the selection. The other captures are the
 * states that opening an item needs.
 */
public final class HomeHeaderSection implements Function3 {
    /**
     * A tablet passes 4 to the plot's text call, where other devices pass 3.
     */
    public final boolean $isTablet;
    /**
     * Its identity keys the remembered picks, so a new list instance reruns pickDaily even when
     * its items are equal.
     */
    public final List $catalogueItems;
    /**
     * Supplies pickDaily and is handed to BannerRotation.
     */
    public final ControlApi $api;
    /**
     * Sets the title size: 34 sp when expanded, 26 sp otherwise.
     */
    public final boolean $expanded;
    /**
     * Its first visible index chooses the shown pick; BannerRotation moves it, and it also keys
     * the rotation effect.
     */
    public final LazyListState $banner;
    public final MutableState $selectedTab;
    public final AtomicLong $openRequestCounter;
    public final CoroutineScope $scope;
    public final AtomicReference $openJob;
    public final MutableState $catalogue;
    public final MutableState $continueWatching;
    public final State $clock;
    public final MutableState $favorites;
    /**
     * Receives the shown pick when Ver detalhes is pressed.
     */
    public final MutableState $selectedHomeItem;
    public final MutableState $selectedMovie;
    public final MutableState $currentItem;
    public final MutableState $firstLoad;
    public final MutableState $sort;
    public final MutableState $slotC;
    public final MutableState $reloading;
    public final MutableState $refreshing;
    public final MutableState $filters;
    public final MutableState $header;
    public final MutableState $selectedItem;
    public final MutableState $pages;
    public final MutableState $highlight;
    public final MutableState $tag;
    public final MutableState $detail;
    public final MutableState $selectedIds;
    public final MutableState $openChannel;
    public final MutableState $previousTab;
    public final MutableState $sortOrder;
    public final MutableState $onlyAvailable;
    public final MutableState $rows;

    public HomeHeaderSection(boolean $isTablet, List $catalogueItems, ControlApi $api, boolean $expanded, LazyListState $banner, MutableState $selectedTab, AtomicLong $openRequestCounter, CoroutineScope $scope, AtomicReference $openJob, MutableState $catalogue, MutableState $continueWatching, State $clock, MutableState $favorites, MutableState $selectedHomeItem, MutableState $selectedMovie, MutableState $currentItem, MutableState $firstLoad, MutableState $sort, MutableState $slotC, MutableState $reloading, MutableState $refreshing, MutableState $filters, MutableState $header, MutableState $selectedItem, MutableState $pages, MutableState $highlight, MutableState $tag, MutableState $detail, MutableState $selectedIds, MutableState $openChannel, MutableState $previousTab, MutableState $sortOrder, MutableState $onlyAvailable, MutableState $rows) {
        this.$isTablet = $isTablet;
        this.$catalogueItems = $catalogueItems;
        this.$api = $api;
        this.$expanded = $expanded;
        this.$banner = $banner;
        this.$selectedTab = $selectedTab;
        this.$openRequestCounter = $openRequestCounter;
        this.$scope = $scope;
        this.$openJob = $openJob;
        this.$catalogue = $catalogue;
        this.$continueWatching = $continueWatching;
        this.$clock = $clock;
        this.$favorites = $favorites;
        this.$selectedHomeItem = $selectedHomeItem;
        this.$selectedMovie = $selectedMovie;
        this.$currentItem = $currentItem;
        this.$firstLoad = $firstLoad;
        this.$sort = $sort;
        this.$slotC = $slotC;
        this.$reloading = $reloading;
        this.$refreshing = $refreshing;
        this.$filters = $filters;
        this.$header = $header;
        this.$selectedItem = $selectedItem;
        this.$pages = $pages;
        this.$highlight = $highlight;
        this.$tag = $tag;
        this.$detail = $detail;
        this.$selectedIds = $selectedIds;
        this.$openChannel = $openChannel;
        this.$previousTab = $previousTab;
        this.$sortOrder = $sortOrder;
        this.$onlyAvailable = $onlyAvailable;
        this.$rows = $rows;
    }

    @Override
    public final Object invoke(Object itemScope, Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        int flags = (Integer) changed;
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            // changedInstance compares by reference, so an equal but new list still counts as
            // changed.
            boolean itemsChanged = composer.changedInstance(this.$catalogueItems);
            Object picked = composer.rememberedValue();
            if (itemsChanged || picked == Composer.Companion.getEmpty()) {
                // The remembered list is what the rest of this call and the rotation use, so the
                // picks stay fixed across recompositions until the catalogue list changes.
                picked = ControlApi.pickDaily(this.$api, this.$catalogueItems);
                composer.updateRememberedValue(picked);
            }
            List banners = (List) picked;
            // Keyed by the picks and the banner state, the effect restarts with a fresh
            // BannerRotation when either one changes and keeps running otherwise. The period is
            // 8000 ms.
            MediaUiUtils.keyedLaunchedEffect(banners, this.$banner, new BannerRotation(banners, this.$banner, this.$api, 8000L), composer);
            if (banners.isEmpty()) {
                // With no picks, an empty group keeps the slot table's shape stable, and the
                // modulo below is never reached with a size of zero.
                composer.startReplaceGroup(-1671187446);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1671090541);
                // The list index can grow past the number of picks, so it wraps. For example,
                // index 7 over 3 picks shows pick 1, labelled 2/3.
                int index = this.$banner.getFirstVisibleItemIndex() % banners.size();
                MediaItem item = (MediaItem) banners.get(index);
                // Opens a column node that the endNode after the button closes; everything drawn
                // in between sits inside it.
                Nodes.column(composer, 6.0F, PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 12.0F));
                TextKt.Text("Em destaque \u00b7 " + (index + 1) + "/" + banners.size(), null, ColorPalette.secondaryText, TextUnitKt.getSp(13), null, null, 0L, null, 0L, 0, false, 1, 0,
                        null, composer, 0, 24576, 245754);
                TextKt.Text(item.title, null, ColorPalette.tint, TextUnitKt.getSp(this.$expanded ? 34 : 26), null, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 2, 0,
                        null, composer, 0, 24576, 245722);
                // details leaves out missing parts and may be empty; in that case no line is
                // drawn.
                String details = HomeText.details(item);
                if (!details.isEmpty()) {
                    TextKt.Text(details, null, ColorPalette.secondaryText, TextUnitKt.getSp(14), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245754);
                }
                // The recommendation plot wins when present; an empty one falls back to the plain
                // plot, and with both empty no plot line is drawn.
                String plot = item.recommendationPlot.isEmpty() ? item.plot : item.recommendationPlot;
                if (!plot.isEmpty()) {
                    TextKt.Text(plot, null, ColorPalette.tint, TextUnitKt.getSp(15), null, null, 0L, null, 0L, 0, false, this.$isTablet ? 4 : 3, 0, null, composer, 0, 24576, 245754);
                }
                // Rebuilt only when the shown item instance or the selection state changes, so
                // rotating to another pick yields a new Select.
                boolean selectChanged = composer.changedInstance(item) | composer.changed(this.$selectedHomeItem);
                Object select = composer.rememberedValue();
                if (selectChanged || select == Composer.Companion.getEmpty()) {
                    // The two-argument Select has no open function, so its click sets the
                    // selection and nothing more.
                    select = new HomeRows.Select(item, this.$selectedHomeItem);
                    composer.updateRememberedValue(select);
                }
                UrlUtils.PillButton("Ver detalhes", null, (Function0) select, composer, 0, 2);
                // Closes the column before the replace group, in the reverse of the order they
                // were opened.
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            // A skipped call keeps the previous banner.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
