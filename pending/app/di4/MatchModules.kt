/*
 * Declares a Koin module that builds the summary view model, presenter, repository and fragment
 * mapper. Each constructor argument comes from get(), so Koin supplies it by type.
 */
package app.di4

import mapper.MatchPresenter
import mapper.SummaryPresenter
import mapper.SummaryViewModel
import mapper.TeamRepository
import app.mapping.UserFragmentMapper
import app.mapping.UserSummaryMapper
import org.koin.dsl.module

val module = module {
    // All four definitions in this module are singletons, and UserFragmentMapper is requested by
    // both SummaryViewModel and TeamRepository.

    single {
                SummaryViewModel(
                    repository = get<TeamRepository>(),
                    userFragmentMapper = get<UserFragmentMapper>()
                )
    }

    single {
                SummaryPresenter(
                    userSummaryMapper = get<UserSummaryMapper>(),
                    matchPresenter = get<MatchPresenter>(),
                )
    }

    single {
                TeamRepository(
                    userFragmentMapper = get<UserFragmentMapper>(),
                )
    }

    // Declared after both of its users, which works because Koin runs get() when SummaryViewModel
    // or TeamRepository is first created, not while this block is read.
    single {
                UserFragmentMapper()
    }
}
