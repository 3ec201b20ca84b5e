// Stand-in for Media3's BasePlayer (not served here): the common base of players.
package androidx.media3.common;

/**
 * Empty; Media3's implements many Player convenience methods.
 */
public abstract class BasePlayer implements Player {
}
