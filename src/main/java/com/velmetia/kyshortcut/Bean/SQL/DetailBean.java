/*
 * Holds one detail record as a mutable bag of fields whose getters and setters do no checking,
 * copying or defaulting, so each value is whatever the caller last set. DetailBean_Converter turns
 * a whole instance into Gson JSON and back, and Gson names the JSON keys after the fields, not
 * after the accessors. Renaming a field therefore changes its stored key, even when its getter
 * keeps its name, and rows written under the old key then load that field as its Java default.
 * Nested ActionBean values and all lists travel inside the same JSON text.
 */
package com.velmetia.kyshortcut.Bean.SQL;

import android.graphics.Rect;

import java.util.List;

/**
 * Gson builds instances through the implicit no-argument constructor, so a key missing from stored
 * JSON leaves its field at 0, false or null; readers must cope with those defaults, for example a
 * null list or a null mRect.
 */
public class DetailBean {


    private String name;
    private String text;
    /**
     * pointX0/pointY0 and pointX1/pointY1 are two separate coordinate pairs held as plain ints;
     * nothing here orders them or checks that they lie on screen.
     */
    private int pointX0;
    private int pointY0;
    private int pointX1;
    private int pointY1;
    private String imgString;
    private int value;
    /**
     * The capitalized field names become the JSON keys "MaxNum" and "MinNum"; nothing here keeps
     * MinNum at or below MaxNum.
     */
    private int MaxNum;
    private int MinNum;
    private int repeat;
    /**
     * Gson writes the Android Rect through its public left, top, right and bottom fields under the
     * key "mRect", while callers reach it through getRect and setRect.
     */
    private Rect mRect;
    /**
     * Stored under the key "druation", the same spelling the accessors use.
     */
    private int druation;
    private int delayTime;
    private int offsetX;
    private int offsetY;

    private String autoID;
    private String appName;
    private String packName;
    private String msg;
    /**
     * gotoAction, mActionBeanList and mElseActionBeanList hold whole ActionBean objects, so Gson
     * writes each referenced action inline inside this bean's JSON.
     */
    private ActionBean gotoAction;
    private List<ActionBean> mActionBeanList;
    private List<ActionBean> mElseActionBeanList;

    private String viewID;
    private int viewLimitType;
    private String viewLimitValue;

    /**
     * The boolean fields keep their "is" prefix as JSON keys (for example "isChecked"), while
     * their setters drop it (setChecked).
     */
    private boolean isChecked;
    private String bigSign;
    private String bigNum;

    private String regex;

    private String sign;

    private String title;

    private int picLike;

    private boolean isOCR;
    private boolean isCover;
    private boolean isOpen;
    private boolean isPost;
    /**
     * With Gson's default settings a null list is left out of the JSON, while an empty list is
     * written as [], so the two load back differently.
     */
    private List<String> mStringList;
    private List<String> mAutoList;

    private String startTime;
    private String endTime;
    private int progress;

    private int logLevel;
    private int timeout;



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getPointX0() {
        return pointX0;
    }

    public void setPointX0(int pointX0) {
        this.pointX0 = pointX0;
    }

    public int getPointY0() {
        return pointY0;
    }

    public void setPointY0(int pointY0) {
        this.pointY0 = pointY0;
    }

    public int getPointX1() {
        return pointX1;
    }

    public void setPointX1(int pointX1) {
        this.pointX1 = pointX1;
    }

    public int getPointY1() {
        return pointY1;
    }

    public void setPointY1(int pointY1) {
        this.pointY1 = pointY1;
    }

    public String getImgString() {
        return imgString;
    }

    public void setImgString(String imgString) {
        this.imgString = imgString;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getMaxNum() {
        return MaxNum;
    }

    /**
     * The parameter differs from the field only in case, which is why the assignment needs no
     * this. prefix.
     */
    public void setMaxNum(int maxNum) {
        MaxNum = maxNum;
    }

    public int getMinNum() {
        return MinNum;
    }

    public void setMinNum(int minNum) {
        MinNum = minNum;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    /**
     * Hands back the stored Rect object itself, so changing it changes this bean; setRect likewise
     * keeps the caller's object rather than a copy.
     */
    public Rect getRect() {
        return mRect;
    }

    public void setRect(Rect mRect) {
        this.mRect = mRect;
    }

    public int getDruation() {
        return druation;
    }

    public void setDruation(int druation) {
        this.druation = druation;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public String getAutoID() {
        return autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ActionBean getGotoAction() {
        return gotoAction;
    }

    public void setGotoAction(ActionBean gotoAction) {
        this.gotoAction = gotoAction;
    }

    /**
     * Returns the list object this bean holds, so adding or removing actions through it alters the
     * bean directly; it is null when never set.
     */
    public List<ActionBean> getActionBeanList() {
        return mActionBeanList;
    }

    public void setActionBeanList(List<ActionBean> mActionBeanList) {
        this.mActionBeanList = mActionBeanList;
    }

    public List<ActionBean> getElseActionBeanList() {
        return mElseActionBeanList;
    }

    public void setElseActionBeanList(List<ActionBean> mElseActionBeanList) {
        this.mElseActionBeanList = mElseActionBeanList;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getViewLimitType() {
        return viewLimitType;
    }

    public void setViewLimitType(int viewLimitType) {
        this.viewLimitType = viewLimitType;
    }

    public String getViewLimitValue() {
        return viewLimitValue;
    }

    public void setViewLimitValue(String viewLimitValue) {
        this.viewLimitValue = viewLimitValue;
    }

    public String getViewID() {
        return viewID;
    }

    public void setViewID(String viewID) {
        this.viewID = viewID;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getBigSign() {
        return bigSign;
    }

    public void setBigSign(String bigSign) {
        this.bigSign = bigSign;
    }

    public String getBigNum() {
        return bigNum;
    }

    public void setBigNum(String bigNum) {
        this.bigNum = bigNum;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPicLike() {
        return picLike;
    }

    public void setPicLike(int picLike) {
        this.picLike = picLike;
    }

    public boolean isOCR() {
        return isOCR;
    }

    public void setOCR(boolean OCR) {
        isOCR = OCR;
    }

    public boolean isCover() {
        return isCover;
    }

    public void setCover(boolean cover) {
        isCover = cover;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isPost() {
        return isPost;
    }

    public void setPost(boolean post) {
        isPost = post;
    }

    public List<String> getStringList() {
        return mStringList;
    }

    public void setStringList(List<String> mStringList) {
        this.mStringList = mStringList;
    }

    public List<String> getAutoList() {
        return mAutoList;
    }

    public void setAutoList(List<String> mAutoList) {
        this.mAutoList = mAutoList;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

}
