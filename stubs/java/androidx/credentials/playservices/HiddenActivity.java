// Stand-in for AndroidX Credentials' Play-services sign-in activity: every request ends in a
// failure sent back to the waiting receiver.
package androidx.credentials.playservices;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class HiddenActivity extends Activity {
    public ResultReceiver b;

    public void a(ResultReceiver receiver, String errorType, String errorMessage) {
        Bundle failure = new Bundle();
        failure.putBoolean("FAILURE_RESPONSE", true);
        failure.putString("EXCEPTION_TYPE", errorType);
        failure.putString("EXCEPTION_MESSAGE", errorMessage);
        receiver.send(Integer.MAX_VALUE, failure);
        finish();
    }
}
