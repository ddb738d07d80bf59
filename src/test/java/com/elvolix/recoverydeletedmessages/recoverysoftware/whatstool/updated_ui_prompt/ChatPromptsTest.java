/*
 * Opens the delete confirmation screens with a count of 3 and a given file type, then checks their
 * question text and the result they finish with. open builds the intent with the "count" and
 * "file_type" extras and runs the screen through setup; text reads the text of one TextView.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatPromptsTest {

    private static <T extends Activity> T open(Class<T> prompt, String fileType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), prompt).putExtra("count", 3).putExtra("file_type", fileType);
        return Robolectric.buildActivity(prompt, intent).setup().get();
    }

    private static String text(Activity prompt, int id) {
        return ((TextView) prompt.findViewById(id)).getText().toString();
    }

    @Test
    public void chatItemPromptShowsTheCountAndCancelReturnsCanceled() {
        ChatItemDeleteActivity prompt = open(ChatItemDeleteActivity.class, null);
        // The item prompt puts the count into its question even when no file type is given.
        assertEquals("Do you want to delete 3 selected item(s)?", text(prompt, R.id.tv_chat_item_delete));
        prompt.findViewById(R.id.chat_item_cancel).performClick();
        assertTrue(prompt.isFinishing());
        // Cancel finishes the prompt with RESULT_CANCELED, so the caller deletes nothing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(prompt).getResultCode());
    }

    @Test
    public void messagePromptCountsOnlyConversationsAndReturnsItsChoice() {
        // File type "conversation" makes the message prompt show the count; "videoActivity" below
        // gets the permanent-delete question without it.
        ChatMessageDeleteActivity prompt = open(ChatMessageDeleteActivity.class, "conversation");
        assertEquals("Do you want to delete 3 selected item(s)?", text(prompt, R.id.tv_chat_message_delete));
        prompt.findViewById(R.id.chat_message_yes_delete).performClick();
        // Yes answers RESULT_OK; cancel answers RESULT_CANCELED and finishes the prompt.
        assertEquals(Activity.RESULT_OK, shadowOf(prompt).getResultCode());

        prompt = open(ChatMessageDeleteActivity.class, "videoActivity");
        assertEquals("Do you want to delete permanently?", text(prompt, R.id.tv_chat_message_delete));
        prompt.findViewById(R.id.chat_message_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(prompt).getResultCode());
        assertTrue(prompt.isFinishing());
    }
}
