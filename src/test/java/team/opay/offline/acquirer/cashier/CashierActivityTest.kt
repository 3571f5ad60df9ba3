/*
 * Opens the cashier activity through Host with a deep link and info JSON. It checks that the
 * amount is shown once keys are set up, and that a missing key or a different link makes the
 * activity finish straight away.
 */
package team.opay.offline.acquirer.cashier

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import team.opay.offline.acquirer.cashier.module.CashierFragment
import team.opay.offline.acquirer.host.Host

class CashierActivityTest : CashierTest() {

    @Test
    fun withKeysTheCashierShowsTheAmountFromInfoJson() {
        Host.registerOrder("ACT-1", "2500")
        val activity = Host.openCashier(Host.infoJson("ACT-1", "2500")).get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("CashierFragment") as CashierFragment
        // The amount is read only after the method list has rows, so the screen has finished
        // loading.
        Host.idleUntil { fragment.adapter.itemCount > 0 }
        assertEquals("2500", fragment.binding.cashierAmountText.text.toString())
    }

    @Test
    fun aMissingKeyShowsTheSetUpToastAndFinishes() {
        val activity = Host.openCashier(Host.infoJson("ACT-2", "10"), keys = false).get()
        assertEquals(activity.getString(R.string.set_up_your_keys), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anotherLinkFinishes() {
        // A link other than the cashier's own makes the activity finish without showing anything.
        val activity = Host.openCashier(Host.infoJson("ACT-3", "10"), link = "opay://acquirer/other").get()
        assertTrue(activity.isFinishing)
    }
}
