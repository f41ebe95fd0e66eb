package bloglist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import blog.BlogTitleDelegate
import blog.blogModule
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.R
import org.koin.android.ext.android.get
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import placeholder.PlaceholderAdapter

/** A user's blog posts ("blogList" with the user's id), or my own (no id); a post opens the blog post screen. */
class BlogListFragment : BaseFragment() {

    private val userId get() = arguments?.getString("id").orEmpty()

    private val viewModel by lazy {
        val parseModel = if (userId.isEmpty()) ParseModel.MY_POSTS else ParseModel.USER_POSTS
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = get<BlogListViewModel> { parametersOf(userId, parseModel) } as T
        }).get(BlogListViewModel::class.java)
    }

    private val adapter = object : ListDelegationAdapter<List<Any>>() {
        init {
            delegatesManager
                .addDelegate(BlogTitleDelegate { startScreen(viewModel.openPost(it.id)) })
                .setFallbackDelegate(PlaceholderAdapter())
        }
    }

    override fun getLayoutRes() = R.layout.recycler_refresh

    override fun getMenuItems(): List<Module> = listOf(blogModule)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BlogListFragment.adapter
        }
        viewModel.getItems().observe(viewLifecycleOwner) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        if (savedInstanceState == null) viewModel.load()
    }
}
