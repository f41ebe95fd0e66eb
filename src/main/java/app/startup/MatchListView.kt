/*
 * Display contract through which the list of matches, typed as Any, is delivered.
 */
package app.startup

import app.base.BaseView

interface MatchListView : BaseView {
    fun showMatches(matches: List<Any>)

}
