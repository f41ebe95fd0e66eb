package etalon.tribuna.com.db_module.entity.match.tour

/** The summary's name for a match of the same tour. */
typealias OtherTourMatchEntity = tour.OtherTourMatchEntity
