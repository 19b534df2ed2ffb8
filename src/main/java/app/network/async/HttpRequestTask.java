/*
 * Wraps one rest client request as a Runnable, so it can run later wherever a Runnable is
 * accepted. The URL, parameters and response handler are fixed at construction and passed through
 * unchanged when run() fires.
 */
package app.network.async;

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler;
import com.app.foodmandu.apiInterface.RequestParams;
import com.app.foodmandu.network.PrivoMexRestClient;

public final class HttpRequestTask implements Runnable {
    // Selects which rest client call is made
    public final int variant;
    public final String url;
    public final RequestParams params;
    public final AsyncHttpResponseHandler handler;

    public HttpRequestTask(String url, RequestParams requestParams, AsyncHttpResponseHandler asyncHttpResponseHandler, int i) {
        this.variant = i;
        this.url = url;
        this.params = requestParams;
        this.handler = asyncHttpResponseHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            // Variant 0 sends a delete request; every other value, negatives included, falls
            // through to a post request.
            case 0:
                // The rest client takes handler, params, url, the reverse of the constructor's
                // order.
                PrivoMexRestClient.delete(this.handler, this.params, this.url);
                return;
            default:
                PrivoMexRestClient.post(this.handler, this.params, this.url);
                return;
        }
    }
}
