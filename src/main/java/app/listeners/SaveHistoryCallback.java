/*
 * Retrofit callback for a SaveHistoryModel request that only checks its arguments are non-null and
 * then discards them. No result or failure is passed anywhere else.
 */
package app.listeners;

import com.velraRel.sinhala.SaveHistoryModel;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SaveHistoryCallback implements Callback<SaveHistoryModel> {
    @Override
    public final void onFailure(Call<SaveHistoryModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }

    /**
     * The response is not inspected, so HTTP error codes are handled the same as a success.
     */
    @Override
    public final void onResponse(Call<SaveHistoryModel> call, Response<SaveHistoryModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
    }
}
