/*
 * Three picture-fit modes, each with the Portuguese label that the controls show.
 */
package unnamed;

/**
 * How the player fits the picture to the screen, with the label that the controls show.
 */
public enum ScaleMode {
    FIT("Ajustar ao ecrã"),
    FILL("Preencher o ecrã"),
    STRETCH("Esticar");

    public final String label;

    ScaleMode(String label) {
        this.label = label;
    }

    /** The next mode in the order the controls cycle through them. */
    public final ScaleMode next() {
        ScaleMode[] values = values();
        // Taking the ordinal plus one modulo the count wraps the last mode around: STRETCH,
        // ordinal 2, gives (2 + 1) % 3 = 0, which is FIT.
        return values[(ordinal() + 1) % values.length];
    }
}
