/*
 * Creates one DAO per invoke call, choosing the class by the index fixed at construction. Every
 * DAO gets the same database. Each call builds a new object rather than reusing an earlier one.
 */
package com.synevik.library.repository.storage.database;

import com.synevik.library.repository.storage.database.dao.AgentsDao_Impl;
import com.synevik.library.repository.storage.database.dao.DraftMessagesDao_Impl;
import com.synevik.library.repository.storage.database.dao.FilesDao_Impl;
import com.synevik.library.repository.storage.database.dao.KbDao_Impl;
import com.synevik.library.repository.storage.database.dao.MessagesDao_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {
    public final int index;

    public final HcSdkDatabase_Impl database;

    public DaoFactory(HcSdkDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        Object instance;
        // Index 0 gives KbDao_Impl, 1 AgentsDao_Impl, 2 DraftMessagesDao_Impl and 3 FilesDao_Impl.
        // Any other value, including negatives or 4 and above, falls to MessagesDao_Impl, so an
        // unexpected index never throws.
        switch (this.index) {
            case 0:
                instance = new KbDao_Impl(this.database);
                break;
            case 1:
                instance = new AgentsDao_Impl(this.database);
                break;
            case 2:
                instance = new DraftMessagesDao_Impl(this.database);
                break;
            case 3:
                instance = new FilesDao_Impl(this.database);
                break;
            default:
                instance = new MessagesDao_Impl(this.database);
                break;
        }
        return instance;
    }
}
