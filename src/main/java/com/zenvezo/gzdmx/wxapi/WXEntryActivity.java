/*
 * Receives WeChat SDK callback intents, hands them to the shared API object in AppActivity, and
 * reacts to the response that comes back. AppActivity.ReqState selects how a successful response
 * is handled: in state 0 it is taken as a login authorization and its code goes to
 * AppActivity.listener_weiXin, while state 1 does nothing more. Cancelled, denied and other
 * results are only logged. After any response, ReqState is reset to -1 and the activity closes.
 */
package com.zenvezo.gzdmx.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Passing this activity as the handler routes the result to onReq or onResp; on an
            // exception it is printed and the activity closes.
            AppActivity.wxApi.handleIntent(this.getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(AppConfig.TAG, "onPayFinish, errCode = ");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(AppConfig.TAG, "微信回调"+baseResp.errCode);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK: {//发送成功
                switch (AppActivity.ReqState){
                    case 0:
                        // The cast assumes that a successful response in state 0 is a
                        // SendAuth.Resp; any other response type would throw ClassCastException
                        // here.
                        SendAuth.Resp response = (SendAuth.Resp) baseResp;
                        String authCode = response.code;
                        AppActivity.listener_weiXin(authCode);

                        break;
                    case 1:
                        break;
                }
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL: {//发送取消
                Log.e(AppConfig.TAG,"发送取消");
                Log.e(AppConfig.TAG,"请求被拒绝");
                break;
            }
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {//发送被拒绝
                Log.e(AppConfig.TAG,"请求被拒绝");
                break;
            }
            default: {//返回
                Log.e(AppConfig.TAG,"发送返回");
                break;
            }
        }
        // Resetting to -1 means a later response is not handled as if it belonged to this request.
        AppActivity.ReqState = -1;
        this.finish();
    }
}
