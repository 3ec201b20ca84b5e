package unnamed;

/**
 * Calls the target with the composer. Kind 0 goes through ComposeRestarter.start, and any other
 * kind goes through DateUtil.record.
 */
public final class SwitchAction implements ComposeLambda {
    public final int kind;
    public final ComposableLambda target;

    public SwitchAction(ComposableLambda target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        UnitValue w = UnitValue.INSTANCE;
        ComposableLambda target = this.target;
        switch (i) {
            case 0:
                ComposableLambda composableLambda = target;
                ComposerScope composer = (ComposerScope) obj;
                ((Integer) obj2).getClass();
                // The second argument is only checked to be a non-null Integer, and its value is
                // not passed on.
                ComposeRestarter.start(composableLambda, composer, MoviesIconCache.changedFlags(439));
                return w;
            default:
                ComposableLambda composableLambda2 = target;
                ComposerScope composer2 = (ComposerScope) obj;
                ((Integer) obj2).getClass();
                DateUtil.record(composableLambda2, composer2, MoviesIconCache.changedFlags(7));
                return w;
        }
    }
}
