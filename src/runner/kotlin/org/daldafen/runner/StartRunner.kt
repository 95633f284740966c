package org.daldafen.runner

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.util.Base64
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDrawable
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Locale

/**
 * The program's start under Robolectric (the host): creates the manifest's Application, launches the
 * launcher activity, then follows user steps and prints the visible screen after each one.
 * Steps, one per line, from the file named by -Dsteps; with -Dsteps.end (./start on typed steps) the file is read
 * as it grows, until the file named by steps.end exists:
 *   tap <id-name or text> | type <id-name> <text> | back | wait [ms] | show | signin [e-mail] | grant <permission>
 *   | alarm [receiver] | tap notification <n> | days <n> | restart | open <uri> | scroll <id-name> <position>
 *   | tap <id-name> <n> | notifications off|on
 * An intent for another app (Play services' sign-in, a share chooser) is printed; `signin` answers the last one.
 * The clock moves as on a device: by [STEP_MS] for each step, and by the time of a `wait`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen
class StartRunner {
    /** Controllers, not activities: a recreated activity (new app language) is a new instance. */
    private val controllers = ArrayDeque<ActivityController<out Activity>>()
    private val stack get() = controllers.map { it.get() }
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val notificationManager get() = app.getSystemService(NotificationManager::class.java)
    /** The last intent sent to another app, with the activity that waits for its result. */
    private var sentOut: Pair<Activity, Intent>? = null
    private var days = 0
    private var locales = ""
    /** TextToSpeech engines that have been told they are ready. */
    private val ready = mutableSetOf<TextToSpeech>()
    private var toasts = 0
    private var asked: Any? = null

    @Test
    fun run() {
        println("== started application ${app.javaClass.name}")
        // The host's speech engine speaks English and its media player plays every file.
        listOf(Locale.UK, Locale.US).forEach { ShadowTextToSpeech.addLanguageAvailability(it) }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Frames come only as the clock moves, and rendering one does not move it.
        ShadowChoreographer.setPaused(true)
        // The host recreates an activity from posted work (a new night mode: AppCompat calls recreate): the frame due comes
        // at once, and so do those the new window asks for, as for any window the host attaches; the next round pauses them.
        app.registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (!ShadowChoreographer.isPaused()) return
                ShadowChoreographer.setPaused(false)
                ShadowChoreographer.getNextVsyncTimeNanos().takeIf { it > 0 }
                    ?.let { ShadowSystemClock.advanceBy(Duration.ofNanos(it - SystemClock.uptimeNanos()).coerceAtLeast(Duration.ofMillis(1))) }
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: return println("== the manifest names no launcher activity")
        if (!start(launch)) return
        settle()
        show("start")
        for (line in steps().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val (cmd, arg) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (cmd) {
                "tap" -> if (arg.startsWith("notification ")) tapNotification(arg.substringAfter(" ").toInt())
                    else find(arg)?.let { v ->
                        if (generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable }?.isEnabled == false) println("!! '$arg' is disabled")
                        else touch(v)
                    } ?: println("!! no view '$arg' on screen")
                "type" -> arg.split(" ", limit = 2).let { (id, text) ->
                    (find(id) as? EditText)?.setText(text) ?: println("!! no text field '$id'")
                }
                "back" -> dialog()?.onBackPressed() ?: stack.lastOrNull()?.onBackPressed()
                "wait" -> settle(arg.toLongOrNull() ?: 1000)
                "show" -> Unit
                "scroll" -> arg.split(" ").let { (id, position) ->
                    (find(id) as? RecyclerView)?.scrollToPosition(position.toInt()) ?: println("!! no list '$id'")
                }
                "signin" -> signIn(arg)
                "grant" -> grant(arg)
                "alarm" -> alarm(arg)
                "days" -> System.getenv("FAKETIME_TIMESTAMP_FILE")?.let {
                    days += arg.toInt()
                    File(it).writeText("+${days}d\n")
                    Thread.sleep(1100) // libfaketime reads the file again once a second
                } ?: println("!! days needs libfaketime (README, 'Start')")
                "open" -> start(Intent(Intent.ACTION_VIEW, Uri.parse(arg)).setComponent(launch.component).also {
                    // Play services hand the app the resolved link (here the link itself) as Dynamic Links reads it
                    SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(arg, arg, 0, System.currentTimeMillis(), Bundle(), null),
                        it, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
                })
                "notifications" -> shadowOf(notificationManager).setNotificationsEnabled(arg != "off")
                "restart" -> {
                    close()
                    start(launch)
                }
                else -> println("!! unknown step '$line'")
            }
            settle()
            show(line)
        }
    }

    /** The steps' lines; typed steps as they come, until their end. */
    private fun steps(): Sequence<String> = sequence {
        val file = System.getProperty("steps")?.let { File(it) }?.takeIf { it.exists() } ?: return@sequence
        val end = System.getProperty("steps.end")?.takeIf { it.isNotEmpty() }?.let { File(it) }
            ?: return@sequence yieldAll(file.readLines())
        var read = 0
        while (true) {
            val ended = end.exists()
            val text = file.readText()
            val upTo = if (ended) text.length else text.lastIndexOf('\n') + 1
            if (upTo > read) yieldAll(text.substring(read, upTo).lines()).also { read = upTo }
            else if (ended) break
            else Thread.sleep(100)
        }
    }

    /**
     * A finger's tap at the view's centre, once the view is scrolled into sight. Under a dialog, a sheet or a pop-up it
     * lands on the top window, unless that window is not touch-modal (a non-focusable pop-up) and the tap is outside
     * it: then on the window below, as on a device; in the view's window, on the view, or on the nearest parent that takes it.
     */
    private fun touch(v: View) {
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        val window = roots().first { it == v.rootView || !passesOn(it, at[0] + v.width / 2, at[1] + v.height / 2) }
        val time = SystemClock.uptimeMillis()
        for (target in if (v.rootView != window) listOf(window) else generateSequence(v) { it.parent as? View }.toList()) {
            val origin = IntArray(2).also { target.getLocationOnScreen(it) }
            fun send(action: Int) = MotionEvent.obtain(time, time, action, at[0] - origin[0] + v.width / 2f, at[1] - origin[1] + v.height / 2f, 0)
                .let { event -> target.dispatchTouchEvent(event).also { event.recycle() } }
            if (send(MotionEvent.ACTION_DOWN)) return send(MotionEvent.ACTION_UP).let {}
        }
    }

    /**
     * Whether a window hands a touch at (x, y) on to the window below: it is not touch-modal and (x, y) is outside the
     * frame the window manager gives it on the screen (its gravity and offsets).
     */
    private fun passesOn(window: View, x: Int, y: Int): Boolean {
        val params = window.layoutParams as? WindowManager.LayoutParams ?: return false
        val screen = app.resources.displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }
        val frame = Rect().also { Gravity.apply(params.gravity, window.width, window.height, screen, params.x, params.y, it) }
        return params.flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0 &&
            !frame.contains(x, y)
    }

    private fun start(intent: Intent): Boolean {
        val name = intent.component?.className
        if (name == null || !name.startsWith("org.daldafen")) {
            println("== sent to another app: ${name ?: intent.action} ${intent.dataString ?: ""}")
            sentOut = stack.lastOrNull()?.let { it to intent }
            return false
        }
        val cls = try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("== could not start $name: the class is not in the build (README, 'Out of the build')")
            return false
        }
        return try {
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) close() else controllers.lastOrNull()?.pause()?.stop()
            controllers.addLast(unpaused { Robolectric.buildActivity(cls, intent).setup() })
            true
        } catch (e: Throwable) {
            println("== could not start $name: ${e.javaClass.simpleName}: ${e.message}")
            generateSequence(e) { it.cause }.last().stackTrace.filter { it.className.startsWith("org.daldafen") }.take(8)
                .forEach { println("   at $it") }
            false
        }
    }

    /** The host's own work on a window (attaching a new one): the frame due comes at once, and so do those it asks for. */
    private fun <T> unpaused(work: () -> T): T {
        ShadowChoreographer.setPaused(false)
        ShadowChoreographer.getNextVsyncTimeNanos().takeIf { it > 0 }
            ?.let { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(it - SystemClock.uptimeNanos()).coerceAtLeast(Duration.ZERO)) }
        try { return work() } finally { ShadowChoreographer.setPaused(true) }
    }

    /** Closes the app's activities, the top one resumed, the ones below stopped. */
    private fun close() {
        controllers.lastOrNull()?.pause()?.stop()
        while (controllers.isNotEmpty()) controllers.removeLast().destroy()
    }

    /**
     * Runs posted work, follows started activities and drops finished ones, resuming the one below with its result.
     * The clock moves on by [STEP_MS], so animations end, with a tenth of it in real time for background work
     * (Room, the Firestore stand-in), then over [ms] in real time too, so that work finishes.
     */
    private fun settle(ms: Long = 0) {
        val main = shadowOf(Looper.getMainLooper())
        repeat(((STEP_MS + ms) / 100).toInt()) { round ->
            Thread.sleep(if (round >= STEP_MS / 100) 100 else 10) // background threads go on in real time
            ShadowChoreographer.setPaused(true)
            main.idleFor(Duration.ofMillis(100))
            // The host recreates the activity when the app's languages change (AppCompatDelegate.setApplicationLocales).
            AppCompatDelegate.getApplicationLocales().toLanguageTags().takeIf { it != locales }
                ?.let { locales = it; unpaused { controllers.lastOrNull()?.recreate() } }
            ShadowTextToSpeech.getLastTextToSpeechInstance()?.takeIf { ready.add(it) }?.let { shadowOf(it).onInitListener.onInit(TextToSpeech.SUCCESS) }
            shadowOf(app).nextStartedActivity?.let { start(it) }
            for (done in controllers.filter { it.get().isFinishing }) {
                val top = done == controllers.last()
                controllers.remove(done)
                (if (top) done.pause().stop() else done).destroy()
                val below = controllers.lastOrNull()?.takeIf { top } ?: continue
                runCatching { shadowOf(below.get()).receiveResult(done.get().intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent) }
                below.restart().resume()
            }
        }
    }

    /** Answers the sign-in sent to Play services as they would: an account for that e-mail, or cancelled. */
    private fun signIn(email: String) {
        val (activity, request) = sentOut ?: return println("!! nothing waits for a sign-in")
        sentOut = null
        if (email.isEmpty()) return shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
        // The ID token is a JWT naming the account, as Google's is; the Firebase Auth stand-in reads its claims.
        val claims = JSONObject().put("sub", email).put("email", email).put("name", email.substringBefore("@"))
        val token = "e30." + Base64.encodeToString(claims.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + ".x"
        val account = GoogleSignInAccount.zab( // the library's own JSON form of an account
            JSONObject().put("id", email).put("tokenId", token).put("email", email).put("displayName", claims["name"])
                .put("expirationTime", Long.MAX_VALUE / 1000).put("obfuscatedIdentifier", email).put("grantedScopes", org.json.JSONArray())
                .toString())
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    }

    /** Grants a runtime permission and answers the top activity's request for it, if any. */
    private fun grant(permission: String) {
        shadowOf(app).grantPermissions(permission)
        val top = stack.lastOrNull() ?: return
        shadowOf(top).lastRequestedPermission?.takeIf { permission in it.requestedPermissions }
            ?.let { top.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size)) }
    }

    /** Fires the alarm due next (of the receiver whose name contains [receiver]); its receiver runs. */
    private fun alarm(receiver: String) {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val due = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.component?.className.orEmpty().contains(receiver) }
            .minByOrNull { it.triggerAtTime } ?: return println("!! no alarm '$receiver' set")
        println("== alarm for ${shadowOf(due.operation).savedIntent.component?.shortClassName}")
        alarms.fireAlarm(due)
    }

    /** Sends the content intent of the n-th posted notification, as tapping it in the shade does. */
    private fun tapNotification(n: Int) {
        val posted = notificationManager.activeNotifications.getOrNull(n - 1) ?: return println("!! no notification $n")
        posted.notification.contentIntent.send()
        if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) notificationManager.cancel(posted.tag, posted.id)
    }

    /** The shown windows from the top one down to the top activity's: pop-ups, dialogs, the activity. */
    private fun roots(): List<View> {
        val windows = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
        return windows.drop(windows.indexOf(stack.lastOrNull()?.window?.decorView).coerceAtLeast(0)).reversed()
    }

    /** The top dialog shown over the top activity. */
    private fun dialog(): Dialog? = roots().let { shown -> ShadowDialog.getShownDialogs().lastOrNull { it.window?.decorView in shown } }

    /** The view with that id name (the n-th one shown with "<id-name> <n>") or that text, top window first. */
    private fun find(key: String): View? {
        val n = key.substringAfterLast(" ", "").toIntOrNull()
        val id = app.resources.getIdentifier(if (n != null) key.substringBeforeLast(" ") else key, "id", "com.draritro.english_words")
        for (root in roots()) {
            if (id != 0) walk(root).filter { it.id == id && visible(it) }.getOrNull((n ?: 1) - 1)?.let { return it }
            walk(root).firstOrNull { visible(it) && (it as? TextView)?.text?.toString().equals(key, true) }?.let { return it }
        }
        return null
    }

    private fun visible(v: View): Boolean = v.isShown

    private fun walk(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())

    private fun show(step: String) {
        val top = stack.lastOrNull()
        println("== after '$step': ${top?.javaClass?.name ?: "no activity"}" +
            (if (top != null && top.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) " (dark theme)" else "") +
            (dialog()?.let { " + dialog ${it.javaClass.simpleName}" } ?: "") +
            roots().filter { it.javaClass.simpleName == "PopupDecorView" }.joinToString("") { " + pop-up" })
        for (engine in ready) shadowOf(engine).lastSpokenText?.let { println("   says \"$it\""); shadowOf(engine).clearLastSpokenText() }
        if (ShadowToast.shownToastCount() > toasts) println("   toast \"${ShadowToast.getTextOfLatestToast()}\"").also { toasts = ShadowToast.shownToastCount() }
        top?.let { shadowOf(it).lastRequestedPermission }?.takeIf { it !== asked }
            ?.let { asked = it; println("   asks for ${it.requestedPermissions.joinToString()}") }
        notificationManager.activeNotifications.forEachIndexed { i, posted ->
            val extras = posted.notification.extras
            println("   notification ${i + 1} [${posted.notification.channelId}] \"${extras.getCharSequence(Notification.EXTRA_TITLE)}\"" +
                " \"${extras.getCharSequence(Notification.EXTRA_TEXT)}\"")
        }
        (top as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { f ->
            println("   fragment ${f.javaClass.simpleName}" + f.childFragmentManager.fragments.joinToString("") { " > ${it.javaClass.simpleName}" })
        }
        for (root in roots()) dump(root, 1)
    }

    private companion object {
        /** The time one step takes. */
        const val STEP_MS = 2000L
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        val checked = if ((v as? CompoundButton)?.isChecked == true) " [checked]" else ""
        val image = (v as? ImageView)?.drawable?.current?.let { d ->
            " [image" + (runCatching { " " + v.resources.getResourceEntryName(Shadow.extract<ShadowDrawable>(d).createdFromResId) }.getOrNull() ?: "") + "]"
        } ?: ""
        if (id != null || text.isNotEmpty()) println("   ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text + checked + image)
        (v as? ViewGroup)?.let { g -> for (i in 0 until g.childCount) dump(g.getChildAt(i), depth + 1) }
    }
}
