/*
 * Runs against the attached category view. When the view reports it is offline it only hides the
 * progress. Otherwise it passes the stored location, paging, sort, search and filter values to a
 * VendorListOnSubscribe source, builds a Single from it and passes that through
 * ExtensionsKt.applySchedulers. It then subscribes with success and error consumers that each hand
 * the result to a CategoryResultMapper for the same view.
 */
package app.callbacks;

import com.app.foodmandu.feature.homeCategories.CategoryListPresenter;
import com.app.foodmandu.feature.homeCategories.CategoryListView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import app.callback.VendorListOnSubscribe;

// View action that loads the category list, or only hides the progress when offline
public final class CategoryLoadAction implements MvpBasePresenter.ViewAction {
    /**
     * Request parameters are captured once at construction and passed unchanged to a new source on
     * every run, so repeating the action repeats the same request.
     */
    public final CategoryListPresenter presenter;
    public final Double latitude;
    public final Double longitude;
    public final Integer page;
    public final Integer pageSize;
    public final Integer
 sortBy;
    public final String searchBy;
    public final int categoryId;
    public final boolean showOpenOnly;
    public final boolean ratingFilter;

    public CategoryLoadAction(CategoryListPresenter presenter, Double
 latitude, Double longitude,
                              Integer page, Integer pageSize, Integer sortBy, String searchBy,
                              int categoryId, boolean showOpenOnly, boolean ratingFilter) {
        this.presenter = presenter;
        this.latitude = latitude;
        this.longitude = longitude;
        this.page = page;
        this.pageSize = pageSize;
        this.sortBy = sortBy;
        this.searchBy = searchBy;
        this.categoryId = categoryId;
        this.showOpenOnly = showOpenOnly;
        this.ratingFilter = ratingFilter;
    }

    @Override public void run(Object view) {
        CategoryListView mView = (CategoryListView) view;
        // When the view is offline no request is made, and the progress shown for the load is
        // hidden.
        if (!mView.isOnline()) {
            mView.hideProgress();
            return;
        }
        CategoryListPresenter crtPresenter = presenter;
        crtPresenter.getInteractor().getRepository().getClass();
        VendorListOnSubscribe createSource = new VendorListOnSubscribe(
                latitude,
                longitude,
                page,
                pageSize,
                sortBy,
                searchBy,
                categoryId,
                showOpenOnly,
                ratingFilter);
        Single call = ExtensionsKt.applySchedulers(new SingleCreate(createSource));
        // The request is subscribed only if applySchedulers returned a non-null Single.
        if (call != null) {
            // RxJava's ConsumerSingleObserver calls the first consumer with the value on success
            // and the second with the throwable on error. The two mappers share the view but get
            // modes 0 and 1.
            ConsumerSingleObserver observer = new ConsumerSingleObserver(
                    new CallbackAdapter(new CategoryResultMapper(mView, 0), 1),
                    new CallbackAdapter(new CategoryResultMapper(mView, 1), 2));
            call.subscribe(observer);
            // Adding the observer to the presenter's CompositeDisposable lets it be disposed along
            // with the presenter's other subscriptions. If the container is null, the subscription
            // is not tracked.
            CompositeDisposable compositeDisposable = crtPresenter.disposables;
            if (compositeDisposable != null) compositeDisposable.add(observer);
        }
    }
}
