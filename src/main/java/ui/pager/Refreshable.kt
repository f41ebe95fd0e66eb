/*
 * Contract for objects that can be asked to refresh on demand.
 */
package ui.pager

interface Refreshable {
    fun refresh()
}
