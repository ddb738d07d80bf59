/*
 * Shows whether storage permission and notification-listener access are granted, as a tutorial
 * slide with one row per permission. Each row has a "missing" text, a "granted" image and a button
 * label. Views are inflated in onCreateView and bound in onViewCreated, so the fields are set
 * before onResume reads them. onResume asks the hosting TutorialActivity for both states and
 * redraws both rows. The fragment must be hosted by TutorialActivity, because every check goes
 * through that cast.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.tutorial.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

public class Card5 extends Fragment {

    /**
     * Each "granted" image pairs with a "missing" text; the code always shows exactly one of the
     * two.
     */
    @BindView(R.id.grant_per_multi)
    ImageView imageViewMulti;
    @BindView(R.id.grant_per_noti)
    ImageView imageViewNoti;

    @BindView(R.id.no_per_noti)
    TextView textViewNoti;
    @BindView(R.id.no_per_multi)
    TextView textViewMulti;

    /**
     * The button labels switch between the enable and not_enable strings, but only in onResume.
     */
    @BindView(R.id.multimedia_btn_per)
    TextView textViewMultiBtn;

    @BindView(R.id.notifi_btn_per)
    TextView textViewNotiBtn;

    @BindView(R.id.rl_media_enable)
    RelativeLayout rlMediaEnableButton;
    @BindView(R.id.rl_notification_enable)
    RelativeLayout rlNotificationEnableButton;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public Card5() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_tut_five, container, false);
    }
    private TutorialActivity getTutorialActivity() {
        // Throws ClassCastException if another activity hosts this fragment, and returns null once
        // the fragment is detached.
        return (TutorialActivity) getActivity();
    }
    @OnClick(R.id.rl_media_enable)
    void layoutMedia() {
        // When the permission is missing, only the request is sent and the rows are left alone.
        // The result goes to the activity's onRequestPermissionsResult, and the next onResume
        // redraws the row.
        if (!getTutorialActivity().hasStoragePermission()) {
            getTutorialActivity().requestStoragePermission();
        }else {
            textViewMulti.setVisibility(View.GONE);
            imageViewMulti.setVisibility(View.VISIBLE);
        }
    }
    @OnClick(R.id.rl_notification_enable)
    void layoutNotification() {
        // Opens system settings; coming back resumes the fragment, and onResume then shows the new
        // state.
        if (!getTutorialActivity().isNotificationAccessEnabled()) {
            getTutorialActivity().openNotificationSettings();
        }else {
            textViewNoti.setVisibility(View.GONE);
            imageViewNoti.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        System.out.println("TutorialActivity.onCreate..."+getTutorialActivity().hasStoragePermission()+"   "+getTutorialActivity().isNotificationAccessEnabled());
        // Each branch sets all three views of its row, so a permission revoked while paused flips
        // the row back to the "missing" text.
        if (getTutorialActivity().hasStoragePermission()) {
            textViewMulti.setVisibility(View.GONE);
            imageViewMulti.setVisibility(View.VISIBLE);
            textViewMultiBtn.setText(getResources().getString(R.string.enable));
        }else {
            textViewMultiBtn.setText(getResources().getString(R.string.not_enable));
            textViewMulti.setVisibility(View.VISIBLE);
            imageViewMulti.setVisibility(View.GONE);
        }
        if (getTutorialActivity().isNotificationAccessEnabled()) {
            textViewNoti.setVisibility(View.GONE);
            imageViewNoti.setVisibility(View.VISIBLE);
            textViewNotiBtn.setText(getResources().getString(R.string.enable));
        }else {
            textViewNotiBtn.setText(getResources().getString(R.string.not_enable));
            textViewNoti.setVisibility(View.VISIBLE);
            imageViewNoti.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before onResume, which reads the bound fields.
        ButterKnife.bind(this, view);
        TextView tvHey = view.findViewById(R.id.tvHey);

        // The font is loaded from assets again on each view creation and applies only to tvHey,
        // which is looked up directly.
        Typeface openSansMedium = Typeface.createFromAsset(getActivity().getAssets(),"fonts/opensans_r.ttf");
        tvHey.setTypeface(openSansMedium);
    }
}
