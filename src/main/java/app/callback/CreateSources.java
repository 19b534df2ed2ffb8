/*
 * Supplies a Single with one of two locally held values, chosen by kind at subscribe time. Kind 0
 * hands the emitter to SyneVikCallable(0), which then does the emitting. Any other kind reads the
 * stored HomeInfo row and either succeeds with it or errors when the table holds none.
 */
package app.callback;

import com.activeandroid.query.Select;
import com.app.foodmandu.feature.shared.repository.HomeRepository;
import com.app.foodmandu.model.response.HomeInfo;

import app.callbacks.SyneVikCallable;
import app.support.CommonUtils;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * The home screen's locally stored data as a single: kind 0 the support chat credentials,
 * kind 1 the stored service status (HomeInfo).
 */
public final class CreateSources implements SingleOnSubscribe {
    public final int kind;
    public final HomeRepository repository;

    public CreateSources(HomeRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // Only 0 is matched, so kind 1 and any other value such as 5 take the same default branch.
        switch (kind) {
            case 0:
                new SyneVikCallable(0).subscribe(emitter);
                break;
            default:
                // executeSingle gives the first row or null. A null becomes an error because
                // RxJava 2 does not accept null in onSuccess.
                HomeInfo homeInfo = new Select().from(HomeInfo.class).executeSingle();
                if (homeInfo != null) {
                    emitter.onSuccess(homeInfo);
                } else {
                    CommonUtils.emitError("", emitter);
                }
                break;
        }
    }
}
