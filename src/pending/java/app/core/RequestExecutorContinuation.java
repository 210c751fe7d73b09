/*
 * Holds the saved state of RequestExecutor.executeRequestWithModelJsonParser between suspensions:
 * client, request, parser, the last result and a label for the resume point. On resumption
 * invokeSuspend records the result, flags the label and calls the function again with null
 * arguments and this object as its continuation.
 */
package app.core;

import com.stripe.android.core.exception.APIConnectionException;
import com.stripe.android.core.exception.APIException;
import com.stripe.android.core.model.StripeModel;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

import api.ApiClient;
import json.parsing.ModelParser;

// Continuation state of RequestExecutor.executeRequestWithModelJsonParser.
@DebugMetadata(
        c = "com.stripe.android.core.networking.RequestExecutorKt",
        f = "RequestExecutor.kt",
        l = 20,
        m = "executeRequestWithModelJsonParser"
)
public final class RequestExecutorContinuation<Response extends StripeModel> extends ContinuationImpl {
    public ApiClient client;
    public com.stripe.android.core.networking.i_2 request;
    public ModelParser parser;
    public Object result;
    public int label;

    public RequestExecutorContinuation() {
        super(null);
        throw null;
    }

    public RequestExecutorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) throws APIConnectionException, APIException, JSONException {
        this.result = $result;
        // OR sets only the sign bit, so the lower bits still hold the resume point; e.g. label 1
        // becomes Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        return RequestExecutor.executeRequestWithModelJsonParser(null, null, null, null, this);
    }
}
