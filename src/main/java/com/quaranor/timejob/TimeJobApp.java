/*
 * Application object shared by every screen: it holds a static reference to itself, an in-memory
 * login flag and a map of open activities. onCreate stores the reference first, then starts
 * logging and LitePal, and reads the saved login flag, so getInstance is non-null only after
 * onCreate.
 */
package com.quaranor.timejob;

import android.app.Activity;
import android.app.Application;

import com.quaranor.timejob.utils.L;
import com.quaranor.timejob.utils.SpTools;

import java.util.HashMap;
import java.util.Iterator;

import org.litepal.LitePal;

public class TimeJobApp extends Application {

    private static TimeJobApp app;

    public static TimeJobApp getInstance(){
        return app;
    }

    /**
     * Keyed by name; adding the same name again replaces the earlier activity.
     */
    HashMap<String,Activity> activities;

    private boolean isLogin;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        L.initLog(true);
        LitePal.initialize(this);
        initActivity();
        // Read from preferences once at startup; setLogin afterwards changes only the field in
        // memory.
        isLogin = SpTools.getBoolean(this,SpTools.ISLOGIN);
    }

    void initActivity(){
        activities = new HashMap<>();
    }

    public void addActivity(String name,Activity activity){
        activities.put(name,activity);
    }

    public void killActivity(String name){
        activities.get(name).finish();
    }

    public void killAllActivity(){
        // Finishes each stored activity, then empties the map so they are not finished again.
        Iterator<String> iterator = activities.keySet().iterator();
        while (iterator.hasNext()){
            activities.get(iterator.next()).finish();
        }
        activities.clear();
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}
