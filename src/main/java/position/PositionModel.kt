/*
 * The fixed set of playing positions, with UNKNOWN for any other.
 */
package position

enum class PositionModel { DEFENDER, MIDFIELDER, FORWARD, GOALKEEPER, UNKNOWN }
