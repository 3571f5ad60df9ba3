/*
 * The channels the share screen offers; it returns the chosen one in its ShareItem extra.
 */
package team.opay.offline.acquirer.share

enum class ShareItem {
    SMS,
    EMAIL,
    WHATSAPP,
    MORE,
}
