/*
 * Stand-in for LitePal's ClusterQuery (org.litepal, 1.x API), written for this app: the query
 * returned by DataSupport.where(...). conditions[0] is the where clause, the rest its arguments.
 */
package org.litepal.crud;

import org.litepal.crud.async.FindExecutor;

import java.util.Arrays;
import java.util.List;

public class ClusterQuery {

    private final String where;
    private final String[] args;

    ClusterQuery(String[] conditions) {
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        } else {
            where = null;
            args = null;
        }
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, where, args, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataSupport.query(modelClass, where, args, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> FindExecutor findFirstAsync(final Class<T> modelClass) {
        final FindExecutor executor = new FindExecutor();
        new Thread(new Runnable() {
            @Override
            public void run() {
                executor.finish(findFirst(modelClass));
            }
        }).start();
        return executor;
    }
}
