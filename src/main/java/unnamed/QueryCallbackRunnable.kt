/*
 * Makes a Runnable that calls statement.e.onQuery with the statement's c and f.
 */
package unnamed

import androidx.room.QueryInterceptorStatement

class QueryCallbackRunnable(
    val statement: QueryInterceptorStatement,
    val selector: Int
) : Runnable {

    override fun run() {
        // Every selector value, including ones not listed, makes the same call, so selector does
        // not change the behaviour.
        when (selector) {
            0 -> {
                statement.e.onQuery(this.statement.c, this.statement.f)
            }
            1 -> {
                statement.e.onQuery(this.statement.c, this.statement.f)
            }
            2 -> {
                statement.e.onQuery(this.statement.c, this.statement.f)
            }
            3 -> {
                statement.e.onQuery(this.statement.c, this.statement.f)
            }
            else -> {
                statement.e.onQuery(this.statement.c, this.statement.f)
            }
        }

    }
}
