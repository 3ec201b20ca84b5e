/*
 * Read-only iterator that returns its single stored value once, then reports no further elements.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

public final class SingleValueIterator extends UnmodifiableIterator {
    /**
     * Set by the first next call and never reset, so the value is returned at most once.
     */
    public boolean consumed;
    public final Object value;

    public SingleValueIterator(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (!consumed) {
            consumed = true;
            return value;
        }
        // Reached on any next call after the value has been returned.
        Failures.throwNoSuchElement();
        return null;
    }
}
