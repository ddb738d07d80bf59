/*
 * Drives ChatService the way the system does, by handing it notifications, and reads the result
 * back through ChatDao. message builds a notification with a title, text, time and a small large
 * icon. post wraps it in a StatusBarNotification from the given package and feeds it to a freshly
 * created service, and dao reads the store. Every post makes a new service, so whatever the
 * assertions see must have been written to storage rather than kept in the service.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import dao.ChatDao;
import java.util.List;
import model.ChatItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import storage.StorageHelper;

@RunWith(RobolectricTestRunner.class)
public class ChatServiceTest {

    /**
     * The channel id "c" only satisfies the builder; the 4 by 4 bitmap gives the stored chat an
     * icon for getIcon to return.
     */
    static Notification.Builder message(String title, String text, long when) {
        return new Notification.Builder(RuntimeEnvironment.getApplication(), "c").setContentTitle(title)
                .setContentText(text).setWhen(when).setLargeIcon(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
    }

    /** Posts the notification of app pack to a started ChatService, as the system does. */
    static void post(String pack, Notification n) {
        // The post time handed to StatusBarNotification is the notification's own when, so 2000 in
        // a test is the time read back from the chat.
        Robolectric.buildService(ChatService.class).create().get().onNotificationPosted(
                new StatusBarNotification(pack, pack, 1, null, 0, 0, n, Process.myUserHandle(), null, n.when));
    }

    public static void post(String pack, String title, String text, long when) {
        post(pack, message(title, text, when).build());
    }

    static ChatDao dao() {
        return StorageHelper.getInstance(RuntimeEnvironment.getApplication()).chatDao();
    }

    @Test
    public void storesEachMessageOfWhatsAppAndBusinessInItsChat() {
        post("com.whatsapp", "Ann", "hi", 1000);
        post("com.whatsapp", "Ann", "deleted later", 2000);
        post("com.whatsapp.w4b", "Shop", "order", 1500);
        post("com.other", "Spam", "buy", 3000);
        // A group summary and a message with null text both come from com.whatsapp but must add
        // nothing: the size check stays 1 and Ann keeps 2 conversations.
        post("com.whatsapp", message("WhatsApp", "3 new messages", 4000).setGroup("g").setGroupSummary(true).build());
        post("com.whatsapp", message("WhatsApp", null, 4000).build());

        List<ChatItem> chats = dao().getChats("com.whatsapp");
        assertEquals(1, chats.size());
        // Ann's last message and time come from the later post at 2000, while her conversations
        // keep posting order with "hi" first.
        ChatItem ann = chats.get(0);
        assertEquals("deleted later", ann.getLastMessage());
        assertEquals(2000, ann.getTime());
        assertEquals("hi", ann.getConversations().get(0).getMessage());
        assertEquals(2, ann.getConversations().size());
        assertNotNull(ann.getIcon());
        assertEquals("order", dao().getChat("Shop", "com.whatsapp.w4b").getLastMessage());
        // com.other is not one of the stored packages, so its post leaves no chat.
        assertNull(dao().getChat("Spam", "com.other"));
    }

    @Test
    public void aRepostIsStoredOnceAndAGroupIsNamedByItsTitle() {
        post("com.whatsapp", "Ann", "hi", 1000);
        // The same package, title, text and time posted twice yield one conversation.
        post("com.whatsapp", "Ann", "hi", 1000);
        Bundle group = new Bundle();
        group.putCharSequence(Notification.EXTRA_CONVERSATION_TITLE, "Family");
        // EXTRA_CONVERSATION_TITLE names the chat "Family" instead of the sender title "Bob", and
        // the text is kept whole with its prefix.
        post("com.whatsapp", message("Bob", "Bob: hello", 2000).addExtras(group).build());

        assertEquals(1, dao().getChat("Ann", "com.whatsapp").getConversations().size());
        assertEquals("Bob: hello", dao().getChat("Family", "com.whatsapp").getLastMessage());
    }
}
