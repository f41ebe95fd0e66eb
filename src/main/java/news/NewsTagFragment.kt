/*
 * Lists a tag's news as a paged RecyclerView. The news list is the fragment's own state: first
 * pages replace it, next pages append to it, and vote and reaction results change items inside it.
 * After each change, the view model maps the whole list to models and hands them to
 * NewsFeedAdapter. onViewCreated builds the adapter and observes the view model, then selects the
 * tag, which starts the first load.
 */
package news

import action.ReactionAction
import android.os.Bundle
import android.widget.Toast
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.auth.facebook.Status
import app.base.BaseFragment
import app.base.Navigator
import app.mapping.TagSource
import app.tag.model.NewsItem
import app.tag.model.Poll
import app.text.shareNewsFromFragment
import enums.ReactionType
import etalon.tribuna.com.enums.ObjectType
import model.ReactModel
import org.koin.core.parameter.parametersOf
import reaction.ReactionPresenter
import reaction.ReactionView
import etalon.sports.ru.R
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import ui.feed.NewsFeedAdapter

/**
 * The tag page ("tag"): NewsTagViewModel's news of a tag (the club's when none is named), paged by the last news' id;
 * a vote in a news' poll shows the poll's results; a like or dislike goes through ReactionPresenter; a pull loads the page again.
 */
class NewsTagFragment : BaseFragment(), ReactionView {

    private val reactions: ReactionPresenter by inject { parametersOf(this) }

    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = get<NewsTagViewModel>() as T
        }).get(NewsTagViewModel::class.java)
    }
    private val router: Navigator by inject()
    /**
     * Read once from the "id" argument, with a fixed tag used when it is absent.
     */
    private val tagId by lazy { arguments?.getString("id") ?: "paris_saint_germain" }
    /**
     * Raw items of every loaded page, in order; the adapter only gets models mapped from this
     * list.
     */
    private val news = mutableListOf<NewsItem>()
    private lateinit var adapter: NewsFeedAdapter

    override fun getLayoutRes() = R.layout.recycler_refresh

    override fun getMenuItems(): List<Module> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The next page is asked for with the last loaded news' id, and nothing is requested while
        // the list is empty. Most other listeners do nothing and both user checks answer false.
        adapter = NewsFeedAdapter(
            nextListener = { news.lastOrNull()?.let { viewModel.requestTagNewsNextPage(tagId, it.id) } },
            onErrorNotifyListener = {},
            onBrowseListener = { startScreen(router.createIntent(it)) },
            onBlogPostClickListener = { startScreen(router.getNewsScreenIntent(it.id, false)) },
            onCommentListener = { type, id, _ -> startScreen(router.getCommentScreenIntent(type, id, null)) },
            reactionListener = { target, type, id, reaction, value -> reactions.rate(ReactionAction.of(reaction, target), type, id, target, value) },
            onPollListener = { id, pollId, _, optionId -> viewModel.vote(id, pollId, optionId) },
            onShareListener = { title, link, params -> shareNewsFromFragment(title, link, params) },
            onComplaintBlogPost = {},
            onRemoveBlogPost = {},
            onEditBlogPost = {},
            onBanUser = {},
            isUserContent = { false },
            isModerator = { false },
            onOpenPopupMenuListener = {},
            onClosePopupMenuListener = {},
            onOpenBlogPostEditor = {},
            fakeUserBanListener = {},
            fakeUserReportListener = {},
        )
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@NewsTagFragment.adapter
        }
        // A tag without news, like the page after the last, comes as an error: the list stays as it is.
        viewModel.tagNewsList.observe(viewLifecycleOwner) { show(it.data.takeIf { _ -> it.status == Status.SUCCESS }, clear = it.status == Status.SUCCESS) }
        // A next page always appends and never clears.
        viewModel.tagNewsNextPage.observe(viewLifecycleOwner) { show(it.data.takeIf { _ -> it.status == Status.SUCCESS }, clear = false) }
        // The toolbar is selected only when the follow state is true; null or false deselects it.
        viewModel.tagFollowed.observe(viewLifecycleOwner) { view.findViewById<View>(R.id.toolbar).isSelected = it.data == true }
        // The vote's answer is the poll with its new counts: it takes the old poll's place in its news.
        viewModel.voteResult.observe(viewLifecycleOwner) { resource ->
            val poll = resource.data ?: return@observe
            // Scans every block of every news, so the poll is replaced wherever it appears;
            // articleImages is changed in place, and each matching block keeps its other fields
            // through copy.
            news.forEach { item ->
                item.articleImages.forEachIndexed { i, block -> if ((block.value as? Poll)?.id == poll.id) item.articleImages[i] = block.copy(value = poll) }
            }
            adapter.setItems(viewModel.toNewsModels(news))
        }
        // A pull runs the same selectTag as the first load.
        view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { viewModel.selectTag(tagId, TagSource.TAG) }
        viewModel.selectTag(tagId, TagSource.TAG)
    }

    // A reaction's answer changes its news' reaction and count.
    override fun updateReaction(action: ReactionAction, model: ReactModel, reactionType: ReactionType, objectType: ObjectType?, diff: Int) {
        // Items are copied, not changed. Example: a likesCount of 10 with a diff of 1 gives a copy
        // with 11 and the new reaction type.
        news.replaceAll { if (it.id == model.objectId) it.copy(reactionType = reactionType, likesCount = it.likesCount + diff) else it }
        adapter.setItems(viewModel.toNewsModels(news))
    }

    /**
     * A failed reaction only shows the message, or an empty toast when there is none; the news
     * keep their state.
     */
    override fun showError(objectId: String, type: ReactionType, error: Throwable, objectType: ObjectType?) =
        Toast.makeText(requireContext(), error.message.orEmpty(), Toast.LENGTH_SHORT).show()

    override fun onDestroyView() {
        reactions.release()
        super.onDestroyView()
    }

    /**
     * Example: a refresh of 20 items clears the list and shows those 20, while a next page of 0
     * items appends nothing and tells the adapter there is no more, as a null page does.
     */
    private fun show(page: List<NewsItem>?, clear: Boolean) {
        // Progress and refresh state end whatever the page holds; the view may be gone, hence the
        // nullable calls.
        view?.findViewById<View>(R.id.progress)?.visibility = View.GONE
        view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
        if (clear) news.clear()
        news += page.orEmpty()
        adapter.setHasMore(!page.isNullOrEmpty())
        adapter.setItems(viewModel.toNewsModels(news))
    }
}
