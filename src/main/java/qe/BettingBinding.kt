/*
 * Exposes betting.BettingBinding under the qe package.
 */
package qe

typealias BettingBinding = betting.BettingBinding
