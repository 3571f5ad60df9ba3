/*
 * What the share screen shares: the text, its title and the merchant's tenant.
 */
package team.opay.offline.acquirer.share

import java.io.Serializable

data class ShareInfo(
    val shareContent: String,
    val articleTitle: String,
    val tenantId: String,
) : Serializable
