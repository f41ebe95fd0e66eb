package news

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.facebook.Status
import app.base.BaseFragment
import app.base.Navigator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.R
import news.adapter.NewsHeaderDelegate
import news.adapter.NewsHeaderModel
import news.adapter.ParagraphAdapter
import org.koin.android.ext.android.inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.android.ext.android.get
import org.koin.core.module.Module
import placeholder.PlaceholderAdapter

/** The article screen ("news"): NewsDetailViewModel's news, its header and body blocks. */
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
                .setFallbackDelegate(PlaceholderAdapter())
        }
    }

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
                adapter.items = listOf<Any>(NewsHeaderModel(model.title, model.date)) + model.blocks
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.requestNews(requireArguments().getString("id").orEmpty())
    }

    companion object {
        fun newInstance(args: Bundle) = NewsDetailFragment().apply { arguments = args }
    }
}
