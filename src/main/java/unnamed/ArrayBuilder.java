package unnamed;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.Collection;

/*
 * A partially-populated, dynamically-resizing, list-based {@code Object} array.
 */
public abstract class ArrayBuilder {
  public Object[] elements;
  public int size;
  public boolean copyOnWrite;

  /**
   * Creates an ArrayBuilder with an initial capacity large enough to hold
   * {@code capacity} elements without resizing.
   */
  public ArrayBuilder(int capacity) {
    Preconditions.checkArgument(capacity >= 0, "%s cannot be negative but was: %s", "initialCapacity", capacity);
    this.elements = new Object[capacity];
    this.size = 0;
  }

  public final void add(Object element) {
    // Null elements are rejected with NullPointerException before the capacity changes.
    element.getClass();
    ensureCapacity(1);
    elements[size++] = element;
  }

  public abstract ArrayBuilder append(Object element);

  /** Appends {@code elements}, in order, to {@code this}. */
  public final void addAll(Iterable elements) {
    if (elements instanceof Collection) {
      Collection collection = (Collection) elements;
      ensureCapacity(collection.size());
      // The bulk copy bypasses append, so a subclass's append logic is not run for these elements.
      if (collection instanceof ImmutableCollection) {
        ImmutableCollection itemSet = (ImmutableCollection) collection;
        this.size = itemSet.copyInto(size, this.elements);
        return;
      }
    }
    for (Object element : elements) {
      append(element);
    }
  }

  /**
   * Ensures that this {@code ArrayBuilder} can contain the given number of additional elements
   * without being resized.
   */
  public final void ensureCapacity(int minCapacity) {
    Object[] oldItems = this.elements;
    int oldCapacity = oldItems.length;
    int newCapacity = expandedCapacity(oldCapacity, size + minCapacity);
    // copyOnWrite forces a fresh array even when capacity already suffices, so the array that was
    // handed out is never written again.
    if (newCapacity > oldCapacity || copyOnWrite) {
      this.elements = Arrays.copyOf(this.elements, newCapacity);
      copyOnWrite = false;
    }
  }

  /**
   * Returns a capacity that is at least {@code minCapacity}, growing the old capacity by about half.
   */
  public static int expandedCapacity(int oldCapacity, int minCapacity) {
    // A negative value means size plus the requested count overflowed int.
    if (minCapacity < 0) {
      Failures.fail("cannot store more than MAX_VALUE elements");
      return 0;
    } else if (minCapacity <= oldCapacity) {
      return oldCapacity;
    }
    // careful of overflow!
    int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
    // Example: growing from 10 gives 16, but a minimum of 40 gives highestOneBit(39) << 1 = 64.
    if (newCapacity < minCapacity) {
      newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
    }
    // If the doubling overflows, the result is clamped to MAX_VALUE.
    if (newCapacity < 0) {
      newCapacity = Integer.MAX_VALUE;
    }
    return newCapacity;
  }
}
