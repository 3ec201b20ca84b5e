/*
 * An immutable holder of results. The constructor stores the values as given and does not check
 * status against active.
 */
package unnamed;

/**
 * The provider line's state: "active", "warning" (expiring within a week), "inactive" or
 * "expired", with its expiry time and the whole days left.
 */
public final class LineStatus {

    public final String status;
    /**
     * These fields are boxed types, so the expiry time and the day count may each be null.
     */
    public final Long expirationMillis;
    public final Integer daysUntilExpiry;
    public final boolean active;

    public LineStatus(String status, Long expirationMillis, Integer daysUntilExpiry, boolean active) {
        this.status = status;
        this.expirationMillis = expirationMillis;
        this.daysUntilExpiry = daysUntilExpiry;
        this.active = active;
    }
}
