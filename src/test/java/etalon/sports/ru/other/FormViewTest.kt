package etalon.sports.ru.other

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View.MeasureSpec
import androidx.core.content.ContextCompat
import etalon.sports.ru.R
import etalon.sports.ru.match.other.MatchStatisticLineView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FormViewTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stopKoin()

    private fun draw(view: android.view.View, width: Int, height: Int): Bitmap {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Test
    fun formShowsOneDotPerResultInTheResultsColour() {
        val view = FormView(context).apply { items = listOf("W", "D", "L") }
        val bitmap = draw(view, 100, 20)
        // dots of radius 10 every 25 px
        listOf(R.color.result_win, R.color.result_draw, R.color.result_loss).forEachIndexed { i, color ->
            assertEquals(ContextCompat.getColor(context, color), bitmap.getPixel(10 + i * 25, 10))
        }
    }

    @Test
    fun statisticLineSplitsByTheHomeShare() {
        val view = MatchStatisticLineView(context).apply {
            setHomeTeamColor(0xFFFF0000.toInt())
            setGuestTeamColor(0xFF0000FF.toInt())
            setValues(3, 1)
            refresh()
        }
        val bitmap = draw(view, 100, 4)
        assertEquals(0xFFFF0000.toInt(), bitmap.getPixel(70, 2))
        assertEquals(0xFF0000FF.toInt(), bitmap.getPixel(80, 2))
    }
}
