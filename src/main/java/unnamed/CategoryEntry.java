/*
 * Plain immutable holder whose two fields are set once by the constructor.
 */
package unnamed;

/**
 * A live category's name and whether it is for adults.
 */
public final class CategoryEntry {

    public final String name;
    public final boolean adult;

    public CategoryEntry(String name, boolean adult) {
        this.name = name;
        this.adult = adult;
    }
}
