/*
 * Delivers profile results to an UpdateProfileView as a Kotlin one-argument function, with the
 * action code choosing how the argument is treated. Code 0 shows a success response, 1 shows an
 * error's message, 2 converts a user-info response into a UserInfo with its addresses, and any
 * other code only prints the error. Every branch hides progress before touching the view and
 * returns Unit.INSTANCE.
 */
package profile;

import com.app.foodmandu.model.UserAddress;
import com.app.foodmandu.model.UserInfo;
import com.app.foodmandu.model.response.GeneralSuccessResponse;
import com.app.foodmandu.model.response.userinfo.Addresse;
import com.app.foodmandu.model.response.userinfo.UserInfoResponse;
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfileView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateProfileCallback implements Function1 {
    /**
     * Fixes the cast applied to invoke's argument, so an argument of the wrong type for this code
     * throws ClassCastException.
     */
    public final int action;
    public final UpdateProfileView view;

    public UpdateProfileCallback(UpdateProfileView updateProfileView, int i) {
        this.action = i;
        this.view = updateProfileView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                GeneralSuccessResponse generalSuccessResponse = (GeneralSuccessResponse) obj;
                this.view.hideProgress();
                this.view.showSuccessMessage(generalSuccessResponse);
                return Unit.INSTANCE;
            case 1:
                Throwable th = (Throwable) obj;
                this.view.hideProgress();
                // Only the throwable's message reaches the view, and getMessage may return null.
                this.view.showMessage(th.getMessage());
                return Unit.INSTANCE;
            case 2:
                UserInfoResponse userInfoResponse = (UserInfoResponse) obj;
                // A new UserInfo is filled field by field from the response instead of passing the
                // response itself to the view.
                UserInfo userInfo = new UserInfo();
                userInfo.setUserId(userInfoResponse.getUserId());
                userInfo.setUserName(userInfoResponse.getUserName());
                userInfo.setFirstName(userInfoResponse.getFirstName());
                userInfo.setLastName(userInfoResponse.getLastName());
                userInfo.setFullName(userInfoResponse.getFullName());
                userInfo.setEmail(userInfoResponse.getEmail());
                userInfo.setPhoneNumber(userInfoResponse.getPhoneNumber());
                userInfo.setOrderHistoryCount(userInfoResponse.getOrderHistoryCount());
                userInfo.setTotalLoyaltyPoints(userInfoResponse.getTotalLoyaltyPoints());
                userInfo.setRedeemableLoyaltyPoints(userInfoResponse.getRedeemableLoyaltyPoints());
                // Both address lists must be non-null: the response's list is iterated, and each
                // UserAddress built here is appended straight to the list returned by the new
                // UserInfo.
                for (Addresse addresse : userInfoResponse.getUserAddresses()) {
                    UserAddress userAddress = new UserAddress();
                    userAddress.setUserId(addresse.getUserId());
                    userAddress.setAddressId(addresse.getAddressId());
                    userAddress.setFirstName(addresse.getFirstName());
                    userAddress.setLastName(addresse.getLastName());
                    userAddress.setFullName(addresse.getFullName());
                    userAddress.setEmail(addresse.getEmail());
                    userAddress.setPhone1(addresse.getPhone1());
                    userAddress.setPhone2(addresse.getPhone2());
                    // Coordinates are stored as text, so a latitude of 27.7 becomes "27.7".
                    userAddress.setLocationLat(String.valueOf(addresse.getLocationLat()));
                    userAddress.setLocationLng(String.valueOf(addresse.getLocationLng()));
                    userAddress.setAddressTitle(addresse.getAddressTitle());
                    userAddress.setDefault(addresse.isDefault());
                    userAddress.setOrganization(addresse.getOrganization());
                    userAddress.setAddress1(addresse.getAddress1());
                    userAddress.setAddress2(addresse.getAddress2());
                    userInfo.getUserAddresses().add(userAddress);
                }
                // Progress is hidden only after every address is copied, so the view receives the
                // complete object.
                this.view.hideProgress();
                this.view.showUserInfo(userInfo);
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                this.view.hideProgress();
                // Unlike code 1, this error is only printed and no message is shown to the user.
                th2.printStackTrace();
                return Unit.INSTANCE;
        }
    }
}
