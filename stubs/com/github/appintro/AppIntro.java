// Stand-in for the AppIntro library's AppIntro activity (com.github.appintro). Small local replacement,
// not the real library: a slide host showing one androidx Fragment at a time above a bar with Skip,
// Next and Done buttons (layout res/layout/appintro_host.xml, ids skip / next / done).
package com.github.appintro;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** Hosts the slides added with addSlide; Skip and Done report the slide shown. */
public abstract class AppIntro extends AppCompatActivity {

    private final List<Fragment> slides = new ArrayList<>();
    private int current;
    private boolean skipButtonEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appintro_host);
        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipPressed(getCurrentSlide());
            }
        });
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next is the only way forward here, unlike the library's AppIntro, which also
                // lets the user swipe between slides.
                showSlide(current + 1);
            }
        });
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDonePressed(getCurrentSlide());
            }
        });
        updateButtons();
    }

    /** Appends a slide; the first one added is shown. */
    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        if (slides.size() == 1) {
            showSlide(0);
        } else {
            updateButtons();
        }
    }

    public void setSkipButtonEnabled(boolean enabled) {
        skipButtonEnabled = enabled;
        updateButtons();
    }

    /** Called when Skip is clicked. */
    public void onSkipPressed(Fragment currentFragment) {
    }

    /** Called when Done (shown on the last slide) is clicked. */
    public void onDonePressed(Fragment currentFragment) {
    }

    private Fragment getCurrentSlide() {
        return slides.isEmpty() ? null : slides.get(current);
    }

    private void showSlide(int index) {
        if (index < 0 || index >= slides.size()) {
            return;
        }
        current = index;
        // Each slide replaces the last one in a single container, so only the shown fragment is
        // attached; the library keeps its slides in a pager instead.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.appintro_slide, slides.get(index))
                .commit();
        updateButtons();
    }

    private void updateButtons() {
        View skip = findViewById(R.id.skip);
        if (skip == null) {
            return;
        }
        boolean last = current >= slides.size() - 1;
        skip.setVisibility(skipButtonEnabled ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.next).setVisibility(last ? View.GONE : View.VISIBLE);
        findViewById(R.id.done).setVisibility(last ? View.VISIBLE : View.GONE);
    }
}
