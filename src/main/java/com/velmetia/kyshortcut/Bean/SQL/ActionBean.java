/*
 * greenDAO entity for one saved action: ActionBeanDao maps each field to a column in declaration
 * order, and the two @Convert fields are turned into text columns by converters. id is the
 * database key; actionID is the separate string key that ActionBeanSqlUtil looks up, replaces and
 * deletes by.
 */
package com.velmetia.kyshortcut.Bean.SQL;

import com.velmetia.kyshortcut.AddAction.Enum.ActionEnum;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * One saved action. greenDAO stores it (ActionBeanDao), and Gson writes it to backups.
 */
@Entity
public class ActionBean {
    /**
     * Null until the row is inserted; the DAO then writes the new row id back here. A null id also
     * makes addList's insertOrReplace add a new row.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * addList uses it to match incoming beans against stored rows: a match takes over that row's
     * id.
     */
    private String actionID;
    private String actionName;
    /**
     * Stored as the constant's name, so renaming a constant leaves old rows with names valueOf no
     * longer accepts.
     */
    @Convert(converter = ActionEnumConverter.class, columnType = String.class)
    private ActionEnum actioEnum;
    private String actionImg;
    private String actionRemark;
    /**
     * Primitive, so never null; searchAll and searchByNameList order by it ascending.
     */
    private int sortNum;
    private String time;
    @Convert(converter = DetailBean_Converter.class, columnType = String.class)
    private DetailBean detailBean;

    public ActionBean(Long id, String actionID, String actionName, ActionEnum actioEnum, String actionImg,
                      String actionRemark, int sortNum, String time, DetailBean detailBean) {
        this.id = id;
        this.actionID = actionID;
        this.actionName = actionName;
        this.actioEnum = actioEnum;
        this.actionImg = actionImg;
        this.actionRemark = actionRemark;
        this.sortNum = sortNum;
        this.time = time;
        this.detailBean = detailBean;
    }

    /**
     * The DAO's readEntity starts from this empty bean and fills it through the setters.
     */
    public ActionBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActionID() {
        return actionID;
    }

    public void setActionID(String actionID) {
        this.actionID = actionID;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public ActionEnum getActioEnum() {
        return actioEnum;
    }

    public void setActioEnum(ActionEnum actioEnum) {
        this.actioEnum = actioEnum;
    }

    public String getActionImg() {
        return actionImg;
    }

    public void setActionImg(String actionImg) {
        this.actionImg = actionImg;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DetailBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(DetailBean detailBean) {
        this.detailBean = detailBean;
    }

    /**
     * Stores the enum by its name.
     */
    public static class ActionEnumConverter implements PropertyConverter<ActionEnum, String> {
        @Override
        public ActionEnum convertToEntityProperty(String databaseValue) {
            // valueOf throws IllegalArgumentException for a name with no matching constant; null
            // stays null both ways.
            return databaseValue == null ? null : ActionEnum.valueOf(databaseValue);
        }

        @Override
        public String convertToDatabaseValue(ActionEnum entityProperty) {
            return entityProperty == null ? null : entityProperty.name();
        }
    }
}
