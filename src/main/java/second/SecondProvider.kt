/*
 * An empty class with no state or members.
 */
package second

class SecondProvider
