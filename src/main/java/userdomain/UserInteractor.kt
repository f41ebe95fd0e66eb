/*
 * Profile operations for the signed-in user, built from the session check, the user repository and
 * a direct Apollo country query. getUser and updateCountry go through UserRepository. getCountries
 * runs CountryListQuery, maps the entities to models and marks the user's own country as selected.
 * Each load returns an Rx Single.
 */
package userdomain

import app.mapping.CountryEntityMapper
import app.mapping.CountryModelMapper
import app.mapping.UserAuthorizedMapper
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.rxQuery
import etalon.sports.ru.extension.checkErrors
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import io.reactivex.Single
import repository.UserRepository

/** The signed-in user's profile: loading it, the countries it can name, and changing its country. */
class UserInteractor(
    private val userRepository: UserRepository,
    private val session: user.UserInteractor,
    private val apolloClient: ApolloClient,
    private val userAuthorizedMapper: UserAuthorizedMapper,
    private val countryEntityMapper: CountryEntityMapper,
    private val countryModelMapper: CountryModelMapper,
) {

    fun isSignedIn() = session.isSignedIn()

    /**
     * A null from the mapper makes the Single fail with a NullPointerException.
     */
    fun getUser(): Single<UserAuthorizedModel> =
        userRepository.getAuthorizedUserFromNetwork().map { userAuthorizedMapper.map(it)!! }

    /** The profile's own country (same code) comes selected. */
    fun getCountries(user: UserAuthorizedModel): Single<List<CountryModel>> =
        apolloClient.rxQuery(CountryListQuery()).singleOrError().map { response ->
            response.checkErrors()
            // checkErrors runs before any mapping. Countries the model mapper returns null for are
            // dropped. A country without a code is never selected, even when the user's country
            // also has none.
            countryEntityMapper.mapList(response.data?.countries).mapNotNull { countryModelMapper.map(it) }
                .map { it.copy(isSelected = it.code != null && it.code == user.country?.code) }
        }

    /**
     * The country's code and the country itself both go to the repository; the last two arguments
     * are null.
     */
    fun updateCountry(user: UserAuthorizedModel, country: CountryModel): Single<UserAuthorizedModel> =
        userRepository.updateUser(user.id, country.code, country, null, null)
}
