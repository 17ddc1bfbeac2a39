/*
 * Builds a privacy-consent dialog on top of the caller's activity. The Builder constructor
 * inflates the layout and finds its views. create() then wires them up. Agree dismisses the
 * dialog, stores "1" under the "events" key and posts MessageEvent("1") on the default EventBus.
 * Decline stores "0" and exits the app. The two link texts open WebViewActivity with a title and a
 * keyword extra. The caller must call show() on the returned dialog.
 */
package com.elmelio.chessfour_master.mi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elmelio.chessfour_master.mi.App;
import com.elmelio.chessfour_master.mi.R;
import com.elmelio.chessfour_master.mi.config.Constants;
import com.elmelio.chessfour_master.mi.ui.WebViewActivity;
import com.elmelio.chessfour_master.mi.util.SPUtils;
import com.elmelio.chessfour_master.mi.view.MessageEvent;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

public class ChessDialog extends Dialog {

    /**
     * The constructor is private, so instances come only from Builder.
     */
    private ChessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private ChessDialog mDialog;
        private Context mContext;
        private View mLayout;
        private TextView mAgree,mDecline;
        private TextView mDescribe;
        private TextView mTvPrivacy, mTvAgreement;
        private FrameLayout mSplash;
        private PromptDialog promptDialog;

        public Builder(Context context, FrameLayout splash) {
            mContext = context;
            mSplash = splash;
            // This cast requires the context to be an Activity; any other Context throws
            // ClassCastException here.
            promptDialog = new PromptDialog((Activity) mContext);
            mDialog = new ChessDialog(context, R.style.Theme_AppCompat_Dialog);
            mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.dialog_yinsi, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mAgree = mLayout.findViewById(R.id.tv_close);
            mDecline = mLayout.findViewById(R.id.tv_finish);
            mDescribe = mLayout.findViewById(R.id.tv_desc);
            mTvPrivacy = mLayout.findViewById(R.id.tv_ys);
            mTvAgreement = mLayout.findViewById(R.id.tv_yh);
        }

        public ChessDialog create() {

            mAgree.setOnClickListener(view -> {
                mDialog.dismiss();
                // Acceptance is persisted as the string "1", and decline at the other button
                // writes "0". Subscribers waiting for MessageEvent learn of consent from the
                // posted "1".
                SPUtils.getInstance().put("events","1");
                EventBus.getDefault().post(new MessageEvent("1"));

            });

            mDecline.setOnClickListener(view -> {
                mDialog.dismiss();
                SPUtils.getInstance().put("events","0");
                // Decline persists its choice before exiting, so the stored "0" is written even
                // though the app closes.
                exitApp();
            });

            // The message is built from the app_name string resource followed by fixed policy
            // text.
            mDescribe.setText("尊敬的用户欢迎使用" + mContext.getResources().getString(R.string.app_name) + "！" + "我们非常重视您的个人信息和隐私保护。在您使用本应用之前，请仔细阅读并同意《隐私政策》和《用户协议》，我们将严格按照您同意的各项条款使用您的个人信息，以便为您提供更好的服务；\n\n1.我们会遵循隐私政策收集、使用信息，但不会仅因同意本隐私政策而采用强制捆绑的方式收集信息；\n\n2.在仅浏览时，为保障服务所必需，我们会收集设备信息与日志信息用于视频和信息推送；\n\n3.通讯录、GPS、麦克风、相册权限均不会默认开启，只有经过明示授权才会在为实现功能或服务时使用，不会在功能或服务不需要时收集信息。");

            mDialog.setContentView(mLayout);
            // Back can still dismiss the dialog, and that path neither writes "events" nor posts
            // an event. Touching outside does not dismiss it.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);

            mTvPrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("keyword", Constants.PRIVACY_URL_KEY);
                    // Starting the page does not dismiss the dialog, so the user returns to it
                    // afterwards.
                    mContext.startActivity(intent);
                }
            });

            mTvAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("keyword", Constants.PROTOCOL_URL_KEY);
                    mContext.startActivity(intent);
                }
            });

            // Each call re-sets the listeners and returns the same dialog instance.
            return mDialog;
        }

        /**
         * 拒绝协议时退出应用
         */
        private void exitApp() {
            // Exiting is delegated to App.exitAPP.
            App.exitAPP();
        }
    }


}
