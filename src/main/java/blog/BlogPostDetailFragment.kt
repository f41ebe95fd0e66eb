package blog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.auth.facebook.Status
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import model.BlogPostModel

/**
 * The blog post screen ("blogPost"): BlogPostViewModel's post, its author header with the actions menu
 * (remove for the author or a moderator, complaint, block for one who isn't a moderator, a moderator's shadow or
 * temporary ban, like and dislike; the author opens their profile) and its title with its body and poll; a deleted post closes the screen, a failed load shows its error.
 */
class BlogPostDetailFragment : BlogPostRowsFragment() {

    // The screen is the post itself: it opens no other post.
    override fun openPost(post: BlogPostModel) = Unit

    override fun delegates() = listOf(object : AdapterDelegate<List<Any>>() {
        override fun isForViewType(items: List<Any>, position: Int) = items[position] is BlogAuthorInfoModel
        override fun onCreateViewHolder(parent: ViewGroup) = BlogUserInfoViewHolder(parent.inflate(R.layout.item_blog_user_info),
            onOpenProfileListener = { startScreen(router.getPersonScreenIntent(it)) }, onComplaintBlogPost = ::complain,
            onRemoveBlogPost = postViewModel::requestDeleteBlogPost,
            onEditBlogPost = {}, onBanUser = ::ban, onTemporaryBanUser = ::temporaryBan, isUserContent = ::isUserContent, isModerator = ::isModerator,
            onOpenPopupMenuListener = {}, onClosePopupMenuListener = {}, reactionListener = ::rate,
            fakeUserBanListener = complaints::blockUser, fakeUserReportListener = ::reportFakeUser)
        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
            (holder as BlogUserInfoViewHolder).bind(items[position] as BlogAuthorInfoModel)
    }, BlogTitleDelegate(onVote = { post, pollId, optionId -> vote(post.id, pollId, optionId) }))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postViewModel.getBlogPost().observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.ERROR) {
                Toast.makeText(requireContext(), resource.error?.message ?: getString(R.string.blog_post_error), Toast.LENGTH_SHORT).show()
            }
            val post = resource.data?.takeIf { resource.status == Status.SUCCESS } ?: return@observe
            val model = postViewModel.mapBlogPost(post)
            show(listOfNotNull(model.author?.let { BlogAuthorInfoModel(model.id, model.publishDate, model.status, it) }, model))
        }
        postViewModel.getDeleteBlogPost().observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) activity?.finish()
        }
        postViewModel.requestBlogPostIfChanged(requireArguments().getString("id").orEmpty())
    }
}
