/*
 * Checks that each launcher entry opens its screen and that destroying a screen clears its view
 * bindings, its fields and its click listeners exactly once.
 */
package com.renvenia.jiaozie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;

import com.renvenia.jiaozie.activity.MainActivity;
import com.renvenia.jiaozie.activity.MoreZiliaoActivity;
import com.renvenia.jiaozie.activity.WoDeWxMiniHuoDongActivity;
import com.renvenia.jiaozie.activity.XisaiAppDownloadActivity;
import com.renvenia.jiaozie.activity.YaoQingActivity;
import com.renvenia.jiaozie.activity.ZiLiaoActivity;
import com.renvenia.jiaozie.base.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

public class MainActivityTest extends AppTest {
    /**
     * The launcher, as a person sees it: its title and entries, each opening its screen.
     */
    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = start(MainActivity.class);
        // Entries are found as siblings of more_ziliao. Child 0 of that parent is skipped, so
        // entry i is child i + 1, and the screens list must follow the layout order.
        ViewGroup root = (ViewGroup) main.findViewById(R.id.more_ziliao).getParent();
        System.out.println("MainActivity shows: " + main.getBaseToolBar().getTitle());
        List<Class<? extends Activity>> screens = List.of(MoreZiliaoActivity.class, WoDeWxMiniHuoDongActivity.class, ZiLiaoActivity.class,
                YaoQingActivity.class, XisaiAppDownloadActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            Button entry = (Button) root.getChildAt(i + 1);
            System.out.println("  [" + entry.getText() + "]");
            entry.performClick();
            // follow asserts that the started intent targets the expected class and then starts
            // that screen. Because follow consumes the intent, each loop pass sees only the click
            // just made.
            follow(main, screens.get(i));
        }
    }

    @Test
    public void destroyClearsTheBindingOnce() throws Exception {
        // Built directly rather than through start, so destroyScreens does not destroy this screen
        // a second time after the test has destroyed it.
        ActivityController<ZiLiaoActivity> controller = Robolectric.buildActivity(ZiLiaoActivity.class).setup();
        ZiLiaoActivity screen = controller.get();
        View news = screen.findViewById(R.id.news);
        Field unbinder = BaseActivity.class.getDeclaredField("unbinder");
        unbinder.setAccessible(true);
        // The Unbinder is read by reflection before destroy, so it can be called again afterwards.
        Unbinder binding = (Unbinder) unbinder.get(screen);
        controller.pause().stop().destroy();
        // Each of the screen's bound view fields must be nulled by destroy.
        for (String name : new String[]{"news", "res"}) {
            Field field = ZiLiaoActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            assertNull(field.get(screen));
        }
        assertNull(screen.getBaseToolBar());
        assertFalse(news.hasOnClickListeners());
        // destroy already unbound, so every further unbind throws; the message is checked on the
        // third call.
        assertThrows(IllegalStateException.class, binding::unbind);
        assertEquals("Bindings already cleared.", assertThrows(IllegalStateException.class, binding::unbind).getMessage());
    }
}
