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
        Object builder;
        switch (kind) {
            case 1: {
                HCAvatarTheme wrap2 = theme;
                HCNotificationsTheme.Builder notificationsBuilder = (HCNotificationsTheme.Builder) p1;
                builder = notificationsBuilder.setAvatarTheme(wrap2);
                return builder;
            }
            case 2: {
                HCAvatarTheme wrap3 = theme;
                HCNotificationsTheme.Builder p12 = (HCNotificationsTheme.Builder) p1;
                builder = p12.setAvatarTheme(wrap3);
                return builder;
            }
            default: {
                HCAvatarTheme temp = theme;
                HCChatAreaTheme.Builder p13 = (HCChatAreaTheme.Builder) p1;
                builder = p13.setAvatarTheme(temp);
                return builder;
            }
            case 0: {
                HCAvatarTheme wrap = theme;
                HCToolbarAreaTheme.Builder toolbarAreaThemeBuilder = (HCToolbarAreaTheme.Builder) p1;
                builder = toolbarAreaThemeBuilder.setAvatarTheme(wrap);
                return builder;
            }
        }
    }
}
