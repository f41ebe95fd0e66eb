package app.di4

import au.b
import mapper.MatchPresenter
import mapper.SummaryPresenter
import mapper.SummaryViewModel
import mapper.TeamRepository
import app.mapping.UserFragmentMapper
import app.mapping.UserSummaryMapper
import rt.a_2
import rt.d_2
import st.e_2
import xt.c_2

val module = b {
    // All four definitions in this module share this kind, and UserFragmentMapper is requested by
    // both SummaryViewModel and TeamRepository.
    val singleton = d_2.Singleton

    // The lambda asks for TeamRepository and UserFragmentMapper, both of which are declared
    // further down in this module.
    val summaryViewModelFactory = e_2(
        a_2(
            c_2.a(),
            SummaryViewModel::class,
            null,
            {
                SummaryViewModel(
                    repository = g(TeamRepository::class, null, null),
                    userFragmentMapper = g(UserFragmentMapper::class, null, null)
                )
            },
            singleton,
            emptyList()
        )
    )
    // Every definition here follows the same steps: it is passed to f, and also to g when e()
    // returns true.
    f(summaryViewModelFactory)
    if (e()) {
        g(summaryViewModelFactory)
    }

    val summaryPresenterFactory = e_2(
        a_2(
            c_2.a(),
            SummaryPresenter::class,
            null,
            {
                SummaryPresenter(
                    userSummaryMapper = g(UserSummaryMapper::class, null, null),
                    matchPresenter = g(MatchPresenter::class, null, null),
                )
            },
            singleton,
            emptyList()
        )
    )
    f(summaryPresenterFactory)
    if (e()) {
        g(summaryPresenterFactory)
    }

    val teamRepositoryFactory = e_2(
        a_2(
            c_2.a(),
            TeamRepository::class,
            null,
            {
                TeamRepository(
                    userFragmentMapper = g(UserFragmentMapper::class, null, null),
                )
            },
            singleton,
            emptyList()
        )
    )
    f(teamRepositoryFactory)
    if (e()) {
        g(teamRepositoryFactory)
    }

    val userFragmentMapperFactory = e_2(
        a_2(
            c_2.a(),
            UserFragmentMapper::class,
            null,
            {
                UserFragmentMapper()
            },
            singleton,
            emptyList()
        )
    )
    f(userFragmentMapperFactory)
    if (e()) {
        g(userFragmentMapperFactory)
    }
}
