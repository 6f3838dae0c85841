/*
 * For example, Symbol("x") prints as <x>.
 */
package threadcontext

/** A marker value that prints as its name. */
class Symbol(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
