/*
 * Screen whose message text, when tapped, opens a WeChat customer-service chat through the WeChat
 * Open SDK. initData creates the IWXAPI client, and the tap handler creates it again if it is
 * still null. It then checks that WeChat is installed and supports the chat API before it sends a
 * WXOpenCustomerServiceChat request carrying a corp id and a service URL. A missing app or an
 * older version shows a toast instead. The title bar shows a string resource and a back button
 * that calls onBackPressed.
 */
package com.zq.article.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.layout.StatusMessageBinding;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zq.article.R;
import com.zq.article.base.BaseActivity;

import mvp.BasePresenter;

public class WxServiceActivity extends BaseActivity<BasePresenter, StatusMessageBinding> {

    /**
     * Created in initData; openCustomerService creates it itself if a tap arrives while it is
     * still null.
     */
    private IWXAPI wxApi;

    @Override
    protected StatusMessageBinding createBinding() {
        return StatusMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        initTitleBar();
        binding.messageText.setOnClickListener(this::onServiceClicked);
    }

    @Override
    public void initData() {
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
    }

    private void onServiceClicked(View view) {
        openCustomerService();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void initTitleBar() {
        binding.toolbar.titleText.setText(getString(R.string.mine_1_msg_9));
        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WxServiceActivity.class));
    }

    private void openCustomerService() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        }
        if (!wxApi.isWXAppInstalled()) {
            showToast("未安装微信");
            return;
        }
        // getWXAppSupportAPI gives the installed WeChat's API level; a level below the constant
        // for customer-service chat stops here with a toast.
        if (wxApi.getWXAppSupportAPI() < Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            showToast("微信版本不支持");
            return;
        }
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = "YOUR_CORP_ID";
        req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
        // sendReq passes the request to the WeChat app, which opens the chat outside this screen.
        wxApi.sendReq(req);
    }
}
