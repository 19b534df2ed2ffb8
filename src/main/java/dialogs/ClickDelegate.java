package dialogs;

import android.view.View;

import com.synevik.library.utils.views.icon_progress.HcIconProgress;
import com.synevik.library.utils.views.placeholder.HcPlaceholderView;
import com.synevik.library.utils.views.search_view.SearchFieldView;
import com.synevik.library.utils.views.toolbar.chat.HCToolbarView;

import kotlin.jvm.functions.Function0;

public final class ClickDelegate implements View.OnClickListener {
    public final int kind;
    public final Function0 callback;

    public ClickDelegate(Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Function0 function0 = this.callback;
        switch (i) {
            case 0:
                function0.invoke();
                return;
            case 1: {
                int ignored = HcIconProgress.$stable;
                function0.invoke();
                return;
            }
            case 2: {
                int ignored = HcPlaceholderView.$stable;
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
            case 3: {
                int ignored = SearchFieldView.$stable;
                function0.invoke();
                return;
            }
            case 4: {
                int ignored = SearchFieldView.$stable;
                function0.invoke();
                return;
            }
            case 5: {
                int ignored = HCToolbarView.$stable;
                function0.invoke();
                return;
            }
            case 6: {
                int ignored = HCToolbarView.$stable;
                function0.invoke();
                return;
            }
            default: {
                int ignored = HCToolbarView.$stable;
                function0.invoke();
                return;
            }
        }
    }
}
