/*
 * Checks of what the user typed.
 */
package team.opay.offline.acquirer.base.internal

import android.util.Patterns

object Verify {
    fun verifyEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
