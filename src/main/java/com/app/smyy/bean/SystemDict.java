/*
 * Holds one system dictionary entry: key, value, description, ordering number, its own spId and a
 * pid. It also carries a list of further SystemDict objects, so one entry can hold nested entries.
 * The getters and setters are plain; nothing here sorts by orderNum or links list to pid.
 */
package com.app.smyy.bean;

import java.util.List;

/**
 * 系统字典表 数据
 */
public class SystemDict {

    private String createTime;
    private String isDeleted;
    private String spDescription;
    private String spKey;
    private String spValue;

    private int pid;
    private int orderNum;
    private int spId;

    /**
     * Has the same type as the enclosing class, so entries can nest to any depth. It stays null
     * until setList is called, and getList returns the stored list itself rather than a copy.
     */
    private List<SystemDict> list;

    public String getSpValue() {
        return spValue;
    }

    public void setSpValue(String spValue) {
        this.spValue = spValue;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getSpKey() {
        return spKey;
    }

    public void setSpKey(String spKey) {
        this.spKey = spKey;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getSpDescription() {
        return spDescription;
    }

    public void setSpDescription(String spDescription) {
        this.spDescription = spDescription;
    }

    public List<SystemDict> getList() {
        return list;
    }

    public void setList(List<SystemDict> list) {
        this.list = list;
    }

    public int getSpId() {
        return spId;
    }

    public void setSpId(int spId) {
        this.spId = spId;
    }
}
