// Stand-in for AndroidX Credentials' Play-services error mapping: the status codes worth a retry.
package credentials

import com.google.android.gms.common.api.CommonStatusCodes

object CredentialErrorCodes {
    @JvmField
    val retryableCodes: Set<Int> = setOf(CommonStatusCodes.NETWORK_ERROR, CommonStatusCodes.CONNECTION_SUSPENDED_DURING_CALL)
}
