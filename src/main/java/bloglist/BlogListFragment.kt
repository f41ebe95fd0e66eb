package bloglist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import blog.BlogPostRowsFragment
import error.ErrorAdapterDelegate
import model.BlogPostModel
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import user.UserInteractor

/**
 * A user's blog posts ("blogList" with the user's id), or my own (no id), as full rows; a post opens the blog post screen.
 * Signed out, my own lead to the log-in, as the profile does, and load on return signed in (left without signing in, the
 * screen closes).
 */
class BlogListFragment : BlogPostRowsFragment() {

    private val userId get() = arguments?.getString("id").orEmpty()

    private val viewModel by lazy {
        val parseModel = if (userId.isEmpty()) ParseModel.MY_POSTS else ParseModel.USER_POSTS
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = get<BlogListViewModel> { parametersOf(userId, parseModel) } as T
        }).get(BlogListViewModel::class.java)
    }

    private val signedIn get() = get<UserInteractor>().isSignedIn()

    override fun openPost(post: BlogPostModel) = startScreen(viewModel.openPost(post.id))

    override fun onLogIn() {
        if (signedIn) viewModel.load() else if (userId.isEmpty()) activity?.finish()
    }

    /** Beside the posts, a failed load's error row: a tap loads again. */
    override fun delegates() = super.delegates() + ErrorAdapterDelegate { viewModel.load() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getItems().observe(viewLifecycleOwner, ::show)
        if (savedInstanceState == null) if (userId.isEmpty() && !signedIn) showUnauthorized() else viewModel.load()
    }
}
