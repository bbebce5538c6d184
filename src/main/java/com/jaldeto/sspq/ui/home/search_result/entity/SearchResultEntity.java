/*
 * Maps the JSON reply of a goods search: the inherited code and msg, plus a list of goods items.
 * Each item has a title, an image, links, a final price, a coupon amount, a sales volume, presale
 * text and a shop nick, under the server's field names, with getters only.
 */
package com.jaldeto.sspq.ui.home.search_result.entity;

import com.jaldeto.sspq.entity.BaseEntity;

import java.util.List;

/**
 * Reply of the goods search: one page of goods in data.
 */
public class SearchResultEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One goods item, named as the server's JSON.
     */
    public static class DataBean {
        private String title;
        private String pict_url;
        private String url;
        private String coupon_share_url;
        /** 0 Taobao, 1 Tmall */
        private Integer user_type;
        /**
         * Boxed types let a value that is missing from the reply stay null, so callers have to
         * check before unboxing the price, the user type or the volume.
         */
        private Double zk_final_price;
        /**
         * Kept as text, unlike the numeric final price, so any arithmetic on it needs parsing
         * first.
         */
        private String coupon_amount;
        private Long volume;
        private String presale_discount_fee_text;
        private String nick;

        public String getTitle() {
            return title;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getUrl() {
            return url;
        }

        public String getCoupon_share_url() {
            return coupon_share_url;
        }

        public Integer getUser_type() {
            return user_type;
        }

        public Double getZk_final_price() {
            return zk_final_price;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public Long getVolume() {
            return volume;
        }

        public String getPresale_discount_fee_text() {
            return presale_discount_fee_text;
        }

        public String getNick() {
            return nick;
        }
    }
}
