/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent hand the intent to the shared wxApi,
 * which calls back onReq or onResp on this activity. onResp turns the result code into a message
 * shown as a long toast, and both callbacks finish the activity.
 */
package cn.ralrotra.client2022346.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.ralrotra.client2022346.MyApplication;
import cn.ralrotra.client2022346.R;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import unnamed.Analytics;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.wxApi.handleIntent(getIntent(), this);
        Analytics.log("onCreate");
    }

    @Override
    public void onReq(BaseReq req) {
        Analytics.log("onReq");
        finish();
    }

    @Override
    public void onResp(BaseResp res) {
        // Any code other than success, cancel and denied shows the unknown message.
        int result;
        switch (res.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
            break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 用户取消
                result = R.string.errcode_cancel;
            break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 用户拒绝
                result = R.string.errcode_deny;
            break;
            default:
                result = R.string.errcode_unknown;
            break;
        }
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        Analytics.log("onResp");
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Analytics.log("onNewIntent");
        // setIntent makes getIntent return this newer intent; the activity finishes right after it
        // is handled.
        this.setIntent(intent);
        MyApplication.wxApi.handleIntent(intent, this);
        finish();
    }
}
