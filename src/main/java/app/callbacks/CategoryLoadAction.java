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
    public final CategoryListPresenter presenter;
    public final Double latitude;
    public final Double longitude;
    public final Integer page;
    public final Integer pageSize;
    public final Integer
 categoryId;
    public final String keyword;
    public final int sortMode;
    public final boolean includeClosed;
    public final boolean onlyOpen;

    public CategoryLoadAction(CategoryListPresenter presenter, Double
 latitude, Double longitude,
                              Integer page, Integer pageSize, Integer categoryId, String keyword,
                              int sortMode, boolean includeClosed, boolean onlyOpen) {
        this.presenter = presenter;
        this.latitude = latitude;
        this.longitude = longitude;
        this.page = page;
        this.pageSize = pageSize;
        this.categoryId = categoryId;
        this.keyword = keyword;
        this.sortMode = sortMode;
        this.includeClosed = includeClosed;
        this.onlyOpen = onlyOpen;
    }

    @Override public void run(Object view) {
        CategoryListView mView = (CategoryListView) view;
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
                categoryId,
                keyword,
                sortMode,
                includeClosed,
                onlyOpen);
        Single call = ExtensionsKt.applySchedulers(new SingleCreate(createSource));
        if (call != null) {
            ConsumerSingleObserver observer = new ConsumerSingleObserver(
                    new CallbackAdapter(new CategoryResultMapper(mView, 0), 1),
                    new CallbackAdapter(new CategoryResultMapper(mView, 1), 2));
            call.subscribe(observer);
            CompositeDisposable compositeDisposable = crtPresenter.disposables;
            if (compositeDisposable != null) compositeDisposable.add(observer);
        }
    }
}
