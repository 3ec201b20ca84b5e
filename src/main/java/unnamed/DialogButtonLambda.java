package unnamed;

import android.graphics.Bitmap;

/**
 * Each instance runs one fixed branch chosen by variant, and the three arguments must match that
 * branch's types or the casts throw ClassCastException. Variants 0 and 1 draw a bitmap, 2 to 4
 * measure and place a child, and the rest emit button content.
 */
public final class DialogButtonLambda implements ComposeLambda2 {
   public final int variant;

   public DialogButtonLambda(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(final Object first, final Object second, final Object third) {
      switch(this.variant) {
      case 0: {
         Bitmap bitmap = (Bitmap)first;
         ComposerScope composer = (ComposerScope)second;
         ((Integer)third).getClass();
         // The integer argument was cast above only so a wrong type fails early. A null bitmap
         // still opens a group, with a key one lower than the drawing branch, so the single
         // endGroup below always has a matching start.
         if (bitmap == null) {
            composer.startGroup(2105596086);
         } else {
            composer.startGroup(2105596087);
            // Variant 1 repeats this call, changing only its group keys and the float argument.
            IconCache.draw(new BitmapPainter(bitmap), null, ContentScales.Crop, Alignments.Center, 0.756F, composer, 221616, 200);
         }

         composer.endGroup(false);
         break;
      }
      case 1: {
         Bitmap bitmap = (Bitmap)first;
         ComposerScope composer = (ComposerScope)second;
         ((Integer)third).getClass();
         if (bitmap == null) {
            composer.startGroup(687387898);
         } else {
            composer.startGroup(687387899);
            IconCache.draw(new BitmapPainter(bitmap), null, ContentScales.Crop, Alignments.Center, 0.144F, composer, 221616, 200);
         }

         composer.endGroup(false);
         break;
      }
      case 2: {
         MeasureScope scope = (MeasureScope)first;
         Period measurable = (Period)second;
         Constraints constraints = (Constraints)third;
         // The 10 is converted by the scope, so the pixel amount depends on density; doublePadding
         // covers both sides.
         int padding = scope.toPx(10.0F);
         long constraintsValue = constraints.value;
         int doublePadding = padding * 2;
         // Measure with the horizontal padding taken off, then lay out narrower by the same amount.
         MeasuredItem item = measurable.measure(ConstraintUtils.offset(constraintsValue, doublePadding, 0));
         // Example: with padding 25 px, doublePadding is 50, so a child measured 400 wide reports
         // a 350-wide layout while the placement still receives the single 25.
         int height = item.height;
         return scope.layout(item.width - doublePadding, height, EmptyMapping.INSTANCE, new OffsetPlacementLambda(padding, 1, item));
      }
      case 3: {
         MeasureScope scope = (MeasureScope)first;
         Period measurable = (Period)second;
         Constraints constraints = (Constraints)third;
         int padding = scope.toPx(10.0F);
         long constraintsValue = constraints.value;
         int doublePadding = padding * 2;
         // Measure with the vertical padding taken off, then lay out shorter by the same amount.
         MeasuredItem item = measurable.measure(ConstraintUtils.offset(constraintsValue, 0, doublePadding));
         // Same arithmetic on the height: a child measured 200 tall with padding 25 px reports
         // 150, and the width passes through unchanged.
         int height = item.height - doublePadding;
         // Besides the axis, the only difference from variant 2 is the 0 passed where variant 2
         // passes 1.
         return scope.layout(item.width, height, EmptyMapping.INSTANCE, new OffsetPlacementLambda(padding, 0, item));
      }
      case 4: {
         MeasureScope scope = (MeasureScope)first;
         // Measures with the incoming constraints untouched and reports the child's own size; only
         // this variant supplies rulers to the layout.
         MeasuredItem item = ((Period)second).measure(((Constraints)third).value);
         int width = item.width;
         int height = item.height;
         RulerLambda rulers = new RulerLambda(3);
         PlacementLambda placement = new PlacementLambda(item, 1);
         return scope.layoutWithRulers(width, height, EmptyMapping.INSTANCE, rulers, placement);
      }
      case 5: {
         DialogScope scope = (DialogScope)first;
         ComposerScope composer = (ComposerScope)second;
         int flags = (Integer)third;
         // Called only for its null check: a null scope throws NullPointerException here before
         // anything is composed.
         scope.getClass();
         // Content is emitted only when shouldUpdate returns true; otherwise skipToGroupEnd must
         // run so the composer still passes over this group. The second argument is false exactly
         // when flags & 17 equals 16; for example, flags 16 gives false, while 0 or 17 gives true.
         if (composer.shouldUpdate(flags & 1, (flags & 17) != 16)) {
            // The trailing 6, 0 and 262142 are passed unchanged by every label variant; keep them
            // in step if one call changes.
            TextItem.text("OK", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 6: {
         DialogScope scope = (DialogScope)first;
         ComposerScope composer = (ComposerScope)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldUpdate(flags & 1, (flags & 17) != 16)) {
            TextItem.text("Agora não", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 7: {
         DialogScope scope = (DialogScope)first;
         ComposerScope composer = (ComposerScope)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldUpdate(flags & 1, (flags & 17) != 16)) {
            TextItem.text("Continuar", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 8: {
         DialogScope scope = (DialogScope)first;
         ComposerScope composer = (ComposerScope)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldUpdate(flags & 1, (flags & 17) != 16)) {
            TextItem.text("Agora não", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 9: {
         DialogScope scope = (DialogScope)first;
         ComposerScope composer = (ComposerScope)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldUpdate(flags & 1, (flags & 17) != 16)) {
            TextItem.text("Entrar na Nimbo", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 10: {
         DialogScope scope = (DialogScope)first;
         ComposerScope composer = (ComposerScope)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldUpdate(flags & 1, (flags & 17) != 16)) {
            // Variants 10, 12 and 13 emit the same label, as do 6 and 8; changing one text leaves
            // the others as they are.
            TextItem.text("Está bem", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 11: {
         DialogScope scope = (DialogScope)first;
         ComposerScope composer = (ComposerScope)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldUpdate(flags & 1, (flags & 17) != 16)) {
            // Build the copy icon once and cache it for later compositions.
            VectorIcon icon = IconHolder.contentCopy;
            if (icon == null) {
               // Coordinates below are in the 24 by 24 viewport given here.
               VectorIconBuilder builder = new VectorIconBuilder("Rounded.ContentCopy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               int fillType = VectorDefaults.fillType;
               SolidBrush brush = new SolidBrush(ColorConstants.DEFAULT_FILL);
               PathCommands path = new PathCommands(0);
               // First subpath: an L-shaped band 2 units thick along the left (x 3 to 5) and the
               // bottom (y 20 to 22), with rounded ends.
               path.moveTo(15.0F, 20.0F);
               path.horizontalLineTo(5.0F);
               path.verticalLineTo(7.0F);
               path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
               path.horizontalLineToRelative(0.0F);
               path.curveTo(3.45F, 6.0F, 3.0F, 6.45F, 3.0F, 7.0F);
               path.verticalLineToRelative(13.0F);
               path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
               path.horizontalLineToRelative(10.0F);
               path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
               path.verticalLineToRelative(0.0F);
               path.curveTo(16.0F, 20.45F, 15.55F, 20.0F, 15.0F, 20.0F);
               path.close();
               // Second subpath: the outer outline of the front sheet, x 7 to 20 and y 2 to 18,
               // with 2-unit corner curves.
               path.moveTo(20.0F, 16.0F);
               path.verticalLineTo(4.0F);
               path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
               path.horizontalLineTo(9.0F);
               path.curveTo(7.9F, 2.0F, 7.0F, 2.9F, 7.0F, 4.0F);
               path.verticalLineToRelative(12.0F);
               path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
               path.horizontalLineToRelative(9.0F);
               path.curveTo(19.1F, 18.0F, 20.0F, 17.1F, 20.0F, 16.0F);
               path.close();
               // Third subpath: the inner rectangle x 9 to 18, y 4 to 16, traced in the opposite
               // direction from the outer outline. Under non-zero winding that leaves the centre
               // unfilled, so keep the direction when editing.
               path.moveTo(18.0F, 16.0F);
               path.horizontalLineTo(9.0F);
               path.verticalLineTo(4.0F);
               path.horizontalLineToRelative(9.0F);
               path.verticalLineTo(16.0F);
               path.close();
               VectorIconBuilder.addPath(builder, path.nodes, brush);
               icon = builder.build();
               IconHolder.contentCopy = icon;
            }

            IconItem.icon(icon, null, null, 0L, composer, 48, 12);
            // Leaves 8 units of width between the icon and its label.
            IconCache.spacer(composer, ContentScales.width(ModifierRoot.INSTANCE, 8.0F));
            TextItem.text("Copiar código", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 12: {
         DialogScope scope = (DialogScope)first;
         ComposerScope composer = (ComposerScope)second;
         int flags = (Integer)third;
         scope.getClass();
         if (!composer.shouldUpdate(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextItem.text("Está bem", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }
         break;
      }
      case 13: {
         DialogScope scope = (DialogScope)first;
         ComposerScope composer = (ComposerScope)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldUpdate(flags & 1, (flags & 17) != 16)) {
            TextItem.text("Está bem", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 14: {
         DialogScope scope = (DialogScope)first;
         ComposerScope composer = (ComposerScope)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldUpdate(flags & 1, (flags & 17) != 16)) {
            TextItem.text("Continuar aqui", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 15: {
         DialogScope scope = (DialogScope)first;
         ComposerScope composer = (ComposerScope)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldUpdate(flags & 1, (flags & 17) != 16)) {
            TextItem.text("Continuar no outro ecrã", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 28:
      // Variants 16 to 28 share one shouldUpdate check and then pick their text in the inner
      // switch. Any variant outside 0 to 28, including negative ones, also lands here and renders
      // the inner default label.
      default: {
         DialogScope scope = (DialogScope)first;
         ComposerScope composer = (ComposerScope)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldUpdate(flags & 1, (flags & 17) != 16)) {
            switch(this.variant) {
            case 16:
               TextItem.text("Alterar PIN parental", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 17:
               TextItem.text("Voltar", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 18:
               TextItem.text("Tentar outra vez", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 19:
               TextItem.text("Fechar", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 20:
               TextItem.text("Voltar à tua conta", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 21:
               TextItem.text("Créditos e licenças", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 22:
            // Variants 22 and 23 render the same label.
            case 23:
               TextItem.text("Sair da conta", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 24:
               TextItem.text("Voltar à Nimbo", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 25:
               TextItem.text("Copiar código", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 26:
               TextItem.text("Sobre a Nimbo", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 27:
               TextItem.text("Mostrar favoritos protegidos", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 28:
               TextItem.text("Ver em direto", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            default:
               TextItem.text("Voltar", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            }
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      }

      // Layout variants 2 to 4 return their measure result early; every other variant returns the
      // unit instance.
      return UnitValue.INSTANCE;
   }
}
