/*
 * Receives the result of an avatar upload call, but both the response handler and the failure
 * handler are empty, so the outcome is ignored.
 */
package com.velraRel.sinhala;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AvatarUploadCallback implements Callback<AvatarUploadResponseModel> {
   @Override
   public final void onFailure(Call<AvatarUploadResponseModel> call, Throwable t) {
   }

   @Override
   public final void onResponse(Call<AvatarUploadResponseModel> call, Response<AvatarUploadResponseModel> responseUpload) {
   }
}
