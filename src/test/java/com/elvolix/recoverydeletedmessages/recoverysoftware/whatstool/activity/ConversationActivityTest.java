/*
 * Posts two messages to one chat, opens ConversationActivity through its launch helper and checks
 * the screen. Messages that were new are drawn in red, and a tap copies the text with a toast.
 * Deleting the selected second message rewrites the stored chat, so its last message and time fall
 * back to the remaining one, now stored as not new.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.ChatActivityTest;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service.ChatServiceTest;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.ChatMessageDeleteActivity;
import java.util.List;
import model.ChatItem;
import model.Conversation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import storage.StorageHelper;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    @Test
    public void showsNewMessagesInRedCopiesOnTapAndDeletesTheSelected() {
        ChatServiceTest.post("com.whatsapp", "Ann", "hi", 1000);
        ChatServiceTest.post("com.whatsapp", "Ann", "bye", 2000);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // launch is called on a plain activity and the intent it starts is captured, so the test
        // uses the extras launch really builds.
        ConversationActivity.launch(list, "Ann", "com.whatsapp");
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = chat.findViewById(R.id.rvConversation);
        TextView first = rows.getChildAt(0).findViewById(R.id.tv_conversation);
        assertEquals("hi", first.getText().toString());
        // holo_red_dark marks a message that was new when the chat was opened.
        assertEquals(ContextCompat.getColor(chat, android.R.color.holo_red_dark), first.getCurrentTextColor());

        rows.getChildAt(0).findViewById(R.id.rl_parent).performClick();
        assertEquals("hi", ((ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        assertEquals("Message copied", ShadowToast.getTextOfLatestToast());

        // Long-presses row 1, the bye message.
        ChatActivityTest.touch(rows, 1, true);
        chat.findViewById(R.id.menu_delete).performClick();
        Intent ask = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(ChatMessageDeleteActivity.class.getName(), ask.getComponent().getClassName());
        // file_type tells the prompt it removes conversation messages, not chats.
        assertEquals("conversation", ask.getStringExtra("file_type"));
        assertEquals(1, ask.getIntExtra("count", 0));
        // RESULT_OK is fed back directly in place of running ChatMessageDeleteActivity.
        shadowOf(chat).receiveResult(ask, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();

        assertEquals(1, rows.getChildCount());
        ChatItem row = StorageHelper.getInstance(chat).chatDao().getChat("Ann", "com.whatsapp");
        // With bye at 2000 deleted, hi at 1000 becomes the chat's last message and time.
        assertEquals("hi", row.getLastMessage());
        assertEquals(1000, row.getTime());
        List<Conversation> stored = row.getConversations();
        assertEquals(1, stored.size());
        assertEquals("hi", stored.get(0).getMessage());
        // The remaining message is stored as not new, because the chat has been opened.
        assertFalse(stored.get(0).isNew());
    }
}
