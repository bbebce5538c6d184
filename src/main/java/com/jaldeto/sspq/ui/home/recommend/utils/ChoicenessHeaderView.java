/*
 * Builds the recommend list's header: an auto-rotating banner whose images this class loads
 * through GlideUtil, and four keyword labels that each open SearchResultUI to search for their own
 * text. Tapping a banner image opens the link at the same position in a parallel link list through
 * showTaoBao. One shared instance serves every caller, but each getHeaderView call inflates and
 * wires up a new view.
 */
package com.jaldeto.sspq.ui.home.recommend.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovex.projectlibrary.glide.GlideUtil;
import com.jaldeto.sspq.R;
import com.jaldeto.sspq.ui.home.search_result.ui.SearchResultUI;
import com.jaldeto.sspq.utils.AlibcUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ChoicenessHeaderView extends ImageLoader {

    /**
     * Double-checked locking: volatile makes the instance created inside the synchronized block
     * visible to threads that skip the lock.
     */
    private static volatile ChoicenessHeaderView instance;
    public static ChoicenessHeaderView getInstance(){
        if (instance == null){
            synchronized (ChoicenessHeaderView.class){
                if (instance == null){
                    instance = new ChoicenessHeaderView();
                }
            }
        }
        return instance;
    }

    public View getHeaderView(final Context context){
        // Inflated without a parent, so the root's layout attributes are not applied here; the
        // view gets a parent only when the caller adds it, as a list header in the fragment.
        View mHeaderView = LayoutInflater.from(context).inflate(R.layout.choiceness_header_view, null);
        Banner banner = mHeaderView.findViewById(R.id.banner);
        List<Object> imageArray = new ArrayList<>();
		// Kept in the same order as imageArray: banner position 0 opens link 0 and position 1
		// opens link 1, so both lists must grow together.
		final List<String> imageUrl = new ArrayList<>();
		imageUrl.add("https://s.click.taobao.com/HE2Zaxv");
		imageUrl.add("https://s.click.taobao.com/ScNYaxv");
        imageArray.add("http://img.shop.example/banners/uuu.jpg");
        imageArray.add("http://img.shop.example/banners/yyyyy.jpg");
        // Rotates every 3000 ms, and passing this as the loader sends each image entry through
        // displayImage below.
        banner.setImages(imageArray).setDelayTime(3000).setImageLoader(this).start();
		banner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				AlibcUtils.getInstance().showTaoBao(context,imageUrl.get(position));
			}
		});

        final TextView one = mHeaderView.findViewById(R.id.one);
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchResultUI.class);
                // The label's text is read at tap time and passed as the searchData extra, so it
                // follows whatever text the layout gives the label.
                intent.putExtra("searchData", one.getText().toString());
                context.startActivity(intent);
            }
        });

        final TextView two = mHeaderView.findViewById(R.id.two);
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchResultUI.class);
                intent.putExtra("searchData", two.getText().toString());
                context.startActivity(intent);
            }
        });

        final TextView three = mHeaderView.findViewById(R.id.three);
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchResultUI.class);
                intent.putExtra("searchData", three.getText().toString());
                context.startActivity(intent);
            }
        });

        final TextView four = mHeaderView.findViewById(R.id.four);
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchResultUI.class);
                intent.putExtra("searchData", four.getText().toString());
                context.startActivity(intent);
            }
        });

        return mHeaderView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Each banner entry is a URL string, so toString yields the address handed to GlideUtil.
        Log.e("图片地址", "=========>"+path);
        GlideUtil.getInstance().thumbnailGlide(context, path.toString(), imageView);
    }
}
