package unnamed;

public final class ComposeRenderer implements ComposeLambda2 {
    public final Object $channel$inlined;
    public final boolean $contribute$inlined;
    public final Object $progress$inlined;
    public final int sidebarView;

    public ComposeRenderer(int i, Object obj, Object obj2, boolean z) {
        this.sidebarView = i;
        this.$channel$inlined = obj;
        this.$progress$inlined = obj2;
        this.$contribute$inlined = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Variant 0 draws the episode label for a media item; any other value draws a badge.
        switch (this.sidebarView) {
            case 0: {
                ComposerScope composerScope = (ComposerScope) obj2;
                int iIntValue = ((Number) obj3).intValue();
                MediaItem mediaItem = (MediaItem) this.$channel$inlined;
                if (composerScope.shouldRender(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Checkpoint checkpoint = (Checkpoint) this.$progress$inlined;
                    // The prefix appears only when the checkpoint belongs to this item and
                    // contribution is on; a null checkpoint never matches.
                    String str = (mediaItem.id.equals(checkpoint != null ? checkpoint.contentId : null) && this.$contribute$inlined) ? "Continuar · " : "";
                    // For episode 3 this reads "E3 · " followed by the title, after the prefix
                    // when it applies.
                    Components.text(str + "E" + mediaItem.episode + " · " + mediaItem.title, Colors.withAlpha(Palette.accent, 1.0f), 0L, 0L, null, null, 0L, null, 0L, 0, false, 2, 0, null, composerScope, 48, 24576, 245756);
                } else {
                    // When rendering is skipped, the previous output is kept.
                    composerScope.unchanged();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ComposerScope composerScope2 = (ComposerScope) obj2;
                BadgeComponents.BADGE.render((Item) this.$channel$inlined, null, (Badge) this.$progress$inlined, this.$contribute$inlined, 0L, composerScope2, 196608);
                return UnitValue.INSTANCE;
            }
        }
    }
}
