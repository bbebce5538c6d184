/*
 * Binds SearchResultEntity.DataBean goods items into the item_choiceness row layout for a
 * HelperStateRecyclerViewAdapter. Each bind loads the thumbnail with GlideUtil and fills the
 * platform badge, title, prices, sales count, presale text, coupon label and shop nick. Any field
 * that is empty gets a blank or a default value. The only custom state view is the empty view,
 * which asks the attached XRecyclerView to refresh when tapped. setRecyclerView must be called for
 * that tap to do anything.
 */
package com.jaldeto.sspq.ui.home.recommend.adapter;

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

public class ChoicenessAdapter extends HelperStateRecyclerViewAdapter<SearchResultEntity.DataBean> {

    /**
     * Optional reference used only by the empty view's click handler, so it may stay null.
     */
    private XRecyclerView recyclerView;

    public ChoicenessAdapter(Context context){
        super(context, R.layout.item_choiceness);
    }

    public void setRecyclerView( XRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        // The empty layout is inflated without attaching to the parent because the base adapter
        // decides where it goes.
        View emptyView = mLInflater.inflate(R.layout.list_no_data,parent,false);
        LinearLayout layout = emptyView.findViewById(R.id.noDataLayout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without setRecyclerView the tap is ignored instead of refreshing.
                if (recyclerView!=null){
                    recyclerView.setRefreshing(true);
                }
            }
        });
        return emptyView;
    }
    @Override
    public View getErrorView(ViewGroup parent) {
        return null;
    }
    @Override
    public View getLoadingView(ViewGroup parent) {
        return null;
    }
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position ,final SearchResultEntity.DataBean item) {

        ImageView imageView = viewHolder.getView(R.id.icon);
        GlideUtil.getInstance().thumbnailGlide(mContext,item.getPict_url(),imageView);

        // user_type 0 shows the Taobao badge and 1 shows the Tmall badge. When the type is empty
        // the badge is hidden; other values leave the badge as it is.
        if (!SdkStrUtil.isEmpty(item.getUser_type())){
            if (item.getUser_type()==0) {//淘宝

               viewHolder.setVisible(R.id.appImage,true);
               viewHolder.setImageResource(R.id.appImage,R.drawable.ic_label_taobao);

            }else if(item.getUser_type()==1){//天猫

              viewHolder.setVisible(R.id.appImage,true);
              viewHolder.setImageResource(R.id.appImage,R.drawable.ic_label_tmall);
            }
          }else{
            viewHolder.setVisible(R.id.appImage,false);
        }

        if (!SdkStrUtil.isEmpty(item.getTitle()))   {
            viewHolder.setText(R.id.goodsName,item.getTitle());
        }else {
            viewHolder.setText(R.id.goodsName,"");
        }

        // With a coupon, the original price gets a platform prefix and the discounted price is
        // shown. Without a coupon, the final price goes in the discount slot and the original slot
        // is blanked.
        if (!SdkStrUtil.isEmpty(item.getZk_final_price())){

          if (!SdkStrUtil.isEmpty(item.getCoupon_amount())){

              if (!SdkStrUtil.isEmpty(item.getUser_type())){
                  if (item.getUser_type()==0) {//淘宝
                      viewHolder.setText(R.id.originalPrice,"淘宝价￥"+item.getZk_final_price());
                  }else if(item.getUser_type()==1){//天猫
                      viewHolder.setText(R.id.originalPrice,"天猫价￥"+item.getZk_final_price());
                  }
              } else{
                  viewHolder.setText(R.id.originalPrice, "￥"+item.getZk_final_price());

              }
              // The coupon string is parsed as an integer, so a non-integer coupon throws
              // NumberFormatException. Example: price 30.5 with coupon "5" gives 25.5, shown as
              // "￥25.5".
              double a = item.getZk_final_price()-Integer.valueOf(item.getCoupon_amount());
              // The pattern "##.##" keeps at most two decimals and drops trailing zeros, so 17.0
              // prints as "17" and 12.345 prints as "12.35".
              DecimalFormat decimalFormat=new DecimalFormat("##.##");
              viewHolder.setText(R.id.discountPrice, "￥"+decimalFormat.format(a));

          }else{
              viewHolder.setText(R.id.discountPrice, "￥"+   item.getZk_final_price());
              viewHolder.setText(R.id.originalPrice,"");
          }




        } else{
            viewHolder.setText(R.id.originalPrice,"");
            viewHolder.setText(R.id.discountPrice,"");
        }

        if (!SdkStrUtil.isEmpty(item.getVolume())){
            viewHolder.setText(R.id.sellText,"已售  "+item.getVolume());
        }else {
            // A missing volume is shown as 0 sold rather than a blank.
            viewHolder.setText(R.id.sellText,"已售  "+"0");
        }

        if (!SdkStrUtil.isEmpty(item.getPresale_discount_fee_text())){
            viewHolder.setText(R.id.shuomingText,item.getPresale_discount_fee_text());
        }else {
            viewHolder.setText(R.id.shuomingText,"");
        }

        // The coupon label is read straight from the item view, and its visibility is set in both
        // branches so a reused row never keeps an old coupon.
        TextView textView = (TextView) viewHolder.getItemView().findViewById(R.id.youhuijuan);
        if (!SdkStrUtil.isEmpty(item.getCoupon_amount())){
            textView.setVisibility(View.VISIBLE);
            textView.setText( item.getCoupon_amount()+"元劵");
        }else {
            textView.setText("");
            // INVISIBLE rather than GONE keeps the label's space, so the row layout stays the same
            // whether or not there is a coupon.
            textView.setVisibility(View.INVISIBLE);
        }

        if (!SdkStrUtil.isEmpty(item.getNick())){
            viewHolder.setText(R.id.dianpu,item.getNick() );
        }else {
            viewHolder.setText(R.id.dianpu,"");
        }

    }
}
