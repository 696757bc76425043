/*
 * Hosts four tab fragments in one container and runs the app-wide startup checks. Panel clicks go
 * through onClick to selectTab, which restyles the bottom icons and labels and then calls showTab
 * to add or show the chosen fragment by tag and hide the rest. currentTab records the tab on
 * screen and makes a repeat click on it a no-op. initData reads the is_launcher extra and asks the
 * presenter for config, update and member info, whose answers come back through onConfigLoaded,
 * onUpdateAvailable and onLoginExpired. A launch report is sent once on window focus when
 * is_launcher was set, and the back key sends the user to the home screen instead of closing this
 * activity.
 */
package com.zq.article.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.zq.article.base.BaseActivity;
import com.zq.article.entity.ConfigData;
import com.zq.article.entity.UpdateData;

import app.layout.ItemChapterBinding;
import app.user.UserStore;
import app.util.ApkDownloader;

import fragment.ExploreFragment;

import fragment.HomeFragment;

import presenter.MainPresenter;
import view.MainView;

import app.event.LogoutEvent;

import fragment.MineFragment;

import dialog.UpdateDialog;

import fragment.RecordFragment;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity<MainPresenter, ItemChapterBinding> implements MainView, View.OnClickListener {
    /**
     * Index 0..3 of the tab now shown, matching positions in tabTags; it starts at 0, so onCreate
     * shows the first tab.
     */
    private int currentTab = 0;
    /**
     * tab对应的fragment tag，用于查找已添加的fragment
     */
    private final String[] tabTags = new String[]{"home_fragment", "explore_fragment", "record_fragment", "mine_fragment"};
    /**
     * True only while a launch report is still owed; set from the intent in initData and cleared
     * the first time the report is sent.
     */
    private boolean isLauncher;
    /**
     * Single update dialog, reused across showUpdateDialog calls and set to null when the dialog
     * is cancelled.
     */
    private UpdateDialog updateDialog;

    /**
     * fragment管理者，在切换fragment的时候，将其他的fragment进行hiden，显示被点击的fragment
     */
    private FragmentManager fragmentManager = null;

    /**
     * Makes the fragment for position the only visible one in one transaction: each tag is looked
     * up, the matching fragment is shown or else created and added under its tag, and every other
     * existing one is hidden. Example: the first switch from 0 to 2 adds a RecordFragment under
     * record_fragment and hides home_fragment; switching back only shows home and hides record.
     */
    private void showTab(int position) {
        FragmentTransaction transaction;
        // 开启事务，添加或显示Fragment
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();

        // 显示选中的fragment，隐藏其余fragment，防止重叠
        for (int i = 0; i < tabTags.length; i++) {
            // 查找fragment
            Fragment fragment = fragmentManager.findFragmentByTag(tabTags[i]);
            if (i == position) {
                // 在fragment==null的情况下执行
                if (fragment == null) {
                    if (position == 0) {
                        fragment = HomeFragment.newInstance();
                    } else if (position == 1) {
                        fragment = ExploreFragment.newInstance();
                    } else if (position == 2) {
                        fragment = RecordFragment.newInstance();
                    } else if (position == 3) {
                        fragment = MineFragment.newInstance();
                    }
                    // 添加fragment并设置tag,tag是唯一的
                    transaction.add(2131296731, fragment, tabTags[i]);
                } else {
                    // 当fragment存在就将它显示出来
                    transaction.show(fragment);
                }
            } else {
                // 如果某个fragment存在
                if (fragment != null) {
                    // 隐藏这个fragment
                    transaction.hide(fragment);
                }
            }
        }

        transaction.commit();
        // Runs the commit at once instead of later on the main thread, so the next showTab call's
        // findFragmentByTag already sees a fragment added here.
        fragmentManager.executePendingTransactions();
    }


    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this, this);
    }

    @Override
    protected ItemChapterBinding createBinding() {
        return ItemChapterBinding.inflate(getLayoutInflater());
    }

    /**
     * Returns early for the tab already shown; otherwise it sets all four icons and all four label
     * colors. The chosen tab gets its alternate icon and its label takes one color while the other
     * three labels take another. Only then are the fragments switched and the new index recorded.
     */
    public void selectTab(int tab) {
        if (tab == currentTab) {
            return;
        }

        switch (tab) {
            case 0:
                binding.iconTwo.setImageResource(2131558455);
                binding.iconOne.setImageResource(2131558452);
                binding.iconFour.setImageResource(2131558458);
                binding.iconThree.setImageResource(2131558456);
                binding.subtitleText.setTextColor(ContextCompat.getColor(this, 2131099677));
                binding.titleText.setTextColor(ContextCompat.getColor(this, 2131099711));
                binding.countText.setTextColor(ContextCompat.getColor(this, 2131099711));
                binding.dateText.setTextColor(ContextCompat.getColor(this, 2131099711));
                break;
            case 1:
                binding.iconTwo.setImageResource(2131558454);
                binding.iconOne.setImageResource(2131558453);
                binding.iconFour.setImageResource(2131558458);
                binding.iconThree.setImageResource(2131558456);
                binding.subtitleText.setTextColor(ContextCompat.getColor(this, 2131099711));
                binding.titleText.setTextColor(ContextCompat.getColor(this, 2131099677));
                binding.countText.setTextColor(ContextCompat.getColor(this, 2131099711));
                binding.dateText.setTextColor(ContextCompat.getColor(this, 2131099711));
                break;
            case 2:
                binding.iconTwo.setImageResource(2131558454);
                binding.iconOne.setImageResource(2131558452);
                binding.iconFour.setImageResource(2131558459);
                binding.iconThree.setImageResource(2131558456);
                binding.subtitleText.setTextColor(ContextCompat.getColor(this, 2131099711));
                binding.titleText.setTextColor(ContextCompat.getColor(this, 2131099711));
                binding.countText.setTextColor(ContextCompat.getColor(this, 2131099677));
                binding.dateText.setTextColor(ContextCompat.getColor(this, 2131099711));
                break;
            case 3:
                binding.iconTwo.setImageResource(2131558454);
                binding.iconOne.setImageResource(2131558452);
                binding.iconFour.setImageResource(2131558458);
                binding.iconThree.setImageResource(2131558457);
                binding.subtitleText.setTextColor(ContextCompat.getColor(this, 2131099711));
                binding.titleText.setTextColor(ContextCompat.getColor(this, 2131099711));
                binding.countText.setTextColor(ContextCompat.getColor(this, 2131099711));
                binding.dateText.setTextColor(ContextCompat.getColor(this, 2131099677));
                break;
        }

        showTab(tab);
        // Recorded after showTab, so the guard at the top compares against the tab actually on
        // screen.
        currentTab = tab;
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onLoginExpired(String code) {
        // Only code "205" is handled; any other code is ignored.
        if (TextUtils.equals(code, "205")) {
            if (UserStore.isLogin()) {
                // The toast is shown only if a user was logged in; the data clearing and the
                // LogoutEvent that lets other screens react happen either way.
                ToastUtils.showShort(2131755093);
            }
            UserStore.clearUserData();
            EventBus.getDefault().post(new LogoutEvent());
        }
    }

    @Override
    public void onConfigLoaded(ConfigData data) {
        // A null config leaves the stored config value unchanged.
        if (data == null) {
            return;
        }
        UserStore.setConfigValue(data.getConfigValue());
    }

    @Override
    public void onUpdateAvailable(UpdateData data) {
        if (data == null) {
            return;
        }
        // The dialog appears only when the server's version code is strictly greater than the
        // installed one: installed 12 with server 13 shows it, server 12 does not.
        if (com.blankj.utilcode.util.AppUtils.getAppVersionCode() < data.getAppVersionCode()) {
            showUpdateDialog(data);
        }
    }

    /**
     * setFlags replaces any flags, then addFlags adds NEW_TASK, so CLEAR_TASK plus NEW_TASK makes
     * this activity the root of a fresh task and removes the activities that were in it.
     * is_launcher is read back in initData.
     */
    public static void start(Activity activity, boolean is_launcher) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("is_launcher", is_launcher);
        activity.startActivity(intent);
    }

    /**
     * Used as the cancel listener: dropping the reference makes the next showUpdateDialog build a
     * new dialog.
     */
    private void dismissUpdateDialog(DialogInterface dialogInterface) {
        if (updateDialog != null) {
            updateDialog.cancel();
            updateDialog = null;
        }
    }

    /**
     * As the key listener result, true for any back-key event consumes it, so back cannot close
     * the update dialog.
     */
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Builds the dialog only if none is held, then attaches the key, button and cancel listeners
     * and shows it. Confirm dismisses it and starts the APK download from the server URL; cancel
     * depends on the update switch.
     */
    private void showUpdateDialog(UpdateData data) {
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this, data);
        }
        updateDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> isBackKey(dialogInterface, i, keyEvent));
        updateDialog.setUpdateDialogListener(new UpdateDialog.UpdateDialogListener() {
            @Override
            public void onConfirm() {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                ApkDownloader.downloadApk(activity, data.getAppDownloadUrl());
            }

            @Override
            public void onCancel() {
                // With switch "1" the update is treated as required: declining shows a toast and
                // finishes this activity; any other value only dismisses the dialog.
                if (TextUtils.equals("1", data.getUpdateSwitch())) {
                    showToast("您已经取消更新，退出APP");
                    finish();
                } else {
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                }
            }
        }).show();
        // dismiss() from the buttons does not fire a cancel listener, only a cancel does, so this
        // runs only when the dialog is cancelled.
        updateDialog.setOnCancelListener(dialog -> dismissUpdateDialog(dialog));
    }

    /**
     * Each of the four panels registered in initView maps to one tab index by view id; a click on
     * the current tab returns before selectTab, which makes the same check.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == 2131296518) {
            if (currentTab == 0) {
                return;
            }
            selectTab(0);
        } else if (viewId == 2131296477) {
            if (currentTab == 1) {
                return;
            }
            selectTab(1);
        } else if (viewId == 2131296719) {
            if (currentTab == 2) {
                return;
            }
            selectTab(2);
        } else if (viewId == 2131296613) {
            if (currentTab == 3) {
                return;
            }
            selectTab(3);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation this shows tab 0. On recreation the fragments that FragmentManager
        // restores are found by their tags, so none are added twice, and currentTab, not saved, is
        // back at 0.
        showTab(currentTab);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts a HOME intent, so the app goes to the background with this activity and its
        // tabs kept; returning true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home_intent = new Intent("android.intent.action.MAIN");
            home_intent.addCategory("android.intent.category.HOME");
            startActivity(home_intent);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.blankj.utilcode.util.LogUtils.i("MainActivity", "onResume");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            return;
        }
        // Clearing the flag before reporting keeps later focus gains, such as after a dialog
        // closes, from sending the report again.
        if (isLauncher && presenter != null) {
            isLauncher = false;
            com.blankj.utilcode.util.LogUtils.i("MainActivity", "appOpenScreenDataReport");
            presenter.reportAppOpen("chuanshanjia");
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        isLauncher = false;
        if (intent != null) {
            // isLauncher stays false when there is no intent or no extra.
            isLauncher = intent.getBooleanExtra("is_launcher", false);
        }

        // All three requests are sent here; their results arrive later through the MainView
        // callbacks.
        if (presenter != null) {
            presenter.loadConfig();
            presenter.checkUpdate();
            presenter.loadMemberInfo();
        }
    }

    @Override
    public void initView() {
        // All four panels share this activity as listener, and onClick tells them apart by view
        // id.
        binding.rightPanel.setOnClickListener(this);
        binding.leftPanel.setOnClickListener(this);
        binding.actionPanel.setOnClickListener(this);
        binding.footerPanel.setOnClickListener(this);
    }
}
