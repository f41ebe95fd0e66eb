/*
 * Checks that each binding class found in the listed source folders binds the layout it belongs
 * to. For each file it loads the class, works out the layout name, inflates that layout under the
 * app theme and calls the class's static bind on it. Failures are collected rather than thrown, so
 * one run reports every broken binding at once.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import etalon.sports.ru.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutsBindTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun everyBindingBindsItsLayout() {
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val bad = mutableListOf<String>()
        val dirs = listOf("app/binding2", "app/binding", "adbinding", "betting", "header", "qe", "qd")
        for (d in dirs) {
            val dir = java.io.File("src/main/java/$d")
            // Kotlin files holding a typealias are skipped; names such as XBinding2.java are taken
            // as well as XBinding.java.
            for (f in dir.listFiles()!!.filter { it.name.endsWith("Binding.java") || (it.name.endsWith("Binding.kt") && !it.readText().contains("typealias")) || it.name.matches(Regex(".*Binding\\d\\.java")) }) {
                val cls = d.replace('/', '.') + "." + f.nameWithoutExtension
                val c = Class.forName(cls)
                // Two classes are mapped by hand; any other name drops Binding and becomes snake
                // case, e.g. ItemPlayerTeamBinding gives item_player_team and HeaderBinding2 gives
                // header_2.
                val lay = if (cls == "qd.MultiLogInBinding") "fragment_multi_log_in" else if (cls == "qe.AdItemBinding") "ad_item" else cls.substringAfterLast('.').replace("Binding", "").replace(Regex("(?<=[a-z0-9])([A-Z])"), "_$1").replace(Regex("(?<=[a-zA-Z])([0-9]+)$"), "_$1").lowercase()
                // An unknown layout name gives id 0, and inflating it throws, so the class lands
                // in bad.
                val id = ctx.resources.getIdentifier(lay, "layout", ctx.packageName)
                try {
                    val v: View = LayoutInflater.from(ctx).inflate(id, null)
                    // Invoked with a null receiver because bind is static; an error inside it
                    // arrives wrapped, which is why the catch reports the cause.
                    c.getMethod("bind", View::class.java).invoke(null, v)
                } catch (e: Throwable) { bad += "$cls/$lay: ${(e.cause ?: e)}" }
            }
        }
        assert(bad.isEmpty()) { bad.joinToString("\n") }
    }
}
