/*
 * Singleton holding full request addresses. Each address is built once, when the singleton is
 * first created, by joining the native base address from isRequest with the native interface path
 * for that interface's index. For example, searchGoodsRequest uses index 0 from
 * SproutNewAppConstant.
 */
package com.galrovex.sproutnewlibrary.http_constant;

import com.galrovex.sproutnewlibrary.SproutNewLibraryApplication;

public class SproutNewAppIpConfig {

    /** 搜索商品请求 */
    public String searchGoodsRequest =
            SproutNewLibraryApplication.getInstance().isRequest()
            + SproutNewLibraryApplication.getInstance().getInterFace(SproutNewAppConstant.getInstance().searchGoodsRequest);


    private static volatile SproutNewAppIpConfig instance;
    /**
     * 获取实例对象
     * @return
     */
    public static SproutNewAppIpConfig getInstance() {
        if (instance == null) {
            synchronized (SproutNewAppIpConfig.class) {
                if (instance == null) {
                    instance = new SproutNewAppIpConfig();
                }
            }
        }
        return instance;
    }
}
