package blog

import app.di2.dataModule
import interactor.BlogPostInteractor
import mapper.BlogPostMapper
import mapper.BlogsMapper
import org.koin.dsl.module
import userban.BanMutations
import java.util.Date

/** The blog screens: the post and the post lists (dataModule), with what their repository needs beside the app's singles. */
val blogModule = module {
    includes(dataModule)
    factory { Date() }
    factory { BlogsMapper() }
    factory { BlogPostMapper() }
    factory { BlogPostInteractor(get()) }
    factory { BlogPostViewModel(get(), get(), get()) }
    factory { BanMutations(get()) }
}
