package promo

/** A promo row that counts as content where the feed's first ad goes. */
class AdItem
