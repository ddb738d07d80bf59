/*
 * Confirmation screen for removing chat items. It shows the count sent by the caller. Confirm
 * returns RESULT_OK and raises ChatFragment.needsReload, while cancel just closes. No items are
 * removed here; the choice reaches other code only through the result code and the static flag.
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
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment.ChatFragment;

import java.util.List;

import base.BaseActivity;
import model.ChatItem;

public class ChatItemDeleteActivity extends BaseActivity {

    @BindView(R.id.tv_chat_item_delete)
    TextView chatItemDelete;
    @BindView(R.id.chat_item_yes_delete)
    RelativeLayout yesDelete;
    @BindView(R.id.chat_item_cancel)
    RelativeLayout cancel;

    private Unbinder unbinder;
    private int count = 0;
    private List<ChatItem> chatList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindViews();
        count = getIntent().getIntExtra("count", 0);
        Bundle args = getIntent().getExtras();
        if (args != null) {
            // The list read from "chat_list" is only stored in chatList.
            chatList = (List<ChatItem>) args.getSerializable("chat_list");
        }

        // A missing "count" extra leaves the default of 0 in the message.
        chatItemDelete.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + " " + count + " " + getResources()
                                                                                                                .getString(R.string.selected_item));

        yesDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reload flag is raised before finishing.
                setResult(RESULT_OK);
                ChatFragment.needsReload = true;
                finish();
            }

        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is set on this path, so the caller receives the activity default,
                // RESULT_CANCELED.
                finish();
            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy finish even when bindViews never assigned unbinder.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_item_delete;
    }
}
