// Stands in for Guava's Maps.KeySet, the base of a multimap's key view (KeySetView): a set over
// the keys of a map, whose members the view supplies.
package unnamed;

import java.util.AbstractSet;

public abstract class KeySet extends AbstractSet {
}
