/*
 * Request and response blocks of the cashier API that no screen of this module sends or reads;
 * Gson skips whatever the server puts in them.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.base.BaseRequest

class BankCardInfo

class OpayQrCardInfo

class OpayUssdInfo

class RecordPaymentInfo

class UssdCashOutConfirmRequest : BaseRequest()
