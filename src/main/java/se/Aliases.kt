package se

typealias BettingOffersModel = offers.BettingOffersModel
