/*
 * Sets up process-wide services when the app starts and releases some at the end. It keeps a
 * static handle to itself, wires the push agent to a message handler, initializes the
 * ActiveAndroid database, sets the shared HTTP client's connect timeout and installs the crash
 * handler. When the system trims memory it drops the image cache. A push notification that carries
 * extra data signs the user out by deleting every stored UserBean and opening the login screen.
 */
package com.garnero.community;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.activeandroid.ActiveAndroid;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.garnero.community.bean.UserBean;
import com.garnero.community.exception.CrashHandler;
import com.garnero.community.ui.activity.my.LoginActivity;
import com.garnero.community.utils.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Community Application
 */
public class CommunityApplication extends Application {

    /**
     * Set only in onCreate, so getInstance returns null if it is called before the application has
     * been created.
     */
    private static CommunityApplication instance;
    private PushAgent mPushAgent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //友盟推送有关
        mPushAgent = PushAgent.getInstance(this);
        // The handler field below is assigned during construction, which runs before onCreate, so
        // it is already non-null here.
        mPushAgent.setMessageHandler(mUmengMessageHandler);
        mPushAgent.setDebugMode(false);

        ActiveAndroid.initialize(this);
        // Applies to the shared OkHttpUtils singleton, so every request made through it stops
        // trying to connect after 3000 ms.
        OkHttpUtils.getInstance().setConnectTimeout(3000, TimeUnit.MILLISECONDS);
        /*
         * 初始化-全局异常捕获
         */
        CrashHandler.getInstance().init(instance);
    }

    public static CommunityApplication getInstance() {
        return instance;
    }

    /**
     * 系统清理内存时调用此方法
     *
     * @param level 回收等级{@see TRIM_MEMORY_BACKGROUND,TRIM_MEMORY_COMPLETE... }
     *              {@see TRIM_MEMORY_RUNNING_CRITICAL,TRIM_MEMORY_RUNNING_LOW,TRIM_MEMORY_RUNNING_MODERATE}
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ImageLoader.clearMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ActiveAndroid.dispose();
    }

    UmengMessageHandler mUmengMessageHandler = new UmengMessageHandler() {
        /**
         * 自定义消息的回调方法
         * */
        @Override
        public void dealWithCustomMessage(final Context context, final UMessage msg) {
            super.dealWithCustomMessage(context, msg);
            Toast.makeText(context, msg.custom, Toast.LENGTH_SHORT).show();
        }

        /**
         * 自定义通知栏样式的回调方法
         * */
        @Override
        public void dealWithNotificationMessage(Context context, UMessage msg) {
            super.dealWithNotificationMessage(context, msg);
            // Only a notification with a non-null extra map triggers the sign-out; any other
            // notification gets just the default handling from super.
            if (msg.extra != null) {
                List<UserBean> userBeanList = UserBean.getAllUserBean();
                for (UserBean bean : userBeanList) {
                    bean.delete();
                }
                Intent intent = new Intent(context, LoginActivity.class);
                // The intent is started from the Application, not from an Activity, so the
                // new-task flag is needed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                Toast.makeText(context, R.string.account_other_login, Toast.LENGTH_SHORT).show();
            }
        }
    };
}
