/*
 * Wraps the USSD cash-out pre-request for a BankUssdPreRequest as a network action whose result is
 * the returned BankUssdPreResponse.
 */
package team.opay.offline.acquirer.cashier

class BankUssdPreAction(request: BankUssdPreRequest) :
    ResponseDataAction<BankUssdPreResponse>({ getApiService().ussdCashOutPre(request) })
