// Stands in for the type of the helper that CompatFactory picks by API level (likely the text
// locale delegate; its library is not confirmed).
package unnamed;

public interface ThreadFactoryBase {
}
