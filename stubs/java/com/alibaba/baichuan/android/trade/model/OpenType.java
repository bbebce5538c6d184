package com.alibaba.baichuan.android.trade.model;

/**
 * Stand-in for the Alibaba Baichuan trade SDK (see README): how a page opens.
 */
public enum OpenType {
    Native, Auto
}
