package etalon.sports.ru

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.Navigator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command: boots the app in Robolectric on the launcher screen, or on the screen
 * named by -Dscreen (a Navigator method, e.g. match for getMatchScreenIntent) with -Dargs (its
 * arguments, comma-separated), prints the texts that it shows and writes a PNG of it to -Dpng.
 * The app talks to the GraphQL server stand-in, started here with the store file -Dstore, and
 * fetches remote config from the file -Dconfig.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = startServer()
        // -Dconfig: the remote config file that the stand-in serves; its values are active from the start, as an
        // earlier launcher start's fetch (fetchAndActivate) leaves them.
        System.setProperty("config", System.getProperty("config") ?: "stubs/remoteconfig.json")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // -Dsession: a session token from the store's accounts, kept with its user as a sign-in keeps them.
        System.getProperty("session")?.let(::signIn)
        val screen = System.getProperty("screen").orEmpty()
        val intent = if (screen.isEmpty()) Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        else navigatorIntent(screen, System.getProperty("args").orEmpty().split(',').filter { it.isNotEmpty() })
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        texts(activity.window.decorView).forEach(::println)
        // A dialog over the screen (the privacy and terms dialog) shows its texts too.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView).forEach(::println) }
        writePng(activity, File(System.getProperty("png") ?: "target/screen.png"))
        server.shutdown()
        // In the test run the next tests read their own defaults: no config file, nothing active.
        System.clearProperty("config")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    private fun navigatorIntent(screen: String, args: List<String>): Intent {
        val navigator = GlobalContext.get().get<Navigator>()
        val method = Navigator::class.java.methods.firstOrNull { it.name.equals("get${screen}ScreenIntent", ignoreCase = true) || it.name.equals("get${screen}Intent", ignoreCase = true) }
            // A screen that no Navigator method opens (devmode) is named by the SCREEN extra.
            ?: return Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.SCREEN, screen)
        val values = method.parameterTypes.mapIndexed { i, type ->
            val arg = args.getOrNull(i)
            when {
                type == Boolean::class.javaPrimitiveType -> arg.toBoolean()
                type.isEnum -> type.enumConstants.first { (it as Enum<*>).name == arg }
                else -> arg ?: ""
            }
        }
        return method.invoke(navigator, *values.toTypedArray()) as Intent
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun writePng(activity: Activity, file: File) {
        val view = activity.window.decorView
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: $file")
    }
}
