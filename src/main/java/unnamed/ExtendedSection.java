/*
 * Lazy-list item content for Início. It draws the live-channels row through HomeRows.row, then the
 * reload error if there is one. It holds many of the home screen's states, but invoke reads only
 * the home sections, the selected home item, the horizontal padding and the error state; the rest
 * are only stored.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.TextUnitKt;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Início's row of live channels (the home sections' channels), and the message of a reload that
 * failed.
 */
public final class ExtendedSection implements Function3 {
    /**
     * Its play list is the content of the channels row.
     */
    public final Label $homeSections;
    public final boolean $expanded;
    /**
     * Used for both the row's side padding and the error text's horizontal padding, so the two
     * line up.
     */
    public final float $horizontalPadding;
    public final MutableState $selectedTab;
    /**
     * Holds the error text as a String, or null when there is no error. A value of any other type
     * would fail the cast below.
     */
    public final MutableState $error;
    public final CoroutineScope $scope;
    public final FocusRequester $tabsFocus;
    public final MutableState $kind;
    public final MutableState $genre;
    public final MutableState $programmeListChannel;
    public final MutableState $group;
    public final MutableState $streamUrl;
    public final ControlApi $api;
    public final AtomicLong $openRequestCounter;
    public final AtomicReference $openJob;
    public final MutableState $extra5;
    public final MutableState $onlyAvailable;
    public final MutableState $extra6;
    public final MutableState $catalogue;
    public final MutableState $extra7;
    public final MutableState $extra8;
    public final MutableState $extra9;
    public final MutableState $extra10;
    public final MutableState $extra11;
    public final MutableState $extra12;
    public final MutableState $rows;
    /**
     * Passed to the row, which uses it for the highlighted channel.
     */
    public final MutableState $selectedHomeItem;
    public final MutableState $continueWatching;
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

    public ExtendedSection(Label $homeSections, boolean $expanded, float $horizontalPadding, MutableState $selectedTab, MutableState $error, CoroutineScope $scope, FocusRequester $tabsFocus, MutableState $kind, MutableState $genre, MutableState $programmeListChannel, MutableState $group, MutableState $streamUrl, ControlApi $api, AtomicLong $openRequestCounter, AtomicReference $openJob, MutableState $extra5, MutableState $onlyAvailable, MutableState $extra6, MutableState $catalogue, MutableState $extra7, MutableState $extra8, MutableState $extra9, MutableState $extra10, MutableState $extra11, MutableState $extra12, MutableState $rows, MutableState $selectedHomeItem, MutableState $continueWatching, MutableState $selectedMovie, MutableState $currentItem, MutableState $firstLoad, MutableState $sort, MutableState $slotC, MutableState $reloading, MutableState $refreshing, MutableState $filters, MutableState $header, MutableState $selectedItem, MutableState $pages) {
        this.$homeSections = $homeSections;
        this.$expanded = $expanded;
        this.$horizontalPadding = $horizontalPadding;
        this.$selectedTab = $selectedTab;
        this.$error = $error;
        this.$scope = $scope;
        this.$tabsFocus = $tabsFocus;
        this.$kind = $kind;
        this.$genre = $genre;
        this.$programmeListChannel = $programmeListChannel;
        this.$group = $group;
        this.$streamUrl = $streamUrl;
        this.$api = $api;
        this.$openRequestCounter = $openRequestCounter;
        this.$openJob = $openJob;
        this.$extra5 = $extra5;
        this.$onlyAvailable = $onlyAvailable;
        this.$extra6 = $extra6;
        this.$catalogue = $catalogue;
        this.$extra7 = $extra7;
        this.$extra8 = $extra8;
        this.$extra9 = $extra9;
        this.$extra10 = $extra10;
        this.$extra11 = $extra11;
        this.$extra12 = $extra12;
        this.$rows = $rows;
        this.$selectedHomeItem = $selectedHomeItem;
        this.$continueWatching = $continueWatching;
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
    }

    @Override
    public final Object invoke(Object itemScope, Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        int flags = (Integer) changed;
        // The body is skipped only when the flags report nothing changed and no recomposition is
        // forced.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            // The row is drawn first, so the error message appears beneath the channels.
            HomeRows.row("Canais em direto", this.$homeSections.play, this.$selectedHomeItem, this.$horizontalPadding, composer);
            // The error is read inside the body, so setting or clearing it recomposes this item.
            Object error = this.$error.getValue();
            if (error != null) {
                // The two branches open replace groups with different keys and share one
                // endReplaceGroup. The group structure is therefore the same on every pass, and
                // the text's slots are not reused by the empty branch.
                composer.startReplaceGroup(-1512396934);
                // Padded by the horizontal padding at the sides and 6 dp above and below, at 14 sp
                // in the secondary text colour.
                TextKt.Text((String) error, PaddingKt.padding(Modifier.Companion, this.$horizontalPadding, 6.0F), ColorPalette.secondaryText, TextUnitKt.getSp(14), null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262136);
            } else {
                composer.startReplaceGroup(-1512160705);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
