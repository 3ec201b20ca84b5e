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
 * Início's row of featured films (the home sections' films).
 */
public final class DetailSection implements Function3 {
    public final Label $label;
    public final boolean $visible;
    public final ControlApi $api;
    public final float $scale;
    public final MutableState $colorState;
    public final AtomicLong $idCounter;
    public final CoroutineScope $scope;
    public final AtomicReference $measurer;
    public final MutableState $titleState;
    public final MutableState $selectionState;
    public final MutableState $subtitleState;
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

    public DetailSection(Label $label, boolean $visible, ControlApi $api, float $scale, MutableState $colorState, AtomicLong $idCounter, CoroutineScope $scope, AtomicReference $measurer, MutableState $titleState, MutableState $selectionState, MutableState $subtitleState, MutableState $hoverState, MutableState $playState, MutableState $slotA, MutableState $slotB, MutableState $slotC, MutableState $slotD, MutableState $slotE, MutableState $slotF, MutableState $slotG, MutableState $slotH, MutableState $slotI, MutableState $slotJ, MutableState $slotK, MutableState $slotL, MutableState $slotM, MutableState $slotN, MutableState $slotO, MutableState $slotP, MutableState $slotQ, MutableState $slotR) {
        this.$label = $label;
        this.$visible = $visible;
        this.$api = $api;
        this.$scale = $scale;
        this.$colorState = $colorState;
        this.$idCounter = $idCounter;
        this.$scope = $scope;
        this.$measurer = $measurer;
        this.$titleState = $titleState;
        this.$selectionState = $selectionState;
        this.$subtitleState = $subtitleState;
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
            HomeRows.row("Filmes em destaque", this.$label.movies, this.$selectionState, this.$scale, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
