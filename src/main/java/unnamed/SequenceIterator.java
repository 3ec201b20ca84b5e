/*
 * Drives a read-only iterator from one subclass step, advance(), which should store nextValue and
 * set state to 1, or set state to 2 when nothing is left. hasNext and next call it only when no
 * value is pending, and next hands a value out by resetting state to 0.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public abstract class SequenceIterator implements Iterator, KMappedMarker {
    public Object nextValue;
    // 0: not computed, 1: value ready, 2: done, 3: failed
    public int state;

    public abstract void advance();

    @Override
    public final boolean hasNext() {
        int i = this.state;
        if (i == 0) {
            // Setting 3 first means that an advance() which sets neither 1 nor 2 leaves the
            // iterator failed.
            this.state = 3;
            advance();
            return this.state == 1;
        }
        if (i != 1) {
            if (i == 2) {
                return false;
            }
            Failures.fail("hasNext called when the iterator is in the FAILED state.");
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        int i = this.state;
        if (i == 1) {
            this.state = 0;
            return this.nextValue;
        }
        if (i != 2) {
            this.state = 3;
            advance();
            if (this.state == 1) {
                this.state = 0;
                return this.nextValue;
            }
        }
        Failures.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
