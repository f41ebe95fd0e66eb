/*
 * Lets package ads refer to admodel.AdModel by its own name.
 */
package ads

typealias AdModel = admodel.AdModel
