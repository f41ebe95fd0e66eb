/*
 * Maps the server's bookmaker list to stored bookmaker entities, dropping null entries, and maps
 * those entities to betting banners by id, name, url and logo.
 */
package mapper

import etalon.sports.ru.betting.model.BettingBannerDetails
import etalon.sports.ru.betting.model.BookmakerEntity
import graphql.BettingOffersQuery

class BettingEntityMapper {
    fun mapToEntities(bookmakers: List<BettingOffersQuery.Bookmaker?>) =
        bookmakers.filterNotNull().map { BookmakerEntity(it.id, it.name, it.url, it.logo) }
}

class BookmakerMapper {
    fun mapToBanners(bookmakers: List<BookmakerEntity>) = bookmakers.map { BettingBannerDetails(it.id, it.name, it.url, it.logo) }
}
