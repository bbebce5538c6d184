package com.alibaba.baichuan.trade.biz.login;

/**
 * Stand-in for the Alibaba Baichuan trade SDK's Taobao sign-in (see README): showLogin stands in
 * for the sign-in page and succeeds, after which isLogin is true.
 */
public class AlibcLogin {

    private static final AlibcLogin instance = new AlibcLogin();
    private boolean login;

    public static AlibcLogin getInstance() {
        return instance;
    }

    public boolean isLogin() {
        return login;
    }

    public void showLogin(AlibcLoginCallback callback) {
        login = true;
        callback.onSuccess(0, "", "");
    }
}
