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
 * Início's row of live channels (the home sections' channels), and the message of a reload that
 * failed.
 */
public final class ExtendedSection implements Function3 {
    public final Label $label;
    public final boolean $expanded;
    public final float $scale;
    public final MutableState $colorState;
    public final MutableState $extraState;
    public final CoroutineScope $scope;
    public final FocusRequester $focus;
    public final MutableState $trailingState;
    public final MutableState $extra1;
    public final MutableState $extra2;
    public final MutableState $extra3;
    public final MutableState $extra4;
    public final ControlApi $api;
    public final AtomicLong $idCounter;
    public final AtomicReference $measurer;
    public final MutableState $extra5;
    public final MutableState $slotQ;
    public final MutableState $extra6;
    public final MutableState $titleState;
    public final MutableState $extra7;
    public final MutableState $extra8;
    public final MutableState $extra9;
    public final MutableState $extra10;
    public final MutableState $extra11;
    public final MutableState $extra12;
    public final MutableState $slotR;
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

    public ExtendedSection(Label $label, boolean $expanded, float $scale, MutableState $colorState, MutableState $extraState, CoroutineScope $scope, FocusRequester $focus, MutableState $trailingState, MutableState $extra1, MutableState $extra2, MutableState $extra3, MutableState $extra4, ControlApi $api, AtomicLong $idCounter, AtomicReference $measurer, MutableState $extra5, MutableState $slotQ, MutableState $extra6, MutableState $titleState, MutableState $extra7, MutableState $extra8, MutableState $extra9, MutableState $extra10, MutableState $extra11, MutableState $extra12, MutableState $slotR, MutableState $selectionState, MutableState $subtitleState, MutableState $hoverState, MutableState $playState, MutableState $slotA, MutableState $slotB, MutableState $slotC, MutableState $slotD, MutableState $slotE, MutableState $slotF, MutableState $slotG, MutableState $slotH, MutableState $slotI) {
        this.$label = $label;
        this.$expanded = $expanded;
        this.$scale = $scale;
        this.$colorState = $colorState;
        this.$extraState = $extraState;
        this.$scope = $scope;
        this.$focus = $focus;
        this.$trailingState = $trailingState;
        this.$extra1 = $extra1;
        this.$extra2 = $extra2;
        this.$extra3 = $extra3;
        this.$extra4 = $extra4;
        this.$api = $api;
        this.$idCounter = $idCounter;
        this.$measurer = $measurer;
        this.$extra5 = $extra5;
        this.$slotQ = $slotQ;
        this.$extra6 = $extra6;
        this.$titleState = $titleState;
        this.$extra7 = $extra7;
        this.$extra8 = $extra8;
        this.$extra9 = $extra9;
        this.$extra10 = $extra10;
        this.$extra11 = $extra11;
        this.$extra12 = $extra12;
        this.$slotR = $slotR;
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
    }

    @Override
    public final Object invoke(Object itemScope, Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        int flags = (Integer) changed;
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            HomeRows.row("Canais em direto", this.$label.play, this.$selectionState, this.$scale, composer);
            Object error = this.$extraState.getValue();
            if (error != null) {
                composer.startReplaceGroup(-1512396934);
                TextKt.Text((String) error, PaddingKt.padding(Modifier.Companion, this.$scale, 6.0F), ColorPalette.secondaryText, TextUnitKt.getSp(14), null, null, 0L, null, 0L, 0,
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
