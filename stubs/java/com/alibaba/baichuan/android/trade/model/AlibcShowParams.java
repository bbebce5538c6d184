package com.alibaba.baichuan.android.trade.model;

/**
 * Stand-in for the Alibaba Baichuan trade SDK (see README): how AlibcTrade shows a page.
 */
public class AlibcShowParams {

    /**
     * The stand-in opens every page the same way, whatever openType asks.
     */
    public AlibcShowParams(OpenType openType) {
    }
}
