/*
 * Builds small Compose content lambdas for playback, casting, update, PIN and search screens, plus
 * two non-UI helpers, with the body chosen by the integer kind given at construction. invoke
 * switches on kind. Kind 0 returns a media item's id, kind 1 appends a label to a comma-separated
 * string, and every other kind treats its arguments as a Composer and a changed-flags Integer and
 * emits exactly one Text or Icon. Four vector icons are built from path commands on first use and
 * kept in static IconCache fields, so later calls and other instances reuse them. Kind 25 goes
 * through composeForward10, and kinds outside 0 to 28 fall to the default branch.
 */
package unnamed;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose lambda bodies for the player and search screens; kind selects which body runs.
public final class PlayerActionLambda implements Function2 {
    /**
     * Final and set only by the constructor, so an instance runs the same branch of invoke on
     * every call. Values 0 to 28 have their own case, and anything else, negative numbers
     * included, lands in default.
     */
    public final int kind;

    /**
     * Stores i as given, with no range check. For example, new PlayerActionLambda(14) draws the
     * search icon, while new PlayerActionLambda(29) or new PlayerActionLambda(-1) both draw the
     * chevron from the default branch.
     */
    public PlayerActionLambda(int i) {
        this.kind = i;
    }

    /**
     * Body for case 25, kept apart from invoke. first must be a Composer and second a boxed
     * Integer, or the casts throw ClassCastException.
     */
    private final Object composeForward10(Object first, Object second) {
        // The casts run in order, so a wrong first argument throws before second is read.
        Composer composer = (Composer) first;
        int changed = ((Integer) second).intValue();
        // The low two bits of changed decide whether the parameters count as changed. With changed
        // = 2, (2 & 3) == 2 passes false and changed & 1 is 0, so the composer may skip. With
        // changed = 3 or 0 the first argument is true and the icon is emitted.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Reads a static field that stays null until the block below first runs. After that,
            // every instance and every recomposition gets the same built icon without rebuilding
            // its path.
            StyleKey styleKey = IconCache.forwardIcon;
            if (styleKey == null) {
                // Builds the rounded "forward 10" icon once and caches it.
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Forward10", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int i = VectorKt.getDefaultFillType();
                long fillColor = Color.Companion.getBlack();
                // The path is filled black in the built vector, and the colour seen on screen then
                // depends on the tint argument of the Icon call.
                SolidColor solidBrush = new SolidColor(fillColor);
                // The calls below must keep their order. addPath receives requiredParams.getNodes(), and
                // the sequence of calls fixes what that list holds.
                PathBuilder requiredParams = new PathBuilder();
                // Coordinates are in the same 24-unit space given to the builder. Each relative
                // command is measured from where the previous one ended. For example, from (18.92,
                // 13) the curve below ends at (18.92 - 0.98, 13 + 0.86) = (17.94, 13.86).
                requiredParams.moveTo(18.92f, 13.0f);
                requiredParams.curveToRelative(-0.5f, 0.0f, -0.91f, 0.37f, -0.98f, 0.86f);
                requiredParams.curveToRelative(-0.48f, 3.37f, -3.77f, 5.84f, -7.42f, 4.96f);
                requiredParams.curveToRelative(-2.25f, -0.54f, -3.91f, -2.27f, -4.39f, -4.53f);
                // An absolute curve ending at (12, 7). The relative steps after it hang off this
                // point, so changing it moves them all, up to the absolute lineTo further on.
                requiredParams.curveTo(5.32f, 10.42f, 8.27f, 7.0f, 12.0f, 7.0f);
                requiredParams.verticalLineToRelative(2.79f);
                requiredParams.curveToRelative(0.0f, 0.45f, 0.54f, 0.67f, 0.85f, 0.35f);
                requiredParams.lineToRelative(3.79f, -3.79f);
                requiredParams.curveToRelative(0.2f, -0.2f, 0.2f, -0.51f, 0.0f, -0.71f);
                requiredParams.lineToRelative(-3.79f, -3.79f);
                requiredParams.curveToRelative(-0.31f, -0.31f, -0.85f, -0.09f, -0.85f, 0.36f);
                // An absolute lineTo that pins the path back to (12, 5), whatever the relative
                // steps before it added up to.
                requiredParams.lineTo(12.0f, 5.0f);
                requiredParams.curveToRelative(-4.94f, 0.0f, -8.84f, 4.48f, -7.84f, 9.6f);
                requiredParams.curveToRelative(0.6f, 3.11f, 2.9f, 5.5f, 5.99f, 6.19f);
                requiredParams.curveToRelative(4.83f, 1.08f, 9.15f, -2.2f, 9.77f, -6.67f);
                requiredParams.curveToRelative(0.09f, -0.59f, -0.4f, -1.12f, -1.0f, -1.12f);
                // Closing ends the first subpath. The moveTo after it starts a separate subpath
                // instead of joining a line to it.
                requiredParams.close();
                // Traced from (10.9, 16): down to (10.9, 11.73), left to (10.81, 11.73), then to
                // (9.04, 12.36), (9.04, 13.05) and (10.05, 12.74), and an absolute line down to
                // (10.05, 16). The result is a shape 0.85 units wide.
                requiredParams.moveTo(10.9f, 16.0f);
                requiredParams.verticalLineToRelative(-4.27f);
                requiredParams.horizontalLineToRelative(-0.09f);
                requiredParams.lineToRelative(-1.77f, 0.63f);
                requiredParams.verticalLineToRelative(0.69f);
                requiredParams.lineToRelative(1.01f, -0.31f);
                requiredParams.lineTo(10.05f, 16.0f);
                requiredParams.close();
                // This subpath and the one at (14.33, 14.35) form an outer and an inner contour.
                // Tracing the steps, this one spans about x 12.30 to 15.19 and y 11.68 to 16.06,
                // and the inner one lies within those bounds.
                requiredParams.moveTo(14.32f, 11.78f);
                requiredParams.curveToRelative(-0.18f, -0.07f, -0.37f, -0.1f, -0.59f, -0.1f);
                // A reflective curve gives only the second control point and the end point. Its
                // first control point is the mirror of the previous curve's second control point,
                // so it depends on the command before it, and reordering these lines changes the
                // shape.
                requiredParams.reflectiveCurveToRelative(-0.41f, 0.03f, -0.59f, 0.1f);
                requiredParams.reflectiveCurveToRelative(-0.33f, 0.18f, -0.45f, 0.33f);
                requiredParams.reflectiveCurveToRelative(-0.23f, 0.34f, -0.29f, 0.57f);
                requiredParams.reflectiveCurveToRelative(-0.1f, 0.5f, -0.1f, 0.82f);
                requiredParams.verticalLineToRelative(0.74f);
                requiredParams.curveToRelative(0.0f, 0.32f, 0.04f, 0.6f, 0.11f, 0.82f);
                requiredParams.reflectiveCurveToRelative(0.17f, 0.42f, 0.3f, 0.57f);
                requiredParams.reflectiveCurveToRelative(0.28f, 0.26f, 0.46f, 0.33f);
                requiredParams.reflectiveCurveToRelative(0.37f, 0.1f, 0.59f, 0.1f);
                requiredParams.reflectiveCurveToRelative(0.41f, -0.03f, 0.59f, -0.1f);
                requiredParams.reflectiveCurveToRelative(0.33f, -0.18f, 0.45f, -0.33f);
                requiredParams.reflectiveCurveToRelative(0.22f, -0.34f, 0.29f, -0.57f);
                requiredParams.reflectiveCurveToRelative(0.1f, -0.5f, 0.1f, -0.82f);
                requiredParams.verticalLineToRelative(-0.74f);
                requiredParams.curveToRelative(0.0f, -0.32f, -0.04f, -0.6f, -0.11f, -0.82f);
                requiredParams.reflectiveCurveToRelative(-0.17f, -0.42f, -0.3f, -0.57f);
                requiredParams.reflectiveCurveToRelative(-0.29f, -0.26f, -0.46f, -0.33f);
                requiredParams.close();
                // The inner contour runs down its right side first, while the outer one runs left
                // from its top, so the two go in opposite directions. Under a non-zero fill rule
                // that is what leaves the inner area unfilled, and reversing either contour would
                // fill it.
                requiredParams.moveTo(14.33f, 14.35f);
                requiredParams.curveToRelative(0.0f, 0.19f, -0.01f, 0.35f, -0.04f, 0.48f);
                requiredParams.reflectiveCurveToRelative(-0.06f, 0.24f, -0.11f, 0.32f);
                requiredParams.reflectiveCurveToRelative(-0.11f, 0.14f, -0.19f, 0.17f);
                requiredParams.reflectiveCurveToRelative(-0.16f, 0.05f, -0.25f, 0.05f);
                requiredParams.reflectiveCurveToRelative(-0.18f, -0.02f, -0.25f, -0.05f);
                requiredParams.reflectiveCurveToRelative(-0.14f, -0.09f, -0.19f, -0.17f);
                requiredParams.reflectiveCurveToRelative(-0.09f, -0.19f, -0.12f, -0.32f);
                requiredParams.reflectiveCurveToRelative(-0.04f, -0.29f, -0.04f, -0.48f);
                requiredParams.verticalLineToRelative(-0.97f);
                requiredParams.curveToRelative(0.0f, -0.19f, 0.01f, -0.35f, 0.04f, -0.48f);
                requiredParams.reflectiveCurveToRelative(0.06f, -0.23f, 0.12f, -0.31f);
                requiredParams.reflectiveCurveToRelative(0.11f, -0.14f, 0.19f, -0.17f);
                requiredParams.reflectiveCurveToRelative(0.16f, -0.05f, 0.25f, -0.05f);
                requiredParams.reflectiveCurveToRelative(0.18f, 0.02f, 0.25f, 0.05f);
                requiredParams.reflectiveCurveToRelative(0.14f, 0.09f, 0.19f, 0.17f);
                requiredParams.reflectiveCurveToRelative(0.09f, 0.18f, 0.12f, 0.31f);
                requiredParams.reflectiveCurveToRelative(0.04f, 0.29f, 0.04f, 0.48f);
                requiredParams.verticalLineToRelative(0.97f);
                requiredParams.close();
                // Every path command is issued before this call, so the node list is complete when
                // it is handed to the builder.
                ImageVectorBuilder.addPath(builder, requiredParams.getNodes(), solidBrush);
                // The built result becomes the cache entry. The builder and the PathBuilder are
                // not used after this point.
                styleKey = builder.build();
                // Written only while the field is null, so the icon's path is built once unless
                // the field is cleared elsewhere.
                IconCache.forwardIcon = styleKey;
            }
            // The second argument is the content description read by accessibility services. The
            // tint variant passes 3120 and 4 as its trailing ints throughout this file, while the
            // calls that pass 0L for tint pass 48 and 12 instead.
            IconKt.Icon(styleKey, "Avançar 10 segundos", null, ColorPalette.tint, composer, 3120, 4);
        } else {
            // A skipped group still has to move the composer past its content. Returning without
            // this call would leave the composer's recorded groups out of step with what was
            // emitted.
            composer.skipToGroupEnd();
        }
        // Composable branches return Unit, because Function2 must return an Object.
        return Unit.INSTANCE;
    }

    /**
     * Each case reads first and second differently. Case 0 expects an Integer and a MediaItem,
     * case 1 two labels, and every other case a Composer and a boxed Integer.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // The single Unit value returned by every composable branch. Only cases 0 and 1 return
        // anything else.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Integer) first).intValue();
                // The Integer in first is unboxed only for its cast, and its value is dropped. A
                // null or non-Integer first still throws, but the result never depends on it.
                MediaItem item = (MediaItem) second;
                // Makes a null item fail here with NullPointerException, before the field read.
                item.getClass();
                // The result is the item's id field alone, so two items with equal ids give equal
                // results whatever Integer came with them.
                return item.id;
            case 1:
                // Joins labels into a comma-separated string.
                String joined = (String) first;
                // label may be of any type, since only its toString text, or its string form in
                // the concatenation, is used.
                Object label = second;
                // Both checks throw NullPointerException on a null argument, so neither a null
                // accumulator nor a null label reaches the join.
                joined.getClass();
                label.getClass();
                // An empty accumulator takes the label alone, and a non-empty one gets ", " plus
                // the label. Folding "A", "B", "C" from "" gives "A", then "A, B", then "A, B, C",
                // with no leading separator.
                return joined.length() == 0 ? label.toString() : joined + ", " + label;
            case 2:
                // Cases 2 to 28 and default all begin with this same cast, unbox and shouldExecute
                // guard. They share no code apart from case 25's helper, so a change to the guard
                // has to be repeated in each case.
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Text branches differ only in the string. The trailing 6, 0 and 262142 are
                    // the same literals in every text case here.
                    TextKt.Text("Atualiza a tua app", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer2 = (Composer) first;
                int changed2 = ((Integer) second).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // The title of the update-permission prompt. The text branches are fixed
                    // strings with no parameters, so any wording change is made here.
                    TextKt.Text("Permite as atualizações da Lumivo", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer3 = (Composer) first;
                int changed3 = ((Integer) second).intValue();
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    // Long instruction text about allowing installs from this source. It is one
                    // string, so Text handles any line wrapping.
                    TextKt.Text("Ativa a opção “Permitir desta origem” para a Lumivo no Android. Depois, volta aqui: a instalação continua sem perderes a tua ativação.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer4 = (Composer) first;
                int changed4 = ((Integer) second).intValue();
                if (composer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    // Identical to case 26 (same icon, label, tint and flags). Editing one does
                    // not change the other.
                    IconKt.Icon(IconCache.channelsIcon(), "Mostrar canais", null, ColorPalette.tint, composer4, 3120, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer5 = (Composer) first;
                int changed5 = ((Integer) second).intValue();
                if (composer5.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    // Identical to case 22, and each needs its own edit.
                    IconKt.Icon(IconCache.shareIcon(), "Partilhar ecrã com a TV", null, ColorPalette.tint, composer5, 3120, 4);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer6 = (Composer) first;
                int changed6 = ((Integer) second).intValue();
                if (composer6.shouldExecute((changed6 & 3) != 2, changed6 & 1)) {
                    // Cases 7, 23 and 27 are identical back-icon calls labelled "Sair da
                    // reprodução".
                    IconKt.Icon(IconCache.back(), "Sair da reprodução", null, ColorPalette.tint, composer6, 3120, 4);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer7 = (Composer) first;
                int changed7 = ((Integer) second).intValue();
                if (composer7.shouldExecute((changed7 & 3) != 2, changed7 & 1)) {
                    // The message shown while playback is being followed.
                    TextKt.Text("Estamos a acompanhar a tua Lumivo.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer8 = (Composer) first;
                int changed8 = ((Integer) second).intValue();
                if (composer8.shouldExecute((changed8 & 3) != 2, changed8 & 1)) {
                    // Text telling the user that playback was ended for them. It is a plain
                    // string, with nothing computed from the state.
                    TextKt.Text("Terminámos esta reprodução para te ajudar. Podes voltar a ver quando quiseres.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer9 = (Composer) first;
                int changed9 = ((Integer) second).intValue();
                if (composer9.shouldExecute((changed9 & 3) != 2, changed9 & 1)) {
                    // Cases 10 to 13 are four fixed strings about playback continuing on another
                    // screen: two titles and two body texts.
                    TextKt.Text("Continuaste noutro ecrã", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer10 = (Composer) first;
                int changed10 = ((Integer) second).intValue();
                if (composer10.shouldExecute((changed10 & 3) != 2, changed10 & 1)) {
                    TextKt.Text("O vídeo passou para o outro dispositivo. Quando te apetecer, podes voltar a ver aqui.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composer11 = (Composer) first;
                int changed11 = ((Integer) second).intValue();
                if (composer11.shouldExecute((changed11 & 3) != 2, changed11 & 1)) {
                    TextKt.Text("Já estás a ver noutro ecrã", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composer12 = (Composer) first;
                int changed12 = ((Integer) second).intValue();
                if (composer12.shouldExecute((changed12 & 3) != 2, changed12 & 1)) {
                    // A question prompt. Like the other text cases it only renders, and any action
                    // belongs to the caller.
                    TextKt.Text("Queres continuar aqui? O vídeo para no outro ecrã.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 14:
                Composer composer13 = (Composer) first;
                int changed13 = ((Integer) second).intValue();
                if (composer13.shouldExecute((changed13 & 3) != 2, changed13 & 1)) {
                    // A separate static cache for the search icon, filled the first time this
                    // branch executes.
                    StyleKey styleKey3 = IconCache.searchIcon;
                    if (styleKey3 == null) {
                        // Builds the rounded search icon once and caches it.
                        ImageVectorBuilder builder2 = new ImageVectorBuilder("Rounded.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = VectorKt.getDefaultFillType();
                        long fillColor2 = Color.Companion.getBlack();
                        SolidColor solidBrush2 = new SolidColor(fillColor2);
                        PathBuilder requiredParams2 = new PathBuilder();
                        // The search path starts at (15.5, 14). The next two steps reach (14.71,
                        // 14) and then (14.43, 13.73), and the absolute lineTo before close
                        // returns to (15.5, 14).
                        requiredParams2.moveTo(15.5f, 14.0f);
                        requiredParams2.horizontalLineToRelative(-0.79f);
                        requiredParams2.lineToRelative(-0.28f, -0.27f);
                        requiredParams2.curveToRelative(1.2f, -1.4f, 1.82f, -3.31f, 1.48f, -5.34f);
                        requiredParams2.curveToRelative(-0.47f, -2.78f, -2.79f, -5.0f, -5.59f, -5.34f);
                        requiredParams2.curveToRelative(-4.23f, -0.52f, -7.79f, 3.04f, -7.27f, 7.27f);
                        requiredParams2.curveToRelative(0.34f, 2.8f, 2.56f, 5.12f, 5.34f, 5.59f);
                        requiredParams2.curveToRelative(2.03f, 0.34f, 3.94f, -0.28f, 5.34f, -1.48f);
                        requiredParams2.lineToRelative(0.27f, 0.28f);
                        requiredParams2.verticalLineToRelative(0.79f);
                        requiredParams2.lineToRelative(4.25f, 4.25f);
                        requiredParams2.curveToRelative(0.41f, 0.41f, 1.08f, 0.41f, 1.49f, 0.0f);
                        requiredParams2.curveToRelative(0.41f, -0.41f, 0.41f, -1.08f, 0.0f, -1.49f);
                        requiredParams2.lineTo(15.5f, 14.0f);
                        requiredParams2.close();
                        // The second subpath is a circle of radius 4.5 centred on (9.5, 9.5). It
                        // starts at its bottom point (9.5, 14), and the curve below reaches its
                        // left point (5, 9.5).
                        requiredParams2.moveTo(9.5f, 14.0f);
                        requiredParams2.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
                        // The remaining curve nodes are appended to the node list directly.
                        PathNode node = new PathNode.ReflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
                        // nodes is the same list object as requiredParams2.getNodes(), not a copy. The
                        // nodes added below therefore go into the list later passed to addPath, in
                        // the order written.
                        List nodes = requiredParams2.getNodes();
                        nodes.add(node);
                        // Order matters. Each reflective node mirrors the control point of the
                        // node before it, so swapping these nodes distorts the circle.
                        nodes.add(new PathNode.ReflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f));
                        nodes.add(new PathNode.ReflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f));
                        // close appends its node after the three added directly, so the subpath
                        // ends after the circle's last quarter.
                        requiredParams2.close();
                        // Passes nodes rather than requiredParams2.getNodes(). Both name the same list, so
                        // the f call above is still reflected.
                        ImageVectorBuilder.addPath(builder2, nodes, solidBrush2);
                        styleKey3 = builder2.build();
                        // Stored so that later compositions reuse the built search vector.
                        IconCache.searchIcon = styleKey3;
                    }
                    // Uses 0L for tint with 48 and 12, the same variant as the close-search icons
                    // in cases 18 and 20, not ColorPalette.tint.
                    IconKt.Icon(styleKey3, "Pesquisar", null, 0L, composer13, 48, 12);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composer14 = (Composer) first;
                int changed14 = ((Integer) second).intValue();
                if (composer14.shouldExecute((changed14 & 3) != 2, changed14 & 1)) {
                    // Field labels for PIN entry. Cases 15 and 16 differ only in their string.
                    TextKt.Text("Novo PIN", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 16:
                Composer composer15 = (Composer) first;
                int changed15 = ((Integer) second).intValue();
                if (composer15.shouldExecute((changed15 & 3) != 2, changed15 & 1)) {
                    TextKt.Text("Repete o novo PIN", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composer16 = (Composer) first;
                int changed16 = ((Integer) second).intValue();
                if (composer16.shouldExecute((changed16 & 3) != 2, changed16 & 1)) {
                    // The search field's prompt text.
                    TextKt.Text("O que procuras?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 18:
                Composer composer17 = (Composer) first;
                int changed17 = ((Integer) second).intValue();
                if (composer17.shouldExecute((changed17 & 3) != 2, changed17 & 1)) {
                    // Cases 18 and 20 are identical back-icon calls labelled "Fechar pesquisa".
                    IconKt.Icon(IconCache.back(), "Fechar pesquisa", null, 0L, composer17, 48, 12);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composer18 = (Composer) first;
                int changed18 = ((Integer) second).intValue();
                if (composer18.shouldExecute((changed18 & 3) != 2, changed18 & 1)) {
                    // The channel-search label. It pairs with the close-search icon of the next
                    // case only through how the caller uses them.
                    TextKt.Text("Procurar canal", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 20:
                Composer composer19 = (Composer) first;
                int changed19 = ((Integer) second).intValue();
                if (composer19.shouldExecute((changed19 & 3) != 2, changed19 & 1)) {
                    IconKt.Icon(IconCache.back(), "Fechar pesquisa", null, 0L, composer19, 48, 12);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 21:
                Composer composer20 = (Composer) first;
                int changed20 = ((Integer) second).intValue();
                if (composer20.shouldExecute((changed20 & 3) != 2, changed20 & 1)) {
                    // The same back icon as the exit-playback cases, but with its own label and
                    // the tint variant.
                    IconKt.Icon(IconCache.back(), "Fechar programação", null, ColorPalette.tint, composer20, 3120, 4);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 22:
                Composer composer21 = (Composer) first;
                int changed21 = ((Integer) second).intValue();
                if (composer21.shouldExecute((changed21 & 3) != 2, changed21 & 1)) {
                    // Identical to case 6.
                    IconKt.Icon(IconCache.shareIcon(), "Partilhar ecrã com a TV", null, ColorPalette.tint, composer21, 3120, 4);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 23:
                Composer composer22 = (Composer) first;
                int changed22 = ((Integer) second).intValue();
                if (composer22.shouldExecute((changed22 & 3) != 2, changed22 & 1)) {
                    IconKt.Icon(IconCache.back(), "Sair da reprodução", null, ColorPalette.tint, composer22, 3120, 4);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 24:
                Composer composer23 = (Composer) first;
                int changed23 = ((Integer) second).intValue();
                if (composer23.shouldExecute((changed23 & 3) != 2, changed23 & 1)) {
                    // Its own static cache field, separate from the forward icon's, so building
                    // one does not build the other.
                    StyleKey styleKey5 = IconCache.replayIcon;
                    if (styleKey5 == null) {
                        // Builds the rounded "replay 10" icon once and caches it.
                        ImageVectorBuilder builder3 = new ImageVectorBuilder("Rounded.Replay10", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = VectorKt.getDefaultFillType();
                        long fillColor3 = Color.Companion.getBlack();
                        SolidColor solidBrush3 = new SolidColor(fillColor3);
                        PathBuilder requiredParams3 = new PathBuilder();
                        // Starts at (11.99, 5), and the absolute line goes up to (11.99, 2.21).
                        // The rest follows the forward icon's outline mirrored left to right.
                        requiredParams3.moveTo(11.99f, 5.0f);
                        requiredParams3.lineTo(11.99f, 2.21f);
                        requiredParams3.curveToRelative(0.0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f);
                        requiredParams3.lineTo(7.35f, 5.65f);
                        requiredParams3.curveToRelative(-0.2f, 0.2f, -0.2f, 0.51f, 0.0f, 0.71f);
                        requiredParams3.lineToRelative(3.79f, 3.79f);
                        requiredParams3.curveToRelative(0.31f, 0.31f, 0.85f, 0.09f, 0.85f, -0.35f);
                        requiredParams3.lineTo(11.99f, 7.0f);
                        requiredParams3.curveToRelative(3.73f, 0.0f, 6.68f, 3.42f, 5.86f, 7.29f);
                        requiredParams3.curveToRelative(-0.47f, 2.27f, -2.31f, 4.1f, -4.57f, 4.57f);
                        requiredParams3.curveToRelative(-3.57f, 0.75f, -6.75f, -1.7f, -7.23f, -5.01f);
                        requiredParams3.curveToRelative(-0.06f, -0.48f, -0.48f, -0.85f, -0.98f, -0.85f);
                        requiredParams3.curveToRelative(-0.6f, 0.0f, -1.08f, 0.53f, -1.0f, 1.13f);
                        requiredParams3.curveToRelative(0.62f, 4.39f, 4.8f, 7.64f, 9.53f, 6.72f);
                        requiredParams3.curveToRelative(3.12f, -0.61f, 5.63f, -3.12f, 6.24f, -6.24f);
                        requiredParams3.curveToRelative(0.99f, -5.13f, -2.9f, -9.61f, -7.85f, -9.61f);
                        requiredParams3.close();
                        // Traced from (10.89, 16): left to (10.04, 16), up to (10.04, 12.74), then
                        // to (9.03, 13.05), (9.03, 12.36) and (10.8, 11.73), right to (10.89,
                        // 11.73), and back down. This is within 0.01 of the forward icon's narrow
                        // shape, traced in reverse.
                        requiredParams3.moveTo(10.89f, 16.0f);
                        requiredParams3.horizontalLineToRelative(-0.85f);
                        requiredParams3.verticalLineToRelative(-3.26f);
                        requiredParams3.lineToRelative(-1.01f, 0.31f);
                        requiredParams3.verticalLineToRelative(-0.69f);
                        requiredParams3.lineToRelative(1.77f, -0.63f);
                        requiredParams3.horizontalLineToRelative(0.09f);
                        requiredParams3.lineTo(10.89f, 16.0f);
                        requiredParams3.close();
                        // The outer and inner contours again, as in the forward icon. This one
                        // goes down the right side first, and the one at (14.32, 13.38) goes up
                        // its left side first.
                        requiredParams3.moveTo(15.17f, 14.24f);
                        requiredParams3.curveToRelative(0.0f, 0.32f, -0.03f, 0.6f, -0.1f, 0.82f);
                        requiredParams3.reflectiveCurveToRelative(-0.17f, 0.42f, -0.29f, 0.57f);
                        requiredParams3.reflectiveCurveToRelative(-0.28f, 0.26f, -0.45f, 0.33f);
                        requiredParams3.reflectiveCurveToRelative(-0.37f, 0.1f, -0.59f, 0.1f);
                        requiredParams3.reflectiveCurveToRelative(-0.41f, -0.03f, -0.59f, -0.1f);
                        requiredParams3.reflectiveCurveToRelative(-0.33f, -0.18f, -0.46f, -0.33f);
                        requiredParams3.reflectiveCurveToRelative(-0.23f, -0.34f, -0.3f, -0.57f);
                        requiredParams3.reflectiveCurveToRelative(-0.11f, -0.5f, -0.11f, -0.82f);
                        requiredParams3.verticalLineToRelative(-0.74f);
                        requiredParams3.curveToRelative(0.0f, -0.32f, 0.03f, -0.6f, 0.1f, -0.82f);
                        requiredParams3.reflectiveCurveToRelative(0.17f, -0.42f, 0.29f, -0.57f);
                        requiredParams3.reflectiveCurveToRelative(0.28f, -0.26f, 0.45f, -0.33f);
                        requiredParams3.reflectiveCurveToRelative(0.37f, -0.1f, 0.59f, -0.1f);
                        requiredParams3.reflectiveCurveToRelative(0.41f, 0.03f, 0.59f, 0.1f);
                        requiredParams3.reflectiveCurveToRelative(0.33f, 0.18f, 0.46f, 0.33f);
                        requiredParams3.reflectiveCurveToRelative(0.23f, 0.34f, 0.3f, 0.57f);
                        requiredParams3.reflectiveCurveToRelative(0.11f, 0.5f, 0.11f, 0.82f);
                        requiredParams3.verticalLineToRelative(0.74f);
                        requiredParams3.close();
                        requiredParams3.moveTo(14.32f, 13.38f);
                        requiredParams3.curveToRelative(0.0f, -0.19f, -0.01f, -0.35f, -0.04f, -0.48f);
                        requiredParams3.reflectiveCurveToRelative(-0.07f, -0.23f, -0.12f, -0.31f);
                        requiredParams3.reflectiveCurveToRelative(-0.11f, -0.14f, -0.19f, -0.17f);
                        requiredParams3.reflectiveCurveToRelative(-0.16f, -0.05f, -0.25f, -0.05f);
                        requiredParams3.reflectiveCurveToRelative(-0.18f, 0.02f, -0.25f, 0.05f);
                        requiredParams3.reflectiveCurveToRelative(-0.14f, 0.09f, -0.19f, 0.17f);
                        requiredParams3.reflectiveCurveToRelative(-0.09f, 0.18f, -0.12f, 0.31f);
                        requiredParams3.reflectiveCurveToRelative(-0.04f, 0.29f, -0.04f, 0.48f);
                        requiredParams3.verticalLineToRelative(0.97f);
                        requiredParams3.curveToRelative(0.0f, 0.19f, 0.01f, 0.35f, 0.04f, 0.48f);
                        requiredParams3.reflectiveCurveToRelative(0.07f, 0.24f, 0.12f, 0.32f);
                        requiredParams3.reflectiveCurveToRelative(0.11f, 0.14f, 0.19f, 0.17f);
                        requiredParams3.reflectiveCurveToRelative(0.16f, 0.05f, 0.25f, 0.05f);
                        requiredParams3.reflectiveCurveToRelative(0.18f, -0.02f, 0.25f, -0.05f);
                        requiredParams3.reflectiveCurveToRelative(0.14f, -0.09f, 0.19f, -0.17f);
                        requiredParams3.reflectiveCurveToRelative(0.09f, -0.19f, 0.11f, -0.32f);
                        requiredParams3.reflectiveCurveToRelative(0.04f, -0.29f, 0.04f, -0.48f);
                        requiredParams3.verticalLineToRelative(-0.97f);
                        requiredParams3.close();
                        // Every command has been issued before the node list is handed over.
                        ImageVectorBuilder.addPath(builder3, requiredParams3.getNodes(), solidBrush3);
                        styleKey5 = builder3.build();
                        // Written once while null, then reused by every later call.
                        IconCache.replayIcon = styleKey5;
                    }
                    // The tint variant, with a label meaning "back 10 seconds".
                    IconKt.Icon(styleKey5, "Recuar 10 segundos", null, ColorPalette.tint, composer23, 3120, 4);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 25:
                // The only caller of composeForward10, which returns Unit like the inline
                // branches.
                return composeForward10(first, second);
            case 26:
                Composer composer24 = (Composer) first;
                int changed24 = ((Integer) second).intValue();
                if (composer24.shouldExecute((changed24 & 3) != 2, changed24 & 1)) {
                    // Identical to case 5.
                    IconKt.Icon(IconCache.channelsIcon(), "Mostrar canais", null, ColorPalette.tint, composer24, 3120, 4);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 27:
                Composer composer25 = (Composer) first;
                int changed25 = ((Integer) second).intValue();
                if (composer25.shouldExecute((changed25 & 3) != 2, changed25 & 1)) {
                    // Identical to cases 7 and 23.
                    IconKt.Icon(IconCache.back(), "Sair da reprodução", null, ColorPalette.tint, composer25, 3120, 4);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 28:
                Composer composer26 = (Composer) first;
                int changed26 = ((Integer) second).intValue();
                if (composer26.shouldExecute((changed26 & 3) != 2, changed26 & 1)) {
                    // The back icon with a close-list label and the tint variant.
                    IconKt.Icon(IconCache.back(), "Fechar lista", null, ColorPalette.tint, composer26, 3120, 4);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            // This catches every kind outside 0 to 28, so an unexpected id renders the chevron
            // rather than failing.
            default:
                // Reached for any kind below 0 or above 28. It uses the same casts, so wrong
                // argument types throw as in the other composable cases.
                Composer composer27 = (Composer) first;
                int changed27 = ((Integer) second).intValue();
                if (composer27.shouldExecute((changed27 & 3) != 2, changed27 & 1)) {
                    // The chevron icon is cached in IconCache.chevronIcon. Any other code
                    // writing that field changes what this case draws.
                    StyleKey styleKey7 = IconCache.chevronIcon;
                    // Null only until the chevron is first built. Afterwards the stored vector is
                    // reused.
                    if (styleKey7 == null) {
                        // Builds the rounded left-chevron icon once and caches it.
                        ImageVectorBuilder builder4 = new ImageVectorBuilder("Rounded.ChevronLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i4 = VectorKt.getDefaultFillType();
                        long fillColor4 = Color.Companion.getBlack();
                        SolidColor solidBrush4 = new SolidColor(fillColor4);
                        PathBuilder requiredParams4 = new PathBuilder();
                        // Traced from (14.71, 6.71): the curve ends at (13.3, 6.71), then lines go
                        // to (8.71, 11.3) and, through rounded corners, to (10.83, 12) and (14.71,
                        // 8.12). The last curve drops 1.41 back to (14.71, 6.71), so the outline
                        // closes where it began.
                        requiredParams4.moveTo(14.71f, 6.71f);
                        requiredParams4.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        requiredParams4.lineTo(8.71f, 11.3f);
                        requiredParams4.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        requiredParams4.lineToRelative(4.59f, 4.59f);
                        requiredParams4.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        requiredParams4.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        requiredParams4.lineTo(10.83f, 12.0f);
                        requiredParams4.lineToRelative(3.88f, -3.88f);
                        requiredParams4.curveToRelative(0.39f, -0.39f, 0.38f, -1.03f, 0.0f, -1.41f);
                        requiredParams4.close();
                        // The node list is complete before it is handed over.
                        ImageVectorBuilder.addPath(builder4, requiredParams4.getNodes(), solidBrush4);
                        styleKey7 = builder4.build();
                        // Caches the chevron for later default-branch calls.
                        IconCache.chevronIcon = styleKey7;
                    }
                    // The label is fixed, whatever kind led here.
                    IconKt.Icon(styleKey7, "Sugestão anterior", null, ColorPalette.tint, composer27, 3120, 4);
                } else {
                    // Skips the group as in the other composable cases when its parameters are
                    // unchanged.
                    composer27.skipToGroupEnd();
                }
                // Returns Unit, as every composable branch does.
                return unit;
        }
    }
}
