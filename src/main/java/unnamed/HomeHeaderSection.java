package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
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
    public final boolean $enabled;
    public final List $items;
    public final ControlApi $api;
    public final boolean $expanded;
    public final LazyListState $shape;
    public final MutableState $colorState;
    public final AtomicLong $idCounter;
    public final CoroutineScope $scope;
    public final AtomicReference $measurer;
    public final MutableState $titleState;
    public final MutableState $subtitleState;
    public final State $icon;
    public final MutableState $progressState;
    public final MutableState $selectionState;
    public final MutableState $hoverState;
    public final MutableState $playState;
    public final MutableState $slotA;
    public final MutableState $slotB;
    public final MutableState $slotC;
    public final MutableState $slotD;
    public final MutableState $slotE;
    public final MutableState $slotF;
    public final MutableState $slotG;
    public final MutableState $slotH;
    public final MutableState $slotI;
    public final MutableState $slotJ;
    public final MutableState $slotK;
    public final MutableState $slotL;
    public final MutableState $slotM;
    public final MutableState $slotN;
    public final MutableState $slotO;
    public final MutableState $slotP;
    public final MutableState $slotQ;
    public final MutableState $slotR;

    public HomeHeaderSection(boolean $enabled, List $items, ControlApi $api, boolean $expanded, LazyListState $shape, MutableState $colorState, AtomicLong $idCounter, CoroutineScope $scope, AtomicReference $measurer, MutableState $titleState, MutableState $subtitleState, State $icon, MutableState $progressState, MutableState $selectionState, MutableState $hoverState, MutableState $playState, MutableState $slotA, MutableState $slotB, MutableState $slotC, MutableState $slotD, MutableState $slotE, MutableState $slotF, MutableState $slotG, MutableState $slotH, MutableState $slotI, MutableState $slotJ, MutableState $slotK, MutableState $slotL, MutableState $slotM, MutableState $slotN, MutableState $slotO, MutableState $slotP, MutableState $slotQ, MutableState $slotR) {
        this.$enabled = $enabled;
        this.$items = $items;
        this.$api = $api;
        this.$expanded = $expanded;
        this.$shape = $shape;
        this.$colorState = $colorState;
        this.$idCounter = $idCounter;
        this.$scope = $scope;
        this.$measurer = $measurer;
        this.$titleState = $titleState;
        this.$subtitleState = $subtitleState;
        this.$icon = $icon;
        this.$progressState = $progressState;
        this.$selectionState = $selectionState;
        this.$hoverState = $hoverState;
        this.$playState = $playState;
        this.$slotA = $slotA;
        this.$slotB = $slotB;
        this.$slotC = $slotC;
        this.$slotD = $slotD;
        this.$slotE = $slotE;
        this.$slotF = $slotF;
        this.$slotG = $slotG;
        this.$slotH = $slotH;
        this.$slotI = $slotI;
        this.$slotJ = $slotJ;
        this.$slotK = $slotK;
        this.$slotL = $slotL;
        this.$slotM = $slotM;
        this.$slotN = $slotN;
        this.$slotO = $slotO;
        this.$slotP = $slotP;
        this.$slotQ = $slotQ;
        this.$slotR = $slotR;
    }

    @Override
    public final Object invoke(Object itemScope, Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        int flags = (Integer) changed;
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            boolean itemsChanged = composer.changedInstance(this.$items);
            Object picked = composer.rememberedValue();
            if (itemsChanged || picked == Composer.Companion.getEmpty()) {
                picked = ControlApi.pickDaily(this.$api, this.$items);
                composer.updateRememberedValue(picked);
            }
            List banners = (List) picked;
            MediaUiUtils.keyedLaunchedEffect(banners, this.$shape, new BannerRotation(banners, this.$shape, this.$api, 8000L), composer);
            if (banners.isEmpty()) {
                composer.startReplaceGroup(-1671187446);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1671090541);
                int index = this.$shape.getFirstVisibleItemIndex() % banners.size();
                MediaItem item = (MediaItem) banners.get(index);
                Nodes.column(composer, 6.0F, PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 12.0F));
                TextKt.Text("Em destaque \u00b7 " + (index + 1) + "/" + banners.size(), null, ColorPalette.secondaryText, TextUnitKt.getSp(13), null, null, 0L, null, 0L, 0, false, 1, 0,
                        null, composer, 0, 24576, 245754);
                TextKt.Text(item.title, null, ColorPalette.tint, TextUnitKt.getSp(this.$expanded ? 34 : 26), null, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 2, 0,
                        null, composer, 0, 24576, 245722);
                String details = HomeText.details(item);
                if (!details.isEmpty()) {
                    TextKt.Text(details, null, ColorPalette.secondaryText, TextUnitKt.getSp(14), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245754);
                }
                String plot = item.recommendationPlot.isEmpty() ? item.plot : item.recommendationPlot;
                if (!plot.isEmpty()) {
                    TextKt.Text(plot, null, ColorPalette.tint, TextUnitKt.getSp(15), null, null, 0L, null, 0L, 0, false, this.$enabled ? 4 : 3, 0, null, composer, 0, 24576, 245754);
                }
                boolean selectChanged = composer.changedInstance(item) | composer.changed(this.$selectionState);
                Object select = composer.rememberedValue();
                if (selectChanged || select == Composer.Companion.getEmpty()) {
                    select = new HomeRows.Select(item, this.$selectionState);
                    composer.updateRememberedValue(select);
                }
                UrlUtils.PillButton("Ver detalhes", null, (Function0) select, composer, 0, 2);
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
