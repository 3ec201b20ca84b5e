/*
 * Holds the guide's fixed composable contents as static fields, built once when the class loads,
 * so every composition reuses the same lambda instances. The number given to each
 * PlayerActionLambda selects which content it draws. The ComposableLambda wrappers let them be
 * passed as slots for icons and labels.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The channel guide's fixed contents (its composable singletons), made from the search and guide
 * cases of PlayerActionLambda: the header's search icon, the search field's label and its close
 * icon, the programme list's close icon, and the label of a programme's play button.
 */
public final class GuideIcons {
    public static final ComposableLambda iconContent = ComposableLambdaKt.composableLambdaInstance(1873442195, false, new PlayerActionLambda(14));
    public static final ComposableLambda fieldContent = ComposableLambdaKt.composableLambdaInstance(-1512394040, false, new PlayerActionLambda(19));
    public static final ComposableLambda closeSearchIcon = ComposableLambdaKt.composableLambdaInstance(-978067511, false, new PlayerActionLambda(20));
    public static final ComposableLambda closeProgrammesIcon = ComposableLambdaKt.composableLambdaInstance(-443740982, false, new PlayerActionLambda(21));
    /**
     * The play button's label is a plain TextContent, not a ComposableLambda.
     */
    public static final TextContent playLabel = new TextContent("Ver programa");

    private GuideIcons() {
    }
}
