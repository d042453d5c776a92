package org.litepal;

import org.litepal.crud.DataHandler;

import java.util.List;

/**
 * Stand-in for LitePal's org.litepal.FluentQuery (LitePal is not served): the where, order and
 * find chain the app calls. The first condition is the where clause, the rest its arguments.
 */
public class FluentQuery {

    String[] mConditions;
    String mOrderBy;

    public FluentQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataHandler.query(modelClass, mConditions, mOrderBy, null);
    }

    /** The first matching row, or null when none matches. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataHandler.query(modelClass, mConditions, mOrderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
