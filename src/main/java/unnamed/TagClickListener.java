package unnamed;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.ui.PlayerControlView;

import com.google.common.collect.ImmutableList;

public final class TagClickListener implements View.OnClickListener {
    public final PlayerControlView.TrackSelectionAdapter dialogHolder;
    public final PlayerControlView.TrackInformation args;
    public final Player session;
    public final TrackGroup tagSnapshot;

    public TagClickListener(PlayerControlView.TrackSelectionAdapter dialogHolder, Player session, TrackGroup tagSnapshot, PlayerControlView.TrackInformation args) {
        this.dialogHolder = dialogHolder;
        this.session = session;
        this.tagSnapshot = tagSnapshot;
        this.args = args;
    }

    @Override
    public final void onClick(View view) {
        Player session = this.session;
        // Clicks are ignored unless the player has COMMAND_SET_TRACK_SELECTION_PARAMETERS.
        if (!session.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
            return;
        }
        TrackSelectionParameters document = session.getTrackSelectionParameters();
        // Throws NullPointerException before building if the player has no parameters.
        document.getClass();
        TrackSelectionParameters.Builder builder = document.buildUpon();
        PlayerControlView.TrackInformation tagItem = this.args;
        ImmutableList taggedItems = ImmutableList.of(tagItem.trackIndex);
        TrackGroup orderedTags = this.tagSnapshot;
        builder.setOverrideForType(new TrackSelectionOverride(orderedTags, taggedItems));
        builder.setTrackTypeDisabled(tagItem.trackGroup.format.type, false);
        // The parameters are set before the label is updated and the settings window is dismissed.
        session.setTrackSelectionParameters(builder.build());
        String tagLabel = tagItem.trackName;
        PlayerControlView.TrackSelectionAdapter dialogHolder = this.dialogHolder;
        switch (dialogHolder instanceof PlayerControlView.AudioTrackSelectionAdapter ? 0 : 1) {
            case 0:
                // Only the audio list stores the track name, as the audio setting's value (slot 1).
                dialogHolder.this$0.settingsAdapter.subTexts[1] = tagLabel;
                break;
            default:
                break;
        }
        // The settings window is dismissed for every list.
        dialogHolder.this$0.settingsWindow.dismiss();
    }
}
