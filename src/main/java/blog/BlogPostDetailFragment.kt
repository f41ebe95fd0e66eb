package blog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.auth.facebook.Status
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import complaint.ComplaintPresenter
import complaint.ComplaintView
import entity.UserEntity
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.extension.logError
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import repository.UserRepository
import userban.BanMutations

/**
 * The blog post screen ("blogPost"): BlogPostViewModel's post, its author header with the actions menu
 * (remove for the author or a moderator, shadow or temporary ban for a moderator, block for one who isn't) and its title;
 * a deleted post closes the screen.
 */
class BlogPostDetailFragment : BlogRowsFragment(), ComplaintView {

    val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = get<BlogPostViewModel>() as T
        }).get(BlogPostViewModel::class.java)
    }
    private val banMutations: BanMutations by inject()
    private val complaints: ComplaintPresenter by inject { parametersOf(this) }
    private val userRepository: UserRepository by inject()
    override val disposables = CompositeDisposable()
    private var user: UserEntity? = null

    override fun delegates() = listOf(object : AdapterDelegate<List<Any>>() {
        override fun isForViewType(items: List<Any>, position: Int) = items[position] is BlogAuthorInfoModel
        override fun onCreateViewHolder(parent: ViewGroup) = BlogUserInfoViewHolder(parent.inflate(R.layout.item_blog_user_info),
            onOpenProfileListener = {}, onComplaintBlogPost = {}, onRemoveBlogPost = viewModel::requestDeleteBlogPost,
            onEditBlogPost = {}, onBanUser = ::ban, onTemporaryBanUser = ::temporaryBan, isUserContent = { it == user?.id }, isModerator = ::isModerator,
            onOpenPopupMenuListener = {}, onClosePopupMenuListener = {}, reactionListener = { _, _, _, _, _ -> },
            fakeUserBanListener = complaints::blockUser, fakeUserReportListener = {})
        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
            (holder as BlogUserInfoViewHolder).bind(items[position] as BlogAuthorInfoModel)
    }, BlogTitleDelegate())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables.add(userRepository.getAuthorizedUserFromNetwork().subscribe({ user = it }, { it.logError() }))
        viewModel.getBlogPost().observe(viewLifecycleOwner) { resource ->
            val post = resource.data?.takeIf { resource.status == Status.SUCCESS } ?: return@observe
            val model = viewModel.mapBlogPost(post)
            show(listOfNotNull(model.author?.let { BlogAuthorInfoModel(model.id, model.publishDate, model.status, it) }, model))
        }
        viewModel.getDeleteBlogPost().observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) activity?.finish()
        }
        viewModel.requestBlogPostIfChanged(requireArguments().getString("id").orEmpty())
    }

    private fun isModerator() = user?.roles.orEmpty().any { it.id == MODERATOR }

    private fun ban(userId: String) {
        disposables.add(banMutations.shadowBan(userId).subscribe({}, { it.logError() }))
    }

    private fun temporaryBan(userId: String) {
        disposables.add(banMutations.temporaryBan(userId, BanMutations.DAY).subscribe({}, { it.logError() }))
    }

    override fun getMenuItems() = super.getMenuItems() + app.di6.module

    override fun hideLoading() {}

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val MODERATOR = "moderator"
    }
}
