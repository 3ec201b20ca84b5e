// Stand-in for Media3 UI's PlayerControlView (not served here): the controls' visibility and full
// screen state, and the settings menu (its list, popup window and adapters) that the project's
// click handlers reach. Its rows are plain text views; measuring and drawing are no-ops.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import unnamed.TrackGroupHolder;

public class PlayerControlView extends FrameLayout {
    public Player player;
    public boolean isFullscreen;
    private OnFullScreenModeChangedListener onFullScreenModeChangedListener;
    public final View settingsButton;
    public final RecyclerView settingsView;
    public final PopupWindow settingsWindow;
    public final SettingsAdapter settingsAdapter;
    public final PlaybackSpeedAdapter playbackSpeedAdapter;
    public final AudioTrackSelectionAdapter audioTrackSelectionAdapter;
    public final TextTrackSelectionAdapter textTrackSelectionAdapter;

    public PlayerControlView(Context context) {
        super(context);
        settingsButton = new ImageButton(context);
        addView(settingsButton);
        // Labels are fixed strings in this stub; Media3 reads them from its resources and pairs
        // each speed text with a speed value.
        settingsAdapter = new SettingsAdapter(this, new String[] {"Velocidade", "Áudio"});
        playbackSpeedAdapter = new PlaybackSpeedAdapter(this, new String[] {"0,5x", "Normal", "1,5x", "2x"});
        audioTrackSelectionAdapter = new AudioTrackSelectionAdapter(this);
        textTrackSelectionAdapter = new TextTrackSelectionAdapter(this);
        settingsView = new RecyclerView(context);
        settingsView.setAdapter(settingsAdapter);
        settingsWindow = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setOnFullScreenModeChangedListener(OnFullScreenModeChangedListener listener) {
        onFullScreenModeChangedListener = listener;
    }

    public void show() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    /**
     * Only the view's visibility counts in this stub; Media3 asks its layout manager, which also
     * requires every control to be shown and not mid-animation.
     */
    public boolean isFullyVisible() {
        return getVisibility() == VISIBLE;
    }

    public void updateIsFullscreen(boolean isFullScreen) {
        if (isFullscreen == isFullScreen) {
            return;
        }
        // Only records the state and notifies; Media3 also swaps the fullscreen button's image.
        isFullscreen = isFullScreen;
        if (onFullScreenModeChangedListener != null) {
            onFullScreenModeChangedListener.onFullScreenModeChanged(isFullScreen);
        }
    }

    /** Shows the settings window with this adapter's list, below the anchor. */
    public void displaySettingsWindow(RecyclerView.Adapter<?> adapter, View anchorView) {
        // Shows the window at offset 0,0 in this stub; Media3 first sizes the window and computes
        // offsets from its width and height.
        settingsView.setAdapter(adapter);
        settingsWindow.dismiss();
        settingsWindow.showAsDropDown(anchorView, 0, 0);
    }

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    public interface OnFullScreenModeChangedListener {
        void onFullScreenModeChanged(boolean isFullScreen);
    }

    private static TextView row(Context context, ViewGroup parent) {
        TextView text = new TextView(context);
        if (parent != null) {
            parent.addView(text);
        }
        return text;
    }

    // The adapters and holders below are inner classes in the library. Copies that R8 inlined
    // reach the control view through the outer-instance field, which the stand-in names as javac
    // does.

    /** The main settings list: one row a setting, with its current value under it. */
    public static final class SettingsAdapter extends RecyclerView.Adapter<SettingViewHolder> {
        public final PlayerControlView this$0;
        public final String[] mainTexts;
        public final String[] subTexts;

        public SettingsAdapter(PlayerControlView outer, String[] mainTexts) {
            this.this$0 = outer;
            this.mainTexts = mainTexts;
            this.subTexts = new String[mainTexts.length];
        }

        @Override
        public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            return new SettingViewHolder(this$0, item);
        }

        @Override
        public void onBindViewHolder(SettingViewHolder holder, int position) {
            holder.mainTextView.setText(mainTexts[position]);
            holder.subTextView.setText(subTexts[position]);
            holder.subTextView.setVisibility(subTexts[position] == null ? GONE : VISIBLE);
        }

        @Override
        public int getItemCount() {
            return mainTexts.length;
        }

        public void setSubTextAtPosition(int position, String subText) {
            subTexts[position] = subText;
        }
    }

    public static final class SettingViewHolder extends RecyclerView.ViewHolder {
        public final PlayerControlView this$0;
        public final TextView mainTextView;
        public final TextView subTextView;

        public SettingViewHolder(PlayerControlView outer, LinearLayout itemView) {
            // No click listener is set in this stub, so tapping a row does nothing; Media3's
            // holder opens that setting's list.
            super(itemView);
            this.this$0 = outer;
            mainTextView = row(itemView.getContext(), itemView);
            subTextView = row(itemView.getContext(), itemView);
        }
    }

    public static final class SubSettingViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public SubSettingViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }

    /** The playback speed list. */
    public static final class PlaybackSpeedAdapter extends RecyclerView.Adapter<SubSettingViewHolder> {
        public final PlayerControlView this$0;
        private final String[] playbackSpeedTexts;

        public PlaybackSpeedAdapter(PlayerControlView outer, String[] playbackSpeedTexts) {
            this.this$0 = outer;
            this.playbackSpeedTexts = playbackSpeedTexts;
        }

        @Override
        public SubSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SubSettingViewHolder(row(parent.getContext(), null));
        }

        @Override
        public void onBindViewHolder(SubSettingViewHolder holder, int position) {
            holder.textView.setText(playbackSpeedTexts[position]);
        }

        @Override
        public int getItemCount() {
            return playbackSpeedTexts.length;
        }
    }

    /** A track list: a first row (automatic or none), then one row a track. */
    public abstract static class TrackSelectionAdapter extends RecyclerView.Adapter<SubSettingViewHolder> {
        public final PlayerControlView this$0;
        protected List<TrackInformation> tracks = new ArrayList<>();
        private final String zeroPositionText;

        TrackSelectionAdapter(PlayerControlView outer, String zeroPositionText) {
            this.this$0 = outer;
            this.zeroPositionText = zeroPositionText;
        }

        public void init(List<TrackInformation> trackInformations) {
            this.tracks = trackInformations;
        }

        @Override
        public SubSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SubSettingViewHolder(row(parent.getContext(), null));
        }

        @Override
        public void onBindViewHolder(SubSettingViewHolder holder, int position) {
            holder.textView.setText(position == 0 ? zeroPositionText : tracks.get(position - 1).trackName);
        }

        @Override
        public int getItemCount() {
            return tracks.isEmpty() ? 0 : tracks.size() + 1;
        }
    }

    public static final class AudioTrackSelectionAdapter extends TrackSelectionAdapter {
        AudioTrackSelectionAdapter(PlayerControlView outer) {
            super(outer, "Automático");
        }
    }

    public static final class TextTrackSelectionAdapter extends TrackSelectionAdapter {
        TextTrackSelectionAdapter(PlayerControlView outer) {
            super(outer, "Nenhuma");
        }
    }

    /** A track of a group, with the name that its row shows. */
    public static final class TrackInformation {
        public final TrackGroupHolder trackGroup;
        public final int trackIndex;
        public final String trackName;

        public TrackInformation(Tracks tracks, int trackGroupIndex, int trackIndex, String trackName) {
            this.trackGroup = tracks.getGroups().get(trackGroupIndex);
            this.trackIndex = trackIndex;
            this.trackName = trackName;
        }
    }
}
