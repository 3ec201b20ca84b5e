/*
 * Adapts a PlayerController to libVLC's MediaPlayer.EventListener by forwarding every event,
 * unfiltered and in arrival order, to owner.onEvent.
 */
package unnamed;

import org.videolan.libvlc.MediaPlayer;

/**
 * Kind 3: libVLC's event listener for a player; each event goes to the player's onEvent on the
 * main thread, where libVLC reports them.
 */
public final class PlayerEventListener implements MediaPlayer.EventListener {
    public final int kind;
    public final PlayerController owner;

    public PlayerEventListener(int kind, PlayerController owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onEvent(MediaPlayer.Event event) {
        this.owner.onEvent(event);
    }
}
