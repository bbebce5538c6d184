/*
 * Android application class that loads the native library InterfaceUrl and exposes what its native
 * methods return: the request base address, the image request address and an interface path chosen
 * by an int. onCreate stores the framework-created object in instance, and getInstance hands it
 * out to code such as SproutNewAppIpConfig.
 */
package com.galrovex.sproutnewlibrary;

import com.galrovex.projectlibrary.okhttp.okhttpcalling.BaseApplication;

public class SproutNewLibraryApplication extends BaseApplication {

    public static SproutNewLibraryApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 初始化实例
     * @return
     */
    public static SproutNewLibraryApplication getInstance(){
        if (instance == null){
            synchronized (SproutNewLibraryApplication.class){
                if (instance == null){
                    // Reached only if getInstance runs before onCreate; the object is then made
                    // with new instead of by the framework, and onCreate later overwrites
                    // instance.
                    instance = new SproutNewLibraryApplication();
                }
            }
        }
        return instance;
    }

    /**
     * 请求方法实例
     * @return
     */
    public native String getRequestUrl();

    /**
     * 请求图片方法实例
     * @return
     */
    public native String getRequestImageUrl();

    /**
     * 请求的ip地址接口实例
     * @return
     */
    public native String getInterFace(int analysis);

    /**
     * 获取请求地址
     * @return
     */
    public String isRequest(){
        return getRequestUrl();
    }

    /**
     * 获取图片请求地址
     * @return
     */
    public String isImageRequest(){
        return getRequestImageUrl();
    }

    //加载本地库
    static {
        // Runs when the class is first loaded, so the library is linked before any native method
        // can be called; if the library is absent, this throws UnsatisfiedLinkError.
        System.loadLibrary("InterfaceUrl");
    }

}
