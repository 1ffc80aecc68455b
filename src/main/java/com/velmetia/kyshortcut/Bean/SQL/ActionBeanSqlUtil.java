package com.velmetia.kyshortcut.Bean.SQL;

import com.velmetia.kyshortcut.AD.MyApp;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * Reads and writes the saved actions. Every query takes its values as parameters.
 */
public class ActionBeanSqlUtil {
    private static final ActionBeanSqlUtil ourInstance = new ActionBeanSqlUtil();

    public static ActionBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ActionBeanSqlUtil() {
    }

    private ActionBeanDao dao() {
        return MyApp.getInstance().getDaoSession().getActionBeanDao();
    }

    /** Inserts the bean, or replaces the stored row with the same id. */
    public void add(ActionBean actionBean) {
        dao().insertOrReplace(actionBean);
    }

    /** A bean whose actionID is stored replaces that row; any other becomes a new row. */
    public void addList(List<ActionBean> list) {
        for (ActionBean bean : list) {
            ActionBean stored = bean.getActionID() == null ? null : searchByID(bean.getActionID());
            bean.setId(stored == null ? null : stored.getId());
        }
        dao().insertOrReplaceInTx(list);
    }

    public List<ActionBean> searchAll() {
        return dao().queryBuilder().orderAsc(ActionBeanDao.Properties.SortNum).list();
    }

    /** The actions whose name contains the text. */
    public List<ActionBean> searchByNameList(String name) {
        return dao().queryBuilder().where(new WhereCondition.StringCondition(
                        "INSTR(" + ActionBeanDao.Properties.ActionName.columnName + ", ?) > 0", name))
                .orderAsc(ActionBeanDao.Properties.SortNum).list();
    }

    public ActionBean searchByID(String actionID) {
        List<ActionBean> list = dao().queryBuilder().where(ActionBeanDao.Properties.ActionID.eq(actionID)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public void delByID(String actionID) {
        dao().deleteInTx(dao().queryBuilder().where(ActionBeanDao.Properties.ActionID.eq(actionID)).list());
    }
}
