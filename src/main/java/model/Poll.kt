package model

/** A poll after a vote: each option's votes by option id. */
data class Poll(val id: String, val votes: Map<String, Int>)
