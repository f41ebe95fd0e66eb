package mp

/** The standing as StandingDataSource maps and keeps it. */
typealias StandingEntity = domain.Group
