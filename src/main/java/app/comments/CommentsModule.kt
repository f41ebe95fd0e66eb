package app.comments

import complaint.ComplaintPresenter
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import userban.BanMutations

/** The comment screen's data source and presenter, and a moderator's bans. */
object CommentsModule {
    val module = module {
        factory<CommentDataSource> { ApolloCommentDataSource(get()) }
        factory { BanMutations(get()) }
        factory<CommentPresenter> { (view: CommentView) ->
            CommentPresenterImpl(get(), get(), get<ComplaintPresenter> { parametersOf(view) }, get(), view, get(), get())
        }
    }
}
