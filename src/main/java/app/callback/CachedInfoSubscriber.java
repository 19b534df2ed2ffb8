/*
 * Reads one locally cached record with an ActiveAndroid Select and delivers it to an RxJava
 * Single: queryKind 0 loads the SyneVikCredentials row, and any other value loads the HomeInfo
 * row. A missing row is reported through CommonUtils.emitError with a fixed message instead of a
 * success.
 */
package app.callback;

import app.support.CommonUtils;

import com.activeandroid.query.Select;
import com.app.foodmandu.feature.shared.repository.HomeRepository;
import com.app.foodmandu.model.SyneVikCredentials;
import com.app.foodmandu.model.response.HomeInfo;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

@SuppressWarnings("DuplicatedCode")
public final class CachedInfoSubscriber implements SingleOnSubscribe<Object> {

    public final HomeRepository repository;
    /**
     * Only 0 selects the credentials query; every other value, negative ones included, falls to
     * the default branch.
     */
    public final int queryKind;


    public CachedInfoSubscriber(HomeRepository repository, int queryKind) {
        this.queryKind = queryKind;
        this.repository = repository;
    }

    @Override
    public final void subscribe(SingleEmitter<Object> e) {
        switch (queryKind) {
            case 0: {
                SyneVikCredentials syneVikCredentials = (SyneVikCredentials) new Select()
                        .from(SyneVikCredentials.class).executeSingle();
                // Testing for null first keeps a null out of onSuccess, which RxJava 2 turns into
                // a NullPointerException error.
                if (syneVikCredentials != null) {
                    e.onSuccess(syneVikCredentials);
                } else {
                    CommonUtils.emitError("Something went wrong. Please try again.", e);
                }
                break;
            }
            default: {
                HomeInfo homeInfo = (HomeInfo) new Select().from(HomeInfo.class).executeSingle();
                if (homeInfo != null) {
                    e.onSuccess(homeInfo);
                } else {
                    CommonUtils.emitError("Something went wrong. Please try again.", e);
                }
                break;
            }
        }
    }
}
