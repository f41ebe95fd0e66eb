/*
 * Callbacks through which ChatPresenter pushes messages, errors, room data and busy flags to the
 * screen.
 */
package chat.presenter

import chat.ChatModel
import common.ServerErrorView
import etalon.sports.ru.ad.model.AdModel
import etalon.sports.ru.chat.domain.model.ChatRoomModel

/** The chat screen as ChatPresenter drives it. */
interface ChatView : ServerErrorView {
    /**
     * isOlder is true for a page before the first message shown and false for one after the last;
     * ChatFragment inserts at that end.
     */
    fun showMessages(messages: List<ChatModel>, isOlder: Boolean)
    fun showNewMessage(message: ChatModel)
    fun onAddChatMessageSocket(message: ChatModel)
    fun onChatMessageEdited(message: ChatModel)
    fun onChatMessageDeleted(messageId: String)
    fun onMessageDeleteFailed(messageId: String)
    /**
     * Carries the text that was not sent so the view can restore it.
     */
    fun showSendError(error: Throwable, text: String, isQuote: Boolean)
    fun showError(message: String?)
    fun showAd(ad: AdModel)
    fun onChatRoom(room: ChatRoomModel)
    fun highlightMessage(messageId: String)
    fun setInitialLoading(loading: Boolean)
    fun setOlderLoading(loading: Boolean)
    fun setNewerLoading(loading: Boolean)
    fun setMiddleLoading(loading: Boolean)
    fun setSending(sending: Boolean)
    fun setEditing(editing: Boolean)
}
