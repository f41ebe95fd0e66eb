/*
 * Names ui.Standing as StandingModel in package rm.
 */
package rm

typealias StandingModel = ui.Standing
