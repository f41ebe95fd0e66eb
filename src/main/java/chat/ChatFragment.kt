package chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ChatListAdapter
import app.base.BaseFragment
import app.base.Navigator
import chat.presenter.ChatPresenter
import chat.presenter.ChatView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.R
import etalon.sports.ru.ad.model.AdModel
import etalon.sports.ru.chat.domain.model.ChatRoomModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/** A chat (Navigator's "chat"): its history, paged either way as the list reaches an end, the live feed and sending. */
class ChatFragment : BaseFragment(), ChatView {

    private val presenter: ChatPresenter by inject { parametersOf(this) }
    private val appNavigator: Navigator by inject()
    private val chatId get() = requireArguments().getString("id").orEmpty()
    private val messages = mutableListOf<ChatModel>()
    private val adapter = ListDelegationAdapter<List<Any>>(ChatListAdapter(
        { model, _ -> presenter.quotedMessageId = model.id }, { userId, _ -> startScreen(appNavigator.getPersonScreenIntent(userId)) },
        { _, _, _, _, _ -> }, { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    ))

    override fun getLayoutRes() = R.layout.fragment_chat

    override fun getMenuItems() = listOf(chatModule)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.items = messages
        view.findViewById<RecyclerView>(R.id.list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                    if (messages.isEmpty()) return
                    if (!list.canScrollVertically(-1)) presenter.onOlderMessageChanged(chatId, messages.first().id.toLong())
                    if (!list.canScrollVertically(1)) presenter.onNewerMessageChanged(chatId, messages.last().id.toLong())
                }
            })
        }
        view.findViewById<View>(R.id.send).setOnClickListener {
            val input = view.findViewById<EditText>(R.id.message)
            presenter.createMessage(chatId, input.text.toString())
            input.text.clear()
        }
        val parentId = requireArguments().getString("parentId")
        if (parentId == null) presenter.loadInitialMessages(chatId) else presenter.loadMiddleMessages(chatId, parentId)
        presenter.subscribeSocket(chatId)
        presenter.loadChatRoom(chatId)
    }

    override fun onDestroyView() {
        presenter.release()
        super.onDestroyView()
    }

    private fun show() = adapter.notifyDataSetChanged()

    private fun add(message: ChatModel) {
        if (messages.none { it.id == message.id }) messages += message
        show()
    }

    override fun showMessages(messages: List<ChatModel>, isOlder: Boolean) {
        this.messages.addAll(if (isOlder) 0 else this.messages.size, messages.filter { m -> this.messages.none { it.id == m.id } })
        show()
    }

    override fun showNewMessage(message: ChatModel) {
        presenter.quotedMessageId = null
        add(message)
    }

    override fun onAddChatMessageSocket(message: ChatModel) = add(message)

    override fun onChatMessageEdited(message: ChatModel) {
        messages.replaceAll { if (it.id == message.id) message else it }
        show()
    }

    override fun onChatMessageDeleted(messageId: String) {
        messages.removeAll { it.id == messageId }
        show()
    }

    private fun toast(text: String?) = Toast.makeText(requireContext(), text.orEmpty(), Toast.LENGTH_SHORT).show()

    override fun onMessageDeleteFailed(messageId: String) = toast(messageId)

    override fun showSendError(error: Throwable, text: String, isQuote: Boolean) = toast(error.message)

    override fun showError(message: String?) = toast(message)

    override fun showAd(ad: AdModel) = Unit

    override fun onChatRoom(room: ChatRoomModel) {
        activity?.title = room.title
    }

    override fun highlightMessage(messageId: String) {
        view?.findViewById<RecyclerView>(R.id.list)?.scrollToPosition(messages.indexOfFirst { it.id == messageId })
    }

    override fun setInitialLoading(loading: Boolean) = Unit
    override fun setOlderLoading(loading: Boolean) = Unit
    override fun setNewerLoading(loading: Boolean) = Unit
    override fun setMiddleLoading(loading: Boolean) = Unit
    override fun setSending(sending: Boolean) {
        view?.findViewById<View>(R.id.send)?.isEnabled = !sending
    }
    override fun setEditing(editing: Boolean) = Unit
}
