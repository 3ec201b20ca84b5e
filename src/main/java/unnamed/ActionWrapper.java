package unnamed;

/**
 * Re-invokes ProgramCard with the arguments captured at construction, taking the composer from the
 * first call argument.
 */
public final class ActionWrapper implements ComposeLambda {
    public final ComposableContent $content$delegate;
    public final int $flags;
    public final boolean $focused;
    public final boolean $highlight;
    public final ActionHandler $listState;
    public final MediaItem $program;
    public final ComposableContent $resizeContent$delegate;
    public final String $this_ProgramCard;
    public final SystemComponent $viewModel;

    public ActionWrapper(MediaItem mediaItem, SystemComponent systemComponent, String str, boolean z, ActionHandler actionHandler, boolean z2, ComposableContent composableContent, ComposableContent composableContent2, int i, int i2) {
        this.$program = mediaItem;
        this.$viewModel = systemComponent;
        this.$this_ProgramCard = str;
        this.$highlight = z;
        this.$listState = actionHandler;
        this.$focused = z2;
        this.$content$delegate = composableContent;
        this.$resizeContent$delegate = composableContent2;
        this.$flags = i2;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        // The flags are recomputed on every call from the constant 1; the second call argument is
        // not used.
        int iResolveFlags = KSElement.resolveFlags(1);
        SubscriptionUtils.ProgramCard(this.$program, this.$viewModel, this.$this_ProgramCard, this.$highlight, this.$listState, this.$focused, this.$content$delegate, this.$resizeContent$delegate, (ComposerScope) p, iResolveFlags, this.$flags);
        return UnitValue.INSTANCE;
    }
}
