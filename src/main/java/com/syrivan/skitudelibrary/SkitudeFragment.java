package com.syrivan.skitudelibrary;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The base of the app's fragments: once attached, the hosting activity, its context, resources and
 * fragment manager, and the title the fragment gives its screen.
 */
public class SkitudeFragment extends Fragment {

    public AppCompatActivity activity;
    public Context context;
    public Resources res;
    public FragmentManager mainFM;
    public String title;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host is not an AppCompatActivity. These fields are
        // null until attach.
        this.activity = (AppCompatActivity) context;
        this.context = context;
        this.res = context.getResources();
        this.mainFM = activity.getSupportFragmentManager();
    }

    /** Whether the fragment handled the back press itself; by default it doesn't. */
    public boolean customOnBackPressed() {
        // Return true to stop MainActivity from running the default back.
        return false;
    }
}
