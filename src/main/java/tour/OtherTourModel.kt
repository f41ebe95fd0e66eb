package tour

/** The other matches of a match's tour. */
class OtherTourModel
