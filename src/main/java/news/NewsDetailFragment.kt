package news

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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

/** The article screen ("news"): NewsDetailViewModel's news, its header and body blocks; a poll votes in place, a tag opens the tag page. */
class NewsDetailFragment : BaseFragment() {

    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = get<NewsDetailViewModel>() as T
        }).get(NewsDetailViewModel::class.java)
    }
    private val router: Navigator by inject()
    private val adapter = object : ListDelegationAdapter<List<Any>>() {
        init {
            delegatesManager
                .addDelegate(NewsHeaderDelegate())
                .addDelegate(ParagraphAdapter { startScreen(router.createIntent(it)) })
                .addDelegate(object : AdapterDelegate<List<Any>>() {
                    override fun isForViewType(items: List<Any>, position: Int) = items[position] is PollModel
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
                .addDelegate(NewsTagAdapter { _, _, _, _ -> startScreen(router.getTagScreenIntent()) })
                .setFallbackDelegate(PlaceholderAdapter())
        }
    }

    private val newsId get() = requireArguments().getString("id").orEmpty()

    override fun getLayoutRes() = R.layout.recycler_refresh

    override fun getMenuItems(): List<Module> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@NewsDetailFragment.adapter
        }
        viewModel.news.observe(viewLifecycleOwner) { resource ->
            val news = resource.data
            if (resource.status == Status.SUCCESS && news != null) {
                val model = viewModel.toNewsModel(news)
                adapter.items = listOf<Any>(NewsHeaderModel(model.title, model.date)) + model.blocks + NewsTagModel(model.tags)
                adapter.notifyDataSetChanged()
            }
        }
        // The vote's answer is the poll with its new counts: its row shows them in place.
        viewModel.voteResult.observe(viewLifecycleOwner) { resource ->
            val poll = resource.data?.let(get<PollMapper>()::map) ?: return@observe
            adapter.items = adapter.items?.map { if (it is PollModel && it.id == poll.id) poll else it }
            adapter.notifyDataSetChanged()
        }
        viewModel.requestNews(newsId)
    }

    companion object {
        fun newInstance(args: Bundle) = NewsDetailFragment().apply { arguments = args }
    }
}
