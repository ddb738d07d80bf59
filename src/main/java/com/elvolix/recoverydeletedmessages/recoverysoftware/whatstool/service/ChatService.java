/*
 * Listens to every posted notification and turns messages from the two WhatsApp packages into
 * stored chat history. onNotificationPosted takes the chat name and text from the extras and skips
 * summaries and incomplete notifications. It then loads or creates the ChatItem keyed by chat name
 * and package, appends a Conversation, updates the last message, time and sender picture, and
 * writes the row back through ChatDao. largeIcon turns the notification's large icon into PNG
 * bytes for that row.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import dao.ChatDao;
import model.ChatItem;
import model.Conversation;
import storage.StorageHelper;

/**
 * Keeps every message notification of WhatsApp and WhatsApp Business in the chat store, so a
 * message deleted later in WhatsApp can still be read here.
 */
public class ChatService extends NotificationListenerService {
    private static final List<String> PACKS = Arrays.asList("com.whatsapp", "com.whatsapp.w4b");

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        // The conversation title is used when set; otherwise EXTRA_TITLE names the chat.
        CharSequence chat = extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE);
        if (chat == null) chat = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // Group summaries ("3 new messages") and notifications without a message carry no chat.
        if (!PACKS.contains(sbn.getPackageName()) || (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0
                || chat == null || text == null) return;

        // The chat name and the package together form the key, so the same contact in WhatsApp and
        // in WhatsApp Business gives two separate chats.
        String name = chat.toString(), message = text.toString(), pack = sbn.getPackageName();
        ChatDao dao = StorageHelper.getInstance(this).chatDao();
        ChatItem item = dao.getChat(name, pack);
        // The first message from a chat starts an item with no last message, time 0, no stored
        // history and no icon, in the same argument order the DAO reads columns.
        if (item == null) item = new ChatItem(name, null, pack, 0, null, null);
        // A notification posted again for the same message is stored once.
        if (message.equals(item.getLastMessage()) && notification.when == item.getTime()) return;
        List<Conversation> conversations = item.getConversations();
        // Each accepted notification adds exactly one Conversation, holding the text and the
        // notification's post time.
        conversations.add(new Conversation(message, notification.when, true));
        item.setConversations(conversations);
        item.setLastMessage(message);
        item.setTime(notification.when);
        byte[] dp = largeIcon(notification.getLargeIcon());
        // Without a picture the stored icon is left alone, so a chat keeps the last picture it
        // had.
        if (dp != null) item.setIcon(dp);
        // INSERT OR REPLACE overwrites this chat's row with the grown history instead of adding a
        // second row.
        dao.insert(item);
    }

    /** The sender's picture as PNG bytes, or null when the notification has none. */
    private byte[] largeIcon(Icon icon) {
        // Only drawables backed by a bitmap can be compressed here; a missing icon or any other
        // kind of drawable gives null.
        Drawable drawable = icon == null ? null : icon.loadDrawable(this);
        if (!(drawable instanceof BitmapDrawable)) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
