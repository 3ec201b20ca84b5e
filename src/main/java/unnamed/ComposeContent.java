package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.ComposeCompilerApi;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Emits the content sections into the scope, always in the order below. The fields only carry
 * captured values through to the section constructors.
 */
public final class ComposeContent implements Function1 {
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
    public final float $scale;
    public final boolean $visible;
    public final MutableState $hintState;
    public final MutableState $visibleState;
    public final Label $label;
    public final MutableState $extraState;
    public final FocusRequester $focus;
    public final MutableState $trailingState;
    public final MutableState $extra1;
    public final MutableState $extra2;
    public final MutableState $extra3;
    public final MutableState $extra4;
    public final MutableState $extra5;
    public final MutableState $extra6;
    public final MutableState $extra7;
    public final MutableState $extra8;
    public final MutableState $extra9;
    public final MutableState $extra10;
    public final MutableState $extra11;
    public final MutableState $extra12;

    /**
     * Each argument is stored unchanged. Callers must pass them in exactly this order, because
     * many neighbouring parameters share the type MutableState and a swap would still compile.
     */
    public ComposeContent(final boolean $enabled, final List $items, final ControlApi $api, final boolean $expanded, final LazyListState $shape, final MutableState $colorState, final AtomicLong $idCounter, final CoroutineScope $scope, final AtomicReference $measurer, final MutableState $titleState, final MutableState $subtitleState, final State $icon, final MutableState $progressState, final MutableState $selectionState, final MutableState $hoverState, final MutableState $playState, final MutableState $slotA, final MutableState $slotB, final MutableState $slotC, final MutableState $slotD, final MutableState $slotE, final MutableState $slotF, final MutableState $slotG, final MutableState $slotH, final MutableState $slotI, final MutableState $slotJ, final MutableState $slotK, final MutableState $slotL, final MutableState $slotM, final MutableState $slotN, final MutableState $slotO, final MutableState $slotP, final MutableState $slotQ, final MutableState $slotR, final float $scale, final boolean $visible, final MutableState $hintState, final MutableState $visibleState, final Label $label, final MutableState $extraState, final FocusRequester $focus, final MutableState $trailingState, final MutableState $extra1, final MutableState $extra2, final MutableState $extra3, final MutableState $extra4, final MutableState $extra5, final MutableState $extra6, final MutableState $extra7, final MutableState $extra8, final MutableState $extra9, final MutableState $extra10, final MutableState $extra11, final MutableState $extra12) {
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
        this.$scale = $scale;
        this.$visible = $visible;
        this.$hintState = $hintState;
        this.$visibleState = $visibleState;
        this.$label = $label;
        this.$extraState = $extraState;
        this.$focus = $focus;
        this.$trailingState = $trailingState;
        this.$extra1 = $extra1;
        this.$extra2 = $extra2;
        this.$extra3 = $extra3;
        this.$extra4 = $extra4;
        this.$extra5 = $extra5;
        this.$extra6 = $extra6;
        this.$extra7 = $extra7;
        this.$extra8 = $extra8;
        this.$extra9 = $extra9;
        this.$extra10 = $extra10;
        this.$extra11 = $extra11;
        this.$extra12 = $extra12;
    }

    @Override
    public final Object invoke(final Object o) {
        final LazyListScope composeScope = (LazyListScope) o;
        // Throws NullPointerException for a null scope before anything is emitted.
        composeScope.getClass();

        // The header receives everything up to $slotR. Each section's composable lambda carries its
        // own distinct integer, so reusing one across sections would give two sections the same value.
        final HomeHeaderSection header = new HomeHeaderSection($enabled, $items, $api, $expanded, $shape, $colorState, $idCounter, $scope, $measurer, $titleState, $subtitleState, $icon, $progressState, $selectionState, $hoverState, $playState, $slotA, $slotB, $slotC, $slotD, $slotE, $slotF, $slotG, $slotH, $slotI, $slotJ, $slotK, $slotL, $slotM, $slotN, $slotO, $slotP, $slotQ, $slotR);
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1405766239, true, header));

        final ScaleSection scaleSection = new ScaleSection($scale, $visible, $expanded, $hintState);
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-75119862, true, scaleSection));

        // $visibleState must hold a non-null Boolean, otherwise unboxing throws. When it holds
        // false, nothing is emitted between the scale and detail sections.
        if ((Boolean) $visibleState.getValue()) {
            final OptionalSection optionalSection = new OptionalSection(0, $scale);
            composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(2044106342, true, optionalSection));
        }

        // DetailSection takes $label and $visible ahead of the shared state values, and its
        // argument order differs from the field order, for example $selectionState before
        // $subtitleState.
        final DetailSection detailSection = new DetailSection($label, $visible, $api, $scale, $colorState, $idCounter, $scope, $measurer, $titleState, $selectionState, $subtitleState, $hoverState, $playState, $slotA, $slotB, $slotC, $slotD, $slotE, $slotF, $slotG, $slotH, $slotI, $slotJ, $slotK, $slotL, $slotM, $slotN, $slotO, $slotP, $slotQ, $slotR);
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(1296363369, true, detailSection));

        final StateSection stateSection = new StateSection($label, $api, $scale, $colorState, $idCounter, $scope, $measurer, $titleState, $selectionState, $subtitleState, $hoverState, $playState, $slotA, $slotB, $slotC, $slotD, $slotE, $slotF, $slotG, $slotH, $slotI, $slotJ, $slotK, $slotL, $slotM, $slotN, $slotO, $slotP, $slotQ, $slotR);
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1627120696, true, stateSection));

        // This argument order follows the ExtendedSection constructor, not the field order. $api,
        // $idCounter and $measurer come after $extra4, and $slotQ sits between $extra5 and
        // $extra6, so keep positions aligned when editing either side.
        final ExtendedSection extendedSection = new ExtendedSection($label, $expanded, $scale, $colorState, $extraState, $scope, $focus, $trailingState, $extra1, $extra2, $extra3, $extra4, $api, $idCounter, $measurer, $extra5, $slotQ, $extra6, $titleState, $extra7, $extra8, $extra9, $extra10, $extra11, $extra12, $slotR, $selectionState, $subtitleState, $hoverState, $playState, $slotA, $slotB, $slotC, $slotD, $slotE, $slotF, $slotG, $slotH, $slotI);
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-255637465, true, extendedSection));

        // $slotR is passed ahead of $titleState here, unlike in the other sections.
        final StateGridSection gridSection = new StateGridSection($api, $scale, $colorState, $idCounter, $scope, $measurer, $slotR, $titleState, $selectionState, $subtitleState, $hoverState, $playState, $slotA, $slotB, $slotC, $slotD, $slotE, $slotF, $slotG, $slotH, $slotI, $slotJ, $slotK, $slotL, $slotM, $slotN, $slotO, $slotP, $slotQ);
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(1115845766, true, gridSection));

        // The favourites row: the catalogue's ($titleState) favourite items ($progressState).
        final Favorites.Row favoritesRow = new Favorites.Row($titleState, $progressState, $selectionState, $scale);
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1470362118, true, favoritesRow));

        // This uses a different StateSection constructor from the earlier one. It takes no $label,
        // and it adds $slotQ and $extra12 ahead of the shared states.
        final StateSection trailingSection = new StateSection($api, $scale, $colorState, $idCounter, $scope, $measurer, $slotQ, $extra12, $titleState, $selectionState, $subtitleState, $hoverState, $playState, $slotA, $slotB, $slotC, $slotD, $slotE, $slotF, $slotG, $slotH, $slotI, $slotJ, $slotK, $slotL, $slotM, $slotN, $slotO, $slotP, $slotR);
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1807638299, true, trailingSection));

        // Always returns the unit value, whichever sections were emitted.
        return Unit.INSTANCE;
    }
}
