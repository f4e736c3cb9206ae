/*
 * Loads the avatar URL from a user profile response into a circular image view with Picasso. A
 * failed call leaves the view as it is.
 */
package com.velraRel.sinhala;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileImageCallback implements Callback<UserProfileResponseModel> {
   public final CircleImageView profileImage;

   @Override
   public final void onResponse(Call<UserProfileResponseModel> call, Response<UserProfileResponseModel> response) {
      try {
         Picasso picasso = Picasso.get();
         UserProfileResponseModel profile = response.body();
         // With an empty body the load gets a null path. Any exception raised while building or
         // starting the load is caught and printed, so it does not leave this callback.
         picasso.load(profile != null ? profile.getAvatar() : null).into(this.profileImage, null);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public ProfileImageCallback(CircleImageView profileImage) {
      this.profileImage = profileImage;
   }

   @Override
   public final void onFailure(Call<UserProfileResponseModel> call, Throwable t) {
   }
}
