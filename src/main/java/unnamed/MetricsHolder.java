/*
 * Pairs a display name with two RulerExpression values, one built from the name and one from the
 * name plus " maximum", and reports the name as its string form.
 */
package unnamed;

import androidx.compose.ui.layout.WindowInsetsRulers;

public final class MetricsHolder implements WindowInsetsRulers {
    public final String displayName;
    public final RulerExpression namedCounter;
    public final RulerExpression maximumCounter;

    public MetricsHolder(String displayName) {
        this.displayName = displayName;
        this.namedCounter = new RulerExpression(displayName);
        this.maximumCounter = new RulerExpression(displayName.concat(" maximum"));
    }

    public final String toString() {
        return this.displayName;
    }
}
