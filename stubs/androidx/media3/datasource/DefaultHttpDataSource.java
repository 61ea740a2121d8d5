// Stand-in for Media3's DefaultHttpDataSource: its Factory keeps the user agent and request headers.
package androidx.media3.datasource;

import java.util.HashMap;
import java.util.Map;

public final class DefaultHttpDataSource {
    public static final class Factory {
        public String userAgent;
        public final Map<String, String> defaultRequestProperties = new HashMap<>();

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Factory setDefaultRequestProperties(Map<String, String> properties) {
            defaultRequestProperties.clear();
            defaultRequestProperties.putAll(properties);
            return this;
        }

        public Factory setConnectTimeoutMs(int ms) {
            // The timeouts and the redirect flag are ignored here, unlike Media3, which applies
            // them to each connection.
            return this;
        }

        public Factory setReadTimeoutMs(int ms) {
            return this;
        }

        public Factory setAllowCrossProtocolRedirects(boolean allow) {
            return this;
        }
    }
}
