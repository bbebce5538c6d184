/*
 * Lazily created singleton holding string keys for cached login, token and enterprise data, the
 * names of server environments and image address prefixes, and the index of the search-goods
 * interface. Most keys are instance fields rather than static ones, so callers read them through
 * getInstance(), as HttpPresenter does for TOKEN.
 */
package com.galrovex.sproutnewlibrary.http_constant;

public class SproutNewAppConstant {

    /** 使用到的公用的常量*/
    public String PRISON_SHARED_PATH = "swtsTraceShared";
    public String LOGIN_USER_DATA_PATH = "userLogin";
    public String ENTERPRISE_MESSAGE_DATA_PATH = "enterpriseMessage";
    public String PRODUCT_DETAIL = "product_detail";
    /**
     * HttpPresenter uses this key to read the token from SharedCache for its Authorization header,
     * so changing the value stops tokens already saved under it from being found.
     */
    public String TOKEN = "toten";
    public String LOGIN_STATE = "loginState";
    public String show_hint_Notification = "notShowHint";
    /**
     * Shown as a toast by doArrayUploadBatch when an upload reply carries code "1000".
     */
    public String LOGIN_ERROR = "登录失败或未登录";
    public static final String DEBUG = "debug";
    public static final String OFFICIAL = "official";
    public static final String DEMONSTRATION = "demonstration";
    /** 图片请求前缀*/
    public static final String IMAGEURLLOCALDEBUG_ONE = "imageUrlLocaldebugOne";
    public static final String IMAGEURLLOCALDEBUG_TWO = "imageUrlLocaldebugTwo";
    public static final String IMAGEURLDEBUG = "imageUrlDebug";
    public static final String IMAGEURLDEMONSTRATION = "imageUrlDemonstration";
    public static final String IMAGEURLOFFICIAL = "imageUrlOfficial";
    /** 本地测试－1*/
    public static final String LOCALDEBUG_ONE = "localdebugOne";
    /** 本地测试－2*/
    public static final String LOCALDEBUG_TWO = "localdebugTwo";


    //搜索商品接口编号
    public int searchGoodsRequest = 0x0;




    private static volatile SproutNewAppConstant instance;

    /**
     * 获取实例对象
     * @return
     */
    public static SproutNewAppConstant getInstance() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating an object, and volatile on instance makes a thread that sees it non-null also
        // see its initialized fields.
        if (instance == null) {
            synchronized (SproutNewAppConstant.class) {
                if (instance == null) {
                    instance = new SproutNewAppConstant();
                }
            }
        }
        return instance;
    }

}
