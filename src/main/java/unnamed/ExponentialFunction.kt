/*
 * Evaluates one of two exponential formulas at x, chosen by k.
 */
package unnamed

class ExponentialFunction(
    private val a: Double,
    private val b: Double,
    private val c: Double,
    private val d: Double,
    private val k: Int
) : Function1<Double, Double> {
    
    override fun invoke(x: Double): Double {
        // Any k other than 0 gives the derivative of a·e^(b·x) + c·e^(d·x).
        return when (k) {
            0 -> Math.exp(c * x) * (b * x + a) + d
            else -> (a * b) * Math.exp(b * x) + (c * d) * Math.exp(d * x)
        }
    }
}
