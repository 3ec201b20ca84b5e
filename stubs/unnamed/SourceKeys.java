// Stands in for the lazy layout item provider's key and content type of an item by index.
package unnamed;

public interface SourceKeys {
    Object keyAt(int index);

    Object valueAt(int index);
}
