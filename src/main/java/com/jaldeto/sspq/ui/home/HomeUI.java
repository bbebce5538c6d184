/*
 * Main screen that switches among three fragments from a RadioGroup and offers a search for
 * clipboard text. initMethod picks up any fragments the manager already holds and then checks the
 * first radio button. Each change of selection goes through showFragment, which hides every
 * fragment already created and shows or lazily adds the chosen one in a single transaction.
 * initResume offers a dialog that opens SearchResultUI, and the Back key needs a second press
 * within two seconds to exit.
 */
package com.jaldeto.sspq.ui.home;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.galrovex.projectlibrary.util.SdkStrUtil;
import com.galrovex.projectlibrary.util.ToastUtil;
import com.jaldeto.sspq.R;
import com.jaldeto.sspq.base.BaseMainUI;
import com.jaldeto.sspq.ui.home.college.CollegeFragmentUI;
import com.jaldeto.sspq.ui.home.my.MyFragmentUI;
import com.jaldeto.sspq.ui.home.recommend.RecommendFragmentUI;
import com.jaldeto.sspq.ui.home.search_result.ui.SearchResultUI;
import com.jaldeto.sspq.utils.SearchHintDialog;
import com.jaldeto.sspq.utils.ShearPlateUtils;

public class HomeUI extends BaseMainUI implements RadioGroup.OnCheckedChangeListener {

    @Override
    protected int initLayout() {
        return R.layout.ui_home;
    }

    @Override
    protected void initResume() {
        // Whenever getShearPlateData returns a non-empty string, a dialog offers it. Choosing a
        // result opens SearchResultUI with that text under the "searchData" extra and dismisses
        // the dialog. An empty result shows nothing.
        String shearPlateData = ShearPlateUtils.getInstance().getShearPlateData(this);
        if (!SdkStrUtil.isEmpty(shearPlateData)) {
            SearchHintDialog.getInstance().supportStaffDialog(this, shearPlateData, new SearchHintDialog.setDialogSelect() {
                @Override
                public void result(SearchHintDialog.ChangeUserDataDialog mDialog, String listData) {
                    gotoActivity(SearchResultUI.class, "searchData", listData);
                    mDialog.dismiss();
                }
            });
        }
    }


    private FragmentManager fragmentManager;
    private RecommendFragmentUI oneFragment;
    private CollegeFragmentUI twoFragment;
    private MyFragmentUI threeFragment;

    @Override
    protected void initMethod() {
        fragmentManager = getSupportFragmentManager();
        // Fragments that the manager restored after a recreate are taken up again, not added twice.
        oneFragment = (RecommendFragmentUI) fragmentManager.findFragmentByTag("1");
        // The tags "1", "2" and "3" must match the tags showFragment uses when it adds each
        // fragment.
        twoFragment = (CollegeFragmentUI) fragmentManager.findFragmentByTag("2");
        threeFragment = (MyFragmentUI) fragmentManager.findFragmentByTag("3");
        ((RadioGroup) findViewById(R.id.rgcontroller)).setOnCheckedChangeListener(this);
        ((RadioGroup) findViewById(R.id.rgcontroller)).check(R.id.homeRadio);
        // The listener is set before check(), so checking homeRadio fires onCheckedChanged and
        // shows fragment 1 on first start.
        findViewById(R.id.homeLayout).setVisibility(View.GONE);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.homeRadio:
                showFragment(1);
                break;
            case R.id.collegeRadio:
                showFragment(2);
                break;
            case R.id.myRadio:
                showFragment(3);
                break;

        }
    }

    /**
     * 切换
     *
     * @param indexPosition
     */
    private void showFragment(int indexPosition) {
        // hideFragment runs first so that, once the transaction commits, only the chosen fragment
        // is visible. The fragment is created and added with its tag only the first time. After
        // that the same instance is shown again, which keeps its state. commitAllowingStateLoss
        // lets the switch commit even after the activity has saved its state.
        FragmentTransaction mTransaction = fragmentManager.beginTransaction();
        hideFragment(mTransaction);
        switch (indexPosition) {
            case 1:
                if (oneFragment != null) {
                    mTransaction.show(oneFragment);
                } else {
                    oneFragment = new RecommendFragmentUI();
                    mTransaction.add(R.id.fragment_controller, oneFragment, "1");
                }
                break;
            case 2:
                if (twoFragment != null) {
                    mTransaction.show(twoFragment);
                } else {
                    twoFragment = new CollegeFragmentUI();
                    mTransaction.add(R.id.fragment_controller, twoFragment, "2");
                }
                break;
            case 3:
                if (threeFragment != null) {
                    mTransaction.show(threeFragment);
                } else {
                    threeFragment = new MyFragmentUI();
                    mTransaction.add(R.id.fragment_controller, threeFragment, "3");
                }
                break;

        }
        mTransaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Null checks skip fragments that have not been created yet. Each created fragment is
        // hidden.
        if (oneFragment != null) {
            transaction.hide(oneFragment);
        }
        if (twoFragment != null) {
            transaction.hide(twoFragment);
        }
        if (threeFragment != null) {
            transaction.hide(threeFragment);
        }

    }

    /**
     * Time in milliseconds of the last Back press that showed the exit toast. Its start value of 0
     * makes the first press always show the toast.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监控/拦截/屏蔽返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at time T shows the toast and stores T. A press at T+1500 ms exits
            // the process. A press at T+2500 ms shows the toast again and stores the new time.
            // Returning true consumes the key, so the default Back handling never finishes the
            // activity.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.show(HomeUI.this, "再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
