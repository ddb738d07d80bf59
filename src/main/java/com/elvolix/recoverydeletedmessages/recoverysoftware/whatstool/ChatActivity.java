package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment.ChatFragment;
import com.google.android.material.tabs.TabLayout;

import base.BaseActivity;

/**
 * The recovered chats: a tab for WhatsApp and one for WhatsApp Business, each a ChatFragment of
 * that package.
 */
public class ChatActivity extends BaseActivity {
    private static final String[] PACKS = {"com.whatsapp", "com.whatsapp.w4b"};
    private static final int[] TITLES = {R.string.tab_whatsapp, R.string.tab_whatsapp_business};

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.messages_title), true);
        ViewPager pager = findViewById(R.id.chatPager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putString("PACK", PACKS[position]);
                ChatFragment fragment = new ChatFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return PACKS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        ((TabLayout) findViewById(R.id.chatTabs)).setupWithViewPager(pager);
    }
}
