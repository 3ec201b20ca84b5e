// Stand-in for Media3's TrackSelectionParameters (not served here): the overrides per track group,
// the disabled track types and the text preferences, changed through the builder.
package androidx.media3.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Holds only overrides, disabled types and text preferences, and compares by identity. Media3's
 * parameters also hold video and audio constraints and are equal field by field.
 */
public final class TrackSelectionParameters {
    public static final TrackSelectionParameters DEFAULT = new Builder().build();

    public final Map<TrackGroup, TrackSelectionOverride> overrides;
    public final Set<Integer> disabledTrackTypes;
    public final int ignoredTextSelectionFlags;
    /**
     * A single raw string here, while Media3 keeps a list of preferred text languages and
     * normalises each language code.
     */
    public final String preferredTextLanguage;
    public final int preferredTextRoleFlags;

    private TrackSelectionParameters(Builder builder) {
        this.overrides = Collections.unmodifiableMap(new HashMap<>(builder.overrides));
        this.disabledTrackTypes = Collections.unmodifiableSet(new HashSet<>(builder.disabledTrackTypes));
        this.ignoredTextSelectionFlags = builder.ignoredTextSelectionFlags;
        this.preferredTextLanguage = builder.preferredTextLanguage;
        this.preferredTextRoleFlags = builder.preferredTextRoleFlags;
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    public static final class Builder {
        private final HashMap<TrackGroup, TrackSelectionOverride> overrides;
        private final HashSet<Integer> disabledTrackTypes;
        private int ignoredTextSelectionFlags;
        private String preferredTextLanguage;
        private int preferredTextRoleFlags;

        private Builder() {
            overrides = new HashMap<>();
            disabledTrackTypes = new HashSet<>();
        }

        private Builder(TrackSelectionParameters initialValues) {
            overrides = new HashMap<>(initialValues.overrides);
            disabledTrackTypes = new HashSet<>(initialValues.disabledTrackTypes);
            ignoredTextSelectionFlags = initialValues.ignoredTextSelectionFlags;
            preferredTextLanguage = initialValues.preferredTextLanguage;
            preferredTextRoleFlags = initialValues.preferredTextRoleFlags;
        }

        /** Replaces every override of the same track type with this one. */
        public Builder setOverrideForType(TrackSelectionOverride override) {
            clearOverridesOfType(override.getType());
            overrides.put(override.mediaTrackGroup, override);
            return this;
        }

        public Builder clearOverridesOfType(int trackType) {
            Iterator<TrackSelectionOverride> it = overrides.values().iterator();
            while (it.hasNext()) {
                if (it.next().getType() == trackType) {
                    it.remove();
                }
            }
            return this;
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                disabledTrackTypes.add(trackType);
            } else {
                disabledTrackTypes.remove(trackType);
            }
            return this;
        }

        public Builder setIgnoredTextSelectionFlags(int ignoredTextSelectionFlags) {
            this.ignoredTextSelectionFlags = ignoredTextSelectionFlags;
            return this;
        }

        public Builder setPreferredTextLanguage(String preferredTextLanguage) {
            this.preferredTextLanguage = preferredTextLanguage;
            return this;
        }

        public Builder setPreferredTextRoleFlags(int preferredTextRoleFlags) {
            this.preferredTextRoleFlags = preferredTextRoleFlags;
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(this);
        }
    }
}
