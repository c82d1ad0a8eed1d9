// Stand-in for the lesson player, which is not rebuilt: it tells the user which lesson would open
// and how, by the lesson's status (1 live, 3 replay, 5 recorded, others not started).
package com.syralix.syralix_educate.stub;

import android.content.Context;
import android.widget.Toast;

public class LessonPlayer {

    public static void play(Context context, int id, int status) {
        String how = status == 1 ? "直播" : status == 3 ? "回放" : status == 5 ? "录播" : "暂未开播";
        Toast.makeText(context, "课时 " + id + "：" + how, Toast.LENGTH_SHORT).show();
    }
}
