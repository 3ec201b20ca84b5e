/*
 * Wraps another Comparator and swaps the arguments it passes on, whatever kind holds, so the
 * wrapped order comes out reversed.
 */
package unnamed;

import java.util.Comparator;

/**
 * Kind 2: the given order reversed.
 */
public final class DelegatingComparator implements Comparator<Object> {

    public final int kind;
    public final Comparator comparator;

    public DelegatingComparator(int kind, Comparator comparator) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override
    public int compare(Object a, Object b) {
        // Example: if the wrapped order puts 1 before 2, compare(1, 2) asks it about (2, 1) and
        // gets a positive number, so 2 sorts first.
        return comparator.compare(b, a);
    }
}
