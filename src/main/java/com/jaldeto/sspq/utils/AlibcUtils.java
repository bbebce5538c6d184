/*
 * Wraps the trade SDK behind a lazily created singleton. init starts the SDK's asynchronous setup,
 * casting its context to Application, so callers must pass the application object, and only logs
 * the outcome. showTaoBao shows a jump prompt and, after a delay, opens a URL through AlibcTrade,
 * natively when a fixed package data folder is found. The two calls share no state, so nothing
 * here checks that init finished before showTaoBao runs.
 */
package com.jaldeto.sspq.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.galrovex.projectlibrary.util.LogUtil;
import com.galrovex.projectlibrary.util.SdkStrUtil;
import com.galrovex.projectlibrary.util.ToastUtil;

import java.io.File;

public class AlibcUtils {
    private static volatile AlibcUtils instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two racing threads from both creating
     * one.
     */
    public static  AlibcUtils getInstance() {
        if (instance == null) {
            synchronized (AlibcUtils.class) {
                if (instance == null) {
                    instance = new AlibcUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(final Context context) {
        // 第一个参数是Applicaiton， 第二个是初始化回调接口
        AlibcTradeSDK.asyncInit((Application) context, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                AlibcLogger.i("", "初始化成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                AlibcLogger.i("", "初始化失败" + "======>" + msg);
            }
        });

    }


    /**
     * 淘宝原生打开，就需要打开集成页面：
     */
    public void showTaoBao(Context context, String url) {
        LogUtil.e("是否有优惠劵", url + "");
        //有些应用或浏览器被用户手动删除。。。
        boolean isInstalledTaobaoApp = false;
        try {
            final File file = new File("/data/data/com.taobao.taobao");
            // If the folder exists, OpenType.Native is chosen. If it is missing or the check
            // throws, the flag stays false and OpenType.Auto is used.
            isInstalledTaobaoApp = file.exists();
        } catch (Exception e) {
            // can not access file system
        }

        AlibcShowParams alibcShowParams;
        if (isInstalledTaobaoApp) {
            alibcShowParams = new AlibcShowParams(OpenType.Native);
        } else {
            alibcShowParams = new AlibcShowParams(OpenType.Auto);
        }

        // The open type is chosen before this check, but an empty URL still stops here with a
        // toast and no prompt or delay.
        if (SdkStrUtil.isEmpty(url)) {
            ToastUtil.show(context, "此商品无优惠劵");
            return;
        }
        if (!url.contains("https:") && !url.contains("http:")) {
            url = "https:" + url;
        }
        // The prompt stays up for 3000 ms, then it is dismissed and the page opens, unless the user
        // closed the prompt first. new Handler() binds to the calling thread's Looper, so call this
        // from a thread that has one.
        PromptJumpDialog.getInstance().supportStaffDialog(context, "正在跳转淘宝，请稍后...", null);
        // The dialog just shown is captured here, so the delayed check below tests this prompt
        // even if the singleton holds a newer one by then.
        final PromptJumpDialog.ChangeUserDataDialog prompt = PromptJumpDialog.getInstance().getChangeUserDataDialog();
        // url is reassigned above, so an unchanging copy is needed for the anonymous Runnable to
        // capture.
        String finalUrl = url;
        //延时跳转淘宝
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!prompt.isShowing()) {
                    return;
                }
                //跳转淘宝
                PromptJumpDialog.getInstance().dismiss();
                // The context is cast to Activity only when the delay ends, so it must be an
                // Activity. The trade result is only logged by the callback.
                AlibcTrade.openByUrl((Activity) context, "淘宝客基础页面包", finalUrl, null,
                        new WebViewClient(), new WebChromeClient(), alibcShowParams, null, null, new AlibcTradeCallback() {
                            @Override
                            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                                AlibcLogger.i("SearchResultUI", "request success");
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                AlibcLogger.e("SearchResultUI", "code=" + code + ", msg=" + msg);
                            }
                        });
            }
        }, 3000);
    }
}
