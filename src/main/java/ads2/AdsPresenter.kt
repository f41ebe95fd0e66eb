/*
 * Connects an AdProvider to an AdsView through RxJava subscriptions held in the shared
 * disposables. requestAd stores the fetched video HTML string in videoUrl, and getPlaceName
 * returns it. onResume shows a comment ad at its position and onPause shows a clickable image ad,
 * each only when present. release clears the registered work.
 */
package ads2

import ads3.AdProvider
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.handleError
import io.reactivex.disposables.CompositeDisposable

class AdsPresenter(
        private val view: AdsView,
        private val adsInteractor: AdProvider
) : AdsScreen {

    override val disposables = CompositeDisposable()

    private var videoUrl: String? = null

    fun setVideoUrl(videoUrl: String?) {
        this.videoUrl = videoUrl
    }

    override fun release() {
        clearJobs()
    }

    /**
     * videoUrl stays null until this subscription succeeds; an error goes to handleError and
     * leaves the stored value unchanged.
     */
    override fun requestAd(appName: String, appId: String, getIdWithContext: () -> String) {
        addJob {
            adsInteractor.adVideoHtml(appName, appId, getIdWithContext)
                    .applySchedulers()
                    .subscribe({ this.setVideoUrl(it) }, { it.handleError() })
        }
    }

    override fun getPlaceName() = videoUrl

    override fun onResume() {
        addJob {
            adsInteractor.commentAdWithPosition()
                    .applySchedulers().subscribe({
                        val (ad, position) = it
                        if (ad.isPresent()) {
                            view.showCommentAd(ad.get(), position)
                        }
                    }, { it.handleError() })
        }
    }

    /**
     * Adds the subscription straight to disposables rather than through addJob, and empty
     * optionals are filtered out before reaching the view.
     */
    override fun onPause() {
        disposables.add(
                adsInteractor.clickableImageAd()
                        .applySchedulers()
                        .filter { it.isPresent() }
                        .subscribe(
                                { view.showAd(it.get()) },
                                { it.handleError() }
                        )
        )
    }
}
