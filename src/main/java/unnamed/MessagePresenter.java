/*
 * Its one method takes only the message text, with no level or duration.
 */
package unnamed;

/**
 * Shows a message that a person reads about the play.
 */
public interface MessagePresenter {
    void show(String message);
}
