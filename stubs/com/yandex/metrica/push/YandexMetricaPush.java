// Stand-in for AppMetrica push (com.yandex.android:mobmetricapushlib), which no registry here
// serves: plain; init records that push was set up, no push token is asked for.
package com.yandex.metrica.push;

import android.content.Context;

public final class YandexMetricaPush {

    private static boolean initialized;

    private YandexMetricaPush() {
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }
}
