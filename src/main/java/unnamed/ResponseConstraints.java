package unnamed;

import java.net.URL;
import java.util.Collections;
import java.util.Set;

/**
 * Which video hops may be trusted past the platform's cleartext policy: only a URL on its
 * protocol's default port. cleartextHosts lists the hosts allowed plain http before API 24;
 * the app names none.
 */
public final class ResponseConstraints {

    public static final Set<String> cleartextHosts = Collections.emptySet();

    private ResponseConstraints() {
    }

    public static boolean isAllowed(URL url) {
        int port = url.getPort();
        return port == -1 || port == url.getDefaultPort();
    }
}
