/*
 * Function0 that closes the article activity; both mode branches call finish, so the mode value
 * never changes what happens.
 */
package com.synevik.library.ui.screens.knowledge_base.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArticleFinishAction implements Function0<Object> {

    public final int mode;
    public final HcKbArticleActivity activity;

    public ArticleFinishAction(HcKbArticleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                this.activity.finish();
                // Unit.INSTANCE is returned because a Kotlin caller of this Function0 expects a
                // Unit result.
                return Unit.INSTANCE;
            }
            default: {
                this.activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
