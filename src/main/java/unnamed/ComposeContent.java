package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Emits the content sections into the scope, always in the order below. The fields only carry
 * captured values through to the section constructors.
 */
public final class ComposeContent implements ObjectFunction {
    public final boolean $enabled;
    public final List $items;
    public final HostApi $api;
    public final boolean $expanded;
    public final ShapeSpec $shape;
    public final ComposeState $colorState;
    public final AtomicLong $idCounter;
    public final TaskScope $scope;
    public final LayoutMeasurer $measurer;
    public final ComposeState $titleState;
    public final ComposeState $subtitleState;
    public final IconPainter $icon;
    public final ComposeState $progressState;
    public final ComposeState $selectionState;
    public final ComposeState $hoverState;
    public final ComposeState $playState;
    public final ComposeState $slotA;
    public final ComposeState $slotB;
    public final ComposeState $slotC;
    public final ComposeState $slotD;
    public final ComposeState $slotE;
    public final ComposeState $slotF;
    public final ComposeState $slotG;
    public final ComposeState $slotH;
    public final ComposeState $slotI;
    public final ComposeState $slotJ;
    public final ComposeState $slotK;
    public final ComposeState $slotL;
    public final ComposeState $slotM;
    public final ComposeState $slotN;
    public final ComposeState $slotO;
    public final ComposeState $slotP;
    public final ComposeState $slotQ;
    public final ComposeState $slotR;
    public final float $scale;
    public final boolean $visible;
    public final ComposeState $hintState;
    public final ComposeState $visibleState;
    public final Label $label;
    public final ComposeState $extraState;
    public final Focus $focus;
    public final ComposeState $trailingState;
    public final ComposeState $extra1;
    public final ComposeState $extra2;
    public final ComposeState $extra3;
    public final ComposeState $extra4;
    public final ComposeState $extra5;
    public final ComposeState $extra6;
    public final ComposeState $extra7;
    public final ComposeState $extra8;
    public final ComposeState $extra9;
    public final ComposeState $extra10;
    public final ComposeState $extra11;
    public final ComposeState $extra12;

    /**
     * Each argument is stored unchanged. Callers must pass them in exactly this order, because
     * many neighbouring parameters share the type ComposeState and a swap would still compile.
     */
    public ComposeContent(final boolean $enabled, final List $items, final HostApi $api, final boolean $expanded, final ShapeSpec $shape, final ComposeState $colorState, final AtomicLong $idCounter, final TaskScope $scope, final LayoutMeasurer $measurer, final ComposeState $titleState, final ComposeState $subtitleState, final IconPainter $icon, final ComposeState $progressState, final ComposeState $selectionState, final ComposeState $hoverState, final ComposeState $playState, final ComposeState $slotA, final ComposeState $slotB, final ComposeState $slotC, final ComposeState $slotD, final ComposeState $slotE, final ComposeState $slotF, final ComposeState $slotG, final ComposeState $slotH, final ComposeState $slotI, final ComposeState $slotJ, final ComposeState $slotK, final ComposeState $slotL, final ComposeState $slotM, final ComposeState $slotN, final ComposeState $slotO, final ComposeState $slotP, final ComposeState $slotQ, final ComposeState $slotR, final float $scale, final boolean $visible, final ComposeState $hintState, final ComposeState $visibleState, final Label $label, final ComposeState $extraState, final Focus $focus, final ComposeState $trailingState, final ComposeState $extra1, final ComposeState $extra2, final ComposeState $extra3, final ComposeState $extra4, final ComposeState $extra5, final ComposeState $extra6, final ComposeState $extra7, final ComposeState $extra8, final ComposeState $extra9, final ComposeState $extra10, final ComposeState $extra11, final ComposeState $extra12) {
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
        final ComposeScope composeScope = (ComposeScope) o;
        // Throws NullPointerException for a null scope before anything is emitted.
        composeScope.getClass();

        // The header receives everything up to $slotR. It is the only section emitted with 2 as
        // the last argument; the rest pass 3. Each section's ContentLambda carries its own
        // distinct integer, so reusing one across sections would give two sections the same value.
        final HeaderSection header = new HeaderSection($enabled, $items, $api, $expanded, $shape, $colorState, $idCounter, $scope, $measurer, $titleState, $subtitleState, $icon, $progressState, $selectionState, $hoverState, $playState, $slotA, $slotB, $slotC, $slotD, $slotE, $slotF, $slotG, $slotH, $slotI, $slotJ, $slotK, $slotL, $slotM, $slotN, $slotO, $slotP, $slotQ, $slotR);
        ComposeHelper.emit(composeScope, new ContentLambda(-1405766239, true, header), 2);

        final ScaleSection scaleSection = new ScaleSection($scale, $visible, $expanded, $hintState);
        ComposeHelper.emit(composeScope, new ContentLambda(-75119862, true, scaleSection), 3);

        // $visibleState must hold a non-null Boolean, otherwise unboxing throws. When it holds
        // false, nothing is emitted between the scale and detail sections.
        if ((Boolean) $visibleState.getValue()) {
            final OptionalSection optionalSection = new OptionalSection(0, $scale);
            ComposeHelper.emit(composeScope, new ContentLambda(2044106342, true, optionalSection), 3);
        }

        // DetailSection takes $label and $visible ahead of the shared state values, and its
        // argument order differs from the field order, for example $selectionState before
        // $subtitleState.
        final DetailSection detailSection = new DetailSection($label, $visible, $api, $scale, $colorState, $idCounter, $scope, $measurer, $titleState, $selectionState, $subtitleState, $hoverState, $playState, $slotA, $slotB, $slotC, $slotD, $slotE, $slotF, $slotG, $slotH, $slotI, $slotJ, $slotK, $slotL, $slotM, $slotN, $slotO, $slotP, $slotQ, $slotR);
        ComposeHelper.emit(composeScope, new ContentLambda(1296363369, true, detailSection), 3);

        final StateSection stateSection = new StateSection($label, $api, $scale, $colorState, $idCounter, $scope, $measurer, $titleState, $selectionState, $subtitleState, $hoverState, $playState, $slotA, $slotB, $slotC, $slotD, $slotE, $slotF, $slotG, $slotH, $slotI, $slotJ, $slotK, $slotL, $slotM, $slotN, $slotO, $slotP, $slotQ, $slotR);
        ComposeHelper.emit(composeScope, new ContentLambda(-1627120696, true, stateSection), 3);

        // This argument order follows the ExtendedSection constructor, not the field order. $api,
        // $idCounter and $measurer come after $extra4, and $slotQ sits between $extra5 and
        // $extra6, so keep positions aligned when editing either side.
        final ExtendedSection extendedSection = new ExtendedSection($label, $expanded, $scale, $colorState, $extraState, $scope, $focus, $trailingState, $extra1, $extra2, $extra3, $extra4, $api, $idCounter, $measurer, $extra5, $slotQ, $extra6, $titleState, $extra7, $extra8, $extra9, $extra10, $extra11, $extra12, $slotR, $selectionState, $subtitleState, $hoverState, $playState, $slotA, $slotB, $slotC, $slotD, $slotE, $slotF, $slotG, $slotH, $slotI);
        ComposeHelper.emit(composeScope, new ContentLambda(-255637465, true, extendedSection), 3);

        // $slotR is passed ahead of $titleState here, unlike in the other sections.
        final StateGridSection gridSection = new StateGridSection($api, $scale, $colorState, $idCounter, $scope, $measurer, $slotR, $titleState, $selectionState, $subtitleState, $hoverState, $playState, $slotA, $slotB, $slotC, $slotD, $slotE, $slotF, $slotG, $slotH, $slotI, $slotJ, $slotK, $slotL, $slotM, $slotN, $slotO, $slotP, $slotQ);
        ComposeHelper.emit(composeScope, new ContentLambda(1115845766, true, gridSection), 3);

        // This uses a different StateSection constructor from the earlier one. It takes no $label,
        // and it adds $slotQ and $extra12 ahead of the shared states.
        final StateSection trailingSection = new StateSection($api, $scale, $colorState, $idCounter, $scope, $measurer, $slotQ, $extra12, $titleState, $selectionState, $subtitleState, $hoverState, $playState, $slotA, $slotB, $slotC, $slotD, $slotE, $slotF, $slotG, $slotH, $slotI, $slotJ, $slotK, $slotL, $slotM, $slotN, $slotO, $slotP, $slotR);
        ComposeHelper.emit(composeScope, new ContentLambda(-1807638299, true, trailingSection), 3);

        // Always returns the unit value, whichever sections were emitted.
        return UnitValue.value;
    }
}
