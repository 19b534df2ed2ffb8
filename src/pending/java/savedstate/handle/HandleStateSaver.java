/*
 * Builds the saved-state Bundle for a SavedStateHandleImpl when the SavedStateRegistry asks this
 * provider for it. saveState first passes the current value of each MutableStateFlow in d, with
 * its key, to a(value, key). It then does the same with the Bundle saved by each nested provider
 * in b. Finally it turns every entry of map a into a key and value Pair for bundleOf.
 */
package savedstate.handle;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class HandleStateSaver implements SavedStateRegistry.SavedStateProvider {
    public final SavedStateHandleImpl handle;

    public HandleStateSaver(SavedStateHandleImpl handleImpl) {
        this.handle = handleImpl;
    }

    @Override
    public final Bundle saveState() {
        SavedStateHandleImpl handleImpl = this.handle;
        Pair[] pairs;
        for (Map.Entry entry : (Set<Map.Entry>) MapsKt.l(handleImpl.d).entrySet()) {
            // Each key is cast to String, so a non-String key would throw ClassCastException.
            String key = (String) entry.getKey();
            Object value = ((MutableStateFlow) entry.getValue()).getValue();
            handleImpl.a(value, key);
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) MapsKt.l(handleImpl.b).entrySet()) {
            String str = (String) entry2.getKey();
            // Each nested provider's saveState runs here, during the outer save.
            Bundle bundleSaveState = ((SavedStateRegistry.SavedStateProvider) entry2.getValue()).saveState();
            handleImpl.a(bundleSaveState, str);
        }
        // Map a is read only after both loops finish. An empty map gives a zero-length array and
        // so an empty Bundle.
        LinkedHashMap map = handleImpl.a;
        if (map.isEmpty()) {
            pairs = new Pair[0];
        } else {
            ArrayList arrayList = new ArrayList(map.size());
            for (Map.Entry entry3 : (Set<Map.Entry>) map.entrySet()) {
                arrayList.add(new Pair((String) entry3.getKey(), entry3.getValue()));
            }
            pairs = (Pair[]) arrayList.toArray(new Pair[0]);
        }
        // bundleOf takes the pairs as varargs, so two entries give a Bundle with two keys.
        return BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
    }
}
