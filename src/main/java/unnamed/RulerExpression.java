package unnamed;

import java.io.Serializable;

/**
 * Has two forms. Kind 0 combines an array of expressions. Kind 1 is named by a string, and its
 * rulers have no merge.
 */
public final class RulerExpression {
    public final int kind;

    public final Serializable payload;

    public final RulerLine leftRuler;

    public final RulerLine topRuler;

    public final RulerLine rightRuler;

    public final RulerLine bottomRuler;

    /**
     * Each side merges the matching side of every child. Left and right use kind 1 and top and
     * bottom use kind 0. The last argument is 0 for left and top and 1 for right and bottom. An
     * empty array gives merges over empty arrays.
     */
    public RulerExpression(RulerExpression[] rulerExpressionList) {
        kind = 0;
        payload = rulerExpressionList;
        int leftCount = rulerExpressionList.length;
        RulerLine[] leftRulers = new RulerLine[leftCount];
        for (int index = 0; index < leftCount; index++) {
            // Every child must already be built. A null element throws NullPointerException.
            leftRulers[index] = ((RulerExpression[]) payload)[index].getLeftRuler();
        }
        leftRuler = new RulerLine(1, new VerticalRulerMerge(leftRulers, 0));
        int topCount = ((RulerExpression[]) payload).length;
        RulerLine[] topRulers = new RulerLine[topCount];
        for (int index = 0; index < topCount; index++) {
            topRulers[index] = ((RulerExpression[]) payload)[index].getTopRuler();
        }
        topRuler = new RulerLine(0, new HorizontalRulerMerge(topRulers, 0));
        int rightCount = ((RulerExpression[]) payload).length;
        RulerLine[] rightRulers = new RulerLine[rightCount];
        for (int index = 0; index < rightCount; index++) {
            rightRulers[index] = ((RulerExpression[]) payload)[index].getRightRuler();
        }
        rightRuler = new RulerLine(1, new VerticalRulerMerge(rightRulers, 1));
        int bottomCount = ((RulerExpression[]) payload).length;
        RulerLine[] bottomRulers = new RulerLine[bottomCount];
        for (int index = 0; index < bottomCount; index++) {
            bottomRulers[index] = ((RulerExpression[]) payload)[index].getBottomRuler();
        }
        bottomRuler = new RulerLine(0, new HorizontalRulerMerge(bottomRulers, 1));
    }

    public final RulerLine getBottomRuler() {
        switch (kind) {
        }
        // Returns the ruler fixed at construction, for either kind.
        return bottomRuler;
    }

    public final RulerLine getLeftRuler() {
        switch (kind) {
        }
        return leftRuler;
    }

    public final RulerLine getRightRuler() {
        switch (kind) {
        }
        return rightRuler;
    }

    public final RulerLine getTopRuler() {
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
                    for (RulerExpression ruler : rulerExpressions) {
                        // Puts a separator before every element except the first, for example
                        // "innermostOf(a, b)".
                        if (++index > 1) {
                            ((Appendable) builder).append((CharSequence) ", ");
                        }
                        MoviesIconCache.appendElement(builder, ruler, null);
                    }
                    ((Appendable) builder).append((CharSequence) ")");
                    return builder.toString();
                default:
                    return "RectRulers(" + payload + ")";
            }
        } catch (Throwable thrown) {
            // The throwable reaches the caller unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each side ruler gets a null merge. Only the axis kind differs between sides.
     */
    public RulerExpression(String s) {
        kind = 1;
        payload = s;
        leftRuler = new RulerLine(1, null);
        topRuler = new RulerLine(0, null);
        rightRuler = new RulerLine(1, null);
        bottomRuler = new RulerLine(0, null);
    }

    // Rethrows the original throwable unwrapped; Appendable.append declares IOException.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
