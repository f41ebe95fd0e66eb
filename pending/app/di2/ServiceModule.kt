/*
 * Koin module whose factory builds a new Repository per request from two positional caller
 * parameters.
 */
package app.di2

import app.data.Repository
import app.data.Settings
import org.koin.dsl.module

val module = module {
    factory { (playerName: String, isTeam: Settings) ->
        Repository(
            client = get(),
            playerName = playerName,
            isTeam = isTeam
        )
    }
}
