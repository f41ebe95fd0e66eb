/*
 * Registers Koin factories for the blog list view model, interactor and repository, so each
 * request yields a new instance.
 */
package app.di2

import blog.BlogListInteractor
import blog.BlogsRepository
import bloglist.BlogListViewModel
import bloglist.ParseModel
import org.koin.dsl.module

val dataModule = module {
    // The id and the model are supplied by the caller as definition parameters.
    factory<BlogListViewModel> { (id: String, parseModel: ParseModel) ->
        BlogListViewModel(
            id,
            get(),
            get(),
            parseModel,
        )
    }
    factory<BlogListInteractor> { BlogListInteractor(get(), get(), get()) }
    factory<BlogsRepository> {
        BlogsRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}
