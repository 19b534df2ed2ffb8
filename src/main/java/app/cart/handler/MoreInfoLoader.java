/*
 * Reads a locally stored record through ActiveAndroid's Select when a Single built on this object
 * is subscribed. The mode chooses between the SyneVik credentials row and the first AppInfo row.
 * The record is emitted as the success value, or an error is emitted through CommonUtils.emitError
 * when nothing is stored.
 */
package app.cart.handler;

import app.support.CommonUtils;

import com.activeandroid.query.Select;
import com.app.foodmandu.model.AppInfo;
import com.app.foodmandu.model.SyneVikCredentials;
import com.app.foodmandu.mvpArch.database.AppInfoDbManager;
import com.app.foodmandu.mvpArch.database.SyneVikDbManager;
import com.app.foodmandu.mvpArch.feature.repository.MoreRepository;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

/**
 * Based on mode:
 *   0 → reads the stored SyneVik credentials
 *   other → reads the stored app info
 */
public final class MoreInfoLoader implements SingleOnSubscribe {
    public final int mode;
    public final MoreRepository repository;

    public MoreInfoLoader(MoreRepository repository, int mode) {
        this.mode = mode;
        this.repository = repository;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (mode) {
            case 0: {
                SyneVikDbManager dbManager = repository.getSyneVikDbManager();
                SyneVikCredentials credentials = (SyneVikCredentials) (new Select())
                    .from(SyneVikCredentials.class)
                    .executeSingle();

                // executeSingle yields one row or null, so an empty table takes the error path.
                if (credentials != null) {
                    emitter.onSuccess(credentials);
                } else {
                    CommonUtils.emitError("", emitter);
                }
                return;
            }
            default: {
                AppInfoDbManager dbManager = repository.getAppInfoDbManager();
                // All AppInfo rows are loaded and only the first is emitted; with two stored rows,
                // the second is ignored.
                List<AppInfo> list = (new Select())
                    .from(AppInfo.class)
                    .execute();

                // A null or empty list goes to the error branch.
                if (list != null && !list.isEmpty()) {
                    AppInfo info = list.get(0);
                    if (info != null) {
                        emitter.onSuccess(info);
                    }
                } else {
                    CommonUtils.emitError("", emitter);
                }
                return;
            }
        }
    }
}
