/*
 * Handles clicks for several media3 player controls, with kind choosing the behaviour and target
 * holding the object it acts on. Kind 0 toggles full screen on a PlayerControlView. Kinds 1 and 3
 * reset audio or text track choice by rebuilding the player's TrackSelectionParameters. Kind 2
 * turns a clicked settings row into a sub-menu or closes the window. Any other kind starts the
 * overflow show or hide animation on a PlayerControlViewLayoutManager.
 */
package unnamed;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerControlViewLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import life.boxtv.app.R;

public final class PlayerMenuClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; onClick switches on it each time.
     */
    public final int kind;
    /**
     * Must have the type the chosen branch casts to: PlayerControlView, TrackSelectionAdapter,
     * SettingViewHolder or PlayerControlViewLayoutManager. A mismatch throws ClassCastException on
     * click, not at construction.
     */
    public final Object target;

    public PlayerMenuClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PlayerControlView dialog = ((PlayerControlView) this.target);
                // Toggles full screen: updateIsFullscreen is called with the opposite of isFullscreen.
                if (!dialog.isFullscreen) {
                    dialog.updateIsFullscreen(true);
                    return;
                }
                dialog.updateIsFullscreen(false);
                return;
            }
            case 1: {
                PlayerControlView.TrackSelectionAdapter panel = ((PlayerControlView.TrackSelectionAdapter) this.target);
                PlayerControlView dialog = panel.this$0;
                Player source = dialog.player;
                // The click is ignored when there is no player or
                // COMMAND_SET_TRACK_SELECTION_PARAMETERS is not available.
                if (source != null && source.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionParameters current = dialog.player.getTrackSelectionParameters();
                    TrackSelectionParameters.Builder builder = current.buildUpon();
                    // Track type 1 is C.TRACK_TYPE_AUDIO. Removing every audio override and
                    // re-enabling the type hands audio back to automatic selection.
                    builder.clearOverridesOfType(1);
                    Player session = dialog.player;
                    builder.setTrackTypeDisabled(1, false);
                    TrackSelectionParameters updated = builder.build();
                    session.setTrackSelectionParameters(updated);
                    PlayerControlView.SettingsAdapter names = dialog.settingsAdapter;
                    // Index 1 of subTexts is the row that kind 2 maps to the audio list, so that
                    // row now shows the auto label before the popup closes.
                    String autoString = dialog.getResources().getString(R.string.exo_track_selection_auto);
                    names.subTexts[1] = autoString;
                    dialog.settingsWindow.dismiss();
                    return;
                }
                return;
            }
            case 2: {
                PlayerControlView.SettingViewHolder row = ((PlayerControlView.SettingViewHolder) this.target);
                // Stays -1 unless the row reports a usable position. Since -1 matches neither 0
                // nor 1, such a click only closes the settings window.
                int trackIndex = -1;
                PlayerControlView dialog = row.this$0;
                RecyclerView.Adapter rowAdapter = row.mBindingAdapter;
                if (rowAdapter != null) {
                    RecyclerView recyclerView = row.mOwnerRecyclerView;
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            int position = row.mOwnerRecyclerView.getAdapterPositionInRecyclerView(row);
                            // The position counts only when it is known and the row's binding
                            // adapter is the RecyclerView's own adapter. A row bound by another
                            // adapter is treated like one with no position.
                            if (position != -1 && row.mBindingAdapter == adapter) {
                                trackIndex = position;
                            }
                        }
                    }
                }
                // The getClass calls below throw at once if the settings button is null, before
                // displaySettingsWindow runs.
                View anchor = dialog.settingsButton;
                // Row 0 opens the speed list and row 1 the audio track list, both anchored to the
                // settings button. Any other row closes the settings window.
                if (trackIndex == 0) {
                    PlayerControlView.PlaybackSpeedAdapter option = dialog.playbackSpeedAdapter;
                    anchor.getClass();
                    dialog.displaySettingsWindow(option, anchor);
                    return;
                }
                if (trackIndex == 1) {
                    PlayerControlView.TrackSelectionAdapter panel = dialog.audioTrackSelectionAdapter;
                    anchor.getClass();
                    dialog.displaySettingsWindow(panel, anchor);
                    return;
                }
                dialog.settingsWindow.dismiss();
                return;
            }
            case 3: {
                PlayerControlView.TrackSelectionAdapter panel = ((PlayerControlView.TrackSelectionAdapter) this.target);
                PlayerControlView dialog = panel.this$0;
                Player source = dialog.player;
                // Same guard as kind 1, but this branch leaves the settings' labels unchanged. Text
                // stays off except forced subtitles (every selection flag but 2, FORCED, is ignored).
                if (source != null && source.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionParameters current = dialog.player.getTrackSelectionParameters();
                    TrackSelectionParameters.Builder builder = current.buildUpon();
                    // Track type 3 is C.TRACK_TYPE_TEXT. Its overrides are cleared, and the
                    // preferred language and role flags are reset, so neither a language nor a
                    // role preference picks a text track.
                    builder.clearOverridesOfType(3);
                    builder.setIgnoredTextSelectionFlags(~2);
                    builder.setPreferredTextLanguage(null);
                    builder.setPreferredTextRoleFlags(0);
                    Player session = dialog.player;
                    TrackSelectionParameters updated = builder.build();
                    session.setTrackSelectionParameters(updated);
                    dialog.settingsWindow.dismiss();
                    return;
                }
                return;
            }
            default: {
                PlayerControlViewLayoutManager controls = ((PlayerControlViewLayoutManager) this.target);
                // Runs on every click reaching this branch, even from a view that is neither
                // overflow button.
                controls.resetHideCallbacks();
                // Views are told apart by id, so one listener can serve both the show and the hide
                // button. Any other id does nothing beyond the reset above.
                if (view.getId() == R.id.exo_overflow_show) {
                    controls.overflowShowAnimator.start();
                    return;
                } else {
                    if (view.getId() == R.id.exo_overflow_hide) {
                        controls.overflowHideAnimator.start();
                        return;
                    }
                    return;
                }
            }
        }
    }
}
