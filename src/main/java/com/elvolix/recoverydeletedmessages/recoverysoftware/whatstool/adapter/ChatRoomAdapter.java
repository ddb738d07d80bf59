/*
 * Lists chat rooms in a RecyclerView, one row per ChatItem, showing the user name, last message,
 * formatted time and either the stored icon or a default one. Rows whose user name is in
 * selectedIds are highlighted and show the selected icon. The owner supplies data through
 * setChatRooms and selection through setSelectedIds, and each call redraws the whole list.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.MediaHelper;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import java.util.ArrayList;
import java.util.List;

import model.ChatItem;

public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.ChatRoomHolder> {

    /**
     * Null until setChatRooms is called; until then getItemCount reports zero, so no row is bound.
     */
    private List<ChatItem> chatRooms;
    private Context context;
    /**
     * Selection is keyed by user name, so rows that share a name are highlighted together; the
     * list passed to setSelectedIds replaces this one.
     */
    private List<String> selectedIds = new ArrayList<>();

    private Activity activity;

    public ChatRoomAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * An index at or beyond the size returns an empty ChatItem instead of throwing; for example,
     * with 3 rooms, getItem(3) returns new ChatItem().
     */
    public ChatItem getItem(int index) {
        return chatRooms.size() > index ? chatRooms.get(index) : new ChatItem();
    }

    /**
     * Returns the adapter's own list, so a caller that edits it in place must call refresh for the
     * rows to change.
     */
    public List<ChatItem> getItems() {
        return chatRooms;
    }

    @Override
    public void onBindViewHolder(ChatRoomHolder holder, final int position) {

        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(holder.rootView.getContext(), R.color.foreground_chat_select));
        ColorDrawable transparentColor = new ColorDrawable(ContextCompat.getColor(holder.rootView.getContext(), android.R.color.transparent));


        // The user name here is the same key that setSelectedIds supplies.
        boolean selected = selectedIds.contains(chatRooms.get(position).getUserName());
        if (selected) {
            holder.ivUserIcon.setImageResource(R.drawable.user_icon_selected);

            // On API 23 exactly, the highlight is set as the row's foreground; on every other
            // level it is set as the background colour.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                holder.rootView.setForeground(colorDrawable);
            } else {
                holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.rootView.getContext(), R.color.foreground_chat_select));
            }
        } else {
            holder.ivUserIcon.setImageResource(R.drawable.user_icon);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {

                holder.rootView.setForeground(transparentColor);
            } else {
                holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.rootView.getContext(), android.R.color.transparent));
            }
        }


        // A selected row keeps the selected icon set above.
        if (!selected && chatRooms.get(position).getIcon() != null)
            holder.ivUserIcon.setImageBitmap(BitmapFactory.decodeByteArray(chatRooms.get(position).getIcon(), 0, chatRooms.get(position).getIcon().length));
        else if (!selected) holder.ivUserIcon.setImageResource(R.drawable.user_icon);

        holder.tvUserName.setText(chatRooms.get(position).getUserName());
        holder.tvLastMessage.setText(chatRooms.get(position).getLastMessage());
        holder.tvMessageTime.setText(MediaHelper.formatTime(chatRooms.get(position).getTime()));

    }

    /**
     * Every row is redrawn because any of them may have gained or lost selection.
     */
    public void setSelectedIds(List<String> ids) {
        this.selectedIds = ids;
        notifyDataSetChanged();
    }

    @Override
    public ChatRoomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed with the parent's context each time a holder is created.
        context = parent.getContext();
        return new ChatRoomHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_item, parent, false));
    }

    public void setChatRooms(List<ChatItem> items) {
        this.chatRooms = items;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows from the current lists, for changes made in place through getItems.
     */
    public void refresh() {
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return chatRooms != null ? chatRooms.size() : 0;
    }

    /**
     * Its fields are filled in the constructor by ButterKnife.bind, which runs
     * ChatRoomAdapter$ChatRoomHolder_ViewBinding.
     */
    static class ChatRoomHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parent)
        RelativeLayout rootView;

        @BindView(R.id.tvMessageTime)
        TextView tvMessageTime;

        @BindView(R.id.tvLastMessage)
        TextView tvLastMessage;

        @BindView(R.id.tvUserName)
        TextView tvUserName;

        @BindView(R.id.ivUserIcon)
        ImageView ivUserIcon;


        ChatRoomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
