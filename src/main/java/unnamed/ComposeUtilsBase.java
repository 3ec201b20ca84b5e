/*
 * Abstract subclass of CoreHelpers that declares no members of its own.
 */
package unnamed;

public abstract class ComposeUtilsBase extends CoreHelpers {
}
