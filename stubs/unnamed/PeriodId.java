// Stands in for the type that SourceTracker's media-source members name (its library is not identified).
package unnamed;

public interface PeriodId {
}
