package unnamed

import kotlinx.coroutines.sync.Mutex

// The updater's state lock: one download or install step at a time changes its files and records.
class UpdateLock : Mutex by Mutex()
