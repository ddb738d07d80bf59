/*
 * Lists chat rooms for one package name, read from the "PACK" argument, with swipe-to-refresh and
 * multi-select deletion. onCreate builds the presenter and adapter once and keeps them across view
 * re-creation. onViewCreated binds the views, attaches the adapter and asks the presenter to load,
 * and results come back through showChats. A long press starts an action mode in which taps toggle
 * chat ids in selectedIds. The delete item opens a confirmation screen, and onActivityResult then
 * deletes the selected chats from storage and from the adapter before ending the mode.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.RecyclerClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.ConversationActivity;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.adapter.ChatRoomAdapter;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.ChatItemDeleteActivity;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;

import contract.ChatPresenter;
import contract.ChatView;

import presenter.ChatPresenterImpl;

import model.ChatItem;

import storage.StorageHelper;

public class ChatFragment extends BaseFragment implements ChatView, ActionMode.Callback {
    /**
     * Static, so one flag is shared by every instance; onResume reloads the chats when it is set
     * and then clears it.
     */
    public static boolean needsReload;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.parentEmpty)
    LinearLayout noChatLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private ChatPresenter presenter;
    private ChatRoomAdapter adapter;
    /**
     * Package name from the "PACK" argument, or null when no arguments were given; it is passed to
     * every presenter load and to the conversation screen.
     */
    private String pack;

    /**
     * Returned by ButterKnife.bind in onViewCreated and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Non-null only between startSupportActionMode and onDestroyActionMode; toggleSelection does
     * nothing while it is null.
     */
    private ActionMode actionMode = null;
    private boolean inActionMode = false;
    /**
     * Chat ids chosen in the action mode; tapping a chosen row again removes its id rather than
     * adding a duplicate.
     */
    private List<String> selectedIds = new ArrayList<>();


    /**
     * Swipe-to-refresh target; showChats stops the spinner when the result arrives.
     */
    private void loadChats() {

        presenter.loadChats(getActivity(), pack);



    }

    @SuppressLint("StringFormatInvalid")
    private void toggleSelection(int position) {
        ChatItem chatRoom = adapter.getItem(position);
        // Returns quietly for a position with no item or when no action mode is running, so taps
        // before the mode starts change nothing.
        if (chatRoom == null || actionMode==null) return;






if(selectedIds.contains(chatRoom.getChatId())) {
    selectedIds.remove(chatRoom.getChatId());

} else{
    selectedIds.add(chatRoom.getChatId());
}



// The title is formatted from the string resource with the new count; going from one id to zero
// clears the title and finishes the mode, which runs onDestroyActionMode.
if (selectedIds.size() > 0)
    actionMode.setTitle(getResources().getString(R.string.action_mode_item_selected, selectedIds.size()));
else {
    actionMode.setTitle("");
    actionMode.finish();
}

// Pushed after every change so the adapter can mark the selected rows.
adapter.setSelectedIds(selectedIds);



    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        MenuInflater inflater = actionMode.getMenuInflater();
        inflater.inflate(R.menu.menu_delete_new, menu);
        return true;
    }

@Override
    public void onEmpty() {
    }

    @Override
    public void showChats(List<ChatItem> chatItems) {
        refreshLayout.setRefreshing(false);
        // A null or empty result only shows the empty layout and leaves the adapter's rows as they
        // were; rows hide it.
        if (chatItems != null && chatItems.size() > 0) {
            adapter.setChatRooms(chatItems);
            noChatLayout.setVisibility(View.GONE);
        } else {
            noChatLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // All selection state is reset here, so every finish() call (empty selection, delete or
        // onResume) returns the list to normal browsing.
        this.actionMode = null;
        inActionMode = false;
        selectedIds = new ArrayList<>();
        adapter.setSelectedIds(new ArrayList<>());
    }
    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {


        if (menuItem.getItemId() == R.id.menu_delete) {

            Intent intent = new Intent(getActivity(), ChatItemDeleteActivity.class);
            intent.putExtra("count", selectedIds.size());

            // Request code 601 is matched in onActivityResult; the count extra is the number of
            // selected chats.
            startActivityForResult(intent, 601);
        }


        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {

        // Each time the mode is prepared, the translucent status flag is dropped and the status
        // bar takes the primary dark color.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 601 deletes; selectedIds must still hold the ids here, so
        // finishing the mode, which empties them, comes after the loop.
        if (requestCode == 601 && resultCode == Activity.RESULT_OK) {
            // Iterates a copy because rows are removed from the adapter's own list inside the
            // loop, and removing from a list while iterating it throws
            // ConcurrentModificationException. A toast is shown once per deleted chat.
            for (ChatItem chatRoom : new ArrayList<>(adapter.getItems())) {
                if (selectedIds.contains(chatRoom.getChatId())) {
                    StorageHelper.getInstance(getActivity()).deleteChat(chatRoom.getChatId());
                    adapter.getItems().remove(chatRoom);
                    Toast.makeText(getContext(), "Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            adapter.refresh();
            if (actionMode!=null)
                actionMode.finish();
        }

        // Runs for every result, not only for a confirmed delete.
        if (presenter!=null)
            presenter.refresh(pack);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so the presenter, adapter and selection
        // outlive the view; onViewCreated reattaches the adapter to each new RecyclerView.
        setRetainInstance(true);
        Bundle b = getArguments();
        if (b != null) {
            pack = b.getString("PACK");
        }
        presenter = new ChatPresenterImpl(this);
        // start is called once here, and clear in onDestroy ends the presenter's work.
        presenter.start();

        adapter = new ChatRoomAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat, container, false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();


        // An open action mode is finished on every resume, which clears the selection. Android
        // delivers onActivityResult before onResume, so a confirmed delete has already used the
        // ids.
        if (this.actionMode != null) {
            actionMode.finish();
        }

        adapter.refresh();


        if (needsReload) {
            presenter.loadChats(getActivity(),pack);
            // Checked right after the load request: if the adapter holds exactly one row at that
            // moment, that row is removed and the list is redrawn.
            if (adapter.getItemCount() == 1) {
                adapter.getItems().remove(0);
                adapter.refresh();
            }
            needsReload = false;
        }


    }

    @Override
    @SuppressLint("CheckResult")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the lines below, which use the bound views.
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);


        // Pull-to-refresh and the first load both go through presenter.loadChats with the same
        // package.
        refreshLayout.setOnRefreshListener(this::loadChats);
        presenter.loadChats(getActivity(),pack);

        mRecyclerView.addOnItemTouchListener(new RecyclerClickListener(getActivity(), mRecyclerView, new RecyclerClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                System.out.println("ChatFragment.onItemClick"+position);
                // Outside the action mode, a tap opens the conversation for that row's chat id.
                if (inActionMode) {
                    toggleSelection(position);
                } else {
                    ConversationActivity.launch(getActivity(), adapter.getItem(position).getChatId(),
                            pack);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // The first long press sets inActionMode and starts the mode; every long press,
                // the first one included, then toggles the pressed row.
                if (!inActionMode) {
                    inActionMode = true;
                    if (actionMode == null)
                        actionMode = ((androidx.appcompat.app.AppCompatActivity) getActivity()).startSupportActionMode(ChatFragment.this);
                }

                toggleSelection(position);

            }
        }));
    }
}
