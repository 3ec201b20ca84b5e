package unnamed;

import androidx.compose.ui.layout.WindowInsetsRulers;

/**
 * The maximum counter takes the display name with " maximum" appended, e.g. "Frames" and "Frames
 * maximum".
 */
public final class MetricsHolder implements WindowInsetsRulers {
    public final String displayName;
    public final RulerExpression namedCounter;
    public final RulerExpression maximumCounter;

    public MetricsHolder(String str) {
        this.displayName = str;
        this.namedCounter = new RulerExpression(str);
        this.maximumCounter = new RulerExpression(str.concat(" maximum"));
    }

    public final String toString() {
        return this.displayName;
    }
}
