/*
 * Shows the messages of one chat in a RecyclerView, each row with its text and formatted time.
 * Rows whose message text is in selectedIds are highlighted, and rows flagged as new are drawn in
 * dark red. Tapping a row, through the ButterKnife binding on rl_parent, copies that message to
 * the clipboard and shows a confirmation through the hosting BaseActivity. setConversations and
 * setSelectedIds supply data and selection, and each redraws the whole list.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.MediaHelper;

import com.google.gson.Gson;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;

import model.Conversation;

public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {

    /**
     * Null until setConversations is called, and getItemCount reports zero until then; the holder
     * reads this list directly when copying.
     */
    private List<Conversation> conversations;
    private Context context;
    private String chatId;
    /**
     * Selection is keyed by message text, so identical messages are highlighted together.
     */
    private List<String> selectedIds = new ArrayList<>();

    private Gson gson = new Gson();

    private Activity activity;

    public ConversationAdapter(String chatId, Activity activity) {
        this.chatId = chatId;
        this.activity = activity;
    }

    /**
     * Unlike ChatRoomAdapter.getItem, an index outside the list throws IndexOutOfBoundsException.
     */
    public Conversation getItem(int index) {
        return conversations.get(index);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String message = conversations.get(position).getMessage();
        String msgTime = MediaHelper.formatTime(conversations.get(position).getTime());
        boolean isNew = conversations.get(position).isNew();

        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(holder.rootView.getContext(), R.color.foreground_chat_select));
        ColorDrawable transparentColor = new ColorDrawable(ContextCompat.getColor(holder.rootView.getContext(), android.R.color.transparent));

        // Same highlight rule as ChatRoomAdapter: the foreground on API 23 only, the background
        // colour on every other level.
        if (selectedIds.contains(message)) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                holder.rootView.setForeground(colorDrawable);
            } else {
                holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.rootView.getContext(), R.color.foreground_chat_select));
            }
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                holder.rootView.setForeground(transparentColor);
            } else {
                holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.rootView.getContext(), android.R.color.transparent));
            }
        }

        holder.tv_conversation.setText(message);
        holder.tv_time.setText(msgTime);

        // Both branches set both colours because a recycled row may still carry the colours of the
        // message it showed before.
        if (!isNew){
            holder.tv_conversation.setTextColor(ContextCompat.getColor(holder.tv_conversation.getContext(), android.R.color.black));
            holder.tv_time.setTextColor(ContextCompat.getColor(holder.tv_conversation.getContext(), android.R.color.darker_gray));
        }
        else {
            holder.tv_conversation.setTextColor(ContextCompat.getColor(holder.tv_conversation.getContext(), android.R.color.holo_red_dark));
            holder.tv_time.setTextColor(ContextCompat.getColor(holder.tv_conversation.getContext(), android.R.color.holo_red_dark));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Each holder gets this adapter so its click handler can read the current list at the
        // clicked position.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation_v1, parent, false), this);
    }

    public void setConversations(List<Conversation> result) {
        this.conversations = result;
        notifyDataSetChanged();
    }

    public void setSelectedIds(List<String> ids) {
        this.selectedIds = ids;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return conversations != null ? conversations.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        RelativeLayout rootView;

        @BindView(R.id.tv_conversation)
        TextView tv_conversation;

        @BindView(R.id.tv_time)
        TextView tv_time;

        private ConversationAdapter adapter;

        ViewHolder(View itemView, ConversationAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
        }

        /**
         * The generated ConversationAdapter$ViewHolder_ViewBinding calls this method from its
         * debouncing listener on rl_parent.
         */
        @OnClick(R.id.rl_parent)
        void onChatCopied(View v) {
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // getAdapterPosition gives the row's current position in the adapter, so the copied
            // text is the message shown there now; the first argument is only the clip's label.
            ClipData clip = ClipData.newPlainText("whatsdelete", adapter.conversations.get(getAdapterPosition()).getMessage());
            // The confirmation appears only when the clipboard service exists, and it casts the
            // view's context to BaseActivity, so this list must be hosted in one.
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                ((BaseActivity) v.getContext()).showMessage(v.getContext().getResources().getString(R.string.message_copied));
            }
        }

    }
}
