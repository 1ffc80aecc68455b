/*
 * Holds the one ActionBeanDao for a database connection and registers it for ActionBean, so the
 * session's generic entity calls reach it. Its config comes from the map passed in, and clear()
 * empties that DAO's identity cache.
 */
package com.velmetia.kyshortcut.Bean.SQL;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of DAOs. Written by hand in the form greenDAO's generator gives.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig actionBeanDaoConfig;

    private final ActionBeanDao actionBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so the identity scope set up next belongs to this session alone and the config in
        // the map stays untouched.
        actionBeanDaoConfig = daoConfigMap.get(ActionBeanDao.class).clone();
        actionBeanDaoConfig.initIdentityScope(type);

        actionBeanDao = new ActionBeanDao(actionBeanDaoConfig, this);

        registerDao(ActionBean.class, actionBeanDao);
    }

    public void clear() {
        actionBeanDaoConfig.clearIdentityScope();
    }

    public ActionBeanDao getActionBeanDao() {
        return actionBeanDao;
    }
}
