package userpresentation

import etalon.sports.ru.user.domain.model.CountryModel

interface UserPresenter {
    /** Shows the signed-in user, or sends a signed-out one to log in. */
    fun loadUser()
    /** Opens the country picker on the shown user's profile. */
    fun editCountry()
    fun selectCountry(country: CountryModel)
    fun release()
}
