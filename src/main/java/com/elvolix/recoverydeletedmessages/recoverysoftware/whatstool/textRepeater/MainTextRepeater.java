/*
 * Activity with a text field, a count field and a result view. Repeat writes the joined text into
 * the result view. Copy reads back whatever the result view shows and puts it on the clipboard, so
 * Copy only has something to copy after a successful Repeat. Both actions report problems with
 * short toasts.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.textRepeater;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

/**
 * Repeats a text a chosen number of times, one repetition per line, and copies the result.
 */
public class MainTextRepeater extends AppCompatActivity {

    private EditText textInput;
    private EditText countView;
    private TextView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_repeater);
        setTitle(R.string.text_repeater_title);
        textInput = findViewById(R.id.repeat_text);
        countView = findViewById(R.id.repeat_count);
        resultView = findViewById(R.id.repeat_result);
        findViewById(R.id.repeat).setOnClickListener(this::onRepeatClick);
        findViewById(R.id.copy).setOnClickListener(this::onCopyClick);
    }

    private void onRepeatClick(View view) {
        String text = textInput.getText().toString();
        // Text that is only whitespace is rejected, but accepted text is repeated exactly as
        // typed, spaces included.
        if (text.trim().isEmpty()) {
            showMessage(R.string.text_repeater_empty_text);
            return;
        }
        // The layout keeps the count to at most 4 digits, so it always parses.
        String countText = countView.getText().toString().trim();
        int count = countText.isEmpty() ? 0 : Integer.parseInt(countText);
        // An empty field becomes 0, so it gets the same message as a zero count.
        if (count < 1) {
            showMessage(R.string.text_repeater_empty_count);
            return;
        }
        StringBuilder result = new StringBuilder();
        // Newlines go only between copies: "hi" with count 3 gives "hi\nhi\nhi", with no break at
        // the end.
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                result.append('\n');
            }
            result.append(text);
        }
        // Replaces the previous result instead of appending to it.
        resultView.setText(result);
    }

    private void onCopyClick(View view) {
        CharSequence result = resultView.getText();
        // An empty result means Repeat has not yet succeeded.
        if (result.length() == 0) {
            showMessage(R.string.text_repeater_nothing_to_copy);
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the screen title, and the copied text is the exact result with its
        // line breaks.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.text_repeater_title), result));
        showMessage(R.string.text_repeater_copied);
    }

    private void showMessage(int textId) {
        Toast.makeText(this, textId, Toast.LENGTH_SHORT).show();
    }
}
