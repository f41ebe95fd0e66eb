/*
 * Refreshes the signed-in user from the network, loads their notifications, maps each one to a row
 * model and hands the rows to a MessageFeedAdapter whose callbacks open the matching screens.
 * Comment rows need the kind of content they sit on, so toRow fills commentTypes while it maps
 * comments, and the open-comment callback reads that map later. Reactions go through the
 * ReactionPresenter, which reports back through updateReaction or showError. All subscriptions
 * share one CompositeDisposable, which is cleared together with the presenter when the view is
 * destroyed.
 */
package notifications

import android.os.Bundle
import android.view.View
import android.widget.Toast
import action.ReactionAction
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.Navigator
import chat.Chat
import chat.ChatModel
import comment.Comment
import core.IconRes
import enums.ReactionType
import etalon.sports.ru.R
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.logError
import etalon.sports.ru.user.domain.model.UserModel
import etalon.tribuna.com.enums.ObjectType
import feed.FooterItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import notification.CommentAction
import notification.Notification2
import notification.ReactionOnBlogpostAction
import notification.ReactionOnChatAction
import notification.ReactionOnCommentAction
import notification.ReplyToChatAction
import notification.ReplyToCommentAction
import notification.UnknownAction
import notification.UserNotificationChatModel
import notification.UserNotificationCommentBlogModel
import notification.UserNotificationLikeBlogModel
import notification.UserNotificationLikeChatModel
import notification.UserNotificationLikeCommentModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import placeholder.PlaceholderModel
import model.ReactModel
import reaction.ReactionPresenter
import reaction.ReactionView
import reaction.reactionModule
import repository.UserRepository
import ui.feed.MessageFeedAdapter

/**
 * The user's notification feed (Navigator's "notifications"): a row opens what it tells of, and opening
 * it clears its event on the server; the notification named in the arguments is cleared if unread. Signed out, it leads to
 * the log-in, as the profile does, and loads on return signed in (left without signing in, the screen closes).
 */
class NotificationsFragment : BaseFragment(), ReactionView {

    private val userRepository: UserRepository by inject()
    private val appNavigator: Navigator by inject()
    private val reactions: ReactionPresenter by inject { parametersOf(this) }
    private val disposables = CompositeDisposable()
    /**
     * Read again on each access, so it reflects a sign-in made on the log-in screen.
     */
    private val signedIn get() = get<user.UserInteractor>().isSignedIn()
    /**
     * Registered as a field so it exists before the fragment is created, as the activity result
     * API requires; the callback checks the sign-in state rather than the result code.
     */
    private val logIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { if (signedIn) load() else activity?.finish() }
    /** The kind of content that each shown comment is on. */
    private val commentTypes = mutableMapOf<String, ObjectType>()

    /**
     * A comment row opens only if toRow recorded an ObjectType for its id, and otherwise the tap
     * does nothing; a reaction with no target is sent as LIKE; report and prize callbacks do
     * nothing.
     */
    private val adapter = MessageFeedAdapter(
        onOpenCommentMessageListener = { comment, _ ->
            commentTypes[comment.id]?.let { startScreen(appNavigator.getCommentMiddleScreenIntent(it, comment.objectId, comment.id)) }
        },
        onOpenChatMessageListener = { chat, _ -> startScreen(appNavigator.getChatScreenIntent(chat.chatId, chat.id)) },
        onOpenBlogPostListener = { id -> startScreen(appNavigator.getCommentScreenIntent(ObjectType.BLOGPOST, id)) },
        onOpenNewsListener = { id -> startScreen(appNavigator.getNewsScreenIntent(id)) },
        onReportListener = { _, _, _ -> },
        onAddReactionListener = { action, type, id, target, value -> reactions.rate(action, type, id, target ?: ReactionType.LIKE, value) },
        onOpenProfileListener = { id -> startScreen(appNavigator.getPersonScreenIntent(id)) },
        onErrorNotifyListener = { load() },
        onSendOpenNotificationAnalytics = { item, _ -> clearEvent(item.id) },
        prizeClickListener = {},
        prizesScrollListener = {},
        prizesShownListener = {},
        onScrollViewListener = {},
        onOpenUrl = { url -> startScreen(appNavigator.getWebViewScreenIntent(url)) }
    )

    override fun getLayoutRes() = R.layout.fragment_list

    override fun getMenuItems() = listOf(reactionModule)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        val args = requireArguments()
        // When the arguments have no isRead, it defaults to true and nothing is cleared; a missing
        // id is passed on as empty.
        if (!args.getBoolean("isRead", true)) clearEvent(args.getString("id").orEmpty())
        if (signedIn) load() else logIn.launch(appNavigator.getAuthScreenIntent())
    }

    /**
     * The notification request runs only after the authorized user loads; a failure of either step
     * shows the error state. The work runs on io, and the results reach the adapter on the main
     * thread.
     */
    private fun load() {
        disposables.add(userRepository.getAuthorizedUserFromNetwork()
            .flatMap { userRepository.getUserNotificationList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                val rows = list.mapNotNull { it.toRow() }
                // Rows dropped by toRow don't count toward the list, so a feed of only unknown
                // notifications also shows the placeholder; the footer always ends the list.
                adapter.setItems(rows.ifEmpty { listOf(PlaceholderModel) } + FooterItem)
            }, { e ->
                adapter.setItems(listOf(FooterItem))
                // Only the footer is kept here; onErrorNotifyListener runs load again.
                adapter.setErrorState(true, e)
            }))
    }

    private fun clearEvent(id: String) {
        // Success is ignored and a failure is only logged; there is no observeOn because nothing
        // here touches the UI.
        disposables.add(userRepository.clearEvent(id).subscribeOn(Schedulers.io()).subscribe({}, { it.logError() }))
    }

    /**
     * The adapter updates the row matching the object id by reaction type and count change.
     */
    override fun updateReaction(action: ReactionAction, model: ReactModel, reactionType: ReactionType, objectType: ObjectType?, diff: Int) =
        adapter.addReactionWithCount(reactionType, model.objectId, diff)

    override fun showError(objectId: String, type: ReactionType, error: Throwable, objectType: ObjectType?) =
        Toast.makeText(requireContext(), error.message.orEmpty(), Toast.LENGTH_SHORT).show()

    /**
     * Clearing, unlike disposing, leaves the CompositeDisposable usable when the view is created
     * again.
     */
    override fun onDestroyView() {
        reactions.release()
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * A notification counts as read once watchedAt is set. A plain CommentAction gets empty text
     * and shares the reply row model; UnknownAction gives null, which load drops.
     */
    private fun Notification2.toRow(): Any? {
        val read = watchedAt != null
        return when (val action = action) {
            is ReactionOnBlogpostAction -> UserNotificationLikeBlogModel(id, action.text, read, action.tag.id, action.tag.title.orEmpty())
            is ReactionOnChatAction -> UserNotificationLikeChatModel(id, action.text, read, action.chat.toModel(createdAt))
            is ReactionOnCommentAction -> UserNotificationLikeCommentModel(id, action.text, read, action.comment.toModel(createdAt))
            is ReplyToChatAction -> UserNotificationChatModel(id, action.text, read, action.chat.toModel(createdAt))
            is ReplyToCommentAction -> UserNotificationCommentBlogModel(id, action.text, read, action.comment.toModel(createdAt))
            is CommentAction -> UserNotificationCommentBlogModel(id, "", read, action.comment.toModel(createdAt))
            is UnknownAction -> null
        }
    }

    /**
     * The chat message takes the notification's creation time as its date and NOBODY as its
     * author, with fixed values for the other fields.
     */
    private fun Chat.toModel(date: Long) = ChatModel(id, chatId.orEmpty(), text.orEmpty(), date, NOBODY, 0, null, false, false, false)

    private fun Comment.toModel(date: Long): CommentModel {
        // Records the content kind only when objectClass equals an ObjectType name exactly, so an
        // unmatched or null class leaves the row unopenable; a repeated comment id overwrites the
        // earlier entry.
        ObjectType.values().firstOrNull { it.name == objectClass }?.let { commentTypes[id] = it }
        // A missing author falls back to NOBODY.
        return CommentModel(id, objectId.orEmpty(), text.orEmpty(), date, user ?: NOBODY, 0, null, 0, false)
    }

    private companion object {
        /** A notification's chat message names no author. */
        val NOBODY = UserModel("", "", null, IconRes.icon1, 0, 0, emptyList(), null)
    }
}
