package userpresentation

import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel

/** The profile screen as its presenter drives it. */
interface UserRouter {
    fun showUser(user: UserAuthorizedModel)
    fun showCountries(countries: List<CountryModel>)
    fun openLogIn()
    fun showError(error: Throwable)
}
