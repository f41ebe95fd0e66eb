/*
 * Shows one news item as a RecyclerView whose only state is the adapter's item list. onViewCreated
 * attaches the adapter and observes NewsDetailViewModel's news and voteResult, and only then asks
 * for the news. Each successful load rebuilds the whole list in a fixed order, an error swaps it
 * for one error row, and a vote result swaps single poll rows. Reactions go out through
 * ReactionPresenter, which gets this fragment as its view and calls back updateReaction or
 * showError; both change the news object already in the list and redraw it.
 */
package news

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.auth.facebook.Status
import app.base.BaseFragment
import app.base.Navigator
import app.mapper3.PollMapper
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.R
import news.adapter.NewsHeaderDelegate
import news.adapter.NewsHeaderModel
import news.adapter.NewsPollViewHolder
import news.adapter.NewsSubtitleViewHolder
import news.adapter.NewsTagAdapter
import news.adapter.NewsTagModel
import news.adapter.ParagraphAdapter
import org.koin.android.ext.android.inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.android.ext.android.get
import org.koin.core.module.Module
import model.PollModel
import model.SubtitleModel
import placeholder.PlaceholderAdapter
import action.ReactionAction
import android.widget.Toast
import app.text.setLandscapeOrientation
import app.text.setPortraitOrientation
import app.text.shareNewsFromFragment
import enums.ReactionType
import etalon.tribuna.com.enums.ObjectType
import error.ErrorAdapterDelegate
import error.ErrorItem
import model.DugoutModel
import model.LinkedImageModel
import model.ListModel
import model.StructuredDescriptionBlock
import model.TextBlockModel
import news.adapter.NewsDugoutViewHolder
import model.PostModel
import model.ReactModel
import model.YoutubeModel
import news.adapter.DugoutDelegate
import news.adapter.InstagramAdapter
import news.adapter.LinkedImageViewHolder
import news.adapter.NewsDescriptionModel
import news.adapter.NewsDescriptionViewHolder
import news.adapter.NewsImageAdapter
import news.adapter.NewsInfoAdapter
import news.adapter.NewsInfoModel
import news.adapter.NewsPostDelegate
import news.adapter.NewsStatusModel
import news.adapter.NewsYoutubeViewHolder
import news.adapter.PostReactionPanelModel
import news.adapter.ReactionPanelDelegate
import news.adapter.SpacerAdapter
import news.adapter.SpacerModel
import news.adapter.TwitterAdapter
import org.koin.core.parameter.parametersOf
import reaction.ReactionPresenter
import reaction.ReactionView

/**
 * The article screen ("news"): NewsDetailViewModel's news, its header, lead and body blocks, tags, source, post row and reaction
 * panel; a poll (the lead's, as a row of its own, or the body's) votes in place, a tag opens the tag page, a reaction goes
 * through ReactionPresenter, share opens the chooser; a pull loads the news again.
 */
class NewsDetailFragment : BaseFragment(), ReactionView {

    /**
     * Koin passes this fragment to the presenter as its ReactionView; onDestroyView releases it.
     */
    private val reactions: ReactionPresenter by inject { parametersOf(this) }

    /**
     * The factory's create runs only when the fragment's ViewModelStore has no NewsDetailViewModel
     * yet, so the instance Koin builds is kept while the store lives; create ignores modelClass
     * and the cast is unchecked.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = get<NewsDetailViewModel>() as T
        }).get(NewsDetailViewModel::class.java)
    }
    private val router: Navigator by inject()
    /**
     * Each item is matched by a delegate's isForViewType, and an item that no delegate claims goes
     * to the fallback PlaceholderAdapter.
     */
    private val adapter = object : ListDelegationAdapter<List<Any>>() {
        init {
            delegatesManager
                .addDelegate(NewsHeaderDelegate())
                .addDelegate(ParagraphAdapter { startScreen(router.createIntent(it)) })
                .addDelegate(object : AdapterDelegate<List<Any>>() {
                    override fun isForViewType(items: List<Any>, position: Int) = items[position] is PollModel
                    // A tapped option votes in the news of this screen; the holder's second
                    // argument is not used.
                    override fun onCreateViewHolder(parent: ViewGroup) = NewsPollViewHolder(parent.inflate(R.layout.item_news_poll)) { pollId, _, optionId ->
                        viewModel.vote(newsId, pollId, optionId)
                    }
                    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
                        (holder as NewsPollViewHolder).bind(items[position] as PollModel)
                })
                .addDelegate(object : AdapterDelegate<List<Any>>() {
                    override fun isForViewType(items: List<Any>, position: Int) = items[position] is SubtitleModel
                    override fun onCreateViewHolder(parent: ViewGroup) = NewsSubtitleViewHolder(parent.inflate(R.layout.item_news_subtitle))
                    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
                        (holder as NewsSubtitleViewHolder).bindSubtitle(items[position] as SubtitleModel)
                })
                .addDelegate(NewsTagAdapter { id, _, _, _ -> startScreen(router.getTagScreenIntent().putExtra("id", id)) })
                .addDelegate(NewsImageAdapter { url -> url?.let { startScreen(router.createIntent(it)) } })
                .addDelegate(object : AdapterDelegate<List<Any>>() {
                    override fun isForViewType(items: List<Any>, position: Int) = items[position] is LinkedImageModel
                    override fun onCreateViewHolder(parent: ViewGroup) = LinkedImageViewHolder(parent.inflate(R.layout.item_news_image)) { startScreen(router.createIntent(it)) }
                    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
                        (holder as LinkedImageViewHolder).bind(items[position] as LinkedImageModel)
                })
                .addDelegate(object : AdapterDelegate<List<Any>>() {
                    override fun isForViewType(items: List<Any>, position: Int) = items[position] is YoutubeModel
                    // Entering full screen turns the activity to landscape and leaving it turns it
                    // back to portrait; the fourth callback does nothing.
                    override fun onCreateViewHolder(parent: ViewGroup) = NewsYoutubeViewHolder(parent.inflate(R.layout.item_news_youtube),
                        { _, _ -> requireActivity().setLandscapeOrientation() }, { requireActivity().setPortraitOrientation() }, {})
                    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
                        (holder as NewsYoutubeViewHolder).bind(items[position] as YoutubeModel)
                })
                .addDelegate(object : AdapterDelegate<List<Any>>() {
                    override fun isForViewType(items: List<Any>, position: Int) = items[position] is NewsDescriptionModel
                    override fun onCreateViewHolder(parent: ViewGroup) = NewsDescriptionViewHolder(parent.inflate(R.layout.item_news_description)) { startScreen(router.createIntent(it)) }
                    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
                        (holder as NewsDescriptionViewHolder).bind(items[position] as NewsDescriptionModel)
                })
                // An iframe shows its source in the embed's web view; a list, its items as bulleted lines.
                .addDelegate(object : AdapterDelegate<List<Any>>() {
                    override fun isForViewType(items: List<Any>, position: Int) = items[position] is TextBlockModel
                    override fun onCreateViewHolder(parent: ViewGroup) = NewsDugoutViewHolder(parent.inflate(R.layout.item_news_dugout))
                    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
                        (holder as NewsDugoutViewHolder).bind(DugoutModel(null, (items[position] as TextBlockModel).text, null))
                })
                .addDelegate(object : AdapterDelegate<List<Any>>() {
                    override fun isForViewType(items: List<Any>, position: Int) = items[position] is ListModel
                    override fun onCreateViewHolder(parent: ViewGroup) = NewsDescriptionViewHolder(parent.inflate(R.layout.item_news_description)) { startScreen(router.createIntent(it)) }
                    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
                        (holder as NewsDescriptionViewHolder).bind(NewsDescriptionModel(listOf(StructuredDescriptionBlock((items[position] as ListModel).items))))
                })
                // A failed load's error; a tap loads the news again.
                .addDelegate(ErrorAdapterDelegate { viewModel.refreshNews(newsId) })
                .addDelegate(TwitterAdapter())
                .addDelegate(DugoutDelegate())
                .addDelegate(InstagramAdapter())
                .addDelegate(NewsInfoAdapter())
                .addDelegate(NewsPostDelegate(::react, { url, title, _ -> shareNewsFromFragment(title, url, "") }, ::openComments))
                .addDelegate(ReactionPanelDelegate(::react, ::openComments))
                .addDelegate(SpacerAdapter())
                .setFallbackDelegate(PlaceholderAdapter())
        }
    }

    /**
     * Read again on each use, and an absent id becomes an empty string. requireArguments throws if
     * the fragment was made without arguments, so newInstance must get a bundle with "id".
     */
    private val newsId get() = requireArguments().getString("id").orEmpty()

    override fun getLayoutRes() = R.layout.recycler_refresh

    override fun getMenuItems(): List<Module> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@NewsDetailFragment.adapter
        }
        // Any status but LOADING ends the progress spinner and the pull-to-refresh state, whatever
        // the data.
        viewModel.news.observe(viewLifecycleOwner) { resource ->
            if (resource.status != Status.LOADING) {
                view.findViewById<View>(R.id.progress).visibility = View.GONE
                view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            }
            val news = resource.data
            // SUCCESS without data changes nothing, so the previous list stays.
            if (resource.status == Status.SUCCESS && news != null) {
                val model = viewModel.toNewsModel(news)
                // A lead's poll is a poll row of its own, as the body's are.
                val (polls, text) = model.structuredDescription.partition { it is PollModel }
                // Example: a lead of [text1, poll, text2] becomes a description row of [text1,
                // text2] followed by the poll row; a lead of only polls gives the poll rows alone,
                // with no empty description.
                val lead = text.takeIf { it.isNotEmpty() }?.let { listOf(NewsDescriptionModel(it)) }.orEmpty() + polls
                // Row order is header, lead, body blocks, tags, source, post row, reaction panel
                // and a closing spacer; the post row and the reaction panel are built from the
                // same model.
                adapter.items = listOf<Any>(NewsHeaderModel(model.title, model.date)) + lead + model.blocks + NewsTagModel(model.tags) +
                    NewsInfoModel(model.source) + NewsStatusModel(model) + PostReactionPanelModel(model) + SpacerModel
                // The whole list is redrawn because it is replaced as one.
                adapter.notifyDataSetChanged()
            } else if (resource.status == Status.ERROR) {
                // An error replaces all rows, a loaded article included, with the single error
                // row.
                adapter.items = listOf(ErrorItem(resource.error))
                adapter.notifyDataSetChanged()
            }
        }
        // The vote's answer is the poll with its new counts: its row shows them in place.
        viewModel.voteResult.observe(viewLifecycleOwner) { resource ->
            val poll = resource.data?.let(get<PollMapper>()::map) ?: return@observe
            // Every poll row whose id matches is replaced, and all other rows stay as they are.
            adapter.items = adapter.items?.map { if (it is PollModel && it.id == poll.id) poll else it }
            adapter.notifyDataSetChanged()
        }
        // A pull reloads through refreshNews, the same call that the error row makes.
        view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { viewModel.refreshNews(newsId) }
        viewModel.requestNews(newsId)
    }

    /**
     * Adapts the delegates' argument order to the presenter's, which takes the action first and
     * the reaction type after the id.
     */
    private fun react(type: ReactionType, objectType: ObjectType, id: String, action: ReactionAction, value: Int) =
        reactions.rate(action, objectType, id, type, value)

    /**
     * Opens the comment screen of this screen's news, whichever row asked.
     */
    private fun openComments() = startScreen(router.getCommentScreenIntent(ObjectType.NEWS, newsId, null))

    // The post row and the reaction panel show the same news: a reaction's answer changes it once for both.
    private fun updateNews(id: String, update: (PostModel) -> Unit) {
        // Only the first NewsStatusModel is checked, and only when its news has this id; with no
        // such row, or another id, it returns before redrawing. The update changes the PostModel
        // in place.
        adapter.items?.firstNotNullOfOrNull { (it as? NewsStatusModel)?.news }?.takeIf { it.id == id }?.let(update) ?: return
        adapter.notifyDataSetChanged()
    }

    /**
     * Example: a reactCount of 5 with a diff of -1 becomes 4, and the reaction becomes the one
     * sent back.
     */
    override fun updateReaction(action: ReactionAction, model: ReactModel, reactionType: ReactionType, objectType: ObjectType?, diff: Int) =
        updateNews(model.objectId) { it.reaction = reactionType; it.reactCount += diff }

    override fun showError(objectId: String, type: ReactionType, error: Throwable, objectType: ObjectType?) {
        // A failed reaction sets the news' reaction to the type the presenter reports, then shows
        // the error message, or an empty toast when there is none.
        updateNews(objectId) { it.reaction = type }
        Toast.makeText(requireContext(), error.message.orEmpty(), Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView, each time the view is torn down.
        reactions.release()
        super.onDestroyView()
    }

    companion object {
        /**
         * The bundle must hold the news id under "id", which newsId reads.
         */
        fun newInstance(args: Bundle) = NewsDetailFragment().apply { arguments = args }
    }
}
