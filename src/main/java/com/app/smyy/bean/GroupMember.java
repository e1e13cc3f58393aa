/*
 * Turns a user into a list item whose itemType picks one of three layouts: a normal member, or the
 * add and delete entries built with the itemType-only constructor.
 */
package com.app.smyy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class GroupMember extends UserSimpleVoFans implements MultiItemEntity, Serializable {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_DELETE = 2;
    private int itemType;

    public GroupMember() {
    }

    public GroupMember(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Copies eleven user fields one by one from a UserSimpleVo and sets TYPE_NORMAL; any other
     * field keeps its default, and a null fans throws NullPointerException.
     */
    public GroupMember(UserSimpleVo fans) {
        itemType = TYPE_NORMAL;
        setDistance(fans.getDistance());
        setuAuthType(fans.getuAuthType());
        setuCompanyType(fans.getuCompanyType());
        setuCompanyAuth(fans.getuCompanyAuth());
        setuHeadimg(fans.getuHeadimg());
        setuId(fans.getuId());
        setuIsMember(fans.getuIsMember());
        setuNickname(fans.getuNickname());
        setuSex(fans.getuSex());
        setuSign(fans.getuSign());
        setUno(fans.getUno());
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
