package org.daldafen.data.model.types

/**
 * One Firebase Remote Config entry: its key and the in-app values used for release and debug
 * builds. The type of the values decides how the remote value is read (Int, Long, Double, Boolean
 * or String).
 */
data class RemoteConfigValue<T>(
    val key: String,
    val valueRelease: T,
    val valueDebug: T
)
