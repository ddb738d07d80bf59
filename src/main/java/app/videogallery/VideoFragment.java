/*
 * Shows video files from a fixed folder in external storage as date sections in a grid. Each
 * onResume registers a local broadcast receiver and then does one of two things. If a broadcast
 * has set openVideoPending, it opens VideoActivity. Otherwise it starts GalleryLoadTask, which
 * builds the sections off the main thread and, once done, installs a fresh GalleryAdapter with a
 * grid layout manager. The receiver is removed in onDestroy.
 */
package app.videogallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.video.VideoActivity;

import app.gallery.AppPreferences;
import app.gallery.DateGroupHelper;
import app.gallery.MediaItem;
import app.gallery.MediaLoader;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoFragment extends Fragment {
    /**
     * Stores the boolean extra "message" in openVideoPending, or false when the extra is absent;
     * the next onResume acts on it.
     */
    public BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Boolean message = intent.getBooleanExtra("message", false);
            System.out.println("12345 got the message "+message);
            openVideoPending=message;

        }
    };

    public GalleryAdapter adapter;
    /**
     * Set only by the receiver, and cleared once onResume has opened VideoActivity because of it.
     */
    boolean openVideoPending;
    private Context activity;
    private RecyclerView recyclerView;
    private AppPreferences preferences;
    private TextView emptyView;
    /**
     * Never assigned here, so false is what the adapter receives.
     */
    private boolean showHeadersForEmptySections;
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * Passed to shouldShowFooters on every load.
     */
    private boolean showFooters = true;

    // Groups the loaded videos into consecutive sections of items sharing the same day
    private HashMap<Integer, List<MediaItem>> buildSections() {
        // Only neighbouring items are compared below, so a day forms one section only if its items
        // arrive next to each other.
        List<MediaItem> data = MediaLoader.listVideoFiles(getActivity(), android.os.Environment.getExternalStorageDirectory() + "//UnSeenMode//Story/");
        System.out.println("m galler final list is hereqwqwqw "+data.size());
        HashMap<Integer, List<MediaItem>> sections = new HashMap<>();
        // The comparison date starts as the current time, written as a millisecond count, for the
        // first isSameDay check.
        long timestamp = System.currentTimeMillis();
        String currentDate = Long.toString(timestamp);
        List<MediaItem> list = new ArrayList<>();
        // Gathers items that joined an open list rather than starting a new one; only its size is
        // used, in the log line below.
        List<MediaItem> ownlist = new ArrayList<>();
        int sectionIndex = 0;
        int i = 0;
        // Example with dates A, A, B, none of them today. Item 0 opens [A] without storing
        // anything, item 1 joins it, and item 2 stores [A, A] as section 0 and opens [B]. Because
        // item 2 is the last, [B] is stored as section 1.
        while (i < data.size()) {
            if (DateGroupHelper.isSameDay(currentDate, data.get(i).getDateTaken())) {
                list.add(data.get(i));
                ownlist.add(data.get(i));
            } else {
                // The finished list stays in the map and a fresh list is started, so earlier
                // sections are never changed again. The first item, when not from today, finds
                // no section open yet, and no empty section is stored.
                if (list.size() > 0) {
                    sections.put(sectionIndex, list);
                    sectionIndex++;
                }
                list = new ArrayList<>();
                list.add(data.get(i));
                currentDate = data.get(i).getDateTaken();
            }
            // The last item closes whatever list is open so the final section is stored; with no
            // data the loop never runs and the map stays empty.
            if (i == data.size() - 1) {
                sections.put(sectionIndex, list);
            }
            i++;
        }

            System.out.println("here is the final size owngallery " + ownlist.size());
            System.out.println("here is the final size holder " + list.size());

        return sections;
    }


    /**
     * Removes messageReceiver from the local broadcast manager obtained for the given context.
     */
    public void unregisterMessageReceiver(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(messageReceiver);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Kept so that onResume can register the receiver with it.
        activity = getActivity();
        View rootView = inflater.inflate(R.layout.video_fragment, container, false);
        preferences=new AppPreferences(getActivity());
        this.recyclerView = rootView.findViewById(R.id.recycler_View);
        emptyView= rootView.findViewById(R.id.txt_noitem);
        LinearLayout adsbanner=rootView.findViewById(R.id.adsbanner);


        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterMessageReceiver(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume under the action that broadcasts must use to reach
        // messageReceiver.
        LocalBroadcastManager.getInstance(activity).registerReceiver(messageReceiver, new IntentFilter("custom-event-name"));

        // A pending request opens VideoActivity with video "0" instead of reloading, and is
        // cleared so the next resume loads the gallery again.
        if(openVideoPending){
            startActivity(new Intent(getActivity(), VideoActivity.class)
                    .putExtra("video","0")
                    .putExtra("calling_activity","videofragment"));
            openVideoPending=false;
        }else {
            new GalleryLoadTask().execute();
        }
    }


    /**
     * Builds the sections in doInBackground and applies them on the main thread in onPostExecute.
     */
    private class GalleryLoadTask extends AsyncTask<Void, Void, HashMap<Integer, List<MediaItem>>> {
        public GalleryLoadTask() {
        }

        @Override
        protected HashMap<Integer, List<MediaItem>> doInBackground(Void... voids) {
            return VideoFragment.this.buildSections();
        }

        @Override
        protected void onPostExecute(HashMap<Integer, List<MediaItem>> sections) {
            super.onPostExecute(sections);
            // A load that ends after the fragment has left its activity has no screen to fill.
            if (!VideoFragment.this.isAdded()) {
                return;
            }
            // Each load replaces the adapter and layout manager instead of updating the existing
            // adapter's map.
            VideoFragment.this.adapter = new GalleryAdapter(sections, VideoFragment.this.getActivity(), VideoFragment.this);
            GridLayoutManager layoutManager = new GridLayoutManager(VideoFragment.this.getActivity(), VideoFragment.this.getResources().getInteger(R.integer.dashboard_list_span));
            VideoFragment.this.recyclerView.setLayoutManager(layoutManager);
            // The adapter is given the same grid layout manager that the RecyclerView uses, before
            // it is set on the view.
            VideoFragment.this.adapter.setLayoutManager(layoutManager);
            VideoFragment.this.adapter.shouldShowHeadersForEmptySections(VideoFragment.this.showHeadersForEmptySections);
            VideoFragment.this.adapter.shouldShowFooters(VideoFragment.this.showFooters);
            VideoFragment.this.recyclerView.setAdapter(VideoFragment.this.adapter);
            // An empty map shows the no-items text; the adapter is still installed, with zero
            // sections.
            if (sections.size() == 0) {
                VideoFragment.this.emptyView.setVisibility(View.VISIBLE);
            } else {
                VideoFragment.this.emptyView.setVisibility(View.GONE);
            }
            System.out.println("here is the final size my gallery adap "+sections.size());
        }
    }
}
