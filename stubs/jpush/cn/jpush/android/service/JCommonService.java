// Stand-in for cn.jpush.android.service.JCommonService (JPush push SDK, not served): the Service the app
// declares so the push SDK has a process to run in. There is no push connection here, so it only
// starts and accepts no binding.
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
