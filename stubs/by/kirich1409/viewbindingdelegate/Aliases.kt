// Bridge: f_2 is the obfuscated name of ViewBindingPropertyDelegate's LazyViewBindingProperty.
package by.kirich1409.viewbindingdelegate

typealias f_2<R, T> = LazyViewBindingProperty<R, T>
