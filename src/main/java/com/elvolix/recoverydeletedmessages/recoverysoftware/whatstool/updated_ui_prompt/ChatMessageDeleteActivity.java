/*
 * Confirmation screen that reports the user's choice as a result code: RESULT_OK on confirm, and
 * RESULT_CANCELED on cancel or back. The "file_type" extra chooses the message. "conversation"
 * shows the selected count; "videoActivity" and any other or missing value show the
 * permanent-delete text. username, messageDeleter and actionHelper are set up, but none of the
 * click handlers here call them.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import messages.MessageDeleter;
import helper.ActionHelper;
import base.BaseActivity;

public class ChatMessageDeleteActivity extends BaseActivity {

    @BindView(R.id.tv_chat_message_delete)
    TextView chatMessageDelete;
    @BindView(R.id.chat_message_yes_delete)
    RelativeLayout yesDelete;
    @BindView(R.id.chat_message_cancel)
    RelativeLayout cancel;

    private Unbinder unbinder;
    private int count = 0;
    private String username;
    private String fileType;
    private MessageDeleter messageDeleter;
    private ActionHelper actionHelper = new ActionHelper();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindViews();

        fileType = getIntent().getStringExtra("file_type");

        // The null check sends a missing "file_type" to the else branch instead of throwing.
        if(fileType != null && fileType.equalsIgnoreCase("conversation")){
            username = getIntent().getStringExtra("username");
            // count is read only for conversations, because only that message includes a number.
            count = getIntent().getIntExtra("count", 0);
            chatMessageDelete.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + " "
                                           + count + " "
                                           + getResources().getString(R.string.selected_item));
        }else if (fileType != null && fileType.equalsIgnoreCase("videoActivity")){
            username = getIntent().getStringExtra("username");
            chatMessageDelete.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + " " + getResources().getString(R.string.permanently));
        }else {
            username = getIntent().getStringExtra("username");
            chatMessageDelete.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + " " + getResources().getString(R.string.permanently));
        }


        yesDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming only sets RESULT_OK; any deletion is left to whoever receives the
                // result.
                setResult(RESULT_OK);
                finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RESULT_CANCELED is set explicitly.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this);
        // messageDeleter is created together with the view binding, so it exists before any click.
        messageDeleter = new MessageDeleter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_message_delete;
    }
}
