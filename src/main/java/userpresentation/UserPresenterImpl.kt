/*
 * Loads the signed-in user and changes their country through UserInteractor, passing each result
 * or error to the UserRouter. Work runs on the io scheduler and results arrive on the main thread;
 * each subscription goes into one CompositeDisposable that release disposes. The last user shown
 * is kept, and editCountry and selectCountry do nothing until a load has succeeded.
 */
package userpresentation

import etalon.sports.ru.extension.logError
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import userdomain.UserInteractor

class UserPresenterImpl(
    private val interactor: UserInteractor,
    private val router: UserRouter,
) : UserPresenter {

    private val disposables = CompositeDisposable()
    /**
     * Set only by show, so it stays null until the first load or country change succeeds.
     */
    private var user: UserAuthorizedModel? = null

    override fun loadUser() {
        if (!interactor.isSignedIn()) {
            router.openLogIn()
            return
        }
        disposables.add(interactor.getUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show(it) }, { logError(it); router.showError(it) }))
    }

    override fun editCountry() {
        val user = user ?: return
        disposables.add(interactor.getCountries(user)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ router.showCountries(it) }, { logError(it); router.showError(it) }))
    }

    override fun selectCountry(country: CountryModel) {
        val user = user ?: return
        disposables.add(interactor.updateCountry(user, country)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show(it) }, { logError(it); router.showError(it) }))
    }

    private fun show(user: UserAuthorizedModel) {
        this.user = user
        router.showUser(user)
    }

    /**
     * A disposed CompositeDisposable disposes anything added later, so calls after release start
     * no lasting work.
     */
    override fun release() = disposables.dispose()
}
