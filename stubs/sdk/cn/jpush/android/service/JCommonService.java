// Stand-in for the JPush SDK's cn.jpush.android.service.JCommonService, the Service an app
// subclasses for JPush's long connection. Here it does nothing and allows no binding.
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
