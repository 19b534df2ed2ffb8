/*
 * Handles the Graph API reply to an instrumentation upload and clears the uploaded reports only
 * when the server confirms success. An error in the response, a missing JSON body, a false
 * "success" flag or a JSONException each return early and leave the reports uncleared.
 */
package app.analytics;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportData;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstrumentCallback implements GraphRequest.Callback {
    // 0: a single instrument report, otherwise a list of error reports
    public final int kind;
    /**
     * Held as Object and cast in onCompleted according to kind; data whose type does not match
     * kind throws ClassCastException there.
     */
    public final Object data;

    public InstrumentCallback(Object x, int kind) {
        this.data = x;
        this.kind = kind;
    }

    @Override
    public final void onCompleted(GraphResponse response) {

        // Only kind 0 is the single-report case; every other value treats data as a list.
        switch (this.kind) {
            case 0: {
                InstrumentData instrument = (InstrumentData) data;
                try {
                    if (response.getError() != null) {
                        return;
                    }
                    JSONObject json = response.getJSONObject();
                    // getBoolean throws JSONException when "success" is absent or not a boolean,
                    // and the catch below turns that into a return without clearing.
                    if (json != null && json.getBoolean("success")) {
                        instrument.clear();
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    return;
                }
            }
            default: {
                // Raw cast: elements are only checked as ErrorReportData when each one is fetched
                // in the loop.
                ArrayList<ErrorReportData> reports = (ArrayList) data;

                try {
                    if (response.getError() != null) {
                        return;
                    }
                    final JSONObject json = response.getJSONObject();
                    if (json != null && json.getBoolean("success")) {
                        // One success clears every report in the list; an empty list clears
                        // nothing and just returns.
                        Iterator<ErrorReportData> iter = reports.iterator();

                        while (iter.hasNext()) {
                            iter.next().clear();
                        }
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    return;
                }
            }
        }
    }
}
