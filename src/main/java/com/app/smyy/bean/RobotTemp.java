package com.app.smyy.bean;

/**
 * 环信临时账号, lets a user who is not logged in read the world chat room.
 */
public class RobotTemp {
    private int id;
    private String userName;
    private String password;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
