/*
 * Builds a ViewModelHolder for the stored owner when invoked, ignoring the extras argument;
 * variant 0 passes 0 to the holder and any other variant passes 1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ViewModelFactory implements Function1 {
    public final ViewModelOwner owner;
    public final int variant;

    public ViewModelFactory(ViewModelOwner owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object extras) {
        switch (this.variant) {
            case 0:
                return new ViewModelHolder(this.owner, 0);
            default:
                return new ViewModelHolder(this.owner, 1);
        }
    }
}
