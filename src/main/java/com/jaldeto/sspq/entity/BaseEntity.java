package com.jaldeto.sspq.entity;

/**
 * The code and msg that every reply of the goods server carries.
 */
public class BaseEntity {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
