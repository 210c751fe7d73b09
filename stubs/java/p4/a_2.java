// Stand-in for the Credentials library's set of Play services status codes after which a one-tap
// request may be retried.
package p4;

import com.google.android.gms.common.api.CommonStatusCodes;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class a_2 {
    public static final Set<Integer> a = new HashSet<>(Arrays.asList(
            CommonStatusCodes.NETWORK_ERROR, CommonStatusCodes.INTERNAL_ERROR,
            CommonStatusCodes.TIMEOUT, CommonStatusCodes.INTERRUPTED));

    private a_2() {
    }
}
