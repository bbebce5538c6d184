package com.alibaba.baichuan.trade.biz.context;

/**
 * Stand-in for the Alibaba Baichuan trade SDK (see README): the result of an opened page.
 */
public class AlibcTradeResult {
}
