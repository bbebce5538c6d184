/*
 * Binds search-result goods into list rows and supplies the view shown when the list is empty. The
 * list widget is given to the adapter after construction, and tapping the empty view puts that
 * widget back into its refreshing state. Each row shows image, shop badge, title, price pair,
 * sales count, note, coupon tag and shop name, with empty values mapped to blank text or a
 * default.
 */
package com.jaldeto.sspq.ui.home.search_result.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrovex.projectlibrary.glide.GlideUtil;
import com.galrovex.projectlibrary.recyclerView.XRecyclerView;
import com.galrovex.projectlibrary.recyclerView.adapter.HelperRecyclerViewHolder;
import com.galrovex.projectlibrary.recyclerView.adapter.HelperStateRecyclerViewAdapter;
import com.galrovex.projectlibrary.util.SdkStrUtil;
import com.jaldeto.sspq.R;
import com.jaldeto.sspq.ui.home.search_result.entity.SearchResultEntity;

import java.text.DecimalFormat;

public class SearchResultAdapter extends HelperStateRecyclerViewAdapter<SearchResultEntity.DataBean> {

    /**
     * Set through setRecyclerView and null until then, in which case tapping the empty view does
     * nothing.
     */
    private XRecyclerView recyclerView;

    public SearchResultAdapter(Context context) {
        super(context, R.layout.item_search_resutl);
    }

    public void setRecyclerView(XRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }


    @Override
    public View getEmptyView(ViewGroup parent) {
        // Inflated fresh from list_no_data on each call; the whole noDataLayout is the tap target
        // for a retry.
        View emptyView = mLInflater.inflate(R.layout.list_no_data, parent, false);
        LinearLayout noDataLayout = emptyView.findViewById(R.id.noDataLayout);
        noDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView != null) {
                    recyclerView.setRefreshing(true);
                }
            }
        });
        return emptyView;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, SearchResultEntity.DataBean item) {
        ImageView icon = helper.getView(R.id.icon);
        GlideUtil.getInstance().thumbnailGlide(mContext, item.getPict_url(), icon);
        //1.(int)淘宝or 天猫标志  详情中可以返回
        //(0:淘宝)
        //(1：天猫)
        if (!SdkStrUtil.isEmpty(item.getUser_type())) {
            if (item.getUser_type() == 0) {//淘宝
                helper.setVisible(R.id.appImage, true);
                helper.setImageResource(R.id.appImage, R.drawable.ic_label_taobao);
            } else if (item.getUser_type() == 1) {//天猫
                helper.setVisible(R.id.appImage, true);
                helper.setImageResource(R.id.appImage, R.drawable.ic_label_tmall);
            }
        } else {//无数据展示
            helper.setVisible(R.id.appImage, false);
        }

        //2.商品标题
        if (!SdkStrUtil.isEmpty(item.getTitle())) {
            helper.setText(R.id.goodsName, item.getTitle());
        } else {
            helper.setText(R.id.goodsName, "");
        }
        //3  商品详情中有优惠券金额  原价zk_final_price
        //(有优惠券)：coupon_amount有数据
        //(预估价=原价-优惠券）
        if (!SdkStrUtil.isEmpty(item.getZk_final_price())) {//商品价格不为空
            if (!SdkStrUtil.isEmpty(item.getCoupon_amount())) {//有优惠券
                if (!SdkStrUtil.isEmpty(item.getUser_type())) {
                    if (item.getUser_type() == 0) {//淘宝价
                        helper.setText(R.id.originalPrice, "淘宝价￥" + item.getZk_final_price());
                    } else if (item.getUser_type() == 1) {//天猫价
                        helper.setText(R.id.originalPrice, "天猫价￥" + item.getZk_final_price());
                    }
                } else {
                    helper.setText(R.id.originalPrice, "￥" + item.getZk_final_price());
                }

                // The coupon amount is a string parsed with Double.valueOf, which throws
                // NumberFormatException on non-numeric text. Example: price 25.9 and coupon 5 show
                // ￥20.9; price 30 and coupon 10 give 20.0, shown as ￥20, since ##.## keeps at most
                // two decimals and drops trailing zeros.
                double d = item.getZk_final_price() - Double.valueOf(item.getCoupon_amount());
                DecimalFormat df = new DecimalFormat("##.##");
                helper.setText(R.id.discountPrice, "￥" + df.format(d));
            } else {//没有优惠券
                helper.setText(R.id.discountPrice, "￥" + item.getZk_final_price());
                helper.setText(R.id.originalPrice, "");
            }
        } else {
            helper.setText(R.id.originalPrice, "");
            helper.setText(R.id.discountPrice, "");
        }


        //4.商品销量
        if (!SdkStrUtil.isEmpty(item.getVolume())) {
            // A missing sales count shows as 0 rather than blank.
            helper.setText(R.id.sellText, "已售  " + item.getVolume());
        } else {
            helper.setText(R.id.sellText, "已售  " + "0");
        }
        //5 说明
        if (!SdkStrUtil.isEmpty(item.getPresale_discount_fee_text())) {
            helper.setText(R.id.shuomingText, item.getPresale_discount_fee_text());
        } else {
            helper.setText(R.id.shuomingText, "");
        }
        // INVISIBLE rather than GONE keeps the space the coupon tag takes in the row layout.
        TextView youhuijuan = helper.getItemView().findViewById(R.id.youhuijuan);
        if (!SdkStrUtil.isEmpty(item.getCoupon_amount())) {
            youhuijuan.setVisibility(View.VISIBLE);
            youhuijuan.setText(item.getCoupon_amount() + "元劵");
        } else {
            youhuijuan.setText("");
            youhuijuan.setVisibility(View.INVISIBLE);
        }

        if (!SdkStrUtil.isEmpty(item.getNick())) {
            helper.setText(R.id.dianpu, item.getNick());
        } else {
            helper.setText(R.id.dianpu,"");
        }
    }

    @Override
    public View getErrorView(ViewGroup parent) {
        return null;
    }

    @Override
    public View getLoadingView(ViewGroup parent) {
        return null;
    }
}
