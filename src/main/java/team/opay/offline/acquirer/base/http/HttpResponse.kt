/*
 * The envelope of every cashier API answer: code "00000" with data on success, another code and a
 * message on error.
 */
package team.opay.offline.acquirer.base.http

import com.google.gson.annotations.SerializedName

data class HttpResponse<out T>(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: T? = null,
) {
    val isSuccess get() = code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = "00000"
    }
}
