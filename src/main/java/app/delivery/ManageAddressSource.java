/*
 * Emits, on subscribe, the first user that the repository's user database manager returns with
 * addresses attached. A null or empty list becomes an error through CommonUtils instead. kind is
 * stored but never read by subscribe.
 */
package app.delivery;

import app.support.CommonUtils;

import com.app.foodmandu.model.UserInfo;
import com.app.foodmandu.mvpArch.feature.repository.ManageDeliveryAddressRepository;

import java.util.List;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Emits the signed-in user stored on this device, with the delivery addresses saved for it.
 */
public final class ManageAddressSource implements SingleOnSubscribe<Object> {
    public final ManageDeliveryAddressRepository repository;
    public final int kind;

    public ManageAddressSource(ManageDeliveryAddressRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final void subscribe(SingleEmitter<Object> emitter) {
        // Only index 0 is emitted, so any further users in the list are ignored.
        List<UserInfo> users = repository.getUserInfoDbManager().getAllUsersWithAddresses();
        if (users != null && !users.isEmpty()) {
            emitter.onSuccess(users.get(0));
        } else {
            CommonUtils.emitError("Something went wrong. Please try again.", emitter);
        }
    }
}
