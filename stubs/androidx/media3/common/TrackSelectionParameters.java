// Stand-in for Media3's TrackSelectionParameters: preferred text language, max video size, disabled track types.
package androidx.media3.common;

import java.util.HashSet;
import java.util.Set;

public class TrackSelectionParameters {
    public String preferredTextLanguage;
    public int maxVideoWidth = Integer.MAX_VALUE, maxVideoHeight = Integer.MAX_VALUE;
    public final Set<Integer> disabledTrackTypes = new HashSet<>();

    public Builder buildUpon() {
        Builder b = new Builder();
        b.p.preferredTextLanguage = preferredTextLanguage;
        b.p.maxVideoWidth = maxVideoWidth;
        b.p.maxVideoHeight = maxVideoHeight;
        b.p.disabledTrackTypes.addAll(disabledTrackTypes);
        return b;
    }

    public static class Builder {
        private final TrackSelectionParameters p = new TrackSelectionParameters();

        public Builder setPreferredTextLanguage(String language) {
            p.preferredTextLanguage = language;
            return this;
        }

        public Builder setMaxVideoSize(int maxVideoWidth, int maxVideoHeight) {
            p.maxVideoWidth = maxVideoWidth;
            p.maxVideoHeight = maxVideoHeight;
            return this;
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) p.disabledTrackTypes.add(trackType); else p.disabledTrackTypes.remove(trackType);
            return this;
        }

        // No track overrides are kept, so there are none to clear.
        public Builder clearOverridesOfType(int trackType) {
            return this;
        }

        public TrackSelectionParameters build() {
            // Gives the builder's own object, so setters called after build still change it;
            // Media3 makes a new parameters object per build.
            return p;
        }
    }
}
