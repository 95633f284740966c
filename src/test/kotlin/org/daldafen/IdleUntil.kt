package org.daldafen

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Room and the cloud stand-in run on real threads, so the main looper is idled until [done] or [timeoutMs] pass. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done() || System.currentTimeMillis() > end) return
        Thread.sleep(50)
    }
}
