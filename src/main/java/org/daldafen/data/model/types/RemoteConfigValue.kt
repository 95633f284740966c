package org.daldafen.data.model.types

/**
 * A Remote Config key with its default values for release and debug builds.
 */
data class RemoteConfigValue(
    val key: String,
    val valueRelease: Any,
    val valueDebug: Any
)
