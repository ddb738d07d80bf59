/*
 * Drives ChatActivity end to end with Robolectric. Chats posted through ChatServiceTest.post land
 * in the shared store and appear per package tab. A long press, the delete prompt and its result
 * then remove a chat from both the store and the list. The io scheduler runs inline before each
 * test and is reset after it, so other tests get the real schedulers. touch is public so
 * ConversationActivityTest reuses it.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.ConversationActivity;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service.ChatServiceTest;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.ChatItemDeleteActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import storage.StorageHelper;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Before
    public void loadsInline() {
        // With io work inline, only the hop to the main thread remains, and idleMainLooper then
        // runs it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    /** A finger on row `row` of the list: a tap, or held for a long press. */
    public static void touch(RecyclerView list, int row, boolean hold) {
        View child = list.getChildAt(row);
        // One pixel inside the row's top left corner, so the events land on that child.
        float x = child.getX() + 1, y = child.getY() + 1;
        long down = SystemClock.uptimeMillis();
        // Both events share the down time, so they form one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding 1000 ms passes the long-press timeout; 10 ms stays under it, so the up event
        // reads as a tap.
        ShadowLooper.idleMainLooper(hold ? 1000 : 10, TimeUnit.MILLISECONDS);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The chat list of tab `tab` (0 WhatsApp, 1 Business). */
    static View tab(ChatActivity chats, int tab) {
        // Relies on the fragment manager listing the tab fragments in tab order.
        return chats.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    @Test
    public void listsEachAppsChatsNewestFirstAndDeletesTheSelectedOnes() {
        // Bob's later time of 2000 puts him above Ann at 1000; Shop posts to the business package,
        // so it appears only in tab 1.
        ChatServiceTest.post("com.whatsapp", "Ann", "hi", 1000);
        ChatServiceTest.post("com.whatsapp", "Bob", "see you", 2000);
        ChatServiceTest.post("com.whatsapp.w4b", "Shop", "order", 1500);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class).setup();
        ChatActivity chats = controller.get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = tab(chats, 0).findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getChildCount());
        assertEquals("Bob", text(list.getChildAt(0), R.id.tvUserName));
        assertEquals("see you", text(list.getChildAt(0), R.id.tvLastMessage));
        RecyclerView business = tab(chats, 1).findViewById(R.id.mRecyclerView);
        assertEquals("Shop", text(business.getChildAt(0), R.id.tvUserName));

        // A long press selects Bob's row before the delete action is clicked.
        touch(list, 0, true);
        chats.findViewById(R.id.menu_delete).performClick();
        // The prompt is started for a result with the selected count of 1; the test runs that
        // prompt itself and feeds its result code back.
        Intent ask = shadowOf(chats).getNextStartedActivityForResult().intent;
        assertEquals(1, ask.getIntExtra("count", 0));
        ChatItemDeleteActivity prompt = Robolectric.buildActivity(ChatItemDeleteActivity.class, ask).setup().get();
        prompt.findViewById(R.id.chat_item_yes_delete).performClick();
        // Pausing before receiveResult and resuming after follows the order in which a result
        // reaches an activity returning to the foreground.
        controller.pause();
        shadowOf(chats).receiveResult(ask, shadowOf(prompt).getResultCode(), null);
        controller.resume();
        ShadowLooper.idleMainLooper();

        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // The store query proves the row is deleted, not only hidden from the list.
        assertNull(StorageHelper.getInstance(chats).chatDao().getChat("Bob", "com.whatsapp"));
        assertEquals(1, list.getChildCount());
        assertEquals("Ann", text(list.getChildAt(0), R.id.tvUserName));

        // A short tap on the remaining row opens the conversation, passing the chat's name as
        // chatId along with its package.
        touch(list, 0, false);
        Intent open = shadowOf(chats).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Ann", open.getStringExtra("chatId"));
        assertEquals("com.whatsapp", open.getStringExtra("pack"));
    }

    /** Without chats the empty layout shows; a pull to refresh after messages arrive shows the rows instead. */
    @Test
    public void withoutChatsTheEmptyLayoutShowsUntilARefreshFindsChats() throws Exception {
        ChatActivity chats = Robolectric.buildActivity(ChatActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View list = tab(chats, 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.parentEmpty).getVisibility());
        // The message arrives after the first load, so only a refresh can show it.
        ChatServiceTest.post("com.whatsapp", "Ann", "hi", 1000);
        // Reading the library's private listener field lets the test call onRefresh without a real
        // pull gesture.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(list.findViewById(R.id.refreshLayout))).onRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.mRecyclerView)).getChildCount());
        assertEquals(View.GONE, list.findViewById(R.id.parentEmpty).getVisibility());
    }
}
