/*
 * Extends the fans type with a phone number and a phone-book nickname, so these entries also carry
 * a letter and sort with UserSimpleVo.UserComparator.
 */
package com.app.smyy.bean;

/**
 * 用户通讯录信息
 */
public class UserSimpleVoPhone extends UserSimpleVoFans {

    private String telephoneNickname;
    private String phone;

    public String getTelephoneNickname() {
        return telephoneNickname;
    }

    public void setTelephoneNickname(String telephoneNickname) {
        this.telephoneNickname = telephoneNickname;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The parameter is named telephone, but it is written to phone.
     */
    public void setPhone(String telephone) {
        this.phone = telephone;
    }
}
