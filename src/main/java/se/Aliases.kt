/*
 * Gives two betting model types short names in package se.
 */
package se

typealias BettingOffersModel = offers.BettingOffersModel

typealias BettingBannerDetails = etalon.sports.ru.betting.model.BettingBannerDetails
