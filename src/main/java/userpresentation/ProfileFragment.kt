/*
 * Shows the signed-in user's name and country and lets them pick another country from a list, as
 * the view that UserPresenter drives through UserRouter. onViewCreated wires the list, the country
 * row's click and the zero view, then asks the presenter to load the user. A signed-out user goes
 * to the sign-in screen through logIn, whose result either loads the user again or closes the host
 * activity. Each show method does nothing once the view is gone, and onDestroy releases the
 * presenter.
 */
package userpresentation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CountryListAdapter
import app.base.BaseFragment
import app.base.Navigator
import app.di2.coreModule
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.R
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import zeroview.ZeroViewHolder
import zeroview.sectionZeroView

/** The signed-in user's profile; tapping the country opens the country picker. */
class ProfileFragment : BaseFragment(), UserRouter {

    /**
     * The presenter gets this fragment as its injection parameter, and its results come back
     * through the UserRouter methods below.
     */
    private val presenter by inject<UserPresenter> { parametersOf(this) }
    private val navigator by inject<Navigator>()
    // Back from the sign-in: shows the user who signed in; left without signing in, the screen closes.
    private val logIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Registered as a field initializer so the launcher exists before the fragment starts, as
        // the Activity Result API requires.
        if (get<user.UserInteractor>().isSignedIn()) presenter.loadUser() else activity?.finish()
    }
    private lateinit var zeroView: ZeroViewHolder
    /**
     * Lazy, so the adapter is first made in onViewCreated; a tapped country goes straight to the
     * presenter.
     */
    private val countries by lazy { ListDelegationAdapter(CountryListAdapter { presenter.selectCountry(it) }) }

    override fun getLayoutRes() = R.layout.fragment_profile

    override fun getMenuItems() = listOf(coreModule)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.countryList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = countries
        }
        view.findViewById<View>(R.id.profileCountry).setOnClickListener { presenter.editCountry() }
        // Try again calls the same loadUser as the first load below.
        zeroView = sectionZeroView(view.findViewById(R.id.zeroView)) { presenter.loadUser() }
        presenter.loadUser()
    }

    override fun showUser(user: UserAuthorizedModel) {
        // A result can arrive after the view is destroyed; returning early avoids touching a
        // missing view.
        val view = view ?: return
        zeroView.hide()
        // A non-null realname wins; a null one falls back to name, and a null country leaves its
        // text empty.
        view.findViewById<TextView>(R.id.profileName).text = user.realname ?: user.name
        view.findViewById<TextView>(R.id.profileCountry).text = user.country?.name
        // Showing a user, which also happens after a country is chosen, hides the picker again.
        view.findViewById<View>(R.id.countryList).visibility = View.GONE
    }

    override fun showCountries(countries: List<CountryModel>) {
        val view = view ?: return
        // Setting items alone does not redraw the list, so the whole list is replaced and then
        // redrawn.
        this.countries.items = countries
        this.countries.notifyDataSetChanged()
        view.findViewById<View>(R.id.countryList).visibility = View.VISIBLE
    }

    /** A failed load shows its error (or "No connection") in the zero view, whose "Try again" loads again. */
    override fun showError(error: Throwable) {
        if (view != null) zeroView.update(error)
    }

    override fun openLogIn() {
        logIn.launch(navigator.getAuthScreenIntent())
    }

    override fun onDestroy() {
        // Released before super so the presenter's subscriptions end with the fragment.
        presenter.release()
        super.onDestroy()
    }
}
