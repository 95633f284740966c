package org.daldafen.runner

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The program's start under Robolectric (the host): creates the manifest's Application, launches the
 * launcher activity, then follows user steps and prints the visible screen after each one.
 * Steps, one per line, from the file named by -Dsteps (the ./start script passes stdin):
 *   tap <id-name or text> | type <id-name> <text> | back | wait [ms] | show
 */
@RunWith(RobolectricTestRunner::class)
class StartRunner {
    /** Controllers, not activities: a recreated activity (new app language) is a new instance. */
    private val controllers = ArrayDeque<ActivityController<out Activity>>()
    private val stack get() = controllers.map { it.get() }

    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("== started application ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: return println("== the manifest names no launcher activity")
        if (!start(launch)) return
        settle()
        show("start")
        val steps = System.getProperty("steps")?.let { File(it) }?.takeIf { it.exists() }?.readLines().orEmpty()
        for (line in steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val (cmd, arg) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (cmd) {
                "tap" -> find(arg)?.performClick() ?: println("!! no view '$arg' on screen")
                "type" -> arg.split(" ", limit = 2).let { (id, text) ->
                    (find(id) as? EditText)?.setText(text) ?: println("!! no text field '$id'")
                }
                "back" -> (stack.lastOrNull() as? FragmentActivity)?.onBackPressedDispatcher?.onBackPressed()
                    ?: stack.lastOrNull()?.onBackPressed()
                "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(arg.toLongOrNull() ?: 1000))
                "show" -> Unit
                else -> println("!! unknown step '$line'")
            }
            settle()
            show(line)
        }
    }

    private fun start(intent: Intent): Boolean {
        val name = intent.component?.className ?: return false
        val cls = try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("== could not start $name: the class is not in the build (README, 'Out of the build')")
            return false
        }
        return try {
            controllers.addLast(Robolectric.buildActivity(cls, intent).setup())
            true
        } catch (e: Throwable) {
            println("== could not start $name: ${e.javaClass.simpleName}: ${e.message}")
            generateSequence(e) { it.cause }.last().stackTrace.filter { it.className.startsWith("org.daldafen") }.take(8)
                .forEach { println("   at $it") }
            false
        }
    }

    /** Runs posted work, follows started activities and drops finished ones. */
    private fun settle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            val top = stack.lastOrNull() ?: return
            shadowOf(top).nextStartedActivity?.let { start(it) }
            while (controllers.isNotEmpty() && controllers.last().get().isFinishing) controllers.removeLast()
        }
    }

    private fun roots(): List<View> {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return listOfNotNull(dialog?.window?.decorView, stack.lastOrNull()?.window?.decorView)
    }

    private fun find(key: String): View? {
        val res = ApplicationProvider.getApplicationContext<android.app.Application>().resources
        val id = res.getIdentifier(key, "id", "com.draritro.english_words")
        for (root in roots()) {
            if (id != 0) walk(root).firstOrNull { it.id == id && visible(it) }?.let { return it }
            walk(root).firstOrNull { visible(it) && (it as? TextView)?.text?.toString().equals(key, true) }?.let { return it }
        }
        return null
    }

    private fun visible(v: View): Boolean =
        v.visibility == View.VISIBLE && ((v.parent as? View)?.let { visible(it) } ?: true)

    private fun walk(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())

    private fun show(step: String) {
        val top = stack.lastOrNull()
        println("== after '$step': ${top?.javaClass?.name ?: "no activity"}" +
            (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { " + dialog ${it.javaClass.simpleName}" } ?: ""))
        (top as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { f ->
            println("   fragment ${f.javaClass.simpleName}" + f.childFragmentManager.fragments.joinToString("") { " > ${it.javaClass.simpleName}" })
        }
        for (root in roots()) dump(root, 1)
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        if (id != null || text.isNotEmpty()) println("   ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        (v as? ViewGroup)?.let { g -> for (i in 0 until g.childCount) dump(g.getChildAt(i), depth + 1) }
    }
}
