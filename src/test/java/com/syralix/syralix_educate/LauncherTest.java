/*
 * Runs with native graphics, so drawing into a Bitmap gives real pixels. The test saves the
 * launcher first. It then taps each of the five entries in the launcher's list, opens the started
 * screen and waits until its texts fit the pattern, and saves that screen too.
 */
package com.syralix.syralix_educate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.view.*;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// also the start: prints each screen's texts and saves it as target/screen-N.png
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest extends AppTest {

    @Test
    public void launcherOpensTheFiveScreens() throws Exception {
        // One text expected on each screen, in the order of the launcher's entries.
        String[] shown = {"Java 入门", "商务英语", "已学习 53 分钟", "UI 进阶", "满100减20"};
        save(launcher, 0);
        // The launcher's content is a bare ListView, the first child of its content frame.
        ListView list = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 5; i++) {
            shadowOf(list).performItemClick(i);
            Activity screen = opened(launcher);
            // the screen's title bar bears the entry's name
            String texts = "(?s)" + list.getItemAtPosition(i) + "\n.*" + shown[i] + ".*";
            // The pattern starts with (?s) so dots span lines, and matches covers the whole
            // string, so the entry's label must be the first text in the window.
            waitFor(() -> texts(screen.getWindow().getDecorView()).matches(texts));
            save(screen, i + 1);
        }
    }

    private static void save(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + n + ": " + activity.getClass().getSimpleName() + "\n" + texts(root));
        // Sized from the decor view as laid out under AppTest's qualifiers; a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, and an earlier file of the same number is
        // overwritten.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + n + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
