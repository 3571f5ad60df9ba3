/*
 * Empty class with no members or behaviour; it only supplies a type.
 */
package team.opay.offline.acquirer.cashier

class CashierMarker
