// Stand-in for the JPush client SDK (cn.jpush.android.service.JCommonService): the service the app
// extends for push. No push server can be had, so it is a plain service that binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
