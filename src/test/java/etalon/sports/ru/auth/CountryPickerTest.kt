package etalon.sports.ru.auth

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.adapters.CountryListAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.R
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.CountryPicture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CountryPickerTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aCountryRowShowsItsNameAndAClickChoosesIt() {
        val chosen = mutableListOf<CountryModel>()
        val countries = listOf<Any>(CountryModel("Spain", "ES", "7", CountryPicture(null)))
        val adapter = ListDelegationAdapter(CountryListAdapter { chosen.add(it) }).apply { items = countries }
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)
        val row = list.getChildAt(0)
        assertEquals("Spain", row.findViewById<TextView>(R.id.title).text.toString())
        row.performClick()
        assertEquals(countries, chosen)
    }
}
