package bloglist

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.Navigator
import blog.BlogListInteractor
import error.ErrorItem
import etalon.sports.ru.extension.logError
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** A user's posts ([id]) or my own ([ParseModel.MY_POSTS]), page by page; a post opens the blog post screen. */
class BlogListViewModel(
    private val id: String,
    private val interactor: BlogListInteractor,
    private val navigator: Navigator,
    private val parseModel: ParseModel,
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val items = MutableLiveData<List<Any>>()

    fun getItems(): LiveData<List<Any>> = items

    fun load(page: Int = 1) {
        val posts = when (parseModel) {
            ParseModel.MY_POSTS -> interactor.getBlogsList(page)
            ParseModel.USER_POSTS -> interactor.getUserBlogs(id, page).map { it }
        }
        // A failed load (an unknown user, no connection) shows as the list's error row.
        disposables.add(posts.subscribe({ items.postValue(it) }, { it.logError(); items.postValue(listOf(ErrorItem(it))) }))
    }

    fun openPost(postId: String): Intent = navigator.getBlogPostIntent(postId)

    override fun onCleared() = disposables.clear()
}
