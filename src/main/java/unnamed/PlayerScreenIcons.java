/*
 * Builds each icon content once, in the class's static initializer, as a ComposableLambda wrapping
 * a PlayerActionLambda chosen by its case number. Every composition of the player screen then
 * reuses the same instances instead of allocating new lambdas.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The player screen's fixed icon contents (its composable singletons), made once from the icon
 * cases of PlayerActionLambda: back, share with the TV, exit, 10 s back and forward, channel list,
 * the compact exit, and the list's close button.
 */
public final class PlayerScreenIcons {
    /**
     * The first argument is the lambda's fixed key in the composition, so each must stay distinct
     * from the others. The false argument marks the lambda as not tracked.
     */
    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(-1617466541, false, new PlayerActionLambda(21));
    public static final ComposableLambda contextActionIcon = ComposableLambdaKt.composableLambdaInstance(-1083140012, false, new PlayerActionLambda(22));
    public static final ComposableLambda closeIcon = ComposableLambdaKt.composableLambdaInstance(-548813483, false, new PlayerActionLambda(23));
    public static final ComposableLambda rewindIcon = ComposableLambdaKt.composableLambdaInstance(-14486954, false, new PlayerActionLambda(24));
    public static final ComposableLambda forwardIcon = ComposableLambdaKt.composableLambdaInstance(519839575, false, new PlayerActionLambda(25));
    public static final ComposableLambda handleIcon = ComposableLambdaKt.composableLambdaInstance(1054166104, false, new PlayerActionLambda(26));
    public static final ComposableLambda compactCloseIcon = ComposableLambdaKt.composableLambdaInstance(1588492633, false, new PlayerActionLambda(27));
    public static final ComposableLambda closeListIcon = ComposableLambdaKt.composableLambdaInstance(2122819162, false, new PlayerActionLambda(28));

    private PlayerScreenIcons() {
    }
}
