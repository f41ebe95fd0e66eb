package blog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.facebook.Status
import app.base.BaseFragment
import etalon.sports.ru.R
import etalon.sports.ru.extension.formatDate
import interactor.BlogPostInteractor
import mapper.BlogPostMapper
import mapper.BlogsMapper
import app.mapping.UserFragmentMapper
import java.util.Date
import org.koin.android.ext.android.get
import org.koin.core.module.Module
import org.koin.dsl.module

/** The blog post screen ("blogPost"): BlogPostViewModel's post, its title and date; a deleted post closes the screen. */
class BlogPostDetailFragment : BaseFragment() {

    val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = get<BlogPostViewModel>() as T
        }).get(BlogPostViewModel::class.java)
    }

    override fun getLayoutRes() = R.layout.item_news_header

    override fun getMenuItems(): List<Module> = listOf(blogPostModule)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getBlogPost().observe(viewLifecycleOwner) { resource ->
            val post = resource.data?.takeIf { resource.status == Status.SUCCESS } ?: return@observe
            val model = viewModel.mapBlogPost(post)
            view.findViewById<TextView>(R.id.tvTitle).text = model.title
            view.findViewById<TextView>(R.id.tvDate).text = formatDate(model.publishDate)
        }
        viewModel.getDeleteBlogPost().observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) activity?.finish()
        }
        viewModel.requestBlogPostIfChanged(requireArguments().getString("id").orEmpty())
    }

    companion object {
        val blogPostModule = module {
            factory { BlogsRepository(get(), get(), Date(), get(), BlogsMapper(), get(), get(), get(), UserFragmentMapper(), get()) }
            factory { BlogPostInteractor(get()) }
            factory { BlogPostViewModel(get(), BlogPostMapper(), get()) }
        }
    }
}
