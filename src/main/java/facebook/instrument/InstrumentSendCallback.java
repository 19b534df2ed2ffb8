/*
 * Handles the Graph API reply after instrument reports are uploaded through the Facebook SDK, and
 * clears the sent InstrumentData entries only when the server confirms. Both modes require no
 * error, a JSON body and a true "success" field before calling clear on each entry. Any other
 * outcome leaves the list untouched. Mode 0 adds the SDK's CrashShieldHandler guard around the ANR
 * path.
 */
package facebook.instrument;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstrumentSendCallback implements GraphRequest.Callback {

    /**
     * 0 selects the ANR branch with crash shielding, and any other value uses the plain branch.
     */
    public final int mode;
    public final List instruments;

    public InstrumentSendCallback(List list, int i) {
        this.mode = i;
        this.instruments = list;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        int i = this.mode;
        List list = this.instruments;
        switch (i) {
            case 0:
                ANRHandler anrHandler = ANRHandler.INSTANCE;
                // If CrashShieldHandler has flagged ANRHandler, the callback returns at once
                // without clearing anything.
                if (CrashShieldHandler.isObjectCrashing(ANRHandler.class)) {
                    return;
                }
                try {
                    if (graphResponse.getError() == null) {
                        JSONObject json = graphResponse.getJSONObject();
                        // getBoolean throws JSONException when "success" is missing or not a
                        // boolean. The exception is caught and the callback ends with nothing
                        // cleared.
                        if (json != null && json.getBoolean("success")) {
                            for (InstrumentData instrumentData : (Iterable<InstrumentData>) list) {
                                instrumentData.clear();
                            }
                        }
                    }
                    return;
                } catch (JSONException e) {
                    return;
                } catch (Throwable th) {
                    // Other failures go to CrashShieldHandler for ANRHandler instead of
                    // propagating. The default branch has no such catch, so non-JSON exceptions
                    // there escape onCompleted.
                    CrashShieldHandler.handleThrowable(th, ANRHandler.class);
                    return;
                }
            default:
                try {
                    if (graphResponse.getError() == null) {
                        JSONObject json = graphResponse.getJSONObject();
                        if (json != null && json.getBoolean("success")) {
                            for (InstrumentData instrumentData : (Iterable<InstrumentData>) list) {
                                instrumentData.clear();
                            }
                        }
                    }
                    return;
                } catch (JSONException unused) {
                    return;
                }
        }
    }
}
