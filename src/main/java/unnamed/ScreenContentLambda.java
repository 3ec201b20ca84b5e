package unnamed;

/**
 * kind selects which fixed piece of content is emitted. Any value other than 0 to 12, including
 * negatives, falls to the default case. Kinds 6 and 8 render identical content, and so do kinds 4
 * and 9.
 */
public final class ScreenContentLambda implements ComposeLambda2 {
    public final int kind;

    public ScreenContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0: {
                ContentScope content = (ContentScope) receiver;
                Composer2 c = (Composer2) composer;
                int y = (Integer) changed;
                // A null receiver throws NullPointerException here, before anything is composed.
                content.getClass();
                // The second argument is false only when bit 4 of y is set and bit 0 is clear. For
                // example, y = 16 skips the content, while y = 17 or y = 0 composes it.
                if (c.shouldCompose(y & 1, (y & 17) != 16)) {
                    TextComposables.text("Ver este programa", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142);
                } else {
                    // When the check fails, the group's content is skipped rather than emitted. In
                    // every case the method still returns unit.
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 1: {
                ContentScope content = (ContentScope) receiver;
                Composer2 c = (Composer2) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldCompose(y & 1, (y & 17) != 16)) {
                    TextComposables.text("Ver de in\u00edcio", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 2: {
                // This case reads fields from the receiver instead of only null-checking it, so
                // the receiver goes through c.changed first.
                BarStyle content = (BarStyle) receiver;
                Composer2 c = (Composer2) composer;
                int y = (Integer) changed;
                // Bits 1 and 2 are filled in only when the caller left both clear: 4 if the
                // composer reports content as changed, 2 if not.
                if ((y & 6) == 0) {
                    y |= c.changed(content) ? 4 : 2;
                }
                // Here the mask is 19 and the skip value is 18. For example, y = 16 with unchanged
                // content becomes 18 and is skipped, while changed content gives 20 and composes.
                if (c.shouldCompose(y & 1, (y & 19) != 18)) {
                    // The bar background takes its color from the receiver, so a new BarStyle with
                    // a different color marks the content as changed.
                    Boxes.box(Backgrounds.background(SizeModifiers.height(SizeModifiers.fillWidth(PaddingModifiers.padding(Modifier2.INSTANCE, 0F, Dimens.barPadding, 1), 1F), Dimens.barHeight), content.color, ShapeStyles.barShape), c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 3: {
                ContentScope content = (ContentScope) receiver;
                Composer2 c = (Composer2) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldCompose(y & 1, (y & 17) != 16)) {
                    TextComposables.text("Entrar j\u00e1", null, AccentPalette.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 390, 0, 262138);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 4: {
                ContentScope content = (ContentScope) receiver;
                Composer2 c = (Composer2) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldCompose(y & 1, (y & 17) != 16)) {
                    TextComposables.text("Voltar", null, ColorPalette.foreground, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 390, 0, 262138);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 5: {
                ContentScope content = (ContentScope) receiver;
                Composer2 c = (Composer2) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldCompose(y & 1, (y & 17) != 16)) {
                    TextComposables.text("Tentar novamente", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 6: {
                ContentScope content = (ContentScope) receiver;
                Composer2 c = (Composer2) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldCompose(y & 1, (y & 17) != 16)) {
                    TextComposables.text("Fechar", null, ColorPalette.foreground, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 390, 0, 262138);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 7: {
                ContentScope content = (ContentScope) receiver;
                Composer2 c = (Composer2) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldCompose(y & 1, (y & 17) != 16)) {
                    TextComposables.text("Programa\u00e7\u00e3o do canal", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 8: {
                ContentScope content = (ContentScope) receiver;
                Composer2 c = (Composer2) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldCompose(y & 1, (y & 17) != 16)) {
                    TextComposables.text("Fechar", null, ColorPalette.foreground, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 390, 0, 262138);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 9: {
                ContentScope content = (ContentScope) receiver;
                Composer2 c = (Composer2) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldCompose(y & 1, (y & 17) != 16)) {
                    TextComposables.text("Voltar", null, ColorPalette.foreground, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 390, 0, 262138);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 10: {
                ContentScope content = (ContentScope) receiver;
                Composer2 c = (Composer2) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldCompose(y & 1, (y & 17) != 16)) {
                    // Unlike most labels here, cases 10 to 12 pass an explicit 12 sp font size in
                    // the fourth argument.
                    TextComposables.text("Fechar", null, 0L, ComposeColors.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 24582, 0, 262126);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 11: {
                ContentScope content = (ContentScope) receiver;
                Composer2 c = (Composer2) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldCompose(y & 1, (y & 17) != 16)) {
                    TextComposables.text("Sair da TV", null, 0L, ComposeColors.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 24582, 0, 262126);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 12: {
                ContentScope content = (ContentScope) receiver;
                Composer2 c = (Composer2) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldCompose(y & 1, (y & 17) != 16)) {
                    // The font size is computed before the text call and passed in the same
                    // position as in cases 10 and 11.
                    long fontSize = ComposeColors.sp(12);
                    TextComposables.text("Mais informa\u00e7\u00f5es", null, ColorPalette.foreground, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 24966, 0, 262122);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            default:
                ContentScope content = (ContentScope) receiver;
                Composer2 c = (Composer2) composer;
                int y = (Integer) changed;
                content.getClass();
                if (c.shouldCompose(y & 1, (y & 17) != 16)) {
                    // The icon is built once and cached
                    ImageVector rounded = NavigationState.aspectRatioIcon;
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
                        int fillType = IconDefaults.defaultFillType;
                        PathBuilder pb = new PathBuilder(0);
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
                        SolidBrush solidBrush = new SolidBrush(ColorPalette.black);
                        ImageVectorBuilder.addPath(builder, pb.nodes, solidBrush);
                        rounded = builder.build();
                        NavigationState.aspectRatioIcon = rounded;
                    }
                    // The icon and the label share this color, so both change together.
                    long formatColor = ColorPalette.foreground;
                    IconItem.icon(rounded, null, SizeModifiers.size(Modifier2.INSTANCE, 20F), formatColor, c, 3504, 0);
                    // A 6-unit spacer separates the 20-unit icon from the label.
                    IconCache.spacer(c, SizeModifiers.width(Modifier2.INSTANCE, 6F));
                    TextComposables.text("Formato", null, formatColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 390, 0, 262138);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
        }
    }
}
