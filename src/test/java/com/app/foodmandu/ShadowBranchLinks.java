package com.app.foodmandu;

import android.app.Activity;
import android.net.Uri;
import io.branch.referral.Branch;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Branch's servers, which resolve a tapped link into the parameters its campaign was made with: here a
 * link's parameters are the query parameters of the link that started the activity, with {@code +clicked_branch_link};
 * without a link, none (as for an app opened from its icon). Used with {@code instrumentedPackages = "io.branch.referral"}.
 */
@Implements(Branch.class)
public class ShadowBranchLinks {
    @Implementation
    protected boolean initSession(Branch.BranchReferralInitListener callback, Activity activity) {
        // A missing intent or an intent without data counts as no link.
        Uri link = activity.getIntent() == null ? null : activity.getIntent().getData();
        JSONObject params = new JSONObject();
        try {
            if (link != null) {
                params.put("+clicked_branch_link", true);
                // Each value is kept as a string; for a repeated name Uri gives its first value.
                for (String name : link.getQueryParameterNames()) params.put(name, link.getQueryParameter(name));
            } else {
                params.put("+clicked_branch_link", false);
            }
        } catch (JSONException e) {
            // JSONObject.put declares a checked exception; it is rethrown unchecked to fail the
            // run.
            throw new IllegalStateException(e);
        }
        // runOnUiThread runs the callback at once when already on the UI thread. The error is
        // always null, so a session never fails.
        if (callback != null) activity.runOnUiThread(() -> callback.onInitFinished(params, null));
        // The session always reports itself started.
        return true;
    }
}
