// Stand-in for Compose UI's ContentCaptureSessionCompat shim (not served here): the platform's
// content capture session of a host view.
package androidx.compose.ui.platform.coreshims;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

/**
 * Lacks the real shim's notify and autofill methods; it only unwraps.
 */
public final class ContentCaptureSessionCompat {
    private final ContentCaptureSession mWrappedObj;
    private final View mView;

    public ContentCaptureSessionCompat(ContentCaptureSession contentCaptureSession, View host) {
        mWrappedObj = contentCaptureSession;
        mView = host;
    }

    public ContentCaptureSession toContentCaptureSession() {
        return mWrappedObj;
    }
}
