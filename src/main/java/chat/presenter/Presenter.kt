/*
 * Declares the chat presenter's calls and two small Rx and view helpers.
 */
package chat.presenter

import app.base.BaseView
import etalon.tribuna.com.enums.ObjectType
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/** What the chat screen asks of its presenter. */
interface Presenter {
    /**
     * ChatFragment uses this for both the quoted message and the message being edited.
     */
    var quotedMessageId: String?
    fun loadInitialMessages(chatId: String)
    fun loadMiddleMessages(chatId: String, msgId: String)
    /**
     * messageId is the last loaded message's id; the older variant takes the first one's.
     */
    fun onNewerMessageChanged(chatId: String, messageId: Long)
    fun onOlderMessageChanged(chatId: String, messageId: Long)
    fun loadChatRoom(chatId: String)
    fun subscribeSocket(chatId: String)
    fun createMessage(chatId: String, text: String)
    fun setDraftText(text: String?)
    fun deleteMessage(objectType: ObjectType, chatId: String, msgId: String)
    fun editMessage(objectType: ObjectType, chatId: String, text: String)
    fun release()
}

/**
 * Passes the job factory to addJob unchanged.
 */
fun BaseView.subscribeTask(job: () -> Disposable) = addJob(job)

/** Server errors of the request go to the view as well. */
fun <T> Single<T>.applyDefaults(view: ChatView): Single<T> = doOnError { error ->
    if (error is etalon.sports.ru.api.error.ServerErrorException) view.handleServerError(error)
}
