// Stand-in for Media3's MediaItem: the URI and subtitle configurations the app builds.
package androidx.media3.common;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class MediaItem {
    /**
     * Never null here, even when no URI is set; in Media3 it is null for an item with no URI.
     */
    public final LocalConfiguration localConfiguration = new LocalConfiguration();

    public static final class LocalConfiguration {
        public Uri uri;
        public List<SubtitleConfiguration> subtitleConfigurations = new ArrayList<>();
    }

    public static final class Builder {
        private final MediaItem item = new MediaItem();

        public Builder setUri(Uri uri) {
            item.localConfiguration.uri = uri;
            return this;
        }

        public Builder setSubtitleConfigurations(List<SubtitleConfiguration> subtitleConfigurations) {
            item.localConfiguration.subtitleConfigurations = new ArrayList<>(subtitleConfigurations);
            return this;
        }

        public MediaItem build() {
            // Gives the same item on every call, so setters used after build still change it;
            // Media3 builds a new MediaItem each time.
            return item;
        }
    }

    public static final class SubtitleConfiguration {
        public Uri uri;
        public String mimeType, language, label;
        public int selectionFlags, roleFlags;

        public static final class Builder {
            private final SubtitleConfiguration c = new SubtitleConfiguration();

            public Builder(Uri uri) {
                c.uri = uri;
            }

            public Builder setMimeType(String mimeType) {
                c.mimeType = mimeType;
                return this;
            }

            public Builder setLanguage(String language) {
                c.language = language;
                return this;
            }

            public Builder setLabel(String label) {
                c.label = label;
                return this;
            }

            public Builder setSelectionFlags(int selectionFlags) {
                c.selectionFlags = selectionFlags;
                return this;
            }

            public Builder setRoleFlags(int roleFlags) {
                c.roleFlags = roleFlags;
                return this;
            }

            public SubtitleConfiguration build() {
                return c;
            }
        }
    }
}
