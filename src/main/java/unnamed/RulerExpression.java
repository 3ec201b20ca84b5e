/*
 * Describes a rectangle's four edges as rulers in two forms chosen by kind: kind 0 combines an
 * array of child expressions, and kind 1 owns four new rulers named by a string. Both constructors
 * set every side once, so the getters only return stored fields, and their switch on kind has no
 * cases. toString nests, because a combining expression prints each child through that child's own
 * toString.
 */
package unnamed;

import androidx.compose.ui.layout.HorizontalRuler;
import androidx.compose.ui.layout.VerticalRuler;

import java.io.Serializable;

public final class RulerExpression {
    public final int kind;

    /**
     * Holds the child array for kind 0 or the name string for kind 1; the combining constructor
     * and toString cast it back.
     */
    public final Serializable payload;

    public final VerticalRuler leftRuler;

    public final HorizontalRuler topRuler;

    public final VerticalRuler rightRuler;

    public final HorizontalRuler bottomRuler;

    /**
     * Each side merges the matching side of every child: left and top take the greatest value
     * that the children supply, right and bottom the least. An empty array gives merges over
     * empty arrays.
     */
    public RulerExpression(RulerExpression[] rulerExpressionList) {
        kind = 0;
        payload = rulerExpressionList;
        // The children are read once for each side, so each child's getters are called four times
        // in all.
        int leftCount = rulerExpressionList.length;
        VerticalRuler[] leftRulers = new VerticalRuler[leftCount];
        for (int index = 0; index < leftCount; index++) {
            leftRulers[index] = ((RulerExpression[]) payload)[index].getLeftRuler();
        }
        // Example: children with left edges at 10 and 30 resolve to 30, and right edges at 200 and
        // 180 to 180, which is the overlap of the children.
        leftRuler = VerticalRuler.maxOf(leftRulers);
        int topCount = ((RulerExpression[]) payload).length;
        HorizontalRuler[] topRulers = new HorizontalRuler[topCount];
        for (int index = 0; index < topCount; index++) {
            topRulers[index] = ((RulerExpression[]) payload)[index].getTopRuler();
        }
        topRuler = HorizontalRuler.maxOf(topRulers);
        int rightCount = ((RulerExpression[]) payload).length;
        VerticalRuler[] rightRulers = new VerticalRuler[rightCount];
        for (int index = 0; index < rightCount; index++) {
            rightRulers[index] = ((RulerExpression[]) payload)[index].getRightRuler();
        }
        rightRuler = VerticalRuler.minOf(rightRulers);
        int bottomCount = ((RulerExpression[]) payload).length;
        HorizontalRuler[] bottomRulers = new HorizontalRuler[bottomCount];
        for (int index = 0; index < bottomCount; index++) {
            bottomRulers[index] = ((RulerExpression[]) payload)[index].getBottomRuler();
        }
        bottomRuler = HorizontalRuler.minOf(bottomRulers);
    }

    public final HorizontalRuler getBottomRuler() {
        switch (kind) {
        }
        return bottomRuler;
    }

    public final VerticalRuler getLeftRuler() {
        switch (kind) {
        }
        return leftRuler;
    }

    public final VerticalRuler getRightRuler() {
        switch (kind) {
        }
        return rightRuler;
    }

    public final HorizontalRuler getTopRuler() {
        switch (kind) {
        }
        return topRuler;
    }

    @Override
    public final String toString() {
        try {
            switch (kind) {
                case 0:
                    RulerExpression[] rulerExpressions = (RulerExpression[]) payload;
                    StringBuilder builder = new StringBuilder();
                    ((Appendable) builder).append((CharSequence) "innermostOf(");
                    int index = 0;
                    // With children a, b and c the result is innermostOf(a, b, c); index only
                    // decides where the separators go.
                    for (RulerExpression ruler : rulerExpressions) {
                        if (++index > 1) {
                            ((Appendable) builder).append((CharSequence) ", ");
                        }
                        ((Appendable) builder).append(String.valueOf(ruler));
                    }
                    ((Appendable) builder).append((CharSequence) ")");
                    return builder.toString();
                default:
                    // Kind 1 prints its name, for example RectRulers(name).
                    return "RectRulers(" + payload + ")";
            }
        } catch (Throwable thrown) {
            // Anything thrown inside the switch leaves through here as the same throwable.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each side is a plain ruler whose value a layout provides.
     */
    public RulerExpression(String s) {
        // The string is kept only for toString; the four rulers are distinct new objects.
        kind = 1;
        payload = s;
        leftRuler = new VerticalRuler();
        topRuler = new HorizontalRuler();
        rightRuler = new VerticalRuler();
        bottomRuler = new HorizontalRuler();
    }

    // Rethrows the original throwable unwrapped; Appendable.append declares IOException.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
