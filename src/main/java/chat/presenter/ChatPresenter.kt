/*
 * Drives a chat screen by turning view events into interactor calls and posting each result back
 * to the view on the main thread; failures are logged, and some are also reported to the view.
 * Initial, older and newer page loads all go through loadChatMessages, with olderMessageId and
 * newerMessageId keeping the same boundary from being requested twice. The live socket stream is
 * held in its own disposable, apart from the disposables collection, and release tears down both.
 * quotedMessageId is shared state read by both sending and editing.
 */
package chat.presenter

import app.base.BaseView
import etalon.sports.ru.ad.model.AdModel
import etalon.sports.ru.api.error.StringException
import etalon.sports.ru.chat.domain.ChatInteractor
import etalon.sports.ru.chat.domain.model.MessageOrder
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.withProgress
import etalon.tribuna.com.enums.ObjectType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ChatPresenter(private val interactor: ChatInteractor, private val view: ChatView) : BaseView, Presenter {
    override val disposables = CompositeDisposable()
    private var disposable: Disposable? = null
    override var quotedMessageId: String? = null
    private var draftText: String? = null
    /**
     * Last boundary id requested in each direction; -1 means none yet, so the first real id always
     * triggers a load.
     */
    private var olderMessageId = -1L
    private var newerMessageId = -1L

    /**
     * A null ad does nothing.
     */
    private fun showCustomAd(ad: AdModel?) {
        ad?.let {
            subscribeTask {
                interactor.loadAd(ad).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            view.showAd(it)
                        }, { it.logError() })
            }
        }
    }

    private fun cancelRequest() {
        disposable?.dispose()
    }

    /**
     * A null msgId marks the first page, and isOlder chooses the ordering, so isOlder = true
     * requests MessageOrder.OLDEST and tells the view to treat the page as older history.
     */
    fun loadChatMessages(chatId: String, msgId: Long?, isOlder: Boolean) {
        subscribeTask {
            interactor.getChatMessages(chatId, msgId, false, isOlder, if (isOlder) MessageOrder.OLDEST else MessageOrder.NEWEST)
                    .withProgress()
                    .applyDefaults(view)
                    .doFinally {
                        view.setOlderLoading(false)
                        view.setNewerLoading(false)
                        view.setInitialLoading(false)
                    }
                    .subscribe({
                        view.showMessages(it.first, isOlder)
                        // The ad is shown only with the first page, not with pages loaded while
                        // scrolling.
                        if (msgId == null) {
                            showCustomAd(it.second)
                        }
                    }, { it.logError() })
        }
    }

    override fun loadInitialMessages(chatId: String) {
        view.setInitialLoading(true)
        loadChatMessages(chatId, null, false)
    }

    override fun loadMiddleMessages(chatId: String, msgId: String) {
        subscribeTask {
            interactor.getMiddleChatMessages(chatId, msgId)
                    .withProgress()
                    .applyDefaults(view)
                    .doOnSubscribe {
                        view.setMiddleLoading(true)
                    }.doFinally {
                        view.setMiddleLoading(false)
                    }.subscribe({
                        view.showMessages(it, false)
                        // The highlight comes after showMessages so the target message has been
                        // handed to the view first.
                        view.highlightMessage(msgId)
                    }, { it.logError() })
        }
    }

    override fun onNewerMessageChanged(chatId: String, messageId: Long) {
        // If the view reports id 500 twice, the second call finds newerMessageId already 500 and
        // returns without a request; the guard is not reset after a load finishes.
        if (messageId != newerMessageId) {
            newerMessageId = messageId
            view.setNewerLoading(true)
            loadChatMessages(chatId, messageId, false)
        }
    }

    override fun loadChatRoom(chatId: String) {
        subscribeTask {
            interactor.getChatRoom(chatId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view.onChatRoom(it)
                    }, {
                        it.logError()

                        // Only StringException messages reach the view; all other errors are only
                        // logged.
                        if (it is StringException) {
                            view.showError(it.message)
                        }
                    })
        }
    }

    override fun onOlderMessageChanged(chatId: String, messageId: Long) {
        if (messageId != olderMessageId) {
            olderMessageId = messageId
            view.setOlderLoading(true)
            loadChatMessages(chatId, messageId, true)
        }
    }

    override fun subscribeSocket(chatId: String) {
        // The stream is kept in disposable rather than disposables, so only cancelRequest disposes
        // it.
        disposable = interactor.observeSocketMessages(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.onAddChatMessageSocket(it) }) {
                    // On a socket error, drop the subscription and subscribe again
                    it.logError()
                    // The old subscription is disposed before the new one replaces it, so a single
                    // socket subscription stays live; the retry runs immediately and repeats on
                    // every error.
                    cancelRequest()
                    subscribeSocket(chatId)
                }
    }

    override fun createMessage(chatId: String, text: String) {
        subscribeTask {
            interactor.sendMessage(chatId, text, quotedMessageId)
                    .withProgress()
                    .doOnSubscribe { view.setSending(true) }
                    .doFinally { view.setSending(false) }
                    .applyDefaults(view)
                    .subscribe({
                        view.showNewMessage(it)
                    }, {
                        // The failed text and whether a quote was attached go back to the view
                        // along with the error.
                        view.showSendError(it, text, !quotedMessageId.isNullOrEmpty())
                        it.logError()
                    })
        }
    }


    override fun setDraftText(text: String?) {
        draftText = text
    }

    override fun deleteMessage(objectType: ObjectType, chatId: String, msgId: String) {
        subscribeTask {
            interactor.deleteMessage(objectType, chatId, msgId)
                    .withProgress().applyDefaults(view)
                    .subscribe({
                        view.onChatMessageDeleted(it)
                    }, {
                        // The message id is passed so the view can react for that one message.
                        view.onMessageDeleteFailed(msgId)
                        it.logError()
                    })
        }
    }

    override fun editMessage(objectType: ObjectType, chatId: String, text: String) {
        subscribeTask {
            // The id given to the interactor is taken from quotedMessageId, falling back to an
            // empty string when none is set.
            interactor.editMessage(objectType, chatId, quotedMessageId ?: "", text)
                    .withProgress()
                    .applyDefaults(view)
                    .doOnSubscribe { view.setEditing(true) }
                    .doFinally { view.setEditing(false) }
                    .subscribe({
                        view.onChatMessageEdited(it)
                    }, {
                        it.logError()
                    })
        }
    }

    override fun release() {
        // The socket subscription is disposed first, then the collection is cleared; clear leaves
        // the collection usable for later subscriptions.
        cancelRequest()
        disposables.clear()
    }
}
