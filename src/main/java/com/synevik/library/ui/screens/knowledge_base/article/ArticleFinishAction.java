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
        int mode = this.mode;
        HcKbArticleActivity activityRef = this.activity;

        switch (mode) {
            case 0: {
                int id = HcKbArticleActivity.$stable;
                activityRef.finish();
                return Unit.INSTANCE;
            }
            default: {
                int id = HcKbArticleActivity.$stable;
                activityRef.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
