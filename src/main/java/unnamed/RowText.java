/*
 * Forwards the row scope, composer and changed flags unchanged to TextContent and returns Unit,
 * whatever TextContent returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A fixed text as a button's row-scope content. It is a Function3 only: the runtime tells a
 * lambda's arity by the first FunctionN that it implements, so TextContent (Function2 and
 * Function3) is taken for a two-argument lambda where a button calls its content with three.
 */
public final class RowText implements Function3 {
    public final TextContent text;

    public RowText(String text) {
        // The TextContent is built once, so each RowText keeps the same text for its whole life.
        this.text = new TextContent(text);
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        this.text.invoke(rowScope, composer, changed);
        return Unit.INSTANCE;
    }
}
