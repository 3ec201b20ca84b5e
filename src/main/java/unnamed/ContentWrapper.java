package unnamed;

/**
 * Restart block that re-invokes labeledItem with the captured arguments.
 */
public final class ContentWrapper implements ComposeLambda {
    public final int variant;
    public final int defaults;
    public final int changed;
    public final boolean selected;
    public final boolean enabled;
    public final Modifier modifier;
    public final ComposableContent onClick;
    public final String text;

    public ContentWrapper(String text, boolean selected, boolean enabled, Modifier modifier, ComposableContent onClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.selected = selected;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so every variant value behaves identically.
        switch (this.variant) {
            case 0:
                ComposerScope composerScope = (ComposerScope) obj;
                ((Integer) obj2).intValue();
                // The low bit is set on changed before it is passed on, and defaults passes
                // through unchanged.
                UrlUtils.labeledItem(this.text, this.selected, this.enabled, this.modifier, this.onClick, composerScope, MoviesIconCache.updateChangedFlags(this.changed | 1), this.defaults);
                return UnitValue.INSTANCE;
            default:
                ComposerScope composerScope2 = (ComposerScope) obj;
                ((Integer) obj2).intValue();
                UrlUtils.labeledItem(this.text, this.selected, this.enabled, this.modifier, this.onClick, composerScope2, MoviesIconCache.updateChangedFlags(this.changed | 1), this.defaults);
                return UnitValue.INSTANCE;
        }
    }
}
