/*
 * A Kotlin Function1 that applies one fixed HCAvatarTheme to the theme builder it receives and
 * returns the result of setAvatarTheme. Kind picks the builder type: 0 for toolbar area, 1 or 2
 * for notifications, and any other value for chat area.
 */
package app.synevik.theme;

import com.synevik.library.core.options.theme.HCAvatarTheme;
import com.synevik.library.core.options.theme.HCChatAreaTheme;
import com.synevik.library.core.options.theme.HCNotificationsTheme;
import com.synevik.library.core.options.theme.HCTheme;
import com.synevik.library.core.options.theme.HCToolbarAreaTheme;

import kotlin.jvm.functions.Function1;

public final class HCThemeBuilderFunction implements Function1 {

    public final int kind;
    public final HCAvatarTheme theme;

    public HCThemeBuilderFunction(HCAvatarTheme theme, int kind) {
        this.kind = kind;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument is cast without a check, so a builder that does not match kind throws
        // ClassCastException.
        switch (kind) {
            case 1: {
                return ((HCNotificationsTheme.Builder) p1).setAvatarTheme(theme);
            }
            case 2: {
                return ((HCNotificationsTheme.Builder) p1).setAvatarTheme(theme);
            }
            // Although default comes before case 0 here, kind 0 still goes to case 0.
            default: {
                return ((HCChatAreaTheme.Builder) p1).setAvatarTheme(theme);
            }
            case 0: {
                return ((HCToolbarAreaTheme.Builder) p1).setAvatarTheme(theme);
            }
        }
    }
}
