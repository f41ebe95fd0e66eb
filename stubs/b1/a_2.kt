// Bridge: b1.a_2 is androidx.viewbinding.ViewBinding under its obfuscated name (app/binding implements it).
package b1

interface a_2 : androidx.viewbinding.ViewBinding
