/*
 * Host callback that the Pro fragment calls after a subscription is confirmed.
 */
package org.daldafen.ui.common

interface ProWithMessageListener {

    fun back()
}
