/*
 * Base fragment that turns Android lifecycle callbacks into abstract hooks: onCreateView inflates
 * the subclass layout and hands it to initMethod, onStart runs initStartMethod, and
 * onHiddenChanged forwards to onHidden. The gotoActivity overloads build an explicit Intent from
 * the host activity and start it, optionally adding a Bundle or one string extra.
 */
package com.jaldeto.sspq.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public abstract class BaseMainFragmentUI extends Fragment {

    /**
     * fragment布局
     *
     * @return
     */
    protected abstract int initLayout();

    /**
     * 初始化数据
     */
    protected abstract void initMethod(View view);

    /**
     * 初始化数据
     */
    protected abstract void initStartMethod();

    /**
     * fragment的回调方法
     *
     * @param hidden
     */
    protected abstract void onHidden(boolean hidden);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // A layout id of zero or less skips inflation, so initMethod receives null and the
        // fragment has no view; subclasses must handle that case.
        if (initLayout() > 0) {
            view = inflater.inflate(initLayout(), null);
        }
        initMethod(view);
        return view;
    }

    @Override
    public void onStart() {
        // initStartMethod runs before super.onStart, while the fragment is not yet started.
        initStartMethod();
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        onHidden(hidden);
    }

    /**
     * 页面跳转
     *
     * @param clazz
     */
    public void gotoActivity(Class clazz) {
        Intent intent = new Intent();
        // requireNonNull throws NullPointerException when the fragment is not attached to an
        // activity, rather than building an Intent with a null context.
        intent.setClass(Objects.requireNonNull(getActivity()), clazz);
        startActivity(intent);
    }

    /**
     * 页面传递参数跳转
     *
     * @param clazz
     * @param bundle
     */
    public void gotoActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(Objects.requireNonNull(getActivity()), clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 页面传递参数跳转
     *
     * @param clazz
     * @param id
     * @param name
     */
    public void gotoActivity(Class clazz, String id, String name) {
        Intent intent = new Intent();
        intent.setClass(Objects.requireNonNull(getActivity()), clazz);
        // id is used as the extra's key and name as its value.
        intent.putExtra(id, name);
        startActivity(intent);
    }


    }
