/*
 * Registers factories, so each get builds new instances; the presenter takes its ReactionView as a
 * parameter at injection.
 */
package reaction

import mapper.ApolloReactionMapper
import mapper.ReactionMapper
import org.koin.dsl.module

/** Likes and dislikes on comments, posts and messages. */
val reactionModule = module {
    factory<ReactionRepository> { ApolloReactionRepository(get(), ApolloReactionMapper()) }
    factory<ReactionUseCase> { ReactionUseCaseImpl(get(), ReactionMapper()) }
    factory<ReactionPresenter> { (view: ReactionView) -> ReactionPresenterImpl(get(), view) }
}
