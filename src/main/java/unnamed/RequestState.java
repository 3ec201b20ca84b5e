/*
 * Mutable holder that ResponseHandler fills with the opened connection and its URL. Both fields
 * stay null until that happens.
 */
package unnamed;

/**
 * The connection of a provider request in flight, kept so that it can be closed afterwards.
 */
public final class RequestState {

    public Object connection;
    public String url;
}
