// Stand-in for the JPush client's JCommonService (cn.jpush.android is served by no registry here),
// written from the app's callers (JPushCommonService extends it). Push is a service, so this is a
// plain stand-in: a Service that does nothing and cannot be bound.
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
