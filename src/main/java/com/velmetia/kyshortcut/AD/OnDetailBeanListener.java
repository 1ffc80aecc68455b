package com.velmetia.kyshortcut.AD;

import com.velmetia.kyshortcut.Bean.SQL.DetailBean;

/**
 * Receives what an action editor produced: the label to store for the action and its DetailBean.
 */
public interface OnDetailBeanListener {
    void result(boolean isSave, String actionName, DetailBean detailBean);
}
