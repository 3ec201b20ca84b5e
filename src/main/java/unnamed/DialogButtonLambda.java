/*
 * Implements one three-argument Kotlin function whose behaviour is picked by an integer variant
 * fixed at construction, so a single class serves as many Compose callbacks. Variants 0 and 1 draw
 * an optional bitmap cropped to fill its bounds, variants 2 to 4 are layout measure blocks that
 * return the result of scope.layout, and every other variant is RowScope content that emits a text
 * label, with variant 11 also drawing a cached copy icon before its label. Each branch casts its
 * arguments without checking them, so the caller must pass the types that match the variant.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.ConstraintsKt;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

public final class DialogButtonLambda implements Function3 {
   /**
    * Read on every call to choose the branch and final after construction, so one instance always
    * runs the same branch.
    */
   public final int variant;

   public DialogButtonLambda(int variant) {
      this.variant = variant;
   }

   /**
    * Branches 2, 3 and 4 return their MeasureResult directly, while every drawing branch breaks
    * out and returns Unit.INSTANCE at the end. Passing an argument of the wrong type for the
    * chosen variant throws ClassCastException at the first cast.
    */
   @Override
   public final Object invoke(final Object first, final Object second, final Object third) {
      switch(this.variant) {
      case 0: {
         Bitmap bitmap = (Bitmap)first;
         Composer composer = (Composer)second;
         ((Integer)third).getClass();
         // Both paths open a replace group, each with its own key, so moving between a null and a
         // non-null bitmap swaps the group's content, and the single endReplaceGroup after the if
         // closes whichever group was opened.
         if (bitmap == null) {
            composer.startReplaceGroup(2105596086);
         } else {
            composer.startReplaceGroup(2105596087);
            // Scales the bitmap with Crop to cover the full available size, drawn at alpha 0.756
            // with no content description.
            ImageKt.Image(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), null, SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, ContentScale.Crop, 0.756F, null, 0, composer, 221616, 200);
         }

         composer.endReplaceGroup();
         break;
      }
      case 1: {
         Bitmap bitmap = (Bitmap)first;
         Composer composer = (Composer)second;
         ((Integer)third).getClass();
         if (bitmap == null) {
            composer.startReplaceGroup(687387898);
         } else {
            composer.startReplaceGroup(687387899);
            // Same drawing as variant 0 except for alpha 0.144 and a different pair of group keys.
            ImageKt.Image(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), null, SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, ContentScale.Crop, 0.144F, null, 0, composer, 221616, 200);
         }

         composer.endReplaceGroup();
         break;
      }
      case 2: {
         MeasureScope scope = (MeasureScope)first;
         Measurable measurable = (Measurable)second;
         Long constraints = (Long)third;
         // Ten dp rounded to whole pixels at the scope's density; at density 2 this is 20 px, so
         // doublePadding becomes 40.
         int padding = scope.roundToPx(10.0F);
         long constraintsValue = constraints;
         int doublePadding = padding * 2;
         // Measure with the padding added on both sides, then lay out narrower by the same amount.
         Placeable item = measurable.measure(ConstraintsKt.offset(constraintsValue, doublePadding, 0));
         int height = item.getHeight();
         // With padding 20 px, a child measured 140 px wide yields a layout 100 px wide, while the
         // height passes through unchanged; the OffsetPlacementLambda gets the padding, the value
         // 1 and the child.
         return scope.layout(item.getWidth() - doublePadding, height, MapsKt.emptyMap(), new OffsetPlacementLambda(padding, 1, item));
      }
      case 3: {
         MeasureScope scope = (MeasureScope)first;
         Measurable measurable = (Measurable)second;
         Long constraints = (Long)third;
         int padding = scope.roundToPx(10.0F);
         long constraintsValue = constraints;
         int doublePadding = padding * 2;
         // Measure with the padding added above and below, then lay out shorter by the same amount.
         Placeable item = measurable.measure(ConstraintsKt.offset(constraintsValue, 0, doublePadding));
         int height = item.getHeight() - doublePadding;
         // The vertical twin of variant 2: with padding 20 px, a child 140 px tall gives a layout
         // 100 px tall and keeps its width, and OffsetPlacementLambda is built with 0 in place of
         // 1.
         return scope.layout(item.getWidth(), height, MapsKt.emptyMap(), new OffsetPlacementLambda(padding, 0, item));
      }
      case 4: {
         MeasureScope scope = (MeasureScope)first;
         // The incoming constraints are used unchanged and the layout reports exactly the child's
         // size, so this branch adds no spacing; RulerLambda(3) is passed through the layout
         // overload that also accepts rulers.
         Placeable item = ((Measurable)second).measure((Long)third);
         int width = item.getWidth();
         int height = item.getHeight();
         RulerLambda rulers = new RulerLambda(3);
         PlacementLambda placement = new PlacementLambda(item, 1);
         return scope.layout(width, height, MapsKt.emptyMap(), rulers, placement);
      }
      case 5: {
         RowScope scope = (RowScope)first;
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         // The scope is otherwise unused; calling getClass only makes a null scope fail with
         // NullPointerException.
         scope.getClass();
         // Content is emitted only when shouldExecute returns true; otherwise skipToGroupEnd must
         // run so the composer still passes over this group. The second argument is false exactly
         // when flags & 17 equals 16; for example, flags 16 gives false, while 0 or 17 gives true.
         if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            TextKt.Text("OK", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      // Cases 6 to 15 follow the same pattern as case 5 with a different label; 6 and 8 share one
      // label, and 10, 12 and 13 share another.
      case 6: {
         RowScope scope = (RowScope)first;
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            TextKt.Text("Agora não", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 7: {
         RowScope scope = (RowScope)first;
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            TextKt.Text("Continuar", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 8: {
         RowScope scope = (RowScope)first;
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            TextKt.Text("Agora não", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 9: {
         RowScope scope = (RowScope)first;
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            TextKt.Text("Entrar na Nimbo", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 10: {
         RowScope scope = (RowScope)first;
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            TextKt.Text("Está bem", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 11: {
         RowScope scope = (RowScope)first;
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            // Build the copy icon once and cache it for later compositions.
            StyleKey icon = IconCache.contentCopy;
            if (icon == null) {
               // A 24 by 24 viewport at 24 dp; the path built below holds three closed subpaths
               // filled with solid black.
               ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.ContentCopy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               int fillType = VectorKt.getDefaultFillType();
               SolidColor brush = new SolidColor(Color.Companion.getBlack());
               PathBuilder path = new PathBuilder();
               // First subpath: an L-shaped band two units wide down the left and along the
               // bottom, from (15,20) left to x 5, up to y 7, round through (4,6) and (3,7), down
               // to (3,20), round to (5,22), across to (15,22) and back round through (16,21).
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
               // Second subpath: a rectangle from x 7 to 20 and y 2 to 18 with corners rounded
               // over 2 units, traced up the right side and then left along the top.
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
               // Third subpath: the rectangle from x 9 to 18 and y 4 to 16, traced opposite to the
               // second, so under a non-zero fill it leaves a hole inside that rectangle.
               path.moveTo(18.0F, 16.0F);
               path.horizontalLineTo(9.0F);
               path.verticalLineTo(4.0F);
               path.horizontalLineToRelative(9.0F);
               path.verticalLineTo(16.0F);
               path.close();
               ImageVectorBuilder.addPath(builder, path.getNodes(), brush);
               icon = builder.build();
               IconCache.contentCopy = icon;
            }

            // Icon, an 8 dp spacer and then the label, laid out left to right by the enclosing
            // row.
            IconKt.Icon(icon, null, null, 0L, composer, 48, 12);
            SpacerKt.Spacer(SizeKt.width(Modifier.Companion, 8.0F), composer, 6);
            TextKt.Text("Copiar código", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 12: {
         RowScope scope = (RowScope)first;
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         scope.getClass();
         // The test is written inverted compared with the other cases, but the result is the same:
         // skip when shouldExecute is false, draw the label otherwise.
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextKt.Text("Está bem", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }
         break;
      }
      case 13: {
         RowScope scope = (RowScope)first;
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            TextKt.Text("Está bem", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 14: {
         RowScope scope = (RowScope)first;
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            TextKt.Text("Continuar aqui", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         break;
      }
      case 15: {
         RowScope scope = (RowScope)first;
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            TextKt.Text("Continuar no outro ecrã", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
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
      // Variants 16 to 28 share one shouldExecute check and then pick their text in the inner
      // switch. Any variant outside 0 to 28, including negative ones, also lands here and renders
      // the inner default label.
      default: {
         RowScope scope = (RowScope)first;
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         scope.getClass();
         if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            // The variant is switched on a second time because variants 16 to 28 share the outer
            // branch; 22 and 23 fall through to one label, and the inner default shows the same
            // text as variant 17.
            switch(this.variant) {
            case 16:
               TextKt.Text("Alterar PIN parental", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 17:
               TextKt.Text("Voltar", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 18:
               TextKt.Text("Tentar outra vez", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 19:
               TextKt.Text("Fechar", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 20:
               TextKt.Text("Voltar à tua conta", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 21:
               TextKt.Text("Créditos e licenças", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 22:
            case 23:
               TextKt.Text("Sair da conta", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 24:
               TextKt.Text("Voltar à Nimbo", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 25:
               TextKt.Text("Copiar código", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 26:
               TextKt.Text("Sobre a Nimbo", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 27:
               TextKt.Text("Mostrar favoritos protegidos", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            case 28:
               TextKt.Text("Ver em direto", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            default:
               TextKt.Text("Voltar", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               break;
            }
         } else {
            // Reached for every variant in this shared branch when shouldExecute is false, so no
            // label is emitted.
            composer.skipToGroupEnd();
         }
         break;
      }
      }

      // Shared exit for all drawing branches; the layout branches have already returned.
      return Unit.INSTANCE;
   }
}
