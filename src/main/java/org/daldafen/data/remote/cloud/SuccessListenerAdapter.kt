/*
 * Adapts a Kotlin lambda to OnSuccessListener, passing each task result straight through.
 */
package org.daldafen.data.remote.cloud

import com.google.android.gms.tasks.OnSuccessListener

internal class SuccessListenerAdapter(private val function: (Any?) -> Unit) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) = function.invoke(result)
}
