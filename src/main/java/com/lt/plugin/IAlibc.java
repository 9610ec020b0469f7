/*
 * Declares one open call that takes an activity, an open mode, a target kind with its URL or id,
 * order and taoke settings, and an extra string map, and reports an integer and a string through
 * ResultCallback. The nested holders are Serializable, so they can be put into intents or bundles.
 */
package com.lt.plugin;

import android.app.Activity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public interface IAlibc {
    static class AlibcOrder implements Serializable {
        public boolean allOrder;
        public int status;
    }

    static class AlibcTaoke implements Serializable {
        public String adzoneid;
        public Map<String, String> extraParams;
        public String pid;
        public String subPid;
        public String unionId;
    }

    enum LTOpenType {
        Auto,
        Native,
        H5
    }

    enum TargetType {
        Detail,
        Shop,
        Url,
        AddCart,
        Cart,
        Order
    }

    void open(Activity activity, LTOpenType type, TargetType targetType, String targetUrlOrId, AlibcOrder order, AlibcTaoke taoke, HashMap<String, String> hashMap, ResultCallback<Integer, String> callback);
}
