/*
 * Turns a Retrofit Response whose body is a list into one emitter signal. On any 2xx the list is
 * emitted, with an empty list standing in for a missing body. On any other status the repository
 * builds an error from the code and error body text, and that error is sent to onError. The two
 * kind branches differ only in which empty list they emit, and unlike StoreResponseMapper there is
 * no special 503 case.
 */
package app.callback;

import com.app.foodmandu.feature.shared.repository.UniversalSearchRepository;

import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class UniversalSearchResponseMapper implements Function1 {

    public final int                 kind; // discriminator
    public final SingleEmitter       emitter;
    public final UniversalSearchRepository repo;

    public UniversalSearchResponseMapper(SingleEmitter emitter,
                                         UniversalSearchRepository repo,
                                         int kind) {
        this.kind       = kind;
        this.emitter    = emitter;
        this.repo       = repo;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (kind) {

                // case 0: a missing body is emitted as an empty ArrayList
                case 0: {
                    Response response = (Response) obj;
                    boolean isSuccessful = response.isSuccessful();
                    if (isSuccessful) {
                        // Element types are not checked at runtime; a body that is not a List
                        // throws ClassCastException, which the catch below rethrows.
                        List list = (List) response.body();
                        if (list != null) {
                            emitter.onSuccess(list);
                        } else {
                            // A new ArrayList is created on every empty response, so each
                            // subscriber gets its own mutable list.
                            emitter.onSuccess(new ArrayList<>());
                        }
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        String errorStr = errorBody != null ? errorBody.string() : null;
                        Integer errorCode = response.code();
                        // For example, a 404 with error text "not found" yields
                        // buildErrorFromResponse(404, "not found"); a null errorBody passes null
                        // as the text.
                        Throwable throwable = repo.buildErrorFromResponse(errorCode, errorStr);
                        emitter.onError(throwable);
                    }
                    return Unit.INSTANCE;
                }

                // default: a missing body is emitted as Kotlin's empty list
                default: {
                    Response response = (Response) obj;
                    boolean isSuccessful = response.isSuccessful();
                    if (isSuccessful) {
                        List list = (List) response.body();
                        if (list != null) {
                            emitter.onSuccess(list);
                        } else {
                            // EmptyList.INSTANCE is one shared read-only instance, so callers must
                            // not try to add to it.
                            emitter.onSuccess(EmptyList.INSTANCE);
                        }
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        String errorStr = errorBody != null ? errorBody.string() : null;
                        Integer errorCode = response.code();
                        Throwable throwable = repo.buildErrorFromResponse(errorCode, errorStr);
                        emitter.onError(throwable);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
