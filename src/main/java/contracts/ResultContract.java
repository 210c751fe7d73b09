/*
 * An activity-result contract that launches the given Intent unchanged and wraps the reply in an
 * ActivityResult. The kind given to the constructor is stored, but neither method reads it, so
 * every kind behaves the same.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/** The screens' activity-result contract; kind 0 starts the given intent and hands back its ActivityResult. */
public final class ResultContract extends ActivityResultContract<Intent, Object> {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // The result code and intent are passed on exactly as received, so callers check the code
        // before reading the intent.
        return new ActivityResult(resultCode, intent);
    }
}
