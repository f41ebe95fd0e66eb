/*
 * Loads standings for the view. The interactor's Single runs through applySchedulers, sets loading
 * on subscribe and clears it on success, and is bound to the view's lifecycle. It then passes the
 * model to showStandings or the error to reportError.
 */
package standing.presentation

import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.reportError
import io.reactivex.disposables.CompositeDisposable

class StandingPresenter(
    private val view: StandingView,
    private val interactor: StandingInteractor
) : StandingPresenterContract {

    override val disposables = CompositeDisposable()

    private var loading: Boolean = false

    override fun loadStandings(seasonId: String, groupName: String) {
        launchJob {
            interactor.getStandings(seasonId, groupName)
                .applySchedulers()
                .doOnSubscribe { setLoading(true) }
                .doOnSuccess { setLoading(false) }
                .bindLifecycle(view)
                .subscribe(view::showStandings, ::reportError)
        }
    }

    /**
     * Updates the stored flag and the view's indicator together, so the two match.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        view.showLoading(loading)
    }

}
