package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * kind selects which fixed piece of content is emitted. Any value other than 0 to 12, including
 * negatives, falls to the default case. Kinds 6 and 8 render identical content, and so do kinds 4
 * and 9.
 */
public final class ScreenContentLambda implements Function3 {
    public final int kind;

    public ScreenContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                RowScope content = (RowScope) receiver;
                Composer c = (Composer) composer;
                int y = (Integer) changed;
                // A null receiver throws NullPointerException here, before anything is composed.
                content.getClass();
                // The second argument is false only when bit 4 of y is set and bit 0 is clear. For
                // example, y = 16 skips the content, while y = 17 or y = 0 composes it.
                if (c.shouldExecute((y & 17) != 16, y & 1)) {
                    TextKt.Text("Ver este programa", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142);
                } else {
                    // When the check fails, the group's content is skipped rather than emitted. In
                    // every case the method still returns unit.
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 1: {
                RowScope content = (RowScope) receiver;
                Composer c = (Composer) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldExecute((y & 17) != 16, y & 1)) {
                    TextKt.Text("Ver de in\u00edcio", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 2: {
                // This case reads fields from the receiver instead of only null-checking it, so
                // the receiver goes through c.changed first.
                BarStyle content = (BarStyle) receiver;
                Composer c = (Composer) composer;
                int y = (Integer) changed;
                // Bits 1 and 2 are filled in only when the caller left both clear: 4 if the
                // composer reports content as changed, 2 if not.
                if ((y & 6) == 0) {
                    y |= c.changed(content) ? 4 : 2;
                }
                // Here the mask is 19 and the skip value is 18. For example, y = 16 with unchanged
                // content becomes 18 and is skipped, while changed content gives 20 and composes.
                if (c.shouldExecute((y & 19) != 18, y & 1)) {
                    // The bar background takes its color from the receiver, so a new BarStyle with
                    // a different color marks the content as changed.
                    BoxKt.Box(BackgroundKt.background(SizeKt.height(SizeKt.fillMaxWidth(PaddingKt.padding(Modifier.Companion, 0F, BarStyle.padding), 1F), BarStyle.height), content.color, BarStyle.shape), c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 3: {
                RowScope content = (RowScope) receiver;
                Composer c = (Composer) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldExecute((y & 17) != 16, y & 1)) {
                    TextKt.Text("Entrar j\u00e1", null, ColorPalette.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 390, 0, 262138);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 4: {
                RowScope content = (RowScope) receiver;
                Composer c = (Composer) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldExecute((y & 17) != 16, y & 1)) {
                    TextKt.Text("Voltar", null, ColorPalette.tint, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 390, 0, 262138);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 5: {
                RowScope content = (RowScope) receiver;
                Composer c = (Composer) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldExecute((y & 17) != 16, y & 1)) {
                    TextKt.Text("Tentar novamente", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 6: {
                RowScope content = (RowScope) receiver;
                Composer c = (Composer) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldExecute((y & 17) != 16, y & 1)) {
                    TextKt.Text("Fechar", null, ColorPalette.tint, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 390, 0, 262138);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 7: {
                RowScope content = (RowScope) receiver;
                Composer c = (Composer) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldExecute((y & 17) != 16, y & 1)) {
                    TextKt.Text("Programa\u00e7\u00e3o do canal", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 8: {
                RowScope content = (RowScope) receiver;
                Composer c = (Composer) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldExecute((y & 17) != 16, y & 1)) {
                    TextKt.Text("Fechar", null, ColorPalette.tint, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 390, 0, 262138);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 9: {
                RowScope content = (RowScope) receiver;
                Composer c = (Composer) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldExecute((y & 17) != 16, y & 1)) {
                    TextKt.Text("Voltar", null, ColorPalette.tint, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 390, 0, 262138);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 10: {
                RowScope content = (RowScope) receiver;
                Composer c = (Composer) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldExecute((y & 17) != 16, y & 1)) {
                    // Unlike most labels here, cases 10 to 12 pass an explicit 12 sp font size in
                    // the fourth argument.
                    TextKt.Text("Fechar", null, 0L, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 24582, 0, 262126);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 11: {
                RowScope content = (RowScope) receiver;
                Composer c = (Composer) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldExecute((y & 17) != 16, y & 1)) {
                    TextKt.Text("Sair da TV", null, 0L, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 24582, 0, 262126);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 12: {
                RowScope content = (RowScope) receiver;
                Composer c = (Composer) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldExecute((y & 17) != 16, y & 1)) {
                    // The font size is computed before the text call and passed in the same
                    // position as in cases 10 and 11.
                    long fontSize = TextUnitKt.getSp(12);
                    TextKt.Text("Mais informa\u00e7\u00f5es", null, ColorPalette.tint, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 24966, 0, 262122);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            default:
                RowScope content = (RowScope) receiver;
                Composer c = (Composer) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldExecute((y & 17) != 16, y & 1)) {
                    // The icon is built once and cached
                    StyleKey rounded = IconCache.aspectRatioIcon;
                    // A null field means this is the first use, so the vector is built below and
                    // stored back in the field. Later calls take the stored instance.
                    if (rounded == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder(
                                "Rounded.AspectRatio",
                                24F,
                                24F,
                                24F,
                                24F,
                                0L,
                                0,
                                false,
                                96);
                        int fillType = VectorKt.getDefaultFillType();
                        PathBuilder pb = new PathBuilder();
                        // The first two subpaths are small corner marks, one near the lower right
                        // and one near the upper left.
                        pb.moveTo(18F, 12F);
                        pb.curveToRelative(-0.55F, 0F, -1F, 0.45F, -1F, 1F);
                        pb.verticalLineToRelative(2F);
                        pb.horizontalLineToRelative(-2F);
                        pb.curveToRelative(-0.55F, 0F, -1F, 0.45F, -1F, 1F);
                        pb.reflectiveCurveToRelative(0.45F, 1F, 1F, 1F);
                        pb.horizontalLineToRelative(3F);
                        pb.curveToRelative(0.55F, 0F, 1F, -0.45F, 1F, -1F);
                        pb.verticalLineToRelative(-3F);
                        pb.curveToRelative(0F, -0.55F, -0.45F, -1F, -1F, -1F);
                        pb.close();
                        pb.moveTo(7F, 9F);
                        pb.horizontalLineToRelative(2F);
                        pb.curveToRelative(0.55F, 0F, 1F, -0.45F, 1F, -1F);
                        pb.reflectiveCurveToRelative(-0.45F, -1F, -1F, -1F);
                        pb.lineTo(6F, 7F);
                        pb.curveToRelative(-0.55F, 0F, -1F, 0.45F, -1F, 1F);
                        pb.verticalLineToRelative(3F);
                        pb.curveToRelative(0F, 0.55F, 0.45F, 1F, 1F, 1F);
                        pb.reflectiveCurveToRelative(1F, -0.45F, 1F, -1F);
                        pb.lineTo(7F, 9F);
                        pb.close();
                        // The outer rounded rectangle spans x from 1 to 23 and y from 3 to 21.
                        pb.moveTo(21F, 3F);
                        pb.lineTo(3F, 3F);
                        pb.curveToRelative(-1.1F, 0F, -2F, 0.9F, -2F, 2F);
                        pb.verticalLineToRelative(14F);
                        pb.curveToRelative(0F, 1.1F, 0.9F, 2F, 2F, 2F);
                        pb.horizontalLineToRelative(18F);
                        pb.curveToRelative(1.1F, 0F, 2F, -0.9F, 2F, -2F);
                        pb.lineTo(23F, 5F);
                        pb.curveToRelative(0F, -1.1F, -0.9F, -2F, -2F, -2F);
                        pb.close();
                        // The inner rounded rectangle is inset to y from 4.99 to 19.01 inside the
                        // outer one.
                        pb.moveTo(20F, 19.01F);
                        pb.lineTo(4F, 19.01F);
                        pb.curveToRelative(-0.55F, 0F, -1F, -0.45F, -1F, -1F);
                        pb.lineTo(3F, 5.99F);
                        pb.curveToRelative(0F, -0.55F, 0.45F, -1F, 1F, -1F);
                        pb.horizontalLineToRelative(16F);
                        pb.curveToRelative(0.55F, 0F, 1F, 0.45F, 1F, 1F);
                        pb.verticalLineToRelative(12.02F);
                        pb.curveToRelative(0F, 0.55F, -0.45F, 1F, -1F, 1F);
                        pb.close();
                        SolidColor solidBrush = new SolidColor(Color.Companion.getBlack());
                        ImageVectorBuilder.addPath(builder, pb.getNodes(), solidBrush);
                        rounded = builder.build();
                        IconCache.aspectRatioIcon = rounded;
                    }
                    // The icon and the label share this color, so both change together.
                    long formatColor = ColorPalette.tint;
                    IconKt.Icon(rounded, null, SizeKt.size(Modifier.Companion, 20F), formatColor, c, 3504, 0);
                    // A 6-unit spacer separates the 20-unit icon from the label.
                    SpacerKt.Spacer(SizeKt.width(Modifier.Companion, 6F), c, 0);
                    TextKt.Text("Formato", null, formatColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 390, 0, 262138);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
        }
    }
}
