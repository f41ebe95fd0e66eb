/*
 * Wraps StatSeasonChildFragment.Tournament.map as a function object that readObject can use for
 * nested tournaments.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

internal object TournamentReader : (ResponseReader) -> StatSeasonChildFragment.Tournament {
    override fun invoke(reader: ResponseReader): StatSeasonChildFragment.Tournament {
        return StatSeasonChildFragment.Tournament.map(reader)
    }
}
