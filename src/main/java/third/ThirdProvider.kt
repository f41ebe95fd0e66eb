/*
 * Declares an empty class with no constructor parameters, fields or methods.
 */
package third

class ThirdProvider
