/*
 * Shows one chat in a RecyclerView backed by the messages list. ChatPresenter fills that list
 * through the ChatView callbacks: pages at either end, socket messages, edits and deletions, each
 * followed by a full redraw. Reaching an end of the list asks the presenter for the next page,
 * keyed by the first or last message's id. Send either creates a message or, after the menu's
 * Edit, edits the message whose id is in presenter.quotedMessageId. showUnauthorized opens the
 * sign-in, and returning from it reloads the history.
 */
package chat

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ChatListAdapter
import app.base.BaseFragment
import app.base.Navigator
import chat.presenter.ChatPresenter
import chat.presenter.ChatView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import complaint.ComplaintPresenter
import complaint.ComplaintType
import complaint.ComplaintView
import etalon.sports.ru.R
import etalon.sports.ru.ad.model.AdModel
import etalon.sports.ru.chat.domain.model.ChatRoomModel
import etalon.tribuna.com.enums.ObjectType
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * A chat (Navigator's "chat"): its history, paged either way as the list reaches an end, the live feed and sending;
 * a message's menu edits (in the input) or deletes one's own, complains about or blocks another's.
 */
class ChatFragment : BaseFragment(), ChatView, ComplaintView {

    /**
     * Cleared in onDestroyView together with the presenter's release.
     */
    override val disposables = CompositeDisposable()
    /**
     * Koin builds the presenter with this fragment as its ChatView, matching the factory parameter
     * in chatModule.
     */
    private val presenter: ChatPresenter by inject { parametersOf(this) }
    private val complaints: ComplaintPresenter by inject { parametersOf(this) }
    private val appNavigator: Navigator by inject()
    /**
     * Read from the arguments on each access. A missing "id" gives an empty string; missing
     * arguments throw.
     */
    private val chatId get() = requireArguments().getString("id").orEmpty()
    /**
     * The only list the adapter reads. Every callback changes it in place and then calls show().
     */
    private val messages = mutableListOf<ChatModel>()
    private val adapter = ListDelegationAdapter<List<Any>>(ChatListAdapter(
        { model, _ -> presenter.quotedMessageId = model.id }, { userId, _ -> startScreen(appNavigator.getPersonScreenIntent(userId)) },
        { _, _, _, _, _ -> }, { url -> startScreen(appNavigator.getWebViewScreenIntent(url)) }, ::onMenuItem
    ))
    // Back from the sign-in that a complaint started: the messages are read again, one's own with it.
    private val logIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { messages.clear(); loadMessages() }
    /** Send edits the message whose id the presenter holds as quotedMessageId, set by the menu's Edit. */
    private var editMode = false

    override fun getLayoutRes() = R.layout.fragment_chat

    override fun getMenuItems() = listOf(chatModule, app.di6.module)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From here on, messages is changed in place, and show() makes the adapter redraw it.
        adapter.items = messages
        view.findViewById<RecyclerView>(R.id.list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                    // An empty list has no first or last id to page from.
                    if (messages.isEmpty()) return
                    // RecyclerView also calls onScrolled after a layout pass. A short list that
                    // can scroll neither way therefore asks for both an older and a newer page.
                    // Ids are parsed as Long.
                    if (!list.canScrollVertically(-1)) presenter.onOlderMessageChanged(chatId, messages.first().id.toLong())
                    if (!list.canScrollVertically(1)) presenter.onNewerMessageChanged(chatId, messages.last().id.toLong())
                }
            })
        }
        view.findViewById<View>(R.id.send).setOnClickListener {
            val input = view.findViewById<EditText>(R.id.message)
            // After an edit, edit mode and quotedMessageId are cleared, so the next Send creates a
            // new message.
            if (editMode) {
                presenter.editMessage(ObjectType.COMMENT, chatId, input.text.toString())
                editMode = false
                presenter.quotedMessageId = null
            } else presenter.createMessage(chatId, input.text.toString())
            // The input is cleared at once. If sending fails, showSendError puts the text back.
            input.text.clear()
        }
        // History is loaded first, then the live feed is subscribed, then the room is loaded for
        // its title.
        loadMessages()
        presenter.subscribeSocket(chatId)
        presenter.loadChatRoom(chatId)
    }

    private fun loadMessages() {
        // A "parentId" argument opens the chat around that message instead of at the latest ones.
        val parentId = requireArguments().getString("parentId")
        if (parentId == null) presenter.loadInitialMessages(chatId) else presenter.loadMiddleMessages(chatId, parentId)
    }

    private fun onMenuItem(itemId: Int, model: ChatModel) {
        when (itemId) {
            R.id.action_edit -> {
                // The same field serves for quoting, so Edit replaces any quote target chosen
                // earlier.
                presenter.quotedMessageId = model.id
                editMode = true
                view?.findViewById<EditText>(R.id.message)?.setText(model.text)
            }
            R.id.action_delete -> presenter.deleteMessage(ObjectType.COMMENT, chatId, model.id)
            R.id.action_complain -> complaints.checkAuthorized(model.id, ComplaintType.CHAT)
            R.id.action_block -> complaints.blockUser(model.user.id)
        }
    }

    /**
     * The complaint type's name fills both remaining arguments.
     */
    override fun showComplaintSent(objectId: String, complaintType: ComplaintType) =
        complaints.sendComplaint(complaintType, objectId, complaintType.name, complaintType.name)

    /**
     * The result comes back to logIn, which clears the list and loads the history again.
     */
    override fun showUnauthorized() = logIn.launch(appNavigator.getAuthScreenIntent())

    override fun hideLoading() = Unit

    override fun onDestroyView() {
        presenter.release()
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * A full redraw with no diffing, so each change rebinds every row.
     */
    private fun show() = adapter.notifyDataSetChanged()

    private fun add(message: ChatModel) {
        // A message that arrives both as the send result and over the socket is kept once. The
        // list is still redrawn.
        if (messages.none { it.id == message.id }) messages += message
        show()
    }

    /**
     * An older page goes in at index 0, a newer one at the end, sorted by date and then numeric
     * id; a non-numeric id sorts as null, first. Ids already shown are dropped. For example, shown
     * [5, 6] plus older page [3, 4, 5] gives [3, 4, 5, 6].
     */
    override fun showMessages(messages: List<ChatModel>, isOlder: Boolean) {
        // A page comes in the order the presenter asks (newer ones newest first); the list runs oldest to newest.
        this.messages.addAll(if (isOlder) 0 else this.messages.size, messages.sortedWith(compareBy({ it.date }, { it.id.toLongOrNull() }))
            .filter { m -> this.messages.none { it.id == m.id } })
        show()
    }

    override fun showNewMessage(message: ChatModel) {
        // The send succeeded, so any quote target is dropped.
        presenter.quotedMessageId = null
        add(message)
    }

    override fun onAddChatMessageSocket(message: ChatModel) = add(message)

    override fun onChatMessageEdited(message: ChatModel) {
        // Replaces the message with the same id in place. An unknown id changes nothing.
        messages.replaceAll { if (it.id == message.id) message else it }
        show()
    }

    override fun onChatMessageDeleted(messageId: String) {
        messages.removeAll { it.id == messageId }
        show()
    }

    private fun toast(text: String?) = Toast.makeText(requireContext(), text.orEmpty(), Toast.LENGTH_SHORT).show()

    override fun onMessageDeleteFailed(messageId: String) = toast(messageId)

    /**
     * Restores the unsent text to the input so it can be sent again. isQuote is not used.
     */
    override fun showSendError(error: Throwable, text: String, isQuote: Boolean) {
        view?.findViewById<EditText>(R.id.message)?.setText(text)
        toast(error.message)
    }

    override fun showError(message: String?) = toast(message)

    override fun showAd(ad: AdModel) = Unit

    override fun onChatRoom(room: ChatRoomModel) {
        activity?.title = room.title
    }

    override fun highlightMessage(messageId: String) {
        view?.findViewById<RecyclerView>(R.id.list)?.scrollToPosition(messages.indexOfFirst { it.id == messageId })
    }

    /**
     * Loading states are not shown on this screen.
     */
    override fun setInitialLoading(loading: Boolean) = Unit
    override fun setOlderLoading(loading: Boolean) = Unit
    override fun setNewerLoading(loading: Boolean) = Unit
    override fun setMiddleLoading(loading: Boolean) = Unit
    /**
     * Send stays disabled while a send is in progress. Editing reuses the same switch.
     */
    override fun setSending(sending: Boolean) {
        view?.findViewById<View>(R.id.send)?.isEnabled = !sending
    }
    override fun setEditing(editing: Boolean) = setSending(editing)
}
