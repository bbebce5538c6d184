package com.galrovex.projectlibrary.okhttp.okhttpcalling;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * Base screen of the library: an AppCompatActivity with page jumps.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 页面跳转
     *
     * @param clazz
     */
    public void gotoActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * 页面传递参数跳转
     *
     * @param clazz
     * @param id   the extra's key
     * @param name the extra's value
     */
    public void gotoActivity(Class clazz, String id, String name) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(id, name);
        startActivity(intent);
    }
}
