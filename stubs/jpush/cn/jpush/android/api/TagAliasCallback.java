// Stand-in for cn.jpush.android.api (JPush Android 3.x) as this app calls it: the alias/tags result callback.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
