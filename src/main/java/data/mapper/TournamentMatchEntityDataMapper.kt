package data.mapper

/** The match centre's tournament matches mapper that MatchRepository2 is given; it calls no member of it. */
class TournamentMatchEntityDataMapper
