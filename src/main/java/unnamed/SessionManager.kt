package unnamed

import kotlinx.coroutines.launch

class SessionManager(
    var sessionSource: SessionSource,
) : ScopedNode(),
    SyncEventHandler {
    var session: SessionHandle? = null

    override fun isSeekable(): Boolean {
        return false
    }

    override fun onStop() {
        onRelease()
    }

    override fun onReset() = Unit

    /**
     * Only Main-pass events act here. Type 4 opens a session and type 5 releases it.
     */
    override fun onEvent(event: SyncEvent, pass: Phase, bounds: Long) {
        if (pass != Phase.Main) return
        val type = event.type
        if (type == 4) {
            sessionScope().launch { ensureSession() }
        } else if (type == 5) {
            sessionScope().launch { releaseSession() }
        }
    }

    /**
     * This does nothing while a handle exists, so repeated type 4 events never emit a second
     * handle.
     */
    suspend fun ensureSession() {
        if (session == null) {
            val handle =
                SessionHandle().also {
                    sessionSource.emit(it)
                }
            session = handle
        }
    }

    suspend fun releaseSession() {
        val current = session
        if (current != null) {
            sessionSource.emit(SessionRelease(current))
            session = null
        }
    }

    override fun getTimeout(): Long {
        return DefaultTimeout.value
    }

    override fun onDestroy() {
        onRelease()
    }

    override fun onEnd() {
        closeSession()
    }

    /**
     * The lifecycle callbacks cannot suspend, so this uses tryEmit. The handle is dropped whatever
     * tryEmit returns.
     */
    fun closeSession() {
        val current = session
        if (current != null) {
            sessionSource.tryEmit(SessionRelease(current))
            session = null
        }
    }

    override fun onRelease() {
        closeSession()
    }
}
